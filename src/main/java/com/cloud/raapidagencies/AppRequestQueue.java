package com.cloud.raapidagencies;

import android.content.Context;

/**
 * The app's one Volley queue. It is made on the application context at the first request and
 * kept for the life of the process, so every screen's requests share its threads.
 */
public final class AppRequestQueue {

    private static com.android.volley.RequestQueue queue;

    public static synchronized com.android.volley.RequestQueue get(Context context) {
        if (queue == null) {
            queue = com.android.volley.toolbox.Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}
