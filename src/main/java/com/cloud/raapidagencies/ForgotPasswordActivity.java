/*
 * Shows the forgot-password screen, themed from the settings JSON in "MyCloudPref" and applied
 * before super.onCreate. onCreate styles the title bar, the fading logo, the page background, the
 * versioned footer, the username field and Submit, then builds forgotPasswordUrl. Submit goes to
 * ActivityClickListener in mode 3, which can use setLoading and the public fields onCreate fills.
 * The options menu handles Up, a chat link to the configured number and the contact screen.
 */
package com.cloud.raapidagencies;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import styling.ViewStyler;

public class ForgotPasswordActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Alias for the activity, used as the Context for toasts, Glide and starting the contact
     * screen.
     */
    public final ForgotPasswordActivity self = this;
    /**
     * Empty until onCreate appends "Android/ForgotLogin" to the domain_name resource.
     */
    public String forgotPasswordUrl = "";
    public CloudAppSettings settings = new CloudAppSettings();

    public ProgressBar progressBar;
    public TextInputEditText usernameInput;
    public MaterialButton submitButton;

    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // If parsing or theming fails, only a toast appears and setTheme is skipped.
        try {
            String json = getApplicationContext().getSharedPreferences("MyCloudPref", 0).getString("CloudAppSettings", "");
            settings = new com.google.gson.Gson().fromJson(json, com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));
            setTheme(ThemeStyleMap.getInstance().getThemeResId(settings.getThemesName()));
        } catch (Exception e) {
            Toast.makeText(self, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        setContentView(R.layout.activity_forgotpassword);

        final View rootView = findViewById(R.id.ForgotPasswordActivityPage);
        // A ForgotPasswordCallback is the insets listener, because the window draws edge to edge.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new ForgotPasswordCallback(this));

        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        View decorViewHelper = decorView;
        // Choose the window insets controller for the running API level
        new androidx.core.view.WindowInsetsControllerCompat(window, decorViewHelper).setAppearanceLightStatusBars(false);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // 32 dp in pixels for the title-bar icon, such as 96 px at density 3.0.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(self);
            com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) androidx.fragment.app.w0_2.m(settings,
                    requestManager, size, size)).centerCrop();
            // The center-cropped icon goes to DrawableLoadTarget in mode 11.
            requestBuilder.into(new DrawableLoadTarget(actionBar, 11));
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor())));
            // The title is fixed and wrapped in a font tag so the configured title text color
            // applies.
            setTitle(Html.fromHtml("<font color=\"" + settings.getTitleBarTextColor() + "\">" + "FORGOT PASSWORD" + "</font>"));
        }

        // The logo loads from the settings URL while the fade animation starts at once.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_transition_animation);
        ImageView logoImage = findViewById(R.id.imageView_ForgotPassword_Logo);
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(self).load(settings.getLogoURL()).centerCrop()).into(logoImage);
        logoImage.startAnimation(animation);

        RelativeLayout pageContent = findViewById(R.id.ForgotPasswordActivityPageContent);
        // Unlike the other pages, this one uses the main background color and image from the
        // settings.
        ViewStyler.applyPageBackground(pageContent, settings.getBackgroundColor(), settings.getBackgroundImageURL(), self);

        // A domain_name of "host/" gives "host/Android/ForgotLogin".
        forgotPasswordUrl = getResources().getString(R.string.domain_name) + "Android/ForgotLogin";

        progressBar = findViewById(R.id.progressBar_ForgotPassword);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

        TextView footerText = findViewById(R.id.textView_ForgotPassword_FooterText);
        // Footer text is the footer name, then " v", then the app version, so names "X" and "Y"
        // show "X vY".
        footerText.setText(getResources().getString(R.string.footer_name) + " v" + getResources().getString(R.string.app_version));
        ViewStyler.styleText(footerText, settings.getFooterBackgroundColor(), settings.getFooterTextColor(), settings.getFooterTextSize(), settings.getFooterTextStyle());

        TextInputLayout usernameInputLayout = findViewById(R.id.textInputLayout_ForgotPassword_Username);
        ViewStyler.styleInputLayout(usernameInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

        usernameInput = findViewById(R.id.textInputEditText_ForgotPassword_Username);
        ViewStyler.styleEditText(usernameInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());

        submitButton = findViewById(R.id.materialButton_ForgotPassword_Submit);
        ViewStyler.styleButton(submitButton, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());
        // Mode 3 selects this screen's submit handling in the shared listener class.
        submitButton.setOnClickListener(new ActivityClickListener(this, 3));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            try {
                finish();
            } catch (Exception e) {}
            return true;
        } else if (item.getItemId() == R.id.whatsapp){
            try {
                Intent sendIntent = new Intent("android.intent.action.VIEW");
                String url = "https://api.whatsapp.com/send?phone=" + settings.getWhatsAppNumber() + "&text=";
                sendIntent.setData(Uri.parse(url));
                startActivity(sendIntent);
                return true;
            } catch (Exception e) {
                Toast.makeText(self, "Whatsapp not installed on your device", Toast.LENGTH_SHORT).show();
                return true;
            }
        } else if (item.getItemId() == R.id.contact){
            try {
                // Failures starting the contact screen are ignored, and the item still counts as
                // handled.
                startActivity(new Intent(self, ContactActivity.class));
            } catch (Exception e) {}
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Spinner and Submit are always in opposite states, so Submit is hidden while the request is
     * pending.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
        }
    }
}
