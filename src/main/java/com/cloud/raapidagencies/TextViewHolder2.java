/*
 * Row holder with eight TextView fields; the constructor only passes the row view up, so every
 * field stays null until the creating code assigns it.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView deleteButton;
    public TextView nameValue;
    public TextView selectButton;
    public TextView accountNumberValue;
    public TextView bankNameValue;
    public TextView ifscValue;
    public TextView secondaryValue;
    public TextView tertiaryValue;

    public TextViewHolder2(View itemView) {
        super(itemView);
    }
}
