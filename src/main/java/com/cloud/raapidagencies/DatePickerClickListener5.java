/*
 * Opens a spinner-style date picker when its view is clicked, starting at the stored year, month
 * and day. The picked date goes to a DateSetListener for the same NotificationReportActivity,
 * built with selector 0 when mode is 0 and with 1 for any other mode. Both branches otherwise
 * build the dialog the same way.
 */
package com.cloud.raapidagencies;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.Window;

import java.util.Objects;

public final class DatePickerClickListener5 implements View.OnClickListener {

    public final NotificationReportActivity activity;
    public final int year, month, dayOfMonth;
    // 0 and other values pass a different selector to the date listener.
    public final int mode;

    public DatePickerClickListener5(NotificationReportActivity activity, int year, int month, int dayOfMonth, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        NotificationReportActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The month follows DatePickerDialog's 0-based convention, so 0 opens on January.
                // The Holo theme, with the calendar view off and spinners on, gives a wheel-style
                // picker.
                DatePickerDialog dialog = new DatePickerDialog(activity.self, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DateSetListener(activity, 0), this.year, this.month, this.dayOfMonth);
                dialog.getDatePicker().setCalendarViewShown(false);
                dialog.getDatePicker().setSpinnersShown(true);
                Window window = dialog.getWindow();
                // Throws a NullPointerException if the dialog has no window, before the
                // transparent background is applied and the dialog is shown.
                Objects.requireNonNull(window);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                break;
            default:
                DatePickerDialog dialog2 = new DatePickerDialog(activity.self, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DateSetListener(activity, 1), this.year, this.month, this.dayOfMonth);
                dialog2.getDatePicker().setCalendarViewShown(false);
                dialog2.getDatePicker().setSpinnersShown(true);
                Window window2 = dialog2.getWindow();
                Objects.requireNonNull(window2);
                window2.setBackgroundDrawableResource(android.R.color.transparent);
                dialog2.show();
                break;
        }
    }
}
