/*
 * Runs the whole app inside one Robolectric test method, one screen per loop pass. Each pass
 * builds the activity named by the current intent, polls for it to start another activity of the
 * same package, prints its visible texts, and can save a screenshot. That started intent becomes
 * the next pass's screen. nextScreen drains Robolectric's record of started activities, dump walks
 * the view tree, and capture draws the window into a PNG. The loop stops when no in-package
 * activity is started or the screen cap is reached.
 */
package com.cloud.raapidagencies;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.Backend;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

/**
 * The app's start (no test: surefire runs it only when asked by name, see README): starts the backend replacement
 * and the LAUNCHER activity under Robolectric, runs the main loop, follows each activity the app starts and prints
 * what each screen shows; with -Drobolectric.graphicsMode=NATIVE (x86_64) it also saves target/screenshots/N-Name.png.
 * -Dapp.login=USERNAME:PASSWORD signs in on LoginActivity; -Dapp.screens caps how many screens it follows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMain {
    @Test
    public void start() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // If the package has no launcher activity, the intent is null and the loop never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The limit of 2 keeps colons in the password: "user:pa:ss" gives "user" and "pa:ss". An
        // unset property yields a single-element array, so the sign-in branch is skipped.
        String[] login = System.getProperty("app.login", "").split(":", 2);
        // The cap defaults to 6 and is read again on every pass.
        for (int screen = 1; intent != null && screen <= Integer.getInteger("app.screens", 6); screen++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start, resume and making it visible, so
            // its layout and start-up requests exist before the texts are read.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            System.out.println("[app] screen " + screen + ": " + cls.getSimpleName());
            // A one-element array lets the lambdas below store the intent they found, because a
            // lambda cannot assign to a local variable.
            Intent[] next = new Intent[1];
            Wait.until(() -> (next[0] = nextScreen(app)) != null, 5000);
            dump(activity.getWindow().getDecorView(), "  ");
            if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE)
                System.out.println("[app] screenshot " + capture(activity, screen + "-" + cls.getSimpleName()));
            // A sign-in happens only when the screen started nothing within the wait, it is
            // LoginActivity, and a username:password pair was given.
            if (next[0] == null && activity instanceof LoginActivity && login.length == 2) {
                ((TextView) activity.findViewById(R.id.textInputEditText_Login_Username)).setText(login[0]);
                ((TextView) activity.findViewById(R.id.textInputEditText_Login_password)).setText(login[1]);
                System.out.println("[app] signing in as " + login[0]);
                activity.findViewById(R.id.materialButton_Login_Submit).performClick();
                // The longer limit leaves room for the login round trip to the backend replacement
                // before the next screen is looked for.
                Wait.until(() -> (next[0] = nextScreen(app)) != null, 10000);
            }
            intent = next[0];
        }
    }

    /** The next activity of this app that was started; other intents (another app's, a chooser) are only printed. */
    static Intent nextScreen(Application app) {
        // Each call removes one recorded intent. Intents for other apps are printed and discarded
        // here, so later calls do not see them again.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Intents without a component, such as implicit ones, are treated as another app's.
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(app.getPackageName())) return i;
            System.out.println("[app] (intent to another app: " + i + ")");
        }
        return null;
    }

    static void dump(View v, String indent) {
        // An INVISIBLE or GONE view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // EditText and Button extend TextView, so field contents and button labels are printed as
        // well.
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (text != null && text.length() > 0) System.out.println("[app]" + indent + v.getClass().getSimpleName() + ": " + text);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent);
    }

    static File capture(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        // Bitmap.createBitmap throws for a width or height of 0, which an unlaid-out window
        // reports, so each side is at least 1 pixel.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File f = new File("target/screenshots/" + name + ".png");
        // The path is relative, so the folder is created under the working directory the test runs
        // in.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
