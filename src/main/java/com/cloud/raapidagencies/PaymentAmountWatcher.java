/*
 * Text watcher on a payment screen field that asks the activity to react to each change. Both
 * kinds do the same thing, and the before-change and after-change callbacks do nothing.
 */
package com.cloud.raapidagencies;

import android.text.Editable;
import android.text.TextWatcher;

public final class PaymentAmountWatcher implements TextWatcher {
    public final int kind;
    public final PaymentActivity activity;

    public PaymentAmountWatcher(PaymentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private void placeholderA(Editable editable) {
    }

    private void placeholderB(Editable editable) {
    }

    private void placeholderC(int start, int before, int count, CharSequence charSequence) {
    }

    private void placeholderD(int start, int before, int count, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int kind = this.kind;
        PaymentActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int paymentFlag = PaymentActivity.DEFAULT_FLAG;
                // Runs on every change, including deletions and text set by code. Typing 150 calls
                // onAmountChanged three times, once per digit.
                activity.onAmountChanged();
                return;
            }
            default: {
                int paymentFlag = PaymentActivity.DEFAULT_FLAG;
                activity.onAmountChanged();
                return;
            }
        }
    }
}
