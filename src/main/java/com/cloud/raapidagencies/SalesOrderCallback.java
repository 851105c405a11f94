/*
 * Handles Volley results for the sales order screen, with the type fixed at construction choosing
 * what to do. For responses, type 0 parses sales order replies into the report list, and any other
 * type reads a notification line. For errors, type 2 shows a response dialog and any other type
 * toasts the Volley message. Every response and error path ends with showProgress(false). Window
 * insets are applied to the given view as padding.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SalesOrderCallback implements com.android.volley.Response.Listener<String>, androidx.core.view.OnApplyWindowInsetsListener, com.android.volley.Response.ErrorListener {
    /**
     * The two methods test different values: onResponse treats only 0 specially and
     * onErrorResponse treats only 2. So an error on a type-0 request gives a toast, and a response
     * to a type-2 request is read as a notification.
     */
    public final int type;
    public final SalesOrderActivity activity;

    public SalesOrderCallback(SalesOrderActivity activity, int type) {

        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        switch (this.type) {

            case 2: {

                this.activity.showResponseDialog("ERROR", "Error Occurred EX004", true);

                this.activity.showProgress(false);

                break;

            }

            default: {

                Toast.makeText(this.activity.activityRef, error.getMessage(), Toast.LENGTH_LONG).show();

                this.activity.showProgress(false);

                break;

            }

        }

    }

    @Override
    public void onResponse(String response) {

        switch (this.type) {

            case 0: {

                // activityRef serves as the Context for the adapter and the layout manager below.
                SalesOrderActivity activity = this.activity.activityRef;

                try {

                    List salesOrdersItems;

                    JSONObject jsonObject = new JSONObject(response);

                    String status = jsonObject.getString("Status");

                    String statusDescription = jsonObject.getString("StatusDescription");

                    String statusType = jsonObject.getString("StatusType");

                    if (status.equals("SUCCESS")) {

                        // Arrow cases do not fall through. A SUCCESS reply with any other
                        // StatusType shows nothing and only hides the progress.
                        switch (statusType) {

                            case "SALESORDER" -> {

                                // The dialog appears before the list is parsed, so a missing
                                // SalesOrdersList shows this description and then the EX002
                                // dialog.
                                this.activity.showResponseDialog("SALES ORDER RESPONSE", statusDescription, false);

                                try {

                                    JSONArray jsonArray = jsonObject.getJSONArray("SalesOrdersList");

                                    Gson gson = new Gson();

                                    String jsonOutput = jsonArray.toString();

                                    Type listType = new SalesOrderReportListType().getType();

                                    salesOrdersItems = (List) gson.fromJson(jsonOutput, listType);

                                    // A new adapter replaces the old one on every reply, so the
                                    // list shows only the latest orders.
                                    MultiListAdapter multiTypeAdapter = new MultiListAdapter(this.activity, activity, salesOrdersItems, 4);

                                    // The recycler keeps up to 20 off-screen item views ready for
                                    // reuse.
                                    this.activity.reportRecyclerView.setItemViewCacheSize(20);

                                    // 1 is LinearLayoutManager.VERTICAL, and false means the order
                                    // is not reversed.
                                    this.activity.reportRecyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));

                                    this.activity.reportRecyclerView.setAdapter(multiTypeAdapter);

                                } catch (Exception e1) {

                                    // Error Occurred
                                    this.activity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                                }

                            }

                            case "SALESORDERLIST" -> {

                                try {

                                    JSONArray jsonArray = jsonObject.getJSONArray("SalesOrdersList");

                                    Gson gson = new Gson();

                                    String jsonOutput = jsonArray.toString();

                                    Type listType = new SalesOrderReportListType().getType();

                                    salesOrdersItems = (List) gson.fromJson(jsonOutput, listType);

                                    MultiListAdapter multiTypeAdapter = new MultiListAdapter(this.activity, activity, salesOrdersItems, 4);

                                    this.activity.reportRecyclerView.setItemViewCacheSize(20);

                                    this.activity.reportRecyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));

                                    this.activity.reportRecyclerView.setAdapter(multiTypeAdapter);

                                } catch (Exception e) {

                                    this.activity.showResponseDialog("ERROR", "Error Occurred EX002", true);

                                }

                            }

                        }

                    }

                    else {

                        // A non-SUCCESS reply shows its description with true as the last
                        // argument. SUCCESS replies pass false.
                        this.activity.showResponseDialog("SALES ORDER RESPONSE", statusDescription, true);

                    }

                } catch (Exception e) {

                    // Reached when the reply is not JSON or lacks Status, StatusDescription or
                    // StatusType.
                    this.activity.showResponseDialog("ERROR", "Error Occurred EX003", true);

                }

                this.activity.showProgress(false);

                break;

            }

            default: {

                try {

                    JSONObject jsonObject = new JSONObject(response);

                    // A non-SUCCESS reply leaves the notification text as it was, without a
                    // message.
                    if (jsonObject.getString("Status").equals("SUCCESS")) {

                        this.activity.notificationText.setText(jsonObject.getString("Notification"));

                        // A TextView runs marquee scrolling only while it is selected.
                        this.activity.notificationText.setSelected(true);

                    }

                } catch (Exception e) {

                    // The exception message is shown, for example when the Notification key is
                    // missing.
                    Toast.makeText(this.activity.activityRef, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();

                }

                this.activity.showProgress(false);

                break;

            }

        }

    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {

        androidx.core.graphics.Insets bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());

        // Pads the view by the system bar insets and returns the insets unchanged.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);

        androidx.fragment.app.w0_2.n(this.activity.settings, view);

        return insets;

    }

}
