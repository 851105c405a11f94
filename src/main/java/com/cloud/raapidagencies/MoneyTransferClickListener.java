/*
 * Routes clicks on the money transfer screen by type. The branches open the beneficiary dialog,
 * build a searchable bank picker, validate the form before a name check or a transfer, reset and
 * reload the list, or close either dialog. Every branch reads and writes fields of the shared
 * MoneyTransferActivity, including infoDialog, beneficiaryId and senderList. The picker's close
 * icon gets a listener of type 5, which relies on type 1 having set infoDialog first.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Locale;

public final class MoneyTransferClickListener implements View.OnClickListener {

    public final int type;
    public final MoneyTransferActivity activity;

    public MoneyTransferClickListener(MoneyTransferActivity instance, int requestType) {
        type = requestType;
        activity = instance;
    }

    @Override
    public void onClick(View v) {
        switch (type){
            // Type 0 leaves the whole beneficiary dialog to the activity's showBeneficiaryDialog.
            case 0 : activity.showBeneficiaryDialog();
                break;
            case 1 : {
                // bank selection dialog with searchable list
                MoneyTransferActivity context = activity.activity;
                try {
                    // Stored on the activity so that the type 5 listener attached to the close
                    // icon can dismiss this same dialog.
                    activity.infoDialog = new Dialog(context);
                    activity.infoDialog.setContentView(R.layout.banklayout);
                    activity.infoDialog.setCancelable(false);
                    // The dialog is shown before styling, so if a later step throws, the catch
                    // leaves it visible without its list or close handler.
                    activity.infoDialog.show();
                    Window window = activity.infoDialog.getWindow();
                    if (window != null) {
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height
                        // fitted to the content.
                        window.setLayout(-1, -2);
                    }
                    ((RelativeLayout) activity.infoDialog.findViewById(R.id.relativeLayout_BankLayout_TitleBar))
                            .setBackgroundColor(Color.parseColor(activity.appSettings.getTitleBarBackgroundColor()));
                    TextView titleView = (TextView) activity.infoDialog.findViewById(R.id.textView_BankLayout_Title);
                    titleView.setText("Select Bank");
                    String titleBarTextColor = activity.appSettings.getTitleBarTextColor();
                    int titleBarTextSize = activity.appSettings.getTitleBarTextSize();
                    int titleBarTextStyle = activity.appSettings.getTitleBarTextStyle();
                    styling.ViewStyler.applyTextStyle(titleView, "", titleBarTextColor, titleBarTextSize, titleBarTextStyle);
                    EditText searchInput = (EditText) activity.infoDialog.findViewById(R.id.editText_BankLayout_Search);
                    ImageView closeIcon = (ImageView) activity.infoDialog.findViewById(R.id.imageView_BankLayout_Close);
                    Glide.with(context).load(activity.appSettings.getCloseIconURL()).into(closeIcon);
                    RecyclerView bankListView = (RecyclerView) activity.infoDialog.findViewById(R.id.recyclerView_BankList);
                    // The adapter is built over senderList in mode 0, and the same adapter
                    // instance goes to the search field's PinTextWatcher.
                    MoneyTransferListAdapter adapter = new MoneyTransferListAdapter(activity, context, activity.senderList, 0);
                    // Orientation 1 is vertical, and the layout is not reversed.
                    bankListView.setLayoutManager(new LinearLayoutManager(bankListView.getContext(), 1, false));
                    bankListView.setAdapter(adapter);
                    closeIcon.setOnClickListener(new MoneyTransferClickListener(activity, 5));
                    searchInput.addTextChangedListener(new PinTextWatcher(4, adapter));
                } catch (Exception ex) {
                    // dialog setup failures are ignored
                }
            }
                break;
            case 2 : {
                // All inputs are read first and every check below runs without stopping, so each
                // bad field shows its own error in one pass.
                String mobile = androidx.fragment.app.w0_2.g(activity.remitterMobileInput);
                String account = androidx.fragment.app.w0_2.g(activity.accountNumberInput);
                String confirmAccount = androidx.fragment.app.w0_2.g(activity.confirmAccountNumberInput);
                String bankName = androidx.fragment.app.w0_2.g(activity.bankNameInput);
                String ifsc = androidx.fragment.app.w0_2.g(activity.ifscInput);
                boolean hasError = false;
                // The mobile number must be exactly 10 characters; its content is not checked to
                // be digits.
                if (mobile.length() != 10) {
                    activity.remitterMobileInput.setError("Remitter Mobile Number Required");
                    hasError = true;
                }
                if (account.isEmpty()) {
                    activity.accountNumberInput.setError("Account Number Required");
                    hasError = true;
                }
                if (confirmAccount.isEmpty()) {
                    activity.confirmAccountNumberInput.setError("Confirm Account Number Required");
                    hasError = true;
                }
                // This check follows the empty check and writes to the same field, so its message
                // replaces the earlier one. For account 123 and an empty confirm field, the field
                // ends up showing the Not Same message.
                if (!account.equals(confirmAccount)) {
                    activity.confirmAccountNumberInput.setError("Account & Confirm Account Number Not Same");
                    hasError = true;
                }
                if (bankName.isEmpty()) {
                    activity.bankNameInput.setError("Bank Name Required");
                    hasError = true;
                }
                if (ifsc.isEmpty()) {
                    activity.ifscInput.setError("IFSC Required");
                    hasError = true;
                }
                // This name verification step needs no beneficiary name or amount; only OK hands
                // the five values to MoneyTransferConfirmListener.
                if (!hasError) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
                    builder.setTitle("Confirm");
                    builder.setMessage("Do you want to get beneficiary name to verify account?");
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new MoneyTransferConfirmListener(activity, bankName, account, mobile, ifsc));
                    builder.setNegativeButton("CANCEL", new DialogCancelListener());
                    builder.create().show();
                }
            }
                break;
            case 3 : {
                // Same checks as type 2 plus beneficiary name and amount, since this branch sends
                // the transfer itself.
                String mobile = androidx.fragment.app.w0_2.g(activity.remitterMobileInput);
                String account = androidx.fragment.app.w0_2.g(activity.accountNumberInput);
                String confirmAccount = androidx.fragment.app.w0_2.g(activity.confirmAccountNumberInput);
                String bankName = androidx.fragment.app.w0_2.g(activity.bankNameInput);
                String ifsc = androidx.fragment.app.w0_2.g(activity.ifscInput);
                String beneficiaryName = androidx.fragment.app.w0_2.g(activity.beneficiaryNameInput);
                String amount = androidx.fragment.app.w0_2.g(activity.amountInput);
                boolean hasError = false;
                if (mobile.length() != 10) {
                    activity.remitterMobileInput.setError("Remitter Mobile Number Required");
                    hasError = true;
                }
                if (account.isEmpty()) {
                    activity.accountNumberInput.setError("Account Number Required");
                    hasError = true;
                }
                if (confirmAccount.isEmpty()) {
                    activity.confirmAccountNumberInput.setError("Confirm Account Number Required");
                    hasError = true;
                }
                if (!account.equals(confirmAccount)) {
                    activity.confirmAccountNumberInput.setError("Account & Confirm Account Number Not Same");
                    hasError = true;
                }
                if (beneficiaryName.isEmpty()) {
                    activity.beneficiaryNameInput.setError("Beneficiary Name Required");
                    hasError = true;
                }
                if (bankName.isEmpty()) {
                    activity.bankNameInput.setError("Bank Name Required");
                    hasError = true;
                }
                if (ifsc.isEmpty()) {
                    activity.ifscInput.setError("IFSC Required");
                    hasError = true;
                }
                if (amount.isEmpty()) {
                    activity.amountInput.setError("Amount Required");
                    hasError = true;
                } else {
                    double amountValue;
                    try {
                        amountValue = Double.parseDouble(amount);
                    } catch (NumberFormatException ex) {
                        // NaN makes the balance comparison below false, so this error stays shown.
                        activity.amountInput.setError("Valid Amount Required");
                        hasError = true;
                        amountValue = Double.NaN;
                    }
                    // With remitterBalance 100.0 and amount 150, 100.0 < 150 holds, so the field
                    // shows Remitter Balance is 100.00 and a toast repeats it. Locale.US keeps a
                    // dot as the decimal separator.
                    double balance = activity.remitterBalance;
                    if (balance < amountValue) {
                        activity.amountInput.setError("Remitter Balance is ".concat(String.format(Locale.US, "%.2f", Double.valueOf(balance))));
                        Toast.makeText(activity.activity,
                                "Remitter Balance is ".concat(String.format(Locale.US, "%.2f", Double.valueOf(activity.remitterBalance))),
                                Toast.LENGTH_LONG).show();
                        hasError = true;
                    }
                }
                if (!hasError) {
                    try {
                        // The loop has no break, so if several banks match the name ignoring case,
                        // the last one's id is kept. With no match, beneficiaryId keeps whatever
                        // value it had.
                        for (InstantPayBankReportItem item : (java.util.List<InstantPayBankReportItem>) activity.senderList) {
                            if (item.getName().equalsIgnoreCase(bankName)) {
                                activity.beneficiaryId = item.getBankId();
                            }
                        }
                    } catch (Exception ex) {
                        // bank id lookup failures are ignored
                    }
                    // Sends the transfer to rechargeUrl as IMPS with CONFIRM, passing the
                    // looked-up bank id and a null last argument.
                    activity.requestBankTransfer(activity.userName,activity.password,activity.deviceId,
                            "RECHARGE",account,mobile,
                            bankName,activity.beneficiaryId,ifsc,beneficiaryName,amount,
                            "","IMPS","CONFIRM","",
                            "",MoneyTransferActivity.rechargeUrl,null);
                }
            }
                break;
            // The form is reset before the list request, which sends only the credentials and
            // RECHARGE, with all other fields empty, to rechargeListUrl.
            case 4 : activity.resetForm(true);
                activity.requestBankTransfer(activity.userName,activity.password,activity.deviceId,
                        "RECHARGE","","",
                        "","","","","",
                        "","","","","",
                        MoneyTransferActivity.rechargeListUrl,null);
                break;
            // Type 5 is the close icon of the bank picker built in type 1.
            case 5: activity.infoDialog.dismiss();
                break;
            // Any type not matched above dismisses the beneficiary dialog.
            default: activity.beneficiaryDialog.dismiss();
        }
    }
}
