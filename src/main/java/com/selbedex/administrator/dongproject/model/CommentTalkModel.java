/*
 * Pairs a name with a comment's text; both are read-only and null when unset.
 */
package com.selbedex.administrator.dongproject.model;

public class CommentTalkModel {

    private String name;
    private String comment_content;

    public String getName() {
        return name;
    }

    public String getComment_content() {
        return comment_content;
    }
}
