/*
 * Handles the add-user screen's system-bar insets and the reply to its network request.
 * onApplyWindowInsets pads the root view by the system-bar insets. onResponse reads the JSON reply
 * and shows a dialog, and onErrorResponse handles transport failures; both end by turning off the
 * activity's progress indicator.
 */
package com.cloud.raapidagencies;

import android.view.View;

import org.json.JSONObject;

public final class AddUserCallbacks implements androidx.core.view.OnApplyWindowInsetsListener, com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener {
    public final AddUserActivity activity;

    public AddUserCallbacks(AddUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        // 7 is the system bars type mask
        androidx.core.graphics.Insets systemBarsInsets = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        // Padding each side by its inset keeps content from being drawn under the status or
        // navigation bars.
        view.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);
        androidx.fragment.app.w0_2.n(activity.appSettings, view);
        return insets;
    }

    @Override
    public void onResponse(String responseString) {
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            String status = jsonObject.getString("Status");
            String statusDescription = jsonObject.getString("StatusDescription");
            String statusType = jsonObject.getString("StatusType");
            if (status.equals("SUCCESS")) {
                if (statusType.equals("ADDUSER")) {
                    // A SUCCESS reply with any StatusType other than ADDUSER shows no dialog; only
                    // the progress indicator is turned off below.
                    activity.showResponseDialog(status, statusDescription, false);
                }
            } else {
                activity.showResponseDialog(status, statusDescription, true);
            }
        } catch (Exception ignored) {
            // Also catches a reply missing any of the three keys, since getString throws when a
            // key is absent.
            activity.showResponseDialog("ERROR", "Error Occurred EX003", true);
        }
        // Runs after every branch, including the catch, so the progress indicator does not stay
        // visible after a reply.
        activity.showProgress(false);
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showResponseDialog("ERROR", "Error Occurred EX004", true);
        activity.showProgress(false);
    }
}
