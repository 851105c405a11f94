/*
 * Screen that shows a list of users. onCreate reads the saved app settings JSON from shared
 * preferences to choose the theme and style the title bar, background and spinner, reads the
 * stored login values, wires a vertical RecyclerView to a PaymentRequestAdapter over the items
 * list plus a ReportScrollListener, then calls fetchUserList, which posts the credentials to the
 * UserList endpoint. UserListListener instances serve as the window-insets listener and as the two
 * request callbacks. onCreateOptionsMenu restyles the search box and gives it a query listener
 * bound to this activity. showResponseDialog builds a themed message dialog.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class UserListActivity extends androidx.appcompat.app.AppCompatActivity {

    public static final int DEFAULT_VALUE;
    /**
     * Self-reference used where a Context is needed for toasts, Glide calls and listeners.
     */
    public final UserListActivity activity = this;
    /**
     * responseData comes from the "response" extra, domainUrl holds the full endpoint, and
     * filterText is reset to empty in onCreate.
     */
    public String responseData, domainUrl, username, password, deviceId, filterText;
    /**
     * Start at 0; this class never writes them.
     */
    public int visibleCount, totalCount, pastVisibleCount;
    public LinearLayoutManager layoutManager;
    /**
     * Final list handed to the adapter, so it can only be updated by changing its contents, never
     * by replacing it.
     */
    public final ArrayList<UserListItem> items = new ArrayList<>();
    public PaymentRequestAdapter adapter;
    /**
     * Boxed flags set to FALSE in the constructor; a null here would throw when unboxed.
     */
    public Boolean loading, searchActive;
    public ProgressBar progressBar;
    public CloudAppSettings settings;
    public styling.ViewStyler styler;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Defaults ensure these strings and flags are non-null before onCreate runs.
     */
    public UserListActivity() {
        this.domainUrl = "";
        this.filterText = "";
        this.responseData = "";
        this.searchActive = Boolean.FALSE;
        this.loading = Boolean.FALSE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Settings are read before super.onCreate so the theme from setTheme applies to the views
        // inflated later; on any exception the message is toasted and setup continues.
        try {
            this.settings = new com.google.gson.Gson().fromJson(getApplicationContext().getSharedPreferences("MyCloudPref", 0).getString("CloudAppSettings", ""), com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));
            setTheme(ThemeStyleMap.getInstance().getThemeResId(this.settings.getThemesName()));
        } catch (Exception e) {
            Toast.makeText(this.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing: the decor no longer fits the system windows, so the insets
        // listener on the root view keeps content clear of the bars.
        androidx.activity.EdgeToEdge.enable(this);
        setContentView(R.layout.activity_user_list);
        View screen = findViewById(R.id.UserListScreen);
        UserListListener insetsListener = new UserListListener(this);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(screen, insetsListener);
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        // Turning light status bars off draws the status bar icons light, to sit on the coloured
        // title bar.
        View keyboardController = getWindow().getDecorView();
        // picks the insets controller implementation for the running API level
        new androidx.core.view.WindowInsetsControllerCompat(window, keyboardController).setAppearanceLightStatusBars(false);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Unit 1 is dip, so this is 32 dp in pixels; for example 64 px at density 2.0.
            int iconSize = (int) TypedValue.applyDimension(1, 32, getResources().getDisplayMetrics());
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.activity);
            // The helper's result is cast back to a RequestBuilder and center-cropped, then loaded
            // into a DrawableLoadTarget that holds the action bar.
            com.bumptech.glide.RequestBuilder iconRequest = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) androidx.fragment.app.w0_2.m(this.settings, requestManager, iconSize, iconSize)).centerCrop();
            iconRequest.into(new DrawableLoadTarget(actionBar, 27));
            String title = "USER LIST";
            // parseColor throws IllegalArgumentException on a malformed colour string, and nothing
            // here catches it.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(this.settings.getTitleBarBackgroundColor())));
            try {
                // A "title" extra replaces the default heading; if the bundle exists but lacks
                // that key, getString returns null and so does title.
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    title = extras.getString("title");
                }
            } catch (Exception e) {
            }
            // Opens HTML font markup; the helper receives the settings, this builder, the closing
            // quote, the title and the closing tag, and setTitle takes its result.
            StringBuilder sb = new StringBuilder("<font color=\"");
            setTitle(androidx.fragment.app.w0_2.d(this.settings, sb, "\">", title, "</font>"));
        }
        this.styler = new styling.ViewStyler();
        this.styler.applyBackground((RelativeLayout) findViewById(R.id.UserListScreenContent), this.settings.getOtherPageBackgroundColor(), this.settings.getOtherPageBackgroundImageURL(), this.activity);
        try {
            Bundle extras2 = getIntent().getExtras();
            if (extras2 != null) {
                // With no extras, responseData keeps its empty default; a bundle without the key
                // sets it to null.
                this.responseData = extras2.getString("response");
            }
        } catch (Exception e) {
        }
        // The domain_name resource is followed directly by the path, so it must end with a slash
        // for the URL to be valid.
        this.domainUrl = getResources().getString(R.string.domain_name) + "Android/UserList";
        try {
            // Missing preferences give empty strings, so the request is still sent, with blank
            // credentials.
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyCloudPref", 0);
            this.username = sharedPreferences.getString("username", "");
            this.password = sharedPreferences.getString("password", "");
            this.deviceId = sharedPreferences.getString("deviceid", "");
        } catch (Exception e) {
        }
        this.filterText = "";
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar_UserList);
        this.progressBar = progressBar;
        // Tints the spinner with the configured colour; SRC_IN keeps the drawable's shape and
        // replaces its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(this.settings.getProgressBarColor()), PorterDuff.Mode.SRC_IN);
        // Orientation 1 is vertical, not reversed.
        this.layoutManager = new LinearLayoutManager(this, 1, false);
        this.adapter = new PaymentRequestAdapter(this, this.activity, this.items, 9);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView_UserList);
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(this.adapter);
        recyclerView.addOnScrollListener(new ReportScrollListener(8, this));
        // The first fetch runs last, after the spinner, adapter and list are in place, using the
        // values just read.
        fetchUserList(this.username, this.password, this.deviceId, this.domainUrl);
    }

    @Override // android.app.Activity
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.reportmenu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // Looks up the platform ids of SearchView's internal search and close buttons by name, so
        // their icons can be replaced with the configured images.
        int identifier = getResources().getIdentifier("android:id/search_button", null, null);
        int identifier2 = getResources().getIdentifier("android:id/search_close_btn", null, null);
        if (searchView != null) {
            ImageView imageView = (ImageView) searchView.findViewById(identifier);
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.activity).load(this.settings.getUserSearchIconURL()).centerCrop()).into(imageView);
            ImageView imageView2 = (ImageView) searchView.findViewById(identifier2);
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.activity).load(this.settings.getCancelIconURL()).centerCrop()).into(imageView2);
            // The close button is resized to 40 dp square, e.g. 120 px at density 3.0;
            // requestLayout applies the new params.
            int closeIconSize = (int) TypedValue.applyDimension(1, 40, getResources().getDisplayMetrics());
            imageView2.getLayoutParams().height = closeIconSize;
            imageView2.getLayoutParams().width = closeIconSize;
            imageView2.requestLayout();
            searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView, 9));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up arrow finishes this activity rather than navigating to a parent.
        if (menuItem.getItemId() == android.R.id.home) {
            try {
                finish();
            } catch (Exception e) {
            }
            return true;
        }
        // The filter item is consumed by returning true with no other action; other items fall
        // through to the superclass.
        return menuItem.getItemId() == R.id.filter || super.onOptionsItemSelected(menuItem);
    }


    @Override // android.app.Activity
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem filterItem = menu.findItem(R.id.filter);
        // Same 32 dp size as the title icon; the filter icon is forced to that square,
        // center-cropped and handed to an IconTarget holding the filter item.
        int iconSize = (int) TypedValue.applyDimension(1, 32, getResources().getDisplayMetrics());
        com.bumptech.glide.RequestBuilder filterIconRequest = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(this.settings.getFilterIconURL()).override(iconSize, iconSize)).centerCrop();
        filterIconRequest.into(new IconTarget(17, filterItem));
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * GONE rather than INVISIBLE, so the bar frees its layout space while hidden.
     */
    public final void showProgress(boolean show) {
        if (show) {
            this.progressBar.setVisibility(View.VISIBLE);
        } else {
            this.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the spinner, then queues a LoginRequest carrying the given credentials and URL; every
     * call builds a new request and new listeners.
     */
    public final void fetchUserList(String username, String password, String deviceId, String url) {
        showProgress(true);
        UserListListener userListListener = new UserListListener(this);
        com.android.volley.toolbox.StringRequest loginRequest = new LoginRequest(this, url, userListListener, new UserListListener(this), username, password, deviceId, 2);
        // 30000 ms initial timeout with Volley's default retry count and backoff, set before the
        // request is added to the queue.
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        com.android.volley.RequestQueue requestQueue = AppRequestQueue.get(this);
        loginRequest.setRetryPolicy(retryPolicy);
        requestQueue.add(loginRequest);
    }

    /**
     * Inflates the responsedialog layout: when isError is true the title strip is painted
     * colorRed, otherwise the helper styles it from settings. Title, message and OK button take
     * their colours, sizes and styles from settings.
     */
    public final void showResponseDialog(String title, String message, boolean isError) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.responsedialog, null);
        RelativeLayout relativeLayout = (RelativeLayout) dialogView.findViewById(R.id.relativeLayout_Response_Title);
        if (isError) {
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            androidx.fragment.app.w0_2.o(this.settings, relativeLayout);
        }
        TextView textView = (TextView) dialogView.findViewById(R.id.textView_Response_Title);
        this.styler.applyTextStyle(textView, "", this.settings.getTitleBarTextColor(), this.settings.getTitleBarTextSize(), this.settings.getTitleBarTextStyle());
        textView.setText(title);
        TextView textView2 = (TextView) dialogView.findViewById(R.id.textView_Response_Message);
        this.styler.applyTextStyle(textView2, "", this.settings.getBodyTextColor(), this.settings.getBodyTextSize(), this.settings.getBodyTextStyle());
        textView2.setText(message);
        MaterialButton materialButton = (MaterialButton) dialogView.findViewById(R.id.materialButton_Response_Ok);
        this.styler.styleButton(materialButton, this.settings.getSubmitButtonBackgroundColor(), this.settings.getSubmitButtonTextColor(), this.settings.getSubmitButtonTextSize(), this.settings.getSubmitButtonTextStyle(), this.settings.getSubmitButtonCornerRadius());
        // The helper turns the builder and view into the AlertDialog, passing false as its last
        // argument; the OK button gets a DialogDismissListener3 that holds this dialog.
        AlertDialog alertDialog = androidx.fragment.app.w0_2.c(builder, dialogView, false);
        DialogDismissListener3 dialogDismissListener3 = new DialogDismissListener3(alertDialog, 5);
        materialButton.setOnClickListener(dialogDismissListener3);
    }
}
