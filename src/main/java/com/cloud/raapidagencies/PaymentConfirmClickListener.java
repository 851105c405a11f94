/*
 * Serves three buttons on the payment screen, chosen by the mode number. Mode 0 checks the form
 * and opens a confirmation dialog, mode 1 clears the form and reloads the payment list, and any
 * other mode opens the receiver picker. The dialog's views are inflated, styled from the screen's
 * settings and stored back into fields of the PaymentActivity, so those fields point at the views
 * of the most recently built dialog. The submit and cancel listeners are created only after the
 * dialog is shown, because both of them receive the dialog object.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import styling.ViewStyler;

/**
 * The class holds only the activity and the mode, and all reads and writes go through the
 * PaymentActivity's public fields.
 */
public final class PaymentConfirmClickListener implements View.OnClickListener {
    // Selects which button of the payment screen this listener serves.
    public final int mode;
    /**
     * The screen whose inputs are read and whose fields receive the dialog's views and the reset
     * values.
     */
    public final PaymentActivity activity;

    public PaymentConfirmClickListener(PaymentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onClick(View view) {
        PaymentActivity activity;
        String amount;
        String toUserId;
        switch (this.mode) {
            case 0: {
                activity = this.activity;
                // The activity's self field supplies the context for the dialog builder, the
                // inflater and the picker Intent.
                PaymentActivity context = activity.self;
                // The receiver, amount, discount and total inputs are all read through the same
                // helper, and their text is passed on without parsing or arithmetic here.
                toUserId = androidx.fragment.app.w0_2.g(activity.receiverInput);
                amount = androidx.fragment.app.w0_2.g(activity.amountInput);
                String discountPercentage = androidx.fragment.app.w0_2.g(activity.discountPercentageInput);
                String discountAmount = androidx.fragment.app.w0_2.g(activity.discountAmountInput);
                String totalAmount = androidx.fragment.app.w0_2.g(activity.totalAmountInput);
                // The words and the remark are trimmed, so a remark made only of spaces is passed
                // on as an empty string.
                String amountInWords = String.valueOf(activity.amountInWordsText.getText()).trim();
                String remark = String.valueOf(activity.remarkInput.getText()).trim();
                // The keyboard is hidden before validation, so it closes even when the amount
                // check below fails.
                activity.hideKeyboard();
                // The switch states become the strings "true" and "false", and in that form they
                // go to the submit listener.
                String discountFlag = activity.discountSwitch.isChecked() ? "true" : "false";
                String dmrFlag = activity.dmrSwitch.isChecked() ? "true" : "false";
                // Only the amount is checked. An empty amount shows an error on its field and
                // returns before any dialog is built. Empty receiver, discount or total fields
                // still open the dialog.
                if (amount.isEmpty()) {
                    activity.amountInput.setError("Amount Required");
                    return;
                }

                // Any exception while inflating, styling or showing the dialog is caught and shown
                // as an EX001 error dialog, so the click does not crash the screen.
                try {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // The view is inflated with no parent because the dialog gets it later through
                    // setView.
                    view = inflater.inflate(R.layout.confirmpayment, null);
                    // The title uses the title-bar settings. The eight label views below use the
                    // header settings, and the nine value views use the body settings, so each
                    // group changes together when its settings change.
                    TextView label = (TextView)view.findViewById(R.id.textView_ConfirmPayment_Title);
                    ViewStyler styler = activity.styler;
                    String color = activity.settings.getTitleBarTextColor();
                    int size = activity.settings.getTitleBarTextSize();
                    int style = activity.settings.getTitleBarTextStyle();
                    // Calling getClass dereferences the styler, so a null styler throws here
                    // inside the try and ends as EX001, even though styleText itself is called
                    // statically.
                    styler.getClass();
                    // An empty string is passed as the text argument. The real values are set only
                    // after all the views are styled.
                    ViewStyler.styleText(label, "", color, size, style);
                    label = (TextView)view.findViewById(R.id.textView_ConfirmPayment_FUserID);
                    styler = activity.styler;
                    color = activity.settings.getHeaderTextColor();
                    size = activity.settings.getHeaderTextSize();
                    style = activity.settings.getHeaderTextStyle();
                    styler.getClass();
                    ViewStyler.styleText(label, "", color, size, style);
                    label = (TextView)view.findViewById(R.id.textView_ConfirmPayment_TUserID);
                    styler = activity.styler;
                    color = activity.settings.getHeaderTextColor();
                    size = activity.settings.getHeaderTextSize();
                    style = activity.settings.getHeaderTextStyle();
                    styler.getClass();
                    ViewStyler.styleText(label, "", color, size, style);
                    label = (TextView)view.findViewById(R.id.textView_ConfirmPayment_PaymentType);
                    styler = activity.styler;
                    color = activity.settings.getHeaderTextColor();
                    size = activity.settings.getHeaderTextSize();
                    style = activity.settings.getHeaderTextStyle();
                    styler.getClass();
                    ViewStyler.styleText(label, "", color, size, style);
                    label = (TextView)view.findViewById(R.id.textView_ConfirmPayment_BalanceType);
                    styler = activity.styler;
                    color = activity.settings.getHeaderTextColor();
                    size = activity.settings.getHeaderTextSize();
                    style = activity.settings.getHeaderTextStyle();
                    styler.getClass();
                    ViewStyler.styleText(label, "", color, size, style);
                    label = (TextView)view.findViewById(R.id.textView_ConfirmPayment_Amount);
                    styler = activity.styler;
                    color = activity.settings.getHeaderTextColor();
                    size = activity.settings.getHeaderTextSize();
                    style = activity.settings.getHeaderTextStyle();
                    styler.getClass();
                    ViewStyler.styleText(label, "", color, size, style);
                    label = (TextView)view.findViewById(R.id.textView_ConfirmPayment_DiscountPercentage);
                    styler = activity.styler;
                    color = activity.settings.getHeaderTextColor();
                    size = activity.settings.getHeaderTextSize();
                    style = activity.settings.getHeaderTextStyle();
                    styler.getClass();
                    ViewStyler.styleText(label, "", color, size, style);
                    label = (TextView)view.findViewById(R.id.textView_ConfirmPayment_DiscountAmount);
                    styler = activity.styler;
                    color = activity.settings.getHeaderTextColor();
                    size = activity.settings.getHeaderTextSize();
                    style = activity.settings.getHeaderTextStyle();
                    styler.getClass();
                    ViewStyler.styleText(label, "", color, size, style);
                    label = (TextView)view.findViewById(R.id.textView_ConfirmPayment_TotalAmount);
                    styler = activity.styler;
                    color = activity.settings.getHeaderTextColor();
                    size = activity.settings.getHeaderTextSize();
                    style = activity.settings.getHeaderTextStyle();
                    styler.getClass();
                    ViewStyler.styleText(label, "", color, size, style);
                    TextView value = (TextView)view.findViewById(R.id.textView_ConfirmPayment_FUserIDV);
                    // Each value view is stored on the activity before styling, and the setText
                    // calls further down read these stored fields, so the stores must come first.
                    activity.fromUserIdValue = value;
                    styler = activity.styler;
                    color = activity.settings.getBodyTextColor();
                    size = activity.settings.getBodyTextSize();
                    style = activity.settings.getBodyTextStyle();
                    styler.getClass();
                    ViewStyler.styleText(value, "", color, size, style);
                    value = (TextView)view.findViewById(R.id.textView_ConfirmPayment_TUserIDV);
                    activity.toUserIdValue = value;
                    styler = activity.styler;
                    color = activity.settings.getBodyTextColor();
                    size = activity.settings.getBodyTextSize();
                    style = activity.settings.getBodyTextStyle();
                    styler.getClass();
                    ViewStyler.styleText(value, "", color, size, style);
                    value = (TextView)view.findViewById(R.id.textView_ConfirmPayment_PaymentTypeV);
                    activity.paymentTypeValue = value;
                    styler = activity.styler;
                    color = activity.settings.getBodyTextColor();
                    size = activity.settings.getBodyTextSize();
                    style = activity.settings.getBodyTextStyle();
                    styler.getClass();
                    ViewStyler.styleText(value, "", color, size, style);
                    value = (TextView)view.findViewById(R.id.textView_ConfirmPayment_BalanceTypeV);
                    activity.balanceTypeValue = value;
                    styler = activity.styler;
                    color = activity.settings.getBodyTextColor();
                    size = activity.settings.getBodyTextSize();
                    style = activity.settings.getBodyTextStyle();
                    styler.getClass();
                    ViewStyler.styleText(value, "", color, size, style);
                    value = (TextView)view.findViewById(R.id.textView_ConfirmPayment_AmountV);
                    activity.amountValue = value;
                    styler = activity.styler;
                    color = activity.settings.getBodyTextColor();
                    size = activity.settings.getBodyTextSize();
                    style = activity.settings.getBodyTextStyle();
                    styler.getClass();
                    ViewStyler.styleText(value, "", color, size, style);
                    value = (TextView)view.findViewById(R.id.textView_ConfirmPayment_DiscountPercentageV);
                    activity.discountPercentageValue = value;
                    styler = activity.styler;
                    color = activity.settings.getBodyTextColor();
                    size = activity.settings.getBodyTextSize();
                    style = activity.settings.getBodyTextStyle();
                    styler.getClass();
                    ViewStyler.styleText(value, "", color, size, style);
                    value = (TextView)view.findViewById(R.id.textView_ConfirmPayment_DiscountAmountV);
                    activity.discountAmountValue = value;
                    styler = activity.styler;
                    color = activity.settings.getBodyTextColor();
                    size = activity.settings.getBodyTextSize();
                    style = activity.settings.getBodyTextStyle();
                    styler.getClass();
                    ViewStyler.styleText(value, "", color, size, style);
                    value = (TextView)view.findViewById(R.id.textView_ConfirmPayment_TotalAmountV);
                    activity.totalAmountValue = value;
                    styler = activity.styler;
                    color = activity.settings.getBodyTextColor();
                    size = activity.settings.getBodyTextSize();
                    style = activity.settings.getBodyTextStyle();
                    styler.getClass();
                    ViewStyler.styleText(value, "", color, size, style);
                    TextView inWordsView = (TextView)view.findViewById(R.id.textView_ConfirmPayment_TotalAmountInWords);
                    activity.totalAmountInWordsView = inWordsView;
                    styler = activity.styler;
                    color = activity.settings.getBodyTextColor();
                    size = activity.settings.getBodyTextSize();
                    style = activity.settings.getBodyTextStyle();
                    styler.getClass();
                    ViewStyler.styleText(inWordsView, "", color, size, style);
                    // Submit and cancel each take background color, text color, size, style and
                    // corner radius from their own settings group, so the two buttons can look
                    // different.
                    MaterialButton button = (MaterialButton)view.findViewById(R.id.materialButton_ConfirmPayment_Submit);
                    activity.submitButton = button;
                    styler = activity.styler;
                    String backgroundColor = activity.settings.getSubmitButtonBackgroundColor();
                    color = activity.settings.getSubmitButtonTextColor();
                    size = activity.settings.getSubmitButtonTextSize();
                    style = activity.settings.getSubmitButtonTextStyle();
                    int cornerRadius = activity.settings.getSubmitButtonCornerRadius();
                    styler.getClass();
                    ViewStyler.styleButton(button, backgroundColor, color, size, style, cornerRadius);
                    button = (MaterialButton)view.findViewById(R.id.materialButton_ConfirmPayment_Cancel);
                    activity.cancelButton = button;
                    styler = activity.styler;
                    backgroundColor = activity.settings.getCancelButtonBackgroundColor();
                    color = activity.settings.getCancelButtonTextColor();
                    size = activity.settings.getCancelButtonTextSize();
                    style = activity.settings.getCancelButtonTextStyle();
                    cornerRadius = activity.settings.getCancelButtonCornerRadius();
                    styler.getClass();
                    ViewStyler.styleButton(button, backgroundColor, color, size, style, cornerRadius);
                    // The from-user value comes from the activity's fromUserId field, while the
                    // to-user is the receiver text read at click time.
                    activity.fromUserIdValue.setText(activity.fromUserId);
                    activity.toUserIdValue.setText(toUserId);
                    // The payment type shown is always the fixed text CREDIT.
                    activity.paymentTypeValue.setText("CREDIT");
                    String balanceType;
                    // The balance type follows the DMR switch: checked shows DMR and unchecked
                    // shows MAIN. The same switch also set dmrFlag above.
                    if (activity.dmrSwitch.isChecked()) {
                        balanceType = "DMR";
                    } else {
                        balanceType = "MAIN";
                    }

                    activity.balanceTypeValue.setText(balanceType);
                    activity.amountValue.setText(amount);
                    activity.discountPercentageValue.setText(discountPercentage);
                    activity.discountAmountValue.setText(discountAmount);
                    activity.totalAmountValue.setText(totalAmount);
                    activity.totalAmountInWordsView.setText(amountInWords);
                    builder.setView(view);
                    // The dialog cannot be cancelled, so back presses and outside taps do not
                    // close it, and only its own buttons can.
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // The submit listener receives the strings captured when this button was
                    // clicked, not values read again later, along with the dialog it can close.
                    activity.submitButton.setOnClickListener(new ConfirmSubmitListener(activity, toUserId, amount, discountPercentage, dmrFlag, discountFlag, remark, dialog, 3));
                    activity.cancelButton.setOnClickListener(new DialogDismissListener2(dialog, 23));
                    return;
                } catch (Exception e) {
                    activity.showResponseDialog("ERROR", "Error Occurred EX001", true);
                    return;
                }
            }

            // The to-user, bank details, receiver, amount, discount, total, remark and words
            // fields are cleared and the discount switch is turned off before the list is fetched
            // again. The DMR switch is not changed here.
            case 1: {
                activity = this.activity;
                activity.toUserIdInput.setText("");
                activity.bankDetailsInput.setText("");
                activity.discountSwitch.setChecked(false);
                activity.receiverInput.setText("");
                activity.amountInput.setText("");
                activity.discountPercentageInput.setText("");
                activity.discountAmountInput.setText("");
                activity.totalAmountInput.setText("");
                activity.remarkInput.setText("");
                activity.amountInWordsText.setText("");
                // The blank strings leave every filter field of the request empty. Credentials,
                // device id and URL come from the activity.
                activity.fetchPayments(activity.username, activity.password, activity.deviceId, "", "", "", "", "", "", "", activity.paymentListUrl);
                return;
            }

            default: {
                activity = this.activity;
                PaymentActivity context = activity.self;
                // The picker is started through the activity's result launcher with a "response"
                // extra of "TOUSERLIST", so the chosen user comes back to that launcher's callback
                // and not to this method.
                Intent intent = new Intent(context, ToUserListActivity.class);
                intent.putExtra("response", "TOUSERLIST");
                activity.resultLauncher.launch(intent);
                return;
            }
        }
    }
}
