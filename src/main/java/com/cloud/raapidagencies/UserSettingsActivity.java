/*
 * Screen that fetches the current user's setting details. onCreate reads the saved app settings
 * JSON from shared preferences to pick the theme and style the title bar, background and spinner,
 * then reads the stored credentials, shows the spinner and queues an ApiRequest to the
 * GetUserSettingDetails endpoint. UserSettingsCallback instances serve as the window-insets
 * listener and as the two request callbacks. The recyclerView field is looked up here but gets no
 * layout manager or adapter in this class.
 */
package com.cloud.raapidagencies;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public class UserSettingsActivity extends androidx.appcompat.app.AppCompatActivity {

    public static final int DEFAULT_VALUE;
    /**
     * Self-reference used where a Context is needed for toasts, Glide and styling.
     */
    public final UserSettingsActivity activity = this;
    public String username, password, deviceId;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public CloudAppSettings settings;
    public styling.ViewStyler styler;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Settings are read before super.onCreate so setTheme applies to the views inflated later;
        // on any exception the message is toasted and setup continues.
        try {
            this.settings = new com.google.gson.Gson().fromJson(getApplicationContext().getSharedPreferences("MyCloudPref", 0).getString("CloudAppSettings", ""), com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));
            setTheme(ThemeStyleMap.getInstance().getThemeResId(this.settings.getThemesName()));
        } catch (Exception e) {
            Toast.makeText(this.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing: the decor no longer fits the system windows, so the insets
        // listener on the root view keeps content clear of the bars.
        androidx.activity.EdgeToEdge.enable(this);
        setContentView(R.layout.activity_usersettings);
        View screen = findViewById(R.id.UserSettingsScreen);
        UserSettingsCallback insetsListener = new UserSettingsCallback(this);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(screen, insetsListener);
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View keyboardController = getWindow().getDecorView();
        // picks the insets controller implementation for the running API level
        new androidx.core.view.WindowInsetsControllerCompat(window, keyboardController).setAppearanceLightStatusBars(false);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Unit 1 is dip: 32 dp in pixels, e.g. 96 px at density 3.0.
            int iconSize = (int) TypedValue.applyDimension(1, 32, getResources().getDisplayMetrics());
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.activity);
            com.bumptech.glide.RequestBuilder iconRequest = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) androidx.fragment.app.w0_2.m(this.settings, requestManager, iconSize, iconSize)).centerCrop();
            iconRequest.into(new DrawableLoadTarget(actionBar, 28));

            String title = "USER SETTINGS";
            // parseColor throws IllegalArgumentException on a malformed colour string, and nothing
            // here catches it.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(this.settings.getTitleBarBackgroundColor())));

            try {
                // A "title" extra replaces the default heading; a bundle without that key makes
                // title null.
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    title = extras.getString("title");
                }
            } catch (Exception e) {
            }

            StringBuilder sb = new StringBuilder("<font color=\"");
            // The helper receives the settings, the font-tag builder, the closing quote, the title
            // and the closing tag, and its result becomes the title.
            setTitle(androidx.fragment.app.w0_2.d(this.settings, sb, "\">", title, "</font>"));
        }
        this.styler = new styling.ViewStyler();
        this.styler.applyBackground((RelativeLayout) findViewById(R.id.UserSettingsScreenContent), this.settings.getOtherPageBackgroundColor(), this.settings.getOtherPageBackgroundImageURL(), this.activity);
        // The domain_name resource is followed directly by the path, so it must end with a slash.
        String str = getResources().getString(R.string.domain_name) + "Android/GetUserSettingDetails";
        // Kept in a field with no layout manager or adapter; both must be set before it can
        // display rows.
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView_UserSettings);
        try {
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyCloudPref", 0);
            // Missing preferences give empty strings, and the request below is still sent with
            // them.
            this.username = sharedPreferences.getString("username", "");
            this.password = sharedPreferences.getString("password", "");
            this.deviceId = sharedPreferences.getString("deviceid", "");
        } catch (Exception e) {
        }
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar_UserSettings);
        this.progressBar = progressBar;
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(this.settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);
        // The spinner is shown before the request is queued; this class only ever passes true, so
        // hiding it is left to other callers.
        showProgress(true);

        com.android.volley.toolbox.StringRequest apiRequest = new ApiRequest(str, new UserSettingsCallback(this), new UserSettingsCallback(this), this.username, this.password, this.deviceId, 14);
        // 30000 ms initial timeout with Volley's default retry count and backoff multiplier, set
        // before the request joins the queue.
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(this);
        apiRequest.setRetryPolicy(retryPolicy);
        requestQueue.add(apiRequest);
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up arrow finishes this activity; every other item goes to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            try {
                finish();
            } catch (Exception e) {
            }
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * GONE rather than INVISIBLE, so the bar frees its layout space while hidden.
     */
    public final void showProgress(boolean show) {
        if (show) {
            this.progressBar.setVisibility(View.VISIBLE);
        } else {
            this.progressBar.setVisibility(View.GONE);
        }
    }
}
