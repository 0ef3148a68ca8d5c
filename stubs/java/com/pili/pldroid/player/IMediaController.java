// Stand-in for PLDroidPlayer's (com.qiniu:pldroid-player) IMediaController: the play/pause/seek bar a
// PLVideoTextureView drives. Its methods match android.widget.MediaController's, so a subclass of that
// can implement it as it is.
package com.pili.pldroid.player;

import android.view.View;
import android.widget.MediaController.MediaPlayerControl;

public interface IMediaController {

    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);

    void setAnchorView(View view);
}
