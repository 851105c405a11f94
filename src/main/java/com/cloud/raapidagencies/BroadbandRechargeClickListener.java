/*
 * Handles the broadband recharge screen's button clicks, with the mode fixed at construction
 * choosing the action: 0 closes the progress dialog, 1 checks the form and asks for a bill, 2
 * checks the form and confirms payment, and any other value clears the whole form. Each field is
 * checked only while its flag on the activity is set and its input is visible; the bill step and
 * the submit step have separate flags, and the reset branch turns all of them off. Both request
 * branches and the reset branch hand their values to the activity's submitRecharge as positional
 * strings, with a URL constant picking the endpoint.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.Toast;

public final class BroadbandRechargeClickListener implements View.OnClickListener {
    /**
     * Never changes after construction, so each listener instance always runs the same branch of
     * onClick.
     */
    public final int mode;
    public final BroadbandRechargeActivity activity;

    public BroadbandRechargeClickListener(BroadbandRechargeActivity activity, int mode) {

        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        int mode = this.mode;

        BroadbandRechargeActivity activity = this.activity;

        switch (mode) {

            case 0: {

                activity.progressDialog.dismiss();

                break;

            }

            case 1: {

                String operator = activity.operatorInput.getText().toString();
                String accountNumber = "";
                String subscriberNumber = "";
                String customerName = "";
                String customerMobile = "";
                boolean error = false;

                // "Select Operator" counts as no choice. The toast does not stop the checks below,
                // so every failing field shows its error from the same click.
                if (operator.isEmpty() || operator.equals("Select Operator")) {

                    Toast.makeText(activity.activity, "Operator Required", Toast.LENGTH_SHORT).show();

                    error = true;

                }

                // If anything in this block throws, accountNumber stays "" and error is not set by
                // this field. The same holds for each guarded field below.
                try {

                    // A field that is hidden or not flagged is skipped and sent as "".
                    if (activity.accountNumberBillValidate && activity.accountNumberEditText.getVisibility() == View.VISIBLE) {

                        accountNumber = String.valueOf(activity.accountNumberEditText.getText()).trim();

                        // The error text is the field's own hint with "Required" appended directly
                        // after it.
                        String hint = activity.accountNumberEditText.getHint() + "Required";

                        if (accountNumber.isEmpty()) {

                            activity.accountNumberEditText.setError(hint);

                            error = true;

                        }

                    }

                } catch (Exception e) {

                    // Error Occurred

                }

                try {

                    if (activity.numberBillValidate && activity.numberEditText.getVisibility() == View.VISIBLE) {

                        subscriberNumber = String.valueOf(activity.numberEditText.getText()).trim();

                        String hint = activity.numberEditText.getHint() + "Required";

                        if (subscriberNumber.isEmpty()) {

                            activity.numberEditText.setError(hint);

                            error = true;

                        }

                    }

                } catch (Exception e) {

                    // Error Occurred

                }

                try {

                    if (activity.customerNameBillValidate && activity.customerNameEditText.getVisibility() == View.VISIBLE) {

                        customerName = String.valueOf(activity.customerNameEditText.getText()).trim();

                        if (customerName.isEmpty()) {

                            activity.customerNameEditText.setError("Customer Name Required");

                            error = true;

                        }

                    }

                } catch (Exception e) {

                    // Error Occurred

                }

                try {

                    if (activity.customerMobileBillValidate && activity.customerMobileEditText.getVisibility() == View.VISIBLE) {

                        customerMobile = String.valueOf(activity.customerMobileEditText.getText()).trim();

                        // Only the length is checked, and it must be exactly 10. For example,
                        // "98765" (5 characters) and "" both fail, while any 10 characters pass.
                        if (customerMobile.length() != 10) {

                            activity.customerMobileEditText.setError("Customer Mobile Number Required");

                            error = true;

                        }

                    }

                } catch (Exception e) {

                    // Error Occurred

                }

                // Nothing is sent while any check above has failed.
                if (!error) {

                    // For this operator the bill step sends only the credentials and the operator
                    // to planListUrl, with every other argument empty.
                    if (operator.equals("EMSBROADBAND")) {

                        activity.submitRecharge(activity.username, activity.password, activity.deviceId, operator, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", BroadbandRechargeActivity.planListUrl);

                    }

                    else {

                        // The argument positions match the CONFIRM call in case 2: request type,
                        // account, number, then two empty slots, mobile, and name.
                        activity.submitRecharge(activity.username, activity.password, activity.deviceId, operator, "GETBILL", accountNumber, subscriberNumber, "", "", customerMobile, customerName, "", "", "", "", "", "", "", "", "", BroadbandRechargeActivity.rechargeUrl);

                    }

                }

                break;

            }

            case 2: {

                String operator = activity.operatorInput.getText().toString();
                String accountNumber = "";
                String subscriberNumber = "";
                String customerName = "";
                String customerMobile = "";
                String amount = "";
                boolean error = false;

                if (operator.isEmpty() || operator.equals("Select Operator")) {

                    Toast.makeText(activity.activity, "Operator Required", Toast.LENGTH_SHORT).show();

                    error = true;

                }

                try {

                    // These submit-step flags are separate from the bill-step flags, so a field
                    // can be required at one step and not at the other.
                    if (activity.accountNumberSubmitValidate && activity.accountNumberEditText.getVisibility() == View.VISIBLE) {

                        accountNumber = String.valueOf(activity.accountNumberEditText.getText()).trim();

                        String hint = activity.accountNumberEditText.getHint() + "Required";

                        if (accountNumber.isEmpty()) {

                            activity.accountNumberEditText.setError(hint);

                            error = true;

                        }

                    }

                } catch (Exception e) {

                    // Error Occurred

                }

                try {

                    if (activity.numberSubmitValidate && activity.numberEditText.getVisibility() == View.VISIBLE) {

                        subscriberNumber = String.valueOf(activity.numberEditText.getText()).trim();

                        String hint = activity.numberEditText.getHint() + "Required";

                        if (subscriberNumber.isEmpty()) {

                            activity.numberEditText.setError(hint);

                            error = true;

                        }

                    }

                } catch (Exception e) {

                    // Error Occurred

                }

                try {

                    if (activity.customerNameSubmitValidate && activity.customerNameEditText.getVisibility() == View.VISIBLE) {

                        customerName = String.valueOf(activity.customerNameEditText.getText()).trim();

                        if (customerName.isEmpty()) {

                            activity.customerNameEditText.setError("Customer Name Required");

                            error = true;

                        }

                        // The name is stored in operatorName even when it is empty. The CONFIRM
                        // call sends operatorName, not the local customerName, so when this field
                        // is skipped the value stored earlier is sent (it is "" after a reset).
                        activity.operatorName = customerName;

                    }

                } catch (Exception e) {

                    // Error Occurred

                }

                try {

                    // The mobile check uses mobileNumberSubmitValidate and the same input as the
                    // bill step, with the same rule of exactly 10 characters.
                    if (activity.mobileNumberSubmitValidate && activity.customerMobileEditText.getVisibility() == View.VISIBLE) {

                        customerMobile = String.valueOf(activity.customerMobileEditText.getText()).trim();

                        if (customerMobile.length() != 10) {

                            activity.customerMobileEditText.setError("Customer Mobile Number Required");

                            error = true;

                        }

                    }

                } catch (Exception e) {

                    // Error Occurred

                }

                try {

                    // The amount is only checked for being empty. Any non-empty text passes.
                    if (activity.amountSubmitValidate && activity.amountEditText.getVisibility() == View.VISIBLE) {

                        amount = String.valueOf(activity.amountEditText.getText()).trim();

                        if (amount.isEmpty()) {

                            activity.amountEditText.setError("Amount Required");

                            error = true;

                        }

                    }

                } catch (Exception e) {

                    // Error Occurred

                }

                if (!error) {

                    // Besides the form, this sends the bill details held on the activity: bill
                    // amount, customer name and mobile text, reference number, plan id, status and
                    // due date. Whatever was last stored is sent, and after the reset branch every
                    // one of them is "".
                    activity.submitRecharge(activity.username, activity.password, activity.deviceId, operator, "CONFIRM", accountNumber, subscriberNumber, amount, "", customerMobile, activity.operatorName, activity.billAmountText, activity.customerNameText, activity.customerMobileText, activity.referenceNumber, activity.planId, activity.billStatus, activity.billDueDate, "", "", BroadbandRechargeActivity.rechargeUrl);

                }

                break;

            }

            // The reset runs in this order: clear the text and errors, hide both the input layouts
            // and their wrappers, clear the bill details view and the stored bill values, turn off
            // all nine flags, then send a request with only the credentials.
            default: {

                activity.operatorInput.setText("");
                activity.accountNumberEditText.setText("");
                activity.numberEditText.setText("");
                activity.customerNameEditText.setText("");
                activity.customerMobileEditText.setText("");
                activity.amountEditText.setText("");

                activity.accountNumberEditText.setError(null);
                activity.numberEditText.setError(null);
                activity.customerNameEditText.setError(null);
                activity.customerMobileEditText.setError(null);
                activity.amountEditText.setError(null);

                activity.accountNumberInputLayout.setVisibility(View.GONE);
                activity.numberInputLayout.setVisibility(View.GONE);
                activity.customerNameInputLayout.setVisibility(View.GONE);
                activity.customerMobileInputLayout.setVisibility(View.GONE);
                activity.amountInputLayout.setVisibility(View.GONE);

                activity.accountNumberLayout.setVisibility(View.GONE);
                activity.numberLayout.setVisibility(View.GONE);
                activity.customerNameLayout.setVisibility(View.GONE);
                activity.customerMobileLayout.setVisibility(View.GONE);
                activity.amountLayout.setVisibility(View.GONE);

                activity.billDetailsView.setText("");
                activity.billDetailsView.setVisibility(View.GONE);
                // Removes any background that was set on the bill details view.
                activity.billDetailsView.setBackground(null);

                activity.operatorName = "";
                activity.billDueDate = "";
                activity.billAmountText = "";
                activity.customerNameText = "";
                activity.customerMobileText = "";
                activity.referenceNumber = "";
                activity.planId = "";
                activity.billStatus = "";

                // While these flags are false, clicks in modes 1 and 2 check only the operator and
                // send "" for every field.
                activity.accountNumberBillValidate = false;
                activity.numberBillValidate = false;
                activity.customerNameBillValidate = false;
                activity.customerMobileBillValidate = false;
                activity.accountNumberSubmitValidate = false;
                activity.numberSubmitValidate = false;
                activity.customerNameSubmitValidate = false;
                activity.mobileNumberSubmitValidate = false;
                activity.amountSubmitValidate = false;

                // Every argument except the credentials is "", and the request goes to
                // rechargeListUrl.
                activity.submitRecharge(activity.username, activity.password, activity.deviceId, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", BroadbandRechargeActivity.rechargeListUrl);

                break;

            }

        }

    }

}
