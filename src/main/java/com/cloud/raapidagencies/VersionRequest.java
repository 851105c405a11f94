/*
 * Volley string request that posts the app_version string resource to the given URL; one
 * CloudSettingsHandler type handles both the reply and the error.
 */
package com.cloud.raapidagencies;

import java.util.HashMap;

public final class VersionRequest extends com.android.volley.toolbox.StringRequest {
    public final IntroActivity activity;

    public VersionRequest(IntroActivity activity, String url, CloudSettingsHandler listener, CloudSettingsHandler errorListener) {
        // 1 is Volley's Request.Method.POST, so the map from getParams is form-encoded into the
        // body.
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    // Request parameters: the app version from resources.
    @Override
    public final HashMap getParams() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("version", this.activity.getResources().getString(R.string.app_version));
        return hashMap;
    }
}
