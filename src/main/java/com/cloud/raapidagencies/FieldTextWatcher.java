/*
 * Moves focus along the three pin fields of ChangePasswordActivity as each one reaches four
 * characters. Mode 0 watches the old pin and jumps to the new pin, and mode 1 jumps from the new
 * pin to the confirm pin. Any other mode hides the soft keyboard once the confirm pin is full.
 * Only onTextChanged acts on the text.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

public final class FieldTextWatcher implements TextWatcher {
    public final int mode;
    public final ChangePasswordActivity activity;

    public FieldTextWatcher(ChangePasswordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void ignoreEditable(Editable s) {

    }

    private void ignoreEditableSecond(Editable s) {

    }

    private void ignoreEditableThird(Editable s) {

    }

    private void ignoreChange(int start, int before, int count, CharSequence s) {

    }

    private void ignoreChangeSecond(int start, int before, int count, CharSequence s) {

    }

    private void ignoreChangeThird(int start, int before, int count, CharSequence s) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int mode = this.mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // The test is for exactly 4 characters. It fires when a fourth character is typed, and
        // again when a fifth is deleted back to four, but not at 5 or more.
        switch (mode) {
            case 0:
                //oldPin
                if (sequence.length() == 4) {
                    activity.newPinEditText.requestFocus();
                }
                break;

            case 1:
                //newPin
                if (sequence.length() == 4) {
                    activity.confirmPinEditText.requestFocus();
                }
                break;

            default:
                //confirmPin
                ChangePasswordActivity activity3 = this.activity;
                if (sequence.length() == 4) {
                    // hide the keyboard once the pin is complete
                    try {
                        // Any failure while getting the input service or hiding the keyboard is
                        // swallowed, which leaves the keyboard up and the text untouched.
                        InputMethodManager imm = (InputMethodManager) activity3.confirmPinEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(activity3.confirmPinEditText.getWindowToken(), 0);
                    } catch (Exception ignored) {
                    }
                }
                break;
        }
    }
}
