/*
 * Click listener that closes an AlertDialog; one class serves many screens, each passing its own
 * mode. Whatever the mode, including values above 28 or negative ones that fall to the default
 * branch, the last step is dismiss() on the stored dialog. Every mode therefore closes the dialog
 * and does nothing else with the button press. The static fields read in some branches play no
 * part in the dismissal.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {
    /**
     * Set by the caller to match its screen; values 0 to 28 have their own branches.
     */
    public final int mode;
    /**
     * The dialog this listener closes. It is fixed at construction, so a listener built for one
     * dialog never closes another.
     */
    public final AlertDialog dialog;

    public DialogDismissListener2(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        // Branches differ only in which screen class's static field they read before closing.
        switch (mode) {
            case 0: {
                int addBalanceValue = AddBalanceRequestActivity.defaultValue;
                // The clicked view is ignored, so attaching this listener to any button of the
                // dialog closes it.
                dialog.dismiss();
                return;
            }
            case 1: {
                String broadbandUrl = BroadbandRechargeActivity.rechargeUrl;
                dialog.dismiss();
                return;
            }
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4: {
                int complaintFlag = CompliantReportActivity.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            }
            case 5: {
                int dthCode = DTHRechargeActivity.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            }
            case 6:
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            case 8: {
                int refreshFlag = DTHRefreshActivity.NO_FLAG;
                dialog.dismiss();
                return;
            }
            case 9:
                dialog.dismiss();
                return;
            case 10: {
                int dayReportValue = DayReportActivity.INITIAL_VALUE;
                dialog.dismiss();
                return;
            }
            case 11: {
                int emsFlags = EMSPayActivity.defaultFlags;
                dialog.dismiss();
                return;
            }
            case 12: {
                String electricityUrl = ElectricityRechargeActivity.rechargeUrl;
                dialog.dismiss();
                return;
            }
            case 13:
                dialog.dismiss();
                return;
            case 14:
                dialog.dismiss();
                return;
            case 15: {
                int loginIndex = LoginActivity.DEFAULT_INDEX;
                dialog.dismiss();
                return;
            }
            case 16: {
                int mobileCode = MobileRechargeActivity.DEFAULT_CODE;
                dialog.dismiss();
                return;
            }
            case 17:
                dialog.dismiss();
                return;
            case 18:
                dialog.dismiss();
                return;
            case 19: {
                String senderUrl = MoneyTransferActivity.senderDetailsUrl;
                dialog.dismiss();
                return;
            }
            case 20:
                dialog.dismiss();
                return;
            case 21:
                dialog.dismiss();
                return;
            case 22: {
                int notificationValue = NotificationReportActivity.ZERO;
                dialog.dismiss();
                return;
            }
            case 23: {
                int paymentFlag = PaymentActivity.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            }
            case 24: {
                int paymentReportState = PaymentReportActivity.INITIAL_STATE;
                dialog.dismiss();
                return;
            }
            case 25: {
                int requestReportIndex = PaymentRequestReportActivity.INITIAL_INDEX;
                dialog.dismiss();
                return;
            }
            case 26: {
                String postpaidUrl = PostpaidRechargeActivity.rechargeUrl;
                dialog.dismiss();
                return;
            }
            case 27:
                dialog.dismiss();
                return;
            case 28:
                dialog.dismiss();
                return;
            // Reached for mode 29 and above and for negative modes.
            default: {
                int rechargeReportState = RechargeReportActivity.initialState;
                dialog.dismiss();
                return;
            }
        }
    }
}
