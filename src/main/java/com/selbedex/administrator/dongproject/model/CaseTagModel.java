/*
 * Tag model of id, name and image strings, each read through a getter.
 */
package com.selbedex.administrator.dongproject.model;

public class CaseTagModel {

    private String id;
    private String name;
    private String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
