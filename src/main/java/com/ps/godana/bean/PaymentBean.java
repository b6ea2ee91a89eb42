package com.ps.godana.bean;

/**
 * A payment code for repaying an order through one channel, the amount to pay and its expiry.
 */
public class PaymentBean {

    /**
     * The code the user pays with through the channel, valid until expireTime.
     */
    private String paymentCode;
    private String expireTime;
    private double amount;

    public String getPaymentCode() {
        return paymentCode;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public double getAmount() {
        return amount;
    }
}
