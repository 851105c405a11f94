/*
 * Builds a sales-order form screen whose theme, colors, logo and product catalogue come from a
 * JSON settings object stored in shared preferences. onCreate parses those settings and styles the
 * fields and buttons through ViewStyler. It also fills the category dropdown from the catalogue
 * and queues a form-settings request while the progress bar replaces the buttons. The static
 * helpers refreshProductSuggestions and fillPriceFromProduct take this activity and update its
 * shared product lists, amount and total. submitSalesOrder queues the order request, and
 * showProgress and showResponseDialog switch the busy state and show an outcome dialog.
 */
package com.cloud.raapidagencies;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

import styling.ViewStyler;

/**
 * Screen state is kept in public fields so the listener and callback classes, which are handed
 * this activity, can reach the views, settings and lists directly.
 */
public class SalesOrderActivity extends AppCompatActivity {

    /**
     * Constant assigned in the static initializer below rather than at its declaration; its value
     * is 0.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Self reference used where a Context or this activity is needed inside anonymous classes and
     * static helpers, where plain this would mean the inner object.
     */
    public final SalesOrderActivity activityRef = this;
    public ViewStyler styleHelper;
    /**
     * Credentials and device id read from shared preferences in onCreate; each defaults to an
     * empty string when its key is absent.
     */
    public String username, password, deviceId;
    public MaterialButton submitButton, cancelButton, spareButton1, spareButton2;
    public AutoCompleteTextView categoryDropdown, productDropdown;
    public TextView labelView1, labelView2, labelView3, labelView4, labelView5, labelView6, labelView7, labelView8, labelView9, notificationText;
    public ProgressBar progressBar;
    public RecyclerView reportRecyclerView;
    /**
     * Replaced in onCreate by the settings parsed from preferences; this default instance is only
     * used until that parse runs.
     */
    public CloudAppSettings settings = new CloudAppSettings();
    public TextInputEditText quantityInput, amountInput, totalAmountInput, mobileNumberInput, nameInput, addressInput, pinCodeInput;
    /**
     * Product names for the product dropdown; refreshProductSuggestions clears and refills this
     * same list, and onResume hands it to a new adapter.
     */
    public final ArrayList<String> productNames = new ArrayList<>();
    /**
     * Parallel to productNames: the image URL at index i belongs to the product name at index i,
     * so both lists must be cleared and appended together.
     */
    public final ArrayList<String> productImageUrls = new ArrayList<>();
    /**
     * Distinct catalogue categories in first-seen order, built once in onCreate and reused by
     * onResume.
     */
    public final ArrayList<String> categoryNames = new ArrayList<>();
    /**
     * Endpoint URLs built from the domain_name string resource in onCreate; they stay empty until
     * then.
     */
    public String salesOrderUrl = "", salesOrderListUrl = "";

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Settings must be parsed and the theme set before super.onCreate and setContentView,
        // because a theme applied after the views are inflated does not restyle them.
        try {

            // The settings arrive as one JSON string under the "CloudAppSettings" key, or an empty
            // string if nothing was saved.
            SharedPreferences pref = getApplicationContext().getSharedPreferences("MyCloudPref", MODE_PRIVATE);
            String cloudAppSettings = pref.getString("CloudAppSettings", "");

            // TypeToken captures the target type for Gson; for a plain class this is equivalent to
            // passing CloudAppSettings.class.
            Type type = new TypeToken<CloudAppSettings>() {
            }.getType();
            Gson gson = new Gson();
            settings = gson.fromJson(cloudAppSettings, type);

            //Apply theme from json settings
            int theme = ThemeStyleMap.getInstance().getThemeResId(settings.getThemesName());
            setTheme(theme);

        } catch (Exception e) {
            // Any failure while reading, parsing or theming shows the exception message briefly,
            // and creation continues with whatever settings holds at that point.
            Toast.makeText(activityRef, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_sales_order);
        // Inset handling for the root view with id SalesOrderScreen is delegated to
        // SalesOrderCallback in mode 1.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.SalesOrderScreen), new SalesOrderCallback(this, 1));

        // Content draws behind the system bars, and setAppearanceLightStatusBars(false) asks for
        // light status bar icons, which suit a dark title bar.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        windowInsetsControllerCompat.setAppearanceLightStatusBars(false);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            // Glide target that sets whatever drawable arrives as the action bar icon; when a
            // failure or clear supplies no drawable, a transparent one is set instead so the icon
            // slot is emptied.
            CustomTarget<Drawable> listener = new CustomTarget<Drawable>() {

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (errorDrawable != null)
                        actionBar.setIcon(errorDrawable);
                    else
                        actionBar.setIcon(new ColorDrawable(Color.TRANSPARENT));
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    actionBar.setIcon(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    if (placeholder != null)
                        actionBar.setIcon(placeholder);
                    else
                        actionBar.setIcon(new ColorDrawable(Color.TRANSPARENT));
                }
            };

            actionBar.setDisplayHomeAsUpEnabled(true);
            // 32 dp converted to pixels for the current screen; at a density of 2.0 this gives 64,
            // so the logo is requested as a 64 by 64 square and center-cropped.
            int sizeInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            Glide.with(activityRef)
                    .asDrawable()
                    .load(settings.getLogoURL())
                    .override(sizeInPixels, sizeInPixels)
                    .centerCrop()
                    .into(listener);

            // The color string must be in a format Color.parseColor accepts, such as #RRGGBB; any
            // other string makes it throw IllegalArgumentException.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor())));

            // Default heading; when the launching intent carries extras, the value under "title"
            // replaces it.
            String heading = "SALES ORDER FORM";
            try {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    heading = extras.getString("title");
                }
            } catch (Exception ignored) {
            }
            // The heading is wrapped in an HTML font tag so the title text color from settings
            // applies; Html.fromHtml turns this into styled text for setTitle.
            String htmlTitle = "<font color=\"" + settings.getTitleBarTextColor() + "\">" + heading + "</font>";
            setTitle(Html.fromHtml(htmlTitle));
        }

        styleHelper = new ViewStyler();
        RelativeLayout screenLayout = findViewById(R.id.SalesOrderScreenContent);
        styleHelper.applyBackground(screenLayout, settings.getOtherPageBackgroundColor(), settings.getOtherPageBackgroundImageURL(), activityRef);

        // The suffixes are appended directly, so the domain_name resource is expected to end with
        // a path separator.
        salesOrderUrl = getResources().getString(R.string.domain_name) + "Android/SalesOrder";
        salesOrderListUrl = getResources().getString(R.string.domain_name) + "Android/SalesOrderList";

        // Form-settings endpoint, requested once at the end of onCreate.
        String formUrl = getResources().getString(R.string.domain_name) + "Android/FormSettings";


        try {
            // Same preference file as the settings; a failure here is ignored and leaves the three
            // fields null.
            SharedPreferences pref = getApplicationContext().getSharedPreferences("MyCloudPref", MODE_PRIVATE);
            username = pref.getString("username","");
            password = pref.getString("password","");
            deviceId = pref.getString("deviceid","");
        } catch (Exception ignored) {
        }

        TextInputLayout textInputLayout_SalesOrder_Category = findViewById(R.id.textInputLayout_SalesOrder_Category);
        styleHelper.styleTextInputLayout(textInputLayout_SalesOrder_Category, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

        categoryDropdown = findViewById(R.id.autoCompleteTextView_SalesOrder_Category);
        styleHelper.styleAutoCompleteTextView(categoryDropdown, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
        try {
            // Cleared first so the list holds only the categories from this pass.
            categoryNames.clear();


            // Keeps each category once in first-seen order; categories A, B, A give [A, B].
            // contains is a linear scan, so the cost grows with the square of the product count.
            for (ProductItem product : settings.getProductsList()) {
                String category = product.getCategory();
                if (!categoryNames.contains(category)) {
                    categoryNames.add(category);
                }
            }

            // The category adapter uses the dropdownimagerow layout and the text box style; if
            // building it fails, the exception is ignored and onResume still sets an adapter on
            // the same list.
            OperatorSpinnerAdapter2 operatorSpinnerAdapter = new OperatorSpinnerAdapter2(this, R.layout.dropdownimagerow, categoryNames, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
            categoryDropdown.setAdapter(operatorSpinnerAdapter);
        } catch (Exception ignored) {

        }
        TextInputLayout textInputLayout_SalesOrder_Product = findViewById(R.id.textInputLayout_SalesOrder_Product);
        styleHelper.styleTextInputLayout(textInputLayout_SalesOrder_Product, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

        productDropdown = findViewById(R.id.autoCompleteTextView_SalesOrder_Product);
        styleHelper.styleAutoCompleteTextView(productDropdown, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());

        TextInputLayout textInputLayout_SalesOrder_Qty = findViewById(R.id.textInputLayout_SalesOrder_Qty);
        styleHelper.styleTextInputLayout(textInputLayout_SalesOrder_Qty, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

        TextInputLayout textInputLayout_SalesOrder_Amount = findViewById(R.id.textInputLayout_SalesOrder_Amount);
        styleHelper.styleTextInputLayout(textInputLayout_SalesOrder_Amount, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

        TextInputLayout textInputLayout_SalesOrder_TotalAmount = findViewById(R.id.textInputLayout_SalesOrder_TotalAmount);
        styleHelper.styleTextInputLayout(textInputLayout_SalesOrder_TotalAmount, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

        TextInputLayout textInputLayout_SalesOrder_MobileNumber = findViewById(R.id.textInputLayout_SalesOrder_MobileNumber);
        styleHelper.styleTextInputLayout(textInputLayout_SalesOrder_MobileNumber, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

        TextInputLayout textInputLayout_SalesOrder_Name = findViewById(R.id.textInputLayout_SalesOrder_Name);
        styleHelper.styleTextInputLayout(textInputLayout_SalesOrder_Name, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

        TextInputLayout textInputLayout_SalesOrder_Address = findViewById(R.id.textInputLayout_SalesOrder_Address);
        styleHelper.styleTextInputLayout(textInputLayout_SalesOrder_Address, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

        TextInputLayout textInputLayout_SalesOrder_PinCode = findViewById(R.id.textInputLayout_SalesOrder_PinCode);
        styleHelper.styleTextInputLayout(textInputLayout_SalesOrder_PinCode, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

        quantityInput = findViewById(R.id.textInputEditText_SalesOrder_Qty);
        styleHelper.styleEditText(quantityInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());

        amountInput = findViewById(R.id.textInputEditText_SalesOrder_Amount);
        styleHelper.styleEditText(amountInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());

        totalAmountInput = findViewById(R.id.textInputEditText_SalesOrder_TotalAmount);
        styleHelper.styleEditText(totalAmountInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());

        mobileNumberInput = findViewById(R.id.textInputEditText_SalesOrder_MobileNumber);
        styleHelper.styleEditText(mobileNumberInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());

        nameInput = findViewById(R.id.textInputEditText_SalesOrder_Name);
        styleHelper.styleEditText(nameInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());

        addressInput = findViewById(R.id.textInputEditText_SalesOrder_Address);
        styleHelper.styleEditText(addressInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());

        pinCodeInput = findViewById(R.id.textInputEditText_SalesOrder_PinCode);
        styleHelper.styleEditText(pinCodeInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());

        progressBar = findViewById(R.id.progressBar_SalesOrder);
        // SRC_IN keeps the spinner drawable's shape and replaces its color with the configured
        // progress bar color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.getProgressBarColor()), android.graphics.PorterDuff.Mode.SRC_IN);

        submitButton = findViewById(R.id.materialButton_SalesOrder_Submit);
        styleHelper.styleButton(submitButton, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());

        cancelButton = findViewById(R.id.materialButton_SalesOrder_Cancel);
        styleHelper.styleButton(cancelButton, settings.getCancelButtonBackgroundColor(), settings.getCancelButtonTextColor(), settings.getCancelButtonTextSize(), settings.getCancelButtonTextStyle(), settings.getCancelButtonCornerRadius());

        reportRecyclerView = findViewById(R.id.recyclerView_SalesOrderReport);

        notificationText = findViewById(R.id.textView_SalesOrder_NotificationText);
        notificationText.setSelected(true);
        styleHelper.styleTextView(notificationText, settings.getNotificationBackgroundColor(), settings.getNotificationTextColor(), settings.getNotificationTextSize(), settings.getNotificationTextStyle());
        // Local copies of the credentials handed to the form-settings request.
        String tText = username;
        String tPass = password;
        String tDeviceId = deviceId;
        // Both buttons are hidden while the form-settings request runs; showProgress(false) shows
        // them again.
        showProgress(true);
        // Form-settings request with callback modes 3 and 4 and request mode 13, carrying the
        // stored username, password and device id.
        ApiRequest jsonArrayRequest_Products = new ApiRequest(formUrl, new SalesOrderCallback(this, 3), new SalesOrderCallback(this, 4), tText, tPass, tDeviceId, 13);

        // 30-second timeout per attempt, with Volley's default retry count and backoff multiplier.
        jsonArrayRequest_Products.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppRequestQueue.get(activityRef).add(jsonArrayRequest_Products);

        // Listeners are chosen by mode: click modes 0 and 1 for submit and cancel, item-click
        // modes 0 and 1 for the category and product dropdowns.
        submitButton.setOnClickListener(new SalesOrderClickListener(this, 0));
        cancelButton.setOnClickListener(new SalesOrderClickListener(this, 1));

        categoryDropdown.setOnItemClickListener(new SalesOrderItemClickListener(this, 0));
        productDropdown.setOnItemClickListener(new SalesOrderItemClickListener(this, 1));
        // Every quantity edit is passed to PinTextWatcher in mode 7.
        quantityInput.addTextChangedListener(new PinTextWatcher(7, this));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate closes the screen; returning true marks the event as
        // handled.
        if (id == android.R.id.home) {
            try {
                finish();
            } catch (Exception ignored) {
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A null view or empty category text leaves everything unchanged; otherwise quantity and
     * amount are reset to "0" and the product lists and adapter are rebuilt.
     */
    public static void refreshProductSuggestions(SalesOrderActivity activity, View v) {
        if (v != null) {
            final ArrayList<String> imageUrls = activity.productImageUrls;
            final ArrayList<String> products = activity.productNames;
            String currentText = activity.categoryDropdown.getText().toString();
            if (!currentText.isEmpty()) {
                try {
                    // Amount and quantity are zeroed so values from the previous category do not
                    // carry over into the next choice.
                    activity.amountInput.setText("0");
                    activity.quantityInput.setText("0");
                    activity.amountInput.setText("0");

                    // The activity's own lists are cleared in place rather than replaced, so
                    // onResume keeps building adapters on the same instances.
                    products.clear();
                    imageUrls.clear();
                    // NameMatchPredicate in mode 5 selects the catalogue entries for the current
                    // text; the result keeps catalogue order.
                    List<ProductItem> filteredList = activity.settings.getProductsList().stream()
                            .filter(new NameMatchPredicate(currentText, 5))
                            .collect(Collectors.toList());

                    // Name and image URL are appended in the same step so the two lists stay
                    // index-aligned.
                    for (ProductItem product : filteredList) {
                        products.add(product.getName());
                        imageUrls.add(product.getImageURL());

                    }

                    // Create and set adapter
                    OperatorSpinnerAdapter operatorSpinnerAdapter = new OperatorSpinnerAdapter(activity.activityRef,
                            products,
                            imageUrls,
                            activity.settings.getTextBoxTextColor(),
                            activity.settings.getTextBoxTextSize(),
                            activity.settings.getTextBoxTextStyle());
                    // A new adapter is set on each call; an exception anywhere above is ignored,
                    // which can leave the lists partly refilled.
                    activity.productDropdown.setAdapter(operatorSpinnerAdapter);

                } catch (Exception ignored) {

                }
            }
        }
    }
    /**
     * A null view or empty product text leaves everything unchanged; otherwise the first matching
     * product's price is copied into the amount field and the total is recomputed.
     */
    public static void fillPriceFromProduct(SalesOrderActivity activity, View v) {
        if (v != null) {
            String currentText = activity.productDropdown.getText().toString();
            if (!currentText.isEmpty()) {
                try {
                    activity.amountInput.setText("0");
                    activity.quantityInput.setText("0");
                    activity.amountInput.setText("0");
                    // NameMatchPredicate in mode 6, with findFirst taking the earliest catalogue
                    // match, so duplicate names resolve to the first entry.
                    Optional<ProductItem> filteredList = activity.settings.getProductsList().stream().filter(new NameMatchPredicate(currentText, 6))
                            .findFirst();

                    // With no match, get throws NoSuchElementException, which is ignored, so
                    // amount and quantity stay at "0".
                    activity.amountInput.setText(filteredList.get().getPrice());

                    // Quantity was just reset to "0", so a price of 150 gives 0 × 150 = "0.00"
                    // until a quantity is entered.
                    activity.updateTotalAmount();

                } catch (Exception ignored) {

                }
            }
        }
    }

    /**
     * Rebuilds both adapters on the current lists each time the screen resumes, so the dropdowns
     * show whatever the lists hold at that moment.
     */
    @Override
    public final void onResume() {
        super.onResume();
        OperatorSpinnerAdapter operatorSpinnerAdapter = new OperatorSpinnerAdapter(activityRef,
                productNames,
                productImageUrls,
                settings.getTextBoxTextColor(),
                settings.getTextBoxTextSize(),
                settings.getTextBoxTextStyle());
        productDropdown.setAdapter(operatorSpinnerAdapter);

        // Create and set adapter
        OperatorSpinnerAdapter2 operatorSpinnerAdapter2 = new OperatorSpinnerAdapter2(activityRef,
                R.layout.dropdownimagerow,
                categoryNames,
                settings.getTextBoxTextColor(),
                settings.getTextBoxTextSize(),
                settings.getTextBoxTextStyle());
        categoryDropdown.setAdapter(operatorSpinnerAdapter2);
    }

    /**
     * Shows the busy state and queues the order request to the URL passed as tDomainName, with
     * callback modes 0 and 2 and request mode 1.
     */
    public final void submitSalesOrder(String tText, String tPass, String tDeviceId, String operator, String quantity, String amount, String num, String cname, String caddress, String cpincode, String remark, String otp, String tDomainName) {
        showProgress(true);
        // The request takes quantity before operator, the reverse of this method's parameter
        // order, so arguments must follow the constructor's order.
        RechargeFormRequest jsonArrayRequest_Form = new RechargeFormRequest(tDomainName, new SalesOrderCallback(this, 0), new SalesOrderCallback(this, 2),
                tText, tPass, tDeviceId, quantity, operator, amount, num, cname, caddress, cpincode, remark, otp, 1);


        // Same 30-second timeout and default retry settings as the form-settings request.
        jsonArrayRequest_Form.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppRequestQueue.get(this).add(jsonArrayRequest_Form);


    }

    /**
     * true shows the progress bar and hides both buttons, so neither can be pressed while a
     * request is pending; false reverses this.
     */
    public final void showProgress(boolean start) {

        if (start) {
            progressBar.setVisibility(android.view.View.VISIBLE);
            submitButton.setVisibility(android.view.View.GONE);
            cancelButton.setVisibility(android.view.View.GONE);
        } else {
            progressBar.setVisibility(android.view.View.GONE);
            submitButton.setVisibility(android.view.View.VISIBLE);
            cancelButton.setVisibility(android.view.View.VISIBLE);
        }
    }

    /**
     * Builds a dialog whose title bar is red for errors and uses the title bar color otherwise;
     * the text and OK button are styled from settings.
     */
    public final void showResponseDialog(String status, String message, boolean isError) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.activityRef);
        LayoutInflater layoutInflater = LayoutInflater.from(this.activityRef);

        // Inflated without a parent because the dialog provides the container; the lint warning
        // about a null root is suppressed.
        @SuppressLint("InflateParams") final View dialogView = layoutInflater.inflate(R.layout.responsedialog, null);
        RelativeLayout relativeLayout_Response_Title = dialogView.findViewById(R.id.relativeLayout_Response_Title);

        if (isError) {
            relativeLayout_Response_Title.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            relativeLayout_Response_Title.setBackgroundColor(Color.parseColor(settings.getTitleBarBackgroundColor()));
        }

        TextView textView_Response_Title = dialogView.findViewById(R.id.textView_Response_Title);
        // An empty background color string is passed for the title and message views.
        styleHelper.styleTextView(textView_Response_Title, "", settings.getTitleBarTextColor(), settings.getTitleBarTextSize(), settings.getTitleBarTextStyle());
        textView_Response_Title.setText(status);


        TextView textView_Response_Message = dialogView.findViewById(R.id.textView_Response_Message);
        styleHelper.styleTextView(textView_Response_Message, "", settings.getBodyTextColor(), settings.getBodyTextSize(), settings.getBodyTextStyle());
        textView_Response_Message.setText(message);

        MaterialButton materialButton_Response_Ok = dialogView.findViewById(R.id.materialButton_Response_Ok);
        styleHelper.styleButton(materialButton_Response_Ok, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());

        dialogBuilder.setView(dialogView);
        // setCancelable(false) blocks dismissal by the back button or by touching outside the
        // dialog.
        dialogBuilder.setCancelable(false);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        // The OK listener is attached after show; DialogResetListener receives the dialog and
        // isError in mode 11.
        materialButton_Response_Ok.setOnClickListener(new DialogResetListener(activityRef, isError, alertDialog, 11));

    }

    /**
     * Total is quantity × amount, and a field that is empty or not a number counts as 0. For
     * example, 3 and 12.5 give "37.50", and "abc" with 10 gives "0.00".
     */
    public final void updateTotalAmount() {
        double qty = 0, amt = 0;
        try {
            qty = Double.parseDouble(String.valueOf(quantityInput.getText()));
        } catch (Exception ignored) {
        }
        try {
            amt = Double.parseDouble(String.valueOf(amountInput.getText()));
        } catch (Exception ignored) {
        }

        double tAmt = qty*amt ;
        // Locale.US fixes the decimal separator to a dot whatever the device locale, so the text
        // parses back with Double.parseDouble.
        totalAmountInput.setText(String.format(Locale.US, "%.2f", tAmt));
    }


}
