/*
 * Shows a list of payment records fetched from a server, with colours, icons and sizes taken from
 * settings stored as JSON in shared preferences. onCreate applies the theme, sets up the action
 * bar, list, scroll listener and result launcher, reads the stored login values, and then calls
 * fetchPaymentList once with every filter empty. The filter menu item builds a dialog with date,
 * user, payment type and balance type inputs. Its listeners, like the request callbacks, scroll
 * listener and search listener, are all built with a reference to this activity. The payments
 * list, counts and filter strings are public fields on the activity. sharePaymentDetail renders a
 * given view to a JPEG in shared Pictures storage and opens a share chooser for it.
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

import java.util.Objects;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PaymentReportActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Same object as this. It is passed as the context when the filter and response dialogs are
     * built and inflated.
     */
    public final PaymentReportActivity self=this;

    public static final int INITIAL_STATE = 0;
    public static final int classMarker = 0;

    public styling.ViewStyler styler;
    public TextView recordsDetailsView;
    /**
     * These are Boolean objects, not primitives, and both start false. Opening the filter dialog
     * sets isFilterActive back to false.
     */
    public Boolean isSearching=false,isFilterActive=false;
    public LinearLayoutManager layoutManager;
    public androidx.activity.result.ActivityResultLauncher<android.content.Intent> resultLauncher;
    public PaymentRequestAdapter paymentAdapter;
    /**
     * The adapter is constructed with this exact instance, and the field is final, so the list is
     * never replaced. Code that changes what is shown must change this list's contents rather than
     * assign a new list.
     */
    public final ArrayList payments=new ArrayList();
    public int visibleCount,totalCount;
    public ProgressBar progressBar;
    public String username, password,deviceId,userType;

    /**
     * This default instance stays in use only if the stored JSON cannot be parsed, because a
     * throwing fromJson leaves the field unassigned. If setTheme throws after the assignment, the
     * parsed value is kept.
     */
    public CloudAppSettings appSettings =new CloudAppSettings();

    public TextInputEditText  fromDateInput, toDateInput, userIdInput;
    public AutoCompleteTextView  paymentTypeInput, balanceTypeInput;
    /**
     * All filter values start as empty strings. The first fetch sends empty strings for every
     * filter argument.
     */
    public String paymentListUrl="",filterText="",fromDateValue="", toDateValue="",userIdValue="", paymentTypeValue="",balanceTypeValue="";
    /**
     * Both lists are cleared and refilled with three fixed entries each time the filter dialog
     * opens, so opening it repeatedly does not add duplicates.
     */
    public final ArrayList paymentTypes =new ArrayList<String>();
    public final ArrayList balanceTypes =new ArrayList<String>();
public int pastVisibleCount;
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // views use it. That is why this block comes first.
        try {

            SharedPreferences sp= getApplicationContext().getSharedPreferences("MyCloudPref", MODE_PRIVATE);

            String cloudAppSetting=sp.getString("CloudAppSettings","");

            appSettings =new com.google.gson.Gson().fromJson(cloudAppSetting, com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));

            setTheme(ThemeStyleMap.getInstance().getThemeResId(appSettings.getThemesName())); // Apply theme

        } catch (Exception e) {

            // Any failure while loading settings or applying the theme only shows a toast. Startup
            // then continues with whatever appSettings holds at that point.
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_SHORT).show();

        }

        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing lets content extend under the system bars. The insets listener on
        // the root view and setDecorFitsSystemWindows(false) go with it, so the layout can handle
        // the bar areas itself.
        androidx.activity.EdgeToEdge.enable(this);
        setContentView(R.layout.activity_payment_report);


        View content=findViewById(R.id.PaymentReportScreen);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(content, new PaymentReportCallback(this));


        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        Window window=getWindow();
        // The insets controller is built from the window and its decor view. Passing false to
        // setAppearanceLightStatusBars asks for light status-bar icons, which suit a dark bar
        // colour behind them.
        View insetsSupport=getWindow().getDecorView();
        // The level is read once so that every branch of the chain below tests the same value. The
        // checks run from the highest threshold down, so the first match wins.
        // pick the insets controller implementation matching the platform level
        new androidx.core.view.WindowInsetsControllerCompat(window, insetsSupport).setAppearanceLightStatusBars(false);


        androidx.appcompat.app.ActionBar actionBar=getSupportActionBar();

        // Everything that styles the bar, including the logo, background colour and title, is
        // skipped when the theme provides no action bar.
        if(actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            //set company logo

            int imageSize=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,32,getResources().getDisplayMetrics());

            // The logo size was converted from 32 dp to pixels above, so it scales with screen
            // density. For example, 32 dp is 32 px at density 1.0 and 64 px at density 2.0. The
            // same value is used for both width and height.
            com.bumptech.glide.RequestManager glide=com.bumptech.glide.Glide.with(this);

            com.bumptech.glide.RequestBuilder logoRequest=(com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) androidx.fragment.app.w0_2.m(appSettings,glide,imageSize,imageSize)).centerCrop();

            // Glide hands the loaded logo drawable to this target, which is constructed with the
            // action bar.
            logoRequest.into(new DrawableLoadTarget(actionBar,17));

            // The stored title bar colour must be a string Color.parseColor accepts, such as
            // "#RRGGBB".
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(appSettings.getTitleBarBackgroundColor())));

            String title="PAYMENT REPORT";

            try{

                Bundle extras =getIntent().getExtras();

                if (extras != null) {

                    // When extras exist but have no "title" key, getString returns null. That null
                    // then replaces the default title.
                    title=extras.getString("title");

                }

            }catch (Exception e){

            }

            setTitle(androidx.fragment.app.w0_2.d(appSettings,new StringBuilder("<font color=\""),"\">",title,"</font>"));

        }

        styler=new styling.ViewStyler();

        RelativeLayout layout=findViewById(R.id.PaymentReportScreenContent);

        styler.applyBackground(layout, appSettings.getOtherPageBackgroundColor() ,appSettings.getOtherPageBackgroundImageURL(),this);

        // The path is appended directly to the domain resource, so that resource value must end
        // with a slash.
        paymentListUrl=getResources().getString(R.string.domain_name)+"Android/PaymentList";

        try {

            // Each value falls back to an empty string. When nothing is stored, the first request
            // sends empty credentials.
            SharedPreferences sp=getApplicationContext().getSharedPreferences("MyCloudPref",MODE_PRIVATE);

            username=sp.getString("username", "");

            password=sp.getString("password", "");

            deviceId=sp.getString("deviceid", "");

            userType=sp.getString("usertype","");

        }catch (Exception e){

        }

        filterText="";

        progressBar=findViewById(R.id.progressBar_PaymentReport);

        // SRC_IN keeps the spinner's shape but replaces its colour with the configured progress
        // bar colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(appSettings.getProgressBarColor()), android.graphics.PorterDuff.Mode.SRC_IN);

        recordsDetailsView=findViewById(R.id.textView_PaymentReport_RecordsDetails);

        styler.applyTextStyle(recordsDetailsView,"",appSettings.getHeaderTextColor(),appSettings.getHeaderTextSize(),appSettings.getHeaderTextStyle());

        layoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // The adapter receives the activity twice, once as context and once as owner, along with
        // the shared payments list.
        paymentAdapter=new PaymentRequestAdapter(PaymentReportActivity.this,this,payments,4);

        RecyclerView recyclerView=findViewById(R.id.recyclerView_PaymentReport);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(paymentAdapter);

        recyclerView.addOnScrollListener(new ReportScrollListener(3,this));

        // The Activity Result API requires launchers to be registered before the activity is
        // started. Because of that, this registration cannot move out of onCreate.
        resultLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new PaymentReportCallback(this));

        // This is the initial load, with no sender, dates, user or transaction filter.
        // fetchPaymentList shows the progress bar before sending the request.
        fetchPaymentList(username, password,deviceId,"",  "","","",  "",paymentListUrl);


    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.reportmenu, menu);

        MenuItem searchItem = menu.findItem(R.id.search);

        SearchView searchView = (SearchView) searchItem.getActionView();

        // The framework's search and close button ids are looked up by name at run time. This lets
        // their icons be replaced with images from the settings.
        int searchButtonId = getResources().getIdentifier("android:id/search_button", null, null);

        int closeButtonId = getResources().getIdentifier("android:id/search_close_btn", null, null);

        if (searchView != null ) {

            ImageView searchIcon = (ImageView)searchView.findViewById(searchButtonId);

            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                    .load(appSettings.getUserSearchIconURL())
                    .centerCrop())
                    .into(searchIcon);

            ImageView closeIcon = (ImageView)searchView.findViewById(closeButtonId);

            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                    .load(appSettings.getCancelIconURL())
                    .centerCrop())
                    .into(closeIcon);

            // The close icon is resized to 40 dp. Changing the layout params alone does not take
            // effect until requestLayout is called.
            int imageSize=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,40,getResources().getDisplayMetrics());

            closeIcon.getLayoutParams().height =imageSize;

            closeIcon.getLayoutParams().width = imageSize;

            closeIcon.requestLayout();

            searchView.setOnQueryTextListener(new SearchQueryListener(this,searchView,3));

        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The action bar's up arrow simply finishes this activity. The method returns true to mark
        // the item as handled.
        if (item.getItemId()==android.R.id.home) {

            try {

                finish();

            } catch (Exception e) {

            }

            return true;

        }else if(item.getItemId()==R.id.filter){

            // The filter state is reset as soon as the dialog opens. If the dialog is dismissed,
            // no earlier filter stays marked active.
            filterText="";

            isFilterActive=false;

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(self);

            View dialogViewer = LayoutInflater.from(self).inflate(R.layout.reportinputdialog,null);

            RelativeLayout layout=dialogViewer.findViewById(R.id.relativeLayout_ReportInput_TitleBar);

            layout.setBackgroundColor(Color.parseColor(appSettings.getTitleBarBackgroundColor()));

            TextView textView=dialogViewer.findViewById(R.id.textView_ReportInput_Title);

            textView.setText("Report Filter");

            styler.applyTextStyle(textView,"",appSettings.getTitleBarTextColor(),appSettings.getTitleBarTextSize(),appSettings.getTitleBarTextStyle());

            ImageView imageView=dialogViewer.findViewById(R.id.imageView_ReportInput_Close);

            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(self)
                    .load(appSettings.getCloseIconURL())
                    .centerCrop())
                    .into(imageView);

            TextInputLayout inputLayout=dialogViewer.findViewById(R.id.textInputLayout_ReportInput_FromDate);

            androidx.fragment.app.w0_2.q(appSettings,styler,inputLayout,appSettings.getTextBoxActiveColor(),appSettings.getTextBoxNormalColor());

            inputLayout=dialogViewer.findViewById(R.id.textInputLayout_ReportInput_ToDate);

            androidx.fragment.app.w0_2.q(appSettings,styler,inputLayout,appSettings.getTextBoxActiveColor(),appSettings.getTextBoxNormalColor());

            // Of the optional rows, only user ID, payment type and balance type are shown. Mobile
            // number, operator, status and transaction type are hidden. The date rows are left as
            // the layout defines them.
            dialogViewer.findViewById(R.id.relativeLayout_ReportInput_UserID).setVisibility(View.VISIBLE);

            dialogViewer.findViewById(R.id.relativeLayout_ReportInput_MobileNumber).setVisibility(View.GONE);

            dialogViewer.findViewById(R.id.relativeLayout_ReportInput_Operator).setVisibility(View.GONE);

            dialogViewer.findViewById(R.id.relativeLayout_ReportInput_Status).setVisibility(View.GONE);

            dialogViewer.findViewById(R.id.relativeLayout_ReportInput_PaymentType).setVisibility(View.VISIBLE);

            dialogViewer.findViewById(R.id.relativeLayout_ReportInput_TransactionType).setVisibility(View.GONE);

            dialogViewer.findViewById(R.id.relativeLayout_ReportInput_BalanceType).setVisibility(View.VISIBLE);

            inputLayout=dialogViewer.findViewById(R.id.textInputLayout_ReportInput_UserID);

            androidx.fragment.app.w0_2.q(appSettings,styler,inputLayout,appSettings.getTextBoxActiveColor(),appSettings.getTextBoxNormalColor());

            fromDateInput= dialogViewer.findViewById(R.id.textInputEditText_ReportInput_FromDate);

            androidx.fragment.app.w0_2.p(appSettings,styler,fromDateInput,appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize());

            toDateInput= dialogViewer.findViewById(R.id.textInputEditText_ReportInput_ToDate);

            androidx.fragment.app.w0_2.p(appSettings,styler,toDateInput,appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize());

            userIdInput= dialogViewer.findViewById(R.id.textInputEditText_ReportInput_UserID);

            androidx.fragment.app.w0_2.p(appSettings,styler,userIdInput,appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize());

            inputLayout=dialogViewer.findViewById(R.id.textInputLayout_ReportInput_PaymentType);

            androidx.fragment.app.w0_2.q(appSettings,styler,inputLayout,appSettings.getTextBoxActiveColor(),appSettings.getTextBoxNormalColor());

            paymentTypeInput = dialogViewer.findViewById(R.id.autoCompleteTextView_ReportInput_PaymentType);

            styler.styleDropdown(paymentTypeInput,appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(),appSettings.getTextBoxTextStyle());

            // Both dropdowns offer ALL first, followed by the two specific values.
            paymentTypes.clear();
            paymentTypes.add("ALL");
            paymentTypes.add("CREDIT");
            paymentTypes.add("DEBIT");

            paymentTypeInput.setAdapter(new OperatorSpinnerAdapter2(this, com.cloud.raapidagencies.R.layout.dropdownrow,paymentTypes,appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(),appSettings.getTextBoxTextStyle()));

            balanceTypes.clear();
            balanceTypes.add("ALL");
            balanceTypes.add("MAIN");
            balanceTypes.add("DMR");

            inputLayout=dialogViewer.findViewById(R.id.textInputLayout_ReportInput_BalanceType);

            androidx.fragment.app.w0_2.q(appSettings,styler,inputLayout,appSettings.getTextBoxActiveColor(),appSettings.getTextBoxNormalColor());

            balanceTypeInput = dialogViewer.findViewById(R.id.autoCompleteTextView_ReportInput_BalanceType);

            styler.styleDropdown(balanceTypeInput,appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(),appSettings.getTextBoxTextStyle());

            balanceTypeInput.setAdapter(new OperatorSpinnerAdapter2(this, com.cloud.raapidagencies.R.layout.dropdownrow,balanceTypes,appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(),appSettings.getTextBoxTextStyle()));

            MaterialButton submitButton= dialogViewer.findViewById(R.id.materialButton_ReportInput_Submit);

            styler.styleButton(submitButton,appSettings.getSubmitButtonBackgroundColor(),appSettings.getSubmitButtonTextColor(),appSettings.getSubmitButtonTextSize(),appSettings.getSubmitButtonTextStyle(),appSettings.getSubmitButtonCornerRadius());

            MaterialButton cancelButton= dialogViewer.findViewById(R.id.materialButton_ReportInput_Cancel);

            styler.styleButton(cancelButton,appSettings.getCancelButtonBackgroundColor(),appSettings.getCancelButtonTextColor(),appSettings.getCancelButtonTextSize(),appSettings.getCancelButtonTextStyle(),appSettings.getCancelButtonCornerRadius());

            ImageView fromDateIcon = dialogViewer.findViewById(R.id.imageView_ReportInput_FromDate);

            com.bumptech.glide.Glide.with(this)
                    .load(appSettings.getCalendarIconURL())
                    .into(fromDateIcon);

            ImageView toDateIcon = dialogViewer.findViewById(R.id.imageView_ReportInput_ToDate);

            com.bumptech.glide.Glide.with(this)
                    .load(appSettings.getCalendarIconURL())
                    .into(toDateIcon);

            ImageView userListIcon = dialogViewer.findViewById(R.id.imageView_ReportInput_GetToUserList);

            com.bumptech.glide.Glide.with(this)
                    .load(appSettings.getUserSearchIconURL())
                    .into(userListIcon);

            // The user-list icon's click listener receives this activity along with the value 4.
            userListIcon.setOnClickListener(new ActivityClickListener(this,4));

            // Both date pickers start at today's date. Calendar.MONTH is zero-based, so January is
            // 0. The last argument tells the from-date picker (0) apart from the to-date picker
            // (1).
            Calendar cal=Calendar.getInstance();

            fromDateIcon.setOnClickListener(new PaymentDatePickerListener(this,cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH),0));

            toDateIcon.setOnClickListener(new PaymentDatePickerListener(this,cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH),1));

            AlertDialog alertDialog= androidx.fragment.app.w0_2.c(dialogBuilder,dialogViewer,false);

            // One dialog and one activity are shared by three listeners. They are told apart by
            // the last argument: 0 for submit, 1 for cancel and 2 for the close icon.
            submitButton.setOnClickListener(new PaymentFilterClickListener(this,alertDialog,0));

            cancelButton.setOnClickListener(new PaymentFilterClickListener(this,alertDialog,1));

            imageView.setOnClickListener(new PaymentFilterClickListener(this,alertDialog,2));


            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem menuItem=menu.findItem(R.id.filter);

        // The filter icon is decoded at a 32 dp square and then centre-cropped. The result is
        // delivered to a target that holds the menu item.
        int imageSize=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,32,getResources().getDisplayMetrics());

        com.bumptech.glide.RequestBuilder filterIconRequest=(com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                .load(appSettings.getFilterIconURL())
                .override(imageSize,imageSize))
                .centerCrop();

        filterIconRequest.into(new IconTarget(10,menuItem));

        // The superclass call keeps the default return value, so the menu is still displayed.
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Until the filter dialog has been opened, both dropdown fields are null. The first call
        // then throws, and the empty catch ignores it. After the dialog has been opened, each
        // resume gives both dropdowns new adapters over the current type lists.
        try {

            paymentTypeInput.setAdapter(new OperatorSpinnerAdapter2(this, com.cloud.raapidagencies.R.layout.dropdownrow, paymentTypes, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle()));

            balanceTypeInput.setAdapter(new OperatorSpinnerAdapter2(this, com.cloud.raapidagencies.R.layout.dropdownrow, balanceTypes, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle()));

        }catch (Exception e){

        }

    }

    /**
     * Captures the view as a JPEG, saves it to shared storage and opens a share chooser. The view
     * must already be laid out: a width or height of 0 makes createBitmap throw, and the general
     * catch below reports that in a toast.
     */
    public void sharePaymentDetail(View v) {  //  share picture

        try{
            // get the screen bitmap
            Bitmap paymentDetailsBitmap =
                    Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                            Bitmap.Config.ARGB_8888);

            // get the canvas of the view
            Canvas canvas =
                    new Canvas(paymentDetailsBitmap);
            // set the default background color as White
            Drawable bgDrawable =v.getBackground();

            // JPEG has no alpha channel, so filling the canvas first decides how any transparent
            // parts of the view look in the saved image.
            if (bgDrawable!=null) {

                //has background drawable, then draw it on the canvas

                bgDrawable.draw(canvas);

            }else{

                //does not have background drawable, then draw white background on the canvas

                canvas.drawColor(Color.WHITE);

            }

            // get the view drawing to the canvas
            v.draw(canvas);

            // now get the image
            Bitmap paymentDetailsImage =paymentDetailsBitmap;

            // The name is "Payment_" followed by 14 digits (year, month, day, hour, minute,
            // second) and ".jpg". Two shares within the same second therefore ask for the same
            // display name.
            String fileName = "Payment_" + DateFormat.format("yyyyMMddHHmmss", new Date()) + ".jpg";

            OutputStream fos;

            Uri imageUri;

            ContentResolver resolver = getContentResolver();

            ContentValues contentValues = new ContentValues();

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);

            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

            // The image is placed in an "allin1rc" subfolder of the shared Pictures directory.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "allin1rc");

            // insert returns null when the row cannot be created. requireNonNull then throws, and
            // the general catch ends the method with an error toast and no share.
            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            // If the stream cannot be opened, FileNotFoundException is caught below and shown.
            // Because that rethrow happens inside a catch clause, it escapes this method.
            fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));

            if (fos != null) {

                // write the captured image as JPEG

                paymentDetailsImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            }

            // When fos is null, this throws before the toast and share run, and the general catch
            // reports it in an error toast.
            Objects.requireNonNull(fos);

            try{

                fos.flush();

                fos.close();

            }catch (IOException ioException){

                Toast.makeText(this,ioException.getMessage(),Toast.LENGTH_LONG).show();

                // This rethrow still sits inside the outer try, so catch(Exception) below absorbs
                // it. The user sees only error toasts.
                throw new RuntimeException(ioException);
            }

            // This toast runs only after the stream has been written, flushed and closed without
            // an exception.
            Toast.makeText(this, "Payment Details Download Complete", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(Intent.ACTION_SEND);

            // putting uri of image to be shared
            intent.setType("image/jpeg");
            // The content URI returned by the MediaStore insert is what the receiving app reads
            // the image from.
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);

            // calling startActivity() to share
            startActivity(Intent.createChooser(intent, "Share Image"));

        }

        catch(FileNotFoundException fileNotFoundException){
            Toast.makeText(this, fileNotFoundException.getMessage(), Toast.LENGTH_LONG).show();
        }

        catch(Exception e){
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * This method builds a report request and puts it on the shared queue. Two separate
     * PaymentReportCallback instances are passed, one for success and one for errors. The progress
     * bar is shown here, and nothing in this method hides it again. The callers above pass
     * positional arguments, so the order of senderNumber, fromDate, toDate, userId and
     * transactionId must match the request's constructor.
     */
    public final void fetchPaymentList(String username,String password,String deviceId,String senderNumber,String fromDate,String toDate,String userId,String transactionId,String url){

        showProgress(true);

        // Request a string response from the provided URL.
        ReportRequest stringRequest = new ReportRequest(this, url, new PaymentReportCallback(this),new PaymentReportCallback(this),username,password,deviceId,senderNumber,fromDate,toDate,userId,transactionId,0);

        // Volley's policy starts with a 30-second timeout, allows the default number of retries,
        // and grows the timeout by the backoff multiplier on each retry. With the library defaults
        // of one retry and a multiplier of 1, the retry waits 30000 + 30000 × 1 = 60000 ms.
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        stringRequest.setRetryPolicy(policy);

        AppRequestQueue.get(this).add(stringRequest);

    }

    /**
     * The bar is removed from layout with GONE rather than INVISIBLE, so it takes no space while
     * hidden.
     */
    public final void showProgress(boolean loading){

        if(loading)
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.GONE);
    }

    /**
     * This builds and shows a result dialog from the responsedialog layout, styled with the
     * settings' title, body and submit-button values.
     */
    public final void showResponseDialog(String title,String message,boolean messageType){

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(self);

        View dialogViewer = LayoutInflater.from(self).inflate(com.cloud.raapidagencies.R.layout.responsedialog,null);

        RelativeLayout layout=dialogViewer.findViewById(com.cloud.raapidagencies.R.id.relativeLayout_Response_Title);

        // A true messageType paints the header with the red colour resource. A false messageType
        // passes the header to w0_2.o along with appSettings.
        if(messageType)

            layout.setBackgroundColor(getResources().getColor(com.cloud.raapidagencies.R.color.colorRed));

        else

            androidx.fragment.app.w0_2.o(appSettings,layout);

        TextView textView=dialogViewer.findViewById(com.cloud.raapidagencies.R.id.textView_Response_Title);

        styler.applyTextStyle(textView,"",appSettings.getTitleBarTextColor(),appSettings.getTitleBarTextSize(),appSettings.getTitleBarTextStyle());

        textView.setText(title);

        textView=dialogViewer.findViewById(com.cloud.raapidagencies.R.id.textView_Response_Message);

        styler.applyTextStyle(textView,"",appSettings.getBodyTextColor(),appSettings.getBodyTextSize(),appSettings.getBodyTextStyle());

        textView.setText(message);

        MaterialButton submitButton= dialogViewer.findViewById(com.cloud.raapidagencies.R.id.materialButton_Response_Ok);

        styler.styleButton(submitButton,appSettings.getSubmitButtonBackgroundColor(),appSettings.getSubmitButtonTextColor(),appSettings.getSubmitButtonTextSize(),appSettings.getSubmitButtonTextStyle(),appSettings.getSubmitButtonCornerRadius());

        AlertDialog alertDialog= androidx.fragment.app.w0_2.c(dialogBuilder,dialogViewer,false);

        // The OK button gets a DialogDismissListener2 built with the same dialog and the value 24.
        submitButton.setOnClickListener(new DialogDismissListener2(alertDialog,24));

    }

}
