/*
 * Handles the profile screen's Volley responses and its window insets. Kind 1 treats a response as
 * the result of a profile update, showing a dialog on SUCCESS or a toast otherwise. Any other kind
 * treats it as the profile load: it copies each field into its input and rebuilds the GST type and
 * state dropdown lists. Every response and error path ends by hiding the progress indicator.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProfileCallback implements androidx.core.view.OnApplyWindowInsetsListener, com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener {
    // 1 handles the profile update response, any other value loads the profile.
    public final int kind;
    public final ProfileActivity activity;

    public ProfileCallback(ProfileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // Both branches act alike, so every kind gets the same EX002 toast and hidden progress
        // indicator.
        switch (kind) {
            case 2:
                ProfileActivity profileActivity = this.activity;
                Toast.makeText(profileActivity.self, "Error Occurred EX002", Toast.LENGTH_LONG).show();
                profileActivity.showProgress(false);
                return;
            default:
                ProfileActivity profileActivity2 = this.activity;
                Toast.makeText(profileActivity2.self, "Error Occurred EX002", Toast.LENGTH_LONG).show();
                profileActivity2.showProgress(false);
                return;
        }
    }

    @Override
    public final void onResponse(String response) {
        int i = kind;
        ProfileActivity profileActivity = this.activity;
        switch (i) {
            case 1:
                ProfileActivity context = profileActivity.self;
                try {
                    // A response without Status or StatusDescription throws and reaches the EX001
                    // toast.
                    JSONObject mainObj = new JSONObject(response);
                    String status = mainObj.getString("Status");
                    String statusDescription = mainObj.getString("StatusDescription");
                    if (status.equals("SUCCESS")) {
                        // Exceptions from the dialog are swallowed, so progress is still hidden
                        // below.
                        try {
                            profileActivity.showResponseDialog(status, statusDescription);
                        } catch (Exception ex) {
                        }
                    } else {
                        Toast.makeText(context, statusDescription, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex2) {
                    Toast.makeText(context, "Error Occurred EX001", Toast.LENGTH_LONG).show();
                }
                profileActivity.showProgress(false);
                return;
            default:
                // Local aliases of the activity's option lists. Clearing and adding through them
                // changes those lists, which the new dropdown adapters are then built from.
                ArrayList gstTypeOptions = profileActivity.gstTypeOptions;
                ArrayList stateOptions = profileActivity.stateOptions;
                ProfileActivity context2 = profileActivity.self;
                try {
                    JSONObject responseJson = new JSONObject(response);
                    String status2 = responseJson.getString("Status");
                    String statusDescription2 = responseJson.getString("StatusDescription");
                    if (status2.equals("SUCCESS")) {
                        // Fields are filled in order, and a missing key silently stops the rest
                        // with no toast. For example, a response without PanNumber leaves PAN,
                        // GST, address, pincode and both dropdowns as they were.
                        try {
                            profileActivity.userIdInput.setText(responseJson.getString("UserID"));
                            profileActivity.userNameInput.setText(responseJson.getString("UserName"));
                            profileActivity.nameInput.setText(responseJson.getString("Name"));
                            profileActivity.emailInput.setText(responseJson.getString("EMailID"));
                            profileActivity.businessNameInput.setText(responseJson.getString("BusinessName"));
                            profileActivity.aadhaarNumberInput.setText(responseJson.getString("AadhaarNumber"));
                            profileActivity.panNumberInput.setText(responseJson.getString("PanNumber"));
                            profileActivity.gstNumberInput.setText(responseJson.getString("GSTNumber"));
                            profileActivity.addressInput.setText(responseJson.getString("Address"));
                            profileActivity.pinCodeInput.setText(responseJson.getString("Pincode"));
                            String selectedGstType = responseJson.getString("GSTType");
                            String selectedState = responseJson.getString("State");
                            JSONArray jSONArray = responseJson.getJSONArray("GSTTypesList");
                            // Old options are cleared only when the new list has entries, so an
                            // empty GSTTypesList keeps the previous options.
                            if (jSONArray.length() > 0) {
                                gstTypeOptions.clear();
                            }
                            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                                gstTypeOptions.add(jSONArray.getJSONObject(i2).getString("Name"));
                            }
                            profileActivity.gstTypeDropdown.setAdapter(new OperatorSpinnerAdapter2(context2, R.layout.dropdownrow, gstTypeOptions, profileActivity.settings.getTextBoxTextColor(), profileActivity.settings.getTextBoxTextSize(), profileActivity.settings.getTextBoxTextStyle()));
                            // Passing false sets the shown value without running the dropdown's
                            // filter.
                            profileActivity.gstTypeDropdown.setText(selectedGstType, false);
                            JSONArray statesArray = responseJson.getJSONArray("StatesList");
                            // The placeholder is added after any clearing, so three states give
                            // four entries with "Select State" first. An empty StatesList keeps
                            // the old entries and appends the placeholder after them.
                            if (statesArray.length() > 0) {
                                stateOptions.clear();
                            }
                            stateOptions.add("Select State");
                            for (int i3 = 0; i3 < statesArray.length(); i3++) {
                                stateOptions.add(statesArray.getJSONObject(i3).getString("Name"));
                            }
                            profileActivity.stateDropdown.setAdapter(new OperatorSpinnerAdapter2(context2, R.layout.dropdownrow, stateOptions, profileActivity.settings.getTextBoxTextColor(), profileActivity.settings.getTextBoxTextSize(), profileActivity.settings.getTextBoxTextStyle()));
                            profileActivity.stateDropdown.setText(selectedState, false);
                        } catch (Exception ex3) {
                        }
                    } else {
                        Toast.makeText(context2, statusDescription2, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex4) {
                    Toast.makeText(context2, "Error Occurred EX001", Toast.LENGTH_LONG).show();
                }
                profileActivity.showProgress(false);
                return;
        }
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View v, androidx.core.view.WindowInsetsCompat insets) {
        int i = ProfileActivity.MODE_DEFAULT;
        androidx.core.graphics.Insets systemBars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        // The root view is padded by the system-bar insets, and the insets are returned
        // unconsumed.
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        androidx.fragment.app.w0_2.n(activity.settings, v);
        return insets;
    }
}
