/*
 * Handles a click on one item of a recharge report list by opening a dialog for the item at the
 * captured position in the adapter's filtered list. Any mode other than 0 builds a read-only
 * details dialog: it copies the item's fields into parallel header and value lists, shows them
 * through DetailsListAdapter, and then toggles the adapter's selected row. Mode 0 instead opens a
 * non-cancelable complaint form prefilled with the item's ID and hands its submit, cancel and
 * close actions to separate listeners. Both paths read their colors, sizes, styles and icon URL
 * from the hosting activity's appSettings at click time.
 */
package com.cloud.raapidagencies;

import android.annotation.SuppressLint;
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

public final class RechargeItemClickListener implements View.OnClickListener {
    /**
     * Adapter supplying the context, the hosting activity, filteredItems, and the selectedPosition
     * that the details branch reads and writes.
     */
    public final RechargeAdapter holder;
    /**
     * Index into holder.filteredItems, fixed at construction; every lookup in onClick reads the
     * item at this index when the click happens, so it must still be in range at that point.
     */
    public final int position;
    /**
     * Chooses the dialog: 0 opens the complaint form, and every other value falls to the default
     * branch that shows the details dialog.
     */
    public final int mode;

    public RechargeItemClickListener(RechargeAdapter holder, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The default label is written first but still only matches values that hit no case, so
        // mode 0 goes to the complaint branch and 1, -1 or any other value goes to the details
        // branch.
        switch (this.mode) {
            default:
                final Context context = this.holder.context;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Inflated without a parent because AlertDialog.Builder.setView attaches the
                // layout later; the lint warning about a null parent is suppressed for that
                // reason.
                @SuppressLint("InflateParams") View customDialogLayout = LayoutInflater.from(context).inflate(R.layout.reportdialoglistviewlayout, null);
                RelativeLayout relativeLayout = customDialogLayout.findViewById(R.id.relativeLayout_RechargeDetails_TitleBar);
                // Color.parseColor throws IllegalArgumentException on a malformed color string;
                // unlike the complaint branch, this branch has no try around it.
                relativeLayout.setBackgroundColor(Color.parseColor(this.holder.activity.appSettings.getTitleBarBackgroundColor()));
                TextView textViewTitle = customDialogLayout.findViewById(R.id.textView_RechargeDetails_Title);
                ViewStyler.styleTextView(textViewTitle,"",this.holder.activity.appSettings.getTitleBarTextColor(),this.holder.activity.appSettings.getTitleBarTextSize(),this.holder.activity.appSettings.getTitleBarTextStyle());
                // Glide fetches the close icon from the URL in appSettings and center-crops it
                // into this view; the load runs asynchronously, so the dialog can appear before
                // the icon does.
                ImageView imageViewClose = customDialogLayout.findViewById(R.id.imageView_RechargeDetails_Close);
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(holder.activity.appSettings.getCloseIconURL()).centerCrop()).into(imageViewClose);
                // headers and values are filled in lockstep, one add to each per field, so index i
                // of one list always labels index i of the other, and DetailsListAdapter pairs
                // rows by that index. Any new field must be added as a matched pair of adds, in
                // the order it should appear.
                ArrayList headers = new ArrayList();
                ArrayList values = new ArrayList();
                headers.add("ID");
                // Numeric getters are wrapped in String.valueOf because DetailsListAdapter casts
                // each value to CharSequence; adding a raw number would throw ClassCastException
                // when the row is drawn.
                values.add(String.valueOf((this.holder.filteredItems).get(this.position).getID()));
                headers.add("SDate");
                values.add((this.holder.filteredItems).get(this.position).getSDate());
                headers.add("STime");
                values.add((this.holder.filteredItems).get(this.position).getSTime());
                headers.add("RDate");
                values.add((this.holder.filteredItems).get(this.position).getRDate());
                headers.add("RTime");
                values.add((this.holder.filteredItems).get(this.position).getRTime());
                headers.add("BalanceType");
                // The balance type is derived from a flag rather than read as text: isDMR true
                // shows DMR, and false shows MAIN.
                if ((this.holder.filteredItems).get(this.position).isDMR()) {
                    values.add("DMR");
                } else {
                    values.add("MAIN");
                }
                headers.add("UserID");
                values.add((this.holder.filteredItems).get(this.position).getUserID());
                headers.add("Operator Name");
                values.add((this.holder.filteredItems).get(this.position).getOperatorName());
                headers.add("Circle Name");
                values.add((this.holder.filteredItems).get(this.position).getCircleName());
                headers.add("Recharge Type");
                values.add((this.holder.filteredItems).get(this.position).getRechargeType());
                headers.add("Mobile Number");
                values.add((this.holder.filteredItems).get(this.position).getMobileNumber());
                headers.add("Amount");
                values.add(String.valueOf((this.holder.filteredItems).get(this.position).getAmount()));
                headers.add("Status");
                values.add((this.holder.filteredItems).get(this.position).getStatus());
                headers.add("Transaction ID");
                values.add((this.holder.filteredItems).get(this.position).getOperatorTransactionID());
                headers.add("Customer Mobile Number");
                values.add((this.holder.filteredItems).get(this.position).getCustomerMobileNumber());
                headers.add("Field1");
                values.add((this.holder.filteredItems).get(this.position).getField1());
                headers.add("Field2");
                values.add((this.holder.filteredItems).get(this.position).getField2());
                headers.add("Field3");
                values.add((this.holder.filteredItems).get(this.position).getField3());
                headers.add("Field4");
                values.add((this.holder.filteredItems).get(this.position).getField4());
                headers.add("Field5");
                values.add((this.holder.filteredItems).get(this.position).getField5());
                headers.add("Field6");
                values.add((this.holder.filteredItems).get(this.position).getField6());
                headers.add("Field7");
                values.add((this.holder.filteredItems).get(this.position).getField7());
                headers.add("Field8");
                values.add((this.holder.filteredItems).get(this.position).getField8());
                headers.add("Field9");
                values.add((this.holder.filteredItems).get(this.position).getField9());
                headers.add("Field10");
                values.add((this.holder.filteredItems).get(this.position).getField10());
                headers.add("Discount Percentage");
                values.add(String.valueOf((this.holder.filteredItems).get(this.position).getDP()));
                headers.add("Discount Amount");
                values.add(String.valueOf((this.holder.filteredItems).get(this.position).getDA()));
                headers.add("Extra Discount");
                values.add(String.valueOf((this.holder.filteredItems).get(this.position).getEDA()));
                headers.add("Total Discount");
                values.add(String.valueOf((this.holder.filteredItems).get(this.position).getTDA()));
                headers.add("Extra Amount");
                values.add(String.valueOf((this.holder.filteredItems).get(this.position).getExtraAmount()));
                headers.add("Total Amount");
                values.add(String.valueOf((this.holder.filteredItems).get(this.position).getTotalAmount()));
                headers.add("Debited Amount");
                values.add(String.valueOf((this.holder.filteredItems).get(this.position).getDebitedAmount()));
                headers.add("User Balance");
                values.add(String.valueOf((this.holder.filteredItems).get(this.position).getUserBalance()));
                headers.add("Request From");
                // Request From and IP also pass through String.valueOf; if these getters return a
                // reference that is null, the cell shows the text null rather than staying empty.
                values.add(String.valueOf((this.holder.filteredItems).get(this.position).getRequestFrom()));
                headers.add("IP");
                values.add(String.valueOf((this.holder.filteredItems).get(this.position).getIP()));
                ListView listView = customDialogLayout.findViewById(R.id.listView_RechargeDetails);
                // Header and body styling come from separate appSettings values, so the label
                // column and the value column can differ in color, size and style.
                DetailsListAdapter detailsListAdapter = new DetailsListAdapter(this.holder.context, headers, values,this.holder.activity.appSettings.getHeaderTextColor(),this.holder.activity.appSettings.getHeaderTextSize(),this.holder.activity.appSettings.getHeaderTextStyle(),this.holder.activity.appSettings.getBodyTextColor(),this.holder.activity.appSettings.getBodyTextSize(),this.holder.activity.appSettings.getBodyTextStyle());
                listView.setAdapter(detailsListAdapter);
                builder.setView(customDialogLayout);
                // The close listener is built with this AlertDialog instance, so it can only be
                // attached after create.
                final AlertDialog dialog = builder.create();
                dialog.show();
                imageViewClose.setOnClickListener(new DialogDismissListener3(dialog,1));

                // Toggle the selected row
                if (this.holder.selectedPosition != this.position) {
                    // A click on a row other than the selected one makes it the selected row: the
                    // list is told to rebind, and selectedPosition moves to this position.
                    this.holder.notifyDataSetChanged();
                    this.holder.selectedPosition = this.position;
                } else {
                    // A second click on the already selected row clears the selection; -1 matches
                    // no list position, so no row equals selectedPosition after the rebind.
                    holder.selectedPosition = -1;
                    holder.notifyDataSetChanged();
                }
                break;
            case 0:
                // Any exception during setup, such as a malformed color string, is caught and
                // logged here, and the click ends without further effect.
                try {
                    final Context context1=this.holder.context;
                    // Complaint form for the clicked item; building, showing and wiring it all
                    // happen inside the surrounding try.
                    @SuppressLint("InflateParams") View customDialogLayout2 = LayoutInflater.from(context1).inflate(R.layout.compliant, null);
                    RelativeLayout relativeLayoutParent = customDialogLayout2.findViewById(R.id.relativeLayout_Compliant_TitleBar);
                    relativeLayoutParent.setBackgroundColor(Color.parseColor(this.holder.activity.appSettings.getTitleBarBackgroundColor()));
                    TextView textViewTitle2 = customDialogLayout2.findViewById(R.id.textView_Compliant_Title);
                    ViewStyler.styleTextView(textViewTitle2,"",this.holder.activity.appSettings.getTitleBarTextColor(),this.holder.activity.appSettings.getTitleBarTextSize(),this.holder.activity.appSettings.getTitleBarTextStyle());
                    ImageView imageViewClose2 = customDialogLayout2.findViewById(R.id.imageView_Compliant_Close);
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context1).load(this.holder.activity.appSettings.getCloseIconURL()).centerCrop()).into(imageViewClose2);
                    TextInputLayout textInputLayoutRechargeID = customDialogLayout2.findViewById(R.id.textInputLayout_Compliant_RechargeID);
                    // Both input layouts use the same active color, normal color and corner
                    // radius, so the two fields match.
                    ViewStyler.styleTextInputLayout(textInputLayoutRechargeID,this.holder.activity.appSettings.getTextBoxActiveColor(),this.holder.activity.appSettings.getTextBoxNormalColor(),this.holder.activity.appSettings.getTextBoxCornerRadius());
                    TextInputLayout textInputLayoutMessage=customDialogLayout2.findViewById(R.id.textInputLayout_Compliant_Message);
                    ViewStyler.styleTextInputLayout(textInputLayoutMessage,this.holder.activity.appSettings.getTextBoxActiveColor(),this.holder.activity.appSettings.getTextBoxNormalColor(),this.holder.activity.appSettings.getTextBoxCornerRadius());
                    TextInputEditText textInputEditTextRechargeID = customDialogLayout2.findViewById(R.id.textInputEditText_Compliant_RechargeID);
                    ViewStyler.styleEditText(textInputEditTextRechargeID,this.holder.activity.appSettings.getTextBoxTextColor(),this.holder.activity.appSettings.getTextBoxTextSize(),this.holder.activity.appSettings.getTextBoxTextStyle());
                    TextInputEditText textInputEditTextMessage=customDialogLayout2.findViewById(R.id.textInputEditText_Compliant_Message);
                    ViewStyler.styleEditText(textInputEditTextMessage,this.holder.activity.appSettings.getTextBoxTextColor(),this.holder.activity.appSettings.getTextBoxTextSize(),this.holder.activity.appSettings.getTextBoxTextStyle());
                    MaterialButton materialButtonSubmit = customDialogLayout2.findViewById(R.id.materialButton_Compliant_Submit);
                    ViewStyler.styleButton(materialButtonSubmit,this.holder.activity.appSettings.getSubmitButtonBackgroundColor(),this.holder.activity.appSettings.getSubmitButtonTextColor(),this.holder.activity.appSettings.getSubmitButtonTextSize(),this.holder.activity.appSettings.getSubmitButtonTextStyle(),this.holder.activity.appSettings.getSubmitButtonCornerRadius());
                    MaterialButton materialButtonCancel = customDialogLayout2.findViewById(R.id.materialButton_Compliant_Cancel);
                    ViewStyler.styleButton(materialButtonCancel,this.holder.activity.appSettings.getCancelButtonBackgroundColor(),this.holder.activity.appSettings.getCancelButtonTextColor(),this.holder.activity.appSettings.getCancelButtonTextSize(),this.holder.activity.appSettings.getCancelButtonTextStyle(),this.holder.activity.appSettings.getCancelButtonCornerRadius());
                    ProgressBar progressBarCompliant = customDialogLayout2.findViewById(R.id.progressBar_Compliant);
                    // The spinner's indeterminate drawable is tinted with PorterDuff SRC_IN, which
                    // keeps the drawable's shape and replaces its color with the progress bar
                    // color from appSettings.
                    progressBarCompliant.getIndeterminateDrawable().setColorFilter(Color.parseColor(this.holder.activity.appSettings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);
                    // The recharge ID field is prefilled from the clicked item's ID, so the form
                    // opens already naming that recharge.
                    textInputEditTextRechargeID.setText(String.valueOf((this.holder.filteredItems).get(this.position).getID()));
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(context1);
                    builder2.setView(customDialogLayout2);
                    // Non-cancelable: neither the back button nor a tap outside dismisses it, so
                    // closing is left to the listeners attached below.
                    builder2.setCancelable(false);
                    final AlertDialog dialog2 = builder2.create();
                    dialog2.show();
                    // Focus goes to the message field, since the ID field is already filled in.
                    textInputEditTextMessage.requestFocus();
                    // The submit, cancel and close listeners are attached only after create and
                    // show, and each one holds dialog2, so they act on this form instance.
                    materialButtonSubmit.setOnClickListener(new SubmitClickListener(this.holder, textInputEditTextRechargeID, textInputEditTextMessage, materialButtonSubmit, materialButtonCancel, progressBarCompliant, dialog2,4));
                    materialButtonCancel.setOnClickListener(new ClearAndDismissClickListener(textInputEditTextRechargeID, textInputEditTextMessage, dialog2,6));
                    imageViewClose2.setOnClickListener(new DialogDismissListener3(dialog2,0));
                } catch (Exception e) {
                    Log.e("RechargeItemClickListener", "Could not show complaint dialog", e);
                    break;
                }
                break;
        }
    }
}
