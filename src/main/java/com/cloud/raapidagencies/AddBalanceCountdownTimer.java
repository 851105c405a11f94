/*
 * Counts down while an add-balance request waits for confirmation. It polls the owning activity's
 * transaction status on a fixed set of ticks. When time runs out it dismisses the waiting dialog,
 * reports the timeout, and resubmits the request with empty payment fields to the payment list
 * URL.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.os.CountDownTimer;

public final class AddBalanceCountdownTimer extends CountDownTimer {
    public final AddBalanceRequestActivity activity;
    public final AlertDialog dialog;

    public AddBalanceCountdownTimer(AddBalanceRequestActivity activity, long value, AlertDialog dialog) {
        super(value, 1000);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        activity.attemptCount++;
        // Poll the transaction status on selected ticks only.
        if (activity.attemptCount == 1 || activity.attemptCount == 10 || activity.attemptCount == 20 || activity.attemptCount == 30 || activity.attemptCount == 40 || activity.attemptCount == 50 || activity.attemptCount == 60) {
            activity.checkTransactionStatus(activity.username, activity.password, activity.deviceId, activity.orderId, activity.checkBalanceUrl, dialog);
        }
        // Wrapping to 0 at 60 makes the next tick count as 1, so a timer longer than 60 ticks
        // polls twice in a row and then every ten ticks. For example, the activity polls on ticks
        // 1, 10, 20 up to 60, then on tick 61 (counted as 1) and tick 70 (counted as 10).
        if (activity.attemptCount == 60) {
            activity.attemptCount = 0;
        }
    }

    @Override
    public final void onFinish() {
        dialog.dismiss();
        int i = AddBalanceRequestActivity.defaultValue;
        activity.showResponseDialog("ADD BALANCE RESPONSE", "Transaction not done between time intervals. Please check the status and try again.", true);
        activity.submitAddBalanceRequest(activity.username, activity.password, activity.deviceId, activity.orderId, "", "", "", "", "", activity.paymentListUrl);
    }
}
