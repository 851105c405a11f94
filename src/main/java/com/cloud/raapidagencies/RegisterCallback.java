/*
 * Receives the register request's Volley reply or error for RegisterActivity, and also pads its
 * root view for the system bars. A reply is read as JSON with Status, StatusDescription and
 * StatusType. A SUCCESS of type REGISTER shows a dialog and opens LoginActivity. VERSIONUPDATE
 * shows an update dialog that cannot be cancelled, and any other status shows an error dialog.
 * Every path through onResponse and onErrorResponse ends by turning the progress state off.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

public final class RegisterCallback implements androidx.core.view.OnApplyWindowInsetsListener,
        com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener {
    public final RegisterActivity activity;

    public RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        RegisterActivity activity = this.activity;
        // The error's own message is shown, and nothing else about the failure is inspected.
        Toast.makeText(activity.self, error.getMessage(),
                Toast.LENGTH_LONG).show();
        activity.showProgress(false);
    }

    @Override
    public void onResponse(String response) {
        RegisterActivity activity = this.activity;
        RegisterActivity parent = activity.self;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("Status");
            String description = jsonObject.getString("StatusDescription");
            String type = jsonObject.getString("StatusType");
            if (status.equals("SUCCESS")) {
                if (type.equals("REGISTER")) {
                    // The dialog is shown and LoginActivity started at once, without waiting for
                    // the dialog to be dismissed.
                    activity.showResponseDialog(status, description,
                            false);
                    activity.startActivity(new Intent(parent,
                            LoginActivity.class));
                }
            } else if (status.equals("VERSIONUPDATE")) {
                // The update message comes from this response, the link from activity.settings.
                String message = description;
                String url = activity.settings.getAppLink();
                AlertDialog.Builder builder = new AlertDialog.Builder(parent);
                builder.setTitle("New Update");
                builder.setMessage(message);
                // The dialog cannot be cancelled, so the user can leave it only through OK, which
                // hands the app link to UrlOpenListener.
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new UrlOpenListener(url, parent, 3));
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                activity.showResponseDialog(status, description,
                        true);
            }
        } catch (Exception ex11) {
            // Malformed JSON or a missing key lands here, and the toast shows a fixed message
            // instead of the server's.
            Toast.makeText(parent, "Register Error", Toast.LENGTH_LONG).show();
        }
        // Runs after every branch and after the catch, so the progress state always ends.
        activity.showProgress(false);
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view,
                     androidx.core.view.WindowInsetsCompat insets) {
        // 7 = system bars inset types
        androidx.core.graphics.Insets main =
                insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        view.setPadding(main.left, main.top, main.right, main.bottom);
        androidx.fragment.app.w0_2.n(activity.settings, view);
        return insets;
    }
}
