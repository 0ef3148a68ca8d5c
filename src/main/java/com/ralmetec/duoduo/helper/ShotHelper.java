package com.ralmetec.duoduo.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.CircleListBean;
import com.ralmetec.duoduo.bean.InviteposterBean;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.manager.ShareManager;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.QrCodeUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share posters: turns a poster view into a bitmap, or draws the invite and material posters,
 * then saves and/or shares the picture.
 */
public class ShotHelper {

    /** Share scenes reported with the share (see ShareHelper.shareLog). */
    private static final int SCENE_NORMAL = 1;
    private static final int SCENE_CIRCLE = 6;
    private static final int POSTER_WIDTH = 750;

    /** The view as it is laid out now, on white; null when it has no size yet. */
    public static Bitmap getMagicDrawingCache(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** The view as laid out; a view that has not been laid out yet is laid out first. */
    public static Bitmap loadBitmapFromView(View view) {
        if (view != null && (view.getWidth() <= 0 || view.getHeight() <= 0)) {
            relayout(view);
        }
        return getMagicDrawingCache(view);
    }

    /** The goods poster view as a bitmap, also saved to the gallery when save is set. */
    public static Bitmap shotCirclePoster(View poster, Context context, boolean save) {
        if (poster == null) {
            return null;
        }
        // Content was usually set just before (the goods picture): lay out again so it is drawn.
        relayout(poster);
        Bitmap bitmap = getMagicDrawingCache(poster);
        if (bitmap != null && save) {
            saveToGallery(bitmap);
        }
        return bitmap;
    }

    /** The goods poster view, saved when asked, shared to the platform. */
    public static void shotCirclePoster(View poster, Context context, SHARE_MEDIA platform, boolean save) {
        Bitmap bitmap = shotCirclePoster(poster, context, save);
        if (bitmap == null) {
            ToastUtil.showToast("生成图片失败！");
            return;
        }
        ShareHelper.shareImg(context, bitmap, platform, SCENE_CIRCLE);
    }

    /**
     * Invite poster: the poster picture with the invite QR code and the user's invite code drawn
     * on it. The picture is kept in the bean, so the same poster is drawn once. Saved when asked,
     * then shared to the platform.
     */
    public static void shotInviteposter(final Activity activity, final InviteposterBean bean, final boolean save,
                                        final SHARE_MEDIA platform) {
        if (bean.getBitmap() != null) {
            finishInvitePoster(activity, bean.getBitmap(), save, platform);
            return;
        }
        Glide.with(activity.getApplicationContext()).asBitmap().load(GlideUtils.checkUrlToUri(bean.getBannerBg()))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap background, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap poster = drawInvitePoster(activity, background);
                        bean.setBitmap(poster);
                        finishInvitePoster(activity, poster, save, platform);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        ToastUtil.showToast("生成图片失败！");
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Material poster for a circle item: the goods picture, name and prices, and a QR code of the
     * converted link. Shared to the platform under the given scene.
     */
    public static void shotInvitepostermateril(final Context context, final CircleListBean item, final String url,
                                               final SHARE_MEDIA platform, final int scene) {
        final CircleListBean.GoodsDetailBean goods = item.getGoodsDetail();
        if (goods == null) {
            ToastUtil.showToast("生成图片失败！");
            return;
        }
        Glide.with(context.getApplicationContext()).asBitmap().load(GlideUtils.checkUrlToUri(goods.getImageUrl()))
                .centerCrop()
                .into(new CustomTarget<Bitmap>(POSTER_WIDTH, POSTER_WIDTH) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap picture, @Nullable Transition<? super Bitmap> transition) {
                        ShareHelper.shareImg(context, drawGoodsPoster(goods, picture, url), platform, scene);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        ToastUtil.showToast("生成图片失败！");
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /** Measures the view at its width (the screen width when it has none) and its full height. */
    private static void relayout(View view) {
        int width = view.getWidth() > 0 ? view.getWidth() : Tools.getScreenWidth();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + view.getMeasuredWidth(),
                view.getTop() + view.getMeasuredHeight());
    }

    private static void finishInvitePoster(Activity activity, Bitmap poster, boolean save, SHARE_MEDIA platform) {
        if (save) {
            saveToGallery(poster);
        }
        ShareHelper.shareImg(activity, poster, platform, SCENE_NORMAL);
    }

    private static Bitmap drawInvitePoster(Context context, Bitmap background) {
        int width = POSTER_WIDTH;
        int height = Math.max(1, Math.round((float) background.getHeight() * width / background.getWidth()));
        Bitmap poster = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(poster);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(background, null, new Rect(0, 0, width, height), paint);

        int qrSize = width / 4;
        int margin = width / 20;
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        Bitmap qr = QrCodeUtil.createQRCodeWithLogo(ShareManager.getInstance().getShareUrl(), 500, logo);
        Rect qrRect = new Rect(width - margin - qrSize, height - margin - qrSize, width - margin, height - margin);
        paint.setColor(Color.WHITE);
        canvas.drawRect(qrRect.left - 8, qrRect.top - 8, qrRect.right + 8, qrRect.bottom + 8, paint);
        if (qr != null) {
            canvas.drawBitmap(qr, null, qrRect, paint);
        }

        String code = MemberManager.getInstance().getTlId();
        if (!TextUtils.isEmpty(code)) {
            TextPaint text = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            text.setTextSize(width / 24f);
            text.setColor(Color.parseColor("#222222"));
            String label = "邀请码：" + code;
            float textWidth = text.measureText(label);
            float top = qrRect.bottom - text.getTextSize() * 1.6f;
            paint.setColor(Color.WHITE);
            canvas.drawRect(margin - 8, top, margin + textWidth + 8, qrRect.bottom, paint);
            canvas.drawText(label, margin, qrRect.bottom - text.getTextSize() * 0.4f, text);
        }
        return poster;
    }

    private static Bitmap drawGoodsPoster(CircleListBean.GoodsDetailBean goods, Bitmap picture, String url) {
        int width = POSTER_WIDTH;
        int pad = width / 25;
        int qrSize = width / 4;
        TextPaint namePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        namePaint.setTextSize(width / 24f);
        namePaint.setColor(Color.parseColor("#222222"));
        String name = goods.getName() == null ? "" : goods.getName();
        StaticLayout nameLayout = new StaticLayout(name, namePaint, width - 2 * pad, Layout.Alignment.ALIGN_NORMAL,
                1.1f, 0, false);
        int nameLines = Math.min(nameLayout.getLineCount(), 2);
        int nameHeight = nameLines == 0 ? 0 : nameLayout.getLineBottom(nameLines - 1);
        int infoTop = width + pad;
        int priceTop = infoTop + nameHeight + pad;
        int height = Math.max(priceTop + qrSize, priceTop + (int) (namePaint.getTextSize() * 3)) + pad;

        Bitmap poster = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(poster);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(picture, null, new Rect(0, 0, width, width), paint);

        canvas.save();
        canvas.translate(pad, infoTop);
        canvas.clipRect(0, 0, width - 2 * pad, nameHeight);
        nameLayout.draw(canvas);
        canvas.restore();

        TextPaint pricePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        pricePaint.setColor(Color.parseColor("#FF5D00"));
        pricePaint.setTextSize(width / 16f);
        pricePaint.setFakeBoldText(true);
        float line = priceTop - pricePaint.ascent();
        canvas.drawText("¥" + NumUtil.fenToYuanString(goods.getDiscountedPrice()), pad, line, pricePaint);
        TextPaint smallPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        smallPaint.setColor(Color.parseColor("#999999"));
        smallPaint.setTextSize(width / 28f);
        line += smallPaint.getTextSize() * 1.6f;
        canvas.drawText("原价 ¥" + NumUtil.fenToYuanString(goods.getOriginPrice()), pad, line, smallPaint);
        if (goods.getCouponDiscount() > 0) {
            line += smallPaint.getTextSize() * 1.5f;
            canvas.drawText("券 ¥" + NumUtil.fenToYuanString(goods.getCouponDiscount()), pad, line, smallPaint);
        }

        Bitmap qr = QrCodeUtil.createQRCode(url, 400);
        if (qr != null) {
            canvas.drawBitmap(qr, null, new Rect(width - pad - qrSize, priceTop, width - pad, priceTop + qrSize), paint);
        }
        return poster;
    }

    private static void saveToGallery(Bitmap bitmap) {
        String path = Tools.saveBmp2GalleryName(bitmap, "poster" + System.currentTimeMillis());
        ToastUtil.showToast(TextUtils.isEmpty(path) ? "保存失败" : "图片已保存到相册");
    }
}
