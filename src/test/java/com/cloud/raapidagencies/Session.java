package com.cloud.raapidagencies;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import backend.Backend;
import java.io.IOException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: the backend replacement reset to its seed, and a device signed in the way the app does it. */
public final class Session {
    /** The backend, reset to the seed; IntroActivity has loaded and stored the app settings. */
    public static Backend start() throws IOException {
        Backend backend = Backend.start();
        Robolectric.buildActivity(IntroActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("settings not loaded", Wait.until(() -> next(app, MainActivity.class) != null, 10000));
        return backend;
    }

    /** start(), then a sign-in on the app's own LoginActivity: the preferences and balances are what the app stores. */
    public static Backend signIn(String username, String password) throws IOException {
        Backend backend = start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.textInputEditText_Login_Username)).setText(username);
        ((TextView) login.findViewById(R.id.textInputEditText_Login_password)).setText(password);
        login.findViewById(R.id.materialButton_Login_Submit).performClick();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("sign-in failed", Wait.until(() -> next(app, DashboardActivity.class) != null, 10000));
        while (shadowOf(app).getNextStartedActivity() != null) { }
        return backend;
    }

    /** Opens a screen as the dashboard menu does (extra "title") and lets its first requests answer. */
    public static <T extends Activity> T open(Class<T> screen, String title) {
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", title)).setup().get();
        Wait.until(() -> false, 1500);
        return activity;
    }

    /** The next started activity of that class, if one was started (others before it are skipped). */
    public static Intent next(Application app, Class<?> screen) {
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return i;
        return null;
    }
}
