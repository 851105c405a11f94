/*
 * Builds a Volley POST request whose form parameters are produced in getParams according to a mode
 * chosen at construction. The first constructor takes an explicit mode and keeps a string in
 * extra. The second constructor fixes mode 2 and keeps the NotificationReportActivity in extra.
 * Modes 0 and 1 send the mobile number, the operator name and that string as circlename; every
 * other mode sends the notification report fields.
 */
package com.cloud.raapidagencies;

import java.util.HashMap;

public final class ReportRequest2 extends com.android.volley.toolbox.StringRequest {
    public final int mode;
    public final String username;
    public final String password;
    public final String androidId;
    public final String mobileNumber;
    public final String operatorName;
    /**
     * Holds either the string sent as circlename or the NotificationReportActivity, depending on
     * the constructor; getParams casts it according to mode, so the constructor and the mode must
     * match.
     */
    public final Object extra;

    /**
     * mode must be 0 or 1 here; any other value reaches the default branch, which casts the stored
     * string to NotificationReportActivity and throws ClassCastException.
     */
    public ReportRequest2(String SURL,com.android.volley.Response.Listener<String> responseListener, com.android.volley.Response.ErrorListener errorListener,String username, String password,String androidId,String mobileNumber,String operatorName,String dmr,int mode) {
        // Method 1 is Volley's Request.Method.POST, so the map from getParams is encoded into the
        // request body.
        super(1, SURL, responseListener, errorListener);
        this.mode=mode;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.mobileNumber = mobileNumber;
        this.operatorName = operatorName;
        extra = dmr;
    }

    public ReportRequest2(NotificationReportActivity activity, String SURL, NotificationReportListener responseListener, NotificationReportListener errorListener,String username, String password, String androidId, String mobileNumber, String operatorName) {
        super(1, SURL, responseListener, errorListener);
        mode=2;
        extra = activity;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.mobileNumber = mobileNumber;
        this.operatorName = operatorName;
    }

    @Override
    public final HashMap getParams() {
        HashMap<String, String> parameters;
        switch (mode) {
            default:
                // Notification report: mobileNumber/operatorName carry the from/to dates here
                parameters = new HashMap<>();
                parameters.put("username", this.username);
                parameters.put("password", this.password);
                parameters.put("androidid", this.androidId);
                parameters.put("fromdate", this.mobileNumber);
                parameters.put("todate", this.operatorName);
                parameters.put("userid", "");
                // searchQuery is read when Volley builds the body at dispatch, not at
                // construction, so the activity's value at send time is what goes out as
                // lastrecordid.
                parameters.put("lastrecordid", ((NotificationReportActivity) extra).searchQuery);

                break;
            case 0:
                parameters = new HashMap<>();
                parameters.put("username", this.username);
                parameters.put("password", this.password);
                parameters.put("androidid", this.androidId);
                parameters.put("mobilenumber", this.mobileNumber);
                parameters.put("operatorname", this.operatorName);
                // The dmr argument given to the first constructor is what goes out under the key
                // circlename, in both mode 0 and mode 1.
                parameters.put("circlename", (String) extra);
                break;
            case 1:
                parameters = new HashMap<>();
                parameters.put("username", this.username);
                parameters.put("password", this.password);
                parameters.put("androidid", this.androidId);
                parameters.put("mobilenumber", this.mobileNumber);
                parameters.put("operatorname", this.operatorName);
                parameters.put("circlename", (String) extra);
                break;
        }
        return parameters;
    }
}
