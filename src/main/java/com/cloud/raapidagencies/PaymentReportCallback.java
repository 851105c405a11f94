/*
 * Acts as the Volley listener and error listener, the activity-result callback and the insets
 * listener for PaymentReportActivity. Responses are parsed as JSON. A PAYMENTLIST result is
 * decoded with Gson and appended to the activity's payments list, which backs paymentAdapter. Both
 * the response path and the error path finish by passing false to showProgress. A returned result
 * string fills the user ID field.
 */
package com.cloud.raapidagencies;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PaymentReportCallback implements com.android.volley.Response.Listener<String>, androidx.core.view.OnApplyWindowInsetsListener, com.android.volley.Response.ErrorListener, androidx.activity.result.ActivityResultCallback {
    public final PaymentReportActivity activity;

    public PaymentReportCallback(PaymentReportActivity paymentReportActivity) {
        this.activity = paymentReportActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        int marker = PaymentReportActivity.classMarker;
        PaymentReportActivity paymentReportActivity = this.activity;
        // Any Volley failure gets the same fixed dialog, without the server's message.
        paymentReportActivity.showResponseDialog("ERROR", "Error Occurred EX004", true);
        paymentReportActivity.showProgress(false);
    }

    @Override
    public void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        int marker = PaymentReportActivity.classMarker;
        PaymentReportActivity paymentReportActivity = this.activity;
        paymentReportActivity.getClass();
        // -1 is RESULT_OK; the field takes focus even when no intent came back, while a cancelled
        // result changes nothing.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                paymentReportActivity.userIdInput.setText(intent.getStringExtra("result"));
            }
            paymentReportActivity.userIdInput.setFocusable(true);
            paymentReportActivity.userIdInput.setFocusableInTouchMode(true);
            paymentReportActivity.userIdInput.requestFocus();
        }
    }

    @Override
    public void onResponse(String response) {
        PaymentReportActivity paymentReportActivity = this.activity;
        ArrayList payments = paymentReportActivity.payments;
        try {
            JSONObject jSONObject = new JSONObject(response);
            String string = jSONObject.getString("Status");
            String string2 = jSONObject.getString("StatusDescription");
            String string3 = jSONObject.getString("StatusType");
            if (string.equals("SUCCESS")) {
                // SUCCESS with any other StatusType shows the description with false as the third
                // argument, while a failed Status passes true.
                if (!string3.equals("PAYMENTLIST")) {
                    paymentReportActivity.showResponseDialog(string, string2, false);
                } else {
                    try {
                        JSONArray jSONArray = jSONObject.getJSONArray("PaymentsList");
                        List list = (List) new com.google.gson.Gson().fromJson(jSONArray.toString(), new PaymentReportListType2().getType());
                        if (!list.isEmpty()) {
                            paymentReportActivity.isFilterActive = Boolean.FALSE;
                            // New rows are added to the existing list rather than replacing it, so
                            // rows from earlier responses stay; notifyDataSetChanged then redraws
                            // them all.
                            payments.addAll(list);
                            paymentReportActivity.paymentAdapter.notifyDataSetChanged();
                            paymentReportActivity.recordsDetailsView.setText("");
                        } else {
                            // An empty batch clears the list and shows "No records found" only
                            // when filterText is empty; with a filter set, the current rows are
                            // kept. isFilterActive becomes TRUE either way.
                            if (paymentReportActivity.filterText.isEmpty()) {
                                payments.clear();
                                paymentReportActivity.recordsDetailsView.setText("No records found");
                            }
                            paymentReportActivity.paymentAdapter.notifyDataSetChanged();
                            paymentReportActivity.isFilterActive = Boolean.TRUE;
                        }
                    } catch (Exception e) {
                        paymentReportActivity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                    }
                }
            } else {
                paymentReportActivity.showResponseDialog(string, string2, true);
            }
        } catch (Exception e) {
            // Covers a missing Status, StatusDescription or StatusType key as well as a body that
            // is not JSON.
            paymentReportActivity.showResponseDialog("ERROR", "Error Occurred EX003", true);
        }
        // Runs after every branch, because both exceptions are caught above.
        paymentReportActivity.showProgress(false);
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsets) {
        int marker = PaymentReportActivity.classMarker;
        androidx.core.graphics.Insets insets = windowInsets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        // Padding from the system bar insets keeps the content clear of the status and navigation
        // bars.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        androidx.fragment.app.w0_2.n(this.activity.appSettings, view);
        return windowInsets;
    }

}
