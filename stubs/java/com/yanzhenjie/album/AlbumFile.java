// Stand-in for com.yanzhenjie.album.AlbumFile (Album 2.x): one picked file, known by its local path.
package com.yanzhenjie.album;

public class AlbumFile {

    private final String mPath;

    AlbumFile(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
