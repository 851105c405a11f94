/*
 * Gathers the callbacks of SalesOrderReportActivity in one object that holds that activity. It
 * covers Volley success and error for the sales order request, window insets for system-bar
 * padding, and the result of a launched activity that returns a user ID. The network callbacks
 * update the activity's shared items list, adapter, record label and dialogShown flag, and each
 * ends by hiding the progress indicator.
 */
package com.cloud.raapidagencies;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SalesOrderReportCallback implements com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener, androidx.core.view.OnApplyWindowInsetsListener, androidx.activity.result.ActivityResultCallback {
    public final SalesOrderReportActivity activity;

    public SalesOrderReportCallback(SalesOrderReportActivity salesOrderReportActivity) {
        this.activity = salesOrderReportActivity;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsetsCompat) {
        int defaultValue = SalesOrderReportActivity.defaultValue;
        androidx.core.graphics.Insets insets = windowInsetsCompat.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        // Padding equals the system bar insets so content is not drawn under the status or
        // navigation bars. Returning the insets unchanged lets child views see them too.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        androidx.fragment.app.w0_2.n(this.activity.settings, view);
        return windowInsetsCompat;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        int defaultValue = SalesOrderReportActivity.defaultValue;
        // String concatenation turns a null error message into "null", so the text becomes "Error
        // Occurred EX004null".
        String str = "Error Occurred EX004" + error.getMessage();
        SalesOrderReportActivity salesOrderReportActivity = this.activity;
        salesOrderReportActivity.showResponseDialog("ERROR", str, true);
        salesOrderReportActivity.showProgress(false);
    }

    @Override
    public void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        int defaultValue = SalesOrderReportActivity.defaultValue;
        SalesOrderReportActivity salesOrderReportActivity = this.activity;
        salesOrderReportActivity.getClass();
        // -1 is Activity.RESULT_OK; any other result changes nothing. With OK but no data intent,
        // the field keeps its old text and still becomes focusable and focused.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                salesOrderReportActivity.userIdInput.setText(intent.getStringExtra("result"));
            }
            salesOrderReportActivity.userIdInput.setFocusable(true);
            salesOrderReportActivity.userIdInput.setFocusableInTouchMode(true);
            salesOrderReportActivity.userIdInput.requestFocus();
        }
    }

    @Override
    public void onResponse(String str) {
        SalesOrderReportActivity salesOrderReportActivity = this.activity;
        // The activity's items list is shared with its adapter. New results are appended, so the
        // list grows across responses and is cleared only in the empty-result case below.
        ArrayList list = salesOrderReportActivity.items;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // If Status, StatusDescription or StatusType is missing, getString throws, which ends
            // in the EX003 dialog.
            String string = jSONObject.getString("Status");
            String string2 = jSONObject.getString("StatusDescription");
            String string3 = jSONObject.getString("StatusType");
            // A Status other than SUCCESS shows its description with the last flag true. SUCCESS
            // with a StatusType other than SALESORDERLIST shows it with false.
            if (string.equals("SUCCESS")) {
                if (string3.equals("SALESORDERLIST")) {
                    try {
                        // A missing SalesOrdersList array or a Gson mapping failure is caught by
                        // the inner handler and gives EX002 instead of EX003.
                        List list2 = (List) new com.google.gson.Gson().fromJson(jSONObject.getJSONArray("SalesOrdersList").toString(), new SalesOrderReportListType().getType());
                        if (list2.isEmpty()) {
                            // An empty result with no search text clears the list and shows "No
                            // records found". With search text set, the earlier rows stay.
                            if (salesOrderReportActivity.searchText.isEmpty()) {
                                list.clear();
                                salesOrderReportActivity.recordsDetailsView.setText("No records found");
                            }
                            salesOrderReportActivity.adapter.notifyDataSetChanged();
                            salesOrderReportActivity.dialogShown = Boolean.TRUE;
                        } else {
                            salesOrderReportActivity.dialogShown = Boolean.FALSE;
                            list.addAll(list2);
                            salesOrderReportActivity.adapter.notifyDataSetChanged();
                            salesOrderReportActivity.recordsDetailsView.setText("");
                        }
                    } catch (Exception unused) {
                        salesOrderReportActivity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                    }
                } else {
                    salesOrderReportActivity.showResponseDialog(string, string2, false);
                }
            } else {
                salesOrderReportActivity.showResponseDialog(string, string2, true);
            }
        } catch (Exception unused2) {
            salesOrderReportActivity.showResponseDialog("ERROR", "Error Occurred EX003", true);
        }
        // Runs after whichever branch was taken, because every JSON and Gson failure above is
        // caught.
        salesOrderReportActivity.showProgress(false);
    }
}
