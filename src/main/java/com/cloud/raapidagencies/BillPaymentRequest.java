/*
 * Builds a Volley POST whose form body carries bill-payment fields. The constructor stores the
 * session credentials, the device id and every bill value. Volley calls getParams when it encodes
 * the body, and getParams turns those values into a key-value map. The type field picks the
 * operator type: 0 sends ELECTRICITY and any other value sends POSTPAID. Apart from that, both
 * branches write the same keys, and several of those keys always carry empty strings or fixed
 * words.
 */
package com.cloud.raapidagencies;

import java.util.HashMap;

public final class BillPaymentRequest extends com.android.volley.toolbox.StringRequest {
    /**
     * Selects the getParams branch, and only 0 is singled out.
     */
    public final int type;
    /**
     * Each string field is written unchanged into the map under a lowercase key.
     */
    public final String username;
    public final String password;
    public final String androidId;
    public final String operatorName;
    public final String requestType;
    public final String mobileNumber;
    public final String customerMobileNumber;
    public final String amount;
    public final String pinNumber;
    public final String customerName;
    public final String billNumber;
    public final String billDate;
    public final String billPeriod;
    public final String dueDate;
    public final String dueAmount;
    public final String referenceId;
    public final String billId;
    public final String rechargeId;
    public final String complaintMessage;

    public BillPaymentRequest(String url,
                              com.android.volley.Response.Listener<String>
                                      responseListener, com.android.volley.Response.ErrorListener errorListener,
                              String username, String password, String androidId,
                              String operatorName,
                              String requestType, String mobileNumber,
                              String customerMobileNumber, String amount,
                              String pinNumber,
                              String customerName, String billNumber, String billDate,
                              String billPeriod,
                              String dueDate, String dueAmount, String referenceId,
                              String billId, String rechargeId, String complaintMessage, int type) {
        // Method 1 is Volley's POST, so the map from getParams becomes the URL-encoded request
        // body.
        super(1, url, responseListener, errorListener);
        this.type = type;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.operatorName = operatorName;
        this.requestType = requestType;
        this.mobileNumber = mobileNumber;
        this.customerMobileNumber = customerMobileNumber;
        this.amount = amount;
        this.pinNumber = pinNumber;
        this.customerName = customerName;
        this.billNumber = billNumber;
        this.billDate = billDate;
        this.billPeriod = billPeriod;
        this.dueDate = dueDate;
        this.dueAmount = dueAmount;
        this.referenceId = referenceId;
        this.billId = billId;
        this.rechargeId = rechargeId;
        this.complaintMessage = complaintMessage;
    }

    @Override
    public final HashMap getParams() {
        switch (type) {
            // Electricity bills, with operatortype fixed to ELECTRICITY.
            case 0:
                HashMap params =
                        new HashMap();
                // Add the parameters to the HashMap
                params.put("username", username);
                params.put("password", password);
                params.put("androidid", androidId);
                params.put("operatorname", operatorName);
                // Keys this request has no value for are still sent as empty strings, so both
                // branches post the same key set.
                params.put("circlename", "");
                params.put("operatortype", "ELECTRICITY");
                params.put("rechargetype", "RECHARGE");
                params.put("requesttype", requestType);
                params.put("mobilenumber", mobileNumber);
                params.put("landlinenumber", "");
                params.put("customermobilenumber", customerMobileNumber);
                params.put("amount", amount);
                params.put("pinnumber", pinNumber);
                params.put("customername", customerName);
                params.put("billnumber", billNumber);
                params.put("billdate", billDate);
                params.put("billperiod", billPeriod);
                params.put("duedate", dueDate);
                params.put("dueamount", dueAmount);
                params.put("referenceid", referenceId);
                params.put("billid", billId);
                params.put("beneficiaryid", "");
                params.put("ifsc", "");
                params.put("mode", "");
                params.put("fromdate", "");
                params.put("todate", "");
                params.put("status", "");
                params.put("userid", "");
                // reporttype is always SHORT and rechargetype is always RECHARGE, whatever the
                // caller passes.
                params.put("reporttype", "SHORT");
                params.put("lastrecordid", "");
                params.put("rechargeid", rechargeId);
                // The key is sent spelled compliantmessage, so renaming it changes what the server
                // receives.
                params.put("compliantmessage", complaintMessage);
                return params;

            // Every type other than 0 is treated as postpaid. For example, type 1 and type 5 build
            // the same map.
            default:
                //postpaid
                HashMap params1 =
                        new HashMap();
                // Add the parameters to the HashMap
                params1.put("username", username);
                params1.put("password", password);
                params1.put("androidid", androidId);
                params1.put("operatorname", operatorName);
                params1.put("circlename", "");
                // This is the only value that differs from the branch above.
                params1.put("operatortype", "POSTPAID");
                params1.put("rechargetype", "RECHARGE");
                params1.put("requesttype", requestType);
                params1.put("mobilenumber", mobileNumber);
                params1.put("landlinenumber", "");
                params1.put("customermobilenumber", customerMobileNumber);
                params1.put("amount", amount);
                params1.put("pinnumber", pinNumber);
                params1.put("customername", customerName);
                params1.put("billnumber", billNumber);
                params1.put("billdate", billDate);
                params1.put("billperiod", billPeriod);
                params1.put("duedate", dueDate);
                params1.put("dueamount", dueAmount);
                params1.put("referenceid", referenceId);
                params1.put("billid", billId);
                params1.put("beneficiaryid", "");
                params1.put("ifsc", "");
                params1.put("mode", "");
                params1.put("fromdate", "");
                params1.put("todate", "");
                params1.put("status", "");
                params1.put("userid", "");
                params1.put("reporttype", "SHORT");
                params1.put("lastrecordid", "");
                params1.put("rechargeid", rechargeId);
                params1.put("compliantmessage", complaintMessage);
                return params1;
        }
    }
}
