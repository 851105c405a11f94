/*
 * Shows DTH offers and customer details in tabs, using the same stored CloudAppSettings for theme
 * and colours as ContactActivity. onCreate loads the settings and theme first and lays the screen
 * out edge to edge. It then reads a JSON string passed in the launching intent under "response".
 * The operator and number from the first entry of that string's "jresponse" array fill the header.
 * The same raw string, the label "DTH" and two tab titles go to a TabPagerAdapter, which drives a
 * ViewPager linked to the TabLayout.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import styling.ViewStyler;

public class DTHPlanActivity extends AppCompatActivity {

    public final DTHPlanActivity self = this;
    /**
     * Default instance until onCreate replaces it; it is kept if reading or parsing the stored
     * JSON throws.
     */
    public CloudAppSettings settings = new CloudAppSettings();
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the theme applies to the inflated layout; any failure only
        // toasts the exception message and onCreate continues.
        try {
            // App settings are stored as JSON in the shared preferences
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyCloudPref", Context.MODE_PRIVATE);
            String serializedObject = prefs.getString("CloudAppSettings", "");
            Gson gson = new Gson();
            Type type = new TypeToken<CloudAppSettings>() {
            }.getType();
            settings = gson.fromJson(serializedObject, type);

            int intTheme = ThemeStyleMap.getInstance().getThemeResId(settings.getThemesName());
            setTheme(intTheme);

        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_dthplan);

        final View dthPlanScreen = findViewById(R.id.DTHPlanScreen);
        // Keep the content clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(dthPlanScreen, (v, insets) -> {
            // Pads the root by the system bar sizes, which is needed because the decor is set
            // below not to fit system windows.
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowInsetsControllerCompat wic = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        wic.setAppearanceLightStatusBars(false);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // Shows the home icon only; unlike ContactActivity, no up arrow is enabled and no
            // options handler is defined in this class.
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getTitleBarBackgroundColor())));

            // The fixed title is coloured by wrapping it in an HTML font tag built from the title
            // bar text colour.
            setTitle(Html.fromHtml("<font color=\"" + settings.getTitleBarTextColor() + "\">OFFERS & PLANS</font>"));
        }


        RelativeLayout backgroundLayout = (RelativeLayout) this.findViewById(R.id.DTHPlanScreenContent);
        // Uses the other-page background settings, not the main background ones.
        ViewStyler.applyBackground(backgroundLayout, settings.getOtherPageBackgroundColor(), settings.getOtherPageBackgroundImageURL(), self);

        Intent intent = getIntent();

        // Stays null when the intent carries no extras or no "response" string; the parse below
        // then throws and is ignored, and the adapter still receives null.
        String response = null;
        Bundle extras = intent.getExtras();

        if (extras != null) {
            response = extras.getString("response");
        }

        RelativeLayout relativeLayout_MobileHeader = (RelativeLayout) this.findViewById(R.id.relativeLayout_DTHPlan_Header);
        // The header row and its text views take the user-info colours, with the header style for
        // labels and the body style for the operator and number values.
        ViewStyler.applyBackground(relativeLayout_MobileHeader, settings.getUserInfoBackgroundColor(), "", self);

        TextView textView = (TextView) this.findViewById(R.id.textView_DTHPlan_OperatorName);
        ViewStyler.applyTextStyle(textView, "", settings.getUserInfoHeaderTextColor(), settings.getUserInfoHeaderTextSize(), settings.getUserInfoHeaderTextStyle());

        final TextView textView_DTHPlan_OperatorNameV = (TextView) this.findViewById(R.id.textView_DTHPlan_OperatorNameV);
        ViewStyler.applyTextStyle(textView_DTHPlan_OperatorNameV, "", settings.getUserInfoBodyTextColor(), settings.getUserInfoBodyTextSize(), settings.getUserInfoBodyTextStyle());

        textView = (TextView) this.findViewById(R.id.textView_DTHPlan_Number);
        ViewStyler.applyTextStyle(textView, "", settings.getUserInfoHeaderTextColor(), settings.getUserInfoHeaderTextSize(), settings.getUserInfoHeaderTextStyle());

        final TextView textView_DTHPlan_NumberV = (TextView) this.findViewById(R.id.textView_DTHPlan_NumberV);
        ViewStyler.applyTextStyle(textView_DTHPlan_NumberV, "", settings.getUserInfoBodyTextColor(), settings.getUserInfoBodyTextSize(), settings.getUserInfoBodyTextStyle());


        ArrayList<String> tabList = new ArrayList<>();

        // The tab titles are added before parsing so both tabs exist even when the response cannot
        // be parsed.
        try {
            tabList.add("BEST OFFER");
            tabList.add("CUSTOMER INFO");

            // Expects an object whose "jresponse" array holds at least one object with "tel" and
            // "operator" strings, and only the first element is read. For example,
            // {"jresponse":[{"tel":"X","operator":"Y"}]} shows Y as the operator and X as the
            // number. A missing key or bad JSON skips the rest of this block and leaves both
            // values unset.
            JSONObject jObj1 = new JSONObject(response);
            JSONArray jSuccess = jObj1.getJSONArray("jresponse");
            jObj1 = jSuccess.getJSONObject(0);

            String number = jObj1.getString("tel");
            String operator = jObj1.getString("operator");

            textView_DTHPlan_OperatorNameV.setText(operator);
            textView_DTHPlan_NumberV.setText(number);
        } catch (Exception ex) {

        }


        // The adapter gets the raw response rather than the parsed values, together with "DTH" and
        // the two titles in order.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), "DTH", response, tabList);

        final ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
        pager.setAdapter(adapter);

        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);

        // Links the tabs to the pager so that selecting a tab and swiping pages stay in step.
        tabs.setupWithViewPager(pager);
    }
}
