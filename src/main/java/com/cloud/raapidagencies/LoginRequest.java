/*
 * Builds a form POST whose fields depend on mode. Modes 0 and 1 send a LOGIN request with the app
 * version from resources, and mode 1 also adds MainActivity's extraText as fcmtoken and the page
 * name MAIN. Any other mode sends the credentials plus UserListActivity's filterText as
 * lastrecordid, with no requesttype. getParams casts the context to the activity that matches the
 * mode, so a mismatched pair throws ClassCastException when the body is built.
 */
package com.cloud.raapidagencies;

import java.util.HashMap;

public final class LoginRequest extends com.android.volley.toolbox.StringRequest {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity context;
    public final String username;
    public final String password;
    public final String androidId;

    public LoginRequest(androidx.appcompat.app.AppCompatActivity context, String url, com.android.volley.Response.Listener<String> responseListener, com.android.volley.Response.ErrorListener errorListener, String username, String password, String androidId, int mode) {

        // 1 is Volley's POST method, so these params form the body.
        super(1, url, responseListener, errorListener);

        this.mode = mode;
        this.context = context;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
    }

    @Override
    public HashMap getParams() {

        int mode = this.mode;

        switch (mode) {

            case 0: {

                // DASHBOARDACTIVITY

                HashMap params = new HashMap();

                params.put("version", ((DashboardActivity) this.context).getResources().getString(R.string.app_version));

                params.put("username", this.username);

                params.put("password", this.password);

                params.put("androidid", this.androidId);

                params.put("requesttype", "LOGIN");

                return params;

            }

            case 1: {

                // MAINACTIVITY

                HashMap params = new HashMap();

                MainActivity mainActivity = (MainActivity) this.context;

                params.put("version", mainActivity.getResources().getString(R.string.app_version));

                params.put("username", this.username);

                params.put("password", this.password);

                params.put("androidid", this.androidId);

                // Read inside getParams, not in the constructor, so the token is whatever
                // extraText holds when Volley builds the body.
                params.put("fcmtoken", mainActivity.extraText);

                params.put("requesttype", "LOGIN");

                params.put("pagename", "MAIN");

                return params;

            }

            default: {

                // USERLISTACTIVITY

                HashMap params = new HashMap();

                params.put("username", this.username);

                params.put("password", this.password);

                params.put("androidid", this.androidId);

                // filterText is read when the body is built, which makes it the paging marker sent
                // as lastrecordid.
                params.put("lastrecordid", ((UserListActivity) this.context).filterText);

                return params;

            }

        }

    }

}
