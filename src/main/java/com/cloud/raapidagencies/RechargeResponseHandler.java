/*
 * Routes one Volley string response to the screen chosen by kind, parses it, and writes the
 * results into that activity's fields, views and dialogs. The recharge and add-balance paths read
 * the body with org.json. The login path has Gson fill a CloudAppSettings object, and the OTP
 * dialog it may build is also styled from that object. Each of the three recharge handlers reads
 * Status, StatusDescription and StatusType, sends SUCCESS responses by StatusType to a bill
 * summary, a recharge list, a plan picker, a confirmation dialog or a message, and shows any other
 * status in a dialog. Each then clears its screen's busy state. Balances are copied as text into
 * the MyCloudValues application object, and the confirmation and OTP dialogs get listeners that
 * carry the credentials into the next request.
 */
package com.cloud.raapidagencies;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles server responses for the broadband, electricity and postpaid recharge screens,
 * the add balance request screen and the login screen; {@code kind} selects the screen.
 */
public final class RechargeResponseHandler implements com.android.volley.Response.Listener<String> {
    /**
     * Selects the branch in onResponse: 0 is broadband, 1 electricity, 2 postpaid and 3 the add
     * balance request. Every other value, negative ones included, falls to the login branch. The
     * field is final, so one handler instance serves a single screen for its whole life, and a
     * second screen needs its own instance.
     */
    public final int kind;
    /**
     * Each branch casts this to the concrete screen class its kind implies. Every one of those
     * casts runs outside any try block, so a mismatched pair, such as kind 1 with a
     * PostpaidRechargeActivity, throws ClassCastException straight out of onResponse instead of
     * showing an error dialog.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;
    /**
     * Nothing in the response overrides this value. It is forwarded unchanged to the add-balance
     * resubmission, to the listeners on the confirm and OTP dialogs, and after a successful login
     * it is written to SharedPreferences under the "password" key.
     */
    public final String password;
    /**
     * Travels the same way as password: into follow-up requests and dialog listeners, and after a
     * successful login into the "deviceid" preference.
     */
    public final String deviceId;
    /**
     * Passed to the same listeners and requests as the other credentials. The "username"
     * preference saved on login comes from the parsed response's getUserName, not from this field,
     * so the two can differ if the server returns another form of the name.
     */
    public final String username;

    /**
     * Only stores its arguments. Their order (host, password, deviceId, username, kind) differs
     * from the field order. Because the three Strings share a type, a caller that swaps two of
     * them still compiles and silently sends wrong credentials to every later request.
     */
    public RechargeResponseHandler(androidx.appcompat.app.AppCompatActivity host, String password, String deviceId,
                                   String username, int kind) {
        this.kind = kind;
        this.activity = host;
        this.password = password;
        this.deviceId = deviceId;
        this.username = username;
    }

    /**
     * Branches 0 to 2 hand off to the private handlers, while 3 and the default are handled
     * inline. Every case returns, so none falls through to the next. Volley delivers responses on
     * the main thread by default, and every branch relies on that because each one touches views,
     * dialogs or toasts.
     */
    @Override
    public final void onResponse(String responseBody) {
        switch (kind) {
            case 0: handleBroadbandResponse(responseBody); return;
            case 1: handleElectricityResponse(responseBody); return;
            case 2: handlePostpaidResponse(responseBody); return;
            case 3: {
                AddBalanceRequestActivity addBalanceActivity = (AddBalanceRequestActivity) activity;
                JSONObject response;
                String status;
                String statusDescription;
                String statusType;
                boolean success;
                // This first try covers parsing alone. A body that is not a JSON object, or that
                // lacks Status, StatusDescription or StatusType, shows the EX004 error and returns
                // before any view, timer or field is touched.
                try {
                    response = new JSONObject(responseBody);
                    status = response.getString("Status");
                    statusDescription = response.getString("StatusDescription");
                    statusType = response.getString("StatusType");
                    // The comparison is exact and case sensitive. A Status of "success" in lower
                    // case is not treated as success and also fails the FAILURE test, so it
                    // reaches the last else and only its description is shown.
                    success = status.equals("SUCCESS");
                } catch (Exception e) {
                    addBalanceActivity.showResponseDialog("ERROR", "Error Occurred EX004", true);
                    return;
                }
                try {
                    if (success) {
                        // Under SUCCESS, only the CHECKBALANCEREQUEST type acts. A successful
                        // response with any other StatusType shows no dialog, leaves the balances
                        // as they were and does not cancel the poll timer.
                        if (statusType.equals("CHECKBALANCEREQUEST")) {
                            // The transactionChecked flag is reset only on this successful path.
                            // The FAILURE path below leaves it untouched.
                            addBalanceActivity.transactionChecked = false;
                            // The dialog is shown before the balances are read. If balance or
                            // DMRBalance is absent, getDouble throws, the outer catch shows the
                            // EX004 error on top of this dialog, and the timer cancel and the
                            // resubmission are skipped.
                            addBalanceActivity.showResponseDialog("ADD BALANCE RESPONSE", statusDescription, false);
                            Locale locale = Locale.US;
                            String balanceText = "\u20b9 ".concat(String.format(locale, "%.2f", Double.valueOf(response.getDouble("balance"))));
                            String dmrBalanceText = "\u20b9 ".concat(String.format(locale, "%.2f", Double.valueOf(response.getDouble("DMRBalance"))));
                            addBalanceActivity.normalBalanceView.setText(balanceText);
                            addBalanceActivity.dmrBalanceView.setText(dmrBalanceText);
                            try {
                                // The same two numbers are stored as Double.toString text, without
                                // the two-decimal formatting: 1234.5 becomes "1234.5" and 100.0
                                // becomes "100.0". Any failure inside this block is ignored, so
                                // the timer cancel and the resubmission still run.
                                Double balance = response.getDouble("balance");
                                Double dmrBalance = response.getDouble("DMRBalance");
                                // getApplication returns the single Application instance, so this
                                // cast only works while the manifest declares MyCloudValues as the
                                // application class. Values written here are seen by any activity
                                // reading cloudUrl and cloudToken afterwards.
                                MyCloudValues values = (MyCloudValues) addBalanceActivity.getApplication();
                                values.cloudUrl = String.valueOf(balance);
                                values.cloudToken = String.valueOf(dmrBalance);
                            } catch (Exception e) {
                                // ignore
                            }
                            try {
                                // This is wrapped on its own so that a null pollTimer, or a
                                // failing cancel, cannot stop the resubmission on the next line.
                                addBalanceActivity.pollTimer.cancel();
                            } catch (Exception e) {
                                // ignore
                            }
                            // Issues the follow-up request with the handler's credentials, the
                            // activity's orderId, empty strings in the five middle positions and
                            // paymentListUrl. It runs only after the balances are shown and the
                            // timer has been dealt with.
                            addBalanceActivity.submitAddBalanceRequest(password, deviceId, username, addBalanceActivity.orderId, "", "", "", "", "", addBalanceActivity.paymentListUrl);
                        }
                    } else if (status.equals("FAILURE")) {
                        addBalanceActivity.showResponseDialog("ADD BALANCE RESPONSE", statusDescription, true);
                        Locale locale = Locale.US;
                        String balanceText = "\u20b9 ".concat(String.format(locale, "%.2f", Double.valueOf(response.getDouble("balance"))));
                        String dmrBalanceText = "\u20b9 ".concat(String.format(locale, "%.2f", Double.valueOf(response.getDouble("DMRBalance"))));
                        addBalanceActivity.normalBalanceView.setText(balanceText);
                        addBalanceActivity.dmrBalanceView.setText(dmrBalanceText);
                        try {
                            Double balance = response.getDouble("balance");
                            Double dmrBalance = response.getDouble("DMRBalance");
                            MyCloudValues values = (MyCloudValues) addBalanceActivity.getApplication();
                            values.cloudUrl = String.valueOf(balance);
                            values.cloudToken = String.valueOf(dmrBalance);
                        } catch (Exception e) {
                            // ignore
                        }
                        try {
                            addBalanceActivity.pollTimer.cancel();
                        } catch (Exception e) {
                            // ignore
                        }
                        addBalanceActivity.submitAddBalanceRequest(password, deviceId, username, addBalanceActivity.orderId, "", "", "", "", "", addBalanceActivity.paymentListUrl);
                    } else {
                        // Any other status, such as a pending state, only shows its description.
                        // The balances, the timer and the order stay unchanged, so polling can
                        // continue.
                        addBalanceActivity.showResponseDialog("ADD BALANCE RESPONSE", statusDescription, true);
                    }
                } catch (Exception e) {
                    // This is reached when the balance formatting, a view update or
                    // submitAddBalanceRequest throws. The user sees the same EX004 text as for a
                    // parse failure, so the two cases cannot be told apart from the screen.
                    addBalanceActivity.showResponseDialog("ERROR", "Error Occurred EX004", true);
                }
                return;
            }
            default: {
                // The login branch works with the activity in two roles: loginActivity owns the
                // fields written below, and selfActivity is the Context used for dialogs,
                // inflation, toasts and the dashboard Intent.
                LoginActivity loginActivity = (LoginActivity) activity;
                LoginActivity loginContext = loginActivity.selfActivity;
                try {
                    // Gson fills a CloudAppSettings object from the whole body and stores it in
                    // loginActivity.settings before the status is read. That means even OTP,
                    // update and failure responses replace the stored settings that the OTP
                    // styling below reads. Malformed JSON throws, and an empty body makes Gson
                    // return null so getStatus throws; both end in the "Login Error" toast.
                    String status = (loginActivity.settings = new com.google.gson.Gson()
                            .fromJson(responseBody, com.google.gson.reflect.TypeToken.get(CloudAppSettings.class))).getStatus();
                    // A switch on a String compares with equals and throws NullPointerException
                    // when the value is null. A response without a status therefore lands in the
                    // catch below instead of in the default case.
                    switch (status) {
                        case "LOGINOTP": {
                            AlertDialog.Builder builder = new AlertDialog.Builder(loginContext);
                            // The view is inflated with no parent because the dialog builder
                            // attaches it later. The lint warning about the null root is
                            // suppressed for that reason.
                            @SuppressLint("InflateParams") View otpView = LayoutInflater.from(loginContext).inflate(R.layout.loginotp, null);
                            TextView titleView = otpView.findViewById(R.id.textView_LoginOTP_Title);
                            // Colours, sizes and styles for every view in this dialog come from
                            // the settings just parsed from this very response. An OTP response
                            // that omits those values styles the dialog with whatever the getters
                            // return for them.
                            loginActivity.viewStyler.applyTextStyle(titleView, loginActivity.settings.getTitleBarBackgroundColor(), loginActivity.settings.getTitleBarTextColor(), loginActivity.settings.getTitleBarTextSize(), loginActivity.settings.getTitleBarTextStyle());
                            TextView messageView = otpView.findViewById(R.id.textView_LoginOTP_Message);
                            messageView.setText(loginActivity.settings.getStatusDescription());
                            loginActivity.viewStyler.applyTextStyle(messageView, "", loginActivity.settings.getLabelTextColor(), loginActivity.settings.getLabelTextSize(), loginActivity.settings.getLabelTextStyle());
                            TextInputLayout otpLayout = otpView.findViewById(R.id.textInputLayout_LoginOTP_OTPNumber);
                            loginActivity.viewStyler.styleTextInputLayout(otpLayout, loginActivity.settings.getTextBoxActiveColor(), loginActivity.settings.getTextBoxNormalColor(), loginActivity.settings.getTextBoxCornerRadius());
                            // The input, the resend link and both buttons are stored on
                            // loginActivity fields rather than kept in locals, so they stay
                            // reachable after this method returns, and they are replaced each time
                            // a new OTP dialog is built.
                            loginActivity.otpInput = otpView.findViewById(R.id.textInputEditText_LoginOTP_OTPNumber);
                            loginActivity.viewStyler.styleEditText(loginActivity.otpInput, loginActivity.settings.getTextBoxTextColor(), loginActivity.settings.getTextBoxTextSize(), loginActivity.settings.getTextBoxTextStyle());
                            loginActivity.resendOtpView = otpView.findViewById(R.id.textView_LoginOTP_Resend);
                            loginActivity.viewStyler.applyLinkStyle(loginActivity.resendOtpView, loginActivity.settings.getLinkTextColor(), loginActivity.settings.getLinkTextSize(), loginActivity.settings.getLinkTextStyle());
                            loginActivity.otpSubmitButton = otpView.findViewById(R.id.materialButton_LoginOTP_Submit);
                            loginActivity.viewStyler.styleButton(loginActivity.otpSubmitButton, loginActivity.settings.getSubmitButtonBackgroundColor(), loginActivity.settings.getSubmitButtonTextColor(), loginActivity.settings.getSubmitButtonTextSize(), loginActivity.settings.getSubmitButtonTextStyle(), loginActivity.settings.getSubmitButtonCornerRadius());
                            loginActivity.otpCancelButton = otpView.findViewById(R.id.materialButton_LoginOTP_Cancel);
                            loginActivity.viewStyler.styleButton(loginActivity.otpCancelButton, loginActivity.settings.getCancelButtonBackgroundColor(), loginActivity.settings.getCancelButtonTextColor(), loginActivity.settings.getCancelButtonTextSize(), loginActivity.settings.getCancelButtonTextStyle(), loginActivity.settings.getCancelButtonCornerRadius());
                            builder.setView(otpView);
                            // Not cancelable: the back key and touches outside the dialog do not
                            // close it. Only the listeners wired below can dismiss it.
                            builder.setCancelable(false);
                            AlertDialog otpDialog = builder.create();
                            // The dialog is shown before its listeners are attached. This works
                            // because clicks are queued on the same main thread and cannot run
                            // until this method has returned.
                            otpDialog.show();
                            // All three listeners receive the handler's credentials or the dialog.
                            // The trailing numbers are selector values passed through as they are
                            // to those listener classes.
                            loginActivity.otpSubmitButton.setOnClickListener(new ActionClickListener(loginActivity, username, password, deviceId, 2));
                            loginActivity.otpCancelButton.setOnClickListener(new DialogDismissListener2(otpDialog, 15));
                            loginActivity.resendOtpView.setOnClickListener(new DialogConfirmClickListener(loginActivity, username, password, deviceId, otpDialog, 1));
                            break;
                        }
                        case "SUCCESS":
                            // Both the status and the description must read SUCCESS. A SUCCESS
                            // status with any other description shows nothing, leaves loggedIn
                            // false, and the progress indicator is hidden below, so the user is
                            // left on the login screen without a message.
                            if (loginActivity.settings.getStatusDescription().equals("SUCCESS")) {
                                String name = loginActivity.settings.getName();
                                String userID = loginActivity.settings.getUserID();
                                String userName = loginActivity.settings.getUserName();
                                String mPin = loginActivity.settings.getMPin();
                                String userType = loginActivity.settings.getUserType();
                                String balance = String.valueOf(loginActivity.settings.getBalance());
                                String dmrBalance = String.valueOf(loginActivity.settings.getDMRBalance());
                                String notification = loginActivity.settings.getNotification();
                                // These are the same two MyCloudValues fields the recharge and
                                // add-balance handlers update, so the dashboard starts with the
                                // balances from this login response.
                                MyCloudValues values = (MyCloudValues) loginActivity.getApplication();
                                values.cloudUrl = balance;
                                values.cloudToken = dmrBalance;
                                // Mode 0 is Context.MODE_PRIVATE. apply updates the in-memory
                                // preferences at once and writes to disk in the background, so
                                // reads in the same process see the new values even before the
                                // write finishes.
                                SharedPreferences.Editor editor = loginActivity.getApplicationContext()
                                        .getSharedPreferences("MyCloudPref", 0).edit();
                                // The raw response body is stored whole, so the full settings
                                // object can be rebuilt later by parsing this text again, without
                                // another request.
                                editor.putString("CloudAppSettings", responseBody);
                                editor.putString("userid", userID);
                                editor.putString("username", userName);
                                // Password and deviceId come from the handler's fields. Every
                                // other saved value comes from the parsed response.
                                editor.putString("password", password);
                                editor.putString("mpin", mPin);
                                editor.putString("deviceid", deviceId);
                                editor.putString("name", name);
                                editor.putString("usertype", userType);
                                editor.putString("notification", notification);
                                editor.apply();
                                // The password field is cleared before leaving the screen, so
                                // returning to login does not show the previous entry.
                                loginActivity.textInputEditText_Login_password.setText("");
                                // loggedIn is set before startActivity so that the check after the
                                // switch keeps the progress indicator as it is while the dashboard
                                // opens. The login activity is not finished here and stays on the
                                // back stack.
                                loginActivity.loggedIn = true;
                                loginActivity.startActivity(new Intent(loginContext, DashboardActivity.class));
                            }
                            break;
                        case "VERSIONUPDATE": {
                            // An update response shows its description in a dialog that cannot be
                            // dismissed by back or outside touches. Its OK button hands the app
                            // link to UrlOpenListener.
                            String updateMessage = loginActivity.settings.getStatusDescription();
                            String appLink = loginActivity.settings.getAppLink();
                            AlertDialog.Builder builder = new AlertDialog.Builder(loginContext);
                            builder.setTitle("New Update");
                            builder.setMessage(updateMessage);
                            builder.setCancelable(false);
                            builder.setPositiveButton("OK", new UrlOpenListener(appLink, loginContext, 1));
                            builder.create().show();
                            break;
                        }
                        default:
                            // Every other status, a rejected password for example, only shows the
                            // server's description as a long toast, with no change to stored data.
                            Toast.makeText(loginContext, loginActivity.settings.getStatusDescription(), Toast.LENGTH_LONG).show();
                            break;
                    }
                } catch (Exception e) {
                    // This is reached when the parse fails or when any step in the chosen case
                    // throws. The toast shows fixed text, so the server's description is lost.
                    Toast.makeText(loginContext, "Login Error", Toast.LENGTH_LONG).show();
                }
                // After any outcome except a completed SUCCESS, the progress indicator is hidden
                // so the user can try again.
                if (!loginActivity.loggedIn) {
                    loginActivity.setProgressVisible(false);
                }
                return;
            }
        }
    }

    /**
     * Parses a broadband response and updates the broadband screen. Any outcome, an exception
     * included, ends in showProgress(false) because that call sits outside the try. The
     * credentials are copied into final locals so the listeners created below receive fixed
     * values.
     */
    private void handleBroadbandResponse(String responseBody) {
        final BroadbandRechargeActivity broadbandActivity = (BroadbandRechargeActivity) activity;
        final String password = this.password;
        final String deviceId = this.deviceId;
        final String username = this.username;
        // activityContext is read from the activity's own activity field and serves as the Context
        // for dialogs, inflation, layout managers, adapters and Glide. broadbandActivity is used
        // for fields, resources and the application object.
        final BroadbandRechargeActivity activityContext = broadbandActivity.activity;
        try {
            // A body that is not a JSON object, or that lacks Status, StatusDescription or
            // StatusType, throws here and ends in the EX003 error dialog.
            JSONObject response = new JSONObject(responseBody);
            String status = response.getString("Status");
            String statusDescription = response.getString("StatusDescription");
            String statusType = response.getString("StatusType");
            if (status.equals("SUCCESS")) {
                // A successful response whose StatusType matches none of these cases does nothing,
                // apart from the progress being hidden at the end.
                switch (statusType) {
                    case "GETBILL":
                        // The bill values are written one by one, and any failure is ignored
                        // without a message. If a key is missing, the fields assigned before it
                        // keep their new values while the later ones, and the summary view, keep
                        // the old ones.
                        try {
                            // Each key goes to the field named on its line: BillID to billDueDate,
                            // BillNumber to billAmountText, BillDate to customerNameText,
                            // BillPeriod to customerMobileText, DueDate to referenceNumber,
                            // DueAmount to planId, ReferenceID to billStatus and CustomerName to
                            // operatorName. Code elsewhere that reads these fields gets these
                            // values.
                            broadbandActivity.billDueDate = response.getString("BillID");
                            broadbandActivity.billAmountText = response.getString("BillNumber");
                            // Removes every backslash character left in the parsed text. For
                            // example, a value that arrives as x\/y is shown as x/y. DueDate gets
                            // the same treatment.
                            broadbandActivity.customerNameText = response.getString("BillDate").replace("\\", "");
                            broadbandActivity.customerMobileText = response.getString("BillPeriod");
                            broadbandActivity.referenceNumber = response.getString("DueDate").replace("\\", "");
                            broadbandActivity.planId = response.getString("DueAmount");
                            broadbandActivity.billStatus = response.getString("ReferenceID");
                            broadbandActivity.operatorName = response.getString("CustomerName");

                            // Prefills the main form: the customer name box gets CustomerName, and
                            // the amount box gets DueAmount, which is held in planId.
                            broadbandActivity.customerNameEditText.setText(broadbandActivity.operatorName);
                            broadbandActivity.amountEditText.setText(broadbandActivity.planId);

                            // Builds a six-line summary. For example, CustomerName "A" and
                            // BillNumber "7" begin it with "Customer Name: A", then a newline,
                            // then "Bill Number: 7". A JSON null value appears as the text "null".
                            String billDetails = "Customer Name: " + response.getString("CustomerName") + "\n"
                                    + "Bill Number: " + broadbandActivity.billAmountText + "\n"
                                    + "Bill Date: " + broadbandActivity.customerNameText + "\n"
                                    + "Bill Period: " + broadbandActivity.customerMobileText + "\n"
                                    + "Due Date: " + broadbandActivity.referenceNumber + "\n"
                                    + "Due Amount: " + broadbandActivity.planId;

                            broadbandActivity.billDetailsView.setText(billDetails);
                            broadbandActivity.billDetailsView.setVisibility(View.VISIBLE);
                            // The summary view is made visible and given the list item background
                            // only after its text is set, so a failure above leaves it in its
                            // previous state.
                            Drawable billBackground = broadbandActivity.getResources().getDrawable(R.drawable.listviewitembackground);
                            broadbandActivity.billDetailsView.setBackground(billBackground);
                        } catch (Exception e) {
                            // ignore
                        }
                        break;

                    case "RECHARGELIST":
                        try {
                            // Parse errors here show EX002. Unlike the GETBILL case, a bad list is
                            // reported to the user.
                            JSONArray rechargeArray = response.getJSONArray("RechargesList");
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            Type rechargeListType = new RechargeReportListType3().getType();
                            // The Type from RechargeReportListType3 tells Gson which element class
                            // to build. The result is used as a raw List, so a wrong token type
                            // surfaces only when the adapter reads the items.
                            List recharges = (List) gson.fromJson(rechargeArray.toString(), rechargeListType);
                            // The adapter replaces any earlier one, so the list shows only the
                            // entries in this response. The trailing 0 is passed through
                            // unchanged.
                            RechargeListAdapter rechargeAdapter = new RechargeListAdapter(broadbandActivity, activityContext, recharges, 0);
                            // Keeps up to 20 off-screen rows bound, so scrolling back over them
                            // skips rebinding.
                            broadbandActivity.billRecyclerView.setItemViewCacheSize(20);
                            broadbandActivity.billRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
                            broadbandActivity.billRecyclerView.setAdapter(rechargeAdapter);
                        } catch (Exception e) {
                            broadbandActivity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                        }
                        break;

                    // A completed recharge first stores the new balances, then shows the result,
                    // then refreshes the list. The balance and list steps fail silently, so the
                    // result dialog still appears if either is missing.
                    case "RECHARGE":
                        try {
                            // The keys here are "Balance" and "DMRBalance". A 250.75 balance is
                            // stored as the text "250.75", and no currency formatting is applied
                            // on this path.
                            Double balance = response.getDouble("Balance");
                            Double dmrBalance = response.getDouble("DMRBalance");
                            MyCloudValues values = (MyCloudValues) broadbandActivity.getApplication();
                            values.cloudUrl = String.valueOf(balance);
                            values.cloudToken = String.valueOf(dmrBalance);
                        } catch (Exception e) {
                            // ignore
                        }
                        // The raw status, which is "SUCCESS" on this path, is used as the dialog
                        // title.
                        broadbandActivity.showResponseDialog(status, statusDescription, false);
                        try {
                            JSONArray updatedArray = response.getJSONArray("RechargesList");
                            com.google.gson.Gson updatedGson = new com.google.gson.Gson();
                            // This path uses RechargeReportListTypeAlt for the list element type,
                            // not the token used by the RECHARGELIST case.
                            Type updatedListType = new RechargeReportListTypeAlt().getType();
                            List updatedRecharges = (List) updatedGson.fromJson(updatedArray.toString(), updatedListType);
                            RechargeListAdapter updatedAdapter = new RechargeListAdapter(broadbandActivity, activityContext, updatedRecharges, 0);
                            broadbandActivity.billRecyclerView.setItemViewCacheSize(20);
                            broadbandActivity.billRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
                            broadbandActivity.billRecyclerView.setAdapter(updatedAdapter);
                        } catch (Exception e) {
                            // ignore
                        }
                        break;

                    case "PLANLIST":
                        List plans;
                        try {
                            // The plan list is parsed in its own try, so a malformed PlanList
                            // shows EX002 and stops before any dialog is built.
                            JSONArray planArray = response.getJSONArray("PlanList");
                            com.google.gson.Gson planGson = new com.google.gson.Gson();
                            Type planListType = new MyPlanReportListType().getType();
                            plans = (List) planGson.fromJson(planArray.toString(), planListType);
                        } catch (Exception e) {
                            broadbandActivity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                            // This break leaves the switch. showProgress(false) at the end of the
                            // method still runs.
                            break;
                        }
                        try {
                            // The plan dialog is stored in progressDialog, replacing any earlier
                            // reference held in that field.
                            broadbandActivity.progressDialog = new Dialog(activityContext);
                            broadbandActivity.progressDialog.setContentView(R.layout.myplanlayout);
                            broadbandActivity.progressDialog.setCancelable(false);
                            broadbandActivity.progressDialog.show();
                            // The window is sized after show. The null check matters because
                            // getWindow can return null, and the width is set to fill the screen.
                            Window planWindow = broadbandActivity.progressDialog.getWindow();
                            if (planWindow != null) {
                                planWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }

                            RelativeLayout titleBar = broadbandActivity.progressDialog.findViewById(R.id.relativeLayout_MyPlanLayout_TitleBar);
                            // From here on, any exception is swallowed. Because the dialog is
                            // already shown and not cancelable, the close listener set at the end
                            // is attached only if every step before it succeeds; a malformed
                            // colour string, for example, makes parseColor throw first.
                            titleBar.setBackgroundColor(Color.parseColor(broadbandActivity.settings.getTitleBarBackgroundColor()));

                            TextView titleView = broadbandActivity.progressDialog.findViewById(R.id.textView_MyPlanLayout_Title);
                            titleView.setText("Select Plan");
                            broadbandActivity.styler.styleTextView(titleView, "", broadbandActivity.settings.getTitleBarTextColor(), broadbandActivity.settings.getTitleBarTextSize(), broadbandActivity.settings.getTitleBarTextStyle());

                            ImageView closeIcon = broadbandActivity.progressDialog.findViewById(R.id.imageView_MyPlanLayout_Close);

                            // Glide loads the close icon from the URL in the settings,
                            // centre-crops it, and puts it into the ImageView once it arrives.
                            com.bumptech.glide.RequestBuilder closeIconRequest = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activityContext).load(broadbandActivity.settings.getCloseIconURL()).centerCrop();
                            closeIconRequest.into(closeIcon);

                            RecyclerView planList = broadbandActivity.progressDialog.findViewById(R.id.recyclerView_MyPlanLayout_MyPlanList);

                            // The plan adapter receives both the activity and its Context together
                            // with the parsed plans. Choosing a plan is handled inside that
                            // adapter.
                            MultiListAdapter planAdapter = new MultiListAdapter(broadbandActivity, activityContext, plans, 0);
                            planList.setLayoutManager(new LinearLayoutManager(activityContext));
                            planList.setAdapter(planAdapter);
                            // The close listener gets the activity and selector 0.
                            closeIcon.setOnClickListener(new BroadbandRechargeClickListener(broadbandActivity, 0));
                        } catch (Exception e) {
                            // ignore
                        }
                        break;

                    case "CONFIRM":
                        try {
                            // The confirmation dialog is built from a freshly inflated layout
                            // every time. The activity fields assigned below therefore always
                            // point at the views of the newest dialog.
                            AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);

                            LayoutInflater inflater = LayoutInflater.from(activityContext);
                            @SuppressLint("InflateParams") View confirmView = inflater.inflate(R.layout.confirmbroadbandrecharge, null);

                            // Each label is styled with the header settings and each value view
                            // with the body settings. The values land in these views: subtitleView
                            // gets OperatorName, headerView MobileNumber, titleView
                            // LandlineNumber, accountNumberLabel CustomerMobileNumber,
                            // customerNameView CustomerName, customerNameLabel BillNumber,
                            // customerMobileLabel BillDate, amountLabel BillPeriod, operatorLabel
                            // DueDate, statusView Amount, dueDateView ExtraAmount, and amountView
                            // TotalAmount.
                            TextView operatorNameHeader = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_OperatorName);
                            broadbandActivity.styler.styleTextView(operatorNameHeader, "", broadbandActivity.settings.getHeaderTextColor(), broadbandActivity.settings.getHeaderTextSize(), broadbandActivity.settings.getHeaderTextStyle());
                            broadbandActivity.subtitleView = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_OperatorNameV);
                            broadbandActivity.styler.styleTextView(broadbandActivity.subtitleView, "", broadbandActivity.settings.getBodyTextColor(), broadbandActivity.settings.getBodyTextSize(), broadbandActivity.settings.getBodyTextStyle());
                            TextView accountNumberHeader = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_AccountNumber);
                            broadbandActivity.styler.styleTextView(accountNumberHeader, "", broadbandActivity.settings.getHeaderTextColor(), broadbandActivity.settings.getHeaderTextSize(), broadbandActivity.settings.getHeaderTextStyle());
                            broadbandActivity.headerView = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_AccountNumberV);
                            broadbandActivity.styler.styleTextView(broadbandActivity.headerView, "", broadbandActivity.settings.getBodyTextColor(), broadbandActivity.settings.getBodyTextSize(), broadbandActivity.settings.getBodyTextStyle());

                            TextView landlineNumberHeader = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_LandlineNumber);
                            broadbandActivity.styler.styleTextView(landlineNumberHeader, "", broadbandActivity.settings.getHeaderTextColor(), broadbandActivity.settings.getHeaderTextSize(), broadbandActivity.settings.getHeaderTextStyle());
                            broadbandActivity.titleView = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_LandlineNumberV);
                            broadbandActivity.styler.styleTextView(broadbandActivity.titleView, "", broadbandActivity.settings.getBodyTextColor(), broadbandActivity.settings.getBodyTextSize(), broadbandActivity.settings.getBodyTextStyle());
                            TextView customerMobileHeader = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_CustomerMobileNumber);
                            broadbandActivity.styler.styleTextView(customerMobileHeader, "", broadbandActivity.settings.getHeaderTextColor(), broadbandActivity.settings.getHeaderTextSize(), broadbandActivity.settings.getHeaderTextStyle());
                            broadbandActivity.accountNumberLabel = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_CustomerMobileNumberV);
                            broadbandActivity.styler.styleTextView(broadbandActivity.accountNumberLabel, "", broadbandActivity.settings.getBodyTextColor(), broadbandActivity.settings.getBodyTextSize(), broadbandActivity.settings.getBodyTextStyle());
                            TextView customerNameHeader = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_CustomerName);
                            broadbandActivity.styler.styleTextView(customerNameHeader, "", broadbandActivity.settings.getHeaderTextColor(), broadbandActivity.settings.getHeaderTextSize(), broadbandActivity.settings.getHeaderTextStyle());
                            broadbandActivity.customerNameView = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_CustomerNameV);
                            broadbandActivity.styler.styleTextView(broadbandActivity.customerNameView, "", broadbandActivity.settings.getBodyTextColor(), broadbandActivity.settings.getBodyTextSize(), broadbandActivity.settings.getBodyTextStyle());
                            TextView billNumberHeader = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_BillNumber);
                            broadbandActivity.styler.styleTextView(billNumberHeader, "", broadbandActivity.settings.getHeaderTextColor(), broadbandActivity.settings.getHeaderTextSize(), broadbandActivity.settings.getHeaderTextStyle());
                            broadbandActivity.customerNameLabel = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_BillNumberV);
                            broadbandActivity.styler.styleTextView(broadbandActivity.customerNameLabel, "", broadbandActivity.settings.getBodyTextColor(), broadbandActivity.settings.getBodyTextSize(), broadbandActivity.settings.getBodyTextStyle());

                            TextView billDateHeader = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_BillDate);
                            broadbandActivity.styler.styleTextView(billDateHeader, "", broadbandActivity.settings.getHeaderTextColor(), broadbandActivity.settings.getHeaderTextSize(), broadbandActivity.settings.getHeaderTextStyle());
                            broadbandActivity.customerMobileLabel = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_BillDateV);
                            broadbandActivity.styler.styleTextView(broadbandActivity.customerMobileLabel, "", broadbandActivity.settings.getBodyTextColor(), broadbandActivity.settings.getBodyTextSize(), broadbandActivity.settings.getBodyTextStyle());
                            TextView billPeriodHeader = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_BillPeriod);
                            broadbandActivity.styler.styleTextView(billPeriodHeader, "", broadbandActivity.settings.getHeaderTextColor(), broadbandActivity.settings.getHeaderTextSize(), broadbandActivity.settings.getHeaderTextStyle());
                            broadbandActivity.amountLabel = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_BillPeriodV);
                            broadbandActivity.styler.styleTextView(broadbandActivity.amountLabel, "", broadbandActivity.settings.getBodyTextColor(), broadbandActivity.settings.getBodyTextSize(), broadbandActivity.settings.getBodyTextStyle());
                            TextView dueDateHeader = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_DueDate);
                            broadbandActivity.styler.styleTextView(dueDateHeader, "", broadbandActivity.settings.getHeaderTextColor(), broadbandActivity.settings.getHeaderTextSize(), broadbandActivity.settings.getHeaderTextStyle());
                            broadbandActivity.operatorLabel = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_DueDateV);
                            broadbandActivity.styler.styleTextView(broadbandActivity.operatorLabel, "", broadbandActivity.settings.getBodyTextColor(), broadbandActivity.settings.getBodyTextSize(), broadbandActivity.settings.getBodyTextStyle());
                            TextView amountHeader = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_Amount);
                            broadbandActivity.styler.styleTextView(amountHeader, "", broadbandActivity.settings.getHeaderTextColor(), broadbandActivity.settings.getHeaderTextSize(), broadbandActivity.settings.getHeaderTextStyle());
                            broadbandActivity.statusView = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_AmountV);
                            broadbandActivity.styler.styleTextView(broadbandActivity.statusView, "", broadbandActivity.settings.getBodyTextColor(), broadbandActivity.settings.getBodyTextSize(), broadbandActivity.settings.getBodyTextStyle());
                            TextView extraAmountHeader = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_ExtraAmount);
                            broadbandActivity.styler.styleTextView(extraAmountHeader, "", broadbandActivity.settings.getHeaderTextColor(), broadbandActivity.settings.getHeaderTextSize(), broadbandActivity.settings.getHeaderTextStyle());
                            broadbandActivity.dueDateView = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_ExtraAmountV);
                            broadbandActivity.styler.styleTextView(broadbandActivity.dueDateView, "", broadbandActivity.settings.getBodyTextColor(), broadbandActivity.settings.getBodyTextSize(), broadbandActivity.settings.getBodyTextStyle());
                            TextView totalAmountHeader = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_TotalAmount);
                            broadbandActivity.styler.styleTextView(totalAmountHeader, "", broadbandActivity.settings.getHeaderTextColor(), broadbandActivity.settings.getHeaderTextSize(), broadbandActivity.settings.getHeaderTextStyle());
                            broadbandActivity.amountView = confirmView.findViewById(R.id.textView_ConfirmBroadbandRecharge_TotalAmountV);
                            broadbandActivity.styler.styleTextView(broadbandActivity.amountView, "", broadbandActivity.settings.getBodyTextColor(), broadbandActivity.settings.getBodyTextSize(), broadbandActivity.settings.getBodyTextStyle());

                            // The PIN input layout, its edit text and the submit and cancel
                            // buttons are stored on the activity so the listeners and the text
                            // watcher can reach them.
                            broadbandActivity.extraInputLayout = confirmView.findViewById(R.id.textInputLayout_ConfirmBroadbandRecharge_PinNumber);
                            broadbandActivity.styler.styleTextInputLayout(broadbandActivity.extraInputLayout, broadbandActivity.settings.getTextBoxActiveColor(), broadbandActivity.settings.getTextBoxNormalColor(), broadbandActivity.settings.getTextBoxCornerRadius());
                            broadbandActivity.extraEditText = confirmView.findViewById(R.id.textInputEditText_ConfirmBroadbandRecharge_PinNumber);
                            broadbandActivity.styler.styleEditText(broadbandActivity.extraEditText, broadbandActivity.settings.getTextBoxTextColor(), broadbandActivity.settings.getTextBoxTextSize(), broadbandActivity.settings.getTextBoxTextStyle());
                            broadbandActivity.extraButton = confirmView.findViewById(R.id.materialButton_ConfirmBroadbandRecharge_Submit);
                            broadbandActivity.styler.styleButton(broadbandActivity.extraButton, broadbandActivity.settings.getSubmitButtonBackgroundColor(), broadbandActivity.settings.getSubmitButtonTextColor(), broadbandActivity.settings.getSubmitButtonTextSize(), broadbandActivity.settings.getSubmitButtonTextStyle(), broadbandActivity.settings.getSubmitButtonCornerRadius());
                            broadbandActivity.secondaryButton = confirmView.findViewById(R.id.materialButton_ConfirmBroadbandRecharge_Cancel);
                            broadbandActivity.styler.styleButton(broadbandActivity.secondaryButton, broadbandActivity.settings.getCancelButtonBackgroundColor(), broadbandActivity.settings.getCancelButtonTextColor(), broadbandActivity.settings.getCancelButtonTextSize(), broadbandActivity.settings.getCancelButtonTextStyle(), broadbandActivity.settings.getCancelButtonCornerRadius());

                            // These four values have no null check, so a JSON null shows as the
                            // text "null". A missing key throws and ends in the EX001 error.
                            broadbandActivity.subtitleView.setText(response.getString("OperatorName"));
                            broadbandActivity.headerView.setText(response.getString("MobileNumber"));
                            broadbandActivity.accountNumberLabel.setText(response.getString("CustomerMobileNumber"));
                            broadbandActivity.statusView.setText(response.getString("Amount"));
                            // The main form's amount box is also set to Amount, so it matches the
                            // confirmed value after the dialog closes.
                            broadbandActivity.amountEditText.setText(response.getString("Amount"));
                            boolean pinRequired = response.getBoolean("PinRequired");
                            // The PIN box is cleared in both branches. When a PIN is required it
                            // is shown and given focus; otherwise GONE hides it and gives up its
                            // space in the layout.
                            if (pinRequired) {
                                broadbandActivity.extraEditText.setText("");
                                broadbandActivity.extraInputLayout.setVisibility(View.VISIBLE);
                                broadbandActivity.extraEditText.setFocusable(true);
                                broadbandActivity.extraEditText.setFocusableInTouchMode(true);
                                broadbandActivity.extraEditText.requestFocus();
                            } else {
                                broadbandActivity.extraEditText.setText("");
                                broadbandActivity.extraInputLayout.setVisibility(View.GONE);
                            }
                            // getString returns a JSON null as the text "null", and such fields
                            // are shown empty. A real value spelled null would be blanked too.
                            if (response.getString("LandlineNumber").equals("null")) {
                                broadbandActivity.titleView.setText("");
                            } else {
                                broadbandActivity.titleView.setText(response.getString("LandlineNumber"));
                            }
                            if (response.getString("CustomerName").equals("null")) {
                                broadbandActivity.customerNameView.setText("");
                            } else {
                                broadbandActivity.customerNameView.setText(response.getString("CustomerName"));
                            }
                            if (response.getString("BillNumber").equals("null")) {
                                broadbandActivity.customerNameLabel.setText("");
                            } else {
                                broadbandActivity.customerNameLabel.setText(response.getString("BillNumber"));
                            }
                            if (response.getString("BillDate").equals("null")) {
                                broadbandActivity.customerMobileLabel.setText("");
                            } else {
                                broadbandActivity.customerMobileLabel.setText(response.getString("BillDate").replace("\\", ""));
                            }

                            if (response.getString("BillPeriod").equals("null")) {
                                broadbandActivity.amountLabel.setText("");
                            } else {
                                broadbandActivity.amountLabel.setText(response.getString("BillPeriod"));
                            }
                            if (response.getString("DueDate").equals("null")) {
                                broadbandActivity.operatorLabel.setText("");
                            } else {
                                broadbandActivity.operatorLabel.setText(response.getString("DueDate").replace("\\", ""));
                            }
                            // A missing extra or total amount is shown as "0.00" rather than left
                            // blank.
                            if (response.getString("ExtraAmount").equals("null")) {
                                broadbandActivity.dueDateView.setText("0.00");
                            } else {
                                broadbandActivity.dueDateView.setText(response.getString("ExtraAmount"));
                            }

                            if (response.getString("TotalAmount").equals("null")) {
                                broadbandActivity.amountView.setText("0.00");
                            } else {
                                broadbandActivity.amountView.setText(response.getString("TotalAmount"));
                            }


                            String dueAmount;
                            // DueAmount, ReferenceID and BillID are not displayed. A null value
                            // becomes an empty string, and the results are captured in final
                            // locals for the submit listener.
                            if (response.getString("DueAmount").equals("null")) {
                                dueAmount = "";
                            } else {
                                dueAmount = response.getString("DueAmount");
                            }

                            String referenceId;
                            if (response.getString("ReferenceID").equals("null")) {
                                referenceId = "";
                            } else {
                                referenceId = response.getString("ReferenceID");
                            }

                            String billId;
                            if (response.getString("BillID").equals("null")) {
                                billId = "";
                            } else {
                                billId = response.getString("BillID");
                            }

                            try {
                                // The watcher is added to the edit text inflated for this dialog,
                                // so watchers do not pile up across repeated confirmations. A
                                // failure to add it is ignored.
                                broadbandActivity.extraEditText.addTextChangedListener(new PinTextWatcher(0, broadbandActivity));
                            } catch (Exception e) {
                                // ignore
                            }

                            final String submitDueAmount = dueAmount;
                            final String submitReferenceId = referenceId;
                            final String submitBillId = billId;
                            builder.setView(confirmView);
                            builder.setCancelable(false);
                            // The dialog cannot be closed by back or by an outside touch, so the
                            // submit and cancel buttons are the only ways out.
                            final AlertDialog confirmDialog = builder.create();
                            confirmDialog.show();

                            // The submit listener receives the activity, the credentials, the
                            // three hidden bill values and the dialog, plus selector 0. All of
                            // these are fixed when the dialog is built.
                            broadbandActivity.extraButton.setOnClickListener(new ConfirmSubmitListener(broadbandActivity, password, deviceId, username, submitDueAmount, submitReferenceId, submitBillId, confirmDialog, 0));
                            broadbandActivity.secondaryButton.setOnClickListener(new DialogDismissListener2(confirmDialog, 1));
                        } catch (Exception e) {
                            // Any missing key or styling failure while building the dialog shows
                            // EX001. The dialog may already have been shown if the failure came
                            // late, at the listener step.
                            broadbandActivity.showResponseDialog("ERROR", "Error Occurred EX001", true);
                        }
                        break;

                    case "COMPLIANT":
                        // A complaint response shows its description, with the raw status as the
                        // title.
                        broadbandActivity.showResponseDialog(status, statusDescription, false);
                        break;
                }
            } else if (!status.equals("SUCCESS")) {
                broadbandActivity.showResponseDialog("INFORMATION", statusDescription, true);
            }
        } catch (Exception e) {
            // EX003 covers a parse failure, a missing top-level key, and anything thrown outside
            // the inner try blocks, such as a failing showResponseDialog in the COMPLIANT case.
            broadbandActivity.showResponseDialog("ERROR", "Error Occurred EX003", true);
        }
        // Runs after every path, error dialogs included, so the progress indicator never stays up
        // after a response arrives.
        broadbandActivity.showProgress(false);

    }

    /**
     * Electricity screen handler. It follows the broadband flow, but it reads the self field for
     * its Context, uses viewStyler and its own view names, and ends with setSubmitting(false) on
     * every path.
     */
    private void handleElectricityResponse(String responseBody) {
        final ElectricityRechargeActivity electricityActivity = (ElectricityRechargeActivity) activity;
        final String password = this.password;
        final String deviceId = this.deviceId;
        final String username = this.username;
        final ElectricityRechargeActivity activityContext = electricityActivity.self;
        try {
            JSONObject response = new JSONObject(responseBody);
            String status = response.getString("Status");
            String statusDescription = response.getString("StatusDescription");
            String statusType = response.getString("StatusType");
            if (status.equals("SUCCESS")) {
                        // The cases are in a different order from the broadband handler. With a
                        // switch on String that changes nothing, and unmatched types fall through
                        // doing nothing.
                        switch (statusType) {
                            case "COMPLIANT":
                                electricityActivity.showResponseDialog(status, statusDescription, false);
                                break;

                            case "RECHARGE":
                                try {
                                    // Same balance update as the other recharge screens: "Balance"
                                    // and "DMRBalance" are stored as text, and failures are
                                    // ignored so the result dialog still appears.
                                    Double balance = response.getDouble("Balance");
                                    Double dmrBalance = response.getDouble("DMRBalance");
                                    MyCloudValues values = (MyCloudValues) electricityActivity.getApplication();
                                    values.cloudUrl = String.valueOf(balance);
                                    values.cloudToken = String.valueOf(dmrBalance);
                                } catch (Exception e) {
                                    // ignore
                                }

                                electricityActivity.showResponseDialog(status, statusDescription, false);
                                try {
                                    JSONArray updatedArray = response.getJSONArray("RechargesList");
                                    com.google.gson.Gson updatedGson = new com.google.gson.Gson();
                                    // RECHARGE decodes its list with RechargeReportListType, while
                                    // RECHARGELIST below uses RechargeReportTypeToken.
                                    Type updatedListType = new RechargeReportListType().getType();
                                    List updatedRecharges = (List) updatedGson.fromJson(updatedArray.toString(), updatedListType);

                                    // The adapter gets selector 1 for this screen; broadband
                                    // passes 0 and postpaid 3.
                                    RechargeListAdapter updatedAdapter = new RechargeListAdapter(electricityActivity, activityContext, updatedRecharges, 1);
                                    electricityActivity.reportRecyclerView.setItemViewCacheSize(20);
                                    // A vertical, non-reversed LinearLayoutManager is created with
                                    // the activity as its Context, replacing the previous one.
                                    electricityActivity.reportRecyclerView.setLayoutManager(new LinearLayoutManager(electricityActivity, LinearLayoutManager.VERTICAL, false));
                                    electricityActivity.reportRecyclerView.setAdapter(updatedAdapter);
                                } catch (Exception e) {
                                    // ignore
                                }
                                break;

                            case "RECHARGELIST":
                                try {
                                    JSONArray rechargeArray = response.getJSONArray("RechargesList");
                                    com.google.gson.Gson gson = new com.google.gson.Gson();
                                    Type rechargeListType = new RechargeReportTypeToken().getType();
                                    List recharges = (List) gson.fromJson(rechargeArray.toString(), rechargeListType);

                                    RechargeListAdapter rechargeAdapter = new RechargeListAdapter(electricityActivity, activityContext, recharges, 1);
                                    electricityActivity.reportRecyclerView.setItemViewCacheSize(20);
                                    electricityActivity.reportRecyclerView.setLayoutManager(new LinearLayoutManager(electricityActivity, LinearLayoutManager.VERTICAL, false));
                                    electricityActivity.reportRecyclerView.setAdapter(rechargeAdapter);
                                } catch (Exception e) {
                                    // A malformed recharge list is reported as EX002, unlike the
                                    // silent failure in the RECHARGE case.
                                    electricityActivity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                                }
                                break;

                            case "CONFIRM":
                                try {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);

                                    LayoutInflater inflate = LayoutInflater.from(activityContext);
                                    // The confirmation layout is inflated afresh for each dialog,
                                    // so the activity's view fields follow the newest dialog.
                                    @SuppressLint("InflateParams") View confirmView = inflate.inflate(R.layout.confirmelectricityrecharge, null);

                                    TextView operatorNameHeader = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_OperatorName);
                                    // Labels take the header settings and value views the body
                                    // settings. Here, unlike broadband, each value view's name
                                    // matches the key it shows.
                                    electricityActivity.viewStyler.applyTextStyle(operatorNameHeader, "", electricityActivity.settings.getHeaderTextColor(), electricityActivity.settings.getHeaderTextSize(), electricityActivity.settings.getHeaderTextStyle());
                                    electricityActivity.operatorNameView = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_OperatorNameV);
                                    electricityActivity.viewStyler.applyTextStyle(electricityActivity.operatorNameView, "", electricityActivity.settings.getBodyTextColor(), electricityActivity.settings.getBodyTextSize(), electricityActivity.settings.getBodyTextStyle());

                                    TextView mobileNumberHeader = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_MobileNumber);
                                    electricityActivity.viewStyler.applyTextStyle(mobileNumberHeader, "", electricityActivity.settings.getHeaderTextColor(), electricityActivity.settings.getHeaderTextSize(), electricityActivity.settings.getHeaderTextStyle());
                                    electricityActivity.mobileNumberView = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_MobileNumberV);
                                    electricityActivity.viewStyler.applyTextStyle(electricityActivity.mobileNumberView, "", electricityActivity.settings.getBodyTextColor(), electricityActivity.settings.getBodyTextSize(), electricityActivity.settings.getBodyTextStyle());

                                    TextView customerMobileHeader = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_CustomerMobileNumber);
                                    electricityActivity.viewStyler.applyTextStyle(customerMobileHeader, "", electricityActivity.settings.getHeaderTextColor(), electricityActivity.settings.getHeaderTextSize(), electricityActivity.settings.getHeaderTextStyle());
                                    electricityActivity.customerMobileView = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_CustomerMobileNumberV);
                                    electricityActivity.viewStyler.applyTextStyle(electricityActivity.customerMobileView, "", electricityActivity.settings.getBodyTextColor(), electricityActivity.settings.getBodyTextSize(), electricityActivity.settings.getBodyTextStyle());

                                    TextView customerNameHeader = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_CustomerName);
                                    electricityActivity.viewStyler.applyTextStyle(customerNameHeader, "", electricityActivity.settings.getHeaderTextColor(), electricityActivity.settings.getHeaderTextSize(), electricityActivity.settings.getHeaderTextStyle());
                                    electricityActivity.customerNameView = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_CustomerNameV);
                                    electricityActivity.viewStyler.applyTextStyle(electricityActivity.customerNameView, "", electricityActivity.settings.getBodyTextColor(), electricityActivity.settings.getBodyTextSize(), electricityActivity.settings.getBodyTextStyle());

                                    TextView billNumberHeader = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_BillNumber);
                                    electricityActivity.viewStyler.applyTextStyle(billNumberHeader, "", electricityActivity.settings.getHeaderTextColor(), electricityActivity.settings.getHeaderTextSize(), electricityActivity.settings.getHeaderTextStyle());
                                    electricityActivity.billNumberView = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_BillNumberV);
                                    electricityActivity.viewStyler.applyTextStyle(electricityActivity.billNumberView, "", electricityActivity.settings.getBodyTextColor(), electricityActivity.settings.getBodyTextSize(), electricityActivity.settings.getBodyTextStyle());

                                    TextView billDateHeader = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_BillDate);
                                    electricityActivity.viewStyler.applyTextStyle(billDateHeader, "", electricityActivity.settings.getHeaderTextColor(), electricityActivity.settings.getHeaderTextSize(), electricityActivity.settings.getHeaderTextStyle());
                                    electricityActivity.billDateView = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_BillDateV);
                                    electricityActivity.viewStyler.applyTextStyle(electricityActivity.billDateView, "", electricityActivity.settings.getBodyTextColor(), electricityActivity.settings.getBodyTextSize(), electricityActivity.settings.getBodyTextStyle());

                                    TextView billPeriodHeader = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_BillPeriod);
                                    electricityActivity.viewStyler.applyTextStyle(billPeriodHeader, "", electricityActivity.settings.getHeaderTextColor(), electricityActivity.settings.getHeaderTextSize(), electricityActivity.settings.getHeaderTextStyle());
                                    electricityActivity.billPeriodView = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_BillPeriodV);
                                    electricityActivity.viewStyler.applyTextStyle(electricityActivity.billPeriodView, "", electricityActivity.settings.getBodyTextColor(), electricityActivity.settings.getBodyTextSize(), electricityActivity.settings.getBodyTextStyle());

                                    TextView dueDateHeader = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_DueDate);
                                    electricityActivity.viewStyler.applyTextStyle(dueDateHeader, "", electricityActivity.settings.getHeaderTextColor(), electricityActivity.settings.getHeaderTextSize(), electricityActivity.settings.getHeaderTextStyle());
                                    electricityActivity.dueDateView = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_DueDateV);
                                    electricityActivity.viewStyler.applyTextStyle(electricityActivity.dueDateView, "", electricityActivity.settings.getBodyTextColor(), electricityActivity.settings.getBodyTextSize(), electricityActivity.settings.getBodyTextStyle());

                                    TextView amountHeader = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_Amount);
                                    electricityActivity.viewStyler.applyTextStyle(amountHeader, "", electricityActivity.settings.getHeaderTextColor(), electricityActivity.settings.getHeaderTextSize(), electricityActivity.settings.getHeaderTextStyle());
                                    electricityActivity.amountView = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_AmountV);
                                    electricityActivity.viewStyler.applyTextStyle(electricityActivity.amountView, "", electricityActivity.settings.getBodyTextColor(), electricityActivity.settings.getBodyTextSize(), electricityActivity.settings.getBodyTextStyle());

                                    TextView extraAmountHeader = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_ExtraAmount);
                                    electricityActivity.viewStyler.applyTextStyle(extraAmountHeader, "", electricityActivity.settings.getHeaderTextColor(), electricityActivity.settings.getHeaderTextSize(), electricityActivity.settings.getHeaderTextStyle());
                                    electricityActivity.extraAmountView = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_ExtraAmountV);
                                    electricityActivity.viewStyler.applyTextStyle(electricityActivity.extraAmountView, "", electricityActivity.settings.getBodyTextColor(), electricityActivity.settings.getBodyTextSize(), electricityActivity.settings.getBodyTextStyle());

                                    TextView totalAmountHeader = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_TotalAmount);
                                    electricityActivity.viewStyler.applyTextStyle(totalAmountHeader, "", electricityActivity.settings.getHeaderTextColor(), electricityActivity.settings.getHeaderTextSize(), electricityActivity.settings.getHeaderTextStyle());
                                    electricityActivity.totalAmountView = confirmView.findViewById(R.id.textView_ConfirmElectricityRecharge_TotalAmountV);
                                    electricityActivity.viewStyler.applyTextStyle(electricityActivity.totalAmountView, "", electricityActivity.settings.getBodyTextColor(), electricityActivity.settings.getBodyTextSize(), electricityActivity.settings.getBodyTextStyle());

                                    electricityActivity.pinLayout = confirmView.findViewById(R.id.textInputLayout_ConfirmElectricityRecharge_PinNumber);
                                    electricityActivity.viewStyler.styleTextInputLayout(electricityActivity.pinLayout, electricityActivity.settings.getTextBoxActiveColor(), electricityActivity.settings.getTextBoxNormalColor(), electricityActivity.settings.getTextBoxCornerRadius());

                                    electricityActivity.inputEdit = confirmView.findViewById(R.id.textInputEditText_ConfirmElectricityRecharge_PinNumber);
                                    electricityActivity.viewStyler.styleEditText(electricityActivity.inputEdit, electricityActivity.settings.getTextBoxTextColor(), electricityActivity.settings.getTextBoxTextSize(), electricityActivity.settings.getTextBoxTextStyle());

                                    electricityActivity.actionButton = confirmView.findViewById(R.id.materialButton_ConfirmElectricityRecharge_Submit);
                                    electricityActivity.viewStyler.styleButton(electricityActivity.actionButton, electricityActivity.settings.getSubmitButtonBackgroundColor(), electricityActivity.settings.getSubmitButtonTextColor(), electricityActivity.settings.getSubmitButtonTextSize(), electricityActivity.settings.getSubmitButtonTextStyle(), electricityActivity.settings.getSubmitButtonCornerRadius());

                                    electricityActivity.actionButton2 = confirmView.findViewById(R.id.materialButton_ConfirmElectricityRecharge_Cancel);
                                    electricityActivity.viewStyler.styleButton(electricityActivity.actionButton2, electricityActivity.settings.getCancelButtonBackgroundColor(), electricityActivity.settings.getCancelButtonTextColor(), electricityActivity.settings.getCancelButtonTextSize(), electricityActivity.settings.getCancelButtonTextStyle(), electricityActivity.settings.getCancelButtonCornerRadius());

                                    electricityActivity.operatorNameView.setText(response.getString("OperatorName"));
                                    electricityActivity.mobileNumberView.setText(response.getString("MobileNumber"));
                                    electricityActivity.customerMobileView.setText(response.getString("CustomerMobileNumber"));
                                    electricityActivity.amountView.setText(response.getString("Amount"));
                                    // The amount box on the main form is overwritten with the
                                    // confirmed Amount.
                                    electricityActivity.amountEdit.setText(response.getString("Amount"));
                                    boolean pinRequired = response.getBoolean("PinRequired");
                                    // The PIN box is cleared either way. It is shown and focused
                                    // only when PinRequired is true; otherwise it is hidden
                                    // without taking space.
                                    if (pinRequired) {
                                        electricityActivity.inputEdit.setText("");
                                        electricityActivity.pinLayout.setVisibility(View.VISIBLE);
                                        electricityActivity.inputEdit.setFocusable(true);
                                        electricityActivity.inputEdit.setFocusableInTouchMode(true);
                                        electricityActivity.inputEdit.requestFocus();
                                    } else {
                                        electricityActivity.inputEdit.setText("");
                                        electricityActivity.pinLayout.setVisibility(View.GONE);
                                    }

                                    // A non-null customer name also fills the main form's name
                                    // box, while a null one blanks only the dialog field and
                                    // leaves the form as it was.
                                    if (response.getString("CustomerName").equals("null")) {
                                        electricityActivity.customerNameView.setText("");
                                    } else {
                                        electricityActivity.customerNameView.setText(response.getString("CustomerName"));
                                        electricityActivity.customerNameEdit.setText(response.getString("CustomerName"));
                                    }

                                    if (response.getString("BillNumber").equals("null")) {
                                        electricityActivity.billNumberView.setText("");
                                    } else {
                                        electricityActivity.billNumberView.setText(response.getString("BillNumber"));
                                    }

                                    if (response.getString("BillDate").equals("null")) {
                                        electricityActivity.billDateView.setText("");
                                    } else {
                                        electricityActivity.billDateView.setText(response.getString("BillDate").replace("\\", ""));
                                    }

                                    if (response.getString("BillPeriod").equals("null")) {
                                        electricityActivity.billPeriodView.setText("");
                                    } else {
                                        electricityActivity.billPeriodView.setText(response.getString("BillPeriod"));
                                    }

                                    if (response.getString("DueDate").equals("null")) {
                                        electricityActivity.dueDateView.setText("");
                                    } else {
                                        electricityActivity.dueDateView.setText(response.getString("DueDate").replace("\\", ""));
                                    }
                                    // A null ExtraAmount or TotalAmount is displayed as "0.00".
                                    if (response.getString("ExtraAmount").equals("null")) {
                                        electricityActivity.extraAmountView.setText("0.00");
                                    } else {
                                        electricityActivity.extraAmountView.setText(response.getString("ExtraAmount"));
                                    }

                                    if (response.getString("TotalAmount").equals("null")) {
                                        electricityActivity.totalAmountView.setText("0.00");
                                    } else {
                                        electricityActivity.totalAmountView.setText(response.getString("TotalAmount"));
                                    }


                                    String dueAmount;
                                    // These three values stay off screen. Null becomes an empty
                                    // string before they are handed to the submit listener.
                                    if (response.getString("DueAmount").equals("null")) {
                                        dueAmount = "";
                                    } else {
                                        dueAmount = response.getString("DueAmount");
                                    }

                                    String referenceId;
                                    if (response.getString("ReferenceID").equals("null")) {
                                        referenceId = "";
                                    } else {
                                        referenceId = response.getString("ReferenceID");
                                    }

                                    String billId;
                                    if (response.getString("BillID").equals("null")) {
                                        billId = "";
                                    } else {
                                        billId = response.getString("BillID");
                                    }

                                    try {
                                        // The watcher is attached to the newly inflated input with
                                        // selector 2. Failures are ignored.
                                        electricityActivity.inputEdit.addTextChangedListener(new PinTextWatcher(2, electricityActivity));
                                    } catch (Exception e) {
                                        // ignore
                                    }

                                    final String submitDueAmount = dueAmount;
                                    final String submitReferenceId = referenceId;
                                    final String submitBillId = billId;

                                    builder.setView(confirmView);
                                    builder.setCancelable(false);
                                    final AlertDialog confirmDialog = builder.create();
                                    confirmDialog.show();

                                    // Submit gets the credentials, the three hidden values, the
                                    // dialog and selector 1; cancel gets the dialog and 12.
                                    electricityActivity.actionButton.setOnClickListener(new ConfirmSubmitListener(electricityActivity, password, deviceId, username, submitDueAmount, submitReferenceId, submitBillId, confirmDialog, 1));
                                    electricityActivity.actionButton2.setOnClickListener(new DialogDismissListener2(confirmDialog, 12));
                                } catch (Exception e) {
                                    // Any failure while building or filling the dialog shows
                                    // EX001.
                                    electricityActivity.showResponseDialog("ERROR", "Error Occurred EX001", true);
                                }
                                break;

                            case "GETBILL":
                                try {
                                    // The bill keys are stored as follows: BillID in
                                    // customerMobileValue, BillNumber in billNumberValue, BillDate
                                    // in billDateValue, BillPeriod in serviceNumberValue, DueDate
                                    // in dueDateValue, DueAmount in amountValue, ReferenceID in
                                    // referenceIdValue and CustomerName in customerNameValue. A
                                    // missing key stops the rest silently.
                                    electricityActivity.customerMobileValue = response.getString("BillID");
                                    electricityActivity.billNumberValue = response.getString("BillNumber");
                                    electricityActivity.billDateValue = response.getString("BillDate").replace("\\", "");
                                    electricityActivity.serviceNumberValue = response.getString("BillPeriod");
                                    electricityActivity.dueDateValue = response.getString("DueDate").replace("\\", "");
                                    electricityActivity.amountValue = response.getString("DueAmount");
                                    electricityActivity.referenceIdValue = response.getString("ReferenceID");
                                    electricityActivity.customerNameValue = response.getString("CustomerName");

                                    electricityActivity.customerNameEdit.setText(electricityActivity.customerNameValue);
                                    // The amount box is prefilled with DueAmount. Any backslashes
                                    // in the dates have already been removed.
                                    electricityActivity.amountEdit.setText(electricityActivity.amountValue);

                                    String billDetails = "Customer Name: " + response.getString("CustomerName") + "\n"
                                            + "Bill Number: " + electricityActivity.billNumberValue + "\n"
                                            + "Bill Date: " + electricityActivity.billDateValue + "\n"
                                            + "Bill Period: " + electricityActivity.serviceNumberValue + "\n"
                                            + "Due Date: " + electricityActivity.dueDateValue + "\n"
                                            + "Due Amount: " + electricityActivity.amountValue;

                                    electricityActivity.billDetailsView.setText(billDetails);
                                    electricityActivity.billDetailsView.setVisibility(View.VISIBLE);
                                    Drawable billBackground = electricityActivity.getResources().getDrawable(R.drawable.listviewitembackground);
                                    electricityActivity.billDetailsView.setBackground(billBackground);
                                } catch (Exception e) {
                                    // ignore
                                }
                                break;
                        }
            } else if (!status.equals("SUCCESS")) {
                // Any non-SUCCESS status shows its description under INFORMATION.
                electricityActivity.showResponseDialog("INFORMATION", statusDescription, true);
            }
        } catch (Exception e) {
            electricityActivity.showResponseDialog("ERROR", "Error Occurred EX003", true);
        }
        // Runs after every outcome so the screen leaves its submitting state.
        electricityActivity.setSubmitting(false);
    }

    /**
     * Postpaid screen handler. It follows the same flow, styles through styleHelper, reads the
     * self field for its Context, and calls setLoading(false) after every outcome.
     */
    private void handlePostpaidResponse(String responseBody) {
        final PostpaidRechargeActivity postpaidActivity = (PostpaidRechargeActivity) activity;
        final String password = this.password;
        final String deviceId = this.deviceId;
        final String username = this.username;
        final PostpaidRechargeActivity activityContext = postpaidActivity.self;
        try {
            JSONObject response = new JSONObject(responseBody);
            String status = response.getString("Status");
            String statusDescription = response.getString("StatusDescription");
            String statusType = response.getString("StatusType");
            if (status.equals("SUCCESS")) {
                switch (statusType) {
                    case "GETBILL":
                        try {
                            // Bill keys land in these fields: BillID in customerMobileValue,
                            // BillNumber in amountValue, BillDate in billNumberValue, BillPeriod
                            // in mobileNumberValue, DueDate in formSettingsValue, DueAmount in
                            // operatorValue, ReferenceID in referenceValue and CustomerName in
                            // customerNameValue.
                            postpaidActivity.customerMobileValue = response.getString("BillID");
                            postpaidActivity.amountValue = response.getString("BillNumber");
                            postpaidActivity.billNumberValue = response.getString("BillDate").replace("\\", "");
                            postpaidActivity.mobileNumberValue = response.getString("BillPeriod");
                            postpaidActivity.formSettingsValue = response.getString("DueDate").replace("\\", "");
                            postpaidActivity.operatorValue = response.getString("DueAmount");
                            postpaidActivity.referenceValue = response.getString("ReferenceID");
                            postpaidActivity.customerNameValue = response.getString("CustomerName");

                            postpaidActivity.customerNameInput.setText(postpaidActivity.customerNameValue);
                            // The amount box receives operatorValue, which holds DueAmount. The
                            // summary reads the same fields, so its lines match the response keys.
                            postpaidActivity.amountInput.setText(postpaidActivity.operatorValue);

                            String billDetails = "Customer Name: " + response.getString("CustomerName") + "\n"
                                    + "Bill Number: " + postpaidActivity.amountValue + "\n"
                                    + "Bill Date: " + postpaidActivity.billNumberValue + "\n"
                                    + "Bill Period: " + postpaidActivity.mobileNumberValue + "\n"
                                    + "Due Date: " + postpaidActivity.formSettingsValue + "\n"
                                    + "Due Amount: " + postpaidActivity.operatorValue;

                            postpaidActivity.billDetailsView.setText(billDetails);
                            postpaidActivity.billDetailsView.setVisibility(View.VISIBLE);
                            Drawable billBackground = postpaidActivity.getResources().getDrawable(R.drawable.listviewitembackground);
                            postpaidActivity.billDetailsView.setBackground(billBackground);
                        } catch (Exception e) {
                            // ignore
                        }
                        break;

                    case "COMPLIANT":
                        postpaidActivity.showResponseDialog(status, statusDescription, false);
                        break;

                    case "RECHARGE":
                        try {
                            // Balances are stored as text as on the other screens. A failure here
                            // is ignored and the result dialog still shows.
                            Double balance = response.getDouble("Balance");
                            Double dmrBalance = response.getDouble("DMRBalance");
                            MyCloudValues values = (MyCloudValues) postpaidActivity.getApplication();
                            values.cloudUrl = String.valueOf(balance);
                            values.cloudToken = String.valueOf(dmrBalance);
                        } catch (Exception e) {
                            // ignore
                        }
                        postpaidActivity.showResponseDialog(status, statusDescription, false);
                        try {
                            JSONArray updatedArray = response.getJSONArray("RechargesList");
                            com.google.gson.Gson updatedGson = new com.google.gson.Gson();
                            Type updatedListType = new RechargeReportListType().getType();


                            List updatedRecharges = (List) updatedGson.fromJson(updatedArray.toString(), updatedListType);

                            // The refreshed list uses selector 3 and the RechargeReportListType
                            // token. List failures are silent on this path.
                            RechargeListAdapter updatedAdapter = new RechargeListAdapter(postpaidActivity, activityContext, updatedRecharges, 3);
                            postpaidActivity.reportRecyclerView.setItemViewCacheSize(20);
                            postpaidActivity.reportRecyclerView.setLayoutManager(new LinearLayoutManager(postpaidActivity, LinearLayoutManager.VERTICAL, false));
                            postpaidActivity.reportRecyclerView.setAdapter(updatedAdapter);
                        } catch (Exception e) {
                            // ignore
                        }
                        break;

                    case "RECHARGELIST":
                        try {
                            JSONArray rechargeArray = response.getJSONArray("RechargesList");
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            // RECHARGELIST decodes with RechargeReportTypeToken2, and a malformed
                            // list shows EX002.
                            Type rechargeListType = new RechargeReportTypeToken2().getType();

                            List recharges = (List) gson.fromJson(rechargeArray.toString(), rechargeListType);
                            RechargeListAdapter rechargeAdapter = new RechargeListAdapter(postpaidActivity, activityContext, recharges, 3);
                            postpaidActivity.reportRecyclerView.setItemViewCacheSize(20);
                            postpaidActivity.reportRecyclerView.setLayoutManager(new LinearLayoutManager(postpaidActivity, LinearLayoutManager.VERTICAL, false));
                            postpaidActivity.reportRecyclerView.setAdapter(rechargeAdapter);
                        } catch (Exception e) {
                            postpaidActivity.showResponseDialog("ERROR", "Error Occurred EX002", true);
                        }
                        break;

                    case "CONFIRM":
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);

                            LayoutInflater inflate = LayoutInflater.from(activityContext);
                            // This layout is inflated freshly each time. Here all header labels
                            // are styled first, then all value views.
                            @SuppressLint("InflateParams") View confirmView = inflate.inflate(R.layout.confirmpostpaidrecharge, null);

                            TextView operatorNameHeader = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_OperatorName);
                            postpaidActivity.styleHelper.styleTextView(operatorNameHeader, "", postpaidActivity.settings.getHeaderTextColor(), postpaidActivity.settings.getHeaderTextSize(), postpaidActivity.settings.getHeaderTextStyle());
                            TextView mobileNumberHeader = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_MobileNumber);
                            postpaidActivity.styleHelper.styleTextView(mobileNumberHeader, "", postpaidActivity.settings.getHeaderTextColor(), postpaidActivity.settings.getHeaderTextSize(), postpaidActivity.settings.getHeaderTextStyle());
                            TextView customerMobileHeader = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_CustomerMobileNumber);
                            postpaidActivity.styleHelper.styleTextView(customerMobileHeader, "", postpaidActivity.settings.getHeaderTextColor(), postpaidActivity.settings.getHeaderTextSize(), postpaidActivity.settings.getHeaderTextStyle());
                            TextView customerNameHeader = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_CustomerName);
                            postpaidActivity.styleHelper.styleTextView(customerNameHeader, "", postpaidActivity.settings.getHeaderTextColor(), postpaidActivity.settings.getHeaderTextSize(), postpaidActivity.settings.getHeaderTextStyle());
                            TextView billNumberHeader = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_BillNumber);
                            postpaidActivity.styleHelper.styleTextView(billNumberHeader, "", postpaidActivity.settings.getHeaderTextColor(), postpaidActivity.settings.getHeaderTextSize(), postpaidActivity.settings.getHeaderTextStyle());
                            TextView billDateHeader = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_BillDate);
                            postpaidActivity.styleHelper.styleTextView(billDateHeader, "", postpaidActivity.settings.getHeaderTextColor(), postpaidActivity.settings.getHeaderTextSize(), postpaidActivity.settings.getHeaderTextStyle());
                            TextView billPeriodHeader = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_BillPeriod);
                            postpaidActivity.styleHelper.styleTextView(billPeriodHeader, "", postpaidActivity.settings.getHeaderTextColor(), postpaidActivity.settings.getHeaderTextSize(), postpaidActivity.settings.getHeaderTextStyle());
                            TextView dueDateHeader = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_DueDate);
                            postpaidActivity.styleHelper.styleTextView(dueDateHeader, "", postpaidActivity.settings.getHeaderTextColor(), postpaidActivity.settings.getHeaderTextSize(), postpaidActivity.settings.getHeaderTextStyle());
                            TextView amountHeader = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_Amount);
                            postpaidActivity.styleHelper.styleTextView(amountHeader, "", postpaidActivity.settings.getHeaderTextColor(), postpaidActivity.settings.getHeaderTextSize(), postpaidActivity.settings.getHeaderTextStyle());
                            TextView extraAmountHeader = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_ExtraAmount);
                            postpaidActivity.styleHelper.styleTextView(extraAmountHeader, "", postpaidActivity.settings.getHeaderTextColor(), postpaidActivity.settings.getHeaderTextSize(), postpaidActivity.settings.getHeaderTextStyle());
                            TextView totalAmountHeader = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_TotalAmount);
                            postpaidActivity.styleHelper.styleTextView(totalAmountHeader, "", postpaidActivity.settings.getHeaderTextColor(), postpaidActivity.settings.getHeaderTextSize(), postpaidActivity.settings.getHeaderTextStyle());

                            postpaidActivity.operatorNameView = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_OperatorNameV);
                            postpaidActivity.styleHelper.styleTextView(postpaidActivity.operatorNameView, "", postpaidActivity.settings.getBodyTextColor(), postpaidActivity.settings.getBodyTextSize(), postpaidActivity.settings.getBodyTextStyle());
                            postpaidActivity.mobileNumberView = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_MobileNumberV);
                            postpaidActivity.styleHelper.styleTextView(postpaidActivity.mobileNumberView, "", postpaidActivity.settings.getBodyTextColor(), postpaidActivity.settings.getBodyTextSize(), postpaidActivity.settings.getBodyTextStyle());
                            postpaidActivity.customerMobileView = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_CustomerMobileNumberV);
                            postpaidActivity.styleHelper.styleTextView(postpaidActivity.customerMobileView, "", postpaidActivity.settings.getBodyTextColor(), postpaidActivity.settings.getBodyTextSize(), postpaidActivity.settings.getBodyTextStyle());
                            postpaidActivity.customerNameView = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_CustomerNameV);
                            postpaidActivity.styleHelper.styleTextView(postpaidActivity.customerNameView, "", postpaidActivity.settings.getBodyTextColor(), postpaidActivity.settings.getBodyTextSize(), postpaidActivity.settings.getBodyTextStyle());
                            postpaidActivity.billNumberView = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_BillNumberV);
                            postpaidActivity.styleHelper.styleTextView(postpaidActivity.billNumberView, "", postpaidActivity.settings.getBodyTextColor(), postpaidActivity.settings.getBodyTextSize(), postpaidActivity.settings.getBodyTextStyle());
                            postpaidActivity.billDateView = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_BillDateV);
                            postpaidActivity.styleHelper.styleTextView(postpaidActivity.billDateView, "", postpaidActivity.settings.getBodyTextColor(), postpaidActivity.settings.getBodyTextSize(), postpaidActivity.settings.getBodyTextStyle());
                            postpaidActivity.billPeriodView = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_BillPeriodV);
                            postpaidActivity.styleHelper.styleTextView(postpaidActivity.billPeriodView, "", postpaidActivity.settings.getBodyTextColor(), postpaidActivity.settings.getBodyTextSize(), postpaidActivity.settings.getBodyTextStyle());
                            postpaidActivity.dueDateView = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_DueDateV);
                            postpaidActivity.styleHelper.styleTextView(postpaidActivity.dueDateView, "", postpaidActivity.settings.getBodyTextColor(), postpaidActivity.settings.getBodyTextSize(), postpaidActivity.settings.getBodyTextStyle());
                            postpaidActivity.amountView = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_AmountV);
                            postpaidActivity.styleHelper.styleTextView(postpaidActivity.amountView, "", postpaidActivity.settings.getBodyTextColor(), postpaidActivity.settings.getBodyTextSize(), postpaidActivity.settings.getBodyTextStyle());
                            postpaidActivity.extraAmountView = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_ExtraAmountV);
                            postpaidActivity.styleHelper.styleTextView(postpaidActivity.extraAmountView, "", postpaidActivity.settings.getBodyTextColor(), postpaidActivity.settings.getBodyTextSize(), postpaidActivity.settings.getBodyTextStyle());
                            postpaidActivity.totalAmountView = confirmView.findViewById(R.id.textView_ConfirmPostpaidRecharge_TotalAmountV);
                            postpaidActivity.styleHelper.styleTextView(postpaidActivity.totalAmountView, "", postpaidActivity.settings.getBodyTextColor(), postpaidActivity.settings.getBodyTextSize(), postpaidActivity.settings.getBodyTextStyle());

                            postpaidActivity.pinLayout = confirmView.findViewById(R.id.textInputLayout_ConfirmPostpaidRecharge_PinNumber);
                            postpaidActivity.styleHelper.styleTextInputLayout(postpaidActivity.pinLayout, postpaidActivity.settings.getTextBoxActiveColor(), postpaidActivity.settings.getTextBoxNormalColor(), postpaidActivity.settings.getTextBoxCornerRadius());

                            // The PIN edit text is kept in billNumberInput, the submit button in
                            // getBillButton and the cancel button in phoneBookButton. Code
                            // elsewhere that reads those fields gets these dialog views.
                            postpaidActivity.billNumberInput = confirmView.findViewById(R.id.textInputEditText_ConfirmPostpaidRecharge_PinNumber);
                            postpaidActivity.styleHelper.styleEditText(postpaidActivity.billNumberInput, postpaidActivity.settings.getTextBoxTextColor(), postpaidActivity.settings.getTextBoxTextSize(), postpaidActivity.settings.getTextBoxTextStyle());

                            postpaidActivity.getBillButton = confirmView.findViewById(R.id.materialButton_ConfirmPostpaidRecharge_Submit);
                            postpaidActivity.styleHelper.styleButton(postpaidActivity.getBillButton, postpaidActivity.settings.getSubmitButtonBackgroundColor(), postpaidActivity.settings.getSubmitButtonTextColor(), postpaidActivity.settings.getSubmitButtonTextSize(), postpaidActivity.settings.getSubmitButtonTextStyle(), postpaidActivity.settings.getSubmitButtonCornerRadius());

                            postpaidActivity.phoneBookButton = confirmView.findViewById(R.id.materialButton_ConfirmPostpaidRecharge_Cancel);
                            postpaidActivity.styleHelper.styleButton(postpaidActivity.phoneBookButton, postpaidActivity.settings.getCancelButtonBackgroundColor(), postpaidActivity.settings.getCancelButtonTextColor(), postpaidActivity.settings.getCancelButtonTextSize(), postpaidActivity.settings.getCancelButtonTextStyle(), postpaidActivity.settings.getCancelButtonCornerRadius());

                            postpaidActivity.operatorNameView.setText(response.getString("OperatorName"));
                            postpaidActivity.mobileNumberView.setText(response.getString("MobileNumber"));
                            postpaidActivity.customerMobileView.setText(response.getString("CustomerMobileNumber"));
                            postpaidActivity.amountView.setText(response.getString("Amount"));
                            // The main form's amount box is set to the confirmed Amount.
                            postpaidActivity.amountInput.setText(response.getString("Amount"));
                            boolean pinRequired = response.getBoolean("PinRequired");
                            // The PIN box is cleared in both branches, and shown with focus only
                            // when required.
                            if (pinRequired) {
                                postpaidActivity.billNumberInput.setText("");
                                postpaidActivity.pinLayout.setVisibility(View.VISIBLE);
                                postpaidActivity.billNumberInput.setFocusable(true);
                                postpaidActivity.billNumberInput.setFocusableInTouchMode(true);
                                postpaidActivity.billNumberInput.requestFocus();
                            } else {
                                postpaidActivity.billNumberInput.setText("");
                                postpaidActivity.pinLayout.setVisibility(View.GONE);
                            }
                            // A non-null name also fills the main form's customer name input.
                            if (response.getString("CustomerName").equals("null")) {
                                postpaidActivity.customerNameView.setText("");
                            } else {
                                postpaidActivity.customerNameView.setText(response.getString("CustomerName"));
                                postpaidActivity.customerNameInput.setText(response.getString("CustomerName"));
                            }

                            if (response.getString("BillNumber").equals("null")) {
                                postpaidActivity.billNumberView.setText("");
                            } else {
                                postpaidActivity.billNumberView.setText(response.getString("BillNumber"));
                            }

                            if (response.getString("BillDate").equals("null")) {
                                postpaidActivity.billDateView.setText("");
                            } else {
                                postpaidActivity.billDateView.setText(response.getString("BillDate").replace("\\", ""));
                            }

                            if (response.getString("BillPeriod").equals("null")) {
                                postpaidActivity.billPeriodView.setText("");
                            } else {
                                postpaidActivity.billPeriodView.setText(response.getString("BillPeriod"));
                            }

                            if (response.getString("DueDate").equals("null")) {
                                postpaidActivity.dueDateView.setText("");
                            } else {
                                postpaidActivity.dueDateView.setText(response.getString("DueDate").replace("\\", ""));
                            }
                            // A null extra or total amount is displayed as "0.00".
                            if (response.getString("ExtraAmount").equals("null")) {
                                postpaidActivity.extraAmountView.setText("0.00");
                            } else {
                                postpaidActivity.extraAmountView.setText(response.getString("ExtraAmount"));
                            }

                            if (response.getString("TotalAmount").equals("null")) {
                                postpaidActivity.totalAmountView.setText("0.00");
                            } else {
                                postpaidActivity.totalAmountView.setText(response.getString("TotalAmount"));
                            }


                            String dueAmount;
                            // The hidden values become empty strings when null and are passed to
                            // the submit listener.
                            if (response.getString("DueAmount").equals("null")) {
                                dueAmount = "";
                            } else {
                                dueAmount = response.getString("DueAmount");
                            }

                            String referenceId;
                            if (response.getString("ReferenceID").equals("null")) {
                                referenceId = "";
                            } else {
                                referenceId = response.getString("ReferenceID");
                            }

                            String billId;
                            if (response.getString("BillID").equals("null")) {
                                billId = "";
                            } else {
                                billId = response.getString("BillID");
                            }

                            try {
                                // A watcher with selector 6 goes on the fresh PIN input. Failures
                                // are ignored.
                                postpaidActivity.billNumberInput.addTextChangedListener(new PinTextWatcher(6, postpaidActivity));
                            } catch (Exception e) {
                                // ignore
                            }

                            final String submitDueAmount = dueAmount;
                            final String submitReferenceId = referenceId;
                            final String submitBillId = billId;
                            builder.setView(confirmView);
                            builder.setCancelable(false);
                            final AlertDialog confirmDialog = builder.create();
                            confirmDialog.show();

                            // Submit gets selector 4 with the credentials, the hidden values and
                            // the dialog; cancel gets 26.
                            postpaidActivity.getBillButton.setOnClickListener(new ConfirmSubmitListener(postpaidActivity, password, deviceId, username, submitDueAmount, submitReferenceId, submitBillId, confirmDialog, 4));
                            postpaidActivity.phoneBookButton.setOnClickListener(new DialogDismissListener2(confirmDialog, 26));
                        } catch (Exception e) {
                            // A failure while building the dialog shows EX001.
                            postpaidActivity.showResponseDialog("ERROR", "Error Occurred EX001", true);
                        }
                        break;
                }
            } else if (!status.equals("SUCCESS")) {
                // A non-SUCCESS status shows its description under INFORMATION.
                postpaidActivity.showResponseDialog("INFORMATION", statusDescription, true);
            }
        } catch (Exception e) {
            // EX003 covers parse failures and missing top-level keys.
            postpaidActivity.showResponseDialog("ERROR", "Error Occurred EX003", true);
        }
        // Ends the loading state after every outcome.
        postpaidActivity.setLoading(false);
    }
}
