/*
 * Submit handler of an OTP dialog on the money transfer screen. It rejects an empty OTP by marking
 * the field and keeping the dialog open. Otherwise it passes the OTP, together with values
 * captured when the dialog was built, to the activity's requestBeneficiaryLookup with
 * deleteBeneficiaryOtpUrl, then closes the dialog.
 */
package com.cloud.raapidagencies;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class OtpSubmitListener implements View.OnClickListener {
    public final MoneyTransferActivity activity;
    public final TextInputEditText otpField;
    public final String mobileNumber;
    public final String operatorCode;
    public final String circleCode;
    public final int rechargeType;
    public final String amountText;
    public final String referenceId;
    public final String transactionId;
    public final Dialog otpDialog;

    public OtpSubmitListener(MoneyTransferActivity activity, TextInputEditText otpField, String mobileNumber, String operatorCode, String circleCode, int rechargeType, String amountText, String referenceId, String transactionId, Dialog otpDialog) {
        this.activity = activity;
        this.otpField = otpField;
        this.mobileNumber = mobileNumber;
        this.operatorCode = operatorCode;
        this.circleCode = circleCode;
        this.rechargeType = rechargeType;
        this.amountText = amountText;
        this.referenceId = referenceId;
        this.transactionId = transactionId;
        this.otpDialog = otpDialog;
    }

    @Override
    public final void onClick(View view) {
        String senderUrl = MoneyTransferActivity.senderDetailsUrl;
        // Whitespace counts as input: only a truly empty field is refused.
        if (String.valueOf(this.otpField.getText()).isEmpty()) {
            this.otpField.setError("OTP Required");
            return;
        }
        String otp = String.valueOf(this.otpField.getText());
        String otpUrl = MoneyTransferActivity.deleteBeneficiaryOtpUrl;
        // The OTP goes between referenceId and transactionId. The dialog is dismissed only after
        // the request has been handed to the activity, so an empty field never closes it.
        this.activity.requestBeneficiaryLookup(this.mobileNumber, this.operatorCode, this.circleCode, this.rechargeType, this.amountText, this.referenceId, otp, this.transactionId, otpUrl);
        this.otpDialog.dismiss();
    }
}
