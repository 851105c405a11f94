/*
 * One callback object serves LoginActivity in three roles: it stores the push registration token
 * from a finished Task, pads a view by the system-bar insets, and reports Volley errors. If the
 * token task fails, it only shows a toast and leaves pendingMessage unchanged. On a network error
 * it shows the error message and hides progress through setProgressVisible(false).
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.Toast;

public final class LoginCallback implements androidx.core.view.OnApplyWindowInsetsListener, com.google.android.gms.tasks.OnCompleteListener, com.android.volley.Response.ErrorListener {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        int defaultIndex = LoginActivity.DEFAULT_INDEX;
        if (!task.isSuccessful()) {
            Toast.makeText(this.activity.selfActivity, "Fetching FCM registration token failed", Toast.LENGTH_SHORT).show();
            return;
        }
        String pushDeviceId = (String)task.getResult();
        this.activity.pendingMessage = pushDeviceId;
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsetsCompat) {
        int defaultIndex = LoginActivity.DEFAULT_INDEX;
        androidx.core.graphics.Insets systemBars = windowInsetsCompat.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        // Padding each side by the matching system-bar inset keeps content clear of the status and
        // navigation bars. The same insets object is returned, so the insets pass on unconsumed.
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        androidx.fragment.app.w0_2.n(this.activity.settings, view);
        return windowInsetsCompat;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(this.activity.selfActivity, error.getMessage(), Toast.LENGTH_LONG).show();
        this.activity.setProgressVisible(false);
    }
}
