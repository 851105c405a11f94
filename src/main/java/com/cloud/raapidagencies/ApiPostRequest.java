/*
 * Sends a Volley POST (method 1) whose form fields come from getParams. Every kind sends username,
 * password and androidid, and kind chooses which further fields are added. The first constructor
 * takes kind from the caller and puts extraValue and extraObject into kind-specific fields. The
 * second builds the login request: it fixes kind at 5, so getParams takes the default branch and
 * reads the app version and pending message from the LoginActivity.
 */
package com.cloud.raapidagencies;

import java.util.HashMap;

public final class ApiPostRequest extends com.android.volley.toolbox.StringRequest {

    public final String username;
    public final String password;
    public final String androidId;
    public final String extraValue;
    /**
     * Holds a String for kinds 0 to 4, which getParams casts back to String, and the LoginActivity
     * for the login request.
     */
    public final Object extraObject;
    public final int kind;

    public ApiPostRequest(String endpoint, com.android.volley.Response.Listener<String> successListener, com.android.volley.Response.ErrorListener errorListener,
                   String username, String password, String androidId, String extraValue,
                   String extraObject, int kind) {
        super(1, endpoint, successListener, errorListener);
        this.kind = kind;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.extraValue = extraValue;
        this.extraObject = extraObject;
    }

    /**
     * Builds a fresh map on each call. Kinds 0, 3 and 4 produce identical maps: for example,
     * extraValue "12345" and extraObject "OP" send mobilenumber=12345 and operatorname=OP along
     * with the credentials.
     */
    @Override
    public HashMap getParams() {
        switch (kind) {
            case 0: {
                HashMap params = new HashMap();
                params.put("username", username);
                params.put("password", password);
                params.put("androidid", androidId);
                params.put("mobilenumber", extraValue);
                params.put("operatorname", (String) extraObject);
                return params;
            }

            // Password change: extraValue is sent as oldpassword and extraObject as newpassword.
            case 1: {
                HashMap params = new HashMap();
                params.put("username", username);
                params.put("password", password);
                params.put("androidid", androidId);
                params.put("oldpassword", extraValue);
                params.put("newpassword", (String) extraObject);
                return params;
            }

            // PIN change, using the same slots for oldpin and newpin.
            case 2: {
                HashMap params = new HashMap();
                params.put("username", username);
                params.put("password", password);
                params.put("androidid", androidId);
                params.put("oldpin", extraValue);
                params.put("newpin", (String) extraObject);
                return params;
            }

            case 3: {
                HashMap params = new HashMap();
                params.put("username", username);
                params.put("password", password);
                params.put("androidid", androidId);
                params.put("mobilenumber", extraValue);
                params.put("operatorname", (String) extraObject);
                return params;
            }

            case 4: {
                HashMap params = new HashMap();
                params.put("username", username);
                params.put("password", password);
                params.put("androidid", androidId);
                params.put("mobilenumber", extraValue);
                params.put("operatorname", (String) extraObject);
                return params;
            }

            default: {
                HashMap params = new HashMap();

                // Login request: extraObject holds the LoginActivity, extraValue the OTP
                LoginActivity host = (LoginActivity) extraObject;
                // The version comes from the app's string resources, not from any constructor
                // argument.
                params.put("version", host.getResources().getString(R.string.app_version));
                params.put("username", username);
                params.put("password", password);
                params.put("androidid", androidId);
                // pendingMessage is read when Volley asks for the params, so fcmtoken carries its
                // value at send time, not at construction.
                params.put("fcmtoken", host.pendingMessage);
                params.put("requesttype", "LOGIN");
                params.put("otp", extraValue);
                params.put("pagename", "LOGIN");
                return params;
            }
        }
    }

    /**
     * Login constructor; the kind of 5 routes getParams to the default branch.
     */
    public ApiPostRequest(LoginActivity host, String endpoint,
                          RechargeResponseHandler successListener, LoginCallback errorListener, String username, String password, String androidId, String extraValue) {
        super(1, endpoint, successListener, errorListener);
        this.kind = 5;
        this.extraObject = host;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.extraValue = extraValue;
    }
}
