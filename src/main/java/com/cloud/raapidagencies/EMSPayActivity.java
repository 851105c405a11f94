/*
 * Shows the EMS payment screen, themed and styled from app settings that are stored as JSON in the
 * "MyCloudPref" preferences, and reads the saved login values from the same preferences. onCreate
 * must run first: it parses the settings, sets the theme before super.onCreate, builds the two
 * endpoint URLs, finds the views and gives the Submit and Cancel buttons EmsPayClickListener
 * instances. setLoading, sendPaymentRequest and showResponseDialog all depend on the fields
 * onCreate fills. sendPaymentRequest posts through the shared Volley queue with EmsPaymentCallback
 * as callbacks. sharePaymentDetail saves a view as a JPEG in MediaStore and offers it to other
 * apps.
 */
package com.cloud.raapidagencies;

import android.annotation.SuppressLint;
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
import android.text.Html;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import styling.ViewStyler;

public class EMSPayActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Alias for the activity, used as the Context for toasts, Glide and dialog building.
     */
    public final EMSPayActivity self = this;
    /**
     * Empty until onCreate appends "Android/EMSPay" to the domain_name string resource; a
     * domain_name of "host/" gives "host/Android/EMSPay".
     */
    public String paymentUrl = "";
    public String paymentListUrl = "";
    /**
     * These four fields are filled in onCreate from "MyCloudPref". A missing key gives "", and the
     * fields stay null only if reading the preferences throws.
     */
    public String username;
    public String password;
    public String deviceId;
    public String userId;
    public ViewStyler styler;
    public CloudAppSettings settings = new CloudAppSettings();

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public MaterialButton submitButton, cancelButton, secondaryButton, tertiaryButton;
    public TextInputEditText billNumberInput, amountInput;
    public TextView titleView, statusView, subtitleView, labelView;

    /**
     * Always 0; the static block below sets it once.
     */
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Settings are parsed and setTheme is called before super.onCreate so the chosen theme
        // applies to the views that get inflated. A failure, such as missing or malformed JSON,
        // only shows a toast, and setTheme is then skipped.
        try {
            String json = getApplicationContext().getSharedPreferences("MyCloudPref", 0).getString("CloudAppSettings", "");
            settings = new com.google.gson.Gson().fromJson(json, com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));
            setTheme(ThemeStyleMap.getInstance().getThemeResId(settings.getThemesName()));
        } catch (Exception e) {
            Toast.makeText(self, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        setContentView(R.layout.activity_emspay);

        final View rootView = findViewById(R.id.EMSPayScreen);
        // An EmsPaymentCallback also serves as the window-insets listener on the root view,
        // because the window draws behind the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new EmsPaymentCallback(this));

        // Turns off decor fitting so content runs edge to edge. The false passed below asks for
        // light status-bar icons, for a dark title bar.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        View decorViewHelper = decorView;
        // Choose the window insets controller for the running API level
        new androidx.core.view.WindowInsetsControllerCompat(window, decorViewHelper).setAppearanceLightStatusBars(false);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // 32 dp in pixels for the title-bar icon; at a display density of 2.0 this gives 64
            // px.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(self);
            // The icon request, sized size by size from the settings, is center-cropped and given
            // to DrawableLoadTarget, which receives the action bar.
            com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) androidx.fragment.app.w0_2.m(settings,
                    requestManager, size, size)).centerCrop();
            requestBuilder.into(new DrawableLoadTarget(actionBar, 9));
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor())));
            // The title extra replaces this default only when the intent carries extras; if
            // reading them fails, the default stays.
            String title = "EMS PAY";
            try {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    title = extras.getString("title");
                }
            } catch (Exception e) {}
            // The title is wrapped in a font tag so the configured title-bar text color applies
            // through Html.fromHtml.
            setTitle(Html.fromHtml("<font color=\"" + settings.getTitleBarTextColor() + "\">" + title + "</font>"));
        }

        styler = new ViewStyler();
        RelativeLayout pageContent = findViewById(R.id.EMSPayScreenContent);
        styler.applyBackground(pageContent, settings.getOtherPageBackgroundColor(), settings.getOtherPageBackgroundImageURL(), self);

        // Both endpoints share the domain_name resource as a prefix.
        paymentUrl = getResources().getString(R.string.domain_name) + "Android/EMSPay";
        paymentListUrl = getResources().getString(R.string.domain_name) + "Android/PaymentList";

        try {
            SharedPreferences sp = getApplicationContext().getSharedPreferences("MyCloudPref", 0);
            username = sp.getString("username", "");
            password = sp.getString("password", "");
            deviceId = sp.getString("deviceid", "");
            userId = sp.getString("userid", "");
        } catch (Exception e) {}

        recyclerView = findViewById(R.id.recyclerView_EMSPay);
        try {
            // The list starts empty and the adapter is built in mode 1. The layout manager is
            // vertical (orientation 1) and not reversed.
            ArrayList CustomerList = new ArrayList<>();
            CustomerInfoAdapter emsPayPaymentListAdapter = new CustomerInfoAdapter(EMSPayActivity.this, CustomerList, 1);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            recyclerView.setAdapter(emsPayPaymentListAdapter);
        } catch (Exception e) {}

        TextInputLayout amountInputLayout = findViewById(R.id.textInputLayout_EMSPay_Amount);
        styler.styleTextInputLayout(amountInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());
        TextInputLayout billNumberInputLayout = findViewById(R.id.textInputLayout_EMSPay_BillNumber);
        styler.styleTextInputLayout(billNumberInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

        amountInput = findViewById(R.id.textInputEditText_EMSPay_Amount);
        styler.styleEditText(amountInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
        billNumberInput = findViewById(R.id.textInputEditText_EMSPay_BillNumber);
        styler.styleEditText(billNumberInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());

        progressBar = findViewById(R.id.progressBar_EMSPay);
        // SRC_IN tints only the spinner's own pixels with the configured progress color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

        submitButton = findViewById(R.id.materialButton_EMSPay_Submit);
        styler.styleButton(submitButton, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());
        cancelButton = findViewById(R.id.materialButton_EMSPay_Cancel);
        styler.styleButton(cancelButton, settings.getCancelButtonBackgroundColor(), settings.getCancelButtonTextColor(), settings.getCancelButtonTextSize(), settings.getCancelButtonTextStyle(), settings.getCancelButtonCornerRadius());

        // One listener class handles both buttons; the second argument, 0 for Submit and 1 for
        // Cancel, tells them apart.
        submitButton.setOnClickListener(new EmsPayClickListener(this, 0));
        cancelButton.setOnClickListener(new EmsPayClickListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen, and returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            try {
                finish();
            } catch (Exception e) {}
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Captures the view as a JPEG in the shared Pictures folder and then opens a share chooser for
     * it. The view must already be laid out: a zero width or height makes createBitmap throw, and
     * the catch below reports it, so nothing is saved or shared.
     */
    public void sharePaymentDetail(View view) {
        try {
            // ARGB_8888 uses 4 bytes per pixel, so a 1080×1920 view takes about 8.3 MB here.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // JPEG has no alpha channel, so the background is painted first, with a white fill
            // when the view has none, before the view draws over it.
            Drawable background = view.getBackground();
            if (background != null) {
                background.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            view.draw(canvas);
            // The timestamp has one-second resolution, so two captures in the same second ask for
            // the same display name.
            String filename = "Payment_" + DateFormat.format("yyyyMMddHHmmss", new Date()) + ".jpg";
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "allin1rc");
            // insert returns null if the row cannot be created; requireNonNull turns that into an
            // exception for the catch below, so nothing is shared.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            Objects.requireNonNull(imageUri);
            OutputStream fos = resolver.openOutputStream(imageUri);
            // Quality 100 is the highest JPEG quality setting.
            if(fos != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            // A null stream passes the check above without writing and throws here, so the flush,
            // the success toast and the share never run.
            Objects.requireNonNull(fos);
            try {
                fos.flush();
                fos.close();
            } catch (IOException e) {
                Toast.makeText(self, e.getMessage(), Toast.LENGTH_LONG).show();
                throw new RuntimeException(e);
            }
            Toast.makeText(this, "Payment Details Download Complete", Toast.LENGTH_SHORT).show();
            // The chooser receives the MediaStore content URI as EXTRA_STREAM, not a file path.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(shareIntent, "Share Image"));

        } catch (FileNotFoundException e) {
            Toast.makeText(self, e.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(self, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Forwards all the values to ApiPostRequest3, with two EmsPaymentCallback instances as its
     * callbacks. setLoading(true) first hides Submit and Cancel so they can't be pressed while the
     * request is pending. This method never calls setLoading(false).
     */
    public final void sendPaymentRequest(String username, String password, String deviceId, String userId, String accountType, String fieldName, String fieldValue, String amount, String componentId, String customerId, String url) {
        setLoading(true);
        com.android.volley.toolbox.StringRequest request = new ApiPostRequest3(url, new EmsPaymentCallback(this), new EmsPaymentCallback(this), username, password, deviceId, userId, accountType, fieldName, fieldValue, amount, componentId, customerId, 0);
        // 30,000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // AppRequestQueue.get supplies the queue; the request gets its retry policy before it is
        // queued.
        com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(this);
        request.setRetryPolicy(retryPolicy);
        requestQueue.add(request);
    }

    /**
     * Progress bar and buttons are always in opposite states: the spinner shows while Submit and
     * Cancel are gone, and the reverse.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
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
     * Builds a dialog from the responsedialog layout. An error gives a red title strip; otherwise
     * the settings colors it. The text and OK button use the settings styles.
     */
    public final void showResponseDialog (String title, String message, boolean isError) {
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        LayoutInflater inflater = LayoutInflater.from(self);
        // Inflated with no parent because the dialog supplies its own container; the lint warning
        // for that is suppressed.
        @SuppressLint("InflateParams") View responseDialog = inflater.inflate(R.layout.responsedialog, null);

        RelativeLayout relativeLayout_Title = responseDialog.findViewById(R.id.relativeLayout_Response_Title);
        if (isError) {
            relativeLayout_Title.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            androidx.fragment.app.w0_2.o(settings, relativeLayout_Title);
        }

        TextView textView_Title = responseDialog.findViewById(R.id.textView_Response_Title);
        styler.applyTextStyle(textView_Title, "", settings.getTitleBarTextColor(), settings.getTitleBarTextSize(), settings.getTitleBarTextStyle());
        textView_Title.setText(title);

        TextView textView_Message = responseDialog.findViewById(R.id.textView_Response_Message);
        styler.applyTextStyle(textView_Message, "", settings.getBodyTextColor(), settings.getBodyTextSize(), settings.getBodyTextStyle());
        textView_Message.setText(message);

        MaterialButton materialButton_Ok = responseDialog.findViewById(R.id.materialButton_Response_Ok);
        styler.styleButton(materialButton_Ok, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());
        // The dialog comes from the builder and the inflated view, with false as the third
        // argument.
        AlertDialog dialog = androidx.fragment.app.w0_2.c(builder, responseDialog, false);
        // The OK listener gets the error flag and the dialog, in mode 3, so it can act differently
        // for errors.
        materialButton_Ok.setOnClickListener(new DialogResetListener(this, isError, dialog, 3));
    }
}
