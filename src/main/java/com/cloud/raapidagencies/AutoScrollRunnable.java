/*
 * Each run moves the dashboard ViewPager forward one page with animation and wraps to page 0 past
 * the end. The index is kept in the activity's refreshCount so the next run continues from it.
 */
package com.cloud.raapidagencies;

import androidx.viewpager.widget.ViewPager;

public final class AutoScrollRunnable implements Runnable {

    public final DashboardActivity activity;
    public final ViewPager viewPager;

    public AutoScrollRunnable(DashboardActivity record, ViewPager viewPager) {
        this.activity = record;
        this.viewPager = viewPager;
    }

    @Override
    public final void run() {
        // Advance to the next page, wrapping around to the first
        final int next = (this.activity.refreshCount + 1) % this.activity.lastIndex;
        this.viewPager.setCurrentItem(next, true);
        this.activity.refreshCount = next;
    }
}
