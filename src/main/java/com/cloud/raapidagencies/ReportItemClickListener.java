/*
 * Handles a click on a row of a recharge list by opening one of two dialogs for the item at the
 * stored position. Mode 0 opens a complaint form prefilled with the recharge ID, styled from the
 * host activity's app settings, and hands its submit, cancel and close controls to other
 * listeners. Any other mode opens a read-only dialog that lists the item's fields as title and
 * value rows, then toggles the adapter's selected row. Both branches cast the adapter's activity
 * to MoneyTransferActivity to reach its settings and styler, and both read the item from
 * adapter.items.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class ReportItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 opens the complaint form, and any other value opens the details
     * dialog.
     */
    public final int mode;
    /**
     * Adapter index of the clicked row, fixed when the listener is created and used as given at
     * click time.
     */
    public final int position;
    public final RechargeListAdapter adapter;
    
    public ReportItemClickListener(RechargeListAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                final int position = this.position;
                Context context = adapter.context;
                // The cast is inside the try block, so a host that is not a MoneyTransferActivity
                // throws a ClassCastException that is only logged.
                MoneyTransferActivity activity = (MoneyTransferActivity) adapter.activity;
                try {
                    // Inflated with a null parent because the AlertDialog receives this view later
                    // through setView.
                    View dialogBox = LayoutInflater.from(context).inflate(R.layout.compliant, null);
                    RelativeLayout relativeLayout_Compliant_TitleBar = dialogBox.findViewById(R.id.relativeLayout_Compliant_TitleBar);
                    // Color.parseColor throws IllegalArgumentException on a malformed colour
                    // string. Here that lands in the catch block, so no dialog appears at all.
                    relativeLayout_Compliant_TitleBar.setBackgroundColor(Color.parseColor(activity.appSettings.getTitleBarBackgroundColor()));
                    TextView textView_Compliant_Title = dialogBox.findViewById(R.id.textView_Compliant_Title);
                    activity.themeStyler.applyTextStyle(textView_Compliant_Title, "", activity.appSettings.getTitleBarTextColor(), activity.appSettings.getTitleBarTextSize(), activity.appSettings.getTitleBarTextStyle());
                    ImageView imageView_Compliant_Close = dialogBox.findViewById(R.id.imageView_Compliant_Close);
                    // Glide loads the close icon asynchronously from the configured URL, so the
                    // image may appear after the dialog is already visible.
                    Glide.with(context).load(activity.appSettings.getCloseIconURL()).centerCrop().into(imageView_Compliant_Close);
                    TextInputLayout textInputLayout_Compliant_RechargeID = dialogBox.findViewById(R.id.textInputLayout_Compliant_RechargeID);
                    activity.themeStyler.styleTextInputLayout(textInputLayout_Compliant_RechargeID, activity.appSettings.getTextBoxActiveColor(), activity.appSettings.getTextBoxNormalColor(), activity.appSettings.getTextBoxCornerRadius());
                    TextInputLayout textInputLayout_Compliant_Message = dialogBox.findViewById(R.id.textInputLayout_Compliant_Message);
                    activity.themeStyler.styleTextInputLayout(textInputLayout_Compliant_Message, activity.appSettings.getTextBoxActiveColor(), activity.appSettings.getTextBoxNormalColor(), activity.appSettings.getTextBoxCornerRadius());
                    TextInputEditText textInputEditText_Compliant_RechargeID = dialogBox.findViewById(R.id.textInputEditText_Compliant_RechargeID);
                    activity.themeStyler.styleEditText(textInputEditText_Compliant_RechargeID, activity.appSettings.getTextBoxTextColor(), activity.appSettings.getTextBoxTextSize(), activity.appSettings.getTextBoxTextStyle());
                    TextInputEditText textInputEditText_Compliant_Message = dialogBox.findViewById(R.id.textInputEditText_Compliant_Message);
                    activity.themeStyler.styleEditText(textInputEditText_Compliant_Message, activity.appSettings.getTextBoxTextColor(), activity.appSettings.getTextBoxTextSize(), activity.appSettings.getTextBoxTextStyle());
                    MaterialButton materialButton_Compliant_Submit = dialogBox.findViewById(R.id.materialButton_Compliant_Submit);
                    activity.themeStyler.styleButton(materialButton_Compliant_Submit, activity.appSettings.getSubmitButtonBackgroundColor(), activity.appSettings.getSubmitButtonTextColor(), activity.appSettings.getSubmitButtonTextSize(), activity.appSettings.getSubmitButtonTextStyle(), activity.appSettings.getSubmitButtonCornerRadius());
                    MaterialButton materialButton_Compliant_Cancel = dialogBox.findViewById(R.id.materialButton_Compliant_Cancel);
                    activity.themeStyler.styleButton(materialButton_Compliant_Cancel, activity.appSettings.getCancelButtonBackgroundColor(), activity.appSettings.getCancelButtonTextColor(), activity.appSettings.getCancelButtonTextSize(), activity.appSettings.getCancelButtonTextStyle(), activity.appSettings.getCancelButtonCornerRadius());
                    ProgressBar progressBar_Compliant = dialogBox.findViewById(R.id.progressBar_Compliant);
                    // Tints the spinner's indeterminate drawable. SRC_IN keeps the drawable's
                    // shape and replaces its colours with the configured one.
                    progressBar_Compliant.getIndeterminateDrawable().setColorFilter(Color.parseColor(activity.appSettings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);
                    // Prefills the recharge ID from the clicked item so the user only has to type
                    // the message.
                    textInputEditText_Compliant_RechargeID.setText(String.valueOf(adapter.items.get(position).getID()));
                    final AlertDialog.Builder errorBuilder = new AlertDialog.Builder(context);
                    errorBuilder.setView(dialogBox);
                    // Not cancelable, so back presses and outside taps do not close it. That
                    // leaves the buttons and close icon wired below as the way out.
                    errorBuilder.setCancelable(false);
                    AlertDialog erroeDailog = errorBuilder.create();
                    erroeDailog.show();
                    textInputEditText_Compliant_Message.requestFocus();
                    // Listeners are built after create() because they need the dialog instance to
                    // act on it. Submit also gets both inputs, both buttons and the progress bar.
                    materialButton_Compliant_Submit.setOnClickListener(new SubmitClickListener(adapter, textInputEditText_Compliant_RechargeID, textInputEditText_Compliant_Message, materialButton_Compliant_Submit, materialButton_Compliant_Cancel, progressBar_Compliant, erroeDailog, 3));
                    // Cancel receives both inputs along with the dialog.
                    materialButton_Compliant_Cancel.setOnClickListener(new ClearAndDismissClickListener(textInputEditText_Compliant_RechargeID, textInputEditText_Compliant_Message, erroeDailog, 4));
                    imageView_Compliant_Close.setOnClickListener(new DialogDismissListener2(erroeDailog, 21));
                } catch (Exception exception) {
                    // Any failure while building or showing the complaint dialog is only logged,
                    // and the user sees nothing.
                    Log.e("ReportItemClickListener", "Could not show complaint dialog", exception);
                }
                break;
            }
            // Unlike mode 0, this branch has no try block, so a bad colour string or a host of
            // another type throws out of onClick.
            default: {
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                // Inflated with a null parent, like the complaint layout, because setView attaches
                // it to the dialog later.
                View view = LayoutInflater.from(adapter.context).inflate(R.layout.reportdialoglistviewlayout, null);
                RelativeLayout relativeLayout_RechargeDetails_TitleBar = view.findViewById(R.id.relativeLayout_RechargeDetails_TitleBar);
                MoneyTransferActivity activity = (MoneyTransferActivity) adapter.activity;
                relativeLayout_RechargeDetails_TitleBar.setBackgroundColor(Color.parseColor(activity.appSettings.getTitleBarBackgroundColor()));
                TextView textView_RechargeDetails_Title = view.findViewById(R.id.textView_RechargeDetails_Title);
                activity.themeStyler.applyTextStyle(textView_RechargeDetails_Title, "", activity.appSettings.getTitleBarTextColor(), activity.appSettings.getTitleBarTextSize(), activity.appSettings.getTitleBarTextStyle());
                ImageView imageView_RechargeDetails_Close = view.findViewById(R.id.imageView_RechargeDetails_Close);
                Glide.with(adapter.context).load(activity.appSettings.getCloseIconURL()).centerCrop().into(imageView_RechargeDetails_Close);
                // Row titles and their values, shown side by side in the list
                ArrayList<String> titleList = new ArrayList<>();
                ArrayList<String> valueList = new ArrayList<>();
                titleList.add("ID");
                valueList.add(String.valueOf(adapter.items.get(position).getID()));
                titleList.add("SDate");
                valueList.add(adapter.items.get(position).getSDate());
                titleList.add("STime");
                valueList.add(adapter.items.get(position).getSTime());
                titleList.add("RDate");
                valueList.add(adapter.items.get(position).getRDate());
                titleList.add("RTime");
                valueList.add(adapter.items.get(position).getRTime());
                titleList.add("BalanceType");
                // The boolean isDMR is shown as "DMR" when true and as "MAIN" otherwise.
                if (adapter.items.get(position).isDMR())
                    valueList.add("DMR");
                else
                    valueList.add("MAIN");
                titleList.add("UserID");
                valueList.add(adapter.items.get(position).getUserID());
                titleList.add("Operator Name");
                valueList.add(adapter.items.get(position).getOperatorName());
                titleList.add("Circle Name");
                valueList.add(adapter.items.get(position).getCircleName());
                titleList.add("Recharge Type");
                valueList.add(adapter.items.get(position).getRechargeType());
                titleList.add("Mobile Number");
                valueList.add(adapter.items.get(position).getMobileNumber());
                titleList.add("Amount");
                // Numeric getters go through String.valueOf so every entry is a String. String
                // getters are added as returned, so a null one is stored as null.
                valueList.add(String.valueOf(adapter.items.get(position).getAmount()));
                titleList.add("Status");
                valueList.add(adapter.items.get(position).getStatus());
                titleList.add("Transaction ID");
                valueList.add(adapter.items.get(position).getOperatorTransactionID());
                titleList.add("Customer Mobile Number");
                valueList.add(adapter.items.get(position).getCustomerMobileNumber());
                titleList.add("Field1");
                valueList.add(adapter.items.get(position).getField1());
                titleList.add("Field2");
                valueList.add(adapter.items.get(position).getField2());
                titleList.add("Field3");
                valueList.add(adapter.items.get(position).getField3());
                titleList.add("Field4");
                valueList.add(adapter.items.get(position).getField4());
                titleList.add("Field5");
                valueList.add(adapter.items.get(position).getField5());
                titleList.add("Field6");
                valueList.add(adapter.items.get(position).getField6());
                titleList.add("Field7");
                valueList.add(adapter.items.get(position).getField7());
                titleList.add("Field8");
                valueList.add(adapter.items.get(position).getField8());
                titleList.add("Field9");
                valueList.add(adapter.items.get(position).getField9());
                titleList.add("Field10");
                valueList.add(adapter.items.get(position).getField10());
                titleList.add("Discount Percentage");
                // DP, DA, EDA and TDA are listed under the readable titles given beside them.
                valueList.add(String.valueOf(adapter.items.get(position).getDP()));
                titleList.add("Discount Amount");
                valueList.add(String.valueOf(adapter.items.get(position).getDA()));
                titleList.add("Extra Discount");
                valueList.add(String.valueOf(adapter.items.get(position).getEDA()));
                titleList.add("Total Discount");
                valueList.add(String.valueOf(adapter.items.get(position).getTDA()));
                titleList.add("Extra Amount");
                valueList.add(String.valueOf(adapter.items.get(position).getExtraAmount()));
                titleList.add("Total Amount");
                valueList.add(String.valueOf(adapter.items.get(position).getTotalAmount()));
                titleList.add("Debited Amount");
                valueList.add(String.valueOf(adapter.items.get(position).getDebitedAmount()));
                titleList.add("User Balance");
                valueList.add(String.valueOf(adapter.items.get(position).getUserBalance()));
                titleList.add("Request From");
                // String.valueOf turns a null here into the text "null".
                valueList.add(String.valueOf(adapter.items.get(position).getRequestFrom()));
                titleList.add("IP");
                valueList.add(String.valueOf(adapter.items.get(position).getIP()));
                // At this point both lists hold 35 entries: 15 fixed fields, Field1 to Field10,
                // and 10 amount and origin fields.
                ListView listView_RechargeDetails = (ListView) view.findViewById(R.id.listView_RechargeDetails);
                // Header and body text colour, size and style settings are passed through for the
                // adapter to style its rows.
                DetailsListAdapter detailListAdapter = new DetailsListAdapter(adapter.context, titleList, valueList,
                        activity.appSettings.getHeaderTextColor(), activity.appSettings.getHeaderTextSize(),
                        activity.appSettings.getHeaderTextStyle(),
                        activity.appSettings.getBodyTextColor(),
                        activity.appSettings.getBodyTextSize(),
                        activity.appSettings.getBodyTextStyle());
                listView_RechargeDetails.setAdapter(detailListAdapter);
                // This dialog keeps the default cancelable behaviour, so back or an outside tap
                // closes it as well as the close icon.
                builder.setView(view);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // Attached after create() because the listener needs the dialog instance.
                imageView_RechargeDetails_Close.setOnClickListener(new DialogDismissListener2(alertDialog, 20));
                // Clicking a different row refreshes the rows and then records this row as
                // selected. Clicking the already selected row sets -1, meaning no row is selected,
                // and refreshes them too.
                // This toggle runs only after the dialog has been shown.
                if (adapter.selectedPosition != position) {
                    adapter.notifyDataSetChanged();
                    adapter.selectedPosition = position;
                } else {
                    // -1 never matches a real adapter index, so the next click on any row selects
                    // that row.
                    adapter.selectedPosition = -1;
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
