/*
 * Counts down for a given duration in one-second ticks while a balance request is pending. On
 * chosen ticks it asks the activity to check the transaction's status, and it shows a toast when
 * time runs out. The tick counter is a field of AddBalanceRequestActivity, so it is shared with
 * that activity and outlives any single timer.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.widget.Toast;

public final class TransactionTimeoutTimer extends CountDownTimer {
    public final AddBalanceRequestActivity activity;
    public final String transactionId;
    public final String mobileNumber;
    public final String operatorCode;
    public final AlertDialog dialog;
    
    public TransactionTimeoutTimer(AddBalanceRequestActivity activity, long time, String transactionId, String mobileNumber, String operatorCode, AlertDialog dialog) {
        // A 1000 ms interval makes onTick run about once per second, so attemptCount roughly
        // tracks elapsed seconds.
        super(time, 1000);
        this.activity = activity;
        this.transactionId = transactionId;
        this.mobileNumber = mobileNumber;
        this.operatorCode = operatorCode;
        this.dialog = dialog;
    }
    
    @Override
    public void onFinish() {
        // Only notifies the user. It neither closes the dialog nor resets attemptCount.
        Toast.makeText(activity.activityRef, "Transaction not done between time intervals. Please check the status and try again", Toast.LENGTH_LONG).show();
    }
    
    @Override
    public void onTick(long millisUntilFinished) {
        AddBalanceRequestActivity activity = this.activity;
        // The increment comes first, so from 0 the first check runs on tick 15, about 15 seconds
        // in, and then every 5 ticks up to 55.
        int attemptCount = activity.attemptCount + 1;
        activity.attemptCount = attemptCount;
        // Check the status on selected ticks; the counter restarts after the 60th tick
        switch (attemptCount) {
            case 15:
            case 25:
            case 30:
            case 35:
            case 40:
            case 45:
            case 50:
            case 55:
                activity.checkTransactionStatus(transactionId, mobileNumber, operatorCode, activity.orderId, activity.checkBalanceUrl, dialog);
                break;
            case 60:
                // The reset at 60 repeats the cycle, so the next check comes on the 15th tick
                // after it.
                activity.attemptCount = 0;
                break;
        }
    }
}
