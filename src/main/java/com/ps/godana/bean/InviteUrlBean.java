package com.ps.godana.bean;

/**
 * The user's invite links, one for each place the invite page shares to.
 */
public class InviteUrlBean {

    /**
     * There are three separate links, one for each share target on the invite page.
     */
    private String facebookUrl;
    private String twitterUrl;
    private String whatsappUrl;

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public String getWhatsappUrl() {
        return whatsappUrl;
    }
}
