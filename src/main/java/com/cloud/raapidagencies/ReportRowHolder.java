/*
 * Holds the TextViews of one RecyclerView report row. The constructor only passes the row view to
 * ViewHolder, so every field stays null until code outside this class assigns it.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.TextView;

public final class ReportRowHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder
{
    public TextView amountText;
    public TextView balanceText;
    public TextView subtitleText;
    public TextView dateText;
    public TextView titleText;
    public TextView valueText;
    public TextView labelText;
    public TextView referenceText;
    public TextView remarksText;
    public TextView statusText;
    public TextView timeText;

    public ReportRowHolder(final View view) {
        super(view);
    }
}
