/*
 * Robolectric tests of the money-transfer screen, signed in as the retailer and opened fresh by
 * the @Before method. Each step of the flow, beneficiary list, add sender, OTP, confirm and
 * response, opens a new dialog, so tests read the dialog last shown through ShadowDialog after
 * calling done(), which waits until the screen's progress bar is hidden again. Results are checked
 * on screen and in the Backend's users, recharges, complaints and otps collections; the otps map
 * gives the code each OTP dialog expects. type(), text() and detail() all go through find(), which
 * resolves an id inside a Dialog, a View or the Activity. Transfers made elsewhere are posted
 * straight to the backend over HTTP.
 */
package com.cloud.raapidagencies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Backend;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MoneyTransferActivity against the backend replacement, signed in as the retailer (DMR balance 1000, PIN 1357). */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferTest {
    /**
     * Kept from sign-in so tests can read balances, stored transfers, complaints and issued OTPs.
     */
    private Backend backend;
    /**
     * Opened again before each test, so no field or dialog carries over between tests.
     */
    private MoneyTransferActivity screen;

    @Before
    public void open() throws IOException {
        backend = Session.signIn("9800000003", "Retail@123");
        screen = Session.open(MoneyTransferActivity.class, "Money Transfer");
    }

    @Test
    public void transferToSavedBeneficiary() {
        assertEquals("IMPS transfers reach the beneficiary within minutes.", text(screen, R.id.textView_MoneyTransfer_NotificationText));
        // Typing the full number is enough to start the remitter lookup; done() waits for its
        // answer.
        type(screen, R.id.textInputEditText_MoneyTransfer_RemitterMobileNumber, "9811111111");
        done();
        assertEquals("Kumar Sender", text(screen, R.id.textView_MoneyTransfer_RemitterNameV));
        // The remitter balance is the remitter's own limit, apart from the agent's DMR balance of
        // 1000.
        assertEquals("₹25000.00", text(screen, R.id.textView_MoneyTransfer_RemitterBalanceV));

        // For a known remitter the lookup ends by opening the beneficiary dialog.
        Dialog beneficiaries = ShadowDialog.getLatestDialog();
        RecyclerView list = beneficiaries.findViewById(R.id.recyclerView_BeneficiaryList);
        type(beneficiaries, R.id.editText_BeneficiaryLayout_Search, "hdfc");
        // Both counts are waited for: the search updates the adapter first and the rows only after
        // layout.
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1, 5000));
        // Selecting a beneficiary copies its account, bank, IFSC and name into the screen's
        // fields.
        list.getChildAt(0).findViewById(R.id.materialButton_BeneficiaryList_Select).performClick();
        assertEquals("50100012345678", text(screen, R.id.textInputEditText_MoneyTransfer_ConfirmAccountNumber));
        assertEquals("HDFC Bank", text(screen, R.id.textInputEditText_MoneyTransfer_BankName));
        assertEquals("HDFC0000001", text(screen, R.id.textInputEditText_MoneyTransfer_IFSC));
        assertEquals("Arun Kumar", text(screen, R.id.textInputEditText_MoneyTransfer_BeneficiaryName));

        type(screen, R.id.textInputEditText_MoneyTransfer_Amount, "400");
        // Submit sends the confirm step first; the confirm dialog only shows once the server
        // accepts it.
        screen.findViewById(R.id.materialButton_MoneyTransfer_Submit).performClick();
        done();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Arun Kumar", text(confirm, R.id.textView_ConfirmMoneyTransfer_NameV));
        assertEquals("400.00", text(confirm, R.id.textView_ConfirmMoneyTransfer_AmountV));
        type(confirm, R.id.textInputEditText_ConfirmMoneyTransfer_PinNumber, "1357");
        // The PIN tap sends the transfer itself.
        confirm.findViewById(R.id.materialButton_ConfirmMoneyTransfer_Submit).performClick();
        done();

        Dialog response = ShadowDialog.getLatestDialog();
        assertEquals("RECHARGE RESPONSE", text(response, R.id.textView_Response_Title));
        assertTrue(text(response, R.id.textView_Response_Message).startsWith("Transfer of Rs 400.00 to Arun Kumar"));
        JsonObject user = backend.users.get("9800000003");
        // The agent's DMR balance drops by the 400 sent: 1000 - 400 = 600.
        assertEquals(600.0, user.get("DMRBalance").getAsDouble(), 0.001);
        // The newest row is the last one in the list.
        JsonObject row = backend.recharges.get(backend.recharges.size() - 1);
        assertEquals("50100012345678", row.get("MobileNumber").getAsString());
        // The row stores the beneficiary account as its number and the remitter as the customer.
        assertEquals("9811111111", row.get("CustomerMobileNumber").getAsString());
        assertTrue(Wait.until(() -> screen.reportRecyclerView.getChildCount() == 1, 5000));
        // Field3 joins the bank name and the beneficiary name with " - ".
        assertEquals("HDFC Bank - Arun Kumar", text(screen.reportRecyclerView.getChildAt(0), R.id.textView_RechargeReportLayout_Field3V));

        response.findViewById(R.id.materialButton_Response_Ok).performClick();
        // Looking the remitter up again shows the limit used by the transfer: 25000 - 400 = 24600.
        type(screen, R.id.textInputEditText_MoneyTransfer_RemitterMobileNumber, "9811111111");
        done();
        assertEquals("₹24600.00", text(screen, R.id.textView_MoneyTransfer_RemitterBalanceV));
    }

    @Test
    public void newRemitterIsRegisteredWithOtp() {
        // An unknown remitter number opens the add-sender dialog with the number already filled
        // in.
        type(screen, R.id.textInputEditText_MoneyTransfer_RemitterMobileNumber, "9822222222");
        done();
        Dialog add = ShadowDialog.getLatestDialog();
        assertEquals("9822222222", text(add, R.id.textInputEditText_AddSender_MobileNumber));
        type(add, R.id.textInputEditText_AddSender_FristName, "Nila");
        type(add, R.id.textInputEditText_AddSender_LastName, "Varma");
        type(add, R.id.textInputEditText_AddSender_PinCode, "600042");
        add.findViewById(R.id.materialButton_AddSender_Submit).performClick();
        done();
        Dialog otp = ShadowDialog.getLatestDialog();
        // The code the backend issued for this number is what the OTP dialog expects.
        type(otp, R.id.textInputEditText_MoneyTransferOTP_OTP, backend.otps.get("9822222222"));
        otp.findViewById(R.id.materialButton_MoneyTransferOTP_Submit).performClick();
        done();
        // A newly registered remitter starts with the full 25000 limit and no beneficiaries.
        assertEquals("Nila Varma", text(screen, R.id.textView_MoneyTransfer_RemitterNameV));
        assertEquals("₹25000.00", text(screen, R.id.textView_MoneyTransfer_RemitterBalanceV));
        assertTrue(screen.beneficiaryList.isEmpty());
    }

    @Test
    public void addSenderAndOtpAreChecked() {
        type(screen, R.id.textInputEditText_MoneyTransfer_RemitterMobileNumber, "9833333333");
        done();
        Dialog add = ShadowDialog.getLatestDialog();
        // A five-digit pin code, with the first name left empty, fails two checks at once.
        type(add, R.id.textInputEditText_AddSender_PinCode, "60004");
        add.findViewById(R.id.materialButton_AddSender_Submit).performClick();
        assertEquals("First Name Required", ((TextView) add.findViewById(R.id.textInputEditText_AddSender_FristName)).getError().toString());
        assertEquals("Pincode Required", ((TextView) add.findViewById(R.id.textInputEditText_AddSender_PinCode)).getError().toString());
        // The dialog stays open after a failed check so the user can correct it.
        assertTrue(add.isShowing());
        type(add, R.id.textInputEditText_AddSender_FristName, "Ravi");
        type(add, R.id.textInputEditText_AddSender_LastName, "Shankar");
        type(add, R.id.textInputEditText_AddSender_PinCode, "600042");
        add.findViewById(R.id.materialButton_AddSender_Submit).performClick();
        done();
        Dialog otp = ShadowDialog.getLatestDialog();
        otp.findViewById(R.id.materialButton_MoneyTransferOTP_Submit).performClick();
        assertEquals("OTP Required", ((TextView) otp.findViewById(R.id.textInputEditText_MoneyTransferOTP_OTP)).getError().toString());
        // Picks a code that cannot match the issued one: 111111 if the backend issued 000000,
        // otherwise 000000.
        type(otp, R.id.textInputEditText_MoneyTransferOTP_OTP, backend.otps.get("9833333333").equals("000000") ? "111111" : "000000");
        otp.findViewById(R.id.materialButton_MoneyTransferOTP_Submit).performClick();
        done();
        assertEquals("Error: Invalid OTP", ShadowToast.getTextOfLatestToast());
        // A refused OTP leaves the remitter details hidden, since no remitter is registered.
        assertEquals(View.GONE, screen.remitterDetailsLayout.getVisibility());
    }

    @Test
    public void beneficiaryIsDeletedWithOtp() {
        type(screen, R.id.textInputEditText_MoneyTransfer_RemitterMobileNumber, "9811111111");
        done();
        Dialog beneficiaries = ShadowDialog.getLatestDialog();
        RecyclerView list = beneficiaries.findViewById(R.id.recyclerView_BeneficiaryList);
        // The seed remitter has two beneficiaries.
        assertTrue(Wait.until(() -> list.getChildCount() == 2, 5000));
        // deleted from the searched list: its row 0 is the full list's row 1
        type(beneficiaries, R.id.editText_BeneficiaryLayout_Search, "arun");
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1, 5000));
        assertEquals("Arun Kumar", text(list.getChildAt(0), R.id.textView_BeneficiaryList_NameV));
        // Delete sends a request first and then asks for the OTP.
        list.getChildAt(0).findViewById(R.id.materialButton_BeneficiaryList_Delete).performClick();
        done();
        Dialog otp = ShadowDialog.getLatestDialog();
        type(otp, R.id.textInputEditText_MoneyTransferOTP_OTP, backend.otps.get("9811111111"));
        otp.findViewById(R.id.materialButton_MoneyTransferOTP_Submit).performClick();
        done();
        assertEquals("Beneficiary removed successfully", ShadowToast.getTextOfLatestToast());

        // Reopening the list shows what the server now holds.
        screen.findViewById(R.id.materialButton_MoneyTransfer_SelectBeneficiary).performClick();
        RecyclerView left = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_BeneficiaryList);
        assertTrue(Wait.until(() -> left.getChildCount() == 1, 5000));
        // Only the beneficiary that was not deleted remains.
        assertEquals("Lakshmi Devi", text(left.getChildAt(0), R.id.textView_BeneficiaryList_NameV));
    }

    @Test
    public void bankIsSelectedAndBeneficiaryNameFetched() {
        type(screen, R.id.textInputEditText_MoneyTransfer_RemitterMobileNumber, "9811111111");
        done();
        // The beneficiary dialog opens after the lookup and has to be closed to reach the screen's
        // own buttons.
        ShadowDialog.getLatestDialog().findViewById(R.id.imageView_BeneficiaryLayout_Close).performClick();
        screen.findViewById(R.id.materialButton_MoneyTransfer_SelectBank).performClick();
        Dialog banks = ShadowDialog.getLatestDialog();
        RecyclerView list = banks.findViewById(R.id.recyclerView_BankList);
        // The search narrows the bank list to a single row.
        type(banks, R.id.editText_BankLayout_Search, "indian");
        assertTrue(Wait.until(() -> list.getChildCount() == 1, 5000));
        View row = list.getChildAt(0);
        assertEquals("IDIB000A001", text(row, R.id.textView_BankList_IFSCV));
        // The bank logo is loaded after the row is shown, so it is waited for.
        assertTrue("logo", Wait.until(() -> ((ImageView) row.findViewById(R.id.imageView_BankList_Logo)).getDrawable() != null, 5000));
        // Tapping the bank card fills both the bank name and its IFSC.
        row.findViewById(R.id.cardView_BankList_ID).performClick();
        assertEquals("Indian Bank", text(screen, R.id.textInputEditText_MoneyTransfer_BankName));
        assertEquals("IDIB000A001", text(screen, R.id.textInputEditText_MoneyTransfer_IFSC));

        type(screen, R.id.textInputEditText_MoneyTransfer_AccountNumber, "6123456789");
        type(screen, R.id.textInputEditText_MoneyTransfer_ConfirmAccountNumber, "6123456789");
        screen.findViewById(R.id.materialButton_MoneyTransfer_GetBeneficiaryName).performClick();
        // The name lookup first asks for confirmation in an AlertDialog; its positive button sends
        // the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        done();
        assertEquals("Meena Raman", text(screen, R.id.textInputEditText_MoneyTransfer_BeneficiaryName));
    }

    @Test
    public void beneficiaryNameNeedsMatchingKnownAccount() {
        type(screen, R.id.textInputEditText_MoneyTransfer_RemitterMobileNumber, "9811111111");
        done();
        ShadowDialog.getLatestDialog().findViewById(R.id.imageView_BeneficiaryLayout_Close).performClick();
        type(screen, R.id.textInputEditText_MoneyTransfer_AccountNumber, "6123456789");
        // The confirm number differs from the account number in its last digit.
        type(screen, R.id.textInputEditText_MoneyTransfer_ConfirmAccountNumber, "6123456780");
        screen.findViewById(R.id.materialButton_MoneyTransfer_GetBeneficiaryName).performClick();
        // Every check runs before returning, so all three errors are set by one tap.
        assertEquals("Account & Confirm Account Number Not Same", error(R.id.textInputEditText_MoneyTransfer_ConfirmAccountNumber));
        assertEquals("Bank Name Required", error(R.id.textInputEditText_MoneyTransfer_BankName));
        assertEquals("IFSC Required", error(R.id.textInputEditText_MoneyTransfer_IFSC));

        type(screen, R.id.textInputEditText_MoneyTransfer_ConfirmAccountNumber, "6123456789");
        type(screen, R.id.textInputEditText_MoneyTransfer_BankName, "HDFC Bank");
        type(screen, R.id.textInputEditText_MoneyTransfer_IFSC, "HDFC0000001");
        screen.findViewById(R.id.materialButton_MoneyTransfer_GetBeneficiaryName).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        done();
        // The server answers that the account is not known at the chosen bank.
        assertEquals("Account 6123456789 not found at HDFC Bank", text(ShadowDialog.getLatestDialog(), R.id.textView_Response_Message));
        // A failed lookup leaves the beneficiary name empty.
        assertEquals("", text(screen, R.id.textInputEditText_MoneyTransfer_BeneficiaryName));
    }

    @Test
    public void submitChecksFieldsAndRemitterLimit() {
        // An empty form sets four errors, one per required field, without sending a request.
        screen.findViewById(R.id.materialButton_MoneyTransfer_Submit).performClick();
        assertEquals("Remitter Mobile Number Required", error(R.id.textInputEditText_MoneyTransfer_RemitterMobileNumber));
        assertEquals("Account Number Required", error(R.id.textInputEditText_MoneyTransfer_AccountNumber));
        assertEquals("Beneficiary Name Required", error(R.id.textInputEditText_MoneyTransfer_BeneficiaryName));
        assertEquals("Amount Required", error(R.id.textInputEditText_MoneyTransfer_Amount));

        selectArunKumar();
        // A lone dot is not a number, so it fails the amount check.
        type(screen, R.id.textInputEditText_MoneyTransfer_Amount, ".");
        screen.findViewById(R.id.materialButton_MoneyTransfer_Submit).performClick();
        assertEquals("Valid Amount Required", error(R.id.textInputEditText_MoneyTransfer_Amount));

        // 25000.01 is one paisa above the remitter's 25000.00 limit and is refused on the device,
        // shown both as a field error and a toast.
        type(screen, R.id.textInputEditText_MoneyTransfer_Amount, "25000.01");
        screen.findViewById(R.id.materialButton_MoneyTransfer_Submit).performClick();
        assertEquals("Remitter Balance is 25000.00", error(R.id.textInputEditText_MoneyTransfer_Amount));
        assertEquals("Remitter Balance is 25000.00", ShadowToast.getTextOfLatestToast());
        // The local refusal leaves the submit button visible for another try.
        assertEquals(View.VISIBLE, screen.submitButton.getVisibility());
    }

    @Test
    public void serverRefusesShortBalanceAndWrongPin() {
        selectArunKumar();
        // 1500 is within the remitter's 25000 limit but above the agent's 1000 DMR balance, so the
        // server refuses the confirm step.
        type(screen, R.id.textInputEditText_MoneyTransfer_Amount, "1500");
        screen.findViewById(R.id.materialButton_MoneyTransfer_Submit).performClick();
        done();
        assertEquals("Insufficient DMR balance", text(ShadowDialog.getLatestDialog(), R.id.textView_Response_Message));

        type(screen, R.id.textInputEditText_MoneyTransfer_Amount, "400");
        screen.findViewById(R.id.materialButton_MoneyTransfer_Submit).performClick();
        done();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.materialButton_ConfirmMoneyTransfer_Submit).performClick();
        assertEquals("Pin Required", ((TextView) confirm.findViewById(R.id.textInputEditText_ConfirmMoneyTransfer_PinNumber)).getError().toString());
        // A wrong PIN gets past the local check and is refused by the server.
        type(confirm, R.id.textInputEditText_ConfirmMoneyTransfer_PinNumber, "1111");
        confirm.findViewById(R.id.materialButton_ConfirmMoneyTransfer_Submit).performClick();
        done();
        assertEquals("Invalid PIN", text(ShadowDialog.getLatestDialog(), R.id.textView_Response_Message));
        // Neither refusal charged the agent or stored a transfer.
        assertEquals(1000.0, backend.users.get("9800000003").get("DMRBalance").getAsDouble(), 0.001);
        assertTrue(backend.recharges.isEmpty());
    }

    @Test
    public void recentTransfersListedWithComplaintDetailsAndShare() throws IOException {
        // The transfer is made on the server only, so the screen learns of it only through its
        // report.
        transferOnAnotherDevice("123456789012", "101", "State Bank of India", "SBIN0000001", "Lakshmi Devi", "250");
        // After Cancel's request answers, the report is expected to list the transfer made
        // elsewhere.
        screen.findViewById(R.id.materialButton_MoneyTransfer_Cancel).performClick();
        done();
        assertTrue(Wait.until(() -> screen.reportRecyclerView.getChildCount() == 1, 5000));
        View row = screen.reportRecyclerView.getChildAt(0);
        // The id the server gave the stored transfer, expected in the complaint and details
        // dialogs.
        String id = backend.recharges.get(0).get("ID").getAsString();
        assertEquals("State Bank of India - Lakshmi Devi", text(row, R.id.textView_RechargeReportLayout_Field3V));
        assertEquals("123456789012", text(row, R.id.textView_RechargeReportLayout_MobileNumberV));

        // The complaint dialog opens with the transfer id already filled in.
        row.findViewById(R.id.materialButton_RechargeReportLayout_Complaint).performClick();
        Dialog complaint = ShadowDialog.getLatestDialog();
        assertEquals(id, text(complaint, R.id.textInputEditText_Compliant_RechargeID));
        type(complaint, R.id.textInputEditText_Compliant_Message, "Not credited yet");
        complaint.findViewById(R.id.materialButton_Compliant_Submit).performClick();
        done();
        // The title is spelled as the screen shows it.
        assertEquals("COMPLIANT RESPONSE", text(ShadowDialog.getLatestDialog(), R.id.textView_Response_Title));
        assertEquals("Not credited yet", backend.complaints.get(0).get("Message").getAsString());

        // The details dialog lists the stored row's fields as header and value pairs.
        row.findViewById(R.id.materialButton_RechargeReportLayout_Details).performClick();
        ListView details = ShadowDialog.getLatestDialog().findViewById(R.id.listView_RechargeDetails);
        assertEquals(id, detail(details, "ID"));
        assertEquals("State Bank of India", detail(details, "Field3"));
        assertEquals("DMR", detail(details, "BalanceType"));

        // The stream the shared picture's bytes are expected to reach, checked after the share
        // tap.
        ByteArrayOutputStream picture = TestHost.pictures(screen, 1);
        row.findViewById(R.id.materialButton_RechargeReportLayout_Share).performClick();
        assertTrue(picture.size() > 0);
        // The picture is saved through MediaStore as a JPEG before being shared.
        assertEquals("image/jpeg", TestHost.savedPicture(screen).getAsString(MediaStore.MediaColumns.MIME_TYPE));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The share goes through a chooser; the inner intent, in EXTRA_INTENT, carries the saved
        // picture as its stream.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(TestHost.picture(1), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    // ---------------------------------------------------------------- helpers

    /** The seed remitter looked up and its HDFC beneficiary picked in the beneficiary dialog. */
    private void selectArunKumar() {
        type(screen, R.id.textInputEditText_MoneyTransfer_RemitterMobileNumber, "9811111111");
        done();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_BeneficiaryList);
        assertTrue(Wait.until(() -> list.getChildCount() == 2, 5000));
        // Row 1 is the beneficiary this helper selects; row 0 is the other seed beneficiary.
        list.getChildAt(1).findViewById(R.id.materialButton_BeneficiaryList_Select).performClick();
    }

    /** The same agent transfers money from another device: CONFIRM and RECHARGE posted straight to the backend. */
    private void transferOnAnotherDevice(String account, String bankId, String bank, String ifsc, String name, String amount) throws IOException {
        // The two steps are sent in this order, confirm before recharge, with the same form apart
        // from requesttype.
        for (String step : new String[] {"CONFIRM", "RECHARGE"}) {
            // The password's @ is written as %40, and the bank and customer names are URL-encoded
            // because they hold spaces.
            String form = "username=9800000003&password=Retail%40123&operatortype=MONEYTRANSFER&operatorname=MONEYTRANSFER&rechargetype=RECHARGE"
                    + "&requesttype=" + step + "&mobilenumber=" + account + "&customermobilenumber=9811111111&bankid=" + bankId
                    + "&bankname=" + URLEncoder.encode(bank, "UTF-8") + "&ifsc=" + ifsc + "&customername=" + URLEncoder.encode(name, "UTF-8")
                    + "&amount=" + amount + "&pinnumber=1357&mode=IMPS";
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.BASE + "Android/Recharge").openConnection();
            c.setRequestMethod("POST");
            // setDoOutput must be set before getOutputStream, or the request body cannot be
            // written.
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            // Reading the answer completes the request; HttpURLConnection throws an IOException
            // here if the server answers with an error status.
            String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // Each step must answer with a SUCCESS status, or the transfer is not made and the
            // test stops here.
            assertTrue(answer, answer.contains("\"Status\":\"SUCCESS\""));
        }
    }

    /**
     * Each row view is built through the adapter, since the ListView may not have laid its rows
     * out; returns null if no row has that header.
     */
    private static String detail(ListView list, String header) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (header.equals(text(row, R.id.textView_ColumnHeader))) return text(row, R.id.textView_ColumnValue);
        }
        return null;
    }

    /**
     * Returns null when the field has no error set.
     */
    private String error(int id) {
        CharSequence e = ((TextView) screen.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    /** Lets the screen's request answer: the progress bar is gone again. */
    private void done() {
        // Fails the test if the progress bar is still shown when the limit passes.
        assertTrue("no answer", Wait.until(() -> screen.progressBar.getVisibility() == View.GONE, 10000));
    }

    private static void type(Object in, int id, String text) {
        ((TextView) find(in, id)).setText(text);
    }

    private static String text(Object in, int id) {
        // String.valueOf turns a null text into the string "null" instead of throwing.
        return String.valueOf(((TextView) find(in, id)).getText());
    }

    /**
     * Throws an AssertionError naming the id, rather than a NullPointerException further on, when
     * the view is absent.
     */
    private static View find(Object in, int id) {
        View v = in instanceof Dialog ? ((Dialog) in).findViewById(id) : in instanceof View ? ((View) in).findViewById(id) : ((android.app.Activity) in).findViewById(id);
        if (v == null) throw new AssertionError("no view " + id);
        return v;
    }
}
