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

/**
 * Screen listing sales orders. It loads its look and the user's credentials from shared
 * preferences, fetches the first page on creation, and lets the user filter by date range and user
 * ID or search from the toolbar.
 */
public class SalesOrderReportActivity extends AppCompatActivity {

    public CloudAppSettings                                                 _settings           = new CloudAppSettings();
    public ViewStyler                                                       _styler;

    public androidx.recyclerview.widget.LinearLayoutManager                 _layoutManager;
    public ReportAdapter                                                    _adapter;

    public ProgressBar                                                      _progressBar;
    public TextView                                                         _recordsDetailsView;

    public String                                                           _userID             = "";
    public String                                                           _userPassword       = "";
    public String                                                           _deviceID           = "";
    public String                                                           _userType           = "";
    public String                                                           _getReportListURL   = "";
    public String                                                           _getToUserList      = "";
    public String                                                           _searchString       = "";
    public String                                                           _fromDate           = "";
    public String                                                           _toDate             = "";
    public int                                                              _pageIndex;
    public int                                                              _pageSize;
    public int                                                              _pageCount;
    public Boolean                                                          _isLoading          = false;
    public Boolean                                                          _isDialogShown      = false;

    public b.f                                                              _updateLauncher;

    public TextInputEditText                                                _fromDateView;
    public TextInputEditText                                                _toDateView;
    public TextInputEditText                                                _userIDView;

    public final ArrayList<SalesOrderReportItem>                            _salesOrderList     = new ArrayList<SalesOrderReportItem>();

    public final SalesOrderReportActivity                                   _activity = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Get data from local storage.
        try {

            // Settings are read before super.onCreate because setTheme only takes effect if it
            // runs before the views are created. Any failure here is only shown as a toast.
            SharedPreferences pref = getApplicationContext().getSharedPreferences("MyCloudPref", 0); // 0 - for private mode

            Gson gson = new Gson();
            String CloudAppSettingsJSON = pref.getString("CloudAppSettings", "");
            Type type = new TypeToken<CloudAppSettings>(){}.getType();
            _settings = gson.fromJson(CloudAppSettingsJSON, type);
            setTheme(ThemeResolver.getInstance().getThemeResId(_settings.getThemesName()));
        }
        catch(Exception ex) {

            Toast.makeText(_activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // Must stay after setTheme above and before setContentView, or the chosen theme is
        // ignored.
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_sales_order_report);

        View RootView = findViewById(R.id.SalesOrderReportScreen);
        // Edge-to-edge drawing puts content under the system bars, so this listener is what keeps
        // the layout clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(RootView, new SalesOrderReportCallback(this));

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // False asks for light status bar icons, suited to a dark title bar color.
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);

        // Action Bar.
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);

            // The icon size is 32dp in pixels; at density 2.0 that is 64 px.
            int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            ActionBarIconTarget imageTarget = new ActionBarIconTarget(actionBar, 24);

            RequestBuilder<Bitmap> requestBuilder = Glide.with(_activity).asBitmap().load(_settings.getBackArrowIconURL()).override(pixels, pixels);
            requestBuilder.e().into(imageTarget);

            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(_settings.getTitleBarBackgroundColor())));

            String title = "SALES ORDER REPORT";
            // A "title" extra replaces the default title. Any exception keeps whatever value title
            // holds at that point.
            try { Bundle bundle = getIntent().getExtras(); if (bundle != null) { title = bundle.getString("title"); } } catch (Exception ex) {  }
            // The title color from the settings is applied through an HTML font tag, so the title
            // text is placed inside markup.
            setTitle(Html.fromHtml("<font color=\"" + _settings.getTitleBarTextColor() + "\">" + title + "</font>"));
        }

        // Styler.
        _styler = new ViewStyler();

        RelativeLayout ContentView = (RelativeLayout) findViewById(R.id.SalesOrderReportScreenContent);
        _styler.applyBackground(ContentView, _settings.getOtherPageBackgroundColor(), _settings.getOtherPageBackgroundImageURL(), _activity);

        // The path is appended straight to the domain_name resource, so that resource has to end
        // with "/".
        _getReportListURL = getResources().getString(R.string.domain_name) + "Android/SalesOrderList";

        try {

            // Missing keys come back as empty strings, not null.
            SharedPreferences pref = getApplicationContext().getSharedPreferences("MyCloudPref", 0); // 0 - for private mode

            // Get Reference In App Storage for User Credentials.
            _userID          = pref.getString("username", "");
            _userPassword    = pref.getString("password", "");
            _deviceID        = pref.getString("deviceid", "");
            _userType        = pref.getString("usertype", "");
        }
        catch(Exception ex) { }

        _getToUserList = "";

        // Progress Bar.
        _progressBar = (ProgressBar) findViewById(R.id.progressBar_SalesOrderReport);
        // SRC_IN recolors the spinner to the settings color. Color.parseColor throws
        // IllegalArgumentException on a malformed color string.
        _progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(_settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

        // Records Details.
        _recordsDetailsView = (TextView) findViewById(R.id.textView_SalesOrderReport_RecordsDetails);
        _styler.styleTextView(_recordsDetailsView, "", _settings.getHeaderTextColor(), _settings.getHeaderTextSize(), _settings.getHeaderTextStyle());

        // Get reference to recyclerview.
        _layoutManager = new LinearLayoutManager(_activity);
        // The value 6 given here is also given to the scroll listener and the search query
        // listener.
        _adapter = new ReportAdapter(this, _activity, _salesOrderList, 6);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView_SalesOrderReport);
        recyclerView.setLayoutManager(_layoutManager);
        recyclerView.setAdapter(_adapter);

        recyclerView.h(new ReportScrollListener(6, this));

        // Update reference.
        final int SELECT_VALUE = 2;
        androidx.fragment.app.f0_2 contract = new androidx.fragment.app.f0_2(SELECT_VALUE);
        _updateLauncher = k(new SalesOrderReportCallback(_activity), contract);

        // Fetch Data From Server.
        loadSalesOrders(_userID, _userPassword, _deviceID, "", "", "", _getReportListURL);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.reportmenu, menu);

        MenuItem searchViewItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchViewItem.getActionView();

        // Despite its name, searchCloseButtonId is the platform magnifier button (search_button).
        // closeButtonId is the clear button (search_close_btn). Both ids are looked up by name at
        // run time.
        int searchCloseButtonId   = getResources().getIdentifier("android:id/search_button",    null, null);
        int closeButtonId         = getResources().getIdentifier("android:id/search_close_btn", null, null);

        // getActionView returns null if the menu item has no action view. In that case the icons
        // and query listener are skipped.
        if (searchView != null) {

            ImageView magImage = searchView.findViewById(searchCloseButtonId);
            Glide.with(_activity).load(_settings.getUserSearchIconURL()).e().into(magImage);

            ImageView closeButtonImage = (ImageView) searchView.findViewById(closeButtonId);
            Glide.with(_activity).load(_settings.getCancelIconURL()).e().into(closeButtonImage);

            // Square 40dp clear button; at density 3.0 that is 120 x 120 px.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            int width  = height;

            closeButtonImage.getLayoutParams().width  = width;
            closeButtonImage.getLayoutParams().height = height;

            // Changing the layout params alone does not resize the view; requestLayout applies the
            // new size.
            closeButtonImage.requestLayout();

            searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView, 6));
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Up just finishes this activity instead of navigating to a parent screen.
        if (item.getItemId() == android.R.id.home) { try { finish(); } catch (Exception ex) {  } return true; }

        if (item.getItemId() == R.id.filter) {

            // These are reset each time the filter dialog opens, so values from an earlier dialog
            // do not carry over.
            _getToUserList = "";
            _isDialogShown = false;

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(_activity);// Get the layout inflater
            LayoutInflater inflater = LayoutInflater.from(_activity);// Inflate and set the layout for the dialog// Pass null as the parent view because its going in the dialog layout
            View dialogView = inflater.inflate(R.layout.reportinputdialog, null);

            // Internal Container
            RelativeLayout TitleBorderView = (RelativeLayout) dialogView.findViewById(R.id.relativeLayout_ReportInput_TitleBar);
            TitleBorderView.setBackgroundColor(Color.parseColor(_settings.getTitleBarBackgroundColor()));

            TextView TitleView = (TextView) dialogView.findViewById(R.id.textView_ReportInput_Title);
            TitleView.setText("Report Filter");
            _styler.styleTextView(TitleView, "", _settings.getTitleBarTextColor(), _settings.getTitleBarTextSize(), _settings.getTitleBarTextStyle());

            ImageView CloseImageView = (ImageView) dialogView.findViewById(R.id.imageView_ReportInput_Close);
            Glide.with(_activity).load(_settings.getCloseIconURL()).e().into(CloseImageView);

            TextInputLayout _fromDateBox = (TextInputLayout) dialogView.findViewById(R.id.textInputLayout_ReportInput_FromDate);
            _styler.styleTextInputLayout(_fromDateBox, _settings.getTextBoxActiveColor(), _settings.getTextBoxNormalColor());

            TextInputLayout _toDateBox   = (TextInputLayout) dialogView.findViewById(R.id.textInputLayout_ReportInput_ToDate);
            _styler.styleTextInputLayout(_toDateBox, _settings.getTextBoxActiveColor(), _settings.getTextBoxNormalColor());

            RelativeLayout RelativeLayoutUserID          = (RelativeLayout) dialogView.findViewById(R.id.relativeLayout_ReportInput_UserID);
            // The dialog layout has rows for several report kinds. This screen shows only the user
            // ID row and the date fields, and hides the rest.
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
            _styler.styleTextInputLayout(_userIDBox, _settings.getTextBoxActiveColor(), _settings.getTextBoxNormalColor());

            // These views are kept in fields, not locals. Each opening of the dialog replaces them
            // with the new dialog's views.
            _fromDateView = (TextInputEditText) dialogView.findViewById(R.id.textInputEditText_ReportInput_FromDate);
            _styler.styleEditText(_fromDateView, _settings.getTextBoxTextColor(), _settings.getTextBoxTextSize());

            _toDateView = (TextInputEditText) dialogView.findViewById(R.id.textInputEditText_ReportInput_ToDate);
            _styler.styleEditText(_toDateView, _settings.getTextBoxTextColor(), _settings.getTextBoxTextSize());

            _userIDView = (TextInputEditText) dialogView.findViewById(R.id.textInputEditText_ReportInput_UserID);
            _styler.styleEditText(_userIDView, _settings.getTextBoxTextColor(), _settings.getTextBoxTextSize());

            MaterialButton SubmitButtonView = (MaterialButton) dialogView.findViewById(R.id.materialButton_ReportInput_Submit);
            _styler.styleButton(SubmitButtonView, _settings.getSubmitButtonBackgroundColor(), _settings.getSubmitButtonTextColor(), _settings.getSubmitButtonTextSize(), _settings.getSubmitButtonTextStyle(), _settings.getSubmitButtonCornerRadius());

            MaterialButton CancelButtonView = (MaterialButton) dialogView.findViewById(R.id.materialButton_ReportInput_Cancel);
            _styler.styleButton(CancelButtonView, _settings.getCancelButtonBackgroundColor(), _settings.getCancelButtonTextColor(), _settings.getCancelButtonTextSize(), _settings.getCancelButtonTextStyle(), _settings.getCancelButtonCornerRadius());

            ImageView FromDatePicekrImageView = (ImageView) dialogView.findViewById(R.id.imageView_ReportInput_FromDate);
            Glide.with(_activity).load(_settings.getCalendarIconURL()).into(FromDatePicekrImageView);

            ImageView ToDatePicekrImageView   = (ImageView) dialogView.findViewById(R.id.imageView_ReportInput_ToDate);
            Glide.with(_activity).load(_settings.getCalendarIconURL()).into(ToDatePicekrImageView);

            ImageView SearchImageView = (ImageView) dialogView.findViewById(R.id.imageView_ReportInput_GetToUserList);
            Glide.with(_activity).load(_settings.getUserSearchIconURL()).into(SearchImageView);

            SearchImageView.setOnClickListener(new ActivityClickListener(this, 7));

            // Both pickers start at today's date. Calendar.MONTH is zero-based, so March gives 2.
            final Calendar c = Calendar.getInstance();
            int mYear     = c.get(Calendar.YEAR);
            int mMonth    = c.get(Calendar.MONTH);
            int mDay      = c.get(Calendar.DAY_OF_MONTH);

            // The from-date icon gets 0 as its last argument and the to-date icon gets 1.
            FromDatePicekrImageView.setOnClickListener(new SalesOrderDatePickerListener(this, mYear, mMonth, mDay, 0));
            ToDatePicekrImageView.setOnClickListener(new SalesOrderDatePickerListener(this, mYear, mMonth, mDay, 1));

            // Pass null as the parent view because its going in the dialog layout
            dialogBuilder.setView(dialogView);
            // Back press and taps outside do not dismiss the dialog.
            dialogBuilder.setCancelable(false);
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();

            // These listeners need the AlertDialog instance, so they can only be attached after
            // create(). Submit is 0, Cancel is 1 and Close is 2.
            SubmitButtonView.setOnClickListener(new SalesOrderDialogClickListener(this, alertDialog, 0));
            CancelButtonView.setOnClickListener(new SalesOrderDialogClickListener(this, alertDialog, 1));
            CloseImageView.setOnClickListener(new SalesOrderDialogClickListener(this, alertDialog, 2));

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(final Menu menu) {

        // This runs every time the menu is prepared, so the filter icon is requested again on each
        // call.
        MenuItem filter = menu.findItem(R.id.filter);
        int pixelsFilter = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        MenuIconTarget imageTargetFilter  = new MenuIconTarget(15, filter);
        Glide.with(_activity).load(_settings.getFilterIconURL()).override(pixelsFilter, pixelsFilter).e().into(imageTargetFilter);

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Shows the spinner and queues one POST for the report. The same callback class is passed for
     * both the success and the error path.
     */
    public final void loadSalesOrders(String userID, String password, String deviceID, String fromDate, String toDate, String type, String url) {

        showProgress(true);
        q1.f jsonObjectRequest = new ReportPostRequest(this, url, new SalesOrderReportCallback(this), new SalesOrderReportCallback(this), userID, password, deviceID, fromDate, toDate, type, 3);
        jsonObjectRequest.p = new h1.f0_2(30000);
        com.bumptech.glide.e_2.y(this).a(jsonObjectRequest);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden spinner takes up no layout space.
     */
    public final void showProgress(boolean show) {

        if (show) { _progressBar.setVisibility(View.VISIBLE);    }
        else      { _progressBar.setVisibility(View.GONE);       }
    }

    /**
     * Shows a non-cancelable message dialog. An error gets a red title bar, otherwise the
     * settings' title bar color is used. Only its OK button is wired.
     */
    public final void showResponseDialog(String title, String message, boolean error) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(_activity);// Get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(_activity);// Inflate and set the layout for the dialog// Pass null as the parent view because its going in the dialog layout
        View dialogView = inflater.inflate(R.layout.responsedialog, null);

        // Title
        RelativeLayout TitleView = (RelativeLayout)dialogView.findViewById(R.id.relativeLayout_Response_Title);

        if (error) { TitleView.setBackgroundColor(getResources().getColor(R.color.colorRed)); }
        else       { TitleView.setBackgroundColor(Color.parseColor(_settings.getTitleBarBackgroundColor())); }

        // Title Text
        TextView ProductNameView = (TextView)dialogView.findViewById(R.id.textView_Response_Title);
        _styler.styleTextView(ProductNameView, "", _settings.getTitleBarTextColor(), _settings.getTitleBarTextSize(), _settings.getTitleBarTextStyle());
        ProductNameView.setText(title);

        // Message
        TextView TextViewResponseMessage = (TextView) dialogView.findViewById(R.id.textView_Response_Message);
        _styler.styleTextView(TextViewResponseMessage, "", _settings.getBodyTextColor(), _settings.getBodyTextSize(), _settings.getBodyTextStyle());
        TextViewResponseMessage.setText(message);

        MaterialButton SubmitButtonView = (MaterialButton) dialogView.findViewById(R.id.materialButton_Response_Ok);
        _styler.styleButton(SubmitButtonView, _settings.getSubmitButtonBackgroundColor(), _settings.getSubmitButtonTextColor(), _settings.getSubmitButtonTextSize(), _settings.getSubmitButtonTextStyle(), _settings.getSubmitButtonCornerRadius());

        // Pass null as the parent view because its going in the dialog layout
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        SubmitButtonView.setOnClickListener(new DialogDismissListener3(alertDialog, 3));
    }
}
