/*
 * Caches the card, product image, share image and text views of one sales order row. The fields
 * are public, mutable and unset here.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Sales order row of MultiListAdapter. The adapter assigns the views.
 */
public final class SalesOrderViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public MaterialCardView cardView;
    public ImageView productImage, shareImage;
    public TextView userIdText, categoryText, productText, qtyText, amountText, totalAmountText;
    public TextView customerNameText, mobileNumberText, addressText, pinCodeText, oDateText, oTimeText;
    public TextView dDateText, dTimeText, statusText, remarksText;

    /**
     * Only passes the row view to RecyclerView.ViewHolder, so every field stays null until the
     * adapter assigns it.
     */
    public SalesOrderViewHolder(View view) {
        super(view);
    }
}
