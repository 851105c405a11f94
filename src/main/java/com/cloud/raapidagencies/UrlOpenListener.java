/*
 * Dialog button listener that opens its stored URL in whichever app handles ACTION_VIEW, started
 * from the activity passed in. All four modes run the same startActivity, and the button index is
 * ignored.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class UrlOpenListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final String url;
    public final Context context;

    /**
     * The activity is kept as a Context, so it stays referenced for as long as this listener is.
     */
    public UrlOpenListener(String url, androidx.appcompat.app.AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.url = url;
        this.context = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        Context context = this.context;
        String url = this.url;
        switch (mode) {
            case 0: {
                int introIndex = IntroActivity.DEFAULT_INDEX;
                // Uri.parse does not check the text; if no installed app can view the URI,
                // startActivity throws ActivityNotFoundException.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            }
            case 1: {
                int loginIndex = LoginActivity.DEFAULT_INDEX;
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            }
            case 2: {
                int mainMode = MainActivity.DEFAULT_MODE;
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            }
            default: {
                int registerIndex = RegisterActivity.DEFAULT_VALUE;
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            }
        }
    }
}
