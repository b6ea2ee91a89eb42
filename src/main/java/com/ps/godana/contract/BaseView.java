package com.ps.godana.contract;

/**
 * What every presenter may tell its screen.
 */
public interface BaseView {

    void showMyProgressDialog(String msg);

    void hiddenProgressDialog();

    void submitError(String msg);

    void noData();

    /**
     * Gets the throwable itself when a request fails, not a message.
     */
    void getError(Throwable throwable);
}
