/*
 * Click handler for the DTH refresh screen, whose behaviour is fixed by the mode passed in. Mode 0
 * checks that a subscriber number and an operator are present and, only if both are, turns on
 * loading and queues an ApiPostRequest on the shared Volley queue with two DthRefreshListener
 * callbacks. Any other mode resets the form fields and message.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.Toast;

public final class DthRefreshClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 submits, every other value resets.
     */
    public final int mode;
    public final DTHRefreshActivity activity;

    public DthRefreshClickListener(DTHRefreshActivity dTHRefreshActivity, int id) {
        this.mode = id;
        this.activity = dTHRefreshActivity;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DTHRefreshActivity dTHRefreshActivity = this.activity;
                String subscriberNumber = androidx.fragment.app.w0_2.g(dTHRefreshActivity.mobileNumberInput);
                String operator = dTHRefreshActivity.operatorInput.getText().toString();
                boolean hasError;
                // Both checks always run, so an empty number and an empty operator give the field
                // error and the toast together.
                if (subscriberNumber.isEmpty()) {
                    dTHRefreshActivity.mobileNumberInput.setError("Subscriber Number Required");
                    hasError = true;
                } else {
                    hasError = false;
                }
                if (operator.isEmpty()) {
                    Toast.makeText(dTHRefreshActivity.activity, "Select Operator", Toast.LENGTH_LONG).show();
                    hasError = true;
                }
                if (!hasError) {
                    // Clears the previous message before a new request is sent.
                    dTHRefreshActivity.message = "";
                    String str = dTHRefreshActivity.username;
                    String str2 = dTHRefreshActivity.password;
                    String str3 = dTHRefreshActivity.deviceId;
                    String str4 = dTHRefreshActivity.refreshUrl;
                    // Loading is switched on before the request is queued.
                    dTHRefreshActivity.setLoading(true);
                    com.android.volley.toolbox.StringRequest request = new ApiPostRequest(str4, new DthRefreshListener(dTHRefreshActivity, 3), new DthRefreshListener(dTHRefreshActivity, 4), str, str2, str3, subscriberNumber, operator, 4);
                    // 30000 ms initial timeout with Volley's default retry count and backoff
                    // multiplier; the policy is set before the request joins the queue.
                    com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(dTHRefreshActivity);
                    request.setRetryPolicy(retryPolicy);
                    requestQueue.add(request);
                }
                return;
            // Reset empties both inputs, removes the error marker from the number field and clears
            // the message; it does not change the loading state or touch a request already queued.
            default:
                DTHRefreshActivity dthActivity = this.activity;
                dthActivity.mobileNumberInput.setText("");
                dthActivity.mobileNumberInput.setError(null);
                dthActivity.operatorInput.setText("");
                dthActivity.message = "";
                return;
        }
    }
}
