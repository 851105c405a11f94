/*
 * Routes an item click in an electricity recharge list to one of two static handlers on the
 * activity, chosen by mode: 0 applies the clicked view as an operator selection, any other value
 * as a region selection.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.AdapterView;

public final class ElectricityItemClickListener implements AdapterView.OnItemClickListener
{
    public final int mode;
    public final ElectricityRechargeActivity activity;

    public ElectricityItemClickListener(ElectricityRechargeActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // Only the clicked view is passed on; position and id are ignored.
        switch (mode)
        {
            case 0:
                ElectricityRechargeActivity.applyOperatorSelection(activity, view);
                break;
            default:
                ElectricityRechargeActivity.applyRegionSelection(activity, view);
                break;
        }
    }

}
