/*
 * Click listener that closes the dialog it was built with. Every type value, including 0 and 1,
 * ends in the same dismiss call, so type does not change behavior.
 */
package com.cloud.raapidagencies;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final int type;
    public final Dialog dialog;

    public DialogDismissListener(Dialog confirmDialog, int requestType){
        type = requestType;
        dialog = confirmDialog;
    }

    @Override
    public void onClick(View v){
        switch (type){
            case 0 : dialog.dismiss();
                break;
            case 1 : dialog.dismiss();
                break;
            default :
                dialog.dismiss();
        }
    }
}
