/*
 * Handles clicks in the add-balance request dialog, and the kind given at construction picks the
 * action. Kind 0 resets the amount form to its default payment mode and closes the dialog. Any
 * other kind stops the activity's poll timer, then closes the dialog.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.view.View;

public final class AddBalanceDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AddBalanceRequestActivity activity;
    public final AlertDialog dialog;

    public AddBalanceDialogClickListener(AddBalanceRequestActivity activity, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int viewId = this.kind;
        AddBalanceRequestActivity activity = this.activity;
        switch (viewId) {
            case 0:
                activity.amountInput.setText("");
                activity.mainRadio.setChecked(true);
                // Runs after mainRadio is checked so that the payment-mode view shows the restored
                // default selection.
                activity.updatePaymentModeSelection();
                activity.amountInput.setError(null);
                this.dialog.dismiss();
                break;
            case 1:
                activity.pollTimer.cancel();
                this.dialog.dismiss();
                break;
            default:
                activity.pollTimer.cancel();
                this.dialog.dismiss();
                break;
        }
    }
}
