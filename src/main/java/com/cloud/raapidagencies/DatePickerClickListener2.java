/*
 * Opens a spinner-style date picker dialog when the bound view is clicked, seeded with the year,
 * month and day fixed at construction. The chosen date goes to a new DateSetListener for the
 * DayReportActivity, tagged 0 when pickerIndex is 0 and 1 for any other value, so the activity can
 * tell which of its two date fields the pick belongs to.
 */
package com.cloud.raapidagencies;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.Window;

import java.util.Objects;

public final class DatePickerClickListener2 implements View.OnClickListener {

    /**
     * Only 0 selects listener tag 0; every other value, negatives included, falls to the default
     * branch and selects tag 1.
     */
    public final int pickerIndex;
    public final DayReportActivity activity;
    /**
     * Passed to the dialog unchanged on every click, so each opening starts from the same date
     * rather than the last one picked.
     */
    public final int initialYear;
    public final int initialMonth;
    public final int initialDay;

    public DatePickerClickListener2(DayReportActivity activity, int initialYear, int initialMonth, int initialDay, int pickerIndex) {
        this.pickerIndex = pickerIndex;
        this.activity = activity;
        this.initialYear = initialYear;
        this.initialMonth = initialMonth;
        this.initialDay = initialDay;
    }

    @Override
    public final void onClick(View v) {

        DatePickerDialog picker;

        int currentYear = initialYear;
        int currentMonth = initialMonth;
        int currentDay = initialDay;

        switch (pickerIndex) {
            case 0: {
                // DatePickerDialog counts months from 0, so initialMonth must already be
                // zero-based (January is 0); a one-based month would open a month late.
                picker = new DatePickerDialog(activity.self, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DateSetListener(activity, 0), currentYear, currentMonth, currentDay);
                // Hiding the calendar and showing spinners keeps the Holo dialog to wheel pickers
                // only.
                picker.getDatePicker().setCalendarViewShown(false);
                picker.getDatePicker().setSpinnersShown(true);
                Window window = picker.getWindow();
                // Throws NullPointerException if the dialog has no window yet, before the
                // background call could fail on null.
                Objects.requireNonNull(window);
                // A transparent window background leaves only the themed dialog body visible.
                window.setBackgroundDrawableResource(
                        android.R.color.transparent);
                picker.show();
                return;
            }
            default: {
                picker = new DatePickerDialog(activity.self, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DateSetListener(activity, 1), currentYear, currentMonth, currentDay);
                picker.getDatePicker().setCalendarViewShown(false);
                picker.getDatePicker().setSpinnersShown(true);
                Window window = picker.getWindow();
                Objects.requireNonNull(window);
                window.setBackgroundDrawableResource(
                        android.R.color.transparent);
                picker.show();
                return;
            }
        }
    }
}
