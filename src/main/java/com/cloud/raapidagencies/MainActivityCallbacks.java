package com.cloud.raapidagencies;

import android.app.Activity;
import android.app.PendingIntent;
import android.view.View;
import android.widget.Toast;

/**
 * One object serves several MainActivity callbacks. Each method casts its argument to the type its
 * interface delivers.
 */
public final class MainActivityCallbacks implements n0.q_2, b.b_2, y3.d_2, p1.j_2, y3.f {

    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object obj) {

        b.a_2 result = (b.a_2) obj;

        MainActivity activity = this.activity;

        // Any code other than RESULT_OK is reported as canceled, not just a cancel, and the code
        // is appended to the message.
        if (result.f != Activity.RESULT_OK) {
            Toast.makeText(activity.getApplicationContext(), "Update canceled by user! Result Code: " + result.f, Toast.LENGTH_LONG).show();
            return;
        }

        Toast.makeText(activity.getApplicationContext(), "Update success! Result Code: " + result.f, Toast.LENGTH_LONG).show();
    }

    @Override
    public void c(Object obj) {

        c5.a_2 info = (c5.a_2) obj;

        MainActivity activity = this.activity;

        int updateAvailability = info.b;

        // The flow starts only when b is 2 and c is non-null. A value of 2 with a null c falls
        // through to the check for 3 and shows nothing.
        if (updateAvailability == 2) {

            c5.k_2.a().a();

            PendingIntent updateIntent = info.c;

            if (updateIntent != null) {

                Toast.makeText(activity.self, "Update Available " + info.a, Toast.LENGTH_LONG).show();

                c5.e_2 notifier = activity.appUpdateManager;

                notifier.b(info, activity.activityLauncher, c5.k_2.a().a());

                return;
            }
        }

        if (info.b == 3) {
            Toast.makeText(activity.self, "Update Available DT " + info.a, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public n0.v1_2 h(View view, n0.v1_2 insets) {
        // Pads the view by the four values of the returned insets, then returns insets unchanged
        // so dispatch continues.
        f0.c insets2 = insets.a.f(7);
        view.setPadding(insets2.a, insets2.b, insets2.c, insets2.d);
        androidx.fragment.app.w0_2.n(activity.insetsTarget, view);
        return insets;
    }

    @Override
    public void a(p1.l_2 error) {
        MainActivity activity = this.activity;
        Toast.makeText(activity.self, error.getMessage(), Toast.LENGTH_LONG).show();
        activity.setLoading(false);
    }

    @Override
    public void i(y3.n_2 task) {

        // On failure, extraText keeps its previous value.
        if (!task.i()) {
            Toast.makeText(activity.self, "Fetching FCM registration token failed", Toast.LENGTH_SHORT).show();
            return;
        }

        activity.extraText = (String) task.g();
    }

}
