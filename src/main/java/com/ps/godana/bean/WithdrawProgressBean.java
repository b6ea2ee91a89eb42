package com.ps.godana.bean;

/**
 * A withdraw of cash: amount, the card it goes to, date and status (0 processing, 1 paid).
 */
public class WithdrawProgressBean {

    private double amount;
    private String bankName;
    private String bankNo;
    private String time;
    /**
     * 0 while processing and 1 once paid; no other value is described.
     */
    private int status;

    public double getAmount() {
        return amount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }
}
