/*
 * Fills the user ID field of RechargeReportActivity from a returned "result" extra and pads the
 * view it is attached to for the system bars, acting as both its activity-result callback and its
 * insets listener.
 */
package com.cloud.raapidagencies;

import android.content.Intent;
import android.view.View;

public final class RechargeReportCallback implements androidx.core.view.OnApplyWindowInsetsListener, androidx.activity.result.ActivityResultCallback {
    public final RechargeReportActivity activity;

    public RechargeReportCallback(RechargeReportActivity rechargeReportActivity) {
        this.activity = rechargeReportActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        int marker = RechargeReportActivity.classMarker;
        RechargeReportActivity rechargeReportActivity = this.activity;
        rechargeReportActivity.getClass();
        // Only RESULT_OK (-1) is handled; without an intent the text is left alone, but the field
        // still takes focus.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                rechargeReportActivity.userIdInput.setText(intent.getStringExtra("result"));
            }
            rechargeReportActivity.userIdInput.setFocusable(true);
            rechargeReportActivity.userIdInput.setFocusableInTouchMode(true);
            rechargeReportActivity.userIdInput.requestFocus();
        }
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsets) {
        int marker = RechargeReportActivity.classMarker;
        // The system bar insets become padding, and the same insets object is returned unconsumed
        // so child views still receive it.
        androidx.core.graphics.Insets insets = windowInsets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        androidx.fragment.app.w0_2.n(this.activity.appSettings, view);
        return windowInsets;
    }

}
