/*
 * Volley callback object shared by several screens: the error path picks its screen by type, while
 * the success path always treats the owner as PaymentActivity and the payload as its flag string.
 * On an error it closes the screen's pending dialog and clears its loading state; the dashboard
 * instead shows a toast and hides a progress bar. Successful responses are JSON with Status,
 * StatusDescription and StatusType. The type chooses whether user details, the payment list, or a
 * payment result plus a refreshed list is shown, and loading is cleared at the end.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RechargeCallbackHandler implements com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener {

    public final int        type;   // switch selector
    public final androidx.appcompat.app.AppCompatActivity      owner;  // "this" for each activity
    /**
     * Must match the type: a ProgressBar for type 2, an AlertDialog or null for types 1, 3 and the
     * default, and a String for a response handled by onResponse.
     */
    public final Object     payload;   // captured dialog, view or flag

    public RechargeCallbackHandler(androidx.appcompat.app.AppCompatActivity owner, Object payload, int type) {
        this.type    = type;
        this.owner   = owner;
        this.payload = payload;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        switch (type) {

            // ── DashboardActivity ──
            case 2: {
                DashboardActivity activity = (DashboardActivity) owner;
                View progressView = (ProgressBar) payload;
                Toast.makeText(activity.thisActivity, error.getMessage(), Toast.LENGTH_LONG).show();
                progressView.setVisibility(View.GONE);
                break;
            }

            // ── DTHRechargeActivity ──
            case 1: {
                DTHRechargeActivity activity = (DTHRechargeActivity) owner;
                Dialog dialog = (AlertDialog) payload;
                activity.showResponseDialog("ERROR", "Error Occurred EX004", true);
                activity.setProgressVisible(false);
                // The response dialog is shown and loading is cleared before the dismiss. Any
                // exception from dismiss is swallowed, so a dialog that can no longer be closed
                // does not break the handler.
                if (dialog != null) { try { dialog.dismiss(); } catch (Exception ignored) {} }
                break;
            }

            // ── MobileRechargeActivity ──
            case 3: {
                MobileRechargeActivity activity = (MobileRechargeActivity) owner;
                Dialog dialog = (AlertDialog) payload;
                activity.showResponseDialog("ERROR", "Error Occurred EX004", true);
                activity.setLoading(false);
                if (dialog != null) { try { dialog.dismiss(); } catch (Exception ignored) {} }
                break;
            }

            // ── MoneyTransferActivity ──
            default: {
                MoneyTransferActivity activity = (MoneyTransferActivity) owner;
                Dialog progressDialog = (AlertDialog) payload;
                // Money transfer errors show no message; only loading is cleared and the progress
                // dialog closed.
                activity.setLoading(false);
                if (progressDialog != null) { try { progressDialog.dismiss(); } catch (Exception ignored) {} }
                break;
            }
        }
    }

    // ── Response handler for PaymentActivity ──────
    @Override
    public void onResponse(String response) {
        // Both casts run before the try, so a wrong owner or payload type throws out of the
        // listener instead of reaching the EX003 dialog.
        PaymentActivity activity = (PaymentActivity) owner;
        String dmrFlag = (String) payload;
        try {
            JSONObject json = new JSONObject(response);
            // getString throws if any of these three keys is missing, which lands in the outer
            // catch and shows EX003; malformed JSON does the same.
            String status = json.getString("Status");
            String statusDesc = json.getString("StatusDescription");
            String statusType = json.getString("StatusType");

            if (status.equals("SUCCESS")) {
                // A SUCCESS with any other StatusType matches no case and only clears loading
                // below.
                switch (statusType) {

                    case "PAYMENTUSERDETAILS":
                        try {
                            activity.nameText.setText(json.getString("Name"));
                            // Comparing the flag against the string "true" means a null payload
                            // throws here, which is caught as EX002. With the flag set, the DMR
                            // balance is shown and the discount is forced to "0"; otherwise the
                            // main balance and fund-transfer discount are shown.
                            if (dmrFlag.equals("true")) {
                                activity.balanceText.setText(json.getString("DMRBalance"));
                                activity.discountText.setText("0");
                            } else {
                                activity.balanceText.setText(json.getString("Balance"));
                                activity.discountText.setText(json.getString("FundTransferDiscount"));
                            }
                        } catch (Exception e) {
                            activity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                        }
                        break;

                    case "PAYMENTLIST":
                        try {
                            JSONArray list = json.getJSONArray("PaymentsList");
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            List paymentList = (List) gson.fromJson(
                                    list.toString(),
                                    new PaymentReportListType().getType());
                            CustomerInfoAdapter adapter = new CustomerInfoAdapter(activity, paymentList, 2);
                            activity.recyclerView.setItemViewCacheSize(20);
                            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed; adapter
                            // mode 2 is the same one the PAYMENT case uses.
                            activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                            activity.recyclerView.setAdapter(adapter);
                        } catch (Exception e) {
                            activity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                        }
                        break;

                    case "PAYMENT":
                        try {
                            double mainBalance = json.getDouble("Balance");
                            double dmrBalance  = json.getDouble("DMRBalance");
                            MyCloudValues appState = (MyCloudValues) activity.getApplication();
                            appState.cloudUrl   = String.valueOf(mainBalance);
                            appState.cloudToken = String.valueOf(dmrBalance);
                        } catch (Exception ignored) {}
                        // The payment result dialog is shown before the list is rebuilt, so a
                        // failure parsing PaymentsList stacks an EX002 dialog on top of it.
                        activity.showResponseDialog("PAYMENT RESPONSE", statusDesc, false);
                        try {
                            JSONArray list = json.getJSONArray("PaymentsList");
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            List paymentList = (List) gson.fromJson(
                                    list.toString(),
                                    new PaymentReportTypeToken().getType());
                            CustomerInfoAdapter adapter = new CustomerInfoAdapter(activity, paymentList, 2);
                            activity.recyclerView.setItemViewCacheSize(20);
                            activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                            activity.recyclerView.setAdapter(adapter);
                        } catch (Exception e) {
                            activity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                        }
                        break;
                }
            } else {
                // On failure only the user-details query clears the shown name and balance. Other
                // failed queries leave the screen as it was and just show the description with
                // true as the third argument, as the error dialogs do.
                if (statusType.equals("PAYMENTUSERDETAILS")) {
                    activity.nameText.setText("");
                    activity.balanceText.setText("");
                    activity.discountText.setText("0");
                }
                activity.showResponseDialog("PAYMENT RESPONSE", statusDesc, true);
            }
        } catch (Exception e) {
            activity.showResponseDialog("ERROR", "Error Occurred EX003", true);
        }
        // Runs after the outer try, so loading ends whether the response succeeded, failed or
        // could not be parsed.
        activity.setLoading(false);
    }
}
