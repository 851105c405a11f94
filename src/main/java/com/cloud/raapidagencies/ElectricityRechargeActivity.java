/*
 * Builds an electricity bill payment screen whose form is reshaped for each operator from a JSON
 * field setup stored with that operator in the app settings. onCreate loads those settings from
 * shared preferences through Gson before anything else, styles every view from them, fills the
 * operator and region dropdowns, starts a form-settings request and attaches the listeners.
 * Choosing an operator runs applyOperatorSelection, which resets all bill values and validation
 * flags and then applies the operator's setup to each field. Choosing a region runs
 * applyRegionSelection, which copies that region's code into the service number field.
 * submitRecharge queues a bill payment request while setSubmitting hides the buttons,
 * showResponseDialog reports results, and shareRechargeDetail saves a view as a JPEG and offers it
 * for sharing; all of them work through the public fields, which the static helpers reach through
 * their activity argument.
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
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

import styling.ViewStyler;

/**
 * Keeps its state in public fields so that the static helpers and the listener objects, which
 * receive this activity, can read and change it directly.
 */
public class ElectricityRechargeActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Same object as this, used as the Context for toasts, Glide, adapters and the callback
     * objects.
     */
    public final ElectricityRechargeActivity self = this;
    public AutoCompleteTextView operatorInput, regionInput;
    /**
     * operatorNames and operatorImageUrls are parallel: index i in both comes from the same
     * operator, because both are appended in one loop in onCreate.
     */
    public final ArrayList<String> operatorNames = new ArrayList<>();
    public final ArrayList<String> operatorImageUrls = new ArrayList<>();
    public final ArrayList<String> regionNames = new ArrayList<>();
    /**
     * Replaced in onCreate by the Gson result. An empty stored string makes Gson return null, and
     * every later settings call in onCreate depends on that result.
     */
    public CloudAppSettings settings = new CloudAppSettings();
    public TextInputLayout regionInputLayout, serviceNumberInputLayout, customerNameInputLayout, customerMobileInputLayout, amountInputLayout, pinLayout;
    public TextInputEditText serviceNumberEdit, customerNameEdit, customerMobileEdit, amountEdit, inputEdit;
    public RecyclerView reportRecyclerView;
    public MaterialButton submitButton, cancelButton;
    /**
     * Static, so all instances share these URLs; they hold empty strings until onCreate builds
     * them from the domain_name resource.
     */
    public static String rechargeUrl = "", rechargeListUrl = "";
    /**
     * Bill and payment values; onCreate and applyOperatorSelection both reset every one of them to
     * an empty string, never to null.
     */
    public String serviceNumberValue, customerNameValue, customerMobileValue, amountValue, billNumberValue, billDateValue;
    public String dueDateValue, referenceIdValue;
    public RelativeLayout regionLayout, serviceNumberLayout, customerNameLayout, customerMobileLayout, amountLayout;
    public String username, password, deviceId, mpin;
    public TextView notificationView, dueDateView, operatorNameView, mobileNumberView, totalAmountView;
    public TextView regionDetailsView, billDetailsView;
    public TextView customerMobileView, customerNameView, billPeriodView, amountView, extraAmountView;
    public TextView billNumberView, billDateView;
    public MaterialButton actionButton, actionButton2;
    public ProgressBar progressBar;
    public ViewStyler viewStyler;

    /**
     * Bill-stage flags, copied from each field's "BillValidate" entry in the operator setup; false
     * whenever the setup does not name the field.
     */
    public boolean serviceNumberValidate, customerNameValidate, customerMobileValidate;
    /**
     * Submit-stage flags, copied from each field's "SubmitValidate" entry; the amount field has
     * only this flag and no bill-stage one.
     */
    public boolean serviceNumberSubmitValidate, customerNameSubmitValidate, customerMobileSubmitValidate, amountSubmitValidate;
    public static String compliantUrl = "";

    /**
     * Does nothing when x is null. Otherwise it takes the first region whose name equals the
     * dropdown text exactly and shows its code and zones.
     */
    public static void applyRegionSelection(ElectricityRechargeActivity activity, View x) {
        String selectedRegionName;
        if (x != null) {
            try {
                selectedRegionName = activity.regionInput.getText().toString();
                // If no region name matches, region.get() throws NoSuchElementException; the catch
                // swallows it, and the service number and details view keep their old contents.
                Optional<RegionItem> region = activity.settings.getRegionsList().stream().filter(e -> e.getName().equals(selectedRegionName)).findFirst();
                //Set Text And EditText Fields
                activity.serviceNumberEdit.setText(region.get().getCode());
                activity.regionDetailsView.setText(region.get().getZones());
                // The details view gets its list background only here, and applyOperatorSelection
                // removes it again, so it appears only after a region has been chosen.
                activity.regionDetailsView.setBackground(activity.getResources().getDrawable(R.drawable.listviewitembackground));
                activity.regionDetailsView.setVisibility(View.VISIBLE);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Does nothing when view is null or no operator text is present. Everything below runs in
     * order: clear the previous bill, then reshape the fields.
     */
    public static void applyOperatorSelection(ElectricityRechargeActivity activity, View view) {
        String selectedOperatorName;
        if (view != null) {
            selectedOperatorName = activity.operatorInput.getText().toString();
            if (!selectedOperatorName.isEmpty()) {
                // Clearing both detail views and every value and flag before reading the setup
                // means that a field the new operator does not list ends up with false flags
                // rather than the previous operator's flags.
                activity.billDetailsView.setText("");
                activity.billDetailsView.setBackground(null);
                activity.billDetailsView.setVisibility(View.GONE);
                activity.regionDetailsView.setText("");
                activity.regionDetailsView.setBackground(null);
                activity.regionDetailsView.setVisibility(View.GONE);
                activity.serviceNumberValue = "";
                activity.customerNameValue = "";
                activity.customerMobileValue = "";
                activity.amountValue = "";
                activity.billNumberValue = "";
                activity.billDateValue = "";
                activity.dueDateValue = "";
                activity.referenceIdValue = "";
                // Only flags and values are reset. Visibility, input type, enabled state and
                // length filter of a field that is missing from the setup stay as the previous
                // operator set them.
                activity.serviceNumberValidate = false;
                activity.customerNameValidate = false;
                activity.customerMobileValidate = false;
                activity.serviceNumberSubmitValidate = false;
                activity.customerNameSubmitValidate = false;
                activity.customerMobileSubmitValidate = false;
                activity.amountSubmitValidate = false;
                try {
                    //Set Layouts Visibility
                    Optional<OperatorItem> selectedOperator = activity.settings.getOperatorsList().stream().filter(e -> e.getName().equals(selectedOperatorName)).findFirst();
                    // The setup string must be a JSON array of objects. Every object needs all
                    // eight keys read below, because getString, getInt and getBoolean throw on a
                    // missing key or a wrong type. The catch then stops the loop, and entries
                    // before the bad one remain applied.
                    JSONArray operatorJsonArray = new JSONArray(selectedOperator.get().getInputSetup());
                    for (int i = 0; i < operatorJsonArray.length(); i++) {
                        JSONObject operatorJsonObject = operatorJsonArray.getJSONObject(i);
                        String name = operatorJsonObject.getString("Name");
                        String title = operatorJsonObject.getString("Title");
                        int length = operatorJsonObject.getInt("Length");
                        boolean enable = operatorJsonObject.getBoolean("Enable");
                        boolean visible = operatorJsonObject.getBoolean("Visible");
                        String inputType = operatorJsonObject.getString("InputType");
                        boolean billValidate = operatorJsonObject.getBoolean("BillValidate");
                        boolean submitValidate = operatorJsonObject.getBoolean("SubmitValidate");
                        // Names other than these five cases are skipped without effect. Example:
                        // [{"Name":"Amount","Title":"Bill
                        // Amount","Length":6,"Enable":true,"Visible":true,"InputType":"DECIMAL","BillValidate":false,"SubmitValidate":true}]
                        // sets amountSubmitValidate to true, allows decimals, caps the entry at 6
                        // characters and shows the hint "Bill Amount".
                        switch (name) {
                            // The Region entry controls only the visibility of the region rows;
                            // its other keys are read but nothing here applies them.
                            case "Region":
                                if (visible) {
                                    //Visible
                                    activity.regionLayout.setVisibility(View.VISIBLE);
                                    activity.regionInputLayout.setVisibility(View.VISIBLE);
                                } else {
                                    //Not Visible
                                    activity.regionLayout.setVisibility(View.GONE);
                                    activity.regionInputLayout.setVisibility(View.GONE);
                                }
                                break;
                            case "ServiceNumber":
                                //Bill
                                activity.serviceNumberValidate = billValidate;
                                //Submit
                                activity.serviceNumberSubmitValidate = submitValidate;
                                // An InputType other than NUMBER, DECIMAL or TEXT leaves the
                                // field's current input type as it is.
                                switch (inputType) {
                                    case "NUMBER":
                                        activity.serviceNumberEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        break;
                                    case "DECIMAL":
                                        activity.serviceNumberEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                        break;
                                    case "TEXT":
                                        activity.serviceNumberEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                                        break;
                                }
                                //Enable/Disable
                                activity.serviceNumberEdit.setEnabled(enable);
                                //Value Length
                                activity.serviceNumberEdit.setFilters(new InputFilter[]{
                                        new InputFilter.LengthFilter(length)
                                });
                                // The hint is set only when the field is visible, so a hidden
                                // field keeps whatever hint it had before.
                                if (visible) {
                                    //Visible
                                    activity.serviceNumberLayout.setVisibility(View.VISIBLE);
                                    activity.serviceNumberInputLayout.setVisibility(View.VISIBLE);
                                    //Input Layout Hint Text
                                    activity.serviceNumberInputLayout.setHint(title);
                                } else {
                                    //Not Visible
                                    activity.serviceNumberLayout.setVisibility(View.GONE);
                                    activity.serviceNumberInputLayout.setVisibility(View.GONE);
                                }
                                break;
                            case "CustomerName":
                                //Bill
                                activity.customerNameValidate = billValidate;
                                //Submit
                                activity.customerNameSubmitValidate = submitValidate;
                                switch (inputType) {
                                    case "NUMBER":
                                        activity.customerNameEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        break;
                                    case "DECIMAL":
                                        activity.customerNameEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                        break;
                                    case "TEXT":
                                        activity.customerNameEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                                        break;
                                }
                                //Enable/Disable
                                activity.customerNameEdit.setEnabled(enable);
                                //Value Length
                                activity.customerNameEdit.setFilters(new InputFilter[]{
                                        new InputFilter.LengthFilter(length)
                                });
                                if (visible) {
                                    //Visible
                                    activity.customerNameLayout.setVisibility(View.VISIBLE);
                                    activity.customerNameInputLayout.setVisibility(View.VISIBLE);
                                    //Input Layout Hint Text
                                    activity.customerNameInputLayout.setHint(title);
                                } else {
                                    //Not Visible
                                    activity.customerNameLayout.setVisibility(View.GONE);
                                    activity.customerNameInputLayout.setVisibility(View.GONE);
                                }
                                break;
                            case "CustomerMobileNumber":
                                //Bill
                                activity.customerMobileValidate = billValidate;
                                //Submit
                                activity.customerMobileSubmitValidate = submitValidate;
                                switch (inputType) {
                                    case "NUMBER":
                                        activity.customerMobileEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        break;
                                    case "DECIMAL":
                                        activity.customerMobileEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                        break;
                                    case "TEXT":
                                        activity.customerMobileEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                                        break;
                                }
                                //Enable/Disable
                                activity.customerMobileEdit.setEnabled(enable);
                                //Value Length
                                activity.customerMobileEdit.setFilters(new InputFilter[]{
                                        new InputFilter.LengthFilter(length)
                                });
                                if (visible) {
                                    //Visible
                                    activity.customerMobileLayout.setVisibility(View.VISIBLE);
                                    activity.customerMobileInputLayout.setVisibility(View.VISIBLE);
                                    //Input Layout Hint Text
                                    activity.customerMobileInputLayout.setHint(title);
                                } else {
                                    //Not Visible
                                    activity.customerMobileLayout.setVisibility(View.GONE);
                                    activity.customerMobileInputLayout.setVisibility(View.GONE);
                                }
                                break;
                            // Unlike the three fields above, Amount sets no bill-stage flag.
                            case "Amount":
                                //Submit
                                activity.amountSubmitValidate = submitValidate;
                                switch (inputType) {
                                    case "NUMBER":
                                        activity.amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        break;
                                    case "DECIMAL":
                                        activity.amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                        break;
                                    case "TEXT":
                                        activity.amountEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                                        break;
                                }
                                //Enable/Disable
                                activity.amountEdit.setEnabled(enable);
                                //Value Length
                                activity.amountEdit.setFilters(new InputFilter[]{
                                        new InputFilter.LengthFilter(length)
                                });
                                if (visible) {
                                    //Visible
                                    activity.amountLayout.setVisibility(View.VISIBLE);
                                    activity.amountInputLayout.setVisibility(View.VISIBLE);
                                    //Input Layout Hint Text
                                    activity.amountInputLayout.setHint(title);
                                } else {
                                    //Not Visible
                                    activity.amountLayout.setVisibility(View.GONE);
                                    activity.amountInputLayout.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Follows a fixed order. Settings and theme come before super.onCreate and setContentView, so
     * the theme is in force when the views are inflated. Views are looked up and styled next, and
     * the listeners are attached last, after the form request is queued.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        //App Settings And Theme
        try {
            // Both preference reads in onCreate use the private "MyCloudPref" file. The settings
            // live under "CloudAppSettings" as a JSON string.
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
            String appSettings = preferences.getString("CloudAppSettings", "");
            com.google.gson.reflect.TypeToken<CloudAppSettings> listType = com.google.gson.reflect.TypeToken.get(CloudAppSettings.class);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            settings = gson.fromJson(appSettings, listType);
            // A failure here only shows a toast with the exception's message, and onCreate carries
            // on with whatever settings now holds.
            setTheme(ThemeStyleMap.getInstance().getThemeResId(settings.getThemesName()));
        } catch (Exception e) {
            Toast.makeText(self, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // From here on the layout uses the ElectricityRechargeScreen root, and the insets listener
        // is registered with callback index 0.
        super.onCreate(savedInstanceState);
        //Layout Change Visibility
        androidx.activity.EdgeToEdge.enable(this);
        //Layout Design Style
        setContentView(R.layout.activity_electricity_recharge);
        //Inset Listener
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.ElectricityRechargeScreen), new ElectricityRechargeCallbacks(this, 0));
        //Android Action Bar UI Process
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        //Android Action Bar Icons Settings
        Window window = getWindow();
        View keyboardController = getWindow().getDecorView();
        // setAppearanceLightStatusBars(false) gives light status bar icons, for use over the dark
        // title bar colour.
        new androidx.core.view.WindowInsetsControllerCompat(window, keyboardController).setAppearanceLightStatusBars(false);
        //Toolbar Design Style
        androidx.appcompat.app.ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            //Back Button Visibility
            toolbar.setDisplayHomeAsUpEnabled(true);
            //Toolbar Icon Style
            int actionBarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(self);
            // The request comes from w0_2.m with the settings, Glide and the pixel size. It is
            // then center-cropped and loaded into a DrawableLoadTarget bound to the toolbar.
            com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) androidx.fragment.app.w0_2.m(settings, glide, actionBarSize, actionBarSize)).centerCrop();
            requestBuilder.into(new DrawableLoadTarget(toolbar, 10));
            //Toolbar Style
            toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor())));
            //Toolbar Title Style
            String toolbarText = "ELECTRICITY";
            try {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    toolbarText = extras.getString("title");
                }
            } catch (Exception ignore) {
            }
            // The visible title is built by w0_2.d from the settings and these string pieces
            // around toolbarText.
            setTitle(androidx.fragment.app.w0_2.d(settings, new StringBuilder("<font color=\""), "\">", toolbarText, "</font>"));
        }
        //View Design Class
        viewStyler = new ViewStyler();
        //Layout Design Style
        viewStyler.applyPageBackground(findViewById(R.id.ElectricityRechargeScreenContent),
                settings.getOtherPageBackgroundColor(), settings.getOtherPageBackgroundImageURL(), self);
        //Api Links
        rechargeUrl = getResources().getString(R.string.domain_name) + "Android/Recharge";
        rechargeListUrl = getResources().getString(R.string.domain_name) + "Android/RechargeList";
        compliantUrl = getResources().getString(R.string.domain_name) + "Android/Compliant";
        String formUrl = getResources().getString(R.string.domain_name) + "Android/FormSettings";
        //User Information
        try {
            // A missing key gives an empty string, so username, password, deviceId and mpin are
            // never null after this block, unless reading the preferences throws.
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
            username = preferences.getString("username", "");
            password = preferences.getString("password", "");
            deviceId = preferences.getString("deviceid", "");
            mpin = preferences.getString("mpin", "");
        } catch (Exception ignore) {
        }
        //Default
        serviceNumberValue = "";
        customerNameValue = "";
        customerMobileValue = "";
        amountValue = "";
        billNumberValue = "";
        billDateValue = "";
        dueDateValue = "";
        referenceIdValue = "";
        //Validate
        serviceNumberValidate = false;
        customerNameValidate = false;
        customerMobileValidate = false;
        //Submit
        serviceNumberSubmitValidate = false;
        customerNameSubmitValidate = false;
        customerMobileSubmitValidate = false;
        amountSubmitValidate = false;
        // Any failure in this block is swallowed and leaves the dropdown without an adapter.
        // operatorInput is still used without a null check at the end of onCreate and in onResume.
        try {
            //Input Layout Design Style
            TextInputLayout operatorInputLayout = findViewById(R.id.textInputLayout_ElectricityRecharge_Operator);
            viewStyler.styleInputLayout(operatorInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());
            //Operator Spinner Edit Text Design Style
            operatorInput = findViewById(R.id.autoCompleteTextView_ElectricityRecharge_Operator);
            viewStyler.styleDropdown(operatorInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
            // Clearing both lists together, then appending in one loop, keeps names and image URLs
            // aligned by index.
            operatorNames.clear();
            operatorImageUrls.clear();
            // Only operators accepted by OperatorTypeFilter(3) go into the dropdown, while
            // applyOperatorSelection later searches the full, unfiltered operator list by name.
            List<OperatorItem> electricityOperators = settings.getOperatorsList().stream().filter(new OperatorTypeFilter(3)).collect(Collectors.toList());
            for (OperatorItem operator : electricityOperators) {
                operatorNames.add(operator.getName());
                operatorImageUrls.add(operator.getImageURL());
            }
            //Operator Spinner Adapter --Refer(OperatorSpinnerAdapter.java)
            operatorInput.setAdapter(new OperatorSpinnerAdapter(self, operatorNames, operatorImageUrls, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle()));
        } catch (Exception ignore) {
        }
        try {
            //Input Layout Design Style
            regionInputLayout = findViewById(R.id.textInputLayout_ElectricityRecharge_Region);
            viewStyler.styleInputLayout(regionInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());
            //Region Spinner Edit Text Design Style
            regionInput = findViewById(R.id.autoCompleteTextView_ElectricityRecharge_Region);
            viewStyler.styleDropdown(regionInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
            regionNames.clear();
            // Every region in the settings is offered; the region list is not filtered.
            for (RegionItem region : settings.getRegionsList()) {
                regionNames.add(region.getName());
            }
            //Region Spinner Adapter --Refer(OperatorSpinnerAdapter2.java)
            regionInput.setAdapter(new OperatorSpinnerAdapter2(self, R.layout.dropdownrow, regionNames, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle()));
        } catch (Exception ignore) {
        }
        //RecyclerView Report
        reportRecyclerView = findViewById(R.id.recyclerView_ElectricityRechargeReport);
        //Region Detail View
        regionDetailsView = findViewById(R.id.textView_ElectricityRecharge_RegionDetails);
        // Both detail views start empty and are filled only by region selection or by bill
        // handling.
        regionDetailsView.setText("");
        viewStyler.styleTextView(regionDetailsView, "", settings.getHeaderTextColor(), settings.getHeaderTextSize(), settings.getHeaderTextStyle());
        //Bill Detail View
        billDetailsView = findViewById(R.id.textView_ElectricityRecharge_BillDetails);
        billDetailsView.setText("");
        viewStyler.styleTextView(billDetailsView, "", settings.getHeaderTextColor(), settings.getHeaderTextSize(), settings.getHeaderTextStyle());
        //Input Layout Design Style
        serviceNumberInputLayout = findViewById(R.id.textInputLayout_ElectricityRecharge_ServiceNumber);
        // Each input layout and edit text is styled through w0_2.q or w0_2.p, using the settings
        // and the shared ViewStyler.
        androidx.fragment.app.w0_2.q(settings, viewStyler, serviceNumberInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());
        //Input Layout Design Style
        customerMobileInputLayout = findViewById(R.id.textInputLayout_ElectricityRecharge_CustomerMobileNumber);
        androidx.fragment.app.w0_2.q(settings, viewStyler, customerMobileInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());
        //Input Layout Design Style
        customerNameInputLayout = findViewById(R.id.textInputLayout_ElectricityRecharge_CustomerName);
        androidx.fragment.app.w0_2.q(settings, viewStyler, customerNameInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());
        //Input Layout Design Style
        amountInputLayout = findViewById(R.id.textInputLayout_ElectricityRecharge_Amount);
        androidx.fragment.app.w0_2.q(settings, viewStyler, amountInputLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());
        //Input Edit Text Design Style
        serviceNumberEdit = findViewById(R.id.textInputEditText_ElectricityRecharge_ServiceNumber);
        androidx.fragment.app.w0_2.p(settings, viewStyler, serviceNumberEdit, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());
        //Input Edit Text Design Style
        customerMobileEdit = findViewById(R.id.textInputEditText_ElectricityRecharge_CustomerMobileNumber);
        androidx.fragment.app.w0_2.p(settings, viewStyler, customerMobileEdit, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());
        //Input Edit Text Design Style
        customerNameEdit = findViewById(R.id.textInputEditText_ElectricityRecharge_CustomerName);
        androidx.fragment.app.w0_2.p(settings, viewStyler, customerNameEdit, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());
        //Input Edit Text Design Style
        amountEdit = findViewById(R.id.textInputEditText_ElectricityRecharge_Amount);
        androidx.fragment.app.w0_2.p(settings, viewStyler, amountEdit, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());
        //Relative Layouts
        regionLayout = findViewById(R.id.relativeLayout_ElectricityRecharge_Region);
        serviceNumberLayout = findViewById(R.id.relativeLayout_ElectricityRecharge_ServiceNumber);
        customerNameLayout = findViewById(R.id.relativeLayout_ElectricityRecharge_CustomerName);
        customerMobileLayout = findViewById(R.id.relativeLayout_ElectricityRecharge_CustomerMobileNumber);
        amountLayout = findViewById(R.id.relativeLayout_ElectricityRecharge_Amount);
        //Progress Bar
        progressBar = findViewById(R.id.progressBar_ElectricityRecharge);
        // SRC_IN replaces the spinner's colours with the configured colour and keeps the
        // drawable's own transparency.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);
        //Submit Button
        submitButton = findViewById(R.id.materialButton_ElectricityRecharge_Submit);
        viewStyler.styleButton(submitButton, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());
        //Cancel Button
        cancelButton = findViewById(R.id.materialButton_ElectricityRecharge_Cancel);
        viewStyler.styleButton(cancelButton, settings.getCancelButtonBackgroundColor(), settings.getCancelButtonTextColor(), settings.getCancelButtonTextSize(), settings.getCancelButtonTextStyle(), settings.getCancelButtonCornerRadius());
        //Get Bill Icon Image View
        ImageView getBillIconImageView = findViewById(R.id.imageView_ElectricityRecharge_GetBill);
        // Both icons are loaded by URL from the settings with Glide, tied to this activity's
        // lifecycle.
        com.bumptech.glide.Glide.with(self).load(settings.getBillIconURL()).into(getBillIconImageView);
        //Phone Book Icon Image View
        ImageView phoneBookIconImageView = findViewById(R.id.imageView_ElectricityRecharge_PhoneBook);
        com.bumptech.glide.Glide.with(self).load(settings.getPhoneBookIconURL()).into(phoneBookIconImageView);
        //Notification Text View Design
        notificationView = findViewById(R.id.textView_ElectricityRecharge_NotificationText);
        // Marquee scrolling, when the layout enables it, runs only while the view is selected.
        notificationView.setSelected(true);
        viewStyler.styleTextView(notificationView, settings.getNotificationBackgroundColor(), settings.getNotificationTextColor(), settings.getNotificationTextSize(), settings.getNotificationTextStyle());
        //Data Fetch -- FormSettings
        setSubmitting(true);
        // The form-settings request uses callback index 1 for success and index 2 for errors, and
        // is sent with the stored credentials.
        ApiRequest formRequest = new ApiRequest(formUrl, new ElectricityRechargeCallbacks(self, 1), new ElectricityRechargeCallbacks(self, 2), username, password, deviceId, 5);
        // The first attempt times out after 30000 ms. With Volley's default of one retry and a
        // backoff multiplier of 1, the retry gets 30000 + 30000 × 1 = 60000 ms.
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        com.android.volley.RequestQueue queue = AppRequestQueue.get(this);
        formRequest.setRetryPolicy(policy);
        queue.add(formRequest);
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        // registerForActivityResult has to be called before the activity is started, so
        // registering here in onCreate meets that rule. The phone book icon's listener gets the
        // launcher so it can start the pick.
        androidx.activity.result.ActivityResultLauncher<Intent> launcher = registerForActivityResult(contract, new ElectricityRechargeCallbacks(self, 4));
        phoneBookIconImageView.setOnClickListener(new ActionClickListener2(self, launcher, 10));
        // Listeners are attached only now, after both dropdowns and all fields exist, because the
        // selection helpers write into those fields.
        operatorInput.setOnItemClickListener(new ElectricityItemClickListener(self, 0));
        regionInput.setOnItemClickListener(new ElectricityItemClickListener(self, 1));
        getBillIconImageView.setOnClickListener(new ElectricityRechargeClickListener(self, 0));
        submitButton.setOnClickListener(new ElectricityRechargeClickListener(self, 1));
        cancelButton.setOnClickListener(new ElectricityRechargeClickListener(self, 2));
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull android.view.MenuItem item) {
        // The toolbar's up arrow finishes the activity, and returning true marks the event as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            try {
                finish();
            } catch (Exception ignore) {
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        // onResume also runs right after onCreate, so on first launch both adapters are built
        // twice from the same lists.
        super.onResume();
        //Operator Spinner Adapter Refresh --Refer(OperatorSpinnerAdapter.java)
        operatorInput.setAdapter(new OperatorSpinnerAdapter(self, operatorNames, operatorImageUrls, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle()));
        //Region Spinner Adapter Refresh --Refer(OperatorSpinnerAdapter2.java)
        regionInput.setAdapter(new OperatorSpinnerAdapter2(self, R.layout.dropdownrow, regionNames, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle()));
    }

    /**
     * Saves a picture of the given view to the shared Pictures collection and then opens a share
     * chooser for it. Every failure ends in a toast with the exception's message.
     */
    public void shareRechargeDetail(View rechargeReportView) {
        try {
            // The view must already be laid out. A width or height of 0 makes createBitmap throw,
            // and that exception is reported below, so nothing is saved.
            Bitmap bitmap = Bitmap.createBitmap(rechargeReportView.getWidth(), rechargeReportView.getHeight(), Bitmap.Config.ARGB_8888);
            // The background is drawn first, and the view is drawn over it on the same canvas.
            Canvas canvas = new Canvas(bitmap);
            //Copy Background
            Drawable bgDrawable = rechargeReportView.getBackground();
            if (bgDrawable != null) {
                bgDrawable.draw(canvas);  // Draw background
            } else {
                // With no background, the canvas is filled white, because JPEG has no alpha and
                // transparent pixels would otherwise come out black.
                canvas.drawColor(Color.WHITE);
            }
            rechargeReportView.draw(canvas);
            // The timestamp goes down to the second, giving names such as Recharge_ followed by 14
            // digits and .jpg. Two saves within the same second ask for the same display name.
            CharSequence currentDatetime = DateFormat.format("yyyyMMddHHmmss", new Date());
            String imageFileName = "Recharge_" + currentDatetime + ".jpg";
            ContentResolver contentResolver = getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // Stored in an "allin1rc" folder under the Pictures directory of shared storage.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "allin1rc"); // Saves to Pictures folder
            Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // insert returns null when the entry cannot be created. requireNonNull then throws
            // NullPointerException, which the generic catch below reports.
            Objects.requireNonNull(imageUri);
            // openOutputStream can throw FileNotFoundException, which the first catch below
            // handles.
            OutputStream outputStream = contentResolver.openOutputStream(imageUri);
            if (outputStream != null) {
                // Quality 100 means the least JPEG compression, giving the largest file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
            // A null stream skips the compress step above, and this check then sends control to
            // the generic catch.
            Objects.requireNonNull(outputStream);
            // An IOException on flush or close shows a toast and is rethrown as a
            // RuntimeException. The outer catch of Exception then reports it too, so the share
            // chooser is never opened.
            try {
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                Toast.makeText(self, e.getMessage(), Toast.LENGTH_LONG).show();
                throw new RuntimeException(e);
            }
            // The success toast and the chooser come only after the stream has been flushed and
            // closed, so the shared URI points to complete image data.
            Toast.makeText(self, "Recharge Details Download Complete", Toast.LENGTH_SHORT).show();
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
     * The credential parameters shadow the fields of the same names, so the values passed by the
     * caller are sent, not the ones read in onCreate.
     */
    public final void submitRecharge(String username, String password, String deviceId, String customerNumber, String customerName, String customerAddress, String customerEmail, String amountValue, String bbpsAgentId,
                                String bbpsAgentDeviceInfo, String customerMobileNumber, String billerId, String paymentAccountId, String RequestType, String serviceNumber, String divisionId, String accountNumber,
                                String consumerNumber, String consumerCode, String lmn) {
        // Buttons are hidden before the request is queued, which blocks a second tap while the
        // payment is in flight.
        setSubmitting(true);
        // RechargeResponseHandler with index 1 handles success, and ElectricityRechargeCallbacks
        // with index 3 handles errors. lmn is passed as the first constructor argument.
        BillPaymentRequest billPaymentRequest = new BillPaymentRequest(lmn, new RechargeResponseHandler(self, username, password, deviceId, 1), new ElectricityRechargeCallbacks(self, 3), username, password, deviceId, customerNumber, customerName, customerAddress,
                bbpsAgentId, customerEmail, amountValue, bbpsAgentDeviceInfo, customerMobileNumber, billerId, paymentAccountId, RequestType, serviceNumber, divisionId, accountNumber, consumerNumber, consumerCode, 0);
        // Same timeout and retry settings as the form-settings request: 30000 ms for the first
        // attempt and 60000 ms for the single retry.
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        com.android.volley.RequestQueue queue = AppRequestQueue.get(this);
        billPaymentRequest.setRetryPolicy(policy);
        queue.add(billPaymentRequest);
    }

    /**
     * The progress bar and the two buttons are always shown in opposite states, so a user sees
     * either the spinner or the buttons.
     */
    public final void setSubmitting(boolean flag) {
        if (flag) {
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
     * flag true gives the dialog a red title bar, flag false styles it through w0_2.o with the
     * settings. The same flag is also passed on to the OK button's listener.
     */
    public final void showResponseDialog(String statusTextValue, String messageTextValue, boolean flag) {
        AlertDialog.Builder builderX = new AlertDialog.Builder(self);
        // Inflating with a null parent means the layout parameters of the dialog layout's root are
        // not applied.
        View responseView = LayoutInflater.from(self).inflate(R.layout.responsedialog, null);
        //Relative Layout
        RelativeLayout relativeLayout = responseView.findViewById(R.id.relativeLayout_Response_Title);
        if (flag) {
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            androidx.fragment.app.w0_2.o(settings, relativeLayout);
        }
        //Response Status Text View
        TextView responseStatusTextView = responseView.findViewById(R.id.textView_Response_Title);
        viewStyler.styleTextView(responseStatusTextView, "", settings.getTitleBarTextColor(), settings.getTitleBarTextSize(), settings.getTitleBarTextStyle());
        responseStatusTextView.setText(statusTextValue);
        //Response Message Text View
        TextView responseMessageTextView = responseView.findViewById(R.id.textView_Response_Message);
        viewStyler.styleTextView(responseMessageTextView, "", settings.getBodyTextColor(), settings.getBodyTextSize(), settings.getBodyTextStyle());
        responseMessageTextView.setText(messageTextValue);
        //Response Dialog Ok Button
        MaterialButton okButton = responseView.findViewById(R.id.materialButton_Response_Ok);
        viewStyler.styleButton(okButton, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());
        // The dialog is built by w0_2.c from the builder and the inflated view, with false as its
        // third argument.
        AlertDialog alertDialogX = androidx.fragment.app.w0_2.c(builderX, responseView, false);
        // The OK listener receives the dialog, the flag and index 4, so it can act on this
        // particular dialog when tapped.
        okButton.setOnClickListener(new DialogResetListener(self, flag, alertDialogX, 4));
    }
}
