/*
 * Builds a POST request for an order or a number-based lookup. The constructor stores credentials,
 * device id, one extra identifier and a mode, and Volley calls getParams to build the form body
 * from them. Modes 0 and 1 and any unlisted value send the identifier as orderid. Modes 2 and 3
 * send it as mobilenumber with operatortype DTH, and mode 4 sends it as mobilenumber with
 * operatortype MOBILE.
 */
package com.cloud.raapidagencies;

import java.util.HashMap;

public final class OrderRequest extends com.android.volley.toolbox.StringRequest {

    public final String username;
    public final String password;
    public final String androidId;
    /**
     * Holds either an order id or a mobile number, depending on formType. getParams decides which
     * key it is sent under.
     */
    public final String orderId;
    public final int formType;

    public OrderRequest(String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String username, String password, String androidId, String orderId, int mode) {
        // 1 = POST
        super(1, url, listener, errorListener);
        this.formType = mode;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.orderId = orderId;
    }

    /**
     * Returns a new map on each call. Every mode's output contains username, password and
     * androidid.
     */
    @Override
    public final HashMap getParams() {

        switch (formType) {
            case 0:
                HashMap params1 = new HashMap<>();
                params1.put("username", this.username);
                params1.put("password", this.password);
                params1.put("androidid", this.androidId);
                params1.put("orderid", this.orderId);
                return params1;
            case 1:
                HashMap params2 = new HashMap<>();
                params2.put("username", this.username);
                params2.put("password", this.password);
                params2.put("androidid", this.androidId);
                params2.put("orderid", this.orderId);
                return params2;
            // Example: orderId "555" with mode 2 yields mobilenumber=555 and operatortype=DTH,
            // with no orderid key.
            case 2:
                HashMap params3 = new HashMap<>();
                params3.put("username", this.username);
                params3.put("password", this.password);
                params3.put("androidid", this.androidId);
                params3.put("mobilenumber", this.orderId);
                params3.put("operatortype", "DTH");
                return params3;
            case 3:
                HashMap params4 = new HashMap<>();
                params4.put("username", this.username);
                params4.put("password", this.password);
                params4.put("androidid", this.androidId);
                params4.put("mobilenumber", this.orderId);
                params4.put("operatortype", "DTH");
                return params4;
            // Mode 4 is the only branch that sends operatortype MOBILE.
            case 4:
                HashMap params5 = new HashMap<>();
                params5.put("username", this.username);
                params5.put("password", this.password);
                params5.put("androidid", this.androidId);
                params5.put("mobilenumber", this.orderId);
                params5.put("operatortype", "MOBILE");
                return params5;
            // Same output as modes 0 and 1, so any value outside 0 to 4 sends orderid.
            default:
                HashMap params = new HashMap<>();
                params.put("username", this.username);
                params.put("password", this.password);
                params.put("androidid", this.androidId);
                params.put("orderid", this.orderId);
                return params;
        }
    }

}
