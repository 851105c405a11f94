/*
 * Periodic poller that asks a recharge screen to reload its list while any listed recharge is
 * still unresolved. The timer fires every 15 seconds for an effectively unlimited time. Each tick
 * checks the host activity's list and triggers at most one reload, and pollType decides whether
 * the host is treated as a DTH or a mobile recharge screen.
 */
package com.cloud.raapidagencies;

import android.os.CountDownTimer;

import java.util.List;

public final class RechargeStatusPollTimer extends CountDownTimer {

    public final int pollType;

    public final androidx.appcompat.app.AppCompatActivity host;

    public RechargeStatusPollTimer(androidx.appcompat.app.AppCompatActivity host, int pollType) {
        // A total duration of Long.MAX_VALUE means onFinish is practically never reached, so ticks
        // arrive every 15000 ms until cancel is called.
        super(java.lang.Long.MAX_VALUE, 15000);

        this.pollType = pollType;
        this.host = host;
    }

    private void startPolling() {
    }

    private void stopPolling() {
    }

    // Reloads the recharge list while any entry is still pending or in suspense
    @Override
    public final void onTick(long arg1) {
        switch (pollType) {
            case 0: {
                // The cast sits outside the try, so pollType 0 requires a DTHRechargeActivity host
                // or the tick throws ClassCastException; any other pollType requires a
                // MobileRechargeActivity.
                DTHRechargeActivity dthRechargeActivity = (DTHRechargeActivity) host;
                // A null list or null status throws inside the try and is swallowed, so that tick
                // simply does nothing.
                try {
                    if (!dthRechargeActivity.rechargeList.isEmpty()) {
                        for (RechargeReportItem item : (List<RechargeReportItem>) dthRechargeActivity.rechargeList) {
                            {
                                // Statuses are upper-cased with Locale.ROOT and matched by
                                // substring, so "Pending" and "IN SUSPENSE" both count. The loop
                                // returns after the first match, so one tick sends at most one
                                // reload.
                                if (item.getStatus().toUpperCase(java.util.Locale.ROOT).contains("PENDING") || item.getStatus().toUpperCase(java.util.Locale.ROOT).contains("SUSPENSE")) {
                                    dthRechargeActivity.loadRechargeList(dthRechargeActivity.username, dthRechargeActivity.password, dthRechargeActivity.deviceId, dthRechargeActivity.rechargeListUrl);
                                    return;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
            break;
            default: {
                MobileRechargeActivity mobileRechargeActivity = (MobileRechargeActivity) host;
                try {
                    if (!mobileRechargeActivity.reportItems.isEmpty()) {
                        for (RechargeReportItem item : (List<RechargeReportItem>) mobileRechargeActivity.reportItems) {
                            if (item.getStatus().toUpperCase(java.util.Locale.ROOT).contains("PENDING") || item.getStatus().toUpperCase(java.util.Locale.ROOT).contains("SUSPENSE")) {
                                mobileRechargeActivity.fetchRechargeList(mobileRechargeActivity.username, mobileRechargeActivity.password, mobileRechargeActivity.deviceId, mobileRechargeActivity.rechargeListUrl);
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
            break;
        }
    }

    @Override
    public final void onFinish() {
    }
}
