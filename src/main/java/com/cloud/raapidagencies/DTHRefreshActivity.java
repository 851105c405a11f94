/*
 * Builds a screen for sending a DTH refresh request against a mobile number and an operator,
 * themed from settings saved as JSON in shared preferences. onCreate does all setup in order:
 * theme, layout, action bar, control styling, the operator list and a settings request sent
 * through a shared request queue. While that request runs, the progress bar replaces both buttons;
 * setLoading switches between the two states. The operator names and image URLs live in two
 * index-aligned lists that both onCreate and onResume pass to the dropdown adapter. Clicks, focus,
 * item picks and the phone book result go to small listener objects that hold this activity and an
 * integer code.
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
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.stream.Collectors;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import com.android.volley.RequestQueue;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.reflect.TypeToken;
import com.android.volley.DefaultRetryPolicy;
import styling.ViewStyler;

public class DTHRefreshActivity extends AppCompatActivity {

    /**
     * Self reference so listener objects and helper calls can be given this activity as their
     * context.
     */
    public final DTHRefreshActivity activity = this;

    public ViewStyler styler;

    public TextInputEditText mobileNumberInput;
    public AutoCompleteTextView operatorInput;
    /**
     * Parallel to operatorImageUrls: position i in each list describes the same operator, so both
     * must always be changed together.
     */
    public final ArrayList<String> operatorNames = new ArrayList<>();
    public final ArrayList<String> operatorImageUrls = new ArrayList<>();

    public MaterialButton submitButton, cancelButton;
    public ProgressBar progressBar;

    public TextView notificationText;
    /**
     * Stay empty until onCreate builds them from the domain_name string resource.
     */
    public String refreshUrl = "", operatorNameUrl = "", message = "";

    /**
     * Read from preferences in onCreate; if that read throws, they remain null rather than empty.
     */
    public String username, password, deviceId;
    public String lastOperator = "";
    public static final int NO_FLAG = 0;
    public CloudAppSettings settings = new CloudAppSettings();

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The theme must be applied before super.onCreate and setContentView, or the inflated
        // views will not pick it up. Any failure only shows a toast, and setup continues with
        // whatever settings holds.
        try {
            SharedPreferences pref = getApplicationContext().getSharedPreferences("MyCloudPref", MODE_PRIVATE);
            String json = pref.getString("CloudAppSettings", "");
            settings = new com.google.gson.Gson().fromJson(json, TypeToken.get(CloudAppSettings.class));
            setTheme(ThemeStyleMap.getInstance().getThemeResId(settings.getThemesName()));
        }
        catch (Exception exception)
        {
            Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
        }

        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        setContentView(R.layout.activity_dth_refresh);
        // The root view gets an insets listener, since edge-to-edge drawing lets content run under
        // the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.DTHRefreshScreen), new DthRefreshListener(this, 0));

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorStyler = getWindow().getDecorView();
        // Pick the insets controller matching the platform version.
        new WindowInsetsControllerCompat(window, decorStyler).setAppearanceLightStatusBars(false);

        //ActionBar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Converts 32 dp to pixels for the action bar icon, e.g. 64 px on a screen with
            // density 2.0.
            int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, activity.getResources().getDisplayMetrics());
            com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) androidx.fragment.app.w0_2.m(settings,
                    com.bumptech.glide.Glide.with(activity), iconSize, iconSize)).centerCrop();
            request.into(new DrawableLoadTarget(actionBar, 7));
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and
            // nothing here catches it.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor())));
            // Default title; a bundle from the starting intent can replace it.
            String title = "DTH REFRESH";
            try
            {
                Bundle extras = getIntent().getExtras();
                if(extras != null)
                    title = extras.getString("title");
            } catch (Exception ignored)
            {}
            // The title text is passed to w0_2.d together with settings and the opening and
            // closing font tag strings.
            setTitle(androidx.fragment.app.w0_2.d(settings,  new StringBuilder("<font color=\""), "\">", title, "</font>"));
        }

        //Screen style.
        styler = new ViewStyler();
        ViewStyler.applyBackground(findViewById(R.id.DTHRefreshScreenContent),
                settings.getOtherPageBackgroundColor(),
                settings.getOtherPageBackgroundImageURL(), activity);

        message = "";
        // All three endpoints share the domain_name prefix, e.g. a prefix ending in "/" plus
        // "Android/DTHRefresh".
        refreshUrl = getResources().getString(R.string.domain_name) + "Android/DTHRefresh";
        operatorNameUrl = getResources().getString(R.string.domain_name) + "Android/GetOperatorName";
        String settingsUrl = getResources().getString(R.string.domain_name) + "Android/FormSettings";

        //Shared Preference.
        try
        {
            // The same preference file that holds the settings JSON; a missing key yields an empty
            // string.
            SharedPreferences pref = getApplicationContext().getSharedPreferences("MyCloudPref", MODE_PRIVATE);
            username = pref.getString("username", "");
            password = pref.getString("password", "");
            deviceId = pref.getString("deviceid", "");
        }
        catch (Exception ignored)
        {}

        //Controls.
        operatorInput = findViewById(R.id.autoCompleteTextView_DTHRefresh_Operator);
        // Any exception while styling or filling the operator dropdown is swallowed. A failure
        // partway can leave the dropdown unstyled or with no adapter set.
        try
        {
            ViewStyler.styleInputLayout(findViewById(R.id.textInputLayout_DTHRefresh_Operator),
                    settings.getTextBoxActiveColor(),
                    settings.getTextBoxNormalColor(),
                    settings.getTextBoxCornerRadius());

            ViewStyler.styleDropdown(operatorInput,
                    settings.getTextBoxTextColor(),
                    settings.getTextBoxTextSize(),
                    settings.getTextBoxTextStyle());

            // Cleared before refilling so the lists never hold duplicate entries.
            operatorNames.clear();
            operatorImageUrls.clear();
            // Only operators that OperatorTypeFilter(2) accepts are kept, in their original order.
            for(OperatorItem item :
                    settings.getOperatorsList().stream().filter(new OperatorTypeFilter(2)).collect(Collectors.toList()))
            {
                operatorNames.add(item.getName());
                operatorImageUrls.add(item.getImageURL());
            }

            operatorInput.setAdapter(new OperatorSpinnerAdapter(activity, operatorNames, operatorImageUrls,
                    settings.getTextBoxTextColor(),
                    settings.getTextBoxTextSize(),
                    settings.getTextBoxTextStyle()));
        }
        catch (Exception ignored)
        {}

        androidx.fragment.app.w0_2.q(settings, styler, findViewById(R.id.textInputLayout_DTHRefresh_MobileNumber),
                settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        mobileNumberInput = findViewById(R.id.textInputEditText_DTHRefresh_MobileNumber);
        androidx.fragment.app.w0_2.p(settings, styler, mobileNumberInput,
                settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        progressBar = findViewById(R.id.progressBar_DTHRefresh);
        // SRC_IN replaces the spinner's colour with the configured one and keeps its shape.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

        submitButton = findViewById(R.id.materialButton_DTHRefresh_Submit);
        ViewStyler.styleButton(submitButton,
                settings.getSubmitButtonBackgroundColor(),
                settings.getSubmitButtonTextColor(),
                settings.getSubmitButtonTextSize(),
                settings.getSubmitButtonTextStyle(),
                settings.getSubmitButtonCornerRadius());

        cancelButton = findViewById(R.id.materialButton_DTHRefresh_Cancel);
        ViewStyler.styleButton(cancelButton,
                settings.getCancelButtonBackgroundColor(),
                settings.getCancelButtonTextColor(),
                settings.getCancelButtonTextSize(),
                settings.getCancelButtonTextStyle(),
                settings.getCancelButtonCornerRadius());

        ImageView phoneBookIcon = findViewById(R.id.imageView_DTHRefresh_PhoneBook);
        com.bumptech.glide.Glide.with(activity).load(settings.getPhoneBookIconURL()).into(phoneBookIcon);

        notificationText = findViewById(R.id.textView_DTHRefresh_NotificationText);
        // A TextView must be selected before a marquee ellipsize can scroll.
        notificationText.setSelected(true);
        ViewStyler.applyTextStyle(notificationText,
                settings.getNotificationBackgroundColor(),
                settings.getNotificationTextColor(),
                settings.getNotificationTextSize(),
                settings.getNotificationTextStyle());

        // Local copies of the credentials, taken as they stand right now, are handed to the
        // request.
        String s1 = username, s2 = password, s3 = deviceId;

        // Hides both buttons while the settings request is in flight.
        setLoading(true);

        //Request settings.
        StringRequest request = new ApiRequest(settingsUrl, new DthRefreshListener(this, 1), new DthRefreshListener(this, 2), s1, s2, s3, 4);

        // 30-second timeout per attempt, with Volley's default retry count and backoff multiplier.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = AppRequestQueue.get(this);
        // The policy is set before the request is queued so that it applies to the first attempt.
        request.setRetryPolicy(retryPolicy);

        requestQueue.add(request);


        // Must be registered during onCreate. Registering once the activity has started throws
        // IllegalStateException.
        ActivityResultLauncher<android.content.Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DthRefreshListener(this, 5));

        // The phone book icon gets the launcher, so the contact picker's result comes back through
        // the code-5 listener above.
        phoneBookIcon.setOnClickListener(new ActionClickListener2(activity, activityResultLauncher, 8));

        // Both buttons share one listener class; code 0 is passed for submit and 1 for cancel.
        submitButton.setOnClickListener(new DthRefreshClickListener(this, 0));
        cancelButton.setOnClickListener(new DthRefreshClickListener(this, 1));

        mobileNumberInput.setOnFocusChangeListener(new ActivityFocusListener(this, 2));
        operatorInput.setOnItemClickListener(new ActivityItemClickListener(this, 2));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled on the action bar arrives as android.R.id.home and simply closes
        // this screen.
        if(item.getItemId() == android.R.id.home)
        {
            try
            {
                finish();
            } catch (Exception ignored)
            {}

            return true;
        }

        // Other menu items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A fresh adapter is attached each time the screen returns to the foreground, built from
        // the current operator lists. onCreate always runs first, so operatorInput is set by then.
        operatorInput.setAdapter(new OperatorSpinnerAdapter(activity, operatorNames, operatorImageUrls,
                settings.getTextBoxTextColor(),
                settings.getTextBoxTextSize(),
                settings.getTextBoxTextStyle()));
    }

    public final void setLoading(boolean isLoading)
    {
        // The progress bar and the two buttons are never visible at the same time.
        if(isLoading)
        {
            progressBar.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        } else
        {
            progressBar.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }
    }
}
