/*
 * Handles the asynchronous results for the day-report screen. These are the Volley success and
 * error callbacks for the day list request, the result of a launched activity that returns text
 * under the "result" extra, and window-inset padding for the root view. Successful list responses
 * are parsed with Gson into the activity's report list, and the adapter is notified. Both network
 * callbacks end by hiding the progress indicator, whatever the outcome.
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

public final class DayReportCallback implements com.android.volley.Response.Listener<String>, androidx.core.view.OnApplyWindowInsetsListener, androidx.activity.result.ActivityResultCallback, com.android.volley.Response.ErrorListener {
    public final DayReportActivity activity;

    public DayReportCallback(DayReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        int i = DayReportActivity.INITIAL_VALUE;
        // The Volley error message is appended directly after the code with no separator.
        this.activity.showResponseDialog("ERROR", "Error Occurred EX004" + error.getMessage(), true);
        this.activity.setProgressVisible(false);
    }

    @Override
    public void onActivityResult(Object result) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        int i = DayReportActivity.INITIAL_VALUE;
        DayReportActivity dayReportActivity = this.activity;
        // Only a RESULT_OK result is applied, so a cancelled result leaves the field and its focus
        // unchanged. With RESULT_OK the input is made focusable and focused even when no data
        // intent comes back.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                dayReportActivity.userIdInput.setText(intent.getStringExtra("result"));
            }
            dayReportActivity.userIdInput.setFocusable(true);
            dayReportActivity.userIdInput.setFocusableInTouchMode(true);
            dayReportActivity.userIdInput.requestFocus();
        }
    }

    @Override
    public void onResponse(String response) {
        DayReportActivity dayReportActivity = this.activity;
        // Local alias of the activity's report list, so adding to or clearing it changes that list
        // directly.
        ArrayList arrayList = dayReportActivity.reportItems;
        try {
            JSONObject obj = new JSONObject(response);
            String status = obj.getString("Status");
            String statusDescription = obj.getString("StatusDescription");
            String statusType = obj.getString("StatusType");
            // The response must carry Status, StatusDescription and StatusType, and a missing key
            // lands in the EX003 handler. Only SUCCESS with type DAYLIST fills the list. SUCCESS
            // with another type shows the description with the last argument false, and any other
            // status shows it with true.
            if (status.equals("SUCCESS")) {
                if (statusType.equals("DAYLIST")) {
                    try {
                        JSONArray jsonArray = obj.getJSONArray("DaysList");
                        List list = (List) new Gson().fromJson(jsonArray.toString(), new DayReportListType().getType());
                        if (!list.isEmpty()) {
                            dayReportActivity.filterApplied = false;
                            // Rows are appended rather than replacing existing ones, so a fresh
                            // list needs clearing first, as the filter dialog does before
                            // fetching.
                            arrayList.addAll(list);
                            dayReportActivity.reportAdapter.notifyDataSetChanged();
                            dayReportActivity.recordsDetailsText.setText("");
                        } else {
                            // An empty result clears the rows and shows "No records found" only
                            // when no search text is set; with search text the current rows stay.
                            // Either way filterApplied ends up true.
                            if (dayReportActivity.searchText.isEmpty()) {
                                arrayList.clear();
                                dayReportActivity.recordsDetailsText.setText("No records found");
                            }
                            dayReportActivity.reportAdapter.notifyDataSetChanged();
                            dayReportActivity.filterApplied = true;
                        }
                    } catch (Exception e) {
                        // Reached when DaysList is missing or its rows cannot be mapped to the
                        // DayReportListType list.
                        dayReportActivity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                    }
                } else {
                    dayReportActivity.showResponseDialog(status, statusDescription, false);
                }
            } else {
                dayReportActivity.showResponseDialog(status, statusDescription, true);
            }
        } catch (Exception e2) {
            dayReportActivity.showResponseDialog("ERROR", "Error Occurred EX003", true);
        }
        dayReportActivity.setProgressVisible(false);
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View v, androidx.core.view.WindowInsetsCompat insets) {
        int i = DayReportActivity.INITIAL_VALUE;
        androidx.core.graphics.Insets systemBars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        // The root view is padded by the system-bar insets on all four sides, and the insets are
        // returned unconsumed.
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        androidx.fragment.app.w0_2.n(this.activity.apps, v);
        return insets;
    }
}
