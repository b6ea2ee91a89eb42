/*
 * Fixed build values: the SDK version string and the package name that DeviceInfoCollector2 hands
 * out.
 */
package cn.zenbedex.android.core.config;

public class BuildFlags {

    public static final String buildVersion = "1.0.0";
    public static final String buildPackage = "cn.zenbedex.android";
}
