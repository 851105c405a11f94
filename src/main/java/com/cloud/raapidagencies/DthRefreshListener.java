/*
 * Handles the network, contact-picker and window-inset callbacks of a DTHRefreshActivity, with the
 * mode chosen at construction deciding what a Volley response means. Mode 1 fills the scrolling
 * notification banner, mode 3 shows a subscriber information dialog, and every other mode fills
 * the operator field from a lookup. Any Volley error, whatever the mode, is shown as a toast. Each
 * response and error path ends with setLoading(false) on the activity, so loading is cleared
 * through this listener. The contact-picker path writes a normalized phone number into the
 * activity's mobile number input.
 */
package com.cloud.raapidagencies;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONObject;

public final class DthRefreshListener implements androidx.core.view.OnApplyWindowInsetsListener, com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener, androidx.activity.result.ActivityResultCallback
{
    /**
     * Set per instance: 1 and 3 pick special handling in onResponse, and anything else picks the
     * operator lookup; onErrorResponse ignores it.
     */
    public final int mode;
    /**
     * The owning screen; every callback reads and writes its inputs, settings and loading state
     * directly.
     */
    public final DTHRefreshActivity activity;

    public DthRefreshListener(DTHRefreshActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // All three branches are identical: the Volley error message is toasted and loading is
        // switched off, so the mode makes no difference here.
        switch (this.mode)
        {
            case 2: {
                DTHRefreshActivity activity = this.activity;
                Toast.makeText(activity.activity, error.getMessage(), Toast.LENGTH_LONG).show();
                activity.setLoading(false);
                break;
            }
            case 4: {
                DTHRefreshActivity activity = this.activity;
                Toast.makeText(activity.activity, error.getMessage(), Toast.LENGTH_LONG).show();
                activity.setLoading(false);
                break;
            }
            default: {
                DTHRefreshActivity activity = this.activity;
                Toast.makeText(activity.activity, error.getMessage(), Toast.LENGTH_LONG).show();
                activity.setLoading(false);
                break;
            }
        }
    }

    @Override
    public final void onActivityResult(final Object object) {
        // The callback is registered untyped, so the result is cast here; a non-ActivityResult
        // argument throws ClassCastException.
        final androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) object;
        final int init = DTHRefreshActivity.NO_FLAG;

        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            // Cancelled picks, and results without data or without a URI, fall through silently
            // and leave the mobile number input unchanged.
            final Intent data = result.getData();
            if (data != null) {
                final Uri contactData = data.getData();
                if (contactData != null) {
                    DTHRefreshActivity activity;
                    // The loader serves as a one-off query: loadInBackground runs synchronously on
                    // the calling thread and queries every column of the picked URI with no
                    // selection or sort.
                    androidx.loader.content.CursorLoader cursorLoader = new androidx.loader.content.CursorLoader(activity = this.activity, contactData, null, null, null, null);

                    String string;
                    final Cursor cursor = cursorLoader.loadInBackground();
                    if (cursor != null) {
                        try {
                        if (cursor.moveToFirst()) {
                            // Only the first row of the picked URI is read, from the column named
                            // data1.
                            string = cursor.getString(cursor.getColumnIndex("data1"));
                            // Spaces and dashes are stripped before the length checks. Example:
                            // +91 98765-43210 becomes +919876543210, which is 13 characters and
                            // starts with +91, so the prefix is removed, leaving 9876543210.
                            // Likewise 098765-43210 becomes 09876543210, 11 characters starting
                            // with 0, so substring(1) gives 9876543210. Numbers of other lengths
                            // are kept as they are.
                            string = string.replace(" ", "").replace("-", "");
                            if (string.startsWith("+91") && string.length() == 13) {
                                string = string.replace("+91", "");
                            } else if (string.startsWith("0") && string.length() == 11) {
                                string = string.substring(1);
                            }
                            string = string.trim();
                            // Making the field focusable, focusing it, then moving the cursor to
                            // the end of the inserted text lets the user keep typing after the
                            // number.
                            activity.mobileNumberInput.setText(string);
                            activity.mobileNumberInput.setFocusable(true);
                            activity.mobileNumberInput.setFocusableInTouchMode(true);
                            activity.mobileNumberInput.requestFocus();
                            final TextInputEditText input = activity.mobileNumberInput;
                            input.setSelection(String.valueOf(input.getText()).length());
                        }
                        } finally {
                            // Closes the cursor even if reading the row or setting the text
                            // throws.
                            cursor.close();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onResponse(String string) {
        final int mode = this.mode;
        final DTHRefreshActivity father = this.activity;
        switch (mode) {
            // Notification banner: only a Status of SUCCESS changes it; any other status leaves it
            // untouched and shows no message.
            case 1: {
                final int init = DTHRefreshActivity.NO_FLAG;
                try {
                    final JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getString("Status").equals("SUCCESS")) {
                        father.notificationText.setText(jsonObject.getString("Notification"));
                        TextView textView = father.notificationText;
                        String s = jsonObject.getString("FontColor");
                        // Color.parseColor throws IllegalArgumentException on an unparseable color
                        // string; the catch below turns that, like any JSON error, into an Error
                        // toast, and anything set before the failure stays.
                        textView.setTextColor(Color.parseColor(s));

                        TextView backgroundView = father.notificationText;
                        s = jsonObject.getString("BackgroundColor");
                        backgroundView.setBackgroundColor(Color.parseColor(s));

                        // Marks the banner selected, which a TextView set to marquee ellipsizing
                        // needs before it scrolls.
                        father.notificationText.setSelected(true);
                    }
                }
                catch (final Exception ex2) {
                    Toast.makeText(father.activity, "Error: " + ex2.getMessage(), Toast.LENGTH_LONG).show();
                }
                // Runs after both success and a caught failure, so loading is cleared either way.
                father.setLoading(false);
                return;
            }
            // Java still sends mode 3 to its own case below even though default comes first; this
            // branch takes every mode other than 1 and 3.
            default: {
                final int init = DTHRefreshActivity.NO_FLAG;
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getString("Status").equals("SUCCESS")) {
                        // The operator name is both kept on the activity in message and shown in
                        // the field; a non-SUCCESS status leaves both as they were.
                        father.message = jsonObject.getString("OperatorName");
                        final AutoCompleteTextView operatorView = father.operatorInput;
                        final String string2 = jsonObject.getString("OperatorName");
                        // Passing false sets the text without running the adapter's filter, so no
                        // suggestion dropdown opens for this programmatic value.
                        operatorView.setText(string2, false);
                    }
                }
                catch (final Exception ex3) {
                    Toast.makeText(father.activity, "Error: " + ex3.getMessage(), Toast.LENGTH_LONG).show();
                }
                father.setLoading(false);
                return;
            }
            // Subscriber information dialog; the defaults below let the dialog still show when the
            // reply is partial or not JSON.
            case 3: {
                final DTHRefreshActivity context = father.activity;
                // Fields that cannot be read keep their empty defaults
                String tel = "";
                String operator = "";
                String description = "";
                String customerName = "";
                int status = 0;
                // Fields are read in order and the catch is empty, so a failure keeps the values
                // read before it. Example: a reply with tel and operator but no records object
                // fills those two. Customer name and description stay empty and status stays 0,
                // which is shown as INACTIVE.
                try {
                    final JSONObject jsonObject = new JSONObject(string);
                    tel = jsonObject.getString("tel");
                    operator = jsonObject.getString("operator");
                    final JSONObject records = jsonObject.getJSONObject("records");
                    description = records.getString("desc");
                    customerName = records.getString("customerName");
                    status = records.getInt("status");
                }
                catch (final Exception ex) {}

                try {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    final View view = LayoutInflater.from(context).inflate(R.layout.dthrefreshinformation, null);
                    // Each label and value pair is styled from the activity settings, with header
                    // colour, size and style for labels and body ones for values. An empty string
                    // is passed as the text argument, and the reply values are set only after all
                    // styling.
                    final TextView textView = (TextView) view.findViewById(R.id.textView_DTHRefreshInformation_SubscriberID);
                    final String headerTextColor = father.settings.getHeaderTextColor();
                    final int headerTextSize = father.settings.getHeaderTextSize();
                    final int headerTextStyle = father.settings.getHeaderTextStyle();
                    styling.ViewStyler.applyTextStyle(textView, "", headerTextColor, headerTextSize, headerTextStyle);
                    final TextView textView2 = (TextView) view.findViewById(R.id.textView_DTHRefreshInformation_SubscriberIDV);
                    final String bodyTextColor = father.settings.getBodyTextColor();
                    final int bodyTextSize = father.settings.getBodyTextSize();
                    final int bodyTextStyle = father.settings.getBodyTextStyle();
                    styling.ViewStyler.applyTextStyle(textView2, "", bodyTextColor, bodyTextSize, bodyTextStyle);
                    final TextView textView3 = (TextView) view.findViewById(R.id.textView_DTHRefreshInformation_OperatorName);
                    final String headerTextColor2 = father.settings.getHeaderTextColor();
                    final int headerTextSize2 = father.settings.getHeaderTextSize();
                    final int headerTextStyle2 = father.settings.getHeaderTextStyle();
                    styling.ViewStyler.applyTextStyle(textView3, "", headerTextColor2, headerTextSize2, headerTextStyle2);
                    final TextView textView4 = (TextView) view.findViewById(R.id.textView_DTHRefreshInformation_OperatorNameV);
                    final String bodyTextColor2 = father.settings.getBodyTextColor();
                    final int bodyTextSize2 = father.settings.getBodyTextSize();
                    final int bodyTextStyle2 = father.settings.getBodyTextStyle();
                    styling.ViewStyler.applyTextStyle(textView4, "", bodyTextColor2, bodyTextSize2, bodyTextStyle2);
                    final TextView textView5 = (TextView) view.findViewById(R.id.textView_DTHRefreshInformation_CustomerName);
                    final String headerTextColor3 = father.settings.getHeaderTextColor();
                    final int headerTextSize3 = father.settings.getHeaderTextSize();
                    final int headerTextStyle3 = father.settings.getHeaderTextStyle();
                    styling.ViewStyler.applyTextStyle(textView5, "", headerTextColor3, headerTextSize3, headerTextStyle3);
                    final TextView textView6 = (TextView) view.findViewById(R.id.textView_DTHRefreshInformation_CustomerNameV);
                    final String bodyTextColor3 = father.settings.getBodyTextColor();
                    final int bodyTextSize3 = father.settings.getBodyTextSize();
                    final int bodyTextStyle3 = father.settings.getBodyTextStyle();
                    styling.ViewStyler.applyTextStyle(textView6, "", bodyTextColor3, bodyTextSize3, bodyTextStyle3);
                    final TextView textView7 = (TextView) view.findViewById(R.id.textView_DTHRefreshInformation_Description);
                    final String headerTextColor4 = father.settings.getHeaderTextColor();
                    final int headerTextSize4 = father.settings.getHeaderTextSize();
                    final int headerTextStyle4 = father.settings.getHeaderTextStyle();
                    styling.ViewStyler.applyTextStyle(textView7, "", headerTextColor4, headerTextSize4, headerTextStyle4);
                    final TextView textView8 = (TextView) view.findViewById(R.id.textView_DTHRefreshInformation_DescriptionV);
                    final String bodyTextColor4 = father.settings.getBodyTextColor();
                    final int bodyTextSize4 = father.settings.getBodyTextSize();
                    final int bodyTextStyle4 = father.settings.getBodyTextStyle();
                    styling.ViewStyler.applyTextStyle(textView8, "", bodyTextColor4, bodyTextSize4, bodyTextStyle4);
                    final TextView textView9 = (TextView) view.findViewById(R.id.textView_DTHRefreshInformation_Status);
                    final String headerTextColor5 = father.settings.getHeaderTextColor();
                    final int headerTextSize5 = father.settings.getHeaderTextSize();
                    final int headerTextStyle5 = father.settings.getHeaderTextStyle();
                    styling.ViewStyler.applyTextStyle(textView9, "", headerTextColor5, headerTextSize5, headerTextStyle5);
                    final TextView textView10 = (TextView) view.findViewById(R.id.textView_DTHRefreshInformation_StatusV);
                    final String bodyTextColor5 = father.settings.getBodyTextColor();
                    final int bodyTextSize5 = father.settings.getBodyTextSize();
                    final int bodyTextStyle5 = father.settings.getBodyTextStyle();
                    styling.ViewStyler.applyTextStyle(textView10, "", bodyTextColor5, bodyTextSize5, bodyTextStyle5);
                    // The OK button takes the submit-button colours, text size, style and corner
                    // radius from the same settings.
                    final MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.materialButton_DTHRefreshInformation_Ok);
                    final String submitButtonBackgroundColor = father.settings.getSubmitButtonBackgroundColor();
                    final String submitButtonTextColor = father.settings.getSubmitButtonTextColor();
                    final int submitButtonTextSize = father.settings.getSubmitButtonTextSize();
                    final int submitButtonTextStyle = father.settings.getSubmitButtonTextStyle();
                    final int submitButtonCornerRadius = father.settings.getSubmitButtonCornerRadius();
                    styling.ViewStyler.styleButton(materialButton, submitButtonBackgroundColor, submitButtonTextColor, submitButtonTextSize, submitButtonTextStyle, submitButtonCornerRadius);
                    textView2.setText(tel);
                    textView4.setText(operator);
                    textView6.setText(customerName);
                    textView8.setText(description);
                    // Only a status of exactly 1 reads ACTIVE; 0, the fallback, and any other
                    // number read INACTIVE.
                    textView10.setText(status == 1 ? "ACTIVE" : "INACTIVE");
                    builder.setView(view);
                    // Not cancelable, so back presses and outside touches do not close the dialog;
                    // the OK button gets DialogDismissListener2 with mode 8 right after show.
                    builder.setCancelable(false);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    materialButton.setOnClickListener(new DialogDismissListener2(dialog, 8));
                }
                catch (final Exception ex4) {
                    Toast.makeText(context, "Error: " + ex4.getMessage(), Toast.LENGTH_LONG).show();
                }
                father.setLoading(false);
                return;
            }
        }

    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(final View view, final androidx.core.view.WindowInsetsCompat insets) {
        final int init = DTHRefreshActivity.NO_FLAG;
        // Pads the root by the system bar insets so content sits clear of the status and
        // navigation bars, then passes the settings and view to w0_2.n.
        final androidx.core.graphics.Insets bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        androidx.fragment.app.w0_2.n(this.activity.settings, view);
        return insets;
    }
}
