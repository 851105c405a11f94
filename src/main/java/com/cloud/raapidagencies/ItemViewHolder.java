/*
 * RecyclerView holder for a card with a title and an icon. The constructor sets none of the three
 * view fields, so they stay null until assigned elsewhere.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class ItemViewHolder
extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView iconView;
    public MaterialCardView cardView;

    public ItemViewHolder(View view) {
        super(view);
    }
}
