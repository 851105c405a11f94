/*
 * When a watched field loses focus, this starts a server lookup for the value just typed on one of
 * four screens. The mode given at construction picks the screen, and the activity is cast to that
 * screen's type, so the two must match or the cast throws ClassCastException. For the three
 * recharge screens, the branch clears stale results held in the activity's fields, turns on that
 * screen's progress indicator, and queues a request on the shared request queue with listener
 * objects of the same screen. The payment screen instead hands the typed text to the activity's
 * submitPayment. Gaining focus starts nothing.
 */
package com.cloud.raapidagencies;

import android.view.View;

public final class ActivityFocusListener implements View.OnFocusChangeListener {
    /**
     * Chooses the branch: 0 is broadband, 1 is DTH recharge, 2 is DTH refresh, and any other
     * value, negative ones included, is the payment screen.
     */
    public final int mode;
    /**
     * Held as the base type and cast in each branch, so one listener class serves all four
     * screens.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;

    public ActivityFocusListener(androidx.appcompat.app.AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int mode = this.mode;
        androidx.appcompat.app.AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0: {
                BroadbandRechargeActivity broadbandRechargeActivity = (BroadbandRechargeActivity) activity;
                if (!hasFocus) {
                    String operator = broadbandRechargeActivity.operatorInput.getText().toString();
                    // Bill details are fetched only for the exact, case-sensitive operator text
                    // EMSBROADBAND with a non-empty account number. For example, operator
                    // emsbroadband or an empty account leaves the previous details on screen.
                    if (operator.equals("EMSBROADBAND") && !String.valueOf(broadbandRechargeActivity.accountNumberEditText.getText()).isEmpty()) {
                        // Earlier bill details and every value taken from them are wiped before
                        // the new lookup, so nothing from the previous account remains while the
                        // new request is pending.
                        broadbandRechargeActivity.billDetailsView.setText("");
                        // 8 is View.GONE, which hides the view so it takes no layout space.
                        broadbandRechargeActivity.billDetailsView.setVisibility(8);
                        broadbandRechargeActivity.billDetailsView.setBackground(null);
                        broadbandRechargeActivity.operatorName = "";
                        broadbandRechargeActivity.billDueDate = "";
                        broadbandRechargeActivity.billAmountText = "";
                        broadbandRechargeActivity.customerNameText = "";
                        broadbandRechargeActivity.customerMobileText = "";
                        broadbandRechargeActivity.referenceNumber = "";
                        broadbandRechargeActivity.planId = "";
                        broadbandRechargeActivity.billStatus = "";
                        String username = broadbandRechargeActivity.username;
                        String password = broadbandRechargeActivity.password;
                        String deviceId = broadbandRechargeActivity.deviceId;
                        String accountNumber = String.valueOf(broadbandRechargeActivity.accountNumberEditText.getText());
                        String billInfoUrl = BroadbandRechargeActivity.billInfoUrl;
                        // Progress is switched on before queuing; nothing in this method switches
                        // it off again.
                        broadbandRechargeActivity.showProgress(true);
                        com.android.volley.toolbox.StringRequest request = new ApiPostRequest(billInfoUrl, new BroadbandRechargeListener(broadbandRechargeActivity, 2), new BroadbandRechargeListener(broadbandRechargeActivity, 3), username, password, deviceId, accountNumber, operator, 0);
                        // Each attempt gets a 30000 ms timeout, with Volley's default retry count
                        // and backoff multiplier.
                        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                        com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(broadbandRechargeActivity);
                        // The policy is set before the request joins the queue, so the first
                        // attempt already uses it.
                        request.setRetryPolicy(retryPolicy);
                        requestQueue.add(request);
                    }
                } else {
                    String rechargeUrl = BroadbandRechargeActivity.rechargeUrl;
                }
                return;
            }
            case 1: {
                DTHRechargeActivity dthRechargeActivity = (DTHRechargeActivity) activity;
                if (!hasFocus) {
                    String subscriberId = String.valueOf(dthRechargeActivity.subscriberIdInput.getText());
                    // Needs at least two characters: "5" starts nothing, "52" starts a lookup.
                    if (subscriberId.length() > 1) {
                        // The operator and plan chosen for the old subscriber ID are cleared
                        // before the new lookup.
                        dthRechargeActivity.pendingOperator = "";
                        dthRechargeActivity.pendingPlan = "";
                        String username = dthRechargeActivity.username;
                        String password = dthRechargeActivity.password;
                        String deviceId = dthRechargeActivity.deviceId;
                        String operatorNameUrl = dthRechargeActivity.operatorNameUrl;
                        dthRechargeActivity.setProgressVisible(true);
                        // The subscriber ID goes to the activity's operator-name URL. Two
                        // DthRechargeCallback objects on the same activity, modes 2 and 3, are
                        // given the outcome.
                        com.android.volley.toolbox.StringRequest request = new OrderRequest(operatorNameUrl, new DthRechargeCallback(dthRechargeActivity, 2), new DthRechargeCallback(dthRechargeActivity, 3), username, password, deviceId, subscriberId, 2);
                        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                        com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(dthRechargeActivity);
                        request.setRetryPolicy(retryPolicy);
                        requestQueue.add(request);
                    }
                } else {
                    int dthCode = DTHRechargeActivity.DEFAULT_FLAG;
                }
                return;
            }
            case 2: {
                DTHRefreshActivity dthRefreshActivity = (DTHRefreshActivity) activity;
                if (!hasFocus) {
                    String mobileNumber = String.valueOf(dthRefreshActivity.mobileNumberInput.getText());
                    // Any non-empty text, even one character, starts the refresh lookup, unlike
                    // the two-character minimum in the DTH recharge branch.
                    if (!mobileNumber.isEmpty()) {
                        dthRefreshActivity.message = "";
                        String username = dthRefreshActivity.username;
                        String password = dthRefreshActivity.password;
                        String deviceId = dthRefreshActivity.deviceId;
                        String operatorNameUrl = dthRefreshActivity.operatorNameUrl;
                        dthRefreshActivity.setLoading(true);
                        // This is the same operator-name lookup as the recharge branch, but it
                        // uses the refresh screen's listeners (modes 6 and 7) and a different last
                        // argument.
                        com.android.volley.toolbox.StringRequest request = new OrderRequest(operatorNameUrl, new DthRefreshListener(dthRefreshActivity, 6), new DthRefreshListener(dthRefreshActivity, 7), username, password, deviceId, mobileNumber, 3);
                        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                        com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(dthRefreshActivity);
                        request.setRetryPolicy(retryPolicy);
                        requestQueue.add(request);
                    }
                } else {
                    int refreshFlag = DTHRefreshActivity.NO_FLAG;
                }
                return;
            }
            default: {
                PaymentActivity paymentActivity = (PaymentActivity) activity;
                if (!hasFocus) {
                    // The value read here is the receiver field's text, passed to submitPayment in
                    // the slot after the device id.
                    String amount = String.valueOf(paymentActivity.receiverInput.getText());
                    if (!amount.isEmpty()) {
                        // Sends the same submission as PaymentToggleListener, so leaving the
                        // receiver field and flipping the switch both send the same request.
                        if (paymentActivity.walletSwitch.isChecked()) {
                            // The wallet switch's checked state is sent as the string "true" or
                            // "false" in the seventh argument. Every other detail slot is an empty
                            // string, and the URL is the activity's paymentUserDetailsUrl.
                            paymentActivity.submitPayment(paymentActivity.username, paymentActivity.password, paymentActivity.deviceId, amount, "", "", "true", "", "", "", paymentActivity.paymentUserDetailsUrl);
                        } else {
                            paymentActivity.submitPayment(paymentActivity.username, paymentActivity.password, paymentActivity.deviceId, amount, "", "", "false", "", "", "", paymentActivity.paymentUserDetailsUrl);
                        }
                    }
                } else {
                    int paymentFlag = PaymentActivity.DEFAULT_FLAG;
                }
                return;
            }
        }
    }
}
