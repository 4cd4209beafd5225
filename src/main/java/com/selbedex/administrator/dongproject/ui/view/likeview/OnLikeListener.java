/*
 * Callback pair that reports a like button being liked or unliked.
 */
package com.selbedex.administrator.dongproject.ui.view.likeview;

public interface OnLikeListener {
    public void liked(LikeButton likeButton);
    public void unLiked(LikeButton likeButton);
}
