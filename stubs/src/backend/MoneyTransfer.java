package backend;

import static backend.Backend.balance;
import static backend.Backend.denied;
import static backend.Backend.failure;
import static backend.Backend.number;
import static backend.Backend.ok;
import static backend.Backend.str;
import static backend.Backend.with;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN backend, money transfer (J18, InstantPay DMT): Android/Recharge for MONEYTRANSFER (GETBENEFICIARYNAME,
 * CONFIRM, RECHARGE), SenderDetails, AddSender, SenderOTP, DeleteBeneficiary, DeleteBeneficiaryOTP (see Backend).
 * State: the remitters (seed "remitters": mobile, names, pincode, the limit left, their beneficiaries) and the
 * OTP steps waiting for their code. The bank's own answers (account holder names) come from seed "bankAccounts".
 * The sender endpoints answer Status SUCCESS when the call went through and carry the provider's answer in
 * ResponseDetails, a JSON string {statuscode TXN|OTP|RNF|ERR, status, data}; the bank list goes as BankList, a
 * JSON string {data:[...]}. An OTP is "sent by SMS": it is kept in b.otps under the remitter's mobile number.
 * A transfer is debited from the agent's DMR balance and lowers the remitter's limit.
 */
final class MoneyTransfer {
    /** the limit a newly registered remitter gets */
    static final double LIMIT = 25000;
    static final String OTP_SENT = "OTP sent to remitter mobile number";
    private final Backend b;
    /** remitters by mobile number */
    final Map<String, JsonObject> remitters = new LinkedHashMap<>();
    /** OTP steps by otpReference: {action: ADDSENDER|DELETE, mobile, ... } */
    private final Map<String, JsonObject> pending = new LinkedHashMap<>();

    MoneyTransfer(Backend b) {
        this.b = b;
        b.rechargeType("MONEYTRANSFER", this::recharge);
        b.route("SenderDetails", this::senderDetails);
        b.route("AddSender", this::addSender);
        b.route("SenderOTP", this::senderOtp);
        b.route("DeleteBeneficiary", this::deleteBeneficiary);
        b.route("DeleteBeneficiaryOTP", this::deleteBeneficiaryOtp);
        b.onReset(() -> {
            remitters.clear();
            pending.clear();
            if (b.seed.has("remitters"))
                for (JsonElement e : b.seed.getAsJsonArray("remitters")) remitters.put(str(e.getAsJsonObject(), "mobile"), e.getAsJsonObject().deepCopy());
        });
    }

    // ---------------------------------------------------------------- remitters

    /** Android/SenderDetails: the remitter with its limit and beneficiaries, or RNF. */
    private JsonObject senderDetails(Map<String, String> f) {
        if (b.caller(f) == null) return denied();
        String mobile = f.getOrDefault("sendermobilenumber", "");
        if (!mobile.matches("\\d{10}")) return provider("SENDERDETAILS", "ERR", "Invalid remitter mobile number", null);
        JsonObject r = remitters.get(mobile);
        return r == null ? provider("SENDERDETAILS", "RNF", "Remitter Not Found", null) : remitterFound("SENDERDETAILS", r);
    }

    /** Android/AddSender: checks the new remitter and sends the OTP that SenderOTP needs to register it. */
    private JsonObject addSender(Map<String, String> f) {
        if (b.caller(f) == null) return denied();
        String mobile = f.getOrDefault("sendermobilenumber", ""), first = f.getOrDefault("senderfirstname", "").trim(),
                last = f.getOrDefault("senderlastname", "").trim(), pincode = f.getOrDefault("senderpincode", "");
        if (!mobile.matches("\\d{10}")) return provider("ADDSENDER", "ERR", "Invalid remitter mobile number", null);
        if (first.isEmpty() || last.isEmpty()) return provider("ADDSENDER", "ERR", "First and last name required", null);
        if (!pincode.matches("\\d{6}")) return provider("ADDSENDER", "ERR", "Invalid pincode", null);
        if (remitters.containsKey(mobile)) return provider("ADDSENDER", "ERR", "Remitter already registered", null);
        JsonObject step = new JsonObject();
        step.addProperty("action", "ADDSENDER");
        step.addProperty("mobile", mobile);
        step.addProperty("firstName", first);
        step.addProperty("lastName", last);
        step.addProperty("pincode", pincode);
        return otpSent("ADDSENDER", step);
    }

    /** Android/SenderOTP: the OTP of an AddSender registers the remitter, answered like SenderDetails. */
    private JsonObject senderOtp(Map<String, String> f) {
        if (b.caller(f) == null) return denied();
        String mobile = f.getOrDefault("sendermobilenumber", "");
        JsonObject step = verified(f.get("senderotpref"), f.get("senderotp"), "ADDSENDER", mobile);
        if (step == null) return provider("SENDEROTP", "ERR", "Invalid OTP", null);
        JsonObject r = new JsonObject();
        for (String k : new String[] {"mobile", "firstName", "lastName", "pincode"}) r.addProperty(k, str(step, k));
        r.addProperty("limitAvailable", LIMIT);
        r.add("beneficiaries", new JsonArray());
        remitters.put(mobile, r);
        return remitterFound("SENDEROTP", r);
    }

    /** Android/DeleteBeneficiary: sends the OTP that DeleteBeneficiaryOTP needs to remove one beneficiary. */
    private JsonObject deleteBeneficiary(Map<String, String> f) {
        if (b.caller(f) == null) return denied();
        String mobile = f.getOrDefault("sendermobilenumber", ""), id = f.getOrDefault("beneficiaryapibid", "");
        if (beneficiary(remitters.get(mobile), id) == null) return provider("BENEFICIARYREMOVE", "ERR", "Beneficiary not found", null);
        JsonObject step = new JsonObject();
        step.addProperty("action", "DELETE");
        step.addProperty("mobile", mobile);
        step.addProperty("beneficiary", id);
        return otpSent("BENEFICIARYREMOVE", step);
    }

    /** Android/DeleteBeneficiaryOTP: the right OTP removes the beneficiary from the remitter. */
    private JsonObject deleteBeneficiaryOtp(Map<String, String> f) {
        if (b.caller(f) == null) return denied();
        String mobile = f.getOrDefault("sendermobilenumber", "");
        JsonObject step = verified(f.get("beneficiaryotpref"), f.get("beneficiaryotp"), "DELETE", mobile);
        if (step == null || !str(step, "beneficiary").equals(f.get("beneficiaryapibid"))) return provider("BENEFICIARYREMOVE", "ERR", "Invalid OTP", null);
        JsonArray list = remitters.get(mobile).getAsJsonArray("beneficiaries");
        list.remove(beneficiary(remitters.get(mobile), str(step, "beneficiary")));
        return provider("BENEFICIARYREMOVE", "TXN", "Beneficiary removed successfully", new JsonObject());
    }

    /** Keeps the step under a new otpReference, "sends" the OTP (b.otps by mobile) and answers OTP. */
    private JsonObject otpSent(String statusType, JsonObject step) {
        String reference = "OTPREF" + b.nextId(), otp = String.format("%06d", b.random.nextInt(1_000_000));
        step.addProperty("otp", otp);
        pending.put(reference, step);
        b.otps.put(str(step, "mobile"), otp);
        JsonObject data = new JsonObject();
        data.addProperty("otpReference", reference);
        return provider(statusType, "OTP", OTP_SENT, data);
    }

    /** The waiting step of that reference when the OTP, the action and the mobile match (it is then used up). */
    private JsonObject verified(String reference, String otp, String action, String mobile) {
        JsonObject step = pending.get(reference == null ? "" : reference);
        if (step == null || !str(step, "otp").equals(otp) || !str(step, "action").equals(action) || !str(step, "mobile").equals(mobile)) return null;
        pending.remove(reference);
        b.otps.remove(mobile);
        return step;
    }

    private static JsonObject beneficiary(JsonObject remitter, String id) {
        if (remitter == null) return null;
        for (JsonElement e : remitter.getAsJsonArray("beneficiaries")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject remitterFound(String statusType, JsonObject r) {
        JsonObject data = r.deepCopy();
        data.remove("pincode");
        data.addProperty("limitAvailable", String.format("%.2f", r.get("limitAvailable").getAsDouble()));
        JsonObject o = provider(statusType, "TXN", "Success", data);
        JsonArray banks = new JsonArray();
        for (JsonElement e : b.seed.getAsJsonArray("banks")) {
            JsonObject s = e.getAsJsonObject(), bank = new JsonObject();
            String ifsc = str(s, "ifscGlobal");
            bank.addProperty("bankId", str(s, "bankId"));
            bank.addProperty("name", str(s, "name"));
            bank.addProperty("ifscGlobal", ifsc);
            bank.addProperty("ifscAlias", ifsc.substring(0, Math.min(4, ifsc.length())));
            for (String k : new String[] {"impsEnabled", "neftEnabled", "upiEnabled"}) bank.addProperty(k, "1");
            for (String k : new String[] {"impsFailureRate", "neftFailureRate", "upiFailureRate"}) bank.addProperty(k, "0");
            banks.add(bank);
        }
        JsonObject list = new JsonObject();
        list.add("data", banks);
        o.addProperty("BankList", list.toString());
        return o;
    }

    /** The answer of a sender endpoint: SUCCESS (the call went through) with the provider's answer as a JSON string. */
    private static JsonObject provider(String statusType, String statusCode, String status, JsonObject data) {
        JsonObject details = new JsonObject();
        details.addProperty("statuscode", statusCode);
        details.addProperty("status", status);
        if (data != null) details.add("data", data);
        JsonObject o = ok(statusType, status);
        o.addProperty("ResponseDetails", details.toString());
        return o;
    }

    // ---------------------------------------------------------------- transfers (Android/Recharge, operatortype MONEYTRANSFER)

    private JsonObject recharge(Map<String, String> f) {
        JsonObject u = b.caller(f);
        if (u == null) return denied();
        String type = f.getOrDefault("requesttype", "");
        String account = f.getOrDefault("mobilenumber", "").trim(), ifsc = f.getOrDefault("ifsc", "").trim();
        JsonObject r = remitters.get(f.getOrDefault("customermobilenumber", ""));
        JsonObject bank = bank(f.getOrDefault("bankid", ""), f.getOrDefault("bankname", ""));
        if (r == null) return with(failure("Remitter not registered"), "StatusType", type);
        if (account.isEmpty() || ifsc.isEmpty() || bank == null) return with(failure("Account number, bank and IFSC required"), "StatusType", type);
        if (type.equals("GETBENEFICIARYNAME")) {
            String name = holder(account, ifsc);
            if (name == null) return with(failure("Account " + account + " not found at " + str(bank, "name")), "StatusType", type);
            return with(ok(type, "Account holder: " + name), "BeneficiaryName", name);
        }
        if (!type.equals("CONFIRM") && !type.equals("RECHARGE")) return failure("Unknown request type");
        double amount = number(f, "amount");
        String name = f.getOrDefault("customername", "").trim();
        if (name.isEmpty()) return with(failure("Beneficiary name required"), "StatusType", type);
        if (!(amount > 0)) return with(failure("Invalid amount"), "StatusType", type);
        if (amount > r.get("limitAvailable").getAsDouble()) return with(failure(String.format("Remitter limit is %.2f", r.get("limitAvailable").getAsDouble())), "StatusType", type);
        if (amount > balance(u, true)) return with(failure("Insufficient DMR balance"), "StatusType", type);
        JsonObject saved = null;
        for (JsonElement e : r.getAsJsonArray("beneficiaries"))
            if (str(e.getAsJsonObject(), "account").equals(account) && str(e.getAsJsonObject(), "ifsc").equalsIgnoreCase(ifsc)) saved = e.getAsJsonObject();
        if (type.equals("CONFIRM")) {
            JsonObject o = ok("CONFIRM", "Confirm the transfer");
            o.addProperty("MobileNumber", account);
            o.addProperty("CustomerMobileNumber", str(r, "mobile"));
            o.addProperty("BankName", str(bank, "name"));
            o.addProperty("BankID", str(bank, "bankId"));
            o.addProperty("IFSC", ifsc);
            o.addProperty("BeneficiaryName", name);
            o.addProperty("Amount", String.format("%.2f", amount));
            o.addProperty("APIBID", saved == null ? "" : str(saved, "id"));
            o.addProperty("PinRequired", true);
            return o;
        }
        if (!Backend.pinOk(u, f)) return with(failure("Invalid PIN"), "StatusType", type);
        if (saved == null) {
            // a transfer to an account the remitter has not used yet registers it as a beneficiary
            saved = new JsonObject();
            saved.addProperty("id", "B" + b.nextId());
            saved.addProperty("name", name);
            saved.addProperty("account", account);
            saved.addProperty("bank", str(bank, "name"));
            saved.addProperty("ifsc", ifsc.toUpperCase());
            r.getAsJsonArray("beneficiaries").add(saved);
        }
        r.addProperty("limitAvailable", Math.round((r.get("limitAvailable").getAsDouble() - amount) * 100) / 100.0);
        Map<String, String> extra = new LinkedHashMap<>();
        extra.put("CustomerMobileNumber", str(r, "mobile"));
        extra.put("Field1", name);
        extra.put("Field2", ifsc.toUpperCase());
        extra.put("Field3", str(bank, "name"));
        extra.put("Field4", f.getOrDefault("mode", ""));
        extra.put("Field5", str(saved, "id"));
        JsonObject row = b.recharge(u, "MONEYTRANSFER", "MONEYTRANSFER", account, amount, true, extra);
        JsonObject o = b.rechargeDone(u, row);
        o.addProperty("StatusDescription", String.format("Transfer of Rs %.2f to %s (%s, %s) is %s, ID %s", amount, name, account,
                str(bank, "name"), str(row, "Status"), str(row, "ID")));
        return o;
    }

    /** A bank of seed "banks" by its id, or by its name when the id is not sent. */
    private JsonObject bank(String id, String name) {
        for (JsonElement e : b.seed.getAsJsonArray("banks")) {
            JsonObject s = e.getAsJsonObject();
            if (id.isEmpty() ? str(s, "name").equalsIgnoreCase(name.trim()) : str(s, "bankId").equals(id)) return s;
        }
        return null;
    }

    /** The account holder's name as the bank knows it (seed "bankAccounts"), or null. */
    private String holder(String account, String ifsc) {
        if (b.seed.has("bankAccounts"))
            for (JsonElement e : b.seed.getAsJsonArray("bankAccounts")) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "account").equals(account) && str(a, "ifsc").equalsIgnoreCase(ifsc)) return str(a, "name");
            }
        return null;
    }
}
