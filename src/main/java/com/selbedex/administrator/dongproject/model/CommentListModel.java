/*
 * Pairs one comment object with one talk object; either may be null when the source JSON lacks
 * that key, so callers should check both before use.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;

/**
 * Description: 评价列表
 */
public class CommentListModel implements Serializable {
    private CommentModel comment;
    private CommentTalkModel talk;

    public CommentModel getComment() {
        return comment;
    }

    public void setComment(CommentModel comment) {
        this.comment = comment;
    }

    public CommentTalkModel getTalk() {
        return talk;
    }

    public void setTalk(CommentTalkModel talk) {
        this.talk = talk;
    }
}
