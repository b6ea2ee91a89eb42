package com.ps.godana.bean;

/**
 * One order's amounts, rates, dates and bank card.
 */
public class OrderDetailBean extends OrderBean {

    /**
     * Extends OrderBean, so one detail answer also carries the list fields.
     */
    private double dayRate;
    private double serviceRate;
    private double feeAmount;
    /**
     * For example, loanAmount 1000000 with feeAmount 100000 gives lendingAmount 900000.
     */
    private double lendingAmount;
    private double currentInterest;
    /**
     * Days past lastRefundTime; 0 while the order is not overdue.
     */
    private int overdueDays;
    private double overdueInterest;
    private String lendingTime;
    private String bankName;
    private String bankAccount;

    public double getDayRate() {
        return dayRate;
    }

    public double getServiceRate() {
        return serviceRate;
    }

    /** The service fee, kept from the amount when it is lent. */
    public double getFeeAmount() {
        return feeAmount;
    }

    /** The amount that reached the account. */
    public double getLendingAmount() {
        return lendingAmount;
    }

    public double getCurrentInterest() {
        return currentInterest;
    }

    public int getOverdueDays() {
        return overdueDays;
    }

    public double getOverdueInterest() {
        return overdueInterest;
    }

    public String getLendingTime() {
        return lendingTime;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }
}
