// Stand-in for com.yanzhenjie.album.Album (Album 2.x): entry point of the image picker.
package com.yanzhenjie.album;

import android.app.Activity;

public final class Album {

    private Album() {
    }

    public static Choice image(Activity activity) {
        return new Choice(activity);
    }
}
