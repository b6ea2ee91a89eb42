package com.ps.godana.bean;

/**
 * The preview of a loan before it is ordered: amounts computed by the server from the product's
 * rates and days, and the bank card the money goes to.
 */
public class BorrowOrderBean {

    /**
     * amount and period echo the product chosen, as whole units and days.
     */
    private int amount;
    private int period;
    private double dayRate;
    private double serviceRate;
    /**
     * amount times serviceRate, computed by the server: 1000000 at 0.1 gives 100000.
     */
    private double serviceFee;
    private double interest;
    private double overdueFee;
    private double accountAmount;
    private String bankName;
    private String bankNo;

    public int getAmount() {
        return amount;
    }

    public int getPeriod() {
        return period;
    }

    public double getDayRate() {
        return dayRate;
    }

    public double getServiceRate() {
        return serviceRate;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public double getInterest() {
        return interest;
    }

    /** The fee added for each day past the last repayment date. */
    public double getOverdueFee() {
        return overdueFee;
    }

    public double getAccountAmount() {
        return accountAmount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }
}
