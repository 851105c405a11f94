/*
 * Runs the splash screen: it shows the layout and a footer of footer name plus app version, then
 * starts two separate asynchronous checks. One asks the Play Core update manager for update info,
 * with success handled on the main thread by a CloudSettingsHandler. The other sends a Volley
 * VersionRequest to the settings endpoint, with both its response and its error handled by
 * CloudSettingsHandler instances. The update launcher is also registered here with a
 * CloudSettingsHandler as the result callback.
 */
package com.cloud.raapidagencies;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class IntroActivity extends androidx.appcompat.app.AppCompatActivity {

    public final IntroActivity selfActivity = this;
    public static final int DEFAULT_INDEX = 0;
    public com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    public androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest> updateLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro);

        String url = getResources().getString(R.string.domain_name) + "Android/AppSettings";

        ProgressBar progressBar = findViewById(R.id.progressBar_Splash);
        TextView textView_Splash_FooterText = findViewById(R.id.textView_Splash_FooterText);
        textView_Splash_FooterText.setText(getResources().getString(R.string.footer_name) + " v" + getResources().getString(R.string.app_version));

        try {
            // The outer catch covers failure to create the manager (toast 001); the inner one
            // covers failure to start the query or attach its listener (toast 002), and either
            // case still goes on to the settings request.
            appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(getApplicationContext());
            try {
                com.google.android.gms.tasks.Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
                appUpdateInfoTask.addOnSuccessListener(
                        com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD,
                        new CloudSettingsHandler(this)
                );
            } catch (Exception ex) {
                Toast.makeText(this.selfActivity, "Check Update Exception Error 002", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            Toast.makeText(this.selfActivity, "Check Update Exception Error 001", Toast.LENGTH_LONG).show();
        }

        androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult();
        // AndroidX requires registerForActivityResult to run before the activity reaches STARTED,
        // so this must stay in onCreate rather than in a later callback.
        updateLauncher = registerForActivityResult(contract, new CloudSettingsHandler(this));

        // Nothing in this method hides the spinner again, including when the request setup throws
        // below.
        progressBar.setVisibility(View.VISIBLE);

        try {
            VersionRequest versionRequest = new VersionRequest(this, url, new CloudSettingsHandler(this),
                    new CloudSettingsHandler(this));
            // Volley grows the timeout by timeout times the multiplier after each failed attempt,
            // so with 30000 ms, one default retry and multiplier 1.0 the attempts wait 30 s and
            // then 60 s, about 90 s at worst.
            com.android.volley.DefaultRetryPolicy policy90 = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            com.android.volley.RequestQueue queue = AppRequestQueue.get(this);
            versionRequest.setRetryPolicy(policy90);
            queue.add(versionRequest);
        } catch (Exception ex) {
            Toast.makeText(this.selfActivity, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
