package com.ps.godana.bean;

import java.util.List;

/**
 * The borrow tab: the loan products, a notice, the floating ad, the user's verification status
 * (5 all steps done, 0 not logged in) and the latest loan (status 0 none, else OrderBean's states)
 * with its time.
 */
public class BorrowBean {

    private List<Product> products;
    private String notice;
    private Ad ad;
    /**
     * Only 5 means all steps are done; 0 means not logged in.
     */
    private int verifyStatus;
    /**
     * orderNo and statusTime describe the latest loan and mean nothing when status is 0.
     */
    private String orderNo;
    /**
     * 0 when the user has no loan, otherwise one of OrderBean's APPLIED to REPAID codes.
     */
    private int status;
    private String statusTime;

    public List<Product> getProducts() {
        return products;
    }

    public String getNotice() {
        return notice;
    }

    public Ad getAd() {
        return ad;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTime() {
        return statusTime;
    }

    /** A loan product: amount, days, and the share of the amount kept as the service fee. */
    public static class Product {
        private int amount;
        private int period;
        /**
         * For example, amount 1000000 at serviceRate 0.1 keeps 100000 as the fee.
         */
        private double serviceRate;

        public int getAmount() {
            return amount;
        }

        public int getPeriod() {
            return period;
        }

        public double getServiceRate() {
            return serviceRate;
        }
    }

    /** The floating ad: its picture and the page it opens. */
    public static class Ad {
        private String image;
        private String url;
        private String title;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
