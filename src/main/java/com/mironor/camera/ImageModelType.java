/*
 * Groups a list of ImageModel under an album name. Both are fixed at construction, and the list is
 * held as passed, not copied.
 */
package com.mironor.camera;

import java.util.List;

/**
 * A gallery album: its name and its images.
 */
public class ImageModelType {
    private String type;
    private List<ImageModel> models;

    public ImageModelType(String type, List<ImageModel> models) {
        this.type = type;
        this.models = models;
    }

    public String getType() {
        return type;
    }

    public List<ImageModel> getModels() {
        return models;
    }
}
