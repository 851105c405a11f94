/*
 * Handles the four buttons of ChangePasswordActivity, picked by mode. Mode 0 submits a password
 * change, 1 empties the password form, 2 submits a pin change, and any other value empties the pin
 * form. Each submit reads its three fields and runs every check, so each bad field is marked. Only
 * when none fail does it switch on that form's loading state and queue an ApiPostRequest with the
 * session credentials. The password and pin flows use separate loading setters, URLs, request
 * types (1 and 2) and callback modes (1 and 2, 3 and 4).
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

public final class PasswordClickListener implements View.OnClickListener {
    /**
     * Values 0 to 2 pick a specific action, and every other value acts as pin cancel.
     */
    public final int mode;
    public final ChangePasswordActivity activity;

    public PasswordClickListener(ChangePasswordActivity activity, int
            mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                //change password
                ChangePasswordActivity activity = this.activity;
                String oldPassword = androidx.fragment.app.w0_2.g(activity.oldPasswordEditText);
                String newPassword = androidx.fragment.app.w0_2.g(activity.newPasswordEditText);
                String confirmPassword = androidx.fragment.app.w0_2.g(activity.confirmPasswordEditText);
                boolean isInvalid = false;
                if (oldPassword.isEmpty()) {
                    activity.oldPasswordEditText.setError("Old Password Required");
                    isInvalid = true;
                }
                if (newPassword.isEmpty()) {
                    activity.newPasswordEditText.setError("New Password Required");
                    isInvalid = true;
                }
                // An empty new password trips this check and the pattern below, so the field ends
                // up showing the pattern message. The same happens for short passwords such as
                // Ab1@.
                if (newPassword.length() < 8) {
                    activity.newPasswordEditText.setError("New Password " +
                            "minimum 8 character Required");
                    isInvalid = true;
                }
                // The pattern needs at least one digit, one lowercase letter, one uppercase
                // letter, one of @ # $ %, no whitespace and 8 or more characters. For example,
                // Passw0rd@ passes, while password1 fails for lack of an uppercase letter and a
                // symbol.
                Pattern patternPass = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A"
                        + "-Z])(?=.*[@#$%])(?=\\S+$).{8,}$");
                if (!patternPass.matcher(newPassword).matches()) {
                    activity.newPasswordEditText.setError("New Password not valid " +
                            "please check password conditions");
                    isInvalid = true;
                }
                if (confirmPassword.isEmpty()) {
                    activity.confirmPasswordEditText.setError("Confirm Password " +
                            "Required");
                    isInvalid = true;
                }
                // A mismatch is reported by toast rather than on a field, so neither field is
                // marked. Two empty fields count as equal here, so only the empty checks catch
                // them.
                if (!newPassword.equals(confirmPassword)) {
                    Toast.makeText(activity.activity, "New Password and " +
                            "Confirm Password not same", Toast.LENGTH_LONG).show();
                    isInvalid = true;
                }
                if (!isInvalid) {
                    // The caller is identified by the stored session credentials, while the old
                    // and new values from the form travel as the last two strings.
                    String UserName = activity.username;
                    String password = activity.password;
                    String androidID = activity.deviceId;
                    String URL = activity.changePasswordUrl;
                    // Switched on only after validation passes, so a rejected form never shows the
                    // loading state.
                    activity.setFirstFormLoading(true);
                    // Callback modes 1 and 2 fill the two listener slots, and request type 1 is
                    // used here, against 2 for the pin change.
                    com.android.volley.toolbox.StringRequest request =
                            new ApiPostRequest(URL,
                                    new ChangePasswordCallbacks(activity,
                                            1),
                                    new ChangePasswordCallbacks(activity,
                                            2), UserName, password, androidID,
                                    oldPassword, newPassword, 1);
                    // 30000 ms first-attempt timeout, with Volley's default retry count and
                    // backoff multiplier.
                    int timeout = 30000; // 30 seconds timeout
                    com.android.volley.DefaultRetryPolicy policy =
                            new com.android.volley.DefaultRetryPolicy(timeout, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    com.android.volley.RequestQueue requestQueue =
                            AppRequestQueue.get(activity);
                    // Set before queueing, so the first attempt already uses it.
                    request.setRetryPolicy(policy);
                    requestQueue.add(request);
                }
                break;

            case 1:
                //password cancel
                ChangePasswordActivity activity1 = this.activity;
                // Clears the text and then any error marks, so the form returns to blank with no
                // old messages. The loading state is not touched.
                activity1.oldPasswordEditText.setText("");
                activity1.newPasswordEditText.setText("");
                activity1.confirmPasswordEditText.setText("");
                activity1.oldPasswordEditText.setError(null);
                activity1.newPasswordEditText.setError(null);
                activity1.confirmPasswordEditText.setError(null);
                break;

            case 2:
                //change pin
                ChangePasswordActivity activity2 = this.activity;
                String oldPin = androidx.fragment.app.w0_2.g(activity2.oldPinEditText);
                String newPin = androidx.fragment.app.w0_2.g(activity2.newPinEditText);
                String confirmPin = androidx.fragment.app.w0_2.g(activity2.confirmPinEditText);
                boolean isInvalid1 = false;
                // The pin checks are emptiness, a minimum length of 4 and equality, with no
                // pattern, so a five-character pin such as 12345 passes.
                if (oldPin.isEmpty()) {
                    activity2.oldPinEditText.setError("Old Pin Required");
                    isInvalid1 = true;
                }
                if (newPin.isEmpty()) {
                    activity2.newPinEditText.setError("New Pin Required");
                    isInvalid1 = true;
                }
                // An empty new pin trips both this check and the emptiness check, and it keeps the
                // length message.
                if (newPin.length() < 4) {
                    activity2.newPinEditText.setError("New Pin 4 digit Required");
                    isInvalid1 = true;
                }
                if (confirmPin.isEmpty()) {
                    activity2.confirmPinEditText.setError("Confirm Pin Required");
                    isInvalid1 = true;
                }
                if (confirmPin.length() < 4) {
                    activity2.confirmPinEditText.setError("Confirm Pin 4 digit Required");
                    isInvalid1 = true;
                }
                if (!newPin.equals(confirmPin)) {
                    Toast.makeText(activity2.activity, "New Pin and " +
                            "Confirm Pin not same", Toast.LENGTH_LONG).show();
                    isInvalid1 = true;
                }
                if (!isInvalid1) {
                    String UserName = activity2.username;
                    String password = activity2.password;
                    String androidID = activity2.deviceId;
                    String URL = activity2.changePinUrl;
                    // The pin form uses its own loading setter, separate from the password form's.
                    activity2.setSecondFormLoading(true);
                    // Callback modes 3 and 4 and request type 2 set the pin change apart from the
                    // password change, which uses 1, 2 and 1.
                    com.android.volley.toolbox.StringRequest request =
                            new ApiPostRequest(URL,
                                    new ChangePasswordCallbacks(activity2,
                                            3),
                                    new ChangePasswordCallbacks(activity2,
                                            4), UserName, password, androidID,
                                    oldPin, newPin, 2);
                    int timeout = 30000; // 30 seconds timeout
                    com.android.volley.DefaultRetryPolicy policy =
                            new com.android.volley.DefaultRetryPolicy(timeout, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    com.android.volley.RequestQueue requestQueue =
                            AppRequestQueue.get(activity2);
                    request.setRetryPolicy(policy);
                    requestQueue.add(request);
                }
                break;

            default:
                //pin cancel
                ChangePasswordActivity activity3 = this.activity;
                // Applies the same reset as mode 1 to the pin fields.
                activity3.oldPinEditText.setText("");
                activity3.newPinEditText.setText("");
                activity3.confirmPinEditText.setText("");
                activity3.oldPinEditText.setError(null);
                activity3.newPinEditText.setError(null);
                activity3.confirmPinEditText.setError(null);
                break;
        }
    }
}
