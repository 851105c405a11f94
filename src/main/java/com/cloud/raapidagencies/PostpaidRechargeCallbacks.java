package com.cloud.raapidagencies;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONObject;

/**
 * One object serves several callback roles for the postpaid recharge screen. The mode selects the
 * behaviour where a callback has more than one.
 */
public final class PostpaidRechargeCallbacks implements n0.q_2, p1.k_2, p1.j_2, b.b_2 {
    public final int mode;
    public final PostpaidRechargeActivity activity;

    public PostpaidRechargeCallbacks(PostpaidRechargeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * In mode 2 the error's own message appears as a long toast. Every other mode shows the
     * generic EX004 dialog. Loading is cleared in both cases.
     */
    @Override
    public void a(p1.l_2 error) {
        int mode = this.mode;
        PostpaidRechargeActivity activity = this.activity;
        switch(mode) {
            case 2:
                Toast.makeText(activity.self, error.getMessage(), 1).show();
                activity.setLoading(false);
                break;
            default:
                String url = PostpaidRechargeActivity.rechargeUrl;
                activity.showResponseDialog("ERROR", "Error Occurred EX004", true);
                activity.setLoading(false);
        }
    }

    /**
     * Handles a picked contact. Mode 4 fills the mobile number field; every other mode fills the
     * customer mobile field.
     */
    @Override
    public void b(Object result) {
        int mode = this.mode;
        PostpaidRechargeActivity activity = this.activity;
        b.a_2 activityResult = (b.a_2)result;
        switch(mode) {
            case 4: {
                String url = PostpaidRechargeActivity.rechargeUrl;
                // -1 equals Activity.RESULT_OK; any other result leaves the field unchanged.
                if (activityResult.f == -1) {
                    Intent intent = activityResult.g;
                    if (intent != null) {
                        Uri contactUri = intent.getData();
                        if (contactUri != null) {
                            Cursor cursor = (new b6.v_2(activity, contactUri)).t();
                            if (cursor != null && cursor.moveToFirst()) {
                                // data1 is the phone number column of contact data rows. If the
                                // cursor lacks it, getColumnIndex returns -1 and getString fails.
                                String rawNumber = cursor.getString(cursor.getColumnIndex("data1"));
                                // Example: "+91 98765-43210" becomes "+919876543210" (13 chars)
                                // and then "9876543210". "09876543210" (11 chars) also becomes
                                // "9876543210". Numbers of any other length keep their prefix.
                                String number = rawNumber.replace(" ", "").replace("-", "");
                                // Strip the +91 country code or a leading zero
                                if (number.startsWith("+91") && number.length() == 13) {
                                    number = number.replace("+91", "");
                                } else if (number.startsWith("0") && number.length() == 11) {
                                    number = number.substring(1);
                                }

                                rawNumber = number.trim();
                                activity.mobileNumberInput.setText(rawNumber);
                                // Making the field focusable and moving the cursor to the end lets
                                // the user edit the filled number right away.
                                activity.mobileNumberInput.setFocusable(true);
                                activity.mobileNumberInput.setFocusableInTouchMode(true);
                                activity.mobileNumberInput.requestFocus();
                                TextInputEditText input = activity.mobileNumberInput;
                                input.setSelection(String.valueOf(input.getText()).length());
                                cursor.close();
                            }
                        }
                    }
                }
                break;
            }
            // Same steps as mode 4. Each early break leaves the customer field unchanged.
            default: {
                String url = PostpaidRechargeActivity.rechargeUrl;
                if (activityResult.f != -1) {
                    break;
                }

                Intent intent = activityResult.g;
                if (intent == null) {
                    break;
                }

                Uri contactUri = intent.getData();
                if (contactUri == null) {
                    break;
                }

                Cursor cursor = (new b6.v_2(activity, contactUri)).t();
                if (cursor == null) {
                    break;
                }

                if (!cursor.moveToFirst()) {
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
                cursor.close();
            }
        }
    }

    /**
     * Only a SUCCESS status updates the banner. A parse error, a missing key or a bad color string
     * ends in a toast. Loading is cleared on every path.
     */
    @Override
    public void d(String response) {
        PostpaidRechargeActivity activity = this.activity;
        String url = PostpaidRechargeActivity.rechargeUrl;

        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("Status").equals("SUCCESS")) {
                activity.notificationView.setText(json.getString("Notification"));
                activity.notificationView.setTextColor(Color.parseColor(json.getString("FontColor")));
                activity.notificationView.setBackgroundColor(Color.parseColor(json.getString("BackgroundColor")));
                // A marquee-ellipsized TextView scrolls only while selected.
                activity.notificationView.setSelected(true);
            }
        } catch (Exception e) {
            Toast.makeText(activity.self, "Error: " + e.getMessage(), 1).show();
        }

        activity.setLoading(false);
    }

    /**
     * Pads the view by the insets read here and returns them unconsumed, so child views still
     * receive them.
     */
    @Override
    public n0.v1_2 h(View view, n0.v1_2 insets) {
        String url = PostpaidRechargeActivity.rechargeUrl;
        f0.c systemBars = insets.a.f(7);
        view.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d);
        androidx.fragment.app.w0_2.n(this.activity.contentView, view);
        return insets;
    }
}
