/*
 * One TextWatcher shared by several screens, where kind chooses how the target is cast and what a
 * text change does. Kinds 0, 1, 2 and 6 check a four-character entry against the screen's stored
 * PIN and either hide the keyboard on a match or toast "Invalid Pin". Kind 3 logs in on the main
 * screen instead. Kinds 4 and 5 run a ListFilter over a money-transfer adapter, and any other kind
 * recomputes a sales order total. Only onTextChanged does work.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public final class PinTextWatcher implements TextWatcher {
    // Selects which screen (and which behaviour) this watcher serves.
    public final int kind;
    /**
     * Cast on every change to the type that kind expects. A mismatched pair throws
     * ClassCastException, since the casts sit outside the try blocks.
     */
    public final Object target;

    public PinTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                BroadbandRechargeActivity broadbandRechargeActivity = (BroadbandRechargeActivity) obj;
                // The check runs only when the text is exactly four characters long. Typing the
                // first three characters does nothing, and a fifth character skips the check. The
                // comparison reads the field's own text rather than s.
                if (s.length() == 4) {
                    try {
                        if (String.valueOf(broadbandRechargeActivity.extraEditText.getText()).equals(broadbandRechargeActivity.mPin)) {
                            ((InputMethodManager) broadbandRechargeActivity.extraEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(broadbandRechargeActivity.extraEditText.getWindowToken(), 0);
                        } else {
                            Toast.makeText(broadbandRechargeActivity.activity, "Invalid Pin", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            case 1:
                DTHRechargeActivity dTHRechargeActivity = (DTHRechargeActivity) obj;
                if (s.length() == 4) {
                    try {
                        if (String.valueOf(dTHRechargeActivity.confirmPinInput.getText()).equals(dTHRechargeActivity.mpin)) {
                            ((InputMethodManager) dTHRechargeActivity.confirmPinInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(dTHRechargeActivity.confirmPinInput.getWindowToken(), 0);
                        } else {
                            Toast.makeText(dTHRechargeActivity.activity, "Invalid Pin", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    } catch (Exception e2) {
                        return;
                    }
                }
                return;
            case 2:
                ElectricityRechargeActivity electricityRechargeActivity = (ElectricityRechargeActivity) obj;
                if (s.length() == 4) {
                    try {
                        if (String.valueOf(electricityRechargeActivity.inputEdit.getText()).equals(electricityRechargeActivity.mpin)) {
                            ((InputMethodManager) electricityRechargeActivity.inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(electricityRechargeActivity.inputEdit.getWindowToken(), 0);
                        } else {
                            Toast.makeText(electricityRechargeActivity.self, "Invalid Pin", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    } catch (Exception e3) {
                        return;
                    }
                }
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) obj;
                MainActivity context = mainActivity.self;
                if (s.length() == 4) {
                    try {
                        // Unlike the other PIN kinds, a match logs in and an exception sends the
                        // user to the login screen, matching the main screen's PIN button.
                        if (String.valueOf(mainActivity.pinEditText.getText()).equals(mainActivity.mpin)) {
                            mainActivity.login(mainActivity.username, mainActivity.password, mainActivity.androidId, mainActivity.loginUrl);
                        } else {
                            Toast.makeText(context, "Invalid Pin", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    } catch (Exception e4) {
                        mainActivity.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                }
                return;
            case 4:
                // The second ListFilter argument is 2 for kind 4 and 3 for kind 5. The whole
                // current text is passed on every change.
                new ListFilter((MoneyTransferListAdapter) obj, 2).filterNow(s);
                return;
            case 5:
                new ListFilter((MoneyTransferListAdapter) obj, 3).filterNow(s);
                return;
            case 6:
                PostpaidRechargeActivity postpaidRechargeActivity = (PostpaidRechargeActivity) obj;
                if (s.length() == 4) {
                    try {
                        if (String.valueOf(postpaidRechargeActivity.billNumberInput.getText()).equals(postpaidRechargeActivity.mpin)) {
                            ((InputMethodManager) postpaidRechargeActivity.billNumberInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(postpaidRechargeActivity.billNumberInput.getWindowToken(), 0);
                        } else {
                            Toast.makeText(postpaidRechargeActivity.self, "Invalid Pin", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    } catch (Exception e5) {
                        return;
                    }
                }
                return;
            default:
                // There is no length check here, so the sales order total is recomputed on every
                // change, including deletions.
                int i2 = SalesOrderActivity.DEFAULT_VALUE;
                ((SalesOrderActivity) obj).updateTotalAmount();
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
        }
    }
}
