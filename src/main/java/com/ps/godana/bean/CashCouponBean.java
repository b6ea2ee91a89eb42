package com.ps.godana.bean;

import java.util.List;

/**
 * The cash the user holds, whether the server allows a withdraw now, and the entries it came from.
 */
public class CashCouponBean {

    /**
     * The sum held now, in the same units as each Entry's amount.
     */
    private double totalAmount;
    /**
     * The server decides this; a positive totalAmount alone does not allow a withdraw.
     */
    private boolean canWithdraw;
    private List<Entry> list;

    public double getTotalAmount() {
        return totalAmount;
    }

    public boolean isCanWithdraw() {
        return canWithdraw;
    }

    public List<Entry> getList() {
        return list;
    }

    /** One cash entry: what it was for, its amount and date. */
    public static class Entry {
        private String title;
        private double amount;
        private String time;

        public String getTitle() {
            return title;
        }

        public double getAmount() {
            return amount;
        }

        public String getTime() {
            return time;
        }
    }
}
