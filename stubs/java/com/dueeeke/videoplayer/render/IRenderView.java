// Stand-in for DKPlayer 3.x's (com.dueeeke.videoplayer) IRenderView: the view the video frames are drawn on.
package com.dueeeke.videoplayer.render;

import android.media.MediaPlayer;
import android.view.View;

public interface IRenderView {

    /** Hands the render surface to the player (now or once the surface exists). */
    void attachToPlayer(MediaPlayer player);

    /** The video's size, to keep its aspect ratio. */
    void setVideoSize(int videoWidth, int videoHeight);

    View getView();

    void release();
}
