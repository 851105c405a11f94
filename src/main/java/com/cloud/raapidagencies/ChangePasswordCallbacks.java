/*
 * Handles the change-password screen's window-inset callback and its Volley success and error
 * callbacks. The mode field picks which of the activity's two forms a callback reports to. A
 * server reply is parsed as JSON with Status, StatusDescription and StatusType keys. A SUCCESS
 * reply of the matching type clears six stored login fields in the MyCloudPref preferences before
 * the dialog is shown. Every response and error path ends by clearing the loading state of the
 * form it reports to.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.json.JSONObject;

/**
 * The same class serves as the insets listener and as both Volley listeners. For the Volley
 * callbacks, only the mode value decides which form's dialog and loading flag are used.
 */
public final class ChangePasswordCallbacks implements androidx.core.view.OnApplyWindowInsetsListener, com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener {

    /**
     * In onResponse, 1 means the first form, which expects CHANGEPASSWORD replies, and any other
     * value means the second form, which expects CHANGEPIN. In onErrorResponse, 2 means the first
     * form and any other value means the second.
     */
    public final int mode;
    public final ChangePasswordActivity activity;

    public ChangePasswordCallbacks(ChangePasswordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        final int DEFAULT_FLAG = ChangePasswordActivity.INITIAL_VALUE;
        // 7: status, navigation and caption bars
        final androidx.core.graphics.Insets systemBars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        // Pads the root view by the system-bar insets so content is not drawn under the bars; the
        // insets are returned unchanged, so child views still receive them.
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        androidx.fragment.app.w0_2.n(activity.appSettings, view);
        return insets;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        final int DEFAULT_FLAG = ChangePasswordActivity.INITIAL_VALUE;
        final ChangePasswordActivity activity = this.activity;
        // Network failures show the fixed EX004 message and clear that form's loading state, so
        // the user can try again.
        switch (mode) {
            case 2:
                activity.showResponseDialog("ERROR", "Error Occurred EX004", true);
                activity.setFirstFormLoading(false);
                break;
            default:
                activity.showSecondResponseDialog("ERROR", "Error Occurred EX004", true);
                activity.setSecondFormLoading(false);
                break;
        }
    }

    @Override
    public void onResponse(String response) {
        final int DEFAULT_FLAG = ChangePasswordActivity.INITIAL_VALUE;
        final ChangePasswordActivity activity = this.activity;
        switch (mode) {
            case 1:
                try {
                    // A body that is not JSON, or one missing any of the three keys, throws here
                    // or in the getString calls and falls through to the EX003 dialog below.
                    final JSONObject object = new JSONObject(response);
                    String status = object.getString("Status");
                    String description = object.getString("StatusDescription");
                    String type = object.getString("StatusType");
                    // A SUCCESS reply whose type is not CHANGEPASSWORD shows no dialog at all;
                    // only the loading flag is reset below.
                    if (status.equals("SUCCESS")) {
                        if (type.equals("CHANGEPASSWORD")) {
                            try {
                                // Overwrites the stored user id, name, password, PIN and user type
                                // with empty strings rather than removing the keys, so later reads
                                // get an empty string instead of their default. apply writes
                                // asynchronously, and any exception is swallowed so the success
                                // dialog still appears.
                                final SharedPreferences prefs = activity.getApplicationContext()
                                        .getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("userid", "");
                                editor.putString("username", "");
                                editor.putString("password", "");
                                editor.putString("mpin", "");
                                editor.putString("name", "");
                                editor.putString("usertype", "");
                                editor.apply();
                            } catch (Exception ignored) {
                            }
                            // Success passes false as the last argument, while every failure
                            // dialog in this class passes true.
                            activity.showResponseDialog(status, description, false);
                        }
                    } else {
                        activity.showResponseDialog(status, description, true);
                    }
                } catch (Exception e) {
                    activity.showResponseDialog("ERROR", "Error Occurred EX003", true);
                }
                // Runs after every outcome, including a parse failure, so the first form never
                // stays in its loading state.
                activity.setFirstFormLoading(false);
                break;
            default:
                // Mirrors the mode 1 branch for CHANGEPIN replies, reporting through the second
                // form's dialog and loading flag.
                try {
                    final JSONObject object = new JSONObject(response);
                    String status = object.getString("Status");
                    String description = object.getString("StatusDescription");
                    String type = object.getString("StatusType");
                    if (status.equals("SUCCESS")) {
                        if (type.equals("CHANGEPIN")) {
                            try {
                                final SharedPreferences prefs = activity.getApplicationContext()
                                        .getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("userid", "");
                                editor.putString("username", "");
                                editor.putString("password", "");
                                editor.putString("mpin", "");
                                editor.putString("name", "");
                                editor.putString("usertype", "");
                                editor.apply();
                            } catch (Exception ignored) {
                            }
                            activity.showSecondResponseDialog(status, description, false);
                        }
                    } else {
                        activity.showSecondResponseDialog(status, description, true);
                    }
                } catch (Exception e) {
                    activity.showSecondResponseDialog("ERROR", "Error Occurred EX003", true);
                }
                activity.setSecondFormLoading(false);
        }
    }
}
