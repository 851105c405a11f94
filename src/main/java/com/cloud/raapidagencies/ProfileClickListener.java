/*
 * Handles the profile screen buttons: mode 0 validates the form and sends an update request, and
 * any other mode closes the activity. Validation reads every input, marks each failing field with
 * an error (or shows a toast for the state), and sends nothing unless all checks pass. When they
 * pass, it shows progress and queues a RechargeRequest whose response goes to ProfileCallback mode
 * 1 and whose error goes to ProfileCallback mode 2.
 */
package com.cloud.raapidagencies;

import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

public final class ProfileClickListener implements View.OnClickListener {

    public final int viewType;
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity activityObj, int type) {
        this.viewType = type;
        this.activity = activityObj;
    }

    @Override
    public void onClick(View v) {
        switch (this.viewType) {
            case 0:
                String nameTxt = String.valueOf(activity.nameInput.getText());
                String emailTxt = String.valueOf(activity.emailInput.getText());
                String companyTxt = String.valueOf(activity.businessNameInput.getText());
                String aadhaarTxt = String.valueOf(activity.aadhaarNumberInput.getText());
                String panTxt = String.valueOf(activity.panNumberInput.getText());
                String gstinTxt = String.valueOf(activity.gstNumberInput.getText());
                String gstTypeTxt = activity.gstTypeDropdown.getText().toString();
                String addressTxt = String.valueOf(activity.addressInput.getText());
                String stateTxt = activity.stateDropdown.getText().toString();
                String pinCodeTxt = String.valueOf(activity.pinCodeInput.getText());
                // Acts as a flag, where 0 means no check failed. All checks run even after one
                // fails, so every bad field shows its error at once.
                int validationPass = 0;
                if (nameTxt.isEmpty()) {
                    activity.nameInput.setError("Name Required");
                    validationPass = 1;
                }
                if (emailTxt.isEmpty()) {
                    activity.emailInput.setError("EMailID Required");
                    validationPass = 1;
                }
                // An empty email fails both this check and the one above. The pattern error is set
                // second, so it is the message left on the field.
                if (!Patterns.EMAIL_ADDRESS.matcher(emailTxt).matches()) {
                    activity.emailInput.setError("EMailID Not Valid");
                    validationPass = 1;
                }
                if (addressTxt.isEmpty()) {
                    activity.addressInput.setError("Address Required");
                    validationPass = 1;
                }
                if (pinCodeTxt.isEmpty()) {
                    activity.pinCodeInput.setError("PinCode Required");
                    validationPass = 1;
                }
                if (stateTxt.isEmpty()) {
                    Toast.makeText(activity.self, "Select State", Toast.LENGTH_LONG).show();
                    validationPass = 1;
                }
                // The placeholder counts as no choice and is sent as an empty string. Business
                // name, Aadhaar, PAN, GSTIN and GST type are not checked and are sent as typed.
                if (gstTypeTxt.equals("Select GST Type")) {
                    gstTypeTxt = "";
                }
                if (validationPass == 0) {
                    activity.showProgress(true);
                    RechargeRequest onProfileRequest = new RechargeRequest(
                            activity.updateUrl, new ProfileCallback(activity, 1),
                            new ProfileCallback(activity, 2),
                            activity.username, activity.password, activity.deviceId,
                            nameTxt, emailTxt, companyTxt, aadhaarTxt, panTxt, gstinTxt, gstTypeTxt,
                            addressTxt, stateTxt, pinCodeTxt, 1);
                    // Allows 30 seconds per attempt, with Volley's default retry count and backoff
                    // multiplier.
                    onProfileRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // The request goes on the queue returned by AppRequestQueue.get for this
                    // activity.
                    com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(activity);
                    requestQueue.add(onProfileRequest);
                }
                break;
            default:
                // Any mode other than 0 finishes the activity without sending anything.
                this.activity.finish();
                break;
        }
    }

}
