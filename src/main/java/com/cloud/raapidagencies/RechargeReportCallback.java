package com.cloud.raapidagencies;

import android.content.Intent;
import android.view.View;

/**
 * Handles the user-picker result and window insets for the recharge report screen.
 */
public final class RechargeReportCallback implements n0.q_2, b.b_2 {
    public final RechargeReportActivity activity;

    public RechargeReportCallback(RechargeReportActivity rechargeReportActivity) {
        this.activity = rechargeReportActivity;
    }

    @Override
    public void b(Object obj) {
        b.a_2 activityResult = (b.a_2) obj;
        int marker = RechargeReportActivity.classMarker;
        RechargeReportActivity rechargeReportActivity = this.activity;
        rechargeReportActivity.getClass();
        // Only an OK result changes anything; focus moves to userIdInput even without an intent.
        if (activityResult.f == -1) {
            Intent intent = activityResult.g;
            if (intent != null) {
                rechargeReportActivity.userIdInput.setText(intent.getStringExtra("result"));
            }
            rechargeReportActivity.userIdInput.setFocusable(true);
            rechargeReportActivity.userIdInput.setFocusableInTouchMode(true);
            rechargeReportActivity.userIdInput.requestFocus();
        }
    }

    @Override
    public n0.v1_2 h(View view, n0.v1_2 windowInsets) {
        int marker = RechargeReportActivity.classMarker;
        // Insets of mask 7 become padding and are returned unconsumed.
        f0.c insets = windowInsets.a.f(7);
        view.setPadding(insets.a, insets.b, insets.c, insets.d);
        androidx.fragment.app.w0_2.n(this.activity.appSettings, view);
        return windowInsets;
    }

}
