/*
 * Confirms a money transfer from a dialog. It resolves the chosen bank name to an id from the
 * activity's sender list, then asks the activity to request the beneficiary name for the entered
 * account over IMPS.
 */
package com.cloud.raapidagencies;

import android.content.DialogInterface;

import java.util.Iterator;
import java.util.List;

public final class MoneyTransferConfirmListener implements DialogInterface.OnClickListener
{
    public final MoneyTransferActivity activity;
    public final String bankName;
    public final String mobileNumber;
    public final String accountNumber;
    public final String ifscCode;

    public MoneyTransferConfirmListener(final MoneyTransferActivity activity, final String bankName, final String mobileNumber, final String accountNumber, final String ifscCode) {
        this.activity = activity;
        this.bankName = bankName;
        this.mobileNumber = mobileNumber;
        this.accountNumber = accountNumber;
        this.ifscCode = ifscCode;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final String bankName = this.bankName;
        final String detailsUrl = MoneyTransferActivity.senderDetailsUrl;
        final MoneyTransferActivity activity = this.activity;
        try {
            // Every item is checked without breaking, so with several case-insensitive name
            // matches the last one's bank id wins; with none, beneficiaryId keeps whatever it
            // already held. Any exception during the scan, such as one from an element of another
            // type, is swallowed and the request below still goes out.
            final Iterator<InstantPayBankReportItem> iterator = ((List<InstantPayBankReportItem>) activity.senderList).iterator();
            while (iterator.hasNext()) {
                final InstantPayBankReportItem instantPayBankReportItem = iterator.next();
                if (instantPayBankReportItem.getName().equalsIgnoreCase(bankName)) {
                    activity.beneficiaryId = instantPayBankReportItem.getBankId();
                }
            }
        }
        catch (final Exception ex) {}
        final String userName = activity.userName;
        final String password = activity.password;
        final String deviceId = activity.deviceId;
        final String beneficiaryId = activity.beneficiaryId;
        final String url = MoneyTransferActivity.rechargeUrl;
        // Fixed TOPUP, IMPS and GETBENEFICIARYNAME values plus empty strings complete the call,
        // and the request goes to rechargeUrl.
        activity.requestBankTransfer(userName, password, deviceId, "TOPUP", this.mobileNumber, this.accountNumber, bankName, beneficiaryId, this.ifscCode, "", "", "", "IMPS", "GETBENEFICIARYNAME", "", "", url, null);
    }
}
