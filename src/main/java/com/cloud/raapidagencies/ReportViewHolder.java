/*
 * Report row holder with title, description and validity texts and a card; the constructor leaves
 * every field null.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ReportViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TextView
            titleView,
            descText,
            validityText;
    public CardView cardView;

    public ReportViewHolder(View itemView) {
        super(itemView);
    }
}
