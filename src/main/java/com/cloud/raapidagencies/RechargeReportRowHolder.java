/*
 * Caches the views of one recharge report row, including the operator image, for a RecyclerView
 * adapter. The fields are public, mutable and unset here.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Row of rechargereportlayout (RechargeListAdapter, RechargeAdapter). The adapter assigns the views.
 */
public final class RechargeReportRowHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RelativeLayout mainLayout, contentLayout;
    public ImageView operatorImage;
    public TextView recordIdView, positionView, dateView, balanceTypeView, mobileView, transactionIdView;
    public TextView statusView, amountView, userBalanceView, sTimeView, rTimeView, field3View;
    public MaterialButton shareButton, complaintButton, detailsButton;

    /**
     * Only passes the row view to RecyclerView.ViewHolder, so every field stays null until the
     * adapter assigns it.
     */
    public RechargeReportRowHolder(View view) {
        super(view);
    }
}
