/*
 * Builds a contact screen whose look and content come from a CloudAppSettings object read back as
 * JSON from shared preferences. onCreate loads those settings and applies the chosen theme first.
 * It then lays the screen out edge to edge and styles the action bar, logo, background, progress
 * bar and footer from the same settings. Next it fills four contact rows, each a text body styled
 * as a link plus an icon fetched through Glide, and only the WhatsApp body gets a click handler.
 * The action bar's up button closes the activity through onOptionsItemSelected.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import styling.ViewStyler;

public class ContactActivity extends AppCompatActivity {

    /**
     * Alias for this, passed as the Glide lifecycle owner and to ViewStyler wherever the activity
     * itself is needed.
     */
    public final ContactActivity self = this;
    public static final int DEFAULT_MODE = 0;
    /**
     * Starts as a default instance that onCreate replaces with the stored settings; if reading or
     * parsing throws first, this default stays in place.
     */
    public CloudAppSettings settings = new CloudAppSettings();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it. A failure here, whether in reading, parsing or theme lookup, is only shown as a
        // toast of the exception message, and onCreate carries on.
        try {
            // App settings are stored as JSON in the shared preferences
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
            String serializedObject = prefs.getString("CloudAppSettings", "");
            Gson gson = new Gson();
            Type type = new TypeToken<CloudAppSettings>() {
            }.getType();
            settings = gson.fromJson(serializedObject, type);

            int intTheme = ThemeStyleMap.getInstance().getThemeResId(settings.getThemesName());
            setTheme(intTheme);

        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_contact);

        final View contactReport = findViewById(R.id.ContactActivityPage);
        // Keep the content clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(contactReport, (v, insets) -> {
            // Padding equals the system bar sizes, so a 24 px status bar gives 24 px of top
            // padding; the insets are returned unchanged rather than consumed.
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Lets the window draw behind the system bars, which is why the listener above has to pad
        // the root view.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowInsetsControllerCompat wic = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // Passing false asks for light status bar icons, suited to a dark title bar.
        wic.setAppearanceLightStatusBars(false);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // 32 dp converted to pixels for the action bar logo: applyDimension multiplies by the
            // screen density, so at density 2.0 this gives 64 px, then truncates to int.
            int _32DpAsPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            RequestManager mGlide = Glide.with(self);

            // override scales the request to a 32 dp square and centerCrop fills that square,
            // cutting off whatever overflows.
            RequestBuilder<Drawable> mDrawableTypeRequest = mGlide.load(settings.getLogoURL()).override(_32DpAsPixels, _32DpAsPixels).centerCrop();

            actionBar.setDisplayHomeAsUpEnabled(true);
            // The sized logo goes into a DrawableLoadTarget built with the action bar and 5, so
            // the loaded image is delivered there rather than into a view.
            mDrawableTypeRequest.into(new DrawableLoadTarget(actionBar, 5));
            // Colour strings must be in a form Color.parseColor accepts, such as #RRGGBB; a bad
            // value throws here, outside the try block above.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor())));

            // The title is coloured by wrapping the app name in an HTML font tag built from the
            // title bar text colour.
            setTitle(Html.fromHtml("<font color=\"" + settings.getTitleBarTextColor() + "\">" + getResources().getString(R.string.app_name) + "</font>"));
        }

        Animation fadeTransik = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_transition_animation);
        ImageView logo = (ImageView) findViewById(R.id.imageView_Contact_Logo);

        RequestManager mGlide = Glide.with(self);
        // The same logo URL is loaded again, this time unsized into the page logo, and then faded
        // in with the animation loaded above.
        RequestBuilder<Drawable> mDrawableTypeRequest = mGlide.load(settings.getLogoURL()).centerCrop();
        mDrawableTypeRequest.into(logo);

        logo.startAnimation(fadeTransik);

        RelativeLayout backgroundLayout = (RelativeLayout) this.findViewById(R.id.ContactActivityPageContent);
        ViewStyler.applyBackground(backgroundLayout, settings.getBackgroundColor(), settings.getBackgroundImageURL(), self);

        ProgressBar progressBarSummary = (ProgressBar) this.findViewById(R.id.progressBar_Contact);
        // Tints the spinner's indeterminate drawable; SRC_IN keeps the drawable's shape and
        // replaces its colour with the settings colour.
        progressBarSummary.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

        TextView footerText = (TextView) findViewById(R.id.textView_Contact_FooterText);
        // The footer reads as the footer name, a space, a "v" and the app version string, all
        // taken from resources.
        footerText.setText(getResources().getString(R.string.footer_name) + " v" + getResources().getString(R.string.app_version));
        ViewStyler.applyTextStyle(footerText, settings.getFooterBackgroundColor(), settings.getFooterTextColor(), settings.getFooterTextSize(), settings.getFooterTextStyle());

        // Each of the four contact rows repeats one pattern: body text from settings, link styling
        // from the shared link settings, then its icon loaded centre-cropped through Glide.
        TextView txt = (TextView) findViewById(R.id.textView_ContactLayout_CustomerCareBody);
        txt.setText(settings.getCustomerCareNumber());
        ViewStyler.applyLinkStyle(txt, settings.getLinkTextColor(), settings.getLinkTextSize(), settings.getLinkTextStyle());

        ImageView img = (ImageView) findViewById(R.id.imageView_ContactLayout_CustomerCareLogo);
        mGlide = Glide.with(self);
        mDrawableTypeRequest = mGlide.load(settings.getCustomerCareIconURL()).centerCrop();
        mDrawableTypeRequest.into(img);

        txt = (TextView) findViewById(R.id.textView_ContactLayout_WhatsappBody);
        txt.setText(settings.getWhatsAppNumber());
        ViewStyler.applyLinkStyle(txt, settings.getLinkTextColor(), settings.getLinkTextSize(), settings.getLinkTextStyle());

        img = (ImageView) findViewById(R.id.imageView_ContactLayout_WhatsappLogo);
        mGlide = Glide.with(self);
        mDrawableTypeRequest = mGlide.load(settings.getWhatsAppIconURL()).centerCrop();
        mDrawableTypeRequest.into(img);

        // txt still points at the WhatsApp body here, since only img was reassigned. This handler,
        // built with the argument 1, is therefore attached to that text alone, and the other rows
        // get none.
        txt.setOnClickListener(new ActivityClickListener(this, 1));


        txt = (TextView) findViewById(R.id.textView_ContactLayout_EMailBody);
        txt.setText(settings.getEmailAddress());
        ViewStyler.applyLinkStyle(txt, settings.getLinkTextColor(), settings.getLinkTextSize(), settings.getLinkTextStyle());

        img = (ImageView) findViewById(R.id.imageView_ContactLayout_EMailLogo);
        mGlide = Glide.with(self);
        mDrawableTypeRequest = mGlide.load(settings.getEmailIconURL()).centerCrop();
        mDrawableTypeRequest.into(img);

        txt = (TextView) findViewById(R.id.textView_ContactLayout_WebBody);
        txt.setText(settings.getWebAddress());
        ViewStyler.applyLinkStyle(txt, settings.getLinkTextColor(), settings.getLinkTextSize(), settings.getLinkTextStyle());

        img = (ImageView) findViewById(R.id.imageView_ContactLayout_WebLogo);
        mGlide = Glide.with(self);
        mDrawableTypeRequest = mGlide.load(settings.getWebIconURL()).centerCrop();
        mDrawableTypeRequest.into(img);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled: it finishes the activity and reports the event as
        // consumed, while any other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                try {
                    finish();
                } catch (Exception ex) {
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
