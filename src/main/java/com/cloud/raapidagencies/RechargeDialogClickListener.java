/*
 * Handles a click on a control in a recharge report list by opening one of two dialogs for the
 * item at the stored position. Both dialogs take their context from the shared MultiListAdapter,
 * cast its host to DTHRechargeActivity, and style their views from that activity's settings
 * through its styleHelper. The complaint dialog prefills the recharge ID and hands its fields,
 * buttons and progress bar to submit and clear listeners. The details dialog turns the report item
 * into parallel header and value lists shown through a DetailsListAdapter. Each dialog's close
 * icon is wired to a DialogDismissListener2 holding that dialog.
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
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * Each instance holds the adapter, row position and mode fixed at construction, so its clicks
 * always act on that row with that dialog choice.
 */
public final class RechargeDialogClickListener implements View.OnClickListener
{
    /**
     * Selects the dialog: 0 for the complaint form, any other value for the details view.
     */
    public final int mode;
    /**
     * Index into adapter.items, read only when a dialog opens; if the list changes after
     * construction, the dialog shows whatever item is then at this index, and an index past the
     * end throws.
     */
    public final int position;
    /**
     * Supplies the context, the host activity and the items list read by both dialogs.
     */
    public final MultiListAdapter adapter;

    public RechargeDialogClickListener(MultiListAdapter adapter, int position, int mode)
    {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        // mode 0 opens the complaint form, any other mode shows the recharge details
        switch (mode)
        {
            case 0:
                showComplaintDialog(position);
                break;
            default:
                showRechargeDetailsDialog(view);
                break;
        }
    }

    /**
     * Builds and shows the complaint form for the item at the given index. The whole build sits in
     * one try block. A failure before show() logs the error and no dialog appears. Such failures
     * include a host that is not a DTHRechargeActivity, a color string that Color.parseColor
     * rejects, a missing view or a bad index. A failure after show() leaves the dialog open
     * without the remaining listeners.
     */
    private void showComplaintDialog(int position)
    {
        Context context = adapter.context;
        DTHRechargeActivity activity = (DTHRechargeActivity) adapter.host;
        try
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View view = LayoutInflater.from(context).inflate(R.layout.compliant, null);
            RelativeLayout relativeLayoutTitleBar = view.findViewById(R.id.relativeLayout_Compliant_TitleBar);
            relativeLayoutTitleBar.setBackgroundColor(Color.parseColor(activity.settings.getTitleBarBackgroundColor()));
            TextView textViewTitle = view.findViewById(R.id.textView_Compliant_Title);
            // The title text is set to an empty string; the settings supply only its color, size
            // and style.
            activity.styleHelper.styleTitle(textViewTitle, "", activity.settings.getTitleBarTextColor(), activity.settings.getTitleBarTextSize(), activity.settings.getTitleBarTextStyle());
            ImageView imageViewClose = view.findViewById(R.id.imageView_Compliant_Close);
            ((RequestBuilder) Glide.with(context).load(activity.settings.getCloseIconURL()).centerCrop()).into(imageViewClose);
            TextInputLayout textInputLayoutRechargeID = view.findViewById(R.id.textInputLayout_Compliant_RechargeID);
            // Both input layouts share the same active, normal and corner-radius settings, as do
            // the two edit texts below.
            activity.styleHelper.styleInputLayout(textInputLayoutRechargeID, activity.settings.getTextBoxActiveColor(), activity.settings.getTextBoxNormalColor(), activity.settings.getTextBoxCornerRadius());
            TextInputLayout textInputLayoutMessage = view.findViewById(R.id.textInputLayout_Compliant_Message);
            activity.styleHelper.styleInputLayout(textInputLayoutMessage, activity.settings.getTextBoxActiveColor(), activity.settings.getTextBoxNormalColor(), activity.settings.getTextBoxCornerRadius());
            TextInputEditText textInputEditTextRechargeID = view.findViewById(R.id.textInputEditText_Compliant_RechargeID);
            activity.styleHelper.styleEditText(textInputEditTextRechargeID, activity.settings.getTextBoxTextColor(), activity.settings.getTextBoxTextSize(), activity.settings.getTextBoxTextStyle());
            TextInputEditText textInputEditTextMessage = view.findViewById(R.id.textInputEditText_Compliant_Message);
            activity.styleHelper.styleEditText(textInputEditTextMessage, activity.settings.getTextBoxTextColor(), activity.settings.getTextBoxTextSize(), activity.settings.getTextBoxTextStyle());
            MaterialButton materialButtonSubmit = view.findViewById(R.id.materialButton_Compliant_Submit);
            activity.styleHelper.styleButton(materialButtonSubmit, activity.settings.getSubmitButtonBackgroundColor(), activity.settings.getSubmitButtonTextColor(), activity.settings.getSubmitButtonTextSize(), activity.settings.getSubmitButtonTextStyle(), activity.settings.getSubmitButtonCornerRadius());
            MaterialButton materialButtonCancel = view.findViewById(R.id.materialButton_Compliant_Cancel);
            activity.styleHelper.styleButton(materialButtonCancel, activity.settings.getCancelButtonBackgroundColor(), activity.settings.getCancelButtonTextColor(), activity.settings.getCancelButtonTextSize(), activity.settings.getCancelButtonTextStyle(), activity.settings.getCancelButtonCornerRadius());
            ProgressBar progressBar = view.findViewById(R.id.progressBar_Compliant);
            // SRC_IN tints only the pixels the spinner draws, so the indeterminate animation takes
            // the configured color without filling its bounds.
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(activity.settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);
            // The recharge ID is prefilled from the item so the user only has to write the
            // message.
            textInputEditTextRechargeID.setText(String.valueOf(((RechargeReportItem) adapter.items.get(position)).getID()));
            builder.setView(view);
            // Not cancelable, so back presses and outside taps leave the form open; closing is
            // left to the Cancel button and close icon listeners attached below.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // Focus moves to the message field after show(), since the ID field is already filled.
            textInputEditTextMessage.requestFocus();
            // Listeners are attached after create() because each needs the dialog instance; the
            // submit listener also gets both buttons and the progress bar along with the two
            // fields.
            materialButtonSubmit.setOnClickListener(new SubmitClickListener(adapter, textInputEditTextRechargeID, textInputEditTextMessage, materialButtonSubmit, materialButtonCancel, progressBar, dialog, 0));
            materialButtonCancel.setOnClickListener(new ClearAndDismissClickListener(textInputEditTextRechargeID, textInputEditTextMessage, dialog, 1));
            imageViewClose.setOnClickListener(new DialogDismissListener2(dialog, 7));
        }
        catch (Exception exception)
        {
            Log.e("RechargeDialogClickListener", "Could not show complaint dialog", exception);
        }
    }

    /**
     * Builds the read-only details dialog for the item at position. It has no try block, unlike
     * the complaint form, so a bad cast, color string or index propagates out of onClick. It keeps
     * the builder's default cancelable behavior, so a back press also closes it. The view argument
     * is not read.
     */
    private void showRechargeDetailsDialog(View view)
    {
        Context context = adapter.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.reportdialoglistviewlayout, null);
        RelativeLayout relativeLayoutTitleBar = layout.findViewById(R.id.relativeLayout_RechargeDetails_TitleBar);
        DTHRechargeActivity activity = (DTHRechargeActivity) adapter.host;
        relativeLayoutTitleBar.setBackgroundColor(Color.parseColor(activity.settings.getTitleBarBackgroundColor()));
        TextView textViewTitle = layout.findViewById(R.id.textView_RechargeDetails_Title);
        activity.styleHelper.styleTitle(textViewTitle, "", activity.settings.getTitleBarTextColor(), activity.settings.getTitleBarTextSize(), activity.settings.getTitleBarTextStyle());
        ImageView imageViewClose = layout.findViewById(R.id.imageView_RechargeDetails_Close);
        ((RequestBuilder) Glide.with(context).load(activity.settings.getCloseIconURL()).centerCrop()).into(imageViewClose);
        // The lists are filled pairwise, a header then its value, so they stay the same length and
        // index i of each refers to the same field; a new row must add to both at the same point,
        // or every later value misaligns.
        ArrayList<String> headerList = new ArrayList<>();
        ArrayList<String> bodyList = new ArrayList<>();
        headerList.add("ID");
        // Every row re-fetches and casts the item at the same index, so all rows describe one
        // item.
        bodyList.add(String.valueOf(((RechargeReportItem) adapter.items.get(position)).getID()));
        headerList.add("SDate");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getSDate());
        headerList.add("STime");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getSTime());
        headerList.add("RDate");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getRDate());
        headerList.add("RTime");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getRTime());
        headerList.add("BalanceType");
        // Balance type shows "DMR" when the item's isDMR flag is true and "MAIN" otherwise.
        if (((RechargeReportItem) adapter.items.get(position)).isDMR())
        {
            bodyList.add("DMR");
        }
        else
        {
            bodyList.add("MAIN");
        }
        headerList.add("UserID");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getUserID());
        headerList.add("Operator Name");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getOperatorName());
        headerList.add("Circle Name");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getCircleName());
        headerList.add("Recharge Type");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getRechargeType());
        headerList.add("Subscriber ID/Mobile No.");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getMobileNumber());
        headerList.add("Amount");
        // Values that are not already text go through String.valueOf, so they appear in Java's
        // default text form, with no formatting added here.
        bodyList.add(String.valueOf(((RechargeReportItem) adapter.items.get(position)).getAmount()));
        headerList.add("Status");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getStatus());
        headerList.add("Transaction ID");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getOperatorTransactionID());
        headerList.add("Customer Mobile Number");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getCustomerMobileNumber());
        headerList.add("Field1");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getField1());
        headerList.add("Field2");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getField2());
        headerList.add("Field3");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getField3());
        headerList.add("Field4");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getField4());
        headerList.add("Field5");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getField5());
        headerList.add("Field6");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getField6());
        headerList.add("Field7");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getField7());
        headerList.add("Field8");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getField8());
        headerList.add("Field9");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getField9());
        headerList.add("Field10");
        bodyList.add(((RechargeReportItem) adapter.items.get(position)).getField10());
        headerList.add("Discount Percentage");
        bodyList.add(String.valueOf(((RechargeReportItem) adapter.items.get(position)).getDP()));
        headerList.add("Discount Amount");
        bodyList.add(String.valueOf(((RechargeReportItem) adapter.items.get(position)).getDA()));
        headerList.add("Extra Discount");
        bodyList.add(String.valueOf(((RechargeReportItem) adapter.items.get(position)).getEDA()));
        headerList.add("Total Discount");
        bodyList.add(String.valueOf(((RechargeReportItem) adapter.items.get(position)).getTDA()));
        headerList.add("Extra Amount");
        bodyList.add(String.valueOf(((RechargeReportItem) adapter.items.get(position)).getExtraAmount()));
        headerList.add("Total Amount");
        bodyList.add(String.valueOf(((RechargeReportItem) adapter.items.get(position)).getTotalAmount()));
        headerList.add("Debited Amount");
        bodyList.add(String.valueOf(((RechargeReportItem) adapter.items.get(position)).getDebitedAmount()));
        headerList.add("User Balance");
        bodyList.add(String.valueOf(((RechargeReportItem) adapter.items.get(position)).getUserBalance()));
        headerList.add("Request From");
        bodyList.add(String.valueOf(((RechargeReportItem) adapter.items.get(position)).getRequestFrom()));
        headerList.add("IP");
        bodyList.add(String.valueOf(((RechargeReportItem) adapter.items.get(position)).getIP()));
        ListView listView = layout.findViewById(R.id.listView_RechargeDetails);
        // This local adapter shadows the field, hence this.adapter for the context; header and
        // body rows are styled from separate color, size and style settings.
        DetailsListAdapter adapter = new DetailsListAdapter(this.adapter.context, headerList, bodyList, activity.settings.getHeaderTextColor(), activity.settings.getHeaderTextSize(), activity.settings.getHeaderTextStyle(), activity.settings.getBodyTextColor(), activity.settings.getBodyTextSize(), activity.settings.getBodyTextStyle());
        listView.setAdapter(adapter);
        builder.setView(layout);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The close icon is the only added dismiss control, since this dialog has no buttons.
        imageViewClose.setOnClickListener(new DialogDismissListener2(dialog, 6));
    }

}
