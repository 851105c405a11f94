package com.cloud.raapidagencies;

import android.view.View;
import android.widget.Toast;

/**
 * One object serves LoginActivity as three callbacks: task completion for the push token, window
 * insets, and request errors.
 */
public final class LoginCallback implements n0.q_2, y3.d_2, p1.j_2 {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void i(y3.n_2 task) {
        int defaultIndex = LoginActivity.DEFAULT_INDEX;
        // On failure only a toast is shown, and pendingMessage keeps its previous value.
        if (!task.i()) {
            Toast.makeText(this.activity.selfActivity, "Fetching FCM registration token failed", Toast.LENGTH_SHORT).show();
            return;
        }
        String pushDeviceId = (String)task.g();
        this.activity.pendingMessage = pushDeviceId;
    }

    @Override
    public final n0.v1_2 h(View view, n0.v1_2 windowInsetsCompat) {
        int defaultIndex = LoginActivity.DEFAULT_INDEX;
        f0.c systemBars = windowInsetsCompat.a.f(7);
        // The view is padded by the system-bar insets, and the insets are returned unchanged.
        view.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d);
        androidx.fragment.app.w0_2.n(this.activity.contentView, view);
        return windowInsetsCompat;
    }

    @Override
    public final void a(p1.l_2 error) {
        Toast.makeText(this.activity.selfActivity, error.getMessage(), Toast.LENGTH_LONG).show();
        // The progress indicator is hidden on every error.
        this.activity.setProgressVisible(false);
    }
}
