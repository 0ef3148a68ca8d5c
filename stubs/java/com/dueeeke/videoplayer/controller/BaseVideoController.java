// Stand-in for DKPlayer 3.x's (com.dueeeke.videoplayer) BaseVideoController: the layer a VideoView puts over
// its video. It passes the player's state (and, while playing, the progress) to its control components; a
// component added as private keeps its view where it is, any other is shown inside the controller.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout {

    private static final int PROGRESS_PERIOD = 1000;

    protected ControlWrapper mControlWrapper;
    private final Map<IControlComponent, Boolean> components = new LinkedHashMap<>();
    private VideoView player;
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                int duration = player.getDuration();
                int position = player.getCurrentPosition();
                for (IControlComponent component : new ArrayList<>(components.keySet())) {
                    component.setProgress(duration, position);
                }
                postDelayed(this, PROGRESS_PERIOD);
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
    }

    /** A layout inflated into the controller, or 0 for none. */
    protected int getLayoutId() {
        return 0;
    }

    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        components.put(component, isPrivate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        View view = component.getView();
        if (!isPrivate && view != null && view.getParent() == null) {
            addView(view, 0);
        }
    }

    /** Called by the VideoView this controller is set on. */
    public void setMediaPlayer(VideoView player) {
        this.player = player;
        mControlWrapper = new ControlWrapper(player);
        for (IControlComponent component : components.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    /** Called by the VideoView with each of its STATE_* changes. */
    public void setPlayState(int playState) {
        for (IControlComponent component : new ArrayList<>(components.keySet())) {
            component.onPlayStateChanged(playState);
        }
        removeCallbacks(progressTick);
        if (playState == VideoView.STATE_PLAYING) {
            post(progressTick);
        }
    }
}
