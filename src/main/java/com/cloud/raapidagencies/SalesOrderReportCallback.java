package com.cloud.raapidagencies;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One object serves several callbacks for the sales order report screen. Every method acts only on
 * the activity it was built with.
 */
public final class SalesOrderReportCallback implements p1.k_2, p1.j_2, n0.q_2, b.b_2 {
    public final SalesOrderReportActivity activity;

    public SalesOrderReportCallback(SalesOrderReportActivity salesOrderReportActivity) {
        this.activity = salesOrderReportActivity;
    }

    @Override
    public n0.v1_2 h(View view, n0.v1_2 windowInsetsCompat) {
        int defaultValue = SalesOrderReportActivity.defaultValue;
        f0.c insets = windowInsetsCompat.a.f(7);
        view.setPadding(insets.a, insets.b, insets.c, insets.d);
        androidx.fragment.app.w0_2.n(this.activity.settings, view);
        return windowInsetsCompat;
    }

    @Override
    public void a(p1.l_2 error) {
        int defaultValue = SalesOrderReportActivity.defaultValue;
        // The message is joined with no separator; an error message of "timeout" gives "Error
        // Occurred EX004timeout".
        String str = "Error Occurred EX004" + error.getMessage();
        SalesOrderReportActivity salesOrderReportActivity = this.activity;
        salesOrderReportActivity.showResponseDialog("ERROR", str, true);
        salesOrderReportActivity.showProgress(false);
    }

    @Override
    public void b(Object obj) {
        b.a_2 activityResult = (b.a_2) obj;
        int defaultValue = SalesOrderReportActivity.defaultValue;
        SalesOrderReportActivity salesOrderReportActivity = this.activity;
        salesOrderReportActivity.getClass();
        // -1 is Activity.RESULT_OK. Any other result leaves the user ID field untouched. With an
        // OK result but no data intent, the field still becomes editable and focused.
        if (activityResult.f == -1) {
            Intent intent = activityResult.g;
            if (intent != null) {
                salesOrderReportActivity.userIdInput.setText(intent.getStringExtra("result"));
            }
            salesOrderReportActivity.userIdInput.setFocusable(true);
            salesOrderReportActivity.userIdInput.setFocusableInTouchMode(true);
            salesOrderReportActivity.userIdInput.requestFocus();
        }
    }

    @Override
    public void d(String str) {
        SalesOrderReportActivity salesOrderReportActivity = this.activity;
        ArrayList list = salesOrderReportActivity.items;
        try {
            JSONObject jSONObject = new JSONObject(str);
            String string = jSONObject.getString("Status");
            String string2 = jSONObject.getString("StatusDescription");
            String string3 = jSONObject.getString("StatusType");
            // A missing Status, StatusDescription or StatusType key throws a JSONException, which
            // reports EX003.
            if (string.equals("SUCCESS")) {
                if (string3.equals("SALESORDERLIST")) {
                    try {
                        List list2 = (List) new com.google.gson.j_2().c(jSONObject.getJSONArray("SalesOrdersList").toString(), new SalesOrderListType().b);
                        // Results are appended to the list, never replaced. The list is cleared
                        // only when an empty result comes back with no search text, so with search
                        // text the earlier rows stay.
                        if (list2.isEmpty()) {
                            if (salesOrderReportActivity.searchText.isEmpty()) {
                                list.clear();
                                salesOrderReportActivity.recordsDetailsView.setText("No records found");
                            }
                            salesOrderReportActivity.adapter.c();
                            salesOrderReportActivity.dialogShown = Boolean.TRUE;
                        } else {
                            salesOrderReportActivity.dialogShown = Boolean.FALSE;
                            list.addAll(list2);
                            salesOrderReportActivity.adapter.c();
                            salesOrderReportActivity.recordsDetailsView.setText("");
                        }
                    } catch (Exception unused) {
                        salesOrderReportActivity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                    }
                } else {
                    // A SUCCESS status with a type other than SALESORDERLIST is shown with the
                    // error flag off.
                    salesOrderReportActivity.showResponseDialog(string, string2, false);
                }
            } else {
                salesOrderReportActivity.showResponseDialog(string, string2, true);
            }
        } catch (Exception unused2) {
            salesOrderReportActivity.showResponseDialog("ERROR", "Error Occurred EX003", true);
        }
        // This runs after both try blocks, so the progress indicator is hidden on every path,
        // including failures.
        salesOrderReportActivity.showProgress(false);
    }
}
