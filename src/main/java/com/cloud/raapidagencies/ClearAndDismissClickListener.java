/*
 * Click handler that empties two text input fields and then dismisses an alert dialog. The mode
 * value picks a switch branch, but every branch, the default included, does the same three steps,
 * so any integer gives the same result.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class ClearAndDismissClickListener implements View.OnClickListener {

    public final int mode;
    public final TextInputEditText firstField;
    public final TextInputEditText secondField;
    public final AlertDialog dialog;

    public ClearAndDismissClickListener(TextInputEditText firstField, TextInputEditText secondField, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.firstField = firstField;
        this.secondField = secondField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final android.view.View view) {
        // Clearing always happens before dismissal, so if the same dialog and fields are shown
        // again they start out empty.
        switch (mode) {
            case 0 -> {
                firstField.setText("");
                secondField.setText("");

                dialog.dismiss();
            }
            case 3 -> {
                firstField.setText("");
                secondField.setText("");

                dialog.dismiss();
            }
            case 4 -> {
                firstField.setText("");
                secondField.setText("");

                dialog.dismiss();
            }
            case 5 -> {
                firstField.setText("");
                secondField.setText("");

                dialog.dismiss();
            }
            case 1 -> {
                firstField.setText("");
                secondField.setText("");

                dialog.dismiss();
            }
            case 2 -> {
                firstField.setText("");
                secondField.setText("");

                dialog.dismiss();
            }
            default -> {
                // Reaches the fields through the outer instance reference; the effect is the same
                // as in the numbered cases.
                ClearAndDismissClickListener listener = ClearAndDismissClickListener.this;
                listener.firstField.setText("");
                listener.secondField.setText("");

                listener.dialog.dismiss();
            }
        }
    }
}
