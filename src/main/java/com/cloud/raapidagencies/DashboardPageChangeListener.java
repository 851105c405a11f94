/*
 * Keeps the dashboard slider's indicator dots in step with the ViewPager, redrawing them each time
 * a page is selected; scroll callbacks are ignored.
 */
package com.cloud.raapidagencies;

import androidx.viewpager.widget.ViewPager;

/**
 * Highlights the indicator dot of the selected slider page on the dashboard.
 */
public final class DashboardPageChangeListener implements ViewPager.OnPageChangeListener {
    public final DashboardActivity activity;

    public DashboardPageChangeListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int position) {
    }

    @Override
    public final void onPageSelected(int position) {
        // All dots below lastIndex are reset before the selected one is lit. For example, with
        // lastIndex 3 and page 1, dots 0, 1 and 2 go inactive, then dot 1 turns active.
        for (int pos = 0; pos < activity.lastIndex; pos++) {
            activity.sliderImages[pos].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.non_active_dot));
        }
        activity.sliderImages[position].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.active_dot));
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
