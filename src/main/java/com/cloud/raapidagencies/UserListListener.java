package com.cloud.raapidagencies;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as network response, network error and window-insets callback for UserListActivity.
 */
public final class UserListListener implements p1.k_2,
        n0.q_2, p1.j_2 {
    public UserListListener(UserListActivity userListActivity) {
        this.activity = userListActivity;
    }

    public final UserListActivity activity;
    @Override
    public void a(p1.l_2 volleyError) {
        final int ERROR = UserListActivity.defaultValue;
        final String ERROR_EXCEPTION = "Error Occurred EX004";

        // Shows only the fixed EX004 code. The error's own message is not displayed.
        activity.showResponseDialog(
                "ERROR", ERROR_EXCEPTION, true);
        activity.showProgress(false);
    }

    @Override
    public void d(String response) {
        final String EXCEPTION2 = "Error Occurred EX002";
        final String EXCEPTION3 = "Error Occurred EX003";

        // This is the activity's own list, so addAll and clear below change what the adapter
        // holds.
        ArrayList mItems = activity.items;

        try{
            final JSONObject jsonObject = new JSONObject(response);

            final String STATUS = jsonObject.getString("Status");
            final String STATUS_DESC = jsonObject.getString("StatusDescription");
            final String STATUS_TYPE = jsonObject.getString("StatusType");

            // Missing Status keys throw and lead to EX003. SUCCESS of a type other than USERLIST
            // shows its description with false, and a non-SUCCESS status shows it with true.
            if (STATUS.equals("SUCCESS")){
                if (STATUS_TYPE.equals("USERLIST")){
                    try {
                        // A missing or malformed UsersList is caught here and reported as EX002.
                        final JSONArray listObject = jsonObject.
                                getJSONArray("UsersList");

                        final com.google.gson.j_2 gson = new com.google.gson.j_2();

                        List myList = (List) gson.c(
                                listObject.toString(), new UserListTypeToken().b);
                        // A non-empty page is appended and loading is set to FALSE. An empty page
                        // sets loading to TRUE.
                        if (!myList.isEmpty()){
                            activity.loading = Boolean.FALSE;
                            mItems.addAll(myList);
                            activity.adapter.c();
                        }
                        else {
                            // With a filterText set, an empty result leaves the current items in
                            // place.
                            if(activity.filterText.isEmpty()){
                                mItems.clear();
                            }
                            activity.adapter.c();
                            activity.loading = Boolean.TRUE;
                        }
                    }catch (Exception Ex2){
                        activity.showResponseDialog(
                                "ERROR",EXCEPTION2,true);
                    }
                }
                else {
                    activity.showResponseDialog(STATUS,STATUS_DESC,false);
                }

            }
            else{
                activity.showResponseDialog(STATUS,STATUS_DESC,true);
            }
        }catch (Exception Ex3){
            activity.showResponseDialog("ERROR",EXCEPTION3,true);
        }
        // Always reached, including after both caught failures.
        activity.showProgress(false);
    }

    @Override
    public n0.v1_2 h(
            View v, n0.v1_2 insets
    ) {
        final int ERROR = UserListActivity.defaultValue;
        // 7 = system bars type mask
        final f0.c innerInsets = insets.a.f(7);
        v.setPadding(innerInsets.a, innerInsets.b,
                innerInsets.c, innerInsets.d);
        androidx.fragment.app.w0_2.n(activity.settings, v);
        return insets;
    }
}
