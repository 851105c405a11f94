/*
 * Runs the confirm button of the recharge, transfer and payment dialogs, choosing by type which
 * host activity to cast to and which submit method to call. The first constructor takes the
 * credentials and extra values as arg1 to arg5 plus a plain string, which it keeps in input. The
 * second constructor fixes type 2 and keeps the OTP field in input instead. Branches 0, 1, 2 and
 * the default check a required field first and leave the dialog open with an error when it is
 * empty, while branch 3 submits without checking.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatActivity;

public final class ConfirmSubmitListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; it must agree with the host's concrete class, since each
     * branch casts activity and dialog without checking.
     */
    public final int type;
    public final Dialog dialog;
    public final AppCompatActivity activity;
    public final String arg1,arg2,arg3,arg4,arg5;
    /**
     * Typed Object because it holds a String for types 0, 1, 3 and the default, but a
     * TextInputEditText for type 2.
     */
    public final Object input;

    public ConfirmSubmitListener(AppCompatActivity host, String param1, String param2,
                          String param3, String param4, String param5,
                          String secondParam, AlertDialog optionsDialog, int requestType){
        // Type comes from the caller here; types 0, 1, 3 and the default all cast optionsDialog to
        // AlertDialog.
        type = requestType;
        activity = host;
        arg1 = param1;
        arg2 = param2;
        arg3 = param3;
        arg4 = param4;
        arg5 = param5;
        input = secondParam;
        dialog = optionsDialog;
    }

    /**
     * Used for the money transfer OTP step: type is always 2 here, so onClick reads the OTP from
     * the field passed in.
     */
    public ConfirmSubmitListener(MoneyTransferActivity moneyTransferActivity, TextInputEditText otpInput, String userName,
                          String password, String deviceId, String mobileNo, String otpUrl, Dialog dialog){
        type = 2;
        activity = moneyTransferActivity;
        input = otpInput;
        arg1 = userName;
        arg2 = password;
        arg3 = deviceId;
        arg4 = mobileNo;
        arg5 = otpUrl;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view){
        switch (type){
            case 0 : {
                BroadbandRechargeActivity broadbandRechargeActivity = (BroadbandRechargeActivity)activity;
                String operatorAlt = (String)input;
                AlertDialog alertDialog = (AlertDialog)dialog;
                // The pin is only demanded when its layout is visible; a hidden pin layout lets an
                // empty value through.
                if(broadbandRechargeActivity.extraInputLayout.getVisibility() == View.VISIBLE &&
                        String.valueOf(broadbandRechargeActivity.extraEditText.getText()).isEmpty()){
                    broadbandRechargeActivity.extraEditText.setError("Pin Required");
                }else {
                    // Each value is read from a view of the host and passed to submitRecharge in
                    // this order, with the literal RECHARGE as the fifth argument and two empty
                    // strings before the URL.
                    String category = broadbandRechargeActivity.subtitleView.getText().toString();
                    String recharge = broadbandRechargeActivity.headerView.getText().toString();
                    String operator = broadbandRechargeActivity.titleView.getText().toString();
                    String number = broadbandRechargeActivity.statusView.getText().toString();
                    String pin = String.valueOf(broadbandRechargeActivity.extraEditText.getText());
                    String customerAccount = broadbandRechargeActivity.accountNumberLabel.getText().toString();
                    String customer = broadbandRechargeActivity.customerNameView.getText().toString();
                    String senderNo = broadbandRechargeActivity.customerNameLabel.getText().toString();
                    String amount = broadbandRechargeActivity.customerMobileLabel.getText().toString();
                    String rechargeType = broadbandRechargeActivity.amountLabel.getText().toString();
                    String location = broadbandRechargeActivity.operatorLabel.getText().toString();
                    String broadbandRechargeUrl = BroadbandRechargeActivity.rechargeUrl;
                    broadbandRechargeActivity.submitRecharge(arg1, arg2, arg3, category, "RECHARGE", recharge, operator, number, pin,
                            customerAccount, customer, senderNo, amount, rechargeType, location, arg4, arg5, operatorAlt,
                            "", "", broadbandRechargeUrl);
                    // The dialog closes only after the submit call returns; on a validation error
                    // it stays up so the user can fix the pin.
                    alertDialog.dismiss();
                }
            }
                break;
            case 1 : {
                ElectricityRechargeActivity electricityRechargeActivity = (ElectricityRechargeActivity)activity;
                String operatorAlt2 = (String)input;
                AlertDialog alertDialog2 = (AlertDialog)dialog;
                if(electricityRechargeActivity.pinLayout.getVisibility() == View.VISIBLE &&
                        String.valueOf(electricityRechargeActivity.inputEdit.getText()).isEmpty()){
                    electricityRechargeActivity.inputEdit.setError("Pin Required");
                }else {
                    // Same flow as branch 0 for the electricity host, except that the number
                    // argument comes from the editable input and no location value is passed.
                    String category = electricityRechargeActivity.operatorNameView.getText().toString();
                    String recharge = electricityRechargeActivity.mobileNumberView.getText().toString();
                    String operator = electricityRechargeActivity.amountView.getText().toString();
                    String number = String.valueOf(electricityRechargeActivity.inputEdit.getText());
                    String pin = electricityRechargeActivity.customerMobileView.getText().toString();
                    String customerAccount = electricityRechargeActivity.customerNameView.getText().toString();
                    String customer = electricityRechargeActivity.billNumberView.getText().toString();
                    String senderNo = electricityRechargeActivity.billDateView.getText().toString();
                    String amount = electricityRechargeActivity.billPeriodView.getText().toString();
                    String rechargeType = electricityRechargeActivity.dueDateView.getText().toString();
                    String broadbandRechargeUrl = ElectricityRechargeActivity.rechargeUrl;
                    electricityRechargeActivity.submitRecharge(arg1, arg2, arg3, category, "RECHARGE", recharge, operator, number, pin,
                            customerAccount, customer, senderNo, amount, rechargeType, arg4, arg5, operatorAlt2,
                            "", "", broadbandRechargeUrl);
                    alertDialog2.dismiss();
                }
            }
                break;
            case 2 : {
                MoneyTransferActivity moneyTransferActivity = (MoneyTransferActivity) activity;
                TextInputEditText otpEdit = (TextInputEditText) input;
                // An empty OTP sets an error on the field and keeps the dialog open; any non-empty
                // text is accepted as is.
                if (String.valueOf(otpEdit.getText()).isEmpty()) {
                    otpEdit.setError("OTP Required");
                } else {
                    String pin = String.valueOf(otpEdit.getText());
                    String pinUrl = MoneyTransferActivity.senderOtpUrl;
                    // The three empty strings and the URL from senderOtpUrl are fixed; arg5 holds
                    // the URL given to the constructor and travels as the ninth argument.
                    moneyTransferActivity.requestRecharge(arg1, arg2, arg3, arg4, "",
                            "", "", pin,
                            arg5, pinUrl);
                    dialog.dismiss();
                }
            }
                break;
            case 3 : {
                PaymentActivity paymentActivity = (PaymentActivity)activity;
                String rechargeString = (String)input;
                Dialog rechargeDialog = (AlertDialog)dialog;
                // Credentials come from the activity's own fields rather than the constructor, the
                // arg values fill the next five slots, and the literal CREDIT comes just before
                // the input string.
                paymentActivity.submitPayment(paymentActivity.username,paymentActivity.password,paymentActivity.deviceId,
                        arg1,arg2,arg3,arg4,arg5,"CREDIT",rechargeString,paymentActivity.paymentUrl);
                rechargeDialog.dismiss();
            }
                break;
            // Every type other than 0 to 3 lands here and casts to PostpaidRechargeActivity, so an
            // unknown type with another host throws ClassCastException.
            default : {
                PostpaidRechargeActivity postpaidRechargeActivity = (PostpaidRechargeActivity)activity;
                String operatorType = (String)input;
                AlertDialog operatorDialog = (AlertDialog)dialog;
                if(postpaidRechargeActivity.pinLayout.getVisibility() == View.VISIBLE &&
                        String.valueOf(postpaidRechargeActivity.billNumberInput.getText()).isEmpty()){
                    postpaidRechargeActivity.billNumberInput.setError("Pin Required");
                }else {
                    String category = postpaidRechargeActivity.operatorNameView.getText().toString();
                    String operator = postpaidRechargeActivity.mobileNumberView.getText().toString();
                    String operator2 = postpaidRechargeActivity.amountView.getText().toString();
                    String operator3 = String.valueOf(postpaidRechargeActivity.billNumberInput.getText());
                    String pin = postpaidRechargeActivity.customerMobileView.getText().toString();
                    String customerAccount = postpaidRechargeActivity.customerNameView.getText().toString();
                    String customer = postpaidRechargeActivity.billNumberView.getText().toString();
                    String senderNo = postpaidRechargeActivity.billDateView.getText().toString();
                    String amount = postpaidRechargeActivity.billPeriodView.getText().toString();
                    String rechargeType = postpaidRechargeActivity.dueDateView.getText().toString();
                    String postpaidUrl = PostpaidRechargeActivity.rechargeUrl;
                    // Calls submitBillPayment rather than submitRecharge, but with the same
                    // argument layout as branch 1.
                    postpaidRechargeActivity.submitBillPayment(arg1, arg2, arg3, category, "RECHARGE", operator, operator2, operator3, pin,
                            customerAccount, customer, senderNo, amount, rechargeType, arg4, arg5,
                            operatorType, "", "", postpaidUrl);
                    operatorDialog.dismiss();
                }
            }
        }
    }
}
