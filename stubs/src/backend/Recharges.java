package backend;

import static backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * STAND-IN backend, mobile and DTH recharges: Android/Recharge for MOBILE and DTH, GetOperatorName, MobileOfferandPlan,
 * MobilePlan, DTHPlan, DTHRefresh (J9-J13; see Backend). Operators and circles come from the number series in the seed
 * ("mobileSeries", "dthSeries", "dthSubscribers"), plans from "mobilePlans" and "dthPlans"; a DTH subscriber's balance
 * is the seed balance plus the successful recharges made here. Recharges to "pendingOperators" stay PENDING until the
 * operator settles them (a test changes the row's Status in Backend.recharges).
 */
final class Recharges {
    private final Backend b;

    Recharges(Backend b) {
        this.b = b;
        b.rechargeType("MOBILE", f -> recharge(f, true));
        b.rechargeType("DTH", f -> recharge(f, false));
        b.route("GetOperatorName", this::operatorName);
        b.route("MobileOfferandPlan", this::offerAndPlan);
        b.route("MobilePlan", f -> b.caller(f) == null ? Backend.denied() : plans(f));
        b.route("DTHPlan", f -> b.caller(f) == null ? Backend.denied() : dthPlan(f.getOrDefault("mobilenumber", "").trim(), f.getOrDefault("operatorname", "")));
        b.route("DTHRefresh", this::dthRefresh);
    }

    /** Android/Recharge, MOBILE or DTH: CONFIRM echoes what will be recharged, RECHARGE debits the caller and lists it. */
    private JsonObject recharge(Map<String, String> f, boolean mobile) {
        String request = f.getOrDefault("requesttype", "");
        JsonObject u = b.caller(f);
        if (u == null) return failed(request, Backend.DENIED);
        String number = f.getOrDefault("mobilenumber", "").trim(), operator = f.getOrDefault("operatorname", "");
        String circle = f.getOrDefault("circlename", ""), type = f.getOrDefault("rechargetype", ""), remarks = f.getOrDefault("rechargeremarks", "");
        double amount = Backend.number(f, "amount");
        if (mobile ? !number.matches("\\d{10}") : number.length() < 2) return failed(request, mobile ? "Invalid Mobile Number" : "Invalid Subscriber ID");
        if (operator(mobile ? "MOBILE" : "DTH", operator) == null) return failed(request, "Invalid Operator " + operator);
        if (mobile && !circles().contains(new JsonPrimitive(circle))) return failed(request, "Invalid Circle " + circle);
        if (!type.equals("RECHARGE") && !(mobile && type.equals("TOPUP"))) return failed(request, "Invalid Recharge Type " + type);
        JsonObject subscriber = mobile ? null : subscriber(number);
        if (subscriber != null && !str(subscriber, "Operator").equals(operator))
            return failed(request, "Subscriber ID " + number + " belongs to " + str(subscriber, "Operator"));
        if (!(amount > 0)) return failed(request, "Invalid Amount");
        if (amount > Backend.balance(u, false)) return failed(request, "Insufficient balance");
        switch (request) {
            case "CONFIRM": {
                JsonObject o = Backend.ok("CONFIRM", "Confirm the recharge");
                o.addProperty("MobileNumber", number);
                o.addProperty("OperatorName", operator);
                if (mobile) o.addProperty("CircleName", circle);
                o.addProperty("RechargeType", type);
                o.addProperty("Amount", money(amount));
                o.addProperty("RechargeRemarks", remarks);
                o.addProperty("PinRequired", true);
                return o;
            }
            case "RECHARGE": {
                if (!Backend.pinOk(u, f)) return failed(request, "Invalid PIN");
                Map<String, String> extra = new LinkedHashMap<>();
                extra.put("CircleName", circle);
                extra.put("RechargeType", type);
                extra.put("Field1", remarks);
                if (b.seed.getAsJsonArray("pendingOperators").contains(new JsonPrimitive(operator))) extra.put("Status", "PENDING");
                return b.rechargeDone(u, b.recharge(u, mobile ? "MOBILE" : "DTH", operator, number, amount, false, extra));
            }
            default:
                return failed(request, "Unknown request type " + request);
        }
    }

    /** Android/GetOperatorName: the operator (and circle) of a mobile number or DTH subscriber ID, with its best offer. */
    private JsonObject operatorName(Map<String, String> f) {
        if (b.caller(f) == null) return Backend.denied();
        String number = f.getOrDefault("mobilenumber", "").trim();
        if ("DTH".equals(f.get("operatortype"))) {
            JsonObject subscriber = subscriber(number);
            String operator = subscriber != null ? str(subscriber, "Operator") : series("dthSeries", number, 1);
            if (operator == null) return Backend.failure("No DTH operator found for " + number);
            JsonObject o = Backend.ok("GETOPERATORNAME", operator);
            o.addProperty("OperatorName", operator);
            o.addProperty("BestOffer", subscriber == null ? "" : dthPlan(number, operator).toString());
            return o;
        }
        String found = number.matches("\\d{10}") ? series("mobileSeries", number, 0) : null;
        if (found == null) return Backend.failure("No operator found for " + number);
        JsonObject operator = operator("MOBILE", found);
        JsonObject o = Backend.ok("GETOPERATORNAME", found);
        o.addProperty("OperatorName", found);
        o.addProperty("CircleName", series("mobileSeries", number, 1));
        o.addProperty("RCType", operator.get("RCType").getAsBoolean() ? "True" : "False");
        o.addProperty("RechargeType", str(operator, "RechargeType"));
        JsonObject offer = bestOffer(number, found);
        o.addProperty("BestOffer", offer.getAsJsonArray("records").isEmpty() ? "" : offer.toString());
        return o;
    }

    /** Android/MobileOfferandPlan: {"jresponse": [best offer, plans by group]} (no Status envelope). */
    private JsonObject offerAndPlan(Map<String, String> f) {
        if (b.caller(f) == null) return Backend.denied();
        if (!f.getOrDefault("mobilenumber", "").matches("\\d{10}") || !b.seed.getAsJsonObject("mobilePlans").has(f.getOrDefault("operatorname", "")))
            return Backend.failure("Mobile number and operator required");
        JsonArray both = new JsonArray();
        both.add(bestOffer(f.get("mobilenumber"), f.get("operatorname")));
        both.add(plans(f));
        JsonObject o = new JsonObject();
        o.add("jresponse", both);
        return o;
    }

    /** Android/MobilePlan: {tel, operator, records: {group: [plans]}} (no Status envelope). */
    private JsonObject plans(Map<String, String> f) {
        String number = f.getOrDefault("mobilenumber", ""), operator = f.getOrDefault("operatorname", "");
        JsonObject groups = new JsonObject();
        JsonArray plans = b.seed.getAsJsonObject("mobilePlans").getAsJsonArray(operator);
        if (plans == null) return Backend.failure("No plans for operator " + operator);
        for (JsonElement e : plans) {
            JsonObject p = e.getAsJsonObject();
            if (!groups.has(str(p, "Group"))) groups.add(str(p, "Group"), new JsonArray());
            groups.getAsJsonArray(str(p, "Group")).add(plan(p));
        }
        return planList(number, operator, groups);
    }

    private JsonObject bestOffer(String number, String operator) {
        JsonArray offers = new JsonArray();
        for (JsonElement e : b.seed.getAsJsonObject("mobilePlans").getAsJsonArray(operator))
            if (e.getAsJsonObject().get("Offer").getAsBoolean()) offers.add(plan(e.getAsJsonObject()));
        return planList(number, operator, offers);
    }

    /** Android/DTHPlan: {"jresponse": [the operator's plans, the subscriber's customer info]} (no Status envelope). */
    private JsonObject dthPlan(String id, String operatorName) {
        JsonObject subscriber = subscriber(id);
        String operator = !operatorName.isEmpty() ? operatorName : subscriber != null ? str(subscriber, "Operator") : series("dthSeries", id, 1);
        JsonArray plans = new JsonArray(), info = new JsonArray();
        if (operator != null && b.seed.getAsJsonObject("dthPlans").has(operator))
            for (JsonElement e : b.seed.getAsJsonObject("dthPlans").getAsJsonArray(operator)) plans.add(plan(e.getAsJsonObject()));
        if (subscriber != null && str(subscriber, "Operator").equals(operator)) {
            double balance = dthBalance(subscriber), monthly = subscriber.get("MonthlyRecharge").getAsDouble();
            JsonObject c = new JsonObject();
            c.addProperty("Balance", money(balance));
            c.addProperty("customerName", str(subscriber, "CustomerName"));
            c.addProperty("NextRechargeDate", LocalDate.now().plusDays((long) (balance * 30 / monthly)).format(Backend.DATE));
            c.addProperty("status", balance > 0 ? "Active" : "Inactive");
            c.addProperty("planname", str(subscriber, "PlanName"));
            c.addProperty("MonthlyRecharge", money(monthly));
            info.add(c);
        }
        JsonArray both = new JsonArray();
        both.add(planList(id, operator == null ? "" : operator, plans));
        both.add(planList(id, operator == null ? "" : operator, info));
        JsonObject o = new JsonObject();
        o.add("jresponse", both);
        return o;
    }

    /** Android/DTHRefresh: the operator re-sends the subscriber's channels; {tel, operator, records: {desc, customerName, status}}. */
    private JsonObject dthRefresh(Map<String, String> f) {
        if (b.caller(f) == null) return Backend.denied();
        String id = f.getOrDefault("mobilenumber", "").trim(), operator = f.getOrDefault("operatorname", "");
        JsonObject subscriber = subscriber(id), records = new JsonObject();
        if (subscriber == null || !str(subscriber, "Operator").equals(operator)) {
            records.addProperty("desc", "Subscriber ID " + id + " not found with " + operator);
            records.addProperty("customerName", "");
            records.addProperty("status", 0);
        } else {
            double balance = dthBalance(subscriber);
            records.addProperty("desc", balance > 0 ? "Refresh sent for " + str(subscriber, "PlanName") + ", balance Rs " + money(balance)
                    : "Balance Rs " + money(balance) + ": recharge to reactivate " + str(subscriber, "PlanName"));
            records.addProperty("customerName", str(subscriber, "CustomerName"));
            records.addProperty("status", balance > 0 ? 1 : 0);
        }
        JsonObject o = new JsonObject();
        o.addProperty("tel", id);
        o.addProperty("operator", operator);
        o.add("records", records);
        return o;
    }

    // ---------------------------------------------------------------- seed lookups

    private JsonObject operator(String type, String name) {
        for (JsonElement e : b.seed.getAsJsonArray("operators"))
            if (str(e.getAsJsonObject(), "Name").equals(name) && str(e.getAsJsonObject(), "OperatorType").equals(type)) return e.getAsJsonObject();
        return null;
    }

    private JsonArray circles() {
        return b.seed.getAsJsonArray("circles");
    }

    /** The value (or its element `index` when it is a list) of the longest series that starts the number; null if none. */
    private String series(String key, String number, int index) {
        String best = null;
        for (String prefix : b.seed.getAsJsonObject(key).keySet())
            if (number.startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
        if (best == null) return null;
        JsonElement v = b.seed.getAsJsonObject(key).get(best);
        return v.isJsonArray() ? v.getAsJsonArray().get(index).getAsString() : v.getAsString();
    }

    private JsonObject subscriber(String id) {
        for (JsonElement e : b.seed.getAsJsonArray("dthSubscribers"))
            if (str(e.getAsJsonObject(), "SubscriberID").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The subscriber's seed balance plus every successful DTH recharge made to it here. */
    private double dthBalance(JsonObject subscriber) {
        double balance = subscriber.get("Balance").getAsDouble();
        for (JsonObject r : b.recharges)
            if ("DTH".equals(str(r, "_type")) && str(r, "MobileNumber").equals(str(subscriber, "SubscriberID"))
                    && str(r, "OperatorName").equals(str(subscriber, "Operator")) && "SUCCESS".equals(str(r, "Status")))
                balance += r.get("Amount").getAsDouble();
        return balance;
    }

    private static JsonObject plan(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"rs", "desc", "validity"}) o.addProperty(k, str(p, k));
        return o;
    }

    private static JsonObject planList(String number, String operator, JsonElement records) {
        JsonObject o = new JsonObject();
        o.addProperty("tel", number);
        o.addProperty("operator", operator);
        o.add("records", records);
        return o;
    }

    private static JsonObject failed(String statusType, String description) {
        return Backend.with(Backend.failure(description), "StatusType", statusType);
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
