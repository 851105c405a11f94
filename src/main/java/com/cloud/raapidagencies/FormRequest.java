/*
 * Volley string request sent as POST (method 1) whose form body is built in getParams from seven
 * stored strings. requestType decides which field names those strings go under. The same
 * constructor slot means different things per type: for example, secondParam is the password for
 * type 0 but the name for any other type.
 */
package com.cloud.raapidagencies;

import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public final class FormRequest extends com.android.volley.toolbox.StringRequest {

    public final AppCompatActivity host;
    public final String username,secondParam,thirdParam,fourthParam,fifthParam,sixthParam,seventhParam;
    public final int requestType;

    public FormRequest(AppCompatActivity hostActivity, String url, Listener<String> response, ErrorListener error,
                String username,String secondParam, String thirdParam,String fourthParam, String fifthParam,
                String sixthParam, String seventhParam, int requestType){
        super(1, url, response, error);
        this.requestType = requestType;
        this.host = hostActivity;
        this.username = username;
        this.secondParam = secondParam;
        this.thirdParam = thirdParam;
        this.fourthParam = fourthParam;
        this.fifthParam = fifthParam;
        this.sixthParam = sixthParam;
        this.seventhParam = seventhParam;
    }

    @Override
    public HashMap getParams(){
        switch (requestType){
            case 0 : {
                HashMap<String, String> params0 = new HashMap<>();
                // Report query fields; reporttype is always FULL here.
                params0.put("username",username);
                params0.put("password",secondParam);
                params0.put("androidid",thirdParam);
                params0.put("fromdate",fourthParam);
                params0.put("todate",fifthParam);
                params0.put("userid",sixthParam);
                params0.put("balancetype",seventhParam);
                params0.put("reporttype","FULL");
                // Type 0 requires the host to be a PaymentRequestReportActivity; its filterText is
                // read at send time, not at construction.
                params0.put("lastrecordid",((PaymentRequestReportActivity)host).filterText);
                return params0;
            }
            // Every type other than 0 builds this form, adding the app version from the
            // app_version string resource.
            default : {
                HashMap<String, String> params = new HashMap<>();
                params.put("version",host.getResources().getString(R.string.app_version));
                params.put("username",username);
                params.put("name",secondParam);
                params.put("emailid",thirdParam);
                params.put("address",fourthParam);
                params.put("state",fifthParam);
                params.put("pincode",sixthParam);
                params.put("androidid",seventhParam);
                return params;
            }
        }
    }
}
