/*
 * RecyclerView row holder for a report card with title, subtitle, amount and status text views;
 * the constructor assigns none of them.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ReportCardViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView amountView;
    public TextView statusView;
    public CardView cardView;

    public ReportCardViewHolder(View view) {
        super(view);
    }

}
