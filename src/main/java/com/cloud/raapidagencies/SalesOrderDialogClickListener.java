/*
 * Handles the buttons of the sales order filter dialog. Action 0 copies the dialog's from date, to
 * date and user id into the activity and reloads the report. Action 1 and every other action clear
 * those filters and their inputs. Each path clears the activity's dialogShown flag and then
 * dismisses the dialog, unless action 0 throws.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class SalesOrderDialogClickListener implements View.OnClickListener {

    public final SalesOrderReportActivity activity;
    public final AlertDialog dialog;
    public final int action;

    public SalesOrderDialogClickListener(SalesOrderReportActivity activity, AlertDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                SalesOrderReportActivity activity = this.activity;
                Dialog dialog = this.dialog;
                try {
                    activity.dialogShown = false;
                    activity.searchText = "";

                    // The list is emptied and the adapter notified first, so old rows are gone
                    // before loadSalesOrders runs.
                    activity.items.clear();
                    activity.adapter.notifyDataSetChanged();
                    activity.fromDate = String.valueOf(activity.fromDateInput.getText());
                    activity.toDate = String.valueOf(activity.toDateInput.getText());
                    activity.userId = String.valueOf(activity.userIdInput.getText());
                    // Uses the values just copied into the activity fields, so the stored filters
                    // and the request match.
                    activity.loadSalesOrders(activity.username, activity.password, activity.deviceId, activity.fromDate, activity.toDate, activity.userId, activity.serviceUrl);
                    // The dialog is dismissed only after loadSalesOrders returns; if any step
                    // above throws, the message appears in a toast and the dialog stays open.
                    dialog.dismiss();
                } catch (Exception e) {
                    Toast.makeText(activity.activity, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            }

            case 1: {
                SalesOrderReportActivity activity = this.activity;
                Dialog dialog = this.dialog;
                // Clears both the stored filters and the inputs, so the dialog's fields are empty
                // when it is next opened; the list itself is not reloaded.
                activity.dialogShown = false;
                activity.fromDate = "";
                activity.toDate = "";
                activity.userId = "";
                activity.fromDateInput.setText("");
                activity.toDateInput.setText("");
                activity.userIdInput.setText("");
                dialog.dismiss();
                break;
            }

            // Same reset as action 1.
            default: {
                SalesOrderReportActivity activity = this.activity;
                Dialog dialog = this.dialog;
                activity.dialogShown = false;
                activity.fromDate = "";
                activity.toDate = "";
                activity.userId = "";
                activity.fromDateInput.setText("");
                activity.toDateInput.setText("");
                activity.userIdInput.setText("");
                dialog.dismiss();
                break;
            }
        }
    }
}
