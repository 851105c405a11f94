/*
 * Presents a broadband bill-payment form whose input fields are configured per operator from app
 * settings stored as JSON in shared preferences. onCreate applies the theme and styles, fills the
 * operator dropdown with every operator typed "Broadband", builds the endpoint URLs, reads the
 * stored credentials and queues a form-settings request while the progress bar replaces the
 * buttons. applyOperatorInputSetup resets the bill data and validation flags, then shows, hides
 * and limits the five input fields from the chosen operator's input-setup JSON. submitRecharge
 * queues the payment request, showProgress swaps the progress bar and the buttons, and
 * showResponseDialog builds the result dialog. The public fields are the state shared with the
 * static setup method and with the listener objects, each of which receives this activity.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;
import java.util.stream.Collectors;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each listener object gets this activity plus an integer code, so handlers reach the views and
 * state through its public fields rather than through closures.
 */
public class BroadbandRechargeActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Self reference that the static applyOperatorInputSetup reads through its context argument to
     * get a Context for Glide.
     */
    public final BroadbandRechargeActivity activity = this;

    /**
     * Holds a default instance only until onCreate replaces it with the object Gson parses from
     * the "CloudAppSettings" preference string.
     */
    public CloudAppSettings settings = new CloudAppSettings();
    public styling.ViewStyler styler;

    /**
     * Wrappers for the five configurable fields; applyOperatorInputSetup sets their visibility and
     * hint text.
     */
    public TextInputLayout accountNumberInputLayout;
    public TextInputLayout numberInputLayout;
    public TextInputLayout customerNameInputLayout;
    public TextInputLayout customerMobileInputLayout;
    public TextInputLayout amountInputLayout;
    public TextInputLayout extraInputLayout;

    /**
     * Edit texts for the same five fields; applyOperatorInputSetup sets their input type, enabled
     * state and length limit.
     */
    public TextInputEditText accountNumberEditText;
    public TextInputEditText numberEditText;
    public TextInputEditText customerNameEditText;
    public TextInputEditText customerMobileEditText;
    public TextInputEditText amountEditText;
    public TextInputEditText extraEditText;

    public RecyclerView billRecyclerView;
    public TextView billDetailsView;

    /**
     * Each field sits in its own container, which is hidden or shown together with its input
     * layout.
     */
    public RelativeLayout accountNumberLayout;
    public RelativeLayout numberLayout;
    public RelativeLayout customerNameLayout;
    public RelativeLayout customerMobileLayout;
    public RelativeLayout amountLayout;

    public ProgressBar progressBar;
    public MaterialButton submitButton;
    public MaterialButton cancelButton;

    public ImageView billIconView;
    public AutoCompleteTextView operatorInput;
    public TextView titleView;
    public TextView headerView;
    public TextView subtitleView;
    public TextView operatorLabel;
    public TextView accountNumberLabel;
    public TextView customerNameView;
    public TextView customerNameLabel;
    public TextView customerMobileLabel;
    public TextView amountLabel;
    public TextView statusView;
    public TextView dueDateView;
    public TextView amountView;
    public TextView notificationTextView;

    public MaterialButton secondaryButton;
    public MaterialButton extraButton;

    public Dialog progressDialog;

    /**
     * Parallel lists kept the same length: the entry at index i of operatorImageUrls belongs to
     * the operator named at index i of operatorNames, because the same loop adds to both.
     */
    public final ArrayList<String> operatorNames = new ArrayList<>();
    public final ArrayList<String> operatorImageUrls = new ArrayList<>();

    /**
     * Read from preferences in onCreate, with "" when a key is missing, and passed to every
     * request this activity queues.
     */
    public String username;
    public String password;
    public String deviceId;

    /**
     * Bill details for the current operator. They start as "" in onCreate and are cleared again
     * whenever applyOperatorInputSetup runs.
     */
    public String operatorName;
    public String billDueDate;
    public String billAmountText;
    public String customerNameText;
    public String customerMobileText;
    public String referenceNumber;
    public String planId;
    public String billStatus;

    /**
     * BillValidate flags from the operator's input setup, all false until that setup runs. Amount
     * has none, because its BillValidate value is read but never stored.
     */
    public boolean accountNumberBillValidate;
    public boolean numberBillValidate;
    public boolean customerNameBillValidate;
    public boolean customerMobileBillValidate;
    /**
     * SubmitValidate flags from the same setup. The mobile field's flag is named
     * mobileNumberSubmitValidate, while its bill flag is customerMobileBillValidate.
     */
    public boolean accountNumberSubmitValidate;
    public boolean numberSubmitValidate;
    public boolean customerNameSubmitValidate;
    public boolean mobileNumberSubmitValidate;
    public boolean amountSubmitValidate;

    public String mPin;

    /**
     * Static, so they are shared by every instance. Each onCreate overwrites them from the
     * domain_name resource, and they stay "" before the first onCreate.
     */
    public static String rechargeUrl = "";
    public static String rechargeListUrl = "";
    public static String planListUrl = "";
    public static String compliantUrl = "";
    public static String billInfoUrl = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // use it. If reading or parsing fails, a toast shows the message and the manifest theme
        // stays.
        try {
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
            String settingsString = sharedPreferences.getString("CloudAppSettings", "");
            settings = new com.google.gson.Gson().fromJson(settingsString, com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));

            ThemeStyleMap themeResResolver = ThemeStyleMap.getInstance();
            int themeResId = themeResResolver.getThemeResId(settings.getThemesName());

            setTheme(themeResId);

        } catch (Exception ex) {
            Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        super.onCreate(savedInstanceState);

        androidx.activity.EdgeToEdge.enable(this);

        setContentView(R.layout.activity_broadband_recharge);

        {
            View broadbandRechargeRootLayout = findViewById(R.id.BroadbandRechargeScreen);
            // Insets are delivered to this listener for the root view because the window is set
            // below to draw behind the system bars.
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(broadbandRechargeRootLayout, new BroadbandRechargeListener(BroadbandRechargeActivity.this, 0));
        }

        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Window insets controller matching the running API level
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        View decorViewWrapper = decorView;
        // Passing false asks for light status-bar icons, suited to a dark title bar.
        new androidx.core.view.WindowInsetsControllerCompat(window, decorViewWrapper).setAppearanceLightStatusBars(false);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // 32 dp converted to pixels for the title-bar icon; at a display density of 3.0 this
            // gives 96 px.
            int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
            com.bumptech.glide.RequestBuilder iconRequest = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) androidx.fragment.app.w0_2.m(settings,
                    requestManager, iconSize, iconSize)).centerCrop();
            iconRequest.into(new DrawableLoadTarget(actionBar, 2));
            Drawable d = new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor()));

            actionBar.setBackgroundDrawable(d);

            // Fallback title. If extras exist but have no "title" key, Bundle.getString returns
            // null and that null replaces "BROADBAND".
            String titleString = "BROADBAND";

            try {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    titleString = bundle.getString("title");
                }
            } catch (Exception ignored) {
            }

            StringBuilder titleBuilder = new StringBuilder("<font color=\"");
            setTitle(androidx.fragment.app.w0_2.d(settings, titleBuilder, "\">", titleString, "</font>"));
        }

        styler = new styling.ViewStyler();

        {
            RelativeLayout globalRelativeLayout = findViewById(R.id.BroadbandRechargeScreenContent);
            styler.applyBackground(globalRelativeLayout, settings.getOtherPageBackgroundColor(), settings.getOtherPageBackgroundImageURL(), activity);
        }

        // Each endpoint is the domain_name string resource with a fixed path appended.
        rechargeUrl = getResources().getString(R.string.domain_name) + "Android/Recharge";
        rechargeListUrl = getResources().getString(R.string.domain_name) + "Android/RechargeList";
        planListUrl = getResources().getString(R.string.domain_name) + "Android/PlanList";
        compliantUrl = getResources().getString(R.string.domain_name) + "Android/Compliant";
        billInfoUrl = getResources().getString(R.string.domain_name) + "Android/BroadBandCustomerBillInfo";
        String settingsUrl = getResources().getString(R.string.domain_name) + "Android/FormSettings";

        try {

            // Missing keys yield "" and do not throw.
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);

            username = sharedPreferences.getString("username", "");
            password = sharedPreferences.getString("password", "");
            deviceId = sharedPreferences.getString("deviceid", "");
            mPin = sharedPreferences.getString("mpin", "");
        } catch (Exception ignored) {
        }

        // A fresh screen has no bill data and every validation flag off until an operator's input
        // setup turns some of them on.
        operatorName = "";
        billDueDate = "";
        billAmountText = "";
        customerNameText = "";
        customerMobileText = "";
        referenceNumber = "";
        planId = "";
        billStatus = "";

        accountNumberBillValidate = false;
        numberBillValidate = false;
        customerNameBillValidate = false;
        customerMobileBillValidate = false;

        accountNumberSubmitValidate = false;
        numberSubmitValidate = false;
        customerNameSubmitValidate = false;
        mobileNumberSubmitValidate = false;
        amountSubmitValidate = false;

        try {

            TextInputLayout operatorTextInputLayout = findViewById(R.id.textInputLayout_BroadbandRecharge_Operator);
            styler.styleTextInputLayout(operatorTextInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

            operatorInput = findViewById(R.id.autoCompleteTextView_BroadbandRecharge_Operator);
            styler.styleDropdown(operatorInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());

            // Both lists are cleared together so that their indexes stay aligned when they are
            // refilled.
            operatorNames.clear();
            operatorImageUrls.clear();

            // The match on the operator type is exact and case-sensitive, so an operator typed
            // "broadband" is left out of the dropdown. Any exception in this block is swallowed,
            // and onResume installs an adapter over the same lists anyway.
            List<OperatorItem> operatorItemsBroadband = settings.getOperatorsList().stream().filter(p -> p.getOperatorType().equals("Broadband")).collect(Collectors.toList());

            for (OperatorItem op : operatorItemsBroadband) {
                operatorNames.add(op.getName());
                operatorImageUrls.add(op.getImageURL());
            }

            OperatorSpinnerAdapter adapter = new OperatorSpinnerAdapter(activity, operatorNames,
                    operatorImageUrls, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
            operatorInput.setAdapter(adapter);
        } catch (Exception ignored) {
        }

        billRecyclerView = findViewById(R.id.recyclerView_BroadBand);

        billDetailsView = findViewById(R.id.textView_BroadbandRecharge_BillDetails);
        // Cleared text and an empty background string; applyOperatorInputSetup later hides this
        // view and removes its background.
        billDetailsView.setText("");
        styler.applyTextStyle(billDetailsView, "", settings.getHeaderTextColor(), settings.getHeaderTextSize(), settings.getHeaderTextStyle());

        accountNumberLayout = findViewById(R.id.relativeLayout_BroadbandRecharge_AccountNumber);
        numberLayout = findViewById(R.id.relativeLayout_BroadbandRecharge_Number);
        customerNameLayout = findViewById(R.id.relativeLayout_BroadbandRecharge_CustomerName);
        customerMobileLayout = findViewById(R.id.relativeLayout_BroadbandRecharge_CustomerMobileNumber);
        amountLayout = findViewById(R.id.relativeLayout_BroadbandRecharge_Amount);

        accountNumberInputLayout = findViewById(R.id.textInputLayout_BroadbandRecharge_AccountNumber);
        androidx.fragment.app.w0_2.q(settings, styler, accountNumberInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        numberInputLayout = findViewById(R.id.textInputLayout_BroadbandRecharge_Number);
        androidx.fragment.app.w0_2.q(settings, styler, numberInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        customerNameInputLayout = findViewById(R.id.textInputLayout_BroadbandRecharge_CustomerName);
        androidx.fragment.app.w0_2.q(settings, styler, customerNameInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        customerMobileInputLayout = findViewById(R.id.textInputLayout_BroadbandRecharge_CustomerMobileNumber);
        androidx.fragment.app.w0_2.q(settings, styler, customerMobileInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        amountInputLayout = findViewById(R.id.textInputLayout_BroadbandRecharge_Amount);
        androidx.fragment.app.w0_2.q(settings, styler, amountInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        accountNumberEditText = findViewById(R.id.textInputEditText_BroadbandRecharge_AccountNumber);
        androidx.fragment.app.w0_2.p(settings, styler, accountNumberEditText, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        numberEditText = findViewById(R.id.textInputEditText_BroadbandRecharge_Number);
        androidx.fragment.app.w0_2.p(settings, styler, numberEditText, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        customerNameEditText = findViewById(R.id.textInputEditText_BroadbandRecharge_CustomerName);
        androidx.fragment.app.w0_2.p(settings, styler, customerNameEditText, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        customerMobileEditText = findViewById(R.id.textInputEditText_BroadbandRecharge_CustomerMobileNumber);
        androidx.fragment.app.w0_2.p(settings, styler, customerMobileEditText, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        amountEditText = findViewById(R.id.textInputEditText_BroadbandRecharge_Amount);
        androidx.fragment.app.w0_2.p(settings, styler, amountEditText, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        progressBar = findViewById(R.id.progressBar_Broadband);
        // SRC_IN keeps the drawable's own shape and alpha and replaces its colour with the
        // configured progress colour.
        progressBar.getIndeterminateDrawable().setColorFilter(
                Color.parseColor(settings.getProgressBarColor()),
                PorterDuff.Mode.SRC_IN);


        submitButton = findViewById(R.id.materialButton_BroadbandRecharge_Submit);
        styler.styleButton(submitButton, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());

        cancelButton = findViewById(R.id.materialButton_BroadbandRecharge_Cancel);
        styler.styleButton(cancelButton, settings.getCancelButtonBackgroundColor(), settings.getCancelButtonTextColor(), settings.getCancelButtonTextSize(), settings.getCancelButtonTextStyle(), settings.getCancelButtonCornerRadius());

        billIconView = findViewById(R.id.imageView_BroadbandRecharge_GetBill);
        com.bumptech.glide.Glide.with(activity).load(settings.getBillIconURL()).into(billIconView);

        ImageView phoneBookImageView = findViewById(R.id.imageView_BroadbandRecharge_PhoneBook);
        com.bumptech.glide.Glide.with(activity).load(settings.getPhoneBookIconURL()).into(phoneBookImageView);

        notificationTextView = findViewById(R.id.textView_BroadbandRecharge_NotificationText);
        // A TextView marquee runs only while the view is selected, so this keeps the notification
        // text scrolling when the layout uses marquee ellipsizing.
        notificationTextView.setSelected(true);
        styler.applyTextStyle(notificationTextView, settings.getNotificationBackgroundColor(),
                settings.getNotificationTextColor(), settings.getNotificationTextSize(),
                settings.getNotificationTextStyle());

        // The buttons stay hidden until something calls showProgress(false).
        showProgress(true);

        com.android.volley.toolbox.StringRequest strRequest0 = new ApiRequest(settingsUrl, new BroadbandRechargeListener(BroadbandRechargeActivity.this, 4),
                new BroadbandRechargeListener(BroadbandRechargeActivity.this, 5), username, password, deviceId, 1);
        // 30-second timeout per attempt, with Volley's default retry count (1) and backoff
        // multiplier (1.0).
        strRequest0.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(this);
        requestQueue.add(strRequest0);

        // registerForActivityResult has to run before the activity reaches STARTED. Registering it
        // later, for example inside a click handler, throws IllegalStateException, which is why it
        // is done here in onCreate.
        androidx.activity.result.ActivityResultLauncher<Intent> SMSRequestActivityLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new BroadbandRechargeListener(BroadbandRechargeActivity.this, 6));

        // The contact-picker launcher is handed to the phone-book icon's click listener, and
        // results come back to the listener registered above.
        phoneBookImageView.setOnClickListener(new ActionClickListener2(BroadbandRechargeActivity.this, SMSRequestActivityLauncher, 3));

        operatorInput.setOnItemClickListener(new ActivityItemClickListener(BroadbandRechargeActivity.this, 0));

        billIconView.setOnClickListener(new BroadbandRechargeClickListener(BroadbandRechargeActivity.this, 1));

        submitButton.setOnClickListener(new BroadbandRechargeClickListener(BroadbandRechargeActivity.this, 2));

        cancelButton.setOnClickListener(new BroadbandRechargeClickListener(BroadbandRechargeActivity.this, 3));

        accountNumberEditText.setOnFocusChangeListener(new ActivityFocusListener(BroadbandRechargeActivity.this, 0));

    }

    /**
     * Does nothing if view is null or the operator text is empty. Otherwise it switches the bill
     * icon, clears all bill data and flags, then applies each entry of the matching operator's
     * InputSetup JSON array to the field it names. Entries with an unknown Name are skipped. A
     * field with no entry keeps its earlier input type, visibility and hint, though its flags are
     * still reset to false. Any exception, such as a missing key, stops processing at that entry;
     * the entries already applied stay in effect.
     */
    public static void applyOperatorInputSetup(BroadbandRechargeActivity context, View view) {

        BroadbandRechargeActivity activity = context.activity;

        if (view != null && !context.operatorInput.getText().toString().isEmpty()) {

            String tempOperator = context.operatorInput.getText().toString();

            // Exact, case-sensitive comparison, whereas the operator lookup below ignores case.
            if (tempOperator.equals("EMSBROADBAND")) {
                com.bumptech.glide.Glide.with(activity).load(context.settings.getPlanIconURL()).into(context.billIconView);

            } else {
                com.bumptech.glide.Glide.with(activity).load(context.settings.getBillIconURL()).into(context.billIconView);
            }

            // Hides the details of any previously fetched bill so they are not shown against the
            // newly chosen operator.
            context.billDetailsView.setText("");
            context.billDetailsView.setVisibility(View.GONE);
            context.billDetailsView.setBackground(null);

            context.operatorName = "";
            context.billDueDate = "";
            context.billAmountText = "";
            context.customerNameText = "";
            context.customerMobileText = "";
            context.referenceNumber = "";
            context.planId = "";
            context.billStatus = "";

            context.accountNumberBillValidate = false;
            context.numberBillValidate = false;
            context.customerNameBillValidate = false;
            context.customerMobileBillValidate = false;

            context.accountNumberSubmitValidate = false;
            context.numberSubmitValidate = false;
            context.customerNameSubmitValidate = false;
            context.mobileNumberSubmitValidate = false;
            context.amountSubmitValidate = false;

            try {

                // Picks the first operator whose name matches ignoring case. If none matches,
                // get() throws NoSuchElementException, the catch swallows it, and every flag stays
                // false with the fields unchanged.
                OperatorItem selectedOperator = context.settings.getOperatorsList().stream().filter(p ->
                        p.getName().equalsIgnoreCase(tempOperator)).findFirst().get();

                String inputSetup = selectedOperator.getInputSetup();

                // For example, [{"Name":"AccountNumber","Title":"Account
                // No","Length":10,"Enable":true,"Visible":true,"InputType":"NUMBER","BillValidate":true,"SubmitValidate":true}]
                // makes the account field visible and numeric, with that hint, a limit of 10
                // characters and both of its flags true.
                JSONArray tempInputSettings = new JSONArray(inputSetup);

                for (int index = 0; index < tempInputSettings.length(); index++) {

                    JSONObject tempSetting = tempInputSettings.getJSONObject(index);

                    String name = tempSetting.getString("Name");
                    String title = tempSetting.getString("Title");
                    // getInt and getBoolean throw JSONException when a key is missing or cannot be
                    // converted, which ends the loop through the outer catch.
                    int length = tempSetting.getInt("Length");
                    boolean enable = tempSetting.getBoolean("Enable");
                    boolean visible = tempSetting.getBoolean("Visible");
                    String inputType = tempSetting.getString("InputType");
                    boolean billValidate = tempSetting.getBoolean("BillValidate");
                    boolean submitValidate = tempSetting.getBoolean("SubmitValidate");

                    switch (name) {
                        case "Number":
                            context.numberBillValidate = billValidate;
                            context.numberSubmitValidate = submitValidate;

                            // Any InputType other than TEXT, NUMBER or DECIMAL leaves the field's
                            // previous input type in place; the same holds for the other fields.
                            switch (inputType) {
                                case "TEXT":
                                    context.numberEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                                    break;

                                case "NUMBER":
                                    context.numberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    break;

                                case "DECIMAL":
                                    context.numberEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                    break;
                            }

                            context.numberEditText.setEnabled(enable);
                            // setFilters replaces every existing filter with a single length cap;
                            // a Length of 0 would block all typing.
                            context.numberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});

                            // The hint is set only for visible fields, so a hidden field keeps
                            // whatever hint it had before.
                            if (visible) {
                                context.numberLayout.setVisibility(View.VISIBLE);
                                context.numberInputLayout.setVisibility(View.VISIBLE);
                                context.numberInputLayout.setHint(title);
                            } else {
                                context.numberLayout.setVisibility(View.GONE);
                                context.numberInputLayout.setVisibility(View.GONE);
                            }
                            break;

                        case "AccountNumber":
                            context.accountNumberBillValidate = billValidate;
                            context.accountNumberSubmitValidate = submitValidate;

                            switch (inputType) {
                                case "TEXT":
                                    context.accountNumberEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                                    break;

                                case "NUMBER":
                                    context.accountNumberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    break;

                                case "DECIMAL":
                                    context.accountNumberEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                    break;
                            }

                            context.accountNumberEditText.setEnabled(enable);
                            context.accountNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});

                            if (visible) {
                                context.accountNumberLayout.setVisibility(View.VISIBLE);
                                context.accountNumberInputLayout.setVisibility(View.VISIBLE);
                                context.accountNumberInputLayout.setHint(title);
                            } else {
                                context.accountNumberLayout.setVisibility(View.GONE);
                                context.accountNumberInputLayout.setVisibility(View.GONE);
                            }
                            break;

                        case "CustomerName":
                            context.customerNameBillValidate = billValidate;
                            context.customerNameSubmitValidate = submitValidate;

                            switch (inputType) {
                                case "TEXT":
                                    context.customerNameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                                    break;

                                case "NUMBER":
                                    context.customerNameEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    break;

                                case "DECIMAL":
                                    context.customerNameEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                    break;
                            }

                            context.customerNameEditText.setEnabled(enable);
                            context.customerNameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});

                            if (visible) {
                                context.customerNameLayout.setVisibility(View.VISIBLE);
                                context.customerNameInputLayout.setVisibility(View.VISIBLE);
                                context.customerNameInputLayout.setHint(title);
                            } else {
                                context.customerNameLayout.setVisibility(View.GONE);
                                context.customerNameInputLayout.setVisibility(View.GONE);
                            }
                            break;

                        case "CustomerMobileNumber":
                            context.customerMobileBillValidate = billValidate;
                            context.mobileNumberSubmitValidate = submitValidate;

                            switch (inputType) {
                                case "TEXT":
                                    context.customerMobileEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                                    break;

                                case "NUMBER":
                                    context.customerMobileEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    break;

                                case "DECIMAL":
                                    context.customerMobileEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                    break;
                            }

                            context.customerMobileEditText.setEnabled(enable);
                            context.customerMobileEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});

                            if (visible) {
                                context.customerMobileLayout.setVisibility(View.VISIBLE);
                                context.customerMobileInputLayout.setVisibility(View.VISIBLE);
                                context.customerMobileInputLayout.setHint(title);
                            } else {
                                context.customerMobileLayout.setVisibility(View.GONE);
                                context.customerMobileInputLayout.setVisibility(View.GONE);
                            }
                            break;

                        case "Amount":
                            // Only the submit flag is stored for Amount; its BillValidate value is
                            // ignored.
                            context.amountSubmitValidate = submitValidate;

                            switch (inputType) {
                                case "TEXT":
                                    context.amountEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                                    break;

                                case "NUMBER":
                                    context.amountEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    break;

                                case "DECIMAL":
                                    context.amountEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                    break;
                            }

                            context.amountEditText.setEnabled(enable);
                            context.amountEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});

                            if (visible) {
                                context.amountLayout.setVisibility(View.VISIBLE);
                                context.amountInputLayout.setVisibility(View.VISIBLE);
                                context.amountInputLayout.setHint(title);
                            } else {
                                context.amountLayout.setVisibility(View.GONE);
                                context.amountInputLayout.setVisibility(View.GONE);
                            }
                            break;
                    }
                }

            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the screen, and returning true marks the event
        // as handled.
        if (item.getItemId() == android.R.id.home) {
            try {
                finish();
            } catch (Exception ignored) {
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each time the activity comes to the foreground, the dropdown gets a new adapter built
        // from the current operator lists and text-box styling.
        OperatorSpinnerAdapter adapter = new OperatorSpinnerAdapter(activity, operatorNames,
                operatorImageUrls, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
        operatorInput.setAdapter(adapter);
    }

    /**
     * Renders the given view into a bitmap, saves it as a JPEG under Pictures/demorecharge through
     * MediaStore, and then opens a share chooser for the saved image.
     */
    public void shareRechargeDetail(View view) {
        try {
            // The view must already be laid out. A width or height of 0 makes createBitmap throw,
            // which ends in the catch below, which shows its message.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // The background is painted first, or white when there is none, because JPEG has no
            // alpha channel and transparent pixels would otherwise be saved as black.
            Drawable drawable = view.getBackground();
            if (drawable != null) {
                drawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }

            view.draw(canvas);

            // The name carries a timestamp with second resolution, so two saves in the same second
            // ask for the same display name.
            String filename = "Recharge_" + DateFormat.format("yyyyMMddHHmmss", new Date()).toString() + ".jpg";

            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH is a MediaStore column available from API level 29 on.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "demorecharge");

            // insert can return null. requireNonNull then throws, the generic catch below reports
            // it, and no share sheet appears.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));

            if (fos != null) {
                // Quality 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }

            // A flush or close failure shows its message, then is rethrown. The outer catch
            // reports it, so the share step is skipped.
            try {
                Objects.requireNonNull(fos).flush();
                fos.close();
            } catch (IOException e) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                throw new RuntimeException(e);
            }

            Toast.makeText(activity, "Recharge Details Download Complete", Toast.LENGTH_SHORT).show();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            // The receiving app reads the image through the content URI that MediaStore returned.
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(shareIntent, "Share Image"));

        } catch (FileNotFoundException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the progress bar, then queues a single request carrying every argument. The
     * constructor takes amount before accountNumber and regionName, an order that differs from
     * this method's parameter list, so keep the two in step when changing either.
     */
    public final void submitRecharge(String username, String password, String deviceId,
                        String operatorName, String mPin, String customerMobileNumber, String rechargeMobileNumber, String accountNumber,
                        String regionName, String amount, String stdCode, String ida, String customerName,
                        String billNumber, String bpNumber, String billDate, String partialPayment, String billPeriod, String dueDate, String billAmount,
                        String methodString) {

        showProgress(true);

        com.android.volley.toolbox.StringRequest strRequest = new BroadbandRechargeRequest(methodString,
                new RechargeResponseHandler(BroadbandRechargeActivity.this, username, password, deviceId, 0),
                new BroadbandRechargeListener(BroadbandRechargeActivity.this, 1), username,
                password, deviceId, operatorName, mPin, customerMobileNumber,
                rechargeMobileNumber, amount, accountNumber, regionName, stdCode, ida, customerName, billNumber, bpNumber,
                billDate, partialPayment, billPeriod, dueDate, billAmount);
        // Same timeout and retry settings as the form-settings request in onCreate.
        strRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(this);
        requestQueue.add(strRequest);
    }

    /**
     * Either the progress bar or both buttons are visible, never both, so the buttons cannot be
     * tapped while a request is shown as pending.
     */
    public final void showProgress(boolean isShow) {

        if (isShow) {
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
     * Inflates the response layout and fills it. The title bar is red when isFailed is true and is
     * otherwise styled from settings. The OK button's listener receives the failure flag and the
     * dialog that was built from the builder and the view.
     */
    public final void showResponseDialog(String title, String message, boolean isFailed) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.responsedialog, null);

        RelativeLayout titleRelativeLayout = view.findViewById(R.id.relativeLayout_Response_Title);
        if (isFailed) {
            titleRelativeLayout.setBackgroundColor(
                    getResources().getColor(R.color.colorRed));
        } else {
            androidx.fragment.app.w0_2.o(settings, titleRelativeLayout);
        }

        TextView titleTextView = view.findViewById(R.id.textView_Response_Title);
        // The title uses the title-bar text style, the message uses the body style, and the OK
        // button uses the submit-button style, so the dialog matches the rest of the screen.
        styler.applyTextStyle(titleTextView, "", settings.getTitleBarTextColor(), settings.getTitleBarTextSize(), settings.getTitleBarTextStyle());
        titleTextView.setText(title);

        TextView messageTextView = view.findViewById(R.id.textView_Response_Message);
        styler.applyTextStyle(messageTextView, "", settings.getBodyTextColor(), settings.getBodyTextSize(), settings.getBodyTextStyle());
        messageTextView.setText(message);

        MaterialButton okButton = view.findViewById(R.id.materialButton_Response_Ok);
        styler.styleButton(okButton, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());

        AlertDialog alertDialog = androidx.fragment.app.w0_2.c(builder, view, false);

        okButton.setOnClickListener(new DialogResetListener(BroadbandRechargeActivity.this, isFailed, alertDialog, 1));
    }

}
