/*
 * Runs a DTH recharge screen. onCreate first reads saved app settings from shared preferences to
 * pick a theme and style the inputs, buttons and labels, then fills the operator dropdown with
 * operators that pass OperatorTypeFilter(1) and builds the service URLs from the domain_name
 * string. It then queues a form-settings request and a recharge-list request on the shared Volley
 * queue. Responses and clicks are handled by listener objects that receive this activity, so its
 * public fields are shared state for them. setProgressVisible swaps the progress bar with the
 * Submit and Cancel buttons while work is pending, and shareRechargeDetail saves a view as a
 * gallery JPEG and opens a share chooser.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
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

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

import styling.ViewStyler;

public class DTHRechargeActivity extends androidx.appcompat.app.AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Refers to this same instance and is set at construction, so the listener objects, Toast and
     * Glide calls can take it as their context.
     */
    public final DTHRechargeActivity activity = DTHRechargeActivity.this;
    /**
     * The URLs are filled in onCreate. The credentials come from the MyCloudPref preferences and
     * are empty strings when a key is absent.
     */
    public String rechargeUrl = "", rechargeListUrl = "", compliantUrl = "", dthPlanUrl = "",
            operatorNameUrl = "", username, password, deviceId, mpin;
    /**
     * onCreate replaces this with the instance parsed from the CloudAppSettings preference. If
     * fromJson itself throws, the assignment is skipped and this default instance stays.
     */
    public CloudAppSettings settings = new CloudAppSettings();
    public ViewStyler styleHelper;
    /**
     * These start as empty strings and are never assigned in this class, so any other value comes
     * from the objects this activity is handed to.
     */
    public String planResponse = "", selectedPlanId = "", lastOperator = "", operatorCode = "", pendingOperator = "", pendingPlan = "", operatorName = "";
    public RecyclerView reportRecycler;
    public List rechargeList;
    public TextInputLayout confirmPinLayout;
    public TextInputEditText subscriberIdInput, amountInput, remarksInput, confirmPinInput;
    public MaterialButton materialButton_Submit, materialButton_Cancel, confirmSubmitButton, confirmCancelButton;
    public AutoCompleteTextView operatorInput;
    public ProgressBar progressBar;
    public TextView confirmMobileValue, confirmOperatorValue, confirmAmountValue, confirmRemarksLabel, confirmRemarksValue, textView_Notification;
    /**
     * This list and operatorImages run in parallel: both are appended together in onCreate, so
     * index i in each describes the same operator. They are final so that onResume can build a new
     * adapter over the same lists.
     */
    public final ArrayList<String> operatorNames = new ArrayList<>();
    public final ArrayList<String> operatorImages = new ArrayList<>();
    public String selectedOperator = "", selectedOperatorImage = "";
    /**
     * Registered in onCreate next to the phone-book launcher. It is a field so that code outside
     * onCreate can launch with it.
     */
    public androidx.activity.result.ActivityResultLauncher<Intent> shareLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Parsing and setTheme run before super.onCreate and setContentView, so the views inflated
        // afterwards take the chosen theme. A failure here only shows a toast.
        try {
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
            String myCloudAppSettings = preferences.getString("CloudAppSettings", "");
            settings = new com.google.gson.Gson().fromJson(myCloudAppSettings, com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));
            setTheme(ThemeStyleMap.getInstance().getThemeResId(settings.getThemesName()));
        } catch (Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_dth_recharge);

        View screen = findViewById(R.id.DTHRechargeScreen);
        DthRechargeCallback insetsListener = new DthRechargeCallback(this, 1);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(screen, insetsListener);
        // With decor fitting turned off, content draws behind the system bars. The insets listener
        // set just above is what receives the bar sizes.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // The decor view is handed to the insets controller on the next line. Passing false there
        // keeps the status-bar icons light rather than dark.
        View keyboardController = decorView;
        // Pick the insets controller matching the running API level
        new androidx.core.view.WindowInsetsControllerCompat(window, keyboardController).setAppearanceLightStatusBars(false);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            int sizeInDp = 32;

            // Converts 32 dp to pixels for the current screen density. For example, density 2.0
            // gives 64 px and 3.0 gives 96. The same size is used for both width and height of the
            // icon request.
            int size = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    sizeInDp,
                    getResources().getDisplayMetrics()
            );
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
            com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) androidx.fragment.app.w0_2
                    .m(settings, requestManager, size, size)).centerCrop();
            // Glide loads asynchronously, so the drawable reaches this target after onCreate has
            // returned.
            requestBuilder.into(new DrawableLoadTarget(actionBar, 6));

            // Color.parseColor throws IllegalArgumentException on a malformed color string.
            // Nothing here catches it, so a bad title-bar color stops onCreate.
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor()));
            actionBar.setBackgroundDrawable(colorDrawable);
            String titleText = "DTH RECHARGE";
            try {
                // The default title applies only when there are no extras. If extras exist without
                // a "title" key, getString returns null and that null replaces the default.
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    titleText = extras.getString("title");
                }
            } catch (Exception ignored) {
            }
            // This opens the font tag; the last argument on the next line closes it around the
            // title text.
            StringBuilder titleBuilder = new StringBuilder("<font color=\"");
            setTitle(androidx.fragment.app.w0_2.d(settings, titleBuilder, "\">", titleText, "</font>"));
        }

        styleHelper = new ViewStyler();

        RelativeLayout relativeLayout_DTHRecharge = findViewById(R.id.DTHRechargeScreenContent);
        styleHelper.applyBackground(relativeLayout_DTHRecharge, settings.getOtherPageBackgroundColor(),
                settings.getOtherPageBackgroundImageURL(), activity);
        // The selection is cleared on every creation, so a recreated screen starts with no
        // operator chosen.
        selectedOperator = "";
        selectedOperatorImage = "";
        // The path is appended with no separator, so domain_name must end with its own slash for
        // these URLs to be valid.
        rechargeUrl = getResources().getString(R.string.domain_name) + "Android/Recharge";
        rechargeListUrl = getResources().getString(R.string.domain_name) + "Android/RechargeList";
        compliantUrl = getResources().getString(R.string.domain_name) + "Android/Compliant";
        dthPlanUrl = getResources().getString(R.string.domain_name) + "Android/DTHPlan";
        operatorNameUrl = getResources().getString(R.string.domain_name) + "Android/GetOperatorName";
        String FormSettingsUrl = getResources().getString(R.string.domain_name) + "Android/FormSettings";

        try {
            // The four values read here are passed to every request built below, including the
            // recharge-list call at the end of onCreate.
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
            username = preferences.getString("username", "");
            password = preferences.getString("password", "");
            deviceId = preferences.getString("deviceid", "");
            mpin = preferences.getString("mpin", "");
        } catch (Exception ignored) {
        }

        // Any exception in this block is swallowed, which can leave the dropdown styled but with
        // no adapter.
        try {
            TextInputLayout layout_Operator = findViewById(R.id.textInputLayout_DTHRecharge_Operator);
            styleHelper.styleTextInputLayout(layout_Operator, settings.getTextBoxActiveColor(),
                    settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());
            operatorInput = findViewById(R.id.autoCompleteTextView_DTHRecharge_Operator);
            styleHelper.styleDropdown(operatorInput, settings.getTextBoxTextColor(),
                    settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
            // Clearing first stops the parallel lists from doubling if this runs again on the same
            // instance.
            operatorNames.clear();
            operatorImages.clear();
            // Only operators that pass OperatorTypeFilter(1) reach the dropdown. An empty result
            // gives an empty adapter, not an error.
            List<OperatorItem> items = settings.getOperatorsList().stream()
                    .filter(new OperatorTypeFilter(1))
                    .collect(Collectors.toList());
            for (OperatorItem item : items) {
                operatorNames.add(item.getName());
                operatorImages.add(item.getImageURL());
            }
            OperatorSpinnerAdapter adapter = new OperatorSpinnerAdapter(activity, operatorNames, operatorImages,
                    settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
            operatorInput.setAdapter(adapter);
        } catch (Exception ignored) {
        }

        reportRecycler = findViewById(R.id.recyclerView_DTHRechargeReport);

        TextInputLayout inputLayout_SubscriberID = findViewById(R.id.textInputLayout_DTHRecharge_SubscriberID);
        androidx.fragment.app.w0_2.q(settings, styleHelper, inputLayout_SubscriberID, settings.getTextBoxActiveColor(),
                settings.getTextBoxNormalColor());
        TextInputLayout inputLayout_Amount = findViewById(R.id.textInputLayout_DTHRecharge_Amount);
        androidx.fragment.app.w0_2.q(settings, styleHelper, inputLayout_Amount, settings.getTextBoxActiveColor(),
                settings.getTextBoxNormalColor());
        TextInputLayout inputLayout_RechargeRemarks = findViewById(R.id.textInputLayout_DTHRecharge_RechargeRemarks);
        androidx.fragment.app.w0_2.q(settings, styleHelper, inputLayout_RechargeRemarks, settings.getTextBoxActiveColor(),
                settings.getTextBoxNormalColor());

        subscriberIdInput = findViewById(R.id.textInputEditText_DTHRecharge_SubscriberID);
        androidx.fragment.app.w0_2.p(settings, styleHelper, subscriberIdInput, settings.getTextBoxTextColor(),
                settings.getTextBoxTextSize());
        amountInput = findViewById(R.id.textInputEditText_DTHRecharge_Amount);
        androidx.fragment.app.w0_2.p(settings, styleHelper, amountInput, settings.getTextBoxTextColor(),
                settings.getTextBoxTextSize());
        remarksInput = findViewById(R.id.textInputEditText_DTHRecharge_RechargeRemarks);
        androidx.fragment.app.w0_2.p(settings, styleHelper, remarksInput, settings.getTextBoxTextColor(),
                settings.getTextBoxTextSize());
        progressBar = findViewById(R.id.progressBar_DTHRecharge);
        // SRC_IN keeps the spinner's shape and replaces its pixels with the configured color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.getProgressBarColor()),
                android.graphics.PorterDuff.Mode.SRC_IN);
        materialButton_Submit = findViewById(R.id.materialButton_DTHRecharge_Submit);
        styleHelper.styleButton(materialButton_Submit, settings.getSubmitButtonBackgroundColor(),
                settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());
        materialButton_Cancel = findViewById(R.id.materialButton_DTHRecharge_Cancel);
        styleHelper.styleButton(materialButton_Cancel, settings.getCancelButtonBackgroundColor(),
                settings.getCancelButtonTextColor(), settings.getCancelButtonTextSize(), settings.getCancelButtonTextStyle(), settings.getCancelButtonCornerRadius());
        ImageView imageView_PhoneBook = findViewById(R.id.imageView_DTHRecharge_PhoneBook);
        com.bumptech.glide.Glide.with(activity).load(settings.getPhoneBookIconURL()).into(imageView_PhoneBook);
        ImageView imageView_Plan = findViewById(R.id.imageView_DTHRecharge_Plan);
        com.bumptech.glide.Glide.with(activity).load(settings.getPlanIconURL()).into(imageView_Plan);
        textView_Notification = findViewById(R.id.textView_DTHRecharge_NotificationText);
        // A TextView scrolls as a marquee only while it is selected. This line starts the scroll,
        // provided the layout gives the view marquee ellipsizing.
        textView_Notification.setSelected(true);
        styleHelper.applyTextStyle(textView_Notification, settings.getNotificationBackgroundColor(),
                settings.getNotificationTextColor(), settings.getNotificationTextSize(), settings.getNotificationTextStyle());
        RelativeLayout relativeLayout_RechargeRemarks = findViewById(R.id.relativeLayout_DTHRecharge_RechargeRemarks);

        if (settings.isRechargeRemarks()) {
            relativeLayout_RechargeRemarks.setVisibility(View.VISIBLE);
        } else {
            relativeLayout_RechargeRemarks.setVisibility(View.GONE);
        }

        // The buttons stay hidden until something later calls setProgressVisible(false). Nothing
        // in onCreate does that.
        setProgressVisible(true);
        ApiRequest form_request = new ApiRequest(FormSettingsUrl, new DthRechargeCallback(this, 4),
                new DthRechargeCallback(this, 5), username, password, deviceId, 3);

        // Each attempt times out after 30 s. Volley's default retry count (1) and backoff
        // multiplier (1.0) allow a second attempt with a 60 s timeout, so a request can wait about
        // 90 s in total.
        com.android.volley.DefaultRetryPolicy mRetryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        com.android.volley.RequestQueue mRequestQueue = AppRequestQueue.get(this);
        form_request.setRetryPolicy(mRetryPolicy);
        mRequestQueue.add(form_request);

        // registerForActivityResult has to be called before the activity reaches STARTED. That is
        // why both launchers are registered here and not inside a click handler.
        final androidx.activity.result.ActivityResultLauncher<Intent> phoneBookLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new DthRechargeCallback(this, 9));
        shareLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new DthRechargeCallback(this, 10));

        // The phone-book icon gets the launcher registered just above. The submit, cancel and plan
        // listeners are instead told apart by their integer argument.
        imageView_PhoneBook.setOnClickListener(new ActionClickListener2(activity, phoneBookLauncher, 6));
        materialButton_Submit.setOnClickListener(new RechargeClickListener(activity, 0));
        materialButton_Cancel.setOnClickListener(new RechargeClickListener(activity, 1));
        subscriberIdInput.setOnFocusChangeListener(new ActivityFocusListener(activity, 1));
        operatorInput.setOnItemClickListener(new ActivityItemClickListener(activity, 1));
        imageView_Plan.setOnClickListener(new RechargeClickListener(activity, 2));

        new RechargeStatusPollTimer(activity, 0).start();
        // This request and the form-settings request are both on the queue at once, so their
        // responses can arrive in either order.
        loadRechargeList(username, password, deviceId, rechargeListUrl);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int i = item.getItemId();
        // Home is the up arrow enabled in onCreate. It closes the screen and returns true to
        // consume the event.
        if (i == android.R.id.home) {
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
        // Each resume installs a fresh adapter built from the current name and image lists. This
        // relies on operatorInput having been found in onCreate.
        operatorInput.setAdapter(new OperatorSpinnerAdapter(activity, operatorNames, operatorImages,
                settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle()));
    }

    public void shareRechargeDetail(View view) {
        try {
            // The bitmap takes the view's current size. A view that has not been laid out yet has
            // zero width or height, createBitmap throws, and the catch at the end reports it.
            Bitmap localBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas localCanvas = new Canvas(localBitmap);
            // The background or a white fill is painted first. Without it, a view with no
            // background would leave transparent pixels, which JPEG has no channel to store.
            Drawable localDrawable = view.getBackground();
            if (localDrawable != null) {
                localDrawable.draw(localCanvas);
            } else {
                localCanvas.drawColor(Color.WHITE);
            }
            view.draw(localCanvas);

            // HH is a 24-hour field, so 13:05:09 is written as 130509 and 01:05:09 as 010509.
            String fileName = "Recharge_" + DateFormat.format("yyyyMMddHHmmss", new Date()) + ".jpg";

            ContentResolver resolver = getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // The image is stored under Pictures/allin1rc in shared storage. Because the name
            // changes only once per second, two shares within the same second get the same display
            // name.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "allin1rc");
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            // A null URI from insert becomes a NullPointerException here. The final catch reports
            // it, and nothing is written or shared.
            OutputStream outputStream = resolver.openOutputStream(Objects.requireNonNull(imageUri));
            if (outputStream != null) {
                // Quality 100 is the top JPEG quality setting, which gives the largest file.
                localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
            // If the stream is null, compress is skipped and this check throws
            // NullPointerException. The last catch then shows the generic failure toast.
            Objects.requireNonNull(outputStream);
            try {
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                // The IOException is reported here and then rethrown wrapped. The outer catch for
                // Exception takes it, so the user sees a second toast saying the download failed.
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                throw new RuntimeException(e);
            }

            // This success toast shows before the chooser opens, after the image has already been
            // written.
            Toast.makeText(activity, "Recharge Details Download Complete", Toast.LENGTH_SHORT).show();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            // The MediaStore content URI is passed as the stream to share, so the receiving app
            // reads the saved image through it.
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        } catch (FileNotFoundException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        } catch (final Exception e) {
            Toast.makeText(activity, "Recharge Details Download Failed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The last parameter is the request URL; onCreate passes rechargeListUrl. Each call enqueues a
     * new request, and repeated calls are not merged.
     */
    public final void loadRechargeList(String username, String password, String deviceId, String formType) {
        ApiRequest form_request = new ApiRequest(formType, new DthRechargeCallback(this, 0),
                new DthRechargeCallback(this, 8), username, password, deviceId, 2);

        com.android.volley.DefaultRetryPolicy mRetryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        com.android.volley.RequestQueue mRequestQueue = AppRequestQueue.get(this);
        form_request.setRetryPolicy(mRetryPolicy);
        mRequestQueue.add(form_request);
    }

    // Method to handle recharge form Submission
    public final void submitRecharge(String userName, String passWord, String androidId, String rechargeType, String subscriberID,
                               String amount, String operatorID, String extraOne, String extraTwo, String extraThree, String extraFour,
                               String extraFive, String requestUrl, AlertDialog progressDialog) {

        // The buttons are hidden before queuing, so Submit cannot be tapped again while this
        // request is pending.
        setProgressVisible(true);

        // The same progressDialog goes to both the success and error handlers. The strings are
        // forwarded by position, so swapping two of them still compiles but fills the wrong
        // request fields.
        RechargeFormRequest rechargeRequest = new RechargeFormRequest(requestUrl, new ApiResponseHandler(activity, userName,
                passWord, androidId, progressDialog, 1), new RechargeCallbackHandler(activity, progressDialog, 1),
                userName, passWord, androidId, rechargeType, subscriberID, amount, operatorID, extraOne, extraTwo, extraThree, extraFour, extraFive,
                0);
        com.android.volley.DefaultRetryPolicy mRetryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        com.android.volley.RequestQueue mRequestQueue = AppRequestQueue.get(this);
        rechargeRequest.setRetryPolicy(mRetryPolicy);
        mRequestQueue.add(rechargeRequest);
    }

    /**
     * Exactly one state is visible at a time: the progress bar, or both buttons. GONE, unlike
     * INVISIBLE, also frees their layout space.
     */
    public final void setProgressVisible(boolean loadingVisible) {
        if (loadingVisible) {
            progressBar.setVisibility(View.VISIBLE);
            materialButton_Submit.setVisibility(View.GONE);
            materialButton_Cancel.setVisibility(View.GONE);

        } else {
            progressBar.setVisibility(View.GONE);
            materialButton_Submit.setVisibility(View.VISIBLE);
            materialButton_Cancel.setVisibility(View.VISIBLE);
        }
    }

    //Method to show Response Dialog
    public final void showResponseDialog(String title, String message, boolean isFailed) {
        final android.app.AlertDialog.Builder alert_builder = new android.app.AlertDialog.Builder(activity);
        final android.app.AlertDialog alertDialog;
        final LayoutInflater layout_inflater = LayoutInflater.from(activity);
        // Inflating with a null parent means any layout params on the root of responsedialog are
        // ignored.
        final View dialog_layout = layout_inflater.inflate(R.layout.responsedialog, null);

        RelativeLayout relativeLayout_Title = (RelativeLayout) dialog_layout.findViewById(R.id.relativeLayout_Response_Title);
        // A failed result always gets a red title bar. Otherwise the title background comes from
        // the settings.
        if (isFailed) {
            relativeLayout_Title.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            androidx.fragment.app.w0_2.o(settings, relativeLayout_Title);
        }

        TextView textView_Response_Title = (TextView) dialog_layout.findViewById(R.id.textView_Response_Title);
        // The title and message use the title-bar and body text settings. The empty first string
        // is passed as the background argument.
        styleHelper.applyTextStyle(textView_Response_Title, "", settings.getTitleBarTextColor(), settings.getTitleBarTextSize(), settings.getTitleBarTextStyle());
        textView_Response_Title.setText(title);

        TextView textView_Response_Message = (TextView) dialog_layout.findViewById(R.id.textView_Response_Message);
        styleHelper.applyTextStyle(textView_Response_Message, "", settings.getBodyTextColor(), settings.getBodyTextSize(), settings.getBodyTextStyle());
        textView_Response_Message.setText(message);

        final MaterialButton materialButton_Response_Ok = (MaterialButton) dialog_layout.findViewById(R.id.materialButton_Response_Ok);
        styleHelper.styleButton(materialButton_Response_Ok, settings.getSubmitButtonBackgroundColor(),
                settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());

        alertDialog = androidx.fragment.app.w0_2.c(alert_builder, dialog_layout, false);

        // The OK listener receives isFailed and the dialog built just above, so its behaviour can
        // depend on whether the result failed.
        materialButton_Response_Ok.setOnClickListener(new DialogResetListener(activity, isFailed, alertDialog, 2));
    }
}
