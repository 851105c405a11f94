/*
 * Holds one customer's details as eight plain strings, with a constructor that sets them all at
 * once and a getter and setter for each.
 */
package com.cloud.raapidagencies;

public class CustomerInfoReportItem {

    private String OperatorName;
    private String MobileNumber;
    private String CustomerName;
    /**
     * Balance, recharge date and monthly recharge are kept as text rather than numbers or dates,
     * so any formatting or arithmetic is left to the caller.
     */
    private String Balance;
    /**
     * Status is free text, and no set of allowed values is enforced here.
     */
    private String Status;
    private String RechargeDate;
    private String MonthlyRecharge;
    private String PlanName;

    /**
     * Arguments are stored in order without checks, so swapping two strings at the call site
     * silently swaps the fields, and nulls are kept as null.
     */
    public CustomerInfoReportItem(String operatorName, String mobileNumber, String customerName, String balance, String status, String rechargeDate, String monthlyRecharge, String planName) {
        OperatorName = operatorName;
        MobileNumber = mobileNumber;
        CustomerName = customerName;
        Balance = balance;
        Status = status;
        RechargeDate = rechargeDate;
        MonthlyRecharge = monthlyRecharge;
        PlanName = planName;
    }

    public String getBalance() {
        return Balance;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getMonthlyRecharge() {
        return MonthlyRecharge;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getPlanName() {
        return PlanName;
    }

    public String getRechargeDate() {
        return RechargeDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public void setMonthlyRecharge(String monthlyRecharge) {
        MonthlyRecharge = monthlyRecharge;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public void setRechargeDate(String rechargeDate) {
        RechargeDate = rechargeDate;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
