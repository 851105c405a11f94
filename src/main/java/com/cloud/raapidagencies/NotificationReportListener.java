/*
 * Acts as the Volley callback and window-inset listener for NotificationReportActivity's
 * notification list. Each reply must carry Status, StatusDescription and StatusType. A SUCCESS of
 * type NOTIFICATIONLIST has its NotificationsList array converted by Gson into items, which are
 * appended to the activity's shared list before the adapter is notified. Other outcomes go to
 * showResponseDialog, and every path, errors included, ends by hiding progress.
 */
package com.cloud.raapidagencies;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NotificationReportListener implements com.android.volley.Response.Listener<String>,
        androidx.core.view.OnApplyWindowInsetsListener, com.android.volley.Response.ErrorListener {
    public NotificationReportListener(NotificationReportActivity notificationReportActivity) {
        this.activity = notificationReportActivity;
    }

    public final NotificationReportActivity activity;
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        final int ERROR = NotificationReportActivity.ZERO;
        final String EXCEPTION = "Error Occurred EX004";

        // Volley's message is appended straight after the fixed code text, with no separator.
        String volleyErrorMessage = EXCEPTION + volleyError.getMessage();
        activity.showResponseDialog(
                "ERROR",volleyErrorMessage,true);
        activity.showProgress(false);
    }

    @Override
    public void onResponse(String response) {
        final String EXCEPTION2 = "Error Occurred EX002";
        final String EXCEPTION3 = "Error Occurred EX003";

        // The activity's list is changed in place, so the adapter bound to it shows new rows after
        // notifyDataSetChanged.
        ArrayList mItems = activity.items;

        try{
            final JSONObject jsonObject = new JSONObject(response);

            final String STATUS = jsonObject.getString("Status");
            final String STATUS_DESC = jsonObject.getString("StatusDescription");
            // A missing key among the three throws and leads to the EX003 dialog.
            final String STATUS_TYPE = jsonObject.getString("StatusType");

            if (STATUS.equals("SUCCESS")){
                if (STATUS_TYPE.equals("NOTIFICATIONLIST")){
                    try {
                        final JSONArray notificationListObject = jsonObject.
                                getJSONArray("NotificationsList");

                        final com.google.gson.Gson gson = new com.google.gson.Gson();

                        // NotificationReportListType supplies the list type Gson uses to build the
                        // items.
                        List myList = (List) gson.fromJson(
                                notificationListObject.toString(), new NotificationReportListType().getType());
                        // A non-empty page is appended after earlier rows and clears filterFlag;
                        // an empty page sets filterFlag true.
                        if (!myList.isEmpty()){
                            activity.filterFlag = Boolean.FALSE;
                            mItems.addAll(myList);
                            activity.adapter.notifyDataSetChanged();
                            activity.recordsDetailsView.setText("");
                        }
                        else {
                            // With no search query, an empty reply clears the list and shows No
                            // records found; during a search the current rows stay.
                            if(activity.searchQuery.isEmpty()){
                                mItems.clear();
                                activity.recordsDetailsView.setText("No records found");
                            }
                            activity.adapter.notifyDataSetChanged();
                            activity.filterFlag = Boolean.TRUE;
                        }
                    }catch (Exception Ex2){
                        activity.showResponseDialog(
                                "ERROR",EXCEPTION2,true);
                    }
                }
                else {
                    // A SUCCESS of any other type is shown with false as the last argument; a
                    // non-SUCCESS status passes true.
                    activity.showResponseDialog(STATUS,STATUS_DESC,false);
                }

            }
            else{
                activity.showResponseDialog(STATUS,STATUS_DESC,true);
            }
        }catch (Exception Ex3){
            activity.showResponseDialog("ERROR",EXCEPTION3,true);
        }
        activity.showProgress(false);
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(
            final View v, final androidx.core.view.WindowInsetsCompat insets
    ) {
        final int ERROR = NotificationReportActivity.ZERO;
        // 7 = system bars type mask
        final androidx.core.graphics.Insets innerInsets = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        v.setPadding(innerInsets.left, innerInsets.top,
                innerInsets.right, innerInsets.bottom);
        androidx.fragment.app.w0_2.n(activity.settings, v);
        return insets;
    }
}
