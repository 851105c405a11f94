/*
 * Handles the confirm button of a dialog shared by three screens: the stored mode picks which
 * activity the stored context is cast to and which call receives the stored codes. For recharges
 * it first checks a PIN field, then hands the form values and the dialog to the activity's
 * submitRecharge and dismisses the dialog. For login it calls performLogin directly. The
 * constructor only stores values, so all work happens on each click.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.view.View;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final String operatorCode;
    public final String circleCode;
    public final String requestType;
    public final AlertDialog dialog;

    public DialogConfirmClickListener(androidx.appcompat.app.AppCompatActivity activityContext, String operatorCode, String circleCode, String requestType, AlertDialog dialogDisplay, int mode) {
        this.mode = mode;
        this.activity = activityContext;
        this.operatorCode = operatorCode;
        this.circleCode = circleCode;
        this.requestType = requestType;
        this.dialog = dialogDisplay;
    }

    @Override
    public final void onClick(View view) {
        // Mode must match the activity's concrete type: 0 needs DTHRechargeActivity, 1 needs
        // LoginActivity and any other value needs MobileRechargeActivity, or the cast throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                DTHRechargeActivity dthActivity = (DTHRechargeActivity) this.activity;
                // Submission goes ahead when the PIN row is not VISIBLE (visibility 0) or the PIN
                // field holds text; only a visible, empty PIN blocks it and puts an error on the
                // field.
                if (dthActivity.confirmPinLayout.getVisibility() != 0 || !String.valueOf(dthActivity.confirmPinInput.getText()).isEmpty()) {
                    dthActivity.submitRecharge(this.operatorCode, this.circleCode, this.requestType, dthActivity.confirmMobileValue.getText().toString(), dthActivity.confirmAmountValue.getText().toString(), dthActivity.confirmRemarksValue.getText().toString(), String.valueOf(dthActivity.confirmPinInput.getText()), dthActivity.confirmOperatorValue.getText().toString(), "RECHARGE", "RECHARGE", "", "", dthActivity.rechargeUrl, this.dialog);
                    // The dialog is handed to submitRecharge before this dismiss, so the call
                    // receives it while it is still open.
                    this.dialog.dismiss();
                    return;
                }
                dthActivity.confirmPinInput.setError("Pin Required");
                return;
            case 1:
                LoginActivity loginActivity = (LoginActivity) this.activity;
                // Login mode runs no field check; the three stored strings go straight through
                // with an empty fourth argument.
                loginActivity.performLogin(this.operatorCode, this.circleCode, this.requestType, "", loginActivity.loginEndpoint);
                this.dialog.dismiss();
                return;
            default:
                MobileRechargeActivity mobileRechargeActivity = (MobileRechargeActivity) this.activity;
                // Same rule as mode 0, but the gate is the visibility of mobileNumberLayout and
                // the text of remarksLayout, which is also the field that gets the error.
                if (mobileRechargeActivity.mobileNumberLayout.getVisibility() != 0 || !String.valueOf(mobileRechargeActivity.remarksLayout.getText()).isEmpty()) {
                    mobileRechargeActivity.submitRecharge(this.operatorCode, this.circleCode, this.requestType, mobileRechargeActivity.headerText.getText().toString(), mobileRechargeActivity.amountText.getText().toString(), mobileRechargeActivity.planText.getText().toString(), String.valueOf(mobileRechargeActivity.remarksLayout.getText()), mobileRechargeActivity.operatorLabel.getText().toString(), mobileRechargeActivity.circleLabel.getText().toString(), mobileRechargeActivity.amountLabel.getText().toString(), "RECHARGE", "", "", mobileRechargeActivity.rechargeUrl, this.dialog);
                    this.dialog.dismiss();
                    return;
                }
                mobileRechargeActivity.remarksLayout.setError("Pin Required");
                return;
        }
    }
}
