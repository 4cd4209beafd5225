/*
 * Pairs an image path, fixed at construction, with a selection flag that can change. Being
 * Serializable, both fields travel when these objects are put in an intent.
 */
package com.mironor.camera;

import java.io.Serializable;

/**
 * A local gallery image and whether it is ticked; the chosen ones travel as the "images" extra.
 */
public class ImageModel implements Serializable {
    private String imagePath;
    /**
     * Client-side: the image is selected.
     */
    private boolean imageState;

    public ImageModel(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isImageState() {
        return imageState;
    }

    public void setImageState(boolean imageState) {
        this.imageState = imageState;
    }
}
