package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.view.View;

/**
 * Submit button of the sales order confirm dialog: posts the order with the values shown in the
 * dialog, in submitSalesOrder's slot order, and closes the dialog.
 */
public final class SubmitSalesOrderListener implements View.OnClickListener {
    public final SalesOrderActivity activity;
    public final String category;
    public final String product;
    public final String quantity;
    public final String amount;
    public final String total;
    public final String mobile;
    public final String name;
    public final String address;
    public final String pinCode;
    public final AlertDialog dialog;

    public SubmitSalesOrderListener(SalesOrderActivity activity, String category, String product, String quantity, String amount, String total, String mobile, String name, String address, String pinCode, AlertDialog dialog) {
        this.activity = activity;
        this.category = category;
        this.product = product;
        this.quantity = quantity;
        this.amount = amount;
        this.total = total;
        this.mobile = mobile;
        this.name = name;
        this.address = address;
        this.pinCode = pinCode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // RechargeFormRequest mode 1 posts these slots as productcategory, productname, qty,
        // amount, totalamount, mobilenumber, customername, address, pincode.
        activity.submitSalesOrder(activity.username, activity.password, activity.deviceId, category, product, quantity, amount, total, mobile, name, address, pinCode, activity.salesOrderUrl);
        dialog.dismiss();
    }
}
