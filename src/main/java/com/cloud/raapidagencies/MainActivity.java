/*
 * Login screen that, on creation, applies appearance settings stored as JSON in shared preferences
 * and styles every view from them. It also starts several background tasks: an in-app update
 * check, a contacts and notification permission request, and an FCM token fetch. Stored
 * credentials are read from the same preferences, and if any of username, password or mpin is
 * blank, LoginActivity is opened on top. The insets, update-info, activity-result and token
 * results each go to a fresh MainActivityCallbacks instance, taps go to MainClickListener, and PIN
 * edits go to PinTextWatcher. login() queues a Volley request, and setLoading() swaps the submit
 * button for a spinner.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Menu;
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

import listeners.ResponseListener;
import styling.ViewStyler;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Alias for this, passed wherever a Context is needed.
     */
    public final MainActivity self = this;

    public ProgressBar progressBar;
    public MaterialButton submitButton;
    public TextInputEditText pinEditText;

    public String username;
    public String password;
    public String mpin;
    public String androidId;
    public String loginUrl = "";
    public String extraText = "";
    /**
     * Cleared at the start of every login() call.
     */
    public boolean requestInFlight = false;

    /**
     * Set to 0 in the static block below; the preferences reads pass the literal 0, which is
     * Context.MODE_PRIVATE.
     */
    public static final int DEFAULT_MODE;

    /**
     * Starts as an empty instance but is replaced in onCreate by the stored JSON, which every
     * styling call below reads.
     */
    public CloudAppSettings appSettings = new CloudAppSettings();

    public com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    public androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest> activityLauncher;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registered with this activity as lifecycle owner, so the dispatcher drops it when the
        // activity is destroyed.
        BackPressCallback backPressCallback = new BackPressCallback(2, true);
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
        try {
            // Settings are loaded and the theme is set before super.onCreate and setContentView,
            // because a theme applied after views are inflated does not restyle them. A failure
            // here only shows the exception message as a toast.
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyCloudPref", 0);
            String strED = prefs.getString("CloudAppSettings", "");
            com.google.gson.Gson gson = new com.google.gson.Gson();
            appSettings = gson.fromJson(strED, com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));
            setTheme(ThemeStyleMap.getInstance().getThemeResId(appSettings.getThemesName()));
        } catch (Exception ex) {
            Toast.makeText(self,ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);

        setContentView(R.layout.activity_main);
        // Apply window insets padding to the page
        View window1 = findViewById(R.id.MainActivityPage);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(window1, new MainActivityCallbacks(this));
        // With decor fitting turned off, the app receives the system bar insets itself, which is
        // why the insets listener above must add the padding.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Pick the system bar controller for the running SDK
        Window activityWindow = getWindow();
        View decorView = getWindow().getDecorView();
        View insetsHelper = decorView;
        int sdk = Build.VERSION.SDK_INT;
        // Passing false asks for light status bar icons rather than dark ones.
        new androidx.core.view.WindowInsetsControllerCompat(activityWindow, insetsHelper).setAppearanceLightStatusBars(false);

        androidx.appcompat.app.ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowHomeEnabled(true);
            bar.setIcon(R.mipmap.ic_launcher); // set drawable icon
            // Color.parseColor throws IllegalArgumentException unless the setting is in a form it
            // accepts, such as #RRGGBB, and this line is not inside any try.
            bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(appSettings.getTitleBarBackgroundColor())));
            // Html.fromHtml renders the font tag, so the app name appears in the configured title
            // text color.
            this.setTitle(Html.fromHtml("<font color=\"" + appSettings.getTitleBarTextColor() + "\">" + appSettings.getAppName() + "</font>"));
        }

        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_transition_animation);
        ImageView logo = findViewById(R.id.imageView_Main_Logo);
        Context context = self;
        // Glide loads the logo asynchronously and center-crops it into the view while the fade
        // animation runs.
        com.bumptech.glide.RequestBuilder p = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(appSettings.getLogoURL()).centerCrop();
        p.into(logo);
        logo.startAnimation(anim);

        RelativeLayout window = findViewById(R.id.MainActivityPageContent);
        ViewStyler.applyBackground(window, appSettings.getBackgroundColor(), appSettings.getBackgroundImageURL(), context);

        try {
            // The outer catch covers creating the update manager (error 001) and the inner one
            // covers starting the info query (error 002). The query result is delivered on the
            // main thread.
            appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this.getApplicationContext());
            try {
                com.google.android.gms.tasks.Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
                appUpdateInfoTask.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new MainActivityCallbacks(this));
            } catch (Exception ex) {
                Toast.makeText(context,"Check Update Exception Error 002", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            Toast.makeText(context,"Check Update Exception Error 001", Toast.LENGTH_LONG).show();
        }
        // Registered during onCreate because result launchers must be registered before the
        // activity reaches the STARTED state.
        activityLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult(), new MainActivityCallbacks(this));

        // The domain_name resource is joined with no separator added, so it must end with a slash.
        loginUrl = getResources().getString(R.string.domain_name) + "Android/Login";

        progressBar = findViewById(R.id.progressBar_Main);
        // SRC_IN recolors the spinner's indeterminate drawable with the configured color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(appSettings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);
        TextView footer = findViewById(R.id.textView_Main_FooterText);
        footer.setText(getResources().getString(R.string.footer_name) + " v" + getResources().getString(R.string.app_version));
        ViewStyler.applyTextStyle(footer, appSettings.getFooterBackgroundColor(), appSettings.getFooterTextColor(), appSettings.getFooterTextSize(), appSettings.getFooterTextStyle());
        TextInputLayout pinTextInputLayout = findViewById(R.id.textInputLayout_Main_PinNumber);
        ViewStyler.styleTextInputLayout(pinTextInputLayout, appSettings.getTextBoxActiveColor(), appSettings.getTextBoxNormalColor(), appSettings.getTextBoxCornerRadius());
        pinEditText = findViewById(R.id.textInputEditText_Main_PinNumber);
        ViewStyler.styleEditText(pinEditText, appSettings.getTextBoxTextColor(), appSettings.getTextBoxTextSize(), appSettings.getTextBoxTextStyle());
        submitButton = findViewById(R.id.materialButton_Main_Submit);
        ViewStyler.styleButton(submitButton, appSettings.getSubmitButtonBackgroundColor(), appSettings.getSubmitButtonTextColor(), appSettings.getSubmitButtonTextSize(), appSettings.getSubmitButtonTextStyle(), appSettings.getSubmitButtonCornerRadius());

        TextView aLoginAsDifferentUser = findViewById(R.id.textView_Main_LoginAsDifferentUser);
        ViewStyler.applyLinkStyle(aLoginAsDifferentUser, appSettings.getLinkTextColor(), appSettings.getLinkTextSize(), appSettings.getLinkTextStyle());
        TextView aForgotPass = findViewById(R.id.textView_Main_ForgotPassword);
        ViewStyler.applyLinkStyle(aForgotPass, appSettings.getLinkTextColor(), appSettings.getLinkTextSize(), appSettings.getLinkTextStyle());
        TextView aAcceptRules = findViewById(R.id.textView_Main_Accept);
        ViewStyler.applyLinkStyle(aAcceptRules, appSettings.getLinkTextColor(), appSettings.getLinkTextSize(), appSettings.getLinkTextStyle());
        // Makes links inside this text respond to taps; styling the text alone does not.
        aAcceptRules.setMovementMethod(LinkMovementMethod.getInstance());

        // To check permission for contacts & post notification
        String[] permissions = new String[]{android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.POST_NOTIFICATIONS};
        // If any one permission is missing, both are requested together once with code 100 and the
        // loop stops. onRequestPermissionsResult reads the answers by that code. When both are
        // already granted, nothing is requested.
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.ActivityCompat.requestPermissions(this, permissions, 100);
                break;
            }
        }

        // To Get FCM token (Firebase Cloud Messaging)
        try {
            // getToken is asynchronous, so the token or its failure reaches the completion
            // listener; this catch covers only errors thrown while starting the request.
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            // get registration token
            com.google.android.gms.tasks.Task<String> tokenSource = messaging.getToken();
            tokenSource.addOnCompleteListener(new MainActivityCallbacks(this));
        } catch (Exception ex) {
            Toast.makeText(context,"Fetching FCM registration token failed", Toast.LENGTH_LONG).show();
        }

        try {
            SharedPreferences myPref = getApplicationContext().getSharedPreferences("MyCloudPref", 0);
            username = myPref.getString("username", "");
            password = myPref.getString("password", "");
            mpin = myPref.getString("mpin", "");
            // Any blank value, or a preferences read failure in the catch, opens LoginActivity.
            // This activity is not finished, so it stays beneath it on the back stack.
            if (username.isEmpty() || password.isEmpty() || mpin.isEmpty()) {
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
            }
        } catch (Exception ex) {
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        }

        Context appContext = context.getApplicationContext();
        // Read once here and kept in a field for later use.
        androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Each MainClickListener gets a distinct integer: 0 for submit, 1 for the different-user
        // link and 2 for forgot password.
        submitButton.setOnClickListener(new MainClickListener(this, 0));
        pinEditText.addTextChangedListener(new PinTextWatcher(3, this));
        aLoginAsDifferentUser.setOnClickListener(new MainClickListener(this, 1));
        aForgotPass.setOnClickListener(new MainClickListener(this, 2));
    }

    //To create menu on home page
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.homemenu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(android.view.MenuItem item) {
        Context context = self;
        // Builds a WhatsApp send link with the configured number and empty text. If no app can
        // open it, startActivity throws and the toast is shown. Returning true marks the item as
        // handled.
        if (item.getItemId() == R.id.whatsapp) {
            try {
                // Open a WhatsApp chat with the configured number
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String url = "https://api.whatsapp.com/send?phone=" + appSettings.getWhatsAppNumber() + "&text=";
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception ex) {
                Toast.makeText(context,"Whatsapp not installed on your device", Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (item.getItemId() == R.id.contact) {
            // Failures starting the contact screen are ignored, and the item still counts as
            // handled.
            try {
                // Open the contact page
                Intent intent = new Intent(context, ContactActivity.class);
                startActivity(intent);
            } catch (Exception ignored) {
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        android.view.MenuItem aWhatsAppIcon = menu.findItem(R.id.whatsapp);
        android.view.MenuItem aContactIcon = menu.findItem(R.id.contact);
        // Converts 32 dp to pixels for the current density, e.g. 32 × 3.0 = 96 px; both icons are
        // loaded at that square size.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        com.bumptech.glide.RequestBuilder whatAppIco = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(appSettings.getWhatsAppIconURL()).override(px, px);
        // Glide delivers each loaded image to an IconTarget built around that menu item.
        whatAppIco.into(new IconTarget(7,aWhatsAppIcon));
        com.bumptech.glide.RequestBuilder contactIco = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(appSettings.getContactIconURL()).override(px, px);
        contactIco.into(new IconTarget(8,aContactIcon));
        return super.onPrepareOptionsMenu(menu);
    }


    // Callback with the request from calling requestPermissions(...)
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check skips empty result arrays, which Android delivers when the request is
        // interrupted. Results follow the request order: index 0 is READ_CONTACTS and index 1 is
        // POST_NOTIFICATIONS.
        if (requestCode == 100 && grantResults.length >= 2) { // Checking whether user granted the permission or not.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { // Showing the toast message
                Toast.makeText(self, "Contacts Permission is granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(self, "Contacts Permission is denied", Toast.LENGTH_SHORT).show();
            }
            if (grantResults[1] == PackageManager.PERMISSION_GRANTED) { // Showing the toast message
                Toast.makeText(self, "Notification Permission is granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(self, "Notification Permission is denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void login(String username, String password, String mpin, String androidId) {
        Context context = self;
        // Resets the in-flight flag and shows the spinner before the request is queued.
        requestInFlight = false;
        setLoading(true);
        com.android.volley.toolbox.StringRequest request = new LoginRequest(this, androidId, new ResponseListener(this, password, mpin, 4), new MainActivityCallbacks(this), username, password, mpin, 1);

        // Sets a 3000 ms initial timeout with Volley's default of one retry and a backoff
        // multiplier of 1, so the retry waits 3000 + 3000 × 1 = 6000 ms before the request fails.
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(3000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        com.android.volley.RequestQueue queue = AppRequestQueue.get(context);
        request.setRetryPolicy(policy);
        queue.add(request);
    }

    /**
     * The spinner and the submit button are always shown alternately, so the button cannot be
     * tapped again until setLoading(false) runs.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
        }
    }
}
