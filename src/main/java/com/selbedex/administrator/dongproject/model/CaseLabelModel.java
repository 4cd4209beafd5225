/*
 * Serializable label holding a name and a color string, both read-only after parsing.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;

public class CaseLabelModel implements Serializable {

    private String name;
    private String color;

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
