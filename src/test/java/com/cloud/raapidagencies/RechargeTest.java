/*
 * Drives the mobile recharge screen under Robolectric: each test signs in, opens the screen, types
 * into fields and clicks buttons, then checks the dialogs, toasts and report rows that result,
 * along with the users, recharges and complaints the backend recorded. Network answers arrive
 * asynchronously, so most steps are followed by done(), which waits for the progress bar to hide,
 * and list checks poll with Wait.until. The type and text helpers find views through one
 * dispatcher that accepts an activity, a dialog or a view, so the same calls work on the screen
 * and on its dialogs. Plan screens are built separately from the intent the screen started, and
 * their result is handed back to the screen by hand.
 */
package com.cloud.raapidagencies;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import backend.Backend;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * MobileRechargeActivity, MobilePlanActivity, contact picker, status polling and sharing a row,
 * against the backend replacement, signed in as the retailer (balance 2500, PIN 1357). Series 98 is Airtel Tamil Nadu
 * (best offer), 70 Jio Kerala (none), 99 Vi Mumbai (recharges stay PENDING until the operator settles them).
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    /**
     * Returned by the sign-in and kept so tests can read and change the stored balance, recharges
     * and complaints directly.
     */
    private Backend backend;
    /**
     * The screen under test, recreated before every test, so no form state or report row carries
     * over between tests.
     */
    private MobileRechargeActivity screen;

    /**
     * Runs before each test, so every test starts signed in as the retailer with the full 2500
     * balance and no recharges.
     */
    @Before
    public void open() throws IOException {
        backend = Session.signIn("9800000003", "Retail@123");
        // Session.open is given both the activity class and the title text, and returns the opened
        // screen.
        screen = Session.open(MobileRechargeActivity.class, "Mobile Recharge");
    }

    @Test
    public void mobileRecharge() {
        assertEquals("Mobile recharges of all operators are instant.", text(screen, R.id.textView_MobileRecharge_NotificationText));
        type(screen, R.id.textInputEditText_MobileRecharge_MobileNumber, "9876543210");
        // Typing the number triggers an operator and circle lookup; the asserts below only hold
        // once that answer has arrived.
        done();
        assertEquals("Airtel", screen.operatorInput.getText().toString());
        assertEquals("Tamil Nadu", screen.circleInput.getText().toString());
        assertEquals(View.VISIBLE, screen.typeRadioGroup.getVisibility());
        assertTrue(screen.rechargeRadio.isChecked());
        // For Airtel the lookup also opens the plan screen on its own, so a started activity is
        // expected here without any tap.
        assertEquals(MobilePlanActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        type(screen, R.id.textInputEditText_MobileRecharge_Amount, "199");
        type(screen, R.id.textInputEditText_MobileRecharge_RechargeRemarks, "shop");
        screen.submitButton.performClick();
        done();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("9876543210", text(confirm, R.id.textView_ConfirmMobileRecharge_MobileNumberV));
        assertEquals("Airtel", text(confirm, R.id.textView_ConfirmMobileRecharge_OperatorNameV));
        assertEquals("Tamil Nadu", text(confirm, R.id.textView_ConfirmMobileRecharge_CircleNameV));
        assertEquals("RECHARGE", text(confirm, R.id.textView_ConfirmMobileRecharge_RechargeTypeV));
        // The amount typed as "199" is shown with two decimals on the confirm dialog, while the
        // response message below prints it as "199.0".
        assertEquals("199.00", text(confirm, R.id.textView_ConfirmMobileRecharge_AmountV));
        assertEquals("shop", text(confirm, R.id.textView_ConfirmMobileRecharge_RechargeRemarksV));
        type(confirm, R.id.textInputEditText_ConfirmMobileRecharge_PinNumber, "1357");
        confirm.findViewById(R.id.materialButton_ConfirmMobileRecharge_Submit).performClick();
        done();

        Dialog response = ShadowDialog.getLatestDialog();
        assertEquals("RECHARGE RESPONSE", text(response, R.id.textView_Response_Title));
        assertTrue(text(response, R.id.textView_Response_Message).startsWith("Recharge of Rs 199.0 to 9876543210 is SUCCESS"));
        // 2500 minus the 199 recharge leaves 2301 in the stored user record.
        assertEquals(2301.0, backend.users.get("9800000003").get("Balance").getAsDouble(), 0.001);
        assertEquals("2301.0", ((MyCloudValues) screen.getApplication()).cloudUrl);
        JsonObject row = last();
        assertEquals("Airtel", row.get("OperatorName").getAsString());
        assertEquals("Tamil Nadu", row.get("CircleName").getAsString());
        // The report list reloads asynchronously after the recharge, so the test polls for up to 5
        // seconds until exactly one row is laid out.
        assertTrue(Wait.until(() -> screen.reportRecycler.getChildCount() == 1, 5000));
        assertEquals("9876543210", text(row(0), R.id.textView_RechargeReportLayout_MobileNumberV));
        // The status text is shown with a space on each side, so comparisons include the padding.
        assertEquals(" SUCCESS ", text(row(0), R.id.textView_RechargeReportLayout_StatusV));
    }

    @Test
    public void mobileRechargeChecks() {
        // Submitting an empty form reports all three problems at once: an error on each text field
        // and a toast for the missing circle.
        screen.submitButton.performClick();
        assertEquals("Mobile Number Required", ((TextView) screen.findViewById(R.id.textInputEditText_MobileRecharge_MobileNumber)).getError().toString());
        assertEquals("Amount Required", screen.amountInput.getError().toString());
        assertEquals("Select Circle", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.textInputEditText_MobileRecharge_MobileNumber, "98765");
        screen.findViewById(R.id.imageView_MobileRecharge_Plan).performClick();
        // A five-digit number is rejected by the plan icon too, with a toast rather than a field
        // error.
        assertEquals("Mobile Number Required", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.textInputEditText_MobileRecharge_MobileNumber, "9876543210");
        done();
        // 5000 is more than the 2500 balance, so the submit is refused with a response dialog and
        // the confirm dialog never opens.
        type(screen, R.id.textInputEditText_MobileRecharge_Amount, "5000");
        screen.submitButton.performClick();
        done();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("Insufficient balance", text(refused, R.id.textView_Response_Message));
        // Dismissing the refusal lets the next Submit open a new dialog, which getLatestDialog
        // then returns.
        refused.findViewById(R.id.materialButton_Response_Ok).performClick();

        type(screen, R.id.textInputEditText_MobileRecharge_Amount, "10");
        screen.submitButton.performClick();
        done();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.materialButton_ConfirmMobileRecharge_Submit).performClick();
        assertEquals("Pin Required", ((TextView) confirm.findViewById(R.id.textInputEditText_ConfirmMobileRecharge_PinNumber)).getError().toString());
        type(confirm, R.id.textInputEditText_ConfirmMobileRecharge_PinNumber, "1111");
        // A wrong PIN is flagged by a toast as soon as it is typed, before any submit.
        assertEquals("Invalid Pin", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.materialButton_ConfirmMobileRecharge_Submit).performClick();
        done();
        // Submitting anyway reaches the backend, which refuses with its own message ("PIN" in
        // capitals, unlike the toast's "Pin").
        assertEquals("Invalid PIN", text(ShadowDialog.getLatestDialog(), R.id.textView_Response_Message));
        assertEquals(2500.0, backend.users.get("9800000003").get("Balance").getAsDouble(), 0.001);
        // None of the refused attempts charged the balance or stored a recharge.
        assertTrue(backend.recharges.isEmpty());
    }

    @Test
    public void plansFillTheAmount() {
        type(screen, R.id.textInputEditText_MobileRecharge_MobileNumber, "9876543210");
        done();
        // The plan screen started by the lookup itself has a single tab, unlike the four tabs
        // shown after tapping the plan icon below.
        assertEquals(1, tabs(shadowOf(screen).getNextStartedActivityForResult()).getTabCount());

        screen.findViewById(R.id.imageView_MobileRecharge_Plan).performClick();
        done();
        IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        MobilePlanActivity plans = Robolectric.buildActivity(MobilePlanActivity.class, started.intent).setup().get();
        TabLayout tabs = plans.findViewById(R.id.tabs);
        assertArrayEquals(new String[] {"BEST OFFER", "Unlimited", "Data", "Talktime"}, titles(tabs));
        assertEquals("Airtel Tamil Nadu", text(plans, R.id.textView_MobilePlan_OperatorNameV));
        assertEquals("9876543210", text(plans, R.id.textView_MobilePlan_NumberV));
        // Tab index 2 is "Data" in the title list checked above.
        RecyclerView data = page(plans, 2);
        assertEquals("3 GB data on the current plan", text(data.getChildAt(0), R.id.desc));
        data.getChildAt(0).performClick();
        assertTrue(plans.isFinishing());
        // Robolectric does not deliver activity results between separately built activities, so
        // the plan screen's result code and intent are passed to the recharge screen by hand.
        shadowOf(screen).receiveResult(started.intent, shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        // The chosen data plan's price, 58, becomes the amount field's text.
        assertEquals("58", screen.amountInput.getText().toString());
    }

    @Test
    public void offersAndPlansWithoutBestOffer() {
        type(screen, R.id.textInputEditText_MobileRecharge_MobileNumber, "7012345678");
        done();
        assertEquals("Jio", screen.operatorInput.getText().toString());
        // Jio hides the recharge type choice, and, unlike Airtel, starts no plan screen after the
        // lookup.
        assertEquals(View.GONE, screen.typeRadioGroup.getVisibility());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.imageView_MobileRecharge_Plan).performClick();
        done();
        MobilePlanActivity plans = Robolectric.buildActivity(MobilePlanActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertArrayEquals(new String[] {"BEST OFFER", "Popular", "Data"}, titles(plans.findViewById(R.id.tabs)));
        // Index 1 is the "Popular" tab, and prices are shown with the rupee sign.
        assertEquals("₹239", text(page(plans, 1).getChildAt(0), R.id.rs));
    }

    @Test
    public void recentRowComplaintDetailsAndShare() throws IOException {
        recharge("7012345678", "149");
        View row = row(0);
        row.findViewById(R.id.materialButton_RechargeReportLayout_Complaint).performClick();
        Dialog complaint = ShadowDialog.getLatestDialog();
        // The complaint dialog is prefilled with the ID of the recharge this row shows, taken here
        // from the last stored recharge.
        String id = last().get("ID").getAsString();
        assertEquals(id, text(complaint, R.id.textInputEditText_Compliant_RechargeID));
        type(complaint, R.id.textInputEditText_Compliant_Message, "Not credited");
        complaint.findViewById(R.id.materialButton_Compliant_Submit).performClick();
        // Submitting sends the complaint asynchronously; the dialog closes only once the backend
        // has answered, so the test waits up to 10 seconds.
        assertTrue(Wait.until(() -> !complaint.isShowing(), 10000));
        assertEquals("COMPLIANT RESPONSE", text(ShadowDialog.getLatestDialog(), R.id.textView_Response_Title));
        assertEquals(id, backend.complaints.get(0).get("RechargeID").getAsString());
        assertEquals("Not credited", backend.complaints.get(0).get("Message").getAsString());

        row.findViewById(R.id.materialButton_RechargeReportLayout_Details).performClick();
        ListView details = ShadowDialog.getLatestDialog().findViewById(R.id.listView_RechargeDetails);
        DetailsListAdapter shown = (DetailsListAdapter) details.getAdapter();
        // The details list pairs labels with values by position, and position 13 holds the
        // transaction ID, built as "OP" followed by the recharge ID.
        assertEquals("Transaction ID", shown.getItem(13));
        assertEquals("OP" + id, shown.values.get(13));

        // The media store and the share sheet are the host's; the app writes the row's picture and starts the chooser.
        ByteArrayOutputStream jpeg = TestHost.pictures(screen, 1);
        row.findViewById(R.id.materialButton_RechargeReportLayout_Share).performClick();
        ContentValues saved = TestHost.savedPicture(screen);
        assertEquals("Pictures/ExampleRecharge", saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The file name is "Recharge_" followed by exactly 14 digits and ".jpg".
        assertTrue(saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("Recharge_\\d{14}\\.jpg"));
        // The first two written bytes must form the JPEG start-of-image marker: 0xFF shifted left
        // 8 bits, OR 0xD8, gives 0xFFD8.
        assertEquals(0xFFD8, (jpeg.toByteArray()[0] & 0xFF) << 8 | jpeg.toByteArray()[1] & 0xFF);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent as its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        // The share streams the same picture URI the app just saved.
        assertEquals(TestHost.picture(1), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void cancelResetsTheFormAndReloadsTheList() {
        recharge("9876543210", "99");
        type(screen, R.id.textInputEditText_MobileRecharge_MobileNumber, "9912345678");
        done();
        // The 99 series shows the recharge type choice, like Airtel.
        assertEquals(View.VISIBLE, screen.typeRadioGroup.getVisibility());
        // Changing the stored record lets the test see whether Cancel really reloads the list from
        // the backend, not from what the screen already had.
        last().addProperty("Status", "REFUND");
        screen.cancelButton.performClick();
        done();
        assertEquals("", text(screen, R.id.textInputEditText_MobileRecharge_MobileNumber));
        assertEquals("", screen.operatorInput.getText().toString());
        // Cancel clears the number and operator and hides the type choice again.
        assertEquals(View.GONE, screen.typeRadioGroup.getVisibility());
        assertTrue(Wait.until(() -> text(row(0), R.id.textView_RechargeReportLayout_StatusV).equals(" REFUND "), 5000));
    }

    @Test
    public void pendingRechargeIsPolledUntilSettled() {
        recharge("9912345678", "50");
        assertEquals(" PENDING ", text(row(0), R.id.textView_RechargeReportLayout_StatusV));
        // The stored type is TOPUP for this number, not the RECHARGE seen for Airtel.
        assertEquals("TOPUP", last().get("RechargeType").getAsString());
        last().addProperty("Status", "SUCCESS");
        // Advancing the main looper by 15 seconds lets the screen's delayed status poll run; the
        // row then changes once the poll's answer arrives.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15));
        assertTrue(Wait.until(() -> text(row(0), R.id.textView_RechargeReportLayout_StatusV).equals(" SUCCESS "), 10000));
    }

    @Test
    public void contactPickerFillsTheNumber() {
        screen.findViewById(R.id.imageView_MobileRecharge_PhoneBook).performClick();
        // Without the contacts permission, the phone book icon only asks for READ_CONTACTS and
        // opens no picker.
        assertArrayEquals(new String[] {Manifest.permission.READ_CONTACTS}, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        // Robolectric records the permission request as an activity started for result with this
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivityForResult().intent.getAction());

        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        screen.findViewById(R.id.imageView_MobileRecharge_PhoneBook).performClick();
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE, pick.intent.getType());
        // The contacts app's part: the picked phone row, served by the contacts provider.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(TestHost.contact("+91 98765-43210")));
        // The picked "+91 98765-43210" is reduced to its last ten digits, with the country code,
        // spaces and dash dropped.
        assertEquals("9876543210", text(screen, R.id.textInputEditText_MobileRecharge_MobileNumber));
        done();
        // Filling the number from a contact starts the same operator lookup as typing it.
        assertEquals("Airtel", screen.operatorInput.getText().toString());
    }

    // ---------------------------------------------------------------- helpers

    /** A recharge made on the screen: number, amount, Submit, the PIN in the confirm dialog, its Submit. */
    private void recharge(String number, String amount) {
        // Each step waits for the screen's request, so the helper fails if the lookup, the balance
        // check or the recharge gets no answer.
        type(screen, R.id.textInputEditText_MobileRecharge_MobileNumber, number);
        done();
        type(screen, R.id.textInputEditText_MobileRecharge_Amount, amount);
        screen.submitButton.performClick();
        done();
        Dialog confirm = ShadowDialog.getLatestDialog();
        type(confirm, R.id.textInputEditText_ConfirmMobileRecharge_PinNumber, "1357");
        confirm.findViewById(R.id.materialButton_ConfirmMobileRecharge_Submit).performClick();
        done();
        // Closes the response dialog so later dialogs are the latest ones.
        ShadowDialog.getLatestDialog().findViewById(R.id.materialButton_Response_Ok).performClick();
        // Returns only once at least one report row is laid out, so callers can use row(0) at
        // once.
        assertTrue(Wait.until(() -> screen.reportRecycler.getChildCount() > 0, 5000));
    }

    /** Lets the screen's request answer: the progress bar is gone again. */
    private void done() {
        // If the progress bar was never shown, this returns at once, so it only waits when a
        // request is actually running.
        assertTrue("no answer", Wait.until(() -> screen.progressBar.getVisibility() == View.GONE, 10000));
    }

    private JsonObject last() {
        // Stored recharges are read in the order they were added, so this is the newest one; with
        // none stored it asks for index -1.
        return backend.recharges.get(backend.recharges.size() - 1);
    }

    private View row(int i) {
        // Returns the laid-out child at that position, or null if the list has fewer rows.
        return screen.reportRecycler.getChildAt(i);
    }

    private static TabLayout tabs(IntentForResult started) {
        // Builds a fresh plan screen from the started intent and takes its tabs.
        return Robolectric.buildActivity(MobilePlanActivity.class, started.intent).setup().get().findViewById(R.id.tabs);
    }

    private static String[] titles(TabLayout tabs) {
        String[] titles = new String[tabs.getTabCount()];
        // String.valueOf turns a tab with no text into the string "null" instead of failing.
        for (int i = 0; i < titles.length; i++) titles[i] = String.valueOf(tabs.getTabAt(i).getText());
        return titles;
    }

    /** The plan list of one tab of a plan screen (mobile or DTH), after a tap on the tab. */
    static RecyclerView page(FragmentActivity plans, int tab) {
        ((TabLayout) plans.findViewById(R.id.tabs)).getTabAt(tab).select();
        ViewPager pager = plans.findViewById(R.id.viewpager);
        // The condition never holds, so this only lets about 200 ms pass for the pager to switch
        // pages.
        Wait.until(() -> false, 200);
        // FragmentPagerAdapter tags each page fragment with "android:switcher:", the pager's view
        // ID and the page position, so the selected tab's fragment can be found by that tag.
        ReportFragment page = (ReportFragment) plans.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab);
        // Waits until the page's list has at least one child, so getChildAt(0) is safe for
        // callers.
        assertTrue(Wait.until(() -> page.recyclerView.getChildCount() > 0, 5000));
        return page.recyclerView;
    }

    private static void type(Object parent, int id, String value) {
        TextView v = view(parent, id);
        // A wrong ID fails here with an assertion instead of a null pointer.
        assertNotNull(v);
        v.setText(value);
    }

    private static String text(Object parent, int id) {
        return view(parent, id).getText().toString();
    }

    /**
     * Anything that is neither a Dialog nor a View is cast to Activity, so any other parent type
     * throws a ClassCastException.
     */
    private static TextView view(Object parent, int id) {
        return parent instanceof Dialog ? ((Dialog) parent).findViewById(id)
                : parent instanceof View ? ((View) parent).findViewById(id) : ((Activity) parent).findViewById(id);
    }
}
