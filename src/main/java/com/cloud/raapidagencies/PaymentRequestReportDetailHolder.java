/*
 * Caches the views of one payment request report row for a RecyclerView adapter. The fields are
 * public, mutable and unset here, so the adapter fills them after construction.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Payment request report row of PaymentRequestAdapter. The adapter assigns the views.
 */
public final class PaymentRequestReportDetailHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RelativeLayout mainLayout, contentLayout;
    public TextView recordIdView, positionView, dateValueView, balanceTypeValueView, fUserIdValueView;
    public TextView tUserIdValueView, fBankDetailsValueView, tBankDetailsValueView, amountValueView;
    public TextView modesOfPaymentValueView, referenceNumberValueView, remarksValueView, statusValueView;
    /**
     * Both buttons start null, like the text views, so the adapter must assign them before it
     * attaches any click listener.
     */
    public MaterialButton shareButton, statusCheckButton;

    public PaymentRequestReportDetailHolder(View view) {
        super(view);
    }
}
