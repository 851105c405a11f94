/*
 * Holds one day-report record's row views as public fields for binding; the constructor looks
 * nothing up, so each field stays null until the adapter assigns it.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.TextView;

/**
 * Day report row of PaymentRequestAdapter. The adapter assigns the views.
 */
public final class DayReportHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView dateValueView, userIdValueView;
    public TextView mainOpeningBalanceValueView, mainTotalPaymentCreditValueView;
    public TextView mainTotalPaymentDebitValueView, mainTotalRechargeValueView, mainTotalDiscountValueView;
    public TextView mainTotalSmsCostValueView, mainClosingBalanceValueView;
    /**
     * The dmr fields mirror the main fields name for name, from opening balance to closing
     * balance, so both halves of the row can be filled the same way.
     */
    public TextView dmrOpeningBalanceValueView, dmrTotalPaymentCreditValueView;
    public TextView dmrTotalPaymentDebitValueView, dmrTotalRechargeValueView, dmrTotalDiscountValueView;
    public TextView dmrTotalSmsCostValueView, dmrClosingBalanceValueView;

    public DayReportHolder(View view) {
        super(view);
    }
}
