/*
 * Handles the buttons of the date-filter dialog in NotificationReportActivity. Mode 0 starts a new
 * search: it resets the filter state, empties the list, stores the chosen from and to dates on the
 * activity and calls fetchNotifications with them. Mode 1 and every other mode both wipe the dates
 * and close the dialog without reloading.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class ReportDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final NotificationReportActivity activity;
    public final AlertDialog dialog;

    public ReportDialogClickListener(NotificationReportActivity activity,
                                     AlertDialog dialog,
                                     int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        NotificationReportActivity activity = this.activity;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0:
                //search
                int ZERO = NotificationReportActivity.ZERO;
                try {
                    activity.filterFlag = false;
                    activity.searchQuery = "";
                    // The list is emptied and the adapter told before fetching, so the old rows
                    // disappear even if the fetch fails.
                    activity.items.clear();
                    activity.adapter.notifyDataSetChanged();
                    activity.extraText1 = String.valueOf(activity.fromDateInput.getText());
                    activity.extraText2 = String.valueOf(activity.toDateInput.getText());
                    activity.fetchNotifications(activity.username, activity.password,
                            activity.deviceId, activity.extraText1, activity.extraText2,
                            activity.reportUrl);
                    // Dismissed only after the fetch call returns. If anything above throws, the
                    // dialog stays open and the message is shown in a toast.
                    dialog.dismiss();
                } catch (Exception ex) {
                    Toast.makeText(activity.self, ex.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
                break;

            case 1:
                //clear
                activity.filterFlag = false;
                // Clear resets the stored dates and the inputs but leaves the current list as it
                // is.
                activity.extraText1 = "";
                activity.extraText2 = "";
                activity.fromDateInput.setText("");
                activity.toDateInput.setText("");
                dialog.dismiss();
                break;

            default:
                //dismiss
                activity.filterFlag = false;
                activity.extraText1 = "";
                activity.extraText2 = "";
                activity.fromDateInput.setText("");
                activity.toDateInput.setText("");
                dialog.dismiss();
                break;
        }
    }
}
