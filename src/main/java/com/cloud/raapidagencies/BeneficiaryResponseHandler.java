/*
 * Handles the server's reply to a beneficiary-removal request in the money transfer screen. The
 * reply is parsed as JSON, and its inner ResponseDetails decides one of two paths. One path opens
 * a non-cancelable OTP dialog, styled from the activity's app settings, whose submit button
 * carries the request values forward. The other path drops the removed beneficiary from the
 * activity's list. Every outcome ends by clearing the activity's loading state.
 */
package com.cloud.raapidagencies;

import android.app.Dialog;
import android.view.Window;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;

import com.android.volley.Response;

public final class BeneficiaryResponseHandler implements Response.Listener<String> {
    public final MoneyTransferActivity activity;
    public final String remitter;
    public final String beneficiary;
    public final String transferType;
    public final int itemIndex;
    public final String transactionId;
    public final String accountNumber;

    /**
     * Keeps the values of the removal request, because Volley later delivers only the response
     * string; they are passed unchanged into the OTP submit listener.
     */
    public BeneficiaryResponseHandler(MoneyTransferActivity moneyTransferActivity, String remitter, String beneficiary, String transferType, int itemIndex, String transactionId, String accountNumber) {
        this.activity = moneyTransferActivity;
        this.remitter = remitter;
        this.beneficiary = beneficiary;
        this.transferType = transferType;
        this.itemIndex = itemIndex;
        this.transactionId = transactionId;
        this.accountNumber = accountNumber;
    }

    @Override
    public final void onResponse(String response) {
        // Copies the fields into locals that the removeIf lambda and the listeners below take.
        String remitter = this.remitter;
        String beneficiary = this.beneficiary;
        String transferType = this.transferType;
        int i = this.itemIndex;
        String transactionId = this.transactionId;
        String accountNumber = this.accountNumber;
        MoneyTransferActivity moneyTransferActivity = this.activity;
        try {
            // A missing key or malformed JSON goes to the outer catch, which shows the exception
            // message. A non-SUCCESS status shows the status description.
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("Status");
            String statusDescription = jsonObject.getString("StatusDescription");
            String statusType = jsonObject.getString("StatusType");
            if (status.equals("SUCCESS")) {
                // ResponseDetails is read as a string and parsed a second time, which works
                // whether it arrives as a nested object or as JSON text.
                JSONObject jsonObject2 = new JSONObject(jsonObject.getString("ResponseDetails"));
                String statusCode = jsonObject2.getString("statuscode");
                String status1 = jsonObject2.getString("status");
                // Both checks must pass: statuscode must equal OTP exactly, and status only needs
                // to contain the phrase, so extra text around it is accepted.
                if (statusCode.equals("OTP") && status1.contains("OTP sent to remitter mobile number")) {
                    // For any other StatusType the OTP case does nothing here: no dialog and no
                    // message, only the loading reset at the end.
                    if (statusType.equals("BENEFICIARYREMOVE")) {
                        try {
                            // A reply without data.otpReference throws before any dialog is built
                            // and lands in the EX001 catch below.
                            String otpReference = jsonObject2.getJSONObject("data").getString("otpReference");
                            // Because the dialog cannot be cancelled, the user can leave it only
                            // through its two buttons.
                            Dialog dialog = new Dialog(moneyTransferActivity.activity);
                            dialog.setContentView(R.layout.moneytransferotp);
                            dialog.setCancelable(false);
                            dialog.show();
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so
                                // the dialog spans the screen width and is as tall as its content.
                                window.setLayout(-1, -2);
                            }
                            TextInputLayout textInputLayout_MoneyTransferOTP_OTP = dialog.findViewById(R.id.textInputLayout_MoneyTransferOTP_OTP);
                            // Colors, sizes, styles and corner radii all come from appSettings, so
                            // the dialog matches the rest of the app's themed inputs and buttons.
                            moneyTransferActivity.themeStyler.styleTextInputLayout(textInputLayout_MoneyTransferOTP_OTP, moneyTransferActivity.appSettings.getTextBoxActiveColor(), moneyTransferActivity.appSettings.getTextBoxNormalColor(), moneyTransferActivity.appSettings.getTextBoxCornerRadius());
                            TextInputEditText editText = dialog.findViewById(R.id.textInputEditText_MoneyTransferOTP_OTP);
                            moneyTransferActivity.themeStyler.styleEditText(editText, moneyTransferActivity.appSettings.getTextBoxTextColor(), moneyTransferActivity.appSettings.getTextBoxTextSize(), moneyTransferActivity.appSettings.getTextBoxTextStyle());
                            MaterialButton materialButton_MoneyTransferOTP_Submit = dialog.findViewById(R.id.materialButton_MoneyTransferOTP_Submit);
                            moneyTransferActivity.themeStyler.styleButton(materialButton_MoneyTransferOTP_Submit, moneyTransferActivity.appSettings.getSubmitButtonBackgroundColor(), moneyTransferActivity.appSettings.getSubmitButtonTextColor(), moneyTransferActivity.appSettings.getSubmitButtonTextSize(), moneyTransferActivity.appSettings.getSubmitButtonTextStyle(), moneyTransferActivity.appSettings.getSubmitButtonCornerRadius());
                            MaterialButton materialButton_MoneyTransferOTP_Cancel = dialog.findViewById(R.id.materialButton_MoneyTransferOTP_Cancel);
                            moneyTransferActivity.themeStyler.styleButton(materialButton_MoneyTransferOTP_Cancel, moneyTransferActivity.appSettings.getCancelButtonBackgroundColor(), moneyTransferActivity.appSettings.getCancelButtonTextColor(), moneyTransferActivity.appSettings.getCancelButtonTextSize(), moneyTransferActivity.appSettings.getCancelButtonTextStyle(), moneyTransferActivity.appSettings.getCancelButtonCornerRadius());
                            // The submit listener gets the captured request values, the OTP input
                            // field, the server's otpReference and the dialog itself.
                            materialButton_MoneyTransferOTP_Submit.setOnClickListener(new OtpSubmitListener(moneyTransferActivity, editText, remitter, beneficiary, transferType, i, transactionId, accountNumber, otpReference, dialog));
                            materialButton_MoneyTransferOTP_Cancel.setOnClickListener(new DialogDismissListener(dialog, 2));
                        } catch (Exception ex5) {
                            // This covers any failure while reading otpReference, looking up views
                            // or applying styles, and it is reported in a dialog rather than a
                            // toast.
                            moneyTransferActivity.showResponseDialog("ERROR", "Error Occurred EX001", true);
                        }
                    }
                } else if (statusCode.equals("TXN") && status1.contains("Beneficiary removed successfully")) {
                    // Removes the entry whose id is the deleted beneficiary's code (accountNumber
                    // here); itemIndex is the row's position in the dialog's filtered list.
                    moneyTransferActivity.beneficiaryList.removeIf(item -> ((InstantPayBeneficiaryReportItem) item).getId().equals(accountNumber));
                    Toast.makeText(moneyTransferActivity.activity, status1, Toast.LENGTH_LONG).show();
                } else {
                    // An OTP or TXN code whose status text lacks the expected phrase also ends
                    // here.
                    Toast.makeText(moneyTransferActivity.activity, "Error: " + statusDescription, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(moneyTransferActivity.activity, "Error: " + statusDescription, Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            Toast.makeText(moneyTransferActivity.activity, "Error: " + ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        // Runs after the success path and after the outer catch, so the loading indicator is
        // cleared whatever the reply held.
        moneyTransferActivity.setLoading(false);
    }
}
