/*
 * Resets the inputs of a ChangePasswordActivity, closes the dialog and opens the login screen when
 * a dialog button is clicked. The stored clearAction picks which inputs are reset: the three
 * password fields or the three PIN fields. In both cases the dialog is dismissed and LoginActivity
 * is started from the activity's stored context, so the dialog must still be attached when the
 * click arrives.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class PasswordChangeClickListener implements View.OnClickListener
{
    /**
     * 0 selects the old, new and confirm password fields; any other value selects the old, new and
     * confirm PIN fields.
     */
    public final int clearAction;
    public final ChangePasswordActivity passwordActivity;
    /**
     * When false, the selected fields are emptied and their error markers removed; when true,
     * their text and errors are left as they are.
     */
    public final boolean clearFields;
    public final AlertDialog passwordDialog;

    public PasswordChangeClickListener(ChangePasswordActivity passwordActivity, boolean clearFields, AlertDialog passwordDialog,
                                       int clearAction) {
        this.clearAction = clearAction;
        this.passwordActivity = passwordActivity;
        this.clearFields = clearFields;
        this.passwordDialog = passwordDialog;
    }
    @Override
    public final void onClick(View v) {
        // The two branches differ only in which three inputs they reset; the dismiss and the
        // navigation to LoginActivity are the same in both.
        switch (clearAction) {
            case 0 -> {
                Context activity = passwordActivity.activity;
                if (!clearFields) {
                    passwordActivity.oldPasswordEditText.setText("");
                    passwordActivity.newPasswordEditText.setText("");
                    passwordActivity.confirmPasswordEditText.setText("");
                    passwordActivity.oldPasswordEditText.setError(null);
                    passwordActivity.newPasswordEditText.setError(null);
                    passwordActivity.confirmPasswordEditText.setError(null);
                }
                // The dialog is dismissed before the new activity starts, in both branches.
                passwordDialog.dismiss();
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
            default -> {
                Context activity = passwordActivity.activity;
                if (!clearFields) {
                    passwordActivity.oldPinEditText.setText("");
                    passwordActivity.newPinEditText.setText("");
                    passwordActivity.confirmPinEditText.setText("");
                    passwordActivity.oldPinEditText.setError(null);
                    passwordActivity.newPinEditText.setError(null);
                    passwordActivity.confirmPinEditText.setError(null);
                }
                passwordDialog.dismiss();
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        }
    }
}
