/*
 * Click handler for the buttons of a payment-report filter dialog, working on
 * PaymentReportActivity's filter state. Mode 0 applies the filter: it empties the shown list,
 * copies the dialog inputs into the activity's stored values, calls fetchPaymentList with them,
 * then dismisses the dialog. Any other mode resets every stored value and input to empty and
 * dismisses the dialog without fetching.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

public final class PaymentFilterClickListener implements View.OnClickListener {

    public final PaymentReportActivity activity;
    public final int mode;
    public final AlertDialog dialog;

    /**
     * The dialog passed in is the one dismissed after each action.
     */
    public PaymentFilterClickListener(PaymentReportActivity _activity, AlertDialog _dialog, int type) {
        this.mode = type;
        this.activity = _activity;
        this.dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                try {
                    final PaymentReportActivity self = this.activity;
                    // The payments list is emptied and the adapter notified before the fetch, so
                    // the old rows disappear at once.
                    self.isFilterActive = false;
                    self.filterText = "";
                    self.payments.clear();
                    self.paymentAdapter.notifyDataSetChanged();
                    // The stored values are set before the fetch and also passed to
                    // fetchPaymentList explicitly, along with the credentials and paymentListUrl.
                    self.fromDateValue = String.valueOf(self.fromDateInput.getText());
                    self.toDateValue = String.valueOf(self.toDateInput.getText());
                    self.userIdValue = String.valueOf(self.userIdInput.getText());
                    self.paymentTypeValue = self.paymentTypeInput.getText().toString();
                    self.balanceTypeValue = self.balanceTypeInput.getText().toString();
                    self.fetchPaymentList(
                            self.username, self.password,
                            self.deviceId, self.fromDateValue, self.toDateValue,
                            self.userIdValue, self.paymentTypeValue,
                            self.balanceTypeValue, self.paymentListUrl
                    );
                    // Runs only if the fetch call returns without throwing. An exception keeps the
                    // dialog open and shows the message in a toast.
                    this.dialog.dismiss();
                } catch (Exception e) {
                    Toast.makeText(this.activity.self, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            // Mode 1 and any other value run the same reset, clearing both the stored values and
            // the visible inputs so they stay in step.
            case 1:
                this.activity.isFilterActive = false;
                this.activity.fromDateValue = "";
                this.activity.toDateValue = "";
                this.activity.userIdValue = "";
                this.activity.paymentTypeValue = "";
                this.activity.balanceTypeValue = "";
                this.activity.fromDateInput.setText("");
                this.activity.toDateInput.setText("");
                this.activity.userIdInput.setText("");
                this.activity.paymentTypeInput.setText("");
                this.activity.balanceTypeInput.setText("");
                this.dialog.dismiss();
                break;
            default:
                this.activity.isFilterActive = false;
                this.activity.fromDateValue = "";
                this.activity.toDateValue = "";
                this.activity.userIdValue = "";
                this.activity.paymentTypeValue = "";
                this.activity.balanceTypeValue = "";
                this.activity.fromDateInput.setText("");
                this.activity.toDateInput.setText("");
                this.activity.userIdInput.setText("");
                this.activity.paymentTypeInput.setText("");
                this.activity.balanceTypeInput.setText("");
                this.dialog.dismiss();
                break;
        }
    }

}
