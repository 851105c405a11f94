/*
 * Builds a themed screen with two forms, one to change the password and one to change the PIN.
 * onCreate reads app settings stored as JSON and the saved credentials from the MyCloudPref
 * preferences, applies the theme before super.onCreate, then styles every field, progress bar and
 * button and attaches listeners that each receive this activity plus an index. setFirstFormLoading
 * and setSecondFormLoading swap a form's buttons for its progress bar while work is pending.
 * showResponseDialog and showSecondResponseDialog build the same styled result dialog and differ
 * only in the index given to its OK listener. Views, URLs and credentials sit in public fields
 * that the listener objects, which hold this activity, can reach.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import styling.ViewStyler;
import com.google.gson.reflect.TypeToken;
import androidx.core.view.ViewCompat;

public class ChangePasswordActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * Self reference used as the Context for toasts, Glide and the dialog builders, including
     * inside code that runs later from callbacks.
     */
    public final ChangePasswordActivity activity = this;
    /**
     * Both stay empty until onCreate appends the Android/ChangePassword and Android/ChangePin
     * paths to the domain_name string resource.
     */
    public String changePasswordUrl = "", changePinUrl = "";

    public ViewStyler styler;
    /**
     * This default instance is kept only if parsing throws before the assignment in onCreate;
     * otherwise the parsed object replaces it.
     */
    public CloudAppSettings appSettings = new CloudAppSettings();

    /**
     * Loaded in onCreate from the username, password and deviceid preference keys, each defaulting
     * to an empty string when the key is absent.
     */
    public String username, password, deviceId;

    public TextInputEditText oldPasswordEditText, newPasswordEditText, confirmPasswordEditText, oldPinEditText, newPinEditText, confirmPinEditText;
    public MaterialButton submitButton1, cancelButton1, submitButton2, cancelButton2;
    public ProgressBar progressBar1, progressBar2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views use it. Any exception here is shown as a toast with its message, and setup
        // continues.
        try {
            SharedPreferences pref = getApplicationContext().getSharedPreferences("MyCloudPref", MODE_PRIVATE);
            String mystring = pref.getString("CloudAppSettings", "");
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // An empty stored string makes Gson return null rather than throw, so appSettings can
            // end up null here.
            CloudAppSettings cloudAppSettings = gson.fromJson(mystring, TypeToken.get(CloudAppSettings.class));
            appSettings = cloudAppSettings;
            ThemeStyleMap themeResolver = ThemeStyleMap.getInstance();
            // ThemeStyleMap resolves the stored theme name into the style resource passed to
            // setTheme.
            setTheme(themeResolver.getThemeResId(appSettings.getThemesName()));
        } catch (Exception ex) {
            Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        setContentView(R.layout.activity_changepassword);

        View rootView = this.findViewById(R.id.ChangePasswordScreen);
        // Edge-to-edge lets content draw under the system bars, so window insets are routed to a
        // ChangePasswordCallbacks listener on the root view, built with index 0.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new ChangePasswordCallbacks(this, 0));

        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        View decorViewHelper = decorView;
        // The checks run from the highest API level down, so the first match wins. Devices below
        // API 23 get the base controller.
        // Pick the bar controller matching the running API level
        new androidx.core.view.WindowInsetsControllerCompat(window, decorViewHelper).setAppearanceLightStatusBars(false);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            //Set actionbar icon
            int dpSize = 32; // Desired size in dp
            // The size is converted using the screen density. For example, 32 dp at density 2.0
            // gives 64 px, and the cast drops any fraction.
            int actionBarIconSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpSize, getResources().getDisplayMetrics()); // Convert dp to pixels

            com.bumptech.glide.RequestManager glideRequestManager = com.bumptech.glide.Glide.with(activity);
            com.bumptech.glide.RequestBuilder glideRequest = (com.bumptech.glide.RequestBuilder) androidx.fragment.app.w0_2.m(appSettings, glideRequestManager, actionBarIconSizePx, actionBarIconSizePx);
            // The request built at the square pixel size is center-cropped and delivered to a
            // DrawableLoadTarget that holds the action bar and the value 3.
            com.bumptech.glide.RequestBuilder glideTransitionRequest = (com.bumptech.glide.RequestBuilder) glideRequest.centerCrop();
            DrawableLoadTarget actionBarIconTarget = new DrawableLoadTarget(actionBar, 3);
            glideTransitionRequest.into(actionBarIconTarget);
            // Color.parseColor throws IllegalArgumentException for a malformed colour string, and
            // nothing here catches it.
            ColorDrawable actionBarBackgroundDrawable = new ColorDrawable(Color.parseColor(appSettings.getTitleBarBackgroundColor()));
            actionBar.setBackgroundDrawable(actionBarBackgroundDrawable);


            // Default title. If the intent has extras but no "title" key, Bundle.getString returns
            // null and titleText becomes null.
            String titleText = "CHANGE PASSWORD";
            try {
                Bundle bundle = getIntent().getExtras();

                if (bundle != null) {
                    titleText = bundle.getString("title");
                }
            } catch (Exception ex) {
            }
            // The builder opens an HTML font tag, and the remaining arguments supply the attribute
            // close, the title text and the closing tag.
            StringBuilder titleBuilder = new StringBuilder("<font color=\"");
            setTitle(androidx.fragment.app.w0_2.d(appSettings, titleBuilder, "\">", titleText, "</font>"));
        }

        //Styling Code
        styler = new ViewStyler();


        RelativeLayout contentRelativeLayout = (RelativeLayout) this.findViewById(R.id.ChangePasswordScreenContent);
        // The page background uses the configured colour and image URL; the activity is passed as
        // the Context.
        styler.applyPageBackground(contentRelativeLayout, appSettings.getOtherPageBackgroundColor(), appSettings.getOtherPageBackgroundImageURL(), this.activity);


        // Both endpoints share the domain_name resource as their prefix, so changing that resource
        // moves both.
        changePasswordUrl = getResources().getString(R.string.domain_name) + "Android/ChangePassword";
        changePinUrl = getResources().getString(R.string.domain_name) + "Android/ChangePin";
        try {


            //Authentication
            SharedPreferences sharedPreferences = this.getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
            // A missing key yields an empty string rather than null, so later reads of these
            // fields never see null from this step.
            username = sharedPreferences.getString("username", "");
            password = sharedPreferences.getString("password", "");
            deviceId = sharedPreferences.getString("deviceid", "");
        } catch (Exception ex) {
        }

        TextInputLayout oldPasswordLayout = this.findViewById(R.id.textInputLayout_ChangePassword_OldPassword);
        // Each TextInputLayout gets the active and normal colours from settings; the same call
        // repeats for all six layouts on both forms.
        androidx.fragment.app.w0_2.q(appSettings, styler, oldPasswordLayout, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());

        TextInputLayout newPasswordLayout = this.findViewById(R.id.textInputLayout_ChangePassword_NewPassword);
        androidx.fragment.app.w0_2.q(appSettings, styler, newPasswordLayout, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());

        TextInputLayout confirmPasswordLayout = this.findViewById(R.id.textInputLayout_ChangePassword_ConfirmPassword);
        androidx.fragment.app.w0_2.q(appSettings, styler, confirmPasswordLayout, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());

        oldPasswordEditText = this.findViewById(R.id.textInputEditText_ChangePassword_OldPassword);
        // Each edit text gets the configured text colour and size, in the same pattern for all six
        // inputs.
        androidx.fragment.app.w0_2.p(appSettings, styler, oldPasswordEditText, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize());

        newPasswordEditText = this.findViewById(R.id.textInputEditText_ChangePassword_NewPassword);
        androidx.fragment.app.w0_2.p(appSettings, styler, newPasswordEditText, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize());

        confirmPasswordEditText = this.findViewById(R.id.textInputEditText_ChangePassword_ConfirmPassword);
        androidx.fragment.app.w0_2.p(appSettings, styler, confirmPasswordEditText, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize());

        progressBar1 = this.findViewById(R.id.progressBar_ChangePassword1);
        // SRC_IN keeps the spinner's shape and alpha but replaces its colour with the configured
        // progress bar colour.
        progressBar1.getIndeterminateDrawable().setColorFilter(Color.parseColor(appSettings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

        TextInputLayout oldPinLayout = this.findViewById(R.id.textInputLayout_ChangePassword_OldPin);
        androidx.fragment.app.w0_2.q(appSettings, styler, oldPinLayout, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());

        TextInputLayout newPinLayout = this.findViewById(R.id.textInputLayout_ChangePassword_NewPin);
        androidx.fragment.app.w0_2.q(appSettings, styler, newPinLayout, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());

        TextInputLayout confirmPinLayout = this.findViewById(R.id.textInputLayout_ChangePassword_ConfirmPin);
        androidx.fragment.app.w0_2.q(appSettings, styler, confirmPinLayout, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());

        oldPinEditText = this.findViewById(R.id.textInputEditText_ChangePassword_OldPin);
        androidx.fragment.app.w0_2.p(appSettings, styler, oldPinEditText, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize());

        newPinEditText = this.findViewById(R.id.textInputEditText_ChangePassword_NewPin);
        androidx.fragment.app.w0_2.p(appSettings, styler, newPinEditText, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize());

        confirmPinEditText = this.findViewById(R.id.textInputEditText_ChangePassword_ConfirmPin);
        androidx.fragment.app.w0_2.p(appSettings, styler, confirmPinEditText, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize());

        progressBar2 = this.findViewById(R.id.progressBar_ChangePassword2);
        // The PIN form has its own progress bar, tinted in the same way, so the two forms can show
        // loading separately.
        progressBar2.getIndeterminateDrawable().setColorFilter(Color.parseColor(appSettings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

        // Both submit buttons share the submit style and both cancel buttons share the cancel
        // style, so each form looks the same.
        submitButton1 = this.findViewById(R.id.button_ChangePassword_Submit1);
        styler.styleButton(submitButton1, appSettings.getSubmitButtonBackgroundColor(), appSettings.getSubmitButtonTextColor(), appSettings.getSubmitButtonTextSize(), appSettings.getSubmitButtonTextStyle(), appSettings.getSubmitButtonCornerRadius());
        cancelButton1 = (MaterialButton) this.findViewById(R.id.button_ChangePassword_Cancel1);
        styler.styleButton(cancelButton1, appSettings.getCancelButtonBackgroundColor(), appSettings.getCancelButtonTextColor(), appSettings.getCancelButtonTextSize(), appSettings.getCancelButtonTextStyle(), appSettings.getCancelButtonCornerRadius());

        submitButton2 = (MaterialButton) this.findViewById(R.id.button_ChangePassword_Submit2);
        styler.styleButton(submitButton2, appSettings.getSubmitButtonBackgroundColor(), appSettings.getSubmitButtonTextColor(), appSettings.getSubmitButtonTextSize(), appSettings.getSubmitButtonTextStyle(), appSettings.getSubmitButtonCornerRadius());
        cancelButton2 = (MaterialButton) this.findViewById(R.id.button_ChangePassword_Cancel2);
        styler.styleButton(cancelButton2, appSettings.getCancelButtonBackgroundColor(), appSettings.getCancelButtonTextColor(), appSettings.getCancelButtonTextSize(), appSettings.getCancelButtonTextStyle(), appSettings.getCancelButtonCornerRadius());


        try {
            // Only the three PIN fields get watchers. Each FieldTextWatcher receives this activity
            // and a distinct index of 0, 1 or 2, and failures while attaching them are ignored.
            oldPinEditText.addTextChangedListener(new FieldTextWatcher(this, 0));
            newPinEditText.addTextChangedListener(new FieldTextWatcher(this, 1));
            confirmPinEditText.addTextChangedListener(new FieldTextWatcher(this, 2));
        } catch (Exception ex) {
        }

        //Event Handlers
        submitButton1.setOnClickListener(new PasswordClickListener(this, 0));

        // One PasswordClickListener class serves all four buttons. The indices go 0 for password
        // submit, 1 for password cancel, 2 for PIN submit and 3 for PIN cancel, so reordering them
        // changes which action each button runs.
        cancelButton1.setOnClickListener(new PasswordClickListener(this, 1));

        submitButton2.setOnClickListener(new PasswordClickListener(this, 2));

        cancelButton2.setOnClickListener(new PasswordClickListener(this, 3));

    }

    @Override
    public final boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar's up arrow arrives as android.R.id.home. It closes the screen and returns
        // true to mark the event handled; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                try {
                    finish();
                } catch (Exception ex) {
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * While loading, the password form's submit and cancel buttons are GONE, which removes their
     * layout space and blocks repeat taps until this is called with false.
     */
    public final void setFirstFormLoading(boolean loading) {
        if (loading) {
            progressBar1.setVisibility(View.VISIBLE);
            submitButton1.setVisibility(View.GONE);
            cancelButton1.setVisibility(View.GONE);
        } else {
            progressBar1.setVisibility(View.GONE);
            submitButton1.setVisibility(View.VISIBLE);
            cancelButton1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same toggle for the PIN form, using progressBar2 and the second pair of buttons, so each
     * form's state is independent.
     */
    public final void setSecondFormLoading(boolean loading) {
        if (loading) {
            progressBar2.setVisibility(View.VISIBLE);
            submitButton2.setVisibility(View.GONE);
            cancelButton2.setVisibility(View.GONE);
        } else {
            progressBar2.setVisibility(View.GONE);
            submitButton2.setVisibility(View.VISIBLE);
            cancelButton2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the responsedialog layout with no parent. An error gets a red title strip;
     * otherwise the title strip is styled from settings. Title and message text use the title bar
     * and body text styles.
     */
    public final void showResponseDialog(String title, String message, boolean error) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View v = LayoutInflater.from(activity).inflate(R.layout.responsedialog, null);

        RelativeLayout dialogTitle = (RelativeLayout) v.findViewById(R.id.relativeLayout_Response_Title);
        if (error) {
            dialogTitle.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            androidx.fragment.app.w0_2.o(appSettings, dialogTitle);
        }

        TextView titleTextView = (TextView) v.findViewById(R.id.textView_Response_Title);
        styler.styleTextView(titleTextView, "", appSettings.getTitleBarTextColor(), appSettings.getTitleBarTextSize(), appSettings.getTitleBarTextStyle());
        titleTextView.setText(title);

        TextView dialogMessage = (TextView) v.findViewById(R.id.textView_Response_Message);
        styler.styleTextView(dialogMessage, "", appSettings.getBodyTextColor(), appSettings.getBodyTextSize(), appSettings.getBodyTextStyle());
        dialogMessage.setText(message);

        MaterialButton okButton = (MaterialButton) v.findViewById(R.id.materialButton_Response_Ok);
        styler.styleButton(okButton, appSettings.getSubmitButtonBackgroundColor(), appSettings.getSubmitButtonTextColor(), appSettings.getSubmitButtonTextSize(), appSettings.getSubmitButtonTextStyle(), appSettings.getSubmitButtonCornerRadius());

        // The dialog is built from the inflated view before the OK listener is attached, because
        // the listener needs the dialog instance.
        AlertDialog dialog = androidx.fragment.app.w0_2.c(builder, v, false);
        // The OK listener receives this activity, the error flag, the dialog and index 0, which
        // marks the password form.
        okButton.setOnClickListener(new PasswordChangeClickListener(this, error, dialog, 0));
    }

    /**
     * Same construction as showResponseDialog, but the OK listener receives index 1, which marks
     * the PIN form.
     */
    public final void showSecondResponseDialog(String title, String message, boolean error) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View v = LayoutInflater.from(activity).inflate(R.layout.responsedialog, null);

        RelativeLayout dialogTitle = (RelativeLayout) v.findViewById(R.id.relativeLayout_Response_Title);
        if (error) {
            dialogTitle.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            androidx.fragment.app.w0_2.o(appSettings, dialogTitle);
        }

        TextView titleTextView = (TextView) v.findViewById(R.id.textView_Response_Title);
        styler.styleTextView(titleTextView, "", appSettings.getTitleBarTextColor(), appSettings.getTitleBarTextSize(), appSettings.getTitleBarTextStyle());
        titleTextView.setText(title);

        TextView dialogMessage = (TextView) v.findViewById(R.id.textView_Response_Message);
        styler.styleTextView(dialogMessage, "", appSettings.getBodyTextColor(), appSettings.getBodyTextSize(), appSettings.getBodyTextStyle());
        dialogMessage.setText(message);

        MaterialButton okButton = (MaterialButton) v.findViewById(R.id.materialButton_Response_Ok);
        styler.styleButton(okButton, appSettings.getSubmitButtonBackgroundColor(), appSettings.getSubmitButtonTextColor(), appSettings.getSubmitButtonTextSize(), appSettings.getSubmitButtonTextStyle(), appSettings.getSubmitButtonCornerRadius());

        AlertDialog dialog = androidx.fragment.app.w0_2.c(builder, v, false);
        // Index 1 is the only difference from showResponseDialog, so any change to the dialog's
        // layout or styling must be made in both methods.
        okButton.setOnClickListener(new PasswordChangeClickListener(this, error, dialog, 1));
    }

}
