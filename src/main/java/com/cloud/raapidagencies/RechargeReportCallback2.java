/*
 * Handles the Volley reply to a recharge report request for RechargeReportActivity. onResponse
 * parses the JSON status fields, then either appends the returned records to the activity's
 * rechargeRecords and refreshes its adapter, or shows a dialog. onErrorResponse shows an error
 * dialog. Both paths finish by turning the loading state off and dismissing the progress dialog,
 * if one was passed in.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.Gson;

public final class RechargeReportCallback2 implements com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener {
    public final RechargeReportActivity activity;
    public final AlertDialog dialog;

    public RechargeReportCallback2(RechargeReportActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String jsonString) {
        RechargeReportActivity activity = this.activity;
        ArrayList rechargeRecords = activity.rechargeRecords;

        try {
            JSONObject response = new JSONObject(jsonString);
            // getString throws when a key is missing, so a reply without Status, StatusDescription
            // or StatusType goes to the EX003 dialog.
            String status = response.getString("Status");
            String statusDescription = response.getString("StatusDescription");
            String statusType = response.getString("StatusType");

            if (status.equals("SUCCESS")) {
                // A SUCCESS whose StatusType is neither RECHARGELIST nor COMPLIANT shows nothing
                // and changes no records.
                if (statusType.equals("RECHARGELIST")) {
                    try {
                        JSONArray rechargesList = response.getJSONArray("RechargesList");

                        Gson gson = new Gson();
                        Type listType = new RechargeReportListTypeTokenCopy().getType();
                        List loadedList = gson.fromJson(rechargesList.toString(), listType);

                        // Records are appended rather than replaced, so each reply extends the
                        // list; for example, 20 loaded rows plus a reply of 10 gives 30.
                        if (!loadedList.isEmpty()) {
                            activity.isFilterVisible = false;
                            rechargeRecords.addAll(loadedList);
                            activity.rechargeAdapter.notifyDataSetChanged();
                            activity.recordsDetails.setText("");
                        } else {
                            // An empty reply clears the list and shows No records found only when
                            // filterQuery is empty; otherwise the rows already loaded stay on
                            // screen.
                            if (activity.filterQuery.isEmpty()) {
                                rechargeRecords.clear();
                                activity.recordsDetails.setText("No records found");
                            }
                            activity.rechargeAdapter.notifyDataSetChanged();
                            activity.isFilterVisible = true;
                        }
                    } catch (Exception e) {
                        activity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                    }
                } else if (statusType.equals("COMPLIANT")) {
                    activity.showResponseDialog(status, statusDescription, false);
                }
            } else {
                activity.showResponseDialog(status, statusDescription, true);
            }

        } catch (Exception e) {
            activity.showResponseDialog("ERROR", "Error Occurred EX003", true);
        }

        RechargeReportActivity activity2 = this.activity;
        // Runs after every parsing outcome above, so the loading indicator is turned off whether
        // the reply was a success, a reported failure or unparseable.
        activity2.setLoadingVisible(false);
        AlertDialog dialog = this.dialog;
        if (dialog != null) {
            try {
                // A failed dismiss, for example when the dialog's window is already gone, is
                // ignored so it cannot disturb the reply handling.
                dialog.dismiss();
            } catch (Exception e) {}
        }
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        int initState = RechargeReportActivity.initialState;
        RechargeReportActivity activity = this.activity;
        activity.showResponseDialog("ERROR", "Error Occurred EX004", true);
        activity.setLoadingVisible(false);

        AlertDialog dialog = this.dialog;
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {}
        }
    }
}
