// Stand-in for the image picker options of Album 2.x (com.yanzhenjie.album): start() opens AlbumActivity,
// which lets the system picker choose one image. The system picker is always single choice and
// brings its own camera and grid, so camera and columnCount are accepted only.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;

import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;

public class Choice {

    private final Activity mActivity;
    private Widget mWidget;
    private Action<ArrayList<AlbumFile>> mResult;
    private Action<String> mCancel;

    Choice(Activity activity) {
        mActivity = activity;
    }

    public Choice singleChoice() {
        return this;
    }

    public Choice camera(boolean camera) {
        return this;
    }

    public Choice columnCount(int count) {
        return this;
    }

    public Choice widget(Widget widget) {
        mWidget = widget;
        return this;
    }

    public Choice onResult(Action<ArrayList<AlbumFile>> result) {
        mResult = result;
        return this;
    }

    public Choice onCancel(Action<String> cancel) {
        mCancel = cancel;
        return this;
    }

    public void start() {
        AlbumActivity.sResult = mResult;
        AlbumActivity.sCancel = mCancel;
        AlbumActivity.sTitle = mWidget == null ? null : mWidget.getTitle();
        mActivity.startActivity(new Intent(mActivity, AlbumActivity.class));
    }
}
