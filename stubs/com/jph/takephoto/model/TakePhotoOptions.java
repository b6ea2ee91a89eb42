/*
 * Replacement (working) for TakePhoto's TakePhotoOptions (com.jph.takephoto.model), which the
 * registry does not serve: whether a captured photo is turned upright from its EXIF orientation.
 * Written from the app's calls; only the members it uses.
 */
package com.jph.takephoto.model;

public class TakePhotoOptions {

    private final boolean correctImage;

    private TakePhotoOptions(boolean correctImage) {
        this.correctImage = correctImage;
    }

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private boolean correctImage;

        public Builder setCorrectImage(boolean correctImage) {
            this.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions(correctImage);
        }
    }
}
