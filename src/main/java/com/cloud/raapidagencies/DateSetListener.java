/*
 * Formats the picked date and writes it into one of two date boxes. The activity's runtime type
 * selects its from and to boxes and the kind number that means "from", and the listener's own kind
 * is compared with that number to choose the box.
 */
package com.cloud.raapidagencies;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

/**
 * Date set on a report filter's picker: writes the date as dd-MM-yyyy into the activity's from or
 * to date box. Which kind means "from" differs per activity (it follows the icon that opened the
 * picker): 1 on the compliant, recharge, transaction and payment reports, 0 on the others.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Compared with the activity's from-kind; any value that does not match, not only the other of
     * 0 and 1, sends the date to the to-date box.
     */
    public final int kind;
    /**
     * Must be one of the report activities tested in onDateSet, and its date boxes must already be
     * assigned when a date is set.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;

    public DateSetListener(androidx.appcompat.app.AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device locale, and %02d pads, so day 5 of
     * month index 2 gives "05-03-" followed by the year padded to four digits.
     */
    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // month is zero-based.
        String date = String.format(Locale.US, "%02d-%02d-%04d", dayOfMonth, month + 1, year);
        TextInputEditText fromDateInput;
        TextInputEditText toDateInput;
        int fromKind;
        if (activity instanceof CompliantReportActivity) {
            CompliantReportActivity a = (CompliantReportActivity) activity;
            fromDateInput = a.fromDateInput;
            toDateInput = a.toDateInput;
            fromKind = 1;
        } else if (activity instanceof DayReportActivity) {
            DayReportActivity a = (DayReportActivity) activity;
            fromDateInput = a.fromDateInput;
            toDateInput = a.toDateInput;
            fromKind = 0;
        } else if (activity instanceof RechargeReportActivity) {
            RechargeReportActivity a = (RechargeReportActivity) activity;
            fromDateInput = a.fromDateInput;
            toDateInput = a.toDateInput;
            fromKind = 1;
        } else if (activity instanceof TransactionReportActivity) {
            TransactionReportActivity a = (TransactionReportActivity) activity;
            fromDateInput = a.fromDateInput;
            toDateInput = a.toDateInput;
            fromKind = 1;
        } else if (activity instanceof NotificationReportActivity) {
            NotificationReportActivity a = (NotificationReportActivity) activity;
            fromDateInput = a.fromDateInput;
            toDateInput = a.toDateInput;
            fromKind = 0;
        } else if (activity instanceof PaymentRequestReportActivity) {
            PaymentRequestReportActivity a = (PaymentRequestReportActivity) activity;
            fromDateInput = a.fromDateInput;
            toDateInput = a.toDateInput;
            fromKind = 0;
        } else if (activity instanceof PaymentReportActivity) {
            PaymentReportActivity a = (PaymentReportActivity) activity;
            fromDateInput = a.fromDateInput;
            toDateInput = a.toDateInput;
            fromKind = 1;
        } else {
            SalesOrderReportActivity a = (SalesOrderReportActivity) activity;
            fromDateInput = a.fromDateInput;
            toDateInput = a.toDateInput;
            fromKind = 0;
        }
        // Example: on DayReportActivity fromKind is 0, so kind 0 fills the from box and kind 1 the
        // to box, while on RechargeReportActivity kind 1 fills the from box; setText replaces any
        // earlier date.
        if (kind == fromKind) {
            fromDateInput.setText(date);
        } else {
            toDateInput.setText(date);
        }
    }
}
