/*
 * Shows a scrolling list of compliant report records fetched from the server, with colours, icons
 * and fonts taken from CloudAppSettings stored as JSON in shared preferences. onCreate applies the
 * theme, builds the action bar, list and scroll listener, reads stored credentials, and then
 * requests the unfiltered list through loadReports. The filter menu item opens a dialog whose date
 * and user inputs are kept in fields and handled by CompliantReportClickListener, which receives
 * the dialog. Request results, activity results and window insets all go to
 * CompliantReportCallback instances, and the public fields are the state those helper objects can
 * reach through the activity they are given.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;

import styling.ViewStyler;

public class CompliantReportActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Reference to this activity, passed as the Context for toasts, dialogs and Glide requests
     * throughout the class.
     */
    public final CompliantReportActivity self = this;
    public String usertype;

    public ViewStyler styler;

    public TextView recordsDetailsView;
    public ProgressBar progressBar;

    /**
     * Boxed Booleans that start as false; the filter dialog sets filterReset back to false each
     * time it is opened.
     */
    public Boolean dialogFlag = false, filterReset = false;
    /**
     * reportUrl is built in onCreate. The credential fields are read from "MyCloudPref" and become
     * "" when a key is missing, but stay null if reading the preferences throws.
     */
    public String reportUrl = "", username, password, deviceid, searchQuery = "";
    public String userFilter = "", fromDate = "", toDate = "";

    public LinearLayoutManager layoutManager;
    /**
     * The adapter is given this same list instance, so rows appear only after this list is changed
     * and the adapter is notified.
     */
    public final ArrayList<CompliantReportItem> reportItems = new ArrayList<>();
    public PaymentRequestAdapter adapter;
    /**
     * Registered in onCreate because an activity result launcher has to be registered before the
     * activity reaches the started state.
     */
    public androidx.activity.result.ActivityResultLauncher<android.content.Intent> resultLauncher;
    /**
     * Assigned each time the filter dialog is built, so they are null until the filter item is
     * chosen for the first time.
     */
    public TextInputEditText fromDateInput, toDateInput, userIdInput;
    public int totalCount, pastVisibleCount, visibleCount;
    /**
     * Replaced in onCreate by the instance parsed from preferences; if parsing throws, this
     * default instance stays in place.
     */
    public CloudAppSettings settings = new CloudAppSettings();
    public static final int DEFAULT_FLAG = 0;

    /**
     * The theme is set before super.onCreate and setContentView because a theme applied after the
     * views are inflated would not style them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {

            // Load CloudAppSettings SharedPreferences.
            SharedPreferences sp;
            // Mode 0 is MODE_PRIVATE, the same file that the credentials are read from further
            // down.
            sp = getApplicationContext().getSharedPreferences("MyCloudPref", 0);
            String temp = sp.getString("CloudAppSettings", "");
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // Gson rebuilds the whole settings object from the JSON string that was saved under
            // "CloudAppSettings".
            settings = gson.fromJson(temp, com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));

            ThemeStyleMap themeStyle = ThemeStyleMap.getInstance();
            setTheme(themeStyle.getThemeResId(settings.getThemesName()));

        } catch (Exception ex) {
            // Failures here only show a short toast; startup then continues with whatever settings
            // now holds.
            Toast.makeText(self, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        super.onCreate(savedInstanceState);

        // Content draws behind the system bars, and the callback registered on the root view
        // receives the insets so it can apply the padding.
        androidx.activity.EdgeToEdge.enable(this);
        setContentView(R.layout.activity_compliant_report);

        View activityView = findViewById(R.id.CompliantReportScreen);
        CompliantReportCallback callback = new CompliantReportCallback(this);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(activityView, callback);

        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        View keyboardController = decorView;
        // Passing false asks for light status bar icons, which are readable on a dark title bar.
        new androidx.core.view.WindowInsetsControllerCompat(window, keyboardController).setAppearanceLightStatusBars(false);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);

            // Default title, used only when the launching intent has no extras at all; when extras
            // are present, the "title" entry is used as it is.
            String title = "COMPLIANT REPORT";

            try {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    title = bundle.getString("title");
                }
            } catch (Exception ex) {
                //
            }

            // Converts 32 dp to pixels; on a screen with density 3.0 this gives 96, so the logo is
            // decoded at 96x96 and center-cropped.
            int final_px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());

            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(self);
            com.bumptech.glide.RequestBuilder requestBuilder = requestManager.load(settings.getLogoURL());
            requestBuilder = (com.bumptech.glide.RequestBuilder) requestBuilder.override(final_px, final_px);
            requestBuilder = (com.bumptech.glide.RequestBuilder) requestBuilder.centerCrop();
            // Glide hands the loaded logo to DrawableLoadTarget, which also holds the action bar
            // it draws into.
            DrawableLoadTarget target = new DrawableLoadTarget(actionBar, 4);
            requestBuilder.into(target);

            // Create a ColorDrawable object from a color.
            String titleBarBackgroundColor = settings.getTitleBarBackgroundColor();
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on anything else; nothing here catches that exception.
            Drawable colorDrawable = new ColorDrawable(Color.parseColor(titleBarBackgroundColor));

            actionBar.setBackgroundDrawable(colorDrawable);

            String hexTitleColor = settings.getTitleBarTextColor();
            // Builds a font tag that carries the configured title color around the title text. The
            // string is parsed as HTML before it is handed to setTitle.
            String coloredText = "<font color=\"" + hexTitleColor + "\">" + title + "</font>";
            // Html.fromHtml turns the font tag into a styled span, so the title is shown in the
            // configured colour.
            setTitle(Html.fromHtml(coloredText));

        }

        styler = new ViewStyler();

        RelativeLayout activityContent = findViewById(R.id.CompliantReportScreenContent);

        String bgColor = settings.getOtherPageBackgroundColor();
        String bgImageURL = settings.getOtherPageBackgroundImageURL();
        // The page background is given both a colour and an image URL, and ViewStyler decides how
        // to combine them.
        styler.applyPageBackground(activityContent, bgColor, bgImageURL, self);

        // The endpoint is the domain_name resource followed by the path, so the resource has to
        // end with a path separator.
        reportUrl = getResources().getString(R.string.domain_name) + "Android/CompliantList";

        try {
            // Get Cloud Preferences.
            SharedPreferences sp = getApplicationContext().getSharedPreferences("MyCloudPref", 0);
            username = sp.getString("username", "");
            password = sp.getString("password", "");
            deviceid = sp.getString("deviceid", "");
            usertype = sp.getString("usertype", "");
        } catch (Exception ex) {
            //
        }

        // The search text is cleared on each creation, so a rebuilt activity starts with no query.
        searchQuery = "";

        progressBar = findViewById(R.id.progressBar_CompliantReport);
        // SRC_IN keeps only the pixels the spinner already draws and recolours them with the
        // configured progress colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.getProgressBarColor()), android.graphics.PorterDuff.Mode.SRC_IN);

        recordsDetailsView = findViewById(R.id.textView_CompliantReport_RecordsDetails);
        // The records summary line uses the header text style, and its text is empty to begin
        // with.
        styler.applyTextStyle(
                recordsDetailsView, "",
                settings.getHeaderTextColor(),
                settings.getHeaderTextSize(),
                settings.getHeaderTextStyle()
        );

        // Initialize the RecyclerView, LayoutManager, and Adapter
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The adapter shares reportItems, which is also the list that is filled when results
        // arrive.
        adapter = new PaymentRequestAdapter(this, self, reportItems, 1);
        RecyclerView recyclerView = findViewById(R.id.recyclerView_CompliantReport);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The scroll listener is given the activity so it can reach the layout manager and the
        // loading state while the user scrolls.
        ReportScrollListener onScrollListener = new ReportScrollListener(0, this);
        recyclerView.addOnScrollListener(onScrollListener);

        // Register the activity result callback.
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        CompliantReportCallback callback1 = new CompliantReportCallback(this);
        // The same callback class that handles request results also receives results from
        // activities started through resultLauncher.
        resultLauncher = registerForActivityResult(contract, callback1);

        // Load the report list without filters.
        loadReports(username, password, deviceid, "", "", "", reportUrl);

    }

    /**
     * Resolves the framework ids of the search view's icon and close button by name, because they
     * are not public R constants; getIdentifier returns 0 when a name is not found.
     */
    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {

        getMenuInflater().inflate(R.menu.reportmenu, menu);

        final MenuItem searchItem = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) searchItem.getActionView();

        int searchEditFrameId = getResources().getIdentifier("android:id/search_button", null, null);
        int searchCloseButtonId = getResources().getIdentifier("android:id/search_close_btn", null, null);

        if (searchView != null) {

            // Swaps the default search icon for the configured user search icon image.
            ImageView v = searchView.findViewById(searchEditFrameId);
            com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(self).load(settings.getUserSearchIconURL());
            ((com.bumptech.glide.RequestBuilder) requestBuilder.centerCrop()).into(v);

            final ImageView closeButton = searchView.findViewById(searchCloseButtonId);
            requestBuilder = com.bumptech.glide.Glide.with(self).load(settings.getCancelIconURL());
            ((com.bumptech.glide.RequestBuilder) requestBuilder.centerCrop()).into(closeButton);

            // Adjust layout parameters
            int final_px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            // Resizes the close button to a 40 dp square, for example 120 px at density 3.0, and
            // requestLayout makes the new size take effect.
            closeButton.getLayoutParams().height = final_px;
            closeButton.getLayoutParams().width = final_px;
            closeButton.requestLayout();

            // Query text changes go to SearchQueryListener, which holds both this activity and the
            // search view.
            searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView, 0));
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The home (up) item closes the activity and the filter item builds and shows the filter
     * dialog; any other item falls through to the default handling.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            try {

                finish();

            } catch (Exception ex) {
                //
            }

            return true;

        } else if (item.getItemId() == R.id.filter) {

            // The search text and the reset flag are cleared before the dialog opens, so a filter
            // request does not carry an earlier search query.
            searchQuery = "";
            filterReset = false;

            AlertDialog.Builder builder = new AlertDialog.Builder(self);
            LayoutInflater inflater = LayoutInflater.from(self);
            // The layout is inflated with no parent because the AlertDialog provides the container
            // when setView is called.
            View dialogView = inflater.inflate(R.layout.reportinputdialog, null);

            RelativeLayout relativeLayout = dialogView.findViewById(R.id.relativeLayout_ReportInput_TitleBar);
            relativeLayout.setBackgroundColor(Color.parseColor(settings.getTitleBarBackgroundColor()));

            TextView textView = dialogView.findViewById(R.id.textView_ReportInput_Title);
            textView.setText("Report Filter");
            styler.applyTextStyle(
                    textView, "",
                    settings.getTitleBarTextColor(),
                    settings.getTitleBarTextSize(),
                    settings.getTitleBarTextStyle()
            );

            ImageView imageView = dialogView.findViewById(R.id.imageView_ReportInput_Close);
            com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(self).load(settings.getCloseIconURL());
            ((com.bumptech.glide.RequestBuilder) requestBuilder.centerCrop()).into(imageView);

            TextInputLayout textInputLayout;

            // Initialize Layout.
            textInputLayout = dialogView.findViewById(R.id.textInputLayout_ReportInput_FromDate);
            styler.styleTextInputLayout(textInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

            textInputLayout = dialogView.findViewById(R.id.textInputLayout_ReportInput_ToDate);
            styler.styleTextInputLayout(textInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

            // The input dialog layout is shared, so only the user ID row and the two date rows are
            // shown here, and the other rows are set to GONE so they take up no space.
            relativeLayout = dialogView.findViewById(R.id.relativeLayout_ReportInput_UserID);
            relativeLayout.setVisibility(View.VISIBLE);

            relativeLayout = dialogView.findViewById(R.id.relativeLayout_ReportInput_MobileNumber);
            relativeLayout.setVisibility(View.GONE);

            relativeLayout = dialogView.findViewById(R.id.relativeLayout_ReportInput_Operator);
            relativeLayout.setVisibility(View.GONE);

            relativeLayout = dialogView.findViewById(R.id.relativeLayout_ReportInput_Status);
            relativeLayout.setVisibility(View.GONE);

            relativeLayout = dialogView.findViewById(R.id.relativeLayout_ReportInput_PaymentType);
            relativeLayout.setVisibility(View.GONE);

            relativeLayout = dialogView.findViewById(R.id.relativeLayout_ReportInput_TransactionType);
            relativeLayout.setVisibility(View.GONE);

            relativeLayout = dialogView.findViewById(R.id.relativeLayout_ReportInput_BalanceType);
            relativeLayout.setVisibility(View.GONE);

            textInputLayout = dialogView.findViewById(R.id.textInputLayout_ReportInput_UserID);
            styler.styleTextInputLayout(textInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

            // Input views are stored in fields so the click listeners can read the entered dates
            // and user ID after the dialog is submitted.
            fromDateInput = dialogView.findViewById(R.id.textInputEditText_ReportInput_FromDate);
            styler.styleEditText(
                    fromDateInput,
                    settings.getTextBoxTextColor(),
                    settings.getTextBoxTextSize(), settings.getTextBoxTextStyle()
            );

            toDateInput = dialogView.findViewById(R.id.textInputEditText_ReportInput_ToDate);
            styler.styleEditText(
                    toDateInput,
                    settings.getTextBoxTextColor(),
                    settings.getTextBoxTextSize(), settings.getTextBoxTextStyle()
            );

            userIdInput = dialogView.findViewById(R.id.textInputEditText_ReportInput_UserID);
            styler.styleEditText(
                    userIdInput,
                    settings.getTextBoxTextColor(),
                    settings.getTextBoxTextSize(), settings.getTextBoxTextStyle()
            );

            MaterialButton submitButton = dialogView.findViewById(R.id.materialButton_ReportInput_Submit);
            styler.applyButtonStyle(
                    submitButton,
                    settings.getSubmitButtonBackgroundColor(),
                    settings.getSubmitButtonTextColor(),
                    settings.getSubmitButtonTextSize(),
                    settings.getSubmitButtonTextStyle(),
                    settings.getSubmitButtonCornerRadius()
            );

            MaterialButton cancelButton = dialogView.findViewById(R.id.materialButton_ReportInput_Cancel);
            styler.applyButtonStyle(
                    cancelButton,
                    settings.getCancelButtonBackgroundColor(),
                    settings.getCancelButtonTextColor(),
                    settings.getCancelButtonTextSize(),
                    settings.getCancelButtonTextStyle(),
                    settings.getCancelButtonCornerRadius()
            );

            imageView = dialogView.findViewById(R.id.imageView_ReportInput_FromDate);
            requestBuilder = com.bumptech.glide.Glide.with(self).load(settings.getCalendarIconURL());
            requestBuilder.into(imageView);

            imageView = dialogView.findViewById(R.id.imageView_ReportInput_ToDate);
            requestBuilder = com.bumptech.glide.Glide.with(self).load(settings.getCalendarIconURL());
            requestBuilder.into(imageView);

            imageView = dialogView.findViewById(R.id.imageView_ReportInput_GetToUserList);
            requestBuilder = com.bumptech.glide.Glide.with(self).load(settings.getUserSearchIconURL());
            requestBuilder.into(imageView);

            // A tap on the user search icon is handled by ActivityClickListener, which is given
            // this activity.
            imageView.setOnClickListener(new ActivityClickListener(this, 0));

            // Today's date is used as the starting date for both pickers; Calendar.MONTH is
            // zero-based, so March gives 2.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            imageView = dialogView.findViewById(R.id.imageView_ReportInput_FromDate);
            // The same listener class handles both calendar icons, told apart by the last
            // argument: 0 here for the from-date icon and 1 below for the to-date icon.
            imageView.setOnClickListener(new DatePickerClickListener(this, year, month, day, 0));

            imageView = dialogView.findViewById(R.id.imageView_ReportInput_ToDate);
            imageView.setOnClickListener(new DatePickerClickListener(this, year, month, day, 1));

            // Create and show the dialog
            builder.setView(dialogView);
            // The dialog cannot be cancelled by a back press or an outside touch, so only the
            // submit, cancel and close controls close it.
            builder.setCancelable(false);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            // Listeners are attached after create() because each one is given the built
            // AlertDialog; the indices 0, 1 and 2 separate submit, cancel and close.
            submitButton.setOnClickListener(new CompliantReportClickListener(this, alertDialog, 0));
            cancelButton.setOnClickListener(new CompliantReportClickListener(this, alertDialog, 1));
            imageView = dialogView.findViewById(R.id.imageView_ReportInput_Close);
            imageView.setOnClickListener(new CompliantReportClickListener(this, alertDialog, 2));

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Called each time the menu is prepared, so the filter icon is loaded again at 32 dp into the
     * existing menu item on every call.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {

        final MenuItem filterItem = menu.findItem(R.id.filter);

        // Calculate the icon size
        int icon_px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());

        // Load the icon into a target for processing
        com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(self)
                .load(settings.getFilterIconURL()).override(icon_px, icon_px)).centerCrop();
        // IconTarget places the loaded drawable on the filter menu item.
        IconTarget menuIconTarget = new IconTarget(0, filterItem);
        requestBuilder.into(menuIconTarget);

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Shows the progress bar and queues an asynchronous POST that carries the credentials and
     * filter values; the same callback class receives both the success response and the error
     * response.
     */
    public final void loadReports(String username, String password, String deviceid, String from_date, String to_date, String user_filter, String report_url) {

        // Show the progress bar.
        setLoading(true);

        // Create the request
        ReportPostRequest request = new ReportPostRequest(
                this, report_url,
                new CompliantReportCallback(this),
                new CompliantReportCallback(this),
                username, password, deviceid, from_date, to_date, user_filter, 0
        );

        // Sets a 30 s timeout with Volley's default retry count and backoff multiplier; with a
        // multiplier of 1, a retry waits 30000 + 30000 x 1 = 60000 ms.
        final int SOCKET_TIMEOUT = 30000;
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(SOCKET_TIMEOUT, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(retryPolicy);

        // The request goes on the queue provided by AppRequestQueue for this context rather than
        // on a queue made for each call.
        com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(this);
        requestQueue.add(request);
    }

    public final void setLoading(boolean isLoading) {
        // GONE removes the bar from the layout completely instead of leaving an empty gap.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a dialog with a single OK button; is_error switches the title bar to the red colour
     * resource instead of the configured title bar colour.
     */
    public final void showResponseDialog(String title, String message, boolean is_error) {

        /*
         * Display a custom dialog with OK button only and 'title' to pass as the title text.
         */

        // Build the alert dialog using a custom layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        LayoutInflater inflater = LayoutInflater.from(self);
        View dialogView = inflater.inflate(R.layout.responsedialog, null);

        RelativeLayout relativeLayout = dialogView.findViewById(R.id.relativeLayout_Response_Title);
        if (is_error) {
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            relativeLayout.setBackgroundColor(Color.parseColor(settings.getTitleBarBackgroundColor()));
        }

        TextView textView = dialogView.findViewById(R.id.textView_Response_Title);
        styler.applyTextStyle(
                textView,
                "",
                settings.getTitleBarTextColor(),
                settings.getTitleBarTextSize(),
                settings.getTitleBarTextStyle()
        );

        textView.setText(title);

        textView = dialogView.findViewById(R.id.textView_Response_Message);
        styler.applyTextStyle(
                textView,
                "",
                settings.getBodyTextColor(),
                settings.getBodyTextSize(),
                settings.getBodyTextStyle()
        );

        textView.setText(message);

        MaterialButton button = dialogView.findViewById(R.id.materialButton_Response_Ok);
        styler.applyButtonStyle(
                button,
                settings.getSubmitButtonBackgroundColor(),
                settings.getSubmitButtonTextColor(),
                settings.getSubmitButtonTextSize(),
                settings.getSubmitButtonTextStyle(),
                settings.getSubmitButtonCornerRadius()
                );

        builder.setView(dialogView);
        // The dialog is not cancelable, so only the OK button closes it.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // The OK button closes the dialog through DialogDismissListener2, which is given the
        // dialog it closes.
        DialogDismissListener2 dialogDismissListener = new DialogDismissListener2(alertDialog, 4);
        button.setOnClickListener(dialogDismissListener);
    }

}
