/*
 * Single click listener shared by several RecyclerView adapters; actionType picks what source is
 * cast to and what a click on the row at position does. Depending on the type, it queues a Volley
 * order-status request, starts a beneficiary lookup, opens a dashboard menu target, or shares a
 * sales order as plain text through the system chooser. Every branch casts source to a fixed
 * adapter type outside any try block, so an adapter that does not match its actionType makes the
 * click throw a ClassCastException.
 */
package com.cloud.raapidagencies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

public final class PositionClickListener implements View.OnClickListener {

    public final androidx.recyclerview.widget.RecyclerView.Adapter source;
    /**
     * Row index captured when the listener is created; the list is read at click time, so it must
     * still hold this index.
     */
    public final int position;
    /**
     * 0 checks an add-balance order, 1 opens a dashboard menu item, 2 picks a beneficiary, and 3
     * checks a payment request order. 4 shares a sales order from a MultiListAdapter, and any
     * other value shares one from a PaymentRequestAdapter.
     */
    public final int actionType;

    public PositionClickListener(androidx.recyclerview.widget.RecyclerView.Adapter source, int position, int actionType) {
        this.actionType = actionType;
        this.source = source;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 3:
                final PaymentRequestAdapter requestAdapter = (PaymentRequestAdapter) this.source;
                // The key is ORDERID_ followed by the item's ID, so ID 42 gives ORDERID_42. The
                // request reuses the activity's stored username, password and device id.
                final String orderKey = "ORDERID_" + ((PaymentRequestReportItem) requestAdapter.items.get(this.position)).getID();
                final PaymentRequestReportActivity requestReportActivity = (PaymentRequestReportActivity) requestAdapter.activity;
                // The two PaymentRequestCallback2 instances wrap the same activity and differ only
                // by mode 2 and 3; the trailing 5 goes to OrderRequest unchanged.
                com.android.volley.toolbox.StringRequest orderRequest = new OrderRequest(requestReportActivity.balanceUrl, new PaymentRequestCallback2(
                        requestReportActivity, 2), new PaymentRequestCallback2(
                        requestReportActivity, 3), requestReportActivity.username, requestReportActivity.password, requestReportActivity.deviceId, orderKey, 5
                );
                // A 30-second timeout with Volley's default retry count and backoff multiplier
                // replaces the default timeout of 2.5 seconds.
                orderRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppRequestQueue.get(requestReportActivity).add(orderRequest);
                return;
            case 2:
                MoneyTransferListAdapter viewModel = (MoneyTransferListAdapter) this.source;
                MoneyTransferActivity moneyTransferActivity = viewModel.activity;
                // The row index is applied to displayedItems, so position must refer to the rows
                // currently shown.
                List<InstantPayBeneficiaryReportItem> data = viewModel.displayedItems;
                int row = this.position;
                // The chosen beneficiary code is stored on the activity and also passed to the
                // lookup, along with the row index and the delete-beneficiary URL.
                moneyTransferActivity.selectedBeneficiaryCode = data.get(row).getId();
                moneyTransferActivity.requestBeneficiaryLookup(moneyTransferActivity.userName, moneyTransferActivity.password, moneyTransferActivity.deviceId, row,
                        moneyTransferActivity.selectedAccountNumber,
                        moneyTransferActivity.selectedBeneficiaryCode, "", "", MoneyTransferActivity.deleteBeneficiaryUrl);
                // The beneficiary dialog closes as soon as requestBeneficiaryLookup returns.
                moneyTransferActivity.beneficiaryDialog.dismiss();
                return;
            case 1:
                MultiListAdapter menuAdapter = (MultiListAdapter) this.source;
                int position = this.position;
                List items = menuAdapter.items;
                Context context = menuAdapter.context;
                try {
                    // An item named Exit finishes this activity, starts MainActivity and moves the
                    // task to the back. Any exception in this branch, including a context that is
                    // not an Activity, is swallowed.
                    if (((MenuItem) items.get(position)).getName().equals("Exit")) {
                        ((Activity) context).finish();
                        context.startActivity(new Intent(context, MainActivity.class));
                        ((Activity) context).moveTaskToBack(true);
                    } else {
                        try {
                            // Any other name is used as a simple class name inside the app
                            // package: a name Foo opens <package>.Foo with the item's title as the
                            // title extra. An unknown class or any other failure falls back to
                            // OtherActivity.
                            Intent intent = new Intent(context,
                                    Class.forName(((DashboardActivity) menuAdapter.host)
                                            .thisActivity.getPackageName() + "." + ((MenuItem) items.get(position)).getName()));
                            intent.putExtra("title", ((MenuItem) items.get(position)).getTitle());
                            context.startActivity(intent);
                        } catch (Exception ignored) {
                            context.startActivity(new Intent(context, OtherActivity.class));
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            case 0:
                CustomerInfoAdapter customerInfoAdapter = (CustomerInfoAdapter) this.source;
                // Same ORDERID_ key pattern, built from the adapter's payload list. Here a
                // RechargeResponseHandler with mode 3 and AddBalanceRequestCallbacks with mode 5
                // are passed, with 1 as OrderRequest's last argument.
                String balanceOrderKey = "ORDERID_" + ((PaymentRequestReportItem) ((List) customerInfoAdapter.payload).get(this.position)).getID();
                final AddBalanceRequestActivity addBalanceActivity = (AddBalanceRequestActivity) customerInfoAdapter.host;
                com.android.volley.toolbox.StringRequest statusRequest = new OrderRequest(addBalanceActivity.checkBalanceUrl, new RechargeResponseHandler(
                        addBalanceActivity, addBalanceActivity.username, addBalanceActivity.password, addBalanceActivity.deviceId, 3), new AddBalanceRequestCallbacks(
                        addBalanceActivity, 5), addBalanceActivity.username, addBalanceActivity.password, addBalanceActivity.deviceId, balanceOrderKey, 1
                );
                // Same 30-second retry policy as the payment request branch.
                statusRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppRequestQueue.get(addBalanceActivity).add(statusRequest);
                return;

            case 4:
                final MultiListAdapter orderAdapter = (MultiListAdapter) this.source;
                final List items1 = orderAdapter.items;
                final int position1 = this.position;
                // Builds the text as label lines, each followed by its value on the next line, for
                // example Order Date then the date and time. It ends with a newline, and every
                // value comes from the SalesOrderReportItem at position.
                final String s2 = "Order Date:\n" + ((SalesOrderReportItem) items1.get(position1)).getODate() + " " + ((SalesOrderReportItem) items1.get(position1)).getOTime() + "\nDelivery Date:\n" + ((SalesOrderReportItem) items1.get(position1)).getDDate() + " " + ((SalesOrderReportItem) items1.get(position1)).getDTime() + "\nProduct Name:\n" + ((SalesOrderReportItem) items1.get(position1)).getProductName() + "\nCategory:\n" + ((SalesOrderReportItem) items1.get(position1)).getProductCategory() + "\nAmount:\n" + ((SalesOrderReportItem) items1.get(position1)).getAmount() + "\nQty:\n" + ((SalesOrderReportItem) items1.get(position1)).getQty() + "\nTotal Amount:\n" + ((SalesOrderReportItem) items1.get(position1)).getTotalAmount() + "\nMobile No.:\n" + ((SalesOrderReportItem) items1.get(position1)).getMobileNumber() + "\nCustomer Name:\n" + ((SalesOrderReportItem) items1.get(position1)).getCustomerName() + "\nAddress:\n" + ((SalesOrderReportItem) items1.get(position1)).getAddress() + "\nPinCode:\n" + ((SalesOrderReportItem) items1.get(position1)).getPinCode() + "\nStatus:\n" + ((SalesOrderReportItem) items1.get(position1)).getStatus() + "\nRemarks:\n" + ((SalesOrderReportItem) items1.get(position1)).getRemarks() + "\n";
                // ACTION_SEND with text/plain, wrapped in a chooser titled Share To, lets the user
                // pick any app that accepts shared text; the subject and text extras fill in the
                // message.
                final Intent intent_1 = new Intent("android.intent.action.SEND");
                intent_1.setType("text/plain");
                intent_1.putExtra("android.intent.extra.SUBJECT", "Sales Order Details");
                intent_1.putExtra("android.intent.extra.TEXT", s2);
                ((SalesOrderActivity) orderAdapter.host).activityRef.startActivity(Intent.createChooser(intent_1, "Share To"));
                return;

            default:
                // Same share text and chooser as type 4, but the rows come from a
                // PaymentRequestAdapter, read as SalesOrderReportItem. The chooser starts from the
                // SalesOrderReportActivity's activity reference.
                final PaymentRequestAdapter order_requests = (PaymentRequestAdapter) this.source;
                final List items2 = order_requests.items;
                final int position2 = this.position;
                final String s = "Order Date:\n" + ((SalesOrderReportItem) items2.get(position2)).getODate() + " " + ((SalesOrderReportItem) items2.get(position2)).getOTime() + "\nDelivery Date:\n" + ((SalesOrderReportItem) items2.get(position2)).getDDate() + " " + ((SalesOrderReportItem) items2.get(position2)).getDTime() + "\nProduct Name:\n" + ((SalesOrderReportItem) items2.get(position2)).getProductName() + "\nCategory:\n" + ((SalesOrderReportItem) items2.get(position2)).getProductCategory() + "\nAmount:\n" + ((SalesOrderReportItem) items2.get(position2)).getAmount() + "\nQty:\n" + ((SalesOrderReportItem) items2.get(position2)).getQty() + "\nTotal Amount:\n" + ((SalesOrderReportItem) items2.get(position2)).getTotalAmount() + "\nMobile No.:\n" + ((SalesOrderReportItem) items2.get(position2)).getMobileNumber() + "\nCustomer Name:\n" + ((SalesOrderReportItem) items2.get(position2)).getCustomerName() + "\nAddress:\n" + ((SalesOrderReportItem) items2.get(position2)).getAddress() + "\nPinCode:\n" + ((SalesOrderReportItem) items2.get(position2)).getPinCode() + "\nStatus:\n" + ((SalesOrderReportItem) items2.get(position2)).getStatus() + "\nRemarks:\n" + ((SalesOrderReportItem) items2.get(position2)).getRemarks() + "\n";
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Sales Order Details");
                intent.putExtra("android.intent.extra.TEXT", s);
                ((SalesOrderReportActivity) order_requests.activity).activity.startActivity(Intent.createChooser(intent, "Share To"));
        }
    }
}
