package com.cloud.raapidagencies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * All view fields start null; the constructor does not look any of them up from itemView.
 */
public final class ReportItemViewHolder extends h1.y0_2 {
   public TextView primaryText;
   public TextView secondaryText;
   public TextView amountText;
   public TextView dateText;
   public ImageView statusIcon;
   public ImageView shareIcon;

   public ReportItemViewHolder(View itemView) {
      super(itemView);
   }
}
