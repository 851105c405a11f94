/*
 * Checks IntroActivity's start-up against the Backend seed. A normal answer is stored as
 * CloudAppSettings JSON in MyCloudPref and MainActivity is started. A newer AppVersion brings a
 * non-cancelable update dialog, and a Maintenance message or a settings body that fails to parse
 * brings a toast; in each of these cases no MainActivity starts and nothing is stored. Each test
 * starts the Backend itself and polls with Wait.until for the asynchronous answer.
 */
package com.cloud.raapidagencies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;
import backend.Backend;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** IntroActivity loads the app settings from AppSettings, stores them and opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Robolectric's application; Session.next consumes its queue of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return app.getSharedPreferences("MyCloudPref", 0);
    }

    @Test
    public void introStoresTheSettingsAndOpensMain() throws Exception {
        // Backend.start alone, without Session, since the intro screen itself is under test.
        Backend.start();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The footer text is already set when setup returns, before the settings answer arrives.
        assertEquals("Raapid Agencies v1.0", ((TextView) intro.findViewById(R.id.textView_Splash_FooterText)).getText().toString());
        assertTrue(Wait.until(() -> Session.next(app, MainActivity.class) != null, 10000));
        // The stored text parses back into CloudAppSettings with Gson, and the logo URL is built
        // on Backend.BASE.
        CloudAppSettings stored = new Gson().fromJson(prefs().getString("CloudAppSettings", ""), CloudAppSettings.class);
        assertEquals("SUCCESS", stored.getStatus());
        assertEquals("INDIGO", stored.getThemesName());
        assertEquals(Backend.BASE + "Content/icons/logo.png", stored.getLogoURL());
    }

    @Test
    public void versionUpdateShowsTheDialogWhoseOkOpensTheAppLink() throws Exception {
        Backend backend = Backend.start();
        backend.seed.addProperty("AppVersion", "2.0");
        Robolectric.buildActivity(IntroActivity.class).setup();
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New Update", shadowOf(dialog).getTitle().toString());
        assertEquals("Version 2.0 is available. Please update the app.", shadowOf(dialog).getMessage().toString());
        // Not cancelable, so the dialog can only be left through OK.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.cloud.raapidagencies", view.getDataString());
        // The update answer stops start-up: no main screen starts and no settings are stored.
        assertNull(Session.next(app, MainActivity.class));
        assertFalse(prefs().contains("CloudAppSettings"));
    }

    @Test
    public void anotherStatusShowsItsDescriptionAndABodyThatDoesNotParseTheSettingsError() throws Exception {
        Backend backend = Backend.start();
        // A Maintenance value in the seed makes the answer a different status, whose description
        // is shown as a toast.
        backend.seed.addProperty("Maintenance", "Server under maintenance till 6 AM");
        Robolectric.buildActivity(IntroActivity.class).setup();
        assertTrue(Wait.until(() -> ShadowToast.showedToast("Server under maintenance till 6 AM"), 10000));

        backend.seed.remove("Maintenance");
        // A text value where the settings expect another type makes the body fail to parse, which
        // the screen reports as a load error without storing anything.
        backend.seed.getAsJsonObject("settings").addProperty("TitleBarTextSize", "large");
        Robolectric.buildActivity(IntroActivity.class).setup();
        assertTrue(Wait.until(() -> ShadowToast.showedToast("App Load Settings Error"), 10000));
        assertNull(Session.next(app, MainActivity.class));
        assertFalse(prefs().contains("CloudAppSettings"));
    }
}
