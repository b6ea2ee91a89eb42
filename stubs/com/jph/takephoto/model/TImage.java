/*
 * Replacement (working) for TakePhoto's TImage (com.jph.takephoto.model), which the registry does
 * not serve: one photo of a TResult. Written from the app's calls; only the members it uses.
 */
package com.jph.takephoto.model;

public class TImage {

    private final String compressPath;

    /**
     * @param compressPath the compressed JPEG file, or null when there is none
     */
    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
