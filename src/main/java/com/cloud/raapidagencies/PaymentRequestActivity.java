/*
 * A payment-request form screen: onCreate applies the theme and colours stored as JSON in shared
 * preferences, builds the layout and three dropdowns, queues a form-settings request and wires the
 * button and dropdown listeners. The credentials read here and the URL fields set here are shared
 * state for the listener and callback objects built with this activity. Submitting goes through
 * submitPaymentRequest, which queues a POST. setLoading swaps the progress bar for the buttons
 * while a request runs, and showResponseDialog shows the outcome in a styled dialog. onResume
 * rebuilds the dropdown adapters from the current item lists.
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
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import styling.ViewStyler;

public class PaymentRequestActivity extends AppCompatActivity {

    /**
     * Passed as the index of the window-insets callback built in onCreate.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Lets listener objects and inner code refer to the activity without qualifying this.
     */
    public final PaymentRequestActivity activity = this;

    /**
     * Index 0 always holds the "Select User" placeholder and each user follows it, so a real
     * user's position is one more than its position in the settings list.
     */
    public final ArrayList<String> fromUserItems = new ArrayList<>();
    /**
     * Not final, unlike the other lists. The adapter built in onCreate keeps the list it was
     * given, so a list assigned here later reaches the dropdown only when onResume builds a new
     * adapter.
     */
    public ArrayList<String> bankDetailItems = new ArrayList<>();
    public final ArrayList<String> modesOfPaymentItems = new ArrayList<>();

    /**
     * Set in onCreate. Each is the domain_name resource followed directly by a path, so that
     * resource has to end with its own separator.
     */
    public String paymentRequestUrl = "", paymentRequestListUrl = "", paymentRequestUserDetailsUrl = "";
    public String username, password, deviceId;

    public CloudAppSettings appSettings = new CloudAppSettings();

    public ViewStyler styler;

    public TextInputEditText amountInput, toUserBankDetailsInput, referenceNumberInput;
    public MaterialButton submitButton, cancelButton;
    public ProgressBar progressBar;
    public SwitchCompat dmrSwitch;
    public AutoCompleteTextView fromUserListDropdown, fromUserBankDetailsDropdown, modesOfPaymentDropdown;
    public TextView notificationText;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        try {
            // Settings are read and the theme is set before super.onCreate and setContentView,
            // because views are inflated with the theme active at that point.
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);

            String appSettingsStr = sharedPreferences.getString("CloudAppSettings", ""); // second parameter is necessary ie.,Value to return if this preference does not exist.
            Gson gson = new Gson();
            // A TypeToken is used for a plain class here, which gives the same result as passing
            // the class itself.
            appSettings = gson.fromJson(appSettingsStr, new TypeToken<CloudAppSettings>() {
            }.getType());

            ThemeStyleMap resolver = ThemeStyleMap.getInstance();
            int themeResId = resolver.getThemeResId(appSettings.getThemesName());
            setTheme(themeResId);

        } catch (Exception e) {
            // If parsing or the theme lookup fails, setTheme is skipped and the message is shown,
            // and onCreate goes on.
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        super.onCreate(savedInstanceState);
        // With edge-to-edge on and the decor no longer fitting system windows, content draws under
        // the status and navigation bars, and the insets listener on the root view is what
        // receives the bar sizes.
        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_payment_request);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.PaymentRequestScreen), new PaymentRequestCallback(this, DEFAULT_INDEX));

        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // false asks for light status-bar icons, which suit a dark bar background behind them.
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);

        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {

            // Default title, kept when the activity was started without extras.
            String title = "PAYMENT REQUEST";

            supportActionBar.setDisplayHomeAsUpEnabled(true);

            // Converts 32 dp to pixels for this screen, for example 64 px at density 2.0. The cast
            // truncates a fractional result.
            int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());

            // action bar image, loaded at 32dp
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
            com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) androidx.fragment.app.w0_2.m(appSettings,
                    requestManager, iconSize, iconSize)).centerCrop();
            // The loaded drawable goes to the action bar through a custom target rather than to an
            // ImageView.
            requestBuilder.into(new DrawableLoadTarget(supportActionBar, 18));

            supportActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(appSettings.getTitleBarBackgroundColor())));
            try {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    // Any exception while reading extras is ignored, so the default title stays.
                    title = bundle.getString("title");
                }
            } catch (Exception ignored) {

            }
            // The title is built as an HTML font tag, so its colour comes from the markup and not
            // from a text style.
            StringBuilder titleBuilder = new StringBuilder("<font color=\"");
            setTitle(androidx.fragment.app.w0_2.d(appSettings, titleBuilder, "\">", title, "</font>"));
        }

        styler = new ViewStyler();
        RelativeLayout contentPaymentRequest = findViewById(R.id.PaymentRequestScreenContent);
        styler.applyBackground(contentPaymentRequest, appSettings.getOtherPageBackgroundColor(), appSettings.getOtherPageBackgroundImageURL(), activity);

        String domainName = getResources().getString(R.string.domain_name);
        paymentRequestUrl = domainName + "Android/PaymentRequest";
        paymentRequestListUrl = domainName + "Android/PaymentRequestList";
        paymentRequestUserDetailsUrl = domainName + "Android/PaymentRequestUserDetails";

        try {
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
            // The empty-string defaults mean a missing key yields "" rather than null, and these
            // values are sent with every request from this screen.
            username = sharedPreferences.getString("username", ""); // second parameter is necessary ie.,Value to return if this preference does not exist.
            password = sharedPreferences.getString("password", ""); // second parameter is necessary ie.,Value to return if this preference does not exist.
            deviceId = sharedPreferences.getString("deviceid", ""); // second parameter is necessary ie.,Value to return if this preference does not exist.
        } catch (Exception ignored) {

        }

        fromUserItems.add("Select User");
        try {
            java.util.List<PaymentUserItem> paymentRequestUserList = appSettings.getPaymentRequestUserList();
            for (PaymentUserItem x : paymentRequestUserList) {
                // Each entry has the form id/name/type, for example "17/Shop/Agent". Code that
                // reads the chosen entry back depends on this order and separator.
                fromUserItems.add(x.getUserID() + "/" + x.getName() + "/" + x.getUserType());
            }
        } catch (Exception ignored) {

        }

        recyclerView = findViewById(R.id.recyclerView_PaymentRequest);

        try {
            final CustomerInfoAdapter customerInfoAdapter;

            // Starts empty, so the list shows nothing until items are added to this list or a new
            // adapter is set.
            ArrayList customerInfoItemList = new ArrayList<>();

            customerInfoAdapter = new CustomerInfoAdapter(this, customerInfoItemList, 3);

            // Initialize Layout manager for recycler view
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(customerInfoAdapter);
        } catch (Exception ignored) {

        }

        TextInputLayout textInputLayoutPaymentRequestFromUserListDropDown = findViewById(R.id.textInputLayout_PaymentRequest_FromUserList);
        // Each input layout gets the settings' active and normal box colours, and the edit texts
        // below get the text colour and size.
        androidx.fragment.app.w0_2.q(appSettings, styler, textInputLayoutPaymentRequestFromUserListDropDown, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());

        TextInputLayout textInputLayoutPaymentRequestFromUserBankDetails = findViewById(R.id.textInputLayout_PaymentRequest_FromUserBankDetails);
        androidx.fragment.app.w0_2.q(appSettings, styler, textInputLayoutPaymentRequestFromUserBankDetails, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());

        TextInputLayout textInputLayoutPaymentRequestAmount = findViewById(R.id.textInputLayout_PaymentRequest_Amount);
        androidx.fragment.app.w0_2.q(appSettings, styler, textInputLayoutPaymentRequestAmount, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());

        TextInputLayout textInputLayoutPaymentRequestModesOfPayment = findViewById(R.id.textInputLayout_PaymentRequest_ModesOfPayment);
        androidx.fragment.app.w0_2.q(appSettings, styler, textInputLayoutPaymentRequestModesOfPayment, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());

        TextInputLayout textInputLayoutPaymentRequestToUserBankDetails = findViewById(R.id.textInputLayout_PaymentRequest_ToUserBankDetails);
        androidx.fragment.app.w0_2.q(appSettings, styler, textInputLayoutPaymentRequestToUserBankDetails, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());

        TextInputLayout textInputLayoutPaymentRequestReferenceNumber = findViewById(R.id.textInputLayout_PaymentRequest_ReferenceNumber);
        androidx.fragment.app.w0_2.q(appSettings, styler, textInputLayoutPaymentRequestReferenceNumber, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor());

        amountInput = findViewById(R.id.textInputEditText_PaymentRequest_Amount);
        androidx.fragment.app.w0_2.p(appSettings, styler, amountInput, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize());

        toUserBankDetailsInput = findViewById(R.id.textInputEditText_PaymentRequest_ToUserBankDetails);
        androidx.fragment.app.w0_2.p(appSettings, styler, toUserBankDetailsInput, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize());

        referenceNumberInput = findViewById(R.id.textInputEditText_PaymentRequest_ReferenceNumber);
        androidx.fragment.app.w0_2.p(appSettings, styler, referenceNumberInput, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize());

        progressBar = findViewById(R.id.progressBar_PaymentRequest);
        // SRC_IN keeps the spinner's shape but replaces its colour with the configured progress
        // colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(appSettings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

        // Only looked up here. Other code reads its state through the public field.
        dmrSwitch = findViewById(R.id.switch_PaymentRequest_DMR);

        fromUserListDropdown = findViewById(R.id.autoCompleteTextView_PaymentRequest_FromUserList);

        styler.styleAutoCompleteTextView(fromUserListDropdown, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle());

        // The adapter holds fromUserItems itself, so entries added to that list show after the
        // adapter is notified or rebuilt.
        fromUserListDropdown.setAdapter(new OperatorSpinnerAdapter2(activity, R.layout.dropdownrow, fromUserItems,
                appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle()));

        fromUserBankDetailsDropdown = findViewById(R.id.autoCompleteTextView_PaymentRequest_FromUserBankDetails);

        styler.styleAutoCompleteTextView(fromUserBankDetailsDropdown, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle());

        fromUserBankDetailsDropdown.setAdapter(new OperatorSpinnerAdapter2(activity, R.layout.dropdownrow, bankDetailItems,
                appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle()));

        // Clearing first keeps exactly seven modes in this fixed order, which the dropdown shows
        // as given.
        modesOfPaymentItems.clear();
        modesOfPaymentItems.add("UPI");
        modesOfPaymentItems.add("CASH IN HAND");
        modesOfPaymentItems.add("IMPS/NEFT/RTGS");
        modesOfPaymentItems.add("CDM");
        modesOfPaymentItems.add("BANK DEPOSIT");
        modesOfPaymentItems.add("CHEQUE/DD");
        modesOfPaymentItems.add("OTHER");

        modesOfPaymentDropdown = findViewById(R.id.autoCompleteTextView_PaymentRequest_ModesOfPayment);

        styler.styleAutoCompleteTextView(modesOfPaymentDropdown, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle());

        modesOfPaymentDropdown.setAdapter(new OperatorSpinnerAdapter2(activity, R.layout.dropdownrow, modesOfPaymentItems,
                appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle()));

        submitButton = findViewById(R.id.materialButton_PaymentRequest_Submit);

        styler.styleButton(submitButton, appSettings.getSubmitButtonBackgroundColor(),
                appSettings.getSubmitButtonTextColor(), appSettings.getSubmitButtonTextSize(),
                appSettings.getSubmitButtonTextStyle(), appSettings.getSubmitButtonCornerRadius());

        cancelButton = findViewById(R.id.materialButton_PaymentRequest_Cancel);

        styler.styleButton(cancelButton, appSettings.getCancelButtonBackgroundColor(),
                appSettings.getCancelButtonTextColor(), appSettings.getCancelButtonTextSize(),
                appSettings.getCancelButtonTextStyle(), appSettings.getCancelButtonCornerRadius());

        notificationText = findViewById(R.id.textView_PaymentRequest_NotificationText);
        // A TextView runs a marquee only while selected, so this lets a long notification scroll.
        notificationText.setSelected(true);

        styler.styleTextView(notificationText, appSettings.getNotificationBackgroundColor(), appSettings.getNotificationTextColor(), appSettings.getNotificationTextSize(), appSettings.getNotificationTextStyle());

        String formsettingsurl = getResources().getString(R.string.domain_name) + "Android/FormSettings";
        String username1 = username;
        String password1 = password;
        String deviceId1 = deviceId;

        // The buttons stay hidden until setLoading(false) is called, so they can't be pressed
        // while the form settings load.
        setLoading(true);

        ApiRequest volleyRequest = new ApiRequest(formsettingsurl,
                new PaymentRequestCallback(this, 2),
                new PaymentRequestCallback(this, 3),
                username1, password1, deviceId1, 10);
        // 30 s first timeout, Volley's default retry count of one and backoff multiplier of 1, so
        // a retry waits up to 30000 + 30000 × 1 = 60 s.
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        com.android.volley.RequestQueue mRequestQueue = AppRequestQueue.get(this);
        volleyRequest.setRetryPolicy(policy);
        mRequestQueue.add(volleyRequest);

        // Submit and cancel share one listener class, told apart by the int argument.
        submitButton.setOnClickListener(new PaymentFormClickListener(this, 0));

        cancelButton.setOnClickListener(new PaymentFormClickListener(this, 1));

        // Only the user dropdown gets an item listener here, and it is registered after the
        // request is queued.
        fromUserListDropdown.setOnItemClickListener(new ActivityItemClickListener(this, 3));

    }

    @Override
    public final boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            try {
                finish();
            } catch (Exception ignored) {

            }
            return true;
        }

        // Any other item is left to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        // It also runs right after onCreate, so the adapters set there are replaced at once. Each
        // resume builds new adapters from the current item lists, including a bankDetailItems list
        // assigned since then.
        super.onResume();

        fromUserListDropdown.setAdapter(new OperatorSpinnerAdapter2(activity, R.layout.dropdownrow, fromUserItems,
                appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle()));

        fromUserBankDetailsDropdown.setAdapter(new OperatorSpinnerAdapter2(activity, R.layout.dropdownrow, bankDetailItems,
                appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle()));

        modesOfPaymentDropdown.setAdapter(new OperatorSpinnerAdapter2(activity, R.layout.dropdownrow, modesOfPaymentItems,
                appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle()));

    }

    /**
     * Saves the given view as a JPEG under Pictures/allin1rc, then opens a share chooser for it.
     * Failures are shown in a toast.
     */
    public void sharePaymentRequestDetail(View viewContainingWebVIew) {
        try {

            // Throws if the view has zero width or height, for example before layout. The generic
            // catch below reports that.
            Bitmap bitmap = Bitmap.createBitmap(viewContainingWebVIew.getWidth(), viewContainingWebVIew.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable backgroundDrawable = viewContainingWebVIew.getBackground();
            if (backgroundDrawable != null) {
                backgroundDrawable.draw(canvas);
            } else {
                // JPEG has no alpha, so a view with no background is drawn on white. Without this,
                // transparent pixels would come out black.
                canvas.drawColor(Color.WHITE);
            }

            viewContainingWebVIew.draw(canvas);

            Uri uri = null;
            // The timestamp is 14 digits from year to second, so two shares within the same second
            // get the same display name.
            String fileName = "PaymentRequest_" + DateFormat.format("yyyyMMddHHmmss", new Date()) + ".jpg";
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // The image goes to a subfolder of the shared Pictures collection through MediaStore,
            // which needs no direct file path.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "allin1rc");
            // insert can return null. requireNonNull then throws, the generic catch reports it,
            // and nothing is shared.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            OutputStream outputStream = resolver.openOutputStream(Objects.requireNonNull(uri));
            if (outputStream != null) {
                // Quality 100 keeps full JPEG quality at the cost of file size.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
            try {
                Objects.requireNonNull(outputStream).flush();
                outputStream.close();
            } catch (IOException e) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                // This is still inside the outer try, so the generic catch reports the rethrow
                // after the toast, and the share step is skipped.
                throw new RuntimeException(e);
            }

            // Reached only after the image is written and the stream closed, so the toast and
            // share never refer to a half-written file.
            Toast.makeText(activity, "Payment Request Details Download Complete", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            // The chooser receives the MediaStore content URI and not a file path, so the app
            // picked can read the image through the resolver.
            intent.putExtra(Intent.EXTRA_STREAM, uri);

            startActivity(Intent.createChooser(intent, "Share Image"));

        } catch (FileNotFoundException e) {
            // It comes from openOutputStream, and the other catch clause does not apply to it.
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Queues a POST with the form values. The request's listener objects report the result, so
     * this method returns before any reply.
     */
    public final void submitPaymentRequest(String username, String password, String deviceId, String fromUserId, String toUserId, String amount, String fromUserBankDetails, String toUserBankDetails, String referenceNumber, String modeOfPayment, String url) {
        // Hides the buttons so the form can't be sent twice while this request is pending.
        setLoading(true);

        // The constructor takes fromUserBankDetails before amount, the reverse of this method's
        // parameter order, so any change to either list has to keep the arguments matched by
        // position.
        ApiPostRequest3 mConnectionUtils = new ApiPostRequest3(url,
                new ApiResponseHandler(this, username, password, deviceId, fromUserId, 4),
                new PaymentRequestCallback(this, 1), username, password, deviceId, fromUserId, fromUserBankDetails, amount, toUserId, toUserBankDetails, referenceNumber, modeOfPayment, 2);

        // Same 30 s timeout and default retry settings as the form-settings request in onCreate.
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        com.android.volley.RequestQueue mRequestQueue = AppRequestQueue.get(this);
        mConnectionUtils.setRetryPolicy(policy);
        mRequestQueue.add(mConnectionUtils);
    }

    /**
     * The progress bar and the two buttons are never shown together. GONE rather than INVISIBLE
     * lets the layout close the buttons' space. It uses fields set in onCreate, so it can't be
     * called before those lookups.
     */
    public final void setLoading(boolean b) {
        if (b) {
            progressBar.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * showDialogToExit picks a red title bar instead of the configured one and is also passed to
     * the OK button's listener along with the dialog.
     */
    public final void showResponseDialog(String status, String message, boolean showDialogToExit) {
        AlertDialog.Builder responseDialogBuilder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // No parent is given because the view belongs to the dialog, so the root's layout
        // attributes aren't applied from a parent.
        View responseDialogView = inflater.inflate(R.layout.responsedialog, null);

        RelativeLayout relativeLayoutResposeTitle = responseDialogView.findViewById(R.id.relativeLayout_Response_Title);
        if (!showDialogToExit) {
            androidx.fragment.app.w0_2.o(appSettings, relativeLayoutResposeTitle);
        } else {
            relativeLayoutResposeTitle.setBackgroundColor(getResources().getColor(R.color.colorRed));
        }

        TextView textViewResponseTitle = responseDialogView.findViewById(R.id.textView_Response_Title);
        // The empty background string is passed for the title and message, in contrast with the
        // notification text, which gets its background colour from the settings.
        styler.styleTextView(textViewResponseTitle, "", appSettings.getTitleBarTextColor(), appSettings.getTitleBarTextSize(), appSettings.getTitleBarTextStyle());
        textViewResponseTitle.setText(status);

        TextView textViewResponseMessage = responseDialogView.findViewById(R.id.textView_Response_Message);
        styler.styleTextView(textViewResponseMessage, "", appSettings.getBodyTextColor(), appSettings.getBodyTextSize(), appSettings.getBodyTextStyle());
        textViewResponseMessage.setText(message);

        // Despite its variable name, this is the dialog's OK button, and it uses the submit-button
        // styling.
        MaterialButton cancelButtonAlertDialog = responseDialogView.findViewById(R.id.materialButton_Response_Ok);

        styler.styleButton(cancelButtonAlertDialog, appSettings.getSubmitButtonBackgroundColor(),
                appSettings.getSubmitButtonTextColor(), appSettings.getSubmitButtonTextSize(),
                appSettings.getSubmitButtonTextStyle(), appSettings.getSubmitButtonCornerRadius());

        AlertDialog alertDialog = androidx.fragment.app.w0_2.c(responseDialogBuilder, responseDialogView, false);

        // The listener is set after the dialog exists so that it can hold the dialog it has to act
        // on.
        cancelButtonAlertDialog.setOnClickListener(new DialogResetListener(this, showDialogToExit, alertDialog, 8));
    }
}
