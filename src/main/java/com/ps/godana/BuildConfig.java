package com.ps.godana;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.survive.rupiahkilat";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "rupiahkilat";
  public static final int VERSION_CODE = 46;
  public static final String VERSION_NAME = "1.4.5";
}
