/*
 * Serializable model holding only a name, read through getName; there is no setter.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;

public class CaseDetailTypeChildModel implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
