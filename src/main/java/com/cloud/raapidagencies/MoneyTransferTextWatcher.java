/*
 * Reacts to text edits on the money transfer screen. Mode 0 looks up the remitter once a
 * 10-character number is typed; any other mode checks a 4-character PIN against the activity's
 * mpin. Only onTextChanged acts, and the other two callbacks are empty.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public final class MoneyTransferTextWatcher implements TextWatcher {

    public final MoneyTransferActivity activity;
    public final int mode;

    public MoneyTransferTextWatcher(MoneyTransferActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence editable, int start, int before, int count) {
        switch (mode) {
            case 0: {
                // Fires on every change that leaves the text at 10 characters, so replacing one
                // digit in place triggers another lookup.
                if (editable.length() == 10) {
                    try {
                        String customerMobileNumber = String.valueOf(activity.remitterMobileInput.getText()).trim();

                        // The remitter field is re-read and trimmed. For example, " 123456789" is
                        // 10 characters long but trims to 9, so it shows the error instead of a
                        // lookup.
                        if (customerMobileNumber.length() != 10) {
                            activity.remitterMobileInput.setError("Remitter Mobile Number Required");
                        } else {
                            activity.resetForm(false);
                            // This pause runs on the UI thread that delivers text changes,
                            // blocking input for 100 ms; an InterruptedException is swallowed by
                            // the catch below.
                            Thread.sleep(100);
                            activity.requestRecharge(activity.userName, activity.password, activity.deviceId, customerMobileNumber, "", "", "", "", "", MoneyTransferActivity.senderDetailsUrl);
                        }
                    } catch (Exception e) {

                    }
                }
                break;
            }

            default: {
                // Checked whenever the text becomes 4 characters long, so deleting a fifth digit
                // runs the check again.
                if (editable.length() == 4) {
                    try {
                        String mpinValue = String.valueOf(activity.remarksInput.getText());
                        // A matching PIN only hides the keyboard; a mismatch shows a toast and
                        // leaves the typed text in place.
                        if (mpinValue.equals(activity.mpin)) {
                            InputMethodManager imm = (InputMethodManager) activity.remarksInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(activity.remarksInput.getWindowToken(), 0);
                        } else {
                            Toast.makeText(activity.activity, "Invalid Pin", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            }
        }
    }
}
