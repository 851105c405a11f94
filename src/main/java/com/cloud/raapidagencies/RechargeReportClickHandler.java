/*
 * Handles a click on a row of a recharge report list and acts on the item at the stored position
 * in the adapter's items. With kind 0 it builds a complaint dialog, styles its views from the
 * hosting PostpaidRechargeActivity's settings, prefills the recharge ID and hands the submit,
 * cancel and close views to their own listeners. With any other kind it builds a details dialog of
 * label and value rows and then toggles the adapter's selected position. Both paths need
 * adapter.activity to be a PostpaidRechargeActivity and position to index items. Only the
 * complaint path catches its exceptions; failures in the details path propagate out of onClick.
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

public final class RechargeReportClickHandler implements View.OnClickListener {
    /**
     * Chooses the dialog: 0 opens the complaint form, and every other value opens the details
     * view.
     */
    public final int kind;
    /**
     * Adapter that supplies the context, the host activity, the items list and the
     * selectedPosition field that the details path updates.
     */
    public final RechargeListAdapter holder;
    /**
     * Index into holder.items, fixed when the listener is created, so it must still point at the
     * clicked row when the click arrives.
     */
    public final int position;

    public RechargeReportClickHandler(RechargeListAdapter rechargeListAdapter, int position, int kind) {
        this.kind = kind;
        this.holder = rechargeListAdapter;
        this.position = position;
    }

    /**
     * Copies the three fields into locals and branches on kind. Each branch builds, shows and
     * wires its own AlertDialog, then returns.
     */
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        RechargeListAdapter rechargeListAdapter = this.holder;
        switch (kind) {
            case 0:
                Context context = rechargeListAdapter.context;
                // This cast runs before the try, so if adapter.activity is another kind of
                // activity, the ClassCastException leaves onClick instead of being logged.
                PostpaidRechargeActivity postpaidRechargeActivity = (PostpaidRechargeActivity) rechargeListAdapter.activity;
                // Any failure below, such as a bad colour string, a missing view or a position
                // past the end of items, is logged, and the complaint dialog just does not
                // appear.
                try {
                    // Inflated with a null parent because the view becomes the dialog's content
                    // through setView further down.
                    View inflate = LayoutInflater.from(context).inflate(R.layout.compliant, null);
                    RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.relativeLayout_Compliant_TitleBar);
                    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException for anything else; here that ends in the log call
                    // below.
                    relativeLayout.setBackgroundColor(Color.parseColor(postpaidRechargeActivity.settings.getTitleBarBackgroundColor()));
                    TextView textView = (TextView) inflate.findViewById(R.id.textView_Compliant_Title);
                    ViewStyler viewStyler = postpaidRechargeActivity.styleHelper;
                    String titleBarTextColor = postpaidRechargeActivity.settings.getTitleBarTextColor();
                    int titleBarTextSize = postpaidRechargeActivity.settings.getTitleBarTextSize();
                    int titleBarTextStyle = postpaidRechargeActivity.settings.getTitleBarTextStyle();
                    // The result of getClass is unused, but calling it on a null styleHelper
                    // throws NullPointerException. The static styling call after it therefore only
                    // runs when the activity has a styler, and the same pattern repeats for each
                    // styler below.
                    viewStyler.getClass();
                    // Title text colour, size and style come from the same title-bar settings
                    // group that coloured the bar above.
                    ViewStyler.styleTextView(textView, "", titleBarTextColor, titleBarTextSize, titleBarTextStyle);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.imageView_Compliant_Close);
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(postpaidRechargeActivity.settings.getCloseIconURL()).centerCrop()).into(imageView);
                    TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.textInputLayout_Compliant_RechargeID);
                    ViewStyler viewStyler2 = postpaidRechargeActivity.styleHelper;
                    String textBoxActiveColor = postpaidRechargeActivity.settings.getTextBoxActiveColor();
                    String textBoxNormalColor = postpaidRechargeActivity.settings.getTextBoxNormalColor();
                    int textBoxCornerRadius = postpaidRechargeActivity.settings.getTextBoxCornerRadius();
                    viewStyler2.getClass();
                    // Both input layouts get the same active colour, normal colour and corner
                    // radius from settings, so the ID box and the message box look identical.
                    ViewStyler.styleTextInputLayout(textInputLayout, textBoxActiveColor, textBoxNormalColor, textBoxCornerRadius);
                    TextInputLayout textInputLayout2 = (TextInputLayout) inflate.findViewById(R.id.textInputLayout_Compliant_Message);
                    ViewStyler viewStyler3 = postpaidRechargeActivity.styleHelper;
                    String textBoxActiveColor2 = postpaidRechargeActivity.settings.getTextBoxActiveColor();
                    String textBoxNormalColor2 = postpaidRechargeActivity.settings.getTextBoxNormalColor();
                    int textBoxCornerRadius2 = postpaidRechargeActivity.settings.getTextBoxCornerRadius();
                    viewStyler3.getClass();
                    ViewStyler.styleTextInputLayout(textInputLayout2, textBoxActiveColor2, textBoxNormalColor2, textBoxCornerRadius2);
                    TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.textInputEditText_Compliant_RechargeID);
                    ViewStyler viewStyler4 = postpaidRechargeActivity.styleHelper;
                    String textBoxTextColor = postpaidRechargeActivity.settings.getTextBoxTextColor();
                    int textBoxTextSize = postpaidRechargeActivity.settings.getTextBoxTextSize();
                    int textBoxTextStyle = postpaidRechargeActivity.settings.getTextBoxTextStyle();
                    viewStyler4.getClass();
                    // The two edit texts likewise share one text colour, size and style.
                    ViewStyler.styleEditText(textInputEditText, textBoxTextColor, textBoxTextSize, textBoxTextStyle);
                    TextInputEditText textInputEditText2 = (TextInputEditText) inflate.findViewById(R.id.textInputEditText_Compliant_Message);
                    ViewStyler viewStyler5 = postpaidRechargeActivity.styleHelper;
                    String textBoxTextColor2 = postpaidRechargeActivity.settings.getTextBoxTextColor();
                    int textBoxTextSize2 = postpaidRechargeActivity.settings.getTextBoxTextSize();
                    int textBoxTextStyle2 = postpaidRechargeActivity.settings.getTextBoxTextStyle();
                    viewStyler5.getClass();
                    ViewStyler.styleEditText(textInputEditText2, textBoxTextColor2, textBoxTextSize2, textBoxTextStyle2);
                    MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.materialButton_Compliant_Submit);
                    ViewStyler viewStyler6 = postpaidRechargeActivity.styleHelper;
                    String submitButtonBackgroundColor = postpaidRechargeActivity.settings.getSubmitButtonBackgroundColor();
                    String submitButtonTextColor = postpaidRechargeActivity.settings.getSubmitButtonTextColor();
                    int submitButtonTextSize = postpaidRechargeActivity.settings.getSubmitButtonTextSize();
                    int submitButtonTextStyle = postpaidRechargeActivity.settings.getSubmitButtonTextStyle();
                    int submitButtonCornerRadius = postpaidRechargeActivity.settings.getSubmitButtonCornerRadius();
                    viewStyler6.getClass();
                    // Submit and cancel buttons are styled from separate settings groups, so each
                    // can have its own background, text colour, text size, style and corner
                    // radius.
                    ViewStyler.styleButton(materialButton, submitButtonBackgroundColor, submitButtonTextColor, submitButtonTextSize, submitButtonTextStyle, submitButtonCornerRadius);
                    MaterialButton materialButton2 = (MaterialButton) inflate.findViewById(R.id.materialButton_Compliant_Cancel);
                    ViewStyler viewStyler7 = postpaidRechargeActivity.styleHelper;
                    String cancelButtonBackgroundColor = postpaidRechargeActivity.settings.getCancelButtonBackgroundColor();
                    String cancelButtonTextColor = postpaidRechargeActivity.settings.getCancelButtonTextColor();
                    int cancelButtonTextSize = postpaidRechargeActivity.settings.getCancelButtonTextSize();
                    int cancelButtonTextStyle = postpaidRechargeActivity.settings.getCancelButtonTextStyle();
                    int cancelButtonCornerRadius = postpaidRechargeActivity.settings.getCancelButtonCornerRadius();
                    viewStyler7.getClass();
                    ViewStyler.styleButton(materialButton2, cancelButtonBackgroundColor, cancelButtonTextColor, cancelButtonTextSize, cancelButtonTextStyle, cancelButtonCornerRadius);
                    ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar_Compliant);
                    // SRC_IN keeps the spinner drawable's shape and alpha but replaces its colour
                    // with the configured progress colour.
                    progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(postpaidRechargeActivity.settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);
                    // The recharge ID comes from the clicked item, so the user only writes the
                    // message. For an item with ID 42, the field shows "42".
                    textInputEditText.setText(String.valueOf(((RechargeReportItem) rechargeListAdapter.items.get(position)).getID()));
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setView(inflate);
                    // Back presses and outside taps do not close this dialog; it stays open until
                    // one of the listeners given the dialog below acts.
                    builder.setCancelable(false);
                    AlertDialog create = builder.create();
                    create.show();
                    // Focus goes to the message field because the ID field is already filled.
                    textInputEditText2.requestFocus();
                    // Listeners are attached after show. The submit listener receives the adapter,
                    // both fields, both buttons and the progress bar; the trailing numbers are
                    // passed as they stand.
                    materialButton.setOnClickListener(new RechargeSubmitClickListener(rechargeListAdapter, textInputEditText, textInputEditText2, materialButton, materialButton2, progressBar, 3));
                    materialButton2.setOnClickListener(new ClearAndDismissClickListener(textInputEditText, textInputEditText2, create, 5));
                    imageView.setOnClickListener(new DialogDismissListener2(create, 28));
                    return;
                } catch (Exception exception) {
                    Log.e("RechargeReportClickHandler", "Could not show complaint dialog", exception);
                    return;
                }
            // Any kind other than 0 lands here. There is no try, so a bad colour string, a missing
            // view or a stale position throws out of onClick.
            default:
                Context context2 = rechargeListAdapter.context;
                AlertDialog.Builder builder2 = new AlertDialog.Builder(context2);
                View inflate2 = LayoutInflater.from(context2).inflate(R.layout.reportdialoglistviewlayout, null);
                RelativeLayout relativeLayout2 = (RelativeLayout) inflate2.findViewById(R.id.relativeLayout_RechargeDetails_TitleBar);
                PostpaidRechargeActivity postpaidRechargeActivity2 = (PostpaidRechargeActivity) rechargeListAdapter.activity;
                relativeLayout2.setBackgroundColor(Color.parseColor(postpaidRechargeActivity2.settings.getTitleBarBackgroundColor()));
                TextView textView2 = (TextView) inflate2.findViewById(R.id.textView_RechargeDetails_Title);
                ViewStyler viewStyler8 = postpaidRechargeActivity2.styleHelper;
                String titleBarTextColor2 = postpaidRechargeActivity2.settings.getTitleBarTextColor();
                int titleBarTextSize3 = postpaidRechargeActivity2.settings.getTitleBarTextSize();
                int titleBarTextStyle3 = postpaidRechargeActivity2.settings.getTitleBarTextStyle();
                viewStyler8.getClass();
                ViewStyler.styleTextView(textView2, "", titleBarTextColor2, titleBarTextSize3, titleBarTextStyle3);
                ImageView imageView2 = (ImageView) inflate2.findViewById(R.id.imageView_RechargeDetails_Close);
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context2).load(postpaidRechargeActivity2.settings.getCloseIconURL()).centerCrop()).into(imageView2);
                // Two parallel lists: arrayList holds the labels and arrayList2 the values. Each
                // label add is followed by exactly one value add, so index i of both describes the
                // same field, giving 35 pairs in all.
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                arrayList.add("ID");
                // Each value is read again through items.get(position). Getters such as getID and
                // getAmount pass through String.valueOf so the value list holds text.
                arrayList2.add(String.valueOf(((RechargeReportItem) rechargeListAdapter.items.get(position)).getID()));
                arrayList.add("SDate");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getSDate());
                arrayList.add("STime");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getSTime());
                arrayList.add("RDate");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getRDate());
                arrayList.add("RTime");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getRTime());
                arrayList.add("BalanceType");
                // BalanceType is not a stored string: it is "DMR" when isDMR() is true and "MAIN"
                // otherwise.
                if (((RechargeReportItem) rechargeListAdapter.items.get(position)).isDMR()) {
                    arrayList2.add("DMR");
                } else {
                    arrayList2.add("MAIN");
                }
                arrayList.add("UserID");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getUserID());
                arrayList.add("Operator Name");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getOperatorName());
                arrayList.add("Circle Name");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getCircleName());
                arrayList.add("Recharge Type");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getRechargeType());
                arrayList.add("Mobile Number");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getMobileNumber());
                arrayList.add("Amount");
                arrayList2.add(String.valueOf(((RechargeReportItem) rechargeListAdapter.items.get(position)).getAmount()));
                arrayList.add("Status");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getStatus());
                arrayList.add("Transaction ID");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getOperatorTransactionID());
                arrayList.add("Customer Mobile Number");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getCustomerMobileNumber());
                arrayList.add("Field1");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getField1());
                arrayList.add("Field2");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getField2());
                arrayList.add("Field3");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getField3());
                arrayList.add("Field4");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getField4());
                arrayList.add("Field5");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getField5());
                arrayList.add("Field6");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getField6());
                arrayList.add("Field7");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getField7());
                arrayList.add("Field8");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getField8());
                arrayList.add("Field9");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getField9());
                arrayList.add("Field10");
                arrayList2.add(((RechargeReportItem) rechargeListAdapter.items.get(position)).getField10());
                arrayList.add("Discount Percentage");
                arrayList2.add(String.valueOf(((RechargeReportItem) rechargeListAdapter.items.get(position)).getDP()));
                arrayList.add("Discount Amount");
                arrayList2.add(String.valueOf(((RechargeReportItem) rechargeListAdapter.items.get(position)).getDA()));
                arrayList.add("Extra Discount");
                arrayList2.add(String.valueOf(((RechargeReportItem) rechargeListAdapter.items.get(position)).getEDA()));
                arrayList.add("Total Discount");
                arrayList2.add(String.valueOf(((RechargeReportItem) rechargeListAdapter.items.get(position)).getTDA()));
                arrayList.add("Extra Amount");
                arrayList2.add(String.valueOf(((RechargeReportItem) rechargeListAdapter.items.get(position)).getExtraAmount()));
                arrayList.add("Total Amount");
                arrayList2.add(String.valueOf(((RechargeReportItem) rechargeListAdapter.items.get(position)).getTotalAmount()));
                arrayList.add("Debited Amount");
                arrayList2.add(String.valueOf(((RechargeReportItem) rechargeListAdapter.items.get(position)).getDebitedAmount()));
                arrayList.add("User Balance");
                arrayList2.add(String.valueOf(((RechargeReportItem) rechargeListAdapter.items.get(position)).getUserBalance()));
                arrayList.add("Request From");
                arrayList2.add(String.valueOf(((RechargeReportItem) rechargeListAdapter.items.get(position)).getRequestFrom()));
                arrayList.add("IP");
                arrayList2.add(String.valueOf(((RechargeReportItem) rechargeListAdapter.items.get(position)).getIP()));
                ((ListView) inflate2.findViewById(R.id.listView_RechargeDetails)).setAdapter(new DetailsListAdapter(rechargeListAdapter.context, arrayList, arrayList2, postpaidRechargeActivity2.settings.getHeaderTextColor(), postpaidRechargeActivity2.settings.getHeaderTextSize(), postpaidRechargeActivity2.settings.getHeaderTextStyle(), postpaidRechargeActivity2.settings.getBodyTextColor(), postpaidRechargeActivity2.settings.getBodyTextSize(), postpaidRechargeActivity2.settings.getBodyTextStyle()));
                builder2.setView(inflate2);
                // Unlike the complaint dialog, this one keeps the builder's default cancelable
                // setting, so back presses and outside taps also close it.
                AlertDialog create2 = builder2.create();
                create2.show();
                // The close icon gets its own dismiss listener tied to this details dialog.
                imageView2.setOnClickListener(new DialogDismissListener2(create2, 27));
                // Clicking the selected row again clears the selection to -1 and refreshes the rows.
                // Clicking any other row refreshes them before the new position is stored.
                if (rechargeListAdapter.selectedPosition != position) {
                    // Only this details path changes selectedPosition; opening the complaint
                    // dialog leaves it as it was.
                    rechargeListAdapter.notifyDataSetChanged();
                    rechargeListAdapter.selectedPosition = position;
                    return;
                } else {
                    // Example: with selectedPosition at 2, clicking row 2 sets it to -1. Clicking
                    // row 5 afterwards refreshes the rows and stores 5.
                    rechargeListAdapter.selectedPosition = -1;
                    rechargeListAdapter.notifyDataSetChanged();
                    return;
                }
        }
    }
}
