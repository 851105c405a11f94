/*
 * Opens a minimal screen that applies the stored app theme and colors, shows a title bar with a
 * back arrow, an icon and empty title text, and fills a footer with the footer name and app
 * version. onCreate reads the CloudAppSettings JSON from shared preferences before calling
 * super.onCreate, so the theme is set first. It then styles the action bar, the page background
 * and the footer. The only menu action it handles is the up arrow, which finishes the activity.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.w0_2;

import styling.ViewStyler;

public class OtherActivity extends androidx.appcompat.app.AppCompatActivity {

    public static final int ZERO = 0;
    public final OtherActivity self = OtherActivity.this;

    public CloudAppSettings settings = new CloudAppSettings();


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // A parse or theme failure only shows a toast; settings keeps its default instance only if
        // fromJson itself threw.
        try {
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);

            String appSetting = preferences.getString("CloudAppSettings", "");

            settings = new com.google.gson.Gson().fromJson(appSetting, com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));

            setTheme(ThemeStyleMap.getInstance().getThemeResId(settings.getThemesName()));
        } catch (Exception ex) {
            Toast.makeText(self, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        super.onCreate(savedInstanceState);

        androidx.activity.EdgeToEdge.enable(this);

        setContentView(R.layout.activity_other);

        View v = findViewById(R.id.OtherScreen);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(v, new WindowInsetsListener(this, 3));

        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View nsv = window.getDecorView();
        View keyboardController = nsv;
        // pick the window insets controller matching the running SDK level
        new androidx.core.view.WindowInsetsControllerCompat(window, keyboardController).setAppearanceLightStatusBars(false);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            // The icon is sized to 32 dp, which is 64 px at a density of 2.0.
            int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, this.getResources().getDisplayMetrics());

            com.bumptech.glide.RequestBuilder b = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) w0_2.m(settings, com.bumptech.glide.Glide.with(self), height, height)).centerCrop();

            DrawableLoadTarget target = new DrawableLoadTarget(actionBar, 15);
            b.into(target);

            Drawable background = new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor()));
            actionBar.setBackgroundDrawable(background);

            // The font tag wraps no text, so the title shown is empty; only its color attribute
            // comes from the settings.
            String htmlAsString = "<font color=\"" + settings.getTitleBarTextColor() + "\"></font>";

            setTitle(Html.fromHtml(htmlAsString));
        }

        RelativeLayout pagePanel = findViewById(R.id.OtherScreenContent);
        // Unlike the notification screen, ViewStyler is called statically here and no instance is
        // kept.
        ViewStyler.applyPageBackground(pagePanel, settings.getOtherPageBackgroundColor(), settings.getOtherPageBackgroundImageURL(), self);

        TextView footerText = findViewById(R.id.textView_Other_FooterText);
        // The footer reads as the footer_name string, a space, then v and the app_version string,
        // so version 2.1 shows as the name followed by v2.1.
        footerText.setText(getResources().getString(R.string.footer_name) + " v" + getResources().getString(R.string.app_version));
        // The footer background color is passed in the position where the notification screen
        // passes an empty string.
        ViewStyler.styleText(footerText, settings.getFooterBackgroundColor(), settings.getFooterTextColor(), settings.getFooterTextSize(), settings.getFooterTextStyle());
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes the activity; any exception from finish is ignored, and the press
        // still counts as handled.
        if (item.getItemId() == android.R.id.home) {

            try {
                finish();
            } catch (Exception ex) {
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
