/*
 * Keeps one EMS-pay or payment record's row views in public fields so binding reads them directly;
 * nothing is looked up in the constructor, so every field starts null.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Row of paymentreportlayout (CustomerInfoAdapter EMS-pay and payment lists). The adapter assigns the
 * views.
 */
public final class EmsPayViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RelativeLayout mainLayout, contentLayout;
    public TextView recordIDView, positionView, dateView, balanceTypeView, paymentTypeView, fromUserIDView;
    public TextView toUserIDView, amountView, discountPercentageView, discountAmountView, totalAmountView;
    public TextView reasonView, transactionDetailsView, remarksView, statusView;
    public MaterialButton shareButton;

    /**
     * The inflated row must be given; RecyclerView.ViewHolder throws IllegalArgumentException for
     * a null view.
     */
    public EmsPayViewHolder(View view) {
        super(view);
    }
}
