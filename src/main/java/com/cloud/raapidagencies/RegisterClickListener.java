/*
 * Handles two buttons of a RegisterActivity, picked by mode. Mode 0 checks the registration form.
 * If every check passes, it shows progress and queues a Volley FormRequest that sends the form
 * together with the device's android_id. Any other mode opens LoginActivity. Two RegisterCallback
 * instances serve as the request's response and error listeners.
 */
package com.cloud.raapidagencies;

import android.content.Intent;
import android.provider.Settings;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

public final class RegisterClickListener implements View.OnClickListener
{
    /**
     * 0 runs registration; any other value opens login.
     */
    public final int mode;
    public final RegisterActivity recently;

    public RegisterClickListener(RegisterActivity recently, final int n) {
        this.mode = n;
        this.recently = recently;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final RegisterActivity recently = this.recently;
                final String username = androidx.fragment.app.w0_2.g(recently.usernameField);
                final String name = androidx.fragment.app.w0_2.g(recently.nameField);
                final String email = androidx.fragment.app.w0_2.g(recently.emailField);
                final String address = androidx.fragment.app.w0_2.g(recently.addressField);
                final String state = recently.stateField.getText().toString();
                final String pinCode = androidx.fragment.app.w0_2.g(recently.pinCodeField);
                final RegisterActivity recently2 = recently.self;
                // ANDROID_ID from Settings.Secure is sent with the form as the device identifier.
                final String string = Settings.Secure.getString(recently2.getApplicationContext().getContentResolver(), "android_id");
                // Every check runs instead of stopping at the first failure, so the user sees all
                // field errors at once.
                boolean hasError = false;
                // The username must be exactly 10 characters; 9 or 11 both fail.
                if (username.length() != 10) {
                    recently.usernameField.setError("Invalid Username");
                    hasError = true;
                }
                if (name.isEmpty()) {
                    recently.nameField.setError("Name Required");
                    hasError = true;
                }
                if (email.isEmpty()) {
                    recently.emailField.setError("EMailID Required");
                    hasError = true;
                }
                // For an empty email both checks fail, and this later setError replaces Required
                // with Not Valid.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    recently.emailField.setError("EMailID Not Valid");
                    hasError = true;
                }
                if (address.isEmpty()) {
                    recently.addressField.setError("Address Required");
                    hasError = true;
                }
                if (pinCode.isEmpty()) {
                    recently.pinCodeField.setError("PinCode Required");
                    hasError = true;
                }
                // The state counts as missing when empty or still the placeholder Select State;
                // only one of these can hold at a time, so at most one toast appears.
                if (state.isEmpty()) {
                    Toast.makeText(recently2, "Select State", Toast.LENGTH_LONG).show();
                    hasError = true;
                }
                if (state.equals("Select State")) {
                    Toast.makeText(recently2, "Select State", Toast.LENGTH_LONG).show();
                    hasError = true;
                }
                if (!hasError) {
                    final String url = recently.registerUrl;
                    recently.showProgress(true);
                    final RegisterCallback listener = new RegisterCallback(recently);
                    final RegisterCallback errorListener = new RegisterCallback(recently);
                    final int n = 1;
                    final FormRequest formRequest = new FormRequest(recently, url, listener, errorListener, username, name, email, address, state, pinCode, string, n);
                    // A 30-second timeout with Volley's default retry count and backoff
                    // multiplier.
                    final com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    final com.android.volley.RequestQueue queue = AppRequestQueue.get(recently);
                    formRequest.setRetryPolicy(retryPolicy);
                    queue.add(formRequest);
                }
                return;
            }
            default: {
                final int init = RegisterActivity.DEFAULT_VALUE;
                final RegisterActivity recently3 = recently.self;
                // Starts LoginActivity without finishing this activity, so it stays on the back
                // stack.
                recently.startActivity(new Intent(recently3, LoginActivity.class));
                return;
            }
        }
    }
}
