package com.cloud.raapidagencies;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * One class serves several callbacks. mode selects the error handling in a().
 */
public final class ElectricityRechargeCallbacks implements n0.q_2, p1.k_2, p1.j_2, b.b_2 {

    public final int mode;
    public final ElectricityRechargeActivity activity;

    public ElectricityRechargeCallbacks(ElectricityRechargeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void a(p1.l_2 error) {
        final ElectricityRechargeActivity activity = this.activity;
        switch (mode) {
            case 2:
                // Mode 2 shows the raw error message in a toast. Other modes show a fixed dialog.
                // Both re-enable the form.
                Toast.makeText(activity.self, error.getMessage(), Toast.LENGTH_LONG).show();
                activity.setSubmitting(false);
                break;
            default:
                final String rechargeUrl = ElectricityRechargeActivity.rechargeUrl;
                activity.showResponseDialog("ERROR", "Error Occurred EX004", true);
                activity.setSubmitting(false);
                break;
        }
    }

    @Override
    public void b(Object response) {
        final b.a_2 result = (b.a_2) response;
        final String rechargeUrl = ElectricityRechargeActivity.rechargeUrl;
        // Only a successful pick that carries a contact URI and returns a cursor with a row
        // updates the field. Otherwise the field is left unchanged.
        if (result.f == Activity.RESULT_OK) {
            final Intent data = result.g;
            if (data != null) {
                final Uri contactUri = data.getData();
                if (null != contactUri) {
                    ElectricityRechargeActivity activity = this.activity;
                    b6.v_2 cursorTask = new b6.v_2(activity, contactUri);
                    Cursor cursor = cursorTask.t();
                    if (null != cursor) {
                        if (cursor.moveToFirst()) {
                            // Spaces and dashes are removed before the length checks, so "+91
                            // 98765-43210" becomes "+919876543210".
                            String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                    .replace(" ", "").replace("-", "");
                            // A 13-character "+91" number or an 11-character number with a leading
                            // 0 is cut to 10 digits. For example, "09876543210" becomes
                            // "9876543210". Other lengths are kept as they are.
                            if (number.startsWith("+91") && number.length() == 13) {
                                number = number.replace("+91", "");
                            } else if (number.startsWith("0") && number.length() == 11) {
                                number = number.substring(1);
                            }
                            String tmNumber = number.trim();
                            activity.customerMobileEdit.setText(tmNumber);
                            activity.customerMobileEdit.setFocusable(true);
                            activity.customerMobileEdit.setFocusableInTouchMode(true);
                            activity.customerMobileEdit.requestFocus();
                            // Places the cursor after the last character of the inserted number.
                            activity.customerMobileEdit.setSelection(String.valueOf(activity.customerMobileEdit.getText()).length());
                            cursor.close();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void d(String response) {
        final ElectricityRechargeActivity activity = this.activity;
        final String rechargeUrl = ElectricityRechargeActivity.rechargeUrl;
        try {
            final JSONObject object = new JSONObject(response);
            String status = object.getString("Status");
            // Only the "SUCCESS" status updates the notification. A missing "Status" key throws
            // and shows as a toast.
            if (status.equals("SUCCESS")) {
                activity.notificationView.setText(object.getString("Notification"));
                // A TextView set to marquee ellipsizing scrolls only while it is selected.
                activity.notificationView.setSelected(true);
            }
        } catch (Exception e) {
            Toast.makeText(activity.self, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // Runs on every path, including parse errors, so the form is always re-enabled.
        activity.setSubmitting(false);
    }

    @Override
    public n0.v1_2 h(View v, n0.v1_2 insets) {
        final String rechargeUrl = ElectricityRechargeActivity.rechargeUrl;
        // 7: status, navigation and caption bars
        f0.c systemBars = insets.a.f(7);
        // The setPadding arguments are in left, top, right, bottom order.
        v.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d);
        androidx.fragment.app.w0_2.n(activity.insetsTarget, v);
        return insets;
    }
}
