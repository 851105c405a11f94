package backend;

import static backend.Backend.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** STAND-IN backend, the reports that no other area serves: TransactionList, DayList, CompliantList, NotificationList (J23-J30; see Backend). */
final class Reports {
    private final Backend b;

    Reports(Backend b) {
        this.b = b;
        b.route("TransactionList", this::transactionList);
        b.route("DayList", this::dayList);
        b.route("CompliantList", this::compliantList);
        b.route("NotificationList", this::notificationList);
        b.onReset(this::seedNotifications);
    }

    /** The seed's notices (as the FCM topic broadcast them), dated DaysAgo days before today. */
    private void seedNotifications() {
        if (!b.seed.has("notifications")) return;
        for (JsonElement e : b.seed.getAsJsonArray("notifications")) {
            JsonObject s = e.getAsJsonObject(), n = new JsonObject();
            n.addProperty("ID", b.nextId());
            n.addProperty("Message", str(s, "Message"));
            n.addProperty("MessageType", str(s, "MessageType"));
            n.addProperty("NDate", LocalDate.now().minusDays(s.get("DaysAgo").getAsInt()).format(Backend.DATE));
            n.addProperty("NTime", str(s, "NTime"));
            b.notifications.add(n);
        }
    }

    /** Android/TransactionList: the ledger of the caller (or one down-line user), CREDIT/DEBIT, MAIN/DMR. */
    private JsonObject transactionList(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return refused("TRANSACTIONLIST");
        return b.list("TRANSACTIONLIST", "TransactionsList", Backend.page(b.transactions, f, "TDate", t -> b.ofUser(u, f, str(t, "UserID"))
                && Backend.is(f.get("transtype"), t.get("Credit").getAsDouble() > 0 ? "CREDIT" : "DEBIT")
                && Backend.balanceType(f.get("balancetype"), t)));
    }

    /**
     * Android/DayList: one day-book row per day on which the user's ledger moved, computed from the ledger: opening and
     * closing balance of both wallets, payments credited and debited, recharges (their amount; what the ledger debited
     * less is the discount). The row ID is the date as yyyyMMdd, so newer days have higher IDs.
     */
    private JsonObject dayList(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return refused("DAYLIST");
        String userId = f.getOrDefault("userid", "");
        JsonObject user = userId.isEmpty() ? u : b.inTree(u, userId) ? b.userById(userId) : null;
        List<JsonObject> days = new ArrayList<>();
        if (user != null) {
            Map<String, JsonObject> recharges = new LinkedHashMap<>();
            for (JsonObject r : b.recharges) recharges.put(str(r, "ID"), r);
            double[] balance = {Backend.balance(user, false), Backend.balance(user, true)};
            Map<String, JsonObject> byDate = new LinkedHashMap<>();
            for (int i = b.transactions.size() - 1; i >= 0; i--) {
                JsonObject t = b.transactions.get(i);
                if (!str(t, "UserID").equals(str(user, "UserID"))) continue;
                JsonObject d = byDate.computeIfAbsent(str(t, "TDate"), date -> day(user, date, balance));
                String w = t.get("DMR").getAsBoolean() ? "DMR" : "Main";
                double credit = t.get("Credit").getAsDouble(), debit = t.get("Debit").getAsDouble();
                JsonObject r = recharges.get(str(t, "ReferenceID"));
                if (credit > 0) add(d, w + "TotalPaymentCredit", credit);
                if (debit > 0 && r == null) add(d, w + "TotalPaymentDebit", debit);
                if (debit > 0 && r != null) {
                    add(d, w + "TotalRecharge", r.get("Amount").getAsDouble());
                    add(d, w + "TotalDiscount", r.get("Amount").getAsDouble() - debit);
                }
                balance[w.equals("DMR") ? 1 : 0] = t.get("OBalance").getAsDouble();
                d.addProperty(w + "OpeningBalance", t.get("OBalance").getAsDouble());
            }
            days.addAll(byDate.values());
            Collections.reverse(days);
        }
        return b.list("DAYLIST", "DaysList", Backend.page(days, f, "TDate", d -> true));
    }

    /** A day row as the balances stood at the day's close; its openings are moved back row by row. */
    private static JsonObject day(JsonObject user, String date, double[] closing) {
        JsonObject d = new JsonObject();
        LocalDate day = Backend.date(date);
        d.addProperty("ID", day == null ? 0 : day.getYear() * 10000 + day.getMonthValue() * 100 + day.getDayOfMonth());
        d.addProperty("TDate", date);
        d.addProperty("UserID", str(user, "UserID"));
        for (String w : new String[] {"Main", "DMR"}) {
            double c = closing[w.equals("DMR") ? 1 : 0];
            d.addProperty(w + "OpeningBalance", c);
            for (String k : new String[] {"TotalPaymentCredit", "TotalPaymentDebit", "TotalRecharge", "TotalDiscount", "TotalSMSCost"}) d.addProperty(w + k, 0.0);
            d.addProperty(w + "ClosingBalance", c);
        }
        return d;
    }

    /** The sign-in refusal, under the list's StatusType (the reports read StatusType before Status). */
    private static JsonObject refused(String statusType) {
        return Backend.denied(statusType);
    }

    private static void add(JsonObject d, String key, double amount) {
        d.addProperty(key, Math.round((d.get(key).getAsDouble() + amount) * 100) / 100.0);
    }

    /** Android/CompliantList: the complaints the caller (or one down-line user) raised on recharges. */
    private JsonObject compliantList(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return refused("COMPLIANTLIST");
        return b.list("COMPLIANTLIST", "CompliantsList", Backend.page(b.complaints, f, "RDate", c -> b.ofUser(u, f, str(c, "UserID"))));
    }

    /** Android/NotificationList: the notices sent to every user of the app. */
    private JsonObject notificationList(Map<String, String> f) {
        if (b.caller(f) == null) return refused("NOTIFICATIONLIST");
        return b.list("NOTIFICATIONLIST", "NotificationsList", Backend.page(b.notifications, f, "NDate", n -> true));
    }
}
