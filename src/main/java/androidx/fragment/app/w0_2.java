package androidx.fragment.app;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.cloud.raapidagencies.CloudAppSettings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import styling.ViewStyler;

/**
 * Not fragment code: the app's own helpers (repeated instruction sequences of the app) that R8
 * outlined into static methods and parked in this package. Callers keep calling them here.
 */
public final class w0_2 {

    // Sets the content and cancelable flag, then creates and shows the dialog.
    public static AlertDialog c(AlertDialog.Builder builder, View content, boolean cancelable) {
        builder.setView(content);
        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    // Title-bar HTML: sb already holds "<font color=\"", the colour is appended, then the rest.
    public static Spanned d(CloudAppSettings settings, StringBuilder sb, String afterColor, String title, String tail) {
        sb.append(settings.getTitleBarTextColor());
        sb.append(afterColor);
        sb.append(title);
        sb.append(tail);
        return Html.fromHtml(sb.toString());
    }

    // Paints the previous report section in the action colour and returns the next view by id.
    public static View e(CloudAppSettings settings, View previous, View root, int id) {
        previous.setBackgroundColor(Color.parseColor(settings.getReportActionBackgroundColor()));
        return root.findViewById(id);
    }

    public static String g(EditText editText) {
        return String.valueOf(editText.getText()).trim();
    }

    public static String h(String prefix, int n) {
        return prefix + n;
    }

    // Title-bar logo request; callers add the transformation and the target.
    public static RequestBuilder<Drawable> m(CloudAppSettings settings, RequestManager requestManager, int width, int height) {
        return requestManager.load(settings.getLogoURL()).override(width, height);
    }

    // Paints the page behind the system bars after the insets listener applied their padding.
    public static void n(CloudAppSettings settings, View view) {
        view.setBackgroundColor(Color.parseColor(settings.getStatusBarBackgroundColor()));
    }

    public static void o(CloudAppSettings settings, RelativeLayout titleBar) {
        titleBar.setBackgroundColor(Color.parseColor(settings.getTitleBarBackgroundColor()));
    }

    public static void p(CloudAppSettings settings, ViewStyler styler, TextInputEditText editText, String textColor, int textSize) {
        styler.styleEditText(editText, textColor, textSize, settings.getTextBoxTextStyle());
    }

    public static void q(CloudAppSettings settings, ViewStyler styler, TextInputLayout layout, String activeColor, String normalColor) {
        styler.styleTextInputLayout(layout, activeColor, normalColor, settings.getTextBoxCornerRadius());
    }
}
