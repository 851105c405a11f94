/*
 * Item click listener for SalesOrderActivity lists. Type 0 calls refreshProductSuggestions and any
 * other type calls fillPriceFromProduct; both are static methods given the activity and the
 * clicked row view, and position and id are ignored.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.AdapterView;

public final class SalesOrderItemClickListener implements AdapterView.OnItemClickListener {

    public final int type;
    public final SalesOrderActivity activity;

    public SalesOrderItemClickListener(SalesOrderActivity contextInstance, int requestType) {
        type = requestType;
        activity = contextInstance;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id){
        switch (type) {
            case 0:
                SalesOrderActivity.refreshProductSuggestions(activity, view);
                break;
            default:
                SalesOrderActivity.fillPriceFromProduct(activity, view);
                break;
        }
    }
}
