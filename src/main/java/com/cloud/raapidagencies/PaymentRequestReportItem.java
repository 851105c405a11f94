/*
 * Carries one payment request record read from JSON, with plain getters and setters that do no
 * checks or conversion. Dates, times, user IDs, bank details, payment modes and status stay as the
 * strings received.
 */
package com.cloud.raapidagencies;

/**
 * Gson model of one PaymentRequestsList entry; field names are the JSON keys.
 */
public class PaymentRequestReportItem {
    /**
     * ID is a primitive, so an entry without this key leaves it 0 rather than null. Renaming any
     * field changes the JSON key it is read from.
     */
    private int ID;
    /**
     * Date and time arrive as separate strings, and nothing here parses or joins them.
     */
    private String PDate;
    private String PTime;
    private String FUserID;
    private String TUserID;
    /**
     * Amount is a double, so a missing key gives 0.0, and decimal values can carry binary
     * rounding, for example 0.1 + 0.2 sums to 0.30000000000000004.
     */
    private double Amount;
    /**
     * A missing DMR key leaves it false, so false cannot be told apart from an absent value.
     */
    private boolean DMR;
    private String ModesOfPayment;
    private String FBankDetails;
    private String TBankDetails;
    private String ReferenceNumber;
    private String Remarks;
    /**
     * Status is free text, and this class enforces no set of allowed values.
     */
    private String Status;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getPDate() {
        return PDate;
    }

    public void setPDate(String PDate) {
        this.PDate = PDate;
    }

    public String getPTime() {
        return PTime;
    }

    public void setPTime(String PTime) {
        this.PTime = PTime;
    }

    public String getFUserID() {
        return FUserID;
    }

    public void setFUserID(String FUserID) {
        this.FUserID = FUserID;
    }

    public String getTUserID() {
        return TUserID;
    }

    public void setTUserID(String TUserID) {
        this.TUserID = TUserID;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    /**
     * This boolean getter uses the is prefix, unlike the get prefix of every other accessor here.
     */
    public boolean isDMR() {
        return DMR;
    }

    public void setDMR(boolean DMR) {
        this.DMR = DMR;
    }

    public String getModesOfPayment() {
        return ModesOfPayment;
    }

    public void setModesOfPayment(String ModesOfPayment) {
        this.ModesOfPayment = ModesOfPayment;
    }

    public String getFBankDetails() {
        return FBankDetails;
    }

    public void setFBankDetails(String FBankDetails) {
        this.FBankDetails = FBankDetails;
    }

    public String getTBankDetails() {
        return TBankDetails;
    }

    public void setTBankDetails(String TBankDetails) {
        this.TBankDetails = TBankDetails;
    }

    public String getReferenceNumber() {
        return ReferenceNumber;
    }

    public void setReferenceNumber(String ReferenceNumber) {
        this.ReferenceNumber = ReferenceNumber;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
