/*
 * Builds a POST request whose form body depends on an integer mode. The constructor stores the
 * credentials, device id and mode, and Volley later calls getParams to turn them into the
 * key/value pairs it encodes as the request body. Every mode sends username, password and
 * androidid. Most modes also add a formname naming a screen. Modes 2 and 7 add a long list of
 * mostly empty fields. Mode 12 and any unlisted value send only the three credential keys. The
 * response string or the Volley error goes to the listeners passed to the constructor.
 */
package com.cloud.raapidagencies;

import java.util.HashMap;

/**
 * A Volley string request that gets its POST body from getParams rather than from a raw body.
 */
public final class ApiRequest extends com.android.volley.toolbox.StringRequest {

    /**
     * Sent as the username value in every mode. Because the fields are final and read only inside
     * getParams, the body always reflects what was passed at construction.
     */
    public final String username;
    public final String password;
    public final String androidId;
    /**
     * Selects the parameter set in getParams. Values 0 to 13 each have a case, and any other
     * value, negative or above 13, falls to the credentials-only default.
     */
    public final int formType;

    /**
     * The mode comes last. The two listeners receive either the raw response text or the error for
     * this one request.
     */
    public ApiRequest(String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String username, String password, String androidId, int mode) {
        // 1 = POST
        super(1, url, listener, errorListener);
        this.formType = mode;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
    }

    /**
     * Builds a new map on every call from the stored fields, so repeated calls produce equal
     * bodies.
     */
    @Override
    public final HashMap getParams() {

        // Keys are lower-case form field names, and every value except the three credentials is a
        // literal. For example, mode 5 yields username, password, androidid and
        // formname=ELECTRICITY.
        switch (formType) {
            case 0:
                HashMap params0 = new HashMap<>();
                params0.put("username", this.username);
                params0.put("password", this.password);
                params0.put("androidid", this.androidId);
                params0.put("formname", "ADDBALANCE");
                return params0;
            case 1:
                HashMap params1 = new HashMap<>();
                params1.put("username", this.username);
                params1.put("password", this.password);
                params1.put("androidid", this.androidId);
                params1.put("formname", "BROADBAND");
                return params1;
            // Mode 2 sends a long fixed key set in which operatortype DTH and reporttype SHORT are
            // the only filled values. Every other field is present as an empty string rather than
            // left out.
            case 2:
                HashMap params2 = new HashMap<>();
                params2.put("username", this.username);
                params2.put("password", this.password);
                params2.put("androidid", this.androidId);
                params2.put("mobilenumber", "");
                params2.put("landlinenumber", "");
                params2.put("customermobilenumber", "");
                params2.put("amount", "");
                params2.put("pinnumber", "");
                params2.put("operatorname", "");
                params2.put("circlename", "");
                params2.put("operatortype", "DTH");
                params2.put("rechargetype", "");
                params2.put("requesttype", "");
                params2.put("customername", "");
                params2.put("billnumber", "");
                params2.put("billdate", "");
                params2.put("billperiod", "");
                params2.put("duedate", "");
                params2.put("dueamount", "");
                params2.put("referenceid", "");
                params2.put("billid", "");
                params2.put("beneficiaryid", "");
                params2.put("ifsc", "");
                params2.put("mode", "");
                params2.put("fromdate", "");
                params2.put("todate", "");
                params2.put("status", "");
                params2.put("userid", "");
                params2.put("reporttype", "SHORT");
                params2.put("lastrecordid", "");
                params2.put("rechargeid", "");
                params2.put("compliantmessage", "");
                return params2;
            // Modes 3 and 4 build identical maps, both with formname DTH.
            case 3:
                HashMap params3 = new HashMap<>();
                params3.put("username", this.username);
                params3.put("password", this.password);
                params3.put("androidid", this.androidId);
                params3.put("formname", "DTH");
                return params3;
            case 4:
                HashMap params4 = new HashMap<>();
                params4.put("username", this.username);
                params4.put("password", this.password);
                params4.put("androidid", this.androidId);
                params4.put("formname", "DTH");
                return params4;
            case 5:
                HashMap params5 = new HashMap<>();
                params5.put("username", this.username);
                params5.put("password", this.password);
                params5.put("androidid", this.androidId);
                params5.put("formname", "ELECTRICITY");
                return params5;
            case 6:
                HashMap params6 = new HashMap<>();
                params6.put("username", this.username);
                params6.put("password", this.password);
                params6.put("androidid", this.androidId);
                params6.put("formname", "MOBILE");
                return params6;
            // Mode 7 has the same keys and empty values as mode 2, but operatortype is MOBILE.
            case 7:
                HashMap params7 = new HashMap<>();
                params7.put("username", this.username);
                params7.put("password", this.password);
                params7.put("androidid", this.androidId);
                params7.put("mobilenumber", "");
                params7.put("landlinenumber", "");
                params7.put("customermobilenumber", "");
                params7.put("amount", "");
                params7.put("pinnumber", "");
                params7.put("operatorname", "");
                params7.put("circlename", "");
                params7.put("operatortype", "MOBILE");
                params7.put("rechargetype", "");
                params7.put("requesttype", "");
                params7.put("customername", "");
                params7.put("billnumber", "");
                params7.put("billdate", "");
                params7.put("billperiod", "");
                params7.put("duedate", "");
                params7.put("dueamount", "");
                params7.put("referenceid", "");
                params7.put("billid", "");
                params7.put("beneficiaryid", "");
                params7.put("ifsc", "");
                params7.put("mode", "");
                params7.put("fromdate", "");
                params7.put("todate", "");
                params7.put("status", "");
                params7.put("userid", "");
                params7.put("reporttype", "SHORT");
                params7.put("lastrecordid", "");
                params7.put("rechargeid", "");
                params7.put("compliantmessage", "");
                return params7;
            case 8:
                HashMap params8 = new HashMap<>();
                params8.put("username", this.username);
                params8.put("password", this.password);
                params8.put("androidid", this.androidId);
                params8.put("formname", "MONEYTRANSFER");
                return params8;
            case 9:
                HashMap params9 = new HashMap<>();
                params9.put("username", this.username);
                params9.put("password", this.password);
                params9.put("androidid", this.androidId);
                params9.put("formname", "PAYMENT");
                return params9;
            case 10:
                HashMap params10 = new HashMap<>();
                params10.put("username", this.username);
                params10.put("password", this.password);
                params10.put("androidid", this.androidId);
                params10.put("formname", "PAYMENTREQUEST");
                return params10;
            case 11:
                HashMap params11 = new HashMap<>();
                params11.put("username", this.username);
                params11.put("password", this.password);
                params11.put("androidid", this.androidId);
                params11.put("formname", "POSTPAID");
                return params11;
            // Mode 12 adds no formname, so its output matches the default branch.
            case 12:
                HashMap params12 = new HashMap<>();
                params12.put("username", this.username);
                params12.put("password", this.password);
                params12.put("androidid", this.androidId);
                return params12;
            case 13:
                HashMap params13 = new HashMap<>();
                params13.put("username", this.username);
                params13.put("password", this.password);
                params13.put("androidid", this.androidId);
                params13.put("formname", "SalesOrder");
                return params13;
            // Any mode outside 0 to 13 lands here and sends only the credentials.
            default:
                HashMap params = new HashMap<>();
                params.put("username", this.username);
                params.put("password", this.password);
                params.put("androidid", this.androidId);
                return params;
        }
    }
}
