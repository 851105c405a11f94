/*
 * Handles one of two button actions on the EMS payment screen, chosen by mode. In mode 0 it checks
 * that the bill number and amount inputs are non-empty, then builds a confirmation dialog styled
 * from the host's settings. It stores that dialog's value views and buttons in fields of the host
 * activity and hands the entered values to the Submit listener. Any other mode empties both inputs
 * and calls the host's sendPaymentRequest with the stored credentials and the payment list URL.
 * Every step reads or writes the host activity's fields, so the listener needs a fully set-up
 * EMSPayActivity.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class EmsPayClickListener implements View.OnClickListener {
    // 0: confirm the payment, otherwise reset the form
    public final int mode;
    /**
     * Host screen whose inputs, styling settings, credentials and dialog fields are read or
     * replaced by onClick; the reference itself is fixed at construction.
     */
    public final EMSPayActivity activity;

    public EmsPayClickListener(EMSPayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The mode is final, so a given instance always performs the same one of the two actions.
        switch (mode) {
            case 0:
                EMSPayActivity host = this.activity;
                // The host's self field is the context used for both the dialog builder and the
                // layout inflater below.
                EMSPayActivity self = host.self;
                // Both values are read once here, and these same strings are shown in the dialog
                // and passed to the Submit listener, so later edits to the inputs do not change a
                // dialog that is already open.
                String amount = androidx.fragment.app.w0_2.g(host.amountInput);
                String billNumber = androidx.fragment.app.w0_2.g(host.billNumberInput);
                // Both fields are checked independently so that every empty field gets its own
                // error at the same time; for example, an empty bill number with amount 50 sets
                // invalid to 1 and marks only the bill number field.
                int invalid;
                if (billNumber.isEmpty()) {
                    host.billNumberInput.setError("Bill Number Required");
                    invalid = 1;
                } else {
                    invalid = 0;
                }
                if (amount.isEmpty()) {
                    host.amountInput.setError("Amount Required");
                    invalid = 1;
                }
                // The dialog opens only when both strings are non-empty; otherwise the method
                // returns with the error markers left on the fields.
                if (invalid == 0) {
                    // Any exception while building or showing the dialog, for example a failed
                    // cast or a null styler or settings object, ends in the EX001 error dialog
                    // instead of reaching the caller.
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(self);
                        // Inflated with a null root, so the layout is not attached to anything
                        // until setView hands it to the dialog.
                        View dialogView = LayoutInflater.from(self).inflate(R.layout.confirmemspay, null);
                        TextView userIdLabel = (TextView) dialogView.findViewById(R.id.textView_ConfirmEMSPay_TUserID);
                        // Each of the four caption labels gets the header color, size and style;
                        // the getClass call on the styler throws NullPointerException when it is
                        // null, before the static styling call runs.
                        styling.ViewStyler styler = host.styler;
                        String headerTextColor = host.settings.getHeaderTextColor();
                        int headerTextSize = host.settings.getHeaderTextSize();
                        int headerTextStyle = host.settings.getHeaderTextStyle();
                        styler.getClass();
                        styling.ViewStyler.applyTextStyle(userIdLabel, "", headerTextColor, headerTextSize, headerTextStyle);
                        TextView billNumberLabel = (TextView) dialogView.findViewById(R.id.textView_ConfirmEMSPay_BillNumber);
                        styling.ViewStyler styler1 = host.styler;
                        String headerTextColor1 = host.settings.getHeaderTextColor();
                        int headerTextSize1 = host.settings.getHeaderTextSize();
                        int headerTextStyle1 = host.settings.getHeaderTextStyle();
                        styler1.getClass();
                        styling.ViewStyler.applyTextStyle(billNumberLabel, "", headerTextColor1, headerTextSize1, headerTextStyle1);
                        TextView paymentTypeLabel = (TextView) dialogView.findViewById(R.id.textView_ConfirmEMSPay_PaymentType);
                        styling.ViewStyler styler2 = host.styler;
                        String headerTextColor2 = host.settings.getHeaderTextColor();
                        int headerTextSize2 = host.settings.getHeaderTextSize();
                        int headerTextStyle2 = host.settings.getHeaderTextStyle();
                        styler2.getClass();
                        styling.ViewStyler.applyTextStyle(paymentTypeLabel, "", headerTextColor2, headerTextSize2, headerTextStyle2);
                        TextView amountLabel = (TextView) dialogView.findViewById(R.id.textView_ConfirmEMSPay_Amount);
                        styling.ViewStyler styler3 = host.styler;
                        String headerTextColor3 = host.settings.getHeaderTextColor();
                        int headerTextSize3 = host.settings.getHeaderTextSize();
                        int headerTextStyle3 = host.settings.getHeaderTextStyle();
                        styler3.getClass();
                        styling.ViewStyler.applyTextStyle(amountLabel, "", headerTextColor3, headerTextSize3, headerTextStyle3);
                        // The four value views are also stored in host fields, replacing whatever
                        // a previous dialog left there, and they use the body text settings
                        // instead of the header ones.
                        TextView userIdValue = host.subtitleView = (TextView) dialogView.findViewById(R.id.textView_ConfirmEMSPay_TUserIDV);
                        styling.ViewStyler styler4 = host.styler;
                        String bodyTextColor = host.settings.getBodyTextColor();
                        int bodyTextSize = host.settings.getBodyTextSize();
                        int bodyTextStyle = host.settings.getBodyTextStyle();
                        styler4.getClass();
                        styling.ViewStyler.applyTextStyle(userIdValue, "", bodyTextColor, bodyTextSize, bodyTextStyle);
                        TextView billNumberValue = host.titleView = (TextView) dialogView.findViewById(R.id.textView_ConfirmEMSPay_BillNumberV);
                        styling.ViewStyler styler5 = host.styler;
                        String bodyTextColor1 = host.settings.getBodyTextColor();
                        int bodyTextSize1 = host.settings.getBodyTextSize();
                        int bodyTextStyle1 = host.settings.getBodyTextStyle();
                        styler5.getClass();
                        styling.ViewStyler.applyTextStyle(billNumberValue, "", bodyTextColor1, bodyTextSize1, bodyTextStyle1);
                        TextView paymentTypeValue = host.labelView = (TextView) dialogView.findViewById(R.id.textView_ConfirmEMSPay_PaymentTypeV);
                        styling.ViewStyler styler6 = host.styler;
                        String bodyTextColor2 = host.settings.getBodyTextColor();
                        int bodyTextSize2 = host.settings.getBodyTextSize();
                        int bodyTextStyle2 = host.settings.getBodyTextStyle();
                        styler6.getClass();
                        styling.ViewStyler.applyTextStyle(paymentTypeValue, "", bodyTextColor2, bodyTextSize2, bodyTextStyle2);
                        TextView amountValue = host.statusView = (TextView) dialogView.findViewById(R.id.textView_ConfirmEMSPay_AmountV);
                        styling.ViewStyler styler7 = host.styler;
                        String bodyTextColor3 = host.settings.getBodyTextColor();
                        int bodyTextSize3 = host.settings.getBodyTextSize();
                        int bodyTextStyle3 = host.settings.getBodyTextStyle();
                        styler7.getClass();
                        styling.ViewStyler.applyTextStyle(amountValue, "", bodyTextColor3, bodyTextSize3, bodyTextStyle3);
                        // The Submit and Cancel buttons are likewise stored on the host and styled
                        // from the submit and cancel button settings respectively.
                        MaterialButton button = host.secondaryButton = (MaterialButton) dialogView.findViewById(R.id.materialButton_ConfirmEMSPay_Submit);
                        styling.ViewStyler styler8 = host.styler;
                        String submitButtonBackgroundColor = host.settings.getSubmitButtonBackgroundColor();
                        String submitButtonTextColor = host.settings.getSubmitButtonTextColor();
                        int submitButtonTextSize = host.settings.getSubmitButtonTextSize();
                        int submitButtonTextStyle = host.settings.getSubmitButtonTextStyle();
                        int submitButtonCornerRadius = host.settings.getSubmitButtonCornerRadius();
                        styler8.getClass();
                        styling.ViewStyler.applyButtonStyle(button, submitButtonBackgroundColor, submitButtonTextColor, submitButtonTextSize, submitButtonTextStyle, submitButtonCornerRadius);
                        MaterialButton button1 = host.tertiaryButton = (MaterialButton) dialogView.findViewById(R.id.materialButton_ConfirmEMSPay_Cancel);
                        styling.ViewStyler styler9 = host.styler;
                        String cancelButtonBackgroundColor = host.settings.getCancelButtonBackgroundColor();
                        String cancelButtonTextColor = host.settings.getCancelButtonTextColor();
                        int cancelButtonTextSize = host.settings.getCancelButtonTextSize();
                        int cancelButtonTextStyle = host.settings.getCancelButtonTextStyle();
                        int cancelButtonCornerRadius = host.settings.getCancelButtonCornerRadius();
                        styler9.getClass();
                        styling.ViewStyler.applyButtonStyle(button1, cancelButtonBackgroundColor, cancelButtonTextColor, cancelButtonTextSize, cancelButtonTextStyle, cancelButtonCornerRadius);
                        // Text is set only after every view is styled; the payment type shown is
                        // the fixed string DEBIT, and the user id comes from the host rather than
                        // from the form.
                        host.subtitleView.setText(host.userId);
                        host.titleView.setText(billNumber);
                        host.labelView.setText("DEBIT");
                        host.statusView.setText(amount);
                        builder.setView(dialogView);
                        // Not cancelable, so back presses and outside touches do not close the
                        // dialog, which leaves the two buttons as its only controls.
                        builder.setCancelable(false);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        // Listeners are attached after show, through the host fields set above;
                        // the Submit listener receives the validated amount, the bill number and
                        // the dialog, and the Cancel listener receives the same dialog instance.
                        host.secondaryButton.setOnClickListener(new ActionClickListener(host, amount, billNumber, dialog, 1));
                        host.tertiaryButton.setOnClickListener(new DialogDismissListener2(dialog, 11));
                    } catch (Exception e) {
                        // Nothing is cleared on this path, so the form keeps its entered values
                        // after the error dialog.
                        host.showResponseDialog("ERROR", "Error Occurred EX001", true);
                    }
                }
                return;
            default:
                // Any mode other than 0 takes this branch.
                host = this.activity;
                host.billNumberInput.setText("");
                host.amountInput.setText("");
                // The inputs are cleared before the request is sent; the request carries the
                // host's stored username, password and device id, seven empty strings and the
                // payment list URL.
                host.sendPaymentRequest(host.username, host.password, host.deviceId, "", "", "", "", "", "", "", host.paymentListUrl);
                return;
        }
    }
}
