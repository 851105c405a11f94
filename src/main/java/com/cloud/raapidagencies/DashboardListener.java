/*
 * Provides DashboardActivity's window-inset handling and the completion callback for a Play
 * services Task. In both modes, a failed task shows a short Notification Not Subscribed toast, and
 * a successful one is silent.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.Toast;

public final class DashboardListener implements androidx.core.view.OnApplyWindowInsetsListener, com.google.android.gms.tasks.OnCompleteListener {
    public final int mode;
    public final DashboardActivity activity;

    public DashboardListener(DashboardActivity dashboardActivity, int mode) {
        this.mode = mode;
        this.activity = dashboardActivity;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(
            View v, androidx.core.view.WindowInsetsCompat insets
    ) {
        final int ERROR = DashboardActivity.NONE;
        // 7 = system bars type mask
        final androidx.core.graphics.Insets innerInsets = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        // After padding by the system bar insets, the view and the activity's settings go to the
        // same helper the other screens' inset listeners call.
        v.setPadding(innerInsets.left, innerInsets.top,
                innerInsets.right, innerInsets.bottom);
        androidx.fragment.app.w0_2.n(activity.settings, v);
        return insets;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        switch (mode) {
            case 1 -> {
                final int ERROR = DashboardActivity.NONE;
                // Only failure is reported; the toast uses the dashboard's own activity reference
                // as its context.
                if (!task.isSuccessful()) {
                    Toast.makeText(activity.thisActivity, "Notification Not Subscribed", Toast.LENGTH_SHORT).show();
                }
            }
            default -> {
                final int ERROR = DashboardActivity.NONE;
                if (!task.isSuccessful()) {
                    Toast.makeText(activity.thisActivity, "Notification Not Subscribed", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
