/*
 * Applies colour, text size, typeface style and corner radius to Android and Material views
 * through static methods that keep no state. Every colour string goes through Color.parseColor, so
 * a string it cannot parse throws and the rest of that call's styling is skipped. The text-only
 * methods share the same three steps: text colour, sp size, then style on the current typeface.
 * Corner radii pass through dpToPx. The methods after dpToPx only forward their arguments
 * unchanged to the first set, so any behaviour change belongs in the originals.
 */
package styling;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The app's view styler: one static method per kind of view. Colours are "#RRGGBB" strings from
 * CloudAppSettings, sizes are sp, styles are Typeface styles and corner radii are dp.
 */
public class ViewStyler {

    /**
     * There are no fields, and every method is static.
     */
    public ViewStyler() {
    }

    // Label: the background is painted only when backgroundColor is non-empty.
    public static void applyTextStyle(TextView v, String backgroundColor, String textColor, int textSize, int textStyle) {
        // backgroundColor must not be null, because isEmpty would throw. An empty string keeps
        // whatever background the view already has.
        if (!backgroundColor.isEmpty()) {
            v.setBackgroundColor(Color.parseColor(backgroundColor));
        }
        v.setTextColor(Color.parseColor(textColor));
        // TextView.setTextSize with a single argument is in sp, so 14 gives 14sp, which scales
        // with the user's font-size setting.
        v.setTextSize(textSize);
        // Passing the view's current typeface keeps its family and changes only the style, for
        // example Typeface.BOLD.
        v.setTypeface(v.getTypeface(), textStyle);
    }

    public static void styleButton(MaterialButton b, String backgroundColor, String textColor, int textSize, int textStyle, int cornerRadius) {
        // A tint list keeps the button's own shape background and recolours it with one colour for
        // every state, including pressed and disabled.
        b.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(backgroundColor)));
        b.setTextColor(Color.parseColor(textColor));
        b.setTextSize(textSize);
        b.setTypeface(b.getTypeface(), textStyle);
        // The cast truncates, so for example 5dp at density 1.5 is 7.5px and becomes 7px.
        b.setCornerRadius((int) dpToPx(b, cornerRadius));
    }

    // Text-box frame: focused = activeColor, otherwise normalColor, for the stroke and the hint.
    public static void styleTextInputLayout(TextInputLayout l, String activeColor, String normalColor, int cornerRadius) {
        int active = Color.parseColor(activeColor);
        int normal = Color.parseColor(normalColor);
        // ColorStateList returns the colour of the first state set that matches. The empty set
        // matches everything, so it must stay last: a focused box matches the first entry and gets
        // active, and every other state falls through to normal.
        ColorStateList strokeColors = new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{active, normal});
        l.setBoxStrokeColorStateList(strokeColors);
        // The hint takes the active colour when it floats above a focused box and the normal
        // colour otherwise.
        l.setHintTextColor(ColorStateList.valueOf(active));
        l.setDefaultHintTextColor(ColorStateList.valueOf(normal));
        float radius = dpToPx(l, cornerRadius);
        // The same radius is used for top-start, top-end, bottom-start and bottom-end, so the box
        // is evenly rounded.
        l.setBoxCornerRadii(radius, radius, radius, radius);
    }

    public static void styleEditText(EditText e, String textColor, int textSize, int textStyle) {
        e.setTextColor(Color.parseColor(textColor));
        e.setTextSize(textSize);
        e.setTypeface(e.getTypeface(), textStyle);
    }

    public static void styleDropdown(AutoCompleteTextView a, String textColor, int textSize, int textStyle) {
        a.setTextColor(Color.parseColor(textColor));
        a.setTextSize(textSize);
        a.setTypeface(a.getTypeface(), textStyle);
    }

    /**
     * The steps are the same as styleEditText's but on any TextView. Unlike applyTextStyle, it
     * never touches the background.
     */
    public static void applyLinkStyle(TextView v, String textColor, int textSize, int textStyle) {
        v.setTextColor(Color.parseColor(textColor));
        v.setTextSize(textSize);
        v.setTypeface(v.getTypeface(), textStyle);
    }

    // Page background: a non-empty image URL is loaded into the layout's background, otherwise
    // the colour is painted. The view must be a RelativeLayout when an image URL is given.
    public static void applyBackground(View v, String color, String imageUrl, Context ctx) {
        // imageUrl must not be null. Glide loads the image asynchronously, and in this branch no
        // colour is painted, so the view shows its old background until the image arrives.
        if (!imageUrl.isEmpty()) {
            Glide.with(ctx).load(imageUrl).into(new com.cloud.raapidagencies.IconTarget(18, (RelativeLayout) v));
        } else {
            v.setBackgroundColor(Color.parseColor(color));
        }
    }

    // Radio/check box: the button is tinted activeColor when checked, normalColor otherwise.
    public static void styleCompoundButton(CompoundButton b, String activeColor, String normalColor, String textColor, int textSize, int textStyle) {
        // As in styleTextInputLayout, the checked entry must come before the catch-all empty state
        // set.
        ColorStateList buttonColors = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}}, new int[]{Color.parseColor(activeColor), Color.parseColor(normalColor)});
        b.setButtonTintList(buttonColors);
        b.setTextColor(Color.parseColor(textColor));
        b.setTextSize(textSize);
        b.setTypeface(b.getTypeface(), textStyle);
    }

    private static float dpToPx(View v, int dp) {
        // This multiplies by the display density, so 12dp at density 3.0 becomes 36.0px. The view
        // only supplies the resources to read that density from.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, v.getResources().getDisplayMetrics());
    }

    // The same jobs under the other names the first commit's call sites use.
    public static void styleTextView(TextView v, String backgroundColor, String textColor, int textSize, int textStyle) {
        applyTextStyle(v, backgroundColor, textColor, textSize, textStyle);
    }

    public static void styleText(TextView v, String backgroundColor, String textColor, int textSize, int textStyle) {
        applyTextStyle(v, backgroundColor, textColor, textSize, textStyle);
    }

    public static void applyStyle(TextView v, String backgroundColor, String textColor, int textSize, int textStyle) {
        applyTextStyle(v, backgroundColor, textColor, textSize, textStyle);
    }

    public static void styleTitle(TextView v, String backgroundColor, String textColor, int textSize, int textStyle) {
        applyTextStyle(v, backgroundColor, textColor, textSize, textStyle);
    }

    /**
     * The corner radius is still given in dp. styleButton does the conversion.
     */
    public static void applyButtonStyle(MaterialButton b, String backgroundColor, String textColor, int textSize, int textStyle, int cornerRadius) {
        styleButton(b, backgroundColor, textColor, textSize, textStyle, cornerRadius);
    }

    public static void styleInputLayout(TextInputLayout l, String activeColor, String normalColor, int cornerRadius) {
        styleTextInputLayout(l, activeColor, normalColor, cornerRadius);
    }

    public static void styleInputText(EditText e, String textColor, int textSize, int textStyle) {
        styleEditText(e, textColor, textSize, textStyle);
    }

    public static void styleAutoCompleteTextView(AutoCompleteTextView a, String textColor, int textSize, int textStyle) {
        styleDropdown(a, textColor, textSize, textStyle);
    }

    /**
     * The call is forwarded unchanged, so the RelativeLayout requirement for an image URL applies
     * here as well.
     */
    public static void applyPageBackground(View v, String color, String imageUrl, Context ctx) {
        applyBackground(v, color, imageUrl, ctx);
    }
}
