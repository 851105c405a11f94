package com.cloud.raapidagencies;

/**
 * Gson model of one plan in a plan list's records; field names are the JSON keys.
 */
public class PlanReportItem {
    private String rs;
    private String desc;
    private String validity;

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
