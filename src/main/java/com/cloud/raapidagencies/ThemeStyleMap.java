/*
 * Maps upper-case colour names to theme style resource ids and looks them up with a default
 * fallback. getInstance lazily creates one shared map holding twenty colours. Constructing with
 * variant 1 gives an empty map instead, so every lookup on it returns the default theme.
 */
package com.cloud.raapidagencies;

import java.util.HashMap;

public final class ThemeStyleMap {

    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread that sees a
     * non-null instance also sees its filled map.
     */
    public static volatile ThemeStyleMap instance;

    public final HashMap styles;

    public ThemeStyleMap(int variant) {
        switch (variant) {
            case 1:
                styles = new HashMap<>();
                return;
            default: {
                HashMap loader = new HashMap<>();
                styles = loader;

                loader.put("RED", R.style.Theme_Red);
                loader.put("PINK", R.style.Theme_Pink);
                loader.put("PURPLE", R.style.Theme_Purple);
                loader.put("DEEPPURPLE", R.style.Theme_DeepPurple);
                loader.put("INDIGO", R.style.Theme_Indigo);
                loader.put("BLUE", R.style.Theme_Blue);
                loader.put("LIGHTBLUE", R.style.Theme_LightBlue);
                loader.put("CYAN", R.style.Theme_Cyan);
                loader.put("TEAL", R.style.Theme_Teal);
                loader.put("GREEN", R.style.Theme_Green);
                loader.put("LIGHTGREEN", R.style.Theme_LightGreen);
                loader.put("LIME", R.style.Theme_Lime);
                loader.put("YELLOW", R.style.Theme_Yellow);
                loader.put("AMBER", R.style.Theme_Amber);
                loader.put("ORANGE", R.style.Theme_Orange);
                loader.put("DEEPORANGE", R.style.Theme_DeepOrange);
                loader.put("BROWN", R.style.Theme_Brown);
                loader.put("GREY", R.style.Theme_Grey);
                loader.put("BLUEGREY", R.style.Theme_BlueGrey);
                loader.put("BLACK", R.style.Theme_Black);
                return;
            }
        }
    }

    public static ThemeStyleMap getInstance() {
        if (instance == null) {
            synchronized (ThemeStyleMap.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building an instance.
                if (instance == null) {
                    instance = new ThemeStyleMap(0);
                }
            }
        }
        return instance;
    }

    // Falls back to the app's default theme for unknown colour names
    public int getThemeResId(String str) {
        // Keys contain no spaces, so "Deep Purple" becomes "DEEP PURPLE" and misses, while
        // "deeppurple" becomes DEEPPURPLE and hits. toUpperCase uses the default locale, and a
        // null name throws NullPointerException.
        Integer theme = (Integer) styles.get(str.toUpperCase());
        return theme != null ? theme : R.style.Theme_Raapidagencies;
    }
}
