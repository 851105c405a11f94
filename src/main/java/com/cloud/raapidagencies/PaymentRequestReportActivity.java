/*
 * Shows a list of payment requests loaded from the server, styled from settings kept as JSON in
 * shared preferences. onCreate applies the theme, builds the RecyclerView, adapter, scroll
 * listener and result launcher around this activity through self, then sends the first unfiltered
 * list request. The options menu adds a search box and a filter dialog whose buttons, date pickers
 * and user lookup are handled by listener objects that receive self and can reach its public
 * fields. fetchPaymentRequests queues a Volley request and shows the progress bar, and
 * showProgressBar and showResponseDialog are public so objects holding self can call them.
 * sharePaymentRequestDetail turns a given view into a JPEG in shared Pictures storage and offers
 * it to a share chooser.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Objects;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import styling.ViewStyler;

public class PaymentRequestReportActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Alias of this that is handed to the adapter, listeners and callbacks, so each of them refers
     * to the same activity instance.
     */
    public final PaymentRequestReportActivity self = this;
    public ViewStyler viewStyler;

    public ProgressBar progressBar;
    public TextView recordsText;

    public LinearLayoutManager layoutManager;
    public PaymentRequestAdapter adapter;

    public String username, password, deviceId, userType;
    /**
     * Scroll counters kept public next to hasMore, so the objects constructed with self, such as
     * the scroll listener, can reach them.
     */
    public int totalCount, visibleCount, pastVisibleCount;

    public String listUrl = "", balanceUrl = "", filterText = "";
    public String fromDate = "", toDate = "", userId = "", paymentType = "";
    public Boolean hasMore = false, filterActive = false;
    /**
     * Final list handed to the adapter in onCreate; the reference can never be reassigned, so any
     * update has to change this list in place.
     */
    public final ArrayList<PaymentRequestReportItem> items = new ArrayList<>();

    // Dialog controls
    public TextInputEditText fromDateInput, toDateInput, userIdInput;
    public AutoCompleteTextView balanceTypeDropdown;
    /**
     * Refilled each time the filter dialog opens, and reused by onResume to rebuild the dropdown
     * adapter.
     */
    public final ArrayList<String> balanceTypes = new ArrayList<>();
    /**
     * Default instance that onCreate replaces with the one parsed from the stored JSON.
     */
    public CloudAppSettings settings = new CloudAppSettings();
    /**
     * Registered in onCreate because result launchers have to be registered before the activity
     * reaches the started state.
     */
    public androidx.activity.result.ActivityResultLauncher<android.content.Intent> updateLauncher;
    public static final int INITIAL_INDEX = 0;
    public static final int classInit = 0;
    public String selectedId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        //--For Themes
        try {
            // The theme is read and applied before super.onCreate and setContentView, because
            // setTheme only affects views inflated after it; any exception while reading or
            // parsing is shown as a short toast.
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyCloudPref", MODE_PRIVATE);
            String settingsString = sharedPreferences.getString("CloudAppSettings", "");
            Gson gson = new Gson();
            Type type = new TypeToken<CloudAppSettings>(){}.getType();
            settings = gson.fromJson(settingsString, type);
            ThemeStyleMap themeStyleMap = ThemeStyleMap.getInstance();
            setTheme(themeStyleMap.getThemeResId(settings.getThemesName()));
        } catch (Exception e) {
            Toast.makeText(self, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_payment_request_report);
        // With edge-to-edge on, content draws behind the status and navigation bars; padding the
        // root by the system bar insets keeps it clear of them, and returning the insets passes
        // them on to the children.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.PaymentRequestReportScreen), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // false keeps the status bar icons light.
        windowInsetsController.setAppearanceLightStatusBars(false);

        //--For Action Bar
        final androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // 32 dp converted to pixels for the screen density, for example 96 px at density 3.0.
            final int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(self);
            com.bumptech.glide.RequestBuilder logoRequest = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) androidx.fragment.app.w0_2.m(settings, requestManager, iconSize, iconSize)).centerCrop();
            // Glide loads the logo asynchronously and hands the drawable to this target later, so
            // the icon appears only once the request finishes.
            logoRequest.into(new DrawableLoadTarget(actionBar, 19)); //load images from URL - Action bar icon
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor())));
            // Default title, replaced by the "title" extra whenever the launching intent carries
            // extras.
            String titleText = "PAYMENT REQUEST REPORT";
            try {
                Intent intent = getIntent();
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    titleText = bundle.getString("title");
                }
            } catch (Exception e) {
            }
            StringBuilder titleBuilder = new StringBuilder("<font color=\"");
            // The builder opens an HTML font tag; the other arguments close its colour attribute,
            // supply the title text and end the tag.
            setTitle(androidx.fragment.app.w0_2.d(settings, titleBuilder, "\">", titleText, "</font>"));
        }

        this.viewStyler = new ViewStyler();

        //--For Themes
        RelativeLayout layout = findViewById(R.id.PaymentRequestReportScreenContent);
        this.viewStyler.applyBackground(layout, settings.getOtherPageBackgroundColor(), settings.getOtherPageBackgroundImageURL(), self);

        // Both endpoints are the domain_name string resource plus a fixed path, so pointing the
        // app at another server needs only that resource changed.
        listUrl = getResources().getString(R.string.domain_name) + "Android/PaymentRequestList";
        balanceUrl = getResources().getString(R.string.domain_name) + "Android/CheckBalanceUPIRequest";

        progressBar = findViewById(R.id.progressBar_PaymentRequestReport);
        try {
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyCloudPref", MODE_PRIVATE);
            // Stored login values; each defaults to an empty string when its key is absent, and
            // they are passed to the first list request at the end of onCreate.
            username = sharedPreferences.getString("username", "");
            password = sharedPreferences.getString("password", "");
            deviceId = sharedPreferences.getString("deviceid", "");
            userType = sharedPreferences.getString("usertype", "");
        } catch (Exception e) {
        }
        filterText = "";

        //--For Themes
        progressBar = findViewById(R.id.progressBar_PaymentRequestReport);
        // SRC_IN tints the spinner drawable with the configured progress colour while keeping its
        // shape.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);
        recordsText = findViewById(R.id.textView_PaymentRequestReport_RecordsDetails);
        this.viewStyler.applyTextStyle(recordsText, "", settings.getHeaderTextColor(), settings.getHeaderTextSize(), settings.getHeaderTextStyle());

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The adapter receives self twice, the shared items list and the mode 5.
        adapter = new PaymentRequestAdapter(self, self, items, 5);
        RecyclerView recyclerView = findViewById(R.id.recyclerView_PaymentRequestReport);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The scroll listener is given self, which is its only route to this activity's fields and
        // methods.
        recyclerView.addOnScrollListener(new ReportScrollListener(4, self));

        updateLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new PaymentRequestCallback2(self, 5)
        );
        // The first load passes empty dates, number and type, so nothing narrows the list.
        fetchPaymentRequests(username, password, deviceId, "", "", "", "", listUrl);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        //--For Menu Search View Listener
        getMenuInflater().inflate(R.menu.reportmenu, menu);
        MenuItem menuItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        // The framework ids of SearchView's search and close icons are looked up by name so their
        // images can be replaced with the configured icon URLs.
        int searchViewId = getResources().getIdentifier("android:id/search_button", null, null);
        int closeButtonId = getResources().getIdentifier("android:id/search_close_btn", null, null);
        if (searchView != null) {
            ImageView searchView1 = (ImageView) searchView.findViewById(searchViewId);
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(self).load(settings.getUserSearchIconURL()).centerCrop()).into(searchView1); //load images from URL - Search icon

            ImageView closeButton = (ImageView) searchView.findViewById(closeButtonId);
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(self).load(settings.getCancelIconURL()).centerCrop()).into(closeButton); //load images from URL - Search view - Cancel icon
            // The close icon is enlarged to a 40 dp square; requestLayout makes the new size take
            // effect.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            closeButton.getLayoutParams().height = size;
            closeButton.getLayoutParams().width = size;
            closeButton.requestLayout();
            // Query text events go to SearchQueryListener, which receives self, this search view
            // and mode 4.
            searchView.setOnQueryTextListener(new SearchQueryListener(self, searchView, 4));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Up arrow in the action bar; finishing returns to the previous screen, and the item is
        // reported as handled.
        if (item.getItemId() == android.R.id.home) {
            try {
                self.finish();
            } catch (Exception e) {
            }
            return true;
        } else if (item.getItemId() == R.id.filter) {
            // Opening the filter clears any previous text filter and marks no filter active before
            // the dialog is built.
            filterText = "";
            filterActive = false;

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(self);
            LayoutInflater layoutInflater = LayoutInflater.from(self);
            View dialogView = layoutInflater.inflate(com.cloud.raapidagencies.R.layout.reportinputdialog, null);

            //--For Themes
            final RelativeLayout layout1 = dialogView.findViewById(com.cloud.raapidagencies.R.id.relativeLayout_ReportInput_TitleBar);
            layout1.setBackgroundColor(Color.parseColor(settings.getTitleBarBackgroundColor()));

            final TextView textView = dialogView.findViewById(com.cloud.raapidagencies.R.id.textView_ReportInput_Title);
            textView.setText("Report Filter");
            this.viewStyler.applyTextStyle(textView, "", settings.getTitleBarTextColor(), settings.getTitleBarTextSize(), settings.getTitleBarTextStyle());

            final ImageView imageView1 = dialogView.findViewById(com.cloud.raapidagencies.R.id.imageView_ReportInput_Close);
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(self).load(settings.getCloseIconURL()).centerCrop()).into(imageView1); //load images from URL - Report input dialog - Close icon

            final TextInputLayout textInputLayout1 = dialogView.findViewById(R.id.textInputLayout_ReportInput_FromDate);
            androidx.fragment.app.w0_2.q(settings, this.viewStyler, textInputLayout1, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

            final TextInputLayout textInputLayout2 = dialogView.findViewById(R.id.textInputLayout_ReportInput_ToDate);
            androidx.fragment.app.w0_2.q(settings, this.viewStyler, textInputLayout2, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

            final RelativeLayout relativeLayout6 = dialogView.findViewById(R.id.relativeLayout_ReportInput_UserID);
            // The shared report dialog layout holds rows for many reports; here only the dates,
            // user ID and balance type rows are shown and the rest are hidden.
            relativeLayout6.setVisibility(View.VISIBLE);

            final RelativeLayout relativeLayout7 = dialogView.findViewById(R.id.relativeLayout_ReportInput_MobileNumber);
            relativeLayout7.setVisibility(View.GONE);

            final RelativeLayout relativeLayout8 = dialogView.findViewById(R.id.relativeLayout_ReportInput_Operator);
            relativeLayout8.setVisibility(View.GONE);

            final RelativeLayout relativeLayout9 = dialogView.findViewById(R.id.relativeLayout_ReportInput_Status);
            relativeLayout9.setVisibility(View.GONE);

            final RelativeLayout relativeLayout10 = dialogView.findViewById(R.id.relativeLayout_ReportInput_PaymentType);
            relativeLayout10.setVisibility(View.GONE);

            final RelativeLayout relativeLayout11 = dialogView.findViewById(R.id.relativeLayout_ReportInput_TransactionType);
            relativeLayout11.setVisibility(View.GONE);

            final RelativeLayout relativeLayout14 = dialogView.findViewById(R.id.relativeLayout_ReportInput_BalanceType);
            relativeLayout14.setVisibility(View.VISIBLE);

            //--For Themes
            final TextInputLayout textInputLayout6 = dialogView.findViewById(R.id.textInputLayout_ReportInput_UserID);
            androidx.fragment.app.w0_2.q(settings, this.viewStyler, textInputLayout6, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

            //---For get date
            fromDateInput = dialogView.findViewById(R.id.textInputEditText_ReportInput_FromDate);
            androidx.fragment.app.w0_2.p(settings, this.viewStyler, fromDateInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

            toDateInput = dialogView.findViewById(R.id.textInputEditText_ReportInput_ToDate);
            androidx.fragment.app.w0_2.p(settings, this.viewStyler, toDateInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

            //--For get UserID
            userIdInput = dialogView.findViewById(R.id.textInputEditText_ReportInput_UserID);
            androidx.fragment.app.w0_2.p(settings, this.viewStyler, userIdInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

            //--For get Balance Type list
            final TextInputLayout textInputLayout14 = dialogView.findViewById(R.id.textInputLayout_ReportInput_BalanceType);
            androidx.fragment.app.w0_2.q(settings, this.viewStyler, textInputLayout14, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

            // Cleared first so reopening the dialog does not append a second ALL, MAIN, DMR set.
            balanceTypes.clear();

            balanceTypes.add("ALL");
            balanceTypes.add("MAIN");
            balanceTypes.add("DMR");

            balanceTypeDropdown = (AutoCompleteTextView) dialogView.findViewById(R.id.autoCompleteTextView_ReportInput_BalanceType);
            this.viewStyler.styleDropdown(balanceTypeDropdown, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
            ArrayAdapter<String> balanceTypeDropdownAdapter = new OperatorSpinnerAdapter2(self, com.cloud.raapidagencies.R.layout.dropdownrow, balanceTypes, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
            balanceTypeDropdown.setAdapter(balanceTypeDropdownAdapter);

            MaterialButton submitButton = dialogView.findViewById(com.cloud.raapidagencies.R.id.materialButton_ReportInput_Submit);
            this.viewStyler.styleButton(submitButton, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());

            MaterialButton cancelButton = dialogView.findViewById(com.cloud.raapidagencies.R.id.materialButton_ReportInput_Cancel);
            this.viewStyler.styleButton(cancelButton, settings.getCancelButtonBackgroundColor(), settings.getCancelButtonTextColor(), settings.getCancelButtonTextSize(), settings.getCancelButtonTextStyle(), settings.getCancelButtonCornerRadius());

            final ImageView fromDateImageView = dialogView.findViewById(R.id.imageView_ReportInput_FromDate);
            com.bumptech.glide.Glide.with(self).load(settings.getCalendarIconURL()).into(fromDateImageView);//load images from URL

            final ImageView toDateImageView = dialogView.findViewById(R.id.imageView_ReportInput_ToDate);
            com.bumptech.glide.Glide.with(self).load(settings.getCalendarIconURL()).into(toDateImageView);//load images from URL

            final ImageView toUserIDImageView = dialogView.findViewById(R.id.imageView_ReportInput_GetToUserList);
            com.bumptech.glide.Glide.with(self).load(settings.getUserSearchIconURL()).into(toUserIDImageView);//load images from URL
            // The user lookup icon gets an ActivityClickListener built with self and mode 5.
            toUserIDImageView.setOnClickListener(new ActivityClickListener(self, 5));

            // Today's year, month and day seed both date listeners, which differ only in their
            // last argument: 0 on the from-date icon and 1 on the to-date icon. Calendar.MONTH is
            // zero-based, so January is 0.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar. YEAR) ;
            int month = calendar.get(Calendar. MONTH);
            int day = calendar.get(Calendar. DAY_OF_MONTH);
            fromDateImageView.setOnClickListener(new DatePickerClickListener6(self, year, month, day, 0));
            toDateImageView.setOnClickListener(new DatePickerClickListener6(self, year, month, day, 1));

            AlertDialog alertDialog = androidx.fragment.app.w0_2.c(alertDialogBuilder, dialogView, false);
            // Submit, cancel and the close icon share one listener class, told apart by 0, 1 and
            // 2, and each is given the same dialog.
            submitButton.setOnClickListener(new PaymentRequestDialogClickListener(self, alertDialog, 0));
            cancelButton.setOnClickListener(new PaymentRequestDialogClickListener(self, alertDialog, 1));
            imageView1.setOnClickListener(new PaymentRequestDialogClickListener(self, alertDialog, 2));
            // Returning true marks the filter item handled, so the superclass is not consulted.
            return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem filterMenuItem = menu.findItem(R.id.filter);
        final int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        // Runs every time the menu is prepared, so the filter icon is reloaded each time; it is
        // sized to a 32 dp square and centre cropped before the target sets it on the item.
        com.bumptech.glide.RequestBuilder filterIconRequest = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(settings.getFilterIconURL()).override(iconSize, iconSize)).centerCrop();
        filterIconRequest.into(new IconTarget(11, filterMenuItem)); //load images from URL - Report menu -Filter icon
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilds the balance type adapter from the current list on every resume. Until the
        // filter dialog has opened once the dropdown field is still null, and the empty catch
        // absorbs the resulting exception.
        try {
            ArrayAdapter<String> balanceTypeDropdownAdapter = new OperatorSpinnerAdapter2(self, com.cloud.raapidagencies.R.layout.dropdownrow, balanceTypes, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
            balanceTypeDropdown.setAdapter(balanceTypeDropdownAdapter);
        }catch (Exception e){
        }
    }

    /**
     * Draws the given view into a bitmap, saves it as a JPEG in shared storage, then offers the
     * image to a share chooser. Any failure along the way ends in a long toast with the exception
     * message.
     */
    public void sharePaymentRequestDetail(View v) {
        try {
            // The bitmap is exactly the view's current size. A view that has not been laid out has
            // width or height 0, createBitmap then throws, and the catch (Exception) below
            // reports it and drops the share.
            Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);

            // An ARGB bitmap starts fully transparent and JPEG keeps no alpha, so when the view
            // has no background the canvas is filled white before the view draws itself on top.
            Drawable bgDrawable = v.getBackground();
            if (bgDrawable != null)
                bgDrawable.draw(canvas);
            else
                canvas.drawColor(Color.WHITE);

            v.draw(canvas);

            // The name is PaymentRequest_ plus a 14-digit local timestamp to the second, then
            // .jpg; the HH pattern gives 24-hour time.
            String imageName = "PaymentRequest_" + DateFormat.format("yyyyMMddHHmmss", new Date()).toString() + ".jpg";
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH places the file under Pictures/sharedreports in shared storage; this
            // column exists from Android 10 onward.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "sharedreports");
            // insert can return null, in which case requireNonNull below throws and the outer
            // catch shows the message.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
            if (fos != null) {
                // Quality 100 is the highest JPEG setting.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            Objects.requireNonNull(fos);
            // A flush or close failure is shown, then rethrown as a RuntimeException, which the
            // outer catch (Exception) reports again as a second toast.
            try {
                fos.flush();
                fos.close();
            } catch (IOException e) {
                Toast.makeText(self, e.getMessage(), Toast.LENGTH_LONG).show();
                throw new RuntimeException(e);
            }

            // The success toast comes only after the stream has been closed, so the image is fully
            // written before it is shared.
            Toast.makeText(self, "Payment Request Details Download Complete", Toast.LENGTH_SHORT).show();

            //---For Share
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("image/jpeg");
            // The content URI from MediaStore is the shared stream, so the receiving app reads the
            // image through the content resolver.
            sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

            startActivity(Intent.createChooser(sendIntent, "Share Image"));
        } catch (FileNotFoundException e) {
            Toast.makeText(self, e.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(self, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the progress bar, then queues a FormRequest to url carrying the credentials, dates,
     * number and type; the two PaymentRequestCallback2 objects, modes 0 and 1, fill the request's
     * two listener slots.
     */
    public final void fetchPaymentRequests(String username, String password, String deviceid, String fromDate, String toDate, String mobileNumber, String type, String url) {
        showProgressBar(true);

        FormRequest serverPostRequest = new FormRequest(self, url, new PaymentRequestCallback2(self, 0), new PaymentRequestCallback2(self, 1),
                username, password, deviceid, fromDate, toDate, mobileNumber, type, 0);
        // Volley retry policy: 30 s first timeout, the library's default retry count of one and
        // backoff multiplier of 1, so the single retry waits up to 60 s (30000 + 30000 × 1).
        serverPostRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The queue is obtained from AppRequestQueue.get with this activity.
        com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(self);
        requestQueue.add(serverPostRequest);
    }

    /**
     * GONE, unlike INVISIBLE, also gives the bar's space back to the layout.
     */
    public final void showProgressBar(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a one-button result dialog; isFailed turns the title bar red, otherwise the title bar
     * is styled by a helper given settings and the layout.
     */
    public final void showResponseDialog(String title, String message, boolean isFailed) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(self);
        LayoutInflater layoutInflater = LayoutInflater.from(self);
        View dialogView = layoutInflater.inflate(R.layout.responsedialog, null);

        final RelativeLayout layoutLocal = dialogView.findViewById(R.id.relativeLayout_Response_Title);
        if (isFailed) {
            layoutLocal.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            androidx.fragment.app.w0_2.o(settings, layoutLocal);
        }

        final TextView textView1 = dialogView.findViewById(R.id.textView_Response_Title);
        this.viewStyler.applyTextStyle(textView1, "", settings.getTitleBarTextColor(), settings.getTitleBarTextSize(), settings.getTitleBarTextStyle());
        textView1.setText(title);

        final TextView textView2 = dialogView.findViewById(R.id.textView_Response_Message);
        this.viewStyler.applyTextStyle(textView2, "", settings.getBodyTextColor(), settings.getBodyTextSize(), settings.getBodyTextStyle());
        textView2.setText(message);

        MaterialButton okButton = dialogView.findViewById(R.id.materialButton_Response_Ok);
        this.viewStyler.styleButton(okButton, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());

        // The builder, the inflated view and false are passed on to create the dialog; the OK
        // listener is attached afterwards and holds that dialog.
        AlertDialog alertDialog = androidx.fragment.app.w0_2.c(alertDialogBuilder, dialogView, false);

        // The OK button gets a DialogDismissListener2 built with this dialog and mode 25.
        okButton.setOnClickListener(new DialogDismissListener2(alertDialog, 25));
    }
}
