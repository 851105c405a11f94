/*
 * Shows a day report screen. It reads the saved app settings JSON and applies its theme, colours
 * and icons to the action bar, list and dialogs. It then posts the saved credentials to the
 * DayList endpoint, and separate DayReportCallback instances take the reply. Report rows sit in
 * reportItems and are shown by a PaymentRequestAdapter in a vertical RecyclerView; the scroll and
 * search listeners are given this activity. The filter menu item opens a dialog for from date, to
 * date and user ID, and fetchReport turns the progress bar on before each request is queued.
 */
package com.cloud.raapidagencies;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;

import styling.ViewStyler;

public class DayReportActivity extends AppCompatActivity {

    /**
     * Alias of this that is handed to Glide, dialogs and the helper listener objects; it is the
     * same instance as this.
     */
    public final DayReportActivity self = this;

    public CloudAppSettings apps = new CloudAppSettings();
    public ViewStyler styler;

    /**
     * Empty until onCreate builds it from the domain_name string resource followed by
     * Android/DayList.
     */
    public String listUrl = "";
    public String username;
    public String password;
    public String deviceId;
    /**
     * Cleared in onCreate and again each time the filter dialog opens, so a filter never starts
     * from an earlier search.
     */
    public String searchText = "";
    public String userType;

    public String userFilter = "";
    public String statusFilter = "";
    public String fromDate = "";

    public Boolean filterFlag = false;
    public Boolean filterApplied = false;

    public PaymentRequestAdapter reportAdapter;
    public LinearLayoutManager layoutManager;

    public ProgressBar progressBar;
    public TextView recordsDetailsText;

    public androidx.activity.result.ActivityResultLauncher<android.content.Intent> resultLauncher;

    public TextInputEditText fromDateInput;
    public TextInputEditText toDateInput;
    public TextInputEditText userIdInput;

    /**
     * Final, so the list reference handed to the adapter in onCreate never changes.
     */
    public final ArrayList<DayReportItem> reportItems = new ArrayList<>();

    public int visibleCount = 0;
    public int totalCount = 0;
    public static final int initialValue = 0;
    public int pastVisibleCount = initialValue;
    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        try {
            // Settings are stored as one JSON string under the CloudAppSettings key. A failure
            // while reading, parsing or picking the theme only shows its message in a toast, and
            // onCreate carries on.
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
            String stringPreferences = preferences.getString("CloudAppSettings", "");
            Gson gson = new Gson();
            apps = gson.fromJson(stringPreferences, new TypeToken<CloudAppSettings>() {
            }.getType());
            ThemeStyleMap themeStyleMap = ThemeStyleMap.getInstance();
            // setTheme runs before super.onCreate and setContentView so the chosen theme applies
            // to every view inflated afterwards.
            setTheme(themeStyleMap.getThemeResId(apps.getThemesName()));

        } catch (Exception ex) {
            Toast.makeText(self, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_day_report);
        // The root DayReportScreen view gets its window insets delivered to a DayReportCallback.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.DayReportScreen), new DayReportCallback(self));

        // Lets content extend behind the status and navigation bars, in line with
        // EdgeToEdge.enable above.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Insets controller implementation matching the running API level
        Window window = getWindow();
        View keyboardController = getWindow().getDecorView();
        // Passing false gives light status bar icons rather than dark ones.
        new androidx.core.view.WindowInsetsControllerCompat(window, keyboardController).setAppearanceLightStatusBars(false);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // Show the Up button in the action bar.
            actionBar.setDisplayHomeAsUpEnabled(true);

            // 32dp is turned into pixels for the screen density, e.g. 64 at density 2.0. The int
            // cast drops any fraction, so 32 × 1.33 = 42.56 becomes 42.
            int iconWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            int iconHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());

            // The logo is resized to that square and center-cropped, then delivered to a
            // DrawableLoadTarget built with the action bar and the value 8.
            Glide.with(self).load(apps.getLogoURL()).override(iconWidthPx, iconHeightPx).centerCrop().into(new DrawableLoadTarget(actionBar, 8));

            // Color.parseColor expects a #RRGGBB or #AARRGGBB string and throws
            // IllegalArgumentException on anything else.
            ColorDrawable colorDrawableActionBar = new ColorDrawable(Color.parseColor(apps.getTitleBarBackgroundColor()));

            actionBar.setBackgroundDrawable(colorDrawableActionBar);

            String title = "DAY REPORT";

            try {

                // When the intent has extras, its title extra replaces the default DAY REPORT.
                // Exceptions while reading it are ignored and keep the title set so far.
                Bundle extras = getIntent().getExtras();

                if (extras != null) {
                    title = extras.getString("title");
                }

            } catch (Exception ex) {
            }

            // The title is wrapped in a font tag so the configured title bar text colour comes
            // through the HTML rendering.
            setTitle(Html.fromHtml("<font color=\"" + apps.getTitleBarTextColor() + "\">" + title + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY, null, null));

        }

        styler = new ViewStyler();

        RelativeLayout DayReportScreenContent = findViewById(R.id.DayReportScreenContent);

        styler.applyBackground(DayReportScreenContent, apps.getOtherPageBackgroundColor(), apps.getOtherPageBackgroundImageURL(), this);

        listUrl = getResources().getString(R.string.domain_name) + "Android/DayList";

        try {

            // Credentials and device details come from the same MyCloudPref file as the settings,
            // and missing keys default to empty strings.
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);

            username = prefs.getString("username", "");
            password = prefs.getString("password", "");
            deviceId = prefs.getString("deviceid", "");
            userType = prefs.getString("usertype", "");

        } catch (Exception ex) {
        }

        searchText = "";

        progressBar = findViewById(R.id.progressBar_DayReport);

        // SRC_IN repaints the spinner drawable in the configured progress bar colour while keeping
        // its shape.
        progressBar.getIndeterminateDrawable()
                .setColorFilter(Color.parseColor(apps.getProgressBarColor()), android.graphics.PorterDuff.Mode.SRC_IN);

        recordsDetailsText = (TextView) findViewById(R.id.textView_DayReport_RecordsDetails);

        styler.styleText(recordsDetailsText, "", apps.getHeaderTextColor(), apps.getHeaderTextSize(), apps.getHeaderTextStyle());

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // The adapter gets the activity twice, as context and as itself, plus the reportItems list
        // and the value 2.
        reportAdapter = new PaymentRequestAdapter(this, self, reportItems, 2);

        RecyclerView recyclerView = findViewById(R.id.recyclerView_DayReport);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(reportAdapter);

        // The scroll listener is given this activity, so it can reach the public list and count
        // fields.
        recyclerView.addOnScrollListener(new ReportScrollListener(1, self));

        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult startActivityForResultContract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();

        // registerForActivityResult has to be called before the activity reaches STARTED, so it is
        // done here in onCreate; results go to a DayReportCallback.
        resultLauncher = registerForActivityResult(startActivityForResultContract, new DayReportCallback(self));

        // The first load sends empty user ID, mobile number and status values, so it is
        // unfiltered.
        fetchReport(username, password, deviceId, "", "", "", listUrl);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.reportmenu, menu);

        MenuItem item = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) item.getActionView();

        // getIdentifier finds the framework ids of the SearchView's own search and close buttons
        // by name, so their images can be replaced; it returns 0 for an unknown name.
        @SuppressLint("DiscouragedApi")
        int searchIconID = getResources().getIdentifier("android:id/search_button", null, null);
        @SuppressLint("DiscouragedApi")
        int cancelIconID = getResources().getIdentifier("android:id/search_close_btn", null, null);

        if (searchView != null) {

            ImageView searchIcon = searchView.findViewById(searchIconID);

            Glide.with(self).load(apps.getUserSearchIconURL()).centerCrop().into(searchIcon);

            ImageView cancelIcon = searchView.findViewById(cancelIconID);

            Glide.with(self).load(apps.getCancelIconURL()).centerCrop().into(cancelIcon);

            // 40dp, e.g. 120 pixels at density 3.0, is written straight into the close icon's
            // layout params, and requestLayout makes the new size take effect.
            int iconWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            int iconHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

            cancelIcon.getLayoutParams().height = iconHeightPx;
            cancelIcon.getLayoutParams().width = iconWidthPx;

            cancelIcon.requestLayout();

            // Query text events go to a SearchQueryListener that holds this activity, the search
            // view and the value 1.
            searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView, 1));

        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The Up button just finishes the activity; true marks the event as handled.
        if (item.getItemId() == android.R.id.home) {

            try {
                finish();
            } catch (Exception ex) {
            }

            return true;

        } else if (item.getItemId() == R.id.filter) {

            // Search text and the applied flag are reset before the dialog appears, whatever the
            // user later chooses in it.
            searchText = "";
            filterApplied = false;

            AlertDialog.Builder builder = new AlertDialog.Builder(self);
            LayoutInflater inflater = LayoutInflater.from(self);
            @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.reportinputdialog, null);

            RelativeLayout relativeLayoutTitle = dialogView.findViewById(R.id.relativeLayout_ReportInput_TitleBar);

            relativeLayoutTitle.setBackgroundColor(Color.parseColor(apps.getTitleBarBackgroundColor()));

            TextView textViewTitle = dialogView.findViewById(R.id.textView_ReportInput_Title);

            textViewTitle.setText("Report Filter");

            styler.styleText(textViewTitle, "", apps.getTitleBarTextColor(), apps.getTitleBarTextSize(), apps.getTitleBarTextStyle());

            ImageView imageViewClose = dialogView.findViewById(R.id.imageView_ReportInput_Close);

            Glide.with(this).load(apps.getCloseIconURL()).centerCrop().into(imageViewClose);

            TextInputLayout inputLayoutFromDate = dialogView.findViewById(R.id.textInputLayout_ReportInput_FromDate);
            androidx.fragment.app.w0_2.q(apps, styler, inputLayoutFromDate, apps.getTextBoxActiveColor(), apps.getTextBoxNormalColor());

            TextInputLayout inputLayoutToDate = dialogView.findViewById(R.id.textInputLayout_ReportInput_ToDate);
            androidx.fragment.app.w0_2.q(apps, styler, inputLayoutToDate, apps.getTextBoxActiveColor(), apps.getTextBoxNormalColor());

            // The dialog layout is shared with other reports. Here only the user ID row stays
            // visible, and the mobile number, operator, status, payment type, transaction type and
            // balance type rows are hidden.
            RelativeLayout RLUserID = dialogView.findViewById(R.id.relativeLayout_ReportInput_UserID);

            RLUserID.setVisibility(View.VISIBLE);

            RelativeLayout RLMobileNumber = dialogView.findViewById(R.id.relativeLayout_ReportInput_MobileNumber);

            RLMobileNumber.setVisibility(View.GONE);

            RelativeLayout RLOperator = dialogView.findViewById(R.id.relativeLayout_ReportInput_Operator);

            RLOperator.setVisibility(View.GONE);

            RelativeLayout RLStatus = dialogView.findViewById(R.id.relativeLayout_ReportInput_Status);

            RLStatus.setVisibility(View.GONE);

            RelativeLayout RLPaymentType = dialogView.findViewById(R.id.relativeLayout_ReportInput_PaymentType);

            RLPaymentType.setVisibility(View.GONE);

            RelativeLayout RLTransactionType = dialogView.findViewById(R.id.relativeLayout_ReportInput_TransactionType);

            RLTransactionType.setVisibility(View.GONE);

            RelativeLayout RLBalanceType = dialogView.findViewById(R.id.relativeLayout_ReportInput_BalanceType);

            RLBalanceType.setVisibility(View.GONE);

            TextInputLayout inputLayoutUserID = dialogView.findViewById(R.id.textInputLayout_ReportInput_UserID);
            androidx.fragment.app.w0_2.q(apps, styler, inputLayoutUserID, apps.getTextBoxActiveColor(), apps.getTextBoxNormalColor());

            // The three inputs are kept in fields, so code outside this method can read or fill
            // them while the dialog is open.
            fromDateInput = dialogView.findViewById(R.id.textInputEditText_ReportInput_FromDate);
            androidx.fragment.app.w0_2.p(apps, styler, fromDateInput, apps.getTextBoxTextColor(), apps.getTextBoxTextSize());

            toDateInput = dialogView.findViewById(R.id.textInputEditText_ReportInput_ToDate);
            androidx.fragment.app.w0_2.p(apps, styler, toDateInput, apps.getTextBoxTextColor(), apps.getTextBoxTextSize());

            userIdInput = dialogView.findViewById(R.id.textInputEditText_ReportInput_UserID);
            androidx.fragment.app.w0_2.p(apps, styler, userIdInput, apps.getTextBoxTextColor(), apps.getTextBoxTextSize());

            MaterialButton submitButton = dialogView.findViewById(R.id.materialButton_ReportInput_Submit);

            styler.styleButton(submitButton, apps.getSubmitButtonBackgroundColor(),
                    apps.getSubmitButtonTextColor(),
                    apps.getSubmitButtonTextSize(),
                    apps.getSubmitButtonTextStyle(),
                    apps.getSubmitButtonCornerRadius());

            MaterialButton cancelButton = dialogView.findViewById(R.id.materialButton_ReportInput_Cancel);

            styler.styleButton(cancelButton, apps.getCancelButtonBackgroundColor(),
                    apps.getCancelButtonTextColor(),
                    apps.getCancelButtonTextSize(),
                    apps.getCancelButtonTextStyle(),
                    apps.getCancelButtonCornerRadius());

            ImageView imageViewFromDate = dialogView.findViewById(R.id.imageView_ReportInput_FromDate);

            Glide.with(this).load(apps.getCalendarIconURL()).into(imageViewFromDate);

            ImageView imageViewToDate = dialogView.findViewById(R.id.imageView_ReportInput_ToDate);

            Glide.with(this).load(apps.getCalendarIconURL()).into(imageViewToDate);

            ImageView imageViewGetToUserList = dialogView.findViewById(R.id.imageView_ReportInput_GetToUserList);

            Glide.with(this).load(apps.getUserSearchIconURL()).into(imageViewGetToUserList);

            // The user search icon opens a listener built with this activity and the value 2.
            imageViewGetToUserList.setOnClickListener(new ActivityClickListener(DayReportActivity.this, 2));

            // Both date pickers start on today's date. Calendar.MONTH is zero-based, so March
            // gives 2.
            final Calendar c = Calendar.getInstance();

            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // The last argument is 0 for the from-date icon and 1 for the to-date icon.
            imageViewFromDate.setOnClickListener(new DatePickerClickListener2(DayReportActivity.this, year, month, day, 0));

            imageViewToDate.setOnClickListener(new DatePickerClickListener2(DayReportActivity.this, year, month, day, 1));

            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            // A non-cancelable dialog ignores back presses and outside taps, so only its own
            // buttons and close icon end it.
            dialog.setCancelable(false);
            dialog.show();

            // Listeners are attached after show, each with the dialog; codes 0, 1 and 2 go to
            // submit, cancel and the close icon.
            submitButton.setOnClickListener(new DialogClickListener(this, dialog, 0));

            cancelButton.setOnClickListener(new DialogClickListener(this, dialog, 1));

            imageViewClose.setOnClickListener(new DialogClickListener(this, dialog, 2));

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, reloading the filter icon at 32dp square into an
        // IconTarget built with 4 and the filter item.
        MenuItem item = menu.findItem(R.id.filter);
        int iconWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        int iconHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        Glide.with(self).load(apps.getFilterIconURL()).override(iconWidthPx, iconHeightPx).centerCrop().into(new IconTarget(4, item));
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The parameters hide the fields of the same names, so the values passed in are used, not the
     * stored ones. The progress bar is shown first.
     */
    public final void fetchReport(String username, String password, String deviceId, String userId, String mobileNumber, String statusFilter, String listUrl) {

        setProgressVisible(true);

        // Two separate DayReportCallback instances are passed to the request, together with the
        // credentials, filter values and the value 1.
        com.android.volley.toolbox.StringRequest postRequest = new ReportPostRequest(this,
                listUrl,
                new DayReportCallback(self),
                new DayReportCallback(self),
                username,
                password,
                deviceId,
                userId,
                mobileNumber,
                statusFilter,
                1);

        // 30000 ms per attempt, with Volley's default retry count and backoff multiplier.
        int socketTimeout = 30000;     // 30 seconds
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(socketTimeout, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        // add returns at once; the reply arrives later through the callbacks given to the request.
        AppRequestQueue.get(this).add(postRequest);

    }

    /**
     * GONE, not INVISIBLE, so the hidden bar takes no layout space.
     */
    public final void setProgressVisible(boolean visibility) {

        if (visibility) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a non-cancelable message dialog whose OK button is the only way to close it.
     */
    public final void showResponseDialog(String title, String data, boolean isError) {

        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        LayoutInflater inflater = LayoutInflater.from(self);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.responsedialog, null);
        RelativeLayout relativeLayoutTitle = dialogView.findViewById(R.id.relativeLayout_Response_Title);

        if (isError) {
            // Errors get a red title bar from the colorRed resource instead of the themed colour.
            relativeLayoutTitle.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            androidx.fragment.app.w0_2.o(apps, relativeLayoutTitle);
        }

        TextView textViewTitle = dialogView.findViewById(R.id.textView_Response_Title);

        styler.styleText(textViewTitle, "", apps.getTitleBarTextColor(), apps.getTitleBarTextSize(), apps.getTitleBarTextStyle());

        textViewTitle.setText(title);

        TextView textViewMessage = dialogView.findViewById(R.id.textView_Response_Message);

        styler.styleText(textViewMessage, "", apps.getBodyTextColor(), apps.getBodyTextSize(), apps.getBodyTextStyle());

        textViewMessage.setText(data);

        MaterialButton submitButton = dialogView.findViewById(R.id.materialButton_Response_Ok);

        styler.styleButton(submitButton, apps.getSubmitButtonBackgroundColor(),
                apps.getSubmitButtonTextColor(),
                apps.getSubmitButtonTextSize(),
                apps.getSubmitButtonTextStyle(),
                apps.getSubmitButtonCornerRadius());

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

        // The OK button gets a DialogDismissListener2 built with the dialog and the value 10.
        submitButton.setOnClickListener(new DialogDismissListener2(dialog, 10));

    }
}
