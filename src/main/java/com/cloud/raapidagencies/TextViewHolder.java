package com.cloud.raapidagencies;

import android.view.View;
import android.widget.TextView;

import h1.y0_2;

public final class TextViewHolder extends y0_2 {

    public TextView titleView;
    public TextView subtitleView,valueView;

    /**
     * Only wraps the view; the three TextView fields start out null.
     */
    public TextViewHolder(View itemView) {
        super(itemView);
    }
}
