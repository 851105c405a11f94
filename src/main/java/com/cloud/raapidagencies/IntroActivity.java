package com.cloud.raapidagencies;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class IntroActivity extends e.l_2 {

    public final IntroActivity selfActivity = this;
    public static final int DEFAULT_INDEX = 0;
    public c5.e_2 appUpdateManager;
    public b.f updateLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro);

        // The endpoint is joined by plain string concatenation, so domain_name must end with a
        // path separator for this URL to be well formed.
        String url = getResources().getString(R.string.domain_name) + "Android/AppSettings";

        ProgressBar progressBar = findViewById(R.id.progressBar_Splash);
        TextView textView_Splash_FooterText = findViewById(R.id.textView_Splash_FooterText);
        textView_Splash_FooterText.setText(getResources().getString(R.string.footer_name) + " v" + getResources().getString(R.string.app_version));

        // The two nested catches keep the messages apart. 001 means the manager could not be
        // obtained. 002 means the manager exists but the info call failed. Either way the settings
        // request below still runs.
        try {
            appUpdateManager = c5.b_2.j(getApplicationContext());
            try {
                y3.n_2 appUpdateInfoTask = appUpdateManager.a();
                appUpdateInfoTask.c(
                        y3.j_2.a,
                        new CloudSettingsHandler(this)
                );
            } catch (Exception ex) {
                Toast.makeText(this.selfActivity, "Check Update Exception Error 002", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            Toast.makeText(this.selfActivity, "Check Update Exception Error 001", Toast.LENGTH_LONG).show();
        }

        androidx.fragment.app.f0_2 contract = new androidx.fragment.app.f0_2(3);
        // The launcher is registered during onCreate, and the contract is built from the constant
        // 3.
        updateLauncher = k(new CloudSettingsHandler(this), contract);

        progressBar.setVisibility(View.VISIBLE);

        try {
            VersionRequest versionRequest = new VersionRequest(this, url, new CloudSettingsHandler(this),
                    new CloudSettingsHandler(this));
            // The request is given 30000 before it is queued, so this policy applies to it from
            // the first attempt.
            h1.f0_2 policy90 = new h1.f0_2(30000);
            p1.i_2 queue = com.bumptech.glide.e_2.y(this);
            versionRequest.p = policy90;
            queue.a(versionRequest);
        } catch (Exception ex) {
            // The toast shows the exception message, which can be null for some exceptions.
            Toast.makeText(this.selfActivity, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
