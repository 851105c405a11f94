package com.cloud.raapidagencies;

import android.content.Intent;
import android.provider.Settings;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

/**
 * Mode 0 validates the form and submits the registration. Any other mode opens LoginActivity.
 */
public final class RegisterClickListener implements View.OnClickListener
{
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
                final String username = androidx.fragment.app.w0_2.g(recently.usernameInput);
                final String name = androidx.fragment.app.w0_2.g(recently.nameInput);
                final String email = androidx.fragment.app.w0_2.g(recently.emailInput);
                final String address = androidx.fragment.app.w0_2.g(recently.addressInput);
                final String state = recently.stateInput.getText().toString();
                final String pinCode = androidx.fragment.app.w0_2.g(recently.pinCodeInput);
                final RegisterActivity recently2 = recently.context;
                // The device's android_id is sent with the form.
                final String string = Settings.Secure.getString(recently2.getApplicationContext().getContentResolver(), "android_id");
                // Every check runs rather than stopping at the first failure, so all invalid
                // fields show their errors together.
                boolean hasError = false;
                // The username must be exactly 10 characters long; its content is not checked.
                if (username.length() != 10) {
                    recently.usernameInput.setError("Invalid Username");
                    hasError = true;
                }
                if (name.isEmpty()) {
                    recently.nameInput.setError("Name Required");
                    hasError = true;
                }
                if (email.isEmpty()) {
                    recently.emailInput.setError("EMailID Required");
                    hasError = true;
                }
                // This also runs for an empty email, so "Not Valid" overwrites the "Required"
                // error set just above.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    recently.emailInput.setError("EMailID Not Valid");
                    hasError = true;
                }
                if (address.isEmpty()) {
                    recently.addressInput.setError("Address Required");
                    hasError = true;
                }
                if (pinCode.isEmpty()) {
                    recently.pinCodeInput.setError("PinCode Required");
                    hasError = true;
                }
                if (state.isEmpty()) {
                    Toast.makeText(recently2, "Select State", Toast.LENGTH_LONG).show();
                    hasError = true;
                }
                // The spinner's placeholder text counts as no state being chosen.
                if (state.equals("Select State")) {
                    Toast.makeText(recently2, "Select State", Toast.LENGTH_LONG).show();
                    hasError = true;
                }
                // The request is queued only when no check failed. Progress is shown before
                // sending.
                if (!hasError) {
                    final String url = recently.registerUrl;
                    recently.showProgress(true);
                    final RegisterCallback listener = new RegisterCallback(recently);
                    final RegisterCallback errorListener = new RegisterCallback(recently);
                    final int n = 1;
                    final FormRequest formRequest = new FormRequest(recently, url, listener, errorListener, username, name, email, address, state, pinCode, string, n);
                    final h1.f0_2 retryPolicy = new h1.f0_2(30000);
                    final p1.i_2 queue = com.bumptech.glide.e_2.y(recently);
                    // The retry policy must be set before the request is added to the queue.
                    formRequest.p = retryPolicy;
                    queue.a(formRequest);
                }
                return;
            }
            default: {
                final int init = RegisterActivity.classInit;
                final RegisterActivity recently3 = recently.context;
                recently.startActivity(new Intent(recently3, LoginActivity.class));
                return;
            }
        }
    }
}
