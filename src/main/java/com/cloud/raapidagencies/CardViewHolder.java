/*
 * Holds the views of one card row for a RecyclerView; the constructor only passes the item view
 * up, so every view field starts null until something assigns it.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CardViewHolder extends ViewHolder {

    public TextView titleView;
    public TextView idView,valueView,typeView,detailView,statusView,amountView,dateView,remarkView;
    public MaterialCardView cardView;

    public CardViewHolder(View itemView){
        super(itemView);
    }
}
