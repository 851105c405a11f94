/*
 * Routes clicks from many screens through one listener. The kind value picks the action, and
 * target and payload are cast to the types that action expects, so a kind paired with objects of
 * other types fails with a ClassCastException only when the view is tapped. Many kinds hand a row
 * or dialog layout to the host activity's share or store method. Kinds 3, 6, 8, 10 and 12 check
 * the contacts permission and then start a phone-number picker through the supplied launcher.
 * Kinds 22, 23 and the default return the tapped row's title to the caller and finish. Nothing is
 * kept between clicks beyond the three final fields.
 */
package com.cloud.raapidagencies;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Host side of the action: either an activity, or an adapter whose host or activity field is
     * cast to the activity that owns the handler.
     */
    public final Object target;
    /**
     * Per-click data, depending on kind: a view holder, a layout, a dialog, a NavItem or an
     * ActivityResultLauncher.
     */
    public final Object payload;
    /**
     * Selects the branch in onClick; any value outside 0 to 23 falls to the default branch.
     */
    public final int kind;

    public ActionClickListener2(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AddBalanceRequestActivity adapter = (AddBalanceRequestActivity) target;
                RelativeLayout detail = (RelativeLayout) payload;
                // Passes the RelativeLayout itself to the activity's storeQRCodeImage.
                adapter.storeQRCodeImage(detail);
                break;
            }

            case 1: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                // The adapter's WebView goes to the host's storeQRCodeImage first, and only then
                // is the component named by this NavItem launched.
                NavItem detail = (NavItem) payload;
                ((AddBalanceRequestActivity) adapter.activity).storeQRCodeImage((WebView) adapter.data);
                Intent launchIntent = new Intent();
                // Builds an explicit component: detail.subtitle is the package and detail.url the
                // class name. For example, subtitle "com.example.pay" with url
                // "com.example.pay.MainActivity" targets exactly that activity. If no such
                // component is installed, startActivity throws ActivityNotFoundException.
                launchIntent.setPackage(detail.subtitle);
                launchIntent.setClassName(detail.subtitle, detail.url);
                ((AddBalanceRequestActivity) adapter.activity).startActivity(launchIntent);
                break;
            }

            case 2: {
                CustomerInfoAdapter adapter = (CustomerInfoAdapter) target;
                // Shares the holder's main layout through the host activity; kind 17 does the same
                // with PaymentRequestActivity as host.
                AddBalanceRequestViewHolder detail = (AddBalanceRequestViewHolder) payload;
                ((AddBalanceRequestActivity) adapter.host).sharePaymentRequestDetail(detail.mainLayout);
                break;
            }

            case 3: {
                BroadbandRechargeActivity adapter = (BroadbandRechargeActivity) target;
                androidx.activity.result.ActivityResultLauncher<android.content.Intent> pickContactLauncher = (androidx.activity.result.ActivityResultLauncher) payload;

                // Without READ_CONTACTS, this click only asks for the permission with request code
                // 100 and does not open the picker.
                if (androidx.core.content.ContextCompat.checkSelfPermission(adapter.activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    // The activity itself is the permission host, so its own permission-result
                    // callback receives code 100.
                    androidx.core.app.ActivityCompat.requestPermissions(adapter, new String[]{Manifest.permission.READ_CONTACTS}, 100);
                } else {
                    Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    // setDataAndType replaces the data set by the constructor and adds the phone
                    // content type, so the picker offers phone entries rather than whole contacts.
                    // The chosen entry arrives at the launcher's result callback.
                    contactPickerIntent.setDataAndType(ContactsContract.Contacts.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    pickContactLauncher.launch(contactPickerIntent);
                }
                break;
            }

            // Copies the tapped row's title into the host's amount field, makes the field
            // focusable and focuses it, then dismisses the host's progress dialog. For example, a
            // row showing "299" leaves 299 in the amount field.
            case 4: {
                MultiListAdapter adapter = (MultiListAdapter) target;
                ItemViewHolder2 detail = (ItemViewHolder2) payload;
                ((BroadbandRechargeActivity) adapter.host).amountEditText.setText(detail.titleView.getText().toString());
                ((BroadbandRechargeActivity) adapter.host).amountEditText.setFocusable(true);
                ((BroadbandRechargeActivity) adapter.host).amountEditText.setFocusableInTouchMode(true);
                ((BroadbandRechargeActivity) adapter.host).amountEditText.requestFocus();
                ((BroadbandRechargeActivity) adapter.host).progressDialog.dismiss();
                break;
            }

            // Kinds 5, 11, 14 and 19 share a recharge row's main layout through the activity
            // behind the RechargeListAdapter; only the activity type they cast to differs.
            case 5: {
                RechargeListAdapter adapter = (RechargeListAdapter) target;
                RechargeReportRowHolder detail = (RechargeReportRowHolder) payload;
                ((BroadbandRechargeActivity) adapter.activity).shareRechargeDetail(detail.mainLayout);
                break;
            }

            case 6: {
                // Same permission check and picker as kind 3, with DTHRechargeActivity as host.
                DTHRechargeActivity adapter = (DTHRechargeActivity) target;
                androidx.activity.result.ActivityResultLauncher<android.content.Intent> pickContactLauncher = (androidx.activity.result.ActivityResultLauncher) payload;
                if (androidx.core.content.ContextCompat.checkSelfPermission(adapter.activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    androidx.core.app.ActivityCompat.requestPermissions(adapter, new String[]{Manifest.permission.READ_CONTACTS}, 100);
                } else {
                    Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    contactPickerIntent.setDataAndType(ContactsContract.Contacts.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    pickContactLauncher.launch(contactPickerIntent);
                }
                break;
            }

            // Kinds 7 and 13 do the same sharing for MultiListAdapter rows, hosted by the DTH and
            // mobile recharge screens.
            case 7: {
                MultiListAdapter adapter = (MultiListAdapter) target;
                RechargeDetailHolder detail = (RechargeDetailHolder) payload;
                ((DTHRechargeActivity) adapter.host).shareRechargeDetail(detail.mainLayout);
                break;
            }

            case 8: {
                // Same permission check and picker as kind 3, with DTHRefreshActivity as host.
                DTHRefreshActivity adapter = (DTHRefreshActivity) target;
                androidx.activity.result.ActivityResultLauncher<android.content.Intent> pickContactLauncher = (androidx.activity.result.ActivityResultLauncher) payload;

                if (androidx.core.content.ContextCompat.checkSelfPermission(adapter.activity, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    androidx.core.app.ActivityCompat.requestPermissions(adapter, new String[]{android.Manifest.permission.READ_CONTACTS}, 100);
                } else {
                    Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    contactPickerIntent.setDataAndType(ContactsContract.Contacts.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    pickContactLauncher.launch(contactPickerIntent);
                }
                break;
            }

            // Kinds 9 and 15 share an EmsPayViewHolder layout, through EMSPayActivity or
            // PaymentActivity respectively.
            case 9: {
                CustomerInfoAdapter adapter = (CustomerInfoAdapter) target;
                EmsPayViewHolder detail = (EmsPayViewHolder) payload;
                ((EMSPayActivity) adapter.host).sharePaymentDetail(detail.mainLayout);
                break;
            }

            case 10: {
                // Same picker flow as kind 3, but the permission check uses the activity's self
                // field as context.
                ElectricityRechargeActivity adapter = (ElectricityRechargeActivity) target;
                androidx.activity.result.ActivityResultLauncher<android.content.Intent> pickContactLauncher = (androidx.activity.result.ActivityResultLauncher) payload;
                if (androidx.core.content.ContextCompat.checkSelfPermission(adapter.self, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    androidx.core.app.ActivityCompat.requestPermissions(adapter, new String[]{Manifest.permission.READ_CONTACTS}, 100);
                } else {
                    Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    contactPickerIntent.setDataAndType(ContactsContract.Contacts.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    pickContactLauncher.launch(contactPickerIntent);
                }
                break;
            }

            case 11: {
                RechargeListAdapter adapter = (RechargeListAdapter) target;
                RechargeReportRowHolder detail = (RechargeReportRowHolder) payload;
                ((ElectricityRechargeActivity) adapter.activity).shareRechargeDetail(detail.mainLayout);
                break;
            }

            case 12: {
                // Same permission check and picker as kind 3, with MobileRechargeActivity as host.
                MobileRechargeActivity adapter = (MobileRechargeActivity) target;
                androidx.activity.result.ActivityResultLauncher<android.content.Intent> pickContactLauncher = (androidx.activity.result.ActivityResultLauncher) payload;

                if (androidx.core.content.ContextCompat.checkSelfPermission(adapter.activity, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    androidx.core.app.ActivityCompat.requestPermissions(adapter, new String[]{android.Manifest.permission.READ_CONTACTS}, 100);
                } else {
                    Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    contactPickerIntent.setDataAndType(ContactsContract.Contacts.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    pickContactLauncher.launch(contactPickerIntent);
                }
                break;
            }

            case 13: {
                MultiListAdapter adapter = (MultiListAdapter) target;
                RechargeDetailHolder detail = (RechargeDetailHolder) payload;
                ((MobileRechargeActivity) adapter.host).shareRechargeDetail(detail.mainLayout);
                break;
            }

            case 14: {
                RechargeListAdapter adapter = (RechargeListAdapter) target;
                RechargeReportRowHolder detail = (RechargeReportRowHolder) payload;

                ((MoneyTransferActivity) adapter.activity).shareRechargeDetail(detail.mainLayout);
                break;
            }

            case 15: {
                CustomerInfoAdapter adapter = (CustomerInfoAdapter) target;
                EmsPayViewHolder detail = (EmsPayViewHolder) payload;
                ((PaymentActivity) adapter.host).sharePaymentDetail(detail.mainLayout);
                break;
            }

            // Kinds 16 and 18 share the holder's contentLayout rather than a mainLayout.
            case 16: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                PaymentReportDetailHolder detail = (PaymentReportDetailHolder) payload;
                ((PaymentReportActivity) adapter.activity).sharePaymentDetail(detail.contentLayout);
                break;
            }

            case 17: {
                CustomerInfoAdapter adapter = (CustomerInfoAdapter) target;
                AddBalanceRequestViewHolder detail = (AddBalanceRequestViewHolder) payload;
                ((PaymentRequestActivity) adapter.host).sharePaymentRequestDetail(detail.mainLayout);
                break;
            }

            case 18: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                PaymentRequestReportDetailHolder detail = (PaymentRequestReportDetailHolder) payload;
                ((PaymentRequestReportActivity) adapter.activity).sharePaymentRequestDetail(detail.contentLayout);
                break;
            }

            case 19: {
                RechargeListAdapter adapter = (RechargeListAdapter) target;
                RechargeReportRowHolder detail = (RechargeReportRowHolder) payload;
                ((PostpaidRechargeActivity) adapter.activity).shareRechargeDetail(detail.mainLayout);
                break;
            }

            case 20: {
                ProfileActivity activity = (ProfileActivity) target;
                android.app.AlertDialog dialog = (android.app.AlertDialog) payload;
                // The dialog is dismissed before finish, so its window is not left attached to a
                // finishing activity.
                dialog.dismiss();
                activity.finish();
                break;
            }

            case 21: {
                RechargeAdapter adapter = (RechargeAdapter) target;
                RechargeReportRowHolder detail = (RechargeReportRowHolder) payload;
                // RechargeAdapter's activity field already has a type that offers
                // shareRechargeDetail, so no cast is made here.
                adapter.activity.shareRechargeDetail(detail.mainLayout);
                break;
            }

            case 22: {
                MultiListAdapter adapter = (MultiListAdapter) target;
                ReportViewHolder detail = (ReportViewHolder) payload;
                Intent resultIntent = new Intent();
                // Returns the tapped title under the "result" extra with RESULT_OK and closes the
                // fragment's activity. requireActivity throws IllegalStateException if the
                // fragment is no longer attached.
                resultIntent.putExtra("result", detail.titleView.getText().toString());
                ((ReportFragment) adapter.host).requireActivity().setResult(android.app.Activity.RESULT_OK, resultIntent);
                ((ReportFragment) adapter.host).requireActivity().finish();
                break;
            }

            // Same result hand-back as kind 22, but ToUserListActivity is reached directly through
            // the adapter's activity field.
            case 23: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                ReportCardViewHolder detail = (ReportCardViewHolder) payload;
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", detail.titleView.getText().toString());
                ToUserListActivity activity = (ToUserListActivity) adapter.activity;
                activity.setResult(android.app.Activity.RESULT_OK, resultIntent);
                activity.finish();
                break;
            }

            // Every kind not matched above, including negatives and values above 23, lands here
            // and returns the CardViewHolder title from UserListActivity.
            default: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                CardViewHolder detail = (CardViewHolder) payload;
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", detail.titleView.getText().toString());
                UserListActivity activity = (UserListActivity) adapter.activity;
                activity.setResult(android.app.Activity.RESULT_OK, resultIntent);
                activity.finish();
                break;
            }
        }
    }
}
