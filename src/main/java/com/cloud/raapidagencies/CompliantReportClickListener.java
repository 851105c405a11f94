/*
 * Handles the buttons of the report filter dialog. Type 0 copies the date and user inputs into the
 * activity's filter fields and reloads the report list. Any other type blanks those fields and
 * their inputs. Both paths write straight to the activity's shared fields and clear its
 * filterReset flag before dismissing the dialog.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

public final class CompliantReportClickListener implements View.OnClickListener {

    public final int type;
    public final CompliantReportActivity activity;
    public final AlertDialog dialog;

    public CompliantReportClickListener(CompliantReportActivity contextActivity, AlertDialog filterDialog, int requestType){
        type = requestType;
        activity = contextActivity;
        dialog = filterDialog;
    }

    @Override
    public void onClick(View v){
        switch(type){
            case 0 : CompliantReportActivity compliantReportActivity = activity;
                AlertDialog alertDialog = dialog;
                try {
                    compliantReportActivity.filterReset = false;
                    compliantReportActivity.searchQuery = "";
                    // The list is emptied and the adapter notified before the reload, so old rows
                    // are not shown next to the newly loaded ones.
                    compliantReportActivity.reportItems.clear();
                    compliantReportActivity.adapter.notifyDataSetChanged();
                    compliantReportActivity.fromDate = String.valueOf(compliantReportActivity.fromDateInput.getText());
                    compliantReportActivity.toDate = String.valueOf(compliantReportActivity.toDateInput.getText());
                    compliantReportActivity.userFilter = String.valueOf(compliantReportActivity.userIdInput.getText());
                    // The freshly read fields, not the inputs, are passed on, so the activity's
                    // stored filter matches the query just sent.
                    compliantReportActivity.loadReports(compliantReportActivity.username, compliantReportActivity.password, compliantReportActivity.deviceid,
                            compliantReportActivity.fromDate,compliantReportActivity.toDate, compliantReportActivity.userFilter, compliantReportActivity.reportUrl);
                    // Dismissal comes after loadReports, so if any step above throws, the toast
                    // shows the exception message and the dialog stays open.
                    alertDialog.dismiss();
                }catch(Exception ex) {
                    Toast.makeText(compliantReportActivity.self, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            case 1 : activity.filterReset = false;
                activity.fromDate = "";
                activity.toDate = "";
                activity.userFilter = "";
                // Fields are blanked first and then copied into the inputs, so both hold the same
                // empty values; the report list is not reloaded here.
                activity.fromDateInput.setText(activity.fromDate);
                activity.toDateInput.setText(activity.toDate);
                activity.userIdInput.setText(activity.userFilter);
                dialog.dismiss();
                break;
            // Any type other than 0 or 1 takes the same reset path as type 1.
            default:activity.filterReset = false;
                activity.fromDate = "";
                activity.toDate = "";
                activity.userFilter = "";
                activity.fromDateInput.setText(activity.fromDate);
                activity.toDateInput.setText(activity.toDate);
                activity.userIdInput.setText(activity.userFilter);
                dialog.dismiss();
        }
    }
}
