/*
 * Click handler for the payment request form. Mode 0 validates the form and, when every field has
 * a value, passes the entered values to PaymentRequestActivity.submitPaymentRequest with
 * paymentRequestUrl. Any other mode clears the form and its error markers, then calls the same
 * method with blank values and paymentRequestListUrl. All state lives in the activity's views and
 * fields, which this listener reads and writes directly.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.Toast;

public final class PaymentFormClickListener implements View.OnClickListener {

    public final int mode;
    public final PaymentRequestActivity activity;

    public PaymentFormClickListener(PaymentRequestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View view) {
        switch (mode) {
            case 0 -> {
                PaymentRequestActivity paymentRequestActivity = activity;
                PaymentRequestActivity context = paymentRequestActivity.activity;

                String userListDropdown = paymentRequestActivity.fromUserListDropdown.getText().toString();
                // Only the part before the first slash is sent as the user: "U101/Store" splits
                // into ["U101", "Store"] and "U101" is submitted. Text without a slash is sent
                // whole.
                String[] userListData = userListDropdown.trim().split("/");

                String amount = androidx.fragment.app.w0_2.g(paymentRequestActivity.amountInput);

                String referenceNumber = androidx.fragment.app.w0_2.g(paymentRequestActivity.referenceNumberInput);

                String bankDetails = paymentRequestActivity.fromUserBankDetailsDropdown.getText().toString();
                String modesOfPaymentDropdown = paymentRequestActivity.modesOfPaymentDropdown.getText().toString();

                String toUserBankDetailsInput = androidx.fragment.app.w0_2.g(paymentRequestActivity.toUserBankDetailsInput);

                // The switch state is sent as the literal string "true" or "false".
                String visibleAccount = paymentRequestActivity.dmrSwitch.isChecked() ? "true" : "false";

                // Every check below runs even after an earlier one fails, so all missing fields
                // are reported in one tap; flag records whether any check failed.
                boolean flag = false;

                // Dropdowns are compared with their placeholder text, so a dropdown still showing
                // its placeholder, or left blank, counts as unselected.
                if (userListDropdown.equals("Select User") || userListDropdown.isEmpty()) {
                    Toast.makeText(context, "Select User", Toast.LENGTH_SHORT).show();
                    flag = true;
                }

                if (bankDetails.equals("Select Bank") || bankDetails.isEmpty()) {
                    Toast.makeText(context, "Select Bank", Toast.LENGTH_SHORT).show();
                    flag = true;
                }

                if (modesOfPaymentDropdown.equals("Select Modes Of Payment") || modesOfPaymentDropdown.isEmpty()) {
                    Toast.makeText(context, "Select Modes Of Payment", Toast.LENGTH_SHORT).show();
                    flag = true;
                }

                // Text inputs get an inline error on the field itself, while the dropdowns above
                // only raise a toast.
                if (toUserBankDetailsInput.isEmpty()) {
                    paymentRequestActivity.toUserBankDetailsInput.setError("Bank Details Required");

                    flag = true;
                }

                if (referenceNumber.isEmpty()) {
                    paymentRequestActivity.referenceNumberInput.setError("Reference Number Required");

                    flag = true;
                }

                if (amount.isEmpty()) {
                    paymentRequestActivity.amountInput.setError("Amount Required");

                    flag = true;
                }

                if (!flag) {
                    paymentRequestActivity.submitPaymentRequest(paymentRequestActivity.username,
                            paymentRequestActivity.password, paymentRequestActivity.deviceId, userListData[0], bankDetails,
                            amount, visibleAccount, modesOfPaymentDropdown,
                            toUserBankDetailsInput, referenceNumber, paymentRequestActivity.paymentRequestUrl);
                }
            }
            default -> {
                PaymentRequestActivity paymentRequestActivity = activity;

                // Blank dropdown text counts as unselected in mode 0, so after this reset a submit
                // is refused until choices are made again.
                paymentRequestActivity.fromUserListDropdown.setText("");
                paymentRequestActivity.fromUserBankDetailsDropdown.setText("");
                paymentRequestActivity.modesOfPaymentDropdown.setText("");

                paymentRequestActivity.amountInput.setText("");
                paymentRequestActivity.toUserBankDetailsInput.setText("");
                paymentRequestActivity.referenceNumberInput.setText("");

                // Removes any error markers left by an earlier failed submit.
                paymentRequestActivity.amountInput.setError(null);
                paymentRequestActivity.toUserBankDetailsInput.setError(null);
                paymentRequestActivity.referenceNumberInput.setError(null);

                // Passes empty strings for every form value and paymentRequestListUrl as the
                // target.
                paymentRequestActivity.submitPaymentRequest(paymentRequestActivity.username,
                        paymentRequestActivity.password, paymentRequestActivity.deviceId,
                        "", "", "",
                        "", "", "",
                        "", paymentRequestActivity.paymentRequestListUrl);
            }
        }
    }
}
