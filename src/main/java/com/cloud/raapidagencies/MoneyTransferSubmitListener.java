/*
 * Checks the four fields of the add-sender dialog. When all of them pass, it calls the activity's
 * requestRecharge with addSenderUrl and closes the dialog. Every field is checked before deciding,
 * so all failing fields show their errors together, and any failure keeps the dialog open.
 */
package com.cloud.raapidagencies;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class MoneyTransferSubmitListener implements View.OnClickListener {
    public final MoneyTransferActivity activity;
    public final TextInputEditText mobileInput;
    public final TextInputEditText firstNameInput;
    public final TextInputEditText lastNameInput;
    public final TextInputEditText pincodeInput;
    public final String apiKey;
    public final String userId;
    public final String deviceId;
    public final Dialog dialog;

    public MoneyTransferSubmitListener(MoneyTransferActivity activity, TextInputEditText mobileInput, TextInputEditText firstNameInput, TextInputEditText lastNameInput, TextInputEditText pincodeInput, String apiKey, String userId, String deviceId, Dialog dialog) {

        this.activity = activity;
        this.mobileInput = mobileInput;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.pincodeInput = pincodeInput;
        this.apiKey = apiKey;
        this.userId = userId;
        this.deviceId = deviceId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        boolean error = false;

        // Only the length is checked. The mobile number must be exactly 10 characters and the
        // pincode exactly 6, so "12345" fails as a pincode. The names need only be non-empty, and
        // nothing is trimmed, so " " passes.
        if (String.valueOf(this.mobileInput.getText()).length() != 10) {

            this.mobileInput.setError("Mobile Number Required");

            error = true;

        }

        if (String.valueOf(this.firstNameInput.getText()).isEmpty()) {

            this.firstNameInput.setError("First Name Required");

            error = true;

        }

        if (String.valueOf(this.lastNameInput.getText()).isEmpty()) {

            this.lastNameInput.setError("Last Name Required");

            error = true;

        }

        if (String.valueOf(this.pincodeInput.getText()).length() != 6) {

            this.pincodeInput.setError("Pincode Required");

            error = true;

        }

        if (!error) {

            // The values are read again here, exactly as typed.
            String mobile = String.valueOf(this.mobileInput.getText());
            String firstName = String.valueOf(this.firstNameInput.getText());
            String lastName = String.valueOf(this.lastNameInput.getText());
            String pincode = String.valueOf(this.pincodeInput.getText());

            // The two "" arguments fill the slots that this sender request does not use.
            this.activity.requestRecharge(this.apiKey, this.userId, this.deviceId, mobile, firstName, lastName, pincode, "", "", MoneyTransferActivity.addSenderUrl);

            // The dialog closes only after the request has been handed to the activity.
            this.dialog.dismiss();

        }

    }

}
