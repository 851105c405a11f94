/*
 * Carries one user entry from a payment user list, with four string values and plain accessors
 * that do no validation.
 */
package com.cloud.raapidagencies;

/**
 * Gson model of one CloudAppSettings PaymentUserList / PaymentRequestUserList entry; field names are the
 * JSON keys.
 */
public class PaymentUserItem {
    /**
     * Renaming a field changes the JSON key it reads, and an entry without a key leaves that field
     * null.
     */
    private String UserID;
    private String UserName;
    private String Name;
    private String UserType;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }
}
