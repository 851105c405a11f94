/*
 * Supplies the pages of a ViewPager image gallery from a list of ImageGalleryItem objects held as
 * a raw List. Each page is inflated from a card layout and gets its image from the item's URL
 * through Glide. Its card gets a RechargeSubmitClickListener carrying the item's action, target,
 * name, description and URL. The inflated page view is also the page key, so instantiateItem,
 * isViewFromObject and destroyItem all work on that one view object.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public final class ImageGalleryPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final DashboardActivity activity;
    public final Context context;
    public final List items;

    public ImageGalleryPagerAdapter(DashboardActivity activity, Context context, List list) {
        super();
        this.activity = activity;
        this.context = context;
        this.items = list;
    }

    @Override
    public final void destroyItem(android.view.ViewGroup viewPager, int position, Object obj) {
        viewPager.removeView((View)obj);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object instantiateItem(android.view.ViewGroup viewPager, int index) {
        // Inflated with attachToRoot false because the page is added to the pager explicitly
        // below, and addView needs a view that has no parent yet.
        View inflatedView = LayoutInflater.from(this.context).inflate(R.layout.imagegallery_layout, viewPager, false);
        MaterialCardView cardView = (MaterialCardView)inflatedView.findViewById(R.id.cardView_ImageGallery);
        ImageView imageView = (ImageView)inflatedView.findViewById(R.id.imageView_ImageGallery);
        // Each read casts the list element to ImageGalleryItem, so an element of any other type
        // throws ClassCastException here.
        String imageUrl = ((ImageGalleryItem)this.items.get(index)).getImageURL();
        Glide.with(this.context).load(imageUrl).into(imageView);
        String action = ((ImageGalleryItem)this.items.get(index)).getAction();
        String target = ((ImageGalleryItem)this.items.get(index)).getTarget();
        String title = ((ImageGalleryItem)this.items.get(index)).getName();
        String description = ((ImageGalleryItem)this.items.get(index)).getDescription();
        cardView.setOnClickListener(new RechargeSubmitClickListener(this, action, target, title, description, imageUrl, 1));
        viewPager.addView(inflatedView, 0);
        return inflatedView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
