package com.cloud.raapidagencies;

import com.google.firebase.FirebaseApp;

/**
 * The app's Application (MyCloudValues) as Robolectric creates it for each test, plus the part of the host
 * that Robolectric leaves out: FirebaseInitProvider's FirebaseApp from the google_* string values.
 */
public class TestApp extends MyCloudValues {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(this);
    }
}
