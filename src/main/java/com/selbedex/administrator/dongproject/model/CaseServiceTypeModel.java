/*
 * Serializable service entry of four strings, name, typeName, desc and image, so a list of them
 * can travel inside CaseDetailModel.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;

public class CaseServiceTypeModel implements Serializable {

    private String name;
    private String typeName;
    private String desc;
    private String image;

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }
}
