/*
 * Shows a scrolling list of notifications fetched from the server, with a search field and a
 * date-range filter dialog, all styled from the CloudAppSettings JSON kept in shared preferences.
 * onCreate loads those settings and the stored username, password and device id, binds a
 * RecyclerView to an adapter that shares the items list, and calls fetchNotifications with empty
 * from and to dates. fetchNotifications shows the progress bar and queues a Volley request that is
 * given two NotificationReportListener instances bound to this activity. The filter menu item
 * opens a dialog in which only the two date fields are visible, and ReportDialogClickListener
 * handles its buttons. showResponseDialog shows a titled message whose title bar is red when
 * isError is true.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.w0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;

import styling.ViewStyler;

public class NotificationReportActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int ZERO = 0;
    /**
     * Explicit reference to this activity, handed to Glide, dialogs, listeners and the request so
     * they can reach its fields.
     */
    public final NotificationReportActivity self = NotificationReportActivity.this;

    /**
     * Replaced in onCreate by the parsed preferences JSON; this default instance remains only if
     * parsing throws before the assignment.
     */
    public CloudAppSettings settings = new CloudAppSettings();
    public ViewStyler styler;

    /**
     * Set in onCreate to the domain_name resource followed directly by Android/NotificationList,
     * with no separator added, so the resource itself must end with a slash.
     */
    public String reportUrl ="";
    public String username;
    public String password;
    public String deviceId;
    /**
     * Cleared in onCreate and again each time the filter dialog opens.
     */
    public String searchQuery = "";

    public ProgressBar progressBar;
    public TextView recordsDetailsView;

    public LinearLayoutManager layoutManager;

    /**
     * The same list instance is handed to the adapter, so whatever fills this list changes what
     * the RecyclerView shows; final keeps that shared reference fixed.
     */
    public final ArrayList items = new ArrayList<>();
    public PaymentRequestAdapter adapter;
    public Boolean canLoadMore = false;
    /**
     * Reset to false each time the filter dialog opens.
     */
    public Boolean filterFlag = false;

    /**
     * Assigned only when the filter dialog is built, so these are null until the filter item is
     * first chosen, and they are rebound to the new dialog's fields on each opening.
     */
    public TextInputEditText fromDateInput;
    public TextInputEditText toDateInput;

    public int visibleCount,totalCount,pastVisibleCount;
    public String extraText1 ="", extraText2 ="";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Settings are parsed and the theme is set before super.onCreate, because the theme must
        // be in place before any view is inflated; a failure here only shows its message as a
        // toast, and startup continues.
        try {
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);

            String appSetting = preferences.getString("CloudAppSettings", "");

            settings = new com.google.gson.Gson().fromJson(appSetting, com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));

            setTheme(ThemeStyleMap.getInstance().getThemeResId(settings.getThemesName()));

        } catch (Exception ex) {
            Toast.makeText(self, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        super.onCreate(savedInstanceState);

        androidx.activity.EdgeToEdge.enable(this);

        setContentView(R.layout.activity_notification_report);

        View v = findViewById(R.id.NotificationReportScreen);
        // Inset handling for the root view is given to NotificationReportListener, the same class
        // that is passed to the report request.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(v, new NotificationReportListener(this));

        // Content is drawn behind the system bars, and light status bar appearance is turned off
        // so the status icons stay light.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View nsv = window.getDecorView();
        View keyboardController = nsv;
        // pick the window insets controller matching the running SDK level
        new androidx.core.view.WindowInsetsControllerCompat(window, keyboardController).setAppearanceLightStatusBars(false);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            // Converts 32 dp to pixels for the action bar icon; at a density of 3.0 this gives 96,
            // and the int cast truncates any fraction.
            int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, this.getResources().getDisplayMetrics());

            com.bumptech.glide.RequestBuilder b = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) w0_2.m(settings, com.bumptech.glide.Glide.with(self), height, height)).centerCrop();

            // The loaded drawable goes to this target, which holds the action bar, instead of to
            // an ImageView.
            DrawableLoadTarget target = new DrawableLoadTarget(actionBar, 14);
            b.into(target);

            // Color.parseColor throws IllegalArgumentException if the stored title bar color is
            // not a color string it recognises.
            Drawable background = new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor()));
            actionBar.setBackgroundDrawable(background);

            String title = "NOTIFICATION REPORT";
            // The default title is replaced by the intent's title extra when extras exist; any
            // exception while reading them is ignored.
            try {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    title = bundle.getString("title");
                }
            }
            catch (Exception ex){}

            setTitle(w0_2.d(settings, new StringBuilder("<font color=\""), "\">", title, "</font>"));
        }

        styler = new ViewStyler();

        RelativeLayout pagePanel = findViewById(R.id.NotificationReportScreenContent);

        styler.applyPageBackground(pagePanel, settings.getOtherPageBackgroundColor(), settings.getOtherPageBackgroundImageURL(), self);

        reportUrl = getResources().getString(R.string.domain_name) + "Android/NotificationList";

        // Each value defaults to an empty string when its key is absent; all three are passed to
        // fetchNotifications at the end of onCreate.
        try {
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);

            username = sharedPreferences.getString("username", "");
            password = sharedPreferences.getString("password", "");
            deviceId = sharedPreferences.getString("deviceid", "");
        }
        catch (Exception ex){}

        searchQuery = "";

        progressBar = findViewById(R.id.progressBar_NotificationReport);
        // Tints the spinner with the configured color; SRC_IN keeps the drawable's shape and
        // replaces only its color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

        recordsDetailsView = findViewById(R.id.textView_NotificationReport_RecordsDetails);
        styler.styleText(recordsDetailsView, "", settings.getHeaderTextColor(), settings.getHeaderTextSize(), settings.getHeaderTextStyle());

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        adapter = new PaymentRequestAdapter(NotificationReportActivity.this, self, items, 3);

        RecyclerView recyclerView =  findViewById(R.id.recyclerView_NotificationReport);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Recycler View Scroll Listener
        recyclerView.addOnScrollListener(new ReportScrollListener(2, self));

        // request the notification list from the server
        fetchNotifications(username, password, deviceId, "", "", reportUrl);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.reportmenu, menu);

        MenuItem menuItem = menu.findItem(R.id.search);

        SearchView searchView = (SearchView) menuItem.getActionView();

        // Framework view ids are looked up by name at runtime; getIdentifier returns 0 for a name
        // it cannot resolve.
        int id = getResources().getIdentifier("android:id/search_button", null, null);
        int id2 = getResources().getIdentifier("android:id/search_close_btn", null, null);

        if (searchView != null) {

            ImageView magImage = searchView.findViewById(id);

            // Replaces the default search and close icons with images whose URLs come from the
            // settings.
            com.bumptech.glide.RequestBuilder b = com.bumptech.glide.Glide.with(self).load(settings.getUserSearchIconURL());
            ((com.bumptech.glide.RequestBuilder) b.centerCrop()).into(magImage);

            ImageView closeButton = searchView.findViewById(id2);

            com.bumptech.glide.RequestBuilder b2 = com.bumptech.glide.Glide.with(self).load(settings.getCancelIconURL());
            ((com.bumptech.glide.RequestBuilder) b2.centerCrop()).into(closeButton);

            // The close button is forced to a 40 dp square, and requestLayout makes the new size
            // take effect.
            int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, this.getResources().getDisplayMetrics());
            closeButton.getLayoutParams().height = height;
            closeButton.getLayoutParams().width = height;
            closeButton.requestLayout();

            SearchQueryListener searchReportQueryListener = new SearchQueryListener(this, searchView, 2);

            searchView.setOnQueryTextListener(searchReportQueryListener);
        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow in the action bar closes this screen, and the selection is reported as
        // handled.
        if (item.getItemId() == android.R.id.home) {

            try {
                finish();
            } catch (Exception ex) {
            }

            return true;

        } else if (item.getItemId() == R.id.filter) {

            // The search text and filter flag are cleared before the dialog is built, whichever
            // button later closes it.
            searchQuery = "";
            filterFlag = false;

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(self);

            LayoutInflater inflater = LayoutInflater.from(self);
            final View alertDialogView = inflater.inflate(R.layout.reportinputdialog, null);

            RelativeLayout titlePanel = alertDialogView.findViewById(R.id.relativeLayout_ReportInput_TitleBar);
            titlePanel.setBackgroundColor(Color.parseColor(settings.getTitleBarBackgroundColor()));

            TextView title = alertDialogView.findViewById(R.id.textView_ReportInput_Title);
            title.setText("Report Filter");
            styler.styleText(title, "", settings.getTitleBarTextColor(), settings.getTitleBarTextSize(), settings.getTitleBarTextStyle());

            ImageView imageClose = alertDialogView.findViewById(R.id.imageView_ReportInput_Close);

            com.bumptech.glide.RequestBuilder b2 = com.bumptech.glide.Glide.with(self).load(settings.getCloseIconURL());
            ((com.bumptech.glide.RequestBuilder) b2.centerCrop()).into(imageClose);

            TextInputLayout fromDateTextInputLayout = alertDialogView.findViewById(R.id.textInputLayout_ReportInput_FromDate);
            w0_2.q(settings, styler, fromDateTextInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

            TextInputLayout toDateTextInputLayout = alertDialogView.findViewById(R.id.textInputLayout_ReportInput_ToDate);
            w0_2.q(settings, styler, toDateTextInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

            // The shared report input layout also has fields used by other reports; every panel
            // except the two date fields is hidden here.
            RelativeLayout userIDPanel = alertDialogView.findViewById(R.id.relativeLayout_ReportInput_UserID);
            userIDPanel.setVisibility(View.GONE);

            RelativeLayout mobileNumberPanel = alertDialogView.findViewById(R.id.relativeLayout_ReportInput_MobileNumber);
            mobileNumberPanel.setVisibility(View.GONE);

            RelativeLayout operatorPanel = alertDialogView.findViewById(R.id.relativeLayout_ReportInput_Operator);
            operatorPanel.setVisibility(View.GONE);

            RelativeLayout statusPanel = alertDialogView.findViewById(R.id.relativeLayout_ReportInput_Status);
            statusPanel.setVisibility(View.GONE);

            RelativeLayout paymentModePanel = alertDialogView.findViewById(R.id.relativeLayout_ReportInput_PaymentType);
            paymentModePanel.setVisibility(View.GONE);

            RelativeLayout transactionTypePanel = alertDialogView.findViewById(R.id.relativeLayout_ReportInput_TransactionType);
            transactionTypePanel.setVisibility(View.GONE);

            RelativeLayout balanceTypePanel = alertDialogView.findViewById(R.id.relativeLayout_ReportInput_BalanceType);
            balanceTypePanel.setVisibility(View.GONE);

            fromDateInput = alertDialogView.findViewById(R.id.textInputEditText_ReportInput_FromDate);
            w0_2.p(settings, styler, fromDateInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

            toDateInput = alertDialogView.findViewById(R.id.textInputEditText_ReportInput_ToDate);
            w0_2.p(settings, styler, toDateInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

            final MaterialButton buttonSubmit = alertDialogView.findViewById(R.id.materialButton_ReportInput_Submit);

            styler.styleButton(buttonSubmit, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());

            final MaterialButton buttonCancel = alertDialogView.findViewById(R.id.materialButton_ReportInput_Cancel);

            styler.styleButton(buttonCancel, settings.getCancelButtonBackgroundColor(), settings.getCancelButtonTextColor(), settings.getCancelButtonTextSize(), settings.getCancelButtonTextStyle(), settings.getCancelButtonCornerRadius());

            ImageView imageFromDate = alertDialogView.findViewById(R.id.imageView_ReportInput_FromDate);

            com.bumptech.glide.RequestBuilder b = com.bumptech.glide.Glide.with(self).load(settings.getCalendarIconURL());
            b.into(imageFromDate);

            ImageView imageToDate = alertDialogView.findViewById(R.id.imageView_ReportInput_ToDate);

            b = com.bumptech.glide.Glide.with(self).load(settings.getCalendarIconURL());
            b.into(imageToDate);

            // Today's date seeds both pickers; Calendar.MONTH is zero-based, so a date in March
            // gives month 2.
            final Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);

            // The last argument, 0 or 1, is the only difference between the two listeners, so it
            // tells the from icon apart from the to icon.
            imageFromDate.setOnClickListener(new DatePickerClickListener5(self, year, month, day, 0));
            imageToDate.setOnClickListener(new DatePickerClickListener5(self, year, month, day, 1));

            final AlertDialog alertDialog2 = w0_2.c(alertDialogBuilder, alertDialogView, false);

            // One listener class handles all three controls, told apart by 0 for submit, 1 for
            // cancel and 2 for the close icon, and each listener receives the dialog it acts on.
            buttonSubmit.setOnClickListener(new ReportDialogClickListener(this, alertDialog2, 0));
            buttonCancel.setOnClickListener(new ReportDialogClickListener(this, alertDialog2, 1));
            imageClose.setOnClickListener(new ReportDialogClickListener(this, alertDialog2, 2));

            // Returning true marks the filter selection as handled, so the superclass is not
            // consulted.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem filterMenuItem= menu.findItem(R.id.filter);

        // Runs each time the menu is prepared, so the filter icon is loaded again then; override
        // fixes the decode size at 32 dp square before the center crop.
        int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, this.getResources().getDisplayMetrics());

        com.bumptech.glide.RequestBuilder b = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(self).load(settings.getFilterIconURL()).override(height, height)).centerCrop();

        b.into(new IconTarget(9, filterMenuItem));

        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * onCreate passes empty from and to strings for the first, unfiltered load; the reportUrl
     * parameter shadows the field of the same name.
     */
    public final void fetchNotifications(String username, String password, String deviceid, String from, String to, String reportUrl) {

        // show progress bar
        showProgress(true);

        // server url
        String url = reportUrl;

        // create report request
        ReportRequest2 reportRequest = new ReportRequest2(self, url, new NotificationReportListener(self), new NotificationReportListener(self), username, password, deviceid, from, to);

        // Each attempt gets a 30 000 ms timeout, with Volley's default retry count and backoff
        // multiplier.
        reportRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30 * 1000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(self);

        // This method never hides the progress bar; showProgress(false) has to be called elsewhere
        // once the request finishes.
        requestQueue.add(reportRequest);
    }


    public final void showProgress(boolean flag) {

        // GONE is used rather than INVISIBLE, so the hidden bar takes no layout space.
        if(flag) {

            progressBar.setVisibility(View.VISIBLE);
        }
        else {

            progressBar.setVisibility(View.GONE);
        }
    }


    public final void showResponseDialog(String response, String message, boolean isError) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(self);

        LayoutInflater inflater = LayoutInflater.from(self);
        View alertDialogView = inflater.inflate(R.layout.responsedialog, null);

        RelativeLayout titlePanel = alertDialogView.findViewById(R.id.relativeLayout_Response_Title);

        // Errors color the title bar with the red color resource; otherwise the title panel is
        // passed to w0_2.o together with the settings.
        if(isError) {

            titlePanel.setBackgroundColor(getResources().getColor(R.color.colorRed));
        }
        else {

            w0_2.o(settings, titlePanel);
        }

        TextView title = alertDialogView.findViewById(R.id.textView_Response_Title);
        styler.styleText(title, "", settings.getTitleBarTextColor(), settings.getTitleBarTextSize(), settings.getTitleBarTextStyle());
        title.setText(response);

        TextView body = alertDialogView.findViewById(R.id.textView_Response_Message);
        styler.styleText(body, "", settings.getBodyTextColor(), settings.getBodyTextSize(), settings.getBodyTextStyle());
        body.setText(message);

        final MaterialButton buttonOk = alertDialogView.findViewById(R.id.materialButton_Response_Ok);

        styler.styleButton(buttonOk, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());

        AlertDialog alertDialog2 = w0_2.c(alertDialogBuilder, alertDialogView, false);

        // The OK button gets a DialogDismissListener2 that holds this dialog; the activity keeps
        // no reference to it.
        buttonOk.setOnClickListener(new DialogDismissListener2(alertDialog2, 22));
    }

}
