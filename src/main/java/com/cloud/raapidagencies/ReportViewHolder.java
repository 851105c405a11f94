package com.cloud.raapidagencies;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Holds views for one report row. Every field stays null until assigned.
 */
public final class ReportViewHolder extends h1.y0_2 {

    public TextView
            titleView,
            valueView,
            statusView;
    public CardView cardView;

    public ReportViewHolder(View itemView) {
        super(itemView);
    }
}
