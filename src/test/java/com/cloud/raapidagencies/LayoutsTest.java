/*
 * Inflates each layout file of the app's own layout folder under the app theme and lists every one
 * that fails, instead of stopping at the first.
 */
package com.cloud.raapidagencies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutOfTheAppInflates() throws Exception {
        // R.layout also holds the libraries' layouts: only the names of the app's own layout folder count
        File folder = new File("src/main/res/layout");
        // The path is relative to the working directory, so list() returns null when the test runs
        // from elsewhere.
        String[] files = folder.list();
        assertNotNull("no layout folder at " + folder.getAbsolutePath(), files);
        Set<String> own = new TreeSet<>();
        for (String file : files) {
            if (file.endsWith(".xml")) {
                // The field name is the file name without its extension: activity_main.xml becomes
                // activity_main.
                own.add(file.substring(0, file.length() - ".xml".length()));
            }
        }

        // The app theme lets attributes the layouts reference resolve as they would in the app.
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Raapidagencies);
        LayoutInflater inflater = LayoutInflater.from(themed);
        // Passing a parent with attachToRoot false gives each root its layout params without
        // adding it anywhere.
        FrameLayout parent = new FrameLayout(themed);
        Set<String> seen = new TreeSet<>();
        List<String> failures = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            if (!own.contains(field.getName())) {
                continue;
            }
            seen.add(field.getName());
            // Throwable, not Exception, so inflation errors are also recorded and the loop moves
            // on.
            try {
                View view = inflater.inflate(field.getInt(null), parent, false);
                if (view == null) {
                    failures.add(field.getName() + ": inflated to null");
                }
            } catch (Throwable e) {
                failures.add(field.getName() + ": " + e);
            }
        }

        // A layout file with no R.layout field would be missing from seen and fail here.
        assertEquals("every layout file has its R.layout field", own, seen);
        assertTrue(failures.size() + " of " + seen.size() + " layouts do not inflate:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
