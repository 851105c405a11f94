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
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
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
import java.util.Objects;

import styling.ViewStyler;

/**
 * Fund transfer (CREDIT) to a down-line user, from the main or the DMR wallet. The receiver is
 * typed or picked from ToUserListActivity; leaving the receiver field or flipping the DMR switch
 * looks up the receiver's name, balance and fund-transfer discount. Submit opens the confirmation
 * dialog (PaymentConfirmClickListener), whose submit posts the payment; Cancel clears the form and
 * loads the recent payments. Styling comes from CloudAppSettings, stored as JSON in the
 * "MyCloudPref" shared preferences.
 */
public class PaymentActivity extends AppCompatActivity {

    /**
     * Read (and discarded) by PaymentAmountWatcher, ActivityFocusListener and DialogDismissListener2.
     */
    public static final int DEFAULT_FLAG = 0;

    public final PaymentActivity self = this;

    public String paymentUrl = "", paymentListUrl = "", paymentUserDetailsUrl = "";
    public String username, password, deviceId;
    // The logged-in user, shown as the "from" user in the confirmation dialog.
    public String fromUserId;

    public CloudAppSettings settings = new CloudAppSettings();

    public ViewStyler styler;

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public TextView notificationText, amountInWordsText;
    public ImageView toUserListIcon;
    public TextInputEditText receiverInput, nameText, balanceText, amountInput, discountPercentageInput, discountAmountInput, totalAmountInput, remarkInput;
    public SwitchCompat dmrSwitch, discountSwitch;
    // The form's own buttons. submitButton and cancelButton below are the confirmation dialog's.
    public MaterialButton paymentSubmitButton, paymentCancelButton;

    /**
     * Other names the listeners use for the views above (each holds the same view object):
     * walletSwitch is dmrSwitch (its state is the "dmr" flag of the receiver lookup); discountField
     * and discountText are discountPercentageInput (the lookup fills it with the receiver's
     * FundTransferDiscount, the DMR switch locks it at "0"); toUserIdInput and bankDetailsInput are
     * nameText and balanceText (the lookup's read-only fields). The reset of the response dialog
     * (DialogResetListener 7) clears the form under the remaining names: confirmCheckBox is
     * discountSwitch, accountInput receiverInput, ifscInput nameText, bankInput
     * discountPercentageInput, beneficiaryInput discountAmountInput, mobileInput totalAmountInput,
     * emailInput balanceText and noteInput amountInWordsText.
     */
    public SwitchCompat walletSwitch;
    public CompoundButton confirmCheckBox;
    public TextInputEditText discountField, toUserIdInput, bankDetailsInput, accountInput, ifscInput, bankInput, beneficiaryInput, mobileInput, emailInput;
    public TextView discountText, noteInput;

    // Views of the confirmation dialog (confirmpayment), set each time PaymentConfirmClickListener
    // builds it.
    public TextView fromUserIdValue, toUserIdValue, paymentTypeValue, balanceTypeValue, amountValue, discountPercentageValue, discountAmountValue, totalAmountValue, totalAmountInWordsView;
    public MaterialButton submitButton, cancelButton;

    // Opens ToUserListActivity; PaymentCallback puts the picked user id into receiverInput.
    public ActivityResultLauncher<Intent> resultLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Settings are parsed and the theme is set before super.onCreate and setContentView, so
        // the inflated views pick up the configured theme. If parsing fails, the default
        // CloudAppSettings instance stays in place and the error is shown as a toast.
        try {
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
            String appSettingsStr = sharedPreferences.getString("CloudAppSettings", "");
            settings = new Gson().fromJson(appSettingsStr, CloudAppSettings.class);
            setTheme(ThemeStyleMap.getInstance().getThemeResId(settings.getThemesName()));
        } catch (Exception e) {
            Toast.makeText(self, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_payment);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.PaymentScreen), new PaymentCallback(this, 0));

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // False keeps the status bar icons light, to suit a dark title bar colour.
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Converts 32dp to pixels for the current screen, e.g. 64 px at a density of 2.0.
            int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            androidx.fragment.app.w0_2.m(settings, Glide.with(self), iconSize, iconSize).centerCrop()
                    .into(new DrawableLoadTarget(actionBar, 16));
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor())));
            String title = "PAYMENT";
            // The default is kept only when there are no extras; extras without "title" give null.
            try {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    title = extras.getString("title");
                }
            } catch (Exception e) {}
            setTitle(androidx.fragment.app.w0_2.d(settings, new StringBuilder("<font color=\""), "\">", title, "</font>"));
        }

        styler = new ViewStyler();
        RelativeLayout pageContent = findViewById(R.id.PaymentScreenContent);
        styler.applyBackground(pageContent, settings.getOtherPageBackgroundColor(), settings.getOtherPageBackgroundImageURL(), self);

        // The paths are appended directly, so domain_name must end with a path separator.
        String domainName = getResources().getString(R.string.domain_name);
        paymentUrl = domainName + "Android/Payment";
        paymentListUrl = domainName + "Android/PaymentList";
        paymentUserDetailsUrl = domainName + "Android/PaymentUserDetails";

        try {
            // Missing keys read as empty strings. If reading throws, the fields stay null.
            SharedPreferences sp = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
            username = sp.getString("username", "");
            password = sp.getString("password", "");
            deviceId = sp.getString("deviceid", "");
            fromUserId = sp.getString("userid", "");
        } catch (Exception e) {}

        // The list starts empty; Cancel and every payment answer fill it (kind 2 rows).
        recyclerView = findViewById(R.id.recyclerView_Payment);
        try {
            ArrayList paymentList = new ArrayList<>();
            CustomerInfoAdapter paymentListAdapter = new CustomerInfoAdapter(this, paymentList, 2);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(paymentListAdapter);
        } catch (Exception e) {}

        TextInputLayout receiverLayout = findViewById(R.id.textInputLayout_Payment_ToUserID);
        styler.styleTextInputLayout(receiverLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());
        TextInputLayout nameLayout = findViewById(R.id.textInputLayout_Payment_Name);
        styler.styleTextInputLayout(nameLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());
        TextInputLayout balanceLayout = findViewById(R.id.textInputLayout_Payment_Balance);
        styler.styleTextInputLayout(balanceLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());
        TextInputLayout amountLayout = findViewById(R.id.textInputLayout_Payment_Amount);
        styler.styleTextInputLayout(amountLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());
        TextInputLayout discountPercentageLayout = findViewById(R.id.textInputLayout_Payment_DiscountPercentage);
        styler.styleTextInputLayout(discountPercentageLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());
        TextInputLayout discountAmountLayout = findViewById(R.id.textInputLayout_Payment_DiscountAmount);
        styler.styleTextInputLayout(discountAmountLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());
        TextInputLayout totalAmountLayout = findViewById(R.id.textInputLayout_Payment_TotalAmount);
        styler.styleTextInputLayout(totalAmountLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());
        TextInputLayout remarksLayout = findViewById(R.id.textInputLayout_Payment_Remarks);
        styler.styleTextInputLayout(remarksLayout, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor(), settings.getTextBoxCornerRadius());

        receiverInput = findViewById(R.id.textInputEditText_Payment_ToUserID);
        styler.styleEditText(receiverInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
        nameText = findViewById(R.id.textInputEditText_Payment_Name);
        styler.styleEditText(nameText, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
        balanceText = findViewById(R.id.textInputEditText_Payment_Balance);
        styler.styleEditText(balanceText, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
        amountInput = findViewById(R.id.textInputEditText_Payment_Amount);
        styler.styleEditText(amountInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
        discountPercentageInput = findViewById(R.id.textInputEditText_Payment_DiscountPercentage);
        styler.styleEditText(discountPercentageInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
        discountAmountInput = findViewById(R.id.textInputEditText_Payment_DiscountAmount);
        styler.styleEditText(discountAmountInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
        totalAmountInput = findViewById(R.id.textInputEditText_Payment_TotalAmount);
        styler.styleEditText(totalAmountInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());
        remarkInput = findViewById(R.id.textInputEditText_Payment_Remarks);
        styler.styleEditText(remarkInput, settings.getTextBoxTextColor(), settings.getTextBoxTextSize(), settings.getTextBoxTextStyle());

        amountInWordsText = findViewById(R.id.textView_Payment_AmountInWords);
        styler.applyTextStyle(amountInWordsText, "", settings.getLabelTextColor(), settings.getLabelTextSize(), settings.getLabelTextStyle());

        dmrSwitch = findViewById(R.id.switch_Payment_DMR);
        styler.styleCompoundButton(dmrSwitch, settings.getCheckBoxActiveColor(), settings.getCheckBoxNormalColor(), settings.getCheckBoxTextColor(), settings.getCheckBoxTextSize(), settings.getCheckBoxTextStyle());
        discountSwitch = findViewById(R.id.switch_Payment_Received);
        styler.styleCompoundButton(discountSwitch, settings.getCheckBoxActiveColor(), settings.getCheckBoxNormalColor(), settings.getCheckBoxTextColor(), settings.getCheckBoxTextSize(), settings.getCheckBoxTextStyle());

        walletSwitch = dmrSwitch;
        discountField = discountPercentageInput;
        discountText = discountPercentageInput;
        toUserIdInput = nameText;
        bankDetailsInput = balanceText;
        confirmCheckBox = discountSwitch;
        accountInput = receiverInput;
        ifscInput = nameText;
        bankInput = discountPercentageInput;
        beneficiaryInput = discountAmountInput;
        mobileInput = totalAmountInput;
        emailInput = balanceText;
        noteInput = amountInWordsText;

        progressBar = findViewById(R.id.progressBar_Payment);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

        paymentSubmitButton = findViewById(R.id.materialButton_Payment_Submit);
        styler.styleButton(paymentSubmitButton, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());
        paymentCancelButton = findViewById(R.id.materialButton_Payment_Cancel);
        styler.styleButton(paymentCancelButton, settings.getCancelButtonBackgroundColor(), settings.getCancelButtonTextColor(), settings.getCancelButtonTextSize(), settings.getCancelButtonTextStyle(), settings.getCancelButtonCornerRadius());

        toUserListIcon = findViewById(R.id.imageView_Payment_GetToUserList);
        Glide.with(self).load(settings.getUserSearchIconURL()).into(toUserListIcon);

        notificationText = findViewById(R.id.textView_Payment_NotificationText);
        // A TextView only runs a marquee while it is selected.
        notificationText.setSelected(true);
        styler.applyTextStyle(notificationText, settings.getNotificationBackgroundColor(), settings.getNotificationTextColor(), settings.getNotificationTextSize(), settings.getNotificationTextStyle());

        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PaymentCallback(this, 4));

        // Both watchers recompute discount amount, total and amount in words.
        amountInput.addTextChangedListener(new PaymentAmountWatcher(this, 0));
        discountPercentageInput.addTextChangedListener(new PaymentAmountWatcher(this, 1));
        // Leaving the receiver field, or flipping the DMR switch, looks the receiver up.
        receiverInput.setOnFocusChangeListener(new ActivityFocusListener(this, 3));
        dmrSwitch.setOnCheckedChangeListener(new PaymentToggleListener(this));

        // This must come after the progress bar and both buttons are found, or setLoading hits
        // null views. The buttons stay hidden until the form settings call answers.
        setLoading(true);
        String formSettingsUrl = domainName + "Android/FormSettings";
        ApiRequest formSettingsRequest = new ApiRequest(formSettingsUrl, new PaymentCallback(this, 2), new PaymentCallback(this, 1), username, password, deviceId, 9);
        formSettingsRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppRequestQueue.get(this).add(formSettingsRequest);

        // 0 opens the confirmation dialog, 1 clears the form and reloads the list, any other value
        // opens the receiver list.
        paymentSubmitButton.setOnClickListener(new PaymentConfirmClickListener(this, 0));
        paymentCancelButton.setOnClickListener(new PaymentConfirmClickListener(this, 1));
        toUserListIcon.setOnClickListener(new PaymentConfirmClickListener(this, 2));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            try {
                finish();
            } catch (Exception e) {}
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Recomputes the discount amount (amount × discount percentage / 100, in paise), the total
     * (amount + discount amount) and the total in words. An empty amount clears the three; text
     * that is not a number counts as 0.
     */
    public final void onAmountChanged() {
        String amountStr = String.valueOf(amountInput.getText()).trim();
        if (amountStr.isEmpty()) {
            discountAmountInput.setText("");
            totalAmountInput.setText("");
            amountInWordsText.setText("");
            return;
        }
        double amount = 0;
        double discountPercentage = 0;
        try {
            amount = Double.parseDouble(amountStr);
        } catch (Exception e) {}
        try {
            discountPercentage = Double.parseDouble(String.valueOf(discountPercentageInput.getText()).trim());
        } catch (Exception e) {}
        double discountAmount = Math.round(amount * discountPercentage) / 100.0;
        long totalPaise = Math.round((amount + discountAmount) * 100);
        discountAmountInput.setText(String.valueOf(discountAmount));
        totalAmountInput.setText(String.valueOf(totalPaise / 100.0));
        String words = "Rupees " + toWords(totalPaise / 100);
        if (totalPaise % 100 != 0) {
            words = words + " and " + toWords(totalPaise % 100) + " Paise";
        }
        amountInWordsText.setText(words + " Only");
    }

    public static final String[] ONES = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten",
            "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    public static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};

    // Indian numbering: crore, lakh, thousand, hundred.
    public static String toWords(long n) {
        if (n == 0) {
            return "Zero";
        }
        String words = "";
        if (n >= 10000000) {
            words += toWords(n / 10000000) + " Crore ";
            n %= 10000000;
        }
        if (n >= 100000) {
            words += toWords(n / 100000) + " Lakh ";
            n %= 100000;
        }
        if (n >= 1000) {
            words += toWords(n / 1000) + " Thousand ";
            n %= 1000;
        }
        if (n >= 100) {
            words += ONES[(int) (n / 100)] + " Hundred ";
            n %= 100;
        }
        if (n >= 20) {
            words += TENS[(int) (n / 10)] + " ";
            n %= 10;
        }
        if (n > 0) {
            words += ONES[(int) n];
        }
        return words.trim();
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Posts the payment form (ApiPostRequest3 mode 0) to url: the payment itself (paymentUrl,
     * paymentType "CREDIT") or the receiver lookup (paymentUserDetailsUrl, only userId and dmr
     * set). The dmr flag goes to the answer handler, which picks Balance or DMRBalance by it.
     */
    public final void submitPayment(String username, String password, String deviceId, String userId, String amount, String discountPercentage, String dmr, String received, String paymentType, String remarks, String url) {
        setLoading(true);
        ApiPostRequest3 request = new ApiPostRequest3(url, new RechargeCallbackHandler(this, dmr, 0), new PaymentCallback(this, 3),
                username, password, deviceId, userId, amount, discountPercentage, dmr, received, paymentType, remarks, 0);
        // The policy is set before the request is queued so that it applies to this request.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = AppRequestQueue.get(this);
        requestQueue.add(request);
    }

    /**
     * Loads the recent payments (ApiPostRequest3 mode 1, same fields as mode 0) from url; the
     * answer (StatusType PAYMENTLIST) refills recyclerView.
     */
    public final void fetchPayments(String username, String password, String deviceId, String userId, String amount, String discountPercentage, String dmr, String received, String paymentType, String remarks, String url) {
        setLoading(true);
        ApiPostRequest3 request = new ApiPostRequest3(url, new RechargeCallbackHandler(this, dmr, 0), new PaymentCallback(this, 3),
                username, password, deviceId, userId, amount, discountPercentage, dmr, received, paymentType, remarks, 1);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = AppRequestQueue.get(this);
        requestQueue.add(request);
    }

    /**
     * While loading, both form buttons are removed from the layout (GONE), so a second submission
     * cannot start until loading is switched off.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            paymentSubmitButton.setVisibility(View.GONE);
            paymentCancelButton.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            paymentSubmitButton.setVisibility(View.VISIBLE);
            paymentCancelButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Captures the view as a JPEG in the shared Pictures folder and then opens a share chooser for
     * it. The view must already be laid out: a zero width or height makes createBitmap throw, and
     * the catch below reports it, so nothing is saved or shared.
     */
    public void sharePaymentDetail(View view) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable background = view.getBackground();
            // JPEG has no alpha channel, so the view is painted over its own background, or over
            // white when it has none.
            if (background != null) {
                background.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            view.draw(canvas);
            String filename = "Payment_" + DateFormat.format("yyyyMMddHHmmss", new Date()) + ".jpg";
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "allin1rc");
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // A null URI from insert throws here; the generic catch absorbs it.
            Objects.requireNonNull(imageUri);
            OutputStream fos = resolver.openOutputStream(imageUri);
            if (fos != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            Objects.requireNonNull(fos);
            try {
                fos.flush();
                fos.close();
            } catch (IOException e) {
                Toast.makeText(self, e.getMessage(), Toast.LENGTH_LONG).show();
                throw new RuntimeException(e);
            }
            Toast.makeText(this, "Payment Details Download Complete", Toast.LENGTH_SHORT).show();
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
     * Shows the server response in the shared response dialog layout. Errors get a red title bar;
     * other responses use the configured title styling. OK (DialogResetListener 7) clears the form
     * after a non-error answer and closes the dialog.
     */
    public final void showResponseDialog(String title, String message, boolean isError) {
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        LayoutInflater inflater = LayoutInflater.from(self);
        View responseDialog = inflater.inflate(R.layout.responsedialog, null);

        RelativeLayout titleLayout = responseDialog.findViewById(R.id.relativeLayout_Response_Title);
        if (isError) {
            titleLayout.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            androidx.fragment.app.w0_2.o(settings, titleLayout);
        }

        TextView titleView = responseDialog.findViewById(R.id.textView_Response_Title);
        styler.applyTextStyle(titleView, "", settings.getTitleBarTextColor(), settings.getTitleBarTextSize(), settings.getTitleBarTextStyle());
        titleView.setText(title);

        TextView messageView = responseDialog.findViewById(R.id.textView_Response_Message);
        styler.applyTextStyle(messageView, "", settings.getBodyTextColor(), settings.getBodyTextSize(), settings.getBodyTextStyle());
        messageView.setText(message);

        MaterialButton okButton = responseDialog.findViewById(R.id.materialButton_Response_Ok);
        styler.styleButton(okButton, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());
        AlertDialog dialog = androidx.fragment.app.w0_2.c(builder, responseDialog, false);
        okButton.setOnClickListener(new DialogResetListener(this, isError, dialog, 7));
    }
}
