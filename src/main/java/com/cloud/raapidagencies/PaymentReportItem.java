/*
 * Holds one row of a payment report as a mutable bean: each private field has a plain getter and
 * setter, with no validation, conversion or derived values, so readers get back exactly what was
 * last set.
 */
package com.cloud.raapidagencies;

public class PaymentReportItem {

    /**
     * PTime and PDate are kept as strings, so no date or time parsing or format check happens
     * here; producers and readers must agree on the format.
     */
    private String PTime;
    private String PDate;
    private String PaymentType;
    private String FUserID;
    private String TUserID;
    /**
     * Amount, DA, DP and TotalAmount are independent doubles: TotalAmount is never computed from
     * the other three, so changing Amount leaves TotalAmount unchanged until it is set too.
     */
    private double Amount;
    private double DA;
    private double DP;
    private double TotalAmount;
    private String Reason;
    /**
     * Fields never set keep Java defaults: null for strings, 0.0 for amounts, 0 for ID, and false
     * for Status and DMR.
     */
    private boolean Status;
    private String Remarks;
    private int ID;
    private boolean DMR;
    private String TransactionDetails;

    public String getPTime() {
        return PTime;
    }

    public void setPTime (String PTime) {
        this.PTime=PTime;
    }

    public String getPDate() {
        return PDate;
    }

    public void setPDate (String PDate) {
        this.PDate=PDate;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType (String PaymentType) {
        this.PaymentType=PaymentType;
    }

    public String getFUserID() {
        return FUserID;
    }

    public void setFUserID (String FUserID) {
        this.FUserID=FUserID;
    }

    public String getTUserID() {
        return TUserID;
    }

    public void setTUserID (String TUserID) {
        this.TUserID=TUserID;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount (double Amount) {
        this.Amount=Amount;
    }

    public double getDA() {
        return DA;
    }

    public void setDA (double DA) {
        this.DA=DA;
    }

    public double getDP() {
        return DP;
    }

    public void setDP (double DP) {
        this.DP=DP;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount (double TotalAmount) {
        this.TotalAmount=TotalAmount;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason (String Reason) {
        this.Reason=Reason;
    }

    /**
     * The boolean fields use the is prefix for their getters, which JavaBeans introspection
     * recognizes as readable boolean properties.
     */
    public boolean isStatus() {
        return Status;
    }

    public void setStatus (boolean Status) {
        this.Status=Status;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks (String Remarks) {
        this.Remarks=Remarks;
    }

    public int getID() {
        return ID;
    }

    public void setID (int ID ) {
        this.ID=ID;
    }

    public boolean isDMR() {
        return DMR;
    }

    public void setDMR (boolean DMR ) {
        this.DMR=DMR;
    }

    public String getTransactionDetails() {
        return TransactionDetails;
    }

    /**
     * Like every setter here, this accepts null and overwrites the previous value without any
     * check.
     */
    public void setTransactionDetails (String TransactionDetails) {
        this.TransactionDetails=TransactionDetails;
    }

}
