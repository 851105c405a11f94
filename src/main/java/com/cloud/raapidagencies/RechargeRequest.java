/*
 * Volley POST request carrying recharge, profile or report form fields; the mode decides which key
 * each String field is sent under. The first constructor takes the mode from the caller and keeps
 * its last String in payload, while the second always sets mode 2 and keeps the
 * RechargeReportActivity in payload. getParams builds a new map on each call: mode 0 sends a
 * mobile recharge form padded with fixed empty keys, mode 1 maps the same fields onto profile
 * keys, and any other mode sends a full report query.
 */
package com.cloud.raapidagencies;

import java.util.HashMap;

public final class RechargeRequest extends com.android.volley.toolbox.StringRequest {

    public final String username, password, androidId, mobileNumber, amount, remarks, pinNumber, operatorName, circleName, rechargeType, requestType, rechargeId;
    /**
     * getParams casts payload to String in modes 0 and 1 and to RechargeReportActivity otherwise,
     * so the first constructor expects mode 0 or 1 and the second relies on its fixed mode 2.
     */
    public final Object payload;
    public final int mode;

    public RechargeRequest(String url,
                           com.android.volley.Response.Listener<String> responseListener,
                           com.android.volley.Response.ErrorListener errorListener,
                           String username,
                           String password,
                           String androidId,
                           String mobileNumber,
                           String amount,
                           String remarks,
                           String pinNumber,
                           String operatorName,
                           String circleName,
                           String rechargeType,
                           String requestType,
                           String rechargeId,
                           String pincode,
                           int caseId) {
        // Method 1 is Volley's POST, so the map from getParams is sent as the form-encoded body.
        super(1, url, responseListener, errorListener);
        mode = caseId;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.mobileNumber = mobileNumber;
        this.amount = amount;
        this.remarks = remarks;
        this.pinNumber = pinNumber;
        this.operatorName = operatorName;
        this.circleName = circleName;
        this.rechargeType = rechargeType;
        this.requestType = requestType;
        this.rechargeId = rechargeId;
        // The pincode argument is kept untyped: mode 0 sends it as compliantmessage, and mode 1
        // sends it as pincode.
        this.payload = pincode;
    }

    public RechargeRequest(RechargeReportActivity activity,
                           String url,
                           RechargeReportCallback2 responseListener,
                           RechargeReportCallback2 errorListener,
                           String username,
                           String password,
                           String androidId,
                           String mobileNumber,
                           String amount,
                           String remarks,
                           String pinNumber,
                           String operatorName,
                           String circleName,
                           String rechargeType,
                           String requestType,
                           String rechargeId) {
        super(1, url, responseListener, errorListener);
        // Fixed mode 2 sends getParams to its default branch, the only one that reads the activity
        // from payload.
        mode = 2;
        // Keeping the activity, not a copied string, means filterQuery is read when Volley asks
        // for the parameters rather than when the request is built.
        this.payload = activity;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.mobileNumber = mobileNumber;
        this.amount = amount;
        this.remarks = remarks;
        this.pinNumber = pinNumber;
        this.operatorName = operatorName;
        this.circleName = circleName;
        this.rechargeType = rechargeType;
        this.requestType = requestType;
        this.rechargeId = rechargeId;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        switch (mode) {
            case 0:
                map.put("username", username);
                map.put("password", password);
                map.put("androidid", androidId);
                map.put("mobilenumber", mobileNumber);
                // Keys the mobile recharge form doesn't fill are still sent, as empty strings.
                map.put("landlinenumber", "");
                map.put("customermobilenumber", "");
                map.put("amount", amount);
                map.put("rechargeremarks", remarks);
                map.put("pinnumber", pinNumber);
                map.put("operatorname", operatorName);
                map.put("circlename", circleName);
                // This form fixes operatortype to MOBILE and reporttype to SHORT.
                map.put("operatortype", "MOBILE");
                map.put("rechargetype", rechargeType);
                map.put("requesttype", requestType);
                map.put("customername", "");
                map.put("billnumber", "");
                map.put("billdate", "");
                map.put("billperiod", "");
                map.put("duedate", "");
                map.put("dueamount", "");
                map.put("referenceid", "");
                map.put("billid", "");
                map.put("beneficiaryid", "");
                map.put("ifsc", "");
                map.put("mode", "");
                map.put("fromdate", "");
                map.put("todate", "");
                map.put("status", "");
                map.put("userid", "");
                map.put("reporttype", "SHORT");
                map.put("lastrecordid", "");
                map.put("rechargeid", rechargeId);
                map.put("compliantmessage", (String) payload);
                break;
            case 1:
                map.put("username", username);
                map.put("password", password);
                map.put("androidid", androidId);
                // Mode 1 reuses the recharge-named fields by position: mobileNumber carries the
                // name, amount the email ID, remarks the business name, pinNumber the Aadhaar
                // number, operatorName the PAN, circleName the GST number, rechargeType the GST
                // type, requestType the address and rechargeId the state.
                map.put("name", mobileNumber);
                map.put("emailid", amount);
                map.put("businessname", remarks);
                map.put("aadhaarnumber", pinNumber);
                map.put("pannumber", operatorName);
                map.put("gstnumber", circleName);
                map.put("gsttype", rechargeType);
                map.put("address", requestType);
                map.put("state", rechargeId);
                map.put("pincode", (String) payload);
                break;
            default:
                // The report query also reuses fields by position: mobileNumber and amount are the
                // from and to dates, remarks the operator, pinNumber the status, operatorName the
                // balance type, circleName the mobile number, rechargeType the user ID,
                // requestType the recharge ID and rechargeId the complaint message.
                map.put("username", username);
                map.put("password", password);
                map.put("androidid", androidId);
                map.put("operatortype", "");
                map.put("fromdate", mobileNumber);
                map.put("todate", amount);
                map.put("operatorname", remarks);
                map.put("status", pinNumber);
                map.put("balancetype", operatorName);
                map.put("mobilenumber", circleName);
                map.put("userid", rechargeType);
                map.put("reporttype", "FULL");
                map.put("rechargeid", requestType);
                map.put("compliantmessage", rechargeId);
                // lastrecordid is the activity's current filterQuery at the moment the parameters
                // are built.
                map.put("lastrecordid", ((RechargeReportActivity) payload).filterQuery);
                break;
        }
        return map;
    }
}
