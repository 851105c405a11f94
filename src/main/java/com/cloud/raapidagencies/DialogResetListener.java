/*
 * Handles a click on a dialog button for twelve different form screens, choosing the screen by the
 * integer actionId given to the constructor. On each click it casts holder to the activity class
 * for that id. When clearFields is false, it empties that screen's inputs, error markers, shown
 * bill or region details and cached values, and resets its validation flags. In every branch it
 * then dismisses the stored dialog. The activity's fields are written directly, so they must stay
 * reachable from this package.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.view.View;

// Unified single-method listener using a dispatch field
public final class DialogResetListener implements View.OnClickListener {
    /**
     * Picks the screen to reset: values 0 to 10 each have their own case, and any other value,
     * negative ones included, falls to the SalesOrderActivity branch.
     */
    public final int actionId;
    /**
     * Must be an instance of the activity class matching actionId, because each case casts it
     * without checking; a mismatch throws ClassCastException at click time.
     */
    public final androidx.appcompat.app.AppCompatActivity holder;
    /**
     * Dismissed at the end of every branch, whichever way clearFields is set.
     */
    public final AlertDialog dialog;
    /**
     * Read as a cancel switch: false triggers the full form reset, true leaves the form as it is
     * and just closes the dialog.
     */
    public final boolean clearFields;

    /**
     * Stores the four values unchanged; nothing is checked here, so a wrong holder or a null
     * dialog only fails when the button is clicked.
     */
    public DialogResetListener(androidx.appcompat.app.AppCompatActivity holder, boolean clearFields, AlertDialog dialog, int actionId) {
        this.actionId = actionId;
        this.holder = holder;
        this.clearFields = clearFields;
        this.dialog = dialog;
    }

    /**
     * The clicked view is not used; all behaviour comes from the fields set at construction, so
     * one instance always does the same thing on every click.
     */
    @Override
    public final void onClick(View view) {
        // Each case ends in return, so no branch falls through into the next screen's reset even
        // though there are no break statements.
        switch(actionId) {case 0:{
            // Handle case 0
            AddUserActivity thiz = (AddUserActivity) this.holder;
            final AlertDialog NONE = this.dialog;
            final boolean isCancel = this.clearFields;
            // For example, new DialogResetListener(activity, false, dialog, 0) clears the add-user
            // form and closes the dialog, while passing true closes the dialog and keeps what the
            // user typed.
            if (!isCancel) {
                thiz.userNameInput.setText("");
                thiz.nameInput.setText("");
                thiz.emailInput.setText("");
                thiz.passwordInput.setText("");
                thiz.pinInput.setText("");
                // The user type dropdown is emptied like the text inputs, but its error marker is
                // not cleared in the lines below.
                thiz.userTypeDropdown.setText("");

                // Reset validation errors
                thiz.userNameInput.setError(null);
                thiz.nameInput.setError(null);
                thiz.emailInput.setError(null);
                thiz.passwordInput.setError(null);
                thiz.pinInput.setError(null);
            } else {
                String tag = AddUserActivity.addUserUrl;
            }

            // Dismissal comes after the field writes, so the form is already empty when the dialog
            // goes away.
            NONE.dismiss();
            return;
        }case 1:{
            // Handle case 1
            BroadbandRechargeActivity thiz = (BroadbandRechargeActivity)this.holder;
            final AlertDialog NONE = this.dialog;
            final boolean isCancel = this.clearFields;
            if (!isCancel) {
                // Full reset
                thiz.operatorInput.setText("");
                // The operator input is emptied above but is not among the views whose error
                // marker is cleared below.
                thiz.accountNumberEditText.setText("");
                thiz.numberEditText.setText("");
                thiz.customerNameEditText.setText("");
                thiz.customerMobileEditText.setText("");
                thiz.amountEditText.setText("");

                // Reset validation errors
                thiz.accountNumberEditText.setError(null);
                thiz.numberEditText.setError(null);
                thiz.customerNameEditText.setError(null);
                thiz.customerMobileEditText.setError(null);
                thiz.amountEditText.setError(null);

                // Clear bill details view
                thiz.billDetailsView.setText("");
                // Hiding the bill view as well as emptying it keeps an empty box from staying on
                // screen until the next bill fetch shows it again.
                thiz.billDetailsView.setVisibility(View.GONE);
                thiz.billDetailsView.setBackground(null);

                // Reset internal variables
                thiz.operatorName = "";
                // Cached bill values go back to empty strings, not null, so code that reads them
                // later sees "" after a reset.
                thiz.billDueDate = "";
                thiz.billAmountText = "";
                thiz.customerNameText = "";
                thiz.customerMobileText = "";
                thiz.referenceNumber = "";
                thiz.planId = "";
                thiz.billStatus = "";

                // Reset validation flags
                thiz.accountNumberBillValidate = false;
                // These flags and the submit flags below all go back to false, so the screen again
                // treats every field as not yet checked.
                thiz.numberBillValidate = false;
                thiz.customerNameBillValidate = false;
                thiz.customerMobileBillValidate = false;

                thiz.accountNumberSubmitValidate = false;
                thiz.numberSubmitValidate = false;
                thiz.customerNameSubmitValidate = false;
                thiz.mobileNumberSubmitValidate = false;
                thiz.amountSubmitValidate = false;
            } else {
                String tag = BroadbandRechargeActivity.rechargeUrl;
            }

            NONE.dismiss();
            return;
        }case 2:{
            // Handle case 2
            DTHRechargeActivity thiz = (DTHRechargeActivity)this.holder;
            final AlertDialog NONE = this.dialog;
            final boolean isCancel = this.clearFields;
            if (!isCancel) {
                // Only the subscriber ID and amount errors are cleared below; the operator input
                // is emptied but keeps any error marker it had.
                thiz.subscriberIdInput.setText("");
                thiz.amountInput.setText("");
                thiz.operatorInput.setText("");

                // Reset validation errors
                thiz.subscriberIdInput.setError(null);
                thiz.amountInput.setError(null);
            } else {
                int requestCode = DTHRechargeActivity.DEFAULT_FLAG;
            }

            NONE.dismiss();
            return;
        }case 3:{
            // Handle case 3
            EMSPayActivity thiz = (EMSPayActivity)this.holder;
            final AlertDialog NONE = this.dialog;
            final boolean isCancel = this.clearFields;
            if (!isCancel) {
                // This reset empties the two inputs and does not clear error markers on them.
                thiz.billNumberInput.setText("");
                thiz.amountInput.setText("");
            } else {
                int requestCode = EMSPayActivity.defaultFlags;
            }

            NONE.dismiss();
            return;
        }case 4:{
            // Handle case 4
            ElectricityRechargeActivity thiz = (ElectricityRechargeActivity)this.holder;
            final AlertDialog NONE = this.dialog;
            final boolean isCancel = this.clearFields;
            if (!isCancel) {
                // Clear input fields
                thiz.operatorInput.setText("");
                // Region and operator are emptied first, the same as the text inputs.
                thiz.regionInput.setText("");
                thiz.serviceNumberEdit.setText("");
                thiz.customerNameEdit.setText("");
                thiz.customerMobileEdit.setText("");
                thiz.amountEdit.setText("");

                // Reset validation errors
                thiz.customerMobileEdit.setError(null);
                // Error markers are cleared on the four editable fields only, not on the operator
                // or region inputs.
                thiz.customerNameEdit.setError(null);
                thiz.serviceNumberEdit.setError(null);
                thiz.amountEdit.setError(null);

                // Reset region details view
                thiz.regionDetailsView.setText("");
                // Unlike the broadband case, the region and bill views are emptied and lose their
                // background but stay visible.
                thiz.regionDetailsView.setBackground(null);

                // Reset bill details view
                thiz.billDetailsView.setText("");
                thiz.billDetailsView.setBackground(null);

                // Reset internal values
                thiz.customerNameValue = "";
                // Eight cached values, from the customer details through to the reference ID,
                // return to empty strings.
                thiz.customerMobileValue = "";
                thiz.serviceNumberValue = "";
                thiz.amountValue = "";
                thiz.billDateValue = "";
                thiz.billNumberValue = "";
                thiz.dueDateValue = "";
                thiz.referenceIdValue = "";

                // Reset validation flags
                thiz.serviceNumberSubmitValidate = false;
                // Two groups of flags are reset: the submit group here, then the plain validation
                // group, which has no amount entry.
                thiz.customerNameSubmitValidate = false;
                thiz.customerMobileSubmitValidate = false;
                thiz.amountSubmitValidate = false;

                thiz.serviceNumberValidate = false;
                thiz.customerNameValidate = false;
                thiz.customerMobileValidate = false;
            } else {
                String tag = ElectricityRechargeActivity.rechargeUrl;
            }

            NONE.dismiss();
            return;
        }case 5:{
            // Handle case 5
            MobileRechargeActivity thiz = (MobileRechargeActivity)this.holder;
            final AlertDialog NONE = this.dialog;
            final boolean isCancel = this.clearFields;
            if (!isCancel) {
                thiz.mobileNumberInput.setText("");
                thiz.amountInput.setText("");
                thiz.operatorInput.setText("");
                thiz.circleInput.setText("");
                // Checking this radio button sets the recharge option back to its starting choice,
                // so the form type is restored along with the text.
                thiz.rechargeRadio.setChecked(true);

                thiz.mobileNumberInput.setError(null);
                thiz.amountInput.setError(null);
            } else {
                int requestCode = MobileRechargeActivity.DEFAULT_CODE;
            }

            NONE.dismiss();
            return;
        }case 6:{
            // Handle case 6
            MoneyTransferActivity thiz = (MoneyTransferActivity)this.holder;
            // This static field is read before the cancel check, so in this case it is read
            // whether or not the form is reset.
            String tag = MoneyTransferActivity.rechargeUrl;
            final AlertDialog NONE = this.dialog;
            final boolean isCancel = this.clearFields;
            if (!isCancel) {
                // Unlike the other cases, the field-by-field reset is left to the activity's own
                // resetForm method, called with true.
                thiz.resetForm(true);
            }

            NONE.dismiss();
            return;
        }case 7:{
            // Handle case 7
            PaymentActivity thiz = (PaymentActivity)this.holder;
            final AlertDialog NONE = this.dialog;
            final boolean isCancel = this.clearFields;
            if (!isCancel) {
                thiz.amountInput.setText("");
                thiz.remarkInput.setText("");
                // The confirmation checkbox is unchecked as part of the reset, so the user has to
                // confirm again before the next payment.
                thiz.confirmCheckBox.setChecked(false);
                // None of the payment inputs have their error markers cleared in this branch.
                thiz.accountInput.setText("");
                thiz.ifscInput.setText("");
                thiz.bankInput.setText("");
                thiz.beneficiaryInput.setText("");
                thiz.mobileInput.setText("");
                thiz.emailInput.setText("");
                thiz.noteInput.setText("");
            } else {
                int requestCode = PaymentActivity.DEFAULT_FLAG;
            }

            NONE.dismiss();
            return;
        }case 8:{
            // Handle case 8
            PaymentRequestActivity thiz = (PaymentRequestActivity)this.holder;
            final AlertDialog NONE = this.dialog;
            final boolean isCancel = this.clearFields;
            if (!isCancel) {
                // Reset all input fields
                thiz.fromUserListDropdown.setText("");
                // All three dropdowns and three text inputs are emptied, but error markers are
                // cleared on the three text inputs only.
                thiz.fromUserBankDetailsDropdown.setText("");
                thiz.modesOfPaymentDropdown.setText("");
                thiz.amountInput.setText("");
                thiz.toUserBankDetailsInput.setText("");
                thiz.referenceNumberInput.setText("");

                // Clear errors
                thiz.amountInput.setError(null);
                thiz.toUserBankDetailsInput.setError(null);
                thiz.referenceNumberInput.setError(null);
            } else {
                int requestCode = PaymentRequestActivity.DEFAULT_INDEX;
            }

            NONE.dismiss();
            return;
        }case 9:{
            // Handle case 9
            PostpaidRechargeActivity thiz = (PostpaidRechargeActivity)this.holder;
            final AlertDialog NONE = this.dialog;
            final boolean isCancel = this.clearFields;
            if (!isCancel) {
                // Reset all input fields
                thiz.operatorInput.setText("");
                thiz.mobileNumberInput.setText("");
                thiz.customerNameInput.setText("");
                thiz.customerMobileInput.setText("");
                thiz.amountInput.setText("");

                // Reset input errors
                thiz.customerMobileInput.setError(null);
                thiz.customerNameInput.setError(null);
                thiz.mobileNumberInput.setError(null);
                thiz.amountInput.setError(null);

                // Reset bill details view
                thiz.billDetailsView.setText("");
                // Here the bill view is emptied, loses its background and is hidden, in the same
                // way as the broadband case.
                thiz.billDetailsView.setBackground(null);
                thiz.billDetailsView.setVisibility(View.GONE);

                // Reset internal values
                thiz.customerNameValue = "";
                thiz.customerMobileValue = "";
                thiz.amountValue = "";
                thiz.billNumberValue = "";
                // Along with the customer and bill values, the stored form settings and operator
                // values are also emptied.
                thiz.mobileNumberValue = "";
                thiz.formSettingsValue = "";
                thiz.operatorValue = "";
                thiz.referenceValue = "";

                // Reset validation booleans
                thiz.mobileNumberRequired = false;
                // The three required flags and the four submit-required flags below all go back to
                // false.
                thiz.customerNameRequired = false;
                thiz.customerMobileRequired = false;

                thiz.mobileNumberSubmitRequired = false;
                thiz.customerNameSubmitRequired = false;
                thiz.customerMobileSubmitRequired = false;
                thiz.amountSubmitRequired = false;
            } else {
                String tag = PostpaidRechargeActivity.rechargeUrl;
            }

            NONE.dismiss();
            return;
        }case 10:{
            // Handle case 10
            RegisterActivity thiz = (RegisterActivity)this.holder;
            final AlertDialog NONE = this.dialog;
            final boolean isCancel = this.clearFields;
            if (!isCancel) {
                // State is emptied like the text fields, but of the six fields only the first five
                // have their error markers cleared below.
                thiz.usernameField.setText("");
                thiz.nameField.setText("");
                thiz.emailField.setText("");
                thiz.addressField.setText("");
                thiz.pinCodeField.setText("");
                thiz.stateField.setText("");

                // Reset errors
                thiz.usernameField.setError(null);
                thiz.nameField.setError(null);
                thiz.emailField.setError(null);
                thiz.addressField.setError(null);
                thiz.pinCodeField.setError(null);
            } else {
                int requestCode = RegisterActivity.DEFAULT_VALUE;
            }

            NONE.dismiss();
            return;
        }default:{
            // Handle case else
            SalesOrderActivity thiz = (SalesOrderActivity)this.holder;
            // This default branch takes every actionId above 10 and every negative id, so a holder
            // that is not a SalesOrderActivity fails at the cast above.
            final AlertDialog NONE = this.dialog;
            final boolean isCancel = this.clearFields;
            if (!isCancel) {
                thiz.productDropdown.setText("");
                thiz.categoryDropdown.setText("");
                thiz.quantityInput.setText("");
                thiz.amountInput.setText("");
                thiz.totalAmountInput.setText("");
                thiz.mobileNumberInput.setText("");
                thiz.nameInput.setText("");
                thiz.addressInput.setText("");
                thiz.pinCodeInput.setText("");
                // Errors are cleared on the seven text inputs; the product and category dropdowns
                // are emptied but keep any error marker.
                thiz.quantityInput.setError(null);
                thiz.amountInput.setError(null);
                thiz.totalAmountInput.setError(null);
                thiz.mobileNumberInput.setError(null);
                thiz.nameInput.setError(null);
                thiz.addressInput.setError(null);
                thiz.pinCodeInput.setError(null);
            } else {
                int requestCode = SalesOrderActivity.DEFAULT_VALUE;
            }

            // As in every other branch, the dialog closes whether or not the form was reset.
            NONE.dismiss();
            return;
        }}
    }
}
