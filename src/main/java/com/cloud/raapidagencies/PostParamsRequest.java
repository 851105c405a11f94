/*
 * A Volley POST string request whose form body comes from getParams, built from nine stored
 * strings. The mode picks one of two key layouts, so the same constructor slots carry different
 * meanings in each mode.
 */
package com.cloud.raapidagencies;

import java.util.HashMap;

public final class PostParamsRequest extends com.android.volley.toolbox.StringRequest {
    public final int mode;
    public final String username;
    public final String password;
    public final String androidId;
    public final String secondaryId;
    public final String dmr;
    public final String amount;
    public final String fromBankDetails;
    public final String paymentMode;
    public final String toBankDetails;

    public PostParamsRequest(String url, com.android.volley.Response.Listener<String> responseListener, com.android.volley.Response.ErrorListener errorListener, String username, String password, String androidId, String secondaryId, String dmr, String amount, String fromBankDetails, String paymentMode, String toBankDetails, int mode) {
        // The 1 passed to super is Volley's Request.Method.POST.
        super(1, url, responseListener, errorListener);
        this.mode = mode;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.secondaryId = secondaryId;
        this.dmr = dmr;
        this.amount = amount;
        this.fromBankDetails = fromBankDetails;
        this.paymentMode = paymentMode;
        this.toBankDetails = toBankDetails;
    }

    @Override
    public final HashMap getParams() {
        int mode = this.mode;
        String amount = this.amount;
        String secondaryId = this.secondaryId;
        String dmr = this.dmr;
        String paymentMode = this.paymentMode;
        String toBankDetails = this.toBankDetails;
        String fromBankDetails = this.fromBankDetails;
        switch (mode) {
            // Mode 0 sends the payment fields plus fixed blank filters and reporttype SHORT, so
            // the stored values fill the order, amount and bank keys.
            case 0:
                HashMap hashMap = new HashMap();
                hashMap.put("username", this.username);
                hashMap.put("password", this.password);
                hashMap.put("androidid", this.androidId);
                hashMap.put("orderid", secondaryId);
                hashMap.put("dmr", dmr);
                hashMap.put("amount", amount);
                hashMap.put("fbankdetails", fromBankDetails);
                hashMap.put("modesofpayment", paymentMode);
                hashMap.put("tbankdetails", toBankDetails);
                hashMap.put("referencenumber", "");
                hashMap.put("fromdate", "");
                hashMap.put("todate", "");
                hashMap.put("status", "");
                hashMap.put("reporttype", "SHORT");
                hashMap.put("lastrecordid", "");
                return hashMap;
            default:
                // Any other mode reuses the same slots for user fields: secondaryId goes to
                // tusername, dmr to tname, amount to temailid, fromBankDetails to tpassword,
                // paymentMode to tpin and toBankDetails to tusertype.
                HashMap hashMap2 = new HashMap();
                hashMap2.put("username", this.username);
                hashMap2.put("password", this.password);
                hashMap2.put("androidid", this.androidId);
                hashMap2.put("tusername", secondaryId);
                hashMap2.put("tname", dmr);
                hashMap2.put("temailid", amount);
                hashMap2.put("tpassword", fromBankDetails);
                hashMap2.put("tpin", paymentMode);
                hashMap2.put("tusertype", toBankDetails);
                return hashMap2;
        }
    }

}
