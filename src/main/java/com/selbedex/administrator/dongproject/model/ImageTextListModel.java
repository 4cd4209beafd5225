/*
 * Holds a name, a description and a list of sized images, all settable. Its element type is
 * Serializable too, so writing the object also writes each image. Setting a list implementation
 * that is not Serializable would make that write fail.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;
import java.util.List;

public class ImageTextListModel implements Serializable {

    private String name;
    private String describe;
    private List<ImageTextModel> imgs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<ImageTextModel> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImageTextModel> imgs) {
        this.imgs = imgs;
    }
}
