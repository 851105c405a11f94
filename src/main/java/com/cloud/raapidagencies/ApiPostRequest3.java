/*
 * Builds the form fields of a Volley POST request, using an integer mode to choose how the fields
 * are keyed. The first constructor fixes the mode at 3 and stores a MoneyTransferActivity in
 * extra. The second takes both the mode and a String extra from the caller. When Volley asks for
 * the body, getParams reads the ten stored strings and maps them onto one of three key layouts, so
 * the same field, such as amount, can go out under different keys.
 */
package com.cloud.raapidagencies;

import java.util.HashMap;

public final class ApiPostRequest3 extends com.android.volley.toolbox.StringRequest {
    /**
     * Holds either a MoneyTransferActivity or a String, depending on the constructor used.
     * getParams casts it to String in modes 0 to 2 and to MoneyTransferActivity in every other
     * mode, so its type must match the mode.
     */
    public final Object extra;
    public final String username;
    public final String password;
    public final String androidId;
    public final String userId;
    public final String amount;
    public final String discountPercent;
    public final String dmrFlag;
    public final String received;
    public final String paymentType;

    /**
     * Selects the key layout in getParams: modes 0 and 1 share one layout, mode 2 has its own, and
     * any other value uses the sender layout.
     */
    public final int mode;


    /**
     * Always sets mode 3, so getParams takes the default branch and reads senderApisId from the
     * activity passed here.
     */
    public ApiPostRequest3(MoneyTransferActivity moneyTransferActivity, String url, ApiResponseHandler apiResponseHandler, MoneyTransferCallback moneyTransferCallback, String username, String password, String androidId, String userId, String amount, String discountPercent, String dmrFlag, String received, String paymentType) {
        // Method 1 is POST in Volley's Request.Method constants; the handler and the callback are
        // passed as the success and error listeners.
        super(1, url, apiResponseHandler, moneyTransferCallback);
        this.mode = 3;
        this.extra = moneyTransferActivity;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.userId = userId;
        this.amount = amount;
        this.discountPercent = discountPercent;
        this.dmrFlag = dmrFlag;
        this.received = received;
        this.paymentType = paymentType;
    }

    /**
     * Only modes 0, 1 and 2 suit this constructor, because every other mode casts the String extra
     * to MoneyTransferActivity and would throw ClassCastException.
     */
    public ApiPostRequest3(String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String username, String password, String androidId, String userId, String amount, String discountPercent, String dmrFlag, String received, String paymentType, String extra, int mode) {
        super(1, url, listener, errorListener);
        this.mode = mode;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.userId = userId;
        this.amount = amount;
        this.discountPercent = discountPercent;
        this.dmrFlag = dmrFlag;
        this.received = received;
        this.paymentType = paymentType;
        this.extra = extra;
    }

    // The same fields carry different request keys depending on the mode.
    @Override
    public final HashMap getParams() {
        switch (mode) {
            case 0:
                {
                    HashMap params = new HashMap<>();
                    params.put("username", username);
                    params.put("password", password);
                    params.put("androidid", androidId);
                    params.put("userid", userId);
                    params.put("amount", amount);
                    params.put("dp", discountPercent);
                    params.put("dmr", dmrFlag);
                    params.put("received", received);
                    params.put("paymenttype", paymentType);
                    params.put("remarks", (String) extra);
                    // The date range and the last record id go out as empty strings, and the
                    // report type is fixed, whatever the fields hold.
                    params.put("fromdate", "");
                    params.put("todate", "");
                    params.put("reporttype", "SHORT");
                    params.put("lastrecordid", "");
                    return params;
                }
            case 1:
                {
                    HashMap params = new HashMap<>();
                    params.put("username", username);
                    params.put("password", password);
                    params.put("androidid", androidId);
                    params.put("userid", userId);
                    params.put("amount", amount);
                    params.put("dp", discountPercent);
                    params.put("dmr", dmrFlag);
                    params.put("received", received);
                    params.put("paymenttype", paymentType);
                    params.put("remarks", (String) extra);
                    params.put("fromdate", "");
                    params.put("todate", "");
                    params.put("reporttype", "SHORT");
                    params.put("lastrecordid", "");
                    return params;
                }
            // Remaps the same fields: for example, a request built with amount "500" and
            // discountPercent "2" sends dmr=500 and amount=2, and extra goes out as
            // referencenumber.
            case 2:
                {
                    HashMap params = new HashMap<>();
                    params.put("username", username);
                    params.put("password", password);
                    params.put("androidid", androidId);
                    params.put("userid", userId);
                    params.put("dmr", amount);
                    params.put("amount", discountPercent);
                    params.put("fbankdetails", dmrFlag);
                    params.put("modesofpayment", received);
                    params.put("tbankdetails", paymentType);
                    params.put("referencenumber", (String) extra);
                    params.put("fromdate", "");
                    params.put("todate", "");
                    params.put("status", "");
                    params.put("reporttype", "SHORT");
                    params.put("lastrecordid", "");
                    return params;
                }
            // Sender layout: the caller's fields become the mobile number, names, pin code and OTP
            // values. senderapisid is read from the activity when the body is built, not when the
            // request was constructed.
            default:
                {
                    HashMap params = new HashMap<>();
                    params.put("username", username);
                    params.put("password", password);
                    params.put("androidid", androidId);
                    params.put("senderapisid", ((MoneyTransferActivity) extra).senderApisId);
                    params.put("sendermobilenumber", userId);
                    params.put("senderfirstname", amount);
                    params.put("senderlastname", discountPercent);
                    params.put("senderpincode", dmrFlag);
                    params.put("senderotp", received);
                    params.put("senderotpref", paymentType);
                    params.put("apitype", "INSTANTPAY");
                    return params;
                }
        }
    }
}
