/*
 * Sends a forgot-login POST whose form body, built by getParams when Volley sends it, holds the
 * username, the android id and requesttype FORGOTLOGIN.
 */
package com.cloud.raapidagencies;

import java.util.HashMap;

public final class ForgotLoginRequest extends com.android.volley.toolbox.StringRequest {
    public final String username;
    public final String androidId;

    public ForgotLoginRequest(String url, ForgotPasswordCallback responseListener, ForgotPasswordCallback errorListener, String username, String androidId) {

        // 1 is Volley's POST method, so getParams supplies the request body.
        super(1, url, responseListener, errorListener);

        this.username = username;
        this.androidId = androidId;
    }

    @Override
    public HashMap getParams() {

        HashMap params = new HashMap();

        params.put("username", this.username);

        params.put("androidid", this.androidId);

        params.put("requesttype", "FORGOTLOGIN");

        return params;
    }

}
