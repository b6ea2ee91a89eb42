package com.ps.godana.bean;

/**
 * A bank card bound to the account: its number, bank and holder name.
 */
public class BankAccountBean {

    /**
     * The card number is a string, so leading zeros and long numbers are kept.
     */
    private String bankAccount;
    private String bankName;
    private String userName;

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getUserName() {
        return userName;
    }
}
