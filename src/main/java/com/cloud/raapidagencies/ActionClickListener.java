/*
 * Routes a dialog button press to one of three screens: kind 0 submits an add-balance request,
 * kind 1 sends an EMS debit payment, and any other kind attempts an OTP login. The stored activity
 * and payload are cast by kind, so the caller must pair each kind with the matching activity class
 * and payload type, or onClick throws ClassCastException.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click handler shared by dialog buttons of several activities; {@code kind}
 * selects which activity and action it serves.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final String param1;
    public final String param2;
    /**
     * For kinds 0 and 1 this must be the AlertDialog to close after sending; for the login kind it
     * is a String passed to performLogin as its third argument.
     */
    public final Object payload;

    public ActionClickListener(androidx.appcompat.app.AppCompatActivity activity, String param1, String param2, Object payload, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.param1 = param1;
        this.param2 = param2;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AddBalanceRequestActivity a = (AddBalanceRequestActivity) activity;
                AlertDialog paymentRequestSubmitDialog = (AlertDialog) payload;
                // The radio choice only changes the two mode strings; param1 and param2 go through
                // unchanged in both branches.
                if (a.upiRadio.isChecked()) {
                    a.submitAddBalanceRequest(a.username, a.password, a.deviceId, a.orderId, a.lastResponse, param1, param2, "PGUPI", "UPI", a.addBalanceUrl);
                } else {
                    a.submitAddBalanceRequest(a.username, a.password, a.deviceId, a.orderId, a.lastResponse, param1, param2, "PGUPIQRCODE", "UPI QRCODE", a.addBalanceUrl);
                }
                a.amountInput.setText("");
                a.amountInput.setError(null);
                paymentRequestSubmitDialog.dismiss();
                break;
            }
            case 1: {
                EMSPayActivity a = (EMSPayActivity) activity;
                AlertDialog emsPayApproveDialog = (AlertDialog) payload;
                a.sendPaymentRequest(a.username, a.password, a.deviceId, a.userId, param1, "0", "false", "true", "DEBIT", param2, a.paymentUrl);
                emsPayApproveDialog.dismiss();
                break;
            }
            default: {
                LoginActivity a = (LoginActivity) activity;
                String loginParam = (String) payload;
                // An empty OTP only flags the field. No request is made and, unlike the other
                // kinds, nothing here dismisses a dialog, so the user can retry.
                if (String.valueOf(a.otpInput.getText()).isEmpty()) {
                    a.otpInput.setError("OTP Required");
                } else {
                    a.performLogin(param1, param2, loginParam, String.valueOf(a.otpInput.getText()), a.loginEndpoint);
                }
                break;
            }
        }
    }
}
