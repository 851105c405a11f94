/*
 * Builds a Volley POST request for a report whose form parameters depend on mode: a payment report
 * with paymenttype and reporttype FULL, or a transaction report with transtype. Volley calls
 * getParams when it encodes the body, so lastrecordid is read from the activity at that moment
 * rather than at construction.
 */
package com.cloud.raapidagencies;

import java.util.HashMap;

public final class ReportRequest extends com.android.volley.toolbox.StringRequest {
    // 0: payment report, otherwise transaction report
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final String username, password, androidId, fromDate, toDate, userId, type, balanceType;

    public ReportRequest(androidx.appcompat.app.AppCompatActivity activity, String url, Object successListener, com.android.volley.Response.ErrorListener errorListener, String username, String password, String androidId, String fromDate, String toDate, String userId, String type, String balanceType, int mode) {
        // Method 1 is Volley's POST; successListener must be a Response.Listener<String>, or the
        // cast fails here.
        super(1, url, (com.android.volley.Response.Listener<String>) successListener, errorListener);
        this.mode = mode;
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.userId = userId;
        this.type = type;
        this.balanceType = balanceType;
    }

    @Override
    public final HashMap getParams() {
        HashMap map;
        switch (mode) {
            case 0:
                map = new HashMap();
                map.put("username", username);
                map.put("password", password);
                map.put("androidid", androidId);
                map.put("fromdate", fromDate);
                map.put("todate", toDate);
                map.put("userid", userId);
                map.put("paymenttype", type);
                map.put("balancetype", balanceType);
                map.put("reporttype", "FULL");
                // Mode 0 requires a PaymentReportActivity here, and the other mode requires a
                // TransactionReportActivity below; a mismatch throws ClassCastException while the
                // body is being built.
                map.put("lastrecordid", ((PaymentReportActivity) activity).filterText);
                return map;
            default:
                map = new HashMap();
                map.put("username", username);
                map.put("password", password);
                map.put("androidid", androidId);
                map.put("fromdate", fromDate);
                map.put("todate", toDate);
                map.put("userid", userId);
                map.put("transtype", type);
                map.put("balancetype", balanceType);
                map.put("lastrecordid", ((TransactionReportActivity) activity).searchText);
                return map;
        }
    }
}
