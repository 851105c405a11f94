/*
 * Gathers the startup callbacks of the intro screen into one object. As a Volley listener, it
 * reads the cloud settings reply with Gson. On success it stores the raw JSON in shared
 * preferences, warms Glide's cache with every configured image URL, and opens MainActivity. A
 * VERSIONUPDATE reply instead shows a blocking dialog whose button opens the app link. As a Play
 * Core success listener it starts an immediate in-app update when one is offered, and as an
 * activity result callback it reports how that flow ended.
 */
package com.cloud.raapidagencies;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.reflect.TypeToken;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class CloudSettingsHandler
        implements ActivityResultCallback, Listener<String>, ErrorListener, OnSuccessListener {
    /**
     * Every callback uses this activity's selfActivity as the context for toasts, Glide and
     * dialogs, and uses the activity itself for the update manager, the launcher and preferences.
     */
    public final IntroActivity activity;

    public CloudSettingsHandler(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A network or HTTP failure on the settings request only shows the Volley error message,
        // and the user stays on the intro screen.
        Toast.makeText(this.activity.selfActivity, error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(Object updateResult) {
        ActivityResult result = (ActivityResult) updateResult;
        int requestCode = IntroActivity.DEFAULT_INDEX;
        Context activity = this.activity;
        activity.getClass();
        int i = result.getResultCode();
        // Any result other than RESULT_OK is reported as a cancellation, including failure codes,
        // and the numeric code is shown so the cases can be told apart.
        if (i != Activity.RESULT_OK) {
            Context applicationContext = activity.getApplicationContext();
            Toast.makeText(applicationContext, "Update canceled by user! Result Code: " + i, Toast.LENGTH_LONG).show();
            return;
        }
        Context applicationContext2 = activity.getApplicationContext();
        Toast.makeText(applicationContext2, "Update success! Result Code: " + i, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(Object updateInfo) {
        AppUpdateInfo info = (AppUpdateInfo) updateInfo;
        IntroActivity activity = this.activity;
        IntroActivity introActivity = activity.selfActivity;
        // In Play Core's UpdateAvailability, 2 is UPDATE_AVAILABLE and 3 is
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS.
        int i = info.updateAvailability();
        int versionCode = info.availableVersionCode();
        if (i == 2) {
            // Only the immediate, full-screen update type is tried. If it is not allowed, control
            // falls through to the check for 3, which then fails, so nothing is shown.
            boolean updateAllowed = info.isUpdateTypeAllowed(com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE);
            if (updateAllowed) {
                Toast.makeText(introActivity, "Update Available " + versionCode, Toast.LENGTH_LONG).show();
                AppUpdateManager updateNotifier = activity.appUpdateManager;
                ActivityResultLauncher updateLauncher = activity.updateLauncher;
                AppUpdateOptions options = AppUpdateOptions.newBuilder(com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE).build();
                updateNotifier.getClass();
                // Play shows the update UI through the activity's launcher, and the outcome
                // arrives at whichever callback that launcher was registered with.
                updateNotifier.startUpdateFlowForResult(info, updateLauncher, options);
                return;
            }
        }
        // This is reached when no update is offered or the immediate type is refused; an update
        // already in progress only gets a toast with the version code.
        if (info.updateAvailability() == 3) {
            Toast.makeText(introActivity, "Update Available 00DT " + versionCode, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(String response) {
        IntroActivity introActivity = this.activity;
        IntroActivity self = introActivity.selfActivity;
        try {
            Gson gson = new Gson();
            // Gson returns null for an empty body, and a missing Status field leaves getStatus
            // null; either way the NPE falls to the generic catch at the end.
            final CloudAppSettings settings = gson.fromJson(response, TypeToken.get(CloudAppSettings.class));
            if (settings.getStatus().equals("SUCCESS")) {
                // Status SUCCESS with any other description does nothing at all: no message and no
                // navigation.
                if (settings.getStatusDescription().equals("SUCCESS")) {
                    try {
                        // Stores the whole raw response, not the parsed object, under
                        // CloudAppSettings in the private MyCloudPref file, so later readers must
                        // parse the JSON again.
                        SharedPreferences sharedPreferences = introActivity.getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor myEdit = sharedPreferences.edit();
                        myEdit.putString("CloudAppSettings", response);
                        myEdit.apply();
                        // Preload the configured images so later screens can show them from cache
                        Glide.with(self).load(settings.getLogoURL()).preload();
                        Glide.with(self).load(settings.getBackgroundImageURL()).preload();
                        Glide.with(self).load(settings.getDashboardPageBackgroundImageURL()).preload();
                        Glide.with(self).load(settings.getOtherPageBackgroundImageURL()).preload();
                        Glide.with(self).load(settings.getNotificationIconURL()).preload();
                        Glide.with(self).load(settings.getWhatsAppIconURL()).preload();
                        Glide.with(self).load(settings.getContactIconURL()).preload();
                        Glide.with(self).load(settings.getRefreshIconURL()).preload();

                        Glide.with(self).load(settings.getUPIIconURL()).preload();
                        Glide.with(self).load(settings.getPhoneBookIconURL()).preload();
                        Glide.with(self).load(settings.getDTHCustomerInfoIconURL()).preload();
                        Glide.with(self).load(settings.getPlanIconURL()).preload();
                        Glide.with(self).load(settings.getBillIconURL()).preload();
                        Glide.with(self).load(settings.getFilterIconURL()).preload();
                        Glide.with(self).load(settings.getCalendarIconURL()).preload();
                        Glide.with(self).load(settings.getUserSearchIconURL()).preload();
                        Glide.with(self).load(settings.getHomeIconURL()).preload();
                        Glide.with(self).load(settings.getCompliantIconURL()).preload();
                        Glide.with(self).load(settings.getExpandIconURL()).preload();
                        Glide.with(self).load(settings.getShareIconURL()).preload();
                        Glide.with(self).load(settings.getAddIconURL()).preload();
                        Glide.with(self).load(settings.getEditIconURL()).preload();
                        Glide.with(self).load(settings.getDeleteIconURL()).preload();
                        Glide.with(self).load(settings.getCloseIconURL()).preload();
                        Glide.with(self).load(settings.getCancelIconURL()).preload();
                        Glide.with(self).load(settings.getNavigationIconURL()).preload();
                        Glide.with(self).load(settings.getCollapseIconURL()).preload();
                        Glide.with(self).load(settings.getCustomerCareIconURL()).preload();
                        Glide.with(self).load(settings.getEmailIconURL()).preload();
                        Glide.with(self).load(settings.getWebIconURL()).preload();
                        Glide.with(self).load(settings.getUserIconURL()).preload();
                        Glide.with(self).load(settings.getWalletIconURL()).preload();
                        Glide.with(self).load(settings.getDMRWalletIconURL()).preload();
                    } catch (Exception ex) {
                        Toast.makeText(self, ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    // Kept in its own try so that MainActivity still opens when saving or
                    // preloading throws.
                    try {
                        introActivity.startActivity(new Intent(self, MainActivity.class));
                    } catch (Exception ex) {
                        Toast.makeText(self, ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // Any status other than SUCCESS or VERSIONUPDATE falls to the else branch and only
                // shows its description as a toast.
                if (settings.getStatus().equals("VERSIONUPDATE")) {
                    String statusDescription = settings.getStatusDescription();
                    String appLink = settings.getAppLink();

                    AlertDialog.Builder versionUpdate = new AlertDialog.Builder(self);
                    versionUpdate.setTitle("New Update");
                    versionUpdate.setMessage(statusDescription);
                    versionUpdate.setCancelable(false);
                    // Since the dialog cannot be cancelled, OK is the only way out, and it hands
                    // appLink and self to UrlOpenListener.
                    versionUpdate.setPositiveButton("OK", new UrlOpenListener(appLink, self, 0));
                    AlertDialog dialog = versionUpdate.create();
                    dialog.show();
                } else {
                    Toast.makeText(self, settings.getStatusDescription(), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            // Parse errors and null fields end here with a fixed message, and the exception's own
            // text is not shown.
            Toast.makeText(self, "App Load Settings Error", Toast.LENGTH_LONG).show();
        }
    }
}
