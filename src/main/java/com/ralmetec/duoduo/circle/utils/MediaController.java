package com.ralmetec.duoduo.circle.utils;

import android.content.Context;

import com.pili.pldroid.player.IMediaController;

/**
 * Play/pause and seek bar for the circle video player: the platform media controller, offered to
 * PLVideoTextureView through its IMediaController interface.
 */
public class MediaController extends android.widget.MediaController implements IMediaController {

    public MediaController(Context context) {
        super(context);
    }
}
