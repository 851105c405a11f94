package com.cloud.raapidagencies;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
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

/**
 * Static screen with the themed title bar, page background and a footer showing the app name and
 * version.
 */
public class OtherActivity extends e.l_2 {

    public static final int ZERO = 0;
    public final OtherActivity self = OtherActivity.this;

    public CloudAppSettings settings = new CloudAppSettings();


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Settings are read and the theme is applied before super.onCreate so the theme takes
        // effect. Any failure shows a toast and keeps whatever settings value was last assigned.
        try {
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);

            String appSetting = preferences.getString("CloudAppSettings", "");

            settings = (CloudAppSettings) new com.google.gson.j_2().b(appSetting, new i6.a_2<>(CloudAppSettings.class));

            setTheme(ThemeResolver.getInstance().getThemeResId(settings.getThemesName()));
        } catch (Exception ex) {
            Toast.makeText(self, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // Must stay after setTheme and before setContentView.
        super.onCreate(savedInstanceState);

        androidx.activity.t_2.a(this);

        setContentView(R.layout.activity_other);

        View v = findViewById(R.id.OtherScreen);
        n0.f0_2.u(v, new WindowInsetsListener(this, 3));

        com.bumptech.glide.d_2.v(getWindow(), false);
        Window window = getWindow();
        View nsv = window.getDecorView();
        ViewStyler keyboardController = new ViewStyler(nsv);
        // pick the window insets controller matching the running SDK level
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 30 ? new n0.z1_2(window, keyboardController)
                : sdkInt >= 26 ? new n0.y1_2(window, keyboardController)
                : sdkInt >= 23 ? new n0.x1_2(window, keyboardController)
                : new n0.w1_2(window, keyboardController)).u(false);

        e.o0_2 actionBar = m();

        if (actionBar != null) {
            actionBar.J(true);

            // 32 dp in pixels; at density 3.0 this is 96 px.
            int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, this.getResources().getDisplayMetrics());

            com.bumptech.glide.m_2 b = (com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) w0_2.m(settings, com.bumptech.glide.b_2.e(self), height, height)).e();

            DrawableLoadTarget target = new DrawableLoadTarget(actionBar, 15);
            b.y(target, b);

            Drawable background = new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor()));
            actionBar.I(background);

            // The font element carries only a colour and no text, so the title bar shows an empty
            // title.
            String htmlAsString = "<font color=\"" + settings.getTitleBarTextColor() + "\"></font>";

            setTitle(Html.fromHtml(htmlAsString));
        }

        RelativeLayout pagePanel = findViewById(R.id.OtherScreenContent);
        ViewStyler.applyPageBackground(pagePanel, settings.getOtherPageBackgroundColor(), settings.getOtherPageBackgroundImageURL(), self);

        TextView footerText = findViewById(R.id.textView_Other_FooterText);
        // Footer reads as the footer_name string, a space, "v", then the app_version string.
        footerText.setText(getResources().getString(R.string.footer_name) + " v" + getResources().getString(R.string.app_version));
        ViewStyler.styleText(footerText, settings.getFooterBackgroundColor(), settings.getFooterTextColor(), settings.getFooterTextSize(), settings.getFooterTextStyle());
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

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
