/*
 * One class stands for both kinds of item, told apart by addButton, which defaults to false. Check
 * isAddButton first, because source_image stays null unless it is set.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * An image picked for a new story, or the add button at the end of the picked images.
 */
public class ImageInfo {

    private String source_image;
    private int indx;
    private boolean addButton;

    public String getSource_image() {
        return source_image;
    }

    public void setSource_image(String source_image) {
        this.source_image = source_image;
    }

    public void setIndx(int indx) {
        this.indx = indx;
    }

    public boolean isAddButton() {
        return addButton;
    }

    public void setAddButton(boolean addButton) {
        this.addButton = addButton;
    }
}
