/*
 * Click handler shared by several screens, where mode decides what the six constructor objects
 * are. Mode 1 treats them as an ImageGalleryPagerAdapter and five strings describing a tapped
 * gallery item, and acts on that item. Every other mode treats them as a RechargeListAdapter, a
 * recharge-id input, a complaint input, two buttons and a progress bar. It validates the complaint
 * form and sends it through the activity behind the adapter. The fields are typed Object so one
 * class can hold both sets, and the casts in each branch must match what the creator passed.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import styling.ViewStyler;

public final class RechargeSubmitClickListener implements View.OnClickListener {

    /**
     * Decides both how the fields are cast and which activity gets the request: 0 broadband, 1
     * gallery, 2 electricity, anything else postpaid.
     */
    public final int mode;
    public final Object owner;
    public final Object input1;
    public final Object input2;
    public final Object button1;
    public final Object button2;
    public final Object progressBar;

    public RechargeSubmitClickListener(Object rechargeAdapter, Object rechargeIdInput, Object complaintInput, Object rechargeButton, Object cancelButton, Object progressBar, int mode) {
        this.mode = mode;
        this.owner = rechargeAdapter;
        this.input1 = rechargeIdInput;
        this.input2 = complaintInput;
        this.button1 = rechargeButton;
        this.button2 = cancelButton;
        this.progressBar = progressBar;
    }

    @Override
    public final void onClick(final android.view.View view) {
        switch (mode) {
            case 0 -> {
                RechargeListAdapter rechargeReportAdapter = (RechargeListAdapter) owner;
                TextInputEditText rechargeIdInput = (TextInputEditText) input1;
                TextInputEditText complaintInput = (TextInputEditText) input2;
                MaterialButton rechargeButton = (MaterialButton) button1;
                MaterialButton cancelButton = (MaterialButton) button2;
                ProgressBar progressBar = (ProgressBar) this.progressBar;

                // Surrounding spaces are trimmed, so an id made only of spaces counts as empty.
                String rechargeId = String.valueOf(rechargeIdInput.getText()).trim();
                String complaintMessage = androidx.fragment.app.w0_2.g(complaintInput);

                // Both checks run before deciding, so the user sees every missing field at once.
                boolean flag = false;

                if (rechargeId.isEmpty()) {
                    rechargeIdInput.setError("RechargeID Required");
                    flag = true;
                }

                if (complaintMessage.isEmpty()) {
                    complaintInput.setError("Compliant Message Required");
                    flag = true;
                }

                if (!flag) {
                    // The buttons are hidden and the progress bar shown before the request starts,
                    // so the form cannot be submitted again while it runs.
                    rechargeButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);

                    // The adapter's activity must be a BroadbandRechargeActivity in this mode, or
                    // the cast throws ClassCastException.
                    BroadbandRechargeActivity broadbandRechargeActivity = (BroadbandRechargeActivity) rechargeReportAdapter.activity;
                    // Position matters in this long call. Fifteen blank strings fill the
                    // activity's other parameter slots so that rechargeId and complaintMessage
                    // land in the complaint slots, followed by the broadband complaint URL.
                    broadbandRechargeActivity.submitRecharge(broadbandRechargeActivity.username, broadbandRechargeActivity.password, broadbandRechargeActivity.deviceId,
                            "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", rechargeId, complaintMessage, BroadbandRechargeActivity.compliantUrl);
                }
            }
            case 1 -> {
                ImageGalleryPagerAdapter galleryPagerAdapter = (ImageGalleryPagerAdapter) owner;

                String actionValue = (String) input1;
                String dataValue = (String) input2;
                String titleText = (String) button1;
                String descriptionText = (String) button2;
                String imageUrl = (String) progressBar;

                // activity.thisActivity serves as the Context for the dialog and as the source of
                // the package name.
                DashboardActivity activity = galleryPagerAdapter.activity;
                Context context = activity.thisActivity;
                // Action values other than the three below match no case, so nothing happens.
                switch (actionValue) {
                    case "IMAGE" -> {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            // Everything up to dialog.show sits in one try. A failure such as an
                            // unparseable title bar colour from the settings means no dialog
                            // appears and nothing is reported.
                            View dialogRootView = LayoutInflater.from(context).inflate(R.layout.fullscreenimage, null);

                            RelativeLayout titleLayoutView = dialogRootView.findViewById(R.id.relativeLayout_FullScreenImage_TitleBar);
                            TextView titleTextView = dialogRootView.findViewById(R.id.textView_FullScreenImage_Title);
                            TextView descriptionTextView = dialogRootView.findViewById(R.id.textView_FullScreenImage_Description);
                            WebView ImageWebView = dialogRootView.findViewById(R.id.webView_FullScreenImage_WebView1);

                            ImageView imageViewClose = dialogRootView.findViewById(R.id.imageView_FullScreenImage_Close);
                            ((RequestBuilder) Glide.with(context)
                                    .load(activity.settings.getCloseIconURL())
                                    .centerCrop())
                                    .into(imageViewClose);

                            titleTextView.setText(titleText);
                            titleLayoutView.setBackgroundColor(Color.parseColor(activity.settings.getTitleBarBackgroundColor()));

                            // The title gets an empty background string, while the description
                            // takes the footer background, text colour, size and style from the
                            // settings.
                            ViewStyler.applyTextStyle(titleTextView, "",
                                    activity.settings.getTitleBarTextColor(), activity.settings.getTitleBarTextSize(), activity.settings.getTitleBarTextStyle());

                            descriptionTextView.setText(descriptionText);

                            ViewStyler.applyTextStyle(descriptionTextView, activity.settings.getFooterBackgroundColor(),
                                    activity.settings.getFooterTextColor(), activity.settings.getFooterTextSize(), activity.settings.getFooterTextStyle());

                            // Initial scale 1 with overview mode and a wide viewport starts the
                            // page zoomed out to fit the screen. Pinch zoom stays available while
                            // the on-screen zoom buttons are hidden.
                            ImageWebView.setInitialScale(1);
                            ImageWebView.getSettings().setLoadWithOverviewMode(true);
                            ImageWebView.getSettings().setUseWideViewPort(true);
                            ImageWebView.getSettings().setBuiltInZoomControls(true);
                            ImageWebView.getSettings().setSupportZoom(true);
                            ImageWebView.getSettings().setDisplayZoomControls(false);

                            ImageWebView.loadUrl(imageUrl);

                            builder.setView(dialogRootView);
                            builder.setCancelable(true);

                            AlertDialog dialog = builder.create();
                            dialog.show();

                            // The close icon's listener is attached only after the dialog exists,
                            // because DialogDismissListener2 is built with that dialog.
                            imageViewClose.setOnClickListener(new DialogDismissListener2(dialog, 9));

                        } catch (Exception e) {
                        }
                    }
                    case "ACTIVITY" -> {
                        try {
                            // The class name is the app's package name plus a dot plus dataValue.
                            // If getPackageName returns com.cloud.raapidagencies, a dataValue of
                            // "WalletActivity" loads com.cloud.raapidagencies.WalletActivity. A
                            // name that does not resolve throws ClassNotFoundException, which is
                            // swallowed, so the tap does nothing.
                            Intent intent = new Intent(galleryPagerAdapter.context, Class.forName(context.getPackageName() + "." + dataValue));
                            activity.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                    case "WEB" -> {
                        // dataValue is parsed as a URI and opened with ACTION_VIEW, leaving the
                        // choice of handling app to the system.
                        Uri uri = Uri.parse(dataValue);
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                }
            }
            case 2 -> {
                RechargeListAdapter rechargeReportAdapter = (RechargeListAdapter) owner;
                TextInputEditText rechargeIdInput = (TextInputEditText) input1;
                TextInputEditText complaintInput = (TextInputEditText) input2;
                MaterialButton rechargeButton = (MaterialButton) button1;
                MaterialButton cancelButton = (MaterialButton) button2;
                ProgressBar progressBar = (ProgressBar) this.progressBar;

                String rechargeId = String.valueOf(rechargeIdInput.getText()).trim();
                String complaintMessage = androidx.fragment.app.w0_2.g(complaintInput);

                boolean flag = false;

                if (rechargeId.isEmpty()) {
                    rechargeIdInput.setError("RechargeID Required");
                    flag = true;
                }

                if (complaintMessage.isEmpty()) {
                    complaintInput.setError("Compliant Message Required");
                    flag = true;
                }

                if (!flag) {
                    rechargeButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);

                    // Same validation as mode 0, but the adapter's activity must be an
                    // ElectricityRechargeActivity. The call passes fourteen blank strings ahead of
                    // rechargeId, complaintMessage and the electricity complaint URL.
                    ElectricityRechargeActivity electricityRechargeActivity = (ElectricityRechargeActivity) rechargeReportAdapter.activity;
                    electricityRechargeActivity.submitRecharge(electricityRechargeActivity.username, electricityRechargeActivity.password, electricityRechargeActivity.deviceId,
                            "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", rechargeId, complaintMessage, ElectricityRechargeActivity.compliantUrl);
                }
            }
            default -> {
                RechargeListAdapter rechargeReportAdapter = (RechargeListAdapter) owner;
                TextInputEditText rechargeIdInput = (TextInputEditText) input1;
                TextInputEditText complaintInput = (TextInputEditText) input2;
                MaterialButton rechargeButton = (MaterialButton) button1;
                MaterialButton cancelButton = (MaterialButton) button2;
                ProgressBar progressBar = (ProgressBar) this.progressBar;

                String rechargeId = String.valueOf(rechargeIdInput.getText()).trim();
                String complaintMessage = androidx.fragment.app.w0_2.g(complaintInput);

                boolean flag = false;

                if (rechargeId.isEmpty()) {
                    rechargeIdInput.setError("RechargeID Required");
                    flag = true;
                }

                if (complaintMessage.isEmpty()) {
                    complaintInput.setError("Compliant Message Required");
                    flag = true;
                }

                if (!flag) {
                    rechargeButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);

                    // The adapter's activity must be a PostpaidRechargeActivity here, and the
                    // complaint goes through submitBillPayment with fourteen blank strings ahead
                    // of the complaint values.
                    PostpaidRechargeActivity postpaidRechargeActivity = (PostpaidRechargeActivity) rechargeReportAdapter.activity;
                    postpaidRechargeActivity.submitBillPayment(postpaidRechargeActivity.username, postpaidRechargeActivity.password, postpaidRechargeActivity.deviceId,
                            "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", rechargeId, complaintMessage, PostpaidRechargeActivity.compliantUrl);
                }
            }
        }
    }
}
