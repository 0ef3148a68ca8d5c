/*
 * Shows a post's images in a swipeable pager and, when a QR link is supplied, turns the first page
 * into a generated goods poster and lets the user save images to storage. startAct packs the post
 * bean, start page and link into the intent, and obtainArgs unpacks them before initView picks a
 * path. With a link, setPoster fills the on-screen poster layout, waits for the goods image from
 * Glide, captures the layout and passes the bitmap through bitmapCompressor and getPhotoList to
 * initFragment. Without a link, or if that load fails, setPIc feeds plain URLs to initFragment.
 * The field position, kept current by the pager listener, tells photoSave which image to download,
 * and the save button reaches photoSave only after storage permission is granted.
 */
package com.ralmetec.duoduo.circle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lib.common.xxpermission.PermissionInterceptor;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.PhotoFragmentAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.CircleListBean;
import com.ralmetec.duoduo.bean.PhotoBean;
import com.ralmetec.duoduo.helper.ShotHelper;
import com.ralmetec.duoduo.ui.fragment.PhotoFragment;
import com.ralmetec.duoduo.ui.view.RatioImageView;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.QrCodeUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PhotoShareActivity extends BaseActivity {
    @BindView(R.id.photo_view_pager)
    ViewPager photoViewPager;
    @BindView(R.id.photo_text)
    TextView photoText;
    @BindView(R.id.iv_platform)
    ImageView ivPlatform;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.iv_good_pic)
    RatioImageView ivGoodPic;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.ll_old_price)
    LinearLayout llOldPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_juan_price)
    TextView tvJuanPrice;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_platform_des)
    TextView tvPlatformDes;
    @BindView(R.id.iv_finger)
    ImageView ivFinger;
    @BindView(R.id.ll_recommend_poster)
    LinearLayout llRecommendPoster;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normalToolbarIcBack;
    @BindView(R.id.photo_save)
    ImageView photoSave;
    /**
     * Post data from the intent; its image list sets the page count, and every path below reads
     * it.
     */
    private CircleListBean detailBean;

    /**
     * Index of the page now shown, set by initFragment and the pager listener. photoSave uses it
     * to index getImgs(), which lines up because each page is built from the image at the same
     * index.
     */
    private int position;
    /**
     * Page to open first, taken from the intent and defaulting to 0.
     */
    private int currentItem;
    /**
     * One entry per post image, rebuilt by setPIc or getPhotoList before each initFragment call;
     * its size is the total shown in the page counter.
     */
    private List<PhotoBean> beanList;
    /**
     * Link encoded into the QR code; null selects the plain gallery in initView.
     */
    private String qrCodeUrl;
    @BindView(R.id.ll_juan)
    LinearLayout ll_juan;


    /**
     * The keys written here must match those read in obtainArgs. CircleListBean travels as a
     * Serializable extra, and url may be null to open the gallery without a poster.
     */
    public static void startAct(Context context, CircleListBean detailBean, int currentItem, String url) {
        Intent intent = new Intent(context, PhotoShareActivity.class);
        intent.putExtra("detailBean", detailBean);
        intent.putExtra("currentItem", currentItem);
        intent.putExtra("qrCodeUrl", url);
        context.startActivity(intent);
    }

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);

        // Missing extras give a null bean, page 0 and a null link, which initView and photoSave
        // treat as nothing to show or as the plain gallery.
        detailBean = (CircleListBean) getIntent().getSerializableExtra("detailBean");
        currentItem = getIntent().getIntExtra("currentItem", 0);
        qrCodeUrl = getIntent().getStringExtra("qrCodeUrl");
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarBase();

        // With no images there is nothing to page through, so the pager is left without an
        // adapter.
        if (detailBean == null || detailBean.getImgs() == null || detailBean.getImgs().size() == 0) {
            return;
        }

        // Only null selects the plain gallery here, unlike the TextUtils.isEmpty test in
        // photoSave.
        if (qrCodeUrl == null) {
            setPIc();
        } else {
            setPoster(qrCodeUrl, false);

        }
    }

    /**
     * Fills the poster views, then builds the pager once the goods image has arrived; with
     * saveLocal true the capture is written to storage instead of being shown. It reads
     * getGoodsDetail() without a null check, so any caller passing a link must supply a bean with
     * goods details.
     */
    private void setPoster(String url, boolean saveLocal) {
        // Draws the link as a QR bitmap at QrCodeUtil's default size, unlike the explicit 500 in
        // getGoodsBitmap.
        Bitmap bitmap = QrCodeUtil.createQRCode(url);
        ivQrcode.setImageBitmap(bitmap);
        tvGoodName.setText(detailBean.getGoodsDetail().getName());
        tvNowPrice.setText(NumUtil.fenToYuanString(detailBean.getGoodsDetail().getDiscountedPrice()));
        tvJuanPrice.setText(NumUtil.fenToYuanString(detailBean.getGoodsDetail().getCouponDiscount()));
        // Only the original price line gets a text prefix; the discounted and coupon prices are
        // shown bare.
        tvOldPrice.setText("原价 ¥" + NumUtil.fenToYuanString(detailBean.getGoodsDetail().getOriginPrice()));
        // Platform codes not listed fall to default and keep the layout's own icon, text and
        // visibility.
        switch (detailBean.getGoodsDetail().getPlatType()) {
            case 1://拼多多
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_pinduoduo);
                tvPlatformDes.setText("长按识别二维码进入购买");
                break;
            case 2://京东
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_jingdong);
                tvPlatformDes.setText("长按识别二维码进入购买");
                break;
            case 3://淘宝
                // The finger view is hidden for the two platforms whose text asks the user to copy
                // a code instead.
                ivFinger.setVisibility(View.GONE);
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
                tvPlatformDes.setText("长按识别二维码\n>复制淘口令>打开淘宝\n即可购买");
                // Replaces the icon set just above: sellerType 1 picks icon_goods_source_tianmao,
                // and any other value picks icon_goods_source_taobao.
                switch (detailBean.getGoodsDetail().getSellerType()) {
                    case 0://淘宝
                        ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
                        break;
                    case 1://天猫
                        ivPlatform.setImageResource(R.mipmap.icon_goods_source_tianmao);
                        break;
                    default:
                        ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
                        break;
                }
                break;
            case 4://vip
                ivPlatform.setImageResource(R.mipmap.icon_good_source_vip);
                // INVISIBLE rather than GONE, so the coupon row keeps its space and the rest of
                // the poster does not shift.
                ll_juan.setVisibility(View.INVISIBLE);
                tvPlatformDes.setText("长按识别二维码进入购买");
                break;
            case 11://考拉
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_kaola);
                ll_juan.setVisibility(View.INVISIBLE);
                tvPlatformDes.setText("长按识别二维码进入购买");
                break;
            case 12://抖音
                ivFinger.setVisibility(View.GONE);
                ivPlatform.setImageResource(R.mipmap.icon_good_source_douyin);
                tvPlatformDes.setText("长按识别二维码\n>复制口令>打开抖音\n即可购买");
                ll_juan.setVisibility(View.INVISIBLE);
                break;
            default:

                break;
        }


        // Asks Glide for a square image as wide as the screen, for example 1080 by 1080 on a
        // 1080-pixel-wide display.
        RequestOptions options = new RequestOptions()
                .override(Tools.getScreenWidth(), Tools.getScreenWidth());
        // If this load fails, the gallery falls back to the plain post images.
        Glide.with(this)
                .load(detailBean.getGoodsDetail().getImageUrl())
                .apply(options)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        setPIc();
                        // Returning false lets Glide go on with its normal failure handling for
                        // ivGoodPic.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Set by hand so the capture below sees the image without waiting for
                        // Glide to deliver it to the target.
                        ivGoodPic.setImageDrawable(resource);
                        // Posting defers the capture until after this callback returns, giving the
                        // poster a chance to lay out with the new image before it is drawn to a
                        // bitmap.
                        llRecommendPoster.post(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bmp = ShotHelper.shotCirclePoster(llRecommendPoster, PhotoShareActivity.this, false);
                                if (bmp == null) {
                                    ToastUtil.showToast("生成图片失败！");
                                } else if (saveLocal) {
                                    // The file name is a fixed prefix plus the current time in
                                    // milliseconds, so repeated saves do not share a name.
                                    Tools.saveBitmapToSdCard(PhotoShareActivity.this, bmp, "tuoluoduoduo" + System.currentTimeMillis());
                                    ToastUtil.showToast("下载成功！");
                                } else {
                                    bitmapCompressor(bmp);
                                }
                            }
                        });

                        // Returning false also lets Glide put the same drawable into ivGoodPic
                        // through into().
                        return false;
                    }
                })
                .into(ivGoodPic);


    }

    /**
     * Builds a second, off-screen poster from share_circle_goods using the first post image, then
     * saves it or shows it; photoSave uses this for page 0. The progress dialog opened first is
     * closed on every exit, including the early return and both Glide outcomes.
     */
    private void getGoodsBitmap(boolean saveLocal) {
        startProgressDialog(true);
        // photoSave calls this only with a QR link and images, so the save button does not reach
        // this close.
        if (TextUtils.isEmpty(qrCodeUrl) || detailBean == null || detailBean.getImgs() == null || detailBean.getImgs().size() == 0) {
            stopProgressDialog();
            finish();
            return;
        }

        Bitmap qrCodeBitmap = QrCodeUtil.createQRCode(qrCodeUrl, 500);
        // Inflated with no parent, so the view is never attached and must be measured and laid out
        // by hand before capture.
        View shareView = LayoutInflater.from(this).inflate(R.layout.share_circle_goods, null);
        NestedScrollView root_layout = shareView.findViewById(R.id.root_layout);
        RatioImageView goods_img = shareView.findViewById(R.id.goods_img);
        TextView tv_name = shareView.findViewById(R.id.tv_name);
        ImageView iv_platform = shareView.findViewById(R.id.iv_platform);
        ImageView iv_qrcode = shareView.findViewById(R.id.iv_qrcode);
        iv_qrcode.setImageBitmap(qrCodeBitmap);
        TextView tv_new_price = shareView.findViewById(R.id.tv_new_price);
        TextView tv_old_price = shareView.findViewById(R.id.tv_old_price);
        TextView tv_juan = shareView.findViewById(R.id.tv_juan);
        TextView tv_intro = shareView.findViewById(R.id.tv_intro);
        // Only platform types 1 to 3 are handled here; for any other type iv_platform and tv_intro
        // keep the layout's defaults.
        switch (detailBean.getGoodsDetail().getPlatType()) {
            case 1:
                iv_platform.setImageResource(R.mipmap.icon_goods_source_pinduoduo);
                tv_intro.setText("长按识别二维码进入购买");
                break;
            case 2:
                iv_platform.setImageResource(R.mipmap.icon_goods_source_jingdong);
                tv_intro.setText("长按识别二维码进入购买");
                break;
            case 3:
                iv_platform.setImageResource(R.mipmap.icon_goods_source_taobao);
                tv_intro.setText("长按识别二维码>复制淘口令>打开淘宝即可购买");
                switch (detailBean.getGoodsDetail().getSellerType()) {
                    case 0:
                        iv_platform.setImageResource(R.mipmap.icon_goods_source_taobao);
                        break;
                    case 1:
                        iv_platform.setImageResource(R.mipmap.icon_goods_source_tianmao);
                        break;
                    default:
                        iv_platform.setImageResource(R.mipmap.icon_goods_source_taobao);
                        break;
                }
                break;
        }
        tv_name.setText(detailBean.getGoodsDetail().getName());
        tv_new_price.setText(NumUtil.fenToYuanString(detailBean.getGoodsDetail().getDiscountedPrice()));
        tv_old_price.setText(NumUtil.fenToYuanString(detailBean.getGoodsDetail().getOriginPrice()));
        tv_juan.setText("领劵" + NumUtil.fenToYuanString(detailBean.getGoodsDetail().getCouponDiscount()) + "元");

        RequestOptions options = new RequestOptions()
                .override(Tools.getScreenWidth(), Tools.getScreenWidth());
        // Loads getImgs().get(0), not the goods image URL used by setPoster.
        Glide.with(this)
                .load(detailBean.getImgs().get(0))
                .apply(options)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        ToastUtil.showToast("生成图片失败");
                        stopProgressDialog();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        goods_img.setImageDrawable(resource);
                        // UNSPECIFIED in both directions lets the layout take its full content
                        // size, so a tall poster is captured whole rather than cut to the screen.
                        root_layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        // layout() gives the detached view real bounds; without it getWidth and
                        // getHeight stay 0 and there is nothing to draw.
                        root_layout.layout(0, 0, root_layout.getMeasuredWidth(), root_layout.getMeasuredHeight());
                        // If layout still yields zero width, new layout params ask for the
                        // parent's width at the laid-out height.
                        if (root_layout.getWidth() == 0) {
                            root_layout.setLayoutParams(new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.FILL_PARENT, root_layout.getHeight()));
                        }

                        Bitmap bmp = ShotHelper.getMagicDrawingCache(root_layout);
                        if (bmp == null) {
                            ToastUtil.showToast("生成图片失败！");
                        } else if (saveLocal) {
                            Tools.saveBitmapToSdCard(PhotoShareActivity.this, bmp, "tuoluoduoduo" + System.currentTimeMillis());
                            ToastUtil.showToast("下载成功！");
                        } else {
                            bitmapCompressor(bmp);
                        }
                        stopProgressDialog();
                        return false;
                    }

                })
                .into(goods_img);
    }

    /**
     * Shrinks the captured poster through Tools.compressMatrix before it is turned into bytes for
     * the pager.
     */
    private void bitmapCompressor(Bitmap bitmap) {

        Bitmap target = Tools.compressMatrix(bitmap);

        getPhotoList(target);
    }


    /**
     * Rebuilds beanList with one page per post image, with page 0 carrying the poster bytes in
     * place of the first image. For example, three images give poster, imgs[1], imgs[2].
     */
    private void getPhotoList(Bitmap target) {
        beanList = new ArrayList<>();
        for (int i = 0; i < detailBean.getImgs().size(); i++) {
            PhotoBean bean = new PhotoBean();
            if (i == 0) {
                // Throughout this class, useBitmap true is paired with bitmap bytes and false with
                // an image URL.
                byte[] bytes = Tools.bitmap2Bytes(target);
                bean.setBitmapByte(bytes);
                bean.setUseBitmap(true);
            } else {
                bean.setUseBitmap(false);
                bean.setImgUrl(detailBean.getImgs().get(i));
            }
            beanList.add(bean);
        }
        initFragment();

    }

    /**
     * Plain gallery where every page uses its image URL; used when there is no link or when the
     * goods image fails to load.
     */
    private void setPIc() {
        beanList = new ArrayList<>();
        for (int i = 0; i < detailBean.getImgs().size(); i++) {
            PhotoBean bean = new PhotoBean();
            bean.setUseBitmap(false);
            bean.setImgUrl(detailBean.getImgs().get(i));
            beanList.add(bean);

        }
        initFragment();


    }

    /**
     * Creates one fragment per bean, installs them in the pager and sets the counter; returns
     * early if no list has been built yet.
     */
    private void initFragment() {
        if (beanList == null) {
            return;
        }

        final List<Fragment> mList = new ArrayList<>();

        for (PhotoBean url : beanList) {
            mList.add(PhotoFragment.newInstance(url));
        }

        PhotoFragmentAdapter adapter = new PhotoFragmentAdapter(getSupportFragmentManager(), mList);
        photoViewPager.setAdapter(adapter);

        photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                PhotoShareActivity.this.position = position;
                // The counter is 1-based: page index 2 of 5 reads 3/5.
                photoText.setText(position + 1 + "/" + beanList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is registered first, so moving to a different page updates position through
        // onPageSelected. When currentItem is already the shown page, such as 0, no callback
        // fires, so the text and position below are set explicitly.
        photoViewPager.setCurrentItem(currentItem);
        photoText.setText((currentItem + 1) + "/" + beanList.size());
        position = currentItem;


    }


    /**
     * With goods details and a QR link, page 0 is rebuilt as the poster and saved. Other pages, or
     * posts without them, download the original image at the current index.
     */
    private void photoSave() {
        // Returns silently when there are no images, so a permission grant leads to nothing.
        if (detailBean == null || detailBean.getImgs() == null || detailBean.getImgs().size() == 0) {
            return;
        }
        if (detailBean.getGoodsDetail() == null) {
            ToastUtil.showToast("开始下载");
            GlideUtils.loadImgSaveLocal(this, detailBean.getImgs().get(position));
        } else {
            // Only page 0 holds a poster, so only there is it rebuilt; without a link that page
            // also falls back to the original image.
            if (position == 0 && !TextUtils.isEmpty(qrCodeUrl)) {
                getGoodsBitmap(true);
            } else {
                ToastUtil.showToast("开始下载");
                GlideUtils.loadImgSaveLocal(this, detailBean.getImgs().get(position));
            }
        }


    }

    @OnClick(R.id.photo_save)
    public void onViewClicked() {

        // Requests read and write storage together, and PermissionInterceptor is given the
        // desc_storage text to explain the request.
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new PermissionInterceptor(getResources().getString(R.string.desc_storage)) )
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull @NotNull List<String> permissions, boolean all) {

                        // all is true only when every requested permission was granted; a partial
                        // grant does nothing.
                        if (all) {
                            photoSave();
                        }

                    }
                });


    }
}
