// Stand-in for the picker screen of Album 2.x (com.yanzhenjie.album): an activity without a layout that
// asks the system picker for one image, makes it a local file (copied into the cache dir when the
// provider gives no readable path) and hands it to the pending onResult action, or calls onCancel.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AlbumActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    static Action<ArrayList<AlbumFile>> sResult;
    static Action<String> sCancel;
    static String sTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(pick, sTitle), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        String path = null;
        String error = "Canceled";
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                path = toFilePath(data.getData());
            } catch (IOException e) {
                error = String.valueOf(e.getMessage());
            }
        }
        Action<ArrayList<AlbumFile>> result = sResult;
        Action<String> cancel = sCancel;
        sResult = null;
        sCancel = null;
        sTitle = null;
        finish();
        if (path != null) {
            ArrayList<AlbumFile> files = new ArrayList<>();
            files.add(new AlbumFile(path));
            if (result != null) {
                result.onAction(files);
            }
        } else if (cancel != null) {
            cancel.onAction(error);
        }
    }

    private String toFilePath(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String path = cursor.getString(0);
                    if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
                        return path;
                    }
                }
            } catch (RuntimeException ignored) {
                // No _data column: copy the stream below.
            } finally {
                cursor.close();
            }
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File out = new File(getCacheDir(), "album_" + System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext));
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try (InputStream is = in; OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        }
        return out.getPath();
    }
}
