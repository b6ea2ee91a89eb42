package com.ps.godana.bean;

/**
 * One order in the order list, with its state.
 */
public class OrderBean {

    /**
     * Order states in sequence. BorrowBean's status uses the same codes and adds 0 for no loan.
     */
    public static final int APPLIED = 1;
    public static final int LENT = 2;
    public static final int REPAYING = 3;
    public static final int OVERDUE = 4;
    public static final int REPAID = 5;

    private String orderNo;
    private int status;
    private String createTime;
    /**
     * The amount asked for, before the service fee is kept.
     */
    private double loanAmount;
    private int productPeriod;
    private double refundAmount;
    /**
     * The last repayment date; overdue days count from after it.
     */
    private String lastRefundTime;

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public int getProductPeriod() {
        return productPeriod;
    }

    /** What is due now: amount, interest and overdue interest, less a used coupon. */
    public double getRefundAmount() {
        return refundAmount;
    }

    public String getLastRefundTime() {
        return lastRefundTime;
    }
}
