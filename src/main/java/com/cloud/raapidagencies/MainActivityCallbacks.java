/*
 * Serves as a single object that MainActivity can register for several callbacks: in-app update
 * results, update info lookups, window insets, Volley errors and Firebase messaging token tasks.
 * Each callback reports its outcome as a toast and, where needed, writes back to the activity,
 * storing the messaging token in extraText and clearing the loading state after a network error.
 */
package com.cloud.raapidagencies;

import android.app.Activity;
import android.app.PendingIntent;
import android.view.View;
import android.widget.Toast;

public final class MainActivityCallbacks implements androidx.core.view.OnApplyWindowInsetsListener, androidx.activity.result.ActivityResultCallback, com.google.android.gms.tasks.OnCompleteListener, com.android.volley.Response.ErrorListener, com.google.android.gms.tasks.OnSuccessListener {

    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {

        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;

        MainActivity activity = this.activity;

        // Any result code other than RESULT_OK, RESULT_CANCELED included, is shown as a cancel.
        if (result.getResultCode() != Activity.RESULT_OK) {
            Toast.makeText(activity.getApplicationContext(), "Update canceled by user! Result Code: " + result.getResultCode(), Toast.LENGTH_LONG).show();
            return;
        }

        Toast.makeText(activity.getApplicationContext(), "Update success! Result Code: " + result.getResultCode(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(Object obj) {

        com.google.android.play.core.appupdate.AppUpdateInfo info = (com.google.android.play.core.appupdate.AppUpdateInfo) obj;

        MainActivity activity = this.activity;

        int updateAvailability = info.updateAvailability();

        // In Play Core's UpdateAvailability, 2 is UPDATE_AVAILABLE; an immediate flow starts only
        // when that update type is also allowed.
        if (updateAvailability == 2) {


            boolean updateAllowed = info.isUpdateTypeAllowed(com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE);

            if (updateAllowed) {

                Toast.makeText(activity.self, "Update Available " + info.availableVersionCode(), Toast.LENGTH_LONG).show();

                com.google.android.play.core.appupdate.AppUpdateManager notifier = activity.appUpdateManager;

                // The flow's result comes back through activity.activityLauncher, which reaches
                // onActivityResult above.
                notifier.startUpdateFlowForResult(info, activity.activityLauncher, com.google.android.play.core.appupdate.AppUpdateOptions.newBuilder(com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE).build());

                // Returning here skips the check below; when an immediate update is not allowed,
                // control falls through to it with no toast, since the value is 2, not 3.
                return;
            }
        }

        // 3 is DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS; it only shows a toast and does not resume
        // the flow.
        if (info.updateAvailability() == 3) {
            Toast.makeText(activity.self, "Update Available DT " + info.availableVersionCode(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        androidx.core.graphics.Insets insets2 = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        // Padding the view by the system bar insets keeps its content clear of the status and
        // navigation bars.
        view.setPadding(insets2.left, insets2.top, insets2.right, insets2.bottom);
        androidx.fragment.app.w0_2.n(activity.appSettings, view);
        // Returns the insets unchanged, so child views still receive them.
        return insets;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        MainActivity activity = this.activity;
        Toast.makeText(activity.self, error.getMessage(), Toast.LENGTH_LONG).show();
        // Clears the loading state after showing the error, so the UI does not stay busy after a
        // failed request.
        activity.setLoading(false);
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {

        if (!task.isSuccessful()) {
            Toast.makeText(activity.self, "Fetching FCM registration token failed", Toast.LENGTH_SHORT).show();
            return;
        }

        // Stores the token only on success; after a failure extraText keeps its earlier value.
        activity.extraText = (String) task.getResult();
    }

}
