/*
 * Shows a scrollable list of sales orders fetched from the server, with colours, icons and theme
 * taken from settings stored as JSON in shared preferences. onCreate loads those settings and the
 * stored credentials, wires a RecyclerView to the shared items list, and sends the first
 * loadSalesOrders request with empty date and type filters. SalesOrderReportCallback is passed in
 * as the insets listener, the activity-result callback, and both the success and error listeners
 * of the request. The filter menu item opens a dialog whose input fields are kept in activity
 * fields, so the date-picker, user-search and button listeners built with this activity can read
 * them. showProgress toggles the spinner, and showResponseDialog shows a titled message with an OK
 * button.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

import styling.ViewStyler;

public class SalesOrderReportActivity extends AppCompatActivity {

    /**
     * Starts as a default instance and is replaced in onCreate by the JSON saved under
     * "CloudAppSettings". Every styling call below reads its colours, sizes and icon URLs from
     * this object.
     */
    public CloudAppSettings                                                 settings           = new CloudAppSettings();
    public ViewStyler                                                       _styler;

    public androidx.recyclerview.widget.LinearLayoutManager                 _layoutManager;
    public PaymentRequestAdapter                                                    adapter;

    public ProgressBar                                                      _progressBar;
    public TextView                                                         recordsDetailsView;

    /**
     * The credential fields are filled from shared preferences in onCreate and stay "" when a key
     * is missing or the read fails.
     */
    public String                                                           username             = "";
    public String                                                           password       = "";
    public String                                                           deviceId           = "";
    public String                                                           userType           = "";
    public String                                                           serviceUrl   = "";
    /**
     * Reset to "" in onCreate and again each time the filter dialog is opened.
     */
    public String                                                           _getToUserList      = "";
    public String                                                           searchText       = "";
    public String                                                           fromDate           = "";
    public String                                                           toDate             = "";
    public int                                                              visibleCount;
    public int                                                              totalCount;
    public int                                                              pastVisibleCount;
    public Boolean                                                          loadingFlag          = false;
    public Boolean                                                          dialogShown      = false;

    public androidx.activity.result.ActivityResultLauncher<android.content.Intent> launcher;

    public TextInputEditText                                                fromDateInput;
    public TextInputEditText                                                toDateInput;
    public TextInputEditText                                                userIdInput;

    /**
     * The adapter receives this exact list object, and the field is final. Anything that loads
     * rows must therefore change its contents in place; swapping in a new list would leave the
     * adapter showing the old one.
     */
    public final ArrayList<SalesOrderReportItem>                            items     = new ArrayList<SalesOrderReportItem>();

    /**
     * Alias for this, passed wherever a Context or the activity itself is needed.
     */
    public final SalesOrderReportActivity                                   activity = this;
    public String userId = "";
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Get data from local storage.
        try {

            SharedPreferences pref = getApplicationContext().getSharedPreferences("MyCloudPref", 0); // 0 - for private mode

            Gson gson = new Gson();
            // The settings are read before super.onCreate because setTheme only affects views
            // inflated afterwards. Calling it after setContentView would leave the screen in the
            // default theme.
            String CloudAppSettingsJSON = pref.getString("CloudAppSettings", "");
            Type type = new TypeToken<CloudAppSettings>(){}.getType();
            settings = gson.fromJson(CloudAppSettingsJSON, type);
            setTheme(ThemeStyleMap.getInstance().getThemeResId(settings.getThemesName()));
        }
        catch(Exception ex) {

            // Any failure here, such as stored JSON that cannot be parsed or a theme lookup that
            // throws, is only shown as a short toast, and startup carries on.
            Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_sales_order_report);

        View RootView = findViewById(R.id.SalesOrderReportScreen);
        // The same callback class is used again below for activity results and as both Volley
        // listeners.
        ViewCompat.setOnApplyWindowInsetsListener(RootView, new SalesOrderReportCallback(this));

        // The window draws under the system bars. Passing false to setAppearanceLightStatusBars
        // selects light status-bar icons.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);

        // Action Bar.
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);

            // The logo is sized at 32dp converted to pixels. At a density of 2.0 that gives 64 px,
            // and Glide scales and centre-crops the image to 64 × 64.
            int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            DrawableLoadTarget imageTarget = new DrawableLoadTarget(actionBar, 24);

            RequestBuilder<android.graphics.drawable.Drawable> requestBuilder = Glide.with(activity).load(settings.getLogoURL()).override(pixels, pixels);
            requestBuilder.centerCrop().into(imageTarget);

            // Color.parseColor throws IllegalArgumentException unless the setting is a "#RRGGBB",
            // "#AARRGGBB" or named-colour string.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor())));

            String title = "SALES ORDER REPORT";
            // When the launching intent carries extras, its "title" extra replaces the default.
            // Any exception keeps whatever title was set before it.
            try { Bundle bundle = getIntent().getExtras(); if (bundle != null) { title = bundle.getString("title"); } } catch (Exception ex) {  }
            setTitle(Html.fromHtml("<font color=\"" + settings.getTitleBarTextColor() + "\">" + title + "</font>"));
        }

        // Styler.
        _styler = new ViewStyler();

        RelativeLayout ContentView = (RelativeLayout) findViewById(R.id.SalesOrderReportScreenContent);
        _styler.applyBackground(ContentView, settings.getOtherPageBackgroundColor(), settings.getOtherPageBackgroundImageURL(), activity);

        // The endpoint is the domain_name string resource with "Android/SalesOrderList" appended,
        // so that resource must end with a slash.
        serviceUrl = getResources().getString(R.string.domain_name) + "Android/SalesOrderList";

        try {

            SharedPreferences pref = getApplicationContext().getSharedPreferences("MyCloudPref", 0); // 0 - for private mode

            // Get Reference In App Storage for User Credentials.
            username          = pref.getString("username", "");
            password    = pref.getString("password", "");
            deviceId        = pref.getString("deviceid", "");
            userType        = pref.getString("usertype", "");
        }
        catch(Exception ex) { }

        _getToUserList = "";

        // Progress Bar.
        _progressBar = (ProgressBar) findViewById(R.id.progressBar_SalesOrderReport);
        // SRC_IN recolours the spinner's indeterminate drawable to the configured progress-bar
        // colour while keeping its shape.
        _progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

        // Records Details.
        recordsDetailsView = (TextView) findViewById(R.id.textView_SalesOrderReport_RecordsDetails);
        _styler.applyTextStyle(recordsDetailsView, "", settings.getHeaderTextColor(), settings.getHeaderTextSize(), settings.getHeaderTextStyle());

        // Get reference to recyclerview.
        _layoutManager = new LinearLayoutManager(activity);
        // The value 6 is also given to the scroll listener and the search listener, so all three
        // are built with the same mode.
        adapter = new PaymentRequestAdapter(this, activity, items, 6);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView_SalesOrderReport);
        recyclerView.setLayoutManager(_layoutManager);
        recyclerView.setAdapter(adapter);

        // The scroll listener receives this activity, so it has access to the public fields and
        // loadSalesOrders.
        recyclerView.addOnScrollListener(new ReportScrollListener(6, this));

        // Update reference.
        final int SELECT_VALUE = 2;
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why it happens in onCreate. The launcher is kept in a field for later use.
        launcher = registerForActivityResult(contract, new SalesOrderReportCallback(activity));

        // Fetch Data From Server.
        loadSalesOrders(username, password, deviceId, "", "", "", serviceUrl);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.reportmenu, menu);

        MenuItem searchViewItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchViewItem.getActionView();

        // SearchView's internal icons are reached through framework ids looked up by name;
        // getIdentifier returns 0 if a name is not found. The id stored in searchCloseButtonId is
        // the one for "android:id/search_button", and it receives the search icon.
        int searchCloseButtonId   = getResources().getIdentifier("android:id/search_button",    null, null);
        int closeButtonId         = getResources().getIdentifier("android:id/search_close_btn", null, null);

        if (searchView != null) {

            ImageView magImage = searchView.findViewById(searchCloseButtonId);
            // Glide replaces the framework magnifier image with the configured search icon.
            Glide.with(activity).load(settings.getUserSearchIconURL()).centerCrop().into(magImage);

            ImageView closeButtonImage = (ImageView) searchView.findViewById(closeButtonId);
            Glide.with(activity).load(settings.getCancelIconURL()).centerCrop().into(closeButtonImage);

            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            int width  = height;

            // The close button is forced to a 40dp square, for example 120 × 120 px at density
            // 3.0. requestLayout makes the changed layout params take effect.
            closeButtonImage.getLayoutParams().width  = width;
            closeButtonImage.getLayoutParams().height = height;

            closeButtonImage.requestLayout();

            // Typed queries go to SearchQueryListener, which receives this activity, the
            // SearchView and the same mode value 6 used by the adapter.
            searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView, 6));
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow only finishes the activity, and any exception from finish is ignored.
        if (item.getItemId() == android.R.id.home) { try { finish(); } catch (Exception ex) {  } return true; }

        if (item.getItemId() == R.id.filter) {

            // Opening the filter dialog clears the selected to-user value and the dialogShown
            // flag, so every dialog starts from a blank state.
            _getToUserList = "";
            dialogShown = false;

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);// Get the layout inflater
            LayoutInflater inflater = LayoutInflater.from(activity);// Inflate and set the layout for the dialog// Pass null as the parent view because its going in the dialog layout
            View dialogView = inflater.inflate(R.layout.reportinputdialog, null);

            // Internal Container
            RelativeLayout TitleBorderView = (RelativeLayout) dialogView.findViewById(R.id.relativeLayout_ReportInput_TitleBar);
            TitleBorderView.setBackgroundColor(Color.parseColor(settings.getTitleBarBackgroundColor()));

            TextView TitleView = (TextView) dialogView.findViewById(R.id.textView_ReportInput_Title);
            TitleView.setText("Report Filter");
            _styler.applyTextStyle(TitleView, "", settings.getTitleBarTextColor(), settings.getTitleBarTextSize(), settings.getTitleBarTextStyle());

            ImageView CloseImageView = (ImageView) dialogView.findViewById(R.id.imageView_ReportInput_Close);
            Glide.with(activity).load(settings.getCloseIconURL()).centerCrop().into(CloseImageView);

            TextInputLayout _fromDateBox = (TextInputLayout) dialogView.findViewById(R.id.textInputLayout_ReportInput_FromDate);
            _styler.styleTextInputLayout(_fromDateBox, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

            TextInputLayout _toDateBox   = (TextInputLayout) dialogView.findViewById(R.id.textInputLayout_ReportInput_ToDate);
            _styler.styleTextInputLayout(_toDateBox, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

            RelativeLayout RelativeLayoutUserID          = (RelativeLayout) dialogView.findViewById(R.id.relativeLayout_ReportInput_UserID);
            // The shared filter layout holds many optional rows. Here only the user ID row is
            // shown, and the six rows for mobile number, operator, status, payment type,
            // transaction type and balance type are hidden.
            RelativeLayoutUserID.setVisibility(View.VISIBLE);

            RelativeLayout RelativeLayoutMobileNumber    = (RelativeLayout) dialogView.findViewById(R.id.relativeLayout_ReportInput_MobileNumber);
            RelativeLayoutMobileNumber.setVisibility(View.GONE);

            RelativeLayout RelativeLayoutOperator        = (RelativeLayout) dialogView.findViewById(R.id.relativeLayout_ReportInput_Operator);
            RelativeLayoutOperator.setVisibility(View.GONE);

            RelativeLayout RelativeLayoutStatus          = (RelativeLayout) dialogView.findViewById(R.id.relativeLayout_ReportInput_Status);
            RelativeLayoutStatus.setVisibility(View.GONE);

            RelativeLayout RelativeLayoutPaymentType     = (RelativeLayout) dialogView.findViewById(R.id.relativeLayout_ReportInput_PaymentType);
            RelativeLayoutPaymentType.setVisibility(View.GONE);

            RelativeLayout RelativeLayoutTransactionType = (RelativeLayout) dialogView.findViewById(R.id.relativeLayout_ReportInput_TransactionType);
            RelativeLayoutTransactionType.setVisibility(View.GONE);


            RelativeLayout RelativeLayoutBalanceType     = (RelativeLayout) dialogView.findViewById(R.id.relativeLayout_ReportInput_BalanceType);
            RelativeLayoutBalanceType.setVisibility(View.GONE);

            TextInputLayout _userIDBox = (TextInputLayout) dialogView.findViewById(R.id.textInputLayout_ReportInput_UserID);
            _styler.styleTextInputLayout(_userIDBox, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

            // The three inputs are stored in activity fields rather than locals so the picker,
            // search and button listeners can read or write them later.
            fromDateInput = (TextInputEditText) dialogView.findViewById(R.id.textInputEditText_ReportInput_FromDate);
            _styler.styleEditText(fromDateInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());

            toDateInput = (TextInputEditText) dialogView.findViewById(R.id.textInputEditText_ReportInput_ToDate);
            _styler.styleEditText(toDateInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());

            userIdInput = (TextInputEditText) dialogView.findViewById(R.id.textInputEditText_ReportInput_UserID);
            _styler.styleEditText(userIdInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());

            MaterialButton SubmitButtonView = (MaterialButton) dialogView.findViewById(R.id.materialButton_ReportInput_Submit);
            _styler.styleButton(SubmitButtonView, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());

            MaterialButton CancelButtonView = (MaterialButton) dialogView.findViewById(R.id.materialButton_ReportInput_Cancel);
            _styler.styleButton(CancelButtonView, settings.getCancelButtonBackgroundColor(), settings.getCancelButtonTextColor(), settings.getCancelButtonTextSize(), settings.getCancelButtonTextStyle(), settings.getCancelButtonCornerRadius());

            ImageView FromDatePicekrImageView = (ImageView) dialogView.findViewById(R.id.imageView_ReportInput_FromDate);
            Glide.with(activity).load(settings.getCalendarIconURL()).into(FromDatePicekrImageView);

            ImageView ToDatePicekrImageView   = (ImageView) dialogView.findViewById(R.id.imageView_ReportInput_ToDate);
            Glide.with(activity).load(settings.getCalendarIconURL()).into(ToDatePicekrImageView);

            ImageView SearchImageView = (ImageView) dialogView.findViewById(R.id.imageView_ReportInput_GetToUserList);
            Glide.with(activity).load(settings.getUserSearchIconURL()).into(SearchImageView);

            // Tapping the search icon inside the dialog goes to ActivityClickListener with code 7.
            SearchImageView.setOnClickListener(new ActivityClickListener(this, 7));

            // Both pickers are seeded with today's date. Calendar.MONTH is zero-based, so on a
            // date in March mMonth is 2.
            final Calendar c = Calendar.getInstance();
            int mYear     = c.get(Calendar.YEAR);
            int mMonth    = c.get(Calendar.MONTH);
            int mDay      = c.get(Calendar.DAY_OF_MONTH);

            // The last argument tells the same listener class which field to fill: 0 for the
            // from-date picker and 1 for the to-date picker.
            FromDatePicekrImageView.setOnClickListener(new SalesOrderDatePickerListener(this, mYear, mMonth, mDay, 0));
            ToDatePicekrImageView.setOnClickListener(new SalesOrderDatePickerListener(this, mYear, mMonth, mDay, 1));

            // Pass null as the parent view because its going in the dialog layout
            dialogBuilder.setView(dialogView);
            // Because the dialog is not cancelable, back presses and outside touches do not close
            // it. Only the three button listeners below can do that.
            dialogBuilder.setCancelable(false);
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();

            // The listeners are attached after show() and receive the created AlertDialog so they
            // can dismiss it. Codes 0, 1 and 2 tell apart submit, cancel and close.
            SubmitButtonView.setOnClickListener(new SalesOrderDialogClickListener(this, alertDialog, 0));
            CancelButtonView.setOnClickListener(new SalesOrderDialogClickListener(this, alertDialog, 1));
            CloseImageView.setOnClickListener(new SalesOrderDialogClickListener(this, alertDialog, 2));

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(final Menu menu) {

        // This runs every time the menu is prepared, so the filter icon is fetched again at 32dp
        // and centre-cropped into the menu item through IconTarget.
        MenuItem filter = menu.findItem(R.id.filter);
        int pixelsFilter = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        IconTarget imageTargetFilter  = new IconTarget(15, filter);
        Glide.with(activity).load(settings.getFilterIconURL()).override(pixelsFilter, pixelsFilter).centerCrop().into(imageTargetFilter);

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The password, fromDate and toDate parameters shadow the fields of the same names, so the
     * request uses the arguments and not the fields. onCreate passes "" for both dates and the
     * type.
     */
    public final void loadSalesOrders(String userID, String password, String deviceID, String fromDate, String toDate, String type, String url) {

        showProgress(true);
        // One SalesOrderReportCallback is created for the success listener and another for the
        // error listener.
        com.android.volley.toolbox.StringRequest jsonObjectRequest = new ReportPostRequest(this, url, new SalesOrderReportCallback(this), new SalesOrderReportCallback(this), userID, password, deviceID, fromDate, toDate, type, 3);
        // The retry policy gives a 30 s first timeout with Volley's default retry count (1) and
        // backoff multiplier (1). The single retry therefore waits up to 30000 + 30000 × 1 = 60000
        // ms.
        jsonObjectRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queuing starts the request asynchronously; the spinner shown above stays visible until
        // something calls showProgress(false).
        AppRequestQueue.get(this).add(jsonObjectRequest);
    }

    public final void showProgress(boolean show) {

        // GONE rather than INVISIBLE, so the hidden spinner also gives up its space in the layout.
        if (show) { _progressBar.setVisibility(View.VISIBLE);    }
        else      { _progressBar.setVisibility(View.GONE);       }
    }

    public final void showResponseDialog(String title, String message, boolean error) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);// Get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(activity);// Inflate and set the layout for the dialog// Pass null as the parent view because its going in the dialog layout
        View dialogView = inflater.inflate(R.layout.responsedialog, null);

        // Title
        RelativeLayout TitleView = (RelativeLayout)dialogView.findViewById(R.id.relativeLayout_Response_Title);

        // Error dialogs get a red title bar from the colorRed resource; other dialogs use the
        // configured title-bar colour.
        if (error) { TitleView.setBackgroundColor(getResources().getColor(R.color.colorRed)); }
        else       { TitleView.setBackgroundColor(Color.parseColor(settings.getTitleBarBackgroundColor())); }

        // Title Text
        TextView ProductNameView = (TextView)dialogView.findViewById(R.id.textView_Response_Title);
        _styler.applyTextStyle(ProductNameView, "", settings.getTitleBarTextColor(), settings.getTitleBarTextSize(), settings.getTitleBarTextStyle());
        ProductNameView.setText(title);

        // Message
        TextView TextViewResponseMessage = (TextView) dialogView.findViewById(R.id.textView_Response_Message);
        _styler.applyTextStyle(TextViewResponseMessage, "", settings.getBodyTextColor(), settings.getBodyTextSize(), settings.getBodyTextStyle());
        TextViewResponseMessage.setText(message);

        MaterialButton SubmitButtonView = (MaterialButton) dialogView.findViewById(R.id.materialButton_Response_Ok);
        _styler.styleButton(SubmitButtonView, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());

        // Pass null as the parent view because its going in the dialog layout
        dialogBuilder.setView(dialogView);
        // Not cancelable, so the dialog stays until the OK button's listener closes it.
        dialogBuilder.setCancelable(false);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        // The OK button's listener receives the dialog together with code 3.
        SubmitButtonView.setOnClickListener(new DialogDismissListener3(alertDialog, 3));
    }
}
