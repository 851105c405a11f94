/*
 * Caches the card, images and text views of one sales order report row for a RecyclerView adapter.
 * No field is set here, so the adapter fills each one.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Sales order report row of PaymentRequestAdapter. The adapter assigns the views.
 */
public final class SalesOrderReportHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    /**
     * The card is a separate field from the text views and stays null until assigned, like the
     * rest.
     */
    public MaterialCardView cardView;
    public ImageView operatorImage, shareImage;
    public TextView userIdValueView, categoryValueView, productValueView, qtyValueView, amountValueView;
    public TextView totalAmountValueView, customerNameValueView, mobileNumberValueView, addressValueView;
    public TextView pinCodeValueView, oDateValueView, oTimeValueView, dDateValueView, dTimeValueView;
    public TextView statusValueView, remarksValueView;

    public SalesOrderReportHolder(View view) {
        super(view);
    }
}
