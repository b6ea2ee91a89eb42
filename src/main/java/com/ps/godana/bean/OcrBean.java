package com.ps.godana.bean;

/**
 * What the server read from an ID-card photo.
 */
public class OcrBean {

    /**
     * These values are read from the photo only. The confirmed name and ID number are sent
     * separately.
     */
    private String ocrName;
    private String ocrIdCard;

    public String getOcrName() {
        return ocrName;
    }

    public String getOcrIdCard() {
        return ocrIdCard;
    }
}
