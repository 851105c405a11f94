/*
 * Handles three buttons of MobileRechargeActivity, chosen by mode: fetching plans or offers for
 * the entered number, submitting a recharge for confirmation, and resetting the form. It reads and
 * writes the activity's fields directly, including the cached plan JSON in planListJson and
 * planListJsonTail, which decides whether a network call is needed. Requests are built by
 * ReportRequest2 with a 30-second timeout and added to the queue from AppRequestQueue.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.Toast;

public final class MobileRechargeClickListener implements View.OnClickListener {
    public final int mode;
    public final MobileRechargeActivity activity;

    public MobileRechargeClickListener(MobileRechargeActivity mobileRechargeActivity, int mode) {
        this.mode = mode;
        this.activity = mobileRechargeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MobileRechargeActivity mobileRechargeActivity = this.activity;
                MobileRechargeActivity activity = mobileRechargeActivity.activity;
                String mobile = androidx.fragment.app.w0_2.g(mobileRechargeActivity.mobileNumberInput);
                String operator = mobileRechargeActivity.operatorInput.getText().toString();
                String circle = mobileRechargeActivity.circleInput.getText().toString();
                // The number must be exactly 10 characters; otherwise the field shows an error, a
                // short toast repeats it and no request is made.
                if (mobile.length() != 10) {
                    mobileRechargeActivity.mobileNumberInput.setError("Mobile Number Required");
                    Toast.makeText(activity, "Mobile Number Required", Toast.LENGTH_SHORT).show();
                } else if (TextCompatUtils.isNetworkConnected(activity)) {
                    // The cached plan strings pick the step: both empty sends the offer request
                    // (request mode 1, error mode 5), a filled planListJson with an empty tail
                    // sends the plan request (mode 0, error mode 4), and a non-empty tail opens
                    // the plans for this circle without a network call.
                    if (mobileRechargeActivity.planListJson.isEmpty() && mobileRechargeActivity.planListJsonTail.isEmpty()) {
                        String username = mobileRechargeActivity.username;
                        String password = mobileRechargeActivity.password;
                        String deviceId = mobileRechargeActivity.deviceId;
                        String offerUrl = mobileRechargeActivity.mobileOfferUrl;
                        mobileRechargeActivity.setLoading(true);
                        com.android.volley.toolbox.StringRequest offerRequest = new ReportRequest2(offerUrl, new MobileRechargeResponseListener(mobileRechargeActivity, circle, 1), new MobileRechargeCallback(mobileRechargeActivity, 5), username, password, deviceId, mobile, operator, circle, 1);
                        // 30000 ms initial timeout, with Volley's default retry count and backoff
                        // multiplier.
                        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                        com.android.volley.RequestQueue queue = AppRequestQueue.get(mobileRechargeActivity);
                        offerRequest.setRetryPolicy(retryPolicy);
                        queue.add(offerRequest);
                        return;
                    } else if (mobileRechargeActivity.planListJsonTail.isEmpty()) {
                        String username = mobileRechargeActivity.username;
                        String password = mobileRechargeActivity.password;
                        String deviceId = mobileRechargeActivity.deviceId;
                        String planUrl = mobileRechargeActivity.mobilePlanUrl;
                        mobileRechargeActivity.setLoading(true);
                        com.android.volley.toolbox.StringRequest planRequest = new ReportRequest2(planUrl, new MobileRechargeResponseListener(mobileRechargeActivity, circle, 0), new MobileRechargeCallback(mobileRechargeActivity, 4), username, password, deviceId, mobile, operator, circle, 0);
                        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                        com.android.volley.RequestQueue queue = AppRequestQueue.get(mobileRechargeActivity);
                        planRequest.setRetryPolicy(retryPolicy);
                        queue.add(planRequest);
                        return;
                    } else {
                        mobileRechargeActivity.openMobilePlans(circle);
                        return;
                    }
                } else {
                    // Without a connection only a toast is shown, and the cached plan state is
                    // left as it was.
                    Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 1:
                MobileRechargeActivity mobileRechargeActivity2 = this.activity;
                MobileRechargeActivity activity2 = mobileRechargeActivity2.activity;
                String mobile2 = androidx.fragment.app.w0_2.g(mobileRechargeActivity2.mobileNumberInput);
                String amount = androidx.fragment.app.w0_2.g(mobileRechargeActivity2.amountInput);
                String remarks = androidx.fragment.app.w0_2.g(mobileRechargeActivity2.remarksInput);
                String operator2 = mobileRechargeActivity2.operatorInput.getText().toString();
                String circle2 = mobileRechargeActivity2.circleInput.getText().toString();
                // TOPUP is sent only when the type radio group is VISIBLE (0) and the recharge
                // option is unchecked; a hidden group always yields RECHARGE, so visibility 8 with
                // nothing checked still gives RECHARGE.
                String rechargeType = (mobileRechargeActivity2.typeRadioGroup.getVisibility() == 0 && !mobileRechargeActivity2.rechargeRadio.isChecked()) ? "TOPUP" : "RECHARGE";
                // Every check runs before returning, so all invalid fields get their error at once
                // rather than only the first.
                boolean invalid = false;
                if (mobile2.length() != 10) {
                    mobileRechargeActivity2.mobileNumberInput.setError("Mobile Number Required");
                    invalid = true;
                }
                if (amount.isEmpty()) {
                    mobileRechargeActivity2.amountInput.setError("Amount Required");
                    invalid = true;
                }
                if (operator2.isEmpty()) {
                    Toast.makeText(activity2, "Select Operator", Toast.LENGTH_LONG).show();
                    invalid = true;
                }
                if (circle2.isEmpty()) {
                    Toast.makeText(activity2, "Select Circle", Toast.LENGTH_LONG).show();
                    invalid = true;
                }
                if (invalid) {
                    return;
                }
                // Clearing the cached plans and the last operator and circle means the next press
                // of the plan button sends the offer request again.
                mobileRechargeActivity2.planListJson = "";
                mobileRechargeActivity2.planListJsonTail = "";
                mobileRechargeActivity2.lastOperator = "";
                mobileRechargeActivity2.lastCircle = "";
                // The form goes to submitRecharge with action "CONFIRM" and no dialog; the empty
                // seventh argument sits where the confirm dialog later passes its PIN-checked
                // field.
                mobileRechargeActivity2.submitRecharge(mobileRechargeActivity2.username, mobileRechargeActivity2.password, mobileRechargeActivity2.deviceId, mobile2, amount, remarks, "", operator2, circle2, rechargeType, "CONFIRM", "", "", mobileRechargeActivity2.rechargeUrl, null);
                return;
            default:
                MobileRechargeActivity mobileRechargeActivity3 = this.activity;
                mobileRechargeActivity3.planListJson = "";
                mobileRechargeActivity3.planListJsonTail = "";
                mobileRechargeActivity3.lastOperator = "";
                mobileRechargeActivity3.lastCircle = "";
                mobileRechargeActivity3.mobileNumberInput.setText("");
                mobileRechargeActivity3.operatorInput.setText("");
                mobileRechargeActivity3.circleInput.setText("");
                // Visibility 8 is GONE, so the type choice is hidden and reset to recharge, which
                // matches the RECHARGE default in mode 1.
                mobileRechargeActivity3.typeRadioGroup.setVisibility(8);
                mobileRechargeActivity3.rechargeRadio.setChecked(true);
                mobileRechargeActivity3.amountInput.setText("");
                mobileRechargeActivity3.remarksInput.setText("");
                mobileRechargeActivity3.mobileNumberInput.setError(null);
                mobileRechargeActivity3.amountInput.setError(null);
                mobileRechargeActivity3.remarksInput.setError(null);
                // With every form argument empty, submitRecharge is called against rechargeListUrl
                // instead of rechargeUrl.
                mobileRechargeActivity3.submitRecharge(mobileRechargeActivity3.username, mobileRechargeActivity3.password, mobileRechargeActivity3.deviceId, "", "", "", "", "", "", "", "", "", "", mobileRechargeActivity3.rechargeListUrl, null);
                return;
        }
    }
}
