/*
 * Receives three kinds of callbacks for AddBalanceRequestActivity: an activity result, a Volley
 * string response or error, and window insets. Every branch works through the activity's own
 * fields and methods, reaching its context through activityRef. The mode fixed at construction
 * only changes how a Volley error is reported. A successful response updates the notification
 * text. An activity result can start a two-minute status poll with a blocking dialog.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddBalanceRequestCallbacks implements ActivityResultCallback, Response.Listener<String>, ErrorListener, OnApplyWindowInsetsListener {

    /**
     * Read only by onErrorResponse: 2, 3 and 4 have their own branches, and any other value takes
     * the default dialog branch.
     */
    public final int mode;
    public final AddBalanceRequestActivity activity;

    public AddBalanceRequestCallbacks(AddBalanceRequestActivity record, int value) {
        this.mode = value;
        this.activity = record;
    }

    @Override
    public void onErrorResponse(final VolleyError e) {
        AddBalanceRequestActivity activity = this.activity;
        AddBalanceRequestActivity activt = activity.activityRef;
        // Only modes 2 and 4 call setLoading(false); modes 3 and default leave the loading state
        // as it was. Mode 4 appends the message with no separator, so a message "timeout" gives
        // "Error Occurred EX005timeout", and a null message appends the text "null".
        switch (mode) {
            case 2:
                Toast.makeText(activt, e.getMessage(), Toast.LENGTH_LONG).show();
                activity.setLoading(false);
                break;
            case 3:
                activity.showResponseDialog("ERROR", "Error Occurred EX005", true);
                break;
            case 4:
                activity.showResponseDialog("ERROR", "Error Occurred EX005" + e.getMessage(), true);
                activity.setLoading(false);
                break;
            default:
                activity.showResponseDialog("ERROR", "Error Occurred EX005", true);
                break;
        }
    }

    @Override
    public void onActivityResult(final Object response) {
        final AddBalanceRequestActivity activity = this.activity;
        AddBalanceRequestActivity activt = activity.activityRef;
        if (activity.transactionChecked) {
            if (!activity.orderId.isEmpty()) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activt);
                final LayoutInflater inflater = LayoutInflater.from(activt);
                // The status dialog is inflated with a null parent and made non-cancelable, so it
                // stays up until code closes it. It is then handed to the countdown timer.
                final View dialogView = inflater.inflate(R.layout.checkstatusscreen, null);
                builder.setView(dialogView);
                builder.setCancelable(false);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // attemptCount is reset before the timer starts so this order's attempts count
                // from zero. The timer runs for TimeUnit.MINUTES.toMillis(2), which is 120000 ms,
                // and is stored in pollTimer.
                activity.attemptCount = 0;
                activity.pollTimer = new AddBalanceCountdownTimer(activity, TimeUnit.MINUTES.toMillis(2), alertDialog).start();
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat windowInsets) {
        AddBalanceRequestActivity activity = this.activity;
        // Pad the view by the system bar insets
        final Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        androidx.fragment.app.w0_2.n(activity.settings, v);
        return windowInsets;
    }

    @Override
    public void onResponse(final String response) {
        final AddBalanceRequestActivity activity = this.activity;
        AddBalanceRequestActivity context = activity.activityRef;
        try {
            final JSONObject jsonObject2 = new JSONObject(response);
            // Only a Status of exactly "SUCCESS" updates the notification view; any other status
            // leaves its text unchanged.
            if (jsonObject2.getString("Status").equals("SUCCESS")) {
                activity.notificationView.setText(jsonObject2.getString("Notification"));
                activity.notificationView.setSelected(true);
            }
        } catch (final Exception exception) {
            Toast.makeText(context, "Error: " + exception.getMessage(), Toast.LENGTH_LONG).show();
        }
        activity.setLoading(false);
    }
}
