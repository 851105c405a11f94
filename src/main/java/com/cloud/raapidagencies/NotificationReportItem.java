/*
 * Holds one notification row, namely a numeric id, the message text and its type, and the date and
 * time as two separate unparsed strings, all read and written through plain getters and setters.
 */
package com.cloud.raapidagencies;

public class NotificationReportItem {

    /**
     * Capitalised field names are kept as they stand; a name-based mapper such as Gson's default
     * matches keys by these exact names.
     */
    private int ID;

    private String Message;
    private String MessageType;
    private String NDate;
    private String NTime;


    public int getID() {

        return ID;
    }

    public String getMessage() {

        return Message;
    }

    public String getMessageType() {

        return MessageType;
    }

    public String getNDate() {

        return NDate;
    }

    public String getNTime() {

        return NTime;
    }

    public void setID(int ID) {

        this.ID = ID;
    }

    public void setMessage(String Message) {

        this.Message = Message;
    }

    public void setMessageType(String MessageType) {

        this.MessageType = MessageType;
    }

    public void setNDate(String NDate) {

        this.NDate = NDate;
    }

    public void setNTime(String NTime) {

        this.NTime = NTime;
    }
}
