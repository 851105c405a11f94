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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.TypedValue;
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

import androidx.activity.EdgeToEdge;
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
import java.util.WeakHashMap;
import java.util.stream.Collectors;

import styling.ViewStyler;

/**
 * Screen for DTH recharges: it styles the form from the saved CloudAppSettings, fetches form
 * settings and the recharge list on open, and submits recharges with the stored credentials.
 */
public class DTHRechargeActivity extends e.l_2 {

    public static final int DEFAULT_FLAG = 0;
    public final DTHRechargeActivity activity = DTHRechargeActivity.this;
    public String rechargeUrl = "", rechargeListUrl = "", compliantUrl = "", dthPlanUrl = "",
            operatorNameUrl = "", username, password, deviceId, mpin;
    public CloudAppSettings myCloudApp = new CloudAppSettings();
    public ViewStyler styleHelper;
    public RecyclerView recyclerView_RechargeList;
    public List rechargeList;
    public TextInputLayout inputLayout_Operator;
    public TextInputEditText editText_SubscriberID, editText_Amount, editText_RechargeRemarks, editText_Extra;
    public MaterialButton materialButton_Submit, materialButton_Cancel, materialButton_Share, materialButton_Try_Again;
    public AutoCompleteTextView autoCompleteTextView_Operator;
    public ProgressBar progressBar;
    public TextView textView_Header, textView_Amount, textView_RechargeStatus, textView_Hint, textView_RechargeDetail, textView_Notification;
    /**
     * Parallel lists: the name at index i goes with the image URL at index i, so they must always
     * be added to and cleared together.
     */
    public final ArrayList<String> operatorNames = new ArrayList<>();
    public final ArrayList<String> operatorImages = new ArrayList<>();
    public String selectedOperator = "", selectedOperatorImage = "";
    public b.f shareLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView, or the layout inflates
        // with the manifest theme instead. If reading or parsing fails, a toast shows the message
        // and the screen still loads.
        try {
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
            String myCloudAppSettings = preferences.getString("CloudAppSettings", "");
            myCloudApp = new com.google.gson.j_2().b(myCloudAppSettings, new i6.a_2<>(CloudAppSettings.class));
            setTheme(ThemeStyleMap.getInstance().getThemeResId(myCloudApp.getThemesName()));
        } catch (Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_dth_recharge);

        View screen = findViewById(R.id.DTHRechargeScreen);
        DthRechargeCallback insetsListener = new DthRechargeCallback(this, 1);
        WeakHashMap viewCompatState = n0.r0_2.a;
        n0.f0_2.u(screen, insetsListener);
        com.bumptech.glide.d_2.v(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        ViewStyler keyboardController = new ViewStyler(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        // Pick the insets controller matching the running API level
        (sdkInt >= 30 ? new n0.z1_2(window, keyboardController)
                : sdkInt >= 26 ? new n0.y1_2(window, keyboardController)
                : sdkInt >= 23 ? new n0.x1_2(window, keyboardController) : new n0.w1_2(window, keyboardController))
                .u(false);

        e.o0_2 actionBar = m();
        if (actionBar != null) {
            actionBar.J(true);
            // 32 dp is turned into pixels for the action bar icon. At a density of 3.0 that gives
            // 96 px, and the float result is truncated by the cast.
            int sizeInDp = 32;

            int size = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    sizeInDp,
                    getResources().getDisplayMetrics()
            );
            com.bumptech.glide.o_2 requestManager = com.bumptech.glide.b_2.e(activity);
            com.bumptech.glide.m_2 requestBuilder = (com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) androidx.fragment.app.w0_2
                    .m(myCloudApp, requestManager, size, size)).e();
            requestBuilder.y(new DrawableLoadTarget(actionBar, 6), requestBuilder);

            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(myCloudApp.getTitleBarBackgroundColor()));
            actionBar.I(colorDrawable);
            String titleText = "DTH RECHARGE";
            // The default title is kept only when the intent has no extras at all. Once extras
            // exist, the "title" value replaces it even if that key is absent.
            try {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    titleText = extras.getString("title");
                }
            } catch (Exception ignored) {
            }
            // The title is wrapped in a font tag whose colour comes from the settings, so that
            // part of the markup has to stay balanced.
            StringBuilder titleBuilder = new StringBuilder("<font color=\"");
            setTitle(androidx.fragment.app.w0_2.d(myCloudApp, titleBuilder, "\">", titleText, "</font>"));
        }

        styleHelper = new ViewStyler();

        RelativeLayout relativeLayout_DTHRecharge = findViewById(R.id.DTHRechargeScreenContent);
        styleHelper.applyBackground(relativeLayout_DTHRecharge, myCloudApp.getOtherPageBackgroundColor(),
                myCloudApp.getOtherPageBackgroundImageURL(), activity);
        selectedOperator = "";
        selectedOperatorImage = "";
        // Each endpoint is domain_name with the path appended directly, so domain_name must end
        // with a slash.
        rechargeUrl = getResources().getString(R.string.domain_name) + "Android/Recharge";
        rechargeListUrl = getResources().getString(R.string.domain_name) + "Android/RechargeList";
        compliantUrl = getResources().getString(R.string.domain_name) + "Android/Compliant";
        dthPlanUrl = getResources().getString(R.string.domain_name) + "Android/DTHPlan";
        operatorNameUrl = getResources().getString(R.string.domain_name) + "Android/GetOperatorName";
        String FormSettingsUrl = getResources().getString(R.string.domain_name) + "Android/FormSettings";

        // Missing keys become empty strings, and those are sent as they are on every request
        // below.
        try {
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
            username = preferences.getString("username", "");
            password = preferences.getString("password", "");
            deviceId = preferences.getString("deviceid", "");
            mpin = preferences.getString("mpin", "");
        } catch (Exception ignored) {
        }

        try {
            TextInputLayout layout_Operator = findViewById(R.id.textInputLayout_DTHRecharge_Operator);
            styleHelper.styleTextInputLayout(layout_Operator, myCloudApp.getTextBoxActiveColor(),
                    myCloudApp.getTextBoxNormalColor(), myCloudApp.getTextBoxCornerRadius());
            autoCompleteTextView_Operator = findViewById(R.id.autoCompleteTextView_DTHRecharge_Operator);
            styleHelper.styleAutoCompleteTextView(autoCompleteTextView_Operator, myCloudApp.getTextBoxTextColor(),
                    myCloudApp.getTextBoxTextSize(), myCloudApp.getTextBoxTextStyle());
            // The lists are cleared before filling so a repeat run cannot duplicate entries. If
            // anything in this block throws, the lists may be only partly filled and the dropdown
            // gets no adapter here.
            operatorNames.clear();
            operatorImages.clear();
            List<OperatorItem> items = myCloudApp.getOperatorsList().stream()
                    .filter(new OperatorTypeFilter(1))
                    .collect(Collectors.toList());
            for (OperatorItem item : items) {
                operatorNames.add(item.getName());
                operatorImages.add(item.getImageURL());
            }
            OperatorSpinnerAdapter adapter = new OperatorSpinnerAdapter(activity, operatorNames, operatorImages,
                    myCloudApp.getTextBoxTextColor(), myCloudApp.getTextBoxTextSize(), myCloudApp.getTextBoxTextStyle());
            autoCompleteTextView_Operator.setAdapter(adapter);
        } catch (Exception ignored) {
        }

        recyclerView_RechargeList = findViewById(R.id.recyclerView_DTHRechargeReport);

        TextInputLayout inputLayout_SubscriberID = findViewById(R.id.textInputLayout_DTHRecharge_SubscriberID);
        androidx.fragment.app.w0_2.q(myCloudApp, styleHelper, inputLayout_SubscriberID, myCloudApp.getTextBoxActiveColor(),
                myCloudApp.getTextBoxNormalColor());
        TextInputLayout inputLayout_Amount = findViewById(R.id.textInputLayout_DTHRecharge_Amount);
        androidx.fragment.app.w0_2.q(myCloudApp, styleHelper, inputLayout_Amount, myCloudApp.getTextBoxActiveColor(),
                myCloudApp.getTextBoxNormalColor());
        TextInputLayout inputLayout_RechargeRemarks = findViewById(R.id.textInputLayout_DTHRecharge_RechargeRemarks);
        androidx.fragment.app.w0_2.q(myCloudApp, styleHelper, inputLayout_RechargeRemarks, myCloudApp.getTextBoxActiveColor(),
                myCloudApp.getTextBoxNormalColor());

        editText_SubscriberID = findViewById(R.id.textInputEditText_DTHRecharge_SubscriberID);
        androidx.fragment.app.w0_2.p(myCloudApp, styleHelper, editText_SubscriberID, myCloudApp.getTextBoxTextColor(),
                myCloudApp.getTextBoxTextSize());
        editText_Amount = findViewById(R.id.textInputEditText_DTHRecharge_Amount);
        androidx.fragment.app.w0_2.p(myCloudApp, styleHelper, editText_Amount, myCloudApp.getTextBoxTextColor(),
                myCloudApp.getTextBoxTextSize());
        editText_RechargeRemarks = findViewById(R.id.textInputEditText_DTHRecharge_RechargeRemarks);
        androidx.fragment.app.w0_2.p(myCloudApp, styleHelper, editText_RechargeRemarks, myCloudApp.getTextBoxTextColor(),
                myCloudApp.getTextBoxTextSize());
        progressBar = findViewById(R.id.progressBar_DTHRecharge);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(myCloudApp.getProgressBarColor()),
                android.graphics.PorterDuff.Mode.SRC_IN);
        materialButton_Submit = findViewById(R.id.materialButton_DTHRecharge_Submit);
        styleHelper.styleButton(materialButton_Submit, myCloudApp.getSubmitButtonBackgroundColor(),
                myCloudApp.getSubmitButtonTextColor(), myCloudApp.getSubmitButtonTextSize(), myCloudApp.getSubmitButtonTextStyle(), myCloudApp.getSubmitButtonCornerRadius());
        materialButton_Cancel = findViewById(R.id.materialButton_DTHRecharge_Cancel);
        styleHelper.styleButton(materialButton_Cancel, myCloudApp.getCancelButtonBackgroundColor(),
                myCloudApp.getCancelButtonTextColor(), myCloudApp.getCancelButtonTextSize(), myCloudApp.getCancelButtonTextStyle(), myCloudApp.getCancelButtonCornerRadius());
        ImageView imageView_PhoneBook = findViewById(R.id.imageView_DTHRecharge_PhoneBook);
        com.bumptech.glide.b_2.e(activity).n(myCloudApp.getPhoneBookIconURL()).x(imageView_PhoneBook);
        ImageView imageView_Plan = findViewById(R.id.imageView_DTHRecharge_Plan);
        com.bumptech.glide.b_2.b(activity).b(activity).n(myCloudApp.getPlanIconURL()).x(imageView_Plan);
        textView_Notification = findViewById(R.id.textView_DTHRecharge_NotificationText);
        // A TextView with marquee ellipsizing scrolls only while it is selected.
        textView_Notification.setSelected(true);
        styleHelper.styleTextView(textView_Notification, myCloudApp.getNotificationBackgroundColor(),
                myCloudApp.getNotificationTextColor(), myCloudApp.getNotificationTextSize(), myCloudApp.getNotificationTextStyle());
        RelativeLayout relativeLayout_RechargeRemarks = findViewById(R.id.relativeLayout_DTHRecharge_RechargeRemarks);

        if (myCloudApp.isRechargeRemarks()) {
            relativeLayout_RechargeRemarks.setVisibility(View.VISIBLE);
        } else {
            relativeLayout_RechargeRemarks.setVisibility(View.GONE);
        }

        // Submit and Cancel stay hidden until setProgressVisible(false) is called.
        setProgressVisible(true);
        FormRequest form_request = new FormRequest(FormSettingsUrl, new DthRechargeCallback(this, 4),
                new DthRechargeCallback(this, 5), username, password, deviceId, 3);

        h1.f0_2 mRetryPolicy = new h1.f0_2(30000);

        p1.i_2 mRequestQueue = com.bumptech.glide.e_2.y(this);
        form_request.p = mRetryPolicy;
        mRequestQueue.a(form_request);

        final b.f phoneBookLauncher = k(new DthRechargeCallback(this, 9), new androidx.fragment.app.f0_2(2));
        shareLauncher = k(new DthRechargeCallback(this, 10), new androidx.fragment.app.f0_2(2));

        imageView_PhoneBook.setOnClickListener(new ActionClickListener2(activity, phoneBookLauncher, 6));
        materialButton_Submit.setOnClickListener(new RechargeClickListener(activity, 0));
        materialButton_Cancel.setOnClickListener(new RechargeClickListener(activity, 1));
        editText_SubscriberID.setOnFocusChangeListener(new ActivityFocusListener(activity, 1));
        autoCompleteTextView_Operator.setOnItemClickListener(new ActivityItemClickListener(activity, 1));
        imageView_Plan.setOnClickListener(new RechargeClickListener(activity, 2));

        new RechargeStatusPollTimer(activity, 0).start();
        // rechargeListUrl goes into the formType parameter, which loadRechargeList uses as the
        // request URL.
        loadRechargeList(username, password, deviceId, rechargeListUrl);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int i = item.getItemId();
        // Returning true consumes the Up press so the superclass does not handle it as well.
        if (i == android.R.id.home) {
            try {
                finish();
            } catch (Exception ignored) {
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The adapter is rebuilt from the lists filled in onCreate, so the dropdown is empty on
        // every resume if that loading failed.
        autoCompleteTextView_Operator.setAdapter(new OperatorSpinnerAdapter(activity, operatorNames, operatorImages,
                myCloudApp.getTextBoxTextColor(), myCloudApp.getTextBoxTextSize(), myCloudApp.getTextBoxTextStyle()));
    }

    /**
     * Saves a JPEG snapshot of the given view under Pictures/allin1rc and then opens a share
     * chooser for it.
     */
    public void shareRechargeDetail(View view) {
        try {
            // The bitmap takes the view's current size. A view that has not been laid out yet has
            // zero width or height, createBitmap throws, and the catch at the end swallows it.
            Bitmap localBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas localCanvas = new Canvas(localBitmap);
            Drawable localDrawable = view.getBackground();
            // JPEG has no alpha channel, so transparent pixels would come out black. Either the
            // view's own background or white is painted first.
            if (localDrawable != null) {
                localDrawable.draw(localCanvas);
            } else {
                localCanvas.drawColor(Color.WHITE);
            }
            view.draw(localCanvas);

            // hh is a 12-hour field, so 13:05:09 is written as 010509, exactly like 01:05:09.
            String fileName = "Recharge_" + DateFormat.format("yyyyMMddhhmmss", new Date()) + ".jpg";

            ContentResolver resolver = getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "allin1rc");
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            // A null URI from insert becomes a NullPointerException here. The final catch swallows
            // it, and nothing is written or shared.
            OutputStream outputStream = resolver.openOutputStream(Objects.requireNonNull(imageUri));
            if (outputStream != null) {
                localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
            Objects.requireNonNull(outputStream);
            // The RuntimeException thrown after the toast is still inside the outer try, so the
            // final catch absorbs it and the share step is skipped.
            try {
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                throw new RuntimeException(e);
            }

            Toast.makeText(activity, "Recharge Details Download Complete", Toast.LENGTH_SHORT).show();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (final Exception ignored) {
        }
    }

    /**
     * Queues a list request to formType, which is used as the URL. Responses go to
     * DthRechargeCallback 0 and errors to 8. This runs in onCreate and can be called again to
     * refresh the list.
     */
    public final void loadRechargeList(String username, String password, String deviceId, String formType) {
        FormRequest form_request = new FormRequest(formType, new DthRechargeCallback(this, 0),
                new DthRechargeCallback(this, 8), username, password, deviceId, 2);

        h1.f0_2 mRetryPolicy = new h1.f0_2(30000);

        p1.i_2 mRequestQueue = com.bumptech.glide.e_2.y(this);
        form_request.p = mRetryPolicy;
        mRequestQueue.a(form_request);
    }

    // Method to handle recharge form Submission
    public final void submitRecharge(String userName, String passWord, String androidId, String rechargeType, String subscriberID,
                               String amount, String operatorID, String extraOne, String extraTwo, String extraThree, String extraFour,
                               String extraFive, String requestUrl, AlertDialog progressDialog) {

        // The buttons are hidden before queuing, so a second tap cannot submit the same recharge
        // twice while this one is pending.
        setProgressVisible(true);

        // The same progressDialog goes to both the success and the error handler, so each path is
        // able to dismiss it.
        RechargeFormRequest rechargeRequest = new RechargeFormRequest(requestUrl, new ApiResponseHandler(activity, userName,
                passWord, androidId, progressDialog, 1), new RechargeCallbackHandler(activity, progressDialog, 1),
                userName, passWord, androidId, rechargeType, subscriberID, amount, operatorID, extraOne, extraTwo, extraThree, extraFour, extraFive,
                0);
        h1.f0_2 mRetryPolicy = new h1.f0_2(30000);

        p1.i_2 mRequestQueue = com.bumptech.glide.e_2.y(this);
        rechargeRequest.p = mRetryPolicy;
        mRequestQueue.a(rechargeRequest);
    }

    /**
     * The progress bar and the Submit/Cancel pair are never visible together. Every request path
     * goes through here to switch between the two states.
     */
    public final void setProgressVisible(boolean loadingVisible) {
        if (loadingVisible) {
            progressBar.setVisibility(View.VISIBLE);
            materialButton_Submit.setVisibility(View.GONE);
            materialButton_Cancel.setVisibility(View.GONE);

        } else {
            progressBar.setVisibility(View.GONE);
            materialButton_Submit.setVisibility(View.VISIBLE);
            materialButton_Cancel.setVisibility(View.VISIBLE);
        }
    }

    //Method to show Response Dialog
    public final void showResponseDialog(String title, String message, boolean isFailed) {
        final android.app.AlertDialog.Builder alert_builder = new android.app.AlertDialog.Builder(activity);
        final android.app.AlertDialog alertDialog;
        final LayoutInflater layout_inflater = LayoutInflater.from(activity);
        // With a null parent, the layout params on the layout's root view are not applied.
        final View dialog_layout = layout_inflater.inflate(R.layout.responsedialog, null);

        RelativeLayout relativeLayout_Title = (RelativeLayout) dialog_layout.findViewById(R.id.relativeLayout_Response_Title);
        if (isFailed) {
            relativeLayout_Title.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            androidx.fragment.app.w0_2.o(myCloudApp, relativeLayout_Title);
        }

        TextView textView_Response_Title = (TextView) dialog_layout.findViewById(R.id.textView_Response_Title);
        styleHelper.styleTextView(textView_Response_Title, "", myCloudApp.getTitleBarTextColor(), myCloudApp.getTitleBarTextSize(), myCloudApp.getTitleBarTextStyle());
        textView_Response_Title.setText(title);

        TextView textView_Response_Message = (TextView) dialog_layout.findViewById(R.id.textView_Response_Message);
        styleHelper.styleTextView(textView_Response_Message, "", myCloudApp.getBodyTextColor(), myCloudApp.getBodyTextSize(), myCloudApp.getBodyTextStyle());
        textView_Response_Message.setText(message);

        final MaterialButton materialButton_Response_Ok = (MaterialButton) dialog_layout.findViewById(R.id.materialButton_Response_Ok);
        styleHelper.styleButton(materialButton_Response_Ok, myCloudApp.getSubmitButtonBackgroundColor(),
                myCloudApp.getSubmitButtonTextColor(), myCloudApp.getSubmitButtonTextSize(), myCloudApp.getSubmitButtonTextStyle(), myCloudApp.getSubmitButtonCornerRadius());

        alertDialog = androidx.fragment.app.w0_2.c(alert_builder, dialog_layout, false);

        // isFailed and the dialog itself are handed to the OK listener, so the OK action can
        // differ between success and failure.
        materialButton_Response_Ok.setOnClickListener(new DialogResetListener(activity, isFailed, alertDialog, 2));
    }
}
