/*
 * Caches the views of one recharge row, including the operator image, for a RecyclerView adapter.
 * The fields are public, mutable and unset here.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Recharge row of MultiListAdapter (DTH and mobile lists). The adapter assigns the views.
 */
public final class RechargeDetailHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RelativeLayout mainLayout, contentLayout;
    public ImageView operatorImage;
    public TextView recordIdText, positionText, dateText, balanceTypeText, mobileNumberText;
    public TextView transactionIdText, statusText, amountText, userBalanceText, sTimeText, rTimeText;
    public TextView field3Text;
    /**
     * All three buttons start null, so click listeners can be attached only after the adapter
     * assigns them.
     */
    public MaterialButton shareButton, complaintButton, detailsButton;

    public RechargeDetailHolder(View view) {
        super(view);
    }
}
