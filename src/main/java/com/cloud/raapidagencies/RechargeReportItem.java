/*
 * Holds one recharge report row as a plain mutable bean: callers fill it through the setters and
 * read it back through the getters. No method validates, converts or computes anything. Each value
 * is stored and returned unchanged, so fields never set stay at Java defaults: null for strings, 0
 * for numbers and false for the flag.
 */
package com.cloud.raapidagencies;

public class RechargeReportItem {
    /**
     * ID defaults to 0 until setID is called, so a stored 0 cannot be told apart from a record
     * whose ID was never set.
     */
    private int ID;
    private String MobileNumber;
    private String OperatorName;
    private String UserID;
    /**
     * RDate and RTime, like SDate and STime, are plain strings with no parsing or format check, so
     * whatever text the caller passes comes back exactly as given.
     */
    private String RDate;
    private String RTime;
    /**
     * Money-like values are doubles, so adding them can leave binary rounding error; for example
     * 0.1 + 0.2 gives 0.30000000000000004, so round before comparing or displaying any sum.
     */
    private double Amount;
    private double DA;
    private double EDA;
    private double TDA;
    private String Status;
    private String OperatorTransactionID;
    private String SDate;
    private String STime;
    private String IP;
    private double DP;
    private String RequestFrom;
    private double ExtraAmount;
    private double UserBalance;
    private double DebitedAmount;
    private double TotalAmount;
    private String CircleName;
    private String RechargeType;
    private String CustomerMobileNumber;
    /**
     * Field1 through Field10 are generic spare strings that carry no meaning in this class; each
     * stays null until its own setter is called.
     */
    private String Field1;
    private String Field2;
    private String Field3;
    private String Field4;
    private String Field5;
    private String Field6;
    private String Field7;
    private String Field8;
    private String Field9;
    private String Field10;

    public String getField1() {
        return Field1;
    }

    public String getField2() {
        return Field2;
    }

    public String getField3() {
        return Field3;
    }

    public String getField4() {
        return Field4;
    }

    public String getField5() {
        return Field5;
    }

    public String getField6() {
        return Field6;
    }

    public String getField7() {
        return Field7;
    }

    public String getField8() {
        return Field8;
    }

    public String getField9() {
        return Field9;
    }

    public String getField10() {
        return Field10;
    }

    public String getOperatorImageURL() {
        return OperatorImageURL;
    }

    /**
     * Declared after the getters, but field order in Java does not affect access, so
     * getOperatorImageURL above reads this field normally; it starts as null.
     */
    private String OperatorImageURL;
    /**
     * Starts as false, so isDMR reports false for any record that never had setDMR called on it.
     */
    private boolean DMR;

    /**
     * Boolean getter follows the bean convention of an is prefix instead of get, so code that
     * looks up properties by name will find it as isDMR.
     */
    public boolean isDMR() {
        return DMR;
    }

    public int getID() {
        return ID;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getUserID() {
        return UserID;
    }

    public String getRDate() {
        return RDate;
    }

    public String getRTime() {
        return RTime;
    }

    public double getAmount() {
        return Amount;
    }

    public double getDA() {
        return DA;
    }

    public double getEDA() {
        return EDA;
    }

    public double getTDA() {
        return TDA;
    }

    public String getStatus() {
        return Status;
    }

    public String getOperatorTransactionID() {
        return OperatorTransactionID;
    }

    public String getSDate() {
        return SDate;
    }

    public String getSTime() {
        return STime;
    }

    public String getIP() {
        return IP;
    }

    public double getDP() {
        return DP;
    }

    public String getRequestFrom() {
        return RequestFrom;
    }

    public double getExtraAmount() {
        return ExtraAmount;
    }

    public double getUserBalance() {
        return UserBalance;
    }

    public double getDebitedAmount() {
        return DebitedAmount;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public String getCircleName() {
        return CircleName;
    }

    public String getRechargeType() {
        return RechargeType;
    }

    public String getCustomerMobileNumber() {
        return CustomerMobileNumber;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * The parameter is lower-case, so the plain assignment reaches the capitalised field; setters
     * whose parameter has the same name as the field, such as setRDate, need the this prefix or
     * they would assign the parameter to itself.
     */
    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setRDate(String RDate) {
        this.RDate = RDate;
    }

    public void setRTime(String RTime) {
        this.RTime = RTime;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setDA(double DA) {
        this.DA = DA;
    }

    public void setEDA(double EDA) {
        this.EDA = EDA;
    }

    public void setTDA(double TDA) {
        this.TDA = TDA;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setOperatorTransactionID(String operatorTransactionID) {
        OperatorTransactionID = operatorTransactionID;
    }

    public void setSDate(String SDate) {
        this.SDate = SDate;
    }

    public void setSTime(String STime) {
        this.STime = STime;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public void setDP(double DP) {
        this.DP = DP;
    }

    public void setRequestFrom(String requestFrom) {
        RequestFrom = requestFrom;
    }

    public void setExtraAmount(double extraAmount) {
        ExtraAmount = extraAmount;
    }

    public void setUserBalance(double userBalance) {
        UserBalance = userBalance;
    }

    public void setDebitedAmount(double debitedAmount) {
        DebitedAmount = debitedAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public void setCircleName(String circleName) {
        CircleName = circleName;
    }

    public void setRechargeType(String rechargeType) {
        RechargeType = rechargeType;
    }

    public void setCustomerMobileNumber(String customerMobileNumber) {
        CustomerMobileNumber = customerMobileNumber;
    }

    public void setField1(String field1) {
        Field1 = field1;
    }

    public void setField2(String field2) {
        Field2 = field2;
    }

    public void setField3(String field3) {
        Field3 = field3;
    }

    public void setField4(String field4) {
        Field4 = field4;
    }

    public void setField5(String field5) {
        Field5 = field5;
    }

    public void setField6(String field6) {
        Field6 = field6;
    }

    public void setField7(String field7) {
        Field7 = field7;
    }

    public void setField8(String field8) {
        Field8 = field8;
    }

    public void setField9(String field9) {
        Field9 = field9;
    }

    public void setField10(String field10) {
        Field10 = field10;
    }

    public void setOperatorImageURL(String operatorImageURL) {
        OperatorImageURL = operatorImageURL;
    }

    /**
     * The parameter is named flag rather than DMR, so the this prefix is not strictly needed here,
     * but it keeps the target explicit.
     */
    public void setDMR(boolean flag) {
        this.DMR = flag;
    }
}
