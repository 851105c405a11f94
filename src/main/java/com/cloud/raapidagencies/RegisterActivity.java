/*
 * Builds a themed registration screen whose colours, sizes, images and contact details all come
 * from a CloudAppSettings object stored as JSON in SharedPreferences. onCreate reads those
 * settings before anything is inflated, styles every view from them, fills the state dropdown and
 * hands submit and login-link clicks to RegisterClickListener. showProgress and showResponseDialog
 * are public helpers that swap the submit button for a spinner and show a styled result dialog
 * whose OK button is wired to DialogResetListener. The contacts permission is requested at
 * startup, and the result is reported with a Toast or a Snackbar.
 */
package com.cloud.raapidagencies;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import styling.ViewStyler;

public class RegisterActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Alias for this, used wherever a Context or the activity itself is needed, including inside
     * try blocks and Glide calls.
     */
    public final RegisterActivity self = this;
    public ProgressBar progressBar;
    public AutoCompleteTextView stateField;
    public TextInputEditText nameField, usernameField, emailField, addressField, pinCodeField;
    /**
     * Filled in onCreate from the domain_name resource plus the fixed path "Android/Register".
     */
    public String registerUrl = "";
    public MaterialButton submitButton;
    public ViewStyler styler;
    /**
     * Starts as a default instance; onCreate replaces it with the parsed preferences, and if
     * parsing throws, this default stays in use.
     */
    public CloudAppSettings settings = new CloudAppSettings();
    public TextView footerText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // layout picks it up.
        try {
            SharedPreferences pref = getApplicationContext().getSharedPreferences("MyCloudPref", 0);
            String preferences = pref.getString("CloudAppSettings", "");
            settings = new com.google.gson.Gson().fromJson(preferences, com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));
            int themeId = ThemeStyleMap.getInstance().getThemeResId(settings.getThemesName());
            setTheme(themeId);
        } catch (Exception ex) {
            // Any failure, such as a bad theme name or bad JSON, is only shown as a short toast
            // and startup continues.
            Toast.makeText(self, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        setContentView(R.layout.activity_register);
        View mainView = findViewById(R.id.RegisterActivityPage);
        // Insets are handled by RegisterCallback on the page root, because edge-to-edge drawing
        // lets content run under the system bars.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(mainView, new RegisterCallback(this));

        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // The decor view is the view handed to the insets controller below; passing false to
        // setAppearanceLightStatusBars asks for light status-bar icons.
        View keyboardController = decorView;
        // Pick the insets controller implementation for the running API level
        new androidx.core.view.WindowInsetsControllerCompat(window, keyboardController).setAppearanceLightStatusBars(false);

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(true);
            ab.setIcon(R.mipmap.ic_launcher);
            // Color.parseColor throws IllegalArgumentException on an unparseable string, and
            // nothing here catches it.
            ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor())));
            // The title is built as an HTML font tag so the text colour from settings applies, for
            // example "#FFFFFF" gives white "REGISTER".
            setTitle(Html.fromHtml("<font color=\"" + settings.getTitleBarTextColor() + "\">REGISTER</font>"));
        }

        styler = new ViewStyler();
        Animation animationFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_transition_animation);

        ImageView logo = findViewById(R.id.imageView_Register_Logo);
        // Glide loads the logo URL asynchronously and centre-crops it into the view; the fade-in
        // starts right away, whatever the load state.
        com.bumptech.glide.Glide.with(self).load(settings.getLogoURL()).centerCrop().into(logo);
        logo.startAnimation(animationFadeIn);

        RelativeLayout layout = findViewById(R.id.RegisterActivityPageContent);
        styler.applyBackground(layout, settings.getBackgroundColor(), settings.getOtherPageBackgroundImageURL(), self);
        // The domain string is concatenated with no separator, so it must end in "/" for a valid
        // URL.
        registerUrl = getResources().getString(R.string.domain_name) + "Android/Register";

        progressBar = findViewById(R.id.progressBar_Register);
        // SRC_IN replaces the spinner's own colour with the configured progress colour while
        // keeping its shape.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.getProgressBarColor()), android.graphics.PorterDuff.Mode.SRC_IN);

        footerText = findViewById(R.id.textView_Register_FooterText);
        // Produces text such as "Shop v1.2" when footer_name is "Shop" and app_version is "1.2".
        String footerTextValue = getResources().getString(R.string.footer_name) + " v" + getResources().getString(R.string.app_version);
        footerText.setText(footerTextValue);
        styler.styleTextView(footerText, settings.getFooterBackgroundColor(),
                settings.getFooterTextColor(), settings.getFooterTextSize(), settings.getFooterTextStyle());

        TextInputLayout nameField_LAYOUT = findViewById(R.id.textInputLayout_Register_Name);
        // Every text input repeats the same pair of calls: the TextInputLayout gets the active and
        // normal text-box colours, and its inner edit text gets the text colour and size.
        androidx.fragment.app.w0_2.q(settings, styler, nameField_LAYOUT, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        nameField = findViewById(R.id.textInputEditText_Register_Name);
        androidx.fragment.app.w0_2.p(settings, styler, nameField, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        TextInputLayout usernameField_LAYOUT = findViewById(R.id.textInputLayout_Register_Username);
        androidx.fragment.app.w0_2.q(settings, styler, usernameField_LAYOUT, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        usernameField = findViewById(R.id.textInputEditText_Register_Username);
        androidx.fragment.app.w0_2.p(settings, styler, usernameField, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        TextInputLayout emailField_LAYOUT = findViewById(R.id.textInputLayout_Register_EMailID);
        androidx.fragment.app.w0_2.q(settings, styler, emailField_LAYOUT, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        emailField = findViewById(R.id.textInputEditText_Register_EMailID);
        androidx.fragment.app.w0_2.p(settings, styler, emailField, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        TextInputLayout addressField_LAYOUT = findViewById(R.id.textInputLayout_Register_Address);
        androidx.fragment.app.w0_2.q(settings, styler, addressField_LAYOUT, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        addressField = findViewById(R.id.textInputEditText_Register_Address);
        androidx.fragment.app.w0_2.p(settings, styler, addressField, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        TextInputLayout pinCodeField_LAYOUT = findViewById(R.id.textInputLayout_Register_PinCode);
        androidx.fragment.app.w0_2.q(settings, styler, pinCodeField_LAYOUT, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        pinCodeField = findViewById(R.id.textInputEditText_Register_PinCode);
        androidx.fragment.app.w0_2.p(settings, styler, pinCodeField, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        TextInputLayout stateField_LAYOUT = findViewById(R.id.textInputLayout_Register_State);
        androidx.fragment.app.w0_2.q(settings, styler, stateField_LAYOUT, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        stateField = findViewById(R.id.autoCompleteTextView_Register_State);
        // The state field is an AutoCompleteTextView rather than a TextInputEditText, so it is
        // styled through the styler's dropdown method instead of the shared pair.
        styler.styleDropdown(stateField, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());

        // A fixed list of 36 state and territory names in alphabetical order, in the order the
        // dropdown shows them.
        ArrayList<String> options = new ArrayList<>();
        options.add("Andaman and Nicobar Islands");
        options.add("Andhra Pradesh");
        options.add("Arunachal Pradesh");
        options.add("Assam");
        options.add("Bihar");
        options.add("Chandigarh");
        options.add("Chattisgarh");
        options.add("Dadra and Nagar Haveli");
        options.add("Daman and Diu");
        options.add("Delhi");
        options.add("Goa");
        options.add("Gujarat");
        options.add("Haryana");
        options.add("Himachal Pradesh");
        options.add("Jammu and Kashmir");
        options.add("Jharkhand");
        options.add("Karnataka");
        options.add("Kerala");
        options.add("Lakshadweep Islands");
        options.add("Madhya Pradesh");
        options.add("Maharashtra");
        options.add("Manipur");
        options.add("Meghalaya");
        options.add("Mizoram");
        options.add("Nagaland");
        options.add("Odisha");
        options.add("Pondicherry");
        options.add("Punjab");
        options.add("Rajasthan");
        options.add("Sikkim");
        options.add("Tamil Nadu");
        options.add("Telangana");
        options.add("Tripura");
        options.add("Uttar Pradesh");
        options.add("Uttarakhand");
        options.add("West Bengal");

        // The adapter gets the same text-box colour, size and style so dropdown rows match the
        // typed field.
        OperatorSpinnerAdapter2 adapter2 = new OperatorSpinnerAdapter2(this, R.layout.dropdownrow, options, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
        stateField.setAdapter(adapter2);

        TextView loginLink = findViewById(R.id.textView_Register_Login);
        styler.applyLinkStyle(loginLink, settings.getLinkTextColor(), settings.getLinkTextSize(), settings.getLinkTextStyle());

        TextView acceptConditions = findViewById(R.id.textView_Register_Accept);
        styler.applyLinkStyle(acceptConditions, settings.getLinkTextColor(), settings.getLinkTextSize(), settings.getLinkTextStyle());
        // Without LinkMovementMethod, links inside the acceptance text would be drawn but would
        // not react to taps.
        acceptConditions.setMovementMethod(LinkMovementMethod.getInstance());

        submitButton = findViewById(R.id.materialButton_Register_Submit);
        styler.styleButton(submitButton, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(),
                settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());

        // Request code 100 is passed, but onRequestPermissionsResult does not check the code, so
        // any permission result there is treated as this one.
        int permissionCheck = androidx.core.content.ContextCompat.checkSelfPermission(self, Manifest.permission.READ_CONTACTS);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(RegisterActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 100);
        }

        // One listener class serves both controls: mode 0 for the submit button and mode 1 for the
        // login link.
        submitButton.setOnClickListener(new RegisterClickListener(this, 0));

        loginLink.setOnClickListener(new RegisterClickListener(this, 1));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.homemenu, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.whatsapp) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The phone number comes from settings and the text parameter is left empty, so
                // the chat opens with no prefilled message.
                String url = "https://api.whatsapp.com/send?phone=" + settings.getWhatsAppNumber() + "&text=";
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch (Exception ex) {
                // Any exception, for example when no app can handle the link, is reported with
                // this message.
                Toast.makeText(self, "Whatsapp not installed on your device", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        if (item.getItemId() == R.id.contact) {
            try {
                Intent registerActivityIntent = new Intent(self, ContactActivity.class);
                startActivity(registerActivityIntent);
            } catch (Exception ignored) {
            }
            // A failed launch is ignored silently and the item still counts as handled.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        final MenuItem whatsappItem = menu.findItem(R.id.whatsapp);
        final MenuItem contactItem = menu.findItem(R.id.contact);
        // Converts 32dp to pixels for the current screen; at a density of 3.0 this gives 96 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        com.bumptech.glide.RequestBuilder whatsappRequest = com.bumptech.glide.Glide.with(self).load(settings.getWhatsAppIconURL()).override(size, size);
        // Icons load asynchronously into IconTarget objects holding the menu items, and this runs
        // each time the menu is prepared.
        whatsappRequest.into(new IconTarget(13, whatsappItem));
        com.bumptech.glide.RequestBuilder contactRequest = com.bumptech.glide.Glide.with(self).load(settings.getContactIconURL()).override(size, size);
        contactRequest.into(new IconTarget(14, contactItem));
        // The superclass result decides whether the menu is shown.
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Only one of the spinner and the submit button is visible at a time, so the button cannot be
     * tapped while the spinner is showing.
     */
    public final void showProgress(boolean showProgress) {
        if (showProgress) {
            progressBar.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    public final void showResponseDialog(String title, String message, boolean isError) {
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        // Inflated with a null parent because the view is handed to the dialog builder rather than
        // attached to a layout here.
        View dialogView = LayoutInflater.from(self).inflate(R.layout.responsedialog, null);

        RelativeLayout title_LAYOUT = dialogView.findViewById(R.id.relativeLayout_Response_Title);

        // An error title always gets the fixed red colour resource; a non-error title is styled
        // through w0_2.o with the settings.
        if (isError) {
            title_LAYOUT.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            androidx.fragment.app.w0_2.o(settings, title_LAYOUT);
        }

        TextView titleLABEL = dialogView.findViewById(R.id.textView_Response_Title);
        // An empty background string is passed so only the colour, size and style of the title
        // text are applied.
        styler.styleTextView(titleLABEL, "", settings.getTitleBarTextColor(), settings.getTitleBarTextSize(), settings.getTitleBarTextStyle());
        titleLABEL.setText(title);

        TextView message_LABEL = dialogView.findViewById(R.id.textView_Response_Message);
        styler.styleTextView(message_LABEL, "", settings.getBodyTextColor(), settings.getBodyTextSize(), settings.getBodyTextStyle());
        message_LABEL.setText(message);

        MaterialButton ok = dialogView.findViewById(R.id.materialButton_Response_Ok);
        styler.styleButton(ok, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(),
                settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());
        // The dialog built here is passed with isError to the OK button's listener, which decides
        // what happens on dismissal.
        AlertDialog dialog = androidx.fragment.app.w0_2.c(builder, dialogView, false);
        ok.setOnClickListener(new DialogResetListener(this, isError, dialog, 10));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; an empty result array, as when the request is
        // cancelled, falls through to the denied path.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Contacts Permission Granted",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Find the nearest coordinator or content frame above the footer to host the snackbar
        View view = footerText;
        ViewGroup parentGroup = null;
        do {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                // Overwritten by any later FrameLayout higher up, so the outermost non-content
                // frame is the one kept if neither stop condition is met.
                parentGroup = (ViewGroup) view;
            }
            // The walk stops when the parent is not a View, as at the view root, leaving whatever
            // fallback was recorded.
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        // With no CoordinatorLayout or FrameLayout anywhere above the footer, the Snackbar has no
        // host and this throws instead.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = parentGroup.getContext();
        // LENGTH_LONG keeps the denial notice visible longer than the toast used for a grant.
        Snackbar snackbar = Snackbar.make(context, parentGroup, "Contacts Permission Denied. Some application features may not work", Snackbar.LENGTH_LONG);

        // Queue the snackbar with the snackbar manager
        snackbar.show();
    }
}
