/*
 * Drives a mobile recharge form that is themed and laid out from a CloudAppSettings object, which
 * is stored as JSON in the "MyCloudPref" shared preferences. onCreate reads those settings and the
 * saved credentials, fills the operator and circle dropdowns, and queues a form-settings request
 * and a recharge-list request through the shared Volley queue. All screen events and network
 * replies go to small callback classes that get this activity and an integer code. Those classes
 * call back into the public fields and into methods such as submitRecharge, setLoading,
 * openMobilePlans and showResponseDialog. The cached plan JSON in planListJson and
 * planListJsonTail is tied to lastOperator and is emptied whenever a different operator is picked,
 * so plans are never shown for the wrong operator.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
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
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import styling.ViewStyler;

public class MobileRechargeActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Self reference that the callback and adapter constructors receive as their Context.
     */
    public final MobileRechargeActivity activity = this;
    public RecyclerView reportRecycler;
    public List reportItems;
    public ViewStyler styler;
    /**
     * operatorNames and operatorImageUrls are filled together in the same loop, so index i in both
     * lists describes the same operator.
     */
    public final ArrayList operatorNames = new ArrayList();
    public final ArrayList operatorImageUrls = new ArrayList();
    public final ArrayList circleNames = new ArrayList();
    /**
     * All endpoint URLs start empty and are built in onCreate from the domain_name string resource
     * plus a fixed path.
     */
    public String rechargeUrl = "", rechargeListUrl = "";
    public String complaintUrl = "";
    public String mobilePlanUrl = "", mobileOfferUrl = "";
    public String operatorNameUrl = "";
    /**
     * Read from shared preferences in onCreate, with each one defaulting to an empty string when
     * absent, and then passed to every request.
     */
    public String username, password, deviceId, mpin;
    public TextView headerText;
    public TextInputLayout mobileNumberLayout;
    public TextInputEditText mobileNumberInput, amountInput, remarksInput, remarksLayout;
    public RadioGroup typeRadioGroup;
    public RadioButton rechargeRadio, topupRadio;
    public AutoCompleteTextView operatorInput, circleInput;
    public ProgressBar progressBar;
    public CloudAppSettings appSettings = new CloudAppSettings();
    public MaterialButton submitButton, cancelButton, planButton, offerButton;
    public androidx.activity.result.ActivityResultLauncher<Intent> planLauncher;
    public TextView balanceText, planText, operatorLabel, circleLabel, amountLabel, amountText, notificationText;
    /**
     * Plan JSON fragments that openMobilePlans joins into one array; an empty planListJson means
     * no plans are cached yet.
     */
    public String planListJson = "", planListJsonTail = "";
    public static final int DEFAULT_CODE = 0;
    /**
     * Last operator name seen by refreshOperatorState; a change clears the plan cache.
     */
    public String lastOperator = "", lastCircle = "";

    /**
     * Does nothing if view is null or no operator text is entered. When the name differs from
     * lastOperator, the cached plan JSON is cleared. For example, with lastOperator "A" and a new
     * pick of "B", both fragments become empty and lastOperator becomes "B", while picking "B"
     * again keeps the cache. The first settings operator whose name matches exactly then decides
     * whether the type radio group is shown, and which radio is checked: "RECHARGE" checks
     * rechargeRadio and any other value checks topupRadio. If nothing matches, get() throws and
     * the empty catch leaves the radios as they were.
     */
    public static void refreshOperatorState(MobileRechargeActivity activity, View view) {

        if (view != null) {

            String operatorName = activity.operatorInput.getText().toString();

            if (!operatorName.isEmpty()) {

                if (!activity.lastOperator.equals(operatorName)) {

                    activity.planListJson = "";
                    activity.planListJsonTail = "";
                    activity.lastOperator = operatorName;

                }

                try {

                    // The match is exact and case-sensitive, so the typed text must equal the
                    // stored name.
                    Optional<OperatorItem> optOperator
                            = activity.appSettings.getOperatorsList().stream()
                            .filter(operator -> operator.getName().equals(operatorName)).findFirst();

                    if (optOperator.get().isRCType()) {

                        activity.typeRadioGroup.setVisibility(View.VISIBLE);

                    } else {

                        activity.typeRadioGroup.setVisibility(View.GONE);

                    }

                    // Because both radios sit in one RadioGroup, checking one clears the other.
                    if (optOperator.get().getRechargeType().equals("RECHARGE")) {

                        activity.rechargeRadio.setChecked(true);

                    } else {

                        activity.topupRadio.setChecked(true);

                    }

                } catch (Exception e) {

                }

            }

        }

    }

    @Override
    public final void onCreate(Bundle bundle) {

        // The theme must be set before super.onCreate and setContentView so that it applies to
        // this activity's views; any failure here shows the exception message and creation
        // continues.
        try {

            SharedPreferences sp_MyCloudPref = getApplicationContext().getSharedPreferences("MyCloudPref", MODE_PRIVATE);

            com.google.gson.Gson gson = new com.google.gson.Gson();

            appSettings = gson.fromJson(sp_MyCloudPref.getString("CloudAppSettings", ""), com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));
            ThemeStyleMap themeStyleMap = ThemeStyleMap.getInstance();
            setTheme(themeStyleMap.getThemeResId(appSettings.getThemesName()));

        } catch (Exception exception) {

            Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();

        }

        super.onCreate(bundle);
        androidx.activity.EdgeToEdge.enable(this);
        setContentView(R.layout.activity_mobile_recharge);
        final View root = findViewById(R.id.MobileRechargeScreen);

        // The insets listener gets code 1 and the root view, which edge-to-edge drawing below
        // needs in order to pad content away from the system bars.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(root, new MobileRechargeCallback(this, 1));

        // With decor fitting turned off, content draws behind the status and navigation bars, and
        // light status bar icons are requested for the dark title bar.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        final Window window = getWindow();
        final View decorView = getWindow().getDecorView();
        final View decorController = decorView;

        // Picks the window insets controller variant for the running API level
        new androidx.core.view.WindowInsetsControllerCompat(window, decorController).setAppearanceLightStatusBars(false);

        final androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);
            // Converts 32dp to pixels for the action bar icon; at a density of 2.0 this is 64 px,
            // with the float result truncated by the cast.
            final int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            final com.bumptech.glide.RequestManager iconRequests = com.bumptech.glide.Glide.with(activity);
            // The Glide request is built from the settings at the computed square size,
            // centre-cropped, and delivered to DrawableLoadTarget together with the action bar.
            final com.bumptech.glide.RequestBuilder iconRequest = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) androidx.fragment.app.w0_2.m(appSettings,
                    iconRequests, iconSize, iconSize)).centerCrop();
            iconRequest.into(new DrawableLoadTarget(actionBar, 12));
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(appSettings.getTitleBarBackgroundColor())));

            // Used only when the launching intent has no extras; otherwise the "title" extra
            // replaces it.
            String title = "MOBILE RECHARGE";

            try {

                final Bundle extras = getIntent().getExtras();

                if (extras != null) {

                    title = extras.getString("title");

                }

            } catch (Exception exception) {

            }

            // The title text is wrapped in font markup that opens with a colour attribute, and the
            // closing pieces are passed along with the settings.
            final StringBuilder titleBuilder = new StringBuilder("<font color=\"");
            setTitle(androidx.fragment.app.w0_2.d(appSettings, titleBuilder, "\">", title, "</font>"));

        }

        styler = new ViewStyler();
        final RelativeLayout relativeLayout_MobileRecharge_ScreenContent = findViewById(R.id.MobileRechargeScreenContent);

        styler.applyBackground(relativeLayout_MobileRecharge_ScreenContent, appSettings.getOtherPageBackgroundColor(), appSettings.getOtherPageBackgroundImageURL(), activity);
        // Starts each new instance with no cached plans and no remembered operator or circle.
        planListJson = "";
        planListJsonTail = "";
        lastOperator = "";
        lastCircle = "";
        rechargeUrl = getResources().getString(R.string.domain_name) + "Android/Recharge";
        rechargeListUrl = getResources().getString(R.string.domain_name) + "Android/RechargeList";
        complaintUrl = getResources().getString(R.string.domain_name) + "Android/Compliant";
        mobilePlanUrl = getResources().getString(R.string.domain_name) + "Android/MobilePlan";
        mobileOfferUrl = getResources().getString(R.string.domain_name) + "Android/MobileOfferandPlan";
        operatorNameUrl = getResources().getString(R.string.domain_name) + "Android/GetOperatorName";
        // Used only by the form-settings request near the end of this method, so it stays local.
        final String formSettingsUrl = getResources().getString(R.string.domain_name) + "Android/FormSettings";

        try {

            // Missing keys produce empty strings, which are sent as they are.
            final SharedPreferences mySharedPreferences = getApplicationContext().getSharedPreferences("MyCloudPref", MODE_PRIVATE);
            username = mySharedPreferences.getString("username", "");
            password = mySharedPreferences.getString("password", "");
            deviceId = mySharedPreferences.getString("deviceid", "");
            mpin = mySharedPreferences.getString("mpin", "");

        } catch (Exception exception) {

        }

        try {

            operatorInput = findViewById(R.id.autoCompleteTextView_MobileRecharge_Operator);
            // Cleared before filling so that the lists hold only the operators from this pass.
            operatorNames.clear();
            operatorImageUrls.clear();

            // Only operators accepted by OperatorTypeFilter(4) are offered, and their names and
            // image URLs are appended in the same order.
            for (OperatorItem operatorItem : appSettings.getOperatorsList().stream()
                    .filter(new OperatorTypeFilter(4))
                    .collect(Collectors.toList())) {

                operatorNames.add(operatorItem.getName());
                operatorImageUrls.add(operatorItem.getImageURL());

            }

            // Receives both parallel lists, plus the text box colour, size and style from the
            // settings.
            OperatorSpinnerAdapter dropdownAdapter = new OperatorSpinnerAdapter(activity, operatorNames, operatorImageUrls,
                    appSettings.getTextBoxTextColor(),
                    appSettings.getTextBoxTextSize(),
                    appSettings.getTextBoxTextStyle());

            operatorInput.setAdapter(dropdownAdapter);
            // A failure anywhere in this block is swallowed, leaving the operator dropdown without
            // an adapter.
            styler.styleDropdown(operatorInput, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle());

        } catch (Exception exception) {
        }

        try {

            circleInput = findViewById(R.id.autoCompleteTextView_MobileRecharge_Circle);
            circleNames.clear();

            // Every circle from the settings is listed, with no filtering.
            for (CircleItem circleItem : appSettings.getCirclesList()) {

                circleNames.add(circleItem.getName());

            }

            OperatorSpinnerAdapter2 dropdownAdapter = new OperatorSpinnerAdapter2(activity, R.layout.dropdownrow, circleNames,
                    appSettings.getTextBoxTextColor(),
                    appSettings.getTextBoxTextSize(),
                    appSettings.getTextBoxTextStyle());

            circleInput.setAdapter(dropdownAdapter);
            styler.styleDropdown(circleInput, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle());

        } catch (Exception exception) {
        }

        reportRecycler = (RecyclerView) findViewById(R.id.recyclerView_MobileRechargeReport);
        final TextInputLayout numberLayout = findViewById(R.id.textInputLayout_MobileRecharge_MobileNumber);
        // Each text input layout is styled with the text box active and normal colours from the
        // settings.
        androidx.fragment.app.w0_2.q(appSettings, styler, numberLayout, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());
        final TextInputLayout operatorLayout = findViewById(R.id.textInputLayout_MobileRecharge_Operator);

        androidx.fragment.app.w0_2.q(appSettings, styler, operatorLayout, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());
        final TextInputLayout circleLayout = findViewById(R.id.textInputLayout_MobileRecharge_Circle);

        androidx.fragment.app.w0_2.q(appSettings, styler, circleLayout, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());
        final TextInputLayout amountLayout = findViewById(R.id.textInputLayout_MobileRecharge_Amount);

        androidx.fragment.app.w0_2.q(appSettings, styler, amountLayout, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());
        final TextInputLayout remarksLayout = findViewById(R.id.textInputLayout_MobileRecharge_RechargeRemarks);

        androidx.fragment.app.w0_2.q(appSettings, styler, remarksLayout, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());
        mobileNumberInput = findViewById(R.id.textInputEditText_MobileRecharge_MobileNumber);
        // The three edit fields get the text box colour and size from the settings.
        androidx.fragment.app.w0_2.p(appSettings, styler, mobileNumberInput, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize());
        amountInput = findViewById(R.id.textInputEditText_MobileRecharge_Amount);
        androidx.fragment.app.w0_2.p(appSettings, styler, amountInput, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize());
        remarksInput = findViewById(R.id.textInputEditText_MobileRecharge_RechargeRemarks);
        androidx.fragment.app.w0_2.p(appSettings, styler, remarksInput, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize());
        rechargeRadio = findViewById(R.id.radioButton_MobileRecharge_Recharge);
        // Both radios share the checkbox colour, text and style settings.
        styler.styleCompoundButton(rechargeRadio, appSettings.getCheckBoxActiveColor(), appSettings.getCheckBoxNormalColor(),
                appSettings.getCheckBoxTextColor(), appSettings.getCheckBoxTextSize(), appSettings.getCheckBoxTextStyle());
        topupRadio = findViewById(R.id.radioButton_MobileRecharge_Topup);
        styler.styleCompoundButton(topupRadio, appSettings.getCheckBoxActiveColor(), appSettings.getCheckBoxNormalColor(),
                appSettings.getCheckBoxTextColor(), appSettings.getCheckBoxTextSize(), appSettings.getCheckBoxTextStyle());
        typeRadioGroup = findViewById(R.id.radioGroup_MobileRecharge);
        progressBar = findViewById(R.id.progressBar_MobileRecharge);
        // SRC_IN keeps the spinner's shape and alpha but replaces its colour with the configured
        // progress bar colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(appSettings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

        final ImageView phoneBookImageView = findViewById(R.id.imageView_MobileRecharge_PhoneBook);

        com.bumptech.glide.Glide.with(activity).load(appSettings.getPhoneBookIconURL()).into(phoneBookImageView);

        final ImageView planImageView = findViewById(R.id.imageView_MobileRecharge_Plan);

        com.bumptech.glide.Glide.with(activity).load(appSettings.getPlanIconURL()).into(planImageView);

        submitButton = findViewById(R.id.materialButton_MobileRecharge_Submit);
        styler.styleButton(submitButton, appSettings.getSubmitButtonBackgroundColor(),
                appSettings.getSubmitButtonTextColor(), appSettings.getSubmitButtonTextSize(),
                appSettings.getSubmitButtonTextStyle(), appSettings.getSubmitButtonCornerRadius());
        cancelButton = findViewById(R.id.materialButton_MobileRecharge_Cancel);
        styler.styleButton(cancelButton, appSettings.getCancelButtonBackgroundColor(),
                appSettings.getCancelButtonTextColor(), appSettings.getCancelButtonTextSize(),
                appSettings.getCancelButtonTextStyle(), appSettings.getCancelButtonCornerRadius());
        notificationText = findViewById(R.id.textView_MobileRecharge_NotificationText);
        // A TextView set to marquee scrolls only while it is selected, so this is needed for the
        // notification text to move.
        notificationText.setSelected(true);
        styler.styleTextView(notificationText, appSettings.getNotificationBackgroundColor(),
                appSettings.getNotificationTextColor(), appSettings.getNotificationTextSize(), appSettings.getNotificationTextStyle());

        final RelativeLayout layout = findViewById(R.id.relativeLayout_MobileRecharge_RechargeRemarks);
        // The remarks row is shown only when the settings enable recharge remarks, and GONE
        // removes it from the layout.
        if (appSettings.isRechargeRemarks()) {

            layout.setVisibility(View.VISIBLE);

        } else {

            layout.setVisibility(View.GONE);

        }

        String username_CurrentBalance = username;
        String password_CurrentBalance = password;
        String deviceId_CurrentBalance = deviceId;

        // Hides submit and cancel behind the spinner while the form-settings request runs; a later
        // setLoading(false) shows them again.
        setLoading(true);

        com.android.volley.RequestQueue rq = AppRequestQueue.get(this);
        // Form-settings request: success goes to callback code 2 and errors to code 3, and the
        // last argument 6 selects the request variant.
        ApiRequest jsonObjectRequest = new ApiRequest(formSettingsUrl,
                new MobileRechargeCallback(this, 2),
                new MobileRechargeCallback(this, 3),
                username_CurrentBalance,
                password_CurrentBalance,
                deviceId_CurrentBalance, 6);

        // Allows 30 seconds per attempt, with Volley's default retry count and backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        rq.add(jsonObjectRequest);

        // Launchers have to be registered during creation, before the activity starts. Phone book
        // results go to callback code 9 and plan screen results to code 10. planLauncher is stored
        // in a field because openMobilePlans uses it later.
        final androidx.activity.result.ActivityResultLauncher<Intent> phoneBookLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new MobileRechargeCallback(this, 9));
        planLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new MobileRechargeCallback(this, 10));
        phoneBookImageView.setOnClickListener(new ActionClickListener2(this, phoneBookLauncher, 12));

        // A single click listener class covers three buttons, told apart by code: 0 for the plan
        // icon, 1 for submit and 2 for cancel.
        planImageView.setOnClickListener(new MobileRechargeClickListener(this, 0));

        submitButton.setOnClickListener(new MobileRechargeClickListener(this, 1));

        // Watches mobile number edits through RechargeNumberWatcher with code 1.
        mobileNumberInput.addTextChangedListener(new RechargeNumberWatcher(this, 1));

        // Operator picks use item-click code 0 and circle picks use code 1.
        operatorInput.setOnItemClickListener(new MobileRechargeItemClickListener(this, 0));

        circleInput.setOnItemClickListener(new MobileRechargeItemClickListener(this, 1));

        cancelButton.setOnClickListener(new MobileRechargeClickListener(this, 2));

        // Starts the status poll timer, then loads the recharge list using the credentials just
        // read.
        RechargeStatusPollTimer rechargeStatusPollTimer = new RechargeStatusPollTimer(this, 1);
        rechargeStatusPollTimer.start();
        fetchRechargeList(
                username,
                password,
                deviceId,
                rechargeListUrl
        );

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {

        // The home item is the up arrow turned on in onCreate; it closes this screen, and
        // returning true marks the event as handled.
        if (menuItem.getItemId() == android.R.id.home) {

            try {

                finish();

            } catch (Exception e) {

            }

            return true;

        }

        return super.onOptionsItemSelected(menuItem);

    }

    @Override
    public final void onResume() {

        super.onResume();

        // New adapters are built from the field lists on every resume, so the dropdowns show
        // whatever those lists hold at that moment; on first launch this repeats the adapters set
        // in onCreate.
        operatorInput.setAdapter(new OperatorSpinnerAdapter(activity,
                operatorNames,
                operatorImageUrls,
                appSettings.getTextBoxTextColor(),
                appSettings.getTextBoxTextSize(),
                appSettings.getTextBoxTextStyle()));

        circleInput.setAdapter(new OperatorSpinnerAdapter2(activity,
                R.layout.dropdownrow,
                circleNames,
                appSettings.getTextBoxTextColor(),
                appSettings.getTextBoxTextSize(),
                appSettings.getTextBoxTextStyle()));

    }

    /**
     * Renders the given view to a JPEG in Pictures/ExampleRecharge, then opens a share chooser for
     * it. The view must already be laid out: a zero width or height makes createBitmap throw, and
     * the generic catch reports it and ends the method.
     */
    public void shareRechargeDetail(View view) {

        try {

            // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1920 view needs about 8.3 MB.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // JPEG stores no alpha, so the view's own background, or white when it has none, is
            // painted first as a solid base.
            Drawable background = view.getBackground();

            if (background != null) {

                background.draw(canvas);

            } else {

                canvas.drawColor(Color.WHITE);

            }

            // Draws the whole view hierarchy on top of the base layer.
            view.draw(canvas);

            // The timestamp runs from year down to seconds, so two shares within the same second
            // ask for the same display name.
            String value = "Recharge_" + DateFormat.format("yyyyMMddHHmmss", new Date()) + ".jpg";
            ContentResolver contentResolver = getContentResolver();
            ContentValues contentValues;
            Uri imageUri;
            OutputStream outputStream;

            contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, value);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // Stores the file under Pictures in an ExampleRecharge folder via MediaStore's
            // relative path column.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "ExampleRecharge");

            // insert returns null when MediaStore cannot create the row; requireNonNull then
            // throws, and the generic catch reports it.
            imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            Objects.requireNonNull(imageUri);

            outputStream = contentResolver.openOutputStream(imageUri);

            if (outputStream != null) {

                // Quality 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            }

            // A null stream skips compression above and throws here, which ends the method through
            // the generic catch.
            Objects.requireNonNull(outputStream);

            // A flush or close failure shows the message and then rethrows unchecked; the outer
            // generic catch reports it. The success toast and share are skipped.
            try {

                outputStream.flush();
                outputStream.close();

            } catch (IOException e) {

                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                throw new RuntimeException(e);

            }

            // Reached only after a successful flush and close, so the shared Uri points to a
            // complete image.
            Toast.makeText(activity, "Recharge Details Download Complete", Toast.LENGTH_SHORT).show();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            // Shares the MediaStore content Uri rather than a file path.
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            Intent chooser = Intent.createChooser(shareIntent, "Share Image");
            startActivity(chooser);

        } catch (FileNotFoundException e) {

            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();

        } catch (Exception e) {

            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Queues a recharge-list request: success goes to callback code 0, errors go to code 6, and
     * the last argument 7 selects the request variant. It uses the same 30 second retry policy as
     * the other requests.
     */
    public final void fetchRechargeList(final String username,
                                        final String password,
                                        final String deviceId,
                                        String url
    ) {

        com.android.volley.RequestQueue rq = AppRequestQueue.get(this);
        ApiRequest jsonObjectRequest = new ApiRequest(url,
                new MobileRechargeCallback(this, 0),
                new MobileRechargeCallback(this, 6),
                username,
                password,
                deviceId, 7);

        jsonObjectRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        rq.add(jsonObjectRequest);

    }

    /**
     * Shows the spinner, then queues a RechargeRequest with all form values. The response handler
     * (code 2) keeps the credentials and the confirmation dialog, and the error handler (code 3)
     * keeps the dialog. Nothing here turns loading off again, so that is left to the handlers.
     */
    public final void submitRecharge(String username,
                                          String password,
                                          String deviceId,
                                          String mobileNumber,
                                          String amount,
                                          String operatorName,
                                          String circleName,
                                          String rechargeType,
                                          String remarks,
                                          String mpin,
                                          String otherIdName,
                                          String otherName,
                                          String otherValue,
                                          String url,
                                          AlertDialog dialog) {

        setLoading(true);

        RechargeRequest rechargeRequest = new RechargeRequest(url,
                new ApiResponseHandler(this, username, password, deviceId, dialog, 2),
                new RechargeCallbackHandler(this, dialog, 3),
                username,
                password,
                deviceId,
                mobileNumber,
                amount,
                operatorName,
                circleName,
                rechargeType,
                remarks,
                mpin,
                otherIdName,
                otherName,
                otherValue, 0);

        rechargeRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        com.android.volley.RequestQueue rq = AppRequestQueue.get(this);
        rq.add(rechargeRequest);

    }

    /**
     * Keeps the spinner and the two buttons mutually exclusive. GONE means the hidden views take
     * no layout space. It needs progressBar, submitButton and cancelButton to be bound first,
     * which onCreate does before its first call.
     */
    public final void setLoading(boolean isLoading) {

        if (isLoading) {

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
     * Does nothing until plan JSON has been cached. For example, with planListJson {"a":1} and
     * tail {"b":2}, the extra holds {"jresponse":[{"a":1},{"b":2}]}. The circle name goes along as
     * "circlename", and the result comes back to callback code 10.
     */
    public final void openMobilePlans(String circleName) {

        if (!planListJson.isEmpty()) {

            Intent intent = new Intent(activity, MobilePlanActivity.class);
            String finalJson = "{\"jresponse\":[" + planListJson + "," + planListJsonTail + "]}";
            Bundle bundle = new Bundle();
            bundle.putString("response", finalJson);
            bundle.putString("circlename", circleName);
            intent.putExtras(bundle);
            planLauncher.launch(intent);

        }

    }

    /**
     * Builds a response dialog from the responsedialog layout. A failure gets a red title bar;
     * otherwise the title bar is styled from the settings. The title and message take the title
     * bar and body text styles, and the OK button gets DialogResetListener (code 5) with the
     * failure flag and the built dialog, so pressing OK can act on both.
     */
    public final void showResponseDialog(String title, String message, boolean isFailure) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.responsedialog, null);
        final RelativeLayout relativeLayout_Response_Title = dialogView.findViewById(R.id.relativeLayout_Response_Title);

        if (isFailure) {

            relativeLayout_Response_Title.setBackgroundColor(getResources().getColor(R.color.colorRed));

        } else {

            androidx.fragment.app.w0_2.o(appSettings, relativeLayout_Response_Title);

        }

        final TextView textView_Response_Title = dialogView.findViewById(R.id.textView_Response_Title);
        // The empty background argument leaves the title bar's background as set above.
        styler.styleTextView(textView_Response_Title, "",
                appSettings.getTitleBarTextColor(), appSettings.getTitleBarTextSize(), appSettings.getTitleBarTextStyle());
        textView_Response_Title.setText(title);
        final TextView textView_Response_Message = dialogView.findViewById(R.id.textView_Response_Message);
        styler.styleTextView(textView_Response_Message, "",
                appSettings.getBodyTextColor(), appSettings.getBodyTextSize(), appSettings.getBodyTextStyle());
        textView_Response_Message.setText(message);
        final MaterialButton materialButton_Response_Ok = dialogView.findViewById(R.id.materialButton_Response_Ok);
        styler.styleButton(materialButton_Response_Ok, appSettings.getSubmitButtonBackgroundColor(),
                appSettings.getSubmitButtonTextColor(), appSettings.getSubmitButtonTextSize(),
                appSettings.getSubmitButtonTextStyle(), appSettings.getSubmitButtonCornerRadius());
        final AlertDialog alertDialog = androidx.fragment.app.w0_2.c(builder, dialogView, false);
        materialButton_Response_Ok.setOnClickListener(new DialogResetListener(this, isFailure, alertDialog, 5));

    }

}
