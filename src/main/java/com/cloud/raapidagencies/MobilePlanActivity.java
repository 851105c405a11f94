/*
 * Shows mobile plans for one number from a JSON response passed in the intent. After loading
 * stored appearance settings and setting the theme as MainActivity does, it styles the header and
 * fills in the operator, circle and number from the first jresponse element. It then collects page
 * titles: a fixed BEST OFFER first, then each key of the second element's records object. The
 * titles and the raw response go to a TabPagerAdapter that drives the ViewPager, and the TabLayout
 * builds its tabs from that pager.
 */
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

import styling.ViewStyler;

public class MobilePlanActivity extends androidx.appcompat.app.AppCompatActivity {
    public final MobilePlanActivity self = this;

    public static final int DEFAULT_MODE;

    public CloudAppSettings appSettings = new CloudAppSettings();

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Context context = self;
        try {
            // The theme must be set before super.onCreate inflates anything; a parse or lookup
            // failure only shows its message as a toast.
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("MyCloudPref", 0);
            String strED = prefs.getString("CloudAppSettings", "");
            com.google.gson.Gson gson = new com.google.gson.Gson();
            appSettings = gson.fromJson(strED, com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));
            this.setTheme(ThemeStyleMap.getInstance().getThemeResId(appSettings.getThemesName()));
        } catch (Exception ex) {
            Toast.makeText(context,ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        setContentView(R.layout.activity_mobileplan);
        // Apply window insets padding to the screen
        View window1 = findViewById(R.id.MobilePlanScreen);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(window1, new WindowInsetsListener(this,2));

        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Pick the system bar controller for the running SDK
        Window activityWindow = getWindow();
        View decorView = getWindow().getDecorView();
        View insetsHelper = decorView;
        int sdk = Build.VERSION.SDK_INT;
        new androidx.core.view.WindowInsetsControllerCompat(activityWindow, insetsHelper).setAppearanceLightStatusBars(false);

        androidx.appcompat.app.ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowHomeEnabled(true);
            bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(appSettings.getTitleBarBackgroundColor())));
            // The heading is fixed text, colored with the configured title color through the font
            // tag.
            this.setTitle(Html.fromHtml("<font color=\""+appSettings.getTitleBarTextColor()+"\">OFFERS & PLANS</font>"));
        }

        RelativeLayout window = findViewById(R.id.MobilePlanScreenContent);
        ViewStyler.applyBackground(window, appSettings.getOtherPageBackgroundColor(), appSettings.getOtherPageBackgroundImageURL(),context);

        Intent intent = getIntent();
        // Without extras, aResponse stays null and the parse below fails into the catch. A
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
        ViewStyler.applyBackground(layout,appSettings.getUserInfoBackgroundColor(),"", context);
        TextView textView = findViewById(R.id.textView_MobilePlan_OperatorName);
        ViewStyler.applyTextStyle(textView, "", appSettings.getUserInfoHeaderTextColor(), appSettings.getUserInfoHeaderTextSize(),appSettings.getUserInfoHeaderTextStyle());
        TextView textViewOperatorName = findViewById(R.id.textView_MobilePlan_OperatorNameV);
        ViewStyler.applyTextStyle(textViewOperatorName, "", appSettings.getUserInfoBodyTextColor(), appSettings.getUserInfoBodyTextSize(),appSettings.getUserInfoBodyTextStyle());
        TextView textView1 = findViewById(R.id.textView_MobilePlan_Number);
        ViewStyler.applyTextStyle(textView1, "", appSettings.getUserInfoHeaderTextColor(), appSettings.getUserInfoHeaderTextSize(),appSettings.getUserInfoHeaderTextStyle());
        TextView textViewNumberV = findViewById(R.id.textView_MobilePlan_NumberV);
        ViewStyler.applyTextStyle(textViewNumberV, "", appSettings.getUserInfoBodyTextColor(), appSettings.getUserInfoBodyTextSize(),appSettings.getUserInfoBodyTextStyle());
        ArrayList<String> myPageList = new ArrayList<>();
        try {
            // Expected shape: a jresponse array whose element 0 has tel and operator and whose
            // element 1 has a records object. Any missing piece throws into the catch below.
            JSONObject aJSONObject = new JSONObject(aResponse);
            JSONArray aJSONArray = aJSONObject.getJSONArray("jresponse");
            JSONObject aJSONObjectForJsonArray = aJSONArray.getJSONObject(0);
            String amobile = aJSONObjectForJsonArray.getString("tel");
            String aname = aJSONObjectForJsonArray.getString("operator");
            textViewOperatorName.setText(aname + " " + aCircleName);
            textViewNumberV.setText(amobile);

            // Added before records is read, so if element 1 or records is missing the list ends as
            // just [BEST OFFER]. If reading element 0 fails, the list stays empty.
            myPageList.add("BEST OFFER");
            aJSONObjectForJsonArray = aJSONArray.getJSONObject(1);
            aJSONObjectForJsonArray = aJSONObjectForJsonArray.getJSONObject("records");
            // Example: records with keys TOPUP and DATA gives the pages [BEST OFFER, TOPUP, DATA],
            // in the order the keys iterator returns them.
            Iterator<String> myIterator = aJSONObjectForJsonArray.keys();
            while (myIterator.hasNext()) {
                String amykey = myIterator.next();
                myPageList.add(amykey);
            }
        } catch (Exception ex) {
            Toast.makeText(context, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        ViewPager ViewPager = findViewById(R.id.viewpager);
        // The pager is set up even after a parse failure, using whatever titles were collected.
        TabPagerAdapter adapter = new TabPagerAdapter(this.getSupportFragmentManager(), "MOBILE", aResponse, myPageList);
        ViewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(ViewPager);
    }
}
