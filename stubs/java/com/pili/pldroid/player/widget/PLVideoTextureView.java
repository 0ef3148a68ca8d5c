// Stand-in for PLDroidPlayer's (com.qiniu:pldroid-player) PLVideoTextureView: a frame around
// android.widget.VideoView, which plays the path and fits the picture into the frame keeping its aspect
// ratio; a tap shows or hides the media controller.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.pili.pldroid.player.IMediaController;

public class PLVideoTextureView extends FrameLayout {

    /** Scale the picture to fit inside the view, keeping its aspect ratio (what VideoView does). */
    public static final int ASPECT_RATIO_FIT_PARENT = 1;

    private final VideoView videoView;
    private IMediaController mediaController;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            if (mediaController != null) {
                mediaController.show();
            }
        });
    }

    public void setMediaController(IMediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(videoView);
            controller.setAnchorView(this);
            controller.setEnabled(true);
        }
    }

    /** FIT_PARENT, the only ratio offered, is how the VideoView always draws, so there is nothing to change. */
    public void setDisplayAspectRatio(int ratio) {
    }

    public void setVideoPath(String path) {
        videoView.setVideoPath(path);
    }

    public void start() {
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public void stopPlayback() {
        videoView.stopPlayback();
        if (mediaController != null) {
            mediaController.hide();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && mediaController != null) {
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
        }
        return true;
    }
}
