/*
 * Replacement (working) for TakePhoto's TResult (com.jph.takephoto.model), which the registry does
 * not serve: the photos a capture gave. Written from the app's calls; only the members it uses.
 */
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {

    private final ArrayList<TImage> images = new ArrayList<>();

    public TResult(TImage image) {
        images.add(image);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
