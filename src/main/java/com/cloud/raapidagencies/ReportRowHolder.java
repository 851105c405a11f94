package com.cloud.raapidagencies;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the text views for one report row. The constructor sets none of them, so they stay null
 * until assigned.
 */
public final class ReportRowHolder extends h1.y0_2
{
    public TextView amountText;
    public TextView balanceText;
    public TextView commissionText;
    public TextView dateText;
    public TextView nameText;
    public TextView numberText;
    public TextView operatorIdText;
    public TextView referenceText;
    public TextView remarksText;
    public TextView statusText;
    public TextView timeText;

    public ReportRowHolder(final View view) {
        super(view);
    }
}
