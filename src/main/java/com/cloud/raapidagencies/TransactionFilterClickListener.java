/*
 * Handles the buttons of the transaction report filter dialog by changing filter state kept on
 * TransactionReportActivity. Case 0 copies the dialog inputs into the activity's filter fields,
 * empties the list and calls fetchTransactions with the stored credentials, device ID and report
 * URL, then dismisses the dialog. Every other case blanks both the stored filter values and the
 * visible inputs and dismisses the dialog without reloading. All cases set filterReset to FALSE
 * first.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class TransactionFilterClickListener implements View.OnClickListener
{
    /**
     * 0 applies the filter and reloads; 1 and any other value clear the filter and close the
     * dialog.
     */
    public final int filterAction;
    public final TransactionReportActivity reportActivity;
    public final AlertDialog filterDialog;

    public TransactionFilterClickListener(TransactionReportActivity reportActivity,
                                          AlertDialog filterDialog, int filterAction)
    {
        this.filterAction = filterAction;
        this.reportActivity = reportActivity;
        this.filterDialog = filterDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (filterAction) {
            case 0 -> {
                TransactionReportActivity activity = reportActivity;
                Dialog dialog = filterDialog;
                try {
                    activity.filterReset = Boolean.FALSE;
                    activity.searchText = "";
                    // The rows are cleared and the adapter notified before the fetch starts, so
                    // the list does not keep rows from the previous filter.
                    activity.transactions.clear();
                    activity.transactionAdapter.notifyDataSetChanged();
                    // The activity fields are refreshed from the inputs before the call, so
                    // fetchTransactions gets the same values the activity now stores.
                    activity.fromDate = String.valueOf(activity.fromDateInput.getText());
                    activity.toDate = String.valueOf(activity.toDateInput.getText());
                    activity.userId = String.valueOf(activity.userIdInput.getText());
                    activity.transactionType = activity.transactionTypeDropdown.getText().toString();
                    activity.balanceType = activity.balanceTypeDropdown.getText().toString();
                    activity.fetchTransactions(activity.username, activity.password, activity.deviceId, activity.fromDate, activity.toDate, activity.userId, activity.transactionType, activity.balanceType, activity.reportUrl);
                    dialog.dismiss();
                } catch (Exception e) {
                    Toast.makeText(activity.activity, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            case 1 -> {
                TransactionReportActivity activity = reportActivity;
                Dialog dialog = filterDialog;
                // The stored filters and the inputs are cleared, but the list is neither cleared
                // nor reloaded, so the current rows stay until the next apply.
                activity.filterReset = Boolean.FALSE;
                activity.fromDate = "";
                activity.toDate = "";
                activity.userId = "";
                activity.transactionType = "";
                activity.balanceType = "";
                activity.fromDateInput.setText(activity.fromDate);
                activity.toDateInput.setText(activity.toDate);
                activity.userIdInput.setText(activity.userId);
                activity.transactionTypeDropdown.setText(activity.transactionType);
                activity.balanceTypeDropdown.setText(activity.balanceType);
                dialog.dismiss();
            }
            // Same body as case 1, so any value other than 0 and 1 also clears the filters.
            default -> {
                TransactionReportActivity activity = reportActivity;
                Dialog dialog = filterDialog;
                activity.filterReset = Boolean.FALSE;
                activity.fromDate = "";
                activity.toDate = "";
                activity.userId = "";
                activity.transactionType = "";
                activity.balanceType = "";
                activity.fromDateInput.setText(activity.fromDate);
                activity.toDateInput.setText(activity.toDate);
                activity.userIdInput.setText(activity.userId);
                activity.transactionTypeDropdown.setText(activity.transactionType);
                activity.balanceTypeDropdown.setText(activity.balanceType);
                dialog.dismiss();
            }
        }
    }
}
