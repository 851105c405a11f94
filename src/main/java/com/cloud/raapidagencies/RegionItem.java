/*
 * Holds one region's ID, name, code and zones as a plain mutable bean with no validation. Unset
 * strings stay null and ID stays 0.
 */
package com.cloud.raapidagencies;

public class RegionItem {
    private int ID;
    private String Name;
    private String Code;
    /**
     * Zones is one string, not a collection; splitting any list it holds is left to callers.
     */
    private String Zones;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getCode() {
        return Code;
    }

    public String getZones() {
        return Zones;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public void setZones(String zones) {
        this.Zones = zones;
    }
}
