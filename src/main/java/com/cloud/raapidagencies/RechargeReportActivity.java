/*
 * Shows a scrolling list of recharge records fetched from the server, with a filter dialog, an
 * action-bar search box and a way to save and share one record as an image. onCreate reads the
 * saved theme settings and login values from the MyCloudPref preferences, styles the screen from
 * them, binds rechargeRecords to the RecyclerView and starts an unfiltered first load. Every load
 * goes through loadRecharges, which shows the progress bar and queues a Volley request. That
 * request's callbacks receive this activity and, when one is passed, the dialog that asked for the
 * load. The initial setup, the filter dialog and onResume share the dropdown fields and their name
 * lists, so onResume rebinds adapters to whichever dropdown views were assigned last.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.w0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import androidx.core.view.WindowCompat;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;
import com.android.volley.toolbox.StringRequest;
import androidx.activity.result.ActivityResultLauncher;
import com.android.volley.DefaultRetryPolicy;
import styling.ViewStyler;

public class RechargeReportActivity extends AppCompatActivity {

    /**
     * Same object as this; it is passed as the Context or owner to adapters, listeners, Glide and
     * toasts throughout.
     */
    public final RechargeReportActivity self = this;
    public ViewStyler styler;

    /**
     * Login values read from MyCloudPref in onCreate; the first three are passed to loadRecharges.
     * They keep their initial values if reading the preferences fails.
     */
    public String username = "";
    public String password = "";
    public String deviceId = "";
    public String userType = "";

    //region User Interface Variables
    public ProgressBar progressBar;
    /**
     * These dialog inputs are assigned only when the filter dialog is built, so they stay null
     * until it has been opened once.
     */
    public TextInputEditText fromDateInput, toDateInput, mobileNumberInput, userIdInput;
    public TextView recordsDetails;
    /**
     * operatorInput first points at the dropdown in the activity layout and is reassigned to the
     * dialog's dropdown each time the filter opens. statusInput and balanceTypeInput are only ever
     * set from the dialog.
     */
    public AutoCompleteTextView operatorInput, statusInput, balanceTypeInput;
    /**
     * Parallel lists: index i of operatorNames and of operatorImageUrls describe the same entry,
     * with ALL at index 0, so both must be added to together.
     */
    public final ArrayList<String> operatorNames = new ArrayList<>();
    public final ArrayList<String> operatorImageUrls = new ArrayList<>();
    /**
     * Rebuilt from fixed values each time the filter dialog opens; onResume reuses whatever they
     * hold at that moment.
     */
    public final ArrayList<String> statusNames = new ArrayList<>();
    public final ArrayList<String> balanceTypeNames = new ArrayList<>();
    //endregion

    //region Web API and Settings Variables
    public String rechargeListUrl = "";
    public String compliantUrl = "";

    /**
     * Filter state; filterQuery is cleared in onCreate and again whenever the filter dialog opens.
     */
    public String filterQuery = "", fromDate = "", toDate = "";
    public String mobileNumber = "", userId = "", operator = "", status = "", balanceType = "";

    public Boolean isFilterActive = false;
    public Boolean isFilterVisible = false;

    /**
     * Backing list given to rechargeAdapter in onCreate.
     */
    public final ArrayList<RechargeReportItem> rechargeRecords = new ArrayList<>();
    public RechargeAdapter rechargeAdapter;
    public LinearLayoutManager layoutManager;
    public int visibleCount, totalCount, pastVisibleCount;
    /**
     * Launcher for starting another screen and receiving its result; it is set up at the end of
     * onCreate.
     */
    public ActivityResultLauncher<Intent> resultLauncher;
    public static final int initialState = 0;
    public static final int classMarker = 0;

    /**
     * Replaced in onCreate by the settings parsed from preferences; every colour, size, style and
     * icon URL on this screen is read from it.
     */
    public CloudAppSettings appSettings = new CloudAppSettings();

    //endregion

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        //Load Theme Settings
        try {
            // The theme is read and applied before super.onCreate and setContentView, because a
            // theme set after the views are inflated does not restyle them.
            SharedPreferences pref = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
            String settingsString = pref.getString("CloudAppSettings", "");
            appSettings = new com.google.gson.Gson().fromJson(settingsString,
                    com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));
            setTheme(ThemeStyleMap.getInstance().getThemeResId(appSettings.getThemesName()));
        } catch (Exception ex) {
            // On any failure here, such as unreadable JSON, the message is shown and setup carries
            // on with whatever appSettings then holds.
            Toast.makeText(self, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        super.onCreate(savedInstanceState);

        // With edge-to-edge drawing, content can extend under the system bars, and the window
        // insets go to the listener set on the root view below.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_recharge_report);

        final View main = findViewById(R.id.RechargeReportScreen);
        ViewCompat.setOnApplyWindowInsetsListener(main, new RechargeReportCallback(this));
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        View decorStyler = decorView;

        int sdk = Build.VERSION.SDK_INT;
        // Light status bar appearance is switched off, so the status bar icons are drawn in their
        // light colour.
        new WindowInsetsControllerCompat(window, decorStyler).setAppearanceLightStatusBars(false);

        //<editor-fold desc="Action Bar Settings">
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            // 32dp converted to pixels: applyDimension multiplies by the screen density, so a
            // density of 2.0 gives 64 px. The same value is used for both the width and height of
            // the action bar icon.
            final int size = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 32,
                    getResources().getDisplayMetrics());

            RequestManager gl = Glide.with(self);

            // Glide loads asynchronously; the centre-cropped result is delivered to the
            // DrawableLoadTarget built around the action bar.
            RequestBuilder r = (RequestBuilder) ((RequestBuilder) w0_2.m(appSettings, gl, size, size)).centerCrop();
            r.into(new DrawableLoadTarget(actionBar, 22));

            // Color.parseColor accepts hex forms such as #RRGGBB or #AARRGGBB, or a colour name it
            // knows, and throws IllegalArgumentException for anything else.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(appSettings.getTitleBarBackgroundColor())));

            //Setting Activity Title
            String title = "RECHARGE REPORT";
            // The caller may pass the heading in the title extra; with no extras, or if reading
            // them throws, the default heading stays.
            try {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) title = bundle.getString(("title"));
            } catch (Exception ex) {
                title = "RECHARGE REPORT";
            }
            // The pieces passed here are the opening and closing parts of an HTML font tag, with
            // the title between them.
            setTitle(w0_2.d(appSettings,
                    new StringBuilder("<font color=\""), "\">", title, "</font>"));
        }
        //</editor-fold>

        styler = new ViewStyler();
        // The content area gets its background colour and image from the page background settings.
        styler.applyBackground(findViewById(R.id.RechargeReportScreenContent), appSettings.getOtherPageBackgroundColor(),
                appSettings.getOtherPageBackgroundImageURL(), self);

        // Both endpoints are the domain_name string resource with a path appended, so that
        // resource must end with a slash for the URLs to be valid.
        rechargeListUrl = getResources().getString(R.string.domain_name) + "Android/RechargeList";
        compliantUrl = getResources().getString(R.string.domain_name) + "Android/Compliant";

        //region Reading Saved Preferences
        try {
            // A missing key gives getString's default, and any exception leaves the fields at
            // their initial values.
            SharedPreferences pref = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
            username = pref.getString("username", "");
            password = pref.getString("password", "");
            deviceId = pref.getString("deviceid", "");
            userType = pref.getString("usertype", "");
        } catch (Exception ex) {
            //Used Default Values Here
        }
        //endregion

        //region Initializing Operators List
        try {
            // This first binding targets the operator dropdown in the activity layout; the filter
            // dialog later points operatorInput at its own dropdown.
            operatorInput = findViewById(R.id.autoCompleteTextView_MobileRecharge_Operator);

            operatorNames.clear();
            operatorImageUrls.clear();

            // ALL goes first with a blank image entry so the two lists stay index-aligned. With
            // two configured operators, both lists end up three long: ALL, then the two operators
            // in settings order.
            operatorNames.add("ALL");
            operatorImageUrls.add("");
            for (OperatorItem opr : appSettings.getOperatorsList()) {
                operatorNames.add(opr.getName());
                operatorImageUrls.add(opr.getImageURL());
            }

            // A failure anywhere in this block, for instance a null operators list, is swallowed
            // and leaves the dropdown without an adapter.
            OperatorSpinnerAdapter ArrayAdapterForOperators = new OperatorSpinnerAdapter(self, operatorNames, operatorImageUrls,
                    appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle());
            operatorInput.setAdapter(ArrayAdapterForOperators);

            styler.styleDropdown(operatorInput, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(),
                    appSettings.getTextBoxTextStyle());

        } catch (Exception ex) {
        }
        //endregion

        filterQuery = "";
        // The indeterminate drawable is tinted with SRC_IN, which keeps its shape and replaces its
        // colour with the progress bar colour from the settings.
        progressBar = findViewById(R.id.progressBar_RechargeReport);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(appSettings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

        recordsDetails = findViewById(R.id.textView_RechargeReport_RecordsDetails);
        styler.styleText(recordsDetails, "", appSettings.getHeaderTextColor(), appSettings.getHeaderTextSize(),
                appSettings.getHeaderTextStyle());

        // Vertical and not reversed, so the first record in rechargeRecords is shown at the top.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rechargeAdapter = new RechargeAdapter(self, self, rechargeRecords);
        RecyclerView recyclerView = findViewById(R.id.recyclerView_RechargeReport);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(rechargeAdapter);
        recyclerView.addOnScrollListener(new ReportScrollListener(5, this));

        // The first load runs with every filter blank, the list URL, and no dialog to hand to the
        // callbacks.
        loadRecharges(username, password, deviceId, "", "", "", "",
                "", "", "", "", "", rechargeListUrl, null);

        //Launcher Activity Result Initialization
        ActivityResultContracts.StartActivityForResult resultContract = new ActivityResultContracts.StartActivityForResult();
        // Registration happens during onCreate because Activity Result launchers must be
        // registered before the activity reaches STARTED; registering later throws
        // IllegalStateException.
        resultLauncher = registerForActivityResult(
                resultContract,
                new RechargeReportCallback(this)
        );
    }

    //region Action Bar Functions
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The reportmenu resource must contain items with the ids search and filter, which this
        // method and onPrepareOptionsMenu look up.
        getMenuInflater().inflate(R.menu.reportmenu, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        // SearchView's built-in button ids are not public constants, so they are looked up by
        // name; getIdentifier returns 0 when a name is not found.
        int searchIconId = getResources().getIdentifier("android:id/search_button", null, null);
        int closeIconId = getResources().getIdentifier("android:id/search_close_btn", null, null);

        if (searchView != null) {
            // Both built-in icons are replaced by images from the URLs in the settings,
            // centre-cropped into the existing ImageViews.
            ImageView searchIcon = searchView.findViewById(searchIconId);
            ((RequestBuilder) Glide.with(self).load(appSettings.getUserSearchIconURL()).centerCrop()).into(searchIcon);

            ImageView closeIcon = searchView.findViewById(closeIconId);
            ((RequestBuilder) Glide.with(self).load(appSettings.getCancelIconURL()).centerCrop()).into(closeIcon);

            // 40dp in pixels, for example 120 px at density 3.0, is applied to both sides so the
            // close icon is square; requestLayout makes the changed layout params take effect.
            int height = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 40,
                    getResources().getDisplayMetrics());
            closeIcon.getLayoutParams().height = height;
            closeIcon.getLayoutParams().width = height;
            closeIcon.requestLayout();

            searchView.setOnQueryTextListener(new SearchQueryListener(self, searchView, 5));
        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate arrives as android.R.id.home and closes this screen;
        // returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            try {
                finish();
            } catch (Exception ex) {
                //Used Default Configuration Here
            }
            return true;
        } else if (item.getItemId() == R.id.filter) {
            // Opening the filter clears the stored query and sets isFilterVisible to false before
            // the dialog is built.
            filterQuery = ""; isFilterVisible = false;
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(self);

            View dialogView = LayoutInflater.from(self).inflate(R.layout.reportinputdialog, null);

            //region Dialog Settings
            RelativeLayout titleBar = dialogView.findViewById(R.id.relativeLayout_ReportInput_TitleBar);
            titleBar.setBackgroundColor(Color.parseColor(appSettings.getTitleBarBackgroundColor()));
            TextView title = dialogView.findViewById(R.id.textView_ReportInput_Title);
            title.setText("Report Filter");
            styler.styleText(title, "", appSettings.getTitleBarTextColor(), appSettings.getTitleBarTextSize(),
                    appSettings.getTitleBarTextStyle());
            //Setting Title Close Icon
            ImageView close = dialogView.findViewById(R.id.imageView_ReportInput_Close);
            ((RequestBuilder) Glide.with(self).load(appSettings.getCloseIconURL()).centerCrop()).into(close);

            //Text Box Settings
            //From Date
            TextInputLayout fromDateLayout = dialogView.findViewById(R.id.textInputLayout_ReportInput_FromDate);
            // Each text input layout in this dialog is passed the active and normal box colours
            // from the settings.
            w0_2.q(appSettings, styler, fromDateLayout, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());
            //To Date
            TextInputLayout toDateLayout = dialogView.findViewById(R.id.textInputLayout_ReportInput_ToDate);
            w0_2.q(appSettings, styler, toDateLayout, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());
            //User Id
            dialogView.findViewById(R.id.relativeLayout_ReportInput_UserID).setVisibility(View.VISIBLE);
            //Mobile Number
            dialogView.findViewById(R.id.relativeLayout_ReportInput_MobileNumber).setVisibility(View.VISIBLE);
            //Operator
            dialogView.findViewById(R.id.relativeLayout_ReportInput_Operator).setVisibility(View.VISIBLE);
            //Status
            dialogView.findViewById(R.id.relativeLayout_ReportInput_Status).setVisibility(View.VISIBLE);
            //Payment Type
            dialogView.findViewById(R.id.relativeLayout_ReportInput_PaymentType).setVisibility(View.GONE);
            //Transaction Type
            dialogView.findViewById(R.id.relativeLayout_ReportInput_TransactionType).setVisibility(View.GONE);
            //Balance Type
            dialogView.findViewById(R.id.relativeLayout_ReportInput_BalanceType).setVisibility(View.VISIBLE);

            // The shared report dialog layout above shows the user id, mobile number, operator,
            // status and balance type rows and hides payment type and transaction type; the inputs
            // in the shown rows are styled from here on.
            TextInputLayout mobileNumberLayout = dialogView.findViewById(R.id.textInputLayout_ReportInput_MobileNumber);
            w0_2.q(appSettings, styler, mobileNumberLayout, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());
            TextInputLayout userIdLayout = dialogView.findViewById(R.id.textInputLayout_ReportInput_UserID);
            w0_2.q(appSettings, styler, userIdLayout, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());

            // These fields replace the previous dialog's references each time the filter opens, so
            // later code reading them sees the most recently built dialog.
            fromDateInput = dialogView.findViewById(R.id.textInputEditText_ReportInput_FromDate);
            w0_2.p(appSettings, styler, fromDateInput, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize());

            toDateInput = dialogView.findViewById(R.id.textInputEditText_ReportInput_ToDate);
            w0_2.p(appSettings, styler, toDateInput, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize());

            mobileNumberInput = dialogView.findViewById(R.id.textInputEditText_ReportInput_MobileNumber);
            w0_2.p(appSettings, styler, mobileNumberInput, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize());

            userIdInput = dialogView.findViewById(R.id.textInputEditText_ReportInput_UserID);
            w0_2.p(appSettings, styler, userIdInput, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize());

            TextInputLayout operatorLayout = dialogView.findViewById(R.id.textInputLayout_ReportInput_Operator);
            w0_2.q(appSettings, styler, operatorLayout, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());
            // operatorInput now refers to the dialog dropdown rather than the one in the activity
            // layout, and onResume uses it from then on. Its adapter reuses the lists built in
            // onCreate.
            operatorInput = dialogView.findViewById(R.id.autoCompleteTextView_ReportInput_Operator);
            styler.styleDropdown(operatorInput, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(),
                    appSettings.getTextBoxTextStyle());
            // Adapter failures are swallowed so the rest of the dialog still builds, leaving that
            // dropdown empty.
            try {
                OperatorSpinnerAdapter ArrayAdapterForOperators = new OperatorSpinnerAdapter(self, operatorNames, operatorImageUrls,
                        appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle());
                operatorInput.setAdapter(ArrayAdapterForOperators);
            } catch (Exception ex) {
            }

            TextInputLayout statusLayout = dialogView.findViewById(R.id.textInputLayout_ReportInput_Status);
            w0_2.q(appSettings, styler, statusLayout, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());
            statusInput = dialogView.findViewById(R.id.autoCompleteTextView_ReportInput_Status);
            styler.styleDropdown(statusInput, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(),
                    appSettings.getTextBoxTextStyle());
            // Cleared before refilling, so repeated openings keep six entries instead of growing
            // to twelve, eighteen and so on.
            statusNames.clear();
            statusNames.add("ALL");
            statusNames.add("SUCCESS");
            statusNames.add("FAILURE");
            statusNames.add("SUSPENSE");
            statusNames.add("PENDING");
            statusNames.add("REFUND");
            try {
                OperatorSpinnerAdapter2 ArrayAdapterForStatus = new OperatorSpinnerAdapter2(self, R.layout.dropdownrow, statusNames,
                        appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle());
                statusInput.setAdapter(ArrayAdapterForStatus);
            } catch (Exception ex) {
            }

            TextInputLayout balanceTypeLayout = dialogView.findViewById(R.id.textInputLayout_ReportInput_BalanceType);
            w0_2.q(appSettings, styler, balanceTypeLayout, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());
            balanceTypeInput = dialogView.findViewById(R.id.autoCompleteTextView_ReportInput_BalanceType);
            styler.styleDropdown(balanceTypeInput, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(),
                    appSettings.getTextBoxTextStyle());
            // Rebuilt the same way as the status list: ALL plus two balance types, three entries
            // on every opening.
            balanceTypeNames.clear();
            balanceTypeNames.add("ALL");
            balanceTypeNames.add("MAIN");
            balanceTypeNames.add("DMR");
            try {
                OperatorSpinnerAdapter2 ArrayAdapterForBalanceType = new OperatorSpinnerAdapter2(self, R.layout.dropdownrow, balanceTypeNames,
                        appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle());
                balanceTypeInput.setAdapter(ArrayAdapterForBalanceType);
            } catch (Exception ex) {
            }

            MaterialButton submitButton = dialogView.findViewById(R.id.materialButton_ReportInput_Submit);
            styler.styleButton(submitButton, appSettings.getSubmitButtonBackgroundColor(),
                    appSettings.getSubmitButtonTextColor(), appSettings.getSubmitButtonTextSize(),
                    appSettings.getSubmitButtonTextStyle(), appSettings.getSubmitButtonCornerRadius());

            MaterialButton cancelButton = dialogView.findViewById(R.id.materialButton_ReportInput_Cancel);
            styler.styleButton(cancelButton, appSettings.getCancelButtonBackgroundColor(),
                    appSettings.getCancelButtonTextColor(), appSettings.getCancelButtonTextSize(),
                    appSettings.getCancelButtonTextStyle(), appSettings.getCancelButtonCornerRadius());

            //Setting Icons
            ImageView fromDateCalendar = dialogView.findViewById(R.id.imageView_ReportInput_FromDate);
            Glide.with(self).load(appSettings.getCalendarIconURL()).into(fromDateCalendar);
            ImageView toDateCalendar = dialogView.findViewById(R.id.imageView_ReportInput_ToDate);
            Glide.with(self).load(appSettings.getCalendarIconURL()).into(toDateCalendar);

            ImageView userSearch = dialogView.findViewById(R.id.imageView_ReportInput_GetToUserList);
            Glide.with(self).load(appSettings.getUserSearchIconURL()).into(userSearch);
            userSearch.setOnClickListener(new ActivityClickListener(self, 6));
            //endregion

            //Date Picker Settings
            Calendar calendar = Calendar.getInstance();
            // Today's date seeds both pickers. Calendar.MONTH is zero-based, so January is 0,
            // while DAY_OF_MONTH starts at 1.
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // Both listeners start from today's date and differ only in the last argument: 0 for
            // the from-date icon and 1 for the to-date icon.
            fromDateCalendar.setOnClickListener(new DatePickerClickListener3(self, year, month, day, 0));
            toDateCalendar.setOnClickListener(new DatePickerClickListener3(self, year, month, day, 1));

            AlertDialog alertDialogObject = w0_2.c(dialogBuilder, dialogView, false);

            // The button listeners are built only after the dialog exists, because each takes the
            // dialog. The codes 0, 1 and 2 go to submit, cancel and the close icon.
            submitButton.setOnClickListener(new DialogButtonListener(self, alertDialogObject, 0));
            cancelButton.setOnClickListener(new DialogButtonListener(self, alertDialogObject, 1));
            close.setOnClickListener(new DialogButtonListener(self, alertDialogObject, 2));

            // Returning true stops the framework from handling the filter item any further.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu runs before the menu is shown and after invalidateOptionsMenu, so
        // the filter icon request is issued again on each call.
        MenuItem filterItem = menu.findItem(R.id.filter);
        final int size = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 32,
                getResources().getDisplayMetrics());

        // The filter icon is loaded at 32dp square, for example 96 px at density 3.0, and
        // centre-cropped. It is handed to an IconTarget holding the menu item, since a menu item
        // has no ImageView for Glide to load into.
        RequestBuilder filterIconRequest = (RequestBuilder) ((RequestBuilder) Glide.with(this)
                .load(appSettings.getFilterIconURL()).override(size, size)).centerCrop();
        filterIconRequest.into(new IconTarget(
                        12, filterItem));

        return super.onPrepareOptionsMenu(menu);
    }
    //endregion

    @Override
    public final void onResume() {
        // Each resume gives every dropdown a fresh adapter over the current lists. Before the
        // filter dialog has been opened, statusInput is still null, so the second call throws and
        // the catch leaves only the operator adapter replaced.
        super.onResume();
        try {
            operatorInput.setAdapter(new OperatorSpinnerAdapter(self, operatorNames, operatorImageUrls,
                    appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle()));
            statusInput.setAdapter(new OperatorSpinnerAdapter2(self, R.layout.dropdownrow, statusNames,
                    appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle()));
            balanceTypeInput.setAdapter(new OperatorSpinnerAdapter2(self, R.layout.dropdownrow, balanceTypeNames,
                    appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle()));
        } catch (Exception ex) {
        }
    }

    //region Component Methods
    public void shareRechargeDetail(View view) {
        try {
            OutputStream fos;

            // The bitmap takes the view's current size; a view with zero width or height makes
            // createBitmap throw, and that ends in the general catch below.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable bgDrawable = view.getBackground();
            // The background is drawn first, or white when there is none, because JPEG has no
            // alpha channel; view.draw then paints the content on top.
            if (bgDrawable != null) bgDrawable.draw(canvas);
            else canvas.drawColor(Color.WHITE);

            view.draw(canvas);

            // The timestamp has fourteen digits (year, month, day, hour, minute and second), so
            // shares made in different seconds get different names.
            String fileName = "Recharge_" + DateFormat.format("yyyyMMddHHmmss",
                    new java.util.Date()) + ".jpg";

            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            // The image is saved through MediaStore under Pictures/ReportShares rather than a
            // direct file path; insert returns the content Uri that the share intent uses later.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "ReportShares");
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            // A null Uri from insert makes requireNonNull throw here, and the general catch
            // reports it.
            fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));

            if (fos != null) {
                // Quality 100 is the highest JPEG quality setting and gives the largest file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            try {
                // The stream is flushed and closed before the toast and the share, so the whole
                // image is written by the time another app opens the Uri.
                Objects.requireNonNull(fos).flush();
                fos.close();
            } catch (IOException e) {
                Toast.makeText(self, e.getMessage(), Toast.LENGTH_LONG).show();
                throw new RuntimeException(e);
            }

            Toast.makeText(self, "Recharge Details Download Complete", Toast.LENGTH_SHORT).show();

            // ACTION_SEND carries the MediaStore content Uri as EXTRA_STREAM; the chooser lets the
            // user pick the receiving app each time.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("image/jpeg");
            i.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(i, "Share Image"));
        } catch (FileNotFoundException e) {
            // A FileNotFoundException from openOutputStream is shown here. Every other failure,
            // including the RuntimeException thrown after a failed close, ends in the catch below,
            // which shows the error message, and the share is skipped.
            Toast.makeText(self, e.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception exception) {
            Toast.makeText(self, exception.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    //endregion

    //region Web API and Controller Methods
    public final void loadRecharges(final String UserName, final String Password, final String DeviceId,
                                    final String MobileNumber, final String refID, final String Amount,
                                    final String Section,
                                    final String Status, final String Records, final String FromDate,
                                    final String ToDate, final String PageSize, final String URL,
                                    AlertDialog dialog) {

        // The progress bar is shown before the request is queued.
        setLoadingVisible(true);

        // The success and error listeners are two separate RechargeReportCallback2 objects, each
        // given this activity and the dialog, which is null for the first load. The constructor
        // takes refID, Status, Records, FromDate, Section, Amount, ToDate and PageSize in that
        // order, which differs from this method's parameter order, so any change must follow the
        // constructor.
        final StringRequest stringRequest = new RechargeRequest(
                self, URL,
                new RechargeReportCallback2(self, dialog),
                new RechargeReportCallback2(self, dialog),
                UserName, Password, DeviceId, MobileNumber, refID, Status, Records, FromDate,
                Section, Amount, ToDate, PageSize
        );
        // Each attempt may wait 30000 ms (30 seconds), with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppRequestQueue.get(this).add(stringRequest);
    }
    //endregion

    public final void setLoadingVisible(boolean loadingVisible) {
        // GONE rather than INVISIBLE, so the hidden bar takes no room in the layout.
        if (loadingVisible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    //region Dialog Methods
    public final void showResponseDialog(String title, String message, boolean isError) {
        // Builds a one-button message dialog styled from the settings, usable for showing either a
        // result or an error.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(self);

        View dialogView = LayoutInflater.from(self).inflate(R.layout.responsedialog, null);

        //region Dialog Settings
        RelativeLayout relativeLayout = dialogView.findViewById(R.id.relativeLayout_Response_Title);
        // Error messages get the fixed red colour resource in the title area; other messages go
        // through w0_2.o with the settings.
        if (isError) relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorRed));
        else w0_2.o(appSettings, relativeLayout);

        TextView titleLabel = dialogView.findViewById(R.id.textView_Response_Title);
        styler.styleText(titleLabel, "", appSettings.getTitleBarTextColor(), appSettings.getTitleBarTextSize(),
                appSettings.getTitleBarTextStyle());
        // setText runs after styleText, so the title shown is always the one passed in, whatever
        // text the styling set.
        titleLabel.setText(title);

        TextView titleMessage = dialogView.findViewById(R.id.textView_Response_Message);
        styler.styleText(titleMessage, "", appSettings.getBodyTextColor(), appSettings.getBodyTextSize(),
                appSettings.getBodyTextStyle());
        titleMessage.setText(message);

        MaterialButton okButton = dialogView.findViewById(R.id.materialButton_Response_Ok);
        styler.styleButton(okButton, appSettings.getSubmitButtonBackgroundColor(),
                appSettings.getSubmitButtonTextColor(), appSettings.getSubmitButtonTextSize(),
                appSettings.getSubmitButtonTextStyle(), appSettings.getSubmitButtonCornerRadius());
        //endregion

        AlertDialog alertDialogObject = w0_2.c(dialogBuilder, dialogView, false);

        okButton.setOnClickListener(new DialogDismissListener2(alertDialogObject, 29));
    }


    //endregion
}
