package com.cloud.raapidagencies;

import android.widget.CompoundButton;

/**
 * Wallet switch listener. It locks or unlocks the discount field and looks the receiver up again
 * with the switch state.
 */
public final class PaymentToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PaymentActivity activity;

    public PaymentToggleListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // When checked, the discount is forced to "0" and the field is locked. The seventh
        // argument carries the switch state as "true" or "false".
        if (isChecked) {
            this.activity.discountField.setEnabled(false);
            this.activity.discountField.setText("0");
            String amount = String.valueOf(this.activity.receiverInput.getText());
            // Nothing is sent while the receiver is empty.
            if (!amount.isEmpty()) {
                this.activity.submitPayment(this.activity.username, this.activity.password, this.activity.deviceId, amount, "", "", "true", "", "", "", this.activity.paymentUserDetailsUrl);
                return;
            }
        } else {
            this.activity.discountField.setEnabled(true);
            String amount = String.valueOf(this.activity.receiverInput.getText());
            if (!amount.isEmpty()) {
                this.activity.submitPayment(this.activity.username, this.activity.password, this.activity.deviceId, amount, "", "", "false", "", "", "", this.activity.paymentUserDetailsUrl);
            }
        }
    }
}
