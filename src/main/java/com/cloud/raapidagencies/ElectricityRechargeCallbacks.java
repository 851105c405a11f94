/*
 * Serves the electricity recharge screen as its inset listener, Volley success and error listener,
 * and result callback for a contact pick. A successful JSON reply puts its Notification text into
 * the activity's notification view and marks that view selected. A picked contact's phone number
 * is normalized and written into the customer mobile field. Both Volley callbacks end by clearing
 * the activity's submitting state.
 */
package com.cloud.raapidagencies;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

public final class ElectricityRechargeCallbacks implements androidx.core.view.OnApplyWindowInsetsListener, com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener, androidx.activity.result.ActivityResultCallback {

    /**
     * Only onErrorResponse reads mode: 2 shows the Volley error's message in a toast, and any
     * other value shows the fixed EX004 dialog.
     */
    public final int mode;
    public final ElectricityRechargeActivity activity;

    public ElectricityRechargeCallbacks(ElectricityRechargeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        final ElectricityRechargeActivity activity = this.activity;
        switch (mode) {
            case 2:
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
    public void onActivityResult(Object response) {
        // The cast requires this callback to be registered with a contract whose result is an
        // ActivityResult.
        final androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) response;
        final String rechargeUrl = ElectricityRechargeActivity.rechargeUrl;
        // A cancelled pick, a null result intent or a null contact URI all leave the mobile field
        // untouched.
        if (result.getResultCode() == Activity.RESULT_OK) {
            final Intent data = result.getData();
            if (data != null) {
                final Uri contactUri = data.getData();
                if (null != contactUri) {
                    ElectricityRechargeActivity activity = this.activity;
                    androidx.loader.content.CursorLoader cursorTask = new androidx.loader.content.CursorLoader(activity, contactUri, null, null, null, null);
                    // Called directly, loadInBackground runs the contact query on the calling
                    // thread and returns the cursor, or null.
                    Cursor cursor = cursorTask.loadInBackground();
                    if (null != cursor) {
                        try {
                        // An empty cursor leaves the field unchanged, and the finally block closes
                        // the cursor on every path. The row must carry a Phone.NUMBER column.
                        if (cursor.moveToFirst()) {
                            String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                    .replace(" ", "").replace("-", "");
                            // Spaces and dashes are already gone. A +91 prefix or a leading 0 is
                            // stripped only when ten digits remain: +911234567890 (13 chars) and
                            // 01234567890 (11 chars) both become 1234567890, and other lengths are
                            // kept as they are.
                            if (number.startsWith("+91") && number.length() == 13) {
                                number = number.replace("+91", "");
                            } else if (number.startsWith("0") && number.length() == 11) {
                                number = number.substring(1);
                            }
                            String tmNumber = number.trim();
                            // After the text is set, the field becomes focusable and takes focus
                            // with the cursor at the end, so the number can be edited at once.
                            activity.customerMobileEdit.setText(tmNumber);
                            activity.customerMobileEdit.setFocusable(true);
                            activity.customerMobileEdit.setFocusableInTouchMode(true);
                            activity.customerMobileEdit.requestFocus();
                            activity.customerMobileEdit.setSelection(String.valueOf(activity.customerMobileEdit.getText()).length());
                        }
                        } finally {
                            cursor.close();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResponse(String response) {
        final ElectricityRechargeActivity activity = this.activity;
        final String rechargeUrl = ElectricityRechargeActivity.rechargeUrl;
        try {
            final JSONObject object = new JSONObject(response);
            String status = object.getString("Status");
            // A non-SUCCESS status changes nothing on screen, while bad JSON or a missing key
            // shows an error toast instead.
            if (status.equals("SUCCESS")) {
                activity.notificationView.setText(object.getString("Notification"));
                activity.notificationView.setSelected(true);
            }
        } catch (Exception e) {
            Toast.makeText(activity.self, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // Clears the submitting state after both the success and the failure path.
        activity.setSubmitting(false);
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View v, androidx.core.view.WindowInsetsCompat insets) {
        final String rechargeUrl = ElectricityRechargeActivity.rechargeUrl;
        // 7: status, navigation and caption bars
        androidx.core.graphics.Insets systemBars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        androidx.fragment.app.w0_2.n(activity.settings, v);
        return insets;
    }
}
