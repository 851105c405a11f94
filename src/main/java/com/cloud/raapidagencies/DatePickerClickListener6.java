/*
 * Shows a spinner-only DatePickerDialog on a PaymentRequestReportActivity, preset to the year,
 * month and day captured when the listener was built. The mode decides which DateSetListener
 * receives the picked date: mode 0 builds it with 0 and any other mode with 1. This lets one
 * listener class drive two separate pickers whose results are handled differently.
 */
package com.cloud.raapidagencies;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.Window;

import java.util.Objects;

public final class DatePickerClickListener6 implements View.OnClickListener
{
    /**
     * Routing switch: 0 selects DateSetListener mode 0, and every other value, negatives included,
     * selects mode 1.
     */
    public final int mode;
    public final PaymentRequestReportActivity activity;
    /**
     * Passed unchanged as the dialog's initial date; the month follows DatePickerDialog's
     * zero-based convention, so 0 is January and 11 is December.
     */
    public final int year;
    public final int month;
    public final int day;

    public DatePickerClickListener6(final PaymentRequestReportActivity activity, final int year, final int month, final int day, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final PaymentRequestReportActivity activity = this.activity;
                final int init = PaymentRequestReportActivity.classInit;
                final DatePickerDialog datePickerDialog = new DatePickerDialog(activity.self, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DateSetListener(activity, 0), this.year, this.month, this.day);
                // Hiding the calendar and showing the spinners together leaves scroll wheels only,
                // in the Holo dialog theme.
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                final Window window = datePickerDialog.getWindow();
                // Throws NullPointerException here, before any styling or show, if the dialog has
                // no window.
                Objects.requireNonNull(window);
                // A transparent window background drops the default frame behind the themed dialog
                // content.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog.show();
                return;
            }
            default: {
                final PaymentRequestReportActivity activity = this.activity;
                final int init = PaymentRequestReportActivity.classInit;
                final DatePickerDialog datePickerDialog2 = new DatePickerDialog(activity.self, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DateSetListener(activity, 1), this.year, this.month, this.day);
                datePickerDialog2.getDatePicker().setCalendarViewShown(false);
                datePickerDialog2.getDatePicker().setSpinnersShown(true);
                final Window window2 = datePickerDialog2.getWindow();
                Objects.requireNonNull(window2);
                window2.setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog2.show();
                return;
            }
        }
    }
}
