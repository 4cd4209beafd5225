/*
 * Base of the plist node classes, recording which PListObjectType a node carries; the subclasses
 * set it in their constructors.
 */
package com.selbedex.administrator.dongproject.plist.domain;

import java.io.Serializable;

public class PListObject implements Cloneable, Serializable {

    private static final long serialVersionUID = -5258056855425643835L;
    private PListObjectType type;

    public PListObjectType getType() {
        return type;
    }

    public void setType(PListObjectType type) {
        this.type = type;
    }

}
