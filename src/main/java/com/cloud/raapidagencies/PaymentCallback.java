package com.cloud.raapidagencies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import b.a_2;
import b.b_2;
import f0.c;
import n0.q_2;
import n0.v1_2;
import org.json.JSONObject;
import p1.j_2;
import p1.k_2;
import p1.l_2;

public final class PaymentCallback implements q_2, j_2, b_2, k_2 {

    public final int type;
    public final PaymentActivity activity;

    public PaymentCallback(PaymentActivity validationActivity, int requestType){
        type = requestType;
        activity = validationActivity;
    }

    @Override
    public void a(l_2 error){
        // Type 1 shows the error's own message; every other type shows a fixed error dialog.
        switch(type){
            case 1 : Toast.makeText(activity.self, error.getMessage(),Toast.LENGTH_LONG).show();
                activity.setLoading(false);
                break;
            default : activity.showResponseDialog("ERROR",
                    "Error Occurred EX004",true);
                activity.setLoading(false);
        }

    }

    @Override
    public void b(Object fileResult){
        a_2 result = (a_2)fileResult;
        // Any result code other than RESULT_OK is ignored.
        if(result.f == Activity.RESULT_OK){
            Intent intent = result.g;
            // With no intent data the field keeps its text but is still made focusable and
            // focused.
            if(intent != null){
                activity.referenceInput.setText(intent.getStringExtra("result"));
            }
            activity.referenceInput.setFocusable(true);
            activity.referenceInput.setFocusableInTouchMode(true);
            activity.referenceInput.requestFocus();
        }
    }

    @Override
    public void d(String response) {
        PaymentActivity paymentActivity = activity;
        Context paymentContext = paymentActivity.self;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("Status");
            // Any other status is ignored without a message; a missing Status key throws and shows
            // the toast.
            if(status.equals("SUCCESS")){
                String notification = jsonObject.getString("Notification");
                paymentActivity.notificationText.setText(notification);
                // A marquee TextView scrolls only while it is selected.
                paymentActivity.notificationText.setSelected(true);
            }
        }catch(Exception ex){
            Toast.makeText(paymentContext, "Error: "+ex.getMessage(),Toast.LENGTH_LONG).show();
        }
        // Loading is cleared whether parsing succeeded or failed.
        paymentActivity.setLoading(false);
    }

    @Override
    public v1_2 h(View v, v1_2 insets){
        // system bar insets
        c mainInsets = insets.a.f(7);
        v.setPadding(mainInsets.a, mainInsets.b, mainInsets.c,mainInsets.d);
        androidx.fragment.app.w0_2.n(activity.rootLayout, v);
        return insets;
    }
}
