/*
 * Handles the Volley string response and network error for payment requests from EMSPayActivity,
 * and pads a view by the system bar insets. The response is parsed as JSON; when Status is
 * SUCCESS, StatusType picks PAYMENT, which stores the returned balances on the application object,
 * shows the description and lists the payments, or PAYMENTLIST, which only lists them. Any other
 * Status shows StatusDescription in an error dialog. Both onResponse and onErrorResponse end by
 * clearing the activity's loading state.
 */
package com.cloud.raapidagencies;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EmsPaymentCallback implements com.android.volley.Response.Listener<String>, androidx.core.view.OnApplyWindowInsetsListener, com.android.volley.Response.ErrorListener {

    public final EMSPayActivity activity;

    public EmsPaymentCallback(EMSPayActivity emsPayActivity) {
        this.activity = emsPayActivity;
    }

    @Override
    public void onResponse(String response) {
        EMSPayActivity self = activity;
        String statusType, jsonObjectStatus, paymentsListStatus;

        try {
            JSONObject jsonObject = new JSONObject(response);

            // getString throws JSONException if Status, StatusDescription or StatusType is
            // missing, and that lands in the outer catch with the EX003 dialog.
            jsonObjectStatus = jsonObject.getString("Status");
            paymentsListStatus = jsonObject.getString("StatusDescription");
            statusType = jsonObject.getString("StatusType");

            if (jsonObjectStatus.equals("SUCCESS")) {
                // A StatusType other than PAYMENT or PAYMENTLIST matches no case, so nothing is
                // shown and only the loading state is cleared below.
                switch (statusType) {
                    case "PAYMENT":
                        try {
                            // Both balances are stored as their String.valueOf text. A missing key
                            // is swallowed so the dialog and list still follow; if Balance parses
                            // but DMRBalance fails, only the first field has been updated.
                            Double balance = jsonObject.getDouble("Balance");
                            Double dmrBalance = jsonObject.getDouble("DMRBalance");

                            MyCloudValues myCloudValues = (MyCloudValues) self.getApplication();
                            myCloudValues.cloudUrl = String.valueOf(balance);
                            myCloudValues.cloudToken = String.valueOf(dmrBalance);
                        } catch (Exception ignored) {
                        }
                        try {
                            // The description dialog passes false here, while every error dialog
                            // passes true.
                            self.showResponseDialog("PAYMENT RESPONSE", paymentsListStatus, false);
                            try {
                                // Gson parses the array's JSON text through a TypeToken subclass
                                // for List<PaymentReportItem>; a missing PaymentsList key or
                                // malformed item shows EX002.
                                JSONArray paymentsListData = jsonObject.getJSONArray("PaymentsList");
                                List<PaymentReportItem> paymentsList = new com.google.gson.Gson().fromJson(paymentsListData.toString(), new PaymentReportListTypeToken().getType());
                                CustomerInfoAdapter customerInfoAdapter = new CustomerInfoAdapter(self, paymentsList, 1);
                                // Keeps up to 20 off-screen item views cached before they are
                                // returned to the recycled pool.
                                self.recyclerView.setItemViewCacheSize(20);
                                // Orientation 1 is vertical, and false means the list is not
                                // reversed.
                                self.recyclerView.setLayoutManager(new LinearLayoutManager(self.recyclerView.getContext(), 1, false));
                                self.recyclerView.setAdapter(customerInfoAdapter);
                            } catch (Exception e) {
                                self.showResponseDialog("ERROR", "Error Occurred EX002", true);
                            }
                        } catch (Exception e) {
                            self.showResponseDialog("ERROR", "Error Occurred EX003", true);
                        }
                        break;
                    case "PAYMENTLIST":
                        try {
                            // Same list setup as PAYMENT, but with no balance update and no
                            // description dialog, and with a different TypeToken subclass.
                            JSONArray paymentsListData = jsonObject.getJSONArray("PaymentsList");
                            List<PaymentReportItem> paymentsList = new com.google.gson.Gson().fromJson(paymentsListData.toString(), new PaymentReportListTypeTokenAlt().getType());
                            CustomerInfoAdapter customerInfoAdapter = new CustomerInfoAdapter(self, paymentsList, 1);
                            self.recyclerView.setItemViewCacheSize(20);
                            self.recyclerView.setLayoutManager(new LinearLayoutManager(self.recyclerView.getContext(), 1, false));
                            self.recyclerView.setAdapter(customerInfoAdapter);
                        } catch (Exception e) {
                            self.showResponseDialog("ERROR", "Error Occurred EX002", true);
                        }
                        break;
                }
            } else self.showResponseDialog("PAYMENT RESPONSE", paymentsListStatus, true);
        } catch (Exception e) {
            self.showResponseDialog("ERROR", "Error Occurred EX003", true);
        }
        self.setLoading(false);
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Network or server errors skip parsing entirely and show EX004.
        activity.showResponseDialog("ERROR", "Error Occurred EX004", true);
        activity.setLoading(false);
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View v, androidx.core.view.WindowInsetsCompat insets) {
        // Pads the view by the system bar insets so content stays clear of the status and
        // navigation bars, and returns the insets unconsumed so child views still receive them.
        androidx.core.graphics.Insets systemBars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        androidx.fragment.app.w0_2.n(activity.settings, v);
        return insets;
    }
}
