/*
 * Runs one of three actions on the electricity recharge screen, chosen by mode. Mode 0 checks the
 * operator and any enabled service number, customer name and mobile fields, then calls the
 * activity's submitRecharge with action GETBILL. Mode 1 runs the submit-time checks, which include
 * amount, and sends CONFIRM with the bill values the activity holds. Any other mode clears every
 * input, error, detail view, stored bill value and validation flag, then calls submitRecharge with
 * empty values against rechargeListUrl. A field is checked only while its flag on the activity is
 * true.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.Toast;

public final class ElectricityRechargeClickListener implements View.OnClickListener {

    // 0: fetch bill, 1: confirm payment, other: reset the form.
    public final int mode;
    public final ElectricityRechargeActivity activity;

    public ElectricityRechargeClickListener(ElectricityRechargeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // mobile stays empty unless the mobile field is enabled and visible, so it is read
                // in the check below. Otherwise submitRecharge receives the empty string.
                String mobile = "";
                ElectricityRechargeActivity activity = this.activity;
                String operator = activity.operatorInput.getText().toString();
                // A blank operator or the placeholder text "Select Operator" counts as no choice.
                // This is the only check reported with a Toast rather than a field error.
                boolean isOperatorUnselected = operator.isEmpty() || operator.equals("Select Operator");
                // hasError becomes 1 on any failed check. valid is used only by the mobile check
                // below, to force hasError to 1 when that check fails.
                int valid = 1;
                int hasError = 0;
                if (isOperatorUnselected) {
                    Toast.makeText(activity.self, "Operator Required", Toast.LENGTH_SHORT).show();
                    hasError = 1;
                }
                String serviceNumber;
                try {
                    // 0 is View.VISIBLE. A field counts only when its validate flag is on and the
                    // field is visible; otherwise the service number is sent as empty.
                    if (!activity.serviceNumberValidate || activity.serviceNumberEdit.getVisibility() != 0) {
                        serviceNumber = "";
                    } else {
                        serviceNumber = String.valueOf(activity.serviceNumberEdit.getText()).trim();
                        try {
                            // The error text is the field's hint followed directly by "Required".
                            // Any exception here skips the check without flagging an error.
                            String requiredMessage = activity.serviceNumberEdit.getHint() + "Required";
                            if (serviceNumber.isEmpty()) {
                                activity.serviceNumberEdit.setError(requiredMessage);
                                hasError = 1;
                            }
                        } catch (Exception ignored) {}
                    }
                } catch (Exception ignored) {
                    // If reading the field throws, the service number falls back to empty and no
                    // error is flagged.
                    serviceNumber = "";
                }
                String customerName;
                try {
                    if (!activity.customerNameValidate || activity.customerNameEdit.getVisibility() != 0) {
                        customerName = "";
                    } else {
                        customerName = String.valueOf(activity.customerNameEdit.getText()).trim();
                        try {
                            if (customerName.isEmpty()) {
                                activity.customerNameEdit.setError("Customer Name Required");
                                hasError = 1;
                            }
                        } catch (Exception ignored) {}
                    }
                } catch (Exception ignored) {
                    customerName = "";
                }
                // Customer mobile must have exactly 10 characters.
                try {
                    // The assignment inside the condition runs only after the flag and visibility
                    // tests pass. Example: with the flag on, the field visible and text "98765",
                    // the length is 5, so the error is set, valid stays 1 and hasError becomes 1.
                    // With ten characters, valid copies hasError and nothing changes.
                    if (activity.customerMobileValidate && activity.customerMobileEdit.getVisibility() == 0
                            && (mobile = String.valueOf(activity.customerMobileEdit.getText()).trim()).length() != 10) {
                        activity.customerMobileEdit.setError("Customer Mobile Number Required");
                    } else {
                        valid = hasError;
                    }
                    hasError = valid;
                } catch (Exception ignored) {}
                // Sends only when every check passed. Failed fields keep their error marks and
                // nothing is sent.
                if (hasError == 0) {
                    // Only the operator, the GETBILL action, service number, mobile and customer
                    // name carry values here; the other data arguments are empty.
                    activity.submitRecharge(activity.username, activity.password, activity.deviceId, operator, "GETBILL", serviceNumber, "", "", mobile, customerName, "", "", "", "", "", "", "", "", "", ElectricityRechargeActivity.rechargeUrl);
                }
                break;
            }
            case 1: {
                String amount = "";
                ElectricityRechargeActivity activity = this.activity;
                String operator = activity.operatorInput.getText().toString();
                // This is the same operator check as mode 0. The field checks below read the
                // SubmitValidate flags instead of the Validate flags, so a field can be required
                // at one step and not the other.
                boolean isOperatorUnselected = operator.isEmpty() || operator.equals("Select Operator");
                int valid = 1;
                int hasError = 0;
                if (isOperatorUnselected) {
                    Toast.makeText(activity.self, "Operator Required", Toast.LENGTH_SHORT).show();
                    hasError = 1;
                }
                String serviceNumber;
                try {
                    if (!activity.serviceNumberSubmitValidate || activity.serviceNumberEdit.getVisibility() != 0) {
                        serviceNumber = "";
                    } else {
                        serviceNumber = String.valueOf(activity.serviceNumberEdit.getText()).trim();
                        try {
                            String requiredMessage = activity.serviceNumberEdit.getHint() + "Required";
                            if (serviceNumber.isEmpty()) {
                                activity.serviceNumberEdit.setError(requiredMessage);
                                hasError = 1;
                            }
                        } catch (Exception ignored) {}
                    }
                } catch (Exception ignored) {
                    serviceNumber = "";
                }
                try {
                    if (activity.customerNameSubmitValidate && activity.customerNameEdit.getVisibility() == 0) {
                        String customerName = String.valueOf(activity.customerNameEdit.getText()).trim();
                        if (customerName.isEmpty()) {
                            activity.customerNameEdit.setError("Customer Name Required");
                            hasError = 1;
                        }
                        // The trimmed name is stored in customerNameValue even when it is empty,
                        // and that value goes into CONFIRM. When the field is skipped, the value
                        // the activity already holds is sent.
                        activity.customerNameValue = customerName;
                    }
                } catch (Exception ignored) {
                }
                String mobile;
                try {
                    if (!activity.customerMobileSubmitValidate || activity.customerMobileEdit.getVisibility() != 0) {
                        mobile = "";
                    } else {
                        mobile = String.valueOf(activity.customerMobileEdit.getText()).trim();
                        try {
                            // Unlike mode 0, a mobile number that is not exactly ten characters
                            // sets hasError directly.
                            if (mobile.length() != 10) {
                                activity.customerMobileEdit.setError("Customer Mobile Number Required");
                                hasError = 1;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Exception ignored) {
                    mobile = "";
                }
                try {
                    // This uses the same valid/hasError pattern as the mobile check in mode 0: an
                    // empty amount forces hasError to 1. Otherwise amount holds the trimmed text,
                    // or stays empty if the field is skipped.
                    if (activity.amountSubmitValidate && activity.amountEdit.getVisibility() == 0
                            && (amount = String.valueOf(activity.amountEdit.getText()).trim()).isEmpty()) {
                        activity.amountEdit.setError("Amount Required");
                    } else {
                        valid = hasError;
                    }
                    hasError = valid;
                } catch (Exception ignored) {
                }
                if (hasError == 0) {
                    // CONFIRM carries the fields typed here plus the bill values stored on the
                    // activity, such as bill number, dates, amount and reference ID. Whatever
                    // those fields hold at this moment is sent.
                    activity.submitRecharge(activity.username, activity.password, activity.deviceId, operator, "CONFIRM", serviceNumber, amount, "", mobile, activity.customerNameValue, activity.billNumberValue, activity.billDateValue, activity.serviceNumberValue, activity.dueDateValue, activity.amountValue, activity.referenceIdValue, activity.customerMobileValue, "", "", ElectricityRechargeActivity.rechargeUrl);
                }
                break;
            }
            default: {
                ElectricityRechargeActivity activity3 = this.activity;
                activity3.operatorInput.setText("");
                activity3.regionInput.setText("");
                activity3.serviceNumberEdit.setText("");
                activity3.customerMobileEdit.setText("");
                activity3.customerNameEdit.setText("");
                activity3.amountEdit.setText("");
                activity3.serviceNumberEdit.setError(null);
                activity3.customerMobileEdit.setError(null);
                activity3.customerNameEdit.setError(null);
                activity3.amountEdit.setError(null);
                // 8 is View.GONE, so each optional input, its layout and the region section take
                // no space until shown again.
                activity3.serviceNumberInputLayout.setVisibility(8);
                activity3.customerMobileInputLayout.setVisibility(8);
                activity3.customerNameInputLayout.setVisibility(8);
                activity3.amountInputLayout.setVisibility(8);
                activity3.regionInputLayout.setVisibility(8);
                activity3.regionLayout.setVisibility(8);
                activity3.serviceNumberLayout.setVisibility(8);
                activity3.customerNameLayout.setVisibility(8);
                activity3.customerMobileLayout.setVisibility(8);
                activity3.amountLayout.setVisibility(8);
                activity3.regionDetailsView.setVisibility(8);
                activity3.regionDetailsView.setText("");
                activity3.regionDetailsView.setBackground(null);
                activity3.billDetailsView.setVisibility(8);
                activity3.billDetailsView.setText("");
                activity3.billDetailsView.setBackground(null);
                // Emptying the stored bill values keeps a later CONFIRM from sending data left
                // over from before the reset.
                activity3.customerNameValue = "";
                activity3.customerMobileValue = "";
                activity3.billNumberValue = "";
                activity3.billDateValue = "";
                activity3.serviceNumberValue = "";
                activity3.dueDateValue = "";
                activity3.amountValue = "";
                activity3.referenceIdValue = "";
                // With every flag off, modes 0 and 1 check only the operator until something sets
                // the flags again.
                activity3.serviceNumberValidate = false;
                activity3.customerNameValidate = false;
                activity3.customerMobileValidate = false;
                activity3.serviceNumberSubmitValidate = false;
                activity3.customerNameSubmitValidate = false;
                activity3.customerMobileSubmitValidate = false;
                activity3.amountSubmitValidate = false;
                // All data arguments are empty and the URL is rechargeListUrl, not rechargeUrl, so
                // this call goes to a different endpoint after the reset.
                activity3.submitRecharge(activity3.username, activity3.password, activity3.deviceId, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ElectricityRechargeActivity.rechargeListUrl);
                break;
            }
        }
    }
}
