package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * Handles the register request result and the window insets for RegisterActivity.
 */
public final class RegisterCallback implements n0.q_2,
        p1.k_2, p1.j_2 {
    public final RegisterActivity activity;

    public RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(p1.l_2 error) {
        RegisterActivity activity = this.activity;
        Toast.makeText(activity.self, error.getMessage(),
                Toast.LENGTH_LONG).show();
        activity.showProgress(false);
    }

    @Override
    public void d(String response) {
        RegisterActivity activity = this.activity;
        RegisterActivity parent = activity.self;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("Status");
            String description = jsonObject.getString("StatusDescription");
            String type = jsonObject.getString("StatusType");
            if (status.equals("SUCCESS")) {
                // A SUCCESS with any other StatusType shows nothing and only ends the progress
                // state.
                if (type.equals("REGISTER")) {
                    activity.showResponseDialog(status, description,
                            false);
                    // Login starts right after the dialog is shown; this activity is not finished
                    // here.
                    activity.startActivity(new Intent(parent,
                            LoginActivity.class));
                }
            } else if (status.equals("VERSIONUPDATE")) {
                // The update message and link come from activity.settings, not from this response.
                String message = activity.settings.getStatusDescription();
                String url = activity.settings.getAppLink();
                AlertDialog.Builder builder = new AlertDialog.Builder(parent);
                builder.setTitle("New Update");
                builder.setMessage(message);
                // Not cancelable, so the dialog closes only through OK, which hands the link to
                // URLOpenListener with mode 3.
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new URLOpenListener(url, parent, 3));
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                activity.showResponseDialog(status, description,
                        true);
            }
        } catch (Exception ex11) {
            // Any JSON or key error gives this fixed text instead of the exception message.
            Toast.makeText(parent, "Register Error", Toast.LENGTH_LONG).show();
        }
        // Outside the try, so progress ends on every outcome.
        activity.showProgress(false);
    }

    @Override
    public n0.v1_2 h(View view,
                     n0.v1_2 insets) {
        int reservedInt = RegisterActivity.reservedInt;
        // 7 = system bars inset types
        f0.c main =
                insets.a.f(7);
        view.setPadding(main.a, main.b, main.c, main.d);
        androidx.fragment.app.w0_2.n(activity.settings, view);
        return insets;
    }
}
