/*
 * Serves BroadbandRechargeActivity as its window-inset, Volley success and error, and
 * activity-result callback, with mode choosing how network replies are read. Mode 2 parses a bill
 * lookup reply into the customer name, mobile and amount fields; other modes read a notification
 * reply into a scrolling text view. The activity-result path takes a picked contact's number,
 * normalizes it and puts it in the mobile field. Every network path ends by switching progress
 * off, whether parsing succeeded or failed.
 */
package com.cloud.raapidagencies;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

public final class BroadbandRechargeListener implements androidx.core.view.OnApplyWindowInsetsListener,
        com.android.volley.Response.ErrorListener, com.android.volley.Response.Listener<String>, androidx.activity.result.ActivityResultCallback {
    /**
     * Chooses the reply handling in onResponse and onErrorResponse; the inset and activity-result
     * callbacks ignore it.
     */
    public final int mode;
    public final BroadbandRechargeActivity activity;

    public BroadbandRechargeListener(BroadbandRechargeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(
            final View v, final androidx.core.view.WindowInsetsCompat insets
    ) {
        // 7 = system bars type mask
        final androidx.core.graphics.Insets innerInsets = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        // The root view is padded by the system bar insets so content stays clear of the status
        // and navigation bars, and the insets are returned unconsumed.
        v.setPadding(innerInsets.left, innerInsets.top, innerInsets.right, innerInsets.bottom);
        androidx.fragment.app.w0_2.n(this.activity.settings, v);
        return insets;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        // Mode 1 shows a fixed error dialog; every other mode toasts Volley's own error message.
        switch (mode) {
            case 1 -> {
                BroadbandRechargeActivity activity = this.activity;
                activity.showResponseDialog("ERROR", "Error Occurred EX004", true);
                activity.showProgress(false);
            }
            default -> {
                BroadbandRechargeActivity activity = this.activity;
                Toast.makeText(activity.activity, volleyError.getMessage(), Toast.LENGTH_LONG).show();
                activity.showProgress(false);
            }
        }
    }

    @Override
    public void onActivityResult(Object o) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
        // Cancelled picks and results without a data URI are ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent dataIntent = result.getData();
            if (dataIntent != null) {
                Uri contactData = dataIntent.getData();
                if (contactData != null) {
                    BroadbandRechargeActivity activity = this.activity;
                    androidx.loader.content.CursorLoader contactHelper = new androidx.loader.content.CursorLoader(activity, contactData, null, null, null, null);
                    // Called directly, loadInBackground runs the contact query synchronously on
                    // the calling thread.
                    Cursor cursor = contactHelper.loadInBackground();
                    try {
                    if (cursor != null && cursor.moveToFirst()) {
                        // Spaces and dashes are stripped before the length checks: "+91
                        // 98765-43210" becomes "+919876543210", which has 13 characters and loses
                        // its prefix to give "9876543210"; "09876543210" has 11 characters with a
                        // leading 0 and also becomes "9876543210"; any other number is kept
                        // unchanged.
                        String number = cursor.getString(cursor.getColumnIndex("data1")).replace(" ", "").replace("-", "");
                        if (number.startsWith("+91") && number.length() == 13) {
                            number = number.replace("+91", "");
                        } else if (number.length() == 11 && number.startsWith("0")) {
                            number = number.substring(1);
                        }
                        number = number.trim();
                        activity.customerMobileEditText.setText(number);
                        activity.customerMobileEditText.setFocusable(true);
                        activity.customerMobileEditText.setFocusableInTouchMode(true);
                        activity.customerMobileEditText.requestFocus();
                        // Puts the caret after the inserted number so typing continues at its end.
                        activity.customerMobileEditText.setSelection(String.valueOf(activity.customerMobileEditText.getText()).length());
                    }
                    } finally {
                        // Closing in finally releases the cursor even when reading the column
                        // throws.
                        if (cursor != null) cursor.close();
                    }
                }
            }
        }
    }

    @Override
    public void onResponse(String response) {
        switch (mode) {
            case 2 -> {
                BroadbandRechargeActivity activity = this.activity;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply with success false leaves the fields untouched and only stops
                    // progress.
                    if (jsonObject.getBoolean("success")) {
                        JSONObject results = jsonObject.getJSONObject("results");
                        activity.operatorName = results.getString("f_name") + " " + results.getString("l_name");
                        activity.customerNameEditText.setText(activity.operatorName);
                        activity.customerMobileEditText.setText(results.getString("mobile"));
                        activity.amountEditText.setText(results.getString("total_price"));
                        // billDueDate is filled from the post_code key of the reply.
                        activity.billDueDate = results.getString("post_code");
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing key ends here and is shown as a toast carrying
                    // the exception message.
                    Toast.makeText(activity.activity, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
                activity.showProgress(false);
            }
            default -> {
                BroadbandRechargeActivity activity = this.activity;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String STATUS = jsonObject.getString("Status");
                    // Only a Status of exactly SUCCESS updates the banner; setSelected(true) lets
                    // a marquee TextView start scrolling.
                    if (STATUS.equals("SUCCESS")) {
                        activity.notificationTextView.setText(jsonObject.getString("Notification"));
                        activity.notificationTextView.setSelected(true);
                    }
                } catch (Exception e) {
                    Toast.makeText(activity.activity, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
                activity.showProgress(false);
            }
        }
    }
}
