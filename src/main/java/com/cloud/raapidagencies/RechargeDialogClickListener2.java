/*
 * Opens one of two dialogs for a single recharge report row held by a MultiListAdapter. Case 0
 * builds a complaint form. It inflates the layout and styles the title bar, inputs, buttons and
 * progress spinner from the host MobileRechargeActivity's appSettings through its ViewStyler. It
 * then pre-fills the recharge ID, shows a non-cancelable dialog and wires the submit, cancel and
 * close listeners. Any other case builds a read-only details dialog that lists the row's fields as
 * label/value pairs in a ListView through DetailsListAdapter. Both branches inflate with
 * holder.context and read settings from holder.host.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import styling.ViewStyler;

public final class RechargeDialogClickListener2 implements View.OnClickListener
{
    /**
     * 0 opens the complaint form; any other value opens the details dialog.
     */
    public final int clickCase;
    /**
     * Supplies the context used for inflation, Glide and the dialog builders, and the host
     * activity whose appSettings and styler drive every colour, size and style below.
     */
    public final MultiListAdapter holder;
    /**
     * The row shown: its ID pre-fills the complaint form, and its fields fill the details list.
     */
    public final RechargeReportItem reportItem;

    public RechargeDialogClickListener2(MultiListAdapter holder, RechargeReportItem reportItem, int clickCase) {
        this.clickCase = clickCase;
        this.holder = holder;
        this.reportItem = reportItem;
    }

    @Override
    public final void onClick(View v) {
        // Both branches cast holder.host to MobileRechargeActivity. In case 0 any exception,
        // including a failed cast or a bad colour string, is caught, logged and reported briefly. The
        // details branch has no such catch.
        switch (clickCase) {
            case 0 -> {
                MultiListAdapter holder = this.holder;
                RechargeReportItem reportItem = this.reportItem;
                Context context = holder.context;
                MobileRechargeActivity activity = (MobileRechargeActivity) holder.host;
                try {
                    // Inflated without a parent; the view only gets attached later, when
                    // builder.setView makes it the dialog content.
                    final View compliantView = LayoutInflater.from(context).inflate(R.layout.compliant, null);
                    RelativeLayout compliantTitleBar = compliantView.findViewById(R.id.relativeLayout_Compliant_TitleBar);
                    compliantTitleBar.setBackgroundColor(Color.parseColor(activity.appSettings.getTitleBarBackgroundColor()));
                    TextView compliantTitleTextView = compliantView.findViewById(R.id.textView_Compliant_Title);
                    ViewStyler viewStyler = activity.styler;
                    viewStyler.applyTextStyle(compliantTitleTextView, "",
                            activity.appSettings.getTitleBarTextColor(),
                            activity.appSettings.getTitleBarTextSize(),
                            activity.appSettings.getTitleBarTextStyle()
                    );
                    ImageView compliantCloseImageView = compliantView.findViewById(R.id.imageView_Compliant_Close);
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(activity.appSettings.getCloseIconURL()).centerCrop()).into(compliantCloseImageView);
                    TextInputLayout rechargeIDInputLayout = compliantView.findViewById(R.id.textInputLayout_Compliant_RechargeID);
                    // The recharge ID and message layouts share one set of box settings: active
                    // colour, normal colour and corner radius.
                    viewStyler.styleTextInputLayout(rechargeIDInputLayout,
                            activity.appSettings.getTextBoxActiveColor(),
                            activity.appSettings.getTextBoxNormalColor(),
                            activity.appSettings.getTextBoxCornerRadius()
                    );
                    TextInputLayout messageInputLayout = compliantView.findViewById(R.id.textInputLayout_Compliant_Message);
                    viewStyler.styleTextInputLayout(messageInputLayout,
                            activity.appSettings.getTextBoxActiveColor(),
                            activity.appSettings.getTextBoxNormalColor(),
                            activity.appSettings.getTextBoxCornerRadius()
                    );
                    final TextInputEditText rechargeIDEditText = compliantView.findViewById(R.id.textInputEditText_Compliant_RechargeID);
                    // Both edit texts take their colour, size and style from the same text box
                    // settings.
                    viewStyler.styleEditText(rechargeIDEditText,
                            activity.appSettings.getTextBoxTextColor(),
                            activity.appSettings.getTextBoxTextSize(),
                            activity.appSettings.getTextBoxTextStyle()
                    );
                    final TextInputEditText messageEditText = compliantView.findViewById(R.id.textInputEditText_Compliant_Message);
                    viewStyler.styleEditText(messageEditText,
                            activity.appSettings.getTextBoxTextColor(),
                            activity.appSettings.getTextBoxTextSize(),
                            activity.appSettings.getTextBoxTextStyle()
                    );
                    final MaterialButton submitButton = compliantView.findViewById(R.id.materialButton_Compliant_Submit);
                    // Submit and cancel are styled from separate setting groups, so each button
                    // can have its own background, text and corner radius.
                    viewStyler.styleButton(submitButton,
                            activity.appSettings.getSubmitButtonBackgroundColor(),
                            activity.appSettings.getSubmitButtonTextColor(),
                            activity.appSettings.getSubmitButtonTextSize(),
                            activity.appSettings.getSubmitButtonTextStyle(),
                            activity.appSettings.getSubmitButtonCornerRadius()
                    );
                    final MaterialButton cancelButton = compliantView.findViewById(R.id.materialButton_Compliant_Cancel);
                    viewStyler.styleButton(cancelButton, activity.appSettings.getCancelButtonBackgroundColor(),
                            activity.appSettings.getCancelButtonTextColor(),
                            activity.appSettings.getCancelButtonTextSize(),
                            activity.appSettings.getCancelButtonTextStyle(),
                            activity.appSettings.getCancelButtonCornerRadius()
                    );
                    final ProgressBar progressBar = compliantView.findViewById(R.id.progressBar_Compliant);
                    Drawable progressDrawable = progressBar.getIndeterminateDrawable();
                    // Tints the spinner's indeterminate drawable with the configured colour;
                    // SRC_IN keeps the drawable's shape and replaces its colour.
                    progressDrawable.setColorFilter(Color.parseColor(activity.appSettings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

                    // The ID field is filled from the row's ID via String.valueOf, so an ID of
                    // 1024 appears as "1024".
                    rechargeIDEditText.setText(String.valueOf(reportItem.getID()));
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setView(compliantView);
                    // Back presses and outside taps leave the form open, so it is closed through
                    // the listeners wired below.
                    builder.setCancelable(false);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // Focus goes to the message field, since the recharge ID is already filled in.
                    messageEditText.requestFocus();

                    // Listeners are attached after show(). The submit listener is handed the
                    // holder, both inputs, both buttons, the progress bar and the dialog, with 1
                    // as its last argument.
                    submitButton.setOnClickListener(new SubmitClickListener(holder, rechargeIDEditText, messageEditText, submitButton, cancelButton, progressBar, dialog, 1));
                    // Cancel receives the two inputs and the dialog; the close icon receives only
                    // the dialog.
                    cancelButton.setOnClickListener(new ClearAndDismissClickListener(rechargeIDEditText, messageEditText, dialog, 3));
                    compliantCloseImageView.setOnClickListener(new DialogDismissListener2(dialog, 18));
                } catch (Exception e) {
                    // The full stack trace goes to the log under this class's tag, while the user
                    // only sees a short toast. A failure before show() leaves no dialog on screen.
                    Log.e("RechargeDialogClickListener2", "Could not show complaint dialog", e);
                    Toast.makeText(context, "Unable to open complaint form", Toast.LENGTH_SHORT).show();
                }
            }
            // Unlike the complaint branch, this branch has no try block, so any exception thrown
            // while building or showing the details dialog propagates out of onClick.
            default -> {
                MultiListAdapter holder = this.holder;
                RechargeReportItem reportItem = this.reportItem;
                Context context = holder.context;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                final View dialogView = LayoutInflater.from(context).inflate(R.layout.reportdialoglistviewlayout, null);
                RelativeLayout rechargeDetailsTitleBar = dialogView.findViewById(R.id.relativeLayout_RechargeDetails_TitleBar);
                MobileRechargeActivity activity = (MobileRechargeActivity) holder.host;
                rechargeDetailsTitleBar.setBackgroundColor(Color.parseColor(activity.appSettings.getTitleBarBackgroundColor()));
                TextView rechargeDetailsTitleTextView = dialogView.findViewById(R.id.textView_RechargeDetails_Title);
                ViewStyler viewStyler = activity.styler;
                viewStyler.applyTextStyle(rechargeDetailsTitleTextView, "",
                        activity.appSettings.getTitleBarTextColor(),
                        activity.appSettings.getTitleBarTextSize(),
                        activity.appSettings.getTitleBarTextStyle()
                );
                ImageView closeImageView = dialogView.findViewById(R.id.imageView_RechargeDetails_Close);
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(activity.appSettings.getCloseIconURL()).centerCrop()).into(closeImageView);
                // Parallel lists: entry i of headers labels entry i of values, and both go to
                // DetailsListAdapter. Each header must be added together with its value, or every
                // later label shifts onto the wrong value. The code below adds 35 pairs.
                ArrayList<String> headers = new ArrayList<>(), values = new ArrayList<>();
                headers.add("ID");
                // Numeric fields go through String.valueOf. String getters are added as returned,
                // so a null from one of them enters the list as null.
                values.add(String.valueOf(reportItem.getID()));
                headers.add("SDate");
                values.add(reportItem.getSDate());
                headers.add("STime");
                values.add(reportItem.getSTime());
                headers.add("RDate");
                values.add(reportItem.getRDate());
                headers.add("RTime");
                values.add(reportItem.getRTime());
                headers.add("BalanceType");
                // Balance type is derived rather than read: DMR when isDMR() is true, otherwise
                // MAIN.
                if (reportItem.isDMR()) {
                    values.add("DMR");
                } else {
                    values.add("MAIN");
                }
                headers.add("UserID");
                values.add(reportItem.getUserID());
                headers.add("Operator Name");
                values.add(reportItem.getOperatorName());
                headers.add("Circle Name");
                values.add(reportItem.getCircleName());
                headers.add("Recharge Type");
                values.add(reportItem.getRechargeType());
                headers.add("Mobile Number");
                values.add(reportItem.getMobileNumber());
                headers.add("Amount");
                values.add(String.valueOf(reportItem.getAmount()));
                headers.add("Status");
                values.add(reportItem.getStatus());
                headers.add("Transaction ID");
                values.add(reportItem.getOperatorTransactionID());
                headers.add("Customer Mobile Number");
                values.add(reportItem.getCustomerMobileNumber());
                headers.add("Field1");
                values.add(reportItem.getField1());
                headers.add("Field2");
                values.add(reportItem.getField2());
                headers.add("Field3");
                values.add(reportItem.getField3());
                headers.add("Field4");
                values.add(reportItem.getField4());
                headers.add("Field5");
                values.add(reportItem.getField5());
                headers.add("Field6");
                values.add(reportItem.getField6());
                headers.add("Field7");
                values.add(reportItem.getField7());
                headers.add("Field8");
                values.add(reportItem.getField8());
                headers.add("Field9");
                values.add(reportItem.getField9());
                headers.add("Field10");
                values.add(reportItem.getField10());
                headers.add("Discount Percentage");
                // Discount and amount figures are turned into text with String.valueOf and are not
                // formatted further, so they show exactly as that conversion renders them.
                values.add(String.valueOf(reportItem.getDP()));
                headers.add("Discount Amount");
                values.add(String.valueOf(reportItem.getDA()));
                headers.add("Extra Discount");
                values.add(String.valueOf(reportItem.getEDA()));
                headers.add("Total Discount");
                values.add(String.valueOf(reportItem.getTDA()));
                headers.add("Extra Amount");
                values.add(String.valueOf(reportItem.getExtraAmount()));
                headers.add("Total Amount");
                values.add(String.valueOf(reportItem.getTotalAmount()));
                headers.add("Debited Amount");
                values.add(String.valueOf(reportItem.getDebitedAmount()));
                headers.add("User Balance");
                values.add(String.valueOf(reportItem.getUserBalance()));
                headers.add("Request From");
                // These two also pass through String.valueOf, so a null reference here would be
                // shown as the text "null" rather than entering the list as null.
                values.add(String.valueOf(reportItem.getRequestFrom()));
                headers.add("IP");
                values.add(String.valueOf(reportItem.getIP()));
                // Header and body text settings are passed separately, so row labels and row
                // values can be styled differently.
                DetailsListAdapter detailsListAdapter = new DetailsListAdapter(context, headers, values,
                        activity.appSettings.getHeaderTextColor(),
                        activity.appSettings.getHeaderTextSize(),
                        activity.appSettings.getHeaderTextStyle(),
                        activity.appSettings.getBodyTextColor(),
                        activity.appSettings.getBodyTextSize(),
                        activity.appSettings.getBodyTextStyle()
                );
                ListView detailsListView = dialogView.findViewById(R.id.listView_RechargeDetails);
                detailsListView.setAdapter(detailsListAdapter);
                // setCancelable is not called here, so the builder's default applies and back
                // presses or outside taps can close this dialog.
                dialogBuilder.setView(dialogView);
                final AlertDialog reportDialog = dialogBuilder.create();
                reportDialog.show();
                // The close icon dismisses through DialogDismissListener2 holding this dialog. It
                // passes 17, where the complaint form passes 18.
                closeImageView.setOnClickListener(new DialogDismissListener2(reportDialog, 17));
            }
        }
    }
}
