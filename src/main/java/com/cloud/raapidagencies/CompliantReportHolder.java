/*
 * Keeps one complaint record's row views in public fields for binding; since the constructor looks
 * nothing up, every field is null until the adapter sets it.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Complaint report row of PaymentRequestAdapter. The adapter assigns the views.
 */
public final class CompliantReportHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RelativeLayout mainLayout;
    public ImageView operatorImage;
    public TextView recordIdView, positionView, dateValueView, userIdValueView, rechargeIdValueView;
    public TextView mobileValueView, amountValueView, messageValueView, replyValueView, statusValueView;
    public TextView requestFromValueView, ipValueView;

    /**
     * A null view makes RecyclerView.ViewHolder throw IllegalArgumentException.
     */
    public CompliantReportHolder(View view) {
        super(view);
    }
}
