/*
 * Replacement (working) for TakePhoto's CompressConfig (com.jph.takephoto.compress), which the
 * registry does not serve: how TakePhoto compresses a photo (the Luban maximum size) and whether it
 * keeps the raw file. Written from the app's calls; only the members it uses.
 */
package com.jph.takephoto.compress;

import com.jph.takephoto.model.LubanOptions;

public class CompressConfig {

    private final LubanOptions lubanOptions;
    private boolean enableReserveRaw = true;

    private CompressConfig(LubanOptions lubanOptions) {
        this.lubanOptions = lubanOptions;
    }

    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig(options);
    }

    /**
     * @param enableReserveRaw false deletes the camera's raw file once it is compressed
     */
    public CompressConfig enableReserveRaw(boolean enableReserveRaw) {
        this.enableReserveRaw = enableReserveRaw;
        return this;
    }

    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }

    public int getMaxSize() {
        return lubanOptions.getMaxSize();
    }
}
