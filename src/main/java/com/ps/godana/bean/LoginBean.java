/*
 * Holds the user id, phone number and session id that a login answer returns.
 */
package com.ps.godana.bean;

/**
 * The logged-in user.
 */
public class LoginBean {

    private int userId;
    private String phone;
    /**
     * Every answer's header also carries a session id.
     */
    private String sessionid;

    public int getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getSessionid() {
        return sessionid;
    }
}
