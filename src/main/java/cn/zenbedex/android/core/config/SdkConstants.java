package cn.zenbedex.android.core.config;

/** What the latest start was given. */
public class SdkConstants {

    /**
     * These are plain statics, not volatile, so a reader on another thread may see stale values.
     */
    public static String orgCode;
    public static boolean openTimestamp;
    public static String platform;
    public static String wifiMac;
    public static String applistInput;
    public static String option;
    public static boolean hashDeviceId;
    public static boolean hashImei;
    /** The most entries a payload carries. */
    public static int inputWay;
    public static String version;
}
