/*
 * Drives the sign-in screens (PIN on MainActivity, password and OTP on LoginActivity), forgotten
 * login, registration, the contact page, FCM callbacks, permission answers and the in-app update
 * under Robolectric. Each test begins from Session.start or Session.signIn, so the Backend is
 * reset to its seed and the app settings are already stored before any screen is built. A test
 * then acts on a screen's exposed views, listeners or menu, and polls with Wait.until for the
 * asynchronous answer: a started activity found through Session.next, a toast or a dialog. It then
 * checks what landed in the MyCloudPref preferences, in MyCloudValues' fields or in the backend's
 * users and otps maps. Seed changes made before a request, such as a newer AppVersion or a changed
 * password, decide which answer a screen gets.
 */
package com.cloud.raapidagencies;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.activity.result.IntentSenderRequest;
import backend.Backend;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.gson.JsonObject;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * PIN and password sign-in (with the home menu), forgotten login, registration, the contact
 * page, FCM, permissions and the in-app update, against the backend replacement; the host's answers are the test's.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Robolectric's application for this test. Its queue of started activities is shared with
     * Session.next, which removes every intent it walks past, so each check of a started screen
     * consumes the queue up to its match.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The preferences file where the app writes its sign-in data and settings; mode 0 is
     * MODE_PRIVATE.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("MyCloudPref", 0);
    }

    /**
     * Runs the tasks queued on the main looper, for work posted to the main thread, such as a
     * dialog click's follow-up or a Task listener, that no Wait.until is polling for.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a fresh LoginActivity through its full lifecycle, fills both fields through its
     * exposed views and presses submit. The answer comes asynchronously, so callers poll for the
     * outcome and can reuse the returned activity's views.
     */
    private static LoginActivity login(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.textInputEditText_Login_Username.setText(username);
        login.textInputEditText_Login_password.setText(password);
        login.materialButton_Login_Submit.performClick();
        return login;
    }

    // ------------------------------------------------------------------ MainActivity

    @Test
    public void pinLoginStoresWhatTheAnswerCarriesAndOpensTheDashboard() throws Exception {
        // signIn first, so credentials and an MPIN are stored; with those, MainActivity offers PIN
        // login instead of forwarding to LoginActivity.
        Backend backend = Session.signIn("9800000003", "Retail@123");
        // The backend's user record is changed after sign-in, so the balance and name checked
        // below can only come from the PIN login's own answer and not from the earlier sign-in.
        JsonObject user = backend.users.get("9800000003");
        user.addProperty("Balance", 777.5);
        user.addProperty("Name", "Ravi Retail Stores");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull("stored credentials: no LoginActivity", Session.next(app, LoginActivity.class));
        // Four digits are entered with no click; the dashboard start awaited below shows that a
        // full PIN submits by itself.
        main.pinEditText.setText("1357");
        assertTrue(Wait.until(() -> Session.next(app, DashboardActivity.class) != null, 10000));
        // cloudUrl is expected to carry the balance as text: the 777.5 set above arrives as
        // "777.5".
        assertEquals("777.5", ((MyCloudValues) app).cloudUrl);
        assertEquals("Ravi Retail Stores", prefs().getString("name", ""));
        assertTrue(prefs().getString("CloudAppSettings", "").contains("Ravi Retail Stores"));
        // The PIN field is cleared after the answer, so coming back to this screen starts with an
        // empty PIN.
        assertEquals("", main.pinEditText.getText().toString());
    }

    @Test
    public void aWrongOrShortPinIsRefusedAndAFailureAnswerShown() throws Exception {
        Backend backend = Session.signIn("9800000003", "Retail@123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A two-digit PIN is refused on submit with a field error, before any request is made.
        main.pinEditText.setText("13");
        main.submitButton.performClick();
        assertEquals("Invalid Pin", main.pinEditText.getError().toString());
        // A wrong four-digit PIN: the toast is read without waiting, so this refusal is expected
        // synchronously.
        main.pinEditText.setText("9999");
        assertEquals("Invalid Pin", ShadowToast.getTextOfLatestToast());
        // With the backend password changed, the correct PIN still gets the password-login
        // failure, since the request goes out with the credentials stored at sign-in.
        backend.users.get("9800000003").addProperty("Password", "Changed@123");
        main.pinEditText.setText("1357");
        assertTrue(Wait.until(() -> ShadowToast.showedToast("Invalid Username or Password"), 10000));
        assertNull(Session.next(app, DashboardActivity.class));
        // After a failure the submit button is visible again, so the user can retry.
        assertEquals(View.VISIBLE, main.submitButton.getVisibility());
    }

    @Test
    public void mainLinksAndHomeMenuOpenTheirScreens() throws Exception {
        // Only start, not signIn: no credentials are stored, so MainActivity is expected to send
        // the user on to LoginActivity at once.
        Session.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull("no stored credentials: LoginActivity", Session.next(app, LoginActivity.class));
        main.findViewById(R.id.textView_Main_LoginAsDifferentUser).performClick();
        assertNotNull(Session.next(app, LoginActivity.class));
        main.findViewById(R.id.textView_Main_ForgotPassword).performClick();
        assertNotNull(Session.next(app, ForgotPasswordActivity.class));
        // clickMenuItem returns true only when the menu item was handled.
        assertTrue(shadowOf(main).clickMenuItem(R.id.contact));
        assertNotNull(Session.next(app, ContactActivity.class));
        // The WhatsApp item starts a VIEW intent on the chat link built from the settings'
        // WhatsApp number, with an empty text parameter.
        assertTrue(shadowOf(main).clickMenuItem(R.id.whatsapp));
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=919800000001&text=", chat.getDataString());
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, as
        // on a device without WhatsApp; the screen then reports it with a toast.
        shadowOf(app).checkActivities(true);
        shadowOf(main).clickMenuItem(R.id.whatsapp);
        assertEquals("Whatsapp not installed on your device", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ LoginActivity

    @Test
    public void passwordLoginStoresThePreferencesAndBalancesAndOpensTheDashboard() throws Exception {
        // Only start: the password login alone must store everything checked below.
        Backend backend = Session.start();
        login("9800000002", "Dist@1234");
        assertTrue(Wait.until(() -> Session.next(app, DashboardActivity.class) != null, 10000));
        SharedPreferences p = prefs();
        // The user id, MPIN, user type and notification come from the backend's answer for this
        // user; deviceid is the ANDROID_ID that TestApp puts in Settings.Secure.
        assertEquals("RA1002", p.getString("userid", ""));
        assertEquals("9800000002", p.getString("username", ""));
        assertEquals("Dist@1234", p.getString("password", ""));
        assertEquals("2468", p.getString("mpin", ""));
        assertEquals("a1b2c3d4e5f60718", p.getString("deviceid", ""));
        assertEquals("Distributor", p.getString("usertype", ""));
        assertTrue(p.getString("notification", "").startsWith("Welcome"));
        assertTrue(p.getString("CloudAppSettings", "").contains("MenuList"));
        // Balance and DMRBalance are expected as String.valueOf of their doubles, so a seed value
        // of 5000 would read "5000.0".
        assertEquals(String.valueOf(backend.users.get("9800000002").get("Balance").getAsDouble()), ((MyCloudValues) app).cloudUrl);
        assertEquals(String.valueOf(backend.users.get("9800000002").get("DMRBalance").getAsDouble()), ((MyCloudValues) app).cloudToken);
    }

    @Test
    public void loginOtpDialogSubmitsTheOtpResendsAndCancels() throws Exception {
        Backend backend = Session.start();
        // This seed user is answered with an OTP dialog instead of the dashboard.
        LoginActivity login = login("9800000004", "Secure@123");
        assertTrue(Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("OTP sent to your registered mobile number", ((TextView) first.findViewById(R.id.textView_LoginOTP_Message)).getText().toString());
        // Submitting an empty OTP gives a field error and sends nothing.
        login.otpSubmitButton.performClick();
        assertEquals("OTP Required", login.otpInput.getError().toString());
        // Cancel closes the dialog and leaves the user on the login screen.
        login.otpCancelButton.performClick();
        assertFalse(first.isShowing());

        // A second submit must show a new dialog instance; comparing against first keeps the wait
        // from passing on the closed one.
        login.materialButton_Login_Submit.performClick();
        assertTrue(Wait.until(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing(), 10000));
        Dialog second = ShadowDialog.getLatestDialog();
        String sent = backend.otps.get("9800000004");
        // Resend closes the current dialog and opens another, and the backend again holds an OTP
        // for this user.
        login.resendOtpView.performClick();
        assertFalse(second.isShowing());
        assertTrue(Wait.until(() -> ShadowDialog.getLatestDialog() != second && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertNotNull(backend.otps.get("9800000004"));

        // Picks a code sure to differ from the stored OTP: 111111 if the OTP happens to be 000000,
        // else 000000.
        login.otpInput.setText("000000".equals(backend.otps.get("9800000004")) ? "111111" : "000000");
        login.otpSubmitButton.performClick();
        assertTrue(Wait.until(() -> ShadowToast.showedToast("Invalid OTP"), 10000));
        shadowOf(login).clickMenuItem(R.id.whatsapp); // the refusal keeps the screen's settings
        assertEquals("https://api.whatsapp.com/send?phone=919800000001&text=", shadowOf(app).getNextStartedActivity().getDataString());
        // The real OTP completes sign-in: the stored MPIN is this user's, and the backend drops
        // the OTP once it has been used.
        login.otpInput.setText(backend.otps.get("9800000004"));
        login.otpSubmitButton.performClick();
        assertTrue(Wait.until(() -> Session.next(app, DashboardActivity.class) != null, 10000));
        assertEquals("9753", prefs().getString("mpin", ""));
        assertFalse(backend.otps.containsKey("9800000004"));
    }

    @Test
    public void loginRefusesAShortUsernameAnEmptyPasswordAndAWrongPassword() throws Exception {
        Session.start();
        // A five-digit username and an empty password are both flagged in one submit, so every
        // field is validated; no request goes out and submit stays visible.
        LoginActivity login = login("98000", "");
        assertEquals("Invalid Username", login.textInputEditText_Login_Username.getError().toString());
        assertEquals("Invalid Password", login.textInputEditText_Login_password.getError().toString());
        assertEquals(View.VISIBLE, login.materialButton_Login_Submit.getVisibility());
        // Valid-looking input with a wrong password reaches the backend and gets the generic
        // failure toast.
        login.textInputEditText_Login_Username.setText("9800000002");
        login.textInputEditText_Login_password.setText("Wrong@123");
        login.materialButton_Login_Submit.performClick();
        assertTrue(Wait.until(() -> ShadowToast.showedToast("Invalid Username or Password"), 10000));
        assertEquals(View.VISIBLE, login.materialButton_Login_Submit.getVisibility());
        assertNull(Session.next(app, DashboardActivity.class));
    }

    /**
     * Shared by the three update paths. Waits for the update alert, checks its title and the
     * message built from the seed's AppVersion, presses OK and expects a VIEW intent on the app's
     * store page; idle() is needed because the click's work runs on the main looper.
     */
    private void updateDialogOpensTheAppLink() {
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New Update", shadowOf(dialog).getTitle().toString());
        assertEquals("Version 2.0 is available. Please update the app.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.cloud.raapidagencies", view.getDataString());
    }

    @Test
    public void aVersionUpdateAnswerToPinLoginPasswordLoginOrRegisterShowsTheUpdateDialog() throws Exception {
        Backend backend = Session.signIn("9800000003", "Retail@123");
        // Raising AppVersion in the seed after sign-in makes every later answer report a newer
        // version.
        backend.seed.addProperty("AppVersion", "2.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.pinEditText.setText("1357");
        updateDialogOpensTheAppLink();
        login("9800000003", "Retail@123");
        updateDialogOpensTheAppLink();
        // A valid registration form gets the same update answer from the register request.
        registerForm("9811112222", "meena@example.com");
        updateDialogOpensTheAppLink();
        // None of the three requests leads to the dashboard while an update is pending.
        assertNull(Session.next(app, DashboardActivity.class));
    }

    // ------------------------------------------------------------------ ForgotPasswordActivity

    @Test
    public void forgotLoginSendsTheDetailsOfAKnownUserAndRefusesAnUnknownOne() throws Exception {
        Backend backend = Session.start();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // A five-digit username is refused with a field error before any request is made.
        forgot.usernameInput.setText("98000");
        forgot.submitButton.performClick();
        assertEquals("Username Required", forgot.usernameInput.getError().toString());
        // An unknown username is refused by toast, and the screen does not return to MainActivity.
        forgot.usernameInput.setText("9811111111");
        forgot.submitButton.performClick();
        assertTrue(Wait.until(() -> ShadowToast.showedToast("Username 9811111111 is not registered"), 10000));
        assertNull(Session.next(app, MainActivity.class));
        // A known user is sent back to MainActivity, and the backend records the message it sends
        // under FORGOTLOGIN: plus the username, holding that user's seed password and PIN.
        forgot.usernameInput.setText("9800000003");
        forgot.submitButton.performClick();
        assertTrue(Wait.until(() -> Session.next(app, MainActivity.class) != null, 10000));
        assertEquals("Login details sent to your registered mobile number", ShadowToast.getTextOfLatestToast());
        assertEquals("Your login password is Retail@123 and PIN 1357", backend.otps.get("FORGOTLOGIN:9800000003"));
    }

    // ------------------------------------------------------------------ RegisterActivity

    private static RegisterActivity registerForm(String username, String email) {
        // Opened through Session.open with the title extra, as from the dashboard menu, after its
        // first requests have had time to answer; every field gets a valid value except the
        // username and email passed in.
        RegisterActivity register = Session.open(RegisterActivity.class, "Register");
        register.nameField.setText("Meena Mobiles");
        register.usernameField.setText(username);
        register.emailField.setText(email);
        register.addressField.setText("12 Market Road, Kochi");
        register.pinCodeField.setText("682001");
        register.stateField.setText("Kerala");
        register.submitButton.performClick();
        return register;
    }

    @Test
    public void registrationRecordsAPendingUserAndOpensLogin() throws Exception {
        // Signed in as this seed user; the ParentID check below expects RA1001 for a registration
        // made while this user is signed in.
        Backend backend = Session.signIn("9800000001", "Admin@123");
        registerForm("9811112222", "meena@example.com");
        // Success shows a response dialog and starts LoginActivity.
        assertTrue(Wait.until(() -> Session.next(app, LoginActivity.class) != null, 10000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("SUCCESS", ((TextView) dialog.findViewById(R.id.textView_Response_Title)).getText().toString());
        JsonObject user = backend.users.get("9811112222");
        // The message names the UserID the backend gave the new record.
        assertTrue(((TextView) dialog.findViewById(R.id.textView_Response_Message)).getText().toString()
                .contains("registration " + user.get("UserID").getAsString() + " is received"));
        assertEquals("Meena Mobiles", user.get("Name").getAsString());
        assertEquals("Kerala", user.get("State").getAsString());
        assertEquals("RA1001", user.get("ParentID").getAsString());
        // Status false marks the new registration as not yet active.
        assertFalse(user.get("Status").getAsBoolean());

        // Signing in as the newly registered user fails with the generic failure message.
        login("9811112222", "anything");
        assertTrue(Wait.until(() -> ShadowToast.showedToast("Invalid Username or Password"), 10000));
    }

    @Test
    public void registrationRefusesABadEmailAndATakenUsername() throws Exception {
        Backend backend = Session.start();
        // The user count is taken first, to show later that a refused registration adds no record.
        int users = backend.users.size();
        // An address with no dot after the @ is refused with a field error, and submit stays
        // visible for a retry.
        RegisterActivity register = registerForm("9811112222", "meena@example");
        assertEquals("EMailID Not Valid", register.emailField.getError().toString());
        assertEquals(View.VISIBLE, register.submitButton.getVisibility());
        // A taken username is refused by the backend with a response dialog; no LoginActivity
        // starts and the user count is unchanged.
        register = registerForm("9800000003", "meena@example.com");
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Username 9800000003 is already registered", ((TextView) dialog.findViewById(R.id.textView_Response_Message)).getText().toString());
        assertNull(Session.next(app, LoginActivity.class));
        assertEquals(users, backend.users.size());
        // The screen's login link opens LoginActivity directly.
        register.findViewById(R.id.textView_Register_Login).performClick();
        assertNotNull(Session.next(app, LoginActivity.class));
    }

    // ------------------------------------------------------------------ ContactActivity

    @Test
    public void contactShowsTheSettingsNumbersAndWhatsappOpensTheChat() throws Exception {
        // start stored the settings, and the contact page reads its numbers, email and web address
        // from them.
        Session.start();
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        assertEquals("+91 98000 00001", ((TextView) contact.findViewById(R.id.textView_ContactLayout_CustomerCareBody)).getText().toString());
        assertEquals("support@example.com", ((TextView) contact.findViewById(R.id.textView_ContactLayout_EMailBody)).getText().toString());
        assertEquals("https://example.com", ((TextView) contact.findViewById(R.id.textView_ContactLayout_WebBody)).getText().toString());
        TextView whatsapp = contact.findViewById(R.id.textView_ContactLayout_WhatsappBody);
        assertEquals("919800000001", whatsapp.getText().toString());
        // Tapping the WhatsApp number opens the same chat link as the menu item.
        whatsapp.performClick();
        assertEquals("https://api.whatsapp.com/send?phone=919800000001&text=", shadowOf(app).getNextStartedActivity().getDataString());
    }

    // ------------------------------------------------------------------ FCM, permissions, in-app update

    @Test
    public void fcmTokenAndTopicsFailCleanlyWithoutTheHostAndAGivenTokenGoesWithTheLogin() throws Exception {
        Backend backend = Session.signIn("9800000002", "Dist@1234");
        // Cleared so the check below cannot match a toast shown during sign-in.
        ShadowToast.reset();
        // Without a host for Play services the token request fails, and MainActivity reports the
        // failure with a toast.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Wait.until(() -> ShadowToast.showedToast("Fetching FCM registration token failed"), 10000));
        // No topic answer comes without Play services; the dashboard goes on. FCM's failure answer:
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The dashboard's listener is called directly with a failed task, as a topic subscription
        // would complete, and answers with the toast below.
        new DashboardListener(dashboard, 1).onComplete(Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE")));
        assertEquals("Notification Not Subscribed", ShadowToast.getTextOfLatestToast());

        // FCM's token answer on the login screen goes with the login.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A successful token task given to LoginCallback is kept by the login screen and sent with
        // the next login, as the backend's FCMToken field shows.
        new LoginCallback(login).onComplete(Tasks.forResult("fcm-token-of-this-device"));
        login.textInputEditText_Login_Username.setText("9800000002");
        login.textInputEditText_Login_password.setText("Dist@1234");
        login.materialButton_Login_Submit.performClick();
        assertTrue(Wait.until(() -> Session.next(app, DashboardActivity.class) != null, 10000));
        assertEquals("fcm-token-of-this-device", backend.users.get("9800000002").get("FCMToken").getAsString());
    }

    @Test
    public void permissionsAreRequestedAndTheirAnswersShown() throws Exception {
        Session.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity asks on creation with request code 100 for both permissions, in this order.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        String[] both = {Manifest.permission.READ_CONTACTS, Manifest.permission.POST_NOTIFICATIONS};
        assertArrayEquals(both, asked.requestedPermissions);
        // The grant is also put into the shadow, because calling onRequestPermissionsResult by
        // hand does not change what later permission checks see.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // One toast per permission answer, contacts first and notifications last.
        main.onRequestPermissionsResult(100, both, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.showedToast("Contacts Permission is granted"));
        assertEquals("Notification Permission is denied", ShadowToast.getTextOfLatestToast());

        // With contacts granted, a new RegisterActivity asks for nothing.
        assertNull("contacts granted: nothing asked", shadowOf(Robolectric.buildActivity(RegisterActivity.class).setup().get()).getLastRequestedPermission());
        // Once contacts are denied, RegisterActivity asks for that one permission only.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertArrayEquals(new String[] {Manifest.permission.READ_CONTACTS}, shadowOf(register).getLastRequestedPermission().requestedPermissions);
        // The denial is shown as text in the window's view tree rather than as a toast, so find
        // searches the decor view; idle lets the view be added first.
        register.onRequestPermissionsResult(100, new String[] {Manifest.permission.READ_CONTACTS}, new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        assertNotNull(find(register.getWindow().getDecorView(), "Contacts Permission Denied. Some application features may not work"));
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals text; it returns
     * the first match in child order, or null if none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void anAvailableUpdateStartsTheImmediateFlowAndItsResultIsShown() throws Exception {
        Session.start();
        // After start, IntroActivity's own update check raised neither error toast.
        assertFalse(ShadowToast.showedToast("Check Update Exception Error 001") || ShadowToast.showedToast("Check Update Exception Error 002"));
        // Play's part: its own FakeAppUpdateManager answers the screen's update check.
        FakeAppUpdateManager play = new FakeAppUpdateManager(app);
        // Version code 2 is offered, and the screens' toasts show that number.
        play.setUpdateAvailable(2);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The fake is put into the screen's field, and its info task is handed to
        // CloudSettingsHandler on the main-thread executor, so idle() runs the handler.
        intro.appUpdateManager = play;
        play.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CloudSettingsHandler(intro));
        idle();
        assertTrue(ShadowToast.showedToast("Update Available 2"));
        assertTrue(play.isImmediateFlowVisible());
        // Play's update screen, started through the app's launcher, is left with Cancel.
        intro.updateLauncher.launch(new IntentSenderRequest.Builder(PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE)).build());
        // The result is delivered with the request code of the last intent-sender request so it
        // reaches updateLauncher's callback; RESULT_CANCELED is 0, which is the code in the
        // message.
        shadowOf(intro).callOnActivityResult(shadowOf(intro).getLastIntentSenderRequest().requestCode, Activity.RESULT_CANCELED, null);
        assertEquals("Update canceled by user! Result Code: 0", ShadowToast.getTextOfLatestToast());

        // Accepting the update and starting the download move the fake into a download in
        // progress; MainActivity's handler then shows its own toast with the same version code.
        play.userAcceptsUpdate();
        play.downloadStarts();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.appUpdateManager = play;
        play.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MainActivityCallbacks(main));
        idle();
        assertEquals("Update Available DT 2", ShadowToast.getTextOfLatestToast());
    }
}
