/*
 * Robolectric tests of the DTH recharge, plan and refresh screens, each run after a fresh sign-in
 * by the @Before method. A test opens a screen through Session.open, moves through its fields with
 * leave() so focus-change lookups fire, and calls done() after each step that sends a request,
 * since a hidden progress bar is the only signal that the answer has been shown. Dialogs are read
 * through ShadowDialog.getLatestDialog, screens started for a result are built from their recorded
 * intents, and their results are fed back by hand. The Backend kept from sign-in is checked for
 * the retailer's balance and the recharge rows the server stored.
 */
package com.cloud.raapidagencies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Backend;
import com.google.android.material.tabs.TabLayout;
import java.io.IOException;
import java.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * DTHRechargeActivity, DTHPlanActivity and DTHRefreshActivity against the backend replacement, signed in
 * as the retailer (balance 2500, PIN 1357). Seed subscribers: 1012345678 (Tata Play, Meena Kumari, balance 120, plan
 * 350 a month) and 3098765432 (Dish TV, balance 0).
 */
@RunWith(RobolectricTestRunner.class)
public class DthTest {
    /**
     * Kept from sign-in so tests can check the balances and recharge rows the server changed.
     */
    private Backend backend;

    /**
     * Runs before each test, so every test starts from a freshly signed-in session.
     */
    @Before
    public void signIn() throws IOException {
        backend = Session.signIn("9800000003", "Retail@123");
    }

    @Test
    public void dthRecharge() {
        // The second argument is the title the screen is opened with, as the dashboard menu would
        // pass it.
        DTHRechargeActivity screen = Session.open(DTHRechargeActivity.class, "DTH Recharge");
        assertEquals("DTH recharges reflect within 15 minutes.", text(screen, R.id.textView_DTHRecharge_NotificationText));
        // Leaving the subscriber field starts a lookup that fills in the operator and opens the
        // best-offer screen.
        leave(screen.subscriberIdInput, "1012345678", screen.amountInput);
        done(screen.progressBar);
        assertEquals("Tata Play", screen.operatorInput.getText().toString());
        // The best-offer screen gets the lookup's raw answer as its response extra.
        Intent bestOffer = shadowOf(screen).getNextStartedActivity();
        assertEquals(DTHPlanActivity.class.getName(), bestOffer.getComponent().getClassName());
        assertTrue(bestOffer.getStringExtra("response").contains("Meena Kumari"));

        screen.amountInput.setText("350");
        screen.remarksInput.setText("April");
        // Submitting first sends a check request and only then shows the confirm dialog.
        screen.materialButton_Submit.performClick();
        done(screen.progressBar);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("1012345678", text(confirm, R.id.textView_ConfirmDTHRecharge_MobileNumberV));
        assertEquals("Tata Play", text(confirm, R.id.textView_ConfirmDTHRecharge_OperatorNameV));
        // The amount typed as 350 is shown with two decimals.
        assertEquals("350.00", text(confirm, R.id.textView_ConfirmDTHRecharge_AmountV));
        assertEquals("April", text(confirm, R.id.textView_ConfirmDTHRecharge_RechargeRemarksV));
        // The first tap, without a PIN, must be refused locally; the PIN field is inside the
        // dialog but is held by the screen as confirmPinInput.
        confirm.findViewById(R.id.materialButton_ConfirmDTHRecharge_Submit).performClick();
        assertEquals("Pin Required", screen.confirmPinInput.getError().toString());
        screen.confirmPinInput.setText("1357");
        confirm.findViewById(R.id.materialButton_ConfirmDTHRecharge_Submit).performClick();
        // The second tap, with the PIN, sends the recharge itself.
        done(screen.progressBar);

        Dialog response = ShadowDialog.getLatestDialog();
        assertEquals("RECHARGE RESPONSE", text(response, R.id.textView_Response_Title));
        assertTrue(text(response, R.id.textView_Response_Message).startsWith("Recharge of Rs 350.0 to 1012345678 is SUCCESS"));
        // The retailer's balance drops from 2500 by the 350 recharged: 2500 - 350 = 2150.
        assertEquals(2150.0, backend.users.get("9800000003").get("Balance").getAsDouble(), 0.001);
        // The stored row is marked as a DTH recharge rather than a mobile one.
        assertEquals("DTH", backend.recharges.get(0).get("_type").getAsString());
        // The recent-recharge list reloads after the recharge, so it is waited for rather than
        // read at once.
        assertTrue(Wait.until(() -> screen.reportRecycler.getChildCount() == 1, 5000));
        assertEquals("1012345678", text(screen.reportRecycler.getChildAt(0), R.id.textView_RechargeReportLayout_MobileNumberV));
        // The status is shown padded with one space on each side.
        assertEquals(" SUCCESS ", text(screen.reportRecycler.getChildAt(0), R.id.textView_RechargeReportLayout_StatusV));
    }

    @Test
    public void dthRechargeChecks() {
        DTHRechargeActivity screen = Session.open(DTHRechargeActivity.class, "DTH Recharge");
        // An empty submit sets errors on both fields at once and reports the missing operator as a
        // toast, with no request sent.
        screen.materialButton_Submit.performClick();
        assertEquals("Subscriber Number Required", screen.subscriberIdInput.getError().toString());
        assertEquals("Amount Required", screen.amountInput.getError().toString());
        assertEquals("Operator Required", ShadowToast.getTextOfLatestToast());
        // The plan icon refuses to fetch plans without a subscriber id.
        screen.findViewById(R.id.imageView_DTHRecharge_Plan).performClick();
        assertEquals("SubscriberID Required", ShadowToast.getTextOfLatestToast());

        screen.subscriberIdInput.setText("1012345678");
        // The operator is set by hand to one the subscriber does not belong to, so the server
        // refuses the recharge.
        screen.operatorInput.setText("Dish TV");
        screen.amountInput.setText("299");
        screen.materialButton_Submit.performClick();
        done(screen.progressBar);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("RECHARGE RESPONSE", text(refused, R.id.textView_Response_Title));
        assertEquals("Subscriber ID 1012345678 belongs to Tata Play", text(refused, R.id.textView_Response_Message));
        // A refused recharge must leave no row behind.
        assertTrue(backend.recharges.isEmpty());
    }

    @Test
    public void plansAndCustomerInfo() {
        DTHRechargeActivity screen = Session.open(DTHRechargeActivity.class, "DTH Recharge");
        screen.subscriberIdInput.setText("1012345678");
        // With the subscriber id set, the plan icon fetches the plans and opens the plan screen
        // for a result.
        screen.findViewById(R.id.imageView_DTHRecharge_Plan).performClick();
        done(screen.progressBar);
        IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // The plan screen is built from the recorded intent, since Robolectric does not start it
        // on its own.
        DTHPlanActivity plans = Robolectric.buildActivity(DTHPlanActivity.class, started.intent).setup().get();
        assertEquals("Tata Play", text(plans, R.id.textView_DTHPlan_OperatorNameV));
        assertEquals("1012345678", text(plans, R.id.textView_DTHPlan_NumberV));
        TabLayout tabs = plans.findViewById(R.id.tabs);
        assertEquals("BEST OFFER", tabs.getTabAt(0).getText().toString());
        assertEquals("CUSTOMER INFO", tabs.getTabAt(1).getText().toString());

        // RechargeTest.page returns the RecyclerView of the given tab; the customer tab holds a
        // single card, child 0.
        View info = RechargeTest.page(plans, 1).getChildAt(0);
        assertEquals("Meena Kumari", text(info, R.id.textView_DTHCustomerInformation_CustomerNameV));
        assertEquals("Hindi Smart Pack HD", text(info, R.id.textView_DTHCustomerInformation_PlanNameV));
        assertEquals("120.00", text(info, R.id.textView_DTHCustomerInformation_BalanceV));
        assertEquals("₹350.00", text(info, R.id.textView_DTHCustomerInformation_RechargeAmountV));
        // The recharge date is the seed's renewal date ten days ahead of today, so the expected
        // text is computed when the test runs.
        assertEquals(LocalDate.now().plusDays(10).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                text(info, R.id.textView_DTHCustomerInformation_RechargeDateV));

        RecyclerView offers = RechargeTest.page(plans, 0);
        // The second offer card, which the test selects next.
        assertEquals("₹1050", text(offers.getChildAt(1), R.id.rs));
        offers.getChildAt(1).performClick();
        // The plan screen's result is handed back by hand, as the system would deliver it; the
        // amount field gets the offer's amount without the rupee sign.
        shadowOf(screen).receiveResult(started.intent, shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        assertEquals("1050", screen.amountInput.getText().toString());
    }

    @Test
    public void dthRefresh() {
        DTHRefreshActivity screen = Session.open(DTHRefreshActivity.class, "DTH Refresh");
        // An empty submit marks the number field and names the missing operator in a toast.
        screen.submitButton.performClick();
        assertEquals("Subscriber Number Required", screen.mobileNumberInput.getError().toString());
        assertEquals("Select Operator", ShadowToast.getTextOfLatestToast());

        // Leaving the number field looks up the operator, as on the recharge screen.
        leave(screen.mobileNumberInput, "1012345678", screen.operatorInput);
        done(screen.progressBar);
        assertEquals("Tata Play", screen.operatorInput.getText().toString());
        screen.submitButton.performClick();
        done(screen.progressBar);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("1012345678", text(info, R.id.textView_DTHRefreshInformation_SubscriberIDV));
        assertEquals("Tata Play", text(info, R.id.textView_DTHRefreshInformation_OperatorNameV));
        assertEquals("Meena Kumari", text(info, R.id.textView_DTHRefreshInformation_CustomerNameV));
        // The description is built from the subscriber's plan name and balance.
        assertEquals("Refresh sent for Hindi Smart Pack HD, balance Rs 120.00", text(info, R.id.textView_DTHRefreshInformation_DescriptionV));
        assertEquals("ACTIVE", text(info, R.id.textView_DTHRefreshInformation_StatusV));
        info.findViewById(R.id.materialButton_DTHRefreshInformation_Ok).performClick();

        // The second seed subscriber, whose zero balance shows as INACTIVE.
        leave(screen.mobileNumberInput, "3098765432", screen.operatorInput);
        done(screen.progressBar);
        assertEquals("Dish TV", screen.operatorInput.getText().toString());
        screen.submitButton.performClick();
        done(screen.progressBar);
        assertEquals("INACTIVE", text(ShadowDialog.getLatestDialog(), R.id.textView_DTHRefreshInformation_StatusV));
    }

    @Test
    public void contactPickerOnDthRefresh() {
        DTHRefreshActivity screen = Session.open(DTHRefreshActivity.class, "DTH Refresh");
        // Granting the permission first makes the phonebook tap go straight to the contact picker.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        screen.findViewById(R.id.imageView_DTHRefresh_PhoneBook).performClick();
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked contact's number has a space, a hyphen and a leading zero; the digits
        // 01012345678 end up in the field as 1012345678.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(TestHost.contact("0101 234-5678")));
        assertEquals("1012345678", screen.mobileNumberInput.getText().toString());
    }

    // ---------------------------------------------------------------- helpers

    /** Types into a field and moves on to the next one, as a user does. */
    private static void leave(TextView field, String value, View next) {
        // The field must hold focus before the text is set, so that moving focus away afterwards
        // fires its focus-change listener.
        field.requestFocus();
        field.setText(value);
        next.requestFocus();
    }

    /** Lets the screen's request answer: the progress bar is gone again. */
    private static void done(View progressBar) {
        // Fails the test if the progress bar is still shown when the limit passes.
        assertTrue("no answer", Wait.until(() -> progressBar.getVisibility() == View.GONE, 10000));
    }

    /**
     * Dialogs, views and activities have no common findViewById, so each is cast in turn; anything
     * else is cast to Activity and throws.
     */
    private static String text(Object parent, int id) {
        TextView v = parent instanceof Dialog ? ((Dialog) parent).findViewById(id)
                : parent instanceof View ? ((View) parent).findViewById(id) : ((Activity) parent).findViewById(id);
        return v.getText().toString();
    }
}
