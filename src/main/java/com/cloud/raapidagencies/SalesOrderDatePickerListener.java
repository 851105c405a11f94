/*
 * Opens a spinner-style date picker for the sales order report, starting at the year, month and
 * day fixed at construction. Kind 0 and any other kind differ only in the kind, 0 or 1, passed to
 * the DateSetListener that receives the chosen date.
 */
package com.cloud.raapidagencies;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.Window;

import java.util.Objects;

public final class SalesOrderDatePickerListener implements View.OnClickListener {
    public final int kind;
    public final SalesOrderReportActivity activity;
    public final int year;
    public final int month;
    public final int dayOfMonth;

    public SalesOrderDatePickerListener(SalesOrderReportActivity activity, int year, int month, int dayOfMonth, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    @Override
    public final void onClick(View view) {
        int typeId = this.kind;
        SalesOrderReportActivity activity = this.activity;
        switch (typeId) {
            case 0:
                int defaultInt = SalesOrderReportActivity.defaultValue;
                // A new dialog is built on every click from the final fields, so it always opens
                // at the construction-time date and not at the last date picked. The month uses
                // DatePickerDialog's zero-based numbering, where 0 is January.
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity.activity, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DateSetListener(activity, 0), year, month, dayOfMonth);
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                // requireNonNull makes a dialog without a window fail at once with
                // NullPointerException before its background is set.
                Objects.requireNonNull(datePickerDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog.show();
                break;
            default:
                int defaultInt2 = SalesOrderReportActivity.defaultValue;
                DatePickerDialog secondDatePicker = new DatePickerDialog(activity.activity, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DateSetListener(activity, 1), year, month, dayOfMonth);
                secondDatePicker.getDatePicker().setCalendarViewShown(false);
                secondDatePicker.getDatePicker().setSpinnersShown(true);
                Objects.requireNonNull(secondDatePicker.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                secondDatePicker.show();
                break;
        }
    }
}
