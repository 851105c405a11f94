/*
 * Volley response and error callbacks plus a window-insets listener for PaymentRequestActivity.
 * Each network path ends by calling setLoading(false) on the activity. Mode only changes how
 * errors are reported, and the insets handler pads the view by the system bar sizes.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

public final class PaymentRequestCallback implements androidx.core.view.OnApplyWindowInsetsListener, com.android.volley.Response.ErrorListener, com.android.volley.Response.Listener<String> {

    public final int mode;
    public final PaymentRequestActivity activity;

    public PaymentRequestCallback(PaymentRequestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Mode 1 shows a fixed error dialog; any other mode shows the Volley error message in a
        // long toast.
        switch (mode) {
            case 1 -> {
                int thisActivity = PaymentRequestActivity.DEFAULT_INDEX;

                activity.showResponseDialog("ERROR", "Error Occurred EX004", true);
                activity.setLoading(false);
            }
            default -> {
                Toast.makeText(activity.activity, error.getMessage(), Toast.LENGTH_LONG).show();
                activity.setLoading(false);
            }
        }
    }

    @Override
    public void onResponse(String response) {
        int thisActivity = PaymentRequestActivity.DEFAULT_INDEX;

        try {
            JSONObject jsonResponse = new JSONObject(response);
            // Only a Status of exactly "SUCCESS" updates the notification text, and other statuses
            // change nothing on screen. Malformed JSON or a missing key goes to the catch and
            // shows a toast.
            if (jsonResponse.getString("Status").equals("SUCCESS")) {

                PaymentRequestActivity activity = PaymentRequestCallback.this.activity;
                activity.notificationText.setText(jsonResponse.getString("Notification"));
                // Selecting the TextView lets marquee-ellipsized text scroll, if its layout sets
                // that up.
                activity.notificationText.setSelected(true);
            }
        } catch (Exception e) {
            Toast.makeText(activity.activity, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // Runs after both the success and the failure path, so the loading state is cleared either
        // way.
        activity.setLoading(false);
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        int thisActivity = PaymentRequestActivity.DEFAULT_INDEX;

        androidx.core.graphics.Insets systemBars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());

        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

        androidx.fragment.app.w0_2.n(activity.appSettings, view);
        return insets;
    }
}
