/*
 * Holds a list row's title, subtitle, amount and date texts and two buttons; the constructor only
 * wraps the row view, so each field stays null until assigned.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class ActionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TextView
            titleView,
            subtitleView,
            amountView,
            dateView;
    public MaterialButton
            primaryButton,
            secondaryButton;

    public ActionViewHolder(View itemView) {
        super(itemView);
    }
}
