/*
 * Backs PaymentRequestReportActivity in four roles: Volley reply listener, Volley error listener,
 * window-insets listener and receiver of an activity result. With mode 0, a reply is parsed as a
 * page of payment requests and appended to the activity's items list behind its adapter. Any other
 * mode treats the reply as an add-balance answer and only shows a dialog. The result callback
 * copies a returned string into the user id field. The error codes EX002 to EX005 let the dialog
 * show which step failed.
 */
package com.cloud.raapidagencies;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PaymentRequestCallback2 implements com.android.volley.Response.Listener<String>,
        com.android.volley.Response.ErrorListener, androidx.core.view.OnApplyWindowInsetsListener, androidx.activity.result.ActivityResultCallback {
    public final int mode;
    public final PaymentRequestReportActivity activity;

    public PaymentRequestCallback2(PaymentRequestReportActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        int mode = this.mode;
        PaymentRequestReportActivity activity = this.activity;
        switch (mode) {
            // Mode 1 shows EX004 and every other mode, 0 included, shows EX005; both end the
            // progress state. EX004 is also used for a bad add-balance reply.
            case 1:
                activity.showResponseDialog("ERROR", "Error Occurred EX004", true);
                activity.showProgressBar(false);
                break;

            default:
                activity.showResponseDialog("ERROR", "Error Occurred EX005", true);
                activity.showProgressBar(false);
                break;
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // The cast expects an ActivityResult, and any other type throws ClassCastException here.
        androidx.activity.result.ActivityResult _result = (androidx.activity.result.ActivityResult) result;
        PaymentRequestReportActivity activity = this.activity;
        // Only RESULT_OK is handled, so a cancelled result leaves the field and its focus as they
        // were.
        if (_result.getResultCode() ==
                Activity.RESULT_OK) {
            Intent data = _result.getData();
            if (data != null) {
                String text = data.getStringExtra("result");
                activity.userIdInput.setText(text);
            }
            // Focus is enabled even when no data came back, so a RESULT_OK without an intent still
            // puts the cursor in the field.
            activity.userIdInput.setFocusable(true);
            activity.userIdInput.setFocusableInTouchMode(true);
            activity.userIdInput.requestFocus();
        }
    }

    @Override
    public void onResponse(String response) {
        int mode = this.mode;
        PaymentRequestReportActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The activity's own list is used, so the items added here are what the adapter
                // shows.
                ArrayList paymentRequests = activity.items;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status, StatusDescription and StatusType are all required, and a missing one
                    // throws into the EX003 handler.
                    String status = jsonObject.getString("Status");
                    String description = jsonObject.getString("StatusDescription");
                    String type = jsonObject.getString("StatusType");
                    if (status.equals("SUCCESS")) {
                        if (type.equals("PAYMENTREQUESTLIST")) {
                            try {
                                // Gson maps the array text to a list using the element type
                                // captured by PaymentRequestReportTypeToken. A shape mismatch
                                // throws into the EX002 handler.
                                JSONArray data = jsonObject.getJSONArray("PaymentRequestsList");
                                List items =
                                        (List) new com.google.gson.Gson().fromJson(data.toString(),
                                                new PaymentRequestReportTypeToken().getType());

                                if (!items.isEmpty()) {
                                    activity.filterActive = false;
                                    // New rows are appended to what is already listed rather than
                                    // swapped in, so a caller wanting a fresh list must clear
                                    // items first.
                                    paymentRequests.addAll(items);
                                    activity.adapter.notifyDataSetChanged();
                                    activity.recordsText.setText("");
                                } else {
                                    // An empty page clears the list and shows the no-records note
                                    // only when there is no filter text. With a filter, the rows
                                    // already listed stay.
                                    if (activity.filterText.isEmpty()) {
                                        paymentRequests.clear();

                                        activity.recordsText.setText("No records found");
                                    }
                                    activity.adapter.notifyDataSetChanged();
                                    // filterActive ends true after an empty page and false after a
                                    // non-empty one.
                                    activity.filterActive = true;
                                }
                            } catch (Exception ex11) {
                                activity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                            }
                        } else {
                            // A SUCCESS reply with another StatusType is shown as a non-error
                            // dialog carrying the server's description.
                            activity.showResponseDialog(status, description, false);
                        }
                    } else {
                        activity.showResponseDialog(status, description, true);
                    }
                } catch (Exception ex2) {
                    activity.showResponseDialog("ERROR", "Error Occurred EX003", true);
                }
                // Reached after every outcome of mode 0, including the EX003 catch, so the
                // progress bar always stops.
                activity.showProgressBar(false);
                break;

            default:
                //add balance
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("Status");
                    String description = jsonObject.getString("StatusDescription");
                    String type = jsonObject.getString("StatusType");
                    if (status.equals("SUCCESS")) {
                        // Under SUCCESS, any other StatusType shows nothing.
                        if (type.equals("CHECKBALANCEREQUEST")) {
                            activity.showResponseDialog("ADD BALANCE RESPONSE", description, false);
                        }
                    } else {
                        activity.showResponseDialog("ADD BALANCE RESPONSE", description, true);
                    }
                } catch (Exception ex) {
                    activity.showResponseDialog("ERROR", "Error Occurred EX004", true);
                }
                break;
        }
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        // 7 = system bars inset types
        androidx.core.graphics.Insets main =
                insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        // The view takes the system bar insets as padding, and the same insets object is passed on
        // unconsumed for its children.
        view.setPadding(main.left, main.top, main.right, main.bottom);
        androidx.fragment.app.w0_2.n(activity.settings, view);
        return insets;
    }
}
