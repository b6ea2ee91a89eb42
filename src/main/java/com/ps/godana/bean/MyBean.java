package com.ps.godana.bean;

/**
 * The my tab's summary: the cash the user holds and the number of coupons still usable.
 */
public class MyBean {

    private double totalAmount;
    /**
     * Counts usable coupons only, not used or expired ones.
     */
    private int couponNumber;

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getCouponNumber() {
        return couponNumber;
    }
}
