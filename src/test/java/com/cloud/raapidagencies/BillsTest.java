/*
 * Robolectric tests of the bill screens (postpaid, electricity, broadband and EMS Pay) running
 * against the Backend replacement. Each test signs in through Session and opens one screen with
 * Session.open. It fills the form by setting text and clicking views, then checks both what the
 * screen shows and what Backend recorded in its users, recharges, payments and complaints
 * collections. The signed-in user starts at a balance of 2500, and each successful payment lowers
 * it by exactly the paid amount. Helpers at the end simulate a dropdown choice, a contact-picker
 * answer and a complaint on a report row, and read text from the latest alert dialog.
 */
package com.cloud.raapidagencies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Backend;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    @Test
    public void postpaidBillIsFetchedConfirmedAndPaid() throws Exception {
        // The returned Backend is the object whose collections the assertions read. This user's
        // wallet starts at 2500.
        Backend backend = Session.signIn("9800000003", "Retail@123");
        PostpaidRechargeActivity screen = Session.open(PostpaidRechargeActivity.class, "Postpaid");
        // The notification line comes from the server data for this screen, before any input.
        assertEquals("Postpaid bills are paid the same day.", screen.notificationView.getText().toString());

        // Exactly one postpaid operator is offered, and picking it reveals the mobile-number field
        // with its hint.
        assertEquals(List.of("Airtel Postpaid"), screen.operatorNames);
        pick(screen.operatorInput, "Airtel Postpaid");
        assertEquals(View.VISIBLE, screen.mobileNumberLayout.getVisibility());
        assertEquals("Mobile Number", String.valueOf(screen.mobileNumberLayout.getHint()));

        // the two phone-book icons fill the number and the customer's mobile
        pickContact(screen, R.id.imageView_PostpaidRecharge_PhoneBook, "+91 98765-43210");
        // The two assertions below show the number clean-up: a number written with the +91 prefix,
        // a space and a dash comes back as its last ten digits, and an eleven-digit number loses
        // its leading 0.
        pickContact(screen, R.id.imageView_PostpaidRecharge_PhoneBook1, "09840011223");
        assertEquals("9876543210", screen.mobileNumberInput.getText().toString());
        assertEquals("9840011223", screen.customerMobileInput.getText().toString());

        screen.findViewById(R.id.imageView_PostpaidRecharge_GetBill).performClick();
        // The fetched bill fills the amount with two decimals, 649.00, along with the customer
        // name and the bill details text.
        assertTrue(Wait.until(() -> screen.amountInput.getText().toString().equals("649.00"), 5000));
        assertEquals("Meena Kumari", screen.customerNameInput.getText().toString());
        assertTrue(screen.billDetailsView.getText().toString().contains("Due Amount: 649.00"));

        screen.submitButton.performClick();
        // After Submit the screen shows the PIN step. Here billNumberInput receives the PIN and
        // getBillButton sends the payment, as the fields are named in the screen.
        assertTrue(Wait.until(() -> screen.pinLayout != null && screen.pinLayout.getVisibility() == View.VISIBLE, 5000));
        assertEquals("649.00", screen.amountView.getText().toString());
        assertEquals("9840011223", screen.customerMobileView.getText().toString());
        assertTrue(screen.billNumberView.getText().toString().endsWith("9876543210"));
        screen.billNumberInput.setText("1357");
        screen.getBillButton.performClick();
        assertTrue(Wait.until(() -> screen.reportRecyclerView.getAdapter() != null && screen.reportRecyclerView.getAdapter().getItemCount() == 1, 5000));

        JsonObject user = backend.users.get("9800000003");
        // 2500 - 649 leaves 1851.
        assertEquals(2500.0 - 649.0, user.get("Balance").getAsDouble(), 0.001);
        JsonObject row = backend.recharges.get(0);
        assertEquals("Airtel Postpaid", row.get("OperatorName").getAsString());
        assertEquals("9876543210", row.get("MobileNumber").getAsString());
        assertEquals("9840011223", row.get("CustomerMobileNumber").getAsString());
        complain(screen.reportRecyclerView, backend);

        // Cancel clears the form and loads the recent list again
        screen.cancelButton.performClick();
        // Cancel clears the fields at once. The Submit button only returns after the recent list
        // reloads, which still has the one row.
        assertEquals("", screen.mobileNumberInput.getText().toString());
        assertTrue(Wait.until(() -> screen.submitButton.getVisibility() == View.VISIBLE, 5000));
        assertEquals(1, screen.reportRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void postpaidChecksItsFieldsAndShowsTheServersRefusals() throws Exception {
        Backend backend = Session.signIn("9800000003", "Retail@123");
        PostpaidRechargeActivity screen = Session.open(PostpaidRechargeActivity.class, "Postpaid");
        // no operator picked: the screen asks for one and sends nothing
        screen.mobileNumberInput.setText("9876543210");
        // With no operator chosen, only a toast appears, and the Submit button stays visible
        // because no request went out.
        screen.findViewById(R.id.imageView_PostpaidRecharge_GetBill).performClick();
        assertEquals("Operator Required", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.submitButton.getVisibility());
        pick(screen.operatorInput, "Airtel Postpaid");

        // the bill of a number the biller does not know
        screen.mobileNumberInput.setText("9000000000");
        screen.findViewById(R.id.imageView_PostpaidRecharge_GetBill).performClick();
        assertTrue(Wait.until(() -> responseMessage().equals("No bill found for 9000000000"), 5000));

        // Submit checks the customer's mobile (10 digits) and the amount before it asks the server
        screen.mobileNumberInput.setText("9876543210");
        screen.findViewById(R.id.imageView_PostpaidRecharge_GetBill).performClick();
        assertTrue(Wait.until(() -> screen.customerNameInput.getText().toString().equals("Meena Kumari"), 5000));
        // One Submit sets both errors: an empty amount, and a customer mobile of 5 digits where 10
        // are needed.
        screen.amountInput.setText("");
        screen.customerMobileInput.setText("98400");
        screen.submitButton.performClick();
        assertEquals("Customer Mobile Number Required", String.valueOf(screen.customerMobileInput.getError()));
        assertEquals("Amount Required", String.valueOf(screen.amountInput.getError()));
        assertEquals(View.VISIBLE, screen.submitButton.getVisibility());

        // a wrong PIN is refused by the screen (toast) and by the server; nothing is paid
        screen.customerMobileInput.setText("9840011223");
        screen.amountInput.setText("649");
        screen.submitButton.performClick();
        assertTrue(Wait.until(() -> screen.pinLayout != null && screen.pinLayout.getVisibility() == View.VISIBLE, 5000));
        // The toast is checked right after the text is set and before any click, so the screen
        // rejects this PIN as it is typed. The click below still reaches the server, which refuses
        // it as well.
        screen.billNumberInput.setText("1111");
        assertEquals("Invalid Pin", ShadowToast.getTextOfLatestToast());
        screen.getBillButton.performClick();
        assertTrue(Wait.until(() -> responseMessage().equals("Invalid PIN"), 5000));
        // The balance stays at 2500 and no recharge row is stored.
        assertEquals(2500.0, backend.users.get("9800000003").get("Balance").getAsDouble(), 0.001);
        assertTrue(backend.recharges.isEmpty());
    }

    @Test
    public void electricityBillOfARegionIsFetchedAndPaid() throws Exception {
        Backend backend = Session.signIn("9800000003", "Retail@123");
        ElectricityRechargeActivity screen = Session.open(ElectricityRechargeActivity.class, "Electricity");
        assertEquals("Electricity bills are paid within 24 hours.", screen.notificationView.getText().toString());

        assertEquals(List.of("TNEB"), screen.operatorNames);
        pick(screen.operatorInput, "TNEB");
        // Picking the operator reveals the region choice and gives the number field the Service
        // Number hint.
        assertEquals(View.VISIBLE, screen.regionLayout.getVisibility());
        assertEquals("Service Number", String.valueOf(screen.serviceNumberInputLayout.getHint()));
        pick(screen.regionInput, "Chennai North");
        // Picking a region pre-fills the service number with the region's prefix and shows its
        // zones. The append below completes the number to CHN-01-4521, which the PIN step shows
        // later.
        assertEquals("CHN-01", screen.serviceNumberEdit.getText().toString());
        assertEquals("Zone 1, Zone 2", screen.regionDetailsView.getText().toString());
        screen.serviceNumberEdit.append("-4521");
        pickContact(screen, R.id.imageView_ElectricityRecharge_PhoneBook, "+919840012345");
        // A +91 prefix written without a space is dropped the same way, leaving ten digits.
        assertEquals("9840012345", screen.customerMobileEdit.getText().toString());

        screen.findViewById(R.id.imageView_ElectricityRecharge_GetBill).performClick();
        assertTrue(Wait.until(() -> screen.amountEdit.getText().toString().equals("1240.00"), 5000));
        assertEquals("Arun Prakash", screen.customerNameEdit.getText().toString());
        assertTrue(screen.billDetailsView.getText().toString().contains("Customer Name: Arun Prakash"));

        screen.submitButton.performClick();
        assertTrue(Wait.until(() -> screen.pinLayout != null && screen.pinLayout.getVisibility() == View.VISIBLE, 5000));
        assertEquals("CHN-01-4521", screen.mobileNumberView.getText().toString());
        screen.inputEdit.setText("1357");
        screen.actionButton.performClick();
        assertTrue(Wait.until(() -> screen.reportRecyclerView.getAdapter() != null && screen.reportRecyclerView.getAdapter().getItemCount() == 1, 5000));
        // The response message shows the amount with one decimal (1240.0), while the form showed
        // two (1240.00).
        assertTrue(responseMessage().startsWith("Recharge of Rs 1240.0 to CHN-01-4521 is SUCCESS"));
        // 2500 - 1240 leaves 1260. The stored row's _type marks it as an electricity payment.
        assertEquals(2500.0 - 1240.0, backend.users.get("9800000003").get("Balance").getAsDouble(), 0.001);
        assertEquals("ELECTRICITY", backend.recharges.get(0).get("_type").getAsString());
        complain(screen.reportRecyclerView, backend);

        // the bill is paid: a second fetch finds nothing due
        screen.findViewById(R.id.imageView_ElectricityRecharge_GetBill).performClick();
        // Once paid, the same service number has nothing due.
        assertTrue(Wait.until(() -> responseMessage().equals("No bill due for CHN-01-4521"), 5000));

        screen.cancelButton.performClick();
        assertEquals("", screen.serviceNumberEdit.getText().toString());
        // Cancel also hides the region choice again, returning the form to its state before an
        // operator was picked.
        assertEquals(View.GONE, screen.regionLayout.getVisibility());
        assertTrue(Wait.until(() -> screen.submitButton.getVisibility() == View.VISIBLE, 5000));
        assertEquals(1, screen.reportRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void emsBroadbandLooksUpTheCustomerAndPaysAPlan() throws Exception {
        Backend backend = Session.signIn("9800000003", "Retail@123");
        BroadbandRechargeActivity screen = Session.open(BroadbandRechargeActivity.class, "Broadband");
        assertEquals("Broadband bills are paid the same day.", screen.notificationTextView.getText().toString());

        // The order of this list matters: it is the order the server sends the two operators.
        assertEquals(List.of("EMSBROADBAND", "BSNL Broadband"), screen.operatorNames);
        pick(screen.operatorInput, "EMSBROADBAND");
        assertEquals(View.VISIBLE, screen.accountNumberLayout.getVisibility());
        // For the first operator, only the account field is shown. The extra number field stays
        // hidden.
        assertEquals(View.GONE, screen.numberLayout.getVisibility());
        screen.accountNumberEditText.requestFocus();
        screen.accountNumberEditText.setText("55001");
        // Moving the focus off the account field after typing starts the customer lookup. It fills
        // name, mobile and amount without any icon tap.
        screen.customerMobileEditText.requestFocus();
        assertTrue(Wait.until(() -> screen.customerNameEditText.getText().toString().equals("Kavya Rao"), 5000));
        assertEquals("9900112233", screen.customerMobileEditText.getText().toString());
        assertEquals("590.00", screen.amountEditText.getText().toString());

        // the plan icon lists the operator's plans; a tap takes the plan's price
        screen.billIconView.performClick();
        assertTrue(Wait.until(() -> screen.progressDialog != null && screen.progressDialog.isShowing(), 5000));
        RecyclerView plans = screen.progressDialog.findViewById(R.id.recyclerView_MyPlanLayout_MyPlanList);
        // The test waits until the second plan row is laid out, so that its holder exists to be
        // tapped.
        assertTrue(Wait.until(() -> plans.findViewHolderForAdapterPosition(1) != null, 5000));
        assertEquals(2, plans.getAdapter().getItemCount());
        ((ItemViewHolder2) plans.findViewHolderForAdapterPosition(1)).cardView.performClick();
        // The tapped plan's price goes into the amount as it is (899, without decimals), and the
        // plan dialog closes.
        assertEquals("899", screen.amountEditText.getText().toString());
        assertTrue(!screen.progressDialog.isShowing());

        screen.submitButton.performClick();
        assertTrue(Wait.until(() -> screen.extraInputLayout != null && screen.extraInputLayout.getVisibility() == View.VISIBLE, 5000));
        assertEquals("Kavya Rao", screen.customerNameView.getText().toString());
        // The confirmation step formats the same amount as 899.00.
        assertEquals("899.00", screen.statusView.getText().toString());
        screen.extraEditText.setText("1357");
        screen.extraButton.performClick();
        assertTrue(Wait.until(() -> screen.billRecyclerView.getAdapter() != null && screen.billRecyclerView.getAdapter().getItemCount() == 1, 5000));
        // 2500 - 899 leaves 1601. The account number is stored under MobileNumber.
        assertEquals(2500.0 - 899.0, backend.users.get("9800000003").get("Balance").getAsDouble(), 0.001);
        JsonObject row = backend.recharges.get(0);
        assertEquals("BROADBAND", row.get("_type").getAsString());
        assertEquals("55001", row.get("MobileNumber").getAsString());
        complain(screen.billRecyclerView, backend);

        screen.cancelButton.performClick();
        assertEquals("", screen.accountNumberEditText.getText().toString());
        assertTrue(Wait.until(() -> screen.submitButton.getVisibility() == View.VISIBLE, 5000));
        assertEquals(1, screen.billRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void otherBroadbandOperatorsFetchTheBillAndUnknownAccountsFillNothing() throws Exception {
        Session.signIn("9800000003", "Retail@123");
        BroadbandRechargeActivity screen = Session.open(BroadbandRechargeActivity.class, "Broadband");

        pick(screen.operatorInput, "EMSBROADBAND");
        screen.accountNumberEditText.requestFocus();
        // An account the lookup does not know leaves name and amount empty. The Submit button
        // coming back shows the lookup has finished.
        screen.accountNumberEditText.setText("99999");
        screen.customerMobileEditText.requestFocus();
        assertTrue(Wait.until(() -> screen.submitButton.getVisibility() == View.VISIBLE, 5000));
        assertEquals("", screen.customerNameEditText.getText().toString());
        assertEquals("", screen.amountEditText.getText().toString());

        // Switching to the second operator adds the number field. The account field keeps its
        // place and its text.
        pick(screen.operatorInput, "BSNL Broadband");
        assertEquals(View.VISIBLE, screen.numberLayout.getVisibility());
        screen.accountNumberEditText.setText("300012345");
        screen.numberEditText.setText("04424567890");
        // For this operator the icon fetches a bill using the account and number together.
        screen.billIconView.performClick();
        assertTrue(Wait.until(() -> screen.amountEditText.getText().toString().equals("799.00"), 5000));
        assertEquals("Lakshmi Traders", screen.customerNameEditText.getText().toString());
        assertTrue(screen.billDetailsView.getText().toString().contains("Due Amount: 799.00"));

        screen.numberEditText.setText("04400000000");
        screen.billIconView.performClick();
        // The refusal names the account number, even though only the second number changed.
        assertTrue(Wait.until(() -> responseMessage().equals("No bill found for 300012345"), 5000));
    }

    @Test
    public void emsPayDebitsTheWalletListsThePaymentAndSharesIt() throws Exception {
        Backend backend = Session.signIn("9800000003", "Retail@123");
        EMSPayActivity screen = Session.open(EMSPayActivity.class, "EMS Pay");

        screen.billNumberInput.setText("EMS-7781");
        screen.amountInput.setText("300");
        screen.submitButton.performClick();
        // Submit opens a confirmation dialog, and nothing is sent until its own Submit is pressed.
        AlertDialog confirm = latestDialog();
        // The confirmation shows the signed-in user's id (RA1003), the bill number, the payment
        // type and the amount as typed.
        assertEquals("RA1003", dialogText(confirm, R.id.textView_ConfirmEMSPay_TUserIDV));
        assertEquals("EMS-7781", dialogText(confirm, R.id.textView_ConfirmEMSPay_BillNumberV));
        assertEquals("DEBIT", dialogText(confirm, R.id.textView_ConfirmEMSPay_PaymentTypeV));
        assertEquals("300", dialogText(confirm, R.id.textView_ConfirmEMSPay_AmountV));
        confirm.findViewById(R.id.materialButton_ConfirmEMSPay_Submit).performClick();

        assertTrue(Wait.until(() -> screen.recyclerView.getAdapter().getItemCount() == 1, 5000));
        // The message gives the amount with two decimals. 2500 - 300 leaves the 2200 asserted
        // next.
        assertTrue(responseMessage().startsWith("Payment of Rs 300.00 for EMS bill EMS-7781 is successful"));
        assertEquals(2200.0, backend.users.get("9800000003").get("Balance").getAsDouble(), 0.001);
        JsonObject payment = backend.payments.get(0);
        // The payment row stores the type and keeps the bill number under Remarks.
        assertEquals("DEBIT", payment.get("PaymentType").getAsString());
        assertEquals("EMS-7781", payment.get("Remarks").getAsString());

        // Share: the row's picture goes to the pictures store (the MediaStore's part is played by the test's stream) and to the share sheet
        ByteArrayOutputStream picture = TestHost.pictures(screen, 1);
        assertTrue(Wait.until(() -> screen.recyclerView.findViewHolderForAdapterPosition(0) != null, 5000));
        EmsPayViewHolder row = (EmsPayViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("EMS-7781", row.remarksView.getText().toString());
        row.shareButton.performClick();
        assertEquals("Payment Details Download Complete", ShadowToast.getTextOfLatestToast());
        // Share starts a chooser that wraps an image/jpeg send intent. That intent's stream must
        // be the same Uri the picture was written to.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertEquals(TestHost.picture(1), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(picture.size() > 0);

        // Cancel clears the form and loads the payments list again
        screen.billNumberInput.setText("EMS-1");
        screen.cancelButton.performClick();
        assertEquals("", screen.billNumberInput.getText().toString());
        assertTrue(Wait.until(() -> screen.submitButton.getVisibility() == View.VISIBLE, 5000));
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void emsPayNeedsBothFieldsAndCannotOverdrawTheWallet() throws Exception {
        Backend backend = Session.signIn("9800000003", "Retail@123");
        EMSPayActivity screen = Session.open(EMSPayActivity.class, "EMS Pay");

        // An empty Submit sets both errors at once, and no confirmation dialog opens.
        screen.submitButton.performClick();
        assertEquals("Bill Number Required", String.valueOf(screen.billNumberInput.getError()));
        assertEquals("Amount Required", String.valueOf(screen.amountInput.getError()));

        screen.billNumberInput.setText("EMS-7781");
        // 9000 is more than the 2500 balance, so the server refuses after confirmation. The
        // balance stays the same and no payment is stored.
        screen.amountInput.setText("9000");
        screen.submitButton.performClick();
        latestDialog().findViewById(R.id.materialButton_ConfirmEMSPay_Submit).performClick();
        assertTrue(Wait.until(() -> responseMessage().equals("Insufficient balance"), 5000));
        assertEquals(2500.0, backend.users.get("9800000003").get("Balance").getAsDouble(), 0.001);
        assertTrue(backend.payments.isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    /** Chooses an entry of a dropdown the way its popup list does: the text, then the item click. */
    static void pick(AutoCompleteTextView dropdown, String text) {
        // A false filter argument sets the text without filtering or opening the popup list.
        dropdown.setText(text, false);
        // The call passes a null parent and position 0, so the pick depends on the screen's
        // listener reading the text set just before.
        dropdown.getOnItemClickListener().onItemClick(null, dropdown, 0, 0);
        // The condition is never true, so this call serves only to let the full 100 pass while
        // posted work runs.
        Wait.until(() -> false, 100);
    }

    /** Taps a phone-book icon with READ_CONTACTS granted and answers the picker with a phone row holding `number`. */
    static void pickContact(Activity screen, int icon, String number) {
        // The permission is granted before the tap so that the screen has contacts access when the
        // icon is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        screen.findViewById(icon).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // The picker is answered with RESULT_OK and a Uri from TestHost.contact, which stands for
        // a phone row holding the given number.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(TestHost.contact(number)));
        Wait.until(() -> false, 100);
    }

    /** A complaint on the first row of a screen's recent list, as the row's Complaint button takes it. */
    static void complain(RecyclerView list, Backend backend) {
        assertTrue(Wait.until(() -> list.findViewHolderForAdapterPosition(0) != null, 5000));
        ((RechargeReportRowHolder) list.findViewHolderForAdapterPosition(0)).complaintButton.performClick();
        AlertDialog dialog = latestDialog();
        // The complaint dialog opens pre-filled with the id of the first recharge Backend stored.
        assertEquals(backend.recharges.get(0).get("ID").getAsString(), dialogText(dialog, R.id.textInputEditText_Compliant_RechargeID));
        ((TextView) dialog.findViewById(R.id.textInputEditText_Compliant_Message)).setText("Not credited yet");
        dialog.findViewById(R.id.materialButton_Compliant_Submit).performClick();
        assertTrue(Wait.until(() -> responseMessage().startsWith("Complaint "), 5000));
        // The complaint reaches Backend with the typed message.
        assertEquals("Not credited yet", backend.complaints.get(0).get("Message").getAsString());
    }

    static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The message of the response dialog shown last ("" when none). */
    static String responseMessage() {
        AlertDialog d = latestDialog();
        // With no dialog, or a dialog without the response message view, the result is "".
        TextView message = d == null ? null : d.findViewById(R.id.textView_Response_Message);
        return message == null ? "" : message.getText().toString();
    }

    static String dialogText(AlertDialog dialog, int id) {
        // The id must name a TextView inside the dialog. Otherwise the cast or the null result
        // throws.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
