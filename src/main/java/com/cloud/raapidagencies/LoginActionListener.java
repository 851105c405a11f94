/*
 * Handles the login screen's two buttons. Action 0 validates the typed username and password and
 * starts a login through the activity; any other action opens ForgotPasswordActivity.
 */
package com.cloud.raapidagencies;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import androidx.fragment.app.w0_2;

public final class LoginActionListener implements View.OnClickListener {

    public final LoginActivity activity;
    public final int action;

    public LoginActionListener(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                String username = w0_2.g(activity.textInputEditText_Login_Username);
                String password = w0_2.g(activity.textInputEditText_Login_password);
                // The device's ANDROID_ID is sent along with the credentials.
                String androidId = Settings.Secure.getString(activity.selfActivity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

                // Both checks run before deciding, so a short username and an empty password show
                // both errors at once. The username must be exactly 10 characters; for example,
                // 12345 fails.
                boolean invalid = false;

                if (username.length() != 10) {
                    invalid = true;
                    activity.textInputEditText_Login_Username.setError("Invalid Username");
                }

                if (password.isEmpty()) {
                    activity.textInputEditText_Login_password.setError("Invalid Password");
                    invalid = true;
                }

                if (!invalid) {
                    // Passes an empty fourth argument and the activity's loginEndpoint.
                    activity.performLogin(username, password, androidId, "", activity.loginEndpoint);
                }

                break;
            }

            default: {
                activity.startActivity(new Intent(activity.selfActivity, ForgotPasswordActivity.class));
                break;
            }
        }
    }
}
