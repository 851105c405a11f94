/*
 * Parses the JSON text of a money-transfer reply and updates the owning MoneyTransferActivity to
 * match. The constructor captures the request's values and a progress dialog. onResponse reads
 * Status, StatusDescription and StatusType; on failure it shows the description, and on SUCCESS it
 * branches on StatusType to build a PIN confirmation dialog, fill the beneficiary name, store
 * balances or rebuild the recharge list. It writes view references and values into the activity's
 * fields, so the activity and this handler share that state. Each path ends by clearing the
 * activity's loading state and dismissing the progress dialog.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All fields are final and set once by the constructor; onResponse only reads them and passes the
 * five request strings on to the confirmation dialog's submit listener.
 */
public final class MoneyTransferResponseHandler implements com.android.volley.Response.Listener<String> {
    public final String mobileNumber;
    public final String beneficiaryId;
    public final String bankId;
    public final String amount;
    public final String remitterId;
    public final MoneyTransferActivity transferActivity;

    /**
     * May be null; onResponse checks for null before dismissing it.
     */
    public final AlertDialog progressDialog;

    public MoneyTransferResponseHandler(
            MoneyTransferActivity moneyTransferActivity,
            String remitterMobileNumber,
            String transferBeneficiaryId,
            String transferBankId,
            String transferAmount,
            String transferRemitterId,
            AlertDialog activeProgressDialog
    ) {
        transferActivity = moneyTransferActivity;
        mobileNumber = remitterMobileNumber;
        beneficiaryId = transferBeneficiaryId;
        bankId = transferBankId;
        amount = transferAmount;
        remitterId = transferRemitterId;
        progressDialog = activeProgressDialog;
    }

    @Override
    public void onResponse(String response) {
        String remitterMobile = mobileNumber;
        String selectedBeneficiaryId = beneficiaryId;
        String selectedBankId = bankId;
        String transferAmount = amount;
        String transferRemitterId = remitterId;
        MoneyTransferActivity currentTransferActivity = transferActivity;
        // The activity's activity field is the Context for the dialog builder, the inflater, the
        // list adapter and the layout manager below.
        MoneyTransferActivity dialogParent = currentTransferActivity.activity;
        try {
            // A malformed body, or a reply without any one of the three keys read next, throws
            // here; the outer catch then shows an ERROR dialog ending in EX003.
            JSONObject jsonResponse = new JSONObject(response);
            String status = jsonResponse.getString("Status");
            String statusDescription = jsonResponse.getString("StatusDescription");
            String statusType = jsonResponse.getString("StatusType");

            // The match is exact and case-sensitive, so "success" takes this branch; the failure
            // dialog uses the title RECHARGE RESPONSE with the server's description.
            if (!status.equals("SUCCESS")) {
                currentTransferActivity.showResponseDialog("RECHARGE RESPONSE", statusDescription, true);
            } else {
                // A StatusType that matches no case changes no UI; control still reaches the
                // loading reset and the progress dismissal.
                switch (statusType) {
                    case "CONFIRM":
                        // This inner catch means any failure while building the confirmation
                        // dialog, such as a missing reply key, shows EX001 instead of EX003.
                        try {
                            AlertDialog.Builder confirmDialogBuilder = new AlertDialog.Builder(dialogParent);
                            // Inflated with no parent, so the layout is attached only when it is
                            // set as the dialog's view further down.
                            View layout = LayoutInflater.from(dialogParent).inflate(R.layout.confirmmoneytransfer, null);

                            // The six caption views take the header colour, size and style from
                            // appSettings; the value views after them take the body settings.
                            TextView textView_ConfirmMoneyTransfer_MobileNumber = layout.findViewById(R.id.textView_ConfirmMoneyTransfer_MobileNumber);

                            transferActivity.themeStyler.styleTextView(
                                    textView_ConfirmMoneyTransfer_MobileNumber, "",
                                    transferActivity.appSettings.getHeaderTextColor(),
                                    transferActivity.appSettings.getHeaderTextSize(),
                                    transferActivity.appSettings.getHeaderTextStyle()
                            );


                            TextView textView_ConfirmMoneyTransfer_AccountNumber = layout.findViewById(R.id.textView_ConfirmMoneyTransfer_AccountNumber);

                            transferActivity.themeStyler.styleTextView(
                                    textView_ConfirmMoneyTransfer_AccountNumber, "",
                                    transferActivity.appSettings.getHeaderTextColor(),
                                    transferActivity.appSettings.getHeaderTextSize(),
                                    transferActivity.appSettings.getHeaderTextStyle()
                            );


                            TextView textView_ConfirmMoneyTransfer_BankName = layout.findViewById(R.id.textView_ConfirmMoneyTransfer_BankName);

                            transferActivity.themeStyler.styleTextView(
                                    textView_ConfirmMoneyTransfer_BankName, "",
                                    transferActivity.appSettings.getHeaderTextColor(),
                                    transferActivity.appSettings.getHeaderTextSize(),
                                    transferActivity.appSettings.getHeaderTextStyle()
                            );


                            TextView textView_ConfirmMoneyTransfer_IFSC = layout.findViewById(R.id.textView_ConfirmMoneyTransfer_IFSC);

                            transferActivity.themeStyler.styleTextView(
                                    textView_ConfirmMoneyTransfer_IFSC, "",
                                    transferActivity.appSettings.getHeaderTextColor(),
                                    transferActivity.appSettings.getHeaderTextSize(),
                                    transferActivity.appSettings.getHeaderTextStyle()
                            );


                            TextView textView_ConfirmMoneyTransfer_Name = layout.findViewById(R.id.textView_ConfirmMoneyTransfer_Name);

                            transferActivity.themeStyler.styleTextView(
                                    textView_ConfirmMoneyTransfer_Name, "",
                                    transferActivity.appSettings.getHeaderTextColor(),
                                    transferActivity.appSettings.getHeaderTextSize(),
                                    transferActivity.appSettings.getHeaderTextStyle()
                            );


                            TextView textView_ConfirmMoneyTransfer_Amount = layout.findViewById(R.id.textView_ConfirmMoneyTransfer_Amount);

                            transferActivity.themeStyler.styleTextView(
                                    textView_ConfirmMoneyTransfer_Amount, "",
                                    transferActivity.appSettings.getHeaderTextColor(),
                                    transferActivity.appSettings.getHeaderTextSize(),
                                    transferActivity.appSettings.getHeaderTextStyle()
                            );


                            // The value views are stored in activity fields, so the activity keeps
                            // references to this dialog's views, and a later CONFIRM reply
                            // replaces them.
                            transferActivity.remitterNameLabel = layout.findViewById(R.id.textView_ConfirmMoneyTransfer_MobileNumberV);

                            transferActivity.themeStyler.styleTextView(
                                    transferActivity.remitterNameLabel, "",
                                    transferActivity.appSettings.getBodyTextColor(),
                                    transferActivity.appSettings.getBodyTextSize(),
                                    transferActivity.appSettings.getBodyTextStyle()
                            );


                            transferActivity.remitterBalanceLabel = layout.findViewById(R.id.textView_ConfirmMoneyTransfer_AccountNumberV);

                            transferActivity.themeStyler.styleTextView(
                                    transferActivity.remitterBalanceLabel, "",
                                    transferActivity.appSettings.getBodyTextColor(),
                                    transferActivity.appSettings.getBodyTextSize(),
                                    transferActivity.appSettings.getBodyTextStyle()
                            );


                            transferActivity.beneficiaryNameLabel = layout.findViewById(R.id.textView_ConfirmMoneyTransfer_BankNameV);

                            transferActivity.themeStyler.styleTextView(
                                    transferActivity.beneficiaryNameLabel, "",
                                    transferActivity.appSettings.getBodyTextColor(),
                                    transferActivity.appSettings.getBodyTextSize(),
                                    transferActivity.appSettings.getBodyTextStyle()
                            );


                            transferActivity.ifscLabel = layout.findViewById(R.id.textView_ConfirmMoneyTransfer_IFSCV);

                            transferActivity.themeStyler.styleTextView(
                                    transferActivity.ifscLabel, "",
                                    transferActivity.appSettings.getBodyTextColor(),
                                    transferActivity.appSettings.getBodyTextSize(),
                                    transferActivity.appSettings.getBodyTextStyle()
                            );


                            transferActivity.bankNameLabel = layout.findViewById(R.id.textView_ConfirmMoneyTransfer_NameV);

                            transferActivity.themeStyler.styleTextView(
                                    transferActivity.bankNameLabel, "",
                                    transferActivity.appSettings.getBodyTextColor(),
                                    transferActivity.appSettings.getBodyTextSize(),
                                    transferActivity.appSettings.getBodyTextStyle()
                            );


                            transferActivity.amountLabel = layout.findViewById(R.id.textView_ConfirmMoneyTransfer_AmountV);

                            transferActivity.themeStyler.styleTextView(
                                    transferActivity.amountLabel, "",
                                    transferActivity.appSettings.getBodyTextColor(),
                                    transferActivity.appSettings.getBodyTextSize(),
                                    transferActivity.appSettings.getBodyTextStyle()
                            );


                            // This input layout is the container whose visibility the PinRequired
                            // flag toggles below.
                            transferActivity.remitterMobileLayout = layout.findViewById(R.id.textInputLayout_ConfirmMoneyTransfer_PinNumber);
                            transferActivity.themeStyler.styleTextInputLayout(
                                    transferActivity.remitterMobileLayout,
                                    transferActivity.appSettings.getTextBoxActiveColor(),
                                    transferActivity.appSettings.getTextBoxNormalColor(),
                                    transferActivity.appSettings.getTextBoxCornerRadius()
                            );

                            transferActivity.remarksInput = layout.findViewById(R.id.textInputEditText_ConfirmMoneyTransfer_PinNumber);

                            transferActivity.themeStyler.styleEditText(
                                    transferActivity.remarksInput,
                                    transferActivity.appSettings.getTextBoxTextColor(),
                                    transferActivity.appSettings.getTextBoxTextSize(),
                                    transferActivity.appSettings.getTextBoxTextStyle()
                            );

                            // The submit and cancel buttons get their click listeners only after
                            // the dialog has been created, because both listeners need that
                            // dialog.
                            transferActivity.confirmButton = layout.findViewById(R.id.materialButton_ConfirmMoneyTransfer_Submit);
                            transferActivity.themeStyler.styleButton(
                                    transferActivity.confirmButton,
                                    transferActivity.appSettings.getSubmitButtonBackgroundColor(),
                                    transferActivity.appSettings.getSubmitButtonTextColor(),
                                    transferActivity.appSettings.getSubmitButtonTextSize(),
                                    transferActivity.appSettings.getSubmitButtonTextStyle(),
                                    transferActivity.appSettings.getSubmitButtonCornerRadius()
                            );

                            transferActivity.resetButton = layout.findViewById(R.id.materialButton_ConfirmMoneyTransfer_Cancel);

                            transferActivity.themeStyler.styleButton(
                                    transferActivity.resetButton,
                                    transferActivity.appSettings.getCancelButtonBackgroundColor(),
                                    transferActivity.appSettings.getCancelButtonTextColor(),
                                    transferActivity.appSettings.getCancelButtonTextSize(),
                                    transferActivity.appSettings.getCancelButtonTextStyle(),
                                    transferActivity.appSettings.getCancelButtonCornerRadius()
                            );




                            // Update dialog data
                            transferActivity.remitterBalanceLabel.setText(jsonResponse.getString("MobileNumber"));
                            // Each getString throws if its key is missing, which lands in the
                            // EX001 catch before the dialog is shown.
                            transferActivity.remitterNameLabel.setText(jsonResponse.getString("CustomerMobileNumber"));
                            transferActivity.beneficiaryNameLabel.setText(jsonResponse.getString("BankName"));
                            transferActivity.ifscLabel.setText(jsonResponse.getString("IFSC"));
                            transferActivity.bankNameLabel.setText(jsonResponse.getString("BeneficiaryName"));
                            transferActivity.amountLabel.setText(jsonResponse.getString("Amount"));
                            // These two reply values overwrite the activity's existing fields
                            // rather than the handler's own captured values.
                            transferActivity.selectedBeneficiaryCode = jsonResponse.getString("APIBID");
                            transferActivity.beneficiaryId = jsonResponse.getString("BankID");

                            // The input is cleared in both branches. When a PIN is required it is
                            // shown and focused. Otherwise GONE hides it and removes its space
                            // from the layout.
                            if (jsonResponse.getBoolean("PinRequired")) {
                                transferActivity.remarksInput.setText("");
                                transferActivity.remitterMobileLayout.setVisibility(View.VISIBLE);
                                transferActivity.remarksInput.setFocusable(true);
                                transferActivity.remarksInput.setFocusableInTouchMode(true);
                                transferActivity.remarksInput.requestFocus();
                            } else {
                                transferActivity.remarksInput.setText("");
                                transferActivity.remitterMobileLayout.setVisibility(View.GONE);
                            }

                            try {
                                // The watcher is attached to the freshly inflated input with mode
                                // 1; a failure here is ignored so the dialog still appears.
                                transferActivity.remarksInput.addTextChangedListener(new MoneyTransferTextWatcher(transferActivity, 1));
                            } catch (Exception ignored) {}

                            confirmDialogBuilder.setView(layout);
                            // Back presses and outside touches cannot close the dialog; only the
                            // cancel button's listener dismisses it.
                            confirmDialogBuilder.setCancelable(false);
                            AlertDialog confirmDialog = confirmDialogBuilder.create();
                            confirmDialog.show();

                            // The submit listener receives the request values captured by the
                            // constructor, not the reply's values, along with the dialog and mode
                            // 2.
                            transferActivity.confirmButton.setOnClickListener(new SubmitClickListener(transferActivity, remitterMobile, selectedBeneficiaryId, selectedBankId, transferAmount, transferRemitterId, confirmDialog, 2));
                            transferActivity.resetButton.setOnClickListener(new DialogDismissListener2(confirmDialog, 19));
                        } catch (Exception ettt) {
                            currentTransferActivity.showResponseDialog("ERROR", "Error Occurred EX001", true);
                        }
                        break;

                    // Shows the server's description with false as the third argument, where the
                    // failure branch passes true.
                    case "COMPLIANT":
                        currentTransferActivity.showResponseDialog("COMPLIANT RESPONSE", statusDescription, false);
                        break;

                    case "GETBENEFICIARYNAME":
                        // A reply without BeneficiaryName throws to the outer catch, giving EX003;
                        // otherwise focus moves on to the amount field.
                        currentTransferActivity.beneficiaryNameInput.setText(jsonResponse.getString("BeneficiaryName"));
                        currentTransferActivity.amountInput.setFocusable(true);
                        currentTransferActivity.amountInput.setFocusableInTouchMode(true);
                        currentTransferActivity.amountInput.requestFocus();
                        break;

                    case "RECHARGE":
                        try {
                            // Both balances are read before either field is written, so if either
                            // key is missing or not numeric, neither application field changes.
                            // String.valueOf turns 1250.5 into "1250.5". A failed cast of the
                            // application object is also ignored.
                            Double currentBalance = jsonResponse.getDouble("Balance");
                            Double currentDmr2 = jsonResponse.getDouble("DMRBalance");
                            MyCloudValues myCloudValues = (MyCloudValues) transferActivity.getApplication();
                            myCloudValues.cloudToken = String.valueOf(currentDmr2);
                            myCloudValues.cloudUrl = String.valueOf(currentBalance);
                        }catch (Exception ignored) {}

                        // The result dialog appears before the list is refreshed, so a list
                        // failure below does not stop it from showing.
                        currentTransferActivity.showResponseDialog("RECHARGE RESPONSE", statusDescription, false);

                        try {
                            JSONArray transactionsList = jsonResponse.getJSONArray("RechargesList");
                            // Gson rebuilds the array as a List<RechargeReportItem> through the
                            // RechargeReportListType token, after org.json turns it back into
                            // text; an empty array gives an empty list.
                            List<RechargeReportItem> reportItems = new com.google.gson.Gson().fromJson(transactionsList.toString(), new RechargeReportListType().getType());

                            RechargeListAdapter adapter = new RechargeListAdapter(
                                    currentTransferActivity, dialogParent, reportItems, 2
                            );

                            // Up to 20 off-screen rows stay cached, and a new vertical,
                            // non-reversed layout manager replaces any earlier one.
                            currentTransferActivity.reportRecyclerView.setItemViewCacheSize(20);
                            currentTransferActivity.reportRecyclerView.setLayoutManager(new LinearLayoutManager(dialogParent, LinearLayoutManager.VERTICAL, false));
                            currentTransferActivity.reportRecyclerView.setAdapter(adapter);
                        } catch (Exception ignored) {}
                        break;

                    // Refreshes the list the same way as RECHARGE but skips the balances and
                    // result dialog, and reports a list failure as EX002 instead of ignoring it.
                    case "RECHARGELIST":
                        try {
                            JSONArray transactionsList = jsonResponse.getJSONArray("RechargesList");
                            List<RechargeReportItem> reportItems = new com.google.gson.Gson().fromJson(transactionsList.toString(), new RechargeReportListType().getType());

                            RechargeListAdapter adapter = new RechargeListAdapter(
                                    currentTransferActivity, dialogParent, reportItems, 2
                            );

                            currentTransferActivity.reportRecyclerView.setItemViewCacheSize(20);
                            currentTransferActivity.reportRecyclerView.setLayoutManager(new LinearLayoutManager(dialogParent, LinearLayoutManager.VERTICAL, false));
                            currentTransferActivity.reportRecyclerView.setAdapter(adapter);
                        } catch (Exception ettt) {
                            currentTransferActivity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                        }
                        break;


                }
            }
        } catch (Exception ettt) {
            // The message is joined with no separator, so a null message yields "nullError
            // Occurred EX003".
            currentTransferActivity.showResponseDialog("ERROR", ettt.getMessage() + "Error Occurred EX003", true);
        }

        // All exceptions above are caught inside the try, so this runs after every branch, errors
        // included.
        currentTransferActivity.setLoading(false);

        // Any exception thrown by dismiss is ignored so the handler always returns normally.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception ignored) {}
        }
    }
}
