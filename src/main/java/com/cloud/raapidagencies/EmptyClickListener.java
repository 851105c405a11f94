/*
 * Ignores every click: onClick has an empty body and keeps no state.
 */
package com.cloud.raapidagencies;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v) {}
}
