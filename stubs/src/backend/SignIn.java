package backend;

import static backend.Backend.BASE;
import static backend.Backend.status;
import static backend.Backend.str;
import static backend.Backend.userEntry;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

/** STAND-IN backend, start and sign-in: AppSettings and Login (see Backend). */
final class SignIn {
    private final Backend b;

    SignIn(Backend b) {
        this.b = b;
        b.route("AppSettings", this::appSettings);
        b.route("Login", this::login);
    }

    JsonObject appSettings(Map<String, String> f) {
        JsonObject o = versionCheck(f);
        if (o != null) return o;
        o = b.settings();
        o.addProperty("Status", "SUCCESS");
        o.addProperty("StatusDescription", "SUCCESS");
        return o;
    }

    /** Login from LoginActivity (pagename LOGIN, with otp), MainActivity's PIN login (MAIN) and the dashboard refresh. */
    JsonObject login(Map<String, String> f) {
        JsonObject o = versionCheck(f);
        if (o != null) return o;
        JsonObject user = b.users.get(f.getOrDefault("username", ""));
        if (user == null || !str(user, "Password").equals(f.get("password")) || !user.get("Status").getAsBoolean())
            return status("FAILURE", "Invalid Username or Password");
        if ("LOGIN".equals(f.get("pagename")) && user.get("OTP").getAsBoolean()) {
            String otp = f.getOrDefault("otp", "");
            if (otp.isEmpty()) {
                b.otps.put(str(user, "UserName"), String.format("%06d", b.random.nextInt(1_000_000)));
                o = b.settings();
                o.addProperty("Status", "LOGINOTP");
                o.addProperty("StatusDescription", "OTP sent to your registered mobile number");
                return o;
            }
            if (!otp.equals(b.otps.get(str(user, "UserName")))) return status("FAILURE", "Invalid OTP");
            b.otps.remove(str(user, "UserName"));
        }
        o = b.settings();
        o.addProperty("Status", "SUCCESS");
        o.addProperty("StatusDescription", "SUCCESS");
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

    /** A request from an older app version than the server's gets VERSIONUPDATE with the store link. */
    JsonObject versionCheck(Map<String, String> f) {
        String version = f.get("version");
        if (version == null || version.equals(str(b.seed, "AppVersion"))) return null;
        JsonObject o = b.settings();
        o.addProperty("Status", "VERSIONUPDATE");
        o.addProperty("StatusDescription", "Version " + str(b.seed, "AppVersion") + " is available. Please update the app.");
        return o;
    }
}
