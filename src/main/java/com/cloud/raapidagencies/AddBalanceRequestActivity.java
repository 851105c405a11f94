package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Comparator;
import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import styling.ViewStyler;

/**
 * Each request, callback and click listener is built with this activity as an argument, so those
 * objects read and write the public fields below.
 */
public class AddBalanceRequestActivity extends androidx.appcompat.app.AppCompatActivity {

    public String username;

    public String password;

    public String deviceId;

    public TextView normalBalanceView;

    public TextView dmrBalanceView;

    public TextView amountRangeView;

    public TextView notificationView;

    public LinearLayout paymentModeLayout;

    public RadioButton mainRadio;

    public RadioButton dmrRadio;

    public RadioButton upiRadio;

    public RadioButton qrCodeRadio;

    public TextInputLayout amountInputLayout;

    public TextInputEditText amountInput;

    public MaterialButton submitButton;

    public MaterialButton cancelButton;

    public ProgressBar progressBar;

    public ImageButton primaryImageButton;

    public ImageButton secondaryImageButton;

    public ImageButton tertiaryImageButton;

    public WebView webView;

    /**
     * Helper objects are given this reference rather than an anonymous-class this, so every one of
     * them refers to the activity itself.
     */
    public final AddBalanceRequestActivity activityRef = this;

    /**
     * The three endpoint URLs are filled in onCreate from the domain_name string resource plus an
     * "Android/<action>" path, and stay empty until then.
     */
    public String addBalanceUrl = "";

    public String checkBalanceUrl = "";

    public String paymentListUrl = "";

    /**
     * onCreate resets this and the counters below, so a recreated activity starts with no stale
     * values.
     */
    public String lastResponse = "";

    /**
     * upiAllowed and qrAllowed are read by updatePaymentModeSelection to choose the default
     * payment mode and to decide whether the mode chooser is shown.
     */
    public boolean upiAllowed = false;

    public boolean qrAllowed = false;

    /**
     * transactionChecked and orderId together mark a status check still to be made.
     * onSaveInstanceState stores both, and onCreate sends the check again when both are set after
     * recreation.
     */
    public boolean transactionChecked = false;

    public String orderId;

    public boolean pendingFlag = false;

    /**
     * Set to true only after storeQRCodeImage has written the image successfully.
     */
    public boolean qrDownloaded = false;

    public double normalBalance = 0;

    public double dmrBalance = 0;

    public double minAmount = 0;

    public double maxAmount = 0;

    public ViewStyler styler;

    /**
     * Registered in onCreate. The Activity Result API needs registration before the activity is
     * started, which is why it cannot be done lazily at click time.
     */
    public androidx.activity.result.ActivityResultLauncher<android.content.Intent> resultLauncher;

    public RecyclerView appsRecyclerView;

    /**
     * Installed UPI-capable apps as NavItem objects, with preferred apps first, each group ordered
     * by its own sort key.
     */
    public List upiAppList;

    public int attemptCount;

    /**
     * Replaced in onCreate by the settings parsed from shared preferences. Nearly every styling
     * call reads from it.
     */
    public CloudAppSettings settings = new CloudAppSettings();

    public CountDownTimer pollTimer;

    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try
        {
            // The theme has to be applied before super.onCreate and setContentView, because views
            // inflated earlier would keep the previous theme.
            SharedPreferences sharedPreferences = activityRef.getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
            String settingsString = sharedPreferences.getString("CloudAppSettings", "");
            settings = new com.google.gson.Gson().fromJson(settingsString, com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));
            setTheme(ThemeStyleMap.getInstance().getThemeResId(settings.getThemesName()));
        }
        catch(Exception ex)
        {
            // A parse or theme failure is only shown as a toast, and the screen goes on loading
            // with whatever settings now holds.
            Toast.makeText(activityRef, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        super.onCreate(savedInstanceState);
        // Drawing edge to edge means the content sits under the system bars. The insets listener
        // registered just below is what pads the root view back into place.
        androidx.activity.EdgeToEdge.enable(this);
        setContentView(com.cloud.raapidagencies.R.layout.activity_addbalance_request);

        View screenView = findViewById(com.cloud.raapidagencies.R.id.AddBalanceScreen);
        AddBalanceRequestCallbacks insetsListener = new AddBalanceRequestCallbacks(this, 6);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(screenView, insetsListener);

        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        View keyboardController = decorView;
        new androidx.core.view.WindowInsetsControllerCompat(window, keyboardController).setAppearanceLightStatusBars(false);

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);

            // 32dp is converted to pixels for the current screen density, so the title-bar icon
            // loaded through Glide is the same physical size on every device.
            int px = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    32,
                    getResources().getDisplayMetrics()
            );

            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activityRef);
            com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) androidx.fragment.app.w0_2.m(settings, requestManager, px, px)).centerCrop();
            requestBuilder.into(new DrawableLoadTarget(ab, 0));
            ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor())));

            // This is the default title. The intent's "title" extra replaces it whenever the
            // intent carries extras.
            String dataTitle = "LOAD BALANCE (UPI)";
            try {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    dataTitle = extras.getString("title");
                }
            }
            catch(Exception ex) { }
            // The title is passed as an HTML font tag, so the colour comes from settings and the
            // text itself is dataTitle.
            StringBuilder titleBuilder = new StringBuilder("<font color=\"");
            setTitle(androidx.fragment.app.w0_2.d(settings, titleBuilder, "\">", dataTitle, "</font>"));
        }

        styler = new ViewStyler();

        // Getting references to all the UI controls
        RelativeLayout layout = (RelativeLayout) findViewById(com.cloud.raapidagencies.R.id.AddBalanceScreenContent);
        styler.applyBackground(layout, settings.getOtherPageBackgroundColor(), settings.getOtherPageBackgroundImageURL(), activityRef);

        lastResponse = "";
        transactionChecked = false;
        orderId = "";
        normalBalance = 0;
        dmrBalance = 0;
        minAmount = 0;
        maxAmount = 0;
        attemptCount = 0;
        // Each URL is domain_name followed by "Android/" and an action name. Changing the resource
        // therefore moves all of the endpoints together.
        addBalanceUrl = getResources().getString(com.cloud.raapidagencies.R.string.domain_name) + "Android" + "/" + "AddBalanceUPIRequest";
        checkBalanceUrl = getResources().getString(com.cloud.raapidagencies.R.string.domain_name)+ "Android" + "/" + "CheckBalanceUPIRequest";
        getResources().getString(com.cloud.raapidagencies.R.string.domain_name);
        paymentListUrl = getResources().getString(com.cloud.raapidagencies.R.string.domain_name)+ "Android" + "/" + "PaymentRequestList";

        String balanceUrl = getResources().getString(com.cloud.raapidagencies.R.string.domain_name)+ "Android" + "/" + "GetUserBalance";
        try {
            // Missing keys default to empty strings, and those empty values are then sent with the
            // requests below.
            SharedPreferences prefs = activityRef.getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
            username = prefs.getString("username", "");
            password = prefs.getString("password", "");
            deviceId = prefs.getString("deviceid", "");
        } catch(Exception ex) { }

        appsRecyclerView = findViewById(com.cloud.raapidagencies.R.id.recyclerView_AddBalanceRequest);
        try
        {
            // The list starts out with an empty adapter and no entries, so it shows nothing until
            // its adapter is given data.
            List customerInfos = new ArrayList<>();

            CustomerInfoAdapter adapter = new CustomerInfoAdapter(activityRef, customerInfos, 0);
            appsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            appsRecyclerView.setAdapter(adapter);
        }
        catch(Exception ex) { }

        amountInputLayout = findViewById(com.cloud.raapidagencies.R.id.textInputLayout_AddBalanceRequest_Amount);
        androidx.fragment.app.w0_2.q(settings, styler, amountInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());
        amountInput = findViewById(com.cloud.raapidagencies.R.id.textInputEditText_AddBalanceRequest_Amount);
        androidx.fragment.app.w0_2.p(settings, styler, amountInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());
        mainRadio = findViewById(com.cloud.raapidagencies.R.id.radioButton_AddBalanceRequest_Main);
        styler.styleCompoundButton(mainRadio, settings.getCheckBoxActiveColor(), settings.getCheckBoxNormalColor(), settings.getCheckBoxTextColor(), settings.getCheckBoxTextSize(), settings.getCheckBoxTextStyle());
        dmrRadio = findViewById(com.cloud.raapidagencies.R.id.radioButton_AddBalanceRequest_DMR);
        styler.styleCompoundButton(dmrRadio, settings.getCheckBoxActiveColor(), settings.getCheckBoxNormalColor(), settings.getCheckBoxTextColor(), settings.getCheckBoxTextSize(), settings.getCheckBoxTextStyle());
        paymentModeLayout = findViewById(com.cloud.raapidagencies.R.id.linearLayout_AddBalanceRequest_PaymentMode);
        upiRadio = findViewById(com.cloud.raapidagencies.R.id.radioButton_AddBalanceRequest_UPI);
        styler.styleCompoundButton(upiRadio, settings.getCheckBoxActiveColor(), settings.getCheckBoxNormalColor(), settings.getCheckBoxTextColor(), settings.getCheckBoxTextSize(), settings.getCheckBoxTextStyle());
        qrCodeRadio = findViewById(com.cloud.raapidagencies.R.id.radioButton_AddBalanceRequest_QRCode);
        styler.styleCompoundButton(qrCodeRadio, settings.getCheckBoxActiveColor(), settings.getCheckBoxNormalColor(), settings.getCheckBoxTextColor(), settings.getCheckBoxTextSize(), settings.getCheckBoxTextStyle());
        progressBar = findViewById(com.cloud.raapidagencies.R.id.progressBar_AddBalanceRequest);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);
        normalBalanceView = findViewById(com.cloud.raapidagencies.R.id.textView_AddBalanceRequest_NormalBalanceV);
        dmrBalanceView = findViewById(com.cloud.raapidagencies.R.id.textView_AddBalanceRequest_DMRBalanceV);
        amountRangeView = findViewById(com.cloud.raapidagencies.R.id.textView_AddBalanceRequest_AmountRange);
        styler.styleTextView(amountRangeView, "", settings.getHeaderTextColor(), settings.getHeaderTextSize(), settings.getHeaderTextStyle());
        submitButton = findViewById(com.cloud.raapidagencies.R.id.materialButton_AddBalanceRequest_Submit);
        styler.styleButton(submitButton, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());
        cancelButton = findViewById(com.cloud.raapidagencies.R.id.materialButton_AddBalanceRequest_Cancel);
        styler.styleButton(cancelButton, settings.getCancelButtonBackgroundColor(), settings.getCancelButtonTextColor(), settings.getCancelButtonTextSize(), settings.getCancelButtonTextStyle(), settings.getCancelButtonCornerRadius());
        notificationView = findViewById(com.cloud.raapidagencies.R.id.textView_AddBalanceRequest_NotificationText);
        notificationView.setSelected(true);
        styler.styleTextView(notificationView, settings.getNotificationBackgroundColor(), settings.getNotificationTextColor(), settings.getNotificationTextSize(), settings.getNotificationTextStyle());

        String settingsUrl = getResources().getString(com.cloud.raapidagencies.R.string.domain_name) + "Android" + "/" + "FormSettings";

        String _username = username;
        String _password = password;
        String _deviceId = deviceId;

        // The progress bar replaces both buttons while the form-settings request is in flight.
        // Clearing it again is left to the response handlers.
        setLoading(true);

        // Each request gets a 30 second timeout with Volley's default retry count and backoff
        // multiplier. The same policy is used in checkTransactionStatus and
        // submitAddBalanceRequest.
        com.android.volley.toolbox.StringRequest requestparams = new ApiRequest(settingsUrl, new AddBalanceRequestCallbacks(activityRef, 1), new AddBalanceRequestCallbacks(activityRef, 2), _username, _password, _deviceId, 0);
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        com.android.volley.RequestQueue queue = AppRequestQueue.get(activityRef);
        requestparams.setRetryPolicy(retryPolicy);
        queue.add(requestparams);

        // The balance lookup reuses the submit path with every form field empty and the
        // GetUserBalance URL. Its reply therefore goes to the same response-handler type as a real
        // submission, and it also sets the loading state.
        submitAddBalanceRequest(username, password, deviceId, "", "", "", "", "", "", balanceUrl);

        // The comma-separated preferred-app names are turned into a set through LowerCaseFunction,
        // so duplicate names collapse into one entry.
        Set preferredUPIAppSet = (Set) Arrays
                .stream(settings.getPreferredUPIApps().split(","))
                .map(new LowerCaseFunction(0))
                .collect(Collectors.toSet());

        PackageManager mPackageManager =  activityRef.getPackageManager();
        List installedApps = new ArrayList<>();

        Set filteredUPIApps = (Set) mPackageManager.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), PackageManager.MATCH_ALL)
                .stream()
                .map(new LowerCaseFunction(1))
                .collect(Collectors.toSet());

        // Only launchable activities are listed, so each NavItem can carry a label, an icon and an
        // activity class name. A UPI app with two launcher activities gives two entries.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> availableActivities = mPackageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
        Iterator<ResolveInfo> iter = availableActivities.iterator();

        while (iter.hasNext())
        {
            ResolveInfo ri = iter.next();
            String label = ri.loadLabel(mPackageManager).toString();
            String name2 = ri.activityInfo.packageName;

            if (filteredUPIApps.contains(name2))
            {
                Drawable icon2 = ri.loadIcon(mPackageManager);
                String name3 = ri.activityInfo.name;
                NavItem navItem = new NavItem();
                navItem.title = label;
                navItem.icon = icon2;
                // subtitle holds the package name and url holds the activity class name, and these
                // are what a later launch of the chosen app has access to.
                navItem.subtitle = name2;
                navItem.url = name3;
                installedApps.add(navItem);
            }
        }

        // Preferred apps come first, each group sorted on its own
        List preferredUPIAppList = (List) installedApps
                .stream()
                .filter(new SetMembershipFilter(preferredUPIAppSet, 0))
                .sorted(Comparator.comparing(new LowerCaseFunction(2)))
                .collect(Collectors.toList());
        List nonPreferredUPIAppList = (List) installedApps
                .stream()
                .filter(new SetMembershipFilter(preferredUPIAppSet, 1))
                .sorted(Comparator.comparing(new LowerCaseFunction(3)))
                .collect(Collectors.toList());

        // Appending the non-preferred group keeps the preferred apps at the front. For example,
        // with Y preferred and installed apps X, Y and Z, the result is Y, X, Z.
        preferredUPIAppList.addAll(nonPreferredUPIAppList);
        upiAppList = preferredUPIAppList;

        // The listener mode numbers choose which action each listener runs: 5 for submit and 0 for
        // cancel.
        submitButton.setOnClickListener(new AddBalanceClickListener(activityRef, 5));
        cancelButton.setOnClickListener(new AddBalanceClickListener(activityRef, 0));

        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult resultContract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        resultLauncher = registerForActivityResult(resultContract, new AddBalanceRequestCallbacks(activityRef, 0));
        //When rotation occurs
        if(savedInstanceState != null) {
            // Rotation restores a check that was still pending. It is sent with no progress
            // dialog, and then both fields are cleared, so the next save does not store it again.
            transactionChecked = savedInstanceState.getBoolean("chktransstatus");
            orderId = savedInstanceState.getString("OrderID");

            if (transactionChecked)
            {
                if (orderId != null && !orderId.isEmpty())
                {
                    checkTransactionStatus(username, password, deviceId, orderId, checkBalanceUrl, null);
                    transactionChecked = false;
                    orderId = "";
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // The action-bar up arrow closes this screen. Any other item goes to the default handling.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home)
        {
            try
            {
                finish();
            }
            catch (Exception ignored){}
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The progress bar and the two buttons are never visible at the same time, so the user cannot
     * submit twice while a request is in flight.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }
        else {
            progressBar.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For example, with both modes allowed, UPI is preselected and the chooser is shown. With QR
     * only, QR is preselected and the chooser is hidden. With UPI only, or with neither allowed,
     * UPI is preselected and the chooser is hidden.
     */
    public final void updatePaymentModeSelection() {
        if (qrAllowed && upiAllowed)
        {
            upiRadio.setChecked(true);
            qrCodeRadio.setChecked(false);
            paymentModeLayout.setVisibility(View.VISIBLE);
        }
        else if (qrAllowed && !upiAllowed)
        {
            upiRadio.setChecked(false);
            qrCodeRadio.setChecked(true);
            paymentModeLayout.setVisibility(View.GONE);
        }
        else
        {
            upiRadio.setChecked(true);
            qrCodeRadio.setChecked(false);
            paymentModeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the shared response dialog. hasError paints the title bar red, and otherwise the
     * title bar follows the theme settings. The OK listener is given the created dialog so that it
     * can close it.
     */
    public final void showResponseDialog(String title, String message, boolean hasError) {
        AlertDialog config = null;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activityRef);
        View dialogView = LayoutInflater.from(activityRef).inflate(com.cloud.raapidagencies.R.layout.responsedialog, null);

        RelativeLayout titleLayout = dialogView.findViewById(com.cloud.raapidagencies.R.id.relativeLayout_Response_Title);
        if (hasError)
        {
            titleLayout.setBackgroundColor(getResources().getColor(com.cloud.raapidagencies.R.color.colorRed));
        }
        else
        {
            androidx.fragment.app.w0_2.o(settings, titleLayout);
        }
        TextView responseTitleView = dialogView.findViewById(com.cloud.raapidagencies.R.id.textView_Response_Title);
        styler.styleTextView(responseTitleView, "", settings.getTitleBarTextColor(), settings.getTitleBarTextSize(), settings.getTitleBarTextStyle());
        responseTitleView.setText(title);
        TextView responseMessageView = dialogView.findViewById(com.cloud.raapidagencies.R.id.textView_Response_Message);
        styler.styleTextView(responseMessageView, "", settings.getBodyTextColor(), settings.getBodyTextSize(), settings.getBodyTextStyle());
        responseMessageView.setText(message);
        MaterialButton dialogOkButton = dialogView.findViewById(com.cloud.raapidagencies.R.id.materialButton_Response_Ok);
        styler.styleButton(dialogOkButton, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());

        // The dialog is created from the inflated view with the flag false. The OK button's
        // listener can only be attached after this, because it needs the resulting dialog.
        config = androidx.fragment.app.w0_2.c(dialogBuilder, dialogView, false);
        dialogOkButton.setOnClickListener(new AddBalanceDialogClickListener(activityRef, config, 0));
    }

    /**
     * _progressDialog is handed to the response handler and may be null, as it is when onCreate
     * re-sends a check after rotation.
     */
    public final void checkTransactionStatus(String _username, String _password, String _deviceId, String _orderId, String _url, AlertDialog _progressDialog) {
        com.android.volley.toolbox.StringRequest requestparams = new OrderRequest(_url, new ApiResponseHandler(activityRef, _progressDialog, _username, _password, _deviceId), new AddBalanceRequestCallbacks(activityRef, 3), _username, _password, _deviceId, _orderId, 0);
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        com.android.volley.RequestQueue queue = AppRequestQueue.get(activityRef);
        requestparams.setRetryPolicy(retryPolicy);
        queue.add(requestparams);
    }

    /**
     * Shows the loading state and then queues one request. This is used both for real submissions
     * and for the plain balance lookup in onCreate, which passes empty strings for every form
     * field.
     */
    public final void submitAddBalanceRequest(String _username, String _password, String _deviceId, String _amount, String _paymentMode, String _dmr, String _mode, String _mobileNumber, String _reference, String _url) {
        setLoading(true);

        // PostParamsRequest takes _mode before _dmr and _paymentMode, which is not the order of
        // this method's parameters. Keep that mapping whenever either signature changes. The
        // response handler receives _dmr as well.
        com.android.volley.toolbox.StringRequest requestparams = new PostParamsRequest(_url, new ApiResponseHandler(activityRef, _username, _password, _deviceId, _dmr, 0), new AddBalanceRequestCallbacks(activityRef, 4), _username, _password, _deviceId, _amount, _mode, _dmr, _paymentMode, _mobileNumber, _reference, 0);
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        com.android.volley.RequestQueue queue = AppRequestQueue.get(activityRef);
        requestparams.setRetryPolicy(retryPolicy);
        queue.add(requestparams);
    }

    /**
     * Nothing is read back here, because onCreate already reads the saved bundle.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Save UI state changes to the savedInstanceState.
        // This bundle will be passed to onCreate if the process is
        // killed and restarted.
        outState.putString("OrderID", orderId);
        // These keys must match the ones onCreate reads, "OrderID" and "chktransstatus", or a
        // pending status check is lost on rotation.
        outState.putBoolean("chktransstatus", transactionChecked);
    }

    /**
     * Renders the view to a JPEG, stores it in the Pictures collection under a sub-folder, then
     * opens a share chooser with its content URI. Any failure shows a toast and nothing is shared.
     */
    public void sharePaymentRequestDetail(View view) {
        FileNotFoundException notFound;
        try
        {
            try {
                // The view must already be laid out. A zero width or height makes createBitmap
                // throw, and the outer catch reports that, so nothing is saved.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

                // The background is drawn first and view.draw paints over it. With no background
                // the canvas is filled white, because JPEG has no alpha channel.
                Canvas canvas = new Canvas(bitmap);

                Drawable bgDrawable =view.getBackground();

                if (bgDrawable != null) {
                    bgDrawable.draw(canvas);
                }
                else {
                    canvas.drawColor(Color.WHITE);
                }

                view.draw(canvas);

                // The timestamp has fourteen digits, from year to second, so two saves within the
                // same second get the same display name.
                String filename = "PaymentRequest_" + DateFormat.format("yyyyMMddHHmmss", new java.util.Date()) + ".jpg";

                ContentResolver resolver = activityRef.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "allin1rc");
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // A failed insert throws here. The outer catch reports that and returns.
                Objects.requireNonNull(imageUri);
                OutputStream fos = null;

                // openOutputStream can throw FileNotFoundException, which the inner catch keeps so
                // that its own message can be shown below.
                fos = resolver.openOutputStream(imageUri);
                // With no stream, nothing is written and the requireNonNull below throws, which is
                // reported the same way.
                if (fos != null) {
                    // Quality 100 is the highest JPEG setting, so the image is compressed as
                    // little as the format allows.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                }
                Objects.requireNonNull(fos);
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    Toast.makeText(activityRef, e.getMessage(), Toast.LENGTH_LONG).show();
                    // This RuntimeException is not a FileNotFoundException, so the outer catch
                    // handles it. The user sees the toasts and the method returns.
                    throw new RuntimeException(e);
                }

                Toast.makeText(activityRef, "Payment Request Details Download Complete", Toast.LENGTH_SHORT).show();

                // The image is shared through its MediaStore content URI, so the receiving app
                // reads it through the resolver and not from a file path.
                Intent i = new Intent(Intent.ACTION_SEND);

                i.setType("image/jpeg");

                i.putExtra(Intent.EXTRA_STREAM, imageUri);

                startActivity(Intent.createChooser(i, "Share Image"));
                return;

            } catch (FileNotFoundException e) {
                notFound = e;
            }
        }
        catch(Exception ex)
        {
            Toast.makeText(activityRef, "Payment Request Details Download Failed", Toast.LENGTH_LONG).show();
            return;
        }
        // A missing output file is reported like the other failures
        Toast.makeText(activityRef, notFound.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Follows the same steps as sharePaymentRequestDetail but with a QRImage_ prefix and no share
     * step. A successful write sets qrDownloaded.
     */
    public void storeQRCodeImage(View view) {
        FileNotFoundException notFound;
        try
        {
            try {
                // As with the payment capture, a view that has not been laid out has zero size
                // here, and the outer catch reports the exception this causes.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);

                Drawable bgDrawable =view.getBackground();

                if (bgDrawable != null) {
                    bgDrawable.draw(canvas);
                }
                else {
                    canvas.drawColor(Color.WHITE);
                }

                view.draw(canvas);

                String filename = "QRImage_" + DateFormat.format("yyyyMMddHHmmss", new java.util.Date()) + ".jpg";

                ContentResolver resolver = activityRef.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "allin1rc");
                // A null URI fails at requireNonNull, and the outer catch shows the failure toast.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Objects.requireNonNull(imageUri);
                OutputStream fos = null;

                fos = resolver.openOutputStream(imageUri);
                if (fos != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                }
                Objects.requireNonNull(fos);
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    Toast.makeText(activityRef, e.getMessage(), Toast.LENGTH_LONG).show();
                    // Wrapping the exception as a RuntimeException sends it past the inner
                    // FileNotFoundException catch to the outer one, so the user sees this toast
                    // and then the generic failure toast.
                    throw new RuntimeException(e);
                }

                Toast.makeText(activityRef, "QR Code Download Complete", Toast.LENGTH_SHORT).show();

                // The flag is set only after the stream has been closed without error, so every
                // failure path leaves it unchanged.
                qrDownloaded = true;
                return;

            } catch (FileNotFoundException e) {
                notFound = e;
            }
        }
        catch(Exception ex)
        {
            Toast.makeText(activityRef, "QR Code Download Failed", Toast.LENGTH_LONG).show();
            return;
        }
        // A missing output file is reported like the other failures
        Toast.makeText(activityRef, notFound.getMessage(), Toast.LENGTH_LONG).show();
    }
}
