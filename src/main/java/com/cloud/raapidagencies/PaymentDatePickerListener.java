/*
 * Opens a spinner-style date picker for the payment report screen, preset to the year, month and
 * day captured at construction. The chosen date goes to a DateSetListener whose kind is swapped
 * from this listener's: kind 0 passes 1, and any other kind passes 0.
 */
package com.cloud.raapidagencies;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.Window;

import java.util.Objects;

public final class PaymentDatePickerListener implements View.OnClickListener {
    // Selects which date field the picked date is written to.
    public final int kind;
    public final PaymentReportActivity activity;
    /**
     * Passed unchanged to DatePickerDialog, which counts months from zero, so 0 is January.
     */
    public final int year;
    public final int month;
    public final int day;

    public PaymentDatePickerListener(PaymentReportActivity activity, int year, int month, int day, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                int i = PaymentReportActivity.INITIAL_STATE;
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(activity.self, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DateSetListener(activity, 1), year, month, day);
                // Hiding the calendar and showing spinners gives the wheel-style picker within the
                // Holo dialog theme.
                datePickerDialog2.getDatePicker().setCalendarViewShown(false);
                datePickerDialog2.getDatePicker().setSpinnersShown(true);
                Window window2 = datePickerDialog2.getWindow();
                // Fails at once with a NullPointerException if the dialog has no window, rather
                // than in the next call.
                Objects.requireNonNull(window2);
                // A transparent window background leaves only the themed dialog content visible.
                window2.setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog2.show();
                return;
            default:
                int i2 = PaymentReportActivity.INITIAL_STATE;
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity.self, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DateSetListener(activity, 0), year, month, day);
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                Window window = datePickerDialog.getWindow();
                Objects.requireNonNull(window);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog.show();
                return;
        }
    }
}
