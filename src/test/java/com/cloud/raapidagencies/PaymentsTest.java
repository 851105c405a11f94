/*
 * Exercises three retailer screens through their views as a user would: add balance (UPI link,
 * gateway QR page, gateway QR image), payment request to an up-line user, and sales order. Each
 * test signs in, opens a screen and types or picks values. It submits, confirms in the latest
 * alert dialog, and waits for the response dialog. It then checks the Backend's stored records and
 * balances. Gateway outcomes are injected through Payments.gateway() before the screen asks for an
 * order's status. The static helpers are shared with PaymentActivityTest, and firstRow lays a list
 * out so its rows exist.
 */
package com.cloud.raapidagencies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Backend;
import backend.Payments;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Add balance (UPI / QR code), payment request, sales order: the screens driven as a user does. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    /**
     * Username of the retailer account used throughout; it is also the key of its record in
     * Backend.users. That record starts with a Main balance of 2500.
     */
    static final String RETAILER = "9800000003";

    /** The host's UPI app (it opens upi://pay links and has a launcher icon) and the system's app chooser. */
    static void installUpiApp() {
        // Registers a chooser activity that answers ACTION_CHOOSER, and a pay activity that
        // answers VIEW intents with a upi scheme. Without these entries, resolving the pay intent
        // finds no handler.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        pm.addActivityIfNotPresent(chooser);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(chooser, choose);
        ComponentName upi = new ComponentName("in.example.upipay", "in.example.upipay.PayActivity");
        pm.addActivityIfNotPresent(upi);
        IntentFilter pay = new IntentFilter(Intent.ACTION_VIEW);
        pay.addCategory(Intent.CATEGORY_DEFAULT);
        pay.addDataScheme("upi");
        pm.addIntentFilterForActivity(upi, pay);
        // The MAIN/LAUNCHER filter makes the pay app show up as a launchable app, which is what
        // the QR page's app strip lists.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(upi, launcher);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Every dialog lookup goes through the most recent alert dialog, so helpers that read dialog
     * views assume the dialog they want is the newest one.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static String dialogText(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    /** Waits for a newer response dialog than `before` and returns its title and message. */
    static String response(AlertDialog before) {
        // A new dialog alone is not enough: it must also hold the response message view, so a
        // newer dialog of another kind is not mistaken for the answer. Waits up to 10 seconds.
        assertTrue("no answer", Wait.until(() -> dialog() != before && dialog().findViewById(R.id.textView_Response_Message) != null, 10000));
        return dialogText(R.id.textView_Response_Title) + ": " + dialogText(R.id.textView_Response_Message);
    }

    static JsonObject user(Backend b, String username) {
        return b.users.get(username);
    }

    /**
     * Assumes at least one request exists; an empty list makes the index -1 and the get fails.
     */
    static JsonObject lastRequest(Backend b) {
        return b.paymentRequests.get(b.paymentRequests.size() - 1);
    }

    /** The "Pay with" chooser the screen started for its result (other started screens are skipped). */
    static Intent chooser(Activity a) {
        // A one-slot array, because the polled lambda can't assign a local variable.
        Intent[] found = new Intent[1];
        boolean ok = Wait.until(() -> {
            // Each poll drains the activities started for a result, discarding those that aren't a
            // chooser, and stops at the first chooser found. Intents skipped here can't be read
            // again later.
            for (ShadowActivity.IntentForResult i; found[0] == null && (i = shadowOf(a).getNextStartedActivityForResult()) != null; )
                if (Intent.ACTION_CHOOSER.equals(i.intent.getAction())) found[0] = i.intent;
            return found[0] != null;
        }, 10000);
        // On failure the message carries the latest toast, since the screen reports a refused
        // order that way instead of opening the chooser.
        assertTrue("no chooser; toast: " + ShadowToast.getTextOfLatestToast(), ok);
        return found[0];
    }

    /** Picks an item the dropdown offers, as a tap on its row does. */
    static void pick(AutoCompleteTextView dropdown, String item) {
        // Only items the adapter currently offers can be picked, so dependent dropdowns must have
        // loaded their lists first.
        ListAdapter offered = dropdown.getAdapter();
        for (int i = 0; i < offered.getCount(); i++)
            if (item.equals(String.valueOf(offered.getItem(i)))) {
                // Passing false sets the text without running the filter, so no suggestion popup
                // opens.
                dropdown.setText(item, false);
                // Calls the screen's item listener with the matched position as both position and
                // id, and a null parent. This runs any cascade the listener starts, such as
                // loading the next dropdown.
                if (dropdown.getOnItemClickListener() != null) dropdown.getOnItemClickListener().onItemClick(null, dropdown, i, i);
                return;
            }
        // An item not among the offered entries fails the test with its text.
        throw new AssertionError(item + " not offered");
    }

    /** The first row of a list, laid out. */
    static View firstRow(RecyclerView list) {
        // Waits up to 5 seconds for the adapter to report rows, because lists are filled after
        // asynchronous loads.
        assertTrue(Wait.until(() -> rows(list) > 0, 5000));
        // Robolectric does no layout on its own; without measure and an explicit 1080 x 4000
        // layout, no view holder is bound and the position lookup returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    static int rows(RecyclerView list) {
        // A list with no adapter yet counts as 0 rows rather than failing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    // ---------------------------------------------------------------- add balance

    @Test
    public void addBalanceByUpiAppIsCreditedOncePaid() throws Exception {
        Backend b = Session.signIn(RETAILER, "Retail@123");
        installUpiApp();
        AddBalanceRequestActivity a = Session.open(AddBalanceRequestActivity.class, "Add Balance");
        assertEquals("UPI top-ups are credited as soon as the payment succeeds.", text(a, R.id.textView_AddBalanceRequest_NotificationText));
        assertEquals("₹ 2500.00", text(a, R.id.textView_AddBalanceRequest_NormalBalanceV));
        // Only the start of the range text is checked, so any text that follows the UPI limits
        // does not affect the test.
        assertTrue(text(a, R.id.textView_AddBalanceRequest_AmountRange), text(a, R.id.textView_AddBalanceRequest_AmountRange).startsWith("UPI Min ₹ 100.0, Max ₹ 25000.0"));

        type(a, R.id.textInputEditText_AddBalanceRequest_Amount, "500");
        a.findViewById(R.id.materialButton_AddBalanceRequest_Submit).performClick();
        assertEquals("Are you confirm to add amount of ₹500.00 in your Main Wallet?", dialogText(R.id.textView_ConfirmAddBalance_Message));
        // Confirming places the order and opens the pay-with chooser.
        dialog().findViewById(R.id.materialButton_ConfirmAddBalance_Submit).performClick();

        // the chooser offers the gateway's UPI link; the order waits, unpaid, at the gateway
        Intent chooser = chooser(a);
        // The actual UPI link is the intent wrapped inside the chooser; its amount is formatted
        // with two decimals (500 becomes am=500.00).
        Intent pay = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(pay.getDataString(), pay.getDataString().startsWith("upi://pay?pa=raapidagencies@upipg") && pay.getDataString().contains("am=500.00"));
        JsonObject order = lastRequest(b);
        assertEquals("PENDING", order.get("Status").getAsString());
        // The screen keeps the gateway's order id, which later drives the status check and the
        // gateway simulation.
        assertEquals(order.get("_orderid").getAsString(), a.orderId);
        RecyclerView list = a.findViewById(R.id.recyclerView_AddBalanceRequest);
        assertTrue(Wait.until(() -> rows(list) == 1, 5000));

        // the user pays in the UPI app, the gateway reports it, and the app's status check finds it
        Payments.gateway().paid(a.orderId, "UTR5550001");
        AlertDialog before = dialog();
        // A null result intent is enough; the screen asks the gateway for the status rather than
        // reading the UPI app's reply.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals("ADD BALANCE RESPONSE: Payment of Rs 500.00 received, credited to your Main wallet (UTR UTR5550001)", response(before));
        // Main balance 2500 + 500 = 3000 after the credit.
        assertEquals(3000.0, user(b, RETAILER).get("Balance").getAsDouble(), 0);
        assertTrue(Wait.until(() -> "₹ 3000.00".equals(text(a, R.id.textView_AddBalanceRequest_NormalBalanceV)), 5000));
        assertEquals("3000.0", ((MyCloudValues) a.getApplication()).cloudUrl);
        // firstRow is called inside the poll so the list is laid out again each time; the status
        // text carries a space on each side.
        assertTrue(Wait.until(() -> " SUCCESS ".equals(((TextView) firstRow(list).findViewById(R.id.textView_PaymentRequestReportLayout_StatusV)).getText().toString()), 5000));
    }

    @Test
    public void qrPageOfferUpiAppsAndReportsThePaymentOnItsCallback() throws Exception {
        // Choosing the DMR wallet and the QR option sends the order through the gateway's web page
        // instead of a UPI link.
        Backend b = Session.signIn(RETAILER, "Retail@123");
        installUpiApp();
        AddBalanceRequestActivity a = Session.open(AddBalanceRequestActivity.class, "Add Balance");
        ((RadioButton) a.findViewById(R.id.radioButton_AddBalanceRequest_DMR)).setChecked(true);
        ((RadioButton) a.findViewById(R.id.radioButton_AddBalanceRequest_QRCode)).setChecked(true);
        type(a, R.id.textInputEditText_AddBalanceRequest_Amount, "200");
        a.findViewById(R.id.materialButton_AddBalanceRequest_Submit).performClick();
        assertEquals("Are you confirm to add amount of ₹200.00 in your DMR Wallet?", dialogText(R.id.textView_ConfirmAddBalance_Message));
        dialog().findViewById(R.id.materialButton_ConfirmAddBalance_Submit).performClick();

        // the gateway's QR page opens in the web view; when it has loaded, the strip offers the installed UPI app
        assertTrue(Wait.until(() -> dialog().findViewById(R.id.webView_UPIScreen) != null, 10000));
        AlertDialog page = dialog();
        WebView web = page.findViewById(R.id.webView_UPIScreen);
        // The page URL is built from the backend base, the Pay.aspx path and the order id the
        // screen holds.
        assertEquals(Backend.BASE + "Gateway/Pay.aspx?orderid=" + a.orderId, shadowOf(web).getLastLoadedUrl());
        assertEquals("PGUPIQRCODE", lastRequest(b).get("ModesOfPayment").getAsString());
        WebViewClient gatewayPage = shadowOf(web).getWebViewClient();
        // Robolectric's WebView never finishes a load by itself, so the client's onPageFinished is
        // called directly; that is what fills the app strip.
        gatewayPage.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        RecyclerView strip = page.findViewById(R.id.recyclerView_UPIScreen_AppList);
        // One row, the single launchable UPI app registered by installUpiApp.
        assertEquals(1, rows(strip));
        // Robolectric's WebView renders nothing and takes no size (layout() leaves it 0 x 0); a device's fills its 400dp
        web.setRight(720);
        // A non-zero size lets the QR download draw the web view into a picture; at 0 x 0 nothing
        // would be saved.
        web.setBottom(1050);
        // The returned stream receives the bytes of the saved picture, so a non-empty stream after
        // the tap shows the QR was written.
        ByteArrayOutputStream saved = TestHost.pictures(a, 1);
        page.findViewById(R.id.materialButton_UPIScreen_DownloadQR).performClick();
        assertEquals("QR Code Download Complete", ShadowToast.getTextOfLatestToast());
        assertTrue(a.qrDownloaded && saved.size() > 0);
        TestHost.pictures(a, 2);
        strip.measure(0, 0);
        // The strip is laid out at 720 x 200 so its first view holder exists for the tap.
        strip.layout(0, 0, 720, 200);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("in.example.upipay", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());

        // paid; the page goes to the gateway's callback, which closes it and checks the order
        Payments.gateway().paid(a.orderId, "UTR5550002");
        AlertDialog before = dialog();
        // Navigating the page to the gateway callback URL is what closes the page and triggers the
        // order status check; here the client is called as a real redirect would.
        gatewayPage.shouldOverrideUrlLoading(web, Backend.BASE + "Gateway/callback.ashx?orderid=" + a.orderId);
        assertTrue(response(before).startsWith("ADD BALANCE RESPONSE: Payment of Rs 200.00 received, credited to your DMR wallet"));
        // DMR balance ends at 1200 after a 200 top-up, so it started at 1000.
        assertEquals(1200.0, user(b, RETAILER).get("DMRBalance").getAsDouble(), 0);
        assertTrue(Wait.until(() -> "₹ 1200.00".equals(text(a, R.id.textView_AddBalanceRequest_DMRBalanceV)), 5000));
        TextView wallet = firstRow(a.findViewById(R.id.recyclerView_AddBalanceRequest)).findViewById(R.id.textView_PaymentRequestReportLayout_BalanceTypeV);
        assertEquals(" DMR ", wallet.getText().toString());
        // The wallet label's colour comes from the screen's settings, so DMR rows are compared
        // against the configured DMR colour.
        assertEquals(Color.parseColor(a.settings.getDMRBalanceTextColor()), wallet.getCurrentTextColor());
    }

    @Test
    public void paytmGatewayShowsItsQrImageAndTheTimerReportsADeclinedPayment() throws Exception {
        Backend b = Session.signIn(RETAILER, "Retail@123");
        // Changing the seeded gateway name before the screen opens switches the QR option from the
        // web page to a QR image dialog.
        b.seed.getAsJsonObject("upiGateway").addProperty("PaymentGatewayName", "PAYTM");
        AddBalanceRequestActivity a = Session.open(AddBalanceRequestActivity.class, "Add Balance");
        ((RadioButton) a.findViewById(R.id.radioButton_AddBalanceRequest_QRCode)).setChecked(true);
        type(a, R.id.textInputEditText_AddBalanceRequest_Amount, "400");
        a.findViewById(R.id.materialButton_AddBalanceRequest_Submit).performClick();
        dialog().findViewById(R.id.materialButton_ConfirmAddBalance_Submit).performClick();

        assertTrue(Wait.until(() -> dialog().findViewById(R.id.imageView_ConfirmQRCode_QRCode) != null, 10000));
        AlertDialog qr = dialog();
        assertEquals("Amount ₹400.00", ((TextView) qr.findViewById(R.id.textView_ConfirmQRCode_Message)).getText().toString());
        // For this gateway the stored request carries the gateway name in its FBankDetails field.
        assertEquals("PAYTM", lastRequest(b).get("FBankDetails").getAsString());
        qr.findViewById(R.id.imageButton_ConfirmQRCode_GPay).performClick();
        // The UPI app button refuses to launch until the QR has been downloaded, and says so in a
        // toast.
        assertEquals("Please first click DownloadQR button then click any upi apps", ShadowToast.getTextOfLatestToast());
        ByteArrayOutputStream saved = TestHost.pictures(a, 1);
        qr.findViewById(R.id.materialButton_ConfirmQRCode_DownloadQR).performClick();
        assertEquals("QR Code Download Complete", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.size() > 0);
        qr.findViewById(R.id.imageButton_ConfirmQRCode_GPay).performClick();
        // After the download the same button starts the app named by this package.
        assertEquals("com.google.android.apps.nbu.paisa.user", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());

        // the checks on the timer's 15th second find it pending (nothing shown), then the gateway declines it
        String orderId = a.orderId;
        // Advancing the main looper 16 seconds runs the timer past its 15-second status check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        // The condition is never true, so this only pauses for 1 second to let the asynchronous
        // status answer arrive; while pending, nothing is shown.
        Wait.until(() -> false, 1000);
        assertTrue(qr.isShowing());
        Payments.gateway().declined(orderId);
        // Ten more seconds reach the next timed check, which now finds the decline, closes the QR
        // dialog and reports the failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("ADD BALANCE RESPONSE: Payment of Rs 400.00 for order " + orderId + " failed", response(qr));
        assertTrue(!qr.isShowing());
        // A declined order leaves the Main balance at its starting 2500.
        assertEquals(2500.0, user(b, RETAILER).get("Balance").getAsDouble(), 0);
    }

    @Test
    public void paytmUpiLinkAndTheRowStatusButton() throws Exception {
        Backend b = Session.signIn(RETAILER, "Retail@123");
        installUpiApp();
        b.seed.getAsJsonObject("upiGateway").addProperty("PaymentGatewayName", "PAYTM");
        AddBalanceRequestActivity a = Session.open(AddBalanceRequestActivity.class, "Add Balance");
        type(a, R.id.textInputEditText_AddBalanceRequest_Amount, "300");
        a.findViewById(R.id.materialButton_AddBalanceRequest_Submit).performClick();
        dialog().findViewById(R.id.materialButton_ConfirmAddBalance_Submit).performClick();
        Intent pay = chooser(a).getParcelableExtra(Intent.EXTRA_INTENT);
        // With this gateway the UPI link has no orgid parameter.
        assertTrue(pay.getDataString(), pay.getDataString().startsWith("upi://pay?") && !pay.getDataString().contains("orgid"));
        String orderId = a.orderId;

        // the pending PGUPI row offers a status check; it reports pending, then paid
        View check = firstRow(a.findViewById(R.id.recyclerView_AddBalanceRequest)).findViewById(R.id.materialButton_PaymentRequestReportLayout_StatusCheck);
        // Only a pending UPI-gateway row shows the status check button.
        assertEquals(View.VISIBLE, check.getVisibility());
        AlertDialog before = dialog();
        check.performClick();
        // The first check reports pending because the gateway has not been told of any payment
        // yet.
        assertEquals("ADD BALANCE RESPONSE: Payment of Rs 300.00 for order " + orderId + " is pending", response(before));
        Payments.gateway().paid(orderId, "UTR5550003");
        before = dialog();
        check.performClick();
        assertTrue(response(before).startsWith("ADD BALANCE RESPONSE: Payment of Rs 300.00 received"));
        // Main balance 2500 + 300 = 2800 once the paid check credits it.
        assertTrue(Wait.until(() -> "₹ 2800.00".equals(text(a, R.id.textView_AddBalanceRequest_NormalBalanceV)), 5000));
    }

    @Test
    public void addBalanceChecksTheAmountAgainstTheLimitsOfTheChosenOption() throws Exception {
        Backend b = Session.signIn(RETAILER, "Retail@123");
        AddBalanceRequestActivity a = Session.open(AddBalanceRequestActivity.class, "Add Balance");
        EditText amount = a.findViewById(R.id.textInputEditText_AddBalanceRequest_Amount);
        View submit = a.findViewById(R.id.materialButton_AddBalanceRequest_Submit);
        AlertDialog none = dialog();
        // Each case is amount, option and expected error. "." is not a number; 99 and 25001 fall
        // just outside the UPI range of 100 to 25000; 15000 is outside the QR option's range. None
        // of them opens a dialog.
        for (String[] c : new String[][] {{"", "UPI", "Amount Required"}, {".", "UPI", "Check Amount Field"},
                {"99", "UPI", "Check Amount Range"}, {"25001", "UPI", "Check Amount Range"}, {"15000", "QR", "Check Amount Range"}}) {
            ((RadioButton) a.findViewById(c[1].equals("QR") ? R.id.radioButton_AddBalanceRequest_QRCode : R.id.radioButton_AddBalanceRequest_UPI)).setChecked(true);
            amount.setText(c[0]);
            submit.performClick();
            // The amount is used as the assertion message, so a failure names the case.
            assertEquals(c[0], c[2], String.valueOf(amount.getError()));
            assertTrue(dialog() == none);
        }
        // Cancel clears the form and reloads the list
        b.paymentRequests.add(earlierRequest());
        a.findViewById(R.id.materialButton_AddBalanceRequest_Cancel).performClick();
        assertEquals("", amount.getText().toString());
        assertTrue(((RadioButton) a.findViewById(R.id.radioButton_AddBalanceRequest_Main)).isChecked());
        assertTrue(Wait.until(() -> rows(a.findViewById(R.id.recyclerView_AddBalanceRequest)) == 1, 5000));
        // Emptied so the later check that a refused order stores nothing starts from zero.
        b.paymentRequests.clear();

        // the gateway closes UPI after the screen loaded: the server refuses the order
        b.seed.getAsJsonObject("upiGateway").addProperty("UPIOption", false);
        ((RadioButton) a.findViewById(R.id.radioButton_AddBalanceRequest_UPI)).setChecked(true);
        amount.setText("500");
        submit.performClick();
        dialog().findViewById(R.id.materialButton_ConfirmAddBalance_Submit).performClick();
        // No new request is stored when the server refuses the order.
        assertEquals("ADD BALANCE RESPONSE: UPI payments are disabled", response(dialog()));
        assertTrue(b.paymentRequests.isEmpty());

        // with both options closed, the screen says so and takes no amount
        b.seed.getAsJsonObject("upiGateway").addProperty("QRCodeOption", false);
        // A fresh screen reads both options as closed, shows "UPI Disabled" in place of the range
        // and disables the amount field.
        AddBalanceRequestActivity closed = Session.open(AddBalanceRequestActivity.class, "Add Balance");
        assertEquals("UPI Disabled", text(closed, R.id.textView_AddBalanceRequest_AmountRange));
        assertTrue(!closed.findViewById(R.id.textInputLayout_AddBalanceRequest_Amount).isEnabled());
    }

    // ---------------------------------------------------------------- payment request

    @Test
    public void paymentRequestToTheUpLineIsListedForThatUser() throws Exception {
        Backend b = Session.signIn(RETAILER, "Retail@123");
        PaymentRequestActivity a = Session.open(PaymentRequestActivity.class, "Payment Request");
        assertEquals("Payment requests are approved within an hour.", a.notificationText.getText().toString());
        // Picking the up-line user starts loading that user's bank details, so the bank dropdown
        // is polled until it offers its single entry.
        pick(a.fromUserListDropdown, "RA1002/Dev Distributor/Distributor");
        assertTrue(Wait.until(() -> a.fromUserBankDetailsDropdown.getAdapter().getCount() == 1, 5000));
        pick(a.fromUserBankDetailsDropdown, "Indian Bank A/c 6011002200 IFSC IDIB000A001");
        pick(a.modesOfPaymentDropdown, "IMPS/NEFT/RTGS");
        // Turning the switch on sends the request against the DMR wallet, stored as DMR true.
        a.dmrSwitch.performClick();
        type(a, R.id.textInputEditText_PaymentRequest_Amount, "1500");
        type(a, R.id.textInputEditText_PaymentRequest_ToUserBankDetails, "SBI A/c 2020 Ravi");
        type(a, R.id.textInputEditText_PaymentRequest_ReferenceNumber, "NEFT778899");
        AlertDialog before = dialog();
        a.submitButton.performClick();
        // The request ID is assigned by the server, so only its digits are matched; the name comes
        // from the picked up-line user.
        assertTrue(response(before).matches("PAYREQ RESPONSE: Payment request \\d+ of Rs 1500.00 sent to Dev Distributor"));
        JsonObject r = lastRequest(b);
        assertEquals("RA1002 RA1003 1500.0 true Indian Bank A/c 6011002200 IFSC IDIB000A001 IMPS/NEFT/RTGS SBI A/c 2020 Ravi NEFT778899 PENDING",
                String.join(" ", r.get("FUserID").getAsString(), r.get("TUserID").getAsString(), r.get("Amount").getAsString(), r.get("DMR").getAsString(),
                        r.get("FBankDetails").getAsString(), r.get("ModesOfPayment").getAsString(), r.get("TBankDetails").getAsString(),
                        r.get("ReferenceNumber").getAsString(), r.get("Status").getAsString()));
        View row = firstRow(a.recyclerView);
        assertEquals("RA1002", ((TextView) row.findViewById(R.id.textView_PaymentRequestReportLayout_FUserIDV)).getText().toString());
        assertEquals(" PENDING ", ((TextView) row.findViewById(R.id.textView_PaymentRequestReportLayout_StatusV)).getText().toString());
        TextView wallet = row.findViewById(R.id.textView_PaymentRequestReportLayout_BalanceTypeV);
        assertEquals(" DMR ", wallet.getText().toString());
        assertEquals(Color.parseColor(a.appSettings.getDMRBalanceTextColor()), wallet.getCurrentTextColor());

        // OK clears the form; the row is shared as a picture
        dialog().findViewById(R.id.materialButton_Response_Ok).performClick();
        assertEquals("", text(a, R.id.textInputEditText_PaymentRequest_Amount));
        ByteArrayOutputStream picture = TestHost.pictures(a, 1);
        row.findViewById(R.id.materialButton_PaymentRequestReportLayout_Share).performClick();
        assertEquals("Payment Request Details Download Complete", ShadowToast.getTextOfLatestToast());
        // The share is started as a chooser, and the JPEG is carried by the intent wrapped inside
        // it.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        assertTrue(picture.size() > 0);
    }

    @Test
    public void paymentRequestChecksItsFieldsAndItsDropdowns() throws Exception {
        Backend b = Session.signIn(RETAILER, "Retail@123");
        PaymentRequestActivity a = Session.open(PaymentRequestActivity.class, "Payment Request");
        // An empty submit flags the amount, reference number and bank details fields together, and
        // sends nothing.
        a.submitButton.performClick();
        assertEquals("Amount Required", String.valueOf(a.amountInput.getError()));
        assertEquals("Reference Number Required", String.valueOf(a.referenceNumberInput.getError()));
        assertEquals("Bank Details Required", String.valueOf(a.toUserBankDetailsInput.getError()));
        assertTrue(b.paymentRequests.isEmpty());

        // no bank of the up-line user picked: the form refuses before anything is sent
        pick(a.fromUserListDropdown, "RA1002/Dev Distributor/Distributor");
        pick(a.modesOfPaymentDropdown, "CASH IN HAND");
        a.amountInput.setText("700");
        a.toUserBankDetailsInput.setText("Cash");
        a.referenceNumberInput.setText("R1");
        // Every text field is filled but no bank of the up-line user was picked, so the form stops
        // with a toast.
        a.submitButton.performClick();
        assertEquals("Select Bank", ShadowToast.getTextOfLatestToast());
        assertTrue(b.paymentRequests.isEmpty());

        // Cancel clears the form and lists all of the user's requests
        b.paymentRequests.add(earlierRequest());
        a.cancelButton.performClick();
        assertEquals("", a.fromUserListDropdown.getText().toString());
        assertEquals("", a.amountInput.getText().toString());
        assertTrue(Wait.until(() -> rows(a.recyclerView) == 1, 5000));
    }

    /** A request the retailer made earlier, as the server holds it. */
    static JsonObject earlierRequest() {
        // The fields mirror a stored payment request so the list adapters can bind it like a
        // server record; its SUCCESS status and false DMR flag make it a plain Main-wallet row.
        JsonObject r = new JsonObject();
        r.addProperty("ID", 900);
        r.addProperty("PDate", "01-01-2025");
        r.addProperty("PTime", "10:00:00");
        r.addProperty("FUserID", "RA1002");
        r.addProperty("TUserID", "RA1003");
        r.addProperty("Amount", 250.0);
        r.addProperty("DMR", false);
        r.addProperty("ModesOfPayment", "UPI");
        r.addProperty("FBankDetails", "Indian Bank A/c 6011002200 IFSC IDIB000A001");
        r.addProperty("TBankDetails", "GPay");
        r.addProperty("ReferenceNumber", "UPI123");
        r.addProperty("Remarks", "");
        r.addProperty("Status", "SUCCESS");
        return r;
    }

    // ---------------------------------------------------------------- sales order

    @Test
    public void salesOrderAtTheProductPriceIsListedAndSharedAsText() throws Exception {
        Backend b = Session.signIn(RETAILER, "Retail@123");
        SalesOrderActivity a = Session.open(SalesOrderActivity.class, "Sales Order");
        assertEquals("Sales Order", a.getTitle().toString());
        assertEquals("Orders placed before 5 PM are delivered the next day.", a.notificationText.getText().toString());
        pick(a.categoryDropdown, "Electricals");
        pick(a.productDropdown, "LED Bulb 9W");
        // Picking a product fills its unit price into the amount field.
        assertEquals("120", a.amountInput.getText().toString());
        a.quantityInput.setText("3");
        // The total updates as the quantity changes: 120 x 3 = 360, shown with two decimals.
        assertEquals("360.00", a.totalAmountInput.getText().toString());
        a.mobileNumberInput.setText("9876501234");
        a.nameInput.setText("Kavya Rao");
        a.addressInput.setText("12 Gandhi Street, Chennai");
        a.pinCodeInput.setText("600040");
        a.submitButton.performClick();
        assertEquals("LED Bulb 9W / Electricals / 3 / 360.00", dialogText(R.id.textView_ConfirmSalesOrder_ProductV) + " / " + dialogText(R.id.textView_ConfirmSalesOrder_CategoryV)
                + " / " + dialogText(R.id.textView_ConfirmSalesOrder_QtyV) + " / " + dialogText(R.id.textView_ConfirmSalesOrder_TotalAmountV));
        AlertDialog confirm = dialog();
        confirm.findViewById(R.id.materialButton_ConfirmSalesOrder_Submit).performClick();
        // Order ID and delivery date come from the server, so only their shape is matched.
        assertTrue(response(confirm).matches("SALES ORDER RESPONSE: Order \\d+ placed: 3 x LED Bulb 9W, Rs 360.00, delivery on .*"));
        JsonObject o = b.salesOrders.get(0);
        assertEquals("RA1003 Kavya Rao 9876501234 600040 360.0", String.join(" ", o.get("UserID").getAsString(), o.get("CustomerName").getAsString(),
                o.get("MobileNumber").getAsString(), o.get("PinCode").getAsString(), o.get("TotalAmount").getAsString()));

        firstRow(a.reportRecyclerView).findViewById(R.id.imageView_SalesOrderReportLayout_Share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The text share lays each label and its value out on separate lines.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Product Name:\nLED Bulb 9W\nCategory:\nElectricals"));
    }

    @Test
    public void salesOrderChecksItsFieldsAndTheServerChecksTheCustomer() throws Exception {
        Backend b = Session.signIn(RETAILER, "Retail@123");
        SalesOrderActivity a = Session.open(SalesOrderActivity.class, "Sales Order");
        AlertDialog none = dialog();
        // An empty submit marks mobile number and pin code errors and toasts the missing category,
        // without opening the confirmation dialog.
        a.submitButton.performClick();
        assertEquals("Mobile Number Required", String.valueOf(a.mobileNumberInput.getError()));
        assertEquals("PinCode Required", String.valueOf(a.pinCodeInput.getError()));
        assertEquals("Category Required", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog() == none);

        // a 5-digit pin code passes the form but not the server
        pick(a.categoryDropdown, "Groceries");
        pick(a.productDropdown, "Rice 5kg");
        a.quantityInput.setText("2");
        a.mobileNumberInput.setText("9876501234");
        a.nameInput.setText("Kavya Rao");
        a.addressInput.setText("Chennai");
        // Five digits pass the form's checks; only the server rejects it, so nothing is stored.
        a.pinCodeInput.setText("60004");
        a.submitButton.performClick();
        AlertDialog confirm = dialog();
        confirm.findViewById(R.id.materialButton_ConfirmSalesOrder_Submit).performClick();
        assertEquals("SALES ORDER RESPONSE: Invalid PinCode", response(confirm));
        assertTrue(b.salesOrders.isEmpty());

        // Cancel clears the form and loads the list
        a.cancelButton.performClick();
        assertEquals("", a.productDropdown.getText().toString());
        assertEquals("", a.quantityInput.getText().toString());
        // Cancel empties the dropdowns and fields, then loads the report list, seen here as an
        // adapter being set.
        assertTrue(Wait.until(() -> a.reportRecyclerView.getAdapter() != null, 5000));
    }
}
