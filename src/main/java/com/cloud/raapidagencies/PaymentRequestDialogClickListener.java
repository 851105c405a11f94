package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

/**
 * Mode 0 reads the four text fields into U–X and passes them to activity.u. Mode 1 and every other
 * value clear those fields and do not call u.
 */
public final class PaymentRequestDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final PaymentRequestReportActivity activity;
    public final AlertDialog dialog;

    public PaymentRequestDialogClickListener(
            PaymentRequestReportActivity activity,
            AlertDialog dialog,
            int mode
    ) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                PaymentRequestReportActivity activity = this.activity;
                AlertDialog dialog = this.dialog;
                try {
                    // Values are reset before u is called. If any step throws, the dialog stays
                    // open and the exception message is shown as a toast.
                    activity.Z = Boolean.FALSE;
                    activity.T = "";
                    activity.c0.clear();
                    activity.b0.c();
                    activity.U = String.valueOf(activity.M.getText());
                    activity.V = String.valueOf(activity.N.getText());
                    activity.W = String.valueOf(activity.O.getText());
                    activity.X = activity.P.getText().toString();

                    activity.u(activity.G,
                            activity.H, activity.I, activity.U,
                            activity.V, activity.W, activity.X, activity.R);

                    // Reached only when u returned without throwing.
                    dialog.dismiss();
                } catch (Exception e) {
                    Toast.makeText(activity.E, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            case 1 -> {
                PaymentRequestReportActivity activity = this.activity;
                AlertDialog dialog = this.dialog;
                // The stored values and the visible text boxes are cleared together so they stay
                // in step.
                activity.Z = Boolean.FALSE;
                activity.U = "";
                activity.V = "";
                activity.W = "";
                activity.X = "";

                activity.M.setText("");
                activity.N.setText("");
                activity.O.setText("");
                activity.P.setText("");

                dialog.dismiss();
            }
            default -> {
                PaymentRequestReportActivity activity = this.activity;
                AlertDialog dialog = this.dialog;
                activity.Z = Boolean.FALSE;
                activity.U = "";
                activity.V = "";
                activity.W = "";
                activity.X = "";

                activity.M.setText("");
                activity.N.setText("");
                activity.O.setText("");
                activity.P.setText("");

                dialog.dismiss();
            }
        }
    }
}
