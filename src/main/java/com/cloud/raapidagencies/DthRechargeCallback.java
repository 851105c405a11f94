/*
 * Serves as the Volley response and error listener, the activity-result callback and the
 * window-insets listener for DTHRechargeActivity, with the int mode choosing what each callback
 * does. Network responses are parsed as JSON and written back into the activity's fields and
 * views: the recharge list into its RecyclerView, the operator name and best offer into the
 * operator field and a plan screen, and a notification into its banner text. Activity results fill
 * the subscriber field from a picked contact or the amount field from a chosen plan. Several paths
 * finish by passing false to setProgressVisible.
 */
package com.cloud.raapidagencies;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DthRechargeCallback implements com.android.volley.Response.Listener<String>, androidx.core.view.OnApplyWindowInsetsListener, com.android.volley.Response.ErrorListener, androidx.activity.result.ActivityResultCallback {
    public final int mode;
    public final DTHRechargeActivity activity;

    public DthRechargeCallback(DTHRechargeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        int mode = this.mode;
        DTHRechargeActivity activity = this.activity;
        // Modes 3, 5 and 7 show the Volley error message in a long toast and clear the progress
        // indicator; every other mode shows a fixed error dialog and leaves setProgressVisible
        // untouched.
        switch (mode) {
            case 3:
                String message = error.getMessage();
                DTHRechargeActivity context = activity.activity;
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                activity.setProgressVisible(false);
                return;
            case 5:
                Toast.makeText(activity.activity, error.getMessage(), Toast.LENGTH_LONG).show();
                activity.setProgressVisible(false);
                return;
            case 7:
                Toast.makeText(activity.activity, error.getMessage(), Toast.LENGTH_LONG).show();
                activity.setProgressVisible(false);
                return;
            default:
                int marker = DTHRechargeActivity.DEFAULT_FLAG;
                activity.showResponseDialog("ERROR", "Error Occurred EX004", true);
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        int mode = this.mode;
        final DTHRechargeActivity activity = this.activity;
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        // Mode 9 handles a contact pick; any other mode treats the result as a chosen plan amount.
        switch (mode) {
            case 9:
                int contactMarker = DTHRechargeActivity.DEFAULT_FLAG;
                // -1 is Activity.RESULT_OK; a cancelled pick, a null intent, a null URI or an
                // empty cursor each return without touching the field.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            // Calling loadInBackground directly runs the query on the current
                            // thread; a null projection returns all columns, and only the first
                            // row's data1 column is read.
                            Cursor cursor = new androidx.loader.content.CursorLoader(activity, data, null, null, null, null).loadInBackground();
                            if (cursor != null && cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex("data1");
                                String string = cursor.getString(columnIndex);
                                cursor.close();
                                // Spaces and dashes are removed first so the length checks below
                                // count only digits and a leading plus: "+91 12345-67890" becomes
                                // "+911234567890" (13 chars) and then "1234567890", while
                                // "01234567890" (11 chars) loses its leading 0; any other shape is
                                // kept as is.
                                String replace = string.replace(" ", "").replace("-", "");
                                // Strip the country code or trunk prefix from the picked contact number
                                if (replace.startsWith("+91") && replace.length() == 13) {
                                    replace = replace.replace("+91", "");
                                } else if (replace.startsWith("0") && replace.length() == 11) {
                                    replace = replace.substring(1);
                                }
                                String trim = replace.trim();
                                activity.subscriberIdInput.setText(trim);
                                activity.subscriberIdInput.setFocusable(true);
                                activity.subscriberIdInput.setFocusableInTouchMode(true);
                                activity.subscriberIdInput.requestFocus();
                                // Placing the cursor at the end of the text lets the user keep
                                // typing after the filled number.
                                activity.subscriberIdInput.setSelection(String.valueOf(activity.subscriberIdInput.getText()).length());
                                return;
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                int amountMarker = DTHRechargeActivity.DEFAULT_FLAG;
                activity.getClass();
                if (activityResult.getResultCode() == -1) {
                    Intent intent2 = activityResult.getData();
                    // A missing intent leaves string2 null, and null is passed to setText
                    // unchanged; a present result has every rupee sign removed, so "₹299" becomes
                    // "299".
                    String string2 = intent2 != null ? intent2.getStringExtra("result") : null;
                    if (string2 != null) {
                        string2 = string2.replace("₹", "");
                    }
                    activity.amountInput.setText(string2);
                    activity.amountInput.setFocusable(true);
                    activity.amountInput.setFocusableInTouchMode(true);
                    activity.amountInput.requestFocus();
                    activity.amountInput.setSelection(String.valueOf(activity.amountInput.getText()).length());
                    return;
                }
                return;
        }
    }

    @Override
    public void onResponse(String response) {
        int mode = this.mode;
        DTHRechargeActivity activity = this.activity;
        // Every mode except the default parses a JSON object; getString throws when a key is
        // absent, so missing fields end up in the catch blocks.
        switch (mode) {
            case 0:
                DTHRechargeActivity listContext = activity.activity;
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    String string = jSONObject.getString("Status");
                    String string2 = jSONObject.getString("StatusDescription");
                    String string3 = jSONObject.getString("StatusType");
                    // Any Status other than SUCCESS shows StatusDescription in a dialog; SUCCESS
                    // with a StatusType other than RECHARGELIST does nothing. This mode never
                    // clears the progress indicator.
                    if (!string.equals("SUCCESS")) {
                        activity.showResponseDialog("RECHARGE RESPONSE", string2, true);
                    } else if (string3.equals("RECHARGELIST")) {
                        try {
                            JSONArray jSONArray = jSONObject.getJSONArray("RechargesList");
                            // The type from RechargeReportListType4 tells Gson the list's element
                            // type at runtime; the parsed list replaces rechargeList and backs a
                            // new adapter built with mode 1.
                            activity.rechargeList = (List) new com.google.gson.Gson().fromJson(jSONArray.toString(), new RechargeReportListType4().getType());
                            MultiListAdapter multiTypeAdapter = new MultiListAdapter(activity, listContext, activity.rechargeList, 1);
                            activity.reportRecycler.setItemViewCacheSize(20);
                            // Orientation 1 is vertical and false means not reversed; the view
                            // cache of 20 lets that many off-screen rows return without being
                            // rebound.
                            activity.reportRecycler.setLayoutManager(new LinearLayoutManager(listContext, 1, false));
                            activity.reportRecycler.setAdapter(multiTypeAdapter);
                        } catch (Exception e) {
                            activity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                        }
                    }
                    return;
                } catch (Exception e) {
                    // Parse errors, including a missing Status key, land here, and the exception
                    // message is placed in front of the code.
                    activity.showResponseDialog("ERROR", e.getMessage() + "Error Occurred EX003", true);
                    return;
                }
            case 2:
                DTHRechargeActivity offerContext = activity.activity;
                try {
                    JSONObject jSONObject2 = new JSONObject(response);
                    String string4 = jSONObject2.getString("Status");
                    if (string4.equals("SUCCESS")) {
                        activity.operatorName = jSONObject2.getString("OperatorName");
                        // The false argument tells the field not to filter its suggestion list
                        // when the text is set.
                        activity.operatorInput.setText(jSONObject2.getString("OperatorName"), false);
                        String string5 = jSONObject2.getString("BestOffer");
                        activity.planResponse = string5;
                        // The plan screen opens only when BestOffer is non-empty and receives it
                        // under the "response" key; the same string stays in planResponse.
                        if (!string5.isEmpty()) {
                            Intent intent = new Intent(offerContext, DTHPlanActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("response", activity.planResponse);
                            intent.putExtras(bundle);
                            activity.shareLauncher.launch(intent);
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(activity.activity, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
                // Reached after success, non-SUCCESS and exceptions alike, so this mode always
                // clears the indicator.
                activity.setProgressVisible(false);
                return;
            case 4:
                int marker = DTHRechargeActivity.DEFAULT_FLAG;
                try {
                    JSONObject jSONObject3 = new JSONObject(response);
                    if (jSONObject3.getString("Status").equals("SUCCESS")) {
                        // A non-SUCCESS status leaves the banner unchanged and shows nothing;
                        // setSelected(true) is what a marquee-ellipsized TextView needs before it
                        // scrolls.
                        activity.textView_Notification.setText(jSONObject3.getString("Notification"));
                        activity.textView_Notification.setSelected(true);
                    }
                } catch (Exception e) {
                    Toast.makeText(activity.activity, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
                activity.setProgressVisible(false);
                return;
            default:
                DTHRechargeActivity planContext = activity.activity;
                try {
                    Intent intent2 = new Intent(planContext, DTHPlanActivity.class);
                    Bundle bundle2 = new Bundle();
                    // No parsing here: the raw body is both cached in planResponse and sent to the
                    // plan screen under "response".
                    activity.planResponse = response;
                    bundle2.putString("response", response);
                    intent2.putExtras(bundle2);
                    activity.shareLauncher.launch(intent2);
                } catch (Exception e) {
                    Toast.makeText(planContext, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
                activity.setProgressVisible(false);
                return;
        }
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsets) {
        int marker = DTHRechargeActivity.DEFAULT_FLAG;
        androidx.core.graphics.Insets insets = windowInsets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        // The system bar insets become the view's padding so content clears the status and
        // navigation bars; the insets are returned unconsumed, so children still receive them.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        androidx.fragment.app.w0_2.n(this.activity.settings, view);
        return windowInsets;
    }

}
