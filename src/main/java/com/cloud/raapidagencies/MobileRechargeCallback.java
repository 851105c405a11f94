/*
 * Single callback class for MobileRechargeActivity whose mode field decides what each interface
 * method does. Volley responses and errors, activity results and window insets all arrive here and
 * write back into the activity's views and fields. Responses are parsed as JSON and branch on
 * Status: mode 0 fills the recharge report list, mode 2 shows a notification line, and any other
 * mode applies an operator lookup and opens the plan list. Activity results fill either the mobile
 * number from a picked contact (mode 9) or the amount from a returned "result" extra.
 */
package com.cloud.raapidagencies;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MobileRechargeCallback implements com.android.volley.Response.Listener<String>,
        androidx.core.view.OnApplyWindowInsetsListener, com.android.volley.Response.ErrorListener, androidx.activity.result.ActivityResultCallback {

    /**
     * Target of every write. Its activity field serves as the Context for toasts and the list
     * adapter.
     */
    public final MobileRechargeActivity activity;
    /**
     * Modes 0, 2, 6 and 9 have their own branches in at least one method. Any other value takes
     * each method's default branch.
     */
    public final int mode;

    public MobileRechargeCallback(MobileRechargeActivity activityObj, int type) {
        this.mode = type;
        this.activity = activityObj;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Mode 6 reports through the response dialog. Other modes toast the Volley error message
        // and end the loading state.
        switch (mode) {
            case 6:
                activity.showResponseDialog("ERROR", "Error Occurred EX004", true);
                break;
            default:
                Toast.makeText(activity.activity, error.getMessage(), Toast.LENGTH_LONG).show();
                activity.setLoading(false);
                break;
        }
    }

    @Override
    public void onActivityResult(Object o) {
        // The cast assumes the launcher returns ActivityResult objects, as StartActivityForResult
        // does.
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
        switch (mode) {
            case 9:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    final Intent resultData = result.getData();
                    if (resultData != null) {
                        final Uri contactUri = resultData.getData();
                        if (contactUri != null) {
                            // loadInBackground runs the query synchronously on the calling thread.
                            // The null projection returns all columns of the picked row.
                            final androidx.loader.content.CursorLoader contactLoader = new androidx.loader.content.CursorLoader(activity, contactUri, null, null, null, null);
                            final Cursor cursor = contactLoader.loadInBackground();
                            if (cursor != null) {
                                try {
                                // Only the first row is read, and an empty cursor leaves the field
                                // untouched. The finally block closes the cursor on every path.
                                if (cursor.moveToFirst()) {
                                    int numberIndex = cursor
                                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                                    String number = cursor.getString(numberIndex);
                                    // Normalises two known shapes to ten digits. "+91 12345-67890"
                                    // loses its spaces and hyphens to become "+911234567890" (13
                                    // chars), then "1234567890". "01234567890" (11 chars) drops
                                    // the leading zero. Other shapes pass through with only the
                                    // spaces and hyphens removed.
                                    number = number.replace(" ", "")
                                            .replace("-", "");
                                    if (number.startsWith("+91")
                                            && number.length() == 13) {
                                        number = number
                                                .replace("+91", "");
                                    } else if (number.startsWith("0")
                                            && number.length() == 11) {
                                        number = number.substring(1);
                                    }
                                    number = number.trim();
                                    activity.mobileNumberInput.setText(number);
                                    activity.mobileNumberInput.setFocusable(true);
                                    activity.mobileNumberInput.setFocusableInTouchMode(true);
                                    activity.mobileNumberInput.requestFocus();
                                    // Places the cursor after the last character, so typing
                                    // continues at the end.
                                    activity.mobileNumberInput
                                            .setSelection(String
                                                    .valueOf(activity.mobileNumberInput
                                                            .getText()).length());
                                }
                                } finally {
                                    cursor.close();
                                }
                            }
                        }
                    }
                }
                break;
            default:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    final Intent data = result.getData();
                    // Stays null when no data Intent came back. The amount field is still set and
                    // focused in that case.
                    String message = null;
                    if (data != null) {
                        message = data
                                .getStringExtra("result");
                    }
                    if (message != null && !message.isEmpty()) {
                        // Strips the rupee sign, so "₹199" becomes "199".
                        message = message.replace("₹", "");
                    }
                    this.activity.amountInput
                            .setText(message);
                    this.activity.amountInput
                            .setFocusable(true);
                    this.activity.amountInput
                            .setFocusableInTouchMode(true);
                    this.activity.amountInput
                            .requestFocus();
                    this.activity.amountInput
                            .setSelection(String
                                    .valueOf(activity.amountInput
                                            .getText()).length());
                }
                break;
        }
    }

    @Override
    public void onResponse(String jsonStr) {
        switch (this.mode) {
            // Mode 0: a SUCCESS reply with StatusType RECHARGELIST replaces reportItems and the
            // list adapter. SUCCESS with any other StatusType changes nothing, and a non-SUCCESS
            // reply shows StatusDescription in a dialog.
            case 0: {
                final MobileRechargeActivity context = activity.activity;
                try {
                    final JSONObject jsonObj = new JSONObject(jsonStr);
                    // getString throws when a key is absent, and all three keys are read before
                    // branching. So a reply missing Status, StatusDescription or StatusType ends
                    // in the EX003 dialog, even on success.
                    final String statusStr = jsonObj.getString("Status");
                    final String descriptionStr = jsonObj.getString("StatusDescription");
                    final String typeStr = jsonObj.getString("StatusType");
                    if (statusStr.equals("SUCCESS")) {
                        if (typeStr.equals("RECHARGELIST")) {
                            try {
                                final JSONArray jsonList = jsonObj.getJSONArray("RechargesList");
                                // Gson maps RechargesList through a type token, so the elements
                                // become typed report items. The same list object is stored in
                                // reportItems and passed to the adapter.
                                final List list = activity.reportItems = (List) new com.google.gson.Gson()
                                        .fromJson(jsonList.toString(),
                                                new RechargeReportListTypeToken2().getType());
                                final MultiListAdapter multiTypeAdapter
                                        = new MultiListAdapter(activity, context, list, 3);
                                // Keeps up to 20 off-screen item views before they go to the
                                // recycled pool.
                                activity.reportRecycler.setItemViewCacheSize(20);
                                activity.reportRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                                activity.reportRecycler.setAdapter(multiTypeAdapter);
                            } catch (Exception e) {
                                activity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                            }
                        }
                    } else {
                        activity.showResponseDialog("RECHARGE RESPONSE", descriptionStr, true);
                    }
                } catch (Exception e) {
                    // The exception text comes directly before the code with no space between, for
                    // example "No value for Status" followed by "Error Occurred EX003".
                    activity.showResponseDialog("ERROR", e.getMessage() + "Error Occurred EX003", true);
                }
                break;
            }
            // Mode 2: on SUCCESS shows the Notification text. setSelected(true) lets a
            // marquee-ellipsised TextView scroll.
            case 2:
                try {
                    final JSONObject jsonObj = new JSONObject(jsonStr);
                    if (jsonObj.getString("Status").equals("SUCCESS")) {
                        activity.notificationText.setText(jsonObj.getString("Notification"));
                        activity.notificationText.setSelected(true);
                    }
                } catch (Exception e) {
                    Toast.makeText(this.activity.activity, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
                // Runs after the try block, so loading ends whether parsing succeeded or failed.
                activity.setLoading(false);
                break;
            // Operator lookup reads OperatorName, CircleName, RCType, RechargeType and BestOffer
            // in that order. A missing key stops at that point with a toast, and assignments
            // already made stay in place.
            default:
                try {
                    final JSONObject jsonObj = new JSONObject(jsonStr);
                    if (jsonObj.getString("Status").equals("SUCCESS")) {
                        activity.lastOperator = jsonObj.getString("OperatorName");
                        activity.lastCircle = jsonObj.getString("CircleName");
                        // Passing false skips the autocomplete filter, so the dropdown does not
                        // open for a value set by code.
                        activity.operatorInput
                                .setText(activity.lastOperator, false);
                        activity.circleInput
                                .setText(activity.lastCircle, false);
                        // RCType must equal the exact string "True" to show the recharge/top-up
                        // choice. Any other value hides it.
                        if (jsonObj.getString("RCType").equals("True")) {
                            activity.typeRadioGroup.setVisibility(View.VISIBLE);
                        } else {
                            activity.typeRadioGroup.setVisibility(View.GONE);
                        }
                        // Only RECHARGE checks the recharge radio. Every other RechargeType
                        // selects top-up.
                        if (jsonObj.getString("RechargeType").equals("RECHARGE")) {
                            activity.rechargeRadio.setChecked(true);
                        } else {
                            activity.topupRadio.setChecked(true);
                        }
                        // The raw BestOffer JSON string is stored before openMobilePlans is called
                        // with the circle just received.
                        activity.planListJson = jsonObj.getString("BestOffer");
                        activity.openMobilePlans(activity.lastCircle);
                    }
                } catch (Exception e) {
                    Toast.makeText(
                            this.activity.activity,
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
                // Also outside the try block, so loading ends after either outcome.
                activity.setLoading(false);
                break;
        }
    }

    /**
     * Pads the view by the system bar insets so content stays clear of the status and navigation
     * bars. It returns the insets unconsumed, so descendants still receive them.
     */
    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View v, androidx.core.view.WindowInsetsCompat insets) {
        // 7 = system bars (status, navigation, caption)
        final androidx.core.graphics.Insets systemInsets = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
        androidx.fragment.app.w0_2
                .n(activity.appSettings, v);
        return insets;
    }

}
