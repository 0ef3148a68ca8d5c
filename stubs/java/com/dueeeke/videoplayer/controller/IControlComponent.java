// Stand-in for DKPlayer 3.x's (com.dueeeke.videoplayer) IControlComponent: a view that a video controller
// keeps informed of the player's state.
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

public interface IControlComponent {

    void attach(ControlWrapper controlWrapper);

    View getView();

    void onVisibilityChanged(boolean isVisible, Animation anim);

    /** One of the VideoView.STATE_* values. */
    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    /** Called about once a second while playing, in milliseconds. */
    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
