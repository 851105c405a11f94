/*
 * Handles clicks on the buttons of the recharge-report filter dialog, picking its behaviour from
 * the mode given at construction. Mode 0 copies each filter input into the activity, empties the
 * current records, requests a new recharge list with those filters and closes the dialog. Every
 * other mode blanks all stored filter values and their inputs, then closes the dialog without
 * reloading. All state it reads and writes lives on the RechargeReportActivity.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 applies the filters, and any other value resets them.
     */
    public final int mode;
    public final RechargeReportActivity activity;
    public final AlertDialog dialog;
    
    public DialogButtonListener(RechargeReportActivity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                RechargeReportActivity activity = this.activity;
                Dialog dialog = this.dialog;
                try {
                    activity.isFilterVisible = false;
                    activity.filterQuery = "";
                    // The records are cleared and the adapter is notified before the request
                    // starts, so the old rows disappear at once instead of mixing with the new
                    // results.
                    activity.rechargeRecords.clear();
                    activity.rechargeAdapter.notifyDataSetChanged();
                    // Values are read from the inputs at click time, so whatever the user typed
                    // becomes the activity's current filter.
                    activity.fromDate = String.valueOf(activity.fromDateInput.getText());
                    activity.toDate = String.valueOf(activity.toDateInput.getText());
                    activity.userId = String.valueOf(activity.userIdInput.getText());
                    activity.mobileNumber = String.valueOf(activity.mobileNumberInput.getText());
                    activity.operator = activity.operatorInput.getText().toString();
                    activity.status = activity.statusInput.getText().toString();
                    String balanceType = activity.balanceTypeInput.getText().toString();
                    activity.balanceType = balanceType;
                    // The request combines the credentials and list URL the activity already holds
                    // with the seven filter values just stored.
                    activity.loadRecharges(activity.username, activity.password, activity.deviceId, activity.fromDate, activity.toDate, activity.userId, activity.mobileNumber, activity.operator, activity.status, balanceType, "", "", activity.rechargeListUrl, null);
                    // The dialog closes only if every step above succeeded. On an exception it
                    // stays open and the exception message is shown as a long toast.
                    dialog.dismiss();
                } catch (Exception exception) {
                    Toast.makeText(activity.self, exception.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            }
            // Blanks each stored filter and its input so the next search starts empty, and closes
            // without reloading the list.
            case 1: {
                RechargeReportActivity activity = this.activity;
                activity.isFilterVisible = false;
                activity.fromDate = "";
                activity.toDate = "";
                activity.userId = "";
                activity.mobileNumber = "";
                activity.operator = "";
                activity.status = "";
                activity.balanceType = "";
                activity.fromDateInput.setText("");
                activity.toDateInput.setText("");
                activity.userIdInput.setText("");
                activity.mobileNumberInput.setText("");
                activity.operatorInput.setText("");
                activity.statusInput.setText("");
                activity.balanceTypeInput.setText("");
                AlertDialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            // Mode 2 and any unknown mode do exactly what mode 1 does.
            case 2:
            default: {
                RechargeReportActivity activity = this.activity;
                activity.isFilterVisible = false;
                activity.fromDate = "";
                activity.toDate = "";
                activity.userId = "";
                activity.mobileNumber = "";
                activity.operator = "";
                activity.status = "";
                activity.balanceType = "";
                activity.fromDateInput.setText("");
                activity.toDateInput.setText("");
                activity.userIdInput.setText("");
                activity.mobileNumberInput.setText("");
                activity.operatorInput.setText("");
                activity.statusInput.setText("");
                activity.balanceTypeInput.setText("");
                AlertDialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
        }
    }
}
