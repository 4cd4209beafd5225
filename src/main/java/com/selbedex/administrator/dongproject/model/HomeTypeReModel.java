/*
 * Holds an id, a name and an icon image string; all are read-only and null when unset.
 */
package com.selbedex.administrator.dongproject.model;

public class HomeTypeReModel {

    private String id;
    private String name;
    private String icon_img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon_img() {
        return icon_img;
    }
}
