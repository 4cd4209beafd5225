/*
 * Carries a single image string set once in the constructor; with no setter it cannot change after
 * posting.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * EventBus event: the header image of the wedding home (posted by WeddingRecyclerFragment).
 */
public class WeddingImage {
    private String img;

    public WeddingImage(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }
}
