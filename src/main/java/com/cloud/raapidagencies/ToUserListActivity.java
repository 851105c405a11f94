/*
 * Builds a themed list screen of payment users. It reads the stored app settings first and uses
 * them to set the theme. It then styles the action bar, background and search icons from those
 * settings. The list comes from the settings' payment user list, shown in a vertical RecyclerView.
 * The toolbar search field passes queries to a listener built from this activity. The up arrow
 * closes the screen.
 */
package com.cloud.raapidagencies;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.WeakHashMap;

import styling.ViewStyler;

public class ToUserListActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Alias for this activity, handed to Toast and Glide where a context or lifecycle owner is
     * needed.
     */
    public final ToUserListActivity self = this;
    public String responseJson ="";
    public CloudAppSettings settings = new CloudAppSettings();

    public PaymentRequestAdapter userListAdapter;

    public static final int DEFAULT_INDEX = 0;

    public ViewStyler backgroundHelper;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, or the inflated views
        // would not pick it up.
        try {
            SharedPreferences sp = getApplicationContext().getSharedPreferences("MyCloudPref", 0);
            String cloudAppSettings = sp.getString("CloudAppSettings", "");
            // Replaces the default settings object with the one stored as JSON under
            // "CloudAppSettings" in the "MyCloudPref" preferences.
            settings = new com.google.gson.Gson().fromJson(cloudAppSettings, com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));
            ThemeStyleMap themeResolver = ThemeStyleMap.getInstance();
            int themeResId = themeResolver.getThemeResId(settings.getThemesName());
            this.setTheme(themeResId);

        } catch (Exception ex) {
            // On any failure while reading settings or resolving the theme, the message is toasted
            // and creation goes on with whatever settings value the field holds.
            Toast.makeText(self, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
        super.onCreate(savedInstanceState);

        androidx.activity.EdgeToEdge.enable(this);
        setContentView(R.layout.activity_touserlist);
        View screen = findViewById(R.id.ToUserListScreen);
        WindowInsetsListener insetsListener = new WindowInsetsListener(this, 4);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(screen, insetsListener);
        // Lets content draw behind the system bars. The insets listener set just above applies the
        // needed padding to the screen root.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        Window window = this.getWindow();
        View decorView = this.getWindow().getDecorView();
        View wic = decorView;
        int sdkVersion = Build.VERSION.SDK_INT;
        // false asks for light status bar icons, for use over a dark bar.
        boolean lightStatusBar = false;
        // Picks the insets controller matching the API level
        new androidx.core.view.WindowInsetsControllerCompat(window, wic).setAppearanceLightStatusBars(lightStatusBar);

        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);
            // Converts 32dp to pixels for the icon size, so at density 2.0 the result is 64 px.
            // The same value is used for width and height.
            int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            com.bumptech.glide.RequestManager g = com.bumptech.glide.Glide.with(self);
            com.bumptech.glide.RequestBuilder builder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) androidx.fragment.app.w0_2.m(settings, g, pixels, pixels)).centerCrop();

            // Receives the loaded, center-cropped drawable and applies it to the action bar.
            DrawableLoadTarget target = new DrawableLoadTarget(actionBar, 25);

            builder.into(target);
            // Color.parseColor expects a form such as "#RRGGBB" and throws
            // IllegalArgumentException if the stored string is not a valid colour.
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor()));
            actionBar.setBackgroundDrawable(colorDrawable);

            // The title text is wrapped in a font tag so it shows in the configured title bar text
            // colour.
            this.setTitle(Html.fromHtml("<font color=\"" + settings.getTitleBarTextColor() + "\">USER LIST</font>"));
        }

        backgroundHelper = new ViewStyler();
        // Keeps a touch outside the window from closing the activity when it is shown as a dialog.
        this.setFinishOnTouchOutside(false);
        try {
            Bundle receivedBundle = getIntent().getExtras();
            if (receivedBundle != null) {
                responseJson = receivedBundle.getString("response");
            }
        } catch (Exception ex) {

        }
        RelativeLayout relTearms = findViewById(R.id.ToUserListScreenContent);
        // Styles the content area with the configured background colour and image URL.
        ViewStyler.applyBackground(relTearms,settings.getOtherPageBackgroundColor(),settings.getOtherPageBackgroundImageURL(),self);

        List<PaymentUserItem> paymentUserList = settings.getPaymentUserList();
        // 1 is LinearLayoutManager.VERTICAL, and false keeps the normal top-to-bottom order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        userListAdapter = new PaymentRequestAdapter(this, this, paymentUserList, 7);
        RecyclerView recyclerView = findViewById(R.id.recyclerView_ToUserList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(userListAdapter);


    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.searchmenu, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Looks up the framework's internal ids for the SearchView's search and close buttons by
        // name, so their images can be replaced.
        int searchImgId = getResources().getIdentifier("android:id/search_button", null, null);
        int iconid = getResources().getIdentifier("android:id/search_close_btn", null, null);
        if (searchView != null) {
            ImageView view = searchView.findViewById(searchImgId);
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(self).load(settings.getUserSearchIconURL()).centerCrop()).into(view);
            ImageView iconview = searchView.findViewById(iconid);
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(self).load(settings.getCancelIconURL()).centerCrop()).into(iconview);
            // Sets the close icon to a 40dp square; requestLayout makes the new size take effect.
            int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            iconview.getLayoutParams().height = pixels;
            iconview.getLayoutParams().width = pixels;
            iconview.requestLayout();
            // The query listener gets the same mode value 7 that the adapter was built with.
            searchView.setOnQueryTextListener(new SearchQueryListener(this,searchView,7));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up arrow turned on in onCreate, and it closes this screen.
        if (id == android.R.id.home) {
            try {
                finish();
            }catch(Exception ex){

            }
            // Returning true marks the event as handled, so it is not passed to the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
