/*
 * Handles the buttons of the day-report filter dialog. Kind 0 copies the three dialog inputs into
 * the activity's filter fields, empties the current rows and requests a fresh report. Any other
 * kind clears those fields and inputs. If applying throws, the dialog stays open and the exception
 * message appears as a toast.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

public final class DialogClickListener implements View.OnClickListener {
    // 0 applies the filter, any other value resets it.
    public final int kind;
    public final DayReportActivity activity;
    public final AlertDialog dialog;

    public DialogClickListener(DayReportActivity activity, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                int i = DayReportActivity.INITIAL_VALUE;
                try {
                    // The rows must be cleared before fetching because the response callback
                    // appends to the list rather than replacing it.
                    activity.filterApplied = false;
                    activity.searchText = "";
                    activity.reportItems.clear();
                    activity.reportAdapter.notifyDataSetChanged();
                    // Appending "" turns the Editable into a String, and an empty input gives an
                    // empty filter value.
                    activity.fromDate = activity.fromDateInput.getText() + "";
                    // The second and third filter values are read from the to-date and user-id
                    // inputs respectively, and are passed to fetchReport in that order.
                    activity.userFilter = activity.toDateInput.getText() + "";
                    activity.statusFilter = activity.userIdInput.getText() + "";
                    activity.fetchReport(activity.username, activity.password, activity.deviceId, activity.fromDate, activity.userFilter, activity.statusFilter, activity.listUrl);
                    // The dialog is dismissed only after fetchReport returns, so a throw keeps it
                    // open for another attempt.
                    dialog.dismiss();
                } catch (Exception ex) {
                    Toast.makeText(activity.self, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                return;
            case 1:
                // Resetting neither refetches nor clears the rows. It only empties the stored
                // filters and inputs, so the next apply starts blank.
                activity.filterApplied = false;
                activity.fromDate = "";
                activity.userFilter = "";
                activity.statusFilter = "";
                activity.fromDateInput.setText("");
                activity.toDateInput.setText("");
                activity.userIdInput.setText("");
                dialog.dismiss();
                return;
            default:
                activity.filterApplied = false;
                activity.fromDate = "";
                activity.userFilter = "";
                activity.statusFilter = "";
                activity.fromDateInput.setText("");
                activity.toDateInput.setText("");
                activity.userIdInput.setText("");
                dialog.dismiss();
                return;
        }
    }
}
