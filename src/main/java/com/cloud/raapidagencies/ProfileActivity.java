/*
 * Builds a profile form screen whose look comes from a CloudAppSettings object stored as JSON in
 * the MyCloudPref preferences, then sends the stored username, password and device id to the
 * Android/GetUserDetails endpoint. onCreate reads the settings and applies the theme before
 * calling super, sets up edge-to-edge insets and the action bar, styles every input, button and
 * dropdown, and queues a Volley request whose response and error listeners are ProfileCallback
 * instances. showProgress swaps the progress bar with the two buttons while work is pending.
 * onResume attaches adapters over the two option lists to the dropdowns, and showResponseDialog
 * builds a themed dialog with an OK button.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import styling.ViewStyler;

public class ProfileActivity extends AppCompatActivity {
    /**
     * Alias of this, used wherever a Context or owner is needed, such as the toast, Glide and the
     * dialog builder.
     */
    public final ProfileActivity self = this;

    /**
     * Passed as the mode to getSharedPreferences; 0 is the value of Context.MODE_PRIVATE, so both
     * reads open the same private MyCloudPref file.
     */
    public static final int MODE_DEFAULT = 0;

    /**
     * Backing lists for the GST type and state dropdown adapters built in onResume; they start
     * empty and nothing in this class adds to them.
     */
    public final ArrayList<String> gstTypeOptions = new ArrayList<>();
    public final ArrayList<String> stateOptions = new ArrayList<>();

    /**
     * The credentials and device id are read from preferences in onCreate, each becoming "" when
     * its key is missing; updateUrl is built there from the domain_name resource plus
     * Android/UpdateUserDetails.
     */
    public String username, password, deviceId, updateUrl = "";
    public TextInputEditText userIdInput, userNameInput, nameInput, emailInput, businessNameInput;
    public TextInputEditText aadhaarNumberInput, panNumberInput, gstNumberInput, addressInput, pinCodeInput;
    public AutoCompleteTextView gstTypeDropdown, stateDropdown;
    public MaterialButton submitButton, cancelButton;
    public ProgressBar progressBar;
    public ViewStyler viewStyler;
    /**
     * Replaced in onCreate by the deserialized stored settings; every styling call below reads
     * from this object.
     */
    public CloudAppSettings settings = new CloudAppSettings();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try
        {
            // Settings must be read and the theme set before super.onCreate, because the theme has
            // to be in place before the activity creates its views. Any exception here, including
            // one from bad JSON, is only shown as a short toast and startup continues.
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyCloudPref", MODE_DEFAULT);
            String jsonSettings = prefs.getString("CloudAppSettings", "");

            Gson gson = new Gson();
            settings = gson.fromJson(jsonSettings, TypeToken.get(CloudAppSettings.class));

            ThemeStyleMap themeResolver = ThemeStyleMap.getInstance();
            // ThemeStyleMap turns the theme name from settings into the style resource id passed
            // to setTheme.
            int themeId = themeResolver.getThemeResId(settings.getThemesName());
            setTheme(themeId);
        }
        catch (Exception e)
        {
            Toast.makeText(self, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        super.onCreate(savedInstanceState);

        // EdgeToEdge together with setDecorFitsSystemWindows(false) lets the layout draw behind
        // the system bars, so the system bar sizes reach the layout through the insets listener
        // attached to ProfileScreen.
        androidx.activity.EdgeToEdge.enable(this);
        setContentView(R.layout.activity_profile);

        View mainLayout = findViewById(R.id.ProfileScreen);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new ProfileCallback(this, 0));

        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Passing false to setAppearanceLightStatusBars asks for light status bar icons, suited to
        // a dark bar background.
        Window window = getWindow();
        View keyboardController = getWindow().getDecorView();
        int sdkVersion = Build.VERSION.SDK_INT;

        // Pick the system bars controller that matches the running API level.
        new androidx.core.view.WindowInsetsControllerCompat(window, keyboardController).setAppearanceLightStatusBars(false);
        ActionBar actionBar = getSupportActionBar();

        // The whole action bar block runs only when the theme supplies an action bar; without one,
        // the logo, color and title steps are all skipped.
        if (null != actionBar){
            actionBar.setDisplayHomeAsUpEnabled(true);

            int desiredHeightDp = 32;
            // applyDimension converts dp to pixels with the screen density: 32 dp is 64 px at
            // density 2.0 and 96 px at 3.0, and the same value is passed as both width and height.
            int desiredHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, desiredHeightDp, getResources().getDisplayMetrics());

            com.bumptech.glide.RequestManager glideInstance = com.bumptech.glide.Glide.with(self);

            // into() only starts the Glide load and returns; the center-cropped drawable reaches
            // DrawableLoadTarget, which holds the action bar, when the load finishes.
            com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) androidx.fragment.app.w0_2.m(settings, glideInstance, desiredHeightPx, desiredHeightPx);
            com.bumptech.glide.RequestBuilder drawableRequest = (com.bumptech.glide.RequestBuilder) requestBuilder.centerCrop();

            DrawableLoadTarget target = new DrawableLoadTarget(actionBar, 21);
            drawableRequest.into(target);

            // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on anything else; this call and the later parseColor calls
            // in onCreate sit outside any try.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor())));

            String title = "My Profile";

            // Whenever the starting intent has extras, its "title" value replaces the default "My
            // Profile"; an exception while reading is ignored and the current title kept.
            try {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    title = extras.getString("title");
                }
            } catch (Exception ex) {
                // Do nothing.
            }
            // The builder, the settings and the literal pieces are passed to w0_2.d, whose result
            // becomes the activity title; the literals are fragments of an HTML font tag placed
            // around title.
            StringBuilder builder = new StringBuilder("<font color=\"");
            setTitle(androidx.fragment.app.w0_2.d(settings, builder, "\">", title, "</font>"));
        }

        viewStyler = new ViewStyler();
        RelativeLayout mainRl = findViewById(R.id.ProfileScreenContent);
        // The content area background comes from the other-page color and image URL in settings.
        viewStyler.applyBackground(mainRl,
                        settings.getOtherPageBackgroundColor(),
                        settings.getOtherPageBackgroundImageURL(),
                        self);
        
        // Both endpoint URLs are plain concatenation of the domain_name string resource and a
        // path, so that resource must already end with the separator the path needs.
        String baseURL = getResources().getString(R.string.domain_name);
        String getUserDetailsAPI = "Android/GetUserDetails";
        String getUserDetailsAPIurl = baseURL + getUserDetailsAPI;

        String updateUserDetailsAPI = "Android/UpdateUserDetails";
        updateUrl = getResources().getString(R.string.domain_name) + updateUserDetailsAPI;

        try {
            // Same preferences file as the settings read above; a missing key yields "", which is
            // then sent unchanged in the request.
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyCloudPref", MODE_DEFAULT);
            username = prefs.getString("username", "");
            password = prefs.getString("password", "");
            deviceId = prefs.getString("deviceid", "");
        } catch (Exception e) {
            // Do nothing.
        }

        progressBar = findViewById(R.id.progressBar_Profile);
        // SRC_IN tints only the pixels the indeterminate spinner draws, giving them the progress
        // bar color from settings.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

        submitButton = findViewById(R.id.materialButton_Profile_Submit);
        // Submit and cancel share ViewStyler.styleButton, each with its own five values from
        // settings.
        viewStyler.styleButton(submitButton,
                        settings.getSubmitButtonBackgroundColor(),
                        settings.getSubmitButtonTextColor(),
                        settings.getSubmitButtonTextSize(),
                        settings.getSubmitButtonTextStyle(),
                        settings.getSubmitButtonCornerRadius());

        cancelButton = findViewById(R.id.materialButton_Profile_Cancel);
        viewStyler.styleButton(cancelButton,
                        settings.getCancelButtonBackgroundColor(),
                        settings.getCancelButtonTextColor(),
                        settings.getCancelButtonTextSize(),
                        settings.getCancelButtonTextStyle(),
                        settings.getCancelButtonCornerRadius());

        // Each of the twelve TextInputLayouts is passed to w0_2.q with settings, viewStyler and
        // the active and normal text box colors; the ids must exist in activity_profile because
        // findViewById results are used directly.
        TextInputLayout userIdLayout = findViewById(R.id.textInputLayout_Profile_UserID);
        androidx.fragment.app.w0_2.q(settings, viewStyler, userIdLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        TextInputLayout userNameLayout = findViewById(R.id.textInputLayout_Profile_UserName);
        androidx.fragment.app.w0_2.q(settings, viewStyler, userNameLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        TextInputLayout nameLayout = findViewById(R.id.textInputLayout_Profile_Name);
        androidx.fragment.app.w0_2.q(settings, viewStyler, nameLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        TextInputLayout emailLayout = findViewById(R.id.textInputLayout_Profile_EMailID);
        androidx.fragment.app.w0_2.q(settings, viewStyler, emailLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        TextInputLayout businessNameLayout = findViewById(R.id.textInputLayout_Profile_BusinessName);
        androidx.fragment.app.w0_2.q(settings, viewStyler, businessNameLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        TextInputLayout aadhaarNumberLayout = findViewById(R.id.textInputLayout_Profile_AadhaarNumber);
        androidx.fragment.app.w0_2.q(settings, viewStyler, aadhaarNumberLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        TextInputLayout panNumberLayout = findViewById(R.id.textInputLayout_Profile_PanNumber);
        androidx.fragment.app.w0_2.q(settings, viewStyler, panNumberLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        TextInputLayout gstNumberLayout = findViewById(R.id.textInputLayout_Profile_GSTNumber);
        androidx.fragment.app.w0_2.q(settings, viewStyler, gstNumberLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        TextInputLayout gstTypeLayout = findViewById(R.id.textInputLayout_Profile_GSTType);
        androidx.fragment.app.w0_2.q(settings, viewStyler, gstTypeLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        TextInputLayout addressLayout = findViewById(R.id.textInputLayout_Profile_Address);
        androidx.fragment.app.w0_2.q(settings, viewStyler, addressLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        TextInputLayout stateLayout = findViewById(R.id.textInputLayout_Profile_State);
        androidx.fragment.app.w0_2.q(settings, viewStyler, stateLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        TextInputLayout pinCodeLayout = findViewById(R.id.textInputLayout_Profile_PinCode);
        androidx.fragment.app.w0_2.q(settings, viewStyler, pinCodeLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        // The ten edit texts are passed to w0_2.p with the text box text color and size; unlike
        // the layouts, they are kept in public fields.
        userIdInput = findViewById(R.id.textInputEditText_Profile_UserID);
        androidx.fragment.app.w0_2.p(settings, viewStyler, userIdInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        userNameInput = findViewById(R.id.textInputEditText_Profile_UserName);
        androidx.fragment.app.w0_2.p(settings, viewStyler, userNameInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        nameInput = findViewById(R.id.textInputEditText_Profile_Name);
        androidx.fragment.app.w0_2.p(settings, viewStyler, nameInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        emailInput = findViewById(R.id.textInputEditText_Profile_EMailID);
        androidx.fragment.app.w0_2.p(settings, viewStyler, emailInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        businessNameInput = findViewById(R.id.textInputEditText_Profile_BusinessName);
        androidx.fragment.app.w0_2.p(settings, viewStyler, businessNameInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        aadhaarNumberInput = findViewById(R.id.textInputEditText_Profile_AadhaarNumber);
        androidx.fragment.app.w0_2.p(settings, viewStyler, aadhaarNumberInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        panNumberInput = findViewById(R.id.textInputEditText_Profile_PanNumber);
        androidx.fragment.app.w0_2.p(settings, viewStyler, panNumberInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        gstNumberInput = findViewById(R.id.textInputEditText_Profile_GSTNumber);
        androidx.fragment.app.w0_2.p(settings, viewStyler, gstNumberInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        addressInput = findViewById(R.id.textInputEditText_Profile_Address);
        androidx.fragment.app.w0_2.p(settings, viewStyler, addressInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        pinCodeInput = findViewById(R.id.textInputEditText_Profile_PinCode);
        androidx.fragment.app.w0_2.p(settings, viewStyler, pinCodeInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        // Both dropdowns are styled through ViewStyler.styleDropdown, which also takes the text
        // style; their adapters are attached in onResume, which runs after onCreate.
        gstTypeDropdown = findViewById(R.id.autoCompleteTextView_Profile_GSTType);
        viewStyler.styleDropdown(gstTypeDropdown,
                        settings.getTextBoxTextColor(),
                        settings.getTextBoxTextSize(),
                        settings.getTextBoxTextStyle());

        stateDropdown = findViewById(R.id.autoCompleteTextView_Profile_State);
        viewStyler.styleDropdown(stateDropdown,
                        settings.getTextBoxTextColor(),
                        settings.getTextBoxTextSize(),
                        settings.getTextBoxTextStyle());

        // One listener class serves both buttons, told apart by its second argument: 0 for submit
        // and 1 for cancel.
        submitButton.setOnClickListener(new ProfileClickListener(this, 0));
        cancelButton.setOnClickListener(new ProfileClickListener(this, 1));

        String getUserDetailsAPIurlFinal = getUserDetailsAPIurl;
        String usernameFinal = username;
        String passwordFinal = password;
        String deviceIdFinal = deviceId;

        // The buttons are hidden before the request is queued, and they stay hidden until
        // something calls showProgress(false).
        showProgress(true);

        ProfileActivity profileActivity = this;
        // The response and error listeners are ProfileCallback instances that differ only in the
        // codes 3 and 4; both hold this activity.
        ProfileCallback responseListener = new ProfileCallback(profileActivity, 3);
        ProfileCallback errorListener = new ProfileCallback(profileActivity, 4);

        ApiRequest apiRequest
                = new ApiRequest(getUserDetailsAPIurlFinal,
                                    responseListener,
                                    errorListener,
                                    usernameFinal,
                                    passwordFinal,
                                    deviceIdFinal,
                                     12);
        int timeoutMilliseconds = 30000;
        // With Volley's defaults of one retry and a backoff multiplier of 1, the first attempt
        // times out after 30000 ms and the retry after 60000 ms.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMilliseconds, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = AppRequestQueue.get(profileActivity);
        // Adding the request to the queue from AppRequestQueue.get starts it; Volley delivers the
        // response or error to the listeners on the main thread.
        requestQueue.add(apiRequest);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled by setDisplayHomeAsUpEnabled; the activity
        // finishes and true marks the item handled, while every other item goes to the superclass.
        if (id == android.R.id.home) {
            try
            {
                finish();
            }
            catch (Exception e)
            {
                // Do nothing.
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Adapters are rebuilt on every resume over the current contents of gstTypeOptions and
            // stateOptions, styled with the text box color, size and style. Any exception is
            // swallowed, so a failure in the second call leaves the first adapter in place.
            gstTypeDropdown.setAdapter(new OperatorSpinnerAdapter2(self,
                                                                R.layout.dropdownrow,
                                                                gstTypeOptions,
                                                                settings.getTextBoxTextColor(),
                                                                settings.getTextBoxTextSize(),
                                                                settings.getTextBoxTextStyle()));
            stateDropdown.setAdapter(new OperatorSpinnerAdapter2(self,
                                                            R.layout.dropdownrow,
                                                            stateOptions,
                                                            settings.getTextBoxTextColor(),
                                                            settings.getTextBoxTextSize(),
                                                            settings.getTextBoxTextStyle()));
        } catch (Exception e) {
            // Do nothing.
        }
    }

    /**
     * true shows only the progress bar, and false hides the bar and restores both buttons; GONE
     * also removes the hidden views from the layout.
     */
    public final void showProgress(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            return;
        }
        progressBar.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
    }

    public final void showResponseDialog(String title, String message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        LayoutInflater inflater = LayoutInflater.from(self);
        // Inflated with a null parent because the view becomes the dialog's content rather than
        // part of the activity layout.
        View responseDialogView = inflater.inflate(R.layout.responsedialog, null);

        RelativeLayout titleLayout = (RelativeLayout) responseDialogView.findViewById(R.id.relativeLayout_Response_Title);
        // The title strip and title text follow the title bar settings, the message follows the
        // body text settings, and the OK button reuses the submit button look.
        titleLayout.setBackgroundColor(Color.parseColor(settings.getTitleBarBackgroundColor()));

        TextView titleText = (TextView)responseDialogView.findViewById(R.id.textView_Response_Title);
        viewStyler.styleText(titleText,
                "",
                settings.getTitleBarTextColor(),
                settings.getTitleBarTextSize(),
                settings.getTitleBarTextStyle());
        titleText.setText(title);

        TextView messageText = (TextView)responseDialogView.findViewById(R.id.textView_Response_Message);
        viewStyler.styleText(messageText,
                "",
                settings.getBodyTextColor(),
                settings.getBodyTextSize(),
                settings.getBodyTextStyle());
        messageText.setText(message);

        MaterialButton okButton = (MaterialButton) responseDialogView.findViewById(R.id.materialButton_Response_Ok);
        viewStyler.styleButton(okButton,
                        settings.getSubmitButtonBackgroundColor(),
                        settings.getSubmitButtonTextColor(),
                        settings.getSubmitButtonTextSize(),
                        settings.getSubmitButtonTextStyle(),
                        settings.getSubmitButtonCornerRadius());

        // The builder, the inflated view and false are handed to w0_2.c. The AlertDialog it
        // returns goes to the OK button's ActionClickListener2 together with the code 20.
        final AlertDialog alertDialog = androidx.fragment.app.w0_2.c(builder, responseDialogView, false);
        okButton.setOnClickListener(new ActionClickListener2(this, alertDialog, 20));
    }
}
