/*
 * Carries every field of a broadband recharge call and turns them into a Volley POST form in
 * getParams. The constructor only stores its arguments. getParams puts them under lowercase keys
 * and fills the rest of the field set with fixed values, sending the caller's requestType
 * unchanged.
 */
package com.cloud.raapidagencies;

import java.util.HashMap;

public final class BroadbandRechargeRequest extends com.android.volley.toolbox.StringRequest {

    public final String username;
    public final String password;
    public final String androidId;
    public final String operatorName;
    /**
     * Sent as requesttype; this class does not check its value.
     */
    public final String requestType;
    public final String mobileNumber;
    public final String landlineNumber;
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
    /**
     * Sent under the key compliantmessage.
     */
    public final String complaintMessage;

    public BroadbandRechargeRequest(String endpoint, RechargeResponseHandler successListener,
                             BroadbandRechargeListener errorListener,
                             String username, String password, String androidId, String operatorName,
                             String requestType, String mobileNumber, String landlineNumber,
                             String customerMobileNumber, String amount, String pinNumber,
                             String customerName, String billNumber, String billDate,
                             String billPeriod, String dueDate, String dueAmount, String referenceId,
                             String billId, String rechargeId, String complaintMessage) {
        super(1, endpoint, successListener, errorListener);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.operatorName = operatorName;
        this.requestType = requestType;
        this.mobileNumber = mobileNumber;
        this.landlineNumber = landlineNumber;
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
    public HashMap getParams() {
        // A new map is built on each call, holding 32 keys.
        HashMap rechargeRegisteredParams = new HashMap();
        rechargeRegisteredParams.put("username", username);
        rechargeRegisteredParams.put("password", password);
        rechargeRegisteredParams.put("androidid", androidId);
        rechargeRegisteredParams.put("operatorname", operatorName);
        // Fixed values: circlename is empty, operatortype is BROADBAND and rechargetype is
        // RECHARGE, whatever requestType is.
        rechargeRegisteredParams.put("circlename", "");
        rechargeRegisteredParams.put("operatortype", "BROADBAND");
        rechargeRegisteredParams.put("rechargetype", "RECHARGE");
        rechargeRegisteredParams.put("requesttype", requestType);
        rechargeRegisteredParams.put("mobilenumber", mobileNumber);
        rechargeRegisteredParams.put("landlinenumber", landlineNumber);
        rechargeRegisteredParams.put("customermobilenumber", customerMobileNumber);
        rechargeRegisteredParams.put("amount", amount);
        rechargeRegisteredParams.put("pinnumber", pinNumber);
        rechargeRegisteredParams.put("customername", customerName);
        rechargeRegisteredParams.put("billnumber", billNumber);
        rechargeRegisteredParams.put("billdate", billDate);
        rechargeRegisteredParams.put("billperiod", billPeriod);
        rechargeRegisteredParams.put("duedate", dueDate);
        rechargeRegisteredParams.put("dueamount", dueAmount);
        rechargeRegisteredParams.put("referenceid", referenceId);
        rechargeRegisteredParams.put("billid", billId);
        // Keys this call does not use are still sent, as empty strings.
        rechargeRegisteredParams.put("beneficiaryid", "");
        rechargeRegisteredParams.put("ifsc", "");
        rechargeRegisteredParams.put("mode", "");
        rechargeRegisteredParams.put("fromdate", "");
        rechargeRegisteredParams.put("todate", "");
        rechargeRegisteredParams.put("status", "");
        rechargeRegisteredParams.put("userid", "");
        // reporttype is always SHORT for this request.
        rechargeRegisteredParams.put("reporttype", "SHORT");
        rechargeRegisteredParams.put("lastrecordid", "");
        rechargeRegisteredParams.put("rechargeid", rechargeId);
        // The key is spelled compliantmessage; renaming it changes what the server receives.
        rechargeRegisteredParams.put("compliantmessage", complaintMessage);


        // Volley encodes each value of this map and cannot encode null. Every constructor argument
        // should therefore be non-null; pass an empty string for a field that does not apply.
        return rechargeRegisteredParams;
    }
}
