/*
 * Builds a Volley POST request whose form fields depend on kind and are assembled when getParams
 * is called. Kind 0, kind 1 and any kind other than 2 send credentials, a date range and a user
 * id. They also send a lastrecordid read from the report activity held in source at that moment.
 * Kind 2 sends a beneficiary OTP check with apitype INSTANTPAY. The first constructor keeps an
 * activity in source, while the second always sets kind 2 and keeps a string there, so kind and
 * source must match.
 */
package com.cloud.raapidagencies;

import java.util.HashMap;

public final class ReportPostRequest extends com.android.volley.toolbox.StringRequest {

    public final int kind;
    public final String username;
    public final String password;
    public final String androidId;
    public final String fromDate;
    public final String toDate;
    public final String userId;
    public final Object source;

    public ReportPostRequest(androidx.appcompat.app.AppCompatActivity source, String url, Object listener, com.android.volley.Response.ErrorListener errorListener,
                             String username, String password, String androidId, String fromDate, String toDate, String userId, int kind) {
        // 1 = POST
        super(1, url, (com.android.volley.Response.Listener<String>) listener, errorListener);
        this.kind = kind;
        this.source = source;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.userId = userId;
    }

    /**
     * Reuses the date and user-id fields for other values. fromDate goes out as
     * sendermobilenumber, toDate as beneficiaryapibid, userId as beneficiaryotp, and the
     * beneficiaryId argument, kept in source, as beneficiaryotpref.
     */
    public ReportPostRequest(String url, BeneficiaryResponseHandler responseHandler,
                             MoneyTransferCallback errorCallback, String username, String password,
                             String androidId, String fromDate, String toDate, String userId, String beneficiaryId) {
        // 1 = POST
        super(1, url, responseHandler, errorCallback);
        this.kind = 2;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.userId = userId;
        this.source = beneficiaryId;
    }

    @Override
    public final HashMap getParams() {
        switch (kind) {
            case 0: {
                HashMap params = new HashMap();
                params.put("username", username);
                params.put("password", password);
                params.put("androidid", androidId);
                params.put("fromdate", fromDate);
                params.put("todate", toDate);
                params.put("userid", userId);
                // source must be a CompliantReportActivity or this cast throws ClassCastException.
                // searchQuery is read here, so the body carries its value at the time Volley
                // builds it, not at construction.
                CompliantReportActivity activity = (CompliantReportActivity) source;
                params.put("lastrecordid", activity.searchQuery);
                return params;
            }
            case 1: {
                HashMap params = new HashMap();
                params.put("username", username);
                params.put("password", password);
                params.put("androidid", androidId);
                params.put("fromdate", fromDate);
                params.put("todate", toDate);
                params.put("userid", userId);
                DayReportActivity activity = (DayReportActivity) source;
                params.put("lastrecordid", activity.searchText);
                return params;
            }
            case 2: {
                HashMap params = new HashMap();
                params.put("username", username);
                params.put("password", password);
                params.put("androidid", androidId);
                params.put("sendermobilenumber", fromDate);
                params.put("beneficiaryapibid", toDate);
                params.put("beneficiaryotp", userId);
                // Works only with the second constructor, where source is a String; kind 2 given
                // to the first constructor would fail this cast.
                params.put("beneficiaryotpref", (String) source);
                params.put("apitype", "INSTANTPAY");
                return params;
            }
            default: {
                HashMap params = new HashMap();
                params.put("username", username);
                params.put("password", password);
                params.put("androidid", androidId);
                params.put("fromdate", fromDate);
                params.put("todate", toDate);
                params.put("userid", userId);
                // Only this branch adds reporttype FULL. It expects a SalesOrderReportActivity as
                // source, and any kind other than 0, 1 or 2 lands here.
                params.put("reporttype", "FULL");
                SalesOrderReportActivity activity = (SalesOrderReportActivity) source;
                params.put("lastrecordid", activity.searchText);
                return params;
            }
        }
    }
}
