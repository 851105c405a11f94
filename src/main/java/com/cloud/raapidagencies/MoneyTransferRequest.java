/*
 * Builds a Volley form POST for a money transfer. The constructor stores the sixteen caller
 * strings plus the beneficiary id, and Volley passes response and error to the two handlers given
 * to super. getParams then maps those values to form keys and fills every other key with a fixed
 * word or an empty string.
 */
package com.cloud.raapidagencies;

import java.util.HashMap;

/**
 * POST request for a money transfer. Every value is fixed at construction, including the
 * beneficiary id, which is read from the activity when the request is built.
 */
public final class MoneyTransferRequest extends com.android.volley.toolbox.StringRequest {

    public final String username;
    public final String password;
    public final String androidId;
    public final String mobileNumber;
    public final String customerMobileNumber;
    public final String amount;
    public final String pinNumber;
    public final String rechargeType;
    public final String requestType;
    public final String customerName;
    public final String bankName;
    public final String bankId;
    public final String ifsc;
    public final String transferMode;
    public final String rechargeId;
    public final String complaintMessage;
    private final String beneficiaryId;
    /**
     * Kept for the request's whole life; only selectedBeneficiaryCode is read from it, at
     * construction.
     */
    public final MoneyTransferActivity activity;

    /**
     * All sixteen values after the handlers are Strings, so two arguments passed in the wrong
     * order compile and are sent under each other's keys.
     */
    public MoneyTransferRequest(MoneyTransferActivity activity, String url,
                                MoneyTransferResponseHandler callback, RechargeCallbackHandler error,

                                String username,
                                String password,
                                String androidid,

                                String mobilenumber,
                                String customerMobileNumber,
                                String amount,
                                String pinnumber,

                                String rechargetype,
                                String requesttype,
                                String customerName,
                                String bankName,

                                String bankId,
                                String ifsc,
                                String transferMode,
                                String rechargeId,

                                String complaintMessage) {

        // 1 is the POST request method
        super(1, url, callback, error);

        this.activity = activity;
        this.beneficiaryId = activity.selectedBeneficiaryCode;

        this.username = username;
        this.password = password;
        this.androidId = androidid;

        this.mobileNumber = mobilenumber;
        this.customerMobileNumber = customerMobileNumber;
        this.amount = amount;
        this.pinNumber = pinnumber;

        this.rechargeType = rechargetype;
        this.requestType = requesttype;
        this.customerName = customerName;
        this.bankName = bankName;

        this.bankId = bankId;
        this.ifsc = ifsc;
        this.transferMode = transferMode;
        this.rechargeId = rechargeId;

        this.complaintMessage = complaintMessage;
    }

    @Override
    public final HashMap getParams() {

        // A new map on each call, so every call returns the same key set and values, because all
        // the fields are final.
        final HashMap params = new HashMap<>();

        params.put("username", username);
        params.put("password", password);
        params.put("androidid", androidId);

        params.put("mobilenumber", mobileNumber);
        // Keys unused by a transfer are still sent, with empty values, so the body always carries
        // the same key set.
        params.put("landlinenumber", "");
        params.put("customermobilenumber", customerMobileNumber);
        params.put("amount", amount);
        params.put("pinnumber", pinNumber);

        // operatorname and operatortype are both fixed to "MONEYTRANSFER", whatever rechargeType
        // and requestType hold.
        params.put("operatorname", "MONEYTRANSFER");
        params.put("circlename", "");
        params.put("operatortype", "MONEYTRANSFER");
        params.put("rechargetype", rechargeType);
        params.put("requesttype", requestType);
        params.put("customername", customerName);
        params.put("billnumber", "");
        params.put("billdate", "");
        params.put("billperiod", "");
        params.put("duedate", "");
        params.put("dueamount", "");
        params.put("referenceid", "");
        params.put("billid", "");

        // Read from the activity at construction, so it matches the other beneficiary fields.
        params.put("beneficiaryid", beneficiaryId);
        // beneficiaryname repeats customerName, so customername and beneficiaryname always carry
        // the same value.
        params.put("beneficiaryname", customerName);
        params.put("bankname", bankName);
        params.put("bankid", bankId);
        params.put("ifsc", ifsc);
        params.put("mode", transferMode);

        params.put("fromdate", "");
        params.put("todate", "");
        params.put("status", "");
        params.put("userid", "");
        // reporttype is fixed to "SHORT" on every request.
        params.put("reporttype", "SHORT");
        params.put("lastrecordid", "");

        params.put("rechargeid", rechargeId);
        // Keys are sent exactly as written, so renaming any key string changes the request body.
        params.put("compliantmessage", complaintMessage);

        return params;
    }
}
