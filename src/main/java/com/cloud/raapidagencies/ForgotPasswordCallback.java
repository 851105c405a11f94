package com.cloud.raapidagencies;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import f0.c;
import n0.q_2;
import n0.v1_2;
import org.json.JSONObject;
import p1.j_2;
import p1.k_2;
import p1.l_2;

public final class ForgotPasswordCallback implements q_2, k_2, j_2 {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordCallback(ForgotPasswordActivity instance){
        activity = instance;
    }

    @Override
    public void a(l_2 error){
        Toast.makeText(activity.self, error.getMessage(),Toast.LENGTH_LONG).show();
        // Loading is cleared on the error path as well as after a response.
        activity.setLoading(false);
    }

    @Override
    public void d(String response) {
        ForgotPasswordActivity instance = activity;
        Context context = instance.self;
        try{
            JSONObject jsonObject = new JSONObject(response);
            // A missing Status or StatusDescription key throws, landing in the catch with the
            // "Error" toast.
            String status = jsonObject.getString("Status");
            String description = jsonObject.getString("StatusDescription");
            // Only an exact, case-sensitive "SUCCESS" opens MainActivity; any other status just
            // shows the description.
            if(status.equals("SUCCESS")) {
                instance.startActivity(new Intent(context, MainActivity.class));
                Toast.makeText(context,description, Toast.LENGTH_SHORT).show();
            } else{
                Toast.makeText(context,description, Toast.LENGTH_SHORT).show();
            }
        }catch(Exception ex){
            Toast.makeText(context, "Error"+ex.getMessage(),Toast.LENGTH_LONG).show();
        }
        // Runs after both the normal and the exception paths.
        instance.setLoading(false);
    }

    @Override
    public v1_2 h(View v, v1_2 insets){
        // system bar insets
        c mainInsets = insets.a.f(7);
        v.setPadding(mainInsets.a, mainInsets.b, mainInsets.c,mainInsets.d);
        androidx.fragment.app.w0_2.n(activity.settings, v);
        // The insets are returned as received, not consumed.
        return insets;
    }
}
