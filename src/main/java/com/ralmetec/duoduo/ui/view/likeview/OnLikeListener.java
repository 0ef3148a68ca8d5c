package com.ralmetec.duoduo.ui.view.likeview;

/**
 * Told when the user likes or un-likes through a LikeButton.
 */
public interface OnLikeListener {

    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
