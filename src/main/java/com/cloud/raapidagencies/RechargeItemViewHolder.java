/*
 * Holds a card, two text views and an icon for one RecyclerView row; the constructor assigns none
 * of them, so each stays null until set.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class RechargeItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public MaterialCardView cardView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;

    public RechargeItemViewHolder(View view) {
        super(view);
    }
}
