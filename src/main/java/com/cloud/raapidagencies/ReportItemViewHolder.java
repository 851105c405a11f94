/*
 * Holds the views of one report row for a RecyclerView. The constructor only passes the item view
 * to the superclass, so every field stays null until code outside assigns it.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ReportItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public TextView operatorNameText;
   public TextView dailyLimitText;
   public TextView discountTypeText;
   public TextView discountText;
   public ImageView operatorImage;
   public ImageView rechargeImage;

   public ReportItemViewHolder(View itemView) {
      super(itemView);
   }
}
