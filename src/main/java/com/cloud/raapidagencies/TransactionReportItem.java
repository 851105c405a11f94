/*
 * Mutable bean for one row of a transaction report: an integer ID, a user id, credit and debit
 * amounts, the two balance figures CBalance and OBalance, a reference, separate date and time
 * strings, a details text and a flag named DMR. Each getter returns its field as stored and each
 * setter overwrites it with no checks. Unset numbers read as 0, unset strings as null and DMR as
 * false.
 */
package com.cloud.raapidagencies;

public class TransactionReportItem {

    private int ID;
    private String UserID;
    /**
     * Amounts are doubles, so adding many entries can build up binary rounding error; format them
     * before display.
     */
    private double CBalance;
    private boolean DMR;
    private double Credit;
    private double Debit;
    private double OBalance;
    private String ReferenceID;
    /**
     * Date and time are kept as two separate strings and are never parsed or validated here.
     */
    private String TDate;
    private String TTime;
    private String TransactionDetails;

    public double getCBalance() {
        return CBalance;
    }

    public double getCredit() {
        return Credit;
    }

    public double getDebit() {
        return Debit;
    }

    public int getID() {
        return ID;
    }

    public double getOBalance() {
        return OBalance;
    }

    public String getReferenceID() {
        return ReferenceID;
    }

    public String getTDate() {
        return TDate;
    }

    public String getTTime() {
        return TTime;
    }

    public String getTransactionDetails() {
        return TransactionDetails;
    }

    public String getUserID() {
        return UserID;
    }

    public boolean isDMR() {
        return DMR;
    }

    public void setCBalance(double CBalance) {
        this.CBalance = CBalance;
    }

    public void setCredit(double credit) {
        Credit = credit;
    }

    public void setDMR(boolean DMR) {
        this.DMR = DMR;
    }

    public void setDebit(double debit) {
        Debit = debit;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setOBalance(double OBalance) {
        this.OBalance = OBalance;
    }

    public void setReferenceID(String referenceID) {
        ReferenceID = referenceID;
    }

    public void setTDate(String TDate) {
        this.TDate = TDate;
    }

    public void setTTime(String TTime) {
        this.TTime = TTime;
    }

    public void setTransactionDetails(String transactionDetails) {
        TransactionDetails = transactionDetails;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
