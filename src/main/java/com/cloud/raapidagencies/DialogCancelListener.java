/*
 * Dialog button handler that cancels the dialog it is attached to; the which argument is ignored,
 * so any button wired to it closes the dialog.
 */
package com.cloud.raapidagencies;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // touches MoneyTransferActivity's static state before closing
        String str = MoneyTransferActivity.senderDetailsUrl;
        dialog.cancel();
    }
}
