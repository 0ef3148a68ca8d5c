package com.ralmetec.duoduo.ui.activity;

import com.dueeeke.videoplayer.player.VideoView;
import com.ralmetec.duoduo.base.BaseActivity;

/**
 * Base of the full-screen video pages. The subclass creates mVideoView; this class pauses it with
 * the page, resumes it on return and releases it when the page closes.
 */
public abstract class BaseVideoActivity<T extends VideoView> extends BaseActivity {

    protected T mVideoView;

    @Override
    protected int getContentViewLayout() {
        return getLayoutResId();
    }

    /**
     * @return the page layout
     */
    protected abstract int getLayoutResId();

    /**
     * Lets the page draw under a transparent status bar.
     */
    protected void setStatusBarTransparent() {
        initImmersionBarBase();
        mImmersionBar.transparentStatusBar().init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }
}
