/*
 * Gson fills the private fields by reflection, matching each field name to a JSON key, so renaming
 * a field changes which key it reads; the getters and setters only pass values through.
 */
package com.cloud.raapidagencies;

/**
 * Gson model of one beneficiary of the money-transfer sender; field names are the JSON keys.
 */
public class InstantPayBeneficiaryReportItem {
    /**
     * Every field is a String, so a JSON number arrives as its text, and a key absent from the
     * JSON leaves its field null, which the getter returns unchanged.
     */
    private String id;
    private String name;
    private String account;
    private String bank;
    private String ifsc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }
}
