/*
 * Shows a full-screen share sheet whose content and share behaviour are chosen by an integer type
 * passed in its arguments. The newInstance overloads pack the arguments, and initView reads only
 * the ones its type branch needs and sets which buttons and poster views are visible. Each share
 * button calls completeTask, sets shareMedia and then dispatches on type. Types 4, 5 and 6 share
 * directly through ShareHelper, while every other type first posts url to API.GET_H5_URL and
 * shares the returned link from the response callback. Fields filled by initView and by the
 * callbacks are read later by the share methods.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lib.common.requestcallback.ResponseBeanListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.bean.BaseH5UrlBean;
import com.ralmetec.duoduo.config.AndroidInterface;
import com.ralmetec.duoduo.helper.ShareHelper;
import com.ralmetec.duoduo.helper.ShotHelper;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.QrCodeUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/*
 * 视频分享页面
 * */
public class ShareVideoDialog extends BaseDialogFragment {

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
    Unbinder unbinder;
    @BindView(R.id.v_top)
    RelativeLayout vTop;
    @BindView(R.id.iv_poster)
    ImageView ivPoster;
    @BindView(R.id.ll_poster)
    RelativeLayout llPoster;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.qq_zone)
    TextView qq_zone;
    /**
     * Title and description are read only by shareWeb and shareVideo, and description is set only
     * by the type 2 branch.
     */
    private String title;
    private String description;
    private String text;
    private String pic;
    /**
     * url starts as an empty string because the type 5 and 6 branches never read it from the
     * arguments, yet completeTask calls url.contains on every share.
     */
    private String url = "";
    /**
     * Holds the link returned by API.GET_H5_URL; both response callbacks write it.
     */
    private String convertUrl;
    /**
     * Set only for type 4. When it is empty, the QR image is drawn locally from a link instead of
     * being loaded from this address.
     */
    private String qrcodeUrl;
    private Bitmap bitmap;

    public static ShareVideoDialog newInstance(String url, String pic, String title, int type) {
        ShareVideoDialog shareVideoDialog = new ShareVideoDialog();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        arguments.putString("pic", pic);
        arguments.putString("title", title);
        arguments.putInt("type", type);
        shareVideoDialog.setArguments(arguments);
        return shareVideoDialog;
    }

    public static ShareVideoDialog newInstance(String url, int type, String title, String pic, String description) {
        ShareVideoDialog shareVideoDialog = new ShareVideoDialog();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        arguments.putInt("type", type);
        arguments.putString("title", title);
        arguments.putString("pic", pic);
        arguments.putString("description", description);
        shareVideoDialog.setArguments(arguments);
        return shareVideoDialog;
    }

    public static ShareVideoDialog newInstance(String url, String pic, int type) {
        ShareVideoDialog shareVideoDialog = new ShareVideoDialog();
        Bundle arguments = new Bundle();
        arguments.putString("pic", pic);
        arguments.putString("url", url);
        arguments.putInt("type", type);
        shareVideoDialog.setArguments(arguments);
        return shareVideoDialog;
    }

    public static ShareVideoDialog newInstance(String url, String pic, int type, String qrcodeUrl) {
        ShareVideoDialog shareVideoDialog = new ShareVideoDialog();
        Bundle arguments = new Bundle();
        arguments.putString("pic", pic);
        arguments.putString("url", url);
        arguments.putString("qrcodeUrl", qrcodeUrl);
        arguments.putInt("type", type);
        shareVideoDialog.setArguments(arguments);
        return shareVideoDialog;
    }

    /**
     * For type 5 the string is stored as "text" and later shared as text. For any other type it
     * goes under "pic", which type 6 turns into a preview with Tools.stringToBitmap and shares
     * through ShareHelper.shareImgBase64. No url is stored, so url keeps its empty default.
     */
    public static ShareVideoDialog newInstance(String url, int type) {
        ShareVideoDialog shareVideoDialog = new ShareVideoDialog();
        Bundle arguments = new Bundle();
        if (type == 5) {
            arguments.putString("text", url);
        } else {
            arguments.putString("pic", url);
        }
        arguments.putInt("type", type);
        shareVideoDialog.setArguments(arguments);
        return shareVideoDialog;
    }

    /**
     * The target platform of the last pressed share button. Every share method passes it to
     * ShareHelper, so onViewClicked sets it before dispatching.
     */
    SHARE_MEDIA shareMedia;

    /**
     * Read once from the arguments in initView, then checked on every click and in
     * getShareBaseUrl's response.
     */
    private int type;

    @Override
    protected void initView() {
        // A type with no branch here, including 0 when no type was stored, reads no arguments and
        // changes no visibility. Its share buttons then fall through to getShareBaseUrl with the
        // empty url.
        type = getArguments().getInt("type");
        if (type == 1) {
            url = getArguments().getString("url");
            pic = getArguments().getString("pic");
            title = getArguments().getString("title");
        } else if (type == 2) {
            savePic.setVisibility(View.GONE);
            url = getArguments().getString("url");
            title = getArguments().getString("title");
            pic = getArguments().getString("pic");
            description = getArguments().getString("description");
        } else if (type == 3) {
            savePic.setVisibility(View.GONE);
            llPoster.setVisibility(View.VISIBLE);
            url = getArguments().getString("url");
            pic = getArguments().getString("pic");
            // Type 3 requests the converted link right away, so the poster's QR code shows that
            // link. Each share button requests it again before the poster is captured.
            getShareBaseUrl1(url);
            GlideUtils.loadImage(getContext(), ivPoster, pic);

        } else if (type == 4) {
            llPoster.setVisibility(View.VISIBLE);
            qq_zone.setVisibility(View.VISIBLE);
            url = getArguments().getString("url");
            pic = getArguments().getString("pic");
            qrcodeUrl = getArguments().getString("qrcodeUrl");
            // With no qrcodeUrl, the QR code encodes the raw url. sharePic repeats this check so
            // that the captured poster matches what is shown.
            if (TextUtils.isEmpty(qrcodeUrl)) {
                Bitmap bitmap = QrCodeUtil.createQRCode(url);
                ivQrcode.setImageBitmap(bitmap);
            } else {
                GlideUtils.loadImage(getContext(), ivQrcode, qrcodeUrl);
            }
            GlideUtils.loadImage(getContext(), ivPoster, pic);
        } else if (type == 5) {
            qq_zone.setVisibility(View.VISIBLE);
            savePic.setVisibility(View.GONE);
            // The toast appears as soon as the sheet opens, before any share button is pressed.
            ToastUtil.showToast("分享文案已复制");
            text = getArguments().getString("text");
        } else if (type == 6) {
            qq_zone.setVisibility(View.VISIBLE);
            savePic.setVisibility(View.VISIBLE);
            llPoster.setVisibility(View.VISIBLE);
            ivQrcode.setVisibility(View.GONE);
            pic = getArguments().getString("pic");
            // If Tools.stringToBitmap returns null, the poster image stays as the layout defines
            // it. Sharing still passes the original string, not this bitmap.
            bitmap = Tools.stringToBitmap(pic);
            if (bitmap != null) {
                ivPoster.setImageBitmap(bitmap);
                ivPoster.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置 dialog 宽度
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Repeats the full-screen, transparent window setup from onViewCreated once the
                // dialog has started.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // 透明背景色
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置 dialog 宽度
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // 透明背景色
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // 隐藏 Dialog 标题
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(true);
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_video_share;
    }

    @OnClick({R.id.qq_zone, R.id.share_wechat, R.id.share_moment, R.id.share_weibo, R.id.save_pic, R.id.v_top})
    public void onViewClicked(View view) {
        // Each share case follows the same order: completeTask, then shareMedia, then a type
        // check. Types 4, 5 and 6 share at once, and the rest wait for the server link.
        switch (view.getId()) {
            case R.id.share_wechat:
                completeTask();
                shareMedia = SHARE_MEDIA.WEIXIN;
                if (type == 4) {
                    sharePic(url);
                } else if (type == 5) {
                    shareText();
                } else if (type == 6) {
                    sharePicWithoutQrcode();
                } else {
                    getShareBaseUrl(url);
                }

                break;
            case R.id.share_moment:
                completeTask();
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (type == 4) {
                    sharePic(url);
                } else if (type == 5) {
                    shareText();
                } else if (type == 6) {
                    sharePicWithoutQrcode();
                } else {
                    getShareBaseUrl(url);
                }

                break;
            case R.id.share_weibo:
                completeTask();
                shareMedia = SHARE_MEDIA.SINA;
                // Unlike the other targets, Weibo converts url through the server first for
                // type 4 as well.
                if (type == 5) {
                    shareText();
                } else if (type == 6) {
                    sharePicWithoutQrcode();
                } else {
                    getShareBaseUrl(url);
                }
                break;
            case R.id.save_pic:
                completeTask();
                // The save_pic button shares to SHARE_MEDIA.QQ, and initView hides it for types 2,
                // 3 and 5.
                shareMedia = SHARE_MEDIA.QQ;
                if (type == 4) {
                    sharePic(url);
                } else if (type == 5) {
                    shareText();
                } else if (type == 6) {
                    sharePicWithoutQrcode();
                } else {
                    getShareBaseUrl(url);
                }

                break;
            case R.id.qq_zone:
                completeTask();
                shareMedia = SHARE_MEDIA.QZONE;
                if (type == 4) {
                    sharePic(url);
                } else if (type == 5) {
                    shareText();
                } else if (type == 6) {
                    sharePicWithoutQrcode();
                } else {
                    getShareBaseUrl(url);
                }

                break;
            case R.id.v_top:
                // v_top only closes the sheet; it records no task and shares nothing.
                dismissAllowingStateLoss();
                break;
        }
    }

    private void sharePicWithoutQrcode() {
        // Passes the original pic string from the arguments rather than the bitmap decoded for the
        // preview.
        ShareHelper.shareImgBase64(getContext(), pic, shareMedia, 1);
    }

    @Override
    public void onSaveInstanceState(@NonNull @NotNull Bundle outState) {
        //让他不存数据
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super drops everything the superclass wrote, so a recreated
        // dialog gets no saved state from this bundle.
        outState.clear();
    }

    //完成任务
    private void completeTask() {
        // Only links containing "/activity/newPerson" count toward the task, so the empty default
        // url of types 5 and 6 never matches. On the common success callback the share is reported
        // through AndroidInterface.reportShare, while the type-specific callback does nothing.
        if (url.contains("/activity/newPerson")) {
            TaskHelper.getInstance().completeNewTask(getContext(), 5, new TaskHelper.OnCompleteTask() {
                @Override
                public void onCompleteSuccess(int type) {

                }

                @Override
                public void onCommonCompleteSuccess() {
                    AndroidInterface.reportShare();
                }
            });
        }
    }

    /**
     * 分享文案到各个平台
     */
    private void shareText() {
        ShareHelper.shareText(getContext(), text, shareMedia, 6);
    }

    /**
     * 分享海报给各个平台
     */
    private void sharePic(String url) {
        // Type 4 with a qrcodeUrl keeps the loaded image. Otherwise the QR code is redrawn from
        // the link passed in, such as the converted link from getShareBaseUrl.
        if (TextUtils.isEmpty(qrcodeUrl)) {
            Bitmap bitmap = QrCodeUtil.createQRCode(url);
            ivQrcode.setImageBitmap(bitmap);
        }

        // The whole llPoster container, poster and QR code together, is captured as one bitmap, so
        // the QR image must be set before this call.
        Bitmap bitmap = ShotHelper.loadBitmapFromView(llPoster);
        ShareHelper.shareImg(getContext(), bitmap, shareMedia, 1);
    }

    /**
     * 分享 icon title description 到各个平台
     */
    private void shareWeb(String url) {
        // Without a pic, a bundled icon is decoded as the thumbnail and a two-space string
        // replaces the description. Otherwise pic and description are passed as given; only type 2
        // reaches this method.
        if (TextUtils.isEmpty(pic)) {
            Bitmap thumbBmp = BitmapFactory.decodeResource(this.getResources(), R.mipmap.mz_push_notification_small_icon, null);
            ShareHelper.shareWeb(getContext(), url, thumbBmp, title, "  ", shareMedia, 1);
        } else {
            ShareHelper.shareWeb(getContext(), url, pic, title, description, shareMedia, 1);
        }
    }

    /**
     * 分享视频到各个平台
     */
    public void shareVideo(String url) {
        // Shares the link with pic, title and a two-space description through the same
        // ShareHelper.shareWeb call; only type 1 reaches it.
        ShareHelper.shareWeb(getContext(), url, pic, title, "  ", shareMedia, 1);
    }

    // 获取到H5分享页的链接
    public void getShareBaseUrl(String url) {
        // Posts the url under the key "url" to API.GET_H5_URL. Each tap sends a new request, even
        // when convertUrl is already set.
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        RequestUtils.basePostRequest(map, API.GET_H5_URL, getContext(), BaseH5UrlBean.class, new ResponseBeanListener<BaseH5UrlBean>() {
            @Override
            public void onSuccess(BaseH5UrlBean baseH5UrlBean, String message) {
                // Type 1 shares as video, type 2 as a web card, and any other type as a captured
                // poster with a QR code for the converted link. On failure nothing is shared and
                // the error message is shown.
                convertUrl = baseH5UrlBean.getUrl();
                if (type == 1) {
                    shareVideo(convertUrl);
                } else if (type == 2) {
                    shareWeb(convertUrl);
                } else {
                    // For type 3, sharePic redraws the QR code from convertUrl before the capture.
                    // For type 4, which reaches this only from Weibo, it replaces a locally drawn
                    // code with the converted link, while an image loaded from qrcodeUrl stays.
                    sharePic(convertUrl);
                }

            }

            @Override
            public void onFail(int code, String errorMessage) {
                ToastUtil.showToast(errorMessage);
            }
        });
    }

    // 获取到H5分享页的链接
    public void getShareBaseUrl1(String url) {
        // Sends the same request as getShareBaseUrl, but the response only draws the QR code for
        // the converted link and shares nothing; initView uses it for type 3.
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        RequestUtils.basePostRequest(map, API.GET_H5_URL, getContext(), BaseH5UrlBean.class, new ResponseBeanListener<BaseH5UrlBean>() {
            @Override
            public void onSuccess(BaseH5UrlBean baseH5UrlBean, String message) {
                convertUrl = baseH5UrlBean.getUrl();
                Bitmap bitmap = QrCodeUtil.createQRCode(convertUrl);
                ivQrcode.setImageBitmap(bitmap);

            }

            @Override
            public void onFail(int code, String errorMessage) {
                ToastUtil.showToast(errorMessage);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
