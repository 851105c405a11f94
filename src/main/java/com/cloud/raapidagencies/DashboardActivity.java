/*
 * Builds the dashboard screen from app settings saved as JSON in shared preferences: the theme,
 * colours, icons and text styles all come from them, and the user details come from the same
 * preferences file. The two balances come from two string fields on the application object and are
 * formatted as rupee amounts in onCreate, again in onResume, and again after a recreate flagged by
 * onSaveInstanceState. Each onCreate also subscribes to two messaging topics and sends a login
 * request through requestDashboard; the menu's refresh item sends the same request. The menu loads
 * its three icons from URLs in the settings.
 */
package com.cloud.raapidagencies;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;
import java.util.Timer;

import styling.ViewStyler;

/**
 * Every view reference is filled in onCreate, so onResume, the menu handlers and requestDashboard
 * rely on onCreate having run first.
 */
public class DashboardActivity extends androidx.appcompat.app.AppCompatActivity {
    // Fields
    public static final int NONE = 0;

    public TextView userNameView;
    public TextView userBalanceView;
    public TextView userDMRBalanceView;
    public ProgressBar progressBar;
    public LinearLayout footerLayout;
    public int lastIndex;

    public ViewStyler uiStyler;

    // Notification
    public TextView notificationTextView;
    /**
     * Default instance that onCreate replaces with the settings read from preferences; the styling
     * code after that reads only the replaced object.
     */
    public CloudAppSettings settings = new CloudAppSettings();
    public String userType;
    public String username;
    public String password;
    public String deviceId;
    public Timer sliderTimer;
    public ImageView[] sliderImages;
    public int refreshCount = 0;

    /**
     * Gives the Volley queue lookup in requestDashboard an explicit reference to this activity.
     */
    public final DashboardActivity thisActivity = this;
    /**
     * Built in onCreate from the domain_name string resource plus "Android/Login", and reused by
     * the refresh menu item so both requests go to the same endpoint.
     */
    public String loginUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Back presses go to a dispatcher callback tied to this activity's lifecycle, so the
        // callback is removed when the activity is destroyed.
        BackPressCallback callback = new BackPressCallback(0, true);
        getOnBackPressedDispatcher().addCallback(this, callback);

        try {
            // Retrieve settings from shared preferences
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyCloudPref", MODE_PRIVATE);
            String cloudAppSettingsJson = sharedPreferences.getString("CloudAppSettings", "");
            // Gson turns the stored JSON into a CloudAppSettings object; any parse failure lands
            // in the catch below and is only shown as a toast.
            settings = new com.google.gson.Gson().fromJson(cloudAppSettingsJson, com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));
            // The theme must be applied before super.onCreate and setContentView, because the
            // views are inflated with whatever theme is active at that point.
            setTheme(ThemeStyleMap.getInstance().getThemeResId(settings.getThemesName()));
        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        super.onCreate(savedInstanceState);

        // With edge-to-edge on and decor fitting turned off below, the layout draws under the
        // system bars, and the insets listener is what keeps content out from beneath them.
        androidx.activity.EdgeToEdge.enable(this);
        setContentView(R.layout.activity_dashboard);

        // Set up window insets to handle system bars
        final View dashboardActivityPage = findViewById(R.id.DashboardActivityPage);
        DashboardListener dashboardListener = new DashboardListener(this, 0);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(dashboardActivityPage, dashboardListener);
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        // Status bar appearance, chosen by platform version
        Window window = getWindow();
        View decorViewStyler = this.getWindow().getDecorView();
        // Passing false asks for light status bar icons, which suit the dark title bar colours the
        // settings supply.
        new androidx.core.view.WindowInsetsControllerCompat(window, decorViewStyler).setAppearanceLightStatusBars(false);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);

            // Show the launcher icon as the action bar logo
            actionBar.setIcon(R.mipmap.ic_launcher);

            // Color.parseColor needs a "#RRGGBB" or "#AARRGGBB" string or a named colour, and
            // throws IllegalArgumentException otherwise; this call is not inside a try.
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor()));
            actionBar.setBackgroundDrawable(colorDrawable);

            // Title
            setTitle(Html.fromHtml("<font color=\"" + settings.getTitleBarTextColor() + "\">DASHBOARD</font>"));
        }

        uiStyler = new ViewStyler();
        RelativeLayout relativeLayoutDashBoardPage = findViewById(R.id.DashboardActivityPageContent);
        uiStyler.applyBackground(relativeLayoutDashBoardPage, settings.getDashboardPageBackgroundColor(), settings.getDashboardPageBackgroundImageURL(), this);

        loginUrl =getResources().getString(R.string.domain_name) + "Android/Login";
        // Initialize and style ProgressBar
        progressBar = findViewById(R.id.progressBar_DashBoard);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        // SRC_IN keeps the spinner's shape and replaces its pixels with the configured colour.
        drawable.setColorFilter(Color.parseColor(settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);

        // User Icon
        ImageView userIcon = findViewById(R.id.imageView_DashBoard_UserIcon);
        // Glide loads the icon asynchronously and binds the request to this activity's lifecycle,
        // so loading stops when the activity is destroyed.
        com.bumptech.glide.Glide.with(this)
                .load(settings.getUserIconURL())
                .into(userIcon);

        // Wallet Icon
        ImageView walletIcon = findViewById(R.id.imageView_DashBoard_WalletIcon);
        com.bumptech.glide.Glide.with(this)
                .load(settings.getWalletIconURL())
                .into(walletIcon);

        // DMR Wallet Icon
        ImageView dmrWalletIcon = findViewById(R.id.imageView_DashBoard_DMRWalletIcon);
        com.bumptech.glide.Glide.with(this)
                .load(settings.getDMRWalletIconURL())
                .into(dmrWalletIcon);

        // User Name
        userNameView = findViewById(R.id.textView_DashBoard_NameV);
        // The empty second argument leaves the background colour unset for this view; only the
        // notification text view below passes a background colour.
        uiStyler.styleTextView(userNameView, "", settings.getUserInfoBodyTextColor(), settings.getUserInfoBodyTextSize(), settings.getUserInfoBodyTextStyle());

        TextView userTypeView = findViewById(R.id.textView_DashBoard_UserTypeV);
        uiStyler.styleTextView(userTypeView, "", settings.getUserInfoBodyTextColor(), settings.getUserInfoBodyTextSize(), settings.getUserInfoBodyTextStyle());

        TextView userBalance = findViewById(R.id.textView_DashBoard_UserBalance);
        uiStyler.styleTextView(userBalance, "", settings.getUserInfoHeaderTextColor(), settings.getUserInfoHeaderTextSize(), settings.getUserInfoHeaderTextStyle());

        userBalanceView = findViewById(R.id.textView_DashBoard_UserBalanceV);
        uiStyler.styleTextView(userBalanceView, "", settings.getUserInfoBodyTextColor(), settings.getUserInfoBodyTextSize(), settings.getUserInfoBodyTextStyle());


        TextView userDMRBalance = findViewById(R.id.textView_DashBoard_UserDMRBalance);
        uiStyler.styleTextView(userDMRBalance, "", settings.getUserInfoHeaderTextColor(), settings.getUserInfoHeaderTextSize(), settings.getUserInfoHeaderTextStyle());

        userDMRBalanceView = findViewById(R.id.textView_DashBoard_UserDMRBalanceV);
        uiStyler.styleTextView(userDMRBalanceView, "", settings.getUserInfoBodyTextColor(), settings.getUserInfoBodyTextSize(), settings.getUserInfoBodyTextStyle());

        CardView userInfoCardView = findViewById(R.id.cardView_DashBoard_UserInfo);
        // The header and body layouts below get the same colour, so the card reads as one block.
        userInfoCardView.setCardBackgroundColor(Color.parseColor(settings.getUserInfoBackgroundColor()));

        LinearLayout userInfoHeader = findViewById(R.id.linearLayout_DashBoard_UserInfoHeader);
        userInfoHeader.setBackgroundColor(Color.parseColor(settings.getUserInfoBackgroundColor())); // Set the same color as CardView for header

        LinearLayout userInfoBody = findViewById(R.id.linearLayout_DashBoard_UserInfoBody);
        userInfoBody.setBackgroundColor(Color.parseColor(settings.getUserInfoBackgroundColor())); // Set the same color as CardView for body


        RelativeLayout sliderContainer = findViewById(R.id.relativeLayout_DashBoard_Slider);
        ViewGroup.LayoutParams layoutParams = sliderContainer.getLayoutParams();
        float scale = this.getResources().getDisplayMetrics().density;
        // Converts the slider height from dp to pixels and rounds to the nearest pixel, e.g. 180
        // dp at density 2.75 gives 495 + 0.5 = 495.5, which truncates to 495.
        int pixels = (int) (settings.getSliderHeight() * scale + 0.5f);
        layoutParams.height = pixels;

        // Notification view
        notificationTextView = findViewById(R.id.textView_DashBoard_NotificationText);
        uiStyler.styleTextView(notificationTextView, settings.getNotificationBackgroundColor(), settings.getNotificationTextColor(), settings.getNotificationTextSize(), settings.getNotificationTextStyle());

        try {
            // Retrieve user information from Shared Preferences
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyCloudPref", MODE_PRIVATE);
            // A missing key returns an empty string, so these reads do not throw on a first
            // launch.
            String memberId = sharedPreferences.getString("userid", "");
            username = sharedPreferences.getString("username", "");
            password = sharedPreferences.getString("password", "");
            deviceId = sharedPreferences.getString("deviceid", "");
            String name = sharedPreferences.getString("name", "");
            userType = sharedPreferences.getString("usertype", "");

            String notification = sharedPreferences.getString("notification", "");

            // Display user information
                userNameView.setText(name);
                // Shown as, for example, "Retailer # alice # 42", built from the user type, user
                // name and member id.
                userTypeView.setText(userType + " # " + username + " # " + memberId);
                notificationTextView.setText(notification);
                // Selecting the TextView starts the marquee scroll for a single-line ticker, which
                // only runs while the view is selected.
                notificationTextView.setSelected(true);
                MyCloudValues application = (MyCloudValues) getApplication();
                // Double.parseDouble throws on an empty or non-numeric value, which jumps to the
                // catch that opens the login screen; "1234.5" becomes "₹1234.50". Locale.US keeps
                // the decimal point as "." on every device.
                String balance = "\u20B9" + String.format(Locale.US, "%.2f", Double.parseDouble(application.cloudUrl));
                String dmrBalance="\u20B9" + String.format(Locale.US, "%.2f", Double.parseDouble(application.cloudToken));
                userBalanceView.setText(balance);
                userDMRBalanceView.setText(dmrBalance);

        } catch (Exception ex) {
            // Navigate to the login activity if user information is not available
            Intent loginIntent = new Intent(this, LoginActivity.class);
            // Starts LoginActivity without finishing this activity, so the dashboard stays in the
            // back stack.
            startActivity(loginIntent);
        }

        try {
            // Subscribes to the shared topic named in the settings; DashboardListener with code 1
            // receives the result, and any exception thrown while subscribing is ignored.
            FirebaseMessaging.getInstance().subscribeToTopic(settings.getNotificationTopic())
                    .addOnCompleteListener(new DashboardListener(this, 1));

        } catch (Exception ex) {

        }

        try {
            // A second subscription uses the stored user type as the topic name, so messages can
            // go to one group of users; code 2 tells the listener which subscription finished.
            FirebaseMessaging.getInstance().subscribeToTopic(userType)
                    .addOnCompleteListener(new DashboardListener(this, 2));

        } catch (Exception ex) {

        }


        // Login Refresh
        requestDashboard(username, password, deviceId, "LOGIN", loginUrl, progressBar);

        // The login request above is sent on every onCreate; after a recreate, this block also
        // redraws the balances from the application fields.
        if (savedInstanceState != null) {
            try {
                // The flag is only set by onSaveInstanceState, so it is present only when the
                // system recreates this activity, such as after a rotation.
                if (savedInstanceState.getBoolean("updateBalance")) {
                    MyCloudValues application = (MyCloudValues) getApplication();
                    String balance = application.cloudUrl;
                    String dmrBalance = application.cloudToken;

                    // An empty value leaves the text set earlier in onCreate unchanged instead of
                    // letting parseDouble throw.
                    if(!balance.isEmpty()){
                        balance = "\u20B9" + String.format(Locale.US, "%.2f", Double.parseDouble(application.cloudUrl));
                        userBalanceView.setText(balance);
                    }
                    if(!dmrBalance.isEmpty()) {
                        dmrBalance="\u20B9" + String.format(Locale.US, "%.2f", Double.parseDouble(application.cloudToken));
                        userDMRBalanceView.setText(dmrBalance);
                    }
                }
            }
            catch (Exception ex){}
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Returning true makes the inflated menu visible.
        menuInflater.inflate(R.menu.dashboardmenu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true so the event does not also go to the superclass handler.
        if (item.getItemId() == R.id.whatsapp) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens a WhatsApp chat URL with the configured number and an empty message;
                // startActivity throws if nothing can handle the intent, which leads to the toast.
                Uri data = Uri.parse("https://api.whatsapp.com/send?phone="+settings.getWhatsAppNumber()+"&text=");
                intent.setData(data);
                startActivity(intent);
            }
            catch (Exception ex) {
                Toast.makeText(this, "Whatsapp not installed on your device", Toast.LENGTH_SHORT).show();
            }

            return true;
        }
        else if(item.getItemId()==R.id.contact) {
            try {
                Intent intent = new Intent(this, ContactActivity.class);
                startActivity(intent);
            }
            catch (Exception ex) {}
                return true;
        }
        else if(item.getItemId()==R.id.refresh) {
            try {
                // Sends the same request as onCreate with the type "REFRESH" and the credentials
                // read in onCreate.
                requestDashboard(username, password, deviceId, "REFRESH", loginUrl, progressBar);
            }
            catch (Exception ex) {}
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem whatsappItem = menu.findItem(R.id.whatsapp);
        MenuItem contactItem = menu.findItem(R.id.contact);
        MenuItem refreshItem = menu.findItem(R.id.refresh);

        // Converts 32 dp to pixels for the icon size, e.g. 96 px at density 3.0.
        int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());

        com.bumptech.glide.RequestBuilder whatsappRequest = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                .load(settings.getWhatsAppIconURL())
                .override(pixels, pixels);
        // Glide delivers the loaded image to IconTarget, which receives the menu item; the number
        // passed with it differs for each of the three icons.
        whatsappRequest.into(new IconTarget(1, whatsappItem));

        com.bumptech.glide.RequestBuilder contactRequest = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                .load(settings.getContactIconURL())
                .override(pixels, pixels);
        contactRequest.into(new IconTarget(2, contactItem));

        com.bumptech.glide.RequestBuilder refreshRequest = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                .load(settings.getRefreshIconURL())
                .override(pixels, pixels);
        refreshRequest.into(new IconTarget(3, refreshItem));

        // The icons arrive later through their targets, so the menu is prepared with the icons
        // defined in the menu resource.
        return super.onPrepareOptionsMenu(menu);
    }

//region LifeCycle


    @Override
    public void onResume() {
        // onResume also runs after returning from a screen that updated the application fields, so
        // the balances are redrawn here each time.
        super.onResume();

        try {
            MyCloudValues application = (MyCloudValues) getApplication();
            String balance = application.cloudUrl;
            String dmrBalance = application.cloudToken;

            // The same empty checks as onCreate apply; a non-numeric value throws and is ignored,
            // so the previous text stays on screen.
            if(!balance.isEmpty()){
                balance = "\u20B9" + String.format(Locale.US, "%.2f", Double.parseDouble(application.cloudUrl));
                userBalanceView.setText(balance);
            }
            if(!dmrBalance.isEmpty()) {
                dmrBalance = "\u20B9" + String.format(Locale.US, "%.2f", Double.parseDouble(application.cloudToken));
                userDMRBalanceView.setText(dmrBalance);
            }
        }
        catch (Exception ex){}
    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved on every save so that a recreated activity knows to redraw the balances from the
        // application fields.
        outState.putBoolean("updateBalance", true);
    }
//endregion

//region Functions
    public final void requestDashboard(String username, String password, String deviceId, String requestType, String url, ProgressBar progressBar) {
        // The spinner is shown before sending; it is handed to both handlers below, since this
        // method does not hide it.
        progressBar.setVisibility(View.VISIBLE);
        // ApiResponseHandler handles the response and RechargeCallbackHandler the error; each
        // receives this activity, the progress bar and its own numeric code, and the request
        // carries the credentials and device id.
        LoginRequest loginRequest = new LoginRequest(this, url, new ApiResponseHandler(this, password, deviceId, requestType, progressBar, 6),
                new RechargeCallbackHandler(this, progressBar, 2), username, password, deviceId, 0);

        // Request timeout policy
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // The queue comes from AppRequestQueue rather than a new queue for each call.
        com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(thisActivity);
        loginRequest.setRetryPolicy(retryPolicy);
        // The 30-second timeout with Volley's default retry count and backoff is set before the
        // request is queued, since a retry policy changed after queuing may not take effect.
        requestQueue.add(loginRequest);
    }
//endregion
}
