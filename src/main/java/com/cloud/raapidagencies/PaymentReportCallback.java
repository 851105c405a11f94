package com.cloud.raapidagencies;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance acts as error listener, response listener, activity-result callback and insets
 * listener for the payment report screen.
 */
public final class PaymentReportCallback implements p1.k_2, n0.q_2, p1.j_2, b.b_2 {
    public final PaymentReportActivity activity;

    public PaymentReportCallback(PaymentReportActivity paymentReportActivity) {
        this.activity = paymentReportActivity;
    }

    @Override
    public void a(p1.l_2 error) {
        int marker = PaymentReportActivity.classMarker;
        PaymentReportActivity paymentReportActivity = this.activity;
        // Every request error shows the same fixed EX004 dialog and hides progress.
        paymentReportActivity.showResponseDialog("ERROR", "Error Occurred EX004", true);
        paymentReportActivity.showProgress(false);
    }

    @Override
    public void b(Object obj) {
        b.a_2 activityResult = (b.a_2) obj;
        int marker = PaymentReportActivity.classMarker;
        PaymentReportActivity paymentReportActivity = this.activity;
        paymentReportActivity.getClass();
        // Only an OK result changes anything; focus moves to userIdInput even when no intent came
        // back.
        if (activityResult.f == -1) {
            Intent intent = activityResult.g;
            if (intent != null) {
                paymentReportActivity.userIdInput.setText(intent.getStringExtra("result"));
            }
            paymentReportActivity.userIdInput.setFocusable(true);
            paymentReportActivity.userIdInput.setFocusableInTouchMode(true);
            paymentReportActivity.userIdInput.requestFocus();
        }
    }

    @Override
    public void d(String response) {
        PaymentReportActivity paymentReportActivity = this.activity;
        // New results are appended to this list, so successive responses accumulate rather than
        // replace.
        ArrayList payments = paymentReportActivity.payments;
        try {
            JSONObject jSONObject = new JSONObject(response);
            String string = jSONObject.getString("Status");
            String string2 = jSONObject.getString("StatusDescription");
            String string3 = jSONObject.getString("StatusType");
            if (string.equals("SUCCESS")) {
                if (!string3.equals("PAYMENTLIST")) {
                    paymentReportActivity.showResponseDialog(string, string2, false);
                } else {
                    try {
                        JSONArray jSONArray = jSONObject.getJSONArray("PaymentsList");
                        List list = (List) new com.google.gson.Gson().fromJson(jSONArray.toString(), new PaymentReportListType2().b);
                        // On an empty page, the list is cleared only when no filter text is set;
                        // either way isFilterActive becomes TRUE and the adapter is notified.
                        if (!list.isEmpty()) {
                            paymentReportActivity.isFilterActive = Boolean.FALSE;
                            payments.addAll(list);
                            paymentReportActivity.paymentAdapter.c();
                            paymentReportActivity.recordsDetailsView.setText("");
                        } else {
                            if (paymentReportActivity.filterText.isEmpty()) {
                                payments.clear();
                                paymentReportActivity.recordsDetailsView.setText("No records found");
                            }
                            paymentReportActivity.paymentAdapter.c();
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
            paymentReportActivity.showResponseDialog("ERROR", "Error Occurred EX003", true);
        }
        // Progress is hidden on every path, including both parse-failure dialogs.
        paymentReportActivity.showProgress(false);
    }

    @Override
    public n0.v1_2 h(View view, n0.v1_2 windowInsets) {
        int marker = PaymentReportActivity.classMarker;
        f0.c insets = windowInsets.a.f(7);
        view.setPadding(insets.a, insets.b, insets.c, insets.d);
        androidx.fragment.app.w0_2.n(this.activity.settings, view);
        return windowInsets;
    }

}
