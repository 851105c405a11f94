/*
 * Plain data holder for one row of the compliant report, with a getter and a setter for each field
 * and no logic or checks of its own. Instances fill the list that the report activity passes to
 * its adapter.
 */
package com.cloud.raapidagencies;

public class CompliantReportItem {

    /**
     * The only numeric field; it is 0 until setID is called.
     */
    private int ID;
    /**
     * UserID is stored as text, just like the user filter value the activity sends with its
     * requests.
     */
    private String UserID, RequestFrom;
    private String IP, RDate, RTime;
    private String Message, ReplyMessage, Status;
    /**
     * Amount and the other fields are kept as raw strings, so no number parsing or formatting
     * takes place in this class.
     */
    private String Amount, RechargeID, MobileNumber, OperatorName, OperatorImageURL;

    public String getAmount() {
        return Amount;
    }

    public int getID() {
        return ID;
    }

    public String getIP() {
        return IP;
    }

    public String getMessage() {
        return Message;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getOperatorImageURL() {
        return OperatorImageURL;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getRDate() {
        return RDate;
    }

    public String getRTime() {
        return RTime;
    }

    public String getRechargeID() {
        return RechargeID;
    }

    public String getReplyMessage() {
        return ReplyMessage;
    }

    public String getRequestFrom() {
        return RequestFrom;
    }

    public String getStatus() {
        return Status;
    }

    public String getUserID() {
        return UserID;
    }

    public void setAmount(String amount) {
        this.Amount = amount;
    }

    /**
     * Stores the value exactly as given, with no range or uniqueness check.
     */
    public void setID(int id) {
        this.ID = id;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setMobileNumber(String mobileNumber) {
        this.MobileNumber = mobileNumber;
    }

    public void setOperatorImageURL(String operatorImageURL) {
        this.OperatorImageURL = operatorImageURL;
    }

    public void setOperatorName(String operatorName) {
        this.OperatorName = operatorName;
    }

    /**
     * Date and time are stored as two separate strings, exactly as they are passed in.
     */
    public void setRDate(String RDate) {
        this.RDate = RDate;
    }

    public void setRTime(String RTime) {
        this.RTime = RTime;
    }

    public void setRechargeID(String rechargeID) {
        this.RechargeID = rechargeID;
    }

    public void setReplyMessage(String replyMessage) {
        this.ReplyMessage = replyMessage;
    }

    public void setRequestFrom(String requestFrom) {
        this.RequestFrom = requestFrom;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }
}
