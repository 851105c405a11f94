/*
 * Collects the postpaid recharge screen's callbacks in one class and chooses behaviour by a mode
 * number: Volley success and error handling, contact-picker results, and window insets. Every
 * method works on the same PostpaidRechargeActivity, writing to its views and turning off its
 * loading state where a request ends. The two contact-result branches read one phone column from
 * the picked contact, strip formatting and a country prefix, and fill one of two mobile inputs
 * depending on the mode.
 */
package com.cloud.raapidagencies;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONObject;

public final class PostpaidRechargeCallbacks implements androidx.core.view.OnApplyWindowInsetsListener, com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener, androidx.activity.result.ActivityResultCallback {
    public final int mode;
    public final PostpaidRechargeActivity activity;

    public PostpaidRechargeCallbacks(PostpaidRechargeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Mode 2 shows Volley's own error message as a toast, and every other mode shows a fixed
        // EX004 dialog. Both paths turn off loading so the screen does not stay busy after a
        // failed request.
        int mode = this.mode;
        PostpaidRechargeActivity activity = this.activity;
        switch(mode) {
            case 2:
                Toast.makeText(activity.self, error.getMessage(), Toast.LENGTH_LONG).show();
                activity.setLoading(false);
                break;
            default:
                String url = PostpaidRechargeActivity.rechargeUrl;
                activity.showResponseDialog("ERROR", "Error Occurred EX004", true);
                activity.setLoading(false);
        }
    }

    @Override
    public void onActivityResult(Object result) {
        int mode = this.mode;
        PostpaidRechargeActivity activity = this.activity;
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult)result;
        switch(mode) {
            case 4: {
                String url = PostpaidRechargeActivity.rechargeUrl;
                // -1 is Activity.RESULT_OK. Any other result, such as a cancelled pick, leaves the
                // input as it was.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        Uri contactUri = intent.getData();
                        if (contactUri != null) {
                            // CursorLoader.loadInBackground runs the query on the calling thread.
                            // The cursor is null-checked before use.
                            Cursor cursor = (new androidx.loader.content.CursorLoader(activity, contactUri, null, null, null, null)).loadInBackground();
                            try {
                                if (cursor != null && cursor.moveToFirst()) {
                                    // Only the first row's "data1" column is read, so a contact
                                    // with several data rows gives the number in the first row.
                                    String rawNumber = cursor.getString(cursor.getColumnIndex("data1"));
                                    // Spaces and hyphens are removed before the length checks.
                                    // "+91 98765-43210" becomes "+919876543210", 13 characters,
                                    // and then "9876543210". An 11-character "09876543210" loses
                                    // its leading zero, and any other length is kept as it is.
                                    String number = rawNumber.replace(" ", "").replace("-", "");
                                    // Strip the +91 country code or a leading zero
                                    if (number.startsWith("+91") && number.length() == 13) {
                                        number = number.replace("+91", "");
                                    } else if (number.startsWith("0") && number.length() == 11) {
                                        number = number.substring(1);
                                    }

                                    // The number is written into the mobile field, which is made
                                    // focusable and focused with the cursor placed at the end of
                                    // the text so the user can edit it at once.
                                    rawNumber = number.trim();
                                    activity.mobileNumberInput.setText(rawNumber);
                                    activity.mobileNumberInput.setFocusable(true);
                                    activity.mobileNumberInput.setFocusableInTouchMode(true);
                                    activity.mobileNumberInput.requestFocus();
                                    TextInputEditText input = activity.mobileNumberInput;
                                    input.setSelection(String.valueOf(input.getText()).length());
                                }
                            } finally {
                                // The finally block closes the cursor on every path, including
                                // when reading the column throws.
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                        }
                    }
                }
                break;
            }
            // This branch normalizes the number the same way but writes to the customer mobile
            // input. Each early break leaves that input unchanged when the result, intent, URI,
            // cursor or first row is missing.
            default: {
                String url = PostpaidRechargeActivity.rechargeUrl;
                if (activityResult.getResultCode() != -1) {
                    break;
                }

                Intent intent = activityResult.getData();
                if (intent == null) {
                    break;
                }

                Uri contactUri = intent.getData();
                if (contactUri == null) {
                    break;
                }

                Cursor cursor = (new androidx.loader.content.CursorLoader(activity, contactUri, null, null, null, null)).loadInBackground();
                if (cursor == null) {
                    break;
                }

                try {
                    if (!cursor.moveToFirst()) {
                        // A break inside the try still runs the finally block, so the cursor is
                        // closed even when the result is empty.
                        break;
                    }

                    String rawNumber = cursor.getString(cursor.getColumnIndex("data1"));
                    String number = rawNumber.replace(" ", "").replace("-", "");
                    // Strip the +91 country code or a leading zero
                    if (number.startsWith("+91") && number.length() == 13) {
                        number = number.replace("+91", "");
                    } else if (number.startsWith("0") && number.length() == 11) {
                        number = number.substring(1);
                    }

                    rawNumber = number.trim();
                    activity.customerMobileInput.setText(rawNumber);
                    activity.customerMobileInput.setFocusable(true);
                    activity.customerMobileInput.setFocusableInTouchMode(true);
                    activity.customerMobileInput.requestFocus();
                    TextInputEditText input = activity.customerMobileInput;
                    input.setSelection(String.valueOf(input.getText()).length());
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void onResponse(String response) {
        PostpaidRechargeActivity activity = this.activity;
        String url = PostpaidRechargeActivity.rechargeUrl;

        try {
            // Only a Status of "SUCCESS" updates the notification banner, and any other status
            // leaves it unchanged. A malformed body, a missing key or a color string that
            // Color.parseColor rejects throws and is shown as a toast.
            JSONObject json = new JSONObject(response);
            if (json.getString("Status").equals("SUCCESS")) {
                activity.notificationView.setText(json.getString("Notification"));
                activity.notificationView.setTextColor(Color.parseColor(json.getString("FontColor")));
                activity.notificationView.setBackgroundColor(Color.parseColor(json.getString("BackgroundColor")));
                // The view is marked as selected, which TextView needs before a marquee will
                // scroll.
                activity.notificationView.setSelected(true);
            }
        } catch (Exception e) {
            Toast.makeText(activity.self, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Loading is turned off whether parsing succeeded or failed.
        activity.setLoading(false);
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        String url = PostpaidRechargeActivity.rechargeUrl;
        // The view is padded by the system bar insets so its content stays clear of the status and
        // navigation bars. The insets are returned unchanged so child views still receive them.
        androidx.core.graphics.Insets systemBars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        androidx.fragment.app.w0_2.n(this.activity.settings, view);
        return insets;
    }
}
