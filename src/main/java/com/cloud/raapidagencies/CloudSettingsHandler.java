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

import activityresult.ActivityResult;
import activityresult.ActivityResultListener;
import activityresult.UpdateLauncher;
import network.ErrorListener;
import network.ResponseListener;
import network.VolleyFailure;
import tasks.TokenListener;
import typeinfo.TypeReference;
import update.UpdateInfo;
import update.UpdateNotifier;
import update.UpdateOptions;

/**
 * Receives the settings response, its network errors and the in-app update callbacks, all tied to
 * the one IntroActivity given at construction.
 */
public final class CloudSettingsHandler
        implements ActivityResultListener, ResponseListener, ErrorListener, TokenListener {
    public final IntroActivity activity;

    public CloudSettingsHandler(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override
    public void onError(VolleyFailure error) {
        // Network failures only show a toast; nothing is retried and no screen is opened.
        Toast.makeText(this.activity.selfActivity, error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onUpdateResult(Object updateResult) {
        ActivityResult result = (ActivityResult) updateResult;
        int requestCode = IntroActivity.DEFAULT_INDEX;
        Context activity = this.activity;
        activity.getClass();
        int i = result.resultCode;
        // Any result other than RESULT_OK is reported as canceled, not just an explicit cancel.
        if (i != Activity.RESULT_OK) {
            Context applicationContext = activity.getApplicationContext();
            Toast.makeText(applicationContext, "Update canceled by user! Result Code: " + i, Toast.LENGTH_LONG).show();
            return;
        }
        Context applicationContext2 = activity.getApplicationContext();
        Toast.makeText(applicationContext2, "Update success! Result Code: " + i, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onUpdateAvailable(Object updateInfo) {
        UpdateInfo info = (UpdateInfo) updateInfo;
        IntroActivity activity = this.activity;
        IntroActivity introActivity = activity.selfActivity;
        int i = info.updateAvailability;
        int versionCode = info.availableVersionCode;
        // Availability 2 starts the update flow only when the info also carries a pending intent.
        // Otherwise it falls through to the check for 3, which only shows a toast.
        if (i == 2) {
            UpdateOptions.newBuilder().build();
            PendingIntent pendingIntent = info.updateIntent;
            if (pendingIntent == null) {
                pendingIntent = null;
            }
            if (pendingIntent != null) {
                Toast.makeText(introActivity, "Update Available " + versionCode, Toast.LENGTH_LONG).show();
                UpdateNotifier updateNotifier = activity.appUpdateManager;
                UpdateLauncher updateLauncher = activity.updateLauncher;
                UpdateOptions options = UpdateOptions.newBuilder().build();
                updateNotifier.getClass();
                // Launches through the activity's registered launcher, so the outcome comes back
                // through onUpdateResult.
                UpdateNotifier.startUpdate(info, updateLauncher, options);
                return;
            }
        }
        if (info.updateAvailability == 3) {
            Toast.makeText(introActivity, "Update Available 00DT " + versionCode, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(String response) {
        IntroActivity introActivity = this.activity;
        IntroActivity self = introActivity.selfActivity;
        try {
            Gson gson = new Gson();
            // Malformed JSON, or a null status or description, lands in the outer catch and shows
            // the generic settings error.
            final CloudAppSettings settings = (CloudAppSettings) gson.b(response, new TypeReference<>(CloudAppSettings.class));
            // Both status and description must equal "SUCCESS". A SUCCESS status with any other
            // description does nothing: no toast, no navigation.
            if (settings.getStatus().equals("SUCCESS")) {
                if (settings.getStatusDescription().equals("SUCCESS")) {
                    try {
                        // The raw response text is stored, not the parsed object, so readers must
                        // parse it again. It is written before the image loads, so a failing image
                        // URL cannot lose the saved settings.
                        SharedPreferences sharedPreferences = introActivity.getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor myEdit = sharedPreferences.edit();
                        myEdit.putString("CloudAppSettings", response);
                        myEdit.apply();
                        // Preload the configured images so later screens can show them from cache
                        Glide.e(self).n(settings.getLogoURL()).A();
                        Glide.b(self).b(self).n(settings.getBackgroundImageURL()).A();
                        Glide.b(self).b(self).n(settings.getDashboardPageBackgroundImageURL()).A();
                        Glide.b(self).b(self).n(settings.getOtherPageBackgroundImageURL()).A();
                        Glide.b(self).b(self).n(settings.getNotificationIconURL()).A();
                        Glide.b(self).b(self).n(settings.getWhatsAppIconURL()).A();
                        Glide.b(self).b(self).n(settings.getContactIconURL()).A();
                        Glide.b(self).b(self).n(settings.getRefreshIconURL()).A();

                        Glide.b(self).b(self).n(settings.getUPIIconURL()).A();
                        Glide.b(self).b(self).n(settings.getPhoneBookIconURL()).A();
                        Glide.b(self).b(self).n(settings.getDTHCustomerInfoIconURL()).A();
                        Glide.b(self).b(self).n(settings.getPlanIconURL()).A();
                        Glide.b(self).b(self).n(settings.getBillIconURL()).A();
                        Glide.b(self).b(self).n(settings.getFilterIconURL()).A();
                        Glide.b(self).b(self).n(settings.getCalendarIconURL()).A();
                        Glide.b(self).b(self).n(settings.getUserSearchIconURL()).A();
                        Glide.b(self).b(self).n(settings.getHomeIconURL()).A();
                        Glide.b(self).b(self).n(settings.getCompliantIconURL()).A();
                        Glide.b(self).b(self).n(settings.getExpandIconURL()).A();
                        Glide.b(self).b(self).n(settings.getShareIconURL()).A();
                        Glide.b(self).b(self).n(settings.getAddIconURL()).A();
                        Glide.b(self).b(self).n(settings.getEditIconURL()).A();
                        Glide.b(self).b(self).n(settings.getDeleteIconURL()).A();
                        Glide.b(self).b(self).n(settings.getCloseIconURL()).A();
                        Glide.b(self).b(self).n(settings.getCancelIconURL()).A();
                        Glide.b(self).b(self).n(settings.getNavigationIconURL()).A();
                        Glide.b(self).b(self).n(settings.getCollapseIconURL()).A();
                        Glide.b(self).b(self).n(settings.getCustomerCareIconURL()).A();
                        Glide.b(self).b(self).n(settings.getEmailIconURL()).A();
                        Glide.b(self).b(self).n(settings.getWebIconURL()).A();
                        Glide.b(self).b(self).n(settings.getUserIconURL()).A();
                        Glide.b(self).b(self).n(settings.getWalletIconURL()).A();
                        Glide.b(self).b(self).n(settings.getDMRWalletIconURL()).A();
                    } catch (Exception ex) {
                        Toast.makeText(self, ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    // This has its own try so MainActivity still starts when saving or preloading
                    // failed above.
                    try {
                        introActivity.startActivity(new Intent(self, MainActivity.class));
                    } catch (Exception ex) {
                        Toast.makeText(self, ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // The dialog cannot be dismissed with back or an outside tap. OK is the only way
                // out and hands the app link to UrlOpenListener.
                if (settings.getStatus().equals("VERSIONUPDATE")) {
                    String statusDescription = settings.getStatusDescription();
                    String appLink = settings.getAppLink();

                    AlertDialog.Builder versionUpdate = new AlertDialog.Builder(self);
                    versionUpdate.setTitle("New Update");
                    versionUpdate.setMessage(statusDescription);
                    versionUpdate.setCancelable(false);
                    versionUpdate.setPositiveButton("OK", new UrlOpenListener(appLink, self, 0));
                    AlertDialog dialog = versionUpdate.create();
                    dialog.show();
                } else {
                    // Any other status shows the server's description as sent.
                    Toast.makeText(self, settings.getStatusDescription(), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Toast.makeText(self, "App Load Settings Error", Toast.LENGTH_LONG).show();
        }
    }
}
