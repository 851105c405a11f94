/*
 * WebView client for a UPI payment page shown in a dialog of AddBalanceRequestActivity. After each
 * page load it sets the activity's pendingFlag and fills a horizontal list of UPI apps. upi: links
 * go to an external app, a callback.ashx URL closes the dialog and starts a transaction status
 * check, and any other URL is loaded in the same WebView.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class UpiWebViewClient extends WebViewClient {

    public final String merchantCode, orderNumber, secureHash;
    public final AlertDialog dialog;
    public final View rootView;
    public final AddBalanceRequestActivity activity;

    public UpiWebViewClient(
            AddBalanceRequestActivity activity,
            View rootView,
            AlertDialog dialog,
            String mCode,
            String oNumber,
            String sHash) {
        this.activity = activity;
        this.rootView = rootView;
        this.dialog = dialog;
        merchantCode = mCode;
        orderNumber = oNumber;
        secureHash = sHash;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // onPageFinished runs after every page load, so the flag is set again and a new adapter
        // replaces the old one each time.
        activity.pendingFlag = true;
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView_UPIScreen_AppList);
        // Orientation 0 is horizontal, for a single scrolling row of app icons.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        PaymentRequestAdapter adapter = new PaymentRequestAdapter(activity, activity.activityRef, activity.upiAppList, activity.webView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean shouldOverrideUrlLoading(
            WebView view,
            String url) {

        // The WebView can't render upi: URIs, so an ACTION_VIEW intent lets an installed payment
        // app take them; a long toast reports when no app can.
        if (url.startsWith("upi:")) {
            Intent urlIntent = new Intent(Intent.ACTION_VIEW);
            urlIntent.setData(Uri.parse(url));
            try {
                activity.startActivity(urlIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "No activity found to handle UPI Payment", Toast.LENGTH_LONG).show();
            }
            return true;
        } else if (url.contains("callback.ashx")) {
            dialog.dismiss();
            activity.checkTransactionStatus(merchantCode, orderNumber, secureHash, activity.orderId, activity.checkBalanceUrl, dialog);
        } else {
            view.loadUrl(url);
        }
        // Returning true in every branch stops the WebView loading the URL by itself; the final
        // branch loads it explicitly instead.
        return true;
    }
}
