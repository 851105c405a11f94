/*
 * On click, opens a spinner-only DatePickerDialog for CompliantReportActivity, preset to the year,
 * month and day captured at construction. The chosen date goes to a new DateSetListener. The mode
 * only decides that listener's mode: mode 0 creates DateSetListener mode 1, and any other value
 * creates DateSetListener mode 0. Both branches otherwise build the same dialog.
 */
package com.cloud.raapidagencies;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Objects;

public final class DatePickerClickListener implements View.OnClickListener {

    public final int mode;
    public final CompliantReportActivity activity;
    public final int year;
    /**
     * Passed unchanged to DatePickerDialog, which counts months from zero (0 is January).
     */
    public final int month;
    public final int day;

    public DatePickerClickListener(CompliantReportActivity activity, int year, int month, int day, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                CompliantReportActivity activity = this.activity;
                CompliantReportActivity act = activity.self;
                int year = this.year;
                int month = this.month;
                int day = this.day;
                // The activity's self reference is the dialog's context. The Holo light MinWidth
                // dialog theme is combined with the two DatePicker calls below to show spinners
                // without the calendar view.
                final DatePickerDialog datePickerDialog = new DatePickerDialog(act, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DateSetListener(activity, 1), year, month, day);
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                // requireNonNull throws NullPointerException if the dialog has no window.
                // Otherwise the window background is made transparent so only the themed dialog
                // content is drawn.
                Objects.requireNonNull(datePickerDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog.show();
                break;
            default:
                CompliantReportActivity act12 = this.activity;
                CompliantReportActivity act2 = act12.self;
                int year2 = this.year;
                int month2 = this.month;
                int day2 = this.day;
                // Identical to case 0 except that the DateSetListener gets mode 0 instead of 1.
                final DatePickerDialog datePickerDialog2 = new DatePickerDialog(act2, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DateSetListener(act12, 0), year2, month2, day2);
                datePickerDialog2.getDatePicker().setCalendarViewShown(false);
                datePickerDialog2.getDatePicker().setSpinnersShown(true);
                Objects.requireNonNull(datePickerDialog2.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog2.show();
                break;
        }
    }
}
