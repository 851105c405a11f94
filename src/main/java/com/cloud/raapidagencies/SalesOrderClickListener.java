/*
 * Handles two SalesOrderActivity buttons, chosen by mode. Mode 0 reads nine form values and marks
 * each empty one. If none is empty, it builds a styled confirmation dialog showing the values. The
 * dialog's Submit button gets a SubmitSalesOrderListener carrying the captured values and the
 * dialog, and its Cancel button gets a DialogDismissListener3. Any other mode empties the form,
 * clears its error markers and calls submitSalesOrder with blank fields. The form views, settings
 * and styleHelper all come from the activity, and the dialog's value views and buttons are stored
 * back on activity fields.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;

public final class SalesOrderClickListener implements View.OnClickListener {

    /**
     * 0 runs validate-and-confirm; any other value runs the form reset.
     */
    public final int mode;
    public final SalesOrderActivity activity;

    public SalesOrderClickListener(SalesOrderActivity record, int value) {
        this.mode = value;
        this.activity = record;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Validate the form and show a confirmation dialog
                SalesOrderActivity activity = this.activity;
                // activityRef is the Context used for toasts, the dialog builder and the inflater
                // in this branch.
                SalesOrderActivity context = activity.activityRef;
                String productName = activity.productDropdown.getText().toString();
                String categoryName = activity.categoryDropdown.getText().toString();
                // Quantity, amount and total are taken untrimmed, so only a completely empty field
                // fails the checks below.
                String quantityValue = String.valueOf(activity.quantityInput.getText());
                String amountValue = String.valueOf(activity.amountInput.getText());
                String totalValue = String.valueOf(activity.totalAmountInput.getText());
                String mobileValue = androidx.fragment.app.w0_2.g(activity.mobileNumberInput);
                String nameValue = androidx.fragment.app.w0_2.g(activity.nameInput);
                String addressValue = androidx.fragment.app.w0_2.g(activity.addressInput);
                String pinValue = androidx.fragment.app.w0_2.g(activity.pinCodeInput);
                // No check returns early, so a single click flags every missing field at once
                // instead of only the first.
                boolean isInValid = false;
                if (mobileValue.isEmpty()) {
                    activity.mobileNumberInput.setError("Mobile Number Required");
                    isInValid = true;
                }
                if (quantityValue.isEmpty()) {
                    activity.quantityInput.setError("Qty Required");
                    isInValid = true;
                }
                if (amountValue.isEmpty()) {
                    activity.amountInput.setError("Amount Required");
                    isInValid = true;
                }
                if (totalValue.isEmpty()) {
                    activity.totalAmountInput.setError("Total Amount Required");
                    isInValid = true;
                }
                if (nameValue.isEmpty()) {
                    activity.nameInput.setError("Name Required");
                    isInValid = true;
                }
                if (addressValue.isEmpty()) {
                    activity.addressInput.setError("Address Required");
                    isInValid = true;
                }
                if (pinValue.isEmpty()) {
                    activity.pinCodeInput.setError("PinCode Required");
                    isInValid = true;
                }
                // The two dropdowns report through toasts instead of setError, so with both empty
                // two toasts are queued.
                if (productName.isEmpty()) {
                    Toast.makeText(context, "Product Required", Toast.LENGTH_LONG).show();
                    isInValid = true;
                }
                if (categoryName.isEmpty()) {
                    Toast.makeText(context, "Category Required", Toast.LENGTH_LONG).show();
                    isInValid = true;
                }
                // Values are checked only for emptiness; quantity, amount and total go on as plain
                // text without parsing.
                if (!isInValid) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        LayoutInflater inflater = LayoutInflater.from(context);
                        // Inflated with a null parent because the dialog, not a view group, hosts
                        // this layout.
                        View dialogView = inflater.inflate(R.layout.confirmsalesorder, null);
                        final TextView textView_ConfirmSalesOrder_Category = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_Category);
                        // Each caption view is styled from the header settings and each value view
                        // (the ids ending in V) from the body settings. The value views are kept
                        // on the activity: labelView1 product, labelView2 category, labelView3
                        // quantity, labelView4 amount, labelView5 total, labelView6 mobile,
                        // labelView7 name, labelView8 address and labelView9 pin code.
                        activity.styleHelper.applyTextStyle(textView_ConfirmSalesOrder_Category, "", activity.settings.getHeaderTextColor(), activity.settings.getHeaderTextSize(), activity.settings.getHeaderTextStyle());
                        activity.labelView2 = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_CategoryV);
                        activity.styleHelper.applyTextStyle(activity.labelView2, "", activity.settings.getBodyTextColor(), activity.settings.getBodyTextSize(), activity.settings.getBodyTextStyle());
                        final TextView textView_ConfirmSalesOrder_Product = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_Product);
                        activity.styleHelper.applyTextStyle(textView_ConfirmSalesOrder_Product, "", activity.settings.getHeaderTextColor(), activity.settings.getHeaderTextSize(), activity.settings.getHeaderTextStyle());
                        activity.labelView1 = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_ProductV);
                        activity.styleHelper.applyTextStyle(activity.labelView1, "", activity.settings.getBodyTextColor(), activity.settings.getBodyTextSize(), activity.settings.getBodyTextStyle());
                        final TextView textView_ConfirmSalesOrder_Qty = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_Qty);
                        activity.styleHelper.applyTextStyle(textView_ConfirmSalesOrder_Qty, "", activity.settings.getHeaderTextColor(), activity.settings.getHeaderTextSize(), activity.settings.getHeaderTextStyle());
                        activity.labelView3 = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_QtyV);
                        activity.styleHelper.applyTextStyle(activity.labelView3, "", activity.settings.getBodyTextColor(), activity.settings.getBodyTextSize(), activity.settings.getBodyTextStyle());
                        final TextView textView_ConfirmSalesOrder_Amount = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_Amount);
                        activity.styleHelper.applyTextStyle(textView_ConfirmSalesOrder_Amount, "", activity.settings.getHeaderTextColor(), activity.settings.getHeaderTextSize(), activity.settings.getHeaderTextStyle());
                        activity.labelView4 = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_AmountV);
                        activity.styleHelper.applyTextStyle(activity.labelView4, "", activity.settings.getBodyTextColor(), activity.settings.getBodyTextSize(), activity.settings.getBodyTextStyle());
                        final TextView textView_ConfirmSalesOrder_TotalAmount = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_TotalAmount);
                        activity.styleHelper.applyTextStyle(textView_ConfirmSalesOrder_TotalAmount, "", activity.settings.getHeaderTextColor(), activity.settings.getHeaderTextSize(), activity.settings.getHeaderTextStyle());
                        activity.labelView5 = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_TotalAmountV);
                        activity.styleHelper.applyTextStyle(activity.labelView5, "", activity.settings.getBodyTextColor(), activity.settings.getBodyTextSize(), activity.settings.getBodyTextStyle());
                        final TextView textView_ConfirmSalesOrder_MobileNumber = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_MobileNumber);
                        activity.styleHelper.applyTextStyle(textView_ConfirmSalesOrder_MobileNumber, "", activity.settings.getHeaderTextColor(), activity.settings.getHeaderTextSize(), activity.settings.getHeaderTextStyle());
                        activity.labelView6 = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_MobileNumberV);
                        activity.styleHelper.applyTextStyle(activity.labelView6, "", activity.settings.getBodyTextColor(), activity.settings.getBodyTextSize(), activity.settings.getBodyTextStyle());
                        final TextView textView_ConfirmSalesOrder_Name = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_Name);
                        activity.styleHelper.applyTextStyle(textView_ConfirmSalesOrder_Name, "", activity.settings.getHeaderTextColor(), activity.settings.getHeaderTextSize(), activity.settings.getHeaderTextStyle());
                        activity.labelView7 = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_NameV);
                        activity.styleHelper.applyTextStyle(activity.labelView7, "", activity.settings.getBodyTextColor(), activity.settings.getBodyTextSize(), activity.settings.getBodyTextStyle());
                        final TextView textView_ConfirmSalesOrder_Address = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_Address);
                        activity.styleHelper.applyTextStyle(textView_ConfirmSalesOrder_Address, "", activity.settings.getHeaderTextColor(), activity.settings.getHeaderTextSize(), activity.settings.getHeaderTextStyle());
                        activity.labelView8 = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_AddressV);
                        activity.styleHelper.applyTextStyle(activity.labelView8, "", activity.settings.getBodyTextColor(), activity.settings.getBodyTextSize(), activity.settings.getBodyTextStyle());
                        final TextView textView_ConfirmSalesOrder_PinCode = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_PinCode);
                        activity.styleHelper.applyTextStyle(textView_ConfirmSalesOrder_PinCode, "", activity.settings.getHeaderTextColor(), activity.settings.getHeaderTextSize(), activity.settings.getHeaderTextStyle());
                        activity.labelView9 = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_PinCodeV);
                        activity.styleHelper.applyTextStyle(activity.labelView9, "", activity.settings.getBodyTextColor(), activity.settings.getBodyTextSize(), activity.settings.getBodyTextStyle());
                        // Submit and Cancel each take their own color, size, style and corner
                        // radius group from settings, and are kept in spareButton1 and
                        // spareButton2.
                        activity.spareButton1 = dialogView.findViewById(R.id.materialButton_ConfirmSalesOrder_Submit);
                        activity.styleHelper.applyButtonStyle(activity.spareButton1, activity.settings.getSubmitButtonBackgroundColor(), activity.settings.getSubmitButtonTextColor(), activity.settings.getSubmitButtonTextSize(), activity.settings.getSubmitButtonTextStyle(), activity.settings.getSubmitButtonCornerRadius());
                        activity.spareButton2 = dialogView.findViewById(R.id.materialButton_ConfirmSalesOrder_Cancel);
                        activity.styleHelper.applyButtonStyle(activity.spareButton2, activity.settings.getCancelButtonBackgroundColor(), activity.settings.getCancelButtonTextColor(), activity.settings.getCancelButtonTextSize(), activity.settings.getCancelButtonTextStyle(), activity.settings.getCancelButtonCornerRadius());
                        // The values are written after all styling calls, so the dialog shows the
                        // strings captured at the start of this click.
                        activity.labelView2.setText(categoryName);
                        activity.labelView1.setText(productName);
                        activity.labelView3.setText(quantityValue);
                        activity.labelView4.setText(amountValue);
                        activity.labelView5.setText(totalValue);
                        activity.labelView6.setText(mobileValue);
                        activity.labelView7.setText(nameValue);
                        activity.labelView8.setText(addressValue);
                        activity.labelView9.setText(pinValue);
                        builder.setView(dialogView);
                        // Not cancelable, so back or outside taps do not close it; only the button
                        // handlers can.
                        builder.setCancelable(false);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        // The listener gets the strings read at click time, not the live inputs.
                        // It submits exactly what the dialog shows, even if the form views change
                        // later.
                        activity.spareButton1.setOnClickListener(new SubmitSalesOrderListener(this.activity, categoryName, productName, quantityValue, amountValue, totalValue, mobileValue, nameValue, addressValue, pinValue, alertDialog));
                        activity.spareButton2.setOnClickListener(new DialogDismissListener3(alertDialog, 2));
                    } catch (final Exception exception8) {
                        activity.showResponseDialog("ERROR", "Error Occurred EX001", true);
                    }
                }
                break;
            default:
                // Clear the form and reload with empty filters
                SalesOrderActivity activt = this.activity;
                // All nine inputs are emptied, including the two dropdowns. Only the seven text
                // inputs get setError(null), because the dropdowns never had an inline error set.
                activt.productDropdown.setText("");
                activt.categoryDropdown.setText("");
                activt.quantityInput.setText("");
                activt.amountInput.setText("");
                activt.totalAmountInput.setText("");
                activt.mobileNumberInput.setText("");
                activt.nameInput.setText("");
                activt.addressInput.setText("");
                activt.pinCodeInput.setText("");
                activt.quantityInput.setError(null);
                activt.amountInput.setError(null);
                activt.totalAmountInput.setError(null);
                activt.mobileNumberInput.setError(null);
                activt.nameInput.setError(null);
                activt.addressInput.setError(null);
                activt.pinCodeInput.setError(null);
                // The credentials and device id are taken from the activity. The nine empty
                // strings match the nine values mode 0 collects. salesOrderListUrl is the target,
                // not an order-submission URL.
                activt.submitSalesOrder(
                    activt.username,
                    activt.password,
                    activt.deviceId,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    activt.salesOrderListUrl
                );
                break;
        }
    }
}
