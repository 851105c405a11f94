/*
 * Click listener that dismisses the given AlertDialog; every value of which, including unlisted
 * ones, ends in the same dismiss call.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener3 implements View.OnClickListener {
    /**
     * This value only picks a switch branch. Cases 2 to 4 and the default branch first read a
     * default constant from a report or sales activity, so the visible behaviour is the same for
     * any value.
     */
    public final int which;
    public final AlertDialog dialog;

    public DialogDismissListener3(AlertDialog dialog, int which) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.which) {
            case 4:
                int defaultFilter = TransactionReportActivity.DEFAULT_FILTER;
                this.dialog.dismiss();
                return;
            case 3:
                int salesReportDefault = SalesOrderReportActivity.defaultValue;
                this.dialog.dismiss();
                return;
            default:
                int userListDefault = UserListActivity.DEFAULT_VALUE;
                this.dialog.dismiss();
                return;
            case 2:
                int noFlags = SalesOrderActivity.DEFAULT_VALUE;
                this.dialog.dismiss();
                return;
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
        }
    }
}
