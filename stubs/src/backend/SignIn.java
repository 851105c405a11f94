package backend;

import static backend.Backend.BASE;
import static backend.Backend.failure;
import static backend.Backend.ok;
import static backend.Backend.with;
import static backend.Backend.status;
import static backend.Backend.str;
import static backend.Backend.userEntry;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

/**
 * STAND-IN backend, start and sign-in (J1-J5): AppSettings, Login, ForgotLogin, Register (see Backend).
 * A test may set seed "Maintenance" to a message: AppSettings then answers FAILURE with it.
 */
final class SignIn {
    private final Backend b;

    SignIn(Backend b) {
        this.b = b;
        b.route("AppSettings", this::appSettings);
        b.route("Login", this::login);
        b.route("ForgotLogin", this::forgotLogin);
        b.route("Register", this::register);
    }

    JsonObject appSettings(Map<String, String> f) {
        JsonObject o = versionCheck(f);
        if (o != null) return o;
        if (!str(b.seed, "Maintenance").isEmpty()) return status("FAILURE", str(b.seed, "Maintenance"));
        return settings("SUCCESS", "SUCCESS");
    }

    /** Login from LoginActivity (pagename LOGIN, with otp), MainActivity's PIN login (MAIN) and the dashboard refresh. */
    JsonObject login(Map<String, String> f) {
        JsonObject o = versionCheck(f);
        if (o != null) return o;
        JsonObject user = b.caller(f);
        if (user == null)
            // with the settings, as every Login answer: the dashboard refresh keeps the answer as its settings
            return settings("FAILURE", Backend.DENIED);
        if (!f.getOrDefault("fcmtoken", "").isEmpty()) user.addProperty("FCMToken", f.get("fcmtoken"));
        if ("LOGIN".equals(f.get("pagename")) && user.get("OTP").getAsBoolean()) {
            String otp = f.getOrDefault("otp", "");
            if (otp.isEmpty()) {
                b.otps.put(str(user, "UserName"), String.format("%06d", b.random.nextInt(1_000_000)));
                return settings("LOGINOTP", "OTP sent to your registered mobile number");
            }
            if (!otp.equals(b.otps.get(str(user, "UserName")))) return settings("FAILURE", "Invalid OTP");
            b.otps.remove(str(user, "UserName"));
        }
        o = settings("SUCCESS", "SUCCESS");
        for (String k : new String[] {"UserID", "UserName", "Name", "UserType", "MPin"}) o.addProperty(k, str(user, k));
        o.addProperty("Balance", user.get("Balance").getAsDouble());
        o.addProperty("DMRBalance", user.get("DMRBalance").getAsDouble());
        o.addProperty("Notification", "Welcome " + str(user, "Name") + ": recharges and bill payments are open 24x7.");
        int id = 1;
        JsonArray menu = new JsonArray();
        for (JsonElement e : b.seed.getAsJsonArray("menu")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("ID", id++);
            m.addProperty("ImageURL", BASE + "Content/menu/" + str(m, "Name") + ".png");
            menu.add(m);
        }
        o.add("MenuList", menu);
        o.add("ImageGalleryList", b.numbered(b.seed.getAsJsonArray("gallery")));
        o.add("ProductsList", b.numbered(b.seed.getAsJsonArray("products")));
        JsonArray downline = new JsonArray(), upline = new JsonArray();
        for (JsonObject u : b.users.values()) {
            if (str(u, "ParentID").equals(str(user, "UserID"))) downline.add(userEntry(u));
            if (str(user, "ParentID").equals(str(u, "UserID"))) upline.add(userEntry(u));
        }
        o.add("PaymentUserList", downline);
        o.add("PaymentRequestUserList", upline);
        return o;
    }

    /** Android/ForgotLogin: the login details of an active user go to its mobile number by SMS (kept in otps under "FORGOTLOGIN:" + username). */
    JsonObject forgotLogin(Map<String, String> f) {
        JsonObject user = b.users.get(f.getOrDefault("username", ""));
        if (user == null) return status("FAILURE", "Username " + f.getOrDefault("username", "") + " is not registered");
        if (!user.get("Status").getAsBoolean()) return status("FAILURE", "Your account is not active yet");
        b.otps.put("FORGOTLOGIN:" + str(user, "UserName"), "Your login password is " + str(user, "Password") + " and PIN " + str(user, "MPin"));
        return status("SUCCESS", "Login details sent to your registered mobile number");
    }

    /**
     * Android/Register: a new Retailer under the Admin, inactive (no password or PIN yet) until it is approved, so it
     * cannot sign in before then. StatusType REGISTER on every answer, as the app reads it.
     */
    JsonObject register(Map<String, String> f) {
        JsonObject o = versionCheck(f);
        if (o != null) return with(o, "StatusType", "REGISTER");
        String username = f.getOrDefault("username", "");
        if (!username.matches("\\d{10}")) return with(failure("Username must be a 10-digit mobile number"), "StatusType", "REGISTER");
        if (b.users.containsKey(username)) return with(failure("Username " + username + " is already registered"), "StatusType", "REGISTER");
        for (String k : new String[] {"name", "emailid", "address", "state", "pincode"})
            if (f.getOrDefault(k, "").isBlank()) return with(failure(k + " required"), "StatusType", "REGISTER");
        int last = 0;
        String admin = "";
        for (JsonObject u : b.users.values()) {
            String digits = str(u, "UserID").replaceAll("\\D", "");
            if (!digits.isEmpty()) last = Math.max(last, Integer.parseInt(digits));
            if (admin.isEmpty() && str(u, "UserType").equals("Admin")) admin = str(u, "UserID");
        }
        JsonObject user = new JsonObject();
        user.addProperty("UserID", "RA" + (last + 1));
        user.addProperty("UserName", username);
        user.addProperty("Password", "");
        user.addProperty("MPin", "");
        user.addProperty("Name", f.get("name"));
        user.addProperty("UserType", "Retailer");
        user.addProperty("ParentID", admin);
        user.addProperty("Balance", 0.0);
        user.addProperty("DMRBalance", 0.0);
        user.addProperty("Status", false);
        user.addProperty("OTP", false);
        user.addProperty("EMailID", f.get("emailid"));
        user.addProperty("Address", f.get("address"));
        user.addProperty("State", f.get("state"));
        user.addProperty("Pincode", f.get("pincode"));
        b.users.put(username, user);
        return ok("REGISTER", "Thank you " + f.get("name") + ", your registration " + str(user, "UserID")
                + " is received. Your login details will be sent to " + username + " once it is approved.");
    }

    /** A request from an older app version than the server's gets VERSIONUPDATE with the store link. */
    JsonObject versionCheck(Map<String, String> f) {
        String version = f.get("version");
        if (version == null || version.equals(str(b.seed, "AppVersion"))) return null;
        return settings("VERSIONUPDATE", "Version " + str(b.seed, "AppVersion") + " is available. Please update the app.");
    }

    /** The app settings with a status: every AppSettings and Login answer, as the app keeps each as its settings. */
    private JsonObject settings(String status, String description) {
        return with(with(b.settings(), "Status", status), "StatusDescription", description);
    }
}
