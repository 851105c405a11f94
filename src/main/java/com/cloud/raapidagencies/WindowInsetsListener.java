/*
 * Applies system-bar insets for five screens through one listener, with kind choosing which
 * activity type the target is cast to. Every branch pads the view by the system-bar insets, passes
 * that activity's settings object and the view to the same helper, and returns the insets
 * unchanged. The branches differ only in the cast and the settings field they read.
 */
package com.cloud.raapidagencies;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    // Selects which screen's settings are applied to the view.
    public final int kind;
    /**
     * Must be the activity type matching kind: 0 is ContactActivity, 1 DTHPlanActivity, 2
     * MobilePlanActivity, 3 OtherActivity, and any other value ToUserListActivity. A mismatch
     * throws ClassCastException on the first inset dispatch.
     */
    public final AppCompatActivity target;

    public WindowInsetsListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int i = kind;
        AppCompatActivity obj = target;
        switch (i) {
            case 0:
                ContactActivity contactActivity = (ContactActivity) obj;
                int i2 = ContactActivity.DEFAULT_MODE;
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Padding covers all four sides, so content stays clear of the system bars on
                // whichever edges they occupy.
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                androidx.fragment.app.w0_2.n(contactActivity.settings, v);
                return insets;
            case 1:
                DTHPlanActivity dTHPlanActivity = (DTHPlanActivity) obj;
                int i3 = DTHPlanActivity.DEFAULT_MODE;
                Insets systemBars2 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars2.left, systemBars2.top, systemBars2.right, systemBars2.bottom);
                androidx.fragment.app.w0_2.n(dTHPlanActivity.settings, v);
                return insets;
            case 2:
                MobilePlanActivity mobilePlanActivity = (MobilePlanActivity) obj;
                int i4 = MobilePlanActivity.DEFAULT_MODE;
                Insets systemBars3 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars3.left, systemBars3.top, systemBars3.right, systemBars3.bottom);
                // This screen keeps its settings in a field named appSettings rather than
                // settings.
                androidx.fragment.app.w0_2.n(mobilePlanActivity.appSettings, v);
                return insets;
            case 3:
                OtherActivity otherActivity = (OtherActivity) obj;
                int i5 = OtherActivity.ZERO;
                Insets systemBars4 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars4.left, systemBars4.top, systemBars4.right, systemBars4.bottom);
                androidx.fragment.app.w0_2.n(otherActivity.settings, v);
                return insets;
            // Every kind outside 0 to 3, negative values included, lands here.
            default:
                ToUserListActivity toUserListActivity = (ToUserListActivity) obj;
                int i6 = ToUserListActivity.DEFAULT_INDEX;
                Insets systemBars5 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars5.left, systemBars5.top, systemBars5.right, systemBars5.bottom);
                androidx.fragment.app.w0_2.n(toUserListActivity.settings, v);
                return insets;
        }
    }
}
