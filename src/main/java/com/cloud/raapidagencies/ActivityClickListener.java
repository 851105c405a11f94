/*
 * Routes a button click to one of several screens, chosen by the integer mode fixed at
 * construction, and casts the stored activity to the screen type that mode expects. Modes 0, 2, 4,
 * 5, 6, 7 and the default follow one pattern: unless the screen's user type is exactly "Retailer",
 * they open ToUserListActivity with a TOUSERLIST response extra through that screen's own result
 * launcher. Mode 1 opens an external chat link built from the configured number. Mode 3 checks a
 * username and queues a forgot-password network request. Each mode must be paired with its
 * matching activity class, or the cast throws ClassCastException.
 */
package com.cloud.raapidagencies;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and must match the concrete type of activity, because each
     * branch casts without checking.
     */
    public final int mode;
    /**
     * Held as the common AppCompatActivity supertype so one listener class can serve every screen,
     * and each branch narrows it.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;

    public ActivityClickListener(androidx.appcompat.app.AppCompatActivity compliantReportActivity, int mode) {
        this.mode = mode;
        this.activity = compliantReportActivity;
    }

    @Override
    public final void onClick(View view) {
        // Arrow-style cases do not fall through, so exactly one branch runs per click, and any
        // mode outside 0 to 7 lands on the transaction report branch.
        switch (mode) {
            case 0 -> {
                CompliantReportActivity activity = (CompliantReportActivity) this.activity;
                // Retailers get no user picker, so the click does nothing for them; usertype must
                // be non-null here, or equals throws.
                if (!activity.usertype.equals("Retailer")) {
                    Intent intent = new Intent(activity.self, ToUserListActivity.class);
                    intent.putExtra("response", "TOUSERLIST");
                    // Launched through the registered launcher rather than startActivity, so the
                    // chosen user comes back to the screen's result callback.
                    activity.resultLauncher.launch(intent);
                }
            }
            case 1 -> {
                ContactActivity activity = (ContactActivity) this.activity;
                // A failure to start the view intent, such as no app able to handle the link, is
                // caught and shown as a short toast instead of ending the activity.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    // The chat link is built from the number held in the screen's settings, with
                    // an empty text parameter.
                    sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + activity.settings.getWhatsAppNumber() + "&text="));
                    activity.startActivity(sendIntent);
                } catch (Exception e1) {
                    Toast.makeText(activity.self, "Whatsapp not installed on your device", Toast.LENGTH_SHORT).show();
                }
            }
            case 2 -> {
                DayReportActivity activity = (DayReportActivity) this.activity;
                if (!activity.userType.equals("Retailer")) {
                    Intent intent = new Intent(activity.self, ToUserListActivity.class);
                    intent.putExtra("response", "TOUSERLIST");
                    activity.resultLauncher.launch(intent);
                }
            }
            case 3 -> {
                ForgotPasswordActivity activity = (ForgotPasswordActivity) this.activity;
                String username = androidx.fragment.app.w0_2.g(activity.usernameInput);
                // The device's ANDROID_ID is read up front and sent with the username.
                String deviceId = Settings.Secure.getString(
                        activity.self.getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                // Only a username of exactly ten characters is accepted; any other length,
                // including empty, marks the field with an error and sends nothing.
                if (username.length() != 10) {
                    activity.usernameInput.setError("Username Required");
                } else {
                    String requestUrl = activity.forgotPasswordUrl;
                    // Loading state is switched on before the request is queued, so it covers the
                    // whole round trip.
                    activity.setLoading(true);
                    // A fresh ForgotPasswordCallback bound to the activity serves as the success
                    // listener and another as the error listener.
                    com.android.volley.toolbox.StringRequest jsonObjectRequest = new ForgotLoginRequest(
                            requestUrl, new ForgotPasswordCallback(activity), new ForgotPasswordCallback(activity), username, deviceId);

                    // Allows thirty seconds per attempt (30 * 1000 ms), well above Volley's
                    // default timeout, with the default retry count and backoff multiplier.
                    com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30 * 1000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    // Requests go through the queue that AppRequestQueue provides for this
                    // activity, not a new queue per click.
                    com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(activity);
                    // The policy is set before add, because the queue may start dispatching as
                    // soon as the request is added.
                    jsonObjectRequest.setRetryPolicy(retryPolicy);
                    requestQueue.add(jsonObjectRequest);
                }
            }
            case 4 -> {
                PaymentReportActivity activity = (PaymentReportActivity) this.activity;
                if (!activity.userType.equals("Retailer")) {
                    Intent intent = new Intent(activity.self, ToUserListActivity.class);
                    intent.putExtra("response", "TOUSERLIST");
                    activity.resultLauncher.launch(intent);
                }
            }
            case 5 -> {
                // Same pattern as the other report branches, but the result comes back through
                // this screen's updateLauncher.
                PaymentRequestReportActivity activity = (PaymentRequestReportActivity) this.activity;
                if (!activity.userType.equals("Retailer")) {
                    Intent intent = new Intent(activity.self, ToUserListActivity.class);
                    intent.putExtra("response", "TOUSERLIST");
                    activity.updateLauncher.launch(intent);
                }
            }
            case 6 -> {
                RechargeReportActivity activity = (RechargeReportActivity) this.activity;
                if (!activity.userType.equals("Retailer")) {
                    Intent intent = new Intent(activity.self, ToUserListActivity.class);
                    intent.putExtra("response", "TOUSERLIST");
                    activity.resultLauncher.launch(intent);
                }
            }
            case 7 -> {
                SalesOrderReportActivity activity = (SalesOrderReportActivity) this.activity;
                if (!activity.userType.equals("Retailer")) {
                    // This screen exposes its context as activity rather than self.
                    Intent intent = new Intent(activity.activity, ToUserListActivity.class);
                    intent.putExtra("response", "TOUSERLIST");
                    activity.launcher.launch(intent);
                }
            }
            default -> {
                // The fallback branch for every mode without its own case, including any
                // unexpected value.
                TransactionReportActivity activity = (TransactionReportActivity) this.activity;
                if (!activity.userType.equals("Retailer")) {
                    Intent intent = new Intent(activity.activity, ToUserListActivity.class);
                    intent.putExtra("response", "TOUSERLIST");
                    activity.resultLauncher.launch(intent);
                }
            }
        }
    }
}
