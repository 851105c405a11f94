/*
 * Serves the payment screen as Volley success and error listener, as an activity result callback
 * for the receiver field, and as its window insets listener. The type chosen at construction only
 * changes how errors are reported. Both network callbacks clear the activity's loading state.
 */
package com.cloud.raapidagencies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import org.json.JSONObject;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PaymentCallback implements OnApplyWindowInsetsListener, ErrorListener, ActivityResultCallback, Response.Listener<String> {

    public final int type;
    public final PaymentActivity activity;

    public PaymentCallback(PaymentActivity validationActivity, int requestType){
        type = requestType;
        activity = validationActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error){
        switch(type){
            // Type 1 shows the raw Volley message; every other type shows a fixed error dialog
            // with code EX004.
            case 1 : Toast.makeText(activity.self, error.getMessage(),Toast.LENGTH_LONG).show();
                activity.setLoading(false);
                break;
            default : activity.showResponseDialog("ERROR",
                    "Error Occurred EX004",true);
                activity.setLoading(false);
        }

    }

    @Override
    public void onActivityResult(Object fileResult){
        ActivityResult result = (ActivityResult)fileResult;
        // A cancelled or failed result changes nothing; an OK result makes the field editable and
        // focused even when no data came back.
        if(result.getResultCode() == Activity.RESULT_OK){
            Intent intent = result.getData();
            if(intent != null){
                // Fills the field from the result extra; if the extra is missing, getStringExtra
                // returns null.
                activity.receiverInput.setText(intent.getStringExtra("result"));
            }
            activity.receiverInput.setFocusable(true);
            activity.receiverInput.setFocusableInTouchMode(true);
            activity.receiverInput.requestFocus();
        }
    }

    @Override
    public void onResponse(String response) {
        PaymentActivity paymentActivity = activity;
        Context paymentContext = paymentActivity.self;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("Status");
            // Only a SUCCESS status reads Notification; other statuses leave the current text
            // unchanged and show nothing.
            if(status.equals("SUCCESS")){
                String notification = jsonObject.getString("Notification");
                paymentActivity.notificationText.setText(notification);
                paymentActivity.notificationText.setSelected(true);
            }
        }catch(Exception ex){
            Toast.makeText(paymentContext, "Error: "+ex.getMessage(),Toast.LENGTH_LONG).show();
        }
        // Runs after the try so loading ends whether parsing succeeds or fails.
        paymentActivity.setLoading(false);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets){
        // system bar insets
        Insets mainInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(mainInsets.left, mainInsets.top, mainInsets.right,mainInsets.bottom);
        androidx.fragment.app.w0_2.n(activity.settings, v);
        // The same insets are returned, so they are not marked consumed.
        return insets;
    }
}
