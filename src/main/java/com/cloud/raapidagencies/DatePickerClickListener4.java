/*
 * Opens a spinner-style date picker preset to the stored year, month and day when a view is
 * clicked, and passes the chosen date to a DateSetListener for the transaction report screen. Mode
 * 0 builds that listener with 1, and any other mode builds it with 0.
 */
package com.cloud.raapidagencies;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Objects;

public final class DatePickerClickListener4 implements View.OnClickListener {

    /**
     * Initial picker date; month goes straight to DatePickerDialog, which counts months from 0, so
     * January is 0.
     */
    public final int year;
    public final int month;
    public final int day;
    public final int mode;
    public final TransactionReportActivity activity;

    public DatePickerClickListener4(TransactionReportActivity activity, int year1, int month1, int day1, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.year = year1;
        this.month = month1;
        this.day = day1;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                int defaultFilter = TransactionReportActivity.DEFAULT_FILTER;
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity.activity,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DateSetListener(activity, 1),
                        year, month, day);
                // Hides the calendar grid so only the spinners show in the Holo dialog theme, and
                // a transparent window background leaves just the themed dialog visible.
                // requireNonNull throws if the dialog has no window.
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                Objects.requireNonNull(datePickerDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog.show();
                break;
            default:
                int defaultFilter_t = TransactionReportActivity.DEFAULT_FILTER;
                DatePickerDialog datePickerDialog_t = new DatePickerDialog(activity.activity,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DateSetListener(activity, 0),
                        year, month, day);
                datePickerDialog_t.getDatePicker().setCalendarViewShown(false);
                datePickerDialog_t.getDatePicker().setSpinnersShown(true);
                Objects.requireNonNull(datePickerDialog_t.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog_t.show();
                break;
        }
    }
}
