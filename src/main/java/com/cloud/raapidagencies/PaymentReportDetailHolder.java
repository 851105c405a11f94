/*
 * Caches the views of one payment report row for a RecyclerView adapter. Each field is public and
 * mutable, and no field is set in this class.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Payment report row of PaymentRequestAdapter. The adapter assigns the views.
 */
public final class PaymentReportDetailHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RelativeLayout mainLayout, contentLayout;
    public TextView recordIdView, positionView, dateValueView, balanceTypeValueView, paymentTypeValueView;
    public TextView fUserIdValueView, tUserIdValueView, amountValueView, discountPercentageValueView;
    public TextView discountAmountValueView, totalAmountValueView, reasonValueView;
    public TextView transactionDetailsValueView, remarksValueView, statusValueView;
    public MaterialButton shareButton;

    /**
     * Only hands the row view to RecyclerView.ViewHolder, so every field stays null until the
     * adapter assigns it, and reading one earlier gives null.
     */
    public PaymentReportDetailHolder(View view) {
        super(view);
    }
}
