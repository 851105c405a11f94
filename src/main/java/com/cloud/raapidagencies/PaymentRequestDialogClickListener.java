/*
 * Handles the buttons of PaymentRequestReportActivity's filter dialog. Mode 0 applies the filter:
 * it empties the list, copies the date, user id and balance type inputs into the activity's
 * fields, requests the matching payment requests and closes the dialog. Mode 1 and the default
 * both clear every filter field and input and close the dialog without fetching.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

public final class PaymentRequestDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final PaymentRequestReportActivity activity;
    public final AlertDialog dialog;

    public PaymentRequestDialogClickListener(
            PaymentRequestReportActivity activity,
            AlertDialog dialog,
            int mode
    ) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                PaymentRequestReportActivity activity = this.activity;
                AlertDialog dialog = this.dialog;
                // An exception while reading inputs or starting the fetch is shown as a toast, and
                // the dialog stays open because dismiss is skipped.
                try {
                    activity.filterActive = Boolean.FALSE;
                    activity.filterText = "";
                    // Rows are cleared and the adapter notified before the fetch, so old results
                    // do not mix with the filtered ones.
                    activity.items.clear();
                    activity.adapter.notifyDataSetChanged();
                    activity.fromDate = String.valueOf(activity.fromDateInput.getText());
                    activity.toDate = String.valueOf(activity.toDateInput.getText());
                    activity.userId = String.valueOf(activity.userIdInput.getText());
                    activity.paymentType = activity.balanceTypeDropdown.getText().toString();

                    // The fetch reads the fields just assigned above, so those assignments must
                    // come first.
                    activity.fetchPaymentRequests(activity.username,
                            activity.password, activity.deviceId, activity.fromDate,
                            activity.toDate, activity.userId, activity.paymentType, activity.listUrl);

                    dialog.dismiss();
                } catch (Exception e) {
                    Toast.makeText(activity.self, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            case 1 -> {
                PaymentRequestReportActivity activity = this.activity;
                AlertDialog dialog = this.dialog;
                activity.filterActive = Boolean.FALSE;
                // Both the stored values and the visible inputs are reset, so the next apply
                // starts with empty filters; no request is sent from this branch.
                activity.fromDate = "";
                activity.toDate = "";
                activity.userId = "";
                activity.paymentType = "";

                activity.fromDateInput.setText("");
                activity.toDateInput.setText("");
                activity.userIdInput.setText("");
                activity.balanceTypeDropdown.setText("");

                dialog.dismiss();
            }
            default -> {
                PaymentRequestReportActivity activity = this.activity;
                AlertDialog dialog = this.dialog;
                activity.filterActive = Boolean.FALSE;
                activity.fromDate = "";
                activity.toDate = "";
                activity.userId = "";
                activity.paymentType = "";

                activity.fromDateInput.setText("");
                activity.toDateInput.setText("");
                activity.userIdInput.setText("");
                activity.balanceTypeDropdown.setText("");

                dialog.dismiss();
            }
        }
    }
}
