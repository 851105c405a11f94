/*
 * Opens a spinner-style date picker dialog for RechargeReportActivity when clicked, starting at
 * the stored year, month and day. The mode fixed at construction picks which DateSetListener mode
 * receives the chosen date: mode 0 passes 1, and any other mode passes 0.
 */
package com.cloud.raapidagencies;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Objects;

public final class DatePickerClickListener3 implements View.OnClickListener {

    public final int mode;
    public final RechargeReportActivity activity;
    public final int year, month, dayOfMonth;

    /**
     * month is handed unchanged to DatePickerDialog, which counts months from 0, so January is 0.
     */
    public DatePickerClickListener3(RechargeReportActivity activity, int year, int month, int dayOfMonth, int caseId) {
        mode = caseId;
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    @Override
    public void onClick(View v) {
        // Both branches build the same dialog and differ only in the DateSetListener mode
        // argument.
        switch (mode) {
            case 0:
                int theme = android.R.style.Theme_Holo_Light_Dialog_MinWidth;
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity.self, theme, new DateSetListener(activity, 1), year, month, dayOfMonth);
                // Hiding the calendar and showing spinners gives the compact wheel layout under
                // the Holo dialog theme.
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                // requireNonNull throws NullPointerException if the dialog has no window; the
                // transparent background removes the default frame behind the themed content.
                Objects.requireNonNull(datePickerDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog.show();
                break;
            default:
                int t = android.R.style.Theme_Holo_Light_Dialog_MinWidth;
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(activity.self, t, new DateSetListener(activity, 0), year, month, dayOfMonth);
                datePickerDialog2.getDatePicker().setCalendarViewShown(false);
                datePickerDialog2.getDatePicker().setSpinnersShown(true);
                Objects.requireNonNull(datePickerDialog2.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog2.show();
                break;
        }
    }
}
