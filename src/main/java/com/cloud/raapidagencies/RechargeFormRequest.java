/*
 * Volley POST request whose form parameters are built from the values passed to the constructor.
 * Mode 0 builds a recharge or complaint form with operatortype fixed to DTH, sending keys it does
 * not fill as empty strings. Every other mode reuses the same constructor fields for a product
 * order form under different keys. Callers must therefore put each value in the constructor slot
 * that getParams maps to the key they need.
 */
package com.cloud.raapidagencies;

import java.util.HashMap;

public final class RechargeFormRequest extends com.android.volley.toolbox.StringRequest {
    public final int mode;
    public final String userName;
    public final String passWord;
    public final String androidId;
    public final String number;
    public final String amount;
    public final String remarks;
    public final String pinNumber;
    public final String operatorName;
    public final String rechargeType;
    public final String requestType;
    public final String rechargeId;
    public final String complaintMessage;

    public RechargeFormRequest(String str, com.android.volley.Response.Listener<String> responseListener, com.android.volley.Response.ErrorListener errorListener, String userName, String passWord, String androidId, String number, String amount, String remarks, String pinNumber, String operatorName, String rechargeType, String requestType, String rechargeId, String complaintMessage, int mode) {
        // Method code 1 is Volley's Request.Method.POST, so the map from getParams is sent as the
        // form body.
        super(1, str, responseListener, errorListener);
        this.mode = mode;
        this.userName = userName;
        this.passWord = passWord;
        this.androidId = androidId;
        this.number = number;
        this.amount = amount;
        this.remarks = remarks;
        this.pinNumber = pinNumber;
        this.operatorName = operatorName;
        this.rechargeType = rechargeType;
        this.requestType = requestType;
        this.rechargeId = rechargeId;
        this.complaintMessage = complaintMessage;
    }

    @Override
    public final HashMap getParams() {
        switch (mode) {
            case 0 -> {
                HashMap paramMap = new HashMap();

                paramMap.put("username", userName);
                paramMap.put("password", passWord);
                paramMap.put("androidid", androidId);
                paramMap.put("mobilenumber", number);
                // Keys this form does not use are still sent, with empty values.
                paramMap.put("landlinenumber", "");
                paramMap.put("customermobilenumber", "");
                paramMap.put("amount", amount);
                paramMap.put("rechargeremarks", remarks);
                paramMap.put("pinnumber", pinNumber);
                paramMap.put("operatorname", operatorName);
                paramMap.put("circlename", "");
                paramMap.put("operatortype", "DTH");
                paramMap.put("rechargetype", rechargeType);
                paramMap.put("requesttype", requestType);
                paramMap.put("customername", "");
                paramMap.put("billnumber", "");
                paramMap.put("billdate", "");
                paramMap.put("billperiod", "");
                paramMap.put("duedate", "");
                paramMap.put("dueamount", "");
                paramMap.put("referenceid", "");
                paramMap.put("billid", "");
                paramMap.put("beneficiaryid", "");
                paramMap.put("ifsc", "");
                paramMap.put("mode", "");
                paramMap.put("fromdate", "");
                paramMap.put("todate", "");
                paramMap.put("status", "");
                paramMap.put("userid", "");
                // reporttype SHORT and an empty lastrecordid are sent in both modes.
                paramMap.put("reporttype", "SHORT");
                paramMap.put("lastrecordid", "");
                paramMap.put("rechargeid", rechargeId);
                paramMap.put("compliantmessage", complaintMessage);

                return paramMap;
            }
            default -> {
                HashMap paramMap = new HashMap();

                paramMap.put("username", userName);
                paramMap.put("password", passWord);
                paramMap.put("androidid", androidId);
                // Field names do not match keys here. number goes out as productname, amount as
                // productcategory, remarks as qty, pinNumber as amount and operatorName as
                // totalamount. rechargeType goes out as mobilenumber, requestType as customername,
                // rechargeId as address and complaintMessage as pincode. A caller that passes "2"
                // in the remarks slot sends qty=2.
                paramMap.put("productname", number);
                paramMap.put("productcategory", amount);
                paramMap.put("qty", remarks);
                paramMap.put("amount", pinNumber);
                paramMap.put("totalamount", operatorName);
                paramMap.put("mobilenumber", rechargeType);
                paramMap.put("customername", requestType);
                paramMap.put("address", rechargeId);
                paramMap.put("pincode", complaintMessage);
                paramMap.put("reporttype", "SHORT");
                paramMap.put("lastrecordid", "");

                return paramMap;
            }
        }
    }
}
