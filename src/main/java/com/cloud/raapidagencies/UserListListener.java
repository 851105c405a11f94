/*
 * Acts as the Volley callback and window-inset listener for UserListActivity. A reply with Status
 * SUCCESS and StatusType USERLIST has its UsersList array converted by Gson and appended to the
 * activity's item list. Any other status or type goes to showResponseDialog, and parse failures
 * show a fixed error code. Every path ends by hiding progress.
 */
package com.cloud.raapidagencies;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserListListener implements com.android.volley.Response.Listener<String>,
        androidx.core.view.OnApplyWindowInsetsListener, com.android.volley.Response.ErrorListener {
    public UserListListener(UserListActivity userListActivity) {
        this.activity = userListActivity;
    }

    public final UserListActivity activity;
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        final int ERROR = UserListActivity.DEFAULT_VALUE;
        final String ERROR_EXCEPTION = "Error Occurred EX004";

        // Only the fixed code is shown; Volley's own message is not included.
        activity.showResponseDialog(
                "ERROR", ERROR_EXCEPTION, true);
        activity.showProgress(false);
    }

    @Override
    public void onResponse(String response) {
        final String EXCEPTION2 = "Error Occurred EX002";
        final String EXCEPTION3 = "Error Occurred EX003";

        ArrayList mItems = activity.items;

        try{
            final JSONObject jsonObject = new JSONObject(response);

            final String STATUS = jsonObject.getString("Status");
            final String STATUS_DESC = jsonObject.getString("StatusDescription");
            final String STATUS_TYPE = jsonObject.getString("StatusType");

            if (STATUS.equals("SUCCESS")){
                if (STATUS_TYPE.equals("USERLIST")){
                    try {
                        final JSONArray listObject = jsonObject.
                                getJSONArray("UsersList");

                        final com.google.gson.Gson gson = new com.google.gson.Gson();

                        List myList = (List) gson.fromJson(
                                listObject.toString(), new UserListTypeToken().getType());
                        // A non-empty page is appended and sets loading false; an empty page sets
                        // loading true and clears the list only when filterText is empty, so
                        // filtered rows stay visible.
                        if (!myList.isEmpty()){
                            activity.loading = Boolean.FALSE;
                            mItems.addAll(myList);
                            activity.adapter.notifyDataSetChanged();
                        }
                        else {
                            if(activity.filterText.isEmpty()){
                                mItems.clear();
                            }
                            activity.adapter.notifyDataSetChanged();
                            activity.loading = Boolean.TRUE;
                        }
                    }catch (Exception Ex2){
                        activity.showResponseDialog(
                                "ERROR",EXCEPTION2,true);
                    }
                }
                else {
                    // A SUCCESS of another type is shown with false as the last argument; a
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
            View v, androidx.core.view.WindowInsetsCompat insets
    ) {
        final int ERROR = UserListActivity.DEFAULT_VALUE;
        // 7 = system bars type mask
        final androidx.core.graphics.Insets innerInsets = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        // The view is padded by the system bar insets, then passed with the activity's settings to
        // the shared helper, and the insets are returned unconsumed.
        v.setPadding(innerInsets.left, innerInsets.top,
                innerInsets.right, innerInsets.bottom);
        androidx.fragment.app.w0_2.n(activity.settings, v);
        return insets;
    }
}
