/*
 * Handles a click on one row of a recharge report list, choosing between two dialogs by the action
 * code fixed when the listener was created. Action 0 inflates a complaint form and styles it from
 * the hosting ElectricityRechargeActivity's settings and ViewStyler. It pre-fills the form with
 * the row's recharge ID and hands the form's fields, buttons and progress bar to submit, cancel
 * and close listeners. Any other action builds parallel label and value lists from the row's
 * RechargeReportItem and shows them through a DetailsListAdapter. It then toggles the adapter's
 * selected row.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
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
import java.util.List;

import styling.ViewStyler;

/**
 * One instance is bound to one row and one action, so the adapter must create a separate listener
 * for each row and button it wires up.
 */
public final class RechargeReportClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 opens the complaint form, and every other value opens the
     * details dialog.
     */
    public final int action;
    /**
     * Supplies the context, the hosting activity, the item list and the selected-row state. The
     * activity is cast to ElectricityRechargeActivity in both branches, so the adapter must belong
     * to that activity.
     */
    public final RechargeListAdapter adapter;
    /**
     * Index into adapter.items, read on each click. If the list has shrunk below this index since
     * the listener was made, items.get throws.
     */
    public final int position;

    public RechargeReportClickListener(RechargeListAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public final void onClick(View view) {
        // action 0 opens the complaint form, any other value shows the recharge details
        switch (action) {
            case 0:
                // These locals are declared inside the switch block, so the default label below
                // can assign and reuse them without redeclaring them.
                int position = this.position;
                RechargeListAdapter adapter = this.adapter;
                Context context = adapter.context;
                ElectricityRechargeActivity activity = (ElectricityRechargeActivity) adapter.activity;
                // Any exception while building or showing the form lands in the empty catch. The
                // remaining steps are skipped with no message, for example when Color.parseColor
                // rejects a settings value.
                try {
                    // Inflated with a null parent because the view is handed to
                    // AlertDialog.Builder.setView rather than attached here.
                    View view1 = LayoutInflater.from(context).inflate(R.layout.compliant, null);
                    RelativeLayout titleBar = view1.findViewById(R.id.relativeLayout_Compliant_TitleBar);
                    titleBar.setBackgroundColor(Color.parseColor(activity.settings.getTitleBarBackgroundColor()));
                    TextView titleView = view1.findViewById(R.id.textView_Compliant_Title);
                    ViewStyler titleViewStyler = activity.viewStyler;
                    titleViewStyler.applyTextStyle(titleView, "", activity.settings.getTitleBarTextColor(), activity.settings.getTitleBarTextSize(), activity.settings.getTitleBarTextStyle());
                    ImageView closeView = view1.findViewById(R.id.imageView_Compliant_Close);
                    // Glide loads the close icon from the settings URL asynchronously, so the
                    // image may appear after the dialog is already showing.
                    Glide.with(context).load(activity.settings.getCloseIconURL()).centerCrop().into(closeView);
                    TextInputLayout rechargeIdLayout = view1.findViewById(R.id.textInputLayout_Compliant_RechargeID);
                    ViewStyler rechargeIdViewStyler = activity.viewStyler;
                    // Both text input layouts get the same active colour, normal colour and corner
                    // radius, so the two boxes look alike.
                    rechargeIdViewStyler.styleTextInputLayout(rechargeIdLayout, activity.settings.getTextBoxActiveColor(), activity.settings.getTextBoxNormalColor(), activity.settings.getTextBoxCornerRadius());
                    TextInputLayout messageLayout = view1.findViewById(R.id.textInputLayout_Compliant_Message);
                    ViewStyler messageViewStyler = activity.viewStyler;
                    messageViewStyler.styleTextInputLayout(messageLayout, activity.settings.getTextBoxActiveColor(), activity.settings.getTextBoxNormalColor(), activity.settings.getTextBoxCornerRadius());
                    TextInputEditText rechargeIdField = view1.findViewById(R.id.textInputEditText_Compliant_RechargeID);
                    ViewStyler rechargeIdFieldStyler = activity.viewStyler;
                    rechargeIdFieldStyler.styleEditText(rechargeIdField, activity.settings.getTextBoxTextColor(), activity.settings.getTextBoxTextSize(), activity.settings.getTextBoxTextStyle());
                    TextInputEditText messageField = view1.findViewById(R.id.textInputEditText_Compliant_Message);
                    ViewStyler messageFieldStyler = activity.viewStyler;
                    messageFieldStyler.styleEditText(messageField, activity.settings.getTextBoxTextColor(), activity.settings.getTextBoxTextSize(), activity.settings.getTextBoxTextStyle());
                    MaterialButton submitButton = view1.findViewById(R.id.materialButton_Compliant_Submit);
                    ViewStyler submitButtonStyler = activity.viewStyler;
                    submitButtonStyler.styleButton(submitButton, activity.settings.getSubmitButtonBackgroundColor(), activity.settings.getSubmitButtonTextColor(), activity.settings.getSubmitButtonTextSize(), activity.settings.getSubmitButtonTextStyle(), activity.settings.getSubmitButtonCornerRadius());
                    MaterialButton cancelButton = view1.findViewById(R.id.materialButton_Compliant_Cancel);
                    ViewStyler cancelButtonStyler = activity.viewStyler;
                    cancelButtonStyler.styleButton(cancelButton, activity.settings.getCancelButtonBackgroundColor(), activity.settings.getCancelButtonTextColor(), activity.settings.getCancelButtonTextSize(), activity.settings.getCancelButtonTextStyle(), activity.settings.getCancelButtonCornerRadius());
                    ProgressBar progressBar = view1.findViewById(R.id.progressBar_Compliant);
                    // SRC_IN keeps the spinner's own shape and replaces its colour with the
                    // configured progress bar colour.
                    progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(activity.settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);
                    // Pre-fills the recharge ID from the clicked item, so the user only has to
                    // type the message.
                    rechargeIdField.setText(String.valueOf(((RechargeReportItem) adapter.items.get(position)).getID()));
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setView(view1);
                    // With cancelable set to false, the back key and taps outside do not dismiss
                    // the form. Only the listeners attached below can act on it.
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // Focus is requested after show(), once the dialog window exists, so the
                    // cursor lands in the message box.
                    messageField.requestFocus();
                    TextInputEditText firstField;
                    TextInputEditText secondField;
                    // The submit and cancel listeners receive the same two field instances,
                    // through firstField and secondField, as well as the shared buttons and
                    // progress bar.
                    submitButton.setOnClickListener(new RechargeSubmitClickListener(adapter, firstField = rechargeIdField, secondField = messageField, submitButton, cancelButton, progressBar, 2));
                    cancelButton.setOnClickListener(new ClearAndDismissClickListener(firstField, secondField, dialog, 2));
                    closeView.setOnClickListener(new DialogDismissListener2(dialog, 13));
                } catch (Exception ignored) {

                }
                break;
            default:
                // Unlike case 0, this branch has no try block, so an exception here, such as a bad
                // colour string, propagates out of onClick.
                AlertDialog.Builder builder = new AlertDialog.Builder(context = (adapter = this.adapter).context);
                View view1 = LayoutInflater.from(context).inflate(R.layout.reportdialoglistviewlayout, null);
                View titleBar = view1.findViewById(R.id.relativeLayout_RechargeDetails_TitleBar);
                activity = (ElectricityRechargeActivity) adapter.activity;
                // Uses the same title bar settings as the complaint form, so both dialogs share
                // one header style.
                titleBar.setBackgroundColor(Color.parseColor(activity.settings.getTitleBarBackgroundColor()));
                TextView titleView = view1.findViewById(R.id.textView_RechargeDetails_Title);
                ViewStyler titleViewStyler = activity.viewStyler;
                titleViewStyler.applyTextStyle(titleView, "", activity.settings.getTitleBarTextColor(), activity.settings.getTitleBarTextSize(), activity.settings.getTitleBarTextStyle());
                ImageView closeView = view1.findViewById(R.id.imageView_RechargeDetails_Close);
                Glide.with(context).load(activity.settings.getCloseIconURL()).centerCrop().into(closeView);
                // labels and values are parallel lists: the entry at index i of labels is the
                // caption for index i of values. Adding a row therefore needs one add to each
                // list, in the same order.
                ArrayList labels = new ArrayList<>();
                ArrayList values = new ArrayList<>();
                labels.add("ID");
                List items = adapter.items;
                // Reassigns the shared local from the field, because the case 0 assignment does
                // not carry over to this label.
                position = this.position;
                // Numeric fields are turned into text with String.valueOf, so DetailsListAdapter
                // receives only strings in values.
                values.add(String.valueOf(((RechargeReportItem) items.get(position)).getID()));
                labels.add("SDate");
                values.add(((RechargeReportItem) items.get(position)).getSDate());
                labels.add("STime");
                values.add(((RechargeReportItem) items.get(position)).getSTime());
                labels.add("RDate");
                values.add(((RechargeReportItem) items.get(position)).getRDate());
                labels.add("RTime");
                values.add(((RechargeReportItem) items.get(position)).getRTime());
                labels.add("BalanceType");
                // The balance type is derived from a flag: isDMR() true shows "DMR", and false
                // shows "MAIN".
                if (((RechargeReportItem) items.get(position)).isDMR()) {
                    values.add("DMR");
                } else {
                    values.add("MAIN");
                }
                labels.add("UserID");
                values.add(((RechargeReportItem) items.get(position)).getUserID());
                labels.add("Operator Name");
                values.add(((RechargeReportItem) items.get(position)).getOperatorName());
                labels.add("Circle Name");
                values.add(((RechargeReportItem) items.get(position)).getCircleName());
                labels.add("Recharge Type");
                values.add(((RechargeReportItem) items.get(position)).getRechargeType());
                labels.add("Mobile Number");
                values.add(((RechargeReportItem) items.get(position)).getMobileNumber());
                labels.add("Amount");
                values.add(String.valueOf(((RechargeReportItem) items.get(position)).getAmount()));
                labels.add("Status");
                values.add(((RechargeReportItem) items.get(position)).getStatus());
                labels.add("Transaction ID");
                values.add(((RechargeReportItem) items.get(position)).getOperatorTransactionID());
                labels.add("Customer Mobile Number");
                values.add(((RechargeReportItem) items.get(position)).getCustomerMobileNumber());
                labels.add("Field1");
                values.add(((RechargeReportItem) items.get(position)).getField1());
                labels.add("Field2");
                values.add(((RechargeReportItem) items.get(position)).getField2());
                labels.add("Field3");
                values.add(((RechargeReportItem) items.get(position)).getField3());
                labels.add("Field4");
                values.add(((RechargeReportItem) items.get(position)).getField4());
                labels.add("Field5");
                values.add(((RechargeReportItem) items.get(position)).getField5());
                labels.add("Field6");
                values.add(((RechargeReportItem) items.get(position)).getField6());
                labels.add("Field7");
                values.add(((RechargeReportItem) items.get(position)).getField7());
                labels.add("Field8");
                values.add(((RechargeReportItem) items.get(position)).getField8());
                labels.add("Field9");
                values.add(((RechargeReportItem) items.get(position)).getField9());
                labels.add("Field10");
                values.add(((RechargeReportItem) items.get(position)).getField10());
                labels.add("Discount Percentage");
                values.add(String.valueOf(((RechargeReportItem) items.get(position)).getDP()));
                labels.add("Discount Amount");
                values.add(String.valueOf(((RechargeReportItem) items.get(position)).getDA()));
                labels.add("Extra Discount");
                values.add(String.valueOf(((RechargeReportItem) items.get(position)).getEDA()));
                labels.add("Total Discount");
                values.add(String.valueOf(((RechargeReportItem) items.get(position)).getTDA()));
                labels.add("Extra Amount");
                values.add(String.valueOf(((RechargeReportItem) items.get(position)).getExtraAmount()));
                labels.add("Total Amount");
                values.add(String.valueOf(((RechargeReportItem) items.get(position)).getTotalAmount()));
                labels.add("Debited Amount");
                values.add(String.valueOf(((RechargeReportItem) items.get(position)).getDebitedAmount()));
                labels.add("User Balance");
                values.add(String.valueOf(((RechargeReportItem) items.get(position)).getUserBalance()));
                labels.add("Request From");
                values.add(String.valueOf(((RechargeReportItem) items.get(position)).getRequestFrom()));
                labels.add("IP");
                values.add(String.valueOf(((RechargeReportItem) items.get(position)).getIP()));
                ListView listView = view1.findViewById(R.id.listView_RechargeDetails);
                // The header style settings go to the label column and the body style settings go
                // to the value column, together with the two parallel lists.
                DetailsListAdapter detailsAdapter = new DetailsListAdapter(adapter.context, labels, values, activity.settings.getHeaderTextColor(), activity.settings.getHeaderTextSize(), activity.settings.getHeaderTextStyle(), activity.settings.getBodyTextColor(), activity.settings.getBodyTextSize(), activity.settings.getBodyTextStyle());
                listView.setAdapter(detailsAdapter);
                // No setCancelable(false) here, so unlike the complaint form this dialog can also
                // be dismissed with the back key or an outside tap.
                builder.setView(view1);
                AlertDialog dialog = builder.create();
                dialog.show();
                // The close icon dismisses the details dialog, which is the only dismissal wired
                // up explicitly in this branch.
                closeView.setOnClickListener(new DialogDismissListener2(dialog, 14));
                // toggle the selection: a second click on the same row clears it
                if (adapter.selectedPosition != position) {
                    // Example: with selectedPosition 3, a click on row 5 sets it to 5. A second
                    // click on row 5 resets it to -1.
                    adapter.notifyDataSetChanged();
                    adapter.selectedPosition = position;
                } else {
                    adapter.selectedPosition = -1;
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
