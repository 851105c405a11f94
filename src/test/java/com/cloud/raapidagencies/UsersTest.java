/*
 * Robolectric tests that drive the user screens against the in-JVM Backend. Session.signIn hands
 * back that Backend, so a test can edit b.users to set up a case, such as a changed password or an
 * inactive user, and later read it to check what the app stored. Server answers come back
 * asynchronously, so every step that waits on the network pumps the main looper through
 * Wait.until. Dialog texts and toasts are read through Robolectric's shadows, and the private
 * helpers at the end collect row texts, adapter items and drawables for the assertions.
 */
package com.cloud.raapidagencies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Backend;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** User list, user picker, add user, user settings, profile, change password / PIN. */
@RunWith(RobolectricTestRunner.class)
public class UsersTest {
    /**
     * Shared by the preference checks and by login(), which drains its started-activity queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // ---------------------------------------------------------------- UserListActivity

    @Test
    public void userListShowsTheDownLinePagesOnScrollAndSearches() throws Exception {
        Backend b = Session.signIn("9800000001", "Admin@123");
        // Adds 12 retailers under RA1002, with UserIDs RA2001..RA2012, usernames
        // 9700000010..9700000021 and names "Retailer 0".."Retailer 11". Only i == 0 (RA2001) is
        // inactive, which is why the search for it below expects INACTIVE.
        for (int i = 0; i < 12; i++) b.users.put("97000000" + (10 + i), user("RA" + (2001 + i), "97000000" + (10 + i), "Retailer " + i, "RA1002", i != 0));
        UserListActivity list = Session.open(UserListActivity.class, "Users");
        RecyclerView rows = list.findViewById(R.id.recyclerView_UserList);
        assertEquals("the first page", 10, list.items.size());
        assertTrue(texts(rows).contains("RA2012"));

        // The fling to the bottom should make the list ask for its next page; the wait then
        // expects 15 items in all.
        drag(rows);
        assertTrue("the next page", Wait.until(() -> list.items.size() == 15, 5000));
        List<String> shown = texts(scrollToEnd(rows));
        assertTrue(shown.contains("RA1002"));
        assertTrue(shown.contains("15000.0"));
        assertTrue(shown.contains("ACTIVE"));

        search(list, "Retailer 0");
        assertTrue(Wait.until(() -> rows.getAdapter().getItemCount() == 1, 3000));
        // Value views in layout order: UserID, username, name, parent, type, status and the two
        // balances, which come from user()'s 0.0 Balance and DMRBalance.
        assertEquals(List.of("RA2001", "9700000010", "Retailer 0", "RA1002", "Retailer", "INACTIVE", "0.0", "0.0"), values(rows.getChildAt(0)));
    }

    @Test
    public void userListFailureIsShownInTheDialog() throws Exception {
        Backend b = Session.signIn("9800000002", "Dist@1234");
        // The app still sends the old password, so Backend.caller finds no match and the answer
        // carries Backend's DENIED text, shown here in a dialog.
        b.users.get("9800000002").addProperty("Password", "Changed@123");
        Session.open(UserListActivity.class, "Users");
        assertEquals("Invalid Username or Password", dialogMessage());
    }

    // ---------------------------------------------------------------- ToUserListActivity

    @Test
    public void userPickerReturnsThePickedUserToThePaymentScreen() throws Exception {
        Session.signIn("9800000002", "Dist@1234");
        PaymentActivity payment = Session.open(PaymentActivity.class, "Payment");
        payment.toUserListIcon.performClick();
        Intent asked = Session.next(app, ToUserListActivity.class);
        assertEquals("TOUSERLIST", asked.getStringExtra("response"));

        ToUserListActivity picker = Robolectric.buildActivity(ToUserListActivity.class, asked).setup().get();
        // An always-false condition turns Wait.until into a fixed 300 ms pump of the looper, so
        // the list answer can arrive; its result is ignored.
        Wait.until(() -> false, 300);
        RecyclerView rows = picker.findViewById(R.id.recyclerView_ToUserList);
        // The signed-in distributor is expected to see exactly these two down-line retailers, four
        // value texts each.
        assertEquals(List.of("RA1003", "9800000003", "Ravi Retailer", "Retailer", "RA1004", "9800000004", "Sita Secure", "Retailer"), texts(rows));
        search(picker, "secure");
        assertTrue(Wait.until(() -> rows.getAdapter().getItemCount() == 1, 3000));
        // Lets the filtered list lay out again before its first child is clicked.
        Wait.until(() -> false, 200);
        rows.getChildAt(0).findViewById(R.id.cardView_ToUserListLayout_ID).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // The two activities were built separately, so the picker's result is handed to the
        // payment screen by hand, together with the request intent it answers.
        shadowOf(payment).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("RA1004", payment.receiverInput.getText().toString());
    }

    // ---------------------------------------------------------------- AddUserActivity

    @Test
    public void addUserCreatesADownLineUserWhoCanLogIn() throws Exception {
        Backend b = Session.signIn("9800000002", "Dist@1234");
        AddUserActivity form = Session.open(AddUserActivity.class, "Add User");
        // A distributor is offered these two types; the admin further down gets Distributor and
        // API, so the choices depend on the signed-in user.
        assertEquals(List.of("SubDistributor", "Retailer"), items(form.userTypeDropdown.getAdapter()));
        fill(form, "9800000055", "Nila Shop", "nila@example.com", "Nila@1234", "4815", "Retailer");
        form.submitButton.performClick();
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        assertEquals("Retailer Nila Shop created with UserID RA1005", dialogMessage());
        click(R.id.materialButton_Response_Ok);
        // Confirming the success dialog is expected to clear the form.
        assertEquals("", form.userNameInput.getText().toString());

        JsonObject added = b.users.get("9800000055");
        assertEquals("RA1002", added.get("ParentID").getAsString());
        assertEquals("4815", added.get("MPin").getAsString());
        // Proves the record works end to end, using a fresh LoginActivity on the same backend
        // state.
        assertTrue("the new user logs in", login("9800000055", "Nila@1234"));
    }

    @Test
    public void addUserRefusesEachInvalidFieldAndAnExistingUserName() throws Exception {
        Backend b = Session.signIn("9800000001", "Admin@123");
        AddUserActivity form = Session.open(AddUserActivity.class, "Add User");
        assertEquals(List.of("Distributor", "API"), items(form.userTypeDropdown.getAdapter()));
        int before = b.users.size();
        // Every field is bad at once: a 9-digit username, an empty name, an email without a
        // domain, a 7-character password, a refused PIN and an empty type. Each field is expected
        // to get its own error, and the type error comes as a toast.
        fill(form, "980000005", "", "nila@", "Nila@12", "4814", "");
        form.submitButton.performClick();
        assertEquals("UserName Required", form.userNameInput.getError().toString());
        assertEquals("Name Required", form.nameInput.getError().toString());
        assertEquals("EMailID Not Valid", form.emailInput.getError().toString());
        assertEquals("Password Minimum 8 character Required", form.passwordInput.getError().toString());
        assertEquals("Pin number not valid", form.pinInput.getError().toString());
        assertEquals("Invalid UserType", ShadowToast.getTextOfLatestToast());
        // A 3-digit PIN must also be refused.
        form.pinInput.setText("481");
        form.submitButton.performClick();
        assertEquals("Pin number not valid", form.pinInput.getError().toString());
        // Pumps the looper for 500 ms, so that any request sent by mistake would have changed the
        // users map before the size check.
        Wait.until(() -> false, 500);
        assertEquals("nothing sent", before, b.users.size());

        // 9800000003 is a seeded user, so the server is expected to refuse it even though every
        // field is valid.
        fill(form, "9800000003", "Ravi Again", "ravi@example.com", "Ravi@1234", "4815", "Distributor");
        form.submitButton.performClick();
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        assertEquals("UserName 9800000003 already exists", dialogMessage());
        click(R.id.materialButton_Response_Ok);
        assertEquals("a refused form keeps its values", "9800000003", form.userNameInput.getText().toString());
        assertEquals(before, b.users.size());
    }

    // ---------------------------------------------------------------- UserSettingsActivity

    @Test
    public void userSettingsListOperatorsWithLimitsDiscountsAndTheEnabledMark() throws Exception {
        // Signs in as a retailer, so the commission rows reflect a Retailer's settings.
        Session.signIn("9800000003", "Retail@123");
        UserSettingsActivity screen = Session.open(UserSettingsActivity.class, "My Commission");
        RecyclerView rows = screen.findViewById(R.id.recyclerView_UserSettings);
        // The rows come from a server answer, so this waits until at least one is laid out.
        Wait.until(() -> rows.getChildCount() > 0, 3000);
        View airtel = row(rows, "Airtel");
        // The first four value views are the operator, the limit, the discount type and the
        // discount.
        assertEquals(List.of("Airtel", "50000.0", "PERCENT", "2.5"), values(airtel).subList(0, 4));
        assertEquals(R.drawable.check_box, drawable(airtel));
        View dish = row(rows, "Dish TV");
        assertEquals("0.0", values(dish).get(3));
        // A 0.0 discount is expected to show the unchecked box.
        assertEquals("a Retailer has no Dish TV discount", R.drawable.uncheck_box, drawable(dish));
    }

    @Test
    public void userSettingsFailureIsToasted() throws Exception {
        Backend b = Session.signIn("9800000003", "Retail@123");
        // Backend.caller requires Status true, so deactivating the user makes every request answer
        // with DENIED, which this screen toasts.
        b.users.get("9800000003").addProperty("Status", false);
        Session.open(UserSettingsActivity.class, "My Commission");
        assertEquals("Invalid Username or Password", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- ProfileActivity

    @Test
    public void profileIsLoadedUpdatedAndKept() throws Exception {
        Backend b = Session.signIn("9800000003", "Retail@123");
        ProfileActivity profile = Session.open(ProfileActivity.class, "Profile");
        assertEquals("RA1003", profile.userIdInput.getText().toString());
        assertEquals("Ravi Retailer", profile.nameInput.getText().toString());
        // The state list is expected to start with its "Select State" placeholder.
        assertEquals(List.of("Regular", "Composition", "Unregistered"), items(profile.gstTypeDropdown.getAdapter()));
        assertEquals("Select State", items(profile.stateDropdown.getAdapter()).get(0));
        assertTrue(items(profile.stateDropdown.getAdapter()).contains("Tamil Nadu"));

        profile.emailInput.setText("ravi@example.com");
        profile.businessNameInput.setText("Ravi Mobiles");
        profile.addressInput.setText("12 Car Street, Madurai");
        profile.pinCodeInput.setText("625001");
        // The boolean false sets the dropdown text without filtering, so no suggestion list pops
        // up.
        profile.gstTypeDropdown.setText("Regular", false);
        profile.stateDropdown.setText("Tamil Nadu", false);
        profile.submitButton.performClick();
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        assertEquals("Profile of RA1003 updated", dialogMessage());
        click(R.id.materialButton_Response_Ok);
        // Confirming a successful update is expected to close the screen.
        assertTrue(profile.isFinishing());

        JsonObject kept = b.users.get("9800000003");
        assertEquals("Ravi Mobiles", kept.get("BusinessName").getAsString());
        // A new ProfileActivity reloads from the backend, so the values it shows prove they were
        // stored, not only kept in the old screen.
        ProfileActivity again = Session.open(ProfileActivity.class, "Profile");
        assertEquals("625001", again.pinCodeInput.getText().toString());
        assertEquals("Tamil Nadu", again.stateDropdown.getText().toString());
        assertEquals("Regular", again.gstTypeDropdown.getText().toString());
        again.cancelButton.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void profileRefusesMissingFieldsAndShowsAFailure() throws Exception {
        Backend b = Session.signIn("9800000003", "Retail@123");
        ProfileActivity profile = Session.open(ProfileActivity.class, "Profile");
        profile.nameInput.setText("");
        profile.submitButton.performClick();
        assertEquals("Name Required", profile.nameInput.getError().toString());
        assertEquals("EMailID Not Valid", profile.emailInput.getError().toString());
        assertEquals("Address Required", profile.addressInput.getError().toString());
        assertEquals("PinCode Required", profile.pinCodeInput.getError().toString());
        // The missing state is reported with a toast rather than a field error.
        assertEquals("Select State", ShadowToast.getTextOfLatestToast());

        profile.nameInput.setText("Ravi R");
        profile.emailInput.setText("ravi@example.com");
        profile.addressInput.setText("12 Car Street");
        profile.pinCodeInput.setText("625001");
        // Picking the placeholder itself gets past the empty-state check; the "Invalid State"
        // toast is waited for with Wait.until, and the stored name must stay as seeded.
        profile.stateDropdown.setText("Select State", false);
        profile.submitButton.performClick();
        assertTrue(Wait.until(() -> "Invalid State".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(profile.isFinishing());
        assertEquals("Ravi Retailer", b.users.get("9800000003").get("Name").getAsString());
    }

    // ---------------------------------------------------------------- ChangePasswordActivity

    @Test
    public void changePasswordClearsTheStoredLoginAndTheNewPasswordWorks() throws Exception {
        Backend b = Session.signIn("9800000003", "Retail@123");
        ChangePasswordActivity screen = Session.open(ChangePasswordActivity.class, "Change Password");
        screen.oldPasswordEditText.setText("Retail@123");
        screen.newPasswordEditText.setText("Fresh#2024");
        screen.confirmPasswordEditText.setText("Fresh#2024");
        screen.submitButton1.performClick();
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        assertEquals("Password changed. Please login with the new password.", dialogMessage());
        // Mode 0 is MODE_PRIVATE. A null default tells a removed key apart from one set to "", and
        // the keys are expected to hold "".
        SharedPreferences prefs = app.getSharedPreferences("MyCloudPref", 0);
        assertEquals("", prefs.getString("username", null));
        assertEquals("", prefs.getString("password", null));
        assertEquals("", prefs.getString("mpin", null));
        assertEquals("Fresh#2024", b.users.get("9800000003").get("Password").getAsString());

        click(R.id.materialButton_Response_Ok);
        // Confirming the dialog is expected to start LoginActivity.
        assertNotNull("LoginActivity opens", Session.next(app, LoginActivity.class));
        assertFalse(login("9800000003", "Retail@123"));
        assertTrue(login("9800000003", "Fresh#2024"));
    }

    @Test
    public void changePasswordRefusesWeakOrUnmatchedPasswordsAndAWrongOldOne() throws Exception {
        Backend b = Session.signIn("9800000003", "Retail@123");
        ChangePasswordActivity screen = Session.open(ChangePasswordActivity.class, "Change Password");
        screen.submitButton1.performClick();
        assertEquals("Old Password Required", screen.oldPasswordEditText.getError().toString());
        assertEquals("Confirm Password Required", screen.confirmPasswordEditText.getError().toString());
        screen.oldPasswordEditText.setText("Retail@123");
        // The new password is the same as the one that passes later except for its first letter's
        // case, and this version is refused.
        screen.newPasswordEditText.setText("fresh#2024");
        screen.confirmPasswordEditText.setText("fresh#2024");
        screen.submitButton1.performClick();
        assertEquals("New Password not valid please check password conditions", screen.newPasswordEditText.getError().toString());
        // Only the new password is fixed, so it now differs from the confirm field and a mismatch
        // toast is expected.
        screen.newPasswordEditText.setText("Fresh#2024");
        screen.submitButton1.performClick();
        assertEquals("New Password and Confirm Password not same", ShadowToast.getTextOfLatestToast());
        Wait.until(() -> false, 500);
        // Pumps for 500 ms and expects no dialog, because refused input must not reach the server.
        assertNull("nothing sent", ShadowAlertDialog.getLatestAlertDialog());

        screen.oldPasswordEditText.setText("Wrong@123");
        // The confirm field now matches again, so the only fault left is the wrong old password,
        // which only the server can judge.
        screen.confirmPasswordEditText.setText("Fresh#2024");
        screen.submitButton1.performClick();
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        assertEquals("Old Password is wrong", dialogMessage());
        // A refused change must leave both the stored password and the saved login untouched.
        assertEquals("Retail@123", b.users.get("9800000003").get("Password").getAsString());
        assertEquals("9800000003", app.getSharedPreferences("MyCloudPref", 0).getString("username", ""));
    }

    @Test
    public void changePinChecksTheOldPinAndKeepsTheNewOne() throws Exception {
        Backend b = Session.signIn("9800000003", "Retail@123");
        ChangePasswordActivity screen = Session.open(ChangePasswordActivity.class, "Change Password");
        // The new PIN has 3 digits and also differs from the confirm PIN, and both errors are
        // expected from one click.
        screen.oldPinEditText.setText("1357");
        screen.newPinEditText.setText("864");
        screen.confirmPinEditText.setText("8642");
        screen.submitButton2.performClick();
        assertEquals("New Pin 4 digit Required", screen.newPinEditText.getError().toString());
        assertEquals("New Pin and Confirm Pin not same", ShadowToast.getTextOfLatestToast());

        // The new and confirm PINs now match, and the server is expected to reject the wrong old
        // PIN 1111.
        screen.oldPinEditText.setText("1111");
        screen.newPinEditText.setText("8642");
        screen.submitButton2.performClick();
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        assertEquals("Old Pin is wrong", dialogMessage());

        screen.oldPinEditText.setText("1357");
        screen.newPinEditText.setText("8642");
        screen.confirmPinEditText.setText("8642");
        screen.submitButton2.performClick();
        // The "Old Pin is wrong" dialog is still the latest, so this waits for the message itself,
        // not for any dialog.
        assertTrue(Wait.until(() -> "Pin changed. Please login again.".equals(dialogMessage()), 5000));
        assertEquals("8642", b.users.get("9800000003").get("MPin").getAsString());
        assertEquals("", app.getSharedPreferences("MyCloudPref", 0).getString("mpin", null));
        click(R.id.materialButton_Response_Ok);
        assertNotNull("LoginActivity opens", Session.next(app, LoginActivity.class));
        assertTrue(login("9800000003", "Retail@123"));
        // After the new login, the saved mpin holds the server's new PIN again.
        assertEquals("8642", app.getSharedPreferences("MyCloudPref", 0).getString("mpin", null));
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject user(String id, String username, String name, String parent, boolean active) {
        // A minimal user record in the seed's shape, with a fixed password and MPin and zero
        // balances. Backend.caller reads its Password and Status fields.
        JsonObject u = new JsonObject();
        u.addProperty("UserID", id);
        u.addProperty("UserName", username);
        u.addProperty("Password", "Shop@1234");
        u.addProperty("MPin", "1234");
        u.addProperty("Name", name);
        u.addProperty("UserType", "Retailer");
        u.addProperty("ParentID", parent);
        u.addProperty("Balance", 0.0);
        u.addProperty("DMRBalance", 0.0);
        u.addProperty("Status", active);
        u.addProperty("OTP", false);
        return u;
    }

    /** Signs in on a new LoginActivity without resetting the backend; true when the dashboard opens, false on a refusal toast. */
    private boolean login(String username, String password) {
        // Drains Robolectric's started-activity queue, so the wait below only sees activities this
        // login starts.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.textInputEditText_Login_Username)).setText(username);
        ((TextView) login.findViewById(R.id.textInputEditText_Login_password)).setText(password);
        // Any toast after this count ends the wait as a refusal.
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.materialButton_Login_Submit).performClick();
        boolean[] in = {false};
        // The array lets the lambda record whether the dashboard opened, since a lambda cannot
        // assign a local variable.
        Wait.until(() -> (in[0] = Session.next(app, DashboardActivity.class) != null) || ShadowToast.shownToastCount() > toasts, 5000);
        return in[0];
    }

    private static void fill(AddUserActivity form, String username, String name, String email, String password, String pin, String type) {
        form.userNameInput.setText(username);
        form.nameInput.setText(name);
        form.emailInput.setText(email);
        form.passwordInput.setText(password);
        form.pinInput.setText(pin);
        form.userTypeDropdown.setText(type, false);
    }

    private static void search(Activity screen, String query) {
        // The search field lives in the options menu's action view; setQuery with submit false
        // relies on the query-text listener to filter.
        SearchView search = (SearchView) shadowOf(screen).getOptionsMenu().findItem(R.id.search).getActionView();
        search.setQuery(query, false);
    }

    /** A finger drag upwards over the list, as a user scrolls it down. */
    private static void drag(RecyclerView rows) {
        long t = SystemClock.uptimeMillis();
        // Starts 5 px above the list's bottom; 40 moves 10 ms apart lift the finger 200 px each,
        // 8000 px in 400 ms, and the UP at 500 ms makes it a fast fling.
        float x = rows.getWidth() / 2f, y = rows.getHeight() - 5f;
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 40; i++) rows.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 200, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y - 8000, 0));
    }

    private static RecyclerView scrollToEnd(RecyclerView rows) {
        // Jumps to the last item, then pumps for 200 ms so the last rows are bound before they are
        // read.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Wait.until(() -> false, 200);
        return rows;
    }

    /** The texts of every TextView of the rows now laid out. */
    private static List<String> texts(RecyclerView rows) {
        // Pumps for 200 ms first, so pending layout is done and the children are the current rows.
        Wait.until(() -> false, 200);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) out.addAll(values(rows.getChildAt(i)));
        return out;
    }

    /** The texts of a row's value views (the ids ending in "V"), in layout order. */
    private static List<String> values(View v) {
        List<String> out = new ArrayList<>();
        // Views without an id are skipped, because getResourceEntryName throws for View.NO_ID.
        // Groups are searched depth first, so the order follows the view tree.
        if (v instanceof TextView && v.getId() != View.NO_ID && v.getResources().getResourceEntryName(v.getId()).endsWith("V")) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(values(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    private static View row(RecyclerView rows, String first) {
        // Matches on the first value text of each laid-out row; only rows on screen are searched.
        for (int i = 0; i < rows.getChildCount(); i++) if (values(rows.getChildAt(i)).get(0).equals(first)) return rows.getChildAt(i);
        throw new AssertionError("no row " + first);
    }

    private static int drawable(View settingsRow) {
        // Robolectric's shadow records the drawable resource an ImageView drawable was loaded
        // from, which tells check_box and uncheck_box apart.
        return shadowOf(((ImageView) settingsRow.findViewById(R.id.imageView_UserSettingsLayout_Recharge)).getDrawable()).getCreatedFromResId();
    }

    private static List<String> items(ListAdapter adapter) {
        List<String> out = new ArrayList<>();
        // String.valueOf renders each adapter item as its text, so lists of strings can be
        // compared directly.
        for (int i = 0; i < adapter.getCount(); i++) out.add(String.valueOf(adapter.getItem(i)));
        return out;
    }

    private static String dialogMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null while no dialog has been shown; otherwise reads the message view of the
        // app's response dialog layout.
        return d == null ? null : ((TextView) d.findViewById(R.id.textView_Response_Message)).getText().toString();
    }

    private static void click(int id) {
        ShadowAlertDialog.getLatestAlertDialog().findViewById(id).performClick();
        // Pumps for 100 ms so the click's follow-up work, such as clearing a form or starting an
        // activity, runs before the next check.
        Wait.until(() -> false, 100);
    }
}
