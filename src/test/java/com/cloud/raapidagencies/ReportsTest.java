/*
 * Drives the report screens under Robolectric against an in-process backend. Each test signs in,
 * appends rows to the backend's lists through the row builders, and opens a report. It then checks
 * the listed IDs as the user searches, drags to load further pages and submits the filter dialog.
 * The only state the helpers share is the field b; views are found by type through the view tree,
 * and IDs are read back from the adapter by reflection. Rows must be in b before Session.open, and
 * every helper waits on the main looper, a progress bar or a dialog before it reads.
 */
package com.cloud.raapidagencies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Backend;
import backend.Payments;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The reports: each opens with its list, searches the loaded rows, pages on scroll and filters through the filter dialog. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * Today's date in the same day-month-year form the row builders write, so rows dated with it
     * fall on the current day.
     */
    private static final String TODAY = date(LocalDate.now());
    /**
     * The signed-in backend: tests add rows to its lists before opening a screen and read back
     * what the screens posted, such as complaints.
     */
    private Backend b;

    @Test
    public void rechargeReportListsSearchesPagesFiltersAndActsOnRows() throws Exception {
        b = Session.signIn("9800000002", "Dist@1234");
        // IDs 2001 to 2012: even i gets one operator and odd i the other, and the number ends in
        // 10 + i, so 2012 carries 9876500022.
        for (int i = 1; i <= 12; i++) recharge(2000 + i, "RA1002", "98765000" + (10 + i), i % 2 == 0 ? "Airtel" : "Jio", "SUCCESS", false, TODAY);
        // Rows 2101 to 2106 each differ from the filter used later in one field: 2102 failed, 2103
        // has the other operator, 2104 is not DMR, 2105 has another number and 2106 falls in the
        // month before; only 2101 matches every field.
        recharge(2101, "RA1003", "9876543210", "Jio", "SUCCESS", true, "15-01-2025");
        recharge(2102, "RA1003", "9876543210", "Jio", "FAILURE", true, "15-01-2025");
        recharge(2103, "RA1003", "9876543210", "Airtel", "SUCCESS", true, "15-01-2025");
        recharge(2104, "RA1003", "9876543210", "Jio", "SUCCESS", false, "15-01-2025");
        recharge(2105, "RA1003", "9123456789", "Jio", "SUCCESS", true, "15-01-2025");
        recharge(2106, "RA1003", "9876543210", "Jio", "SUCCESS", true, "15-12-2024");
        RechargeReportActivity a = Session.open(RechargeReportActivity.class, "Recharge Report");
        // The first page holds ten rows, newest ID first: range(2012, 2003) lists 2012 down to
        // 2003.
        assertEquals(range(2012, 2003), ids(a));
        // the first row: details, share as a picture, complaint
        View row = list(a).getChildAt(0);
        row.findViewById(R.id.materialButton_RechargeReportLayout_Details).performClick();
        // Idling lets the details dialog posted by the click appear before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        String details = text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(details, details.contains("Mobile Number\n9876500022"));
        row.findViewById(R.id.materialButton_RechargeReportLayout_Share).performClick();
        View ml = row.findViewById(R.id.relativeLayout_RechargeReportLayout_Main);
        row.findViewById(R.id.materialButton_RechargeReportLayout_Complaint).performClick();
        // The complaint dialog comes up with the row's recharge ID already filled in.
        AlertDialog complaint = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("2012", text(complaint, R.id.textInputEditText_Compliant_RechargeID));
        type(complaint, R.id.textInputEditText_Compliant_Message, "Recharge not received");
        complaint.findViewById(R.id.materialButton_Compliant_Submit).performClick();
        AlertDialog answer = responseDialog();
        assertEquals("SUCCESS", text(answer, R.id.textView_Response_Title));
        assertTrue(text(answer, R.id.textView_Response_Message).contains("registered for recharge 2012"));
        // The posted complaint is the first entry because this test seeded no complaint rows.
        assertEquals("Recharge not received", b.complaints.get(0).get("Message").getAsString());
        assertEquals("2012", b.complaints.get(0).get("RechargeID").getAsString());

        // Search covers only the loaded rows: of 2012 to 2003 the odd IDs carry the searched
        // operator, giving 2011 down to 2003, while 2001 is not loaded yet.
        search(a, "jio");
        assertEquals(List.of(2011, 2009, 2007, 2005, 2003), ids(a));
        search(a, "");
        // Scrolling adds 2002 and 2001 and stops there, so rows 2101 to 2106 stay out of the
        // unfiltered list.
        scrollToEnd(a);
        assertEquals(range(2012, 2001), ids(a));

        // a down-line user's DMR recharges of Jio that succeeded, January 2025, one number
        AlertDialog filter = filterJanuary(a, 31);
        // Picking the first day fills the from-date field in day-month-year form.
        assertEquals("01-01-2025", text(filter, R.id.textInputEditText_ReportInput_FromDate));
        // A partial number: 2101 to 2104 and 2106 contain it, and 2105 does not.
        type(filter, R.id.textInputEditText_ReportInput_MobileNumber, "98765432");
        choose(filter, R.id.autoCompleteTextView_ReportInput_Operator, "Jio");
        choose(filter, R.id.autoCompleteTextView_ReportInput_Status, "SUCCESS");
        choose(filter, R.id.autoCompleteTextView_ReportInput_BalanceType, "DMR");
        // Submitting closes the dialog and waits for the reloaded list, which the traced fields
        // narrow to 2101.
        submit(a, filter);
        assertEquals(List.of(2101), ids(a));
    }

    @Test
    public void paymentReportListsSearchesPagesFiltersAndShares() throws Exception {
        b = Session.signIn("9800000002", "Dist@1234");
        // Only 3001 is a DMR credit from RA1002 to RA1003 inside the filter month; 3002 is a
        // debit, 3003 is not DMR, 3004 goes to RA1004 and 3005 is in the month before.
        payment(3001, "CREDIT", "RA1002", "RA1003", true, "15-01-2025");
        payment(3002, "DEBIT", "RA1003", "RA1002", true, "15-01-2025");
        payment(3003, "CREDIT", "RA1002", "RA1003", false, "15-01-2025");
        payment(3004, "CREDIT", "RA1002", "RA1004", true, "15-01-2025");
        payment(3005, "CREDIT", "RA1002", "RA1003", true, "15-12-2024");
        // Today's rows 3006 to 3017: each i divisible by 3 (6, 9, 12, 15) makes a debit from
        // RA1001, and the rest are credits to RA1004.
        for (int i = 6; i <= 17; i++) payment(3000 + i, i % 3 == 0 ? "DEBIT" : "CREDIT", i % 3 == 0 ? "RA1001" : "RA1002", i % 3 == 0 ? "RA1002" : "RA1004", false, TODAY);
        PaymentReportActivity a = Session.open(PaymentReportActivity.class, "Payment Report");
        assertEquals(range(3017, 3008), ids(a));
        // Sharing the first row must save a picture named Payment_ plus fourteen digits and .jpg.
        assertTrue(share(a, list(a).getChildAt(0).findViewById(R.id.materialButton_PaymentReportLayout_Share))
                .getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("Payment_\\d{14}\\.jpg"));
        assertEquals("Payment Details Download Complete", ShadowToast.getTextOfLatestToast());
        // Of the loaded 3017 to 3008, only 3015, 3012 and 3009 name RA1001; the lower-case query
        // still matches.
        search(a, "ra1001");
        assertEquals(List.of(3015, 3012, 3009), ids(a));
        search(a, "");
        scrollToEnd(a);
        // Unlike the recharge report, scrolling here also brings in the older-dated rows, down to
        // 3001.
        assertEquals(range(3017, 3001), ids(a));

        AlertDialog filter = filterJanuary(a, 31);
        choose(filter, R.id.autoCompleteTextView_ReportInput_PaymentType, "CREDIT");
        choose(filter, R.id.autoCompleteTextView_ReportInput_BalanceType, "DMR");
        submit(a, filter);
        assertEquals(List.of(3001), ids(a));
    }

    @Test
    public void paymentRequestReportListsSearchesPagesFiltersSharesAndChecksAPendingUpiPayment() throws Exception {
        b = Session.signIn("9800000002", "Dist@1234");
        // As with payments, only 4001 passes the filter: 4002 is not DMR, 4003 goes to RA1004 and
        // 4004 lies in the month before.
        paymentRequest(4001, "RA1002", "RA1003", "NEFT", "SUCCESS", true, "15-01-2025");
        paymentRequest(4002, "RA1002", "RA1003", "NEFT", "SUCCESS", false, "15-01-2025");
        paymentRequest(4003, "RA1002", "RA1004", "NEFT", "SUCCESS", true, "15-01-2025");
        paymentRequest(4004, "RA1002", "RA1003", "NEFT", "SUCCESS", true, "15-12-2024");
        for (int i = 5; i <= 15; i++) paymentRequest(4000 + i, "RA1001", "RA1002", "IMPS", "SUCCESS", false, TODAY);
        // The pending gateway top-up has order ID ORDERID_4016 and the highest ID, so it becomes
        // the first row.
        paymentRequest(4016, "RA1002", "RA1002", "PGUPI", "PENDING", false, TODAY);
        PaymentRequestReportActivity a = Session.open(PaymentRequestReportActivity.class, "Payment Request Report");
        assertEquals(range(4016, 4007), ids(a));

        // the pending UPI top-up: its status is asked for, then again once the gateway reported it paid
        View pending = list(a).getChildAt(0), check = pending.findViewById(R.id.materialButton_PaymentRequestReportLayout_StatusCheck);
        assertEquals(View.VISIBLE, check.getVisibility());
        // The status check shows on the pending row and is hidden on 4015, a successful IMPS row.
        assertEquals(View.GONE, list(a).getChildAt(1).findViewById(R.id.materialButton_PaymentRequestReportLayout_StatusCheck).getVisibility());
        check.performClick();
        assertTrue(text(responseDialog(), R.id.textView_Response_Message).endsWith("is pending"));
        // Dismissing it makes the next responseDialog call wait for a new dialog instead of
        // returning this one.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Marks the order paid at the gateway, so the second check reports it received and
        // credited.
        Payments.gateway().paid("ORDERID_4016", "UTR4016");
        check.performClick();
        assertTrue(text(responseDialog(), R.id.textView_Response_Message).contains("received, credited to your Main wallet"));
        assertEquals("ADD BALANCE RESPONSE", text(ShadowAlertDialog.getLatestAlertDialog(), R.id.textView_Response_Title));
        share(a, pending.findViewById(R.id.materialButton_PaymentRequestReportLayout_Share));
        assertEquals("Payment Request Details Download Complete", ShadowToast.getTextOfLatestToast());

        // ReferenceNumber is REF plus the ID, so this query matches only 4010.
        search(a, "ref4010");
        assertEquals(List.of(4010), ids(a));
        search(a, "");
        scrollToEnd(a);
        assertEquals(range(4016, 4001), ids(a));

        AlertDialog filter = filterJanuary(a, 31);
        choose(filter, R.id.autoCompleteTextView_ReportInput_BalanceType, "DMR");
        submit(a, filter);
        assertEquals(List.of(4001), ids(a));
    }

    @Test
    public void transactionReportListsSearchesPagesAndFilters() throws Exception {
        b = Session.signIn("9800000002", "Dist@1234");
        // The shorter ledger overload opens every row at 1000, so this credit of 100 closes at
        // 1100.
        ledger(5001, "RA1003", 100, 0, true, "15-01-2025", "Fund transfer 1");
        ledger(5002, "RA1003", 0, 100, true, "15-01-2025", "Recharge 1");
        ledger(5003, "RA1003", 100, 0, false, "15-01-2025", "Fund transfer 2");
        ledger(5004, "RA1004", 100, 0, true, "15-01-2025", "Fund transfer 3");
        ledger(5005, "RA1003", 100, 0, true, "15-12-2024", "Fund transfer 4");
        // IDs 5006 to 5017: i divisible by 4 (8, 12, 16) gives a 500 credit described as a UPI
        // top-up, and every other i a 10 debit.
        for (int i = 6; i <= 17; i++) ledger(5000 + i, "RA1002", i % 4 == 0 ? 500 : 0, i % 4 == 0 ? 0 : 10, false, TODAY, i % 4 == 0 ? "UPI top-up" : "MOBILE Airtel 98765000" + i);
        TransactionReportActivity a = Session.open(TransactionReportActivity.class, "Ledger");
        assertEquals(range(5017, 5008), ids(a));
        search(a, "upi");
        // All three top-ups, 5016, 5012 and 5008, are already on the first page.
        assertEquals(List.of(5016, 5012, 5008), ids(a));
        search(a, "");
        scrollToEnd(a);
        // The list ends at 5006, so the five rows dated elsewhere appear only through the filter.
        assertEquals(range(5017, 5006), ids(a));

        AlertDialog filter = filterJanuary(a, 31);
        choose(filter, R.id.autoCompleteTextView_ReportInput_TransactionType, "CREDIT");
        choose(filter, R.id.autoCompleteTextView_ReportInput_BalanceType, "DMR");
        submit(a, filter);
        assertEquals(List.of(5001), ids(a));
    }

    @Test
    public void dayReportSumsTheLedgerPerDayPagesAndFilters() throws Exception {
        b = Session.signIn("9800000002", "Dist@1234");
        // twelve days of the distributor's ledger: a Rs 100 credit each day, today also a Rs 200 recharge debited at Rs 196
        LocalDate today = LocalDate.now();
        // Worked balance: 15000 - 1200 + 196 = 13996 opens the oldest day, twelve credits of 100
        // raise it to 15196, and today's 196 debit closes at 15000.
        double main = 15000 - 1200 + 196;
        // d runs 11 down to 0, giving IDs 6000, 6002 up to 6022; each row opens at main, and main
        // grows by 100 after it, so today's credit opens at 15096.
        for (int d = 11; d >= 0; d--, main += 100) ledger(6000 + 2 * (11 - d), "RA1002", main, 100, 0, false, date(today.minusDays(d)), "Fund transfer");
        recharge(6030, "RA1002", "9876500001", "Airtel", "SUCCESS", false, TODAY);
        // The recharge list was empty, so get(0) is 6030; a face value of 200 against a debit of
        // 196 leaves 4 as the day's discount.
        b.recharges.get(0).addProperty("Amount", 200.0);
        ledger(6031, "RA1002", main, 0, 196, false, TODAY, "MOBILE Airtel 9876500001");
        // The last transaction is 6031, which is tied to recharge 6030 through its ReferenceID.
        b.transactions.get(b.transactions.size() - 1).addProperty("ReferenceID", "6030");
        // RA1003 gets a DMR row opening at 900 with a credit of 100, then a main-wallet row the
        // next day opening at 2550 with a debit of 50.
        ledger(6040, "RA1003", 900, 100, 0, true, "15-01-2025", "Fund transfer");
        ledger(6041, "RA1003", 2550, 0, 50, false, "16-01-2025", "Fund transfer");

        DayReportActivity a = Session.open(DayReportActivity.class, "Day Book");
        // Ten of the twelve days fill the first page.
        assertEquals(10, ids(a).size());
        View first = list(a).getChildAt(0);
        assertEquals(TODAY, text(first, R.id.textView_DayReport_DateV));
        // Today's row: its opening is 6022's opening of 15096, credit 100, recharge 200, discount
        // 200 - 196 = 4, and closing 15196 - 196 = 15000.
        assertEquals("15096.0", text(first, R.id.textView_DayReport_MainOpeningBalanceV));
        assertEquals("100.0", text(first, R.id.textView_DayReport_MainTotalPaymentCreditV));
        assertEquals("200.0", text(first, R.id.textView_DayReport_MainTotalRechargeV));
        assertEquals("4.0", text(first, R.id.textView_DayReport_MainTotalDiscountV));
        assertEquals("15000.0", text(first, R.id.textView_DayReport_MainClosingBalanceV));
        assertEquals("5000.0", text(first, R.id.textView_DayReport_DMRClosingBalanceV));
        // A date as query matches exactly one day row.
        search(a, date(today.minusDays(3)));
        assertEquals(1, ids(a).size());
        search(a, "");
        scrollToEnd(a);
        assertEquals(12, ids(a).size());

        // Ending the range on day 15 keeps only RA1003's first day, whose DMR figures come from
        // 6040 and whose main closing equals 6041's opening.
        AlertDialog filter = filterJanuary(a, 15);
        submit(a, filter);
        // A day row's ID is the date's digits in year, month, day order.
        assertEquals(List.of(20250115), ids(a));
        View day = list(a).getChildAt(0);
        assertEquals("RA1003", text(day, R.id.textView_DayReport_UserIDV));
        assertEquals("900.0", text(day, R.id.textView_DayReport_DMROpeningBalanceV));
        assertEquals("1000.0", text(day, R.id.textView_DayReport_DMRClosingBalanceV));
        assertEquals("2550.0", text(day, R.id.textView_DayReport_MainClosingBalanceV));
    }

    @Test
    public void compliantReportColoursOpenAndClosedComplaintsPagesAndFilters() throws Exception {
        b = Session.signIn("9800000002", "Dist@1234");
        complaint(7001, "RA1003", "Not credited", "OPEN", "15-01-2025");
        complaint(7002, "RA1004", "Not credited", "OPEN", "15-01-2025");
        complaint(7003, "RA1003", "Wrong number", "CLOSED", "15-12-2024");
        // IDs 7004 to 7014: even i gives one message and odd i the other; only 7014 is OPEN.
        for (int i = 4; i <= 14; i++) complaint(7000 + i, "RA1002", i % 2 == 0 ? "Recharge failed but debited" : "Late credit", i == 14 ? "OPEN" : "CLOSED", TODAY);
        CompliantReportActivity a = Session.open(CompliantReportActivity.class, "Complaints");
        assertEquals("Complaints", a.getTitle().toString());
        assertEquals(range(7014, 7005), ids(a));
        // The expected colours come from the backend's seeded settings, so the test follows
        // whatever values the seed holds.
        JsonObject colours = b.seed.getAsJsonObject("settings");
        TextView open = list(a).getChildAt(0).findViewById(R.id.textView_CompliantReportLayout_StatusV);
        TextView closed = list(a).getChildAt(1).findViewById(R.id.textView_CompliantReportLayout_StatusV);
        assertEquals("OPEN", open.getText().toString());
        // OPEN rows use the pending background and text colours, and CLOSED rows the success
        // background.
        assertEquals(Color.parseColor(colours.get("PendingBackgroundColor").getAsString()), ((ColorDrawable) open.getBackground()).getColor());
        assertEquals(Color.parseColor(colours.get("PendingTextColor").getAsString()), open.getCurrentTextColor());
        assertEquals("CLOSED", closed.getText().toString());
        assertEquals(Color.parseColor(colours.get("SuccessBackgroundColor").getAsString()), ((ColorDrawable) closed.getBackground()).getColor());
        search(a, "late");
        assertEquals(List.of(7013, 7011, 7009, 7007, 7005), ids(a));
        search(a, "");
        scrollToEnd(a);
        assertEquals(range(7014, 7004), ids(a));

        AlertDialog filter = filterJanuary(a, 31);
        submit(a, filter);
        assertEquals(List.of(7001), ids(a));
    }

    @Test
    public void notificationReportListsTheNoticesPagesAndFiltersByDate() throws Exception {
        b = Session.signIn("9800000003", "Retail@123");
        // Ten offers, IDs 8001 to 8010; NTime's minute is i % 10, so 8010 has the earliest time
        // yet is listed first.
        for (int i = 1; i <= 10; i++) b.notifications.add(row("{ID:%d,Message:'Offer %d of the week',MessageType:'OFFER',NDate:'%s',NTime:'09:0%d:00'}", 8000 + i, i, TODAY, i % 10));
        NotificationReportActivity a = Session.open(NotificationReportActivity.class, "Notifications");
        assertEquals(range(8010, 8001), ids(a));
        assertEquals("Offer 10 of the week", text(list(a).getChildAt(0), R.id.textView_NotificationReport_Message));
        search(a, "offer 1");
        // The query matches both Offer 1 and Offer 10.
        assertEquals(List.of(8010, 8001), ids(a));
        search(a, "");
        scrollToEnd(a);
        // Thirteen rows: the ten added here plus three the backend already holds, the last being
        // its welcome notice.
        assertEquals(13, ids(a).size());
        assertEquals("Welcome to Raapid Agencies.", text(list(a).getChildAt(list(a).getChildCount() - 1), R.id.textView_NotificationReport_Message));

        AlertDialog filter = filter(a);
        // The range from three days ago to yesterday leaves out today's offers; one held notice
        // falls inside it.
        LocalDate from = LocalDate.now().minusDays(3), to = LocalDate.now().minusDays(1);
        pickDate(filter, R.id.imageView_ReportInput_FromDate, from.getYear(), from.getMonthValue(), from.getDayOfMonth());
        pickDate(filter, R.id.imageView_ReportInput_ToDate, to.getYear(), to.getMonthValue(), to.getDayOfMonth());
        submit(a, filter);
        assertEquals(1, ids(a).size());
        assertEquals("DTH recharges of Dish TV are delayed tonight.", text(list(a).getChildAt(0), R.id.textView_NotificationReport_Message));
    }

    @Test
    public void salesOrderReportListsSearchesPagesFiltersAndSharesAsText() throws Exception {
        b = Session.signIn("9800000002", "Dist@1234");
        salesOrder(9001, "RA1003", "Solar Lamp", "15-01-2025");
        salesOrder(9002, "RA1004", "Solar Lamp", "15-01-2025");
        salesOrder(9003, "RA1003", "Solar Lamp", "15-12-2024");
        // IDs 9004 to 9015: i divisible by 3 (9006, 9009, 9012, 9015) orders rice and the rest
        // bulbs.
        for (int i = 4; i <= 15; i++) salesOrder(9000 + i, "RA1002", i % 3 == 0 ? "Rice 5kg" : "LED Bulb 9W", TODAY);
        SalesOrderReportActivity a = Session.open(SalesOrderReportActivity.class, "Sales Orders");
        assertEquals(range(9015, 9006), ids(a));
        list(a).getChildAt(0).findViewById(R.id.imageView_SalesOrderReportLayout_Share).performClick();
        // The share starts a chooser wrapping a plain-text send intent whose text puts each label
        // and its value on separate lines.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("Product Name:\nRice 5kg\n"));
        search(a, "rice");
        assertEquals(List.of(9015, 9012, 9009, 9006), ids(a));
        search(a, "");
        scrollToEnd(a);
        assertEquals(range(9015, 9004), ids(a));

        AlertDialog filter = filterJanuary(a, 31);
        submit(a, filter);
        assertEquals(List.of(9001), ids(a));
    }

    /**
     * The eight report screens that the two loop tests below open one after another.
     */
    private static final List<Class<? extends Activity>> REPORTS = List.of(RechargeReportActivity.class, PaymentReportActivity.class,
            PaymentRequestReportActivity.class, TransactionReportActivity.class, DayReportActivity.class, CompliantReportActivity.class,
            NotificationReportActivity.class, SalesOrderReportActivity.class);

    @Test
    public void everyReportShowsTheServersRefusalInTheRedDialog() throws Exception {
        b = Session.signIn("9800000002", "Dist@1234");
        // Changing the stored password makes the session's credentials stale, so every report
        // request is refused.
        b.users.get("9800000002").addProperty("Password", "Changed@99");
        for (Class<? extends Activity> report : REPORTS) {
            Session.open(report, "Report");
            AlertDialog refusal = responseDialog();
            assertEquals(report.getSimpleName(), "Invalid Username or Password", text(refusal, R.id.textView_Response_Message));
            // The response dialog's title bar must carry the app's red colour.
            assertEquals(report.getSimpleName(), RuntimeEnvironment.getApplication().getColor(R.color.colorRed),
                    ((ColorDrawable) refusal.findViewById(R.id.relativeLayout_Response_Title).getBackground()).getColor());
            // Dismissed so that the next report's responseDialog waits for that report's own
            // dialog.
            refusal.dismiss();
        }
    }

    @Test
    public void aRetailerWithoutRowsSeesNoRecordsAndNoUserPicker() throws Exception {
        b = Session.signIn("9800000003", "Retail@123");
        for (Class<? extends Activity> report : REPORTS) {
            // Skipped because this retailer does see notices, as the notification test shows.
            if (report == NotificationReportActivity.class) continue;
            Activity a = Session.open(report, "Report");
            // The empty answer has to be handled before the "No records found" text can be read.
            settle(a);
            assertTrue(report.getSimpleName(), text(a.findViewById(android.R.id.content)).contains("No records found"));
            AlertDialog filter = filter(a);
            filter.findViewById(R.id.imageView_ReportInput_GetToUserList).performClick();
            // For this account, tapping the user icon must start no user list.
            assertNull(report.getSimpleName(), Session.next(RuntimeEnvironment.getApplication(), ToUserListActivity.class));
            filter.dismiss();
        }
    }

    @Test
    public void aComplaintNeedsTheRechargeIdAndAMessage() throws Exception {
        b = Session.signIn("9800000002", "Dist@1234");
        recharge(2001, "RA1002", "9876500011", "Jio", "FAILURE", false, TODAY);
        RechargeReportActivity a = Session.open(RechargeReportActivity.class, "Recharge Report");
        list(a).getChildAt(0).findViewById(R.id.materialButton_RechargeReportLayout_Complaint).performClick();
        AlertDialog complaint = ShadowAlertDialog.getLatestAlertDialog();
        // The first submit has the recharge ID prefilled and no message, so only the message error
        // is checked.
        complaint.findViewById(R.id.materialButton_Compliant_Submit).performClick();
        assertEquals("Compliant Message Required", ((TextView) complaint.findViewById(R.id.textInputEditText_Compliant_Message)).getError().toString());
        // Clearing the prefilled ID makes the recharge ID the missing field on the second submit.
        type(complaint, R.id.textInputEditText_Compliant_RechargeID, "");
        type(complaint, R.id.textInputEditText_Compliant_Message, "Not credited");
        complaint.findViewById(R.id.materialButton_Compliant_Submit).performClick();
        assertEquals("RechargeID Required", ((TextView) complaint.findViewById(R.id.textInputEditText_Compliant_RechargeID)).getError().toString());
        // A 500 ms pause gives any request time to run; the dialog must stay open with nothing
        // stored.
        Wait.until(() -> false, 500);
        assertTrue(complaint.isShowing());
        assertTrue(b.complaints.isEmpty());
    }

    // ---------------------------------------------------------------- data as the other jobs' requests leave it

    private void recharge(int id, String user, String number, String operator, String status, boolean dmr, String date) {
        // Values fill the template by position; %b writes a JSON boolean, the one date serves as
        // both request and status date, and the image URL is built from Backend.BASE and the
        // operator.
        b.recharges.add(row("{ID:%d,_type:'MOBILE',UserID:'%s',MobileNumber:'%s',OperatorName:'%s',Status:'%s',DMR:%b,RDate:'%s',RTime:'10:00:00',"
                + "SDate:'%s',STime:'10:00:05',Amount:100.0,DebitedAmount:100.0,UserBalance:500.0,OperatorTransactionID:'OP%d',OperatorImageURL:'%sContent/operators/%s.png'}",
                id, user, number, operator, status, dmr, date, date, id, Backend.BASE, operator));
    }

    private void payment(int id, String type, String from, String to, boolean dmr, String date) {
        // Every payment is 100 with no charges; TransactionDetails names the ID and both users,
        // which the search in the payment test relies on.
        b.payments.add(row("{ID:%d,PaymentType:'%s',FUserID:'%s',TUserID:'%s',DMR:%b,PDate:'%s',PTime:'11:00:00',Amount:100.0,DA:0.0,DP:0.0,TotalAmount:100.0,"
                + "Reason:'FUND TRANSFER',Status:true,Remarks:'',TransactionDetails:'Fund transfer %d %s to %s'}", id, type, from, to, dmr, date, id, from, to));
    }

    private void paymentRequest(int id, String from, String to, String mode, String status, boolean dmr, String date) {
        // The order ID is ORDERID_ plus the row ID, the form that Payments.gateway().paid is given
        // in the payment request test.
        b.paymentRequests.add(row("{ID:%d,_orderid:'ORDERID_%d',FUserID:'%s',TUserID:'%s',ModesOfPayment:'%s',Status:'%s',DMR:%b,PDate:'%s',PTime:'12:00:00',Amount:100.0,"
                + "FBankDetails:'SBI 1234',TBankDetails:'HDFC 5678',ReferenceNumber:'REF%d',Remarks:''}", id, id, from, to, mode, status, dmr, date, id));
    }

    private void ledger(int id, String user, double credit, double debit, boolean dmr, String date, String details) {
        ledger(id, user, 1000, credit, debit, dmr, date, details);
    }

    private void ledger(int id, String user, double opening, double credit, double debit, boolean dmr, String date, String details) {
        // CBalance is opening + credit - debit, and %s prints the doubles as 1000.0; ReferenceID
        // is R plus the ID unless a test overwrites it.
        b.transactions.add(row("{ID:%d,UserID:'%s',OBalance:%s,Credit:%s,Debit:%s,CBalance:%s,DMR:%b,ReferenceID:'R%d',TDate:'%s',TTime:'13:00:00',TransactionDetails:'%s'}",
                id, user, opening, credit, debit, opening + credit - debit, dmr, id, date, details));
    }

    private void complaint(int id, String user, String message, String status, String date) {
        // RechargeID is the complaint ID minus 100, so 7001 refers to 6901; Amount is written as a
        // string.
        b.complaints.add(row("{ID:%d,UserID:'%s',RequestFrom:'APP',IP:'127.0.0.1',RDate:'%s',RTime:'14:00:00',Message:'%s',ReplyMessage:'',Status:'%s',"
                + "Amount:'100.0',RechargeID:'%d',MobileNumber:'9876543210',OperatorName:'Jio',OperatorImageURL:''}", id, user, date, message, status, id - 100));
    }

    private void salesOrder(int id, String user, String product, String date) {
        b.salesOrders.add(row("{ID:%d,UserID:'%s',ProductName:'%s',ProductCategory:'Groceries',Amount:100.0,Qty:2,TotalAmount:200.0,ODate:'%s',OTime:'15:00:00',"
                + "DDate:'%s',DTime:'15:00:00',Status:'PENDING',CustomerName:'Kumar',MobileNumber:'9876543210',Address:'1 Main Road',PinCode:'600001',Remarks:'',ProductImageURL:''}",
                id, user, product, date, date));
    }

    private static String date(LocalDate d) {
        return d.format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    private static JsonObject row(String json, Object... args) {
        // Gson's lenient parse accepts the templates' unquoted names and single-quoted strings; a
        // value containing a single quote would end its string early.
        return JsonParser.parseString(String.format(json, args)).getAsJsonObject();
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> l = new ArrayList<>();
        // Both ends are included and the list counts down; a from below to gives an empty list.
        for (int i = from; i >= to; i--) l.add(i);
        return l;
    }

    // ---------------------------------------------------------------- what a user does on a report screen

    private static RecyclerView list(Activity a) {
        // The first RecyclerView in a depth-first walk of the window's view tree.
        return find(a.getWindow().getDecorView(), RecyclerView.class);
    }

    /** The IDs of the rows the list holds now (what the search left of them). */
    private static List<Integer> ids(Activity a) {
        RecyclerView.Adapter<?> adapter = list(a).getAdapter();
        // The recharge adapter exposes its filtered rows; every other report's adapter is read as
        // a PaymentRequestAdapter's data, so a different adapter type fails with a cast error.
        List<?> rows = adapter instanceof RechargeAdapter r ? r.filteredItems : (List<?>) ((PaymentRequestAdapter) adapter).data;
        List<Integer> ids = new ArrayList<>();
        try {
            // Each row's getID is called by reflection and boxed into the list in adapter order.
            for (Object row : rows) ids.add((Integer) row.getClass().getMethod("getID").invoke(row));
        } catch (ReflectiveOperationException e) {
            // A missing getID fails the test with the reflection error as its cause.
            throw new AssertionError(e);
        }
        return ids;
    }

    /** Lets the screen's request answer: its progress bar goes once the answer is handled. */
    private static void settle(Activity a) {
        ProgressBar progress = find(a.findViewById(android.R.id.content), ProgressBar.class);
        // Waits up to 10 s for the content's progress bar to hide; the screen must contain a
        // ProgressBar.
        Wait.until(() -> progress.getVisibility() != View.VISIBLE, 10000);
        // A never-true condition used as a 100 ms pause, so the rows bind after the bar hides.
        Wait.until(() -> false, 100);
    }

    private static void search(Activity a, String query) {
        // Passing false sets the text without submitting, so only the query-change listener runs,
        // as when typing.
        find(a.getWindow().getDecorView(), SearchView.class).setQuery(query, false);
        Wait.until(() -> false, 100);
    }

    /** Drags the list up until its end shows and no next page comes. */
    private static void scrollToEnd(Activity a) {
        RecyclerView v = list(a);
        // before starts at -1 to force a first drag; the loop stops once a drag added no rows and
        // the list cannot scroll further down, or after 20 drags.
        for (int before = -1, i = 0; i < 20 && (before != ids(a).size() || v.canScrollVertically(1)); i++) {
            before = ids(a).size();
            long t = SystemClock.uptimeMillis();
            // Worked drag: on a list 1000 px tall, y is 900 and the finger moves up in steps of 36
            // to 180, which is y / 5.
            float x = v.getWidth() / 2f, y = v.getHeight() * 0.9f;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            // Twenty moves 10 ms apart give the list a steady upward fling before the release at
            // 250 ms.
            for (int k = 1; k <= 20; k++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE, x, y - k * y / 25, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, y / 5, 0));
            // Waits for any page request the drag set off before counting rows again.
            settle(a);
        }
    }

    private static AlertDialog filter(Activity a) {
        // clickMenuItem returns false when no handler took the item, which fails here.
        assertTrue(shadowOf(a).clickMenuItem(R.id.filter));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The filter dialog with the dates 1 to `lastDay` January 2025 and the down-line user RA1003 picked. */
    private static AlertDialog filterJanuary(Activity a, int lastDay) {
        AlertDialog filter = filter(a);
        pickDate(filter, R.id.imageView_ReportInput_FromDate, 2025, 1, 1);
        pickDate(filter, R.id.imageView_ReportInput_ToDate, 2025, 1, lastDay);
        pickUser(a, filter, "RA1003");
        return filter;
    }

    /** A date set on the picker that the calendar icon opens (month 1-12). */
    private static void pickDate(AlertDialog filter, int icon, int year, int month, int day) {
        filter.findViewById(icon).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, hence month - 1.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date listener write the chosen date into the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user-search icon opens ToUserListActivity; the user's row is tapped there and its result comes back. */
    private static void pickUser(Activity report, AlertDialog filter, String userId) {
        filter.findViewById(R.id.imageView_ReportInput_GetToUserList).performClick();
        // The report must have started the user list for a result; that intent is reused to build
        // the picker.
        ShadowActivity.IntentForResult started = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(ToUserListActivity.class.getName(), started.intent.getComponent().getClassName());
        ToUserListActivity picker = Robolectric.buildActivity(ToUserListActivity.class, started.intent).setup().get();
        RecyclerView users = find(picker.findViewById(android.R.id.content), RecyclerView.class);
        // Every row whose text contains the ID is tapped through its card.
        for (int i = 0; i < users.getChildCount(); i++)
            if (text(users.getChildAt(i)).contains(userId)) find(users.getChildAt(i), androidx.cardview.widget.CardView.class).performClick();
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to the report, as onActivityResult would
        // receive them.
        shadowOf(report).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(userId, text(filter, R.id.textInputEditText_ReportInput_UserID));
    }

    /**
     * setText with false skips the dropdown's filtering, so no suggestion list pops up.
     */
    private static void choose(AlertDialog filter, int dropdown, String value) {
        ((AutoCompleteTextView) filter.findViewById(dropdown)).setText(value, false);
    }

    /**
     * Works on any dialog field; an empty value clears it.
     */
    private static void type(AlertDialog dialog, int field, String value) {
        ((TextView) dialog.findViewById(field)).setText(value);
    }

    private static void submit(Activity a, AlertDialog filter) {
        filter.findViewById(R.id.materialButton_ReportInput_Submit).performClick();
        // The dialog must close on submit before the reloaded list is awaited.
        assertFalse(filter.isShowing());
        settle(a);
    }

    /** The response dialog the screen shows once its answer came. */
    private static AlertDialog responseDialog() {
        // The message view separates the response dialog from the filter and complaint dialogs;
        // waits up to 10 s.
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.textView_Response_Message) != null, 10000);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("no response dialog", shown.isShowing() && shown.findViewById(R.id.textView_Response_Message) != null);
        return shown;
    }

    /**
     * Share as a picture: the app saves the row's picture through MediaStore and offers it to a chooser. The media
     * store is the host's: TestHost plays it (the new media row and its JPEG stream).
     */
    private static ContentValues share(Activity a, View shareButton) {
        // Readies the host's media store to catch the saved picture's bytes for the first picture.
        ByteArrayOutputStream jpeg = TestHost.pictures(a, 1);
        shareButton.performClick();
        // The first two bytes must form the JPEG start-of-image marker FFD8.
        assertEquals(0xFFD8, (jpeg.toByteArray()[0] & 0xFF) << 8 | jpeg.toByteArray()[1] & 0xFF);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("image/jpeg", send.getType());
        // The shared stream must be the URI of the host's first saved picture.
        assertEquals(TestHost.picture(1), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        return TestHost.savedPicture(a);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(AlertDialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** All texts under a view, one a line. */
    private static String text(View v) {
        // Buttons and edit fields are TextViews too, so each adds its text and a newline; other
        // leaf views add nothing.
        if (v instanceof TextView t) return t.getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) s.append(text(g.getChildAt(i)));
        return s.toString();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Pre-order depth-first: the view itself first, then each child in order; returns null
        // when no view of the type is found.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }
}
