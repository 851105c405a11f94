package com.cloud.raapidagencies;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TransactionReportCallbacks implements p1.k_2, n0.q_2, b.b_2, p1.j_2 {
    public final TransactionReportActivity activity;

    public TransactionReportCallbacks(TransactionReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public n0.v1_2 h(View view, n0.v1_2 insets) {
        // 7 is the system bars type mask
        f0.c systemBarsInsets = insets.a.f(7);
        view.setPadding(systemBarsInsets.a, systemBarsInsets.b, systemBarsInsets.c, systemBarsInsets.d);
        androidx.fragment.app.w0_2.n(activity.appSettings, view);
        return insets;
    }

    @Override
    public void b(Object result) {
        b.a_2 activityResult = (b.a_2) result;
        if (activityResult.f == Activity.RESULT_OK) {
            Intent data = activityResult.g;
            if (data != null) {
                activity.userIdInput.setText(data.getStringExtra("result"));
            }
            activity.userIdInput.setFocusable(true);
            activity.userIdInput.setFocusableInTouchMode(true);
            activity.userIdInput.requestFocus();
        }
    }

    @Override
    public void d(String responseString) {
        ArrayList transactions = activity.transactions;
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            String status = jsonObject.getString("Status");
            String statusDescription = jsonObject.getString("StatusDescription");
            String statusType = jsonObject.getString("StatusType");
            if (status.equals("SUCCESS")) {
                if (statusType.equals("TRANSACTIONLIST")) {
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("TransactionsList");
                        List transactionList = (List) new Gson().fromJson(
                                jsonArray.toString(),
                                new TransactionReportTypeToken().getType());
                        if (!transactionList.isEmpty()) {
                            activity.filterReset = false;
                            // New rows are appended rather than replacing the list, so earlier
                            // results stay.
                            transactions.addAll(transactionList);
                            activity.transactionAdapter.c();
                            activity.recordsDetailsView.setText("");
                        } else {
                            // An empty list clears the rows only when no search text is set.
                            // filterReset then becomes true.
                            if (activity.searchText.isEmpty()) {
                                transactions.clear();
                                activity.recordsDetailsView.setText("No records found");
                            }
                            activity.transactionAdapter.c();
                            activity.filterReset = true;
                        }
                    } catch (Exception ignored) {
                        activity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                    }
                } else {
                    activity.showResponseDialog(status, statusDescription, false);
                }
            } else {
                activity.showResponseDialog(status, statusDescription, true);
            }
        } catch (Exception ignored) {
            activity.showResponseDialog("ERROR", "Error Occurred EX003", true);
        }
        activity.setLoading(false);
    }

    @Override
    public void a(p1.l_2 error) {
        // The error message is appended directly after "EX004" with no separator.
        activity.showResponseDialog("ERROR", "Error Occurred EX004" + error.getMessage(), true);
        activity.setLoading(false);
    }
}
