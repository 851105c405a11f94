/*
 * ViewPager adapter that shows one ReportFragment per title and reuses those fragments as pages
 * move. The pager calls startUpdate first. It then calls instantiateItem and destroyItem, which
 * add, attach or detach fragments inside a single transaction opened on first need. Finally
 * finishUpdate commits that transaction at once. Each fragment carries a tag built from the
 * pager's view id and its position, which is how a detached page is found again.
 * currentPrimaryItem tracks the shown page, so only that page has its menu and user-visible hint
 * on.
 */
package com.cloud.raapidagencies;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter
extends PagerAdapter {
    /**
     * True only while commitNowAllowingStateLoss runs, so a finishUpdate reached during that
     * commit does not commit the same transaction again.
     */
    public boolean executingTransaction;
    /**
     * Null between update passes. It is shared by instantiateItem and destroyItem so that all
     * changes of one pass commit together.
     */
    public FragmentTransaction currentTransaction = null;
    public Fragment currentPrimaryItem = null;
    public final FragmentManager fragmentManager;
    /**
     * Raw list whose size is the page count; its elements must be Strings, because instantiateItem
     * casts them.
     */
    public final ArrayList pageTitles;
    public final String operatorType;
    public final String data;

    public TabPagerAdapter(FragmentManager fragmentManager, String operatorType, String data, ArrayList pageTitles) {
        this.fragmentManager = fragmentManager;
        new ArrayList();
        this.pageTitles = pageTitles;
        this.operatorType = operatorType;
        this.data = data;
    }

    // Detaches the fragment of a page that leaves the pager.
    @Override
    public final void destroyItem(ViewGroup viewPager, int position, Object item) {
        Fragment fragment = (Fragment) item;
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }
        this.currentTransaction.detach(fragment);
        if (fragment.equals(this.currentPrimaryItem)) {
            this.currentPrimaryItem = null;
        }
    }

    // Commits the pending transaction once the pager has finished updating.
    @Override
    public final void finishUpdate(ViewGroup container) {
        FragmentTransaction transaction = this.currentTransaction;
        if (transaction != null) {
            if (!this.executingTransaction) {
                try {
                    this.executingTransaction = true;
                    transaction.commitNowAllowingStateLoss();
                }
                finally {
                    this.executingTransaction = false;
                }
            }
            // Cleared even when the commit was skipped, so the next pass starts a new transaction.
            this.currentTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return this.pageTitles.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.pageTitles.get(position);
    }

    // Reattaches the page's fragment if it exists, otherwise creates a new ReportFragment for it.
    @Override
    public final Object instantiateItem(ViewGroup viewPager, int position) {
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }
        long itemId = position;
        // For pager id 7 and position 2 the tag is android:switcher:7:2, so the same id and
        // position find the same fragment.
        Fragment fragment = this.fragmentManager.findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + itemId);
        if (fragment != null) {
            this.currentTransaction.attach(fragment);
        } else {
            String title = (String) this.pageTitles.get(position);
            Bundle bundle = new Bundle();
            // The new fragment gets its position, the shared data and operator type, and its own
            // title.
            bundle.putInt("pos", position);
            bundle.putString("data", this.data);
            bundle.putString("operatortype", this.operatorType);
            bundle.putString("title", title);
            fragment = new ReportFragment();
            fragment.setArguments(bundle);
            this.currentTransaction.add(viewPager.getId(), fragment, "android:switcher:" + viewPager.getId() + ":" + itemId);
        }
        // Pages other than the primary one start with menu and user hint off; setPrimaryItem turns
        // them on when the page is shown.
        if (fragment != this.currentPrimaryItem) {
            if (fragment.isMenuVisible()) {
                fragment.setMenuVisibility(false);
            }
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object item) {
        return ((Fragment) item).getView() == view;
    }

    // Marks the given fragment as the visible page and hides the previous one.
    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object item) {
        Fragment fragment = (Fragment) item;
        Fragment previous = this.currentPrimaryItem;
        if (fragment != previous) {
            if (previous != null) {
                if (previous.isMenuVisible()) {
                    previous.setMenuVisibility(false);
                }
                previous.setUserVisibleHint(false);
            }
            if (!fragment.isMenuVisible()) {
                fragment.setMenuVisibility(true);
            }
            fragment.setUserVisibleHint(true);
            this.currentPrimaryItem = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewPager) {
        // -1 is View.NO_ID. The fragment tags and the container id need a real id, so a pager
        // without one fails here at the first update.
        if (viewPager.getId() == -1) {
            StringBuilder stringBuilder = new StringBuilder("ViewPager with adapter ");
            stringBuilder.append((Object) this);
            stringBuilder.append(" requires a view id");
            throw new IllegalStateException(stringBuilder.toString());
        }
    }
}
