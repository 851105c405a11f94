/*
 * Drives the three buttons of the postpaid bill-payment form, and the kind given at construction
 * picks the action. Kind 0 checks the operator and the fetch-time required fields, then requests
 * the bill with action "GETBILL". Kind 1 checks the submit-time fields and sends "CONFIRM"
 * together with values stored on the activity. Any other kind wipes the form, hides every optional
 * field, clears stored values and flags, and requests from rechargeListUrl. Every field is checked
 * before deciding, so all errors show at once, and a request goes out only when no check failed.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.Toast;

public final class PostpaidRechargeClickListener implements View.OnClickListener {
    public final int kind;
    public final PostpaidRechargeActivity activity;

    public PostpaidRechargeClickListener(PostpaidRechargeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int viewId = this.kind;
        PostpaidRechargeActivity activity = this.activity;
        switch (viewId) {
            case 0:
                // Empty operator text, or "Select Operator", counts as no operator chosen.
                String operatorSelected = activity.operatorInput.getText().toString();
                // error works as a flag: a failed check sets it to 1 instead of returning, so
                // later fields still get their own error markers.
                int error = 0;
                if (operatorSelected.isEmpty() || operatorSelected.equals("Select Operator")) {
                    Toast.makeText(activity.self, "Operator Required", Toast.LENGTH_SHORT).show();
                    error = 1;
                }
                String inputMobileNumber = "";
                // A field is checked only when its required flag is set and its input is visible.
                // An empty trimmed value marks an error. An exception inside a block skips that
                // field's check and leaves the flag unchanged.
                try {
                    if (activity.mobileNumberRequired && activity.mobileNumberInput.getVisibility() == View.VISIBLE) {
                        inputMobileNumber = String.valueOf(activity.mobileNumberInput.getText()).trim();
                        if (inputMobileNumber.isEmpty()) {
                            activity.mobileNumberInput.setError(activity.mobileNumberInput.getHint() + "Required");
                            error = 1;
                        }
                    }
                } catch (Exception ignored) {}
                String inputCustomerName = "";
                try {
                    if (activity.customerNameRequired && activity.customerNameInput.getVisibility() == View.VISIBLE) {
                        inputCustomerName = String.valueOf(activity.customerNameInput.getText()).trim();
                        if (inputCustomerName.isEmpty()) {
                            activity.customerNameInput.setError("Customer Name Required");
                            error = 1;
                        }
                    }
                } catch (Exception ignored) {}
                String inputCustomerMobile = "";
                try {
                    if (activity.customerMobileRequired && activity.customerMobileInput.getVisibility() == View.VISIBLE) {
                        inputCustomerMobile = String.valueOf(activity.customerMobileInput.getText()).trim();
                        // Only length is checked: the trimmed customer mobile must be exactly 10
                        // characters, so "987654321" (9) fails and any 10 characters pass.
                        if (inputCustomerMobile.length() != 10) {
                            activity.customerMobileInput.setError("Customer Mobile Number Required");
                            error = 1;
                        }
                    }
                } catch (Exception ignored) {}
                // Reached with error still 0. The argument positions that the CONFIRM call fills
                // with the typed amount and the stored values get empty strings here.
                if (error == 0) {
                    activity.submitBillPayment(
                        activity.username, activity.password, activity.deviceId, operatorSelected, "GETBILL", inputMobileNumber,
                        "", "", inputCustomerMobile, inputCustomerName,
                        "", "", "", "", "", "", "",
                        "", "", PostpaidRechargeActivity.rechargeUrl
                    );
                    break;
                }
                break;
            case 1:
                String amountInput = "";
                // Reuses the variables declared under case 0, which stay in scope across the whole
                // switch; each one is assigned in this case before it is read.
                operatorSelected = activity.operatorInput.getText().toString();
                error = 0;
                if (operatorSelected.isEmpty() || operatorSelected.equals("Select Operator")) {
                    Toast.makeText(activity.self, "Operator Required", Toast.LENGTH_SHORT).show();
                    error = 1;
                }
                inputMobileNumber = "";
                try {
                    // Kind 1 reads the submit-time flags (mobileNumberSubmitRequired and the like)
                    // instead of the fetch-time ones, so the fields needed to confirm can differ
                    // from those needed to fetch.
                    if (activity.mobileNumberSubmitRequired && activity.mobileNumberInput.getVisibility() == View.VISIBLE) {
                        inputMobileNumber = String.valueOf(activity.mobileNumberInput.getText()).trim();
                        if (inputMobileNumber.isEmpty()) {
                            activity.mobileNumberInput.setError(activity.mobileNumberInput.getHint() + "Required");
                            error = 1;
                        }
                    }
                } catch (Exception ignored) {}
                try {
                    if (activity.customerNameSubmitRequired && activity.customerNameInput.getVisibility() == View.VISIBLE) {
                        inputCustomerName = String.valueOf(activity.customerNameInput.getText()).trim();
                        if (inputCustomerName.isEmpty()) {
                            activity.customerNameInput.setError("Customer Name Required");
                            error = 1;
                        }
                        // The typed name is stored even when empty. CONFIRM sends
                        // customerNameValue rather than the local variable, so if this check is
                        // skipped the value already stored on the activity is sent.
                        activity.customerNameValue = inputCustomerName;
                    }
                } catch (Exception ignored) {}
                inputCustomerMobile = "";
                try {
                    if (activity.customerMobileSubmitRequired && activity.customerMobileInput.getVisibility() == View.VISIBLE) {
                        inputCustomerMobile = String.valueOf(activity.customerMobileInput.getText()).trim();
                        if (inputCustomerMobile.length() != 10) {
                            activity.customerMobileInput.setError("Customer Mobile Number Required");
                            error = 1;
                        }
                    }
                } catch (Exception ignored) {}
                try {
                    // Only the confirm path checks the amount; the GETBILL call passes an empty
                    // string in that position.
                    if (activity.amountSubmitRequired && activity.amountInput.getVisibility() == View.VISIBLE) {
                        amountInput = String.valueOf(activity.amountInput.getText()).trim();
                        if (amountInput.isEmpty()) {
                            activity.amountInput.setError("Amount Required");
                            error = 1;
                        }
                    }
                } catch (Exception ignored) {}
                if (error == 0) {
                    // The typed amount goes in the seventh argument, and the stored amountValue
                    // goes separately along with the bill number, reference and the other values
                    // kept on the activity.
                    activity.submitBillPayment(
                        activity.username, activity.password, activity.deviceId, operatorSelected, "CONFIRM", inputMobileNumber,
                        amountInput, "", inputCustomerMobile, activity.customerNameValue,
                        activity.amountValue, activity.billNumberValue, activity.mobileNumberValue,
                        activity.formSettingsValue, activity.operatorValue, activity.referenceValue,
                        activity.customerMobileValue, "", "", PostpaidRechargeActivity.rechargeUrl
                    );
                    break;
                }
                break;
            default:
                activity.operatorInput.setText("");
                activity.mobileNumberInput.setText("");
                activity.customerMobileInput.setText("");
                activity.customerNameInput.setText("");
                activity.amountInput.setText("");
                activity.mobileNumberInput.setError(null);
                activity.customerMobileInput.setError(null);
                activity.customerNameInput.setError(null);
                activity.amountInput.setError(null);
                activity.mobileNumberLayout.setVisibility(View.GONE);
                activity.customerMobileLayout.setVisibility(View.GONE);
                activity.customerNameLayout.setVisibility(View.GONE);
                activity.amountLayout.setVisibility(View.GONE);
                activity.mobileNumberContainer.setVisibility(View.GONE);
                activity.customerNameContainer.setVisibility(View.GONE);
                activity.customerMobileContainer.setVisibility(View.GONE);
                activity.amountContainer.setVisibility(View.GONE);
                // The bill details view is emptied, stripped of its background and hidden, so
                // nothing from an earlier bill stays visible.
                activity.billDetailsView.setText("");
                activity.billDetailsView.setBackground(null);
                activity.billDetailsView.setVisibility(View.GONE);
                activity.customerNameValue = "";
                activity.customerMobileValue = "";
                activity.amountValue = "";
                activity.billNumberValue = "";
                activity.mobileNumberValue = "";
                activity.formSettingsValue = "";
                activity.operatorValue = "";
                activity.referenceValue = "";
                // With every required flag cleared, neither GETBILL nor CONFIRM checks any field
                // except the operator until the flags are set again.
                activity.mobileNumberRequired = false;
                activity.customerNameRequired = false;
                activity.customerMobileRequired = false;
                activity.mobileNumberSubmitRequired = false;
                activity.customerNameSubmitRequired = false;
                activity.customerMobileSubmitRequired = false;
                activity.amountSubmitRequired = false;
                // The list request carries only the credentials. All other arguments are empty,
                // and the URL is rechargeListUrl instead of rechargeUrl.
                activity.submitBillPayment(
                    activity.username, activity.password, activity.deviceId, "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "",
                    "", "", PostpaidRechargeActivity.rechargeListUrl
                );
                break;
        }
    }
}
