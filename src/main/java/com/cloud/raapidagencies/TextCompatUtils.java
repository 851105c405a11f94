/*
 * Static helpers for TextView text layout, connectivity and drawable copying that branch on
 * Build.VERSION.SDK_INT. Each method uses the platform API on newer releases and falls back to
 * older calls or manual padding math otherwise. The methods share no state and need no call order.
 * getTextMetricsParams builds PrecomputedTextCompat.Params, working out the text direction
 * heuristic from the view's transformation, input type and direction settings. The baseline and
 * line-height setters reject negative values and adjust padding or line spacing from the font
 * metrics.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.widget.TextView;

public abstract class TextCompatUtils
{
    /**
     * On API 28+ the platform params are wrapped directly; below that they are rebuilt from the
     * view's paint, break settings and direction.
     */
    public static androidx.core.text.PrecomputedTextCompat.Params getTextMetricsParams(TextView textView)
    {
        if (Build.VERSION.SDK_INT >= 28) return new androidx.core.text.PrecomputedTextCompat.Params(textView.getTextMetricsParams());

        // Copies the view's paint, so the params get their own TextPaint instead of the view's
        // instance.
        final TextPaint textPaint = new TextPaint(textView.getPaint());

        int hyphenationFrequency = 0;
        int breakStrategy = 0;
        if (Build.VERSION.SDK_INT >= 23)
        {
            // On API 23+ these 1s are overwritten just below by the view's own values; below 23
            // both stay 0.
            hyphenationFrequency = 1;
            breakStrategy = 1;
        }

        // Default heuristic, kept when no branch below replaces it, for example for text direction
        // 6 or an LTR layout with inherited direction.
        TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        if (Build.VERSION.SDK_INT >= 23)
        {
            // The variable named hyphenationFrequency holds the break strategy, and breakStrategy
            // holds the hyphenation frequency. The builder call at the end passes each to the
            // matching setter, so the values still land correctly.
            hyphenationFrequency = textView.getBreakStrategy();
            breakStrategy = textView.getHyphenationFrequency();
        }

        // Password text is always laid out left to right, whatever the locale or view direction.
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod)
        {
            textDirectionHeuristic = TextDirectionHeuristics.LTR;
        }

        else if (Build.VERSION.SDK_INT >= 28 && (textView.getInputType() & 15) == 3)
        {
            // Phone input: direction follows the first digit of the text locale
            final byte directionality = Character.getDirectionality(android.icu.text.DecimalFormatSymbols.getInstance(textView.getTextLocale()).getDigitStrings()[0].codePointAt(0));

            // Directionality values 1 and 2 are Character.DIRECTIONALITY_RIGHT_TO_LEFT and
            // DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC. A zero digit of any other class, such as the
            // European "0", gives LTR.
            if (directionality != 1 && directionality != 2)
            {
                textDirectionHeuristic = TextDirectionHeuristics.LTR;
            }

            else
            {
                textDirectionHeuristic = TextDirectionHeuristics.RTL;
            }
        }
        else
        {
            // 1 is View.LAYOUT_DIRECTION_RTL; this is used only by the default case below.
            final boolean isRtlLayout = textView.getLayoutDirection() == 1;

            // Cases 2–7 are the View TEXT_DIRECTION constants: any-RTL, LTR, RTL, locale,
            // first-strong-LTR and first-strong-RTL. Any other value picks FIRSTSTRONG_RTL in an
            // RTL layout and keeps FIRSTSTRONG_LTR otherwise.
            switch (textView.getTextDirection())
            {
                case 2:
                    textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR;
                    break;

                case 3:
                    textDirectionHeuristic = TextDirectionHeuristics.LTR;
                    break;

                case 4:
                    textDirectionHeuristic = TextDirectionHeuristics.RTL;
                    break;

                case 5:
                    textDirectionHeuristic = TextDirectionHeuristics.LOCALE;
                    break;

                case 6: break;

                case 7:
                    textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;

                default:
                    if (isRtlLayout) textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
            }
        }

        return new androidx.core.text.PrecomputedTextCompat.Params.Builder(textPaint).setTextDirection(textDirectionHeuristic).setBreakStrategy(hyphenationFrequency).setHyphenationFrequency(breakStrategy).build();
    }

    /**
     * Returns true only when a network is active. On API 23+ that network must also use Wi-Fi,
     * cellular or Ethernet transport, so other transports return false. Below 23 it relies on
     * NetworkInfo.isConnected(). A null ConnectivityManager returns false.
     */
    public static boolean isNetworkConnected(androidx.appcompat.app.AppCompatActivity context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                Network network = connectivityManager.getActiveNetwork();
                if (network == null) return false;
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                // Null capabilities or none of the three transports fall through to the final
                // return false.
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                    return true;
                }
            } else {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                return networkInfo != null && networkInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * Negative heights throw. Below API 28 the top padding is set so the first baseline sits the
     * requested distance from the top. Ascent and top are negative, so padding = height + n; for
     * example 40 with ascent -30 gives padding 10. A height no larger than |n| leaves the padding
     * unchanged.
     */
    public static void setFirstBaselineToTopHeight(TextView textView, int firstBaselineToTopHeight)
    {
        if (firstBaselineToTopHeight < 0) throw new IllegalArgumentException();

        if (Build.VERSION.SDK_INT >= 28)
        {
            textView.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
        }
        else
        {
            final Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
            // With font padding included, the larger top extent is used instead of the ascent.
            final int n = textView.getIncludeFontPadding() ? fontMetricsInt.top : fontMetricsInt.ascent;

            if (firstBaselineToTopHeight > Math.abs(n))
            {
                textView.setPadding(textView.getPaddingLeft(), firstBaselineToTopHeight + n, textView.getPaddingRight(), textView.getPaddingBottom());
            }
        }
    }

    /**
     * This method has no API branch. Descent and bottom are positive, so bottom padding = height -
     * n; for example 20 with descent 8 gives padding 12. A height no larger than |n| leaves the
     * padding unchanged, and negative heights throw.
     */
    public static void setLastBaselineToBottomHeight(TextView textView, int lastBaselineToBottomHeight)
    {
        if (lastBaselineToBottomHeight < 0) throw new IllegalArgumentException();

        final Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        final int n = textView.getIncludeFontPadding() ? fontMetricsInt.bottom : fontMetricsInt.descent;

        if (lastBaselineToBottomHeight > Math.abs(n))
        {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), lastBaselineToBottomHeight - n);
        }
    }

    /**
     * getFontMetricsInt(null) returns the font's natural line spacing. The difference is added as
     * extra spacing with multiplier 1.0; for example, 60 against 52 adds 8. A smaller lineHeight
     * gives negative extra spacing. An equal value leaves the current spacing untouched.
     */
    public static void setLineHeight(TextView textView, int lineHeight)
    {
        if (lineHeight < 0) throw new IllegalArgumentException();

        final int fontMetricsInt = textView.getPaint().getFontMetricsInt(null);

        if (lineHeight != fontMetricsInt)
        {
            textView.setLineSpacing(lineHeight - fontMetricsInt, 1.0f);
        }
    }

    /**
     * API 23+ uses the context-free overload; older releases need the Context overload.
     */
    public static void setTextAppearanceCompat(TextView tv, int resId)
    {
        if (Build.VERSION.SDK_INT >= 23)
        {
            tv.setTextAppearance(resId);
        }
        else
        {
            tv.setTextAppearance(tv.getContext(), resId);
        }
    }

    /**
     * Copies gravity, size and all seven insets of one layer; both drawables must have a layer at
     * index.
     */
    public static void copyLayerDrawableProperties(LayerDrawable source, LayerDrawable destination, int index)
    {
        destination.setLayerGravity(index, source.getLayerGravity(index));
        destination.setLayerWidth(index, source.getLayerWidth(index));
        destination.setLayerHeight(index, source.getLayerHeight(index));
        destination.setLayerInsetLeft(index, source.getLayerInsetLeft(index));
        destination.setLayerInsetRight(index, source.getLayerInsetRight(index));
        destination.setLayerInsetTop(index, source.getLayerInsetTop(index));
        destination.setLayerInsetBottom(index, source.getLayerInsetBottom(index));
        destination.setLayerInsetStart(index, source.getLayerInsetStart(index));
        destination.setLayerInsetEnd(index, source.getLayerInsetEnd(index));
    }

    /**
     * On API 26+ TextViewCompat unwraps the callback; on older releases it is returned as given.
     */
    public static ActionMode.Callback unwrapActionModeCallback(ActionMode.Callback actionModeCallback)
    {
        if (Build.VERSION.SDK_INT >= 26)
        {
            return androidx.core.widget.TextViewCompat.unwrapCustomSelectionActionModeCallback(actionModeCallback);
        }
        return actionModeCallback;
    }

    /**
     * Wraps only on API 26 and 27 and only a non-null callback; otherwise the callback is returned
     * unchanged.
     */
    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback actionModeCallback, TextView textView)
    {
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT <= 27 && actionModeCallback != null)
        {
            return androidx.core.widget.TextViewCompat.wrapCustomSelectionActionModeCallback(textView, actionModeCallback);
        }
        return actionModeCallback;
    }
}
