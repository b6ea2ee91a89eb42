package com.ps.godana;

public final class Manifest {
  /**
   * Nested class mirrors the layout of android.Manifest.permission.
   */
  public static final class permission {
    /**
     * Permission name built from the application id, so it changes if the id changes.
     */
    public static final String rupiahkilat = "getui.permission.GetuiService.com.survive.rupiahkilat";
  }
}
