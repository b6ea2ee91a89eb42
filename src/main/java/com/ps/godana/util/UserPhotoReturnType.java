package com.ps.godana.util;

/**
 * The photos the server can ask to upload again: the step it names in "returnSteps", and the code
 * the upload sends.
 */
public enum UserPhotoReturnType {
    IDCARD_PHOTO_ID(5, (byte) 1),
    BANK_PIC(6, (byte) 2);

    private final int step;
    private final byte code;

    UserPhotoReturnType(int step, byte code) {
        this.step = step;
        this.code = code;
    }

    public int getStep() {
        return step;
    }

    public byte getCode() {
        return code;
    }
}
