package com.cloud.raapidagencies;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import ui.ViewStyler;

/**
 * Shows mobile plans in tabs. The raw response JSON and the circle name arrive as intent extras.
 */
public class MobilePlanActivity extends e.l_2 {
    public final MobilePlanActivity self = this;

    public static final int DEFAULT_MODE;

    public CloudAppSettings appSettings = new CloudAppSettings();

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // As on the main screen, settings and the theme are applied before super.onCreate so the
        // theme takes effect.
        Context context = self;
        try {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("MyCloudPref", 0);
            String strED = prefs.getString("CloudAppSettings", "");
            com.google.gson.j_2 gson = new com.google.gson.j_2();
            appSettings = (CloudAppSettings) gson.b(strED, new i6.a_2<>(CloudAppSettings.class));
            this.setTheme(ThemeResolver.getInstance().getThemeResId(appSettings.getThemesName()));
        } catch (Exception ex) {
            Toast.makeText(context,ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
        super.onCreate(savedInstanceState);
        androidx.activity.t_2.a(this);
        setContentView(R.layout.activity_mobileplan);
        // Apply window insets padding to the screen
        View window1 = findViewById(R.id.MobilePlanScreen);
        n0.f0_2.u(window1, new WindowInsetsListener(this,2));

        com.bumptech.glide.d_2.v(getWindow(), false);
        // Pick the system bar controller for the running SDK
        Window activityWindow = getWindow();
        View decorView = getWindow().getDecorView();
        ViewStyler insetsHelper = new ViewStyler(decorView);
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 30 ? new n0.z1_2(activityWindow, insetsHelper)
                : sdk >= 26 ? new n0.y1_2(activityWindow, insetsHelper)
                : sdk >= 23 ? new n0.x1_2(activityWindow, insetsHelper)
                : new n0.w1_2(activityWindow, insetsHelper))
                .u(false);

        e.o0_2 bar = m();
        if (bar != null) {
            bar.K();
            bar.I(new ColorDrawable(Color.parseColor(appSettings.getTitleBarBackgroundColor())));
            this.setTitle(Html.fromHtml("<font color=\""+appSettings.getTitleBarTextColor()+"\">OFFERS & PLANS</font>"));
        }

        RelativeLayout window = findViewById(R.id.MobilePlanScreenContent);
        ViewStyler.k(window, appSettings.getOtherPageBackgroundColor(), appSettings.getOtherPageBackgroundImageURL(),context);

        Intent intent = getIntent();
        // Without extras, aResponse stays null and the parse below fails into the empty catch. A
        // missing "circlename" key gives null, which then prints as "null" after the operator
        // name.
        String aResponse = null;
        String aCircleName = "";
        Bundle extraBundle = intent.getExtras();  // get Intent Extras
        if (extraBundle != null) {
            aResponse = extraBundle.getString("response");
            aCircleName = extraBundle.getString("circlename");
        }
        RelativeLayout layout = findViewById(R.id.relativeLayout_MobilePlan_Header);
        ViewStyler.k(layout,appSettings.getUserInfoBackgroundColor(),"", context);
        TextView textView = findViewById(R.id.textView_MobilePlan_OperatorName);
        ViewStyler.n(textView, "", appSettings.getUserInfoHeaderTextColor(), appSettings.getUserInfoHeaderTextSize(),appSettings.getUserInfoHeaderTextStyle());
        TextView textViewOperatorName = findViewById(R.id.textView_MobilePlan_OperatorNameV);
        ViewStyler.n(textViewOperatorName, "", appSettings.getUserInfoBodyTextColor(), appSettings.getUserInfoBodyTextSize(),appSettings.getUserInfoBodyTextStyle());
        TextView textView1 = findViewById(R.id.textView_MobilePlan_Number);
        ViewStyler.n(textView1, "", appSettings.getUserInfoHeaderTextColor(), appSettings.getUserInfoHeaderTextSize(),appSettings.getUserInfoHeaderTextStyle());
        TextView textViewNumberV = findViewById(R.id.textView_MobilePlan_NumberV);
        ViewStyler.n(textViewNumberV, "", appSettings.getUserInfoBodyTextColor(), appSettings.getUserInfoBodyTextSize(),appSettings.getUserInfoBodyTextStyle());
        ArrayList<String> myPageList = new ArrayList<>();
        try {
            // Expected shape: jresponse[0] holds "tel" and "operator". jresponse[1].records holds
            // one key per plan category.
            JSONObject aJSONObject = new JSONObject(aResponse);
            JSONArray aJSONArray = aJSONObject.getJSONArray("jresponse");
            JSONObject aJSONObjectForJsonArray = aJSONArray.getJSONObject(0);
            String amobile = aJSONObjectForJsonArray.getString("tel");
            String aname = aJSONObjectForJsonArray.getString("operator");
            textViewOperatorName.setText(aname + " " + aCircleName);
            textViewNumberV.setText(amobile);

            // "BEST OFFER" is always the first tab. Each records key adds one more tab, in the
            // order the JSON object returns its keys.
            myPageList.add("BEST OFFER");
            aJSONObjectForJsonArray = aJSONArray.getJSONObject(1);
            aJSONObjectForJsonArray = aJSONObjectForJsonArray.getJSONObject("records");
            Iterator<String> myIterator = aJSONObjectForJsonArray.keys();
            while (myIterator.hasNext()) {
                String amykey = myIterator.next();
                myPageList.add(amykey);
            }
        } catch (Exception ignore) {
        }

        ViewPager ViewPager = findViewById(R.id.viewpager);
        // The adapter gets the whole raw response along with the tab titles.
        TabPagerAdapter adapter = new TabPagerAdapter(this.n(), "MOBILE", aResponse, myPageList);
        ViewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(ViewPager);
    }
}
