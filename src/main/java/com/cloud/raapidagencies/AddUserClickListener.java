/*
 * Handles the two buttons of the add-user form. Mode 0 checks every field of AddUserActivity and,
 * only when all pass, posts them through Volley with the logged-in user's credentials and device
 * id. Any other mode empties the fields and clears their error marks. Every check runs, rather
 * than stopping at the first failure, so each bad field gets its own mark, and a single flag
 * decides whether the request is sent. The activity's progress state is switched on just before
 * the request is queued.
 */
package com.cloud.raapidagencies;

import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

public final class AddUserClickListener implements View.OnClickListener {
    /**
     * 0 selects submit, and any other value selects reset.
     */
    public final int mode;
    public final AddUserActivity activity;

    public AddUserClickListener(AddUserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                //add user
                AddUserActivity activity = this.activity;
                // Each field's value is taken through w0_2.g before any check runs, so every check
                // sees the same form values.
                String username = androidx.fragment.app.w0_2.g(activity.userNameInput);
                String name = androidx.fragment.app.w0_2.g(activity.nameInput);
                String emailId = androidx.fragment.app.w0_2.g(activity.emailInput);
                String password = androidx.fragment.app.w0_2.g(activity.passwordInput);
                String pin = androidx.fragment.app.w0_2.g(activity.pinInput);
                String usertype = activity.userTypeDropdown.getText().toString();
                boolean isInvalid = false;
                // The user name must be exactly 10 characters, so both 9 and 11 set this error.
                if (username.length() != 10) {
                    activity.userNameInput.setError("UserName Required");
                    isInvalid = true;
                }
                if (name.isEmpty()) {
                    activity.nameInput.setError("Name Required");
                    isInvalid = true;
                }
                if (emailId.isEmpty()) {
                    activity.emailInput.setError("EMailID Required");
                    isInvalid = true;
                }
                // An empty email fails both the check above and this pattern, so the pattern's
                // message is the one left showing.
                if (!Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {
                    activity.emailInput.setError("EMailID Not Valid");
                    isInvalid = true;
                }
                if (password.length() < 8) {
                    activity.passwordInput.setError("Password Minimum 8 "
                            + "character " +
                            "Required");
                    isInvalid = true;
                }
                if (pin.length() != 4) {
                    activity.pinInput.setError("Pin number 4 Digit Required");
                    isInvalid = true;
                }
                // 4 digits, none repeated
                Pattern pattern1 = Pattern.compile("^(?!.*(.).*\\1)\\d{4}$");
                // The lookahead rejects any digit that appears twice, so 1234 passes and 1123
                // fails. A 3-digit pin fails both this check and the length check, and this
                // message is the one it keeps.
                if (!pattern1.matcher(pin).matches()) {
                    activity.pinInput.setError("Pin number not valid");
                    isInvalid = true;
                }
                // The user type comes from a dropdown that gets no error mark, so a toast reports
                // it instead.
                if (usertype.isEmpty()) {
                    Toast.makeText(activity.self, "Invalid UserType", Toast.LENGTH_LONG).show();
                    isInvalid = true;
                }
                if (!isInvalid) {
                    //add user here
                    String UserName = activity.username;
                    String password1 = activity.password;
                    String androidID = activity.deviceId;
                    String URL = AddUserActivity.addUserUrl;
                    activity.showProgress(true);
                    // The same activity backs two callback objects, one in each listener slot of
                    // the request.
                    com.android.volley.toolbox.StringRequest request = new PostParamsRequest(
                            URL,
                            new AddUserCallbacks(activity),
                            new AddUserCallbacks(activity),
                            UserName, password1, androidID,
                            username, name, emailId, password, pin,
                            usertype, 1);
                    // Volley waits 30000 ms for the first attempt, then retries with its default
                    // count and backoff multiplier.
                    int timeout = 30000; // 30 seconds timeout
                    com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(timeout, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    com.android.volley.RequestQueue requestQueue =
                            AppRequestQueue.get(activity);
                    // The policy is attached before queueing, so the first attempt already uses
                    // it.
                    request.setRetryPolicy(policy);
                    requestQueue.add(request);
                }
                break;

            default:
                //cancel
                AddUserActivity activity1 = this.activity;
                activity1.userNameInput.setText("");
                activity1.nameInput.setText("");
                activity1.emailInput.setText("");
                activity1.passwordInput.setText("");
                activity1.pinInput.setText("");
                // The dropdown has its text emptied but no error cleared, since no check above
                // marks it.
                activity1.userTypeDropdown.setText("");
                activity1.userNameInput.setError(null);
                activity1.nameInput.setError(null);
                activity1.emailInput.setError(null);
                activity1.passwordInput.setError(null);
                activity1.pinInput.setError(null);
                break;
        }
    }
}
