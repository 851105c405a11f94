package com.cloud.raapidagencies;

import android.view.View;
import android.widget.Toast;

/**
 * Serves as window-insets callback and task-completion callback for DashboardActivity.
 */
public final class DashboardListener implements n0.q_2, y3.d_2 {
    public final int mode;
    public final DashboardActivity activity;

    public DashboardListener(DashboardActivity dashboardActivity, int mode) {
        this.mode = mode;
        this.activity = dashboardActivity;
    }

    @Override
    public n0.v1_2 h(
            View v, n0.v1_2 insets
    ) {
        final int ERROR = DashboardActivity.NONE;
        // 7 = system bars type mask
        final f0.c innerInsets = insets.a.f(7);
        // Padding equals the bar insets. The insets are returned unchanged.
        v.setPadding(innerInsets.a, innerInsets.b,
                innerInsets.c, innerInsets.d);
        androidx.fragment.app.w0_2.n(activity.settings, v);
        return insets;
    }

    @Override
    public void i(y3.n_2 task) {
        // Mode 1 and every other mode behave the same. Only an unsuccessful task shows a toast,
        // and success is silent.
        switch (mode) {
            case 1 -> {
                final int ERROR = DashboardActivity.NONE;
                if (!task.i()) {
                    Toast.makeText(activity.thisActivity, "Notification Not Subscribed", Toast.LENGTH_SHORT).show();
                }
            }
            default -> {
                final int ERROR = DashboardActivity.NONE;
                if (!task.i()) {
                    Toast.makeText(activity.thisActivity, "Notification Not Subscribed", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
