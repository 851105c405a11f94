/*
 * Receives the plan-list response for the mobile recharge screen, stores it on the activity, then
 * opens the plans view with the message given at construction. Kind 0 stores the whole response as
 * the tail part. Other kinds read a "jresponse" array and store its first two objects as the head
 * and tail JSON strings. Either way the loading indicator is switched off afterwards, even when
 * parsing fails.
 */
package com.cloud.raapidagencies;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MobileRechargeResponseListener implements com.android.volley.Response.Listener<String> {
    // 0 stores the raw response, any other value splits a two-part response.
    public final int kind;
    public final MobileRechargeActivity activity;
    public final String message;

    public MobileRechargeResponseListener(MobileRechargeActivity activity, String message, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onResponse(String response) {
        int i = kind;
        String message = this.message;
        MobileRechargeActivity mobileRechargeActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = MobileRechargeActivity.DEFAULT_CODE;
                try {
                    // The head field keeps whatever it held before; only the tail is replaced.
                    mobileRechargeActivity.planListJsonTail = response;
                    mobileRechargeActivity.openMobilePlans(message);
                } catch (Exception ex) {
                    Toast.makeText(mobileRechargeActivity.activity, "Error: " + ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                mobileRechargeActivity.setLoading(false);
                return;
            default:
                int i3 = MobileRechargeActivity.DEFAULT_CODE;
                try {
                    // The array needs at least two objects. With only one, the head is already
                    // updated when the second lookup throws, the tail keeps its old value, and
                    // openMobilePlans is not called.
                    JSONArray planWithIndex = (new JSONObject(response)).getJSONArray("jresponse");
                    String head = planWithIndex.getJSONObject(0).toString();
                    mobileRechargeActivity.planListJson = head;
                    String tail = planWithIndex.getJSONObject(1).toString();
                    mobileRechargeActivity.planListJsonTail = tail;
                    mobileRechargeActivity.openMobilePlans(message);
                } catch (Exception ex) {
                    Toast.makeText(mobileRechargeActivity.activity, "Error: " + ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                mobileRechargeActivity.setLoading(false);
                return;
        }
    }
}
