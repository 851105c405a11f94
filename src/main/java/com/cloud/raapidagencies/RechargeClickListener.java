/*
 * Click handler for DTHRechargeActivity; the mode fixed at construction picks one of three
 * actions. Mode 0 checks that the subscriber number, amount and operator are filled in, then
 * clears any cached plan and submits a RECHARGE CONFIRM request to the recharge URL. Mode 1
 * empties the form, errors and cached plan, then calls submitRecharge with blank fields against
 * the recharge list URL. Any other mode shows DTH plans: it fetches them with a Volley request
 * when none are cached, or opens DTHPlanActivity with the cached response.
 */
package com.cloud.raapidagencies;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

public final class RechargeClickListener implements View.OnClickListener {

    public final int mode;
    public final DTHRechargeActivity activity;

    public RechargeClickListener(DTHRechargeActivity activity, int caseId) {
        mode = caseId;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // recharge
                String mobileNumber = androidx.fragment.app.w0_2.g(activity.subscriberIdInput);
                String amount = androidx.fragment.app.w0_2.g(activity.amountInput);
                String rechargeType = androidx.fragment.app.w0_2.g(activity.remarksInput);
                String operatorCode = activity.operatorInput.getText().toString().trim();
                // All three checks run before deciding, so every missing field gets its own error
                // or toast at once instead of stopping at the first.
                boolean cancel = false;

                if(mobileNumber.isEmpty()) {
                    activity.subscriberIdInput.setError("Subscriber Number Required");
                    cancel = true;
                }

                if(amount.isEmpty()) {
                    activity.amountInput.setError("Amount Required");
                    cancel = true;
                }

                // The operator field gets no inline error; a long toast is shown instead.
                if(operatorCode.isEmpty()) {
                    Toast.makeText(activity.activity, "Operator Required", Toast.LENGTH_LONG).show();
                    cancel = true;
                }



                if(!cancel) {
                    // Clearing the cached plan makes the next plan lookup fetch plans again
                    // instead of reopening the old response.
                    activity.planResponse = "";
                    activity.selectedPlanId = "";

                    activity.submitRecharge(activity.username, activity.password, activity.deviceId, mobileNumber, amount, rechargeType, "", operatorCode, "RECHARGE", "CONFIRM", "", "", activity.rechargeUrl, null);
                }
                break;
            case 1:
                // clear
                activity.subscriberIdInput.setText("");
                activity.amountInput.setText("");
                activity.remarksInput.setText("");
                activity.operatorInput.setText("");

                activity.subscriberIdInput.setError(null);
                activity.amountInput.setError(null);
                activity.remarksInput.setError(null);

                activity.planResponse = "";
                activity.selectedPlanId = "";

                activity.submitRecharge(activity.username, activity.password, activity.deviceId, "", "", "", "", "", "", "", "", "", activity.rechargeListUrl, null);

                break;
            default:
                // activity.activity serves as the Context for the toasts and the Intent below.
                DTHRechargeActivity self = activity.activity;
                String subscriberId = androidx.fragment.app.w0_2.g(activity.subscriberIdInput);
                String operator = activity.operatorInput.getText().toString();

                // A subscriber ID is required before plans can be looked up; connectivity is
                // checked next so no request is queued while offline.
                if(subscriberId.isEmpty()) {
                    activity.subscriberIdInput.setError("SubscriberID Required");
                    Toast.makeText(self, "SubscriberID Required", Toast.LENGTH_SHORT).show();
                } else if(TextCompatUtils.isNetworkConnected(self)) {
                    // An empty planResponse means no plans are cached yet; DthRechargeCallback
                    // instances with modes 6 and 7 are passed as the request's two callbacks.
                    if(activity.planResponse.isEmpty()) {
                        String url = activity.dthPlanUrl, deviceId = activity.deviceId, password = activity.password, username = activity.username;
                        activity.setProgressVisible(true);
                        ApiPostRequest planRequest = new ApiPostRequest(
                                url,
                                new DthRechargeCallback(activity, 6),
                                new DthRechargeCallback(activity, 7),
                                username,
                                password,
                                deviceId,
                                subscriberId,
                                operator,
                                3
                        );
                        // Replaces Volley's default timeout with 30000 ms (30 s), keeping the
                        // default retry count and backoff multiplier.
                        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                        com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(activity);
                        planRequest.setRetryPolicy(retryPolicy);
                        requestQueue.add(planRequest);
                    } else {
                        // With plans already cached no request is made; the stored response text
                        // goes to DTHPlanActivity under the "response" extra.
                        Intent intent = new Intent(self, DTHPlanActivity.class);
                        Bundle extras = new Bundle();
                        extras.putString("response", activity.planResponse);
                        intent.putExtras(extras);
                        activity.shareLauncher.launch(intent);
                    }
                } else Toast.makeText(self, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
