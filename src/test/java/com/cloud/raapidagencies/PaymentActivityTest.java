/*
 * Drives a down-line fund transfer on the payment screen under Robolectric, signed in as a
 * distributor whose backend records are then checked directly. The receiver is picked by starting
 * the user list screen for a result, clicking its first row and feeding that result back. The test
 * then fills and submits the form, confirms in the dialog, and checks three things: both users'
 * balances, the stored payment record and the refreshed recent-payments list. It ends by checking
 * that Cancel clears the form and reloads that list.
 */
package com.cloud.raapidagencies;

import static com.cloud.raapidagencies.PaymentsTest.dialog;
import static com.cloud.raapidagencies.PaymentsTest.dialogText;
import static com.cloud.raapidagencies.PaymentsTest.firstRow;
import static com.cloud.raapidagencies.PaymentsTest.response;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Backend;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Payment (fund transfer) to a down-line user, on the PaymentActivity screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @Test
    public void paymentToAPickedDownLineUserMovesTheMoneyAndIsListed() throws Exception {
        // The returned Backend is kept so the test can read users and payments straight from the
        // server side after the transfer.
        Backend b = Session.signIn("9800000002", "Dist@1234");
        PaymentActivity a = Session.open(PaymentActivity.class, "Payment");
        assertEquals("Fund transfers to your down-line are instant.", a.notificationText.getText().toString());

        // the receiver is picked from the user list screen
        a.toUserListIcon.performClick();
        // The icon starts the user list for a result; building the list screen from this same
        // intent means it sees whatever extras the payment screen put in.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        ActivityController<ToUserListActivity> list = Robolectric.buildActivity(ToUserListActivity.class, pick).setup();
        RecyclerView users = list.get().findViewById(R.id.recyclerView_ToUserList);
        firstRow(users).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list.get()).getResultCode());
        // Delivers the list screen's result intent back to the payment screen as if the picked
        // list had finished, which fills the receiver field.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(list.get()).getResultIntent());
        assertEquals("RA1003", a.receiverInput.getText().toString());

        // leaving the receiver field looks it up
        a.amountInput.requestFocus();
        assertTrue(Wait.until(() -> "Ravi Retailer".equals(a.nameText.getText().toString()), 5000));
        assertEquals("2500.0", a.balanceText.getText().toString());

        // an empty amount is refused; 500 opens the confirmation
        AlertDialog none = dialog();
        a.paymentSubmitButton.performClick();
        assertEquals("Amount Required", String.valueOf(a.amountInput.getError()));
        assertTrue(dialog() == none);
        a.amountInput.setText("500");
        // The words text follows the amount as it is typed, so it is already set here without any
        // click.
        assertEquals("Rupees Five Hundred Only", a.amountInWordsText.getText().toString());
        a.remarkInput.setText("Weekly float");
        a.paymentSubmitButton.performClick();
        // The confirmation shows sender, receiver, payment type, wallet and amount before anything
        // is sent to the server.
        assertEquals("RA1002 RA1003 CREDIT MAIN 500", dialogText(R.id.textView_ConfirmPayment_FUserIDV) + " " + dialogText(R.id.textView_ConfirmPayment_TUserIDV)
                + " " + dialogText(R.id.textView_ConfirmPayment_PaymentTypeV) + " " + dialogText(R.id.textView_ConfirmPayment_BalanceTypeV)
                + " " + dialogText(R.id.textView_ConfirmPayment_AmountV));
        AlertDialog confirm = dialog();
        confirm.findViewById(R.id.materialButton_ConfirmPayment_Submit).performClick();
        // response waits for a dialog newer than the confirmation; the payment ID is
        // server-assigned, so only its digits are matched.
        assertTrue(response(confirm).matches("PAYMENT RESPONSE: Rs 500.00 credited to Ravi Retailer \\(RA1003\\), ID \\d+"));

        // The sender ends at 14500 after sending 500, so it started at 15000. The receiver goes
        // from the 2500 shown earlier to 2500 + 500 = 3000.
        assertEquals(14500.0, b.users.get("9800000002").get("Balance").getAsDouble(), 0);
        assertEquals(3000.0, b.users.get("9800000003").get("Balance").getAsDouble(), 0);
        JsonObject p = b.payments.get(0);
        assertEquals("RA1002 RA1003 CREDIT 500.0 Weekly float", String.join(" ", p.get("FUserID").getAsString(), p.get("TUserID").getAsString(),
                p.get("PaymentType").getAsString(), p.get("TotalAmount").getAsString(), p.get("Remarks").getAsString()));
        assertEquals("14500.0", ((MyCloudValues) a.getApplication()).cloudUrl);
        assertEquals("RA1003", ((TextView) firstRow(a.recyclerView).findViewById(R.id.textView_PaymentReportLayout_TUserIDV)).getText().toString());

        // Cancel clears the form and reloads the recent payments
        a.recyclerView.setAdapter(null);
        a.paymentCancelButton.performClick();
        assertEquals("", a.receiverInput.getText().toString());
        assertTrue(Wait.until(() -> a.recyclerView.getAdapter() != null && a.recyclerView.getAdapter().getItemCount() == 1, 5000));
    }
}
