/*
 * Watches an edit field on the mobile recharge screen and acts when its text reaches a length set
 * by mode. In mode 0, a four-character entry is checked against the activity's stored pin. In any
 * other mode, a ten-character entry clears cached plan data, queues an operator lookup for the
 * number and moves focus to the amount field.
 */
package com.cloud.raapidagencies;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;

public final class RechargeNumberWatcher implements TextWatcher {
    public final int mode;
    public final MobileRechargeActivity activity;

    public RechargeNumberWatcher(MobileRechargeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The before-change and after-change callbacks do nothing; all the work happens in
     * onTextChanged.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        int currentMode = this.mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int currentMode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                MobileRechargeActivity mobileRechargeActivity = this.activity;
                // Acts only when the length is exactly 4. The comparison reads remarksLayout's
                // text rather than s, and any exception is swallowed without a message.
                if (s.length() == 4) {
                    try {
                        if (String.valueOf(mobileRechargeActivity.remarksLayout.getText()).equals(mobileRechargeActivity.mpin)) {
                            ((InputMethodManager) mobileRechargeActivity.remarksLayout.getContext().getSystemService("input_method")).hideSoftInputFromWindow(mobileRechargeActivity.remarksLayout.getWindowToken(), 0);
                            return;
                        } else {
                            Toast.makeText(mobileRechargeActivity.activity, "Invalid Pin", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception unused) {
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Fires each time the length becomes exactly 10, so deleting the tenth digit and
                // typing it again sends another lookup.
                if (s.length() == 10) {
                    MobileRechargeActivity mobileRechargeActivity2 = this.activity;
                    // Clears the cached plan lists and the last operator and circle, so results
                    // from an earlier number are not reused.
                    mobileRechargeActivity2.planListJson = "";
                    mobileRechargeActivity2.planListJsonTail = "";
                    mobileRechargeActivity2.lastOperator = "";
                    mobileRechargeActivity2.lastCircle = "";
                    String username = mobileRechargeActivity2.username;
                    String password = mobileRechargeActivity2.password;
                    String deviceId = mobileRechargeActivity2.deviceId;
                    String mobileNumber = String.valueOf(mobileRechargeActivity2.mobileNumberInput.getText());
                    String url = mobileRechargeActivity2.operatorNameUrl;
                    // Loading is switched on before the request is queued; nothing in this method
                    // switches it off.
                    mobileRechargeActivity2.setLoading(true);
                    // A mode 4 request; two MobileRechargeCallback instances, in modes 7 and 8,
                    // are passed as its response handlers.
                    com.android.volley.toolbox.StringRequest request = new OrderRequest(url, new MobileRechargeCallback(mobileRechargeActivity2, 7), new MobileRechargeCallback(mobileRechargeActivity2, 8), username, password, deviceId, mobileNumber, 4);
                    // Allows 30000 ms per attempt, with Volley's default retry count and backoff
                    // multiplier.
                    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(mobileRechargeActivity2);
                    request.setRetryPolicy(retryPolicy);
                    requestQueue.add(request);
                    mobileRechargeActivity2.amountInput.setFocusable(true);
                    mobileRechargeActivity2.amountInput.setFocusableInTouchMode(true);
                    mobileRechargeActivity2.amountInput.requestFocus();
                    return;
                }
                return;
        }
    }
}
