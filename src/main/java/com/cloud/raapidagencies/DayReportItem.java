/*
 * Holds one row of the day report: an ID, a date string, a user ID and two parallel groups of
 * seven amounts, one prefixed Main and one DMR, each with opening and closing balances and totals.
 * It does nothing but store values through plain getters and setters, without validation or
 * derived fields.
 */
package com.cloud.raapidagencies;

public class DayReportItem {

	private int ID;
	/**
	 * The date is kept as a plain string and never parsed, so its format is whatever the setter is
	 * given.
	 */
	private String TDate;
	private String UserID;
	/**
	 * Main and DMR amounts are doubles, so sums of them can carry binary rounding, e.g. 0.1 + 0.2
	 * gives 0.30000000000000004.
	 */
	private double MainClosingBalance;
	private double MainOpeningBalance;
	private double MainTotalDiscount;
	private double MainTotalPaymentCredit;
	private double MainTotalPaymentDebit;
	private double MainTotalRecharge;
	private double MainTotalSMSCost;
	/**
	 * The DMR fields mirror the Main fields one for one and are stored separately.
	 */
	private double DMRClosingBalance;
	private double DMROpeningBalance;
	private double DMRTotalDiscount;
	private double DMRTotalPaymentCredit;
	private double DMRTotalPaymentDebit;
	private double DMRTotalRecharge;
	private double DMRTotalSMSCost;

	public double getDMRClosingBalance() {
		return DMRClosingBalance;
	}

	public double getDMROpeningBalance() {
		return DMROpeningBalance;
	}

	public double getDMRTotalDiscount() {
		return DMRTotalDiscount;
	}

	public double getDMRTotalPaymentCredit() {
		return DMRTotalPaymentCredit;
	}

	public double getDMRTotalPaymentDebit() {
		return DMRTotalPaymentDebit;
	}

	public double getDMRTotalRecharge() {
		return DMRTotalRecharge;
	}

	public double getDMRTotalSMSCost() {
		return DMRTotalSMSCost;
	}

	public int getID() {
		return ID;
	}

	public double getMainClosingBalance() {
		return MainClosingBalance;
	}

	public double getMainOpeningBalance() {
		return MainOpeningBalance;
	}

	public double getMainTotalDiscount() {
		return MainTotalDiscount;
	}

	public double getMainTotalPaymentCredit() {
		return MainTotalPaymentCredit;
	}

	public double getMainTotalPaymentDebit() {
		return MainTotalPaymentDebit;
	}

	public double getMainTotalRecharge() {
		return MainTotalRecharge;
	}

	public double getMainTotalSMSCost() {
		return MainTotalSMSCost;
	}

	public String getTDate() {
		return TDate;
	}

	public String getUserID() {
		return UserID;
	}

	/**
	 * Setters accept any value, including negative amounts, NaN or null strings, with no checks.
	 */
	public void setDMRClosingBalance(double DMRClosingBalance) {
		this.DMRClosingBalance = DMRClosingBalance;
	}

	public void setDMROpeningBalance(double DMROpeningBalance) {
		this.DMROpeningBalance = DMROpeningBalance;
	}

	public void setDMRTotalDiscount(double DMRTotalDiscount) {
		this.DMRTotalDiscount = DMRTotalDiscount;
	}

	public void setDMRTotalPaymentCredit(double DMRTotalPaymentCredit) {
		this.DMRTotalPaymentCredit = DMRTotalPaymentCredit;
	}

	public void setDMRTotalPaymentDebit(double DMRTotalPaymentDebit) {
		this.DMRTotalPaymentDebit = DMRTotalPaymentDebit;
	}

	public void setDMRTotalRecharge(double DMRTotalRecharge) {
		this.DMRTotalRecharge = DMRTotalRecharge;
	}

	public void setDMRTotalSMSCost(double DMRTotalSMSCost) {
		this.DMRTotalSMSCost = DMRTotalSMSCost;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public void setMainClosingBalance(
			double mainClosingBalance) {
		// No this. prefix is needed here because the lowercase parameter name differs from the
		// field name.
		MainClosingBalance = mainClosingBalance;
	}

	public void setMainOpeningBalance(double mainOpeningBalance) {
		MainOpeningBalance = mainOpeningBalance;
	}

	public void setMainTotalDiscount(double mainTotalDiscount) {
		MainTotalDiscount = mainTotalDiscount;
	}

	public void setMainTotalPaymentCredit(double mainTotalPaymentCredit) {
		MainTotalPaymentCredit = mainTotalPaymentCredit;
	}

	public void setMainTotalPaymentDebit(double mainTotalPaymentDebit) {
		MainTotalPaymentDebit = mainTotalPaymentDebit;
	}

	public void setMainTotalRecharge(double mainTotalRecharge) {
		MainTotalRecharge = mainTotalRecharge;
	}

	public void setMainTotalSMSCost(double mainTotalSMSCost) {
		MainTotalSMSCost = mainTotalSMSCost;
	}

	public void setTDate(String TDate) {
		this.TDate = TDate;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

}
