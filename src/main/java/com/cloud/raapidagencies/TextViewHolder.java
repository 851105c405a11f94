/*
 * Holds a title, subtitle and value TextView for one list row; all three start null until
 * something assigns them.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TextViewHolder extends ViewHolder {

    public TextView titleView;
    public TextView subtitleView,valueView;

    public TextViewHolder(View itemView) {
        super(itemView);
    }
}
