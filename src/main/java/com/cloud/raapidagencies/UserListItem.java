/*
 * Mutable bean for one entry of the user list: an integer ID, the user's id, a parent id, a name
 * and a user name, a user type, two double balances (Balance and DMRBalance) and a boolean named
 * Status. Each getter returns its field as stored and each setter overwrites it with no checks.
 * Unset numbers read 0, unset strings null and Status false.
 */
package com.cloud.raapidagencies;

public class UserListItem {

    private int ID;
    private String UserID;
    /**
     * Balances are doubles, so printing them raw can show binary rounding; format them for
     * display.
     */
    private double Balance;
    private double DMRBalance;
    private String Name;
    private String ParentID;
    private boolean Status;
    private String UserName;
    private String UserType;

    public double getBalance() {
        return Balance;
    }

    public double getDMRBalance() {
        return DMRBalance;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getParentID() {
        return ParentID;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserType() {
        return UserType;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }

    public void setDMRBalance(double DMRBalance) {
        this.DMRBalance = DMRBalance;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }
}
