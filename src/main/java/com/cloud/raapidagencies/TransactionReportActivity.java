/*
 * Shows a scrollable transaction report that is loaded from a server, styled from app settings
 * stored as JSON in shared preferences. onCreate reads those settings and the saved credentials,
 * wires the list, scroll listener and result launcher, then calls fetchTransactions once with
 * empty filters. The options menu adds a search box and a filter icon; the filter item opens a
 * dialog whose date pickers, user lookup and buttons report back through helper listener objects
 * that receive this activity. fetchTransactions and setLoading toggle the progress bar around each
 * Volley request, and showResponseDialog builds a themed message dialog with an error or normal
 * title colour.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.WeakHashMap;

import styling.ViewStyler;

public class TransactionReportActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Holds the activity under another name so helper objects and Glide calls can refer to it; it
     * always equals this.
     */
    public final TransactionReportActivity activity = this;

    /**
     * Login values read from shared preferences in onCreate; each stays empty when its key is
     * missing.
     */
    public String username = "";
    public String password = "";
    public String deviceId = "";
    public String userType = "";

    /**
     * Current search text; both onCreate and opening the filter dialog reset it to empty.
     */
    public String searchText = "";

    /**
     * Filter values kept on the activity so the dialog's helper listeners can read and write them.
     */
    public String fromDate = "";
    public String toDate = "";
    public String userId = "";
    public String transactionType = "";
    public String balanceType = "";

    /**
     * Choices for the two filter dropdowns, refilled each time the filter dialog opens and reused
     * by onResume.
     */
    public final ArrayList<String> transactionTypes = new ArrayList<>();
    public final ArrayList<String> balanceTypes = new ArrayList<>();

    public String reportUrl = "";

    public LinearLayoutManager layoutManager;
    public PaymentRequestAdapter transactionAdapter;
    /**
     * Rows shown by the list; the same list object is handed to the adapter in onCreate.
     */
    public final ArrayList transactions = new ArrayList<>();
    public Boolean filterReset = false, filterApplied = false;
    public TextView recordsDetailsView;
    public ProgressBar progressBar;

    public static final int DEFAULT_FILTER = 0;

    public androidx.activity.result.ActivityResultLauncher<android.content.Intent> resultLauncher;
    public int visibleCount, totalCount, pastVisibleCount;
    /**
     * Widgets taken from the filter dialog; they stay null until the dialog has been opened once.
     */
    public AutoCompleteTextView transactionTypeDropdown, balanceTypeDropdown;
    public TextInputEditText fromDateInput, toDateInput, userIdInput;
    public ViewStyler viewStyler;

    /**
     * Default settings instance, kept only if reading or parsing the stored JSON throws before the
     * assignment.
     */
    public CloudAppSettings settings = new CloudAppSettings();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            // The theme must be applied before super.onCreate and setContentView, otherwise the
            // inflated views would use the manifest theme instead of the stored one.
            SharedPreferences sharedPreferences = this.getApplicationContext().getSharedPreferences("MyCloudPref", ContextWrapper.MODE_PRIVATE);
            String gsonString = sharedPreferences.getString("CloudAppSettings", "");
            settings = new Gson().fromJson(gsonString, new TypeToken<CloudAppSettings>() {
            });
            setTheme(ThemeStyleMap.getInstance().getThemeResId(settings.getThemesName()));
        } catch (Exception exception) {
            // On any parse or theme lookup failure the message is shown as a toast and start-up
            // continues with whatever settings value is current.
            Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
        }

        super.onCreate(savedInstanceState);

        // Edge-to-edge drawing lets content run under the system bars, so the root view gets a
        // window insets listener right after the layout is set.
        androidx.activity.EdgeToEdge.enable(this);

        setContentView(R.layout.activity_transaction_report);
        View contentView = findViewById(R.id.TransactionReportScreen);
        TransactionReportCallbacks insetsListener = new TransactionReportCallbacks(this);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(contentView, insetsListener);

        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = this.getWindow();
        View decorView = this.getWindow().getDecorView();
        View keyboardController = decorView;
        // pick the insets controller implementation for this API level
        new androidx.core.view.WindowInsetsControllerCompat(window, keyboardController).setAppearanceLightStatusBars(false);


        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Converts 32 dp to pixels for the current screen; at a density of 2.0 this gives 64
            // px.
            int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
            com.bumptech.glide.RequestBuilder iconRequestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) androidx.fragment.app.w0_2.m(settings,
                    requestManager, iconSize, iconSize)).centerCrop();
            DrawableLoadTarget actionBarIconTarget = new DrawableLoadTarget(actionBar, 26);
            iconRequestBuilder.into(actionBarIconTarget);
            // Parses the stored hex colour string; Color.parseColor throws
            // IllegalArgumentException if it is not a valid colour.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor())));

            // Default title, replaced by the "title" extra whenever the starting intent carries
            // any extras.
            String activityTitle = "TRANSACTION REPORT";
            try {
                Bundle bundle = this.getIntent().getExtras();
                if (bundle != null) activityTitle = bundle.getString("title");
            } catch (Exception exception) {

            }
            // The title is assembled from pieces of a font tag so the stored colour can wrap the
            // title text.
            setTitle(androidx.fragment.app.w0_2.d(settings, new StringBuilder("<font color=\""), "\">", activityTitle, "</font>"));
        }

        viewStyler = new ViewStyler();

        RelativeLayout screenContent = findViewById(R.id.TransactionReportScreenContent);
        viewStyler.applyBackground(screenContent, settings.getOtherPageBackgroundColor(), settings.getOtherPageBackgroundImageURL(), activity);

        // The report endpoint is the domain_name string resource followed by
        // "Android/TransactionList".
        reportUrl = this.getResources().getString(R.string.domain_name) + "Android/TransactionList";
        try {
            // Reads the same preferences file as the settings block; a failure here is ignored and
            // leaves the fields empty.
            SharedPreferences sharedPreferences = this.getApplicationContext().getSharedPreferences("MyCloudPref", ContextWrapper.MODE_PRIVATE);
            this.username = sharedPreferences.getString("username", "");
            this.password = sharedPreferences.getString("password", "");
            this.deviceId = sharedPreferences.getString("deviceid", "");
            this.userType = sharedPreferences.getString("usertype", "");
        } catch (Exception exception) {

        }

        searchText = "";

        progressBar = findViewById(R.id.progressBar_TransactionReport);
        // SRC_IN keeps the spinner's shape and alpha but replaces its colour with the configured
        // one.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

        recordsDetailsView = findViewById(R.id.textView_TransactionReport_RecordsDetails);
        viewStyler.applyTextStyle(recordsDetailsView, "", settings.getHeaderTextColor(), settings.getHeaderTextSize(), settings.getHeaderTextStyle());

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The adapter receives the transactions list and this activity.
        transactionAdapter = new PaymentRequestAdapter(this, activity, transactions, 8);

        RecyclerView transactionRecyclerView = findViewById(R.id.recyclerView_TransactionReport);
        transactionRecyclerView.setLayoutManager(layoutManager);
        transactionRecyclerView.setAdapter(transactionAdapter);
        // Endless-scroll style listener; it gets the activity so it can use the counters and fetch
        // state kept here.
        transactionRecyclerView.addOnScrollListener(new ReportScrollListener(7, this));

        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        // registerForActivityResult must run before the activity reaches STARTED, so the launcher
        // is created here rather than when it is first used.
        resultLauncher = registerForActivityResult(contract, new TransactionReportCallbacks(this));

        // First load with no client id, dates, user or transaction type, using the credentials
        // read above.
        fetchTransactions(username, password, deviceId, "", "", "", "", "", reportUrl);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.reportmenu, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.search);

        SearchView searchView = (SearchView) searchMenuItem.getActionView();

        // Looks up the framework ids of the SearchView's internal search and close buttons;
        // getIdentifier returns 0 when a name is not found.
        int searchButton = getResources().getIdentifier("android:id/search_button", null, null);
        int searchCloseButton = getResources().getIdentifier("android:id/search_close_btn", null, null);


        if (searchView != null) {
            ImageView searchIcon = searchView.findViewById(searchButton);
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).load(settings.getUserSearchIconURL()).centerCrop()).into(searchIcon);

            ImageView searchCloseIcon = searchView.findViewById(searchCloseButton);
            com.bumptech.glide.RequestBuilder cancelIconRequestBuilder = com.bumptech.glide.Glide.with(activity).load(settings.getCancelIconURL());
            ((com.bumptech.glide.RequestBuilder) cancelIconRequestBuilder.centerCrop()).into(searchCloseIcon);
            // The close button is resized to 40 dp square and requestLayout makes the new size
            // take effect.
            int iconWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            searchCloseIcon.getLayoutParams().height = iconWidth;
            searchCloseIcon.getLayoutParams().width = iconWidth;
            searchCloseIcon.requestLayout();

            // Query changes go to a listener that holds both the activity and this SearchView.
            searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView, 8));

        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow simply closes this screen and the event is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            try {
                finish();
            } catch (Exception e) {

            }
            return true;
        }
        if (item.getItemId() == R.id.filter) {
            // Opening the filter clears any search text and marks the filter as not yet applied
            // until the dialog is submitted.
            searchText = "";

            filterApplied = false;
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = LayoutInflater.from(activity);

            // Inflated with a null parent because the view becomes the content of an AlertDialog
            // rather than part of this layout.
            final View paymentRequestFilterDialogView = inflater.inflate(R.layout.reportinputdialog, null);
            RelativeLayout titleLayout = paymentRequestFilterDialogView.findViewById(R.id.relativeLayout_ReportInput_TitleBar);
            titleLayout.setBackgroundColor(Color.parseColor(settings.getTitleBarBackgroundColor()));
            TextView dialogTitle = paymentRequestFilterDialogView.findViewById(R.id.textView_ReportInput_Title);
            dialogTitle.setText("Report Filter");
            viewStyler.applyTextStyle(dialogTitle, "", settings.getTitleBarTextColor(), settings.getTitleBarTextSize(), settings.getTitleBarTextStyle());

            ImageView closeImage = paymentRequestFilterDialogView.findViewById(R.id.imageView_ReportInput_Close);
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).load(settings.getCloseIconURL()).centerCrop()).into(closeImage);

            TextInputLayout textInputLayoutFromDate = paymentRequestFilterDialogView.findViewById(R.id.textInputLayout_ReportInput_FromDate);
            androidx.fragment.app.w0_2.q(settings, viewStyler, textInputLayoutFromDate, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());
            TextInputLayout textInputLayoutToDate = paymentRequestFilterDialogView.findViewById(R.id.textInputLayout_ReportInput_ToDate);
            androidx.fragment.app.w0_2.q(settings, viewStyler, textInputLayoutToDate, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

            RelativeLayout userIdLayout = paymentRequestFilterDialogView.findViewById(R.id.relativeLayout_ReportInput_UserID);
            // The input layout holds rows for several reports; this screen shows the user id,
            // transaction type and balance type rows and hides mobile number, operator, status and
            // payment type.
            userIdLayout.setVisibility(View.VISIBLE);

            RelativeLayout getMobileNumberLayout = paymentRequestFilterDialogView.findViewById(R.id.relativeLayout_ReportInput_MobileNumber);
            getMobileNumberLayout.setVisibility(View.GONE);

            RelativeLayout operatorLayout = paymentRequestFilterDialogView.findViewById(R.id.relativeLayout_ReportInput_Operator);
            operatorLayout.setVisibility(View.GONE);
            RelativeLayout statusLayout = paymentRequestFilterDialogView.findViewById(R.id.relativeLayout_ReportInput_Status);
            statusLayout.setVisibility(View.GONE);
            RelativeLayout paymentTypeLayout = paymentRequestFilterDialogView.findViewById(R.id.relativeLayout_ReportInput_PaymentType);
            paymentTypeLayout.setVisibility(View.GONE);

            RelativeLayout transactionTypeLayout = paymentRequestFilterDialogView.findViewById(R.id.relativeLayout_ReportInput_TransactionType);
            transactionTypeLayout.setVisibility(View.VISIBLE);

            RelativeLayout balanceTypeLayout = paymentRequestFilterDialogView.findViewById(R.id.relativeLayout_ReportInput_BalanceType);
            balanceTypeLayout.setVisibility(View.VISIBLE);

            TextInputLayout textInputLayoutUserId = paymentRequestFilterDialogView.findViewById(R.id.textInputLayout_ReportInput_UserID);
            androidx.fragment.app.w0_2.q(settings, viewStyler, textInputLayoutUserId, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

            fromDateInput = paymentRequestFilterDialogView.findViewById(R.id.textInputEditText_ReportInput_FromDate);
            androidx.fragment.app.w0_2.p(settings, viewStyler, fromDateInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());
            toDateInput = paymentRequestFilterDialogView.findViewById(R.id.textInputEditText_ReportInput_ToDate);
            androidx.fragment.app.w0_2.p(settings, viewStyler, toDateInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());
            userIdInput = paymentRequestFilterDialogView.findViewById(R.id.textInputEditText_ReportInput_UserID);
            androidx.fragment.app.w0_2.p(settings, viewStyler, userIdInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());
            TextInputLayout textInputLayoutTransactionType = paymentRequestFilterDialogView.findViewById(R.id.textInputLayout_ReportInput_TransactionType);
            androidx.fragment.app.w0_2.q(settings, viewStyler, textInputLayoutTransactionType, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());
            transactionTypeDropdown = paymentRequestFilterDialogView.findViewById(R.id.autoCompleteTextView_ReportInput_TransactionType);
            viewStyler.styleDropdown(transactionTypeDropdown, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());

            // Clearing first stops reopening the dialog from piling up entries; without it a
            // second open would list six items instead of three.
            transactionTypes.clear();
            transactionTypes.add("ALL");
            transactionTypes.add("CREDIT");
            transactionTypes.add("DEBIT");

            try {
                // The adapter uses the text box colour, size and style so dropdown rows match the
                // inputs; a failure only leaves the dropdown without choices.
                OperatorSpinnerAdapter2 dropdownAdapter = new OperatorSpinnerAdapter2(activity, R.layout.dropdownrow, transactionTypes, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
                transactionTypeDropdown.setAdapter(dropdownAdapter);
            } catch (Exception exception) {
            }

            // Same reset as the transaction types: the list always ends as ALL, MAIN, DMR.
            balanceTypes.clear();
            balanceTypes.add("ALL");
            balanceTypes.add("MAIN");
            balanceTypes.add("DMR");

            TextInputLayout textInputLayoutBalanceType = paymentRequestFilterDialogView.findViewById(R.id.textInputLayout_ReportInput_BalanceType);
            androidx.fragment.app.w0_2.q(settings, viewStyler, textInputLayoutBalanceType, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());
            balanceTypeDropdown = paymentRequestFilterDialogView.findViewById(R.id.autoCompleteTextView_ReportInput_BalanceType);
            viewStyler.styleDropdown(balanceTypeDropdown, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());

            try {
                OperatorSpinnerAdapter2 dropdownAdapter = new OperatorSpinnerAdapter2(activity, R.layout.dropdownrow, balanceTypes, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
                balanceTypeDropdown.setAdapter(dropdownAdapter);
            } catch (Exception exception) {
            }

            MaterialButton submitButton = paymentRequestFilterDialogView.findViewById(R.id.materialButton_ReportInput_Submit);
            viewStyler.applyButtonStyle(submitButton, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());

            MaterialButton cancelButton = paymentRequestFilterDialogView.findViewById(R.id.materialButton_ReportInput_Cancel);
            viewStyler.applyButtonStyle(cancelButton, settings.getCancelButtonBackgroundColor(), settings.getCancelButtonTextColor(), settings.getCancelButtonTextSize(), settings.getCancelButtonTextStyle(), settings.getCancelButtonCornerRadius());

            ImageView calendarIconFromDate = paymentRequestFilterDialogView.findViewById(R.id.imageView_ReportInput_FromDate);
            com.bumptech.glide.Glide.with(activity).load(settings.getCalendarIconURL()).into(calendarIconFromDate);
            ImageView calendarIconToDate = paymentRequestFilterDialogView.findViewById(R.id.imageView_ReportInput_ToDate);
            com.bumptech.glide.Glide.with(activity).load(settings.getCalendarIconURL()).into(calendarIconToDate);

            ImageView getToUserListButton = paymentRequestFilterDialogView.findViewById(R.id.imageView_ReportInput_GetToUserList);
            com.bumptech.glide.Glide.with(activity).load(settings.getUserSearchIconURL()).into(getToUserListButton);

            // The user search icon starts a lookup through a click listener that holds this
            // activity.
            getToUserListButton.setOnClickListener(new ActivityClickListener(this, 8));

            // Today's date is captured when the dialog opens and passed as the starting date to
            // both pickers.
            Calendar calendarObject = Calendar.getInstance();
            int year = calendarObject.get(Calendar.YEAR);
            int month = calendarObject.get(Calendar.MONTH);
            int day = calendarObject.get(Calendar.DAY_OF_MONTH);

            // One picker listener class serves both fields; the last argument is 0 for the
            // from-date icon and 1 for the to-date icon.
            calendarIconFromDate.setOnClickListener(new DatePickerClickListener4(this, year, month, day, 0));
            calendarIconToDate.setOnClickListener(new DatePickerClickListener4(this, year, month, day, 1));

            // Builds the AlertDialog from the builder and inflated view; the false flag is passed
            // through together with them.
            AlertDialog paymentRequestFilterAlertDialog = androidx.fragment.app.w0_2.c(alertDialogBuilder, paymentRequestFilterDialogView, false);

            // Submit, cancel and close share one listener class, each given the dialog and a
            // distinct code 0, 1 or 2.
            submitButton.setOnClickListener(new TransactionFilterClickListener(this, paymentRequestFilterAlertDialog, 0));
            cancelButton.setOnClickListener(new TransactionFilterClickListener(this, paymentRequestFilterAlertDialog, 1));

            closeImage.setOnClickListener(new TransactionFilterClickListener(this, paymentRequestFilterAlertDialog, 2));

            // Returning true marks the filter selection as consumed so the superclass does not
            // handle it again.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.filter);
        // The filter icon is loaded at 32 dp square each time the menu is prepared, so it is
        // refreshed whenever the menu is invalidated.
        int iconWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                .load(settings.getFilterIconURL()).override(iconWidth, iconWidth)).centerCrop();
        IconTarget menuItemIconTarget = new IconTarget(16, menuItem);
        requestBuilder.into(menuItemIconTarget);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Rebinds the dropdown choices on every resume; before the filter dialog has ever
            // opened the dropdown fields are null, and the resulting exception is caught and
            // ignored.
            OperatorSpinnerAdapter2 transactionTypeAdapter = new OperatorSpinnerAdapter2(activity, R.layout.dropdownrow, transactionTypes, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
            transactionTypeDropdown.setAdapter(transactionTypeAdapter);

            OperatorSpinnerAdapter2 balanceTypeAdapter = new OperatorSpinnerAdapter2(activity, R.layout.dropdownrow, balanceTypes, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
            balanceTypeDropdown.setAdapter(balanceTypeAdapter);
        } catch (Exception exception) {

        }
    }

    /**
     * Parameters shadow the fields of the same name, so the request uses only the values passed
     * in, not the activity's stored filter fields.
     */
    public final void fetchTransactions(String username, String password, String deviceId, String clientId, String fromDate, String toDate, String userId, String transactionType, String reportUrl) {
        // The progress bar is shown before the request is queued.
        setLoading(true);
        // Each of the two callback arguments is a separate TransactionReportCallbacks bound to
        // this activity; the final 1 is passed on to ReportRequest.
        ReportRequest transactionRequest = new ReportRequest(this, reportUrl, new TransactionReportCallbacks(this), new TransactionReportCallbacks(this), username, password, deviceId, clientId, fromDate, toDate, userId, transactionType, 1);
        // A 30 second timeout with Volley's default retry count of 1 and backoff multiplier of 1,
        // so a retry gets 30000 + 30000 × 1 = 60000 ms.
        com.android.volley.DefaultRetryPolicy clientRequestRetryPolicy = new com.android.volley.DefaultRetryPolicy(30 * 1000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(this);
        // The policy is set before the request is added so it is already in place when the queue
        // dispatches it.
        transactionRequest.setRetryPolicy(clientRequestRetryPolicy);
        requestQueue.add(transactionRequest);
    }

    public final void setLoading(boolean onOff) {
        if (onOff) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE removes the bar from layout so it takes no space while
            // hidden.
            progressBar.setVisibility(View.GONE);
        }
    }

    public final void showResponseDialog(String title, String message, boolean isError) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);

        final View responseDialogView = inflater.inflate(R.layout.responsedialog, null);

        RelativeLayout titleLayout = responseDialogView.findViewById(R.id.relativeLayout_Response_Title);
        // Error dialogs get a fixed red title bar; otherwise the title bar is styled from the
        // settings.
        if (isError) titleLayout.setBackgroundColor(this.getResources().getColor(R.color.colorRed));
        else androidx.fragment.app.w0_2.o(settings, titleLayout);

        TextView dialogTitle = responseDialogView.findViewById(R.id.textView_Response_Title);
        viewStyler.applyTextStyle(dialogTitle, "", settings.getTitleBarTextColor(), settings.getTitleBarTextSize(), settings.getTitleBarTextStyle());
        // Style is applied before the text is set; the title and message come straight from the
        // caller.
        dialogTitle.setText(title);

        TextView dialogMessage = responseDialogView.findViewById(R.id.textView_Response_Message);
        viewStyler.applyTextStyle(dialogMessage, "", settings.getBodyTextColor(), settings.getBodyTextSize(), settings.getBodyTextStyle());
        dialogMessage.setText(message);

        MaterialButton okButton = responseDialogView.findViewById(R.id.materialButton_Response_Ok);
        viewStyler.applyButtonStyle(okButton, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());

        AlertDialog responseDialog = androidx.fragment.app.w0_2.c(alertDialogBuilder, responseDialogView, false);

        // The OK button is wired to dismiss this dialog; the 4 is passed through to the listener.
        okButton.setOnClickListener(new DialogDismissListener3(responseDialog, 4));
    }

}
