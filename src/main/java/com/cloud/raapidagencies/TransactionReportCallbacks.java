/*
 * Receives the transaction report screen's callbacks: system-bar insets, the result of a launched
 * activity that returns a user id, and the server's reply to a transaction-list request.
 * onResponse appends parsed transactions to the activity's transactions list and notifies its
 * adapter. It uses filterReset and searchText on the activity to decide how an empty reply is
 * handled. Both onResponse and onErrorResponse end with setLoading(false).
 */
package com.cloud.raapidagencies;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TransactionReportCallbacks implements com.android.volley.Response.Listener<String>, androidx.core.view.OnApplyWindowInsetsListener, androidx.activity.result.ActivityResultCallback, com.android.volley.Response.ErrorListener {
    public final TransactionReportActivity activity;

    public TransactionReportCallbacks(TransactionReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        // 7 is the system bars type mask
        androidx.core.graphics.Insets systemBarsInsets = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);
        androidx.fragment.app.w0_2.n(activity.settings, view);
        return insets;
    }

    @Override
    public void onActivityResult(Object result) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        // Results other than RESULT_OK are ignored entirely; on RESULT_OK the field is made
        // focusable and focused even if no Intent came back.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null) {
                // Fills the user id field from the "result" extra of the returned Intent.
                activity.userIdInput.setText(data.getStringExtra("result"));
            }
            activity.userIdInput.setFocusable(true);
            activity.userIdInput.setFocusableInTouchMode(true);
            activity.userIdInput.requestFocus();
        }
    }

    @Override
    public void onResponse(String responseString) {
        // Local alias of the activity's list, so the additions and clears below change the list
        // the activity holds.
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
                        // The Type from TransactionReportTypeToken tells Gson the element type of
                        // the list it builds from the array text.
                        List transactionList = (List) new Gson().fromJson(
                                jsonArray.toString(),
                                new TransactionReportTypeToken().getType());
                        if (!transactionList.isEmpty()) {
                            activity.filterReset = false;
                            // Appends rather than replaces, so rows from earlier replies stay and
                            // new ones follow them.
                            transactions.addAll(transactionList);
                            activity.transactionAdapter.notifyDataSetChanged();
                            activity.recordsDetailsView.setText("");
                        } else {
                            // With a search text present, an empty reply keeps the existing rows
                            // and leaves the records text unchanged; rows are cleared only when
                            // there is no search text.
                            if (activity.searchText.isEmpty()) {
                                transactions.clear();
                                activity.recordsDetailsView.setText("No records found");
                            }
                            activity.transactionAdapter.notifyDataSetChanged();
                            activity.filterReset = true;
                        }
                    } catch (Exception ignored) {
                        // Uses a different code from the outer catch: this one means the
                        // TransactionsList array was missing or could not be mapped, while the
                        // outer one means the reply or its status keys could not be read.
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
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showResponseDialog("ERROR", "Error Occurred EX004" + error.getMessage(), true);
        activity.setLoading(false);
    }
}
