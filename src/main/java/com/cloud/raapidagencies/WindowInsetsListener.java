package com.cloud.raapidagencies;

import android.view.View;

/**
 * Shared insets listener. The target must be the activity class that kind expects, or the cast
 * throws.
 */
public final class WindowInsetsListener implements n0.q_2 {
    // Selects which screen's settings are applied to the view.
    public final int kind;
    public final e.l_2 target;

    public WindowInsetsListener(e.l_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final n0.v1_2 h(View v, n0.v1_2 insets) {
        int i = kind;
        e.l_2 obj = target;
        // 0 Contact, 1 DTH plan, 2 mobile plan, 3 Other; any other value is ToUserList.
        switch (i) {
            case 0:
                ContactActivity contactActivity = (ContactActivity) obj;
                int i2 = ContactActivity.DEFAULT_MODE;
                f0.c systemBars = insets.a.f(7);
                // setPadding replaces the view's padding, so repeated inset dispatches do not pile
                // up.
                v.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d);
                androidx.fragment.app.w0_2.n(contactActivity.settings, v);
                // The insets are handed back unchanged rather than replaced.
                return insets;
            case 1:
                DTHPlanActivity dTHPlanActivity = (DTHPlanActivity) obj;
                int i3 = DTHPlanActivity.DEFAULT_MODE;
                f0.c systemBars2 = insets.a.f(7);
                v.setPadding(systemBars2.a, systemBars2.b, systemBars2.c, systemBars2.d);
                androidx.fragment.app.w0_2.n(dTHPlanActivity.settings, v);
                return insets;
            case 2:
                MobilePlanActivity mobilePlanActivity = (MobilePlanActivity) obj;
                int i4 = MobilePlanActivity.DEFAULT_MODE;
                f0.c systemBars3 = insets.a.f(7);
                v.setPadding(systemBars3.a, systemBars3.b, systemBars3.c, systemBars3.d);
                androidx.fragment.app.w0_2.n(mobilePlanActivity.appSettings, v);
                return insets;
            case 3:
                OtherActivity otherActivity = (OtherActivity) obj;
                int i5 = OtherActivity.ZERO;
                f0.c systemBars4 = insets.a.f(7);
                v.setPadding(systemBars4.a, systemBars4.b, systemBars4.c, systemBars4.d);
                androidx.fragment.app.w0_2.n(otherActivity.settings, v);
                return insets;
            default:
                ToUserListActivity toUserListActivity = (ToUserListActivity) obj;
                int i6 = ToUserListActivity.DEFAULT_INDEX;
                f0.c systemBars5 = insets.a.f(7);
                v.setPadding(systemBars5.a, systemBars5.b, systemBars5.c, systemBars5.d);
                androidx.fragment.app.w0_2.n(toUserListActivity.settings, v);
                return insets;
        }
    }
}
