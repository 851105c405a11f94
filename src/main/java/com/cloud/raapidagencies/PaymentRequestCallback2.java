package com.cloud.raapidagencies;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callbacks for PaymentRequestReportActivity. Mode 0 handles the payment request list and any
 * other mode the add-balance reply. b() puts an activity result into resultInput.
 */
public final class PaymentRequestCallback2 implements p1.k_2,
        p1.j_2, n0.q_2, b.b_2 {
    public final int mode;
    public final PaymentRequestReportActivity activity;

    public PaymentRequestCallback2(PaymentRequestReportActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void a(p1.l_2 error) {
        int mode = this.mode;
        PaymentRequestReportActivity activity = this.activity;
        switch (mode) {
            // Only mode 1 ends the progress state. Every other mode, 0 included, shows EX005 and
            // leaves progress as it is. EX004 is also used for a bad add-balance reply.
            case 1:
                int reservedInt1 = PaymentRequestReportActivity.reservedInt;
                activity.showResponseDialog("ERROR", "Error Occurred EX004", true);
                activity.showProgress(false);
                break;

            default:
                int reservedInt = PaymentRequestReportActivity.reservedInt;
                activity.showResponseDialog("ERROR", "Error Occurred EX005", true);
                break;
        }
    }

    @Override
    public void b(Object result) {
        b.a_2 _result = (b.a_2) result;
        int reservedInt = PaymentRequestReportActivity.reservedInt;
        PaymentRequestReportActivity activity = this.activity;
        // Anything other than RESULT_OK leaves the field unchanged. With RESULT_OK but no intent,
        // the text stays but the field is still made focusable and focused.
        if (_result.f ==
                Activity.RESULT_OK) {
            Intent data = _result.g;
            if (data != null) {
                String text = data.getStringExtra("result");
                activity.resultInput.setText(text);
            }
            activity.resultInput.setFocusable(true);
            activity.resultInput.setFocusableInTouchMode(true);
            activity.resultInput.requestFocus();
        }
    }

    @Override
    public void d(String response) {
        int mode = this.mode;
        PaymentRequestReportActivity activity = this.activity;
        switch (mode) {
            case 0:
                ArrayList paymentRequests = activity.paymentRequests;
                try {
                    // A missing Status, StatusDescription or StatusType key throws and ends as
                    // EX003. A failure reading or converting the list ends as EX002.
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("Status");
                    String description = jsonObject.getString("StatusDescription");
                    String type = jsonObject.getString("StatusType");
                    if (status.equals("SUCCESS")) {
                        if (type.equals("PAYMENTREQUESTLIST")) {
                            try {
                                JSONArray data = jsonObject.getJSONArray("PaymentRequestsList");
                                List items =
                                        (List) new com.google.gson.j_2().c(data.toString(),
                                                new PaymentRequestReportTypeToken().b);

                                if (!items.isEmpty()) {
                                    activity.noRecordsFlag = false;
                                    // New rows are appended to the list already held, not swapped
                                    // in.
                                    paymentRequests.addAll(items);
                                    activity.adapter.c();
                                    activity.messageView.setText("");
                                } else {
                                    // With a search active, an empty reply keeps the rows already
                                    // shown and sets no message. noRecordsFlag is set either way.
                                    if (activity.searchQuery.isEmpty()) {
                                        paymentRequests.clear();

                                        activity.messageView.setText("No records found");
                                    }
                                    activity.adapter.c();
                                    activity.noRecordsFlag = true;
                                }
                            } catch (Exception ex11) {
                                activity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                            }
                        } else {
                            // The third argument is false here and true for a non-SUCCESS status
                            // below.
                            activity.showResponseDialog(status, description, false);
                        }
                    } else {
                        activity.showResponseDialog(status, description, true);
                    }
                } catch (Exception ex2) {
                    activity.showResponseDialog("ERROR", "Error Occurred EX003", true);
                }
                // Runs after every outcome of the list reply, parse errors included.
                activity.showProgress(false);
                break;

            default:
                //add balance
                int reservedInt = PaymentRequestReportActivity.reservedInt;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("Status");
                    String description = jsonObject.getString("StatusDescription");
                    String type = jsonObject.getString("StatusType");
                    if (status.equals("SUCCESS")) {
                        // A SUCCESS with any other StatusType shows nothing, and this branch never
                        // calls showProgress.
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
    public n0.v1_2 h(View view, n0.v1_2 insets) {
        int reservedInt = PaymentRequestReportActivity.reservedInt;
        // 7 = system bars inset types
        f0.c main =
                insets.a.f(7);
        view.setPadding(main.a, main.b, main.c, main.d);
        androidx.fragment.app.w0_2.n(activity.contentView, view);
        return insets;
    }
}
