/*
 * Serves the forgot password screen as Volley success listener, Volley error listener and window
 * insets listener, all sharing one activity reference. Both network callbacks end by clearing the
 * activity's loading state, whatever the outcome.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import org.json.JSONObject;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

public final class ForgotPasswordCallback implements OnApplyWindowInsetsListener, Listener<String>, ErrorListener {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordCallback(ForgotPasswordActivity instance){
        activity = instance;
    }

    @Override
    public void onErrorResponse(VolleyError error){
        // A network failure shows the Volley message as a long toast, and the activity stays on
        // the current screen.
        Toast.makeText(activity.self, error.getMessage(),Toast.LENGTH_LONG).show();
        activity.setLoading(false);
    }

    @Override
    public void onResponse(String response) {
        ForgotPasswordActivity instance = activity;
        Context context = instance.self;
        try{
            JSONObject jsonObject = new JSONObject(response);
            // A missing Status or StatusDescription key makes getString throw, and the catch turns
            // that into an Error toast.
            String status = jsonObject.getString("Status");
            String description = jsonObject.getString("StatusDescription");
            if(status.equals("SUCCESS")) {
                // Only the exact string SUCCESS opens MainActivity; any other status just shows
                // its description.
                instance.startActivity(new Intent(context, MainActivity.class));
                Toast.makeText(context,description, Toast.LENGTH_SHORT).show();
            } else{
                Toast.makeText(context,description, Toast.LENGTH_SHORT).show();
            }
        }catch(Exception ex){
            Toast.makeText(context, "Error"+ex.getMessage(),Toast.LENGTH_LONG).show();
        }
        // Placed after the try so loading ends even when parsing fails.
        instance.setLoading(false);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets){
        // system bar insets
        Insets mainInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(mainInsets.left, mainInsets.top, mainInsets.right,mainInsets.bottom);
        androidx.fragment.app.w0_2.n(activity.settings, v);
        // Returning the same insets leaves them unconsumed.
        return insets;
    }
}
