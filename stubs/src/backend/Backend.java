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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * STAND-IN for the app's backend server, which is not to be had here: a small HTTP server on 127.0.0.1 that
 * answers the `Android/<Endpoint>` form posts the app makes, computing each answer from the request fields and
 * its in-memory state (seeded from stubs/seed.json), and serves plain one-colour placeholder images for the
 * icon and picture URLs it hands out (`/Content/...`). The tests and the start run it in the same JVM.
 */
public final class Backend {
    public static final int PORT = 18080;
    public static final String BASE = "http://127.0.0.1:" + PORT + "/";
    private static Backend running;

    private final HttpServer server;
    private JsonObject seed;
    /** users by username (the 10-digit login name) */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** one-time passwords sent to users whose login asks for one, by username */
    public final Map<String, String> otps = new LinkedHashMap<>();
    private final Random random = new Random();

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/Android/", this::post);
        server.createContext("/Content/", this::image);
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
        for (JsonElement u : seed.getAsJsonArray("users")) users.put(str(u.getAsJsonObject(), "UserName"), u.getAsJsonObject());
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
            answer = answer(endpoint, form);
        }
        byte[] out = (answer == null ? "Not Found" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer == null ? "text/plain" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            case "AppSettings": return appSettings(f);
            case "Login": return login(f);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- start and sign-in

    private JsonObject appSettings(Map<String, String> f) {
        JsonObject o = versionCheck(f);
        if (o != null) return o;
        o = settings();
        o.addProperty("Status", "SUCCESS");
        o.addProperty("StatusDescription", "SUCCESS");
        return o;
    }

    /** Login from LoginActivity (pagename LOGIN, with otp), MainActivity's PIN login (MAIN) and the dashboard refresh. */
    private JsonObject login(Map<String, String> f) {
        JsonObject o = versionCheck(f);
        if (o != null) return o;
        JsonObject user = users.get(f.getOrDefault("username", ""));
        if (user == null || !str(user, "Password").equals(f.get("password")) || !user.get("Status").getAsBoolean())
            return status("FAILURE", "Invalid Username or Password");
        if ("LOGIN".equals(f.get("pagename")) && user.get("OTP").getAsBoolean()) {
            String otp = f.getOrDefault("otp", "");
            if (otp.isEmpty()) {
                otps.put(str(user, "UserName"), String.format("%06d", random.nextInt(1_000_000)));
                o = settings();
                o.addProperty("Status", "LOGINOTP");
                o.addProperty("StatusDescription", "OTP sent to your registered mobile number");
                return o;
            }
            if (!otp.equals(otps.get(str(user, "UserName")))) return status("FAILURE", "Invalid OTP");
            otps.remove(str(user, "UserName"));
        }
        o = settings();
        o.addProperty("Status", "SUCCESS");
        o.addProperty("StatusDescription", "SUCCESS");
        for (String k : new String[] {"UserID", "UserName", "Name", "UserType", "MPin"}) o.addProperty(k, str(user, k));
        o.addProperty("Balance", user.get("Balance").getAsDouble());
        o.addProperty("DMRBalance", user.get("DMRBalance").getAsDouble());
        o.addProperty("Notification", "Welcome " + str(user, "Name") + ": recharges and bill payments are open 24x7.");
        int id = 1;
        JsonArray menu = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("menu")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("ID", id++);
            m.addProperty("ImageURL", BASE + "Content/menu/" + str(m, "Name") + ".png");
            menu.add(m);
        }
        o.add("MenuList", menu);
        o.add("ImageGalleryList", numbered(seed.getAsJsonArray("gallery")));
        o.add("ProductsList", numbered(seed.getAsJsonArray("products")));
        JsonArray downline = new JsonArray(), upline = new JsonArray();
        for (JsonObject u : users.values()) {
            if (str(u, "ParentID").equals(str(user, "UserID"))) downline.add(userEntry(u));
            if (str(user, "ParentID").equals(str(u, "UserID"))) upline.add(userEntry(u));
        }
        o.add("PaymentUserList", downline);
        o.add("PaymentRequestUserList", upline);
        return o;
    }

    /** A request from an older app version than the server's gets VERSIONUPDATE with the store link. */
    private JsonObject versionCheck(Map<String, String> f) {
        String version = f.get("version");
        if (version == null || version.equals(str(seed, "AppVersion"))) return null;
        JsonObject o = settings();
        o.addProperty("Status", "VERSIONUPDATE");
        o.addProperty("StatusDescription", "Version " + str(seed, "AppVersion") + " is available. Please update the app.");
        return o;
    }

    // ---------------------------------------------------------------- shared pieces

    /** The app settings every settings-bearing answer carries: theme, colours, icons, and the lists. */
    private JsonObject settings() {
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

    private JsonArray numbered(JsonArray items) {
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

    private static JsonObject userEntry(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"UserID", "UserName", "Name", "UserType"}) o.addProperty(k, str(u, k));
        return o;
    }

    static JsonObject status(String status, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("StatusDescription", description);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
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
