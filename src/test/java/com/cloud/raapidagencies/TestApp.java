package com.cloud.raapidagencies;

import android.provider.Settings;
import com.google.firebase.FirebaseApp;

/**
 * The app's Application (MyCloudValues) as Robolectric creates it for each test, plus the parts of the host
 * that Robolectric leaves out: FirebaseInitProvider's FirebaseApp from the google_* string values, and the
 * device's ANDROID_ID (null under Robolectric), which the app sends with every request.
 */
public class TestApp extends MyCloudValues {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(this);
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }
}
