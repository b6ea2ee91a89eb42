package com.ps.godana.bean;

/**
 * A help question and its answer; open says whether the list shows the answer.
 */
public class HelpBean {

    private String question;
    private String answer;
    /**
     * False until tapped. HelpAdapter flips it, so the state survives row recycling.
     */
    private boolean open;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
