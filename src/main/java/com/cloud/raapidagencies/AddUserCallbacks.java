package com.cloud.raapidagencies;

import android.view.View;

import org.json.JSONObject;

public final class AddUserCallbacks implements n0.q_2, p1.k_2, p1.j_2 {
    public final AddUserActivity activity;

    public AddUserCallbacks(AddUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public n0.v1_2 h(View view, n0.v1_2 insets) {
        // 7 is the system bars type mask
        f0.c systemBarsInsets = insets.a.f(7);
        view.setPadding(systemBarsInsets.a, systemBarsInsets.b, systemBarsInsets.c, systemBarsInsets.d);
        androidx.fragment.app.w0_2.n(activity.appSettings, view);
        return insets;
    }

    @Override
    public void d(String responseString) {
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            String status = jsonObject.getString("Status");
            String statusDescription = jsonObject.getString("StatusDescription");
            String statusType = jsonObject.getString("StatusType");
            if (status.equals("SUCCESS")) {
                if (statusType.equals("ADDUSER")) {
                    activity.showResponseDialog(status, statusDescription, false);
                }
            } else {
                activity.showResponseDialog(status, statusDescription, true);
            }
        } catch (Exception ignored) {
            activity.showResponseDialog("ERROR", "Error Occurred EX003", true);
        }
        activity.showProgress(false);
    }

    @Override
    public void a(p1.l_2 error) {
        // Unlike the parse-error path, the error's own message is not shown.
        activity.showResponseDialog("ERROR", "Error Occurred EX004", true);
        activity.showProgress(false);
    }
}
