/*
 * Carries one add-balance or payment-request record's row views as public fields, so binding reads
 * them directly instead of searching the layout; the constructor finds none itself, so each field
 * stays null until assigned.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Row of paymentrequestreportlayout (CustomerInfoAdapter add-balance and payment-request lists). The
 * adapter assigns the views.
 */
public final class AddBalanceRequestViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RelativeLayout mainLayout, contentLayout;
    public TextView recordIDView, positionView, dateView, balanceTypeView, fromUserIDView, toUserIDView;
    public TextView fromBankView, toBankView, amountView, modesView, referenceView, remarksView, statusView;
    public MaterialButton shareButton, statusCheckButton;

    /**
     * The inflated row must be passed; RecyclerView.ViewHolder throws IllegalArgumentException for
     * a null view.
     */
    public AddBalanceRequestViewHolder(View view) {
        super(view);
    }
}
