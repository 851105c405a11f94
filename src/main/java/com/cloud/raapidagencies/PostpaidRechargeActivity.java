/*
 * Drives a postpaid bill-payment screen: it applies stored appearance settings, fills an operator
 * dropdown, and asks the server for form settings as soon as it opens. Picking an operator resets
 * the form and reads that operator's JSON input setup, which shows, hides, enables and limits the
 * four input fields and sets which fields must be filled for fetching a bill or for submitting.
 * Credentials, field values and required flags are activity fields shared with the callback and
 * listener classes, which receive this activity with an integer code. setLoading swaps the
 * progress bar with the submit and cancel buttons around each network request, and
 * showResponseDialog reports outcomes. shareRechargeDetail saves a view as a JPEG in the shared
 * pictures collection and offers it to other apps.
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
import android.text.InputFilter;
import android.text.InputType;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

import styling.ViewStyler;

/**
 * Screen state lives in public fields so the callback, listener and request classes built with
 * this activity can read and change it directly.
 */
public class PostpaidRechargeActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Used where a Context or this activity is needed, the same as this.
     */
    public final PostpaidRechargeActivity self = this;
    /**
     * Static, so every instance shares these endpoints, and they stay empty until onCreate builds
     * them from the domain_name string resource.
     */
    public static String rechargeUrl = "", rechargeListUrl = "", compliantUrl = "";

    public ViewStyler styleHelper;
    /**
     * Defaults to a blank settings object, but onCreate replaces it with whatever is parsed from
     * shared preferences.
     */
    public CloudAppSettings settings = new CloudAppSettings();
    public String username, password, deviceId, mpin;
    public TextInputLayout mobileNumberLayout, customerMobileLayout, customerNameLayout, amountLayout, pinLayout;
    public TextInputEditText mobileNumberInput, customerMobileInput, customerNameInput, amountInput, billNumberInput;
    public AutoCompleteTextView operatorInput;
    public RelativeLayout mobileNumberContainer, customerMobileContainer, customerNameContainer, amountContainer;
    public MaterialButton submitButton, cancelButton, getBillButton, phoneBookButton;
    public ProgressBar progressBar;
    public RecyclerView reportRecyclerView;
    public TextView billDetailsView, notificationView, customerNameView, customerMobileView, billNumberView, operatorNameView;
    public TextView amountView, mobileNumberView, extraAmountView, billPeriodView, dueDateView, billDateView, totalAmountView;

    public String customerNameValue, customerMobileValue, amountValue, billNumberValue, mobileNumberValue;
    public String operatorValue, formSettingsValue, referenceValue;
    /**
     * Per-field flags filled from the selected operator's input setup; the plain flags come from
     * BillValidate and the Submit ones from SubmitValidate.
     */
    public boolean mobileNumberRequired, customerNameRequired, customerMobileRequired;
    public boolean mobileNumberSubmitRequired, customerNameSubmitRequired, customerMobileSubmitRequired, amountSubmitRequired;

    /**
     * Parallel lists: index i in both refers to the same operator, so they must always be filled
     * together, in the same order and to the same length, before an adapter is built from them.
     */
    public final ArrayList<String> operatorNames = new ArrayList<>(), operatorImageUrls = new ArrayList<>();

    /**
     * Order matters here: the theme is set before super.onCreate and setContentView so the
     * inflated layout uses it, and the result launchers are registered before the activity starts,
     * as the activity result API requires.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // A failure while reading or parsing the stored settings, or while looking up the theme,
        // only shows its message in a toast; setup then carries on.
        try {
            String settingsJson = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE).getString("CloudAppSettings", "");
            Gson gson = new Gson();
            settings = gson.fromJson(settingsJson, com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));
            setTheme(ThemeStyleMap.getInstance().getThemeResId(settings.getThemesName()));
        } catch (Exception f) {
            Toast.makeText(self, f.getMessage(), Toast.LENGTH_SHORT).show();
        }

        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing, together with the insets listener below, lets the screen pad
        // itself around the system bars instead of the window doing it.
        androidx.activity.EdgeToEdge.enable(this);

        setContentView(R.layout.activity_postpaid_recharge);

        final View screen = findViewById(R.id.PostpaidRechargeScreen);
        // The callback built with code 0 receives window insets for the root screen view.
        PostpaidRechargeCallbacks insetsListener = new PostpaidRechargeCallbacks(this, 0);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(screen, insetsListener);

        // With decor fitting turned off the content runs under the status and navigation bars, and
        // setAppearanceLightStatusBars(false) keeps light status bar icons over it.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        View decorViewHelper = decorView;
        // The insets controller implementation depends on the platform version
        new androidx.core.view.WindowInsetsControllerCompat(window, decorViewHelper).setAppearanceLightStatusBars(false);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

        // Action bar styling runs only when the theme provides an action bar.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            // Unit 1 is dip, so 32 dp becomes pixels for the current density; at density 2.0 that
            // is 64 px, used as both width and height of the icon request.
            int w32 = (int) android.util.TypedValue.applyDimension(1, 32, self.getResources().getDisplayMetrics());
            com.bumptech.glide.RequestManager g = Glide.with(self);
            com.bumptech.glide.RequestBuilder i = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) androidx.fragment.app.w0_2.m(settings, g, w32, w32)).centerCrop();
            // The loaded image is handed to a target that puts it on the action bar rather than
            // into an ImageView.
            i.into(new DrawableLoadTarget(actionBar, 20));

            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor())));

            // Default title, replaced by the "title" extra whenever the launching intent carries
            // extras; a lookup failure keeps the default.
            String title = "POSTPAID";

            try {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    title = extras.getString("title");
                }
            } catch (Exception ignored) {
            }

            // The title is built as an HTML font tag so its colour comes from settings.
            setTitle(androidx.fragment.app.w0_2.d(settings, new StringBuilder("<font color=\""), "\">", title, "</font>"));
        }

        styleHelper = new ViewStyler();
        RelativeLayout contentLayout = findViewById(R.id.PostpaidRechargeScreenContent);
        styleHelper.applyBackground(contentLayout, settings.getOtherPageBackgroundColor(), settings.getOtherPageBackgroundImageURL(), self);

        // All three endpoints and the form settings URL share the domain from resources, so
        // changing that one string moves every request.
        rechargeUrl = getResources().getString(R.string.domain_name) + "Android/Recharge";
        rechargeListUrl = getResources().getString(R.string.domain_name) + "Android/RechargeList";
        compliantUrl = getResources().getString(R.string.domain_name) + "Android/Compliant";
        String url_settings = getResources().getString(R.string.domain_name) + "Android/FormSettings";

        styleHelper = new ViewStyler();
        try {
            // Missing keys read as empty strings, and a failure here leaves the credentials unset.
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
            username = preferences.getString("username", "");
            password = preferences.getString("password", "");
            deviceId = preferences.getString("deviceid", "");
            mpin = preferences.getString("mpin", "");
        } catch (Exception ignored) {
        }

        // Starts with an empty form and no required fields until an operator is chosen.
        customerNameValue = "";
        customerMobileValue = "";
        amountValue = "";
        billNumberValue = "";
        mobileNumberValue = "";
        formSettingsValue = "";
        operatorValue = "";
        referenceValue = "";
        mobileNumberRequired = false;
        customerNameRequired = false;
        customerMobileRequired = false;
        mobileNumberSubmitRequired = false;
        customerNameSubmitRequired = false;
        customerMobileSubmitRequired = false;
        amountSubmitRequired = false;

        try {
            TextInputLayout operatorLayout = findViewById(R.id.textInputLayout_PostpaidRecharge_Operator);
            styleHelper.styleTextInputLayout(operatorLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

            operatorInput = findViewById(R.id.autoCompleteTextView_PostpaidRecharge_Operator);
            styleHelper.styleDropdown(operatorInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());

            // Cleared first so the lists never keep entries from an earlier fill.
            operatorNames.clear();
            operatorImageUrls.clear();

            // Only operators accepted by OperatorTypeFilter built with 5 are offered, in the order
            // the settings list holds them.
            List<OperatorItem> filteredOperators = settings.getOperatorsList().stream()
                    .filter(new OperatorTypeFilter(5))
                    .collect(Collectors.toList());

            for (OperatorItem item : filteredOperators) {
                operatorNames.add(item.getName());
                operatorImageUrls.add(item.getImageURL());
            }

            // The adapter gets both parallel lists plus the text-box styling so each dropdown row
            // can show a name and an image.
            OperatorSpinnerAdapter adapter = new OperatorSpinnerAdapter(
                    self, operatorNames, operatorImageUrls,
                    settings.getTextBoxTextColor(),
                    settings.getTextBoxTextSize(),
                    settings.getTextBoxTextStyle()
            );

            // Any failure while styling or filling the dropdown is swallowed, which leaves the
            // dropdown empty or only partly set up.
            operatorInput.setAdapter(adapter);

        } catch (Exception ignored) {
        }

        reportRecyclerView = findViewById(R.id.recyclerView_PostpaidRechargeReport);

        billDetailsView = findViewById(R.id.textView_PostpaidRecharge_BillDetails);
        // Bill details start empty; onOperatorSelected also empties and hides this view on every
        // new operator choice.
        billDetailsView.setText("");
        styleHelper.applyTextStyle(billDetailsView, "", settings.getHeaderTextColor(), settings.getHeaderTextSize(), settings.getHeaderTextStyle());

        mobileNumberLayout = findViewById(R.id.textInputLayout_PostpaidRecharge_MobileNumber);
        androidx.fragment.app.w0_2.q(settings, styleHelper, mobileNumberLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        customerMobileLayout = findViewById(R.id.textInputLayout_PostpaidRecharge_CustomerMobileNumber);
        androidx.fragment.app.w0_2.q(settings, styleHelper, customerMobileLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        customerNameLayout = findViewById(R.id.textInputLayout_PostpaidRecharge_CustomerName);
        androidx.fragment.app.w0_2.q(settings, styleHelper, customerNameLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        amountLayout = findViewById(R.id.textInputLayout_PostpaidRecharge_Amount);
        androidx.fragment.app.w0_2.q(settings, styleHelper, amountLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());

        mobileNumberInput = findViewById(R.id.textInputEditText_PostpaidRecharge_MobileNumber);
        androidx.fragment.app.w0_2.p(settings, styleHelper, mobileNumberInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        customerMobileInput = findViewById(R.id.textInputEditText_PostpaidRecharge_CustomerMobileNumber);
        androidx.fragment.app.w0_2.p(settings, styleHelper, customerMobileInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        customerNameInput = findViewById(R.id.textInputEditText_PostpaidRecharge_CustomerName);
        androidx.fragment.app.w0_2.p(settings, styleHelper, customerNameInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        amountInput = findViewById(R.id.textInputEditText_PostpaidRecharge_Amount);
        androidx.fragment.app.w0_2.p(settings, styleHelper, amountInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        mobileNumberContainer = findViewById(R.id.relativeLayout_PostpaidRecharge_MobileNumber);
        customerNameContainer = findViewById(R.id.relativeLayout_PostpaidRecharge_CustomerName);
        customerMobileContainer = findViewById(R.id.relativeLayout_PostpaidRecharge_CustomerMobileNumber);
        amountContainer = findViewById(R.id.relativeLayout_PostpaidRecharge_Amount);

        progressBar = findViewById(R.id.progressBar_PostpaidRecharge);
        // SRC_IN keeps the spinner's shape but replaces its colour with the configured progress
        // bar colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

        submitButton = findViewById(R.id.materialButton_PostpaidRecharge_Submit);
        styleHelper.styleButton(submitButton, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());

        cancelButton = findViewById(R.id.materialButton_PostpaidRecharge_Cancel);
        styleHelper.styleButton(cancelButton, settings.getCancelButtonBackgroundColor(), settings.getCancelButtonTextColor(), settings.getCancelButtonTextSize(), settings.getCancelButtonTextStyle(), settings.getCancelButtonCornerRadius());

        ImageView getBillImage = findViewById(R.id.imageView_PostpaidRecharge_GetBill);
        Glide.with(self).load(settings.getBillIconURL()).into(getBillImage);

        ImageView phoneBookImage = findViewById(R.id.imageView_PostpaidRecharge_PhoneBook);
        Glide.with(self).load(settings.getPhoneBookIconURL()).into(phoneBookImage);

        ImageView phoneBookImage1 = findViewById(R.id.imageView_PostpaidRecharge_PhoneBook1);
        Glide.with(self).load(settings.getPhoneBookIconURL()).into(phoneBookImage1);

        notificationView = findViewById(R.id.textView_PostpaidRecharge_NotificationText);
        // A TextView set to marquee only scrolls while selected, so this lets a long notification
        // scroll.
        notificationView.setSelected(true);
        styleHelper.applyTextStyle(notificationView, settings.getNotificationBackgroundColor(), settings.getNotificationTextColor(), settings.getNotificationTextSize(), settings.getNotificationTextStyle());

        // Final copies so the values can be passed into the request below.
        final String Username = username;
        final String Password = password;
        final String deviceid = deviceId;
        // Hides submit and cancel while the form settings request runs.
        setLoading(true);

        // The form settings response goes to the callback built with code 1 and a failure to the
        // one with code 2.
        ApiRequest formRequest = new ApiRequest(url_settings, new PostpaidRechargeCallbacks(this, 1),
                new PostpaidRechargeCallbacks(this, 2), Username, Password, deviceid, 11);

        // Each attempt waits 30 seconds; with Volley's default retry count of 1 and backoff
        // multiplier of 1.0, the retry waits 30000 + 30000 × 1 = 60 seconds.
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(this);
        formRequest.setRetryPolicy(retryPolicy);
        requestQueue.add(formRequest);

        // Each phone book icon gets its own launcher, so a picked contact comes back to the
        // callback built with code 4 for the first icon and code 5 for the second.
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult phoneBookContract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        androidx.activity.result.ActivityResultLauncher<Intent> phoneBookLauncher = registerForActivityResult(phoneBookContract, new PostpaidRechargeCallbacks(this, 4));

        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult phoneBookContract1 = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        androidx.activity.result.ActivityResultLauncher<Intent> phoneBookLauncher1 = registerForActivityResult(phoneBookContract1, new PostpaidRechargeCallbacks(this, 5));

        // The two contact pick listeners share a class and are told apart by codes 0 and 1, each
        // bound to the launcher made for it.
        phoneBookImage.setOnClickListener(new ContactPickListener(this, phoneBookLauncher, 0));
        phoneBookImage1.setOnClickListener(new ContactPickListener(this, phoneBookLauncher1, 1));
        // Choosing an operator goes through ActivityItemClickListener with code 4.
        operatorInput.setOnItemClickListener(new ActivityItemClickListener(this, 4));
        // The bill icon, submit and cancel buttons share one click listener class, told apart by
        // codes 0, 1 and 2.
        getBillImage.setOnClickListener(new PostpaidRechargeClickListener(this, 0));
        submitButton.setOnClickListener(new PostpaidRechargeClickListener(this, 1));
        cancelButton.setOnClickListener(new PostpaidRechargeClickListener(this, 2));
    }

    /**
     * The up arrow in the action bar closes this screen and reports the event as handled; other
     * menu items go to the default handling.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            try {
                finish();
            } catch (Exception ignored) {
            }
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds a fresh adapter from the same operator lists each time the screen resumes, so the
     * dropdown reflects their current contents; operatorInput must already be set by onCreate.
     */
    @Override
    public final void onResume() {
        super.onResume();
        OperatorSpinnerAdapter adapter = new OperatorSpinnerAdapter(
                self, operatorNames, operatorImageUrls,
                settings.getTextBoxTextColor(),
                settings.getTextBoxTextSize(),
                settings.getTextBoxTextStyle()
        );

        operatorInput.setAdapter(adapter);
    }

    // Saves a snapshot of the view to the pictures folder and opens the share chooser
    public void shareRechargeDetail(View view) {
        try {

            // createBitmap throws IllegalArgumentException when the view has not been laid out,
            // which means a width or height of 0. That is reported below and nothing is saved.
            Bitmap bitmap = Bitmap.createBitmap(
                    view.getWidth(),
                    view.getHeight(),
                    Bitmap.Config.ARGB_8888
            );

            // The canvas draws straight into the bitmap, so what is drawn next becomes the saved
            // image.
            Canvas canvas = new Canvas(bitmap);
            Drawable backgroundDrawable = view.getBackground();

            // With no background the canvas is filled white first, because JPEG has no alpha and a
            // transparent area would not come out as white.
            if (backgroundDrawable != null) {
                backgroundDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }

            view.draw(canvas);

            // The timestamp runs from year to seconds, giving a 14-digit stamp, so two saves
            // within the same second get the same display name.
            String filename = "Recharge_" + DateFormat.format("yyyyMMddHHmmss", new Date()) + ".jpg";
            ContentResolver contentResolver = getContentResolver();
            ContentValues contentValues = new ContentValues();

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // The image goes into a subfolder of the shared Pictures directory through MediaStore,
            // so no direct file path is written.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "exampleapp");

            // If the insert returns null, requireNonNull throws and the generic catch below shows
            // the message; nothing is shared.
            Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            OutputStream outputStream = contentResolver.openOutputStream(Objects.requireNonNull(imageUri));

            // The JPEG is written at quality 100 through the stream MediaStore opened for the new
            // entry.
            if (outputStream != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }

            // A null stream throws here, so the flush and close below always have a stream to work
            // on.
            Objects.requireNonNull(outputStream);

            // A flush or close failure shows a toast and rethrows. The outer catch then reports
            // it, so no share chooser opens.
            try {
                outputStream.flush();
                outputStream.close();
            } catch (IOException ioe) {
                Toast.makeText(self, ioe.getMessage(), Toast.LENGTH_LONG).show();
                throw new RuntimeException(ioe);
            }

            // The share intent carries the MediaStore content Uri rather than a file, with the
            // JPEG MIME type so the chooser offers apps that accept images.
            Toast.makeText(self, "Recharge Details Download Complete", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);

            startActivity(Intent.createChooser(intent, "Share Image"));

        } catch (FileNotFoundException e) {
            Toast.makeText(self, e.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(self, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    // Resets the form and applies the selected operator's input setup to the fields
    public static void onOperatorSelected(PostpaidRechargeActivity activity, View view) {

        // A null view means no real selection, and an empty dropdown text means no operator name;
        // in both cases nothing changes.
        if (view != null) {
            String operatorName = activity.operatorInput.getText().toString();

            if (!operatorName.isEmpty()) {

                // Clears and hides any bill details shown for an earlier operator.
                activity.billDetailsView.setText("");
                activity.billDetailsView.setBackground(null);
                activity.billDetailsView.setVisibility(View.GONE);

                // All values and flags are cleared before the new setup is read, so nothing from
                // the previous operator stays required; the field views themselves keep their
                // current state until a setup entry changes them.
                activity.customerNameValue = "";
                activity.customerMobileValue = "";
                activity.amountValue = "";
                activity.billNumberValue = "";
                activity.mobileNumberValue = "";
                activity.formSettingsValue = "";
                activity.operatorValue = "";
                activity.referenceValue = "";
                activity.mobileNumberRequired = false;
                activity.customerNameRequired = false;
                activity.customerMobileRequired = false;
                activity.mobileNumberSubmitRequired = false;
                activity.customerNameSubmitRequired = false;
                activity.customerMobileSubmitRequired = false;
                activity.amountSubmitRequired = false;

                try {
                    // The first operator accepted by NameMatchPredicate for the typed name wins
                    // when several could match.
                    Optional<OperatorItem> matchedOperator = activity.settings.getOperatorsList().stream()
                            .filter(new NameMatchPredicate(operatorName, 4))
                            .findFirst();

                    // If no operator matches, get throws, the catch below swallows it, and the
                    // form stays reset with no field reconfigured.
                    String inputSetup = matchedOperator.get().getInputSetup();
                    // Each array entry must carry Name, Title, Length, Enable, Visible, InputType,
                    // BillValidate and SubmitValidate; a missing or mistyped key throws, which
                    // stops the loop, and entries already applied stay applied.
                    JSONArray jsonArray = new JSONArray(inputSetup);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String name = obj.getString("Name");
                        String title = obj.getString("Title");
                        int length = obj.getInt("Length");
                        boolean enable = obj.getBoolean("Enable");
                        boolean visible = obj.getBoolean("Visible");
                        String inputType = obj.getString("InputType");
                        boolean billValidate = obj.getBoolean("BillValidate");
                        boolean submitValidate = obj.getBoolean("SubmitValidate");

                        // Each known Name sets up one field. For example
                        // {"Name":"Amount","Title":"Bill
                        // Amount","Length":6,"Enable":false,"Visible":true,"InputType":"DECIMAL","BillValidate":true,"SubmitValidate":true}
                        // makes the amount decimal-only, disabled, at most 6 characters, shown
                        // with hint Bill Amount, and required at submit.
                        switch (name) {
                            case "MobileNumber":
                                // BillValidate marks the field as needed for fetching a bill and
                                // SubmitValidate as needed for paying.
                                activity.mobileNumberRequired = billValidate;
                                activity.mobileNumberSubmitRequired = submitValidate;
                                // An InputType other than NUMBER, TEXT or DECIMAL leaves the
                                // field's current input type as it is.
                                switch (inputType) {
                                    case "NUMBER":
                                        activity.mobileNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        break;
                                    case "TEXT":
                                        activity.mobileNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                                        break;
                                    case "DECIMAL":
                                        activity.mobileNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                        break;
                                }
                                // setFilters replaces every filter on the field with this one
                                // length limit; a Length of 0 lets no text in.
                                activity.mobileNumberInput.setEnabled(enable);
                                activity.mobileNumberInput.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(length)});
                                // The container and the TextInputLayout are shown or hidden
                                // together, and the hint is only updated when the field is shown.
                                if (visible) {
                                    activity.mobileNumberContainer.setVisibility(View.VISIBLE);
                                    activity.mobileNumberLayout.setVisibility(View.VISIBLE);
                                    activity.mobileNumberLayout.setHint(title);
                                } else {
                                    activity.mobileNumberContainer.setVisibility(View.GONE);
                                    activity.mobileNumberLayout.setVisibility(View.GONE);
                                }
                                break;
                            case "CustomerName":
                                activity.customerNameRequired = billValidate;
                                activity.customerNameSubmitRequired = submitValidate;
                                switch (inputType) {
                                    case "NUMBER":
                                        activity.customerNameInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        break;
                                    case "TEXT":
                                        activity.customerNameInput.setInputType(InputType.TYPE_CLASS_TEXT);
                                        break;
                                    case "DECIMAL":
                                        activity.customerNameInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                        break;
                                }
                                activity.customerNameInput.setEnabled(enable);
                                activity.customerNameInput.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(length)});
                                if (visible) {
                                    activity.customerNameContainer.setVisibility(View.VISIBLE);
                                    activity.customerNameLayout.setVisibility(View.VISIBLE);
                                    activity.customerNameLayout.setHint(title);
                                } else {
                                    activity.customerNameContainer.setVisibility(View.GONE);
                                    activity.customerNameLayout.setVisibility(View.GONE);
                                }
                                break;
                            case "CustomerMobileNumber":
                                activity.customerMobileRequired = billValidate;
                                activity.customerMobileSubmitRequired = submitValidate;
                                switch (inputType) {
                                    case "NUMBER":
                                        activity.customerMobileInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        break;
                                    case "TEXT":
                                        activity.customerMobileInput.setInputType(InputType.TYPE_CLASS_TEXT);
                                        break;
                                    case "DECIMAL":
                                        activity.customerMobileInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                        break;
                                }
                                activity.customerMobileInput.setEnabled(enable);
                                activity.customerMobileInput.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(length)});
                                if (visible) {
                                    activity.customerMobileContainer.setVisibility(View.VISIBLE);
                                    activity.customerMobileLayout.setVisibility(View.VISIBLE);
                                    activity.customerMobileLayout.setHint(title);
                                } else {
                                    activity.customerMobileContainer.setVisibility(View.GONE);
                                    activity.customerMobileLayout.setVisibility(View.GONE);
                                }
                                break;
                            // Amount reads only SubmitValidate; its BillValidate value is parsed
                            // but not stored.
                            case "Amount":
                                activity.amountSubmitRequired = submitValidate;
                                switch (inputType) {
                                    case "NUMBER":
                                        activity.amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        break;
                                    case "TEXT":
                                        activity.amountInput.setInputType(InputType.TYPE_CLASS_TEXT);
                                        break;
                                    case "DECIMAL":
                                        activity.amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                        break;
                                }
                                activity.amountInput.setEnabled(enable);
                                activity.amountInput.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(length)});
                                if (visible) {
                                    activity.amountContainer.setVisibility(View.VISIBLE);
                                    activity.amountLayout.setVisibility(View.VISIBLE);
                                    activity.amountLayout.setHint(title);
                                } else {
                                    activity.amountContainer.setVisibility(View.GONE);
                                    activity.amountLayout.setVisibility(View.GONE);
                                }
                                break;
                            // Names other than the four handled ones are skipped without error.
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Sends one bill-payment request with the given credentials and bill fields to url; success is
     * handled by a RechargeResponseHandler holding the same credentials and code 2, and failure by
     * the callback built with code 3.
     */
    public final void submitBillPayment(String username, String password, String deviceId, String customerName,
                                        String customerMobile, String mobileNumber, String operator, String amount,
                                        String nonBillable, String billable, String starDate, String dueDate,
                                        String billPeriod, String remark, String requestType, String onlineServiceName,
                                        String rechargeAmount, String rechargeCircleName, String rechargeMobileNumber,
                                        String url) {

        setLoading(true);

        // The request's constructor takes nonBillable before operator and amount, unlike this
        // method's parameter order, so both sides must be kept in step when a field is added or
        // moved.
        BillPaymentRequest billPaymentRequest = new BillPaymentRequest(url, new RechargeResponseHandler(this, username, password, deviceId, 2),
                new PostpaidRechargeCallbacks(this, 3), username, password, deviceId, customerName, customerMobile, mobileNumber,
                nonBillable, operator, amount, billable, starDate, dueDate, billPeriod, remark, requestType, onlineServiceName,
                rechargeAmount, rechargeCircleName, rechargeMobileNumber, 1);

        // Same 30-second timeout and default retry settings as the form settings request in
        // onCreate.
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(this);
        billPaymentRequest.setRetryPolicy(retryPolicy);
        requestQueue.add(billPaymentRequest);
    }

    /**
     * The progress bar and the two buttons are never visible at the same time, so neither button
     * can be pressed while the spinner shows.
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
     * Builds a styled result dialog: error results get a red title bar, others get the title
     * colour from settings, and the OK button is wired to a DialogResetListener that gets isError
     * and the dialog.
     */
    public final void showResponseDialog(String title, String message, boolean isError) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(self);
        // Inflated without a parent because the view becomes the dialog's own content.
        View dialogLayout = LayoutInflater.from(self).inflate(R.layout.responsedialog,null);

        RelativeLayout dialogTitle = dialogLayout.findViewById(R.id.relativeLayout_Response_Title);
        if (isError) {
            dialogTitle.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            androidx.fragment.app.w0_2.o(settings, dialogTitle);
        }

        TextView textMessage = dialogLayout.findViewById(R.id.textView_Response_Title);
        styleHelper.applyTextStyle(textMessage, "", settings.getTitleBarTextColor(), settings.getTitleBarTextSize(), settings.getTitleBarTextStyle());
        textMessage.setText(title);

        TextView dialogMessage = dialogLayout.findViewById(R.id.textView_Response_Message);
        styleHelper.applyTextStyle(dialogMessage, "", settings.getBodyTextColor(), settings.getBodyTextSize(), settings.getBodyTextStyle());
        dialogMessage.setText(message);

        MaterialButton dialogButton = dialogLayout.findViewById(R.id.materialButton_Response_Ok);
        styleHelper.styleButton(dialogButton, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());

        // The builder, the layout and false go to a helper, which returns the dialog the OK button
        // listener needs.
        AlertDialog dialog = androidx.fragment.app.w0_2.c(alertDialog, dialogLayout, false);

        // The listener is set after the dialog exists so it can hold a reference to it.
        dialogButton.setOnClickListener(new DialogResetListener(this, isError, dialog, 9));
    }
}
