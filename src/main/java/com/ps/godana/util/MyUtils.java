package com.ps.godana.util;

import com.ps.godana.BuildConfig;

public class MyUtils {

    public static String getClientVersion() {
        return BuildConfig.VERSION_NAME;
    }
}
