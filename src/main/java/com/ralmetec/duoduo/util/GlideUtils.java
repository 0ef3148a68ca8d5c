/*
 * Wraps Glide to load images into ImageViews and to save downloaded bitmaps to the device. The
 * load methods first pass the string through checkUrlToUri, which prefixes relative paths with
 * API.BASE_SERVER, and do nothing when the view is null. They then apply a placeholder or a
 * rounding step before handing off to Glide. The save path runs from loadImgSaveLocal or
 * loadImgSaveLocal1, through Glide's bitmap callback, to a save helper that writes a JPEG into a
 * folder under the public Pictures directory. That helper then calls galleryAddPic so the media
 * scanner indexes the new file.
 */
package com.ralmetec.duoduo.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.view.RoundedCornersTransform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class GlideUtils {
    public static final float THUMBAIL = 0.1f;

    /**
     * Uses R.drawable.round_gary_5 as both the placeholder and the error image.
     */
    public static void loadImage(Context context, final ImageView img, String imgurl) {
        loadImage(context, img, imgurl, R.drawable.round_gary_5);
    }

    /**
     * Applies empty RequestOptions, so Glide's default placeholder, error and animation settings
     * stay in effect.
     */
    public static void loadImageNoPlaceholder(Context context, final ImageView img, String imgurl) {
        Uri uri = checkUrlToUri(imgurl);
        if (img != null) {
            Glide.with(context)
                    .load(uri)
                    .apply(new RequestOptions())
                    .into(img);
        }
    }


    /**
     * Loads a resource id rather than a URL, so checkUrlToString is not involved, and there is no
     * null check on img.
     */
    public static void load(Context context, int res, final ImageView img) {
        Glide.with(context)
                .load(res)
                .into(img);
    }

    /**
     * The same resId is shown while loading and again if the load fails; dontAnimate makes the
     * final image replace it without a fade.
     */
    public static void loadImage(Context context, final ImageView img, String imgurl, int resId) {
        Uri uri = checkUrlToUri(imgurl);
        if (img != null) {
            Glide.with(context)
                    .load(uri)
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .placeholder(resId)
                            .error(resId))
                    .into(img);
        }
    }


    /**
     * Rounding happens in setResource at display time rather than as a Glide transform, so Glide
     * caches the plain bitmap and each display wraps it again in a circular RoundedBitmapDrawable.
     */
    public static void loadCircleImage(final Context con, final ImageView imageView, String url) {
        Uri uri = checkUrlToUri(url);
        if (imageView != null) {
            Glide.with(con)
                    .asBitmap()
                    .load(uri)
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(con.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            imageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }

    /**
     * Like loadCircleImage, but with a corner radius instead of a full circle; dpValue goes
     * through Tools.dip2px before becoming the radius, and resId serves as both placeholder and
     * error image.
     */
    public static void loadRoundImage(final Context con, final ImageView imageView, String url, final int dpValue, int resId) {
        Uri uri = checkUrlToUri(url);
        if (imageView != null) {
            Glide.with(con)
                    .asBitmap()
                    .load(uri)
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .placeholder(resId)
                            .error(resId))
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(con.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(Tools.dip2px(dpValue));
                            imageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }

    public static void loadRoundCornerImage(Context context, ImageView imageView, String url, int roundPixels) {
        Uri uri = checkUrlToUri(url);
        if (imageView != null) {
            // Rounding is a Glide transform here, so the rounded result is what gets cached.
            // roundPixels goes to RoundedCornersTransform unchanged.
            RequestOptions options = new RequestOptions().transform(new RoundedCornersTransform(context, roundPixels));
            Glide.with(context)
                    .load(uri)
                    .apply(options)
                    .into(imageView);
        }
    }


    /**
     * The radius is fixed at Tools.dip2px(10), and the four setNeedCorner flags are passed as
     * true, true, false, false before the transform is attached.
     */
    public static void loadRoundCornerImage1(Context context, ImageView imageView, String url) {
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, Tools.dip2px(10));
        roundedCornersTransform.setNeedCorner(true, true, false, false);
        Uri uri = checkUrlToUri(url);
        if (imageView != null) {
            RequestOptions options = new RequestOptions().transform(roundedCornersTransform);
            Glide.with(context)
                    .load(uri)
                    .apply(options)
                    .into(imageView);
        }
    }


    /**
     * The body matches loadRoundCornerImage, so roundPixels reaches RoundedCornersTransform
     * unchanged.
     */
    public static void loadBannerRoundCornerImage(Context context, ImageView imageView, String url, int roundPixels) {
        Uri uri = checkUrlToUri(url);
        if (imageView != null) {
            RequestOptions options = new RequestOptions().transform(new RoundedCornersTransform(context, roundPixels));
            Glide.with(context)
                    .load(uri)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * Adds a placeholder and dontAnimate to the rounded transform but sets no error drawable, so a
     * failed load keeps whatever Glide shows by default.
     */
    public static void loadRoundCornerImageWithPlaceHolder(Context context, ImageView imageView, @DrawableRes int placeHoderId,
                                                           String url, int roundPixels) {
        Uri uri = checkUrlToUri(url);
        if (imageView != null) {
            RequestOptions options = new RequestOptions().transform(new RoundedCornersTransform(context, roundPixels))
                    .placeholder(placeHoderId).dontAnimate();
            Glide.with(context)
                    .load(uri)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * Every load method except load and the save loaders resolves its string through here.
     */
    public static Uri checkUrlToUri(String imgurl) {
        return Uri.parse(checkUrlToString(imgurl));
    }

    /**
     * A null or empty input becomes an empty string, not null. A non-empty string with no scheme
     * is not absolute, so "img/a.png" becomes API.BASE_SERVER + "img/a.png". A string that starts
     * with a scheme such as "http:" is returned unchanged.
     */
    public static String checkUrlToString(String imgurl) {
        if (!TextUtils.isEmpty(imgurl)) {
            boolean isAbsolutePath = Uri.parse(imgurl).isAbsolute();
            if (!isAbsolutePath) {
                imgurl = API.BASE_SERVER + imgurl;
            }
        } else {
            imgurl = "";
        }
        return imgurl;
    }

    public static void loadimgInGallery(RequestManager glide, String imgurl, ImageView imageView) {
    }

    /**
     * The url goes to Glide as given, without checkUrlToString. Only onResourceReady is
     * overridden, so a failed load saves nothing and shows no toast.
     */
    public static void loadImgSaveLocal(Context context, String url) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        saveImage(context, resource);
                    }
                });
    }
    /**
     * Same as loadImgSaveLocal, but saveImageQuietly shows no toast on success.
     */
    public static void loadImgSaveLocal1(Context context, String url) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        saveImageQuietly(context, resource);
                    }
                });
    }



    /**
     * The file name is "JPEG_down" plus the current milliseconds plus ".jpg". If the folder is
     * missing and mkdirs fails, nothing is written and only the failure toast appears.
     */
    private static void saveImage(Context context, Bitmap bmp) {
        String saveFileName = "JPEG_down" + System.currentTimeMillis() + ".jpg";
        File dirFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "tuoluoduoduo");
        boolean isExist = true;
        if (!dirFile.exists()) {
            isExist = dirFile.mkdirs();
        }
        if (isExist) {
            File file = new File(dirFile, saveFileName);
            String filePath = file.getAbsolutePath();
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    // Quality 100 is the maximum JPEG quality, so the bitmap is stored with the
                    // least compression loss.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } finally {
                    // Closing in finally releases the stream even when compress throws.
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("下载图片失败");
                return;
            }
            galleryAddPic(context, filePath);
            ToastUtil.showToast("已保存至相冊");
        } else {
            ToastUtil.showToast("下载图片失败");
        }
    }

    /**
     * Same steps as saveImage, except that success is silent; both failure branches still show the
     * failure toast.
     */
    private static void saveImageQuietly(Context context, Bitmap bmp) {
        String saveFileName = "JPEG_down" + System.currentTimeMillis() + ".jpg";
        File dirFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "tuoluoduoduo");
        boolean isExist = true;
        if (!dirFile.exists()) {
            isExist = dirFile.mkdirs();
        }
        if (isExist) {
            File file = new File(dirFile, saveFileName);
            String filePath = file.getAbsolutePath();
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } finally {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("下载图片失败");
                return;
            }
            galleryAddPic(context, filePath);
        } else {
            ToastUtil.showToast("下载图片失败");
        }
    }

    /**
     * Builds the folder path as a string and does not call mkdirs. The same File object is
     * returned whether the write succeeded or failed, so the toast is the only outcome signal.
     */
    public static File saveImageAndPath(Context context, Bitmap bmp) {
        String storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "tuoluoduoduo";
        String saveFileName = "JPEG_down" + System.currentTimeMillis() + ".jpg";
        File file = new File(storePath, saveFileName);

        String filePath = file.getAbsolutePath();
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("下载图片失败");
            return file;
        }
        galleryAddPic(context, filePath);
        ToastUtil.showToast("已保存至相冊");
        return file;
    }

    /**
     * Broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE with the file's Uri asks the media scanner to
     * index the new file, so gallery apps can list it.
     */
    private static void galleryAddPic(Context context, String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

}
