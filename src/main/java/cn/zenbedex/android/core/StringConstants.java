package cn.zenbedex.android.core;

/**
 * Holds only static state.
 */
public class StringConstants {

    /** The payload the latest build made. */
    public static volatile String lastPayload;
}
