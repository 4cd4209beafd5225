/*
 * Event holding a list position, a collect flag and a name, all fixed in the constructor and read
 * through getters.
 */
package com.selbedex.administrator.dongproject.utils;

public class FirstEvent {
    public FirstEvent(int position, boolean iscollcet,String name) {
        this.position = position;
        this.iscollcet = iscollcet;
        this.name = name;
    }

    private int position;
    private boolean iscollcet;
    private String name;

    public String getName() {
        return name;
    }

    public boolean isIscollcet() {
        return iscollcet;
    }

    public int getPosition() {

        return position;
    }
}
