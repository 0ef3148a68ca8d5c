package com.ralmetec.duoduo.util;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.lib.common.utils.ThreadUtil;
import com.ralmetec.duoduo.bean.ShareImgBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares images through the system share sheet or straight to WeChat. Each entry is a local
 * file or an image URL (fetched through Glide first). The images are copied into the MediaStore so
 * the receiving app gets content:// URIs.
 */
public class ShareLocalUtil {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ShareLocalUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    /** A new, uniquely named PNG file in the app's picture folder, for a poster to be shared. */
    public static File createStableImageFile(Context context) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "share");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return File.createTempFile("share_", ".png", dir);
    }

    /**
     * The share list for a poster built from a post: the first entry is the poster, written to a
     * new file and flagged for a QR code, in place of the first original image. Entries 1 onward
     * carry the original image URLs. With three images the list is: poster file, imgs[1], imgs[2].
     */
    public static List<ShareImgBean> posterAndImages(Context context, Bitmap poster, List<String> imgs) throws IOException {
        File file = createStableImageFile(context);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            poster.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<ShareImgBean> list = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            ShareImgBean bean = new ShareImgBean();
            if (i == 0) {
                bean.setAddQRCode(true);
                bean.setFile(file);
            } else {
                bean.setImgUrl(imgs.get(i));
            }
            list.add(bean);
        }
        return list;
    }

    public void setShareImageSystem(List<ShareImgBean> list) {
        share(list, null);
    }

    public void setShareImageWechatBitmap(List<ShareImgBean> list) {
        if (!IsInstall.isWeixinAvilible(context)) {
            ToastUtil.showToast("您还没有安装微信");
            return;
        }
        share(list, WECHAT_PACKAGE);
    }

    private void share(final List<ShareImgBean> list, final String targetPackage) {
        if (list == null || list.isEmpty()) {
            return;
        }
        ThreadUtil.runInThread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Uri> uris = new ArrayList<>();
                for (ShareImgBean bean : list) {
                    try {
                        File file = bean.getFile();
                        if (file == null && !TextUtils.isEmpty(bean.getImgUrl())) {
                            file = Glide.with(context).asFile().load(bean.getImgUrl()).submit().get();
                        }
                        if (file == null) {
                            continue;
                        }
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        if (uri != null) {
                            try (InputStream in = new FileInputStream(file);
                                 OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                                byte[] buffer = new byte[8192];
                                for (int n; (n = in.read(buffer)) > 0; ) {
                                    out.write(buffer, 0, n);
                                }
                            }
                            uris.add(uri);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startShare(uris, targetPackage);
                    }
                });
            }
        });
    }

    private void startShare(ArrayList<Uri> uris, String targetPackage) {
        if (uris.isEmpty()) {
            ToastUtil.showToast("获取图片失败！");
            return;
        }
        Intent intent;
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (targetPackage != null) {
            intent.setPackage(targetPackage);
        } else {
            intent = Intent.createChooser(intent, "分享到");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("没有可以分享的应用");
        }
    }
}
