package com.cloud.raapidagencies;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Pager of ReportFragments, one per title. Pages are detached rather than removed, and each is
 * found again by the tag "android:switcher:<pager id>:<position>".
 */
public final class TabPagerAdapter
extends o1.a_2 {
    public boolean executingTransaction;
    public androidx.fragment.app.a_2 currentTransaction = null;
    public androidx.fragment.app.t_2 currentPrimaryItem = null;
    public final androidx.fragment.app.j0_2 fragmentManager;
    public final ArrayList pageTitles;
    public final String operatorType;
    public final String data;

    public TabPagerAdapter(androidx.fragment.app.j0_2 fragmentManager, String operatorType, String data, ArrayList pageTitles) {
        this.fragmentManager = fragmentManager;
        new ArrayList();
        this.pageTitles = pageTitles;
        this.operatorType = operatorType;
        this.data = data;
    }

    // Detaches the fragment of a page that leaves the pager.
    @Override
    public final void a(ViewPager viewPager, Object item) {
        androidx.fragment.app.t_2 fragment = (androidx.fragment.app.t_2) item;
        // The transaction is created lazily, so all attach and detach steps of one pager update
        // share it until b() commits.
        if (this.currentTransaction == null) {
            this.currentTransaction = new androidx.fragment.app.a_2(this.fragmentManager);
        }
        androidx.fragment.app.j0_2 attachedManager = fragment.x;
        // A fragment owned by a different FragmentManager cannot be detached through this one.
        if (attachedManager != null && attachedManager != this.currentTransaction.p) {
            StringBuilder stringBuilder = new StringBuilder("Cannot detach Fragment attached to a different FragmentManager. Fragment ");
            stringBuilder.append(fragment.toString());
            stringBuilder.append(" is already attached to a FragmentManager.");
            throw new IllegalStateException(stringBuilder.toString());
        }
        this.currentTransaction.b(new androidx.fragment.app.q0_2(6, fragment));
        // The primary page is forgotten when it leaves, so g() will not later try to hide it.
        if (fragment.equals(this.currentPrimaryItem)) {
            this.currentPrimaryItem = null;
        }
    }

    // Commits the pending transaction once the pager has finished updating.
    @Override
    public final void b() {
        androidx.fragment.app.a_2 transaction = this.currentTransaction;
        if (transaction != null) {
            // A re-entrant call while a commit is running skips the commit. The pending
            // transaction is still dropped, because currentTransaction is nulled either way.
            if (!this.executingTransaction) {
                try {
                    this.executingTransaction = true;
                    if (transaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    transaction.p.y(transaction, true);
                }
                finally {
                    this.executingTransaction = false;
                }
            }
            this.currentTransaction = null;
        }
    }

    @Override
    public final int c() {
        return this.pageTitles.size();
    }

    @Override
    public final CharSequence d(int position) {
        return (CharSequence) this.pageTitles.get(position);
    }

    // Reattaches the page's fragment if it exists, otherwise creates a new ReportFragment for it.
    @Override
    public final Object e(ViewPager viewPager, int position) {
        if (this.currentTransaction == null) {
            this.currentTransaction = new androidx.fragment.app.a_2(this.fragmentManager);
        }
        // The position serves as the item id, so the tag depends only on pager id and position.
        // For example, pager id 42 and page 3 give "android:switcher:42:3".
        long itemId = position;
        androidx.fragment.app.t_2 fragment = this.fragmentManager.B("android:switcher:" + viewPager.getId() + ":" + itemId);
        if (fragment != null) {
            this.currentTransaction.b(new androidx.fragment.app.q0_2(7, fragment));
        } else {
            String title = (String) this.pageTitles.get(position);
            Bundle bundle = new Bundle();
            // Arguments the fragment reads: position, shared data, operator type and page title.
            bundle.putInt("pos", position);
            bundle.putString("data", this.data);
            bundle.putString("operatortype", this.operatorType);
            bundle.putString("title", title);
            fragment = new ReportFragment();
            fragment.H(bundle);
            this.currentTransaction.e(viewPager.getId(), fragment, "android:switcher:" + viewPager.getId() + ":" + itemId, 1);
        }
        // Every page except the current primary gets H cleared and I(false), the same treatment
        // g() gives a page it deselects.
        if (fragment != this.currentPrimaryItem) {
            if (fragment.H) {
                fragment.H = false;
            }
            fragment.I(false);
        }
        return fragment;
    }

    @Override
    public final boolean f(View view, Object item) {
        // Matches by identity: the item owns the view only if its K is that exact instance.
        return ((androidx.fragment.app.t_2) item).K == view;
    }

    // Marks the given fragment as the visible page and hides the previous one.
    @Override
    public final void g(Object item) {
        androidx.fragment.app.t_2 fragment = (androidx.fragment.app.t_2) item;
        androidx.fragment.app.t_2 previous = this.currentPrimaryItem;
        if (fragment != previous) {
            if (previous != null) {
                if (previous.H) {
                    previous.H = false;
                }
                previous.I(false);
            }
            if (!fragment.H) {
                fragment.H = true;
            }
            fragment.I(true);
            this.currentPrimaryItem = fragment;
        }
    }

    @Override
    public final void i(ViewPager viewPager) {
        // Tags are built from the view id, so a pager without one (-1, View.NO_ID) is rejected.
        if (viewPager.getId() == -1) {
            StringBuilder stringBuilder = new StringBuilder("ViewPager with adapter ");
            stringBuilder.append((Object) this);
            stringBuilder.append(" requires a view id");
            throw new IllegalStateException(stringBuilder.toString());
        }
    }
}
