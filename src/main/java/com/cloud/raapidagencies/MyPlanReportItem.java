/*
 * Plain mutable record of one plan row: an int ID plus seven string fields for operator, circle,
 * description, price, talk time, validity and plan type. Each field has a getter and setter with
 * no validation or conversion. Unset strings read as null and ID reads as 0.
 */
package com.cloud.raapidagencies;

public class MyPlanReportItem {
    private int ID;
    private String OperatorID;
    private String CircleID;
    private String Description;
    /**
     * Kept as text, so values must be parsed before numeric comparison; compared as strings,
     * "1000" sorts before "199".
     */
    private String Price;
    private String TalkTime;
    private String Validity;
    private String PlanType;

    public int getID() {
        return ID;
    }

    public void setID(int value) {
        ID = value;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String value) {
        OperatorID = value;
    }

    public String getCircleID() {
        return CircleID;
    }

    public void setCircleID(String value) {
        CircleID = value;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String value) {
        Description = value;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String value) {
        Price = value;
    }

    public String getTalkTime() {
        return TalkTime;
    }

    public void setTalkTime(String value) {
        TalkTime = value;
    }

    public String getValidity() {
        return Validity;
    }

    public void setValidity(String value) {
        Validity = value;
    }

    public String getPlanType() {
        return PlanType;
    }

    public void setPlanType(String value) {
        PlanType = value;
    }
}
