/*
 * Replacement (working) for TakePhoto's LubanOptions (com.jph.takephoto.model), which the registry
 * does not serve: the largest size, in bytes, a compressed photo may have. Written from the app's
 * calls; only the members it uses.
 */
package com.jph.takephoto.model;

public class LubanOptions {

    private final int maxSize;

    private LubanOptions(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private int maxSize = Integer.MAX_VALUE;

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public LubanOptions create() {
            return new LubanOptions(maxSize);
        }
    }
}
