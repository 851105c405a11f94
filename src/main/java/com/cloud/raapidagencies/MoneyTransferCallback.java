/*
 * Serves MoneyTransferActivity as its Volley listener and its window-insets listener. A reply with
 * SUCCESS status fills the activity's notification text with the message and colours named in the
 * JSON. Every error and every reply ends the loading state. onResponse does not read the mode.
 * Each error branch shows the error's message in a toast and ends loading.
 */
package com.cloud.raapidagencies;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

public final class MoneyTransferCallback implements androidx.core.view.OnApplyWindowInsetsListener,
        com.android.volley.Response.ErrorListener, com.android.volley.Response.Listener<String> {
    public final int mode;
    public final MoneyTransferActivity activity;

    public MoneyTransferCallback(MoneyTransferActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        switch (mode) {
            case 1:
                MoneyTransferActivity activity = this.activity;
                Toast.makeText(activity.activity, error.getMessage(),
                        Toast.LENGTH_LONG).show();
                activity.setLoading(false);
                break;
            case 2:
                MoneyTransferActivity activity1 = this.activity;
                Toast.makeText(activity1.activity, error.getMessage(),
                        Toast.LENGTH_LONG).show();
                activity1.setLoading(false);
                break;
            default:
                MoneyTransferActivity activity2 = this.activity;
                Toast.makeText(activity2.activity, error.getMessage(),
                        Toast.LENGTH_LONG).show();
                activity2.setLoading(false);
                break;
        }
    }

    @Override
    public void onResponse(String response) {
        MoneyTransferActivity activity = this.activity;
        String TAG = MoneyTransferActivity.senderDetailsUrl;
        try {
            final JSONObject jsonObject = new JSONObject(response);
            // getString throws when Status is missing, so such a reply goes to the catch and is
            // shown as an error toast.
            final String status = jsonObject.getString("Status");
            if (status.equals("SUCCESS")) {
                activity.notificationText.setText(jsonObject.getString("Notification"));
                // Color.parseColor accepts forms like #RRGGBB. A bad value throws after the text
                // has already been set, leaving the new text with its old colours and an error
                // toast.
                activity.notificationText.setTextColor(Color.parseColor(jsonObject.getString("FontColor")));
                activity.notificationText.setBackgroundColor(Color.parseColor(jsonObject.getString("BackgroundColor")));
                activity.notificationText.setSelected(true);
            }

        } catch (Exception ex) {
            Toast.makeText(activity.activity, "Error: " + ex.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
        // Runs after both the success path and the catch, so loading ends once any reply arrives.
        // A status other than SUCCESS changes nothing else.
        activity.setLoading(false);
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View v,
                     androidx.core.view.WindowInsetsCompat insets) {
        MoneyTransferActivity activity = this.activity;
        String TAG = MoneyTransferActivity.senderDetailsUrl;
        // 7 = system bars inset types
        androidx.core.graphics.Insets systemBars =
                insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        // Pads the view by the system bar insets so its content clears the status and navigation
        // bars. The insets are returned unconsumed, so child views still receive them.
        v.setPadding(systemBars.left, systemBars.top, systemBars.right,
                systemBars.bottom);
        androidx.fragment.app.w0_2.n(activity.appSettings, v);
        return insets;
    }
}
