/*
 * Receives three kinds of result for the complaint report screen: Volley responses and errors for
 * the report request, the result of a launched activity that fills the user id field, and window
 * insets. A SUCCESS reply of type COMPLIANTLIST is parsed with Gson and appended to the activity's
 * reportItems, so each later page adds to the list. An empty page clears the list only when no
 * search query is active. onResponse and onErrorResponse both finish with setLoading(false).
 */
package com.cloud.raapidagencies;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CompliantReportCallback implements com.android.volley.Response.Listener<String>, androidx.core.view.OnApplyWindowInsetsListener, androidx.activity.result.ActivityResultCallback, com.android.volley.Response.ErrorListener {
    public final CompliantReportActivity activity;

    public CompliantReportCallback(CompliantReportActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        this.activity.showResponseDialog("ERROR", "Error Occurred EX004", true);

        this.activity.setLoading(false);

    }

    @Override
    public void onActivityResult(Object o) {

        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;

        // -1 is Activity.RESULT_OK. Any other result code leaves the field and its focus
        // unchanged.
        if (result.getResultCode() == -1) {

            Intent data = result.getData();

            if (data != null) {

                // When the returned data is null, the text stays as it was, but the field is still
                // made focusable and focused.
                String return_from_speech_to_text = data.getStringExtra("result");

                this.activity.userIdInput.setText(return_from_speech_to_text);

            }

            // Focusability is restored before requestFocus, because a view that cannot take focus
            // does not get it.
            this.activity.userIdInput.setFocusable(true);

            this.activity.userIdInput.setFocusableInTouchMode(true);

            this.activity.userIdInput.requestFocus();

        }

    }

    @Override
    public void onResponse(String response) {

        List compliantsItems;

        ArrayList compliantsList = this.activity.reportItems;

        try {

            JSONObject jsonObject = new JSONObject(response);

            String status = jsonObject.getString("Status");

            String statusDescription = jsonObject.getString("StatusDescription");

            String statusType = jsonObject.getString("StatusType");

            if (status.equals("SUCCESS")) {

                if (statusType.equals("COMPLIANTLIST")) {

                    // COMPLAINT LIST

                    try {

                        JSONArray jsonArray = jsonObject.getJSONArray("CompliantsList");

                        Gson gson = new Gson();

                        String jsonOutput = jsonArray.toString();

                        Type listType = new CompliantReportListType().getType();

                        compliantsItems = (List) gson.fromJson(jsonOutput, listType);

                        // Items are appended to the existing list, not swapped in, and filterReset
                        // is cleared.
                        if (!compliantsItems.isEmpty()) {

                            this.activity.filterReset = false;

                            compliantsList.addAll(compliantsItems);

                            this.activity.adapter.notifyDataSetChanged();

                            this.activity.recordsDetailsView.setText("");

                        }

                        else {

                            // When a search query is active, an empty page keeps the rows already
                            // shown. filterReset is set to true in both cases.
                            if (this.activity.searchQuery.isEmpty()) {

                                compliantsList.clear();

                                this.activity.recordsDetailsView.setText("No records found");

                            }

                            this.activity.adapter.notifyDataSetChanged();

                            this.activity.filterReset = true;

                        }

                    } catch (Exception e) {

                        // EX002 means the list itself failed to parse. EX003 below means the reply
                        // was not valid JSON or was missing Status, StatusDescription or
                        // StatusType.
                        this.activity.showResponseDialog("ERROR", "Error Occurred EX002", true);

                    }

                }

                else {

                    // A SUCCESS reply of any other type shows its description with false as the
                    // last argument, and a non-SUCCESS reply below passes true.
                    this.activity.showResponseDialog(status, statusDescription, false);

                }

            }

            else {

                this.activity.showResponseDialog(status, statusDescription, true);

            }

        } catch (Exception e) {

            this.activity.showResponseDialog("ERROR", "Error Occurred EX003", true);

        }

        this.activity.setLoading(false);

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
