/*
 * Turns JSON text replies from Volley requests into updates on one of several app screens:
 * dashboard login, add-balance, payment requests, DTH recharge, mobile recharge and money
 * transfer. The constructor fixes a numeric request type, and onResponse uses it to pick the
 * branch, casting the stored activity and target to the types that branch expects. Most branches
 * read Status, StatusDescription and StatusType, then branch on the status and the type. The
 * results go into activity fields, views, new dialogs and the app-wide MyCloudValues balances.
 * Many branches end by clearing the screen's loading indicator whatever happened. The stored
 * password, device id and action are passed on into follow-up requests and the listeners of the
 * dialogs this class builds.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiResponseHandler implements com.android.volley.Response.Listener<String>
{
    /**
     * Selects the branch in onResponse: 0 is add-balance, 1 is DTH recharge, 2 is mobile recharge,
     * 3 is money transfer, 4 is payment request and 5 is the add-balance status check. Any other
     * value falls to the dashboard login branch.
     */
    public final int requestType;
    /**
     * Held as a plain AppCompatActivity. Each branch casts it to the screen it serves before any
     * try block, so a type and activity that don't match throw ClassCastException out of
     * onResponse.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;
    /**
     * Its runtime type depends on requestType. It is a String amount for 0, a String order id for
     * 4 and a String mobile number for 3. It is an AlertDialog for 1, 2 and 5, and a ProgressBar
     * for the dashboard branch.
     */
    public final Object target;
    /**
     * None of the parsing uses these three values. They are handed to follow-up requests, dialog
     * listeners and timers, and the dashboard branch also writes the password and device id into
     * shared preferences.
     */
    public final String password;
    public final String deviceId;
    /**
     * Passed on with each follow-up request. The dashboard branch also compares it with "REFRESH"
     * to decide whether to preload images and restart the screen.
     */
    public final String action;

    /**
     * General constructor. The caller must pair paramRequestType with an activity and target of
     * the types the matching branch casts to.
     */
    public ApiResponseHandler(androidx.appcompat.app.AppCompatActivity paramActivity, String paramPassword, String paramDeviceId, String paramAction, Object paramTarget, int paramRequestType)
    {
        requestType = paramRequestType;
        activity = paramActivity;
        password = paramPassword;
        deviceId = paramDeviceId;
        action = paramAction;
        target = paramTarget;
    }

    /**
     * Shortcut for the status check: it fixes requestType to 5 and stores the dialog as target.
     * That handler later dismisses this dialog once the check reports SUCCESS or FAILURE.
     */
    public ApiResponseHandler(AddBalanceRequestActivity paramActivity, AlertDialog paramDialog, String paramPassword, String paramDeviceId, String paramAction)
    {
        requestType = 5;
        activity = paramActivity;
        target = paramDialog;
        password = paramPassword;
        deviceId = paramDeviceId;
        action = paramAction;
    }

    @Override
    public final void onResponse(String response)
    {
        // These locals copy the fields so the inline branches below can reuse the names activity,
        // password and so on for their own cast locals.
        final int type = requestType;
        final Object self = activity;
        final Object dialogObject = target;
        // Cases 0 to 3 and 5 go to the private handlers below. The payment-request and dashboard
        // branches run inline.
        switch (type)
        {
            case 0:
                handleAddBalanceGeneralResponse(response);
                break;
            case 1:
                handleDthRechargeResponse(response);
                break;
            case 2:
                handleMobileRechargeResponse(response);
                break;
            case 3:
                handleMoneyTransferResponse(response);
                break;
            case 4:
                {
                    // Payment request screen responses
                    final PaymentRequestActivity activity = (PaymentRequestActivity) self;
                    final String password = this.password;
                    final String deviceId = this.deviceId;
                    final String action = this.action;
                    // In this branch the target carries an order id, which is passed back into the
                    // follow-up list request.
                    final String orderId = (String) dialogObject;
                    final PaymentRequestActivity that = activity.activity;
                    try
                    {
                        // Each getString throws JSONException when its key is absent, which sends
                        // control to the outer catch and its EX003 dialog.
                        JSONObject json = new JSONObject(response);
                        String status = json.getString("Status");
                        String statusDescription = json.getString("StatusDescription");
                        String statusType = json.getString("StatusType");
                        // The comparison is exact and case-sensitive, so "Success" counts as a
                        // failure here and its description is shown as an error.
                        if (status.equals("SUCCESS"))
                        {
                            // A status type not listed below does nothing, and only the loading
                            // indicator is cleared afterwards.
                            switch (statusType)
                            {
                                case "PAYMENTREQUESTUSERDETAILS":
                                    try
                                    {
                                        JSONArray arr = json.getJSONArray("FBankList");
                                        // clear() empties the old list object before the field is
                                        // pointed at the list Gson builds. Anything still holding
                                        // the old list sees it empty.
                                        activity.bankDetailItems.clear();
                                        // Gson builds the bank entries from the FBankList array
                                        // text. A missing array or a shape that doesn't fit throws
                                        // into the local catch, which shows EX002.
                                        activity.bankDetailItems = (ArrayList) new Gson().fromJson(arr.toString(), new StringListTypeToken().getType());
                                        // The dropdown gets a new adapter over the new list,
                                        // styled with the text box colour, size and style from
                                        // appSettings.
                                        activity.fromUserBankDetailsDropdown.setAdapter(new OperatorSpinnerAdapter2(that, R.layout.dropdownrow, activity.bankDetailItems, activity.appSettings.getTextBoxTextColor(), activity.appSettings.getTextBoxTextSize(), activity.appSettings.getTextBoxTextStyle()));
                                    }
                                    catch (Exception e)
                                    {
                                        activity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                                    }
                                    break;

                                case "PAYMENTREQUEST":
                                    // The success dialog is shown first. The list request is then
                                    // sent at once, so the list refreshes behind the dialog.
                                    activity.showResponseDialog("PAYREQ RESPONSE", statusDescription, false);
                                    // Reuses the stored credentials, action and order id, with
                                    // blank strings for the other fields and paymentRequestListUrl
                                    // as the address. The list comes back as a separate response.
                                    activity.submitPaymentRequest(password, deviceId, action, orderId, "", "", "", "", "", "", activity.paymentRequestListUrl);
                                    break;

                                case "PAYMENTREQUESTLIST":
                                    try
                                    {
                                        JSONArray arr = json.getJSONArray("PaymentRequestsList");
                                        // Each list reply builds a new adapter in mode 3 over a
                                        // freshly parsed list. Nothing is merged with the earlier
                                        // list.
                                        List entries = (List) new Gson().fromJson(arr.toString(), new PaymentReportTypeToken2().getType());
                                        CustomerInfoAdapter adapter = new CustomerInfoAdapter(activity, entries, 3);
                                        // Keeps up to 20 item views cached off screen. The layout
                                        // manager is a vertical, non-reversed LinearLayoutManager.
                                        activity.recyclerView.setItemViewCacheSize(20);
                                        activity.recyclerView.setLayoutManager(new LinearLayoutManager(that, LinearLayoutManager.VERTICAL, false));
                                        activity.recyclerView.setAdapter(adapter);
                                    }
                                    catch (Exception e)
                                    {
                                        activity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                                    }
                                    break;
                            }
                        }
                        else
                        {
                            // Every showResponseDialog call in this file passes true on error and
                            // failure paths and false on success paths.
                            activity.showResponseDialog("PAYREQ RESPONSE", statusDescription, true);
                        }
                    }
                    catch (Exception e)
                    {
                        activity.showResponseDialog("ERROR", "Error Occurred EX003", true);
                    }
                    // Runs after the try and catch, so the loading state is cleared even when
                    // parsing failed.
                    activity.setLoading(false);
                }
                break;
            case 5:
                handleAddBalanceCheckResponse(response);
                break;
            default:
            {
                // Login / settings refresh response for the dashboard
                final DashboardActivity activity = (DashboardActivity) self;
                final String password = this.password;
                final String deviceId = this.deviceId;
                final String action = this.action;
                final ProgressBar progressBar = (ProgressBar) dialogObject;
                final DashboardActivity that = activity.thisActivity;
                try
                {
                    // The whole reply is parsed into CloudAppSettings and stored on the activity
                    // before its status is checked. A failed login therefore still replaces
                    // activity.settings.
                    activity.settings = new Gson().fromJson(response, com.google.gson.reflect.TypeToken.get(CloudAppSettings.class));
                    // A null status throws NullPointerException, which the outer catch turns into
                    // a "Login Error" toast.
                    if (activity.settings.getStatus().equals("SUCCESS"))
                    {
                        // Both the status and its description must equal "SUCCESS". If only the
                        // status does, nothing is shown and only the progress bar is hidden.
                        if (activity.settings.getStatusDescription().equals("SUCCESS"))
                        {
                            String name = activity.settings.getName();
                            String userID = activity.settings.getUserID();
                            String userName = activity.settings.getUserName();
                            String mPin  = activity.settings.getMPin();
                            String userType  = activity.settings.getUserType();
                            // Both balances become strings here, go into the app-wide fields and
                            // are parsed back for display. For example, a balance of 1234.5
                            // becomes "1234.5" and is shown as "₹1234.50".
                            String cloudUrl  = String.valueOf(activity.settings.getBalance());
                            String cloudToken  = String.valueOf(activity.settings.getDMRBalance());
                            String notification  = activity.settings.getNotification();

                            // MyCloudValues holds the balances across screens. The recharge and
                            // add-balance handlers in this file overwrite the same two fields
                            // after their own replies.
                            MyCloudValues app = (MyCloudValues) activity.getApplication();
                            app.cloudUrl= cloudUrl;
                            app.cloudToken= cloudToken;

                            // Mode 0 is Context.MODE_PRIVATE. Next to the individual fields, the
                            // full raw reply is stored under the CloudAppSettings key.
                            SharedPreferences sFor = activity.getApplicationContext().getSharedPreferences("MyCloudPref", 0);
                            SharedPreferences.Editor ForEditor = sFor.edit();
                            ForEditor.putString("CloudAppSettings", response);
                            ForEditor.putString("userid", userID);
                            ForEditor.putString("username", userName);
                            ForEditor.putString("password", password);
                            ForEditor.putString("deviceid", deviceId);
                            ForEditor.putString("mpin", mPin);
                            ForEditor.putString("name", name);
                            ForEditor.putString("usertype", userType);
                            ForEditor.putString("notification", notification);
                            // apply() commits the editor to memory at once and writes to disk in
                            // the background, so the method does not wait for the file.
                            ForEditor.apply();

                            activity.userNameView.setText(name);
                            // Locale.US keeps the decimal point as '.' whatever the device locale.
                            // A malformed balance string throws NumberFormatException into the
                            // outer catch.
                            activity.userBalanceView.setText("₹" + String.format(Locale.US, "%.2f", Double.parseDouble(cloudUrl)));
                            activity.userDMRBalanceView.setText("₹" + String.format(Locale.US, "%.2f", Double.parseDouble(cloudToken)));
                            activity.notificationTextView.setText(notification);
                            // A TextView with marquee ellipsizing scrolls only while it is
                            // selected, so this call lets a long notification scroll.
                            activity.notificationTextView.setSelected(true);

                            // action must not be null here, or equals throws and the outer catch
                            // shows "Login Error".
                            if(action.equals("REFRESH")){
                                // Preload the app images, then restart the screen
                                try {
                                    // preload() fetches each image into Glide's cache without
                                    // binding it to a view. The background image goes through the
                                    // RequestManagerRetriever, and the rest go through Glide.with.
                                    Glide.with(that).load(activity.settings.getLogoURL()).preload();
                                    RequestManagerRetriever retriever = Glide.get(that).getRequestManagerRetriever();
                                    try {
                                        retriever.get(that).load(activity.settings.getBackgroundImageURL()).preload();
                                        Glide.with(that).load(activity.settings.getDashboardPageBackgroundImageURL()).preload();
                                        Glide.with(that).load(activity.settings.getOtherPageBackgroundImageURL()).preload();
                                        Glide.with(that).load(activity.settings.getNotificationIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getWhatsAppIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getContactIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getRefreshIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getUPIIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getPhoneBookIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getDTHCustomerInfoIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getPlanIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getBillIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getFilterIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getCalendarIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getUserSearchIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getHomeIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getCompliantIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getExpandIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getShareIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getAddIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getEditIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getDeleteIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getCloseIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getCancelIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getNavigationIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getCollapseIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getCustomerCareIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getEmailIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getWebIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getUserIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getWalletIconURL()).preload();
                                        Glide.with(that).load(activity.settings.getDMRWalletIconURL()).preload();

                                        // The screen restarts with the same intent, and the zero
                                        // transitions suppress the exit and enter animations.
                                        // finish() does not end this method, so the later preloads
                                        // and slider setup still run on this instance.
                                        activity.finish();
                                        activity.overridePendingTransition(0, 0);
                                        activity.startActivity(activity.getIntent());
                                        activity.overridePendingTransition(0, 0);
                                    }
                                    catch (Exception e){}
                                }
                                catch (Exception e){}
                            }

                            //Preload Images
                            for (int i = 0; i < activity.settings.getOperatorsList().size(); i++) Glide.with(that).load(((OperatorItem) activity.settings.getOperatorsList().get(i)).getImageURL()).preload();
                            // The items in each list are cast to a fixed item type. An item of
                            // another type throws ClassCastException into the outer catch.
                            for (int i = 0; i < activity.settings.getImageGalleryList().size(); i++) Glide.with(that).load(((ImageGalleryItem) activity.settings.getImageGalleryList().get(i)).getImageURL()).preload();
                            for (int i = 0; i < activity.settings.getMenuList().size(); i++) Glide.with(that).load(((MenuItem) activity.settings.getMenuList().get(i)).getImageURL()).preload();
                            for (int i = 0; i < activity.settings.getProductsList().size(); i++) Glide.with(that).load(((ProductItem) activity.settings.getProductsList().get(i)).getImageURL()).preload();

                            try
                            {
                                // Cancels the slider timer left from an earlier login or refresh
                                // so two auto-scrolls do not run together. On the first run the
                                // timer may be unset, and the empty catch absorbs that.
                                activity.sliderTimer.cancel();
                            }
                            catch (Exception e)
                            {
                            }
                            try
                            {
                                RecyclerView recycler = activity.findViewById(R.id.recyclerView_DashBoard);
                                // The menu grid is rebuilt in MultiListAdapter mode 2 from the
                                // menu list just parsed.
                                MultiListAdapter adapter = new MultiListAdapter(activity, activity, activity.settings.getMenuList(), 2);
                                // Span count 3 is a chosen value (the dashboard menu grid); the original count was not recoverable.
                                recycler.setLayoutManager(new GridLayoutManager(activity, 3));
                                recycler.setAdapter(adapter);
                                ImageGalleryPagerAdapter imageAdapter = new ImageGalleryPagerAdapter(activity, activity, activity.settings.getImageGalleryList());
                                ViewPager viewPager = activity.findViewById(R.id.viewPager);
                                // The dot container is looked up again and emptied below. Dots
                                // from an earlier run are removed before the new set is added.
                                activity.footerLayout = activity.findViewById(R.id.SliderDots);
                                viewPager.setAdapter(imageAdapter);
                                viewPager.setClipToPadding(false);
                                viewPager.setPadding(0, 0, 0, 0);
                                activity.footerLayout.removeAllViews();
                                // One indicator dot per gallery image
                                ImageView[] dots = new ImageView[imageAdapter.items.size()];
                                // activity.lastIndex and activity.sliderImages are kept on the
                                // activity. The page listener and scroll runnable built below
                                // receive the activity and can read them there.
                                activity.lastIndex= dots.length;
                                activity.sliderImages = dots;
                                for (int i = 0; i < activity.lastIndex; i++)
                                {
                                    // Every dot starts with the inactive drawable. For example,
                                    // three gallery images give three dots, each with 8-pixel
                                    // margins on the left and right.
                                    activity.sliderImages[i] = new ImageView(activity);
                                    activity.sliderImages[i].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.non_active_dot));
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    params.setMargins(8, 0, 8, 0);
                                    activity.footerLayout.addView(activity.sliderImages[i], params);
                                }
                                // With no gallery images there is no dot to mark and nothing to scroll.
                                if (activity.lastIndex > 0)
                                {
                                    // Page 0 is shown first, so its dot is marked active before
                                    // the page listener takes over.
                                    activity.sliderImages[0].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.active_dot));
                                    viewPager.addOnPageChangeListener(new DashboardPageChangeListener(activity));
                                    // A Handler created without a Looper binds to the current
                                    // thread's Looper, which is the main thread when Volley
                                    // delivers on its default main-thread path.
                                    Handler handler = new Handler();
                                    AutoScrollRunnable runnable = new AutoScrollRunnable(activity, viewPager);
                                    activity.sliderTimer = new Timer();
                                    // The Timer thread gives each tick to HandlerPostTask along
                                    // with the handler and runnable. The first tick comes after
                                    // 500 ms and each later one every 3000 ms.
                                    activity.sliderTimer.schedule(new HandlerPostTask(handler, runnable), 500L, 3000L);
                                }
                            }
                            catch (Exception e)
                            {
                                // The exception message is appended with no separating space.
                                Toast.makeText(that, "Login Error" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    else
                    {
                        // Reached when Status is anything other than "SUCCESS".
                        Toast.makeText(that, "Login Failed", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    Toast.makeText(that, "Login Error" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
                // Hidden after the try and catch, so the spinner goes away on success, failure and
                // parse errors.
                progressBar.setVisibility(View.GONE);
            }
            break;
        }
    }

    // Handles the add-balance status check made while a payment dialog is open.
    private void handleAddBalanceCheckResponse(String response)
    {
        // For type 5 the target is the payment dialog left open while the status is polled.
        AddBalanceRequestActivity activity = (AddBalanceRequestActivity) this.activity;
        AlertDialog alertDialog = (AlertDialog) this.target;
        int defaultValue = AddBalanceRequestActivity.defaultValue;
        try
        {
            JSONObject json = new JSONObject(response);
            String status = json.getString("Status");
            String statusDescription = json.getString("StatusDescription");
            String statusType = json.getString("StatusType");
            // With SUCCESS, only the CHECKBALANCEREQUEST type is handled. If the status is neither
            // SUCCESS nor FAILURE, nothing happens at all.
            if (status.equals("SUCCESS"))
            {
                if (statusType.equals("CHECKBALANCEREQUEST"))
                {
                    // Clears the pending flag that the ADDBALANCEREQUEST branch set when it opened
                    // the payment. This marks the transaction as settled.
                    activity.transactionChecked = false;
                    activity.showResponseDialog("ADD BALANCE RESPONSE", statusDescription, false);
                    // The dialog is already on screen by now. If either balance key is missing,
                    // getDouble throws and a second EX004 dialog follows.
                    Double balance = json.getDouble("balance");
                    Double dmrBalance = json.getDouble("DMRBalance");
                    activity.normalBalanceView.setText("₹ " + String.format(Locale.US, "%.2f", balance));
                    activity.dmrBalanceView.setText("₹ " + String.format(Locale.US, "%.2f", dmrBalance));
                    try
                    {
                        // Keeps the shared balances in step with the figures just displayed. A
                        // failure here is ignored so the timer and dialog are still closed.
                        MyCloudValues app = (MyCloudValues) activity.getApplication();
                        app.cloudUrl = String.valueOf(balance);
                        app.cloudToken = String.valueOf(dmrBalance);
                    }
                    catch (Exception ignored) {}
                    try
                    {
                        // Stops the poll timer and closes the payment dialog. Both sit in one try,
                        // so if the timer is unset, the dialog is not dismissed here.
                        activity.pollTimer.cancel();
                        alertDialog.dismiss();
                    }
                    catch (Exception ignored) {}
                    // Sends a list request with the stored order id and paymentListUrl, with blank
                    // strings for the other fields.
                    activity.submitAddBalanceRequest(this.password, this.deviceId, this.action, activity.orderId, "", "", "", "", "", activity.paymentListUrl);
                }
            }
            else if (status.equals("FAILURE"))
            {
                activity.showResponseDialog("ADD BALANCE RESPONSE", statusDescription, true);
                Double balance = json.getDouble("balance");
                Double dmrBalance = json.getDouble("DMRBalance");
                activity.normalBalanceView.setText("₹ " + String.format(Locale.US, "%.2f", balance));
                activity.dmrBalanceView.setText("₹ " + String.format(Locale.US, "%.2f", dmrBalance));
                try
                {
                    MyCloudValues app = (MyCloudValues) activity.getApplication();
                    app.cloudUrl = String.valueOf(balance);
                    app.cloudToken = String.valueOf(dmrBalance);
                }
                catch (Exception ignored) {}
                try
                {
                    activity.pollTimer.cancel();
                    alertDialog.dismiss();
                }
                catch (Exception ignored) {}
                activity.submitAddBalanceRequest(this.password, this.deviceId, this.action, activity.orderId, "", "", "", "", "", activity.paymentListUrl);
            }
        }
        catch (Exception e)
        {
            activity.showResponseDialog("ERROR", "Error Occurred EX004", true);
        }
    }

    // Handles the add-balance screen responses: balance, new request, request list.
    private void handleAddBalanceGeneralResponse(String response)
    {
        AddBalanceRequestActivity activity = (AddBalanceRequestActivity) this.activity;
        // For type 0 the target is the amount the user entered. It is read only when building the
        // QR dialog, where it is parsed as a double.
        String amount = (String) this.target;
        AddBalanceRequestActivity that = activity.activityRef;
        try
        {
            JSONObject json = new JSONObject(response);
            String status = json.getString("Status");
            String statusDescription = json.getString("StatusDescription");
            String statusType = json.getString("StatusType");
            if (status.equals("SUCCESS"))
            {
                switch (statusType)
                {
                    // Same balance handling as the type-5 check, except that no poll timer or
                    // dialog is closed.
                    case "CHECKBALANCEREQUEST":
                    {
                        activity.showResponseDialog("ADD BALANCE RESPONSE", statusDescription, false);
                        Double balance = json.getDouble("balance");
                        Double dmrBalance = json.getDouble("DMRBalance");
                        activity.normalBalanceView.setText("₹ " + String.format(Locale.US, "%.2f", balance));
                        activity.dmrBalanceView.setText("₹ " + String.format(Locale.US, "%.2f", dmrBalance));
                        try
                        {
                            MyCloudValues app = (MyCloudValues) activity.getApplication();
                            app.cloudUrl = String.valueOf(balance);
                            app.cloudToken = String.valueOf(dmrBalance);
                        }
                        catch (Exception ignored) {}
                        activity.submitAddBalanceRequest(this.password, this.deviceId, this.action, activity.orderId, "", "", "", "", "", activity.paymentListUrl);
                        break;
                    }
                    case "GETUSERBALANCEREQUEST":
                        try
                        {
                            Double balance = json.getDouble("balance");
                            Double dmrBalance = json.getDouble("DMRBalance");
                            activity.normalBalanceView.setText("₹ " + String.format(Locale.US, "%.2f", balance));
                            activity.dmrBalanceView.setText("₹ " + String.format(Locale.US, "%.2f", dmrBalance));
                            // The field names are used as they stand. The UPI limits go into
                            // normalBalance and dmrBalance, and the QR code limits go into
                            // minAmount and maxAmount, as the range text built below shows.
                            activity.normalBalance = json.getDouble("minAmount");
                            activity.dmrBalance = json.getDouble("maxAmount");
                            activity.minAmount = json.getDouble("QRCodeMinAmount");
                            activity.maxAmount = json.getDouble("QRCodeMaxAmount");
                            activity.lastResponse = json.getString("PaymentGatewayName");
                            activity.qrAllowed = json.getBoolean("QRCodeOption");
                            activity.upiAllowed = json.getBoolean("UPIOption");
                            // The amount box is enabled before updatePaymentModeSelection runs
                            // with the new qrAllowed and upiAllowed flags. The box is turned off
                            // again if both modes are off.
                            activity.amountInputLayout.setEnabled(true);
                            activity.updatePaymentModeSelection();
                            // With both payment modes off, all four limits drop to 0.0 and the
                            // amount box is disabled. An unparseable failure colour makes
                            // parseColor throw, which leads to EX003.
                            if (!activity.qrAllowed && !activity.upiAllowed)
                            {
                                activity.normalBalance = 0.0;
                                activity.dmrBalance = 0.0;
                                activity.minAmount = 0.0;
                                activity.maxAmount = 0.0;
                                activity.amountInputLayout.setEnabled(false);
                                activity.amountRangeView.setText("UPI Disabled");
                                activity.amountRangeView.setTextColor(Color.parseColor(activity.settings.getFailureBackgroundColor()));
                            }
                            else
                            {
                                // Doubles are joined without formatting. Limits 10.0, 2000.0, 1.0
                                // and 5000.0 give "UPI Min ₹ 10.0, Max ₹ 2000.0" and then "QR Code
                                // Min ₹ 1.0, Max ₹ 5000.0" on a new line.
                                String rangeText = "UPI Min ₹ " + activity.normalBalance + ", Max ₹ " + activity.dmrBalance + "\nQR Code Min ₹ " + activity.minAmount + ", Max ₹ " + activity.maxAmount;
                                activity.amountRangeView.setText(rangeText);
                            }
                        }
                        catch (Exception e)
                        {
                            activity.showResponseDialog("ERROR", "Error Occurred EX003", true);
                        }
                        break;
                    case "ADDBALANCEREQUEST":
                        // The order id and gateway name are kept on the activity for the later
                        // status check and list requests. A missing key throws into the outer
                        // catch and shows EX004.
                        activity.orderId = json.getString("orderid");
                        activity.lastResponse = json.getString("paymentgatewayname");
                        String deepLink = json.getString("deeplink");
                        String qrImageUrl = json.getString("qrimage");
                        // upiLink defaults to deeplink. If deeplink1 exists it replaces upiLink,
                        // and if paymenturl is then missing, only paymentUrl falls back. For
                        // example, deeplink1 present and paymenturl absent gives upiLink =
                        // deeplink1 and paymentUrl = deeplink.
                        String upiLink = deepLink;
                        String paymentUrl;
                        try
                        {
                            upiLink = json.getString("deeplink1");
                            paymentUrl = json.getString("paymenturl");
                        }
                        catch (Exception e)
                        {
                            // Older responses carry only the first deep link
                            paymentUrl = deepLink;
                        }
                        // Both values are required keys. waitminutes sets the poll timer's length,
                        // and closebuttonwaitseconds is passed only to the QR code timer.
                        int waitMinutes = json.getInt("waitminutes");
                        Integer closeButtonWaitSeconds = json.getInt("closebuttonwaitseconds");
                        // Marks a transaction as pending. The type-5 status check sets this back
                        // to false once the server reports SUCCESS.
                        activity.transactionChecked = true;
                        // The list refresh is sent before any payment screen opens, so it does not
                        // wait for the outcome of the payment.
                        activity.submitAddBalanceRequest(this.password, this.deviceId, this.action, activity.orderId, "", "", "", "", "", activity.paymentListUrl);
                        // Gateway names other than the one compared here use upiLink or a WebView
                        // payment page. That gateway uses deepLink or a Base64 QR image.
                        if (!activity.lastResponse.equals("PAYTM"))
                        {
                            // With the UPI radio checked, the link is opened through an app
                            // chooser instead of an in-app screen. The outcome comes back through
                            // resultLauncher.
                            if (activity.upiRadio.isChecked())
                            {
                                try
                                {
                                    Uri uri = Uri.parse(upiLink);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    Intent chooser = Intent.createChooser(intent, "Pay with");
                                    // If nothing resolves the chooser intent, the user gets a
                                    // toast. Any exception while parsing or launching shows the
                                    // "Invalid Deep Link Request" toast instead.
                                    if (chooser.resolveActivity(activity.getPackageManager()) != null)
                                    {
                                        activity.resultLauncher.launch(chooser);
                                    }
                                    else
                                    {
                                        Toast.makeText(that, "No activity found to handle UPI Payment", Toast.LENGTH_LONG).show();
                                    }
                                }
                                catch (Exception e)
                                {
                                    Toast.makeText(that, "Invalid Deep Link Request", Toast.LENGTH_LONG).show();
                                }
                            }
                            else
                            {
                                // Builds the in-app payment dialog from the upiscreen layout, with
                                // the title bar styled from settings and the close icon loaded by
                                // Glide.
                                AlertDialog.Builder builder = new AlertDialog.Builder(that);
                                LayoutInflater inflater = LayoutInflater.from(that);
                                View view = inflater.inflate(R.layout.upiscreen, null);
                                RelativeLayout titleBar = (RelativeLayout) view.findViewById(R.id.relativeLayout_UPIScreen_TitleBar);
                                titleBar.setBackgroundColor(Color.parseColor(activity.settings.getTitleBarBackgroundColor()));
                                TextView title = (TextView) view.findViewById(R.id.textView_UPIScreen_Title);
                                title.setText("UPI QR CODE");
                                activity.styler.styleText(title, "", activity.settings.getTitleBarTextColor(), activity.settings.getTitleBarTextSize(), activity.settings.getTitleBarTextStyle());
                                ImageView closeIcon = (ImageView) view.findViewById(R.id.imageView_UPIScreen_Close);
                                ((RequestBuilder) Glide.with(that).load(activity.settings.getCloseIconURL()).centerCrop()).into(closeIcon);
                                activity.pendingFlag = false;
                                MaterialButton downloadBtn = (MaterialButton) view.findViewById(R.id.materialButton_UPIScreen_DownloadQR);
                                activity.styler.styleButton(downloadBtn, activity.settings.getSubmitButtonBackgroundColor(), activity.settings.getSubmitButtonTextColor(), activity.settings.getSubmitButtonTextSize(), activity.settings.getSubmitButtonTextStyle(), activity.settings.getSubmitButtonCornerRadius());
                                // The download button's listener gets mode 4. The close icon below
                                // gets AddBalanceDialogClickListener mode 2 once the dialog
                                // exists.
                                downloadBtn.setOnClickListener(new AddBalanceClickListener(activity, 4));
                                activity.webView = (WebView) view.findViewById(R.id.webView_UPIScreen);
                                WebSettings settings = activity.webView.getSettings();
                                // JavaScript and script-opened windows are enabled for the page
                                // loaded from paymentUrl. UpiWebViewClient also receives the view,
                                // the dialog and the credentials.
                                settings.setJavaScriptEnabled(true);
                                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                                activity.webView.loadUrl(paymentUrl);
                                builder.setView(view);
                                // The dialog can't be dismissed with back or outside taps. The
                                // close icon and the code that handles the timer and status are
                                // the ways to close it.
                                builder.setCancelable(false);
                                AlertDialog dialog = builder.create();
                                closeIcon.setOnClickListener(new AddBalanceDialogClickListener(activity, dialog, 2));
                                activity.webView.setWebViewClient(new UpiWebViewClient(activity, view, dialog, this.password, this.deviceId, this.action));
                                dialog.show();
                                // The retry counter is reset before the timer starts. For example,
                                // waitminutes 5 gives 300000 ms, and the object returned by
                                // start() is kept in pollTimer for the status check to cancel.
                                activity.attemptCount = 0;
                                activity.pollTimer = new TransactionTimeoutTimer(activity, TimeUnit.MINUTES.toMillis(waitMinutes), this.password, this.deviceId, this.action, dialog).start();
                            }
                        }
                        else
                        {
                            if (activity.upiRadio.isChecked())
                            {
                                try
                                {
                                    // This branch opens the plain deeplink rather than the upiLink
                                    // chosen above.
                                    Uri uri = Uri.parse(deepLink);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    Intent chooser = Intent.createChooser(intent, "Pay with");
                                    if (chooser.resolveActivity(activity.getPackageManager()) != null)
                                    {
                                        activity.resultLauncher.launch(chooser);
                                    }
                                    else
                                    {
                                        Toast.makeText(that, "No activity found to handle UPI Payment", Toast.LENGTH_LONG).show();
                                    }
                                }
                                catch (Exception e)
                                {
                                    Toast.makeText(that, "Invalid Deep Link Request", Toast.LENGTH_LONG).show();
                                }
                            }
                            else
                            {
                                AlertDialog.Builder builder = new AlertDialog.Builder(that);
                                LayoutInflater inflater = LayoutInflater.from(that);
                                View view = inflater.inflate(R.layout.qrcodescreen, null);
                                TextView message1 = (TextView) view.findViewById(R.id.textView_ConfirmQRCode_Message);
                                TextView time = (TextView) view.findViewById(R.id.textView_ConfirmQRCode_Time);
                                ImageView qrCode = (ImageView) view.findViewById(R.id.imageView_ConfirmQRCode_QRCode);
                                ImageView close = (ImageView) view.findViewById(R.id.imageView_ConfirmQRCode_Close);
                                ((RequestBuilder) Glide.with(that).load(activity.settings.getCloseIconURL()).centerCrop()).into(close);
                                // A typed amount of "250" is shown as "Amount ₹250.00". A
                                // non-numeric amount throws NumberFormatException into the outer
                                // catch, after the list request has already been sent.
                                message1.setText("Amount ₹" + String.format(Locale.US, "%.2f", Double.parseDouble(amount)));
                                // The QR image arrives as Base64 data
                                byte[] image = Base64.decode(qrImageUrl, Base64.DEFAULT);
                                // Glide decodes the Base64 bytes straight into the QR image view.
                                Glide.with(that).load(image).into(qrCode);
                                RelativeLayout content = (RelativeLayout) view.findViewById(R.id.relativeLayout_ConfirmQRCode_Content);
                                // Three app buttons are kept on the activity, with
                                // AddBalanceClickListener modes 1, 2 and 3 attached below.
                                activity.primaryImageButton = (ImageButton) view.findViewById(R.id.imageButton_ConfirmQRCode_GPay);
                                activity.tertiaryImageButton = (ImageButton) view.findViewById(R.id.imageButton_ConfirmQRCode_PhonePe);
                                activity.secondaryImageButton = (ImageButton) view.findViewById(R.id.imageButton_ConfirmQRCode_PayTM);
                                MaterialButton download = (MaterialButton) view.findViewById(R.id.materialButton_ConfirmQRCode_DownloadQR);
                                activity.styler.styleButton(download, activity.settings.getSubmitButtonBackgroundColor(), activity.settings.getSubmitButtonTextColor(), activity.settings.getSubmitButtonTextSize(), activity.settings.getSubmitButtonTextStyle(), activity.settings.getSubmitButtonCornerRadius());
                                // The download button receives the QR content layout and uses
                                // ActionClickListener2 mode 0.
                                download.setOnClickListener(new ActionClickListener2(activity, content, 0));
                                activity.primaryImageButton.setOnClickListener(new AddBalanceClickListener(activity, 1));
                                activity.tertiaryImageButton.setOnClickListener(new AddBalanceClickListener(activity, 2));
                                activity.secondaryImageButton.setOnClickListener(new AddBalanceClickListener(activity, 3));
                                builder.setView(view);
                                builder.setCancelable(false);
                                AlertDialog dialog = builder.create();
                                dialog.show();
                                // The retry counter is reset before TransactionTimer starts. That
                                // timer gets the total milliseconds, the close-button wait in
                                // seconds, the minutes and the time TextView, and it is also
                                // stored in pollTimer.
                                activity.attemptCount = 0;
                                activity.pollTimer = new TransactionTimer(activity, TimeUnit.MINUTES.toMillis(waitMinutes), closeButtonWaitSeconds, waitMinutes, time, this.password, this.deviceId, this.action, dialog).start();
                                // The close button is wired after the dialog and timer exist,
                                // using AddBalanceDialogClickListener mode 1.
                                close.setOnClickListener(new AddBalanceDialogClickListener(activity, dialog, 1));
                            }
                        }
                        break;
                    case "PAYMENTREQUESTLIST":
                        try
                        {
                            JSONArray arr = json.getJSONArray("PaymentRequestsList");
                            // The payment request list is rebuilt with CustomerInfoAdapter mode 0
                            // and a 20-view cache.
                            List list = (List) new Gson().fromJson(arr.toString(), new PaymentRequestReportListType().getType());
                            CustomerInfoAdapter adapter = new CustomerInfoAdapter(activity, list, 0);
                            activity.appsRecyclerView.setItemViewCacheSize(20);
                            activity.appsRecyclerView.setLayoutManager(new LinearLayoutManager(that, LinearLayoutManager.VERTICAL, false));
                            activity.appsRecyclerView.setAdapter(adapter);
                        }
                        catch (Exception e)
                        {
                            activity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                        }
                        break;
                }
            }
            else
            {
                // A non-SUCCESS reply shows its description as an error and still sends a list
                // refresh for the stored order id.
                activity.showResponseDialog("ADD BALANCE RESPONSE", statusDescription, true);
                activity.submitAddBalanceRequest(this.password, this.deviceId, this.action, activity.orderId, "", "", "", "", "", activity.paymentListUrl);
            }
        }
        catch (Exception e)
        {
            activity.showResponseDialog("ERROR", "Error Occurred EX004", true);
        }
        // Runs after the try and catch, so the loading state is cleared on every exit except a
        // failed cast at the top.
        activity.setLoading(false);
    }

    // Handles DTH recharge responses.
    private void handleDthRechargeResponse(String response)
    {
        DTHRechargeActivity activity = (DTHRechargeActivity) this.activity;
        // The target may be null. It is dismissed at the end only when present.
        AlertDialog alertDialog = (AlertDialog) this.target;
        DTHRechargeActivity that = activity.activity;
        try
        {
            JSONObject root = new JSONObject(response);
            String statusKey = root.getString("Status");
            String message = root.getString("StatusDescription");
            String category = root.getString("StatusType");
            if (statusKey.equals("SUCCESS"))
            {
                switch (category)
                {
                    case "RECHARGE":
                        try
                        {
                            // Balances are updated on a best-effort basis. A missing key skips the
                            // update but still shows the success dialog.
                            Double Balance = root.getDouble("Balance");
                            Double DMRBalance = root.getDouble("DMRBalance");
                            MyCloudValues values = (MyCloudValues) activity.getApplication();
                            values.cloudUrl = String.valueOf(Balance);
                            values.cloudToken = String.valueOf(DMRBalance);
                        }
                        catch (Exception ignore)
                        {
                        }
                        activity.showResponseDialog("RECHARGE RESPONSE", message, false);
                        // Refresh the recharge list sent with the result
                        try
                        {
                            // A RECHARGE reply may carry the refreshed list. If it doesn't, the
                            // catch leaves the old list and adapter in place without an error.
                            JSONArray arr = root.getJSONArray("RechargesList");
                            activity.rechargeList = (List) new Gson().fromJson(arr.toString(), new RechargeReportListType().getType());
                            MultiListAdapter adapter = new MultiListAdapter(activity, that, activity.rechargeList, 1);
                            activity.reportRecycler.setItemViewCacheSize(20);
                            activity.reportRecycler.setLayoutManager(new LinearLayoutManager(that, LinearLayoutManager.VERTICAL, false));
                            activity.reportRecycler.setAdapter(adapter);
                        }
                        catch (Exception ignored)
                        {
                        }
                        break;
                    case "RECHARGELIST":
                        try
                        {
                            JSONArray arr = root.getJSONArray("RechargesList");
                            // RECHARGELIST parses with RechargeReportTypeToken3, while RECHARGE
                            // uses RechargeReportListType. Both feed MultiListAdapter mode 1.
                            activity.rechargeList = (List) new Gson().fromJson(arr.toString(), new RechargeReportTypeToken3().getType());
                            MultiListAdapter adapter = new MultiListAdapter(activity, that, activity.rechargeList, 1);
                            activity.reportRecycler.setItemViewCacheSize(20);
                            activity.reportRecycler.setLayoutManager(new LinearLayoutManager(that, LinearLayoutManager.VERTICAL, false));
                            activity.reportRecycler.setAdapter(adapter);
                        }
                        catch (Exception e)
                        {
                            activity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                        }
                        break;
                    case "COMPLIANT":
                        activity.showResponseDialog("COMPLIANT RESPONSE", message, false);
                        break;
                    case "CONFIRM":
                        try
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(that);
                            LayoutInflater inflater = LayoutInflater.from(that);
                            // Each CONFIRM reply inflates a new confirmation view and restyles
                            // every label, value, input and button from settings.
                            View view = inflater.inflate(R.layout.confirmdthrecharge, null);
                            TextView titleLabel = (TextView) view.findViewById(R.id.textView_ConfirmDTHRecharge_MobileNumber);
                            activity.styleHelper.styleText(titleLabel, "", activity.settings.getHeaderTextColor(), activity.settings.getHeaderTextSize(), activity.settings.getHeaderTextStyle());
                            activity.confirmMobileValue = (TextView) view.findViewById(R.id.textView_ConfirmDTHRecharge_MobileNumberV);
                            activity.styleHelper.styleText(activity.confirmMobileValue, "", activity.settings.getBodyTextColor(), activity.settings.getBodyTextSize(), activity.settings.getBodyTextStyle());
                            TextView operatorLabel = (TextView) view.findViewById(R.id.textView_ConfirmDTHRecharge_OperatorName);
                            activity.styleHelper.styleText(operatorLabel, "", activity.settings.getHeaderTextColor(), activity.settings.getHeaderTextSize(), activity.settings.getHeaderTextStyle());
                            activity.confirmOperatorValue = (TextView) view.findViewById(R.id.textView_ConfirmDTHRecharge_OperatorNameV);
                            activity.styleHelper.styleText(activity.confirmOperatorValue, "", activity.settings.getBodyTextColor(), activity.settings.getBodyTextSize(), activity.settings.getBodyTextStyle());
                            TextView amountLabel = (TextView) view.findViewById(R.id.textView_ConfirmDTHRecharge_Amount);
                            activity.styleHelper.styleText(amountLabel, "", activity.settings.getHeaderTextColor(), activity.settings.getHeaderTextSize(), activity.settings.getHeaderTextStyle());
                            activity.confirmAmountValue = (TextView) view.findViewById(R.id.textView_ConfirmDTHRecharge_AmountV);
                            activity.styleHelper.styleText(activity.confirmAmountValue, "", activity.settings.getBodyTextColor(), activity.settings.getBodyTextSize(), activity.settings.getBodyTextStyle());
                            activity.confirmRemarksLabel = (TextView) view.findViewById(R.id.textView_ConfirmDTHRecharge_RechargeRemarks);
                            activity.styleHelper.styleText(activity.confirmRemarksLabel, "", activity.settings.getHeaderTextColor(), activity.settings.getHeaderTextSize(), activity.settings.getHeaderTextStyle());
                            activity.confirmRemarksValue = (TextView) view.findViewById(R.id.textView_ConfirmDTHRecharge_RechargeRemarksV);
                            activity.styleHelper.styleText(activity.confirmRemarksValue, "", activity.settings.getBodyTextColor(), activity.settings.getBodyTextSize(), activity.settings.getBodyTextStyle());
                            activity.confirmPinLayout = (TextInputLayout) view.findViewById(R.id.textInputLayout_ConfirmDTHRecharge_PinNumber);
                            activity.styleHelper.styleInputLayout(activity.confirmPinLayout, activity.settings.getTextBoxActiveColor(), activity.settings.getTextBoxNormalColor(), activity.settings.getTextBoxCornerRadius());
                            activity.confirmPinInput = (TextInputEditText) view.findViewById(R.id.textInputEditText_ConfirmDTHRecharge_PinNumber);
                            activity.styleHelper.styleInputText(activity.confirmPinInput, activity.settings.getTextBoxTextColor(), activity.settings.getTextBoxTextSize(), activity.settings.getTextBoxTextStyle());
                            activity.confirmSubmitButton = (MaterialButton) view.findViewById(R.id.materialButton_ConfirmDTHRecharge_Submit);
                            activity.styleHelper.styleButton(activity.confirmSubmitButton, activity.settings.getSubmitButtonBackgroundColor(), activity.settings.getSubmitButtonTextColor(), activity.settings.getSubmitButtonTextSize(), activity.settings.getSubmitButtonTextStyle(), activity.settings.getSubmitButtonCornerRadius());
                            activity.confirmCancelButton = (MaterialButton) view.findViewById(R.id.materialButton_ConfirmDTHRecharge_Cancel);
                            activity.styleHelper.styleButton(activity.confirmCancelButton, activity.settings.getCancelButtonBackgroundColor(), activity.settings.getCancelButtonTextColor(), activity.settings.getCancelButtonTextSize(), activity.settings.getCancelButtonTextStyle(), activity.settings.getCancelButtonCornerRadius());
                            // optString returns "" for absent keys, so missing fields show as
                            // blank rather than failing.
                            activity.confirmMobileValue.setText(root.optString("MobileNumber"));
                            activity.confirmOperatorValue.setText(root.optString("OperatorName"));
                            activity.confirmAmountValue.setText(root.optString("Amount"));
                            activity.confirmRemarksValue.setText(root.optString("RechargeRemarks"));
                            // The remarks row shows only when the settings enable recharge
                            // remarks. Its value is still filled above either way.
                            if (activity.settings.isRechargeRemarks())
                            {
                                activity.confirmRemarksLabel.setVisibility(View.VISIBLE);
                                activity.confirmRemarksValue.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                activity.confirmRemarksLabel.setVisibility(View.GONE);
                                activity.confirmRemarksValue.setVisibility(View.GONE);
                            }
                            // getBoolean throws if PinRequired is missing. The local catch then
                            // shows EX001 and no dialog appears.
                            boolean pinRequired = root.getBoolean("PinRequired");
                            if (pinRequired)
                            {
                                // The PIN box is cleared in both cases. It is made visible and
                                // focused only when the server requires a PIN.
                                activity.confirmPinInput.setText("");
                                activity.confirmPinLayout.setVisibility(View.VISIBLE);
                                activity.confirmPinInput.setFocusable(true);
                                activity.confirmPinInput.setFocusableInTouchMode(true);
                                activity.confirmPinInput.requestFocus();
                            }
                            else
                            {
                                activity.confirmPinInput.setText("");
                                activity.confirmPinLayout.setVisibility(View.GONE);
                            }
                            try
                            {
                                // PinTextWatcher mode 1 watches the new PIN box. A failure to
                                // attach it is ignored so the dialog still opens.
                                activity.confirmPinInput.addTextChangedListener(new PinTextWatcher(1, activity));
                            }
                            catch (Exception ignored)
                            {
                            }
                            builder.setView(view);
                            builder.setCancelable(false);
                            AlertDialog dialog = builder.create();
                            dialog.show();
                            // The confirm listener uses mode 0 and receives the credentials,
                            // action and dialog. Cancel uses DialogDismissListener2 mode 5.
                            activity.confirmSubmitButton.setOnClickListener(new DialogConfirmClickListener(activity, this.password, this.deviceId, this.action, dialog, 0));
                            activity.confirmCancelButton.setOnClickListener(new DialogDismissListener2(dialog, 5));
                        }
                        catch (Exception e)
                        {
                            activity.showResponseDialog("ERROR", "Error Occurred EX001", true);
                        }
                        break;
                }
            }
            else
            {
                activity.showResponseDialog("RECHARGE RESPONSE", message, true);
            }
        }
        catch (Exception e)
        {
            activity.showResponseDialog("ERROR", "Error Occurred EX003", true);
        }
        // The progress view is hidden and the dialog from the target is dismissed after every
        // outcome. A dismiss failure is ignored.
        activity.setProgressVisible(false);
        if (alertDialog != null)
        {
            try
            {
                alertDialog.dismiss();
            }
            catch (Exception ignored)
            {
            }
        }
    }

    // Handles mobile recharge responses.
    private void handleMobileRechargeResponse(String response)
    {
        MobileRechargeActivity activity = (MobileRechargeActivity) this.activity;
        AlertDialog alertDialog = (AlertDialog) this.target;
        MobileRechargeActivity that = activity.activity;
        try
        {
            JSONObject json = new JSONObject(response);
            String statusKey = json.getString("Status");
            String message = json.getString("StatusDescription");
            String category = json.getString("StatusType");
            if (statusKey.equals("SUCCESS"))
            {
                switch (category)
                {
                    case "RECHARGE":
                        try
                        {
                            Double Balance = json.getDouble("Balance");
                            Double DMRBalance = json.getDouble("DMRBalance");
                            MyCloudValues app = (MyCloudValues) activity.getApplication();
                            app.cloudUrl = String.valueOf(Balance);
                            app.cloudToken = String.valueOf(DMRBalance);
                        }
                        catch (Exception ignored)
                        {
                        }
                        activity.showResponseDialog("RECHARGE RESPONSE", message, false);
                        // Refresh the recharge list sent with the result
                        try
                        {
                            JSONArray arr = json.getJSONArray("RechargesList");
                            // The recharge list after a successful recharge uses MultiListAdapter
                            // mode 3. A missing list is ignored without an error.
                            activity.reportItems = (List) new Gson().fromJson(arr.toString(), new RechargeReportListType().getType());
                            MultiListAdapter adapter = new MultiListAdapter(activity, that, activity.reportItems, 3);
                            activity.reportRecycler.setItemViewCacheSize(20);
                            activity.reportRecycler.setLayoutManager(new LinearLayoutManager(that, LinearLayoutManager.VERTICAL, false));
                            activity.reportRecycler.setAdapter(adapter);
                        }
                        catch (Exception ignored)
                        {
                        }
                        break;
                    case "RECHARGELIST":
                        try
                        {
                            // Unlike the DTH branch, a RECHARGELIST reply here also updates the
                            // shared balances on a best-effort basis before the list.
                            Double Balance = json.getDouble("Balance");
                            Double DMRBalance = json.getDouble("DMRBalance");
                            MyCloudValues app = (MyCloudValues) activity.getApplication();
                            app.cloudUrl = String.valueOf(Balance);
                            app.cloudToken = String.valueOf(DMRBalance);
                        }
                        catch (Exception ignored)
                        {
                        }
                        try
                        {
                            JSONArray arr = json.getJSONArray("RechargesList");
                            activity.reportItems = (List) new Gson().fromJson(arr.toString(), new RechargeReportListTypeToken().getType());
                            MultiListAdapter adapter = new MultiListAdapter(activity, that, activity.reportItems, 3);
                            activity.reportRecycler.setItemViewCacheSize(20);
                            activity.reportRecycler.setLayoutManager(new LinearLayoutManager(that, LinearLayoutManager.VERTICAL, false));
                            activity.reportRecycler.setAdapter(adapter);
                        }
                        catch (Exception e)
                        {
                            // The exception message is appended directly to the error code with no
                            // separator.
                            activity.showResponseDialog("ERROR", "Error Occurred EX002" + e.getMessage(), true);
                        }
                        break;

                    case "COMPLIANT":
                        activity.showResponseDialog("COMPLIANT RESPONSE", message, false);
                        break;

                    case "CONFIRM":
                        try
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(that);
                            LayoutInflater inflater = LayoutInflater.from(that);
                            View view = inflater.inflate(R.layout.confirmmobilerecharge, null);
                            // The activity fields are filled by position: headerText takes
                            // MobileNumber, operatorLabel takes OperatorName, circleLabel takes
                            // CircleName, amountLabel takes RechargeType, amountText takes Amount
                            // and planText takes RechargeRemarks.
                            TextView operatorLabel = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_MobileNumber);
                            activity.styler.styleText(operatorLabel, "", activity.appSettings.getHeaderTextColor(), activity.appSettings.getHeaderTextSize(), activity.appSettings.getHeaderTextStyle());
                            TextView amountLabel = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_OperatorName);
                            activity.styler.styleText(amountLabel, "", activity.appSettings.getHeaderTextColor(), activity.appSettings.getHeaderTextSize(), activity.appSettings.getHeaderTextStyle());
                            TextView circleLabel = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_CircleName);
                            activity.styler.styleText(circleLabel, "", activity.appSettings.getHeaderTextColor(), activity.appSettings.getHeaderTextSize(), activity.appSettings.getHeaderTextStyle());
                            TextView typeLabel = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_RechargeType);
                            activity.styler.styleText(typeLabel, "", activity.appSettings.getHeaderTextColor(), activity.appSettings.getHeaderTextSize(), activity.appSettings.getHeaderTextStyle());
                            TextView amountNumberLabel = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_Amount);
                            activity.styler.styleText(amountNumberLabel, "", activity.appSettings.getHeaderTextColor(), activity.appSettings.getHeaderTextSize(), activity.appSettings.getHeaderTextStyle());
                            activity.balanceText = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_RechargeRemarks);
                            activity.styler.styleText(activity.balanceText, "", activity.appSettings.getHeaderTextColor(), activity.appSettings.getHeaderTextSize(), activity.appSettings.getHeaderTextStyle());
                            activity.headerText = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_MobileNumberV);
                            activity.styler.styleText(activity.headerText, "", activity.appSettings.getBodyTextColor(), activity.appSettings.getBodyTextSize(), activity.appSettings.getBodyTextStyle());
                            activity.operatorLabel = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_OperatorNameV);
                            activity.styler.styleText(activity.operatorLabel, "", activity.appSettings.getBodyTextColor(), activity.appSettings.getBodyTextSize(), activity.appSettings.getBodyTextStyle());
                            activity.circleLabel = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_CircleNameV);
                            activity.styler.styleText(activity.circleLabel, "", activity.appSettings.getBodyTextColor(), activity.appSettings.getBodyTextSize(), activity.appSettings.getBodyTextStyle());
                            activity.amountLabel = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_RechargeTypeV);
                            activity.styler.styleText(activity.amountLabel, "", activity.appSettings.getBodyTextColor(), activity.appSettings.getBodyTextSize(), activity.appSettings.getBodyTextStyle());
                            activity.amountText = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_AmountV);
                            activity.styler.styleText(activity.amountText, "", activity.appSettings.getBodyTextColor(), activity.appSettings.getBodyTextSize(), activity.appSettings.getBodyTextStyle());
                            activity.planText = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_RechargeRemarksV);
                            activity.styler.styleText(activity.planText, "", activity.appSettings.getBodyTextColor(), activity.appSettings.getBodyTextSize(), activity.appSettings.getBodyTextStyle());
                            activity.mobileNumberLayout = (TextInputLayout) view.findViewById(R.id.textInputLayout_ConfirmMobileRecharge_PinNumber);
                            activity.styler.styleInputLayout(activity.mobileNumberLayout, activity.appSettings.getTextBoxActiveColor(), activity.appSettings.getTextBoxNormalColor(), activity.appSettings.getTextBoxCornerRadius());
                            activity.remarksLayout = (TextInputEditText) view.findViewById(R.id.textInputEditText_ConfirmMobileRecharge_PinNumber);
                            activity.styler.styleInputText(activity.remarksLayout, activity.appSettings.getTextBoxTextColor(), activity.appSettings.getTextBoxTextSize(), activity.appSettings.getTextBoxTextStyle());
                            activity.planButton = (MaterialButton) view.findViewById(R.id.materialButton_ConfirmMobileRecharge_Submit);
                            activity.styler.styleButton(activity.planButton, activity.appSettings.getSubmitButtonBackgroundColor(), activity.appSettings.getSubmitButtonTextColor(), activity.appSettings.getSubmitButtonTextSize(), activity.appSettings.getSubmitButtonTextStyle(), activity.appSettings.getSubmitButtonCornerRadius());
                            activity.offerButton = (MaterialButton) view.findViewById(R.id.materialButton_ConfirmMobileRecharge_Cancel);
                            activity.styler.styleButton(activity.offerButton, activity.appSettings.getCancelButtonBackgroundColor(), activity.appSettings.getCancelButtonTextColor(), activity.appSettings.getCancelButtonTextSize(), activity.appSettings.getCancelButtonTextStyle(), activity.appSettings.getCancelButtonCornerRadius());
                            activity.headerText.setText(json.optString("MobileNumber"));
                            activity.operatorLabel.setText(json.optString("OperatorName"));
                            activity.circleLabel.setText(json.optString("CircleName"));
                            activity.amountLabel.setText(json.optString("RechargeType"));
                            activity.amountText.setText(json.optString("Amount", ""));
                            activity.planText.setText(json.optString("RechargeRemarks"));
                            // The remarks label in balanceText and the remarks value in planText
                            // show only when the settings enable recharge remarks.
                            if (activity.appSettings.isRechargeRemarks())
                            {
                                activity.balanceText.setVisibility(View.VISIBLE);
                                activity.planText.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                activity.balanceText.setVisibility(View.GONE);
                                activity.planText.setVisibility(View.GONE);
                            }
                            // A missing PinRequired key throws into the local catch and shows
                            // EX001 before the dialog is built.
                            boolean pinRequired = json.getBoolean("PinRequired");
                            if (pinRequired)
                            {
                                activity.remarksLayout.setText("");
                                activity.mobileNumberLayout.setVisibility(View.VISIBLE);
                                activity.remarksLayout.setFocusable(true);
                                activity.remarksLayout.setFocusableInTouchMode(true);
                                activity.remarksLayout.requestFocus();
                            }
                            else
                            {
                                activity.remarksLayout.setText("");
                                activity.mobileNumberLayout.setVisibility(View.GONE);
                            }
                            try
                            {
                                // RechargeNumberWatcher mode 0 is attached to the PIN field held
                                // in remarksLayout. A failure to attach is ignored.
                                activity.remarksLayout.addTextChangedListener(new RechargeNumberWatcher(activity, 0));
                            }
                            catch (Exception ignored) {}

                            builder.setView(view);
                            builder.setCancelable(false);
                            AlertDialog dialog = builder.create();
                            dialog.show();
                            // The confirm button uses DialogConfirmClickListener mode 2 with the
                            // credentials. Cancel uses DialogDismissListener2 mode 16.
                            activity.planButton.setOnClickListener(new DialogConfirmClickListener(activity, this.password, this.deviceId, this.action, dialog, 2));
                            activity.offerButton.setOnClickListener(new DialogDismissListener2(dialog, 16));
                        }
                        catch (Exception e)
                        {
                            activity.showResponseDialog("ERROR", "Error Occurred EX001", true);
                        }
                    break;
                }
            }
            else
            {
                activity.showResponseDialog("RECHARGE RESPONSE", message, true);
            }
        }
        catch (Exception e)
        {
            // Prefixes the exception message, which may be the text "null", to the EX003 code.
            activity.showResponseDialog("ERROR", e.getMessage() + "Error Occurred EX003", true);
        }
        // Clears loading, then dismisses the target dialog if one was given, on every path after
        // the parse.
        activity.setLoading(false);
        if (alertDialog != null)
        {
            try
            {
                alertDialog.dismiss();
            }
            catch (Exception ignored)
            {
            }
        }
    }

    // Handles money transfer sender lookup, OTP and add-sender responses.
    private void handleMoneyTransferResponse(String response)
    {
        MoneyTransferActivity activity = (MoneyTransferActivity) this.activity;
        // For type 3 the target is the sender mobile number. It pre-fills the add-sender form and
        // goes to the OTP listener.
        String mobileNumber = (String) this.target;
        MoneyTransferActivity that = activity.activity;
        try
        {
            JSONObject root = new JSONObject(response);
            String status = root.getString("Status");
            String statusDescription = root.getString("StatusDescription");
            String statusType = root.getString("StatusType");
            if (status.equals("SUCCESS"))
            {
                // ResponseDetails is itself a JSON string and is parsed a second time. For
                // example, {"statuscode":"TXN","status":"Success"} leads to the sender branch.
                String responseDetails = root.getString("ResponseDetails");
                JSONObject responseObj = new JSONObject(responseDetails);
                String statuscode = responseObj.getString("statuscode");
                String innerStatus = responseObj.getString("status");
                if (statuscode.equals("TXN") && innerStatus.equals("Success"))
                {
                    // With TXN and Success, only the SENDERDETAILS and SENDEROTP types change the
                    // screen. Other types fall through to setLoading(false) alone.
                    if (statusType.equals("SENDERDETAILS") || statusType.equals("SENDEROTP"))
                    {
                        JSONObject data = responseObj.getJSONObject("data");
                        activity.selectedAccountNumber = data.getString("mobile");
                        String name = data.getString("firstName") + " " + data.getString("lastName");
                        // limitAvailable arrives as a string. For example, "25000" is parsed and
                        // shown as "₹25000.00".
                        activity.remitterBalance = Double.parseDouble(data.getString("limitAvailable"));
                        activity.remitterDetailsLayout.setVisibility(View.VISIBLE);
                        activity.remitterNameValue.setText(name);
                        activity.remitterBalanceValue.setText("₹" + String.format(Locale.US, "%.2f", activity.remitterBalance));
                        JSONArray beneficiaries = data.getJSONArray("beneficiaries");
                        Gson gson = new Gson();
                        activity.beneficiaryList = (List) gson.fromJson(beneficiaries.toString(), new InstantPayBeneficiaryListType().getType());
                        // BankList is a second JSON string whose data array becomes senderList.
                        String bankList = root.getString("BankList");
                        JSONObject bankListObj = new JSONObject(bankList);
                        JSONArray banksArr = bankListObj.getJSONArray("data");
                        activity.senderList = (List) gson.fromJson(banksArr.toString(), new InstantPayBankReportTypeToken().getType());
                        // Pauses the current thread for 100 ms. An InterruptedException would land
                        // in the outer catch as a toast.
                        Thread.sleep(100L);
                        // The chosen beneficiary code is reset on each lookup. The picker dialog
                        // opens only if the sender has at least one beneficiary.
                        activity.selectedBeneficiaryCode = "";
                        if (!activity.beneficiaryList.isEmpty())
                        {
                            activity.showBeneficiaryDialog();
                        }
                    }
                }
                else
                {
                    // This branch needs the OTP code and the exact phrase inside the status text.
                    // A change in its wording sends the reply to the generic error toast.
                    if (statuscode.equals("OTP") && innerStatus.contains("OTP sent to remitter mobile number"))
                    {
                        try
                        {
                            String otpReference = responseObj.getJSONObject("data").getString("otpReference");
                            Dialog dialog = new Dialog(that);
                            dialog.setContentView(R.layout.moneytransferotp);
                            dialog.setCancelable(false);
                            dialog.show();
                            Window window = dialog.getWindow();
                            if (window != null)
                            {
                                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog fills
                                // the width and fits its content.
                                window.setLayout(-1, -2);
                            }
                            TextInputLayout otpLayout = (TextInputLayout) dialog.findViewById(R.id.textInputLayout_MoneyTransferOTP_OTP);
                            activity.themeStyler.styleInputLayout(otpLayout, activity.appSettings.getTextBoxActiveColor(), activity.appSettings.getTextBoxNormalColor(), activity.appSettings.getTextBoxCornerRadius());
                            TextInputEditText otpInput = (TextInputEditText) dialog.findViewById(R.id.textInputEditText_MoneyTransferOTP_OTP);
                            activity.themeStyler.styleInputText(otpInput, activity.appSettings.getTextBoxTextColor(), activity.appSettings.getTextBoxTextSize(), activity.appSettings.getTextBoxTextStyle());
                            MaterialButton submitBtn = (MaterialButton) dialog.findViewById(R.id.materialButton_MoneyTransferOTP_Submit);
                            activity.themeStyler.styleButton(submitBtn, activity.appSettings.getSubmitButtonBackgroundColor(), activity.appSettings.getSubmitButtonTextColor(), activity.appSettings.getSubmitButtonTextSize(), activity.appSettings.getSubmitButtonTextStyle(), activity.appSettings.getSubmitButtonCornerRadius());
                            MaterialButton cancelBtn = (MaterialButton) dialog.findViewById(R.id.materialButton_MoneyTransferOTP_Cancel);
                            activity.themeStyler.styleButton(cancelBtn, activity.appSettings.getCancelButtonBackgroundColor(), activity.appSettings.getCancelButtonTextColor(), activity.appSettings.getCancelButtonTextSize(), activity.appSettings.getCancelButtonTextStyle(), activity.appSettings.getCancelButtonCornerRadius());
                            // The submit listener gets the OTP box, credentials, action, mobile
                            // number, the server's otpReference and the dialog to close.
                            submitBtn.setOnClickListener(new ConfirmSubmitListener(activity, otpInput, this.password, this.deviceId, this.action, mobileNumber, otpReference, dialog));
                            cancelBtn.setOnClickListener(new DialogDismissListener(dialog, 0));
                        }
                        catch (Exception e)
                        {
                            activity.showResponseDialog("ERROR", "Error Occurred EX001", true);
                        }
                    }
                    else
                    {
                        // Only an RNF code with the exact "Remitter Not Found" text during a
                        // SENDERDETAILS lookup opens the add-sender form.
                        if (statuscode.equals("RNF") && innerStatus.equals("Remitter Not Found") && statusType.equals("SENDERDETAILS"))
                        {
                            try
                            {
                                Dialog dialog = new Dialog(that);
                                dialog.setContentView(R.layout.addsenderlayout);
                                dialog.setCancelable(false);
                                dialog.show();
                                Window window = dialog.getWindow();
                                if (window != null)
                                {
                                    window.setLayout(-1, -2);
                                }
                                TextInputLayout mobileLayout = (TextInputLayout) dialog.findViewById(R.id.textInputLayout_AddSender_MobileNumber);
                                activity.themeStyler.styleInputLayout(mobileLayout, activity.appSettings.getTextBoxActiveColor(), activity.appSettings.getTextBoxNormalColor(), activity.appSettings.getTextBoxCornerRadius());
                                TextInputLayout firstNameLayout = (TextInputLayout) dialog.findViewById(R.id.textInputLayout_AddSender_FirstName);
                                activity.themeStyler.styleInputLayout(firstNameLayout, activity.appSettings.getTextBoxActiveColor(), activity.appSettings.getTextBoxNormalColor(), activity.appSettings.getTextBoxCornerRadius());
                                TextInputLayout lastNameLayout = (TextInputLayout) dialog.findViewById(R.id.textInputLayout_AddSender_LastName);
                                activity.themeStyler.styleInputLayout(lastNameLayout, activity.appSettings.getTextBoxActiveColor(), activity.appSettings.getTextBoxNormalColor(), activity.appSettings.getTextBoxCornerRadius());
                                TextInputLayout pinLayout = (TextInputLayout) dialog.findViewById(R.id.textInputLayout_AddSender_PinCode);
                                activity.themeStyler.styleInputLayout(pinLayout, activity.appSettings.getTextBoxActiveColor(), activity.appSettings.getTextBoxNormalColor(), activity.appSettings.getTextBoxCornerRadius());
                                TextInputEditText mobileInput = (TextInputEditText) dialog.findViewById(R.id.textInputEditText_AddSender_MobileNumber);
                                activity.themeStyler.styleInputText(mobileInput, activity.appSettings.getTextBoxTextColor(), activity.appSettings.getTextBoxTextSize(), activity.appSettings.getTextBoxTextStyle());
                                TextInputEditText firstNameInput = (TextInputEditText) dialog.findViewById(R.id.textInputEditText_AddSender_FristName);
                                activity.themeStyler.styleInputText(firstNameInput, activity.appSettings.getTextBoxTextColor(), activity.appSettings.getTextBoxTextSize(), activity.appSettings.getTextBoxTextStyle());
                                TextInputEditText lastNameInput = (TextInputEditText) dialog.findViewById(R.id.textInputEditText_AddSender_LastName);
                                activity.themeStyler.styleInputText(lastNameInput, activity.appSettings.getTextBoxTextColor(), activity.appSettings.getTextBoxTextSize(), activity.appSettings.getTextBoxTextStyle());
                                TextInputEditText pinInput = (TextInputEditText) dialog.findViewById(R.id.textInputEditText_AddSender_PinCode);
                                activity.themeStyler.styleInputText(pinInput, activity.appSettings.getTextBoxTextColor(), activity.appSettings.getTextBoxTextSize(), activity.appSettings.getTextBoxTextStyle());
                                MaterialButton submitBtn = (MaterialButton) dialog.findViewById(R.id.materialButton_AddSender_Submit);
                                activity.themeStyler.styleButton(submitBtn, activity.appSettings.getSubmitButtonBackgroundColor(), activity.appSettings.getSubmitButtonTextColor(), activity.appSettings.getSubmitButtonTextSize(), activity.appSettings.getSubmitButtonTextStyle(), activity.appSettings.getSubmitButtonCornerRadius());
                                MaterialButton cancelBtn = (MaterialButton) dialog.findViewById(R.id.materialButton_AddSender_Cancel);
                                activity.themeStyler.styleButton(cancelBtn, activity.appSettings.getCancelButtonBackgroundColor(), activity.appSettings.getCancelButtonTextColor(), activity.appSettings.getCancelButtonTextSize(), activity.appSettings.getCancelButtonTextStyle(), activity.appSettings.getCancelButtonCornerRadius());
                                // The looked-up number pre-fills the form. The submit listener
                                // reads all four inputs along with the credentials and the dialog.
                                mobileInput.setText(mobileNumber);
                                submitBtn.setOnClickListener(new MoneyTransferSubmitListener(activity, mobileInput, firstNameInput, lastNameInput, pinInput, this.password, this.deviceId, this.action, dialog));
                                cancelBtn.setOnClickListener(new DialogDismissListener(dialog, 1));
                            }
                            catch (Exception e)
                            {
                                activity.showResponseDialog("ERROR", "Error Occurred EX001", true);
                            }
                        }
                        else
                        {
                            // Any other inner code or status is shown as a toast with the outer
                            // StatusDescription.
                            Toast.makeText(that, "Error: " + statusDescription, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
            else
            {
                Toast.makeText(that, "Error: " + statusDescription, Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e)
        {
            // Parse failures, missing keys and bad numbers all end here as a toast carrying the
            // exception message.
            Toast.makeText(that, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // Clears loading after every outcome, including the exception path.
        activity.setLoading(false);
    }
}
