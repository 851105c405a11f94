package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * STAND-IN for the app's backend server, which is not to be had here: a small HTTP server on 127.0.0.1 that
 * answers the `Android/<Endpoint>` form posts the app makes, computing each answer from the request fields and
 * its in-memory state (seeded from stubs/seed.json), and serves plain one-colour placeholder images for the
 * icon and picture URLs it hands out (`/Content/...`). The tests and the start run it in the same JVM.
 * This class holds the server, the shared state and the shared lists; the areas (SignIn, ...) add their endpoints.
 */
public final class Backend {
    public static final int PORT = 18080;
    public static final String BASE = "http://127.0.0.1:" + PORT + "/";
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    /** rows a report page holds; the app asks for the next page with lastrecordid = the last ID it shows */
    static final int PAGE = 10;
    private static Backend running;

    /** An endpoint: the form fields in, the JSON answer out (null: 404). */
    public interface Handler {
        JsonObject answer(Map<String, String> form);
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> rechargeTypes = new HashMap<>();
    private final List<Runnable> resets = new ArrayList<>();
    final Random random = new Random();
    public JsonObject seed;
    /** users by username (the 10-digit login name), as in seed.json plus what the app changed */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** one-time passwords sent by SMS in the real system, by username or reference: a test reads them here */
    public final Map<String, String> otps = new LinkedHashMap<>();
    /** RechargeReportItem rows (+ "_type" = operator type), newest last */
    public final List<JsonObject> recharges = new ArrayList<>();
    /** PaymentReportItem rows, newest last */
    public final List<JsonObject> payments = new ArrayList<>();
    /** PaymentRequestReportItem rows (UPI top-ups and requests to the up-line), newest last */
    public final List<JsonObject> paymentRequests = new ArrayList<>();
    /** SalesOrderReportItem rows, newest last */
    public final List<JsonObject> salesOrders = new ArrayList<>();
    /** CompliantReportItem rows, newest last */
    public final List<JsonObject> complaints = new ArrayList<>();
    /** NotificationReportItem rows, newest last */
    public final List<JsonObject> notifications = new ArrayList<>();
    /** TransactionReportItem rows (the ledger of every balance change), newest last */
    public final List<JsonObject> transactions = new ArrayList<>();
    private int lastId;

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/Android/", this::post);
        server.createContext("/Content/", this::image);
        route("Recharge", f -> {
            Handler h = rechargeTypes.get(f.getOrDefault("operatortype", ""));
            return h == null ? failure("Unknown operator type") : h.answer(f);
        });
        route("FormSettings", this::formSettings);
        route("RechargeList", this::rechargeList);
        route("Compliant", this::compliant);
        route("PaymentList", this::paymentList);
        route("PaymentRequestList", this::paymentRequestList);
        route("SalesOrderList", this::salesOrderList);
        new SignIn(this);
        new Recharges(this);
        new Bills(this);
        new MoneyTransfer(this);
        new Payments(this);
        new Reports(this);
        new Users(this);
        server.start();
    }

    /** The one server of this JVM, started on first use, with its state reset to the seed. */
    public static synchronized Backend start() throws IOException {
        if (running == null) running = new Backend();
        running.reset();
        return running;
    }

    public synchronized void reset() throws IOException {
        seed = JsonParser.parseString(Files.readString(Path.of("stubs/seed.json"))).getAsJsonObject();
        users.clear();
        otps.clear();
        for (List<JsonObject> l : List.of(recharges, payments, paymentRequests, salesOrders, complaints, notifications, transactions)) l.clear();
        lastId = 1000;
        for (JsonElement u : seed.getAsJsonArray("users")) users.put(str(u.getAsJsonObject(), "UserName"), u.getAsJsonObject().deepCopy());
        for (Runnable r : resets) r.run();
    }

    /** For the areas: their endpoints, the Android/Recharge answer for one operator type, their own state's reset. */
    void route(String endpoint, Handler h) {
        routes.put(endpoint, h);
    }

    void rechargeType(String operatorType, Handler h) {
        rechargeTypes.put(operatorType, h);
    }

    void onReset(Runnable r) {
        resets.add(r);
    }

    // ---------------------------------------------------------------- HTTP

    private void post(HttpExchange ex) throws IOException {
        String endpoint = ex.getRequestURI().getPath().substring("/Android/".length());
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        JsonObject answer;
        synchronized (this) {
            Handler h = routes.get(endpoint);
            answer = h == null ? null : h.answer(form);
        }
        byte[] out = (answer == null ? "Not Found" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer == null ? "text/plain" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---------------------------------------------------------------- users, money, records

    /** The user the request signs in as (username + password), or null. */
    JsonObject caller(Map<String, String> f) {
        JsonObject u = users.get(f.getOrDefault("username", ""));
        return u != null && str(u, "Password").equals(f.get("password")) && u.get("Status").getAsBoolean() ? u : null;
    }

    JsonObject userById(String userId) {
        for (JsonObject u : users.values()) if (str(u, "UserID").equals(userId)) return u;
        return null;
    }

    /** True when `userId` is the user or below it in the down-line tree. */
    boolean inTree(JsonObject user, String userId) {
        for (JsonObject u = userById(userId); u != null; u = userById(str(u, "ParentID")))
            if (str(u, "UserID").equals(str(user, "UserID"))) return true;
        return false;
    }

    int nextId() {
        return ++lastId;
    }

    static String today() {
        return LocalDate.now().format(DATE);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static double balance(JsonObject user, boolean dmr) {
        return user.get(dmr ? "DMRBalance" : "Balance").getAsDouble();
    }

    /** Moves the user's main or DMR balance by `credit - debit` and writes the ledger row; returns the row. */
    JsonObject post(JsonObject user, boolean dmr, double credit, double debit, String referenceId, String details) {
        double opening = balance(user, dmr);
        double closing = Math.round((opening + credit - debit) * 100) / 100.0;
        user.addProperty(dmr ? "DMRBalance" : "Balance", closing);
        JsonObject t = new JsonObject();
        t.addProperty("ID", nextId());
        t.addProperty("UserID", str(user, "UserID"));
        t.addProperty("OBalance", opening);
        t.addProperty("Credit", credit);
        t.addProperty("Debit", debit);
        t.addProperty("CBalance", closing);
        t.addProperty("DMR", dmr);
        t.addProperty("ReferenceID", referenceId);
        t.addProperty("TDate", today());
        t.addProperty("TTime", now());
        t.addProperty("TransactionDetails", details);
        transactions.add(t);
        return t;
    }

    /** The caller's balances, as the answers that change them carry them. */
    static void balances(JsonObject answer, JsonObject user) {
        answer.addProperty("Balance", balance(user, false));
        answer.addProperty("DMRBalance", balance(user, true));
    }

    /**
     * A recharge or bill payment the caller made: debits `amount` from its main (or DMR) balance, writes the ledger
     * row and the RechargeReportItem row (Status SUCCESS) and returns the row. `extra` adds or overrides row fields
     * (CustomerMobileNumber, CircleName, Field1..Field10, ...).
     */
    JsonObject recharge(JsonObject user, String operatorType, String operatorName, String number, double amount, boolean dmr, Map<String, String> extra) {
        JsonObject r = new JsonObject();
        int id = nextId();
        post(user, dmr, 0, amount, String.valueOf(id), operatorType + " " + operatorName + " " + number);
        r.addProperty("ID", id);
        r.addProperty("_type", operatorType);
        r.addProperty("MobileNumber", number);
        r.addProperty("OperatorName", operatorName);
        r.addProperty("UserID", str(user, "UserID"));
        r.addProperty("RDate", today());
        r.addProperty("RTime", now());
        r.addProperty("SDate", today());
        r.addProperty("STime", now());
        r.addProperty("Amount", amount);
        for (String k : new String[] {"DA", "EDA", "TDA", "DP", "ExtraAmount"}) r.addProperty(k, 0.0);
        r.addProperty("DebitedAmount", amount);
        r.addProperty("TotalAmount", amount);
        r.addProperty("UserBalance", balance(user, dmr));
        r.addProperty("Status", "SUCCESS");
        r.addProperty("OperatorTransactionID", "OP" + id);
        r.addProperty("IP", "127.0.0.1");
        r.addProperty("RequestFrom", "APP");
        r.addProperty("CircleName", "");
        r.addProperty("RechargeType", "RECHARGE");
        r.addProperty("CustomerMobileNumber", "");
        for (int i = 1; i <= 10; i++) r.addProperty("Field" + i, "");
        r.addProperty("OperatorImageURL", BASE + "Content/operators/" + operatorName.replace(' ', '_') + ".png");
        r.addProperty("DMR", dmr);
        for (Map.Entry<String, String> e : extra.entrySet()) r.addProperty(e.getKey(), e.getValue());
        recharges.add(r);
        return r;
    }

    /** The answer to a RECHARGE request: the status, the caller's balances and its recent list of that type. */
    JsonObject rechargeDone(JsonObject user, JsonObject row) {
        JsonObject o = ok("RECHARGE", "Recharge of Rs " + row.get("Amount").getAsDouble() + " to " + str(row, "MobileNumber")
                + " is " + str(row, "Status") + ", ID " + str(row, "ID"));
        balances(o, user);
        String type = str(row, "_type"), me = str(user, "UserID");
        o.add("RechargesList", page(recharges, Map.of(), "RDate", r -> type.equals(str(r, "_type")) && me.equals(str(r, "UserID"))));
        return o;
    }

    /** The PIN a confirm dialog sends must be the user's MPin. */
    static boolean pinOk(JsonObject user, Map<String, String> f) {
        return str(user, "MPin").equals(f.getOrDefault("pinnumber", ""));
    }

    // ---------------------------------------------------------------- lists and paging

    /**
     * One page of rows, newest first: those `visible` to the caller, within fromdate..todate (dd-MM-yyyy, on
     * `dateKey`), with an ID below lastrecordid when one is sent. A SHORT list (the screens' recent list) is the
     * first page with no date filter.
     */
    static JsonArray page(List<JsonObject> rows, Map<String, String> f, String dateKey, Predicate<JsonObject> visible) {
        LocalDate from = date(f.get("fromdate")), to = date(f.get("todate"));
        boolean full = "FULL".equals(f.get("reporttype")) || f.containsKey("lastrecordid") && !"SHORT".equals(f.get("reporttype"));
        String last = f.getOrDefault("lastrecordid", "");
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0 && out.size() < PAGE; i--) {
            JsonObject r = rows.get(i);
            if (!visible.test(r)) continue;
            if (full) {
                LocalDate d = date(str(r, dateKey));
                if (from != null && d != null && d.isBefore(from) || to != null && d != null && d.isAfter(to)) continue;
                if (!last.isEmpty() && r.get("ID").getAsInt() >= Integer.parseInt(last)) continue;
            }
            out.add(visibleCopy(r));
        }
        return out;
    }

    static LocalDate date(String s) {
        try {
            return s == null || s.isEmpty() ? null : LocalDate.parse(s, DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A row without the server's own "_" keys. */
    static JsonObject visibleCopy(JsonObject r) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue());
        return o;
    }

    /** "ALL"/"" matches anything; otherwise the value must equal the row's. */
    static boolean is(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equalsIgnoreCase("ALL") || filter.equalsIgnoreCase(value);
    }

    /** Balance-type filter: ALL, MAIN or DMR against the row's DMR flag. */
    static boolean balanceType(String filter, JsonObject row) {
        return is(filter, row.get("DMR").getAsBoolean() ? "DMR" : "MAIN");
    }

    /** A user-id filter narrows a report to one user of the caller's tree; none means the caller's own rows. */
    boolean ofUser(JsonObject caller, Map<String, String> f, String rowUserId) {
        String u = f.getOrDefault("userid", "");
        return u.isEmpty() ? rowUserId.equals(str(caller, "UserID")) : u.equals(rowUserId) && inTree(caller, u);
    }

    JsonObject list(String statusType, String key, JsonArray rows) {
        JsonObject o = ok(statusType, rows.size() + " records");
        o.add(key, rows);
        return o;
    }

    /** Android/RechargeList: the caller's recharges of one operator type (SHORT) or the recharge report (FULL). */
    private JsonObject rechargeList(Map<String, String> f) {
        JsonObject u = caller(f);
        if (u == null) return denied("RECHARGELIST");
        String type = f.getOrDefault("operatortype", "");
        return list("RECHARGELIST", "RechargesList", page(recharges, f, "RDate", r -> is(type, str(r, "_type"))
                && ofUser(u, f, str(r, "UserID")) && is(f.get("operatorname"), str(r, "OperatorName"))
                && is(f.get("status"), str(r, "Status")) && balanceType(f.get("balancetype"), r)
                && str(r, "MobileNumber").contains(f.getOrDefault("mobilenumber", ""))));
    }

    /** Android/Compliant: a complaint on one of the caller's recharges. */
    private JsonObject compliant(Map<String, String> f) {
        JsonObject u = caller(f);
        if (u == null) return denied("COMPLIANT");
        String id = f.getOrDefault("rechargeid", ""), message = f.getOrDefault("compliantmessage", "");
        JsonObject r = null;
        for (JsonObject x : recharges) if (str(x, "ID").equals(id) && str(x, "UserID").equals(str(u, "UserID"))) r = x;
        if (r == null) return with(failure("Recharge ID " + id + " not found"), "StatusType", "COMPLIANT");
        if (message.isEmpty()) return with(failure("Compliant message required"), "StatusType", "COMPLIANT");
        JsonObject c = new JsonObject();
        c.addProperty("ID", nextId());
        c.addProperty("UserID", str(u, "UserID"));
        c.addProperty("RequestFrom", "APP");
        c.addProperty("IP", "127.0.0.1");
        c.addProperty("RDate", today());
        c.addProperty("RTime", now());
        c.addProperty("Message", message);
        c.addProperty("ReplyMessage", "");
        c.addProperty("Status", "OPEN");
        for (String k : new String[] {"Amount", "MobileNumber", "OperatorName", "OperatorImageURL"}) c.addProperty(k, str(r, k));
        c.addProperty("RechargeID", id);
        complaints.add(c);
        return ok("COMPLIANT", "Complaint " + str(c, "ID") + " registered for recharge " + id);
    }

    /** Android/PaymentList: payments the caller made or received (CREDIT/DEBIT, main or DMR wallet). */
    private JsonObject paymentList(Map<String, String> f) {
        JsonObject u = caller(f);
        if (u == null) return denied("PAYMENTLIST");
        String me = str(u, "UserID"), other = f.getOrDefault("userid", "");
        return list("PAYMENTLIST", "PaymentsList", page(payments, f, "PDate", p -> (me.equals(str(p, "FUserID")) || me.equals(str(p, "TUserID")))
                && (other.isEmpty() || other.equals(str(p, "FUserID")) || other.equals(str(p, "TUserID")))
                && is(f.get("paymenttype"), str(p, "PaymentType")) && balanceType(f.get("balancetype"), p)));
    }

    /** Android/PaymentRequestList: the caller's top-ups and requests to the up-line (or those made to it). */
    private JsonObject paymentRequestList(Map<String, String> f) {
        JsonObject u = caller(f);
        if (u == null) return denied("PAYMENTREQUESTLIST");
        String me = str(u, "UserID"), other = f.getOrDefault("userid", ""), order = f.getOrDefault("orderid", "");
        return list("PAYMENTREQUESTLIST", "PaymentRequestsList", page(paymentRequests, f, "PDate", p -> (me.equals(str(p, "FUserID")) || me.equals(str(p, "TUserID")))
                && (other.isEmpty() || other.equals(str(p, "FUserID")) || other.equals(str(p, "TUserID")))
                && (order.isEmpty() || order.equals(str(p, "_orderid"))) && balanceType(f.get("balancetype"), p)));
    }

    /** Android/SalesOrderList: the caller's (or one down-line user's) sales orders. */
    private JsonObject salesOrderList(Map<String, String> f) {
        JsonObject u = caller(f);
        if (u == null) return denied("SALESORDERLIST");
        return list("SALESORDERLIST", "SalesOrdersList", page(salesOrders, f, "ODate", o -> ofUser(u, f, str(o, "UserID"))));
    }

    /** Android/FormSettings: the notice a form shows on its marquee (seed "forms", by formname). */
    private JsonObject formSettings(Map<String, String> f) {
        if (caller(f) == null) return denied();
        JsonObject forms = seed.getAsJsonObject("forms");
        String name = f.getOrDefault("formname", "");
        JsonObject o = ok("FORMSETTINGS", "SUCCESS");
        o.addProperty("Notification", forms.has(name) ? str(forms, name) : str(forms, "DEFAULT"));
        o.addProperty("FontColor", str(seed.getAsJsonObject("settings"), "NotificationTextColor"));
        o.addProperty("BackgroundColor", str(seed.getAsJsonObject("settings"), "NotificationBackgroundColor"));
        return o;
    }

    // ---------------------------------------------------------------- shared pieces

    static JsonObject status(String status, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("StatusDescription", description);
        return o;
    }

    static JsonObject ok(String statusType, String description) {
        return with(status("SUCCESS", description), "StatusType", statusType);
    }

    static JsonObject failure(String description) {
        return status("FAILURE", description);
    }

    static final String DENIED = "Invalid Username or Password";

    static JsonObject denied() {
        return failure(DENIED);
    }

    /** The refusal for screens that read StatusType before Status. */
    static JsonObject denied(String statusType) {
        return with(denied(), "StatusType", statusType);
    }

    static JsonObject with(JsonObject o, String key, String value) {
        o.addProperty(key, value);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double number(Map<String, String> f, String key) {
        try {
            return Double.parseDouble(f.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** The app settings every settings-bearing answer carries: theme, colours, icons, and the lists. */
    JsonObject settings() {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("settings").entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("/"))
                o.addProperty(e.getKey(), BASE + v.getAsString().substring(1));
            else o.add(e.getKey(), v);
        }
        o.addProperty("AppLink", str(seed, "AppLink"));
        JsonArray operators = numbered(seed.getAsJsonArray("operators"));
        for (JsonElement e : operators)
            e.getAsJsonObject().addProperty("ImageURL", BASE + "Content/operators/" + str(e.getAsJsonObject(), "Name").replace(' ', '_') + ".png");
        o.add("OperatorsList", operators);
        JsonArray circles = new JsonArray();
        for (JsonElement c : seed.getAsJsonArray("circles")) {
            JsonObject circle = new JsonObject();
            circle.add("Name", c);
            circles.add(circle);
        }
        o.add("CirclesList", circles);
        o.add("RegionsList", numbered(seed.getAsJsonArray("regions")));
        return o;
    }

    JsonArray numbered(JsonArray items) {
        JsonArray out = new JsonArray();
        int id = 1;
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("ID", id++);
            String image = o.has("ImageURL") ? str(o, "ImageURL") : "";
            if (image.startsWith("/")) o.addProperty("ImageURL", BASE + image.substring(1));
            out.add(o);
        }
        return out;
    }

    static JsonObject userEntry(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"UserID", "UserName", "Name", "UserType"}) o.addProperty(k, str(u, k));
        return o;
    }

    // ---------------------------------------------------------------- placeholder images

    /** Every /Content/ path is a 48x48 PNG of one colour taken from the path, so different icons look different. */
    private void image(HttpExchange ex) throws IOException {
        int rgb = ex.getRequestURI().getPath().hashCode() & 0x7F7F7F;
        byte[] png = png(48, 48, rgb);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(png);
        }
    }

    static byte[] png(int w, int h, int rgb) throws IOException {
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[] {(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[] {(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
