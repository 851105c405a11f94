/*
 * Checks that ThemeStyleMap turns colour names into theme styles whatever their case, falls back
 * to the default theme for unknown or empty names, and that the chosen themes really carry the
 * expected colorPrimary.
 */
package com.cloud.raapidagencies;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeStyleMapTest {
    /**
     * Wraps the application in the given theme and resolves colorPrimary with reference resolution
     * on, so value.data ends up holding the final ARGB int.
     */
    private static int primaryColour(int theme) {
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme);
        TypedValue value = new TypedValue();
        themed.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void colourNamesPickTheirThemeAndUnknownNamesTheDefault() {
        ThemeStyleMap map = ThemeStyleMap.getInstance();
        assertEquals(R.style.Theme_Red, map.getThemeResId("red"));
        assertEquals(R.style.Theme_DeepOrange, map.getThemeResId("DeepOrange"));
        // MAGENTA has no entry, so the default style is expected.
        assertEquals(R.style.Theme_Raapidagencies, map.getThemeResId("MAGENTA"));
        assertEquals(0xFFF44336, primaryColour(map.getThemeResId("RED")));
        assertEquals(0xFF3F51B5, primaryColour(map.getThemeResId("")));
    }
}
