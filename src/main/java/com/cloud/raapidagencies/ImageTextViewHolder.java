/*
 * RecyclerView row holder with an icon view and a title view; the constructor leaves both fields
 * null for the caller to assign.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;

    public ImageTextViewHolder(View view) {
        super(view);
    }

}
