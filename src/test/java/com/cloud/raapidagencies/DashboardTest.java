/*
 * Robolectric tests that sign in through Session, open the dashboard and then tap its views: the
 * user panel, the menu grid, the image slider, the toolbar menu, the fallback screen that Offers
 * opens, and the push-message service. The dashboard() helper builds each dashboard and waits
 * until every menu card is laid out, so later steps can index cards by position. Each tap is
 * checked by reading the intents Robolectric recorded on the application, or the dialog or toast
 * it left behind. The Backend returned by signIn supplies the expected menu, and its users map is
 * edited mid-test to act as a change made on the server. Every dashboard built is kept in opened
 * so the @After method can stop its slider timer.
 */
package com.cloud.raapidagencies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import backend.Backend;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The dashboard, OtherActivity (the menu's fallback screen), push notifications. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * The dashboard's taps start activities through this application, so getNextStartedActivity on
     * its shadow takes the intents from here one at a time, oldest first.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every dashboard built in a test, rebuilt ones included, must be added here, or its slider
     * timer keeps running after the test ends.
     */
    private final List<DashboardActivity> opened = new ArrayList<>();

    /**
     * Runs after each test, whether it passed or failed; dashboards whose sliderTimer was never
     * set are skipped.
     */
    @After
    public void stopSliders() {
        // the slider's Timer thread outlives the test otherwise
        for (DashboardActivity d : opened) if (d.sliderTimer != null) d.sliderTimer.cancel();
    }

    /** The dashboard as LoginActivity starts it, once its login refresh has built the menu grid. */
    private DashboardActivity dashboard() {
        // setup() takes the activity through create, start and resume, so the login refresh it
        // starts is already under way.
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        opened.add(d);
        RecyclerView menu = d.findViewById(R.id.recyclerView_DashBoard);
        // An adapter alone is not enough: the child count equals the item count only once the
        // RecyclerView has laid out every card, and the first test reads cards 0 to n-1 by index.
        // The result of Wait.until is not checked here, so a grid that never fills only shows up
        // as failures in the caller.
        Wait.until(() -> menu.getAdapter() != null && menu.getChildCount() == menu.getAdapter().getItemCount(), 10000);
        return d;
    }

    /**
     * Throws a NullPointerException if the id is not in the activity's layout, and a
     * ClassCastException if the view is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsTheUserAndItsMenuOpensEachScreenWithItsTitle() throws Exception {
        // The returned Backend holds the seed, whose menu array is the reference for the grid
        // below.
        Backend backend = Session.signIn("9800000002", "Dist@1234");
        DashboardActivity d = dashboard();

        assertEquals("Dev Distributor", text(d, R.id.textView_DashBoard_NameV));
        // The user-type line joins the type, the mobile number and a third value with " # ".
        assertEquals("Distributor # 9800000002 # RA1002", text(d, R.id.textView_DashBoard_UserTypeV));
        assertEquals("₹15000.00", text(d, R.id.textView_DashBoard_UserBalanceV));
        assertEquals("₹5000.00", text(d, R.id.textView_DashBoard_UserDMRBalanceV));
        TextView marquee = d.findViewById(R.id.textView_DashBoard_NotificationText);
        assertTrue(marquee.getText().toString(), marquee.getText().toString().startsWith("Welcome Dev Distributor"));
        // A TextView only runs its marquee while it is selected, so isSelected is what shows the
        // text is actually scrolling.
        assertTrue("marquee scrolls", marquee.isSelected());

        // one card per MenuList item; a tap opens the class its Name names, with its Title
        RecyclerView grid = d.findViewById(R.id.recyclerView_DashBoard);
        // The grid must show the seed's menu items in the same order, which is why card i is
        // compared with item i.
        List<JsonElement> menu = backend.seed.getAsJsonArray("menu").asList();
        assertEquals(menu.size(), grid.getChildCount());
        for (int i = 0; i < menu.size(); i++) {
            JsonObject item = menu.get(i).getAsJsonObject();
            String name = item.get("Name").getAsString(), title = item.get("Title").getAsString();
            View card = grid.getChildAt(i);
            assertEquals(title, ((TextView) card.findViewById(R.id.textView_Menu)).getText().toString());
            card.performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            // Two names are mapped before comparing: Exit opens MainActivity and OffersActivity
            // opens OtherActivity; every other name is itself the class, so an item named
            // MobileRechargeActivity must start com.cloud.raapidagencies.MobileRechargeActivity.
            String expected = name.equals("Exit") ? "MainActivity" : name.equals("OffersActivity") ? "OtherActivity" : name;
            assertEquals(title, app.getPackageName() + "." + expected, started.getComponent().getClassName());
            // The title extra is only checked for items whose Name is their own class, not for the
            // two mapped ones.
            if (expected.equals(name)) assertEquals(title, started.getStringExtra("title"));
        }
        // The Exit card is tapped somewhere in the loop, so finishing can only be checked once
        // every card has been clicked.
        assertTrue("Exit leaves the dashboard", d.isFinishing());
    }

    @Test
    public void sliderScrollsOnItsOwnAndEachKindOfItemOpensItsTarget() throws Exception {
        // The retailer's seed has three slider items, one of each kind: image, activity and web
        // link.
        Session.signIn("9800000003", "Retail@123");
        DashboardActivity d = dashboard();
        ViewPager pager = d.findViewById(R.id.viewPager);
        LinearLayout dots = d.findViewById(R.id.SliderDots);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());

        // every 3 s the next image, and only its dot is lit
        int shown = pager.getCurrentItem();
        // The expected page wraps round: if the pager starts on page 2 the next one is (2 + 1) % 3
        // = 0. The 5000 limit is longer than the 3 s period, so one tick must land in it.
        assertTrue("slider does not move", Wait.until(() -> pager.getCurrentItem() == (shown + 1) % 3, 5000));
        // Exactly one dot, the one for the new page, must come from active_dot; all others come
        // from non_active_dot.
        for (int i = 0; i < 3; i++)
            assertEquals(i == (shown + 1) % 3 ? R.drawable.active_dot : R.drawable.non_active_dot, dot(dots, i));
        // Stopping the timer keeps page() positions from being moved on by an automatic scroll.
        d.sliderTimer.cancel();
        // The condition never holds, so the call simply lets time pass for its whole limit.
        Wait.until(() -> false, 100); // a scroll posted just before the cancel

        // IMAGE: the full-screen dialog shows the picture, its name and description
        page(pager, 0).performClick();
        // getLatestAlertDialog returns the most recently shown AlertDialog, which the image tap
        // should have opened.
        AlertDialog image = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no full-screen image", image);
        assertEquals("Welcome", ((TextView) image.findViewById(R.id.textView_FullScreenImage_Title)).getText().toString());
        assertEquals("Recharge and pay bills in seconds", ((TextView) image.findViewById(R.id.textView_FullScreenImage_Description)).getText().toString());
        // The picture is loaded into a WebView from Backend.BASE followed by the item's gallery
        // path.
        assertEquals(Backend.BASE + "Content/gallery/welcome.png",
                shadowOf((WebView) image.findViewById(R.id.webView_FullScreenImage_WebView1)).getLastLoadedUrl());
        image.findViewById(R.id.imageView_FullScreenImage_Close).performClick();
        // The close icon must dismiss the dialog, not just hide its content.
        assertTrue(!image.isShowing());

        // ACTIVITY: its screen; WEB: the link
        page(pager, 1).performClick();
        // The activity-kind item starts the screen it names directly.
        assertEquals(MobileRechargeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        page(pager, 2).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        // The web-kind item hands its link to whatever app views ACTION_VIEW intents.
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com", web.getDataString());
    }

    /**
     * getCreatedFromResId gives the resource a drawable was loaded from, so the dot's state can be
     * compared with R.drawable ids.
     */
    private static int dot(LinearLayout dots, int i) {
        return shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    /** The slider page shown at position i (ViewPager keeps its pages in no particular order). */
    private static View page(ViewPager pager, int i) {
        // Jumping without smooth scroll, then pausing, lets the pager lay the page out at its
        // final offset.
        pager.setCurrentItem(i, false);
        Wait.until(() -> false, 100);
        for (int c = 0; c < pager.getChildCount(); c++)
            if (pager.getChildAt(c).getLeft() == pager.getScrollX()) return pager.getChildAt(c);
        // Reached when no child sits at the current offset, so the test fails here instead of
        // clicking the wrong page.
        throw new AssertionError("no page " + i);
    }

    @Test
    public void refreshPostsTheLoginAgainAndTheNewBalancesReachTheScreenAndTheOtherMenuItems() throws Exception {
        Backend backend = Session.signIn("9800000002", "Dist@1234");
        DashboardActivity d = dashboard();
        // meanwhile the server credited the user's wallets
        JsonObject user = backend.users.get("9800000002");
        // 15250.5 is later expected as ₹15250.50, so balances are shown with two decimals.
        user.addProperty("Balance", 15250.5);
        user.addProperty("DMRBalance", 4900.0);

        // The refresh menu item posts the login again with the stored credentials.
        shadowOf(d).clickMenuItem(R.id.refresh);
        // A refreshed dashboard finishes itself to be rebuilt, so isFinishing is the sign that the
        // answer arrived.
        assertTrue("refresh not answered", Wait.until(d::isFinishing, 10000));
        // The old screen's balances are updated before it finishes, so they can still be read from
        // it.
        assertEquals("₹15250.50", text(d, R.id.textView_DashBoard_UserBalanceV));
        assertEquals("₹4900.00", text(d, R.id.textView_DashBoard_UserDMRBalanceV));
        // the screen is rebuilt: the new dashboard starts with the refreshed balances
        Intent again = Session.next(app, DashboardActivity.class);
        assertNotNull("dashboard not rebuilt", again);
        // Built from that intent and added to opened, so its slider timer is also stopped after
        // the test.
        DashboardActivity rebuilt = Robolectric.buildActivity(DashboardActivity.class, again).setup().get();
        opened.add(rebuilt);
        assertEquals("₹15250.50", text(rebuilt, R.id.textView_DashBoard_UserBalanceV));
        assertEquals("₹4900.00", text(rebuilt, R.id.textView_DashBoard_UserDMRBalanceV));

        // WhatsApp chat with the settings' number; Contact screen
        shadowOf(rebuilt).clickMenuItem(R.id.whatsapp);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat link carries the number from the settings and an empty text parameter.
        assertEquals("https://api.whatsapp.com/send?phone=919800000001&text=", chat.getDataString());
        shadowOf(rebuilt).clickMenuItem(R.id.contact);
        assertEquals(ContactActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // no app on the device takes the chat link
        shadowOf(app).checkActivities(true);
        shadowOf(rebuilt).clickMenuItem(R.id.whatsapp);
        assertTrue(ShadowToast.showedToast("Whatsapp not installed on your device"));
    }

    @Test
    public void refusedRefreshOrLostBalances() throws Exception {
        Backend backend = Session.signIn("9800000003", "Retail@123");
        // the password was changed elsewhere: the refresh is refused and no menu is built
        backend.users.get("9800000003").addProperty("Password", "Other@123");
        // Built directly rather than through dashboard(), which would wait for a menu grid that is
        // never made here.
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        opened.add(d);
        assertTrue("no answer", Wait.until(() -> ShadowToast.showedToast("Login Failed"), 10000));
        assertNull(((RecyclerView) d.findViewById(R.id.recyclerView_DashBoard)).getAdapter());
        // The progress bar must be hidden again after a refused login, as after a successful one.
        assertEquals(View.GONE, d.findViewById(R.id.progressBar_DashBoard).getVisibility());

        // the balances live only in memory: after the process died the dashboard sends the user to sign in
        ((MyCloudValues) app).cloudUrl = null;
        // Added to opened like any other dashboard, although its slider is not expected to start.
        opened.add(Robolectric.buildActivity(DashboardActivity.class).setup().get());
        assertNotNull("login not opened", Session.next(app, LoginActivity.class));
    }

    @Test
    public void otherActivityShowsTheThemedPageAndFooter() throws Exception {
        Session.signIn("9800000001", "Admin@123");
        DashboardActivity d = dashboard();
        RecyclerView grid = d.findViewById(R.id.recyclerView_DashBoard);
        View offers = null;
        // The Offers card is found by its shown title, not by its position in the grid.
        for (int i = 0; i < grid.getChildCount(); i++)
            if (((TextView) grid.getChildAt(i).findViewById(R.id.textView_Menu)).getText().toString().equals("Offers")) offers = grid.getChildAt(i);
        offers.performClick();
        // The Offers item's Name maps to OtherActivity, as in the mapping of the first test.
        Intent fallback = Session.next(app, OtherActivity.class);
        assertNotNull("no fallback screen", fallback);

        OtherActivity other = Robolectric.buildActivity(OtherActivity.class, fallback).setup().get();
        // The fallback screen shows an empty title, not the item's title.
        assertEquals("", other.getTitle().toString());
        // Colors are compared as ARGB ints, with the alpha byte FF for opaque.
        assertEquals(0xFFFAFAFA, ((ColorDrawable) other.findViewById(R.id.OtherScreenContent).getBackground()).getColor());
        TextView footer = other.findViewById(R.id.textView_Other_FooterText);
        assertEquals("Raapid Agencies v1.0", footer.getText().toString());
        assertEquals(0xFF303F9F, ((ColorDrawable) footer.getBackground()).getColor());
        assertEquals(0xFFFFFFFF, footer.getCurrentTextColor());

        // android.R.id.home is the id the toolbar's up arrow sends.
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue("up arrow does not close it", other.isFinishing());
    }

    @Test
    public void dataMessagePostsTheNotificationThatOpensMainActivity() throws Exception {
        // setupService creates the service through its lifecycle, so onMessageReceived runs as it
        // would on a device.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // FCM's part: the message as the library hands it to the service
        service.onMessageReceived(new RemoteMessage.Builder("raapidagencies@fcm.googleapis.com")
                .addData("title", "Recharge done").addData("text", "Rs 199 to 9876543210 is SUCCESS").build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // 999 is the notification id the test expects the service to post under.
        Notification n = shadowOf(manager).getNotification(999);
        assertNotNull("no notification", n);
        assertEquals("Notification", n.getChannelId());
        // The notification's channel has to exist in the manager too, not only be named on the
        // notification.
        assertNotNull(manager.getNotificationChannel("Notification"));
        assertEquals("Recharge done", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Rs 199 to 9876543210 is SUCCESS", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.nicon, n.getSmallIcon().getResId());
        // The accent color is read from the app's resources, so the test follows the color
        // resource if it changes.
        assertEquals(app.getColor(R.color.colorRed), n.color);

        // Sending the content intent is what a tap on the notification does; Robolectric records
        // the activity it starts.
        n.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The flag test uses a bit mask, so other flags may be set alongside
        // FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((tap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
