/*
 * Sets up a screen for creating a new user account. onCreate reads the app settings JSON from the
 * "MyCloudPref" shared preferences and applies its theme before inflating the layout. It then
 * styles the action bar, inputs, dropdown and buttons from those settings and reads the stored
 * login values. The logged-in user's stored type decides which user types the dropdown offers.
 * showProgress and showResponseDialog use views and viewStyler assigned in onCreate, so they can
 * only run after it.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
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

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.w0_2;

import com.bumptech.glide.Glide;
import androidx.core.view.WindowCompat;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;
import styling.ViewStyler;

public class AddUserActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance of this activity. It stays empty until the first
     * onCreate builds it from the domain_name resource.
     */
    public static String addUserUrl = "";
    public final AddUserActivity self = this;
    /**
     * Replaced in onCreate by the object Gson parses from preferences. If the read or parse
     * throws, this default instance stays in place.
     */
    public CloudAppSettings appSettings = new CloudAppSettings();
    public TextInputEditText userNameInput;
    public TextInputEditText nameInput;
    public TextInputEditText emailInput;
    public TextInputEditText passwordInput;
    public TextInputEditText pinInput;
    public AutoCompleteTextView userTypeDropdown;
    public MaterialButton submitButton;
    public MaterialButton cancelButton;
    public ProgressBar progressBar;
    /**
     * Filled in onCreate from preferences; any missing key becomes an empty string.
     */
    public String username, password, deviceId, userType;
    public ViewStyler viewStyler;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView, or the inflated views
        // would not pick it up. A failure here only shows a toast, and setup carries on with the
        // manifest theme.
        try {
            SharedPreferences prefs = getApplicationContext()
                    .getSharedPreferences("MyCloudPref", MODE_PRIVATE);
            String jsonString = prefs.getString("CloudAppSettings", "");
            Gson gson = new Gson();
            // TypeToken.get gives Gson the concrete CloudAppSettings type to build.
            appSettings = gson.fromJson(jsonString, TypeToken.get(CloudAppSettings.class));
            int idValue = ThemeStyleMap.getInstance().getThemeResId(appSettings.getThemesName());
            setTheme(idValue);
        } catch (Exception e) {
            Toast.makeText(self, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Runs only after setTheme, so the chosen theme is in force when the layout below is
        // inflated.
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_add_user);
        // Window insets arriving at the root AddUserScreen view go to the AddUserCallbacks handler
        // built with this activity.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.AddUserScreen), new AddUserCallbacks(this));
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        Window window = getWindow();
        View view = window.getDecorView();
        View decorStyler = view;

        // Pick the insets controller implementation for the running API level
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        // Passing false asks for light-coloured status bar icons, which stay readable on a dark
        // title bar.
        new androidx.core.view.WindowInsetsControllerCompat(window, decorStyler).setAppearanceLightStatusBars(false);
        
        
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            // Converts 32dp to pixels for the current screen density, for example 64 px at density
            // 2.0; the int cast drops any fraction.
            int imagewidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                    getResources().getDisplayMetrics());
            int imageheight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                    getResources().getDisplayMetrics());

            RequestBuilder iconRequest = (RequestBuilder) ((RequestBuilder) w0_2.m(appSettings, Glide.with(this),
                    imagewidth, imageheight)).centerCrop();

            DrawableLoadTarget iconTarget = new DrawableLoadTarget(ab, 1);

            iconRequest.into(iconTarget);
            // Color.parseColor only accepts strings like #RRGGBB, #AARRGGBB or a named colour. Any
            // other stored value throws here, outside the try block.
            ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor(appSettings.getTitleBarBackgroundColor())));

            // This default is used only when the intent carries no extras at all.
            String title = "ADD USER";
            try {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    title = bundle.getString("title");
                }
            } catch (Exception ignored) {
            }

            setTitle(w0_2.d(appSettings, new StringBuilder("<font color=\"")
                    , "\">", title, "</font>"));

        }

        viewStyler = new ViewStyler();

        // The content view's background comes from the stored colour and image URL for secondary
        // pages.
        viewStyler.applyBackground(findViewById(R.id.AddUserScreenContent), appSettings.getOtherPageBackgroundColor()
                , appSettings.getOtherPageBackgroundImageURL(), self);
        // The path is joined with no separator added. domain_name must therefore end with a slash
        // to give a proper URL.
        addUserUrl = getResources().getString(R.string.domain_name)
                + "Android/AddUser";


        // Same preference file as the settings above; each getString falls back to an empty string
        // when its key is absent.
        try {
            SharedPreferences preferences = getApplicationContext()
                    .getSharedPreferences("MyCloudPref", MODE_PRIVATE);
            username = preferences.getString("username", "");
            password = preferences.getString("password", "");
            deviceId = preferences.getString("deviceid", "");
            userType = preferences.getString("usertype", "");
        } catch (Exception ignored) {
        }
        // Each of the six input layouts gets the same pair of active and normal colours from
        // appSettings.
        w0_2.q(appSettings, viewStyler,
                findViewById(R.id.textInputLayout_User_UserName), appSettings.getTextBoxActiveColor(),
                appSettings.getTextBoxNormalColor());
        w0_2.q(appSettings, viewStyler,
                findViewById(R.id.textInputLayout_User_Name), appSettings.getTextBoxActiveColor(),
                appSettings.getTextBoxNormalColor());
        w0_2.q(appSettings, viewStyler,
                findViewById(R.id.textInputLayout_User_EmailID), appSettings.getTextBoxActiveColor(),
                appSettings.getTextBoxNormalColor());
        w0_2.q(appSettings, viewStyler,
                findViewById(R.id.textInputLayout_User_Password), appSettings.getTextBoxActiveColor(),
                appSettings.getTextBoxNormalColor());
        w0_2.q(appSettings, viewStyler,
                findViewById(R.id.textInputLayout_User_Pin), appSettings.getTextBoxActiveColor(),
                appSettings.getTextBoxNormalColor());
        w0_2.q(appSettings, viewStyler,
                findViewById(R.id.textInputLayout_User_UserType), appSettings.getTextBoxActiveColor(),
                appSettings.getTextBoxNormalColor());
        // Each edit text is kept in a field after being styled with the shared text colour and
        // size.
        userNameInput = findViewById(R.id.textInputEditText_User_UserName);
        w0_2.p(appSettings, viewStyler,
                userNameInput,appSettings.getTextBoxTextColor()
                                 , appSettings.getTextBoxTextSize() );
        nameInput = findViewById(R.id.textInputEditText_User_Name);
        w0_2.p(appSettings, viewStyler,
                nameInput,appSettings.getTextBoxTextColor()
                , appSettings.getTextBoxTextSize() );
        emailInput = findViewById(R.id.textInputEditText_User_EmailID);
        w0_2.p(appSettings, viewStyler,
                emailInput,appSettings.getTextBoxTextColor()
                , appSettings.getTextBoxTextSize() );
        passwordInput = findViewById(R.id.textInputEditText_User_Password);
        w0_2.p(appSettings, viewStyler,
                passwordInput,appSettings.getTextBoxTextColor()
                , appSettings.getTextBoxTextSize() );
        pinInput = findViewById(R.id.textInputEditText_User_Pin);
        w0_2.p(appSettings, viewStyler,
                pinInput,appSettings.getTextBoxTextColor()
                , appSettings.getTextBoxTextSize() );
        progressBar=findViewById(R.id.progressBar_User);
        // SRC_IN keeps only the spinner's drawn pixels and paints them in the stored progress bar
        // colour.
        progressBar.getIndeterminateDrawable()
                .setColorFilter(Color.parseColor(appSettings.getProgressBarColor())
                        , PorterDuff.Mode.SRC_IN);
        userTypeDropdown = findViewById(R.id.autoCompleteTextView_User_UserType);
        viewStyler.styleDropdown(userTypeDropdown, appSettings.getTextBoxTextColor(),
                      appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle());
        // The logged-in user's type decides which user types it may create
        ArrayList<String> userTypeList=new ArrayList<>();
        // Any type other than the three listed, for example "Retailer" or an empty string, matches
        // no case. The list then stays empty and the dropdown offers no choices.
        switch (userType)
        {
            case "Admin":
                userTypeList.add("Distributor");
                userTypeList.add("API");
                break;
            case "Distributor":
                userTypeList.add("SubDistributor");
                userTypeList.add("Retailer");
                break;
            case "SubDistributor":
                userTypeList.add("Retailer");
                break;
        }
        // The adapter gets the same text colour, size and style as the dropdown itself, so its
        // rows match the text boxes.
        userTypeDropdown
                .setAdapter(new OperatorSpinnerAdapter2(self, R.layout.dropdownrow,
                        userTypeList, appSettings.getTextBoxTextColor()
                        , appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle()));
        submitButton = findViewById(R.id.materialButton_User_Submit);
        viewStyler.styleButton(submitButton, appSettings.getSubmitButtonBackgroundColor(),
                appSettings.getSubmitButtonTextColor(), appSettings.getSubmitButtonTextSize(),
                      appSettings.getSubmitButtonTextStyle(), appSettings.getSubmitButtonCornerRadius());
        cancelButton=findViewById(R.id.materialButton_User_Cancel);
        viewStyler.styleButton(cancelButton, appSettings.getCancelButtonBackgroundColor(),
                appSettings.getCancelButtonTextColor(), appSettings.getCancelButtonTextSize(),
                appSettings.getCancelButtonTextStyle(), appSettings.getCancelButtonCornerRadius());
        // Both buttons use one listener class with the activity passed in; the second argument, 0
        // or 1, tells the two apart.
        submitButton.setOnClickListener(new AddUserClickListener(self,0));
        cancelButton.setOnClickListener(new AddUserClickListener(self,1));
    }


    /**
     * The action bar's up arrow closes this screen and returns true to mark the event handled; any
     * other item goes to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            try {
                finish();
            } catch (Exception ignored) {
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * While show is true, both buttons are GONE, so neither can be tapped until
     * showProgress(false) restores them. It touches views, so it must run on the main thread.
     */
    public final void showProgress(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a dialog from the responsedialog layout with the given title and message. error picks
     * a red title bar; otherwise the bar is styled from appSettings.
     */
    public final void showResponseDialog(String title, String message, boolean error) {
        AddUserActivity activity = self;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // With a null parent, the root's layout parameters from the XML are not applied.
        View dialogView = inflater.inflate(R.layout.responsedialog, null);

        RelativeLayout relativeLayoutTitle = dialogView.findViewById(R.id.relativeLayout_Response_Title);
        if (error)
            relativeLayoutTitle.setBackgroundColor(getResources().getColor(R.color.colorRed));
        else
            w0_2.o(appSettings, relativeLayoutTitle);

        TextView textViewTitle = dialogView.findViewById(R.id.textView_Response_Title);
        // An empty string is passed as the second styling argument, and the real text is set right
        // after.
        viewStyler.styleTextView(textViewTitle, "", appSettings.getTitleBarTextColor(), appSettings.getTitleBarTextSize(),
                appSettings.getTitleBarTextStyle());
        textViewTitle.setText(title);

        TextView textViewMessage = dialogView.findViewById(R.id.textView_Response_Message);
        viewStyler.styleTextView(textViewMessage, "", appSettings.getBodyTextColor(), appSettings.getBodyTextSize(),
                appSettings.getBodyTextStyle());
        textViewMessage.setText(message);

        MaterialButton buttonOK = dialogView.findViewById(R.id.materialButton_Response_Ok);
        // The OK button reuses the submit button's colours, text size, style and corner radius.
        viewStyler.styleButton(buttonOK, appSettings.getSubmitButtonBackgroundColor(),
                appSettings.getSubmitButtonTextColor(), appSettings.getSubmitButtonTextSize(),
                appSettings.getSubmitButtonTextStyle(), appSettings.getSubmitButtonCornerRadius());

        final AlertDialog alertDialog = w0_2.c(builder, dialogView, false);

        // The listener receives the error flag and the dialog, so what happens on OK can depend on
        // whether this was an error response.
        buttonOK.setOnClickListener(new DialogResetListener(self, error, alertDialog,0));
    }

}
