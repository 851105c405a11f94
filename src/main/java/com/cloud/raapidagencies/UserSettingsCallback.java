package com.cloud.raapidagencies;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the user settings list reply for UserSettingsActivity.
 */
public final class UserSettingsCallback implements p1.k_2, n0.q_2, p1.j_2 {
    public final UserSettingsActivity activity;

    public UserSettingsCallback(UserSettingsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void a(p1.l_2 error) {

        // Any request failure shows this fixed code, not the error's message.
        Toast.makeText(this.activity.activity, "Error Occurred EX002", Toast.LENGTH_LONG).show();

        this.activity.showProgress(false);

    }

    @Override
    public void d(String response) {

        UserSettingsActivity activity = this.activity.activity;

        try {

            List userSettingDetailsItems;

            // A missing Status or StatusDescription key throws here and shows EX001.
            JSONObject jsonObject = new JSONObject(response);

            String status = jsonObject.getString("Status");

            String statusDescription = jsonObject.getString("StatusDescription");

            if (status.equals("SUCCESS")) {

                try {

                    JSONArray jsonArray = jsonObject.getJSONArray("UserSettingDetailsList");

                    Gson gson = new Gson();

                    String jsonOutput = jsonArray.toString();

                    Type listType = new UserSettingDetailsListType().getType();

                    // A list that fails to parse is dropped without a message, and the recycler
                    // keeps its previous adapter.
                    userSettingDetailsItems = (List) gson.fromJson(jsonOutput, listType);

                    MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(this.activity, activity, userSettingDetailsItems, 6);

                    this.activity.recyclerView.setItemViewCacheSize(20);

                    this.activity.recyclerView.setLayoutManager(new LinearLayoutManager(1));

                    this.activity.recyclerView.setAdapter(multiTypeAdapter);

                } catch (Exception e) {

                    // Error Occurred
                }

            }

            else {

                // A failure reply shows the server's own description.
                Toast.makeText(activity, statusDescription, Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e) {

            Toast.makeText(activity, "Error Occurred EX001", Toast.LENGTH_LONG).show();

        }

        // Runs after both success and failure, so progress is always hidden.
        this.activity.showProgress(false);

    }

    @Override
    public n0.v1_2 h(View view, n0.v1_2 insets) {

        f0.c bars = insets.a.f(7);

        view.setPadding(bars.a, bars.b, bars.c, bars.d);

        androidx.fragment.app.w0_2.n(this.activity.settings, view);

        return insets;

    }

}
