/*
 * Shows a full-screen share sheet for one circle post, passed in under the argument key "bean",
 * and turns that post into images to share, save or send. A post without goods detail shares,
 * saves or sends its raw image URLs. A post with goods detail goes through downloadPoster, which
 * converts the product link for its platform. setPoster then fills the on-screen poster with a QR
 * code, prices and a platform badge, loads the product picture and, once it is ready, captures the
 * poster and routes the bitmap by a type code (1 share, 2 system sheet, 3 save, 4 upload and
 * cloud-send). Each button also reports the click through reportClick.
 */
package com.ralmetec.duoduo.circle.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.lib.common.xxpermission.PermissionInterceptor;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.bean.CircleListBean;
import com.ralmetec.duoduo.bean.ImageBean;
import com.ralmetec.duoduo.bean.ShareImgBean;
import com.ralmetec.duoduo.circle.utils.ConvertHelper;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.event.ShareEvent;
import com.ralmetec.duoduo.helper.ShareHelper;
import com.ralmetec.duoduo.helper.ShotHelper;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.helper.UploadImageHelper;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.ui.activity.TBLoginWebActivity;
import com.ralmetec.duoduo.ui.dialog.HintDialog;
import com.ralmetec.duoduo.ui.view.RatioImageView;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.ImageDataUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.QrCodeUtil;
import com.ralmetec.duoduo.util.ShareLocalUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class ShareDialog extends BaseDialogFragment {
    /**
     * ButterKnife binds these fields to views in the dialog_share layout. The share_qq and
     * share_qqzone views have no field and are reached only through the click handler.
     */
    @BindView(R.id.share_wechat)
    TextView shareWechat;
    @BindView(R.id.share_moment)
    TextView shareMoment;
    @BindView(R.id.share_weibo)
    TextView shareWeibo;
    @BindView(R.id.save_pic)
    TextView savePic;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    /**
     * setPoster loads the product picture into this view and sets it here by hand, so the picture
     * is in place before the poster is captured.
     */
    @BindView(R.id.iv_good_pic)
    RatioImageView ivGoodPic;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;//普通商品名字
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_juan_price)
    TextView tvJuanPrice;
    @BindView(R.id.iv_platform)
    ImageView ivPlatform;
    @BindView(R.id.tv_platform_des)
    TextView tvPlatformDes;
    @BindView(R.id.ll_old_price)
    LinearLayout llOldPrice;
    /**
     * setPoster captures this layout with ShotHelper.shotCirclePoster, and the result is the
     * poster bitmap.
     */
    @BindView(R.id.ll_recommend_poster)
    LinearLayout llRecommendPoster;
    /**
     * Visible only when the cloud-send function switch is on; initView decides this once.
     */
    @BindView(R.id.share_yunfadan)
    TextView shareYunfadan;
    @BindView(R.id.iv_finger)
    ImageView ivFinger;
    /**
     * Tapping this view closes the dialog.
     */
    @BindView(R.id.v_top)
    View vTop;
    /**
     * Made INVISIBLE for plat types 4, 11 and 12. INVISIBLE keeps the view's space, so the rest of
     * the poster layout stays where it is.
     */
    @BindView(R.id.ll_juan)
    LinearLayout ll_juan;


    /**
     * Read from the fragment arguments in initView. Every later method dereferences it, so those
     * methods depend on initView having run.
     */
    private CircleListBean circleListBean;
    /**
     * The click handler writes this field. setPoster's Glide callback reads it later, after the
     * link conversion and the image load have finished, so the field must be set before
     * downloadPoster is called.
     */
    private SHARE_MEDIA shareMedia;
    /**
     * Holds the hint shown last. Its button listeners read this field when they are clicked, not
     * when they are created.
     */
    private HintDialog hintDialog;
    /**
     * Used as the platform hint for plat type 1. The other platforms pass the same text as a
     * literal.
     */
    private String 长按识别二维码进入购买 = "长按识别二维码进入购买";
    /**
     * Holds the single saved poster that is waiting to be uploaded. It is cleared before the
     * poster is added and cleared again after a successful upload.
     */
    private List<ImageBean> mImageBeanList = new ArrayList<>();

    /**
     * The base dialog fragment inflates this layout for the dialog content.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_share;
    }

    /**
     * The "bean" key must match the one initView reads. putSerializable requires CircleListBean to
     * be Serializable, so the bean crosses the fragment arguments as a serialized copy.
     */
    public static ShareDialog newInstance(CircleListBean circle) {
        Bundle bundle = new Bundle();
        ShareDialog fragment = new ShareDialog();
        bundle.putSerializable("bean", circle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Asks for storage read and write permissions and sets up the bean and the button labels. The
     * permission request does not block, so the rest of this method runs at once, and the result
     * is not acted on here.
     */
    @Override
    protected void initView() {
        // 申请读写存储卡的权限
        XXPermissions.with(this).permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE).interceptor(new PermissionInterceptor(getResources().getString(com.ralmetec.duoduo.R.string.desc_storage))).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull @NotNull List<String> permissions, boolean all) {
            }
        });
        // A tap outside the dialog closes it.
        getDialog().setCanceledOnTouchOutside(true);
        // getArguments is expected to be the bundle from newInstance. Without it, this line and
        // everything that reads circleListBean would throw.
        circleListBean = (CircleListBean) getArguments().getSerializable("bean");
        // With exactly one image, the save button's text is replaced. With any other count, the
        // layout's own text stays.
        if (circleListBean.getImgs().size() == 1) {
            savePic.setText("保存图片");
        }
        // The cloud-send button follows the remote function switch, read once when the view is set
        // up.
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowWetchatRobot()) {
            shareYunfadan.setVisibility(View.VISIBLE);
        } else {
            shareYunfadan.setVisibility(View.GONE);
        }
    }

    /**
     * 根据不同海报类型获取不同的二维码地址
     */
    private void downloadPoster(int type) {
        // With no goods detail there is nothing to convert, so the method returns and no poster or
        // message appears. A plat type outside 1, 2, 3, 4, 11 and 12 also matches no case and does
        // nothing.
        if (circleListBean == null || circleListBean.getGoodsDetail() == null) return;
        // Each platform needs different identifiers for link conversion. Every branch ends in
        // setPoster with the same type, so the type code survives the asynchronous call.
        switch (circleListBean.getGoodsDetail().getPlatType()) {
            case 1://拼多多
                // Plat type 1 converts with the numeric goods id and the search id. The converted
                // url becomes the QR code.
                ConvertHelper.getInstants().getPddUrl(getContext(), circleListBean.getGoodsDetail().getId(), circleListBean.getGoodsDetail().getSearchId(), new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String shareUrl) {
                        setPoster(url, type, "");
                    }
                });
                break;
            case 2://京东
                // Plat type 2 converts with the string goods id and the post's coupon link.
                ConvertHelper.getInstants().getJDUrl(getContext(), circleListBean.getGoodsDetail().getStrGoodsId(), circleListBean.getCouponLink(), new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String shareUrl) {
                        setPoster(url, type, "");
                    }
                });
                break;
            case 3://淘宝
                if (TextUtils.isEmpty(circleListBean.getGoodsDetail().getCouponShareUrl())) {
                    // No link to convert, so no poster can be made.
                    ToastUtil.showToast("生成图片失败！");
                    break;
                }
                String url = circleListBean.getGoodsDetail().getCouponShareUrl().startsWith("https")
                        ? circleListBean.getGoodsDetail().getCouponShareUrl()
                        : ("https:" + circleListBean.getGoodsDetail().getCouponShareUrl());
                // For plat type 3 the converted shareUrl is passed on as well. The QR code still
                // comes from url.
                ConvertHelper.getInstants().getTBUrl(getContext(), String.valueOf(circleListBean.getGoodsDetail().getId()), url, new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String shareUrl) {
                        setPoster(url, type, shareUrl);
                    }
                });
                break;
            case 4://唯品会
                // Plat types 4 and 11 convert the goods' destUrl.
                ConvertHelper.getInstants().getVIPUrl(getContext(), circleListBean.getGoodsDetail().getDestUrl(), new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String shareUrl) {
                        setPoster(url, type, "");
                    }
                });
                break;
            case 11://考拉
                ConvertHelper.getInstants().getKaoLaUrl(getContext(), circleListBean.getGoodsDetail().getDestUrl(), new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String shareUrl) {
                        setPoster(url, type, "");
                    }
                });
                break;
            case 12://抖音
                // Plat type 12 converts the string goods id with the argument 10. Unlike the other
                // platforms, it puts the callback's shareUrl, not url, into the QR code.
                ConvertHelper.getInstants().getDyUrl(getContext(), circleListBean.getGoodsDetail().getStrGoodsId(), 10, new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String shareUrl) {
                        setPoster(shareUrl, type, "");
                    }
                });
                break;
        }
    }

    /**
     * 获取链接之后设置界面
     */
    private void setPoster(String url, int type, String shareUrl) {
        //设置二维码
        Bitmap bitmap = QrCodeUtil.createQRCode(url);
        // The QR code is set first, so it is part of the layout that is captured once the picture
        // arrives.
        ivQrcode.setImageBitmap(bitmap);
        tvGoodName.setText(circleListBean.getGoodsDetail().getName());
        // The three prices are formatted by NumUtil.fenToYuanString from the goods detail. The
        // original price gets a label and a currency sign in front.
        tvNowPrice.setText(NumUtil.fenToYuanString(circleListBean.getGoodsDetail().getDiscountedPrice()));
        tvJuanPrice.setText(NumUtil.fenToYuanString(circleListBean.getGoodsDetail().getCouponDiscount()));
        tvOldPrice.setText("原价 ¥" + NumUtil.fenToYuanString(circleListBean.getGoodsDetail().getOriginPrice()));
        // Picks the badge and the buying hint for each platform. A plat type with no case keeps
        // whatever badge and hint the layout already shows.
        switch (circleListBean.getGoodsDetail().getPlatType()) {
            case 1://拼多多
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_pinduoduo);
                tvPlatformDes.setText(长按识别二维码进入购买);
                break;
            case 2://京东
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_jingdong);
                tvPlatformDes.setText("长按识别二维码进入购买");
                break;
            case 3://淘宝
                // Plat types 3 and 12 hide the finger image, and their hints are three lines long.
                ivFinger.setVisibility(View.GONE);
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
                tvPlatformDes.setText("长按识别二维码\n>复制淘口令>打开淘宝\n即可购买");
                // sellerType 1 picks the tianmao badge. 0 and any other value keep the taobao
                // badge set just above.
                switch (circleListBean.getGoodsDetail().getSellerType()) {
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
            case 4://唯品会
                ivPlatform.setImageResource(R.mipmap.icon_good_source_vip);
                tvPlatformDes.setText("长按识别二维码进入购买");
                // These visibility changes are never reset. They last for the life of the dialog,
                // which shows one bean.
                ll_juan.setVisibility(View.INVISIBLE);
                break;
            case 11://考拉
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_kaola);
                tvPlatformDes.setText("长按识别二维码进入购买");
                ll_juan.setVisibility(View.INVISIBLE);
                break;
            case 12://抖音
                ivFinger.setVisibility(View.GONE);
                ivPlatform.setImageResource(R.mipmap.icon_good_source_douyin);
                tvPlatformDes.setText("长按识别二维码\n>复制口令>打开抖音\n即可购买");
                ll_juan.setVisibility(View.INVISIBLE);
                break;
        }


        //设置商品图 然后处理图片
        // Glide would run the last finished request for the same picture again, with that
        // button's listener, so it is cleared first.
        Glide.with(getContext()).clear(ivGoodPic);
        // Asks Glide for a square image as wide as the screen, so the poster picture has a fixed
        // size whatever the source image is.
        RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(circleListBean.getGoodsDetail().getImageUrl()).override(Tools.getScreenWidth(), Tools.getScreenWidth());
        requestBuilder.addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                // Returning false lets Glide handle the failure on the target as usual. setPoster
                // shows no message, so a failed load produces no poster and the user is not told.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                // The listener runs before Glide puts the image into the target, so the drawable
                // is set here by hand. Without this, the capture on the next line would miss the
                // product picture.
                ivGoodPic.setImageDrawable(drawable);
                // A null bitmap means the capture failed, and only a toast follows. Otherwise the
                // type code from downloadPoster picks what happens to the poster.
                Bitmap bm = ShotHelper.shotCirclePoster(llRecommendPoster, getContext(), false);
                if (bm == null) {
                    ToastUtil.showToast("生成图片失败！");
                } else if (type == 4) {
                    // The cloud button: the poster is saved, uploaded, then sent to the robot.
                    String path = Tools.saveBmp2GalleryName(bm, "圈子海报" + System.currentTimeMillis());
                    // An empty path means the save failed. Nothing is uploaded then, and no
                    // message is shown.
                    if (!TextUtils.isEmpty(path)) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setImagePath(path);
                        // The list is cleared first, so only this poster is uploaded even if an
                        // earlier upload left entries behind.
                        mImageBeanList.clear();
                        mImageBeanList.add(imageBean);
                        // url is the converted link. It travels with the upload so yunfadanRequest
                        // can put it in the message.
                        uploadImg(mImageBeanList, url);
                    }
                } else if (type == 3) {
                    // The save button: the poster takes the first image's place in the gallery,
                    // and the other images follow.
                    Tools.saveBmp2Gallery(bm, "圈子海报" + System.currentTimeMillis());
                    // The loop starts at index 1 because the poster stands in for image 0. With
                    // one image the loop does not run.
                    for (int i = 1; i < circleListBean.getImgs().size(); i++) {
                        GlideUtils.loadImgSaveLocal1(getContext(), circleListBean.getImgs().get(i));
                    }
                } else if (type == 2) {
                    // The more button: the poster and the other images go to the system share
                    // sheet.
                    try {
                        // posterAndImages can throw IOException while it prepares the files. The
                        // error is then shown as a toast, and the system sheet is not opened.
                        new ShareLocalUtil(getContext()).setShareImageSystem(
                                ShareLocalUtil.posterAndImages(getContext(), bm, circleListBean.getImgs()));
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.showToast("获取图片失败！");
                    }
                } else {
                    // The share buttons end here, and the target is decided by shareMedia, which
                    // the click handler set before calling downloadPoster. With one image the
                    // poster goes to shareMedia. With several images only the four media below are
                    // handled, and any other value shares nothing.
                    if (circleListBean.getImgs().size() == 1) {
                        // With one image, any share medium gets the poster, including QQ and
                        // QZONE.
                        ShareHelper.shareImg(getContext(), bm, shareMedia, 6);
                    } else {
                        switch (shareMedia) {
                            case WEIXIN_CIRCLE:
                                ShareHelper.shareImg(getContext(), bm, SHARE_MEDIA.WEIXIN_CIRCLE, 6);
                                break;
                            case WEIXIN:
                                ShareHelper.shareImg(getContext(), bm, SHARE_MEDIA.WEIXIN, 6);
                                break;
                            case QZONE:
                                List<String> mList = new ArrayList<>(circleListBean.getImgs());
                                // This branch runs only when the image count is not 1. So the
                                // check fails only for an empty list, and then the poster is
                                // shared alone.
                                if (mList.size() > 1) {
                                    List<UMImage> mImgList = new ArrayList<>();
                                    // The poster goes first and uses itself as its thumbnail. Each
                                    // remaining URL becomes a UMImage with itself as its
                                    // thumbnail.
                                    UMImage umImage1 = new UMImage(ShareDialog.this.getContext(), bm);
                                    umImage1.setThumb(new UMImage(ShareDialog.this.getContext(), bm));
                                    mImgList.add(umImage1);
                                    // This removes from a copy, so the bean's own list keeps all
                                    // of its images.
                                    mList.remove(0);
                                    for (String url : mList) {
                                        UMImage mImage = new UMImage(getContext(), url);
                                        mImage.setThumb(new UMImage(getContext(), url));
                                        mImgList.add(mImage);
                                    }
                                    // All images go to QZONE in one multi-image share.
                                    ShareHelper.shareImgS(getContext(), shareMedia, 6, mImgList);
                                } else {
                                    ShareHelper.shareImg(getContext(), bm, shareMedia, 6);
                                }
                                break;
                            case QQ:
                                ShareHelper.shareImg(getContext(), bm, shareMedia, 6);
                                break;
                        }
                    }
                }
                // Returning false lets Glide also put the drawable into ivGoodPic. The image was
                // already set by hand, so nothing changes on screen.
                return false;
            }
        }).into(ivGoodPic);

    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so the window is resized after that. The window fills
        // the screen.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // ColorDrawable(0) is fully transparent, so the window gets no default background or
            // frame behind the layout.
            ColorDrawable colorDrawable = new ColorDrawable(0);
            window.setBackgroundDrawable(colorDrawable);
        }
    }

    /**
     * Uploads the saved poster and, on success, sends it through yunfadanRequest. The progress
     * dialog opened here stays up until a failure callback here, or the server reply there, closes
     * it.
     */
    private void uploadImg(List<ImageBean> list, String convertUrl) {
        startProgressDialog(true);
        // Compression is off, so the poster is uploaded as saved. The scene value 1 is passed
        // through to the upload helper unchanged.
        new UploadImageHelper.Bulider(list, getContext()).enableCompress(false).scene(1).onUploadImageinterface(new UploadImageHelper.UploadImageInterface() {
            @Override
            public void onStart() {
                Tools.Log("UploadImage  onStart");
            }

            @Override
            public void onStartUpload() {
                Tools.Log("UploadImage  onStartUpload");
            }

            @Override
            public void onNetErrorFail(String errMsg) {
                Tools.Log("UploadImage  onNetErrorFail+++" + errMsg);
                // Both failure callbacks close the progress dialog and show the same upload-failed
                // message.
                ShareDialog.this.stopProgressDialog();
                ToastUtil.showToast(Tools.getString(R.string.str_upload_img_fail));
            }

            @Override
            public void onRequestFail(String errMsg, int errCode) {
                Tools.Log("UploadImage  onRequestFail+++code+++" + errCode + "+++++" + errMsg);
                ShareDialog.this.stopProgressDialog();
                ToastUtil.showToast(Tools.getString(R.string.str_upload_img_fail));
            }

            @Override
            public void onFinish(List<ImageBean> imageBeans) {
                Tools.Log("UploadImage  onFinish");
                // Without an activity there is no UI thread to post to, so the result is dropped.
                if (ShareDialog.this.getActivity() == null) return;
                // The callback may come on a worker thread. The UI work and the next request run
                // on the UI thread.
                ShareDialog.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Success needs every image to be uploaded and at least one result.
                        // Otherwise the progress dialog closes with the failure toast.
                        if (ImageDataUtils.isAllImageDataUploaded(imageBeans) && imageBeans.size() > 0) {
                            // Only the first uploaded URL is sent, which matches the single poster
                            // that uploadImg received.
                            yunfadanRequest(imageBeans.get(0).getImageUrl(), convertUrl);
                            mImageBeanList.clear();
                        } else {
                            stopProgressDialog();
                            ToastUtil.showToast(Tools.getString(R.string.str_upload_img_fail));
                        }
                    }
                });
            }
        }).build().start();
    }

    /**
     * Posts the poster URL, a text built from the post and the converted link to the cloud-send
     * endpoint. The progress dialog from uploadImg is closed in both callbacks.
     */
    private void yunfadanRequest(String imageUrl, String convertUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("image", imageUrl);
        // The text is "1", then the post content, a newline, the original price and the coupon
        // price, each price with its label and currency sign.
        map.put("content", "1" + circleListBean.getContent() + "\n原价 ¥"
                + NumUtil.fenToYuanString(circleListBean.getGoodsDetail().getOriginPrice())
                + "卷后价 ¥"
                + NumUtil.fenToYuanString(circleListBean.getGoodsDetail().getDiscountedPrice()));
        // The link field carries a bracketed label followed by the converted url.
        map.put("link", "【抢购链接】" + convertUrl);
        RequestUtils.basePostRequest(map, API.YunFaDan, getContext(), new ResponseNullDataListener() {
            @Override
            public void onFail(int errCode, String errMsg) {
                stopProgressDialog();
                // Code 100008 opens the hint that cloud-send is not enabled, and code 100009 the
                // hint that the account is offline. Any other code shows the server's message.
                switch (errCode) {
                    case 100008:
                        errNotSupport();
                        break;
                    case 100009:
                        errNotRegister();
                        break;
                    default:
                        ToastUtil.showToast(errMsg);
                        break;
                }
            }

            @Override
            public void onSuccess(int successCode, String message) {
                stopProgressDialog();
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Shows the offline hint. Its right button opens the cloud-send web page and leaves the hint
     * open. Its left button closes the hint held in the field.
     */
    private void errNotRegister() {
        hintDialog = HintDialog.newInstance("无法使用云发单功能",
                "您的微信处于离线状态，无法完成云\n发单分享",
                "取消", "立即登录");
        // errNotSupport uses the same "tip" tag, so the two hints are told apart only by their
        // text.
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
     * Shows the not-enabled hint. Its buttons behave like those in errNotRegister and open the
     * same web page.
     */
    private void errNotSupport() {
        hintDialog = HintDialog.newInstance("无法使用云发单功能",
                "您还未开通云发单功能，如需使用，\n请先前往开通",
                "取消", "立即前往");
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
     * Every share or save button sets shareMedia first, then reports the click, then takes either
     * the raw-image path (no goods detail) or the poster path. Share clicks report type 1, and
     * save and cloud-send clicks report type 2.
     */
    @OnClick({R.id.share_wechat, R.id.share_moment, R.id.share_qq, R.id.share_qqzone
            , R.id.more, R.id.save_pic, R.id.v_top, R.id.share_yunfadan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_top:
                // Tapping v_top uses dismissAllowingStateLoss, so the dialog can close even after
                // the activity has saved its state.
                dismissAllowingStateLoss();
                break;
            case R.id.share_wechat: // 微信好友
                // Set before downloadPoster, because setPoster reads it only after the link
                // conversion and the image load.
                shareMedia = SHARE_MEDIA.WEIXIN;
                reportClick(circleListBean.getId(), 1);
                // Without goods detail only the first image URL is shared. With goods detail the
                // poster is built, and the bean is posted on the EventBus.
                if (circleListBean.getGoodsDetail() == null) {
                    sharePic();
                } else {
                    downloadPoster(1);
                    EventBus.getDefault().post(circleListBean);
                }

                // Task 6 is completed on every share click, whichever path was taken and whether
                // the share later works or not.
                TaskHelper.getInstance().completeTask(getContext(), 6);
                break;
            case R.id.share_moment: // 微信朋友圈
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                reportClick(circleListBean.getId(), 1);
                // The extra task 9 runs only when the app flag is set and the post has goods, and
                // it is keyed by the goods id as a string.
                if (LauncherApplication.isFromTaskCircle && circleListBean.getGoodsDetail() != null) {
                    TaskHelper.getInstance().completeNewTask(getContext(), circleListBean.getGoodsDetail().getId() + "", 9);
                }
                if (circleListBean.getGoodsDetail() == null) {
                    sharePicCircle();
                } else {
                    EventBus.getDefault().post(circleListBean);
                    downloadPoster(1);
                }

                TaskHelper.getInstance().completeTask(getContext(), 6);
                break;
            case R.id.save_pic:
                shareMedia = SHARE_MEDIA.WEIXIN;
                reportClick(circleListBean.getId(), 2);
                // Without goods, each raw image is saved, and the download dialog is sized to the
                // image count.
                if (circleListBean.getGoodsDetail() == null) {
                    EventBus.getDefault().post(circleListBean);
                    DownLoadDialog loadDialog = DownLoadDialog.newInstance(1, circleListBean.getImgs().size());
                    loadDialog.show(getChildFragmentManager(), "download");
                    //下载图片到本地
                    for (int i = 0; i < circleListBean.getImgs().size(); i++) {
                        // Each URL is saved through Glide one after another, in list order.
                        GlideUtils.loadImgSaveLocal1(getContext(), circleListBean.getImgs().get(i));
                    }
                } else {
                    // With goods, the poster replaces image 0, and savePic applies the Taobao
                    // account check first.
                    savePic(circleListBean.getImgs());
                }
                break;
            case R.id.share_yunfadan:
                shareMedia = SHARE_MEDIA.WEIXIN;
                reportClick(circleListBean.getId(), 2);
                // Without goods, cloud-send only posts the bean and reports the click. Nothing is
                // uploaded.
                if (circleListBean.getGoodsDetail() == null) {
                    EventBus.getDefault().post(circleListBean);
                } else {
                    // With goods, the poster is built with type 4, which saves it, uploads it and
                    // sends it.
                    savePicNoDialog(circleListBean.getImgs());
                }
                break;
            case R.id.share_qq:
                shareMedia = SHARE_MEDIA.QQ;
                reportClick(circleListBean.getId(), 1);
                if (circleListBean.getGoodsDetail() == null) {
                    sharePic();
                } else {
                    downloadPoster(1);
                    EventBus.getDefault().post(circleListBean);
                }
                TaskHelper.getInstance().completeTask(getContext(), 6);
                break;
            case R.id.share_qqzone:
                shareMedia = SHARE_MEDIA.QZONE;
                reportClick(circleListBean.getId(), 1);
                if (circleListBean.getGoodsDetail() == null) {
                    sharePic();
                } else {
                    downloadPoster(1);
                    EventBus.getDefault().post(circleListBean);
                }
                TaskHelper.getInstance().completeTask(getContext(), 6);
                break;
            case R.id.more:
                // The more button sets WEIXIN too, but its poster path is type 2 and goes to the
                // system sheet.
                shareMedia = SHARE_MEDIA.WEIXIN;
                reportClick(circleListBean.getId(), 1);
                if (circleListBean.getGoodsDetail() == null) {
                    sharePicSys();
                } else {
                    EventBus.getDefault().post(circleListBean);
                    downloadPoster(2);
                }
                TaskHelper.getInstance().completeTask(getContext(), 6);
                break;
        }
    }

    /**
     * Wraps each image URL in a ShareImgBean, keeping their order, and hands them all to the
     * system share sheet.
     */
    private void sharePicSys() {
        ShareLocalUtil shareLocalUtil = new ShareLocalUtil(getContext());
        List<ShareImgBean> imgBeans = new ArrayList<>();
        for (int i = 0; i < circleListBean.getImgs().size(); i++) {
            ShareImgBean imgBean = new ShareImgBean();
            imgBean.setImgUrl(circleListBean.getImgs().get(i));
            imgBeans.add(imgBean);
        }
        shareLocalUtil.setShareImageSystem(imgBeans);
    }


    /**
     * Sizes the window, makes its background transparent, drops the title bar and lets a tap
     * outside close the dialog. onStart repeats the sizing and the background.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // Both sizes are MATCH_PARENT, so the transparent window covers the whole screen and
            // the layout draws its own dimmed area.
            window.setLayout((ViewGroup.LayoutParams.MATCH_PARENT), (ViewGroup.LayoutParams.MATCH_PARENT));
            ColorDrawable colorDrawable = new ColorDrawable(0);
            window.setBackgroundDrawable(colorDrawable);

            // Asks the window to show no title bar.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Only thumbList's size is used, to tell the download dialog how many images to expect.
     */
    private void savePic(List<String> thumbList) {
        if (circleListBean.getGoodsDetail() != null && circleListBean.getGoodsDetail().getPlatType() == 3) {//淘宝
            // A Taobao post needs a relation id or a pid. If both are missing, the Taobao login
            // page opens, and no poster or download dialog appears.
            if (!MemberManager.getInstance().isHaveTaobaoRelationId() && !MemberManager.getInstance().isHaveTaobaoPid()) {
                TBLoginWebActivity.startAct(getContext(), 2);
            } else {
                // The dialog is shown before the asynchronous poster work starts.
                // downloadPoster(3) then saves the poster and the other images.
                DownLoadDialog loadDialog = DownLoadDialog.newInstance(1, thumbList.size());
                loadDialog.show(getChildFragmentManager(), "download");
                downloadPoster(3);
            }
        } else {
            DownLoadDialog loadDialog = DownLoadDialog.newInstance(1, thumbList.size());
            loadDialog.show(getChildFragmentManager(), "download");
            downloadPoster(3);
        }
    }


    /**
     * 云发单按钮：不弹下载框，直接生成海报
     */
    private void savePicNoDialog(List<String> thumbList) {
        // Applies the same Taobao account check as savePic. If it passes, the poster is built with
        // type 4.
        if (circleListBean.getGoodsDetail() != null && circleListBean.getGoodsDetail().getPlatType() == 3) {//淘宝
            if (!MemberManager.getInstance().isHaveTaobaoRelationId() && !MemberManager.getInstance().isHaveTaobaoPid()) {
                TBLoginWebActivity.startAct(getContext(), 2);
            } else {
                downloadPoster(4);
            }
        } else {
            downloadPoster(4);
        }

    }

    /**
     * Shares only the first image URL to shareMedia. An empty image list makes get(0) throw.
     */
    private void sharePicCircle() {
        ShareHelper.shareImgUrl(getContext(), circleListBean.getImgs().get(0), shareMedia, 6);
    }


    /**
     * Identical to sharePicCircle: only the first image goes to shareMedia, and an empty list
     * throws.
     */
    private void sharePic() {
        ShareHelper.shareImgUrl(getContext(), circleListBean.getImgs().get(0), shareMedia, 6);
    }

    private void SharePic() {
    }

    /**
     * A second way to share that uses the static off-screen poster. It needs goods detail, because
     * getGoodsDetail is dereferenced at once. Plat type 12, and any type without a case, does
     * nothing. shareMedia is read again when the callback fires.
     */
    public void getShareUrl(int type) {
        switch (circleListBean.getGoodsDetail().getPlatType()) {
            case 1://拼多多
                // These overloads take the whole bean, the value 3 and the share medium, not the
                // separate ids that downloadPoster passes.
                ConvertHelper.getInstants().getPddUrl(getContext(), circleListBean, 3, shareMedia, new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String shareUrl) {
                        shotInvitepostermateril(getContext(), circleListBean, url, shareMedia, type);
                    }
                });
                break;
            case 2://京东
                ConvertHelper.getInstants().getJDUrl(getContext(), circleListBean, 3, shareMedia, new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String shareUrl) {
                        shotInvitepostermateril(getContext(), circleListBean, url, shareMedia, type);
                    }
                });
                break;
            case 3://淘宝
                ConvertHelper.getInstants().getTBUrl(getContext(), circleListBean, 3, shareMedia, new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String shareUrl) {
                        shotInvitepostermateril(getContext(), circleListBean, url, shareMedia, type);
                    }
                });
                break;
            case 4://唯品会
                ConvertHelper.getInstants().getVIPUrl(getContext(), circleListBean, 3, shareMedia, new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String shareUrl) {
                        // Plat types 4 and 11 ignore the converted url and put the goods' destUrl
                        // into the QR code.
                        shotInvitepostermateril(getContext(), circleListBean, circleListBean.getGoodsDetail().getDestUrl(), shareMedia, type);
                    }
                });
                break;
            case 11://考拉
                ConvertHelper.getInstants().getKaoLaUrl(getContext(), circleListBean, 3, shareMedia, new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String shareUrl) {
                        shotInvitepostermateril(getContext(), circleListBean, circleListBean.getGoodsDetail().getDestUrl(), shareMedia, type);
                    }
                });
                break;
        }

    }

    /**
     * Builds a poster from the share_circle_goods layout without attaching it to a window, then
     * shares it. It is static, so it uses only its arguments and none of the dialog's fields.
     */
    public static void shotInvitepostermateril(final Context mContext, final CircleListBean detailBean, String url, SHARE_MEDIA shareMedia, int shareType) {
        // Returns quietly when there is no link, no bean or no images, because the poster needs a
        // QR code and a first image.
        if (TextUtils.isEmpty(url) || detailBean == null || detailBean.getImgs() == null || detailBean.getImgs().size() == 0) {
            return;
        }
        // The QR code is made with the size argument 500, unlike setPoster, which uses the default
        // overload.
        Bitmap bitmap = QrCodeUtil.createQRCode(url, 500);

        // Inflated with no parent, so the views have no layout parameters from a container and are
        // sized only by the measure call below.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.share_circle_goods, null);
        NestedScrollView root_layout = inflate.findViewById(R.id.root_layout);
        RatioImageView goods_img = inflate.findViewById(R.id.goods_img);
        TextView tvName = inflate.findViewById(R.id.tv_name);
        ImageView ivPlatform = inflate.findViewById(R.id.iv_platform);
        ImageView ivQrcode = inflate.findViewById(R.id.iv_qrcode);
        TextView tvNewPrice = inflate.findViewById(R.id.tv_new_price);
        TextView tvOldPrice = inflate.findViewById(R.id.tv_old_price);
        TextView tvJuan = inflate.findViewById(R.id.tv_juan);
        TextView tvIntro = inflate.findViewById(R.id.tv_intro);
        ivQrcode.setImageBitmap(bitmap);
        int platType = detailBean.getGoodsDetail().getPlatType();

        // Only plat types 1 to 3 get a badge and a hint. Any other type keeps the layout's
        // defaults.
        switch (platType) {
            case 1://拼多多
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_pinduoduo);
                tvIntro.setText("长按识别二维码进入购买");
                break;
            case 2://京东
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_jingdong);
                tvIntro.setText("长按识别二维码进入购买");
                break;
            case 3://淘宝
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
                tvIntro.setText("长按识别二维码>复制淘口令>打开淘宝即可购买");
                switch (detailBean.getGoodsDetail().getSellerType()) {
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
        }

        tvName.setText(detailBean.getGoodsDetail().getName());
        tvNewPrice.setText(NumUtil.fenToYuanString(detailBean.getGoodsDetail().getDiscountedPrice()));
        tvOldPrice.setText(NumUtil.fenToYuanString(detailBean.getGoodsDetail().getOriginPrice()));
        // The coupon value is wrapped in text before and after, for example a formatted value of 5
        // reads as the prefix, then 5, then the currency unit.
        tvJuan.setText("领劵" + NumUtil.fenToYuanString(detailBean.getGoodsDetail().getCouponDiscount()) + "元");
        //设置完成之后相应操作
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(detailBean.getImgs().get(0)).override(Tools.getScreenWidth(), Tools.getScreenWidth());
        requestBuilder.addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                // Here a failed load does show a toast, so the user learns that no poster was
                // made.
                ToastUtil.showToast("生成图片失败");
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                goods_img.setImageDrawable(drawable);
                //拿到生成的图片
                View contentView = root_layout;

                // A view that was never attached has no size. Measuring it UNSPECIFIED in both
                // directions lets it take its natural size. Without this and the layout call
                // below, the capture would be empty.
                contentView.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));


                // Places the view at its measured size, starting at 0,0, so it can be drawn into a
                // bitmap.
                contentView.layout(0, 0, contentView.getMeasuredWidth(),
                        contentView.getMeasuredHeight());
                // Draws the measured layout into a bitmap. A null bitmap leads to the failure
                // toast below.
                Bitmap bm = ShotHelper.getMagicDrawingCache(root_layout);


                if (bm == null) {
                    ToastUtil.showToast("生成图片失败！");
                } else {
                    // With one image the poster goes to any medium. With more images, only
                    // WEIXIN_CIRCLE and WEIXIN are handled, and any other medium shares nothing.
                    if (detailBean.getImgs().size() == 1) {
                        ShareHelper.shareImg(mContext, bm, shareMedia, 6);
                    } else {
                        switch (shareMedia) {
                            case WEIXIN_CIRCLE:
                                ShareHelper.shareImg(mContext, bm, SHARE_MEDIA.WEIXIN_CIRCLE, 6);
                                break;
                            case WEIXIN:
                                ShareHelper.shareImg(mContext, bm, SHARE_MEDIA.WEIXIN, 6);
                                break;
                        }
                    }
                }

                return false;
            }
        }).into(goods_img);

    }

    /**
     * 点击上报
     *
     * @param id 圈子id
     */
    public void reportClick(int id, int type) {
        // Sends the post id and the click type (1 share, 2 save) to the share record endpoint. A
        // failure shows the server message.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);// 1：分享点击；2：保存点击
        RequestUtils.basePostRequest(map, API.SHARE_RECORD, getContext(), new ResponseNullDataListener() {
            @Override
            public void onFail(int errCode, String errMsg) {
                ToastUtil.showToast(errMsg);
            }

            @Override
            public void onSuccess(int successCode, String failMessage) {
                // On success the event carries the id read from the field, not the id parameter.
                // For every caller in this class the two are the same.
                EventBus.getDefault().post(new ShareEvent(circleListBean.getId()));
            }
        });
    }


}
