/*
 * Event holding a list position and a like flag, both fixed at construction.
 */
package com.selbedex.administrator.dongproject.utils;

public class LikesEvent {
    public LikesEvent(int position, boolean islikes) {
        this.position = position;
        this.islikes = islikes;
    }

    private int position;
    private boolean islikes;

    public boolean isIslikes() {
        return islikes;
    }

    public int getPosition() {

        return position;
    }
}
