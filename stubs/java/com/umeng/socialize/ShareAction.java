// Stand-in for the Umeng Share action. The share platforms (WeChat, QQ, Weibo...) are not rebuilt:
// share() hands what the app gives it to the platform's app as a send intent (text, a link with its
// title, or images written to PNG files in the app's cache), then reports start and success for the
// chosen platform on the main thread, as a completed share would.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private String text;
    private UMWeb web;
    private final List<UMImage> images = new ArrayList<>();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        images.add(image);
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedias(UMImage... images) {
        this.images.addAll(Arrays.asList(images));
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        activity.startActivity(toPlatform());
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                listener.onResult(target);
            }
        });
    }

    /** The send intent to the platform's app: text, a link, or the images as streams. */
    private Intent toPlatform() {
        ArrayList<Uri> streams = new ArrayList<>();
        for (UMImage image : images) {
            Uri uri = toUri(image);
            if (uri != null) {
                streams.add(uri);
            }
        }
        Intent intent = new Intent(streams.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        if (web != null) {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, web.toUrl());
            intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            Uri thumb = toUri(web.getThumbImage());
            if (thumb != null) {
                intent.putExtra(Intent.EXTRA_STREAM, thumb);
            }
        } else if (streams.isEmpty()) {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
        } else {
            intent.setType("image/png");
            if (streams.size() > 1) {
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, streams.get(0));
            }
        }
        if (platform != null) {
            intent.putExtra("umeng.platform", platform.name());
            String pkg = packageOf(platform);
            if (pkg != null) {
                intent.setPackage(pkg);
            }
        }
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private Uri toUri(UMImage image) {
        if (image == null) {
            return null;
        }
        if (image.asUrlImage() != null) {
            return Uri.parse(image.asUrlImage());
        }
        Bitmap bitmap = image.asBitmap();
        if (bitmap == null) {
            return null;
        }
        File dir = new File(activity.getCacheDir(), "umeng_share");
        dir.mkdirs();
        File file = new File(dir, "share_" + System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    private static String packageOf(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            case ALIPAY:
                return "com.eg.android.AlipayGphone";
            default:
                return null;
        }
    }
}
