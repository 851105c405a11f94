/*
 * Handles the submit action of a dialog, with mode choosing which screen's request it sends. Modes
 * 0, 1, 3 and the default mode check that a recharge ID and a complaint message were entered. They
 * then hide the dialog's buttons, show its progress bar and pass both values and the dialog to the
 * host activity's request method with that activity's complaint URL. Mode 2 instead checks a PIN
 * on the money transfer screen, collects the transfer details shown, sends a RECHARGE request and
 * dismisses the dialog. The Object fields only take meaning through the casts each mode applies.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class SubmitClickListener implements View.OnClickListener {

    /**
     * In mode 2 the five value fields are Strings forwarded to requestBankTransfer. In the other
     * modes they are the ID input, message input, submit button, cancel button and progress bar,
     * and host is a list adapter.
     */
    public final Object host, idInput, messageInput, submitButton, cancelButton, progressBar;
    /**
     * The complaint modes pass this on to the activity; mode 2 dismisses it here.
     */
    public final AlertDialog dialog;
    // Selects which screen this listener serves; the Object fields are cast per mode.
    public final int mode;

    public SubmitClickListener(Object host, Object idInput, Object messageInput, Object submitButton, Object cancelButton, Object progressBar, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.host = host;
        this.idInput = idInput;
        this.messageInput = messageInput;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MultiListAdapter adapter = (MultiListAdapter) this.host;
                TextInputEditText idInput = (TextInputEditText) this.idInput;
                TextInputEditText messageInput = (TextInputEditText) this.messageInput;
                View submitButton = (MaterialButton) this.submitButton;
                View cancelButton = (MaterialButton) this.cancelButton;
                View progressBar = (ProgressBar) this.progressBar;
                adapter.getClass();
                String id = String.valueOf(idInput.getText()).trim();
                String message = androidx.fragment.app.w0_2.g(messageInput);
                boolean idEmpty = id.isEmpty();
                // hasError starts at 1 and drops to 0 only when the message is present and the ID
                // check passed. Example: ID "R12" with an empty message leaves it at 1, while ID
                // and message both filled give 0. Both checks always run, so both errors can show
                // at once.
                int hasError = 1;
                int idError;
                if (idEmpty) {
                    idInput.setError("RechargeID Required");
                    idError = 1;
                } else {
                    idError = 0;
                }
                if (message.isEmpty()) {
                    messageInput.setError("Compliant Message Required");
                } else {
                    hasError = idError;
                }
                if (hasError == 0) {
                    // 8 is View.GONE and 0 is View.VISIBLE. The buttons vanish and the progress
                    // bar shows before the request is sent, and the dialog stays open and is
                    // handed to the activity.
                    submitButton.setVisibility(8);
                    cancelButton.setVisibility(8);
                    progressBar.setVisibility(0);
                    // The adapter's host must be a DTHRechargeActivity here, or the cast throws
                    // ClassCastException.
                    DTHRechargeActivity activity = (DTHRechargeActivity) adapter.host;
                    // The ID and message follow seven empty strings, matching the argument order
                    // of this activity's submitRecharge.
                    activity.submitRecharge(activity.username, activity.password, activity.deviceId, "", "", "", "", "", "", "", id, message, activity.compliantUrl, dialog);
                }
                break;
            }
            case 1: {
                MultiListAdapter adapter2 = (MultiListAdapter) this.host;
                TextInputEditText idInput2 = (TextInputEditText) this.idInput;
                TextInputEditText messageInput2 = (TextInputEditText) this.messageInput;
                View submitButton2 = (MaterialButton) this.submitButton;
                View cancelButton2 = (MaterialButton) this.cancelButton;
                View progressBar2 = (ProgressBar) this.progressBar;
                adapter2.getClass();
                String id2 = String.valueOf(idInput2.getText()).trim();
                String message2 = androidx.fragment.app.w0_2.g(messageInput2);
                boolean idEmpty2 = id2.isEmpty();
                int hasError2 = 1;
                int idError2;
                if (idEmpty2) {
                    idInput2.setError("RechargeID Required");
                    idError2 = 1;
                } else {
                    idError2 = 0;
                }
                if (message2.isEmpty()) {
                    messageInput2.setError("Compliant Message Required");
                } else {
                    hasError2 = idError2;
                }
                if (hasError2 == 0) {
                    submitButton2.setVisibility(8);
                    cancelButton2.setVisibility(8);
                    progressBar2.setVisibility(0);
                    // These are the same steps as mode 0, for a MobileRechargeActivity. Its
                    // submitRecharge takes eight empty strings before the ID and message, and it
                    // uses complaintUrl.
                    MobileRechargeActivity activity2 = (MobileRechargeActivity) adapter2.host;
                    activity2.submitRecharge(activity2.username, activity2.password, activity2.deviceId, "", "", "", "", "", "", "", "", id2, message2, activity2.complaintUrl, dialog);
                }
                break;
            }
            case 2: {
                // Here host is the activity itself, and the five value fields are Strings cast
                // directly.
                MoneyTransferActivity activity3 = (MoneyTransferActivity) this.host;
                String idInput3 = (String) this.idInput;
                String messageInput3 = (String) this.messageInput;
                String submitButton3 = (String) this.submitButton;
                String cancelButton3 = (String) this.cancelButton;
                String progressBar3 = (String) this.progressBar;
                // A PIN is required only while its layout is shown.
                if (activity3.remitterMobileLayout.getVisibility() == 0 && String.valueOf(activity3.remarksInput.getText()).isEmpty()) {
                    // remarksInput holds the PIN. With the error set, nothing is sent and the
                    // dialog stays open.
                    activity3.remarksInput.setError("Pin Required");
                } else {
                    // The transfer details are read from the screen's labels at click time, so the
                    // values shown are the values sent.
                    String remitterBalance = activity3.remitterBalanceLabel.getText().toString();
                    String remitterName = activity3.remitterNameLabel.getText().toString();
                    String beneficiaryName = activity3.beneficiaryNameLabel.getText().toString();
                    String beneficiaryId = activity3.beneficiaryId;
                    String ifsc = activity3.ifscLabel.getText().toString();
                    String bankName = activity3.bankNameLabel.getText().toString();
                    String amount = activity3.amountLabel.getText().toString();
                    String remarks = String.valueOf(activity3.remarksInput.getText());
                    String rechargeUrl = MoneyTransferActivity.rechargeUrl;
                    AlertDialog alertDialog = dialog;
                    // The stored strings go first and the amount and remarks come next.
                    // progressBar3 is the thirteenth argument, followed by the RECHARGE action and
                    // rechargeUrl.
                    activity3.requestBankTransfer(idInput3, messageInput3, submitButton3, cancelButton3, remitterBalance, remitterName, beneficiaryName, beneficiaryId, ifsc, bankName, amount, remarks, progressBar3, "RECHARGE", "", "", rechargeUrl, alertDialog);
                    // Unlike the complaint modes, the dialog closes right after the request is
                    // handed off, with no progress bar shown.
                    alertDialog.dismiss();
                }
                break;
            }
            case 3: {
                RechargeListAdapter adapter3 = (RechargeListAdapter) this.host;
                TextInputEditText idInput3 = (TextInputEditText) this.idInput;
                TextInputEditText messageInput3 = (TextInputEditText) this.messageInput;
                View submitButton4 = (MaterialButton) this.submitButton;
                View cancelButton4 = (MaterialButton) this.cancelButton;
                View progressBar4 = (ProgressBar) this.progressBar;
                adapter3.getClass();
                String id3 = String.valueOf(idInput3.getText()).trim();
                String message3 = androidx.fragment.app.w0_2.g(messageInput3);
                boolean idEmpty3 = id3.isEmpty();
                int hasError3 = 1;
                int idError3;
                if (idEmpty3) {
                    idInput3.setError("RechargeID Required");
                    idError3 = 1;
                } else {
                    idError3 = 0;
                }
                if (message3.isEmpty()) {
                    messageInput3.setError("Compliant Message Required");
                } else {
                    hasError3 = idError3;
                }
                if (hasError3 == 0) {
                    submitButton4.setVisibility(8);
                    cancelButton4.setVisibility(8);
                    progressBar4.setVisibility(0);
                    // The RechargeListAdapter's activity is cast to MoneyTransferActivity, so this
                    // mode sends the complaint through requestBankTransfer with the class-level
                    // compliantUrl.
                    MoneyTransferActivity activity3 = (MoneyTransferActivity) adapter3.activity;
                    // The ID and message take the fifteenth and sixteenth positions, after eleven
                    // empty strings.
                    activity3.requestBankTransfer(activity3.userName, activity3.password, activity3.deviceId, "", "", "", "", "", "", "", "", "", "", "", id3, message3, MoneyTransferActivity.compliantUrl, dialog);
                }
                break;
            }
            default: {
                // Any mode other than 0 to 3 lands here and expects a RechargeAdapter host whose
                // activity is a RechargeReportActivity.
                RechargeAdapter adapter4 = (RechargeAdapter) this.host;
                TextInputEditText idInput4 = (TextInputEditText) this.idInput;
                TextInputEditText messageInput4 = (TextInputEditText) this.messageInput;
                View submitButton5 = (MaterialButton) this.submitButton;
                View cancelButton5 = (MaterialButton) this.cancelButton;
                View progressBar5 = (ProgressBar) this.progressBar;
                adapter4.getClass();
                String id4 = String.valueOf(idInput4.getText()).trim();
                String message4 = androidx.fragment.app.w0_2.g(messageInput4);
                boolean idEmpty4 = id4.isEmpty();
                int hasError4 = 1;
                int idError4;
                if (idEmpty4) {
                    idInput4.setError("RechargeID Required");
                    idError4 = 1;
                } else {
                    idError4 = 0;
                }
                if (message4.isEmpty()) {
                    messageInput4.setError("Compliant Message Required");
                } else {
                    hasError4 = idError4;
                }
                if (hasError4 == 0) {
                    submitButton5.setVisibility(8);
                    cancelButton5.setVisibility(8);
                    progressBar5.setVisibility(0);
                    RechargeReportActivity activity4 = adapter4.activity;
                    // This screen sends the complaint through loadRecharges, not a submit method,
                    // with the same argument layout as mode 0.
                    activity4.loadRecharges(activity4.username, activity4.password, activity4.deviceId, "", "", "", "", "", "", "", id4, message4, activity4.compliantUrl, dialog);
                }
                break;
            }
        }
    }
}
