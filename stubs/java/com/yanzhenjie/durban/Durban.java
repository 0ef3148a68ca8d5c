// Stand-in for com.yanzhenjie.durban.Durban (Durban 1.x): the crop request. start() opens DurbanActivity
// for the request code; it crops without a screen, so title, bar colours, gesture and controller are
// accepted only. parseResult() reads the cropped files' paths from the result.
package com.yanzhenjie.durban;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class Durban {

    static final String KEY_INPUT = "durban.input";
    static final String KEY_OUTPUT_DIR = "durban.outputDir";
    static final String KEY_MAX_WIDTH = "durban.maxWidth";
    static final String KEY_MAX_HEIGHT = "durban.maxHeight";
    static final String KEY_ASPECT_X = "durban.aspectX";
    static final String KEY_ASPECT_Y = "durban.aspectY";
    static final String KEY_FORMAT = "durban.format";
    static final String KEY_QUALITY = "durban.quality";
    static final String KEY_RESULT = "durban.result";

    private final Activity mActivity;
    private final Intent mIntent;
    private int mRequestCode;

    private Durban(Activity activity) {
        mActivity = activity;
        mIntent = new Intent(activity, DurbanActivity.class);
    }

    public static Durban with(Activity activity) {
        return new Durban(activity);
    }

    public static ArrayList<String> parseResult(Intent data) {
        return data.getStringArrayListExtra(KEY_RESULT);
    }

    public Durban title(String title) {
        return this;
    }

    public Durban statusBarColor(int color) {
        return this;
    }

    public Durban toolBarColor(int color) {
        return this;
    }

    public Durban navigationBarColor(int color) {
        return this;
    }

    public Durban inputImagePaths(ArrayList<String> paths) {
        mIntent.putStringArrayListExtra(KEY_INPUT, paths);
        return this;
    }

    public Durban outputDirectory(String directory) {
        mIntent.putExtra(KEY_OUTPUT_DIR, directory);
        return this;
    }

    public Durban maxWidthHeight(int width, int height) {
        mIntent.putExtra(KEY_MAX_WIDTH, width);
        mIntent.putExtra(KEY_MAX_HEIGHT, height);
        return this;
    }

    public Durban aspectRatio(int x, int y) {
        mIntent.putExtra(KEY_ASPECT_X, x);
        mIntent.putExtra(KEY_ASPECT_Y, y);
        return this;
    }

    /** 0 = JPEG, 1 = PNG. */
    public Durban compressFormat(int format) {
        mIntent.putExtra(KEY_FORMAT, format);
        return this;
    }

    public Durban compressQuality(int quality) {
        mIntent.putExtra(KEY_QUALITY, quality);
        return this;
    }

    public Durban gesture(int gesture) {
        return this;
    }

    public Durban controller(Controller controller) {
        return this;
    }

    public Durban requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public void start() {
        mActivity.startActivityForResult(mIntent, mRequestCode);
    }
}
