/*
 * Holds one entry of the message list: id, title, body, time string and an int status for whether
 * it has been read.
 */
package com.ps.godana.bean;

/**
 * A message to the user; status 1 once read, else 0.
 */
public class NewsBean {

    /**
     * The value a mark-read request sends back, as NewsMsgContract's getMessageId supplies.
     */
    private int id;
    private String title;
    private String content;
    private String time;
    private int status;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }
}
