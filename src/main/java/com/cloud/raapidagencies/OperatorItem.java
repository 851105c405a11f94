/*
 * Holds one operator entry: an id, recharge type, name, operator type, an input setup string, an
 * image URL and a boolean flag, each exposed through a getter and a setter with no checks or
 * derived values.
 */
package com.cloud.raapidagencies;

public class OperatorItem {

    /**
     * The id defaults to 0 and every string to null until a setter runs.
     */
    private int ID;

    private String RechargeType;
    private String Name;
    private String OperatorType;
    private String InputSetup;
    private String ImageURL;
    /**
     * The boolean getter uses the is prefix, so it is read through isRCType rather than getRCType.
     */
    private boolean RCType;

    public int getID() {

        return ID;
    }

    public String getRechargeType() {

        return RechargeType;
    }

    public String getName() {

        return Name;
    }

    public String getOperatorType() {

        return OperatorType;
    }

    public String getInputSetup() {

        return InputSetup;
    }

    public String getImageURL() {

        return ImageURL;
    }

    public boolean isRCType() {

        return RCType;
    }


    public void setID(int ID) {

        this.ID = ID;
    }

    public void setRechargeType(String RechargeType) {

        this.RechargeType = RechargeType;
    }

    public void setName(String Name) {

        this.Name = Name;
    }

    public void setOperatorType(String OperatorType) {

        this.OperatorType = OperatorType;
    }

    public void setInputSetup(String InputSetup) {

        this.InputSetup = InputSetup;
    }

    public void setImageURL(String ImageURL) {

        this.ImageURL = ImageURL;
    }

    public void setRCType(boolean RCType) {

        this.RCType = RCType;
    }

}
