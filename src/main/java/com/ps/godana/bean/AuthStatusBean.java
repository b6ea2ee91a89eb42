package com.ps.godana.bean;

/**
 * The verification state: status 1 nothing, 2 identity, 3 personal info, 4 emergency contacts,
 * 5 bank card; returnSteps "0" then ",step" for each photo to upload again.
 */
public class AuthStatusBean {

    private int status;
    /**
     * For example "0,2,3" asks for steps 2 and 3 again, while a bare "0" asks for none.
     */
    private String returnSteps;

    public int getStatus() {
        return status;
    }

    public String getReturnSteps() {
        return returnSteps;
    }
}
