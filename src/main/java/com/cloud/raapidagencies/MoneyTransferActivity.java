/*
 * Hosts the money transfer screen: onCreate reads JSON theme settings and saved login values from
 * the "MyCloudPref" preferences, builds and styles the form, fills the static endpoint URLs from
 * the domain string resource, and sends a form-settings request while the progress bar hides the
 * buttons. Clicks and text changes go to MoneyTransferClickListener, MoneyTransferTextWatcher and
 * PinTextWatcher objects, each built with an integer selector and, where shown, this activity. The
 * request methods each call setLoading(true) and then queue a Volley request whose success and
 * error objects also receive the activity, so they can reach its public views, lists and form
 * fields. Those fields are state shared between this activity and the helper objects.
 * shareRechargeDetail renders a view to a JPEG in the shared Pictures collection and opens a share
 * chooser.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import java.util.Date;
import java.util.List;

/**
 * Screen activity whose public members are the shared surface for the listener, callback and
 * adapter objects built around it.
 */
public class MoneyTransferActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Set at construction, so it already works as a Context for the toast in onCreate before
     * super.onCreate runs; it is also the reference handed to every helper object.
     */
    public final MoneyTransferActivity activity = this;

    //URLs
    public static String rechargeUrl = "";
    /**
     * These start empty and are only filled in onCreate from the domain_name resource. Because
     * they are static, every instance overwrites the same values, and other classes can read them
     * without an activity reference.
     */
    public static String rechargeListUrl = "";
    public static String compliantUrl = "";
    public static String senderDetailsUrl = "";
    public static String addSenderUrl = "";
    public static String senderOtpUrl = "";
    public static String deleteBeneficiaryUrl = "";
    public static String deleteBeneficiaryOtpUrl = "";

    //Views
    public RelativeLayout remitterDetailsLayout;
    public RecyclerView reportRecyclerView;
    public TextView remitterNameLabel,remitterBalanceLabel,beneficiaryNameLabel,bankNameLabel,ifscLabel,amountLabel,remitterNameValue,remitterBalanceValue,notificationText;
    public TextInputLayout remitterMobileLayout;
    public ProgressBar progressBar;
    public TextInputEditText remitterMobileInput,accountNumberInput,confirmAccountNumberInput,bankNameInput,ifscInput,beneficiaryNameInput,amountInput,remarksInput;
    public MaterialButton selectBeneficiaryButton,selectBankButton,getBeneficiaryNameButton,submitButton,cancelButton,confirmButton,resetButton;


    //Dialogs
    public Dialog beneficiaryDialog,infoDialog;

    //Auth
    public String userName,password,deviceId,mpin;

    //Preferences
    public CloudAppSettings appSettings=new CloudAppSettings();

    //Theme
    public styling.ViewStyler themeStyler;

    //List
    public List beneficiaryList=new ArrayList();
    /**
     * Beneficiary entries are handed to a new MoneyTransferListAdapter each time the beneficiary
     * dialog opens; the list is raw-typed, so entries are not type-checked here.
     */
    public List senderList=new ArrayList();


    //Form State
    public String beneficiaryId="",selectedAccountNumber="",selectedBeneficiaryCode="";
    public String senderApisId = "";
    /**
     * Held as a number next to the text in remitterBalanceValue; both onCreate and resetForm set
     * it back to 0 when the remitter section is hidden.
     */
    public double remitterBalance=0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Settings and theme are applied before super.onCreate and setContentView so that views
        // inflate with the chosen theme. If reading or parsing fails, the exception message is
        // shown as a toast and the activity goes on with the default theme.
        try {
            SharedPreferences localSharedPreferences = getApplicationContext().getSharedPreferences("MyCloudPref",Context.MODE_PRIVATE);
            String appSettingsString = localSharedPreferences.getString("CloudAppSettings","");
            com.google.gson.Gson cloudAppSettingsGson = new com.google.gson.Gson();
            appSettings = cloudAppSettingsGson.fromJson(appSettingsString,com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));

            //Initiate and Apply Theme
            ThemeStyleMap themeStyleMap = ThemeStyleMap.getInstance();
            // ThemeStyleMap turns the theme name stored in the settings into a style resource id.
            setTheme(themeStyleMap.getThemeResId(appSettings.getThemesName()));

        } catch (Exception e) {

            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing is switched on after super.onCreate, once the window exists.
        androidx.activity.EdgeToEdge.enable(activity);
        setContentView(com.cloud.raapidagencies.R.layout.activity_money_transfer);

        //Handle Window Insets
        View pageView = findViewById(com.cloud.raapidagencies.R.id.MoneyTransferScreen);
        // The insets listener on the root view is a MoneyTransferCallback in mode 0; with decor
        // fitting turned off below, insets handling is the only thing that keeps content clear of
        // the system bars.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(pageView, new MoneyTransferCallback(activity,0));

        //Draw Behind System Bars and Set System Bar Appearance
        boolean lightStatusBar = false;
        // Turning off decor fitting lets the layout draw under the status and navigation bars.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View keyboardController = getWindow().getDecorView();
        // Passing false asks for light status bar icons, which suit a dark title bar colour.
        new androidx.core.view.WindowInsetsControllerCompat(window, keyboardController).setAppearanceLightStatusBars(lightStatusBar);


        //Declare and Add Toolbar
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            //Show Back Arrow
            supportActionBar.setDisplayHomeAsUpEnabled(true);

            //Get New Icon
            int dpLogoValue = 32;
            // The 32dp icon size is converted to pixels for the display density, for example 64 px
            // at density 2.0 and 96 px at 3.0. That pixel value is passed for both size arguments
            // of the Glide request, which is then center-cropped and delivered to a
            // DrawableLoadTarget that holds the action bar.
            int pxLogoValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dpLogoValue,getResources().getDisplayMetrics());
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
            com.bumptech.glide.RequestBuilder glideDrawable = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) androidx.fragment.app.w0_2.m(appSettings, requestManager, pxLogoValue, pxLogoValue)).centerCrop();
            //Set New Icon to ActionBar
            glideDrawable.into(new DrawableLoadTarget(supportActionBar,13));
            //Change Action Bar Background Color Programmatically
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(appSettings.getTitleBarBackgroundColor()));
            // The colour string comes from settings and must be one parseColor accepts, such as
            // #RRGGBB, because parseColor throws on anything else and nothing here catches it.
            supportActionBar.setBackgroundDrawable(colorDrawable);

            //Change Title
            String title="MONEY TRANSFER";
            // The default title is replaced only when the launching intent has extras. If the
            // extras lack a "title" key, Bundle.getString returns null and title becomes null.
            try {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    title = bundle.getString("title");
                }
            } catch (Exception e) {
            }

           //Implement HTML Tags into Title to Change Color
            StringBuilder htmlTitle=new StringBuilder("<font color=\"");
            // The title is wrapped in an HTML font element so it can carry a colour; the builder
            // holds the opening of that tag, and the other pieces close the attribute, add the
            // title and close the element.
            setTitle(androidx.fragment.app.w0_2.d(appSettings, htmlTitle, "\">", title, "</font>"));
        }

        //Theme
        themeStyler = new styling.ViewStyler();

        //Set Background Color or Image Programmatically
        RelativeLayout contentLayout = (RelativeLayout) findViewById(com.cloud.raapidagencies.R.id.MoneyTransferScreenContent);
        // The page background is either a colour or an image URL from settings; the styler
        // receives both values along with the activity.
        themeStyler.applyBackground(contentLayout, appSettings.getOtherPageBackgroundColor(),appSettings.getOtherPageBackgroundImageURL(), activity);

        //Api URLs
        rechargeUrl = getResources().getString(com.cloud.raapidagencies.R.string.domain_name)+"Android/Recharge";
        rechargeListUrl = getResources().getString(com.cloud.raapidagencies.R.string.domain_name)+"Android/RechargeList";
        compliantUrl = getResources().getString(com.cloud.raapidagencies.R.string.domain_name)+"Android/Compliant";
        senderDetailsUrl = getResources().getString(com.cloud.raapidagencies.R.string.domain_name)+"Android/SenderDetails";
        addSenderUrl = getResources().getString(com.cloud.raapidagencies.R.string.domain_name)+"Android/AddSender";
        senderOtpUrl = getResources().getString(com.cloud.raapidagencies.R.string.domain_name)+"Android/SenderOTP";
        deleteBeneficiaryUrl = getResources().getString(com.cloud.raapidagencies.R.string.domain_name)+"Android/DeleteBeneficiary";
        deleteBeneficiaryOtpUrl = getResources().getString(com.cloud.raapidagencies.R.string.domain_name)+"Android/DeleteBeneficiaryOTP";

        //Get Preferences
        try {
            // Missing keys come back as empty strings, so the credential fields are never null
            // after this block unless reading the preferences throws.
            SharedPreferences pref = getApplicationContext().getSharedPreferences("MyCloudPref",Context.MODE_PRIVATE);
            userName = pref.getString("username", "");
            password = pref.getString("password", "");
            deviceId = pref.getString("deviceid", "");
            mpin = pref.getString("mpin", "");
        } catch (Exception e) {
        }


        //Views
        reportRecyclerView=(RecyclerView)findViewById(com.cloud.raapidagencies.R.id.recyclerView_MoneyTransferReport);


        //Remitter Details Section
        TextInputLayout remitterMobileLayout=(TextInputLayout)findViewById(com.cloud.raapidagencies.R.id.textInputLayout_MoneyTransfer_RemitterMobileNumber);
        androidx.fragment.app.w0_2.q(appSettings,themeStyler,remitterMobileLayout,appSettings.getTextBoxActiveColor(),appSettings.getTextBoxNormalColor());
        remitterMobileInput = (TextInputEditText)findViewById(com.cloud.raapidagencies.R.id.textInputEditText_MoneyTransfer_RemitterMobileNumber);
        androidx.fragment.app.w0_2.p(appSettings,themeStyler,remitterMobileInput,appSettings.getTextBoxTextColor(),appSettings.getTextBoxTextSize());
        remitterDetailsLayout=(RelativeLayout)findViewById(com.cloud.raapidagencies.R.id.relativeLayout_MoneyTransfer_RemitterDetails);
        // The remitter section gets its own info-box colour; it stays hidden until a remitter
        // lookup shows it.
        remitterDetailsLayout.setBackgroundColor(Color.parseColor(appSettings.getUserInfoBackgroundColor()));
        TextView remitterNameLabel = (TextView)findViewById(com.cloud.raapidagencies.R.id.textView_MoneyTransfer_RemitterName);
        themeStyler.applyTextStyle(remitterNameLabel, "", appSettings.getUserInfoBodyTextColor(), appSettings.getUserInfoBodyTextSize(), appSettings.getUserInfoBodyTextStyle());
        TextView remitterBalanceLabel = (TextView)findViewById(com.cloud.raapidagencies.R.id.textView_MoneyTransfer_RemitterBalance);
        themeStyler.applyTextStyle(remitterBalanceLabel, "", appSettings.getUserInfoBodyTextColor(), appSettings.getUserInfoBodyTextSize(), appSettings.getUserInfoBodyTextStyle());
        remitterNameValue = (TextView)findViewById(com.cloud.raapidagencies.R.id.textView_MoneyTransfer_RemitterNameV);
        themeStyler.applyTextStyle(remitterNameValue, "", appSettings.getUserInfoBodyTextColor(), appSettings.getUserInfoBodyTextSize(), appSettings.getUserInfoBodyTextStyle());
        remitterBalanceValue = (TextView)findViewById(com.cloud.raapidagencies.R.id.textView_MoneyTransfer_RemitterBalanceV);
        themeStyler.applyTextStyle(remitterBalanceValue, "", appSettings.getUserInfoBodyTextColor(), appSettings.getUserInfoBodyTextSize(), appSettings.getUserInfoBodyTextStyle());

        progressBar = (ProgressBar) findViewById(com.cloud.raapidagencies.R.id.progressBar_MoneyTransfer);
        // SRC_IN tints only the spinner's drawn pixels with the settings colour and leaves its
        // transparent areas untouched.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(appSettings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

        //Beneficiary Section
        selectBeneficiaryButton=(MaterialButton)findViewById(com.cloud.raapidagencies.R.id.materialButton_MoneyTransfer_SelectBeneficiary);
        selectBankButton=(MaterialButton)findViewById(com.cloud.raapidagencies.R.id.materialButton_MoneyTransfer_SelectBank);
        getBeneficiaryNameButton=(MaterialButton)findViewById(com.cloud.raapidagencies.R.id.materialButton_MoneyTransfer_GetBeneficiaryName);

        TextInputLayout accountNumberLayout=(TextInputLayout)findViewById(com.cloud.raapidagencies.R.id.textInputLayout_MoneyTransfer_AccountNumber);
        androidx.fragment.app.w0_2.q(appSettings,themeStyler,accountNumberLayout,appSettings.getTextBoxActiveColor(),appSettings.getTextBoxNormalColor());
        TextInputLayout accountNumberConfirmLayout=(TextInputLayout)findViewById(com.cloud.raapidagencies.R.id.textInputLayout_MoneyTransfer_ConfirmAccountNumber);
        androidx.fragment.app.w0_2.q(appSettings,themeStyler,accountNumberConfirmLayout,appSettings.getTextBoxActiveColor(),appSettings.getTextBoxNormalColor());
        TextInputLayout bankNameLayout=(TextInputLayout)findViewById(com.cloud.raapidagencies.R.id.textInputLayout_MoneyTransfer_BankName);
        androidx.fragment.app.w0_2.q(appSettings,themeStyler,bankNameLayout,appSettings.getTextBoxActiveColor(),appSettings.getTextBoxNormalColor());
        TextInputLayout ifscLayout=(TextInputLayout)findViewById(com.cloud.raapidagencies.R.id.textInputLayout_MoneyTransfer_IFSC);
        androidx.fragment.app.w0_2.q(appSettings,themeStyler,ifscLayout,appSettings.getTextBoxActiveColor(),appSettings.getTextBoxNormalColor());
        TextInputLayout beneficiaryNameLayout=(TextInputLayout)findViewById(com.cloud.raapidagencies.R.id.textInputLayout_MoneyTransfer_BeneficiaryName);
        androidx.fragment.app.w0_2.q(appSettings,themeStyler,beneficiaryNameLayout,appSettings.getTextBoxActiveColor(),appSettings.getTextBoxNormalColor());
        TextInputLayout amountLayout=(TextInputLayout)findViewById(com.cloud.raapidagencies.R.id.textInputLayout_MoneyTransfer_Amount);
        androidx.fragment.app.w0_2.q(appSettings,themeStyler,amountLayout,appSettings.getTextBoxActiveColor(),appSettings.getTextBoxNormalColor());

        accountNumberInput = (TextInputEditText)findViewById(com.cloud.raapidagencies.R.id.textInputEditText_MoneyTransfer_AccountNumber);
        androidx.fragment.app.w0_2.p(appSettings,themeStyler,accountNumberInput,appSettings.getTextBoxTextColor(),appSettings.getTextBoxTextSize());
        confirmAccountNumberInput = (TextInputEditText)findViewById(com.cloud.raapidagencies.R.id.textInputEditText_MoneyTransfer_ConfirmAccountNumber);
        androidx.fragment.app.w0_2.p(appSettings,themeStyler,confirmAccountNumberInput,appSettings.getTextBoxTextColor(),appSettings.getTextBoxTextSize());
        bankNameInput=(TextInputEditText)findViewById(com.cloud.raapidagencies.R.id.textInputEditText_MoneyTransfer_BankName);
        androidx.fragment.app.w0_2.p(appSettings,themeStyler,bankNameInput,appSettings.getTextBoxTextColor(),appSettings.getTextBoxTextSize());
        ifscInput=(TextInputEditText)findViewById(com.cloud.raapidagencies.R.id.textInputEditText_MoneyTransfer_IFSC);
        androidx.fragment.app.w0_2.p(appSettings,themeStyler,ifscInput,appSettings.getTextBoxTextColor(),appSettings.getTextBoxTextSize());
        beneficiaryNameInput=(TextInputEditText)findViewById(com.cloud.raapidagencies.R.id.textInputEditText_MoneyTransfer_BeneficiaryName);
        androidx.fragment.app.w0_2.p(appSettings,themeStyler,beneficiaryNameInput,appSettings.getTextBoxTextColor(),appSettings.getTextBoxTextSize());
        amountInput=(TextInputEditText)findViewById(com.cloud.raapidagencies.R.id.textInputEditText_MoneyTransfer_Amount);
        androidx.fragment.app.w0_2.p(appSettings,themeStyler,amountInput,appSettings.getTextBoxTextColor(),appSettings.getTextBoxTextSize());

        //Buttons
        submitButton = (MaterialButton)findViewById(com.cloud.raapidagencies.R.id.materialButton_MoneyTransfer_Submit);
        themeStyler.styleButton(submitButton, appSettings.getSubmitButtonBackgroundColor(), appSettings.getSubmitButtonTextColor(), appSettings.getSubmitButtonTextSize(), appSettings.getSubmitButtonTextStyle(), appSettings.getSubmitButtonCornerRadius());
        cancelButton = (MaterialButton)findViewById(com.cloud.raapidagencies.R.id.materialButton_MoneyTransfer_Cancel);
        themeStyler.styleButton(cancelButton, appSettings.getCancelButtonBackgroundColor(), appSettings.getCancelButtonTextColor(), appSettings.getCancelButtonTextSize(), appSettings.getCancelButtonTextStyle(), appSettings.getCancelButtonCornerRadius());


        // The remitter section starts hidden with empty values and a zero balance, the same state
        // resetForm produces.
        remitterDetailsLayout.setVisibility(View.GONE);
        remitterNameValue.setText("");
        remitterBalanceValue.setText("");
        remitterBalance=0;

        notificationText = (TextView)findViewById(com.cloud.raapidagencies.R.id.textView_MoneyTransfer_NotificationText);
        // A TextView only runs a marquee scroll while it is selected, so this keeps a long
        // notification moving without needing focus.
        notificationText.setSelected(true);
        themeStyler.applyTextStyle(notificationText, appSettings.getNotificationBackgroundColor(), appSettings.getNotificationTextColor(), appSettings.getNotificationTextSize(), appSettings.getNotificationTextStyle());

        //Api Request
        String username=userName;
        String pass=password;
        String deviceID=deviceId;

        //Form Settings
        String apiUrl = getResources().getString(com.cloud.raapidagencies.R.string.domain_name)+"Android/FormSettings";

        //Start ProgressBar
        setLoading(true);

        //Create Request
        com.android.volley.toolbox.StringRequest request = new ApiRequest(apiUrl, new MoneyTransferCallback(activity,3), new MoneyTransferCallback(activity,4), username, pass, deviceID, 8);

        // Adding request to request queue
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Each request gets a 30000 ms first timeout with Volley's default retry count and backoff
        // multiplier. With a multiplier of 1, a retry waits 30000 + 30000 × 1 = 60000 ms. The
        // queue comes from AppRequestQueue for this context.
        com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(this);
        request.setRetryPolicy(retryPolicy);
        requestQueue.add(request);


        //Listeners
        remitterMobileInput.addTextChangedListener(new MoneyTransferTextWatcher(activity,0));
        // Listeners are attached after the form-settings request is queued. Volley delivers
        // responses on the main thread, so no response can run before onCreate returns. The
        // selectors 0 to 4 tell one listener class which button it serves; the close icon in the
        // beneficiary dialog uses 6.
        selectBeneficiaryButton.setOnClickListener(new MoneyTransferClickListener(activity,0));
        selectBankButton.setOnClickListener(new MoneyTransferClickListener(activity,1));
        getBeneficiaryNameButton.setOnClickListener(new MoneyTransferClickListener(activity,2));
        submitButton.setOnClickListener(new MoneyTransferClickListener(activity,3));
        cancelButton.setOnClickListener(new MoneyTransferClickListener(activity,4));
    }





    @Override
    public final boolean onOptionsItemSelected(android.view.MenuItem item) {

        // The action bar's up arrow only closes this activity; returning true marks the item as
        // handled so the superclass does not handle it again.
        if (item.getItemId() == android.R.id.home) {

            try {

                finish();
            } catch (Exception ex) {
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Draws the given view into a full-size ARGB bitmap over its own background or white, saves it
     * as a JPEG through MediaStore, shows a completion toast, then opens a chooser to share the
     * saved image's content Uri. Failures end in a toast rather than an exception.
     */
    public void shareRechargeDetail(View view){

        // Holds a caught FileNotFoundException so its message can be shown after the try blocks
        // finish.
        FileNotFoundException fileNotFoundException;
        try {

            try
            {
                // The bitmap matches the view's current size. A view that has not been laid out
                // yet (width or height 0) makes createBitmap throw, which ends in an error toast.
                Bitmap b= Bitmap.createBitmap (view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c= new Canvas(b);
                Drawable bgDrawable =view.getBackground();
                if (bgDrawable!=null)
                    //has background drawable, then draw it on the canvas
                    bgDrawable.draw(c);
                else
                    //does not have background drawable, then draw white background on the canvas
                    c.drawColor(Color.WHITE);
                // draw the view on the canvas
                view.draw(c);


                // The name carries a 14-digit timestamp in year, month, day, hour, minute, second
                // order, so two saves within the same second ask for the same display name.
                String imageTitle = "Recharge_"+DateFormat.format("yyyyMMddHHmmss", new Date()).toString()+".jpg";
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues=new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME,imageTitle);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE,"image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator+"allin1rc");

                // The insert creates the MediaStore row first; its Uri is then used both to write
                // the JPEG bytes and as the stream shared by the chooser intent.
                Uri imageUri=resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues);

                // insert can return null, and requireNonNull then throws; the outer catch reports
                // it, so no image is saved or shared.
                OutputStream image1= resolver.openOutputStream(Objects.requireNonNull(imageUri));
                if (image1 != null) {
                    // Quality 100 is the highest JPEG quality, so the saved file is as large as
                    // the format allows for this bitmap.
                    b.compress(Bitmap.CompressFormat.JPEG,100,image1);
                }

                // If openOutputStream returned null, nothing was compressed and this throws; the
                // outer catch then shows an error toast and returns, with no share.
                Objects.requireNonNull(image1);
                try {
                    image1.flush();
                    image1.close();
                } catch (IOException e) {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                    // This RuntimeException is caught by the outer catch(Exception) below, so
                    // after the toasts the method returns and the share chooser never
                    // opens.
                    throw new RuntimeException(e);
                }

                Toast.makeText(activity,"Recharge Details Download Complete",Toast.LENGTH_SHORT).show();

                // The share intent carries the MediaStore content Uri and not a file path, so
                // receiving apps read the image through the content resolver.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM,imageUri);
                startActivity(Intent.createChooser(share,"Share Image"));
                return;

            }

// vairous exceptions can be thrown while
// creating and saving our bitmap
            catch (FileNotFoundException e)
            {
                fileNotFoundException = e;
            }

            } catch (Exception e) {
                // Any failure outside the FileNotFoundException case, including a null Uri or
                // stream, a close error, or a chooser launch failure, ends here with a single
                // fixed message.
                Toast.makeText(activity, "Unable to save recharge details", Toast.LENGTH_LONG).show();
                return;
            }

        // Only a FileNotFoundException reaches this line; any other exception shows a toast and
        // returns at the outer catch.
        Toast.makeText(activity, fileNotFoundException.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Switches between a loading state, where only the progress bar shows, and an idle state,
     * where the five action buttons show. Every request method turns loading on, so the buttons
     * stay hidden until something calls setLoading(false).
     */
    public final void setLoading(boolean state){

        if (state) {
            progressBar.setVisibility(View.VISIBLE);
            selectBeneficiaryButton.setVisibility(View.GONE);
            selectBankButton.setVisibility(View.GONE);
            getBeneficiaryNameButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }else {
            progressBar.setVisibility(View.GONE);
            selectBeneficiaryButton.setVisibility(View.VISIBLE);
            selectBankButton.setVisibility(View.VISIBLE);
            getBeneficiaryNameButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the beneficiary and amount inputs with their errors, forgets the selected account and
     * beneficiary code, hides the remitter section and zeroes the balance. Only when resetSearch
     * is true is the remitter mobile number cleared as well. That setText goes through the mobile
     * field's TextWatcher like any other edit. beneficiaryId is left unchanged.
     */
    public final void resetForm(boolean resetSearch){

        if (resetSearch) {
            // Clearing the text alone would leave an old error message showing, so the error is
            // removed next.
            remitterMobileInput.setText("");
            remitterMobileInput.setError(null);
        }

        selectedAccountNumber="";
        selectedBeneficiaryCode="";

        accountNumberInput.setText("");confirmAccountNumberInput.setText("");bankNameInput.setText("");ifscInput.setText("");beneficiaryNameInput.setText("");amountInput.setText("");
        accountNumberInput.setError(null);confirmAccountNumberInput.setError(null);bankNameInput.setError(null);ifscInput.setError(null);beneficiaryNameInput.setError(null);amountInput.setError(null);

        remitterDetailsLayout.setVisibility(View.GONE);
        remitterNameValue.setText("");
        remitterBalanceValue.setText("");
        remitterBalance=0;
    }

    /**
     * Opens a new, non-cancelable beneficiary picker each time it is called. Because back presses
     * and outside touches do not close it, it closes only through the close icon's listener. Any
     * exception while it is built is swallowed, and if one occurs after show(), the dialog stays
     * on screen partly set up.
     */
    public final void showBeneficiaryDialog(){
        try{

            // Cleared before the dialog opens, so closing without choosing leaves no beneficiary
            // code selected.
            selectedBeneficiaryCode="";

            //Create New Dialogue Window
            beneficiaryDialog = new Dialog(activity);
            beneficiaryDialog.setContentView(com.cloud.raapidagencies.R.layout.beneficiarylayout);
            beneficiaryDialog.setCancelable(false);
            beneficiaryDialog.show();

            Window window = beneficiaryDialog.getWindow();

            if (window != null) {
                // The size is set on the dialog's window after show(); it fills the screen width
                // and fits its content in height.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            //Views
            EditText searchInput = (beneficiaryDialog.findViewById(com.cloud.raapidagencies.R.id.editText_BeneficiaryLayout_Search));
            ImageView closeIcon = (beneficiaryDialog.findViewById(com.cloud.raapidagencies.R.id.imageView_BeneficiaryLayout_Close));
            // The close icon image is loaded from a URL in settings, so it appears only after
            // Glide finishes loading it.
            com.bumptech.glide.Glide.with(activity).load(appSettings.getCloseIconURL()).into(closeIcon);
            // Set the background color of the title bar
            RelativeLayout titleLayout = ((beneficiaryDialog.findViewById(com.cloud.raapidagencies.R.id.relativeLayout_BeneficiaryLayout_TitleBar)));
            titleLayout.setBackgroundColor(Color.parseColor(appSettings.getTitleBarBackgroundColor()));
            TextView title =  (beneficiaryDialog.findViewById(com.cloud.raapidagencies.R.id.textView_BeneficiaryLayout_Title));
            title.setText("Select Beneficiary");
            themeStyler.applyTextStyle(title,"",appSettings.getTitleBarTextColor(),appSettings.getTitleBarTextSize(),appSettings.getTitleBarTextStyle());
            RecyclerView list = (beneficiaryDialog.findViewById(com.cloud.raapidagencies.R.id.recyclerView_BeneficiaryList));
            //Create New Adapter
            Context context = activity;
            // The adapter gets this activity, the context and the shared beneficiaryList in mode
            // 1; the search box below filters through the same adapter instance.
            MoneyTransferListAdapter moneyTransferListAdapter= new MoneyTransferListAdapter(this,context,beneficiaryList,1);
            //Attach Adapter to RecyclerView
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
            list.setLayoutManager(layoutManager);
            list.setAdapter(moneyTransferListAdapter);

            // The close icon uses click selector 6. Search text changes go to a PinTextWatcher in
            // mode 5 bound to this dialog's adapter, so each newly opened dialog filters its own
            // adapter.
            closeIcon.setOnClickListener(new MoneyTransferClickListener(activity,6));

            //Search Box
            searchInput.addTextChangedListener(new PinTextWatcher(5,moneyTransferListAdapter));


        }catch (Exception e){}
    }


    //Requests
    public final void requestBeneficiaryLookup(String userName, String password, String deviceId, int requestType, String mobileNumber, String firstName, String lastName, String address, String apiUrl){

        //Start ProgressBar
        setLoading(true);

        //Create Request
        com.android.volley.toolbox.StringRequest request = new ReportPostRequest(apiUrl,new BeneficiaryResponseHandler(activity,userName,password,deviceId,requestType,mobileNumber,firstName),new MoneyTransferCallback(activity,2), userName,password,deviceId,mobileNumber,firstName,lastName,address);

        // Adding request to request queue
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // The lookup request posts the credentials with the mobile number, first name, last name
        // and address. Its success handler receives the request type, mobile number and first
        // name, but not the last name or address. Errors go to MoneyTransferCallback in mode 2. It
        // uses the same 30 s retry policy as the other requests.
        com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(this);
        request.setRetryPolicy(retryPolicy);
        requestQueue.add(request);

    }
    /**
     * Sends a recharge-style post with the operator, type, remarks, area and agent values. Success
     * goes to an ApiResponseHandler in mode 3 that carries the mobile number, and errors go to
     * MoneyTransferCallback in mode 1. Buttons stay hidden from setLoading(true) until a handler
     * restores them.
     */
    public final void requestRecharge(String userName, String password, String deviceId, String mobileNumber, String operatorCode, String rechargeType, String remarks, String areaCode, String agentID, String apiUrl){

                //Start ProgressBar
                setLoading(true);

                //Create Request
                com.android.volley.toolbox.StringRequest request = new ApiPostRequest3(activity, apiUrl, new ApiResponseHandler(activity,userName,password,deviceId,mobileNumber,3), new MoneyTransferCallback(activity, 1), userName, password, deviceId, mobileNumber, operatorCode, rechargeType, remarks,areaCode,agentID);

                // Adding request to request queue
                com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(this);
                request.setRetryPolicy(retryPolicy);
                requestQueue.add(request);
    }
    /**
     * Posts a transfer built from the beneficiary, bank, amount and remitter values. The
     * constructor order differs from this method's parameter order (for example, beneficiaryName
     * comes before bankCode and apiName), so any signature change must keep the constructor
     * arguments matched by meaning. The mpin sent is this parameter, not the mpin field. The
     * AlertDialog goes to both the success handler and the error handler in mode 4, so either
     * outcome can act on it.
     */
    public final void requestBankTransfer(String userName, String password, String deviceId, String apiName, String customerName, String beneficiaryAccountNumber, String beneficiaryIFSC, String amount, String remarks, String mobileNumberOrBeneficiaryID, String beneficiaryName, String bankCode, String remitterID, String bankName, String agentID, String mpin, String apiUrl,AlertDialog dialog){

        //Start ProgressBar
        setLoading(true);

        //Create Request
        com.android.volley.toolbox.StringRequest request = new MoneyTransferRequest(activity,apiUrl,new MoneyTransferResponseHandler(activity,userName,password,deviceId,apiName,remitterID,dialog),new RechargeCallbackHandler(activity,dialog,4), userName, password, deviceId, customerName, beneficiaryAccountNumber, beneficiaryName, bankCode, apiName, bankName, mobileNumberOrBeneficiaryID, beneficiaryIFSC, amount, remarks, remitterID, agentID, mpin);

        // Adding request to request queue
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        com.android.volley.RequestQueue requestQueue =AppRequestQueue.get(this);
        request.setRetryPolicy(retryPolicy);
        requestQueue.add(request);

    }

    //Show Response in Alert Dialog
    public final void showResponseDialog(String title, String message, boolean isError){

        // Builds a themed result dialog from the responsedialog layout: the title bar is red when
        // isError is true and otherwise styled from settings, with the body and OK button styled
        // from settings too.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflate the response dialog layout
        LayoutInflater inflater = LayoutInflater.from(activity);
        // A null parent is passed because the dialog supplies the container; the layout's root
        // layout parameters are ignored as a result.
        View dialogView = inflater.inflate(com.cloud.raapidagencies.R.layout.responsedialog, null);

        //Title Bar
        RelativeLayout titleBarLayout = (dialogView.findViewById(com.cloud.raapidagencies.R.id.relativeLayout_Response_Title));
        // Only the error case uses a fixed colour resource; the non-error case styles the title
        // bar through the helper from settings.
        if(isError){ titleBarLayout.setBackgroundColor(getResources().getColor(com.cloud.raapidagencies.R.color.colorRed)); }
        else{ androidx.fragment.app.w0_2.o(appSettings, titleBarLayout); }
        //Title
        TextView titleView = (TextView)(dialogView.findViewById(com.cloud.raapidagencies.R.id.textView_Response_Title));
        themeStyler.applyTextStyle(titleView,"",appSettings.getTitleBarTextColor(),appSettings.getTitleBarTextSize(),appSettings.getTitleBarTextStyle());
        titleView.setText(title);
        //Message
        TextView msgView = (TextView)(dialogView.findViewById(com.cloud.raapidagencies.R.id.textView_Response_Message));
        themeStyler.applyTextStyle(msgView,"",appSettings.getBodyTextColor(),appSettings.getBodyTextSize(),appSettings.getBodyTextStyle());
        msgView.setText(message);
        //Set Button Customization
        MaterialButton okButton = ( dialogView.findViewById(com.cloud.raapidagencies.R.id.materialButton_Response_Ok));
        themeStyler.styleButton(okButton, appSettings.getSubmitButtonBackgroundColor(), appSettings.getSubmitButtonTextColor(), appSettings.getSubmitButtonTextSize(), appSettings.getSubmitButtonTextStyle(), appSettings.getSubmitButtonCornerRadius());

        // The helper turns the builder and inflated view into the AlertDialog. Its only reference
        // goes to the OK button's DialogResetListener along with isError and mode 6, so what
        // happens after OK is up to that listener.
        AlertDialog dialog = androidx.fragment.app.w0_2.c(builder, dialogView, false);
        //Attached Button Listeners
        okButton.setOnClickListener(new DialogResetListener(activity,isError,dialog,6));
    }

}
