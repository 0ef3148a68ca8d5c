// Stand-in for DKPlayer 3.x's (com.dueeeke.videoplayer) VideoView: plays a URL with android.media.MediaPlayer
// on a render view from its RenderViewFactory (a TextureRenderView by default), with its controller on top,
// and reports each state change to the controller.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.render.IRenderView;
import com.dueeeke.videoplayer.render.RenderViewFactory;
import com.dueeeke.videoplayer.render.TextureRenderView;
import com.dueeeke.videoplayer.util.L;

public class VideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private final FrameLayout playerContainer;
    private MediaPlayer mediaPlayer;
    private IRenderView renderView;
    private RenderViewFactory renderViewFactory;
    private BaseVideoController videoController;
    private String url;
    private boolean looping;
    private int currentState = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerContainer = new FrameLayout(context);
        playerContainer.setBackgroundColor(Color.BLACK);
        addView(playerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setRenderViewFactory(RenderViewFactory factory) {
        renderViewFactory = factory;
    }

    public void setVideoController(BaseVideoController controller) {
        if (videoController != null) {
            playerContainer.removeView(videoController);
        }
        videoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            playerContainer.addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Starts from the URL, or goes on after a pause or the end. */
    public void start() {
        if (mediaPlayer == null || currentState == STATE_ERROR) {
            prepare();
        } else if (currentState == STATE_PAUSED || currentState == STATE_PREPARED
                || currentState == STATE_PLAYBACK_COMPLETED) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (currentState == STATE_PAUSED) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        removeRenderView();
        if (currentState != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && currentState == STATE_PLAYING && mediaPlayer.isPlaying();
    }

    public int getDuration() {
        return inPlaybackState() ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return inPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    private boolean inPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    private void prepare() {
        release();
        if (TextUtils.isEmpty(url)) {
            setState(STATE_ERROR);
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setLooping(looping);
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            setState(STATE_PREPARED);
            mp.start();
            setState(STATE_PLAYING);
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (mp == mediaPlayer && renderView != null) {
                renderView.setVideoSize(width, height);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer && !looping) {
                setState(STATE_PLAYBACK_COMPLETED);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                L.e("MediaPlayer error " + what + "/" + extra);
                setState(STATE_ERROR);
            }
            return true;
        });
        addRenderView(player);
        try {
            player.setDataSource(getContext(), Uri.parse(url));
            player.prepareAsync();
            setState(STATE_PREPARING);
        } catch (Exception e) {
            L.e("cannot play " + url + ": " + e);
            setState(STATE_ERROR);
        }
    }

    private void addRenderView(MediaPlayer player) {
        renderView = renderViewFactory != null ? renderViewFactory.createRenderView(getContext())
                : new TextureRenderView(getContext());
        renderView.attachToPlayer(player);
        playerContainer.addView(renderView.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private void removeRenderView() {
        if (renderView != null) {
            playerContainer.removeView(renderView.getView());
            renderView.release();
            renderView = null;
        }
    }

    private void setState(int state) {
        currentState = state;
        setKeepScreenOn(state == STATE_PLAYING || state == STATE_PREPARING);
        if (videoController != null) {
            videoController.setPlayState(state);
        }
    }
}
