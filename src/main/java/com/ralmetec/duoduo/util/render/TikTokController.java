package com.ralmetec.duoduo.util.render;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * Controller of the short-video pager. It draws nothing itself: each page's TikTokView is added
 * as a private control component and shows the play state over its own page.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }

    public TikTokController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
