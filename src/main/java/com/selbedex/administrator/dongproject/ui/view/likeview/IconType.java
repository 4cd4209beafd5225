/*
 * Lists the icon styles a like button can use.
 */
package com.selbedex.administrator.dongproject.ui.view.likeview;

public enum IconType {
    Heart, Thumb, Star
}
