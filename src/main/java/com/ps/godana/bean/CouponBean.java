package com.ps.godana.bean;

/**
 * A coupon of the user: amount off a repayment, expiry and status (0 usable, 1 used, 2 expired);
 * checked marks the one picked in a list.
 */
public class CouponBean {

    private int couponId;
    private String name;
    private double amount;
    private String expireTime;
    private int status;
    /**
     * Set by the list, so one bean holds both the server's data and the user's pick.
     */
    private boolean checked;

    public int getCouponId() {
        return couponId;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getStatus() {
        return status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
