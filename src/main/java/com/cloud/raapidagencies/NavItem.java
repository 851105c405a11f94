/*
 * Plain holder for a navigation entry's title, subtitle, icon and URL.
 */
package com.cloud.raapidagencies;

import android.graphics.drawable.Drawable;

public final class NavItem {

    public String title;
    public Drawable icon;
    public String subtitle;
    public String url;
}
