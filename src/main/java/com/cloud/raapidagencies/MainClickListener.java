/*
 * Routes the clicks of the main activity's PIN screen. Kind 0 checks the typed PIN against the
 * stored one and logs in on a match. Kind 1 opens the login screen, and any other kind opens
 * password recovery.
 */
package com.cloud.raapidagencies;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class MainClickListener implements View.OnClickListener {
    // 0 checks the PIN, 1 changes account, any other value opens password recovery.
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity context = activity.self;
                try {
                    // A PIN shorter than four characters is flagged on the field before any
                    // comparison, while a longer wrong PIN only gets a toast. For example, "12"
                    // sets the field error, and "1235" against a stored "1234" shows a toast.
                    if (String.valueOf(this.activity.pinEditText.getText()).length() < 4) {
                        activity.pinEditText.setError("Invalid Pin");
                    } else if (String.valueOf(activity.pinEditText.getText()).equals(activity.mpin)) {
                        activity.login(activity.username, activity.password, activity.androidId, activity.loginUrl);
                    } else {
                        Toast.makeText(context, "Invalid Pin", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    // Any failure while checking the PIN or logging in falls back to the login
                    // screen.
                    activity.startActivity(new Intent(context, LoginActivity.class));
                }
                return;
            case 1:
                int i = MainActivity.DEFAULT_MODE;
                activity.startActivity(new Intent(activity.self, LoginActivity.class));
                return;
            default:
                int i2 = MainActivity.DEFAULT_MODE;
                activity.startActivity(new Intent(activity.self, ForgotPasswordActivity.class));
                return;
        }
    }
}
