package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * STAND-IN backend, postpaid, electricity and broadband bills and EMS pay: Android/Recharge for POSTPAID, ELECTRICITY
 * and BROADBAND (GETBILL, CONFIRM, RECHARGE), BroadBandCustomerBillInfo, PlanList, EMSPay (J14-J17; see Backend).
 * The billers' accounts with their dues are seed "bills", the broadband plans seed "plans"; a bill paid here has no
 * due until the next reset.
 */
final class Bills {
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    private final Backend b;
    /** "operator|number" of the bills paid since the reset */
    private final Set<String> paid = new HashSet<>();

    Bills(Backend b) {
        this.b = b;
        for (String type : new String[] {"POSTPAID", "ELECTRICITY", "BROADBAND"}) b.rechargeType(type, this::bill);
        b.route("BroadBandCustomerBillInfo", this::customerInfo);
        b.route("PlanList", this::planList);
        b.route("EMSPay", this::emsPay);
        b.onReset(paid::clear);
    }

    /** Android/Recharge for a bill: GETBILL fetches the due, CONFIRM echoes what will be paid, RECHARGE pays it. */
    private JsonObject bill(Map<String, String> f) {
        JsonObject u = b.caller(f);
        String type = f.getOrDefault("operatortype", ""), request = f.getOrDefault("requesttype", "");
        if (u == null) return failed(request, Backend.DENIED);
        String operator = f.getOrDefault("operatorname", ""), number = f.getOrDefault("mobilenumber", "").trim();
        if (!operatorOf(type, operator)) return failed(request, "Invalid Operator");
        if (number.isEmpty()) return failed(request, "Number Required");
        switch (request) {
            case "GETBILL": {
                JsonObject bill = find(operator, number, f.getOrDefault("landlinenumber", "").trim());
                if (bill == null) return failed(request, "No bill found for " + number);
                if (paid.contains(operator + "|" + number)) return failed(request, "No bill due for " + number);
                LocalDate month = LocalDate.now().withDayOfMonth(1), last = month.minusMonths(1);
                JsonObject o = Backend.ok("GETBILL", "Bill fetched for " + number);
                o.addProperty("BillID", Integer.toHexString((operator + "|" + number + "|" + month.format(MONTH)).hashCode()).toUpperCase(Locale.ROOT));
                o.addProperty("BillNumber", "B" + month.format(MONTH) + number.replaceAll("\\W", ""));
                o.addProperty("BillDate", month.format(Backend.DATE));
                o.addProperty("BillPeriod", last.format(Backend.DATE) + " to " + month.minusDays(1).format(Backend.DATE));
                o.addProperty("DueDate", month.plusDays(19).format(Backend.DATE));
                o.addProperty("DueAmount", money(bill.get("DueAmount").getAsDouble()));
                o.addProperty("ReferenceID", "REF" + b.nextId());
                o.addProperty("CustomerName", Backend.str(bill, "CustomerName"));
                return o;
            }
            case "CONFIRM": {
                double amount = Backend.number(f, "amount");
                if (!(amount > 0)) return failed(request, "Invalid Amount");
                JsonObject o = Backend.ok("CONFIRM", "Confirm the bill payment");
                o.addProperty("OperatorName", operator);
                o.addProperty("MobileNumber", number);
                o.addProperty("LandlineNumber", f.getOrDefault("landlinenumber", ""));
                o.addProperty("CustomerMobileNumber", f.getOrDefault("customermobilenumber", ""));
                o.addProperty("CustomerName", f.getOrDefault("customername", ""));
                o.addProperty("Amount", money(amount));
                o.addProperty("ExtraAmount", money(0));
                o.addProperty("TotalAmount", money(amount));
                o.addProperty("PinRequired", true);
                for (String[] k : new String[][] {{"BillNumber", "billnumber"}, {"BillDate", "billdate"}, {"BillPeriod", "billperiod"},
                        {"DueDate", "duedate"}, {"DueAmount", "dueamount"}, {"ReferenceID", "referenceid"}, {"BillID", "billid"}})
                    o.addProperty(k[0], f.getOrDefault(k[1], ""));
                return o;
            }
            case "RECHARGE": {
                double amount = Backend.number(f, "amount");
                if (!Backend.pinOk(u, f)) return failed(request, "Invalid PIN");
                if (!(amount > 0)) return failed(request, "Invalid Amount");
                if (amount > Backend.balance(u, false)) return failed(request, "Insufficient balance");
                JsonObject row = b.recharge(u, type, operator, number, amount, false, Map.of(
                        "CustomerMobileNumber", f.getOrDefault("customermobilenumber", ""),
                        "Field1", f.getOrDefault("customername", ""), "Field2", f.getOrDefault("billnumber", "")));
                if (find(operator, number, "") != null) paid.add(operator + "|" + number);
                return b.rechargeDone(u, row);
            }
            default:
                return Backend.failure("Unknown request type " + request);
        }
    }

    /** Android/BroadBandCustomerBillInfo: the EMS broadband customer of an account number (not a Status envelope). */
    private JsonObject customerInfo(Map<String, String> f) {
        JsonObject o = new JsonObject();
        JsonObject bill = b.caller(f) == null ? null : find(f.getOrDefault("operatorname", ""), f.getOrDefault("mobilenumber", "").trim(), "");
        o.addProperty("success", bill != null);
        if (bill == null) {
            o.addProperty("message", "Customer not found");
            return o;
        }
        String name = Backend.str(bill, "CustomerName");
        int space = name.indexOf(' ');
        JsonObject r = new JsonObject();
        r.addProperty("f_name", space < 0 ? name : name.substring(0, space));
        r.addProperty("l_name", space < 0 ? "" : name.substring(space + 1));
        r.addProperty("mobile", Backend.str(bill, "CustomerMobileNumber"));
        r.addProperty("total_price", paid.contains(Backend.str(bill, "Operator") + "|" + Backend.str(bill, "Number")) ? "0" : money(bill.get("DueAmount").getAsDouble()));
        r.addProperty("post_code", Backend.str(bill, "PostCode"));
        o.add("results", r);
        return o;
    }

    /** Android/PlanList: the plans of a broadband operator. */
    private JsonObject planList(Map<String, String> f) {
        if (b.caller(f) == null) return failed("PLANLIST", Backend.DENIED);
        String operator = f.getOrDefault("operatorname", "");
        JsonArray operators = b.numbered(b.seed.getAsJsonArray("operators")), plans = new JsonArray();
        String operatorId = "";
        for (JsonElement e : operators) if (Backend.str(e.getAsJsonObject(), "Name").equals(operator)) operatorId = Backend.str(e.getAsJsonObject(), "ID");
        int id = 1;
        for (JsonElement e : b.seed.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            if (!Backend.str(p, "Operator").equals(operator)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("ID", id++);
            o.addProperty("OperatorID", operatorId);
            o.addProperty("CircleID", "");
            for (String k : new String[] {"Description", "Price", "TalkTime", "Validity", "PlanType"}) o.addProperty(k, Backend.str(p, k));
            plans.add(o);
        }
        if (plans.isEmpty()) return Backend.with(Backend.failure("No plans for " + operator), "StatusType", "PLANLIST");
        return b.list("PLANLIST", "PlanList", plans);
    }

    /** Android/EMSPay: an EMS bill paid from the caller's wallet, a DEBIT payment row. */
    private JsonObject emsPay(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return payFailed(Backend.DENIED);
        String me = Backend.str(u, "UserID"), billNumber = f.getOrDefault("remarks", "").trim();
        double amount = Backend.number(f, "amount");
        boolean dmr = "true".equals(f.get("dmr"));
        if (!me.equals(f.get("userid"))) return payFailed("Invalid User");
        if (billNumber.isEmpty()) return payFailed("Bill Number Required");
        if (!(amount > 0)) return payFailed("Invalid Amount");
        if (amount > Backend.balance(u, dmr)) return payFailed("Insufficient balance");
        int id = b.nextId();
        String details = "EMS bill " + billNumber + " paid";
        b.post(u, dmr, 0, amount, String.valueOf(id), details);
        JsonObject p = new JsonObject();
        p.addProperty("ID", id);
        p.addProperty("PDate", Backend.today());
        p.addProperty("PTime", Backend.now());
        p.addProperty("PaymentType", "DEBIT");
        p.addProperty("FUserID", "EMS");
        p.addProperty("TUserID", me);
        p.addProperty("Amount", amount);
        p.addProperty("DP", Backend.number(f, "dp") > 0 ? Backend.number(f, "dp") : 0.0);
        p.addProperty("DA", 0.0);
        p.addProperty("TotalAmount", amount);
        p.addProperty("Reason", "EMS PAY");
        p.addProperty("Status", "true".equals(f.get("received")));
        p.addProperty("Remarks", billNumber);
        p.addProperty("DMR", dmr);
        p.addProperty("TransactionDetails", details);
        b.payments.add(p);
        JsonObject o = Backend.ok("PAYMENT", "Payment of Rs " + money(amount) + " for EMS bill " + billNumber + " is successful, ID " + id);
        Backend.balances(o, u);
        o.add("PaymentsList", Backend.page(b.payments, Map.of(), "PDate", r -> me.equals(Backend.str(r, "FUserID")) || me.equals(Backend.str(r, "TUserID"))));
        return o;
    }

    /** The operator exists with this operator type (the seed names the broadband type "Broadband"). */
    private boolean operatorOf(String type, String name) {
        for (JsonElement e : b.seed.getAsJsonArray("operators")) {
            JsonObject o = e.getAsJsonObject();
            if (Backend.str(o, "Name").equals(name) && Backend.str(o, "OperatorType").equalsIgnoreCase(type)) return true;
        }
        return false;
    }

    /** The seed bill of this operator and account; a landline number, when sent, must match too. */
    private JsonObject find(String operator, String number, String landline) {
        for (JsonElement e : b.seed.getAsJsonArray("bills")) {
            JsonObject o = e.getAsJsonObject();
            if (Backend.str(o, "Operator").equals(operator) && Backend.str(o, "Number").equals(number)
                    && (landline.isEmpty() || landline.equals(Backend.str(o, "Landline")))) return o;
        }
        return null;
    }

    private static JsonObject failed(String statusType, String description) {
        return Backend.with(Backend.failure(description), "StatusType", statusType);
    }

    private static JsonObject payFailed(String description) {
        return Backend.with(Backend.failure(description), "StatusType", "PAYMENT");
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
