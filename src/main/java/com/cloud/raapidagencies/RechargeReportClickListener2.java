/*
 * Handles clicks on a recharge report row, using mode to choose between two dialogs built from
 * that row's item in the adapter's list. Mode 0 inflates a complaint form, styles its views from
 * the activity's settings and pre-fills the recharge ID. It then shows the form as a
 * non-cancelable dialog and wires the submit, cancel and close listeners. Every other mode shows a
 * dialog of label and value rows, then toggles the adapter's selected position and refreshes it.
 * Both paths cast the adapter's activity to BroadbandRechargeActivity to reach its settings and
 * styler.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import styling.ViewStyler;

public final class RechargeReportClickListener2 implements View.OnClickListener {
    /**
     * A value of 0 opens the complaint form; any other value opens the details dialog.
     */
    public final int mode;
    /**
     * Index into holder.items, read at click time, so it must still be in range if the list has
     * changed since the row was bound.
     */
    public final int position;
    /**
     * The adapter that owns the rows; its context, activity, items and selectedPosition are all
     * read here, and selectedPosition is also written.
     */
    public final RechargeListAdapter holder;

    public RechargeReportClickListener2(RechargeListAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.holder = adapter;
        this.position = position;
    }

    /**
     * The clicked view is not used; the row comes from the position given at construction.
     */
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int itemPosition = this.position;
                RechargeListAdapter rechargeReportAdapter = this.holder;
                // The context for inflating, for Glide and for the dialog builder comes from the
                // adapter, not from the clicked view.
                Context context = rechargeReportAdapter.context;
                // This cast sits outside the try below, so an adapter whose activity is not a
                // BroadbandRechargeActivity throws from the click instead of being logged.
                BroadbandRechargeActivity broadbandRechargeActivity = (BroadbandRechargeActivity) rechargeReportAdapter.activity;

                // Any exception while building or showing the form ends the click with no dialog;
                // it is only logged. Examples are a colour string Color.parseColor cannot read, or a
                // position no longer in items.
                try {
                    // Inflated with no parent because the AlertDialog becomes its host.
                    View inflate = LayoutInflater.from(context).inflate(R.layout.compliant, null);

                    ((RelativeLayout) inflate.findViewById(R.id.relativeLayout_Compliant_TitleBar))
                            .setBackgroundColor(Color.parseColor(broadbandRechargeActivity.settings.getTitleBarBackgroundColor()));
                    TextView textView = (TextView) inflate.findViewById(R.id.textView_Compliant_Title);
                    ViewStyler viewStyler = broadbandRechargeActivity.styler;
                    String titleBarTextColor = broadbandRechargeActivity.settings.getTitleBarTextColor();
                    int titleBarTextSize = broadbandRechargeActivity.settings.getTitleBarTextSize();
                    int titleBarTextStyle = broadbandRechargeActivity.settings.getTitleBarTextStyle();
                    // styleTitle is called statically; the getClass call on the instance only
                    // makes a null styler raise NullPointerException, which the catch below logs.
                    viewStyler.getClass();
                    ViewStyler.styleTitle(textView, "", titleBarTextColor, titleBarTextSize, titleBarTextStyle);

                    // Glide loads the close icon asynchronously from the configured URL and
                    // center-crops it into this view.
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.imageView_Compliant_Close);
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(broadbandRechargeActivity.settings.getCloseIconURL()).centerCrop()).into(imageView);
                    // Both input layouts get the same active colour, normal colour and corner
                    // radius, so the two fields look alike.
                    TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.textInputLayout_Compliant_RechargeID);
                    ViewStyler viewStyler2 = broadbandRechargeActivity.styler;
                    String textBoxActiveColor = broadbandRechargeActivity.settings.getTextBoxActiveColor();
                    String textBoxNormalColor = broadbandRechargeActivity.settings.getTextBoxNormalColor();
                    int textBoxCornerRadius = broadbandRechargeActivity.settings.getTextBoxCornerRadius();
                    viewStyler2.getClass();
                    ViewStyler.styleInputLayout(textInputLayout, textBoxActiveColor, textBoxNormalColor, textBoxCornerRadius);

                    TextInputLayout textInputLayout2 = (TextInputLayout) inflate.findViewById(R.id.textInputLayout_Compliant_Message);
                    ViewStyler viewStyler3 = broadbandRechargeActivity.styler;
                    String textBoxActiveColor2 = broadbandRechargeActivity.settings.getTextBoxActiveColor();
                    String textBoxNormalColor2 = broadbandRechargeActivity.settings.getTextBoxNormalColor();
                    int textBoxCornerRadius2 = broadbandRechargeActivity.settings.getTextBoxCornerRadius();
                    viewStyler3.getClass();
                    ViewStyler.styleInputLayout(textInputLayout2, textBoxActiveColor2, textBoxNormalColor2, textBoxCornerRadius2);

                    // Both edit fields share the text colour, size and style from settings.
                    final TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.textInputEditText_Compliant_RechargeID);
                    ViewStyler viewStyler4 = broadbandRechargeActivity.styler;
                    String textBoxTextColor = broadbandRechargeActivity.settings.getTextBoxTextColor();
                    int textBoxTextSize = broadbandRechargeActivity.settings.getTextBoxTextSize();
                    int textBoxTextStyle = broadbandRechargeActivity.settings.getTextBoxTextStyle();
                    viewStyler4.getClass();
                    ViewStyler.styleInputText(textInputEditText, textBoxTextColor, textBoxTextSize, textBoxTextStyle);
                    final TextInputEditText textInputEditText2 = (TextInputEditText) inflate.findViewById(R.id.textInputEditText_Compliant_Message);
                    ViewStyler viewStyler5 = broadbandRechargeActivity.styler;
                    String textBoxTextColor2 = broadbandRechargeActivity.settings.getTextBoxTextColor();
                    int textBoxTextSize2 = broadbandRechargeActivity.settings.getTextBoxTextSize();
                    int textBoxTextStyle2 = broadbandRechargeActivity.settings.getTextBoxTextStyle();
                    viewStyler5.getClass();
                    ViewStyler.styleInputText(textInputEditText2, textBoxTextColor2, textBoxTextSize2, textBoxTextStyle2);
                    // The submit and cancel buttons are styled from separate groups of settings,
                    // so each can have its own colours, text and corner radius.
                    final MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.materialButton_Compliant_Submit);
                    ViewStyler viewStyler6 = broadbandRechargeActivity.styler;
                    String submitButtonBackgroundColor = broadbandRechargeActivity.settings.getSubmitButtonBackgroundColor();
                    String submitButtonTextColor = broadbandRechargeActivity.settings.getSubmitButtonTextColor();
                    int submitButtonTextSize = broadbandRechargeActivity.settings.getSubmitButtonTextSize();
                    int submitButtonTextStyle = broadbandRechargeActivity.settings.getSubmitButtonTextStyle();
                    int submitButtonCornerRadius = broadbandRechargeActivity.settings.getSubmitButtonCornerRadius();
                    viewStyler6.getClass();
                    ViewStyler.styleButton(materialButton, submitButtonBackgroundColor, submitButtonTextColor, submitButtonTextSize, submitButtonTextStyle, submitButtonCornerRadius);
                    final MaterialButton materialButton2 = (MaterialButton) inflate.findViewById(R.id.materialButton_Compliant_Cancel);
                    ViewStyler viewStyler7 = broadbandRechargeActivity.styler;
                    String cancelButtonBackgroundColor = broadbandRechargeActivity.settings.getCancelButtonBackgroundColor();
                    String cancelButtonTextColor = broadbandRechargeActivity.settings.getCancelButtonTextColor();
                    int cancelButtonTextSize = broadbandRechargeActivity.settings.getCancelButtonTextSize();
                    int cancelButtonTextStyle = broadbandRechargeActivity.settings.getCancelButtonTextStyle();
                    int cancelButtonCornerRadius = broadbandRechargeActivity.settings.getCancelButtonCornerRadius();
                    viewStyler7.getClass();
                    ViewStyler.styleButton(materialButton2, cancelButtonBackgroundColor, cancelButtonTextColor, cancelButtonTextSize, cancelButtonTextStyle, cancelButtonCornerRadius);
                    final ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar_Compliant);

                    // Tinted with SRC_IN, so the configured colour replaces the drawable's own
                    // colour while keeping its shape.
                    progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(broadbandRechargeActivity.settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);
                    // Pre-fills the form with the row's ID as text; for example, an item with ID
                    // 1042 shows "1042".
                    textInputEditText.setText(String.valueOf(rechargeReportAdapter.items.get(itemPosition).getID()));

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setView(inflate);
                    // Back presses and taps outside the dialog do not close it; it closes only
                    // through the listeners attached below.
                    builder.setCancelable(false);
                    AlertDialog create = builder.create();
                    create.show();
                    // Focus moves to the message field after the dialog is shown, since the ID is
                    // already filled in.
                    textInputEditText2.requestFocus();

                    // The submit listener receives both fields, both buttons and the progress bar
                    // of this dialog, in mode 0, but not the dialog itself.
                    materialButton.setOnClickListener(new RechargeSubmitClickListener(rechargeReportAdapter, textInputEditText, textInputEditText2, materialButton, materialButton2, progressBar, 0));
                    // The same dialog under a final name, handed to the cancel listener.
                    final AlertDialog alertDialog = create;
                    // Unlike the submit listener, the cancel listener is given the dialog as well
                    // as both fields.
                    materialButton2.setOnClickListener(new ClearAndDismissClickListener(textInputEditText, textInputEditText2, alertDialog, 0));

                    // The close icon gets this dialog through a DialogDismissListener2 in mode 2;
                    // the details dialog below uses mode 3 for the same icon.
                    imageView.setOnClickListener(new DialogDismissListener2(create, 2));
                } catch (Exception exception) {
                    Log.e("RechargeReportClickListener2", "Could not show complaint dialog", exception);
                }
                // Ends mode 0 whether or not the dialog was shown.
                break;
            // Details path: unlike mode 0 it has no try, so a colour string the parser rejects, or
            // an out-of-range position, throws from the click.
            default:
                RechargeListAdapter rechargeReportAdapter2 = this.holder;
                Context context2 = rechargeReportAdapter2.context;
                // The builder is left cancelable, which is AlertDialog.Builder's default, so this
                // dialog closes on a back press or an outside tap.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(context2);
                View inflate2 = LayoutInflater.from(context2).inflate(R.layout.reportdialoglistviewlayout, null);
                ((RelativeLayout) inflate2.findViewById(R.id.relativeLayout_RechargeDetails_TitleBar)).setBackgroundColor(Color.parseColor(((BroadbandRechargeActivity) rechargeReportAdapter2.activity).settings.getTitleBarBackgroundColor()));
                // The details dialog's title bar uses the same settings as the complaint form's
                // title bar.
                ViewStyler viewStyler8 = ((BroadbandRechargeActivity) rechargeReportAdapter2.activity).styler;
                String titleBarTextColor2 = ((BroadbandRechargeActivity) rechargeReportAdapter2.activity).settings.getTitleBarTextColor();
                int titleBarTextSize2 = ((BroadbandRechargeActivity) rechargeReportAdapter2.activity).settings.getTitleBarTextSize();
                int titleBarTextStyle2 = ((BroadbandRechargeActivity) rechargeReportAdapter2.activity).settings.getTitleBarTextStyle();
                viewStyler8.getClass();
                // As in mode 0, styleTitle is given an empty string along with the colour, size
                // and style.
                ViewStyler.styleTitle((TextView) inflate2.findViewById(R.id.textView_RechargeDetails_Title), "", titleBarTextColor2, titleBarTextSize2, titleBarTextStyle2);
                ImageView imageView2 = (ImageView) inflate2.findViewById(R.id.imageView_RechargeDetails_Close);
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context2).load(((BroadbandRechargeActivity) rechargeReportAdapter2.activity).settings.getCloseIconURL()).centerCrop()).into(imageView2);
                // Parallel lists: the label at index i is shown with the value at the same index,
                // so every add to one needs a matching add to the other, in the same order.
                ArrayList labels = new ArrayList();
                ArrayList values = new ArrayList();
                labels.add("ID");

                // Each value reads items.get(position) again; numeric fields are turned into text
                // with String.valueOf.
                values.add(String.valueOf(rechargeReportAdapter2.items.get(this.position).getID()));
                labels.add("SDate");
                // Date, time and text fields are added as returned, without String.valueOf.
                values.add(rechargeReportAdapter2.items.get(this.position).getSDate());
                labels.add("STime");
                values.add(rechargeReportAdapter2.items.get(this.position).getSTime());
                labels.add("RDate");
                values.add(rechargeReportAdapter2.items.get(this.position).getRDate());
                labels.add("RTime");
                values.add(rechargeReportAdapter2.items.get(this.position).getRTime());
                labels.add("BalanceType");
                // BalanceType is derived rather than read: isDMR true shows "DMR", and false shows
                // "MAIN".
                if (rechargeReportAdapter2.items.get(this.position).isDMR()) {
                    values.add("DMR");
                } else {
                    values.add("MAIN");
                }
                labels.add("UserID");
                values.add(rechargeReportAdapter2.items.get(this.position).getUserID());
                labels.add("Operator Name");
                values.add(rechargeReportAdapter2.items.get(this.position).getOperatorName());
                labels.add("Circle Name");
                values.add(rechargeReportAdapter2.items.get(this.position).getCircleName());
                labels.add("Recharge Type");
                values.add(rechargeReportAdapter2.items.get(this.position).getRechargeType());
                labels.add("Mobile Number");
                values.add(rechargeReportAdapter2.items.get(this.position).getMobileNumber());
                labels.add("Amount");
                values.add(String.valueOf(rechargeReportAdapter2.items.get(this.position).getAmount()));
                labels.add("Status");
                values.add(rechargeReportAdapter2.items.get(this.position).getStatus());
                labels.add("Transaction ID");
                values.add(rechargeReportAdapter2.items.get(this.position).getOperatorTransactionID());
                labels.add("Customer Mobile Number");
                values.add(rechargeReportAdapter2.items.get(this.position).getCustomerMobileNumber());
                // The ten generic fields are listed under their raw names, Field1 to Field10.
                labels.add("Field1");
                values.add(rechargeReportAdapter2.items.get(this.position).getField1());
                labels.add("Field2");
                values.add(rechargeReportAdapter2.items.get(this.position).getField2());
                labels.add("Field3");
                values.add(rechargeReportAdapter2.items.get(this.position).getField3());
                labels.add("Field4");
                values.add(rechargeReportAdapter2.items.get(this.position).getField4());
                labels.add("Field5");
                values.add(rechargeReportAdapter2.items.get(this.position).getField5());
                labels.add("Field6");
                values.add(rechargeReportAdapter2.items.get(this.position).getField6());
                labels.add("Field7");
                values.add(rechargeReportAdapter2.items.get(this.position).getField7());
                labels.add("Field8");
                values.add(rechargeReportAdapter2.items.get(this.position).getField8());
                labels.add("Field9");
                values.add(rechargeReportAdapter2.items.get(this.position).getField9());
                labels.add("Field10");
                values.add(rechargeReportAdapter2.items.get(this.position).getField10());
                labels.add("Discount Percentage");
                values.add(String.valueOf(rechargeReportAdapter2.items.get(this.position).getDP()));
                labels.add("Discount Amount");
                values.add(String.valueOf(rechargeReportAdapter2.items.get(this.position).getDA()));
                labels.add("Extra Discount");
                values.add(String.valueOf(rechargeReportAdapter2.items.get(this.position).getEDA()));
                labels.add("Total Discount");
                values.add(String.valueOf(rechargeReportAdapter2.items.get(this.position).getTDA()));
                labels.add("Extra Amount");
                values.add(String.valueOf(rechargeReportAdapter2.items.get(this.position).getExtraAmount()));
                labels.add("Total Amount");
                values.add(String.valueOf(rechargeReportAdapter2.items.get(this.position).getTotalAmount()));
                labels.add("Debited Amount");
                values.add(String.valueOf(rechargeReportAdapter2.items.get(this.position).getDebitedAmount()));
                labels.add("User Balance");
                values.add(String.valueOf(rechargeReportAdapter2.items.get(this.position).getUserBalance()));
                // Request From and IP also pass through String.valueOf, so a null reference shows
                // as the text "null".
                labels.add("Request From");
                values.add(String.valueOf(rechargeReportAdapter2.items.get(this.position).getRequestFrom()));
                labels.add("IP");
                values.add(String.valueOf(rechargeReportAdapter2.items.get(this.position).getIP()));
                // The list view is filled from the adapter built next, one row per label.
                ListView listView = (ListView) inflate2.findViewById(R.id.listView_RechargeDetails);
                // The adapter receives both lists, plus the header and body text colour, size and
                // style from the same settings.
                DetailsListAdapter detailListAdapter = new DetailsListAdapter(rechargeReportAdapter2.context, labels, values, ((BroadbandRechargeActivity) rechargeReportAdapter2.activity).settings.getHeaderTextColor(), ((BroadbandRechargeActivity) rechargeReportAdapter2.activity).settings.getHeaderTextSize(), ((BroadbandRechargeActivity) rechargeReportAdapter2.activity).settings.getHeaderTextStyle(), ((BroadbandRechargeActivity) rechargeReportAdapter2.activity).settings.getBodyTextColor(), ((BroadbandRechargeActivity) rechargeReportAdapter2.activity).settings.getBodyTextSize(), ((BroadbandRechargeActivity) rechargeReportAdapter2.activity).settings.getBodyTextStyle());
                listView.setAdapter(detailListAdapter);
                builder2.setView(inflate2);
                // Created and shown only after the lists are filled, so the dialog opens with
                // every row in place.
                AlertDialog create2 = builder2.create();
                create2.show();
                // The close icon is wired after show, with mode 3.
                imageView2.setOnClickListener(new DialogDismissListener2(create2, 3));
                // Toggles the selection: clicking row 5 while row 2 is selected refreshes and then
                // stores 5, and clicking row 5 again stores -1 and refreshes, which clears it.
                if (rechargeReportAdapter2.selectedPosition != this.position) {
                    rechargeReportAdapter2.notifyDataSetChanged();
                    rechargeReportAdapter2.selectedPosition = this.position;
                    return;
                } else {
                    rechargeReportAdapter2.selectedPosition = -1;
                    rechargeReportAdapter2.notifyDataSetChanged();
                    return;
                }
        }
    }
}
