package backend;

import static backend.Backend.BASE;
import static backend.Backend.denied;
import static backend.Backend.failure;
import static backend.Backend.ok;
import static backend.Backend.str;
import static backend.Backend.with;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * STAND-IN backend, users and profile (J31-J36; see Backend): UserList (the caller's down-line, paged), AddUser (a new
 * user under the caller), GetUserSettingDetails (the caller's per-operator limits and discounts, seed "userSettings"),
 * GetUserDetails / UpdateUserDetails (profile fields kept on the user object; GST types and states from the seed),
 * ChangePassword and ChangePin (the old value must match).
 */
final class Users {
    /** the profile fields GetUserDetails answers and UpdateUserDetails keeps, by form field */
    private static final String[][] PROFILE = {{"name", "Name"}, {"emailid", "EMailID"}, {"businessname", "BusinessName"},
            {"aadhaarnumber", "AadhaarNumber"}, {"pannumber", "PanNumber"}, {"gstnumber", "GSTNumber"}, {"gsttype", "GSTType"},
            {"address", "Address"}, {"state", "State"}, {"pincode", "Pincode"}};
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /** the user types each type may create, as AddUserActivity offers them */
    private static final Map<String, List<String>> CREATES = Map.of("Admin", List.of("Distributor", "API"),
            "Distributor", List.of("SubDistributor", "Retailer"), "SubDistributor", List.of("Retailer"));
    private final Backend b;

    Users(Backend b) {
        this.b = b;
        b.route("UserList", this::userList);
        b.route("AddUser", this::addUser);
        b.route("GetUserSettingDetails", this::settingDetails);
        b.route("GetUserDetails", this::userDetails);
        b.route("UpdateUserDetails", this::updateUserDetails);
        b.route("ChangePassword", this::changePassword);
        b.route("ChangePin", this::changePin);
    }

    /** The number in a UserID ("RA1003" → 1003): the row ID the user list pages by. */
    static int number(JsonObject user) {
        return Integer.parseInt(str(user, "UserID").replaceAll("\\D", ""));
    }

    /** Android/UserList: everyone below the caller in its down-line, newest first, 10 a page before lastrecordid. */
    JsonObject userList(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return denied("USERLIST");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : b.users.values()) {
            if (x == u || !b.inTree(u, str(x, "UserID"))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("ID", number(x));
            for (String k : new String[] {"UserID", "UserName", "Name", "ParentID", "UserType"}) r.addProperty(k, str(x, k));
            r.add("Balance", x.get("Balance"));
            r.add("DMRBalance", x.get("DMRBalance"));
            r.add("Status", x.get("Status"));
            rows.add(r);
        }
        rows.sort((p, q) -> p.get("ID").getAsInt() - q.get("ID").getAsInt());
        return b.list("USERLIST", "UsersList", Backend.page(rows, f, "_date", r -> true));
    }

    /** Android/AddUser: a new user of a type the caller may create, placed under the caller with empty wallets. */
    JsonObject addUser(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return denied("ADDUSER");
        String username = f.getOrDefault("tusername", ""), pin = f.getOrDefault("tpin", ""), type = f.getOrDefault("tusertype", "");
        String problem = !username.matches("\\d{10}") ? "UserName must be a 10 digit mobile number"
                : b.users.containsKey(username) ? "UserName " + username + " already exists"
                : f.getOrDefault("tname", "").isBlank() ? "Name Required"
                : !EMAIL.matcher(f.getOrDefault("temailid", "")).matches() ? "EMailID Not Valid"
                : f.getOrDefault("tpassword", "").length() < 8 ? "Password Minimum 8 character Required"
                : !pin.matches("^(?!.*(.).*\\1)\\d{4}$") ? "Pin number not valid"
                : !CREATES.getOrDefault(str(u, "UserType"), List.of()).contains(type) ? str(u, "UserType") + " cannot create a " + type + " user"
                : null;
        if (problem != null) return with(failure(problem), "StatusType", "ADDUSER");
        int id = 0;
        for (JsonObject x : b.users.values()) id = Math.max(id, number(x));
        JsonObject n = new JsonObject();
        n.addProperty("UserID", "RA" + (id + 1));
        n.addProperty("UserName", username);
        n.addProperty("Password", f.get("tpassword"));
        n.addProperty("MPin", pin);
        n.addProperty("Name", f.get("tname").trim());
        n.addProperty("UserType", type);
        n.addProperty("ParentID", str(u, "UserID"));
        n.addProperty("Balance", 0.0);
        n.addProperty("DMRBalance", 0.0);
        n.addProperty("Status", true);
        n.addProperty("OTP", false);
        n.addProperty("EMailID", f.get("temailid"));
        b.users.put(username, n);
        return ok("ADDUSER", type + " " + str(n, "Name") + " created with UserID " + str(n, "UserID"));
    }

    /** Android/GetUserSettingDetails: every operator with the caller's daily limit and discount (seed "userSettings"). */
    JsonObject settingDetails(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return denied();
        JsonObject plans = b.seed.getAsJsonObject("userSettings");
        JsonArray rows = new JsonArray();
        int id = 1;
        for (JsonElement e : b.seed.getAsJsonArray("operators")) {
            String name = str(e.getAsJsonObject(), "Name");
            JsonObject plan = plans.has(name) ? plans.getAsJsonObject(name) : null;
            JsonObject discounts = plan == null ? new JsonObject() : plan.getAsJsonObject("Discount");
            JsonObject r = new JsonObject();
            r.addProperty("ID", id++);
            r.addProperty("UserID", str(u, "UserID"));
            r.addProperty("OperatorImageURL", BASE + "Content/operators/" + name.replace(' ', '_') + ".png");
            r.addProperty("OperatorName", name);
            r.addProperty("Recharge", plan != null && discounts.has(str(u, "UserType")));
            r.addProperty("DailyLimit", plan == null ? 0.0 : plan.get("DailyLimit").getAsDouble());
            r.addProperty("DiscountType", plan == null ? "" : str(plan, "DiscountType"));
            r.addProperty("Discount", discounts.has(str(u, "UserType")) ? discounts.get(str(u, "UserType")).getAsDouble() : 0.0);
            rows.add(r);
        }
        JsonObject o = Backend.status("SUCCESS", rows.size() + " operators");
        o.add("UserSettingDetailsList", rows);
        return o;
    }

    /** Android/GetUserDetails: the caller's profile, with the GST types and states the form offers. */
    JsonObject userDetails(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return denied();
        JsonObject o = ok("GETUSERDETAILS", "SUCCESS");
        o.addProperty("UserID", str(u, "UserID"));
        o.addProperty("UserName", str(u, "UserName"));
        for (String[] p : PROFILE) o.addProperty(p[1], str(u, p[1]));
        o.add("GSTTypesList", names("gstTypes"));
        o.add("StatesList", names("states"));
        return o;
    }

    /** Android/UpdateUserDetails: the profile fields, kept on the user; name, e-mail, address, pincode and a known state required. */
    JsonObject updateUserDetails(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return denied();
        String problem = f.getOrDefault("name", "").isBlank() ? "Name Required"
                : !EMAIL.matcher(f.getOrDefault("emailid", "")).matches() ? "EMailID Not Valid"
                : f.getOrDefault("address", "").isBlank() ? "Address Required"
                : !f.getOrDefault("pincode", "").matches("\\d{6}") ? "PinCode must be 6 digits"
                : !known("states", f.getOrDefault("state", "")) ? "Invalid State"
                : !f.getOrDefault("gsttype", "").isEmpty() && !known("gstTypes", f.get("gsttype")) ? "Unknown GST Type"
                : null;
        if (problem != null) return with(failure(problem), "StatusType", "UPDATEUSERDETAILS");
        for (String[] p : PROFILE) u.addProperty(p[1], f.getOrDefault(p[0], "").trim());
        return ok("UPDATEUSERDETAILS", "Profile of " + str(u, "UserID") + " updated");
    }

    /** Android/ChangePassword: the old password must match; the new one needs 8+ characters. */
    JsonObject changePassword(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return denied("CHANGEPASSWORD");
        String next = f.getOrDefault("newpassword", "");
        String problem = !str(u, "Password").equals(f.get("oldpassword")) ? "Old Password is wrong"
                : next.length() < 8 || next.contains(" ") ? "New Password minimum 8 character Required" : null;
        if (problem != null) return with(failure(problem), "StatusType", "CHANGEPASSWORD");
        u.addProperty("Password", next);
        return ok("CHANGEPASSWORD", "Password changed. Please login with the new password.");
    }

    /** Android/ChangePin: the old PIN must match; the new one is 4 digits. */
    JsonObject changePin(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return denied("CHANGEPIN");
        String problem = !str(u, "MPin").equals(f.get("oldpin")) ? "Old Pin is wrong"
                : !f.getOrDefault("newpin", "").matches("\\d{4}") ? "New Pin 4 digit Required" : null;
        if (problem != null) return with(failure(problem), "StatusType", "CHANGEPIN");
        u.addProperty("MPin", f.get("newpin"));
        return ok("CHANGEPIN", "Pin changed. Please login again.");
    }

    private JsonArray names(String seedKey) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.seed.getAsJsonArray(seedKey)) {
            JsonObject o = new JsonObject();
            o.add("Name", e);
            out.add(o);
        }
        return out;
    }

    private boolean known(String seedKey, String name) {
        for (JsonElement e : b.seed.getAsJsonArray(seedKey)) if (e.getAsString().equals(name)) return true;
        return false;
    }
}
