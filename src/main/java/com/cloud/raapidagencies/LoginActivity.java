/*
 * Shows the login screen, styled from a CloudAppSettings object read as JSON from the
 * "MyCloudPref" shared preferences. onCreate applies the theme before super.onCreate, styles every
 * view with ViewStyler and w0_2 helpers, asks for contacts and notification permissions, requests
 * the FCM token (the result goes to a LoginCallback) and wires the submit and forgot-password
 * views to LoginActionListener. performLogin posts username, password, token and location through
 * ApiPostRequest. A RechargeResponseHandler in mode 4 takes the reply and a LoginCallback takes
 * errors, while the spinner stands in for the submit button during the request. The options menu
 * loads WhatsApp and contact icons from settings URLs and opens either a WhatsApp chat or
 * ContactActivity.
 */
package com.cloud.raapidagencies;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.WeakHashMap;

public class LoginActivity extends androidx.appcompat.app.AppCompatActivity {

    public final LoginActivity selfActivity = this;
    /**
     * Empty until onCreate sets it to domain plus "Android/Login"; performLogin does not read it
     * but takes its URL as a parameter.
     */
    public String loginEndpoint = "";
    public static final int DEFAULT_INDEX = 0;
    public String pendingMessage = "";
    /**
     * performLogin resets this to false at the start of every attempt.
     */
    public boolean loggedIn = false;
    public TextInputEditText textInputEditText_Login_Username, textInputEditText_Login_password, otpInput;
    public TextView resendOtpView;
    public MaterialButton materialButton_Login_Submit, otpSubmitButton, otpCancelButton;
    public ProgressBar progressBar;
    /**
     * Starts as a default instance and is replaced by the parsed preference in onCreate; every
     * later styling call reads from it.
     */
    public CloudAppSettings settings = new CloudAppSettings();
    public styling.ViewStyler viewStyler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registering with this activity as lifecycle owner ties the callback to the activity, so
        // it is dropped when the activity is destroyed.
        BackPressCallback callback = new BackPressCallback(1, true);
        getOnBackPressedDispatcher().addCallback(this, callback);
        try {
            // The theme must be set before super.onCreate and setContentView so the inflated views
            // use it; a parse or lookup failure only shows a toast and the default theme stays.
            String jsonString = getApplicationContext().getSharedPreferences("MyCloudPref", MODE_PRIVATE).getString("CloudAppSettings", "");
            com.google.gson.Gson gson = new com.google.gson.Gson();
            settings = gson.fromJson(jsonString, com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));
            setTheme(ThemeStyleMap.getInstance().getThemeResId(settings.getThemesName()));
        } catch (Exception ex) {
            Toast.makeText(this.selfActivity, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing puts content behind the system bars, and the LoginCallback set on
        // the root view below is handed the window insets for it.
        androidx.activity.EdgeToEdge.enable(this);

        setContentView(R.layout.activity_login);
        View rootView = findViewById(R.id.LoginActivityPage);
        LoginCallback insetsListener = new LoginCallback(this);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View keyboardController = getWindow().getDecorView();
        // Passing false draws light status bar icons, which suits a dark title bar.
        new androidx.core.view.WindowInsetsControllerCompat(window, keyboardController).setAppearanceLightStatusBars(false);
        androidx.appcompat.app.ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setIcon(R.mipmap.ic_launcher);
            // Color.parseColor throws IllegalArgumentException for text it cannot read, and
            // nothing here catches it, so the colour settings must be valid strings such as
            // "#RRGGBB".
            supportActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor())));
            // The title is wrapped in an HTML font tag because that is how the settings text
            // colour is applied to it.
            setTitle(Html.fromHtml("<font color=\"" + settings.getTitleBarTextColor() + "\">" + settings.getAppName() + "</font>"));
        }
        viewStyler = new styling.ViewStyler();
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_transition_animation);
        ImageView imageView_Login_Logo = findViewById(R.id.imageView_Login_Logo);
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(selfActivity).load(settings.getLogoURL()).centerCrop()).into(imageView_Login_Logo);
        imageView_Login_Logo.startAnimation(animation);

        RelativeLayout LoginActivityPageContent = findViewById(R.id.LoginActivityPageContent);
        viewStyler.applyBackground(LoginActivityPageContent, settings.getBackgroundColor(), settings.getBackgroundImageURL(), this.selfActivity);

        loginEndpoint = getResources().getString(R.string.domain_name) + "Android/Login";

        progressBar = findViewById(R.id.progressBar_Login);
        // SRC_IN keeps only the spinner's shape and paints it fully in the configured progress
        // colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

        TextView textView_Login_FooterText = findViewById(R.id.textView_Login_FooterText);
        textView_Login_FooterText.setText(getResources().getString(R.string.footer_name) + " v" + getResources().getString(R.string.app_version));
        viewStyler.applyTextStyle(textView_Login_FooterText, settings.getFooterBackgroundColor(), settings.getFooterTextColor(), settings.getFooterTextSize(), settings.getFooterTextStyle());

        TextInputLayout textInputLayout_Login_Username = findViewById(R.id.textInputLayout_Login_Username);
        // The username and password fields get the same two-step styling: the layout gets active
        // and normal colours, and the edit text gets text colour and size.
        androidx.fragment.app.w0_2.q(settings, viewStyler, textInputLayout_Login_Username, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());
        textInputEditText_Login_Username = findViewById(R.id.textInputEditText_Login_Username);
        androidx.fragment.app.w0_2.p(settings, viewStyler, textInputEditText_Login_Username, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        TextInputLayout textInputLayout_Login_Password = findViewById(R.id.textInputLayout_Login_Password);
        androidx.fragment.app.w0_2.q(settings, viewStyler, textInputLayout_Login_Password, settings.getTextBoxActiveColor(), settings.getTextBoxNormalColor());
        textInputEditText_Login_password = findViewById(R.id.textInputEditText_Login_password);
        androidx.fragment.app.w0_2.p(settings, viewStyler, textInputEditText_Login_password, settings.getTextBoxTextColor(), settings.getTextBoxTextSize());

        TextView textView_Login_ForgotPassword = findViewById(R.id.textView_Login_ForgotPassword);
        viewStyler.applyLinkStyle(textView_Login_ForgotPassword, settings.getLinkTextColor(), settings.getLinkTextSize(), settings.getLinkTextStyle());
        TextView textView_Login_Accept = findViewById(R.id.textView_Login_Accept);
        viewStyler.applyLinkStyle(textView_Login_Accept, settings.getLinkTextColor(), settings.getLinkTextSize(), settings.getLinkTextStyle());
        // LinkMovementMethod is needed for links inside this text to respond to taps.
        textView_Login_Accept.setMovementMethod(LinkMovementMethod.getInstance());

        materialButton_Login_Submit = findViewById(R.id.materialButton_Login_Submit);
        viewStyler.styleButton(materialButton_Login_Submit, settings.getSubmitButtonBackgroundColor(), settings.getSubmitButtonTextColor(), settings.getSubmitButtonTextSize(), settings.getSubmitButtonTextStyle(), settings.getSubmitButtonCornerRadius());

        String[] permissions = new String[]{android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.POST_NOTIFICATIONS};

        // As soon as one permission is missing, both are requested in a single dialog with code
        // 100 and the loop stops. For example, with contacts granted but notifications denied, the
        // second check triggers one request for both.
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.ActivityCompat.requestPermissions(this,
                        permissions,
                        100);
                break;
            }
        }
        try {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            com.google.android.gms.tasks.Task<String> tokenSource = messaging.getToken();
            // The token arrives asynchronously at the LoginCallback, so the catch only sees
            // failures raised while getting the instance or starting the request.
            tokenSource.addOnCompleteListener(new LoginCallback(this));
        } catch (Exception Ex) {
            Toast.makeText(this.selfActivity, "Fetching FCM registration token failed", Toast.LENGTH_LONG).show();
        }
        // One listener class serves both views, told apart by mode 0 for submit and 1 for forgot
        // password.
        materialButton_Login_Submit.setOnClickListener(new LoginActionListener(this, 0));
        textView_Login_ForgotPassword.setOnClickListener(new LoginActionListener(this, 1));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An interrupted request delivers empty result arrays
        if (requestCode == 100 && grantResults.length >= 2) {
            // Indices follow the order of the requested array, 0 for contacts and 1 for
            // notifications, which holds because the full array is always requested together.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Contacts Permission is granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Contacts Permission is denied", Toast.LENGTH_SHORT).show();
            }
            if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Notification Permission is granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Notification Permission is denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.homemenu, menu);
        // Returning true is what makes the inflated menu show.
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem WhatsApp = menu.findItem(R.id.whatsapp);
        MenuItem Contact = menu.findItem(R.id.contact);

        // Converts 32 dp to pixels for the current density; at density 2.0 that is 64 px, and the
        // int cast drops any fraction.
        final int sizeInDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());

        com.bumptech.glide.RequestBuilder whatsappIcon = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(settings.getWhatsAppIconURL()).override(sizeInDp, sizeInDp);
        // This runs each time the menu is prepared, so both icons are fetched again then, and each
        // IconTarget is given its menu item to receive the loaded image.
        whatsappIcon.into(new IconTarget(5, WhatsApp));

        com.bumptech.glide.RequestBuilder contactIcon = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(settings.getContactIconURL()).override(sizeInDp, sizeInDp);
        contactIcon.into(new IconTarget(6, Contact));

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.whatsapp) {
            try {
                Intent sendIntent = new Intent("android.intent.action.VIEW");
                String url = "https://api.whatsapp.com/send?phone=" + settings.getWhatsAppNumber() + "&text=";
                sendIntent.setData(Uri.parse(url));
                // If no app can handle the VIEW intent, startActivity throws
                // ActivityNotFoundException, which the catch below turns into the not-installed
                // toast.
                startActivity(sendIntent);
            } catch (Exception Ex) {
                Toast.makeText(this.selfActivity, "Whatsapp not installed on your device", Toast.LENGTH_SHORT).show();
            }
            // Returning true marks the tap as handled so it is not passed to the superclass.
            return true;
        } else if (item.getItemId() == R.id.contact) {
            try {
                Intent i = new Intent(this.selfActivity, ContactActivity.class);
                startActivity(i);
            } catch (Exception ex) {
                Toast.makeText(this.selfActivity, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hiding the submit button while the spinner shows keeps the user from sending a second login
     * while one is in flight.
     */
    public final void setProgressVisible(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
            materialButton_Login_Submit.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            materialButton_Login_Submit.setVisibility(View.VISIBLE);
        }
    }

    public final void performLogin(String username, String password, String token, String latlong, String url) {

        loggedIn = false;
        setProgressVisible(true);
        // The same credentials and token go both to the request body and to the response handler,
        // which gets mode 4.
        com.android.volley.toolbox.StringRequest loginRequest = new ApiPostRequest(this, url,
                new RechargeResponseHandler(this, password, token, username, 4),
                new LoginCallback(this), username, password, token, latlong);
        // Same policy as the splash request: a 30 s first attempt and one retry at 60 s, about 90
        // s in total before the error callback.
        com.android.volley.DefaultRetryPolicy policy90 = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        com.android.volley.RequestQueue queue = AppRequestQueue.get(this);
        loginRequest.setRetryPolicy(policy90);
        queue.add(loginRequest);
    }
}
