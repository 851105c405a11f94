/*
 * Mutable bean for one user's setting for one operator: an integer ID, the user's id, the
 * operator's name and image URL, a Recharge flag, a daily limit, a Discount value and a
 * DiscountType string kept beside it. Each getter returns its field as stored and each setter
 * overwrites it with no checks. Unset numbers read 0, unset strings null and Recharge false.
 */
package com.cloud.raapidagencies;

public class UserSettingItem {

    private int ID;
    private String UserID;
    private String OperatorImageURL;
    private String OperatorName;
    private boolean Recharge;
    /**
     * Stored exactly as given, so negative or NaN values pass through unchanged.
     */
    private double DailyLimit;
    private double Discount;
    private String DiscountType;

    public double getDailyLimit() {
        return DailyLimit;
    }

    public double getDiscount() {
        return Discount;
    }

    public String getDiscountType() {
        return DiscountType;
    }

    public int getID() {
        return ID;
    }

    public String getOperatorImageURL() {
        return OperatorImageURL;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getUserID() {
        return UserID;
    }

    public boolean isRecharge() {
        return Recharge;
    }

    public void setDailyLimit(double dailyLimit) {
        DailyLimit = dailyLimit;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public void setDiscountType(String discountType) {
        DiscountType = discountType;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setOperatorImageURL(String operatorImageURL) {
        OperatorImageURL = operatorImageURL;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    public void setRecharge(boolean recharge) {
        Recharge = recharge;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
