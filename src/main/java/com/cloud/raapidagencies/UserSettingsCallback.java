/*
 * Handles the Volley reply for the user settings screen. On a SUCCESS reply, the
 * UserSettingDetailsList is parsed with Gson into a new MultiListAdapter set on the recycler; any
 * other status toasts its description, and failures toast fixed codes. onResponse and
 * onErrorResponse both end with showProgress(false). Window insets are applied to the given view
 * as padding.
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

public final class UserSettingsCallback implements com.android.volley.Response.Listener<String>, androidx.core.view.OnApplyWindowInsetsListener, com.android.volley.Response.ErrorListener {
    public final UserSettingsActivity activity;

    public UserSettingsCallback(UserSettingsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        // Network errors use code EX002, while parse failures in onResponse use EX001.
        Toast.makeText(this.activity.activity, "Error Occurred EX002", Toast.LENGTH_LONG).show();

        this.activity.showProgress(false);

    }

    @Override
    public void onResponse(String response) {

        // activity.activity serves as the Context for the toasts, the adapter and the layout
        // manager.
        UserSettingsActivity activity = this.activity.activity;

        try {

            List userSettingDetailsItems;

            JSONObject jsonObject = new JSONObject(response);

            String status = jsonObject.getString("Status");

            // StatusDescription is read even on success, so a reply without it goes straight to
            // the outer EX001 toast.
            String statusDescription = jsonObject.getString("StatusDescription");

            if (status.equals("SUCCESS")) {

                try {

                    JSONArray jsonArray = jsonObject.getJSONArray("UserSettingDetailsList");

                    Gson gson = new Gson();

                    String jsonOutput = jsonArray.toString();

                    Type listType = new UserSettingItemListType().getType();

                    // A list that fails to parse shows EX001, and the recycler
                    // keeps its previous adapter.
                    userSettingDetailsItems = (List) gson.fromJson(jsonOutput, listType);

                    // A successful reply replaces the adapter, so the recycler shows only the
                    // newest list.
                    MultiListAdapter multiTypeAdapter = new MultiListAdapter(this.activity, activity, userSettingDetailsItems, 6);

                    // The recycler keeps up to 20 off-screen item views, and its layout is
                    // vertical (1) and not reversed.
                    this.activity.recyclerView.setItemViewCacheSize(20);

                    this.activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));

                    this.activity.recyclerView.setAdapter(multiTypeAdapter);

                } catch (Exception e) {

                    // Error Occurred
                    Toast.makeText(activity, "Error Occurred EX001", Toast.LENGTH_LONG).show();
                }

            }

            else {

                // A non-SUCCESS status gets a short toast, while the error codes use long toasts.
                Toast.makeText(activity, statusDescription, Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e) {

            // Catches bad JSON or a missing Status or StatusDescription key.
            Toast.makeText(activity, "Error Occurred EX001", Toast.LENGTH_LONG).show();

        }

        this.activity.showProgress(false);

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
