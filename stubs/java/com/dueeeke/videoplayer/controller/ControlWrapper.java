// Stand-in for DKPlayer 3.x's (com.dueeeke.videoplayer) ControlWrapper: what a control component may do to
// the player.
package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.VideoView;

public class ControlWrapper {

    private final VideoView player;

    public ControlWrapper(VideoView player) {
        this.player = player;
    }

    /** Pauses a playing video, plays any other. */
    public void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }
}
