/*
 * Holds one bank's record: its id, two IFSC codes, its name, and for each of IMPS, NEFT and UPI an
 * enabled flag and a failure rate. Every value is kept as the string it was set with, and the
 * plain getters and setters do no checks or conversion, so callers parse flags and rates
 * themselves.
 */
package com.cloud.raapidagencies;

public class InstantPayBankReportItem {
    /**
     * Each field stays null until its setter runs, and any text is accepted, so a rate or flag may
     * not be numeric or boolean at all.
     */
    private String bankId, ifscAlias, ifscGlobal, impsEnabled, impsFailureRate, name;
    private String neftEnabled, neftFailureRate, upiEnabled, upiFailureRate;

    public String getBankId() {
        return bankId;
    }

    public String getIfscAlias() {
        return ifscAlias;
    }

    public String getIfscGlobal() {
        return ifscGlobal;
    }

    public String getImpsEnabled() {
        return impsEnabled;
    }

    public String getImpsFailureRate() {
        return impsFailureRate;
    }

    public String getName() {
        return name;
    }

    public String getNeftEnabled() {
        return neftEnabled;
    }

    public String getNeftFailureRate() {
        return neftFailureRate;
    }

    public String getUpiEnabled() {
        return upiEnabled;
    }

    public String getUpiFailureRate() {
        return upiFailureRate;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setIfscAlias(String ifscAlias) {
        this.ifscAlias = ifscAlias;
    }

    public void setIfscGlobal(String ifscGlobal) {
        this.ifscGlobal = ifscGlobal;
    }

    public void setImpsEnabled(String impsEnabled) {
        this.impsEnabled = impsEnabled;
    }

    public void setImpsFailureRate(String impsFailureRate) {
        this.impsFailureRate = impsFailureRate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeftEnabled(String neftEnabled) {
        this.neftEnabled = neftEnabled;
    }

    public void setNeftFailureRate(String neftFailureRate) {
        this.neftFailureRate = neftFailureRate;
    }

    public void setUpiEnabled(String upiEnabled) {
        this.upiEnabled = upiEnabled;
    }

    public void setUpiFailureRate(String upiFailureRate) {
        this.upiFailureRate = upiFailureRate;
    }
}
