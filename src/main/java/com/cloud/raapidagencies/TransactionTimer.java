/*
 * Countdown that ticks once per second, shows the time left as HH:MM:SS and, at set tick counts,
 * asks AddBalanceRequestActivity to check a pending transaction's status. The tick counter is the
 * activity's attemptCount, so it is shared with the activity and is not reset when a new timer
 * starts. When the countdown ends, the text shows zeros and a long toast asks the user to check
 * the status.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public final class TransactionTimer extends CountDownTimer {

    public final Integer seconds, minutes;
    public final String amount, mobileNumber, operatorCode;
    public final TextView timerText;
    public final AlertDialog dialog;
    public final AddBalanceRequestActivity activity;

    public TransactionTimer(
            AddBalanceRequestActivity activity,
            long millisInFuture,
            Integer seconds,
            Integer minutes,
            TextView timerText,
            String amount,
            String mobileNumber,
            String operatorCode,
            AlertDialog dialog)
    {
        // A 1000 ms interval makes onTick run about once a second, so attemptCount counts roughly
        // seconds.
        super(millisInFuture, 1000);
        this.activity = activity;
        this.seconds = seconds;
        this.minutes = minutes;
        this.timerText = timerText;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.operatorCode = operatorCode;
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The "00" pattern pads each part to two digits.
        DecimalFormat formatter = new DecimalFormat("00");
        // Each unit is taken modulo the next larger one; for example 3,725,000 ms gives 1 h, 2 min
        // and 5 s, shown as 01:02:05. Hours wrap after 24.
        long hr = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % TimeUnit.DAYS.toHours(1);
        long min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1);
        long sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1);

        TimeUnit.SECONDS.toMillis(seconds);
        TimeUnit.MINUTES.toMillis(minutes);

        String timeString = formatter.format(hr) + ":" + formatter.format(min) + ":" + formatter.format(sec);
        timerText.setText(timeString);

        // Status checks fire at counts 15, 25, 30 and every 5 up to 55, so a cycle holds eight
        // checks.
        activity.attemptCount++;
        if(activity.attemptCount == 15 ||
                activity.attemptCount == 25 ||
                activity.attemptCount == 30 ||
                activity.attemptCount == 35 ||
                activity.attemptCount == 40 ||
                activity.attemptCount == 45 ||
                activity.attemptCount == 50 ||
                activity.attemptCount == 55)
            activity.checkTransactionStatus(amount, mobileNumber, operatorCode, activity.orderId, activity.checkBalanceUrl, dialog);

        // Resetting at 60 repeats the cycle every 60 ticks, so each cycle's first check comes 15
        // ticks after the reset.
        if(activity.attemptCount == 60) activity.attemptCount = 0;

    }

    @Override
    public void onFinish() {
        timerText.setText("00:00:00");
        Toast.makeText(activity.activityRef, "Transaction not done between time intervals. Please check the status and try again", Toast.LENGTH_LONG).show();
    }
}
