package backend;

import static backend.Backend.balance;
import static backend.Backend.denied;
import static backend.Backend.failure;
import static backend.Backend.number;
import static backend.Backend.ok;
import static backend.Backend.status;
import static backend.Backend.str;
import static backend.Backend.with;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

/**
 * STAND-IN backend, add balance, payments and sales orders: GetUserBalance, AddBalanceUPIRequest, CheckBalanceUPIRequest,
 * PaymentRequestUserDetails, PaymentRequest, Payment, PaymentUserDetails, SalesOrder (J19-J22; see Backend).
 * The UPI top-up (seed "upiGateway": gateway name, which of UPI / QR code is open, their limits) goes to a payment
 * gateway, a host service: a new order is a PaymentRequestReportItem row (in b.paymentRequests, "_orderid" =
 * "ORDERID_<ID>") that stays PENDING until the gateway reports it. Here the test plays the gateway: {@link #paid}
 * credits the wallet and makes the row SUCCESS, {@link #declined} makes it FAILURE; CheckBalanceUPIRequest reports
 * the row as it stands. A payment request to the up-line is a PENDING row the up-line settles outside the app; the
 * up-line's bank accounts are seed "userBanks". A payment (fund transfer) moves amount + discount from the caller's
 * wallet to a down-line user's; a sales order is a PENDING order row at the catalogue price (seed "products").
 */
public final class Payments {
    private static Payments current;
    private final Backend b;

    Payments(Backend b) {
        this.b = b;
        current = this;
        b.route("GetUserBalance", this::userBalance);
        b.route("AddBalanceUPIRequest", this::addBalance);
        b.route("CheckBalanceUPIRequest", this::checkBalance);
        b.route("PaymentRequestUserDetails", this::requestUserDetails);
        b.route("PaymentRequest", this::paymentRequest);
        b.route("PaymentUserDetails", this::paymentUserDetails);
        b.route("Payment", this::payment);
        b.route("SalesOrder", this::salesOrder);
    }

    /** The payment gateway's side of this JVM's backend, for the test that plays the gateway. */
    public static Payments gateway() {
        return current;
    }

    /** The gateway reports the order paid (reference `utr`): the row turns SUCCESS and the wallet is credited. */
    public void paid(String orderId, String utr) {
        synchronized (b) {
            JsonObject r = order(orderId);
            if (r == null || !"PENDING".equals(str(r, "Status"))) throw new IllegalStateException("no pending order " + orderId);
            JsonObject u = b.userById(str(r, "TUserID"));
            boolean dmr = r.get("DMR").getAsBoolean();
            b.post(u, dmr, r.get("Amount").getAsDouble(), 0, orderId, "UPI top-up " + orderId + " UTR " + utr);
            r.addProperty("Status", "SUCCESS");
            r.addProperty("ReferenceNumber", utr);
            r.addProperty("Remarks", "Paid, credited to " + (dmr ? "DMR" : "Main") + " wallet");
        }
    }

    /** The gateway reports the order declined: the row turns FAILURE, no money moves. */
    public void declined(String orderId) {
        synchronized (b) {
            JsonObject r = order(orderId);
            if (r == null || !"PENDING".equals(str(r, "Status"))) throw new IllegalStateException("no pending order " + orderId);
            r.addProperty("Status", "FAILURE");
            r.addProperty("Remarks", "Payment declined");
        }
    }

    private JsonObject order(String orderId) {
        for (JsonObject r : b.paymentRequests) if (orderId.equals(str(r, "_orderid"))) return r;
        return null;
    }

    private JsonObject gatewaySettings() {
        return b.seed.getAsJsonObject("upiGateway");
    }

    /** The caller's balances under the keys the add-balance screen reads (balance, DMRBalance). */
    private static JsonObject upiBalances(JsonObject o, JsonObject u) {
        o.addProperty("balance", balance(u, false));
        o.addProperty("DMRBalance", balance(u, true));
        return o;
    }

    // ---------------------------------------------------------------- J19 add balance (UPI / QR code)

    /** Android/GetUserBalance: balances, the UPI and QR code limits, the gateway and which options are open. */
    private JsonObject userBalance(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return denied();
        JsonObject o = upiBalances(ok("GETUSERBALANCEREQUEST", "SUCCESS"), u);
        JsonObject g = gatewaySettings();
        for (String k : new String[] {"minAmount", "maxAmount", "QRCodeMinAmount", "QRCodeMaxAmount"}) o.addProperty(k, g.get(k).getAsDouble());
        o.addProperty("PaymentGatewayName", str(g, "PaymentGatewayName"));
        o.addProperty("QRCodeOption", g.get("QRCodeOption").getAsBoolean());
        o.addProperty("UPIOption", g.get("UPIOption").getAsBoolean());
        return o;
    }

    /** Android/AddBalanceUPIRequest: a new PENDING order with the gateway's UPI links and QR code. */
    private JsonObject addBalance(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return denied();
        JsonObject g = gatewaySettings();
        String mode = f.getOrDefault("modesofpayment", "");
        boolean qr = mode.equals("PGUPIQRCODE");
        if (!qr && !mode.equals("PGUPI")) return failed("ADDBALANCEREQUEST", "Invalid mode of payment " + mode);
        if (!g.get(qr ? "QRCodeOption" : "UPIOption").getAsBoolean()) return failed("ADDBALANCEREQUEST", (qr ? "QR Code" : "UPI") + " payments are disabled");
        double amount = number(f, "amount"), min = g.get(qr ? "QRCodeMinAmount" : "minAmount").getAsDouble(), max = g.get(qr ? "QRCodeMaxAmount" : "maxAmount").getAsDouble();
        if (!(amount >= min && amount <= max)) return failed("ADDBALANCEREQUEST", "Amount must be between Rs " + money(min) + " and Rs " + money(max));
        boolean dmr = "true".equals(f.get("dmr"));
        String gateway = str(g, "PaymentGatewayName");
        int id = b.nextId();
        String orderId = "ORDERID_" + id;
        JsonObject r = new JsonObject();
        r.addProperty("ID", id);
        r.addProperty("_orderid", orderId);
        r.addProperty("PDate", Backend.today());
        r.addProperty("PTime", Backend.now());
        r.addProperty("FUserID", str(u, "UserID"));
        r.addProperty("TUserID", str(u, "UserID"));
        r.addProperty("Amount", amount);
        r.addProperty("DMR", dmr);
        r.addProperty("ModesOfPayment", mode);
        r.addProperty("FBankDetails", gateway);
        r.addProperty("TBankDetails", qr ? "UPI QRCODE" : "UPI");
        r.addProperty("ReferenceNumber", orderId);
        r.addProperty("Remarks", "Awaiting payment");
        r.addProperty("Status", "PENDING");
        b.paymentRequests.add(r);
        String upi = "upi://pay?pa=" + str(g, "payee") + "&pn=" + enc(b.seed.getAsJsonObject("settings").get("AppName").getAsString())
                + "&am=" + money(amount) + "&cu=INR&tr=" + orderId + "&tn=" + enc("Add balance " + orderId);
        JsonObject o = ok("ADDBALANCEREQUEST", "Order " + orderId + " created: pay Rs " + money(amount) + " through UPI");
        o.addProperty("orderid", orderId);
        o.addProperty("paymentgatewayname", gateway);
        o.addProperty("deeplink", upi);
        o.addProperty("qrimage", qrImage(upi));
        if (!gateway.equals("PAYTM")) {
            // the gateway's own intent link and its hosted payment page (the host's part, not served here)
            o.addProperty("deeplink1", upi + "&mode=04&orgid=" + enc(gateway));
            o.addProperty("paymenturl", Backend.BASE + "Gateway/Pay.aspx?orderid=" + orderId);
        }
        o.addProperty("waitminutes", g.get("waitminutes").getAsInt());
        o.addProperty("closebuttonwaitseconds", g.get("closebuttonwaitseconds").getAsInt());
        return o;
    }

    /** Android/CheckBalanceUPIRequest: SUCCESS once the gateway reported the order paid, FAILURE if declined, else PENDING. */
    private JsonObject checkBalance(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return denied();
        String orderId = f.getOrDefault("orderid", "");
        JsonObject r = order(orderId);
        if (r == null || !str(r, "TUserID").equals(str(u, "UserID")))
            return upiBalances(failed("CHECKBALANCEREQUEST", "Order " + orderId + " not found"), u);
        String wallet = r.get("DMR").getAsBoolean() ? "DMR" : "Main";
        String amount = money(r.get("Amount").getAsDouble());
        switch (str(r, "Status")) {
            case "SUCCESS":
                return upiBalances(ok("CHECKBALANCEREQUEST", "Payment of Rs " + amount + " received, credited to your " + wallet + " wallet (UTR " + str(r, "ReferenceNumber") + ")"), u);
            case "FAILURE":
                return upiBalances(failed("CHECKBALANCEREQUEST", "Payment of Rs " + amount + " for order " + orderId + " failed"), u);
            default:
                return upiBalances(with(status("PENDING", "Payment of Rs " + amount + " for order " + orderId + " is pending"), "StatusType", "CHECKBALANCEREQUEST"), u);
        }
    }

    private static String qrImage(String upi) {
        try {
            return Base64.getEncoder().encodeToString(Backend.png(120, 120, upi.hashCode() & 0x7F7F7F));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------- J21 payment request to the up-line

    /** The user above the caller that `userId` names, or null. */
    private JsonObject upLine(JsonObject u, String userId) {
        JsonObject up = b.userById(userId);
        return up != null && !userId.equals(str(u, "UserID")) && b.inTree(up, str(u, "UserID")) ? up : null;
    }

    private JsonArray banks(JsonObject user) {
        JsonObject all = b.seed.getAsJsonObject("userBanks");
        return all.has(str(user, "UserID")) ? all.getAsJsonArray(str(user, "UserID")) : new JsonArray();
    }

    /** Android/PaymentRequestUserDetails: the bank accounts of the up-line user the request goes to. */
    private JsonObject requestUserDetails(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return denied();
        JsonObject up = upLine(u, f.getOrDefault("userid", ""));
        if (up == null) return failed("PAYMENTREQUESTUSERDETAILS", "User " + f.getOrDefault("userid", "") + " is not in your up-line");
        JsonObject o = ok("PAYMENTREQUESTUSERDETAILS", str(up, "Name"));
        o.add("FBankList", banks(up));
        return o;
    }

    /** Android/PaymentRequest: a PENDING request for funds from an up-line user (paid into one of its banks). */
    private JsonObject paymentRequest(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return denied();
        String userId = f.getOrDefault("userid", ""), bank = f.getOrDefault("fbankdetails", ""), mode = f.getOrDefault("modesofpayment", "");
        JsonObject up = upLine(u, userId);
        if (up == null) return failed("PAYMENTREQUEST", "User " + userId + " is not in your up-line");
        if (!banks(up).contains(new com.google.gson.JsonPrimitive(bank))) return failed("PAYMENTREQUEST", "Select a bank account of " + str(up, "Name"));
        if (mode.isEmpty()) return failed("PAYMENTREQUEST", "Mode of payment required");
        double amount = number(f, "amount");
        if (!(amount > 0)) return failed("PAYMENTREQUEST", "Invalid Amount");
        JsonObject r = new JsonObject();
        r.addProperty("ID", b.nextId());
        r.addProperty("PDate", Backend.today());
        r.addProperty("PTime", Backend.now());
        r.addProperty("FUserID", userId);
        r.addProperty("TUserID", str(u, "UserID"));
        r.addProperty("Amount", amount);
        r.addProperty("DMR", "true".equals(f.get("dmr")));
        r.addProperty("ModesOfPayment", mode);
        r.addProperty("FBankDetails", bank);
        r.addProperty("TBankDetails", f.getOrDefault("tbankdetails", ""));
        r.addProperty("ReferenceNumber", f.getOrDefault("referencenumber", ""));
        r.addProperty("Remarks", "");
        r.addProperty("Status", "PENDING");
        b.paymentRequests.add(r);
        return ok("PAYMENTREQUEST", "Payment request " + str(r, "ID") + " of Rs " + money(amount) + " sent to " + str(up, "Name"));
    }

    // ---------------------------------------------------------------- J20 payment (fund transfer) to the down-line

    /** The user below the caller that `userId` names, or null. */
    private JsonObject downLine(JsonObject u, String userId) {
        return !userId.equals(str(u, "UserID")) && b.inTree(u, userId) ? b.userById(userId) : null;
    }

    /** Android/PaymentUserDetails: the receiver's name, its balance of the chosen wallet and its fund-transfer discount. */
    private JsonObject paymentUserDetails(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return denied();
        String userId = f.getOrDefault("userid", "").trim();
        JsonObject to = downLine(u, userId);
        if (to == null) return failed("PAYMENTUSERDETAILS", "User " + userId + " is not in your down-line");
        JsonObject o = ok("PAYMENTUSERDETAILS", str(to, "Name"));
        o.addProperty("Name", str(to, "Name"));
        if ("true".equals(f.get("dmr"))) o.addProperty("DMRBalance", balance(to, true));
        else o.addProperty("Balance", balance(to, false));
        o.addProperty("FundTransferDiscount", discount(to));
        return o;
    }

    private int discount(JsonObject user) {
        return user.has("FundTransferDiscount") ? user.get("FundTransferDiscount").getAsInt()
                : b.seed.getAsJsonObject("settings").get("FundTransferDiscount").getAsInt();
    }

    /** Android/Payment: a CREDIT of amount + discount from the caller's wallet to the receiver's; answers the caller's balances and payments. */
    private JsonObject payment(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return denied();
        String userId = f.getOrDefault("userid", "").trim();
        JsonObject to = downLine(u, userId);
        if (to == null) return failed("PAYMENT", "User " + userId + " is not in your down-line");
        if (!"CREDIT".equals(f.get("paymenttype"))) return failed("PAYMENT", "Invalid payment type " + f.get("paymenttype"));
        double amount = number(f, "amount"), dp = f.getOrDefault("dp", "").isBlank() ? 0 : number(f, "dp");
        if (!(amount > 0)) return failed("PAYMENT", "Invalid Amount");
        if (!(dp >= 0 && dp <= 100)) return failed("PAYMENT", "Invalid discount " + f.get("dp"));
        boolean dmr = "true".equals(f.get("dmr"));
        double da = Math.round(amount * dp) / 100.0, total = Math.round((amount + da) * 100) / 100.0;
        if (total > balance(u, dmr)) return failed("PAYMENT", "Insufficient " + (dmr ? "DMR" : "Main") + " balance");
        int id = b.nextId();
        String details = "Fund transfer " + id + " " + str(u, "UserID") + " to " + userId;
        b.post(u, dmr, 0, total, String.valueOf(id), details);
        b.post(to, dmr, total, 0, String.valueOf(id), details);
        JsonObject p = new JsonObject();
        p.addProperty("ID", id);
        p.addProperty("PDate", Backend.today());
        p.addProperty("PTime", Backend.now());
        p.addProperty("PaymentType", "CREDIT");
        p.addProperty("FUserID", str(u, "UserID"));
        p.addProperty("TUserID", userId);
        p.addProperty("Amount", amount);
        p.addProperty("DP", dp);
        p.addProperty("DA", da);
        p.addProperty("TotalAmount", total);
        p.addProperty("Reason", "FUND TRANSFER");
        p.addProperty("Status", "true".equals(f.get("received")));
        p.addProperty("Remarks", f.getOrDefault("remarks", ""));
        p.addProperty("DMR", dmr);
        p.addProperty("TransactionDetails", details);
        b.payments.add(p);
        JsonObject o = ok("PAYMENT", "Rs " + money(total) + " credited to " + str(to, "Name") + " (" + userId + "), ID " + id);
        Backend.balances(o, u);
        String me = str(u, "UserID");
        o.add("PaymentsList", Backend.page(b.payments, Map.of(), "PDate", x -> me.equals(str(x, "FUserID")) || me.equals(str(x, "TUserID"))));
        return o;
    }

    // ---------------------------------------------------------------- J22 sales order

    /** Android/SalesOrder: an order of a catalogue product for a customer, delivered the next day; answers the caller's orders. */
    private JsonObject salesOrder(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return denied();
        String name = f.getOrDefault("productname", ""), category = f.getOrDefault("productcategory", "");
        JsonObject product = null;
        for (JsonElement e : b.seed.getAsJsonArray("products"))
            if (str(e.getAsJsonObject(), "Name").equals(name) && str(e.getAsJsonObject(), "Category").equals(category)) product = e.getAsJsonObject();
        if (product == null) return failed("SALESORDER", "Product " + name + " not found in " + category);
        int qty;
        try {
            qty = Integer.parseInt(f.getOrDefault("qty", "").trim());
        } catch (NumberFormatException e) {
            qty = 0;
        }
        if (qty < 1) return failed("SALESORDER", "Invalid Qty");
        String mobile = f.getOrDefault("mobilenumber", "").trim(), pin = f.getOrDefault("pincode", "").trim();
        if (!mobile.matches("\\d{10}")) return failed("SALESORDER", "Invalid Mobile Number");
        if (!pin.matches("\\d{6}")) return failed("SALESORDER", "Invalid PinCode");
        double price = Double.parseDouble(str(product, "Price"));
        JsonObject o = new JsonObject();
        int id = b.nextId();
        o.addProperty("ID", id);
        o.addProperty("UserID", str(u, "UserID"));
        o.addProperty("ProductName", name);
        o.addProperty("ProductCategory", category);
        o.addProperty("ProductImageURL", Backend.BASE + "Content/products/" + name.replace(' ', '_') + ".png");
        o.addProperty("Amount", price);
        o.addProperty("Qty", qty);
        o.addProperty("TotalAmount", price * qty);
        o.addProperty("CustomerName", f.getOrDefault("customername", ""));
        o.addProperty("MobileNumber", mobile);
        o.addProperty("Address", f.getOrDefault("address", ""));
        o.addProperty("PinCode", pin);
        o.addProperty("ODate", Backend.today());
        o.addProperty("OTime", Backend.now());
        o.addProperty("DDate", LocalDate.now().plusDays(1).format(Backend.DATE));
        o.addProperty("DTime", "");
        o.addProperty("Status", "PENDING");
        o.addProperty("Remarks", "");
        b.salesOrders.add(o);
        JsonObject a = ok("SALESORDER", "Order " + id + " placed: " + qty + " x " + name + ", Rs " + money(price * qty) + ", delivery on " + str(o, "DDate"));
        String me = str(u, "UserID");
        a.add("SalesOrdersList", Backend.page(b.salesOrders, Map.of(), "ODate", x -> me.equals(str(x, "UserID"))));
        return a;
    }

    // ---------------------------------------------------------------- shared

    private static JsonObject failed(String statusType, String description) {
        return with(failure(description), "StatusType", statusType);
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
