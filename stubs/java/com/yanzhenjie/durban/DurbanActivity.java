// Stand-in for the crop screen of Durban 1.x (com.yanzhenjie.durban): an activity without a layout that,
// for each input image, centre-crops it to the aspect ratio (after its EXIF rotation), scales it down to
// fit the maximum size, writes it into the output directory and returns the written paths.
package com.yanzhenjie.durban;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DurbanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        ArrayList<String> inputs = in.getStringArrayListExtra(Durban.KEY_INPUT);
        ArrayList<String> outputs = new ArrayList<>();
        if (inputs != null) {
            for (int i = 0; i < inputs.size(); i++) {
                String out = crop(inputs.get(i), i, in);
                if (out != null) {
                    outputs.add(out);
                }
            }
        }
        if (outputs.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Durban.KEY_RESULT, outputs));
        }
        finish();
    }

    private String crop(String path, int index, Intent in) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        decode(path, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return null;
        }
        int degrees = rotation(path);
        boolean turned = degrees == 90 || degrees == 270;
        int[] size = cropSize(turned ? opts.outHeight : opts.outWidth, turned ? opts.outWidth : opts.outHeight, in);
        int[] target = fitSize(size[0], size[1], in);
        int sample = 1;
        while (size[0] / (sample * 2) >= target[0] && size[1] / (sample * 2) >= target[1]) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap source = decode(path, opts);
        if (source == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap upright = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        size = cropSize(upright.getWidth(), upright.getHeight(), in);
        target = fitSize(size[0], size[1], in);
        matrix.reset();
        matrix.postScale((float) target[0] / size[0], (float) target[1] / size[1]);
        Bitmap cropped = Bitmap.createBitmap(upright, (upright.getWidth() - size[0]) / 2,
                (upright.getHeight() - size[1]) / 2, size[0], size[1], matrix, true);

        boolean png = in.getIntExtra(Durban.KEY_FORMAT, 0) == 1;
        File dir = new File(in.getStringExtra(Durban.KEY_OUTPUT_DIR));
        dir.mkdirs();
        File file = new File(dir, "durban_" + System.currentTimeMillis() + "_" + index + (png ? ".png" : ".jpg"));
        try (OutputStream os = new FileOutputStream(file)) {
            if (!cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                    in.getIntExtra(Durban.KEY_QUALITY, 90), os)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file.getPath();
    }

    /** The largest centred area of the given size with the requested aspect ratio. */
    private static int[] cropSize(int width, int height, Intent in) {
        int x = in.getIntExtra(Durban.KEY_ASPECT_X, 0);
        int y = in.getIntExtra(Durban.KEY_ASPECT_Y, 0);
        if (x <= 0 || y <= 0) {
            return new int[]{width, height};
        }
        if ((long) width * y > (long) height * x) {
            return new int[]{Math.max(1, height * x / y), height};
        }
        return new int[]{width, Math.max(1, width * y / x)};
    }

    /** The given size, scaled down (never up) to fit the maximum width and height. */
    private static int[] fitSize(int width, int height, Intent in) {
        int maxWidth = in.getIntExtra(Durban.KEY_MAX_WIDTH, 0);
        int maxHeight = in.getIntExtra(Durban.KEY_MAX_HEIGHT, 0);
        float scale = 1f;
        if (maxWidth > 0) {
            scale = Math.min(scale, (float) maxWidth / width);
        }
        if (maxHeight > 0) {
            scale = Math.min(scale, (float) maxHeight / height);
        }
        return new int[]{Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale))};
    }

    private static Bitmap decode(String path, BitmapFactory.Options opts) {
        try (InputStream is = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(is, null, opts);
        } catch (IOException e) {
            return null;
        }
    }

    private static int rotation(String path) {
        try (InputStream is = new FileInputStream(path)) {
            switch (new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
