package com.ps.godana.bean.option;

/**
 * One choice of a server list (sex, education, bank, ...): its id, its value within the list and
 * its name.
 */
public class Option {

    private int id;
    /**
     * Two ids: id for the row, and optionId for its value within its list. They need not match.
     */
    private int optionId;
    private String optionName;

    public int getId() {
        return id;
    }

    public int getOptionId() {
        return optionId;
    }

    public String getOptionName() {
        return optionName;
    }
}
