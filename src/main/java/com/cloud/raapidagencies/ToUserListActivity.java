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

import util.ViewHelper;

public class ToUserListActivity extends e.l_2 {
    public final ToUserListActivity self = this;
    public String responseJson ="";
    public CloudAppSettings settings = new CloudAppSettings();

    public PaymentRequestAdapter userListAdapter;

    public static final int DEFAULT_INDEX = 0;

    public ViewHelper backgroundHelper;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Settings are read and the theme set before super.onCreate, so the theme is in place
        // before any view is inflated. If parsing throws, settings keeps its default instance and
        // only a toast is shown.
        try {
            SharedPreferences sp = getApplicationContext().getSharedPreferences("MyCloudPref", 0);
            String cloudAppSettings = sp.getString("CloudAppSettings", "");
            settings = (CloudAppSettings) new com.google.gson.j_2().b(cloudAppSettings, new i6.a_2<>(CloudAppSettings.class));
            ThemeResolver themeResolver = ThemeResolver.getInstance();
            int themeResId = themeResolver.getThemeResId(settings.getThemesName());
            this.setTheme(themeResId);

        } catch (Exception ex) {
            Toast.makeText(self, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Must come after setTheme. Calling it first would inflate the layout with the manifest
        // theme.
        super.onCreate(savedInstanceState);

        androidx.activity.t_2.a(this);
        setContentView(R.layout.activity_touserlist);
        View screen = findViewById(R.id.ToUserListScreen);
        ScreenInsetsListener insetsListener = new ScreenInsetsListener(this, 4);
        WeakHashMap viewMap = n0.r0_2.a;
        n0.f0_2.u(screen, insetsListener);
        com.bumptech.glide.d_2.v(this.getWindow(), false);
        Window window = this.getWindow();
        View decorView = this.getWindow().getDecorView();
        ViewHelper wic = new ViewHelper(decorView);
        int sdkVersion = Build.VERSION.SDK_INT;
        boolean lightStatusBar = false;
        // Picks the insets controller matching the API level
        (sdkVersion >= Build.VERSION_CODES.R ? new n0.z1_2(window, wic)
                : sdkVersion >= Build.VERSION_CODES.O ? new n0.y1_2(window, wic)
                : sdkVersion >= Build.VERSION_CODES.M ? new n0.x1_2(window, wic)
                : new n0.w1_2(window, wic))
                .u(lightStatusBar);

        e.o0_2 actionBar = this.m();
        if (actionBar != null) {

            actionBar.J(true);
            // This converts 32dp to pixels for the action bar icon. At density 2.0 that is 64 px.
            int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            com.bumptech.glide.o_2 g = com.bumptech.glide.b_2.e(self);
            com.bumptech.glide.m_2 builder = (com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) androidx.fragment.app.w0_2.m(settings, g, pixels, pixels)).e();

            ActionBarIconTarget target = new ActionBarIconTarget(actionBar, 25);

            builder.y(target, builder);
            // parseColor throws on a malformed value, and nothing here catches it. The stored
            // title bar color must be a valid color string such as "#RRGGBB".
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor()));
            actionBar.I(colorDrawable);

            // The text color is placed inside a font tag, so it must be a value Html can read as a
            // color.
            this.setTitle(Html.fromHtml("<font color=\"" + settings.getTitleBarTextColor() + "\">USER LIST</font>"));
        }

        backgroundHelper = new ViewHelper();
        this.setFinishOnTouchOutside(false);
        try {
            // If no extras are passed, responseJson stays as the empty string, and any failure
            // while reading them is ignored.
            Bundle receivedBundle = getIntent().getExtras();
            if (receivedBundle != null) {
                responseJson = receivedBundle.getString("response");
            }
        } catch (Exception ex) {

        }
        RelativeLayout relTearms = findViewById(R.id.ToUserListScreenContent);
        ViewHelper.applyBackground(relTearms,settings.getOtherPageBackgroundColor(),settings.getOtherPageBackgroundImageURL(),self);

        // The rows come from the stored settings, not from responseJson.
        List<PaymentUserItem> paymentUserList = settings.getPaymentUserList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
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
        // These platform SearchView ids are looked up by name at runtime.
        int searchImgId = getResources().getIdentifier("android:id/search_button", null, null);
        int iconid = getResources().getIdentifier("android:id/search_close_btn", null, null);
        // Without an action view, the custom icons and the query listener are not applied.
        if (searchView != null) {
            ImageView view = searchView.findViewById(searchImgId);
            ((com.bumptech.glide.m_2) com.bumptech.glide.b_2.e(self).n(settings.getUserSearchIconURL()).e()).x(view);
            ImageView iconview = searchView.findViewById(iconid);
            ((com.bumptech.glide.m_2) com.bumptech.glide.b_2.b(self).b(self).n(settings.getCancelIconURL()).e()).x(iconview);
            // This gives 40dp for the close icon. At density 3.0 that is 120 px.
            int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            iconview.getLayoutParams().height = pixels;
            iconview.getLayoutParams().width = pixels;
            iconview.requestLayout();
            searchView.setOnQueryTextListener(new SearchQueryListener(this,searchView,7));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up button closes this screen and returns to whatever is below it on the back stack.
        if (id == android.R.id.home) {
            try {
                finish();
            }catch(Exception ex){

            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
