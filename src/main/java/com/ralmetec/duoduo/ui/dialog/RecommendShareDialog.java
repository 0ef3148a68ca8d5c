/*
 * Builds and shares a poster for one recommended goods item. newInstance stores the bean and URL
 * as arguments, and initView reads them back to fill the poster. It sets the platform icon and
 * hint for each plat type, the name and image, prices converted from fen, and a QR code of the
 * URL. Each share button captures the poster view, copies the recommendation reason to the
 * clipboard and records the click with shareLog. The yunfadan button saves the captured poster to
 * the gallery and uploads it through UploadImageHelper, then posts the image URL, text read back
 * from the poster views and the link to API.YunFaDan. mImageBeanList is shared between the click
 * handler and the upload callback, and the progress dialog started in uploadImg is stopped on
 * upload failure or when the yunfadan request replies.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.bean.ImageBean;
import com.ralmetec.duoduo.bean.SignRecommendBean;
import com.ralmetec.duoduo.helper.ShotHelper;
import com.ralmetec.duoduo.helper.UploadImageHelper;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.ImageDataUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.QrCodeUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享海报界面
 */

public class RecommendShareDialog extends BaseDialogFragment {
    /**
     * Filled from the fragment arguments in initView; read later by every share and log path.
     */
    private SignRecommendBean recommendBean;
    /**
     * Target of the QR code and also the link sent by yunfadanRequest, so both always point at the
     * same address.
     */
    private String url;

    @BindView(R.id.iv_platform)
    ImageView ivPlatform;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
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
    @BindView(R.id.ll_share_wx)
    LinearLayout llShareWx;
    @BindView(R.id.ll_share_circle)
    LinearLayout llShareCircle;
    @BindView(R.id.ll_share_more)
    LinearLayout llShareMore;
    @BindView(R.id.iv_finger)
    ImageView ivFinger;
    @BindView(R.id.ll_recommend_poster)
    LinearLayout llRecommendPoster;
    @BindView(R.id.iv_good_pic)
    ImageView ivGoodPic;
    @BindView(R.id.ll_outside)
    RelativeLayout llOutside;
    @BindView(R.id.ll_juan)
    LinearLayout ll_juan;
    @BindView(R.id.tv_yuanjia)
    RelativeLayout tv_yuanjia;
    @BindView(R.id.ll_share_yunfadan)
    LinearLayout shareYunfadan;

    // 保存分享内容
    private List<ImageBean> mImageBeanList = new ArrayList<>();
    /**
     * Holds the latest prompt so its own button listener can dismiss it.
     */
    private HintDialog hintDialog;


    /**
     * The bundle keys must match the ones initView reads. Passing data as arguments rather than
     * fields lets it come back when the system recreates the fragment.
     */
    public static RecommendShareDialog newInstance(SignRecommendBean recommendBean, String url) {
        Bundle bundle = new Bundle();
        RecommendShareDialog f = new RecommendShareDialog();
        bundle.putSerializable("recommendBean", recommendBean);
        bundle.putString("url", url);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void initView() {
        // getArguments() is dereferenced without a check, so the dialog has to be created through
        // newInstance.
        recommendBean = (SignRecommendBean) getArguments().getSerializable("recommendBean");
        url = getArguments().getString("url");
        // The feature switch decides whether the yunfadan button is shown at all, and so whether
        // that share path can be reached.
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowWetchatRobot()) { //是否显示微信出单功能
            shareYunfadan.setVisibility(View.VISIBLE);
        } else {
            shareYunfadan.setVisibility(View.GONE);
        }
        // Plat type picks the icon and hint text. Types 4, 11 and 12 hide the coupon block with
        // INVISIBLE, which keeps its space in the layout, and type 12 also hides the
        // original-price block. Any other value leaves the layout defaults.
        switch (recommendBean.getGoodsDetail().getPlatType()) {
            case 1:
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_pinduoduo);
                tvPlatformDes.setText("长按识别二维码进入购买");
                break;
            case 2:
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_jingdong);
                tvPlatformDes.setText("长按识别二维码进入购买");
                break;
            case 3:
                ivFinger.setVisibility(View.GONE);
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
                tvPlatformDes.setText("长按识别二维码\n>复制淘口令>打开淘宝\n即可购买");
                // For plat type 3 this inner switch replaces the icon set just above: seller type
                // 1 gets the alternate icon, while 0 or any other value keeps the first one.
                switch (recommendBean.getGoodsDetail().getSellerType()) {
                    case 0:
                        ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
                        break;
                    case 1:
                        ivPlatform.setImageResource(R.mipmap.icon_goods_source_tianmao);
                        break;
                    default:
                        ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
                        break;
                }
                break;
            case 4:
                ivPlatform.setImageResource(R.mipmap.icon_good_source_vip);
                tvPlatformDes.setText("长按识别二维码进入购买");
                ll_juan.setVisibility(View.INVISIBLE);
                break;
            case 11:
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_kaola);
                tvPlatformDes.setText("长按识别二维码进入购买");
                ll_juan.setVisibility(View.INVISIBLE);
                break;
            case 12:
                ivPlatform.setImageResource(R.mipmap.icon_good_source_douyin);
                tvPlatformDes.setText("长按识别二维码\n>复制口令>打开抖音\n即可购买");
                ll_juan.setVisibility(View.INVISIBLE);
                tv_yuanjia.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        tvGoodName.setText(recommendBean.getGoodsDetail().getName());

        GlideUtils.loadRoundCornerImage(getContext(), ivGoodPic, recommendBean.getGoodsDetail().getImageUrl(), 10);

        // Prices arrive in fen and NumUtil turns them into yuan strings, e.g. 1990 fen is 19.90
        // yuan.
        tvNowPrice.setText(NumUtil.fenToYuanString(recommendBean.getGoodsDetail().getDiscountedPrice()));
        // These TextView strings are read back by yunfadanRequest, so any change to their format
        // also changes the posted content.
        tvOldPrice.setText("原价 ¥" + NumUtil.fenToYuanString(recommendBean.getGoodsDetail().getOriginPrice()));
        tvJuanPrice.setText(NumUtil.fenToYuanString(recommendBean.getGoodsDetail().getCouponDiscount()));

        // The QR bitmap is made once here from the URL passed to newInstance.
        Bitmap bitmap = QrCodeUtil.createQRCode(url);
        ivQrcode.setImageBitmap(bitmap);
    }

    /**
     * Runs each time the dialog becomes visible, after its window exists. The window is made full
     * screen with a fully transparent background (color 0), so the layout's outer area acts as the
     * backdrop.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    /**
     * Repeats the full-screen, transparent setup, then asks for no title bar and lets a touch
     * outside the content cancel the dialog.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(true);
            }
        }
    }


    /**
     * The four share targets follow the same steps, differing only in the SHARE_MEDIA value. Each
     * captures the poster view, copies the reason text, shows a toast and logs the share.
     */
    @OnClick({R.id.ll_share_wx,
            R.id.ll_share_circle,
            R.id.ll_share_qq,
            R.id.ll_outside,
            R.id.ll_share_qqzone,
            R.id.ll_share_more,
            R.id.ll_share_yunfadan,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share_wx:
                // The capture is taken from llRecommendPoster, so the shared image matches what is
                // on screen, QR code included.
                ShotHelper.shotCirclePoster(llRecommendPoster, getContext(), SHARE_MEDIA.WEIXIN, false);
                Tools.copyToClipboard(recommendBean.getReason());
                ToastUtil.showToast("文案已复制");
                shareLog(recommendBean.getId());
                break;
            case R.id.ll_share_circle:
                ShotHelper.shotCirclePoster(llRecommendPoster, getContext(), SHARE_MEDIA.WEIXIN_CIRCLE, false);
                Tools.copyToClipboard(recommendBean.getReason());
                ToastUtil.showToast("文案已复制");
                shareLog(recommendBean.getId());
                break;
            case R.id.ll_share_qq:
                ShotHelper.shotCirclePoster(llRecommendPoster, getContext(), SHARE_MEDIA.QQ, false);
                Tools.copyToClipboard(recommendBean.getReason());
                ToastUtil.showToast("文案已复制");
                shareLog(recommendBean.getId());
                break;
            case R.id.ll_share_qqzone:
                ShotHelper.shotCirclePoster(llRecommendPoster, getContext(), SHARE_MEDIA.QZONE, false);
                Tools.copyToClipboard(recommendBean.getReason());
                ToastUtil.showToast("文案已复制");
                shareLog(recommendBean.getId());
                break;
            // ll_outside is the full-screen outer layout, so a tap on it closes the dialog.
            case R.id.ll_outside:
                dismiss();
                break;
            case R.id.ll_share_more:
                break;
            case R.id.ll_share_yunfadan:
                // This overload returns the bitmap instead of sharing it. The timestamp in the
                // file name keeps each saved poster separate.
                Bitmap bitmap = ShotHelper.shotCirclePoster(llRecommendPoster, getContext(), false);
                String path = Tools.saveBmp2GalleryName(bitmap, "圈子海报" + System.currentTimeMillis());
                // An ImageBean is queued and the upload started only when the save returned a
                // path. The clipboard copy and the log below run either way.
                if (!TextUtils.isEmpty(path)) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setImagePath(path);
                    // The list is cleared only after a successful upload. After a failed upload,
                    // the next click adds to the earlier entries, and the first entry's URL is the
                    // one posted.
                    mImageBeanList.add(imageBean);

                    if (mImageBeanList.size() > 0) { //先上传图片，成功后调用云发单接口
                        uploadImg(mImageBeanList, url);
                    } else ToastUtil.showToast("裁剪图片失败");
                }
                Tools.copyToClipboard(recommendBean.getReason());
                ToastUtil.showToast("文案已复制");
                shareLog(recommendBean.getId());
                break;
            default:
                break;
        }
    }

    /**
     * Posts only the item id to API.RECORD_CLICK. Both callbacks are empty, so the result is
     * ignored and the UI never changes.
     */
    public void shareLog(int id) {
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("id", id);
        RequestUtils.basePostRequest(jsonMap, API.RECORD_CLICK, getContext(), new ResponseNullDataListener() {
            @Override
            public void onSuccess(int requestCode, String msg) {
            }

            @Override
            public void onFail(int requestCode, String msg) {
            }
        });
    }

    /**
     * The progress dialog is shown first, and the failure callbacks stop it. Compression is off,
     * so the saved PNG/JPEG is uploaded as written.
     */
    private void uploadImg(List<ImageBean> images, String convertUrl) {
        startProgressDialog(true);
        boolean sEnableCompress = false;
        UploadImageHelper helper = new UploadImageHelper.Bulider(images, getContext())
                .enableCompress(sEnableCompress)
                .scene(1)
                .onUploadImageinterface(new UploadImageHelper.UploadImageInterface() {
                    @Override
                    public void onStart() {
                        Tools.Log("UploadImage  onStart");
                    }

                    @Override
                    public void onStartUpload() {
                        Tools.Log("UploadImage  onStartUpload");
                    }

                    @Override
                    public void onNetErrorFail(String msg) {
                        Tools.Log("UploadImage  onNetErrorFail+++" + msg);
                        stopProgressDialog();
                    }

                    @Override
                    public void onRequestFail(String msg, int code) {
                        Tools.Log("UploadImage  onRequestFail+++code+++" + code + "+++++" + msg);
                        stopProgressDialog();
                    }

                    @Override
                    public void onFinish(final List<ImageBean> bean) {
                        Tools.Log("UploadImage  onFinish");
                        // If the fragment is no longer attached, the result is dropped here and
                        // nothing further runs.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // onFinish may run off the main thread, so the views, toasts and the next
                        // request are moved onto it.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The request goes ahead only when every image reports uploaded
                                // and the list is not empty; only the first image's URL is sent.
                                if (ImageDataUtils.isAllImageDataUploaded(bean) && bean.size() > 0) {
                                    yunfadanRequest(bean.get(0).getImageUrl(), convertUrl);
                                    mImageBeanList.clear();
                                } else {
                                    stopProgressDialog();
                                    ToastUtil.showToast(Tools.getString(R.string.str_upload_img_fail));
                                }
                            }
                        });
                    }
                }).build();
        helper.start();
    } // uploadImg

    /**
     * The content is built from the TextViews' current text, not from the bean, so it carries the
     * formats applied in initView. The link is the same URL used for the QR code.
     */
    private void yunfadanRequest(String image, String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("image", image);
        map.put("content", "1" + tvGoodName.getText().toString() + "\n" + tvOldPrice.getText().toString() + "\n卷后价 ¥" + tvNowPrice.getText().toString() + "\n");
        map.put("link", "【抢购地址】" + url);

        RequestUtils.basePostRequest(map, API.YunFaDan, getContext(), new ResponseNullDataListener() {
            @Override
            public void onSuccess(int i, String s) {
                // Each outcome stops the progress dialog before showing anything, so the spinner
                // never stays over a prompt.
                stopProgressDialog();
                ToastUtil.showToast(s);
            }

            @Override
            public void onFail(int requestCode, String msg) {
                stopProgressDialog();
                // Code 100009 opens the not-registered prompt, 100008 the not-enabled prompt, and
                // any other code shows the server's message.
                switch (requestCode) {
                    case 100009:
                        errNotRegister();
                        break;
                    case 100008:
                        errNotSupport();
                        break;
                    default:
                        ToastUtil.showToast(msg);
                        break;
                }
            }
        });
    }

    /**
     * The left button only dismisses the prompt. The right button opens the API.getYunFaDan page
     * in CommonWebActivity and leaves the prompt in place.
     */
    private void errNotSupport() {
        hintDialog = HintDialog.newInstance("无法使用云发单功能", "您还未开通云发单功能，如需使用，\n请先前往开通", "取消", "立即前往");
        hintDialog.show(getFragmentManager(), "tip");
        hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {
                hintDialog.dismissAllowingStateLoss();
            }

            @Override
            public void onRightButn() {
                CommonWebActivity.startAct(getContext(), API.getYunFaDan);
            }
        });
    }

    /**
     * Uses the same buttons and target page as errNotSupport; only the message differs.
     */
    private void errNotRegister() {
        hintDialog = HintDialog.newInstance("无法使用云发单功能", "您的微信处于离线状态，无法完成云\n发单分享", "取消", "立即登录");
        hintDialog.show(getFragmentManager(), "tip");
        hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {
                hintDialog.dismissAllowingStateLoss();

            }

            @Override
            public void onRightButn() {
                CommonWebActivity.startAct(getContext(), API.getYunFaDan);
            }
        });
    }

    /**
     * The layout must contain every id bound in the ViewBinding class, or binding fails when the
     * view is created.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_sign_share;
    }
}
