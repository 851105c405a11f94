/*
 * Handles every button on the add-balance request screen, with the integer mode choosing the
 * action. Mode 0 resets the form and asks for the payment list again. Modes 1 to 3 open one of
 * three external payment apps by explicit package and class name, but only after the QR image has
 * been downloaded. Mode 4 saves the QR from the web view while a request is pending. The default
 * checks the amount and shows a styled confirmation dialog whose submit button passes the amount
 * and wallet choice to ActionClickListener. The flags on the activity (transactionChecked,
 * qrDownloaded, pendingFlag, orderId, attemptCount) are shared with those later steps and reset
 * here before a new attempt.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;

import java.util.Locale;

public final class AddBalanceClickListener implements View.OnClickListener {
    /**
     * Picks the action in onClick; modes 1 to 3 differ only in which external app they launch.
     */
    public final int mode;
    public final AddBalanceRequestActivity activity;

    public AddBalanceClickListener(AddBalanceRequestActivity addBalanceRequestActivity, int mode) {
        this.mode = mode;
        this.activity = addBalanceRequestActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                AddBalanceRequestActivity activity = this.activity;
                // The order id and checked flag are cleared before the refetch, so the list
                // request goes out with an empty order id rather than one from an earlier attempt.
                activity.transactionChecked = false;
                activity.orderId = "";
                activity.amountInput.setText("");
                activity.amountInput.setError(null);
                // Checking the main radio and then calling updatePaymentModeSelection returns the
                // form to its main-wallet state before the refresh.
                activity.mainRadio.setChecked(true);
                activity.updatePaymentModeSelection();
                // Five empty strings fill the detail arguments, so this refresh carries only the
                // credentials, the device id, the now-empty order id and the payment list URL.
                activity.submitAddBalanceRequest(activity.username, activity.password,
                        activity.deviceId, activity.orderId,
                        "", "", "", "",
                        "", activity.paymentListUrl);

            }
            case 1 -> {
                Context activity = this.activity.activityRef;
                // The app buttons work only after the QR code has been saved; until then a long
                // toast asks the user to download it first.
                if(this.activity.qrDownloaded) {
                    Intent intent = new Intent();
                    // The target app is fixed by explicit package and activity name, so it opens
                    // directly with no chooser.
                    intent.setClassName("com.google.android.apps.nbu.paisa.user", "com.google.nbu.paisa.flutter.gpay.app.LauncherActivity");
                    activity.startActivity(intent);
                }
                else{
                    Toast.makeText(activity, "Please first click DownloadQR button then click any upi apps", Toast.LENGTH_LONG).show();
                }
            }
            case 2 -> {
                Context activity = this.activity.activityRef;
                if(this.activity.qrDownloaded) {
                    Intent intent = new Intent();
                    intent.setClassName("com.phonepe.app", "com.phonepe.app.v4.nativeapps.splash.Navigator_SplashActivity");
                    activity.startActivity(intent);
                }
                else{
                    Toast.makeText(activity, "Please first click DownloadQR button then click any upi apps", Toast.LENGTH_LONG).show();
                }
            }
            case 3 -> {
                Context activity = this.activity.activityRef;
                if(this.activity.qrDownloaded) {
                    Intent intent = new Intent();
                    intent.setClassName("net.one97.paytm", "net.one97.paytm.landingpage.activity.AJRMainActivity");
                    activity.startActivity(intent);
                }
                else{
                    Toast.makeText(activity, "Please first click DownloadQR button then click any upi apps", Toast.LENGTH_LONG).show();
                }
            }
            case 4 -> {
                AddBalanceRequestActivity activity = this.activity;
                // The QR image is stored only while pendingFlag is set; otherwise the click does
                // nothing.
                if (activity.pendingFlag) {
                    activity.storeQRCodeImage(activity.webView);
                }
            }
            default -> {
                AddBalanceRequestActivity activity = this.activity;
                // activityRef serves as the context for building the dialog and inflating its
                // layout.
                AddBalanceRequestActivity scene = activity.activityRef;
                String amount = androidx.fragment.app.w0_2.g(activity.amountInput);
                // Each confirm attempt starts from fresh state: the QR must be downloaded again,
                // and the pending flag, order id and attempt count are cleared before the amount
                // is checked.
                activity.transactionChecked = false;
                activity.qrDownloaded = false;
                activity.pendingFlag = false;
                activity.orderId = "";
                activity.attemptCount = 0;
                final boolean IS_DMR_FOR_SERVER = activity.dmrRadio.isChecked();
                // The wallet choice reaches the server as the string "true" when the DMR radio is
                // checked, "false" otherwise.
                String walletIndex = (IS_DMR_FOR_SERVER) ? "true" : "false";

                // Empty input ends with an Amount Required error; a non-numeric value such as
                // "12a" makes parseDouble throw, sets Check Amount Field and returns before any
                // dialog is built.
                if (!amount.isEmpty()) {
                    double amountParsed;
                    try {
                        amountParsed = Double.parseDouble(amount);
                    } catch (NumberFormatException e) {
                        activity.amountInput.setError("Check Amount Field");
                        return;
                    }
                    boolean amountValid;
                    // With UPI selected, the amount must lie between normalBalance and dmrBalance
                    // inclusive, otherwise between minAmount and maxAmount; for example, with a
                    // minimum of 100 and a maximum of 5000, both 100 and 5000 pass and 99.5 fails.
                    if (activity.upiRadio.isChecked()) {
                        amountValid = activity.normalBalance <= amountParsed && activity.dmrBalance >= amountParsed;
                    } else {
                        amountValid = activity.minAmount <= amountParsed && activity.maxAmount >= amountParsed;
                    }
                    if (amountValid) {
                        final AlertDialog.Builder builder=new AlertDialog.Builder(scene);
                        final LayoutInflater inflater = LayoutInflater.from(scene);
                        final View dialogLayout = inflater.inflate(R.layout.confirmaddbalance,null);
                        TextView msgView = dialogLayout.
                                findViewById(R.id.textView_ConfirmAddBalance_Message);
                        activity.styler.applyTextStyle(msgView,"",activity.settings.
                                getBodyTextColor(),
                                activity.settings.getBodyTextSize(),
                                activity.settings.getBodyTextStyle());

                        // The dialog names the wallet that matches the walletIndex sent with the
                        // request.
                        String mode = (IS_DMR_FOR_SERVER) ?
                                " DMR Wallet?" : " Main Wallet?";

                        StringBuilder mMessage= new StringBuilder();

                        // The amount is shown with two decimals and Locale.US, so input 250 reads
                        // ₹250.00 with a dot separator on any device locale.
                        mMessage.append("Are you confirm to add amount ").
                                append("of ₹").append(String.format(Locale.US, "%.2f",
                                        Double.parseDouble(amount))).
                                append(" in your").append(mode);
                        msgView.setText(mMessage.toString());

                        final MaterialButton submitButton = dialogLayout.findViewById(
                                R.id.materialButton_ConfirmAddBalance_Submit);
                        activity.styler.styleButton(submitButton,activity.settings.
                                getSubmitButtonBackgroundColor(),activity.
                                settings.getSubmitButtonTextColor(),activity.settings.getSubmitButtonTextSize(),
                                activity.settings.getSubmitButtonTextStyle(), activity.settings.getSubmitButtonCornerRadius());

                        final MaterialButton cancelButton = dialogLayout.findViewById(
                                R.id.materialButton_ConfirmAddBalance_Cancel);
                        activity.styler.styleButton(cancelButton,activity.settings.
                                getCancelButtonBackgroundColor(),activity.
                                settings.getCancelButtonTextColor(),activity.settings.getCancelButtonTextSize(),
                                activity.settings.getCancelButtonTextStyle(), activity.settings.getCancelButtonCornerRadius());

                        // The dialog is created before the button listeners are attached, because
                        // both listeners take the dialog instance as an argument.
                        final AlertDialog Dialog = androidx.fragment.app.w0_2.
                                c(builder, dialogLayout, false);
                        // Submission goes to ActionClickListener mode 0, which receives the raw
                        // amount text, the wallet flag and the dialog.
                        submitButton.setOnClickListener(new ActionClickListener(activity, amount, walletIndex, Dialog, 0));
                        cancelButton.setOnClickListener(new DialogDismissListener2(Dialog, 0));
                    } else {
                        // After a range failure the field shows Check Amount Range, because the
                        // second setError replaces the first.
                        activity.amountInput.setError("Check Amount Field");
                        activity.amountInput.setError("Check Amount Range");
                    }
                }
                else {
                    activity.amountInput.setError("Check Amount Field");
                    activity.amountInput.setError("Amount Required");
                }
            }
        }
    }
}
