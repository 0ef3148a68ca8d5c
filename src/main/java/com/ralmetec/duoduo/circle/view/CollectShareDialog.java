/*
 * Shows a full-screen dialog that shares a list of bitmaps to a social target picked by tapping a
 * button. The bitmaps must be handed in through setData before the dialog is shown: initView reads
 * the list once to decide which buttons to hide, and the click handler reads it again on every
 * tap. Each share button first stores its SHARE_MEDIA in a field and then calls one of two share
 * paths. The multi-image WEIXIN path writes each bitmap to a PNG file and passes the files to
 * ShareLocalUtil. Every other tap wraps the bitmaps as UMImage objects and passes them to
 * ShareHelper.
 */
package com.ralmetec.duoduo.circle.view;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lib.common.xxpermission.PermissionInterceptor;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.bean.ShareImgBean;
import com.ralmetec.duoduo.helper.ShareHelper;
import com.ralmetec.duoduo.ui.view.RatioImageView;
import com.ralmetec.duoduo.util.ShareLocalUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CollectShareDialog extends BaseDialogFragment {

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
    @BindView(R.id.ll_juan)
    LinearLayout llJuan;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_platform_des)
    TextView tvPlatformDes;
    @BindView(R.id.iv_finger)
    ImageView ivFinger;
    @BindView(R.id.ll_recommend_poster)
    LinearLayout llRecommendPoster;
    @BindView(R.id.v_top)
    View vTop;
    @BindView(R.id.share_wechat)
    TextView shareWechat;
    @BindView(R.id.share_moment)
    TextView shareMoment;
    @BindView(R.id.share_weibo)
    TextView shareWeibo;
    @BindView(R.id.share_qq)
    TextView shareQq;
    @BindView(R.id.share_qqzone)
    TextView shareQqzone;
    /**
     * Images to share, held by reference as given to setData. Its size decides which buttons stay
     * visible and which WEIXIN path runs. It must be non-null before any share button is tapped,
     * because the handlers call size() on it directly.
     */
    private ArrayList<Bitmap> bitmapArrayList;
    /**
     * Written by each share case in onViewClicked just before SharePic runs, so SharePic always
     * sees the target of the current tap.
     */
    private SHARE_MEDIA shareMedia;
    /**
     * Created on first use and reused across taps; SharePic clears it first so images from an
     * earlier tap are not sent again.
     */
    private List<UMImage> umImageList;

    /**
     * The arguments bundle stays empty; the images arrive only through setData.
     */
    public static CollectShareDialog newInstance() {
        Bundle bundle = new Bundle();
        CollectShareDialog dialog = new CollectShareDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initView() {
        // Storage permissions are requested with a rationale string for the interceptor, but the
        // granted callback is empty, so nothing here waits for or depends on the result.
        XXPermissions.with(this)
                .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor(getResources().getString(R.string.desc_storage)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull @NotNull List<String> permissions, boolean all) {

                    }
                });
        getDialog().setCanceledOnTouchOutside(true);

        // With two bitmaps the moment and QQ buttons are hidden, leaving only buttons that can
        // take several images. With a null list, zero or one bitmap, every button stays visible.
        if (bitmapArrayList != null && bitmapArrayList.size() > 1){
           shareMoment.setVisibility(View.GONE);
           shareQq.setVisibility(View.GONE);
        }

    }

    public void setData(ArrayList<Bitmap> bitmapArrayList) {
        this.bitmapArrayList = bitmapArrayList;
    }

    /**
     * Stretches the window to fill the screen with a transparent background, so only the layout's
     * own views are drawn.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog v = getDialog();
        if (v != null) {
            Window window = v.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_collect_share;
    }

    /**
     * Repeats the full-screen, transparent setup and also drops the title bar and allows closing
     * by touching outside.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog alertDialog = getDialog();
        if (alertDialog != null) {
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                alertDialog.setCanceledOnTouchOutside(true);
            }
        }
    }


    /**
     * share_weibo is not in this list, so taps on it never reach this handler.
     */
    @OnClick({R.id.share_wechat, R.id.share_moment, R.id.share_qq, R.id.share_qqzone, R.id.v_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_wechat:
                //微信
                shareMedia = SHARE_MEDIA.WEIXIN;
                // Only the WEIXIN case branches on the count: two or more bitmaps go through the
                // file path, one or zero through SharePic.
                if (bitmapArrayList.size() > 1){
                    SharePicMuiltPic();
                }else {
                    SharePic();
                }
                break;
            case R.id.share_moment:
                //朋友圈
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                SharePic();
                break;
            case R.id.share_qq:
                //qq
                shareMedia = SHARE_MEDIA.QQ;
                SharePic();
                break;
            case R.id.share_qqzone:
                //qq空间
                shareMedia = SHARE_MEDIA.QZONE;
                SharePic();
                break;
            case R.id.v_top:
                dismissAllowingStateLoss();
                break;
            default:
                break;

        }

    }

    /**
     * Writes each bitmap as a lossless PNG into a new file from createStableImageFile and wraps it
     * in a bean flagged to add a QR code. The stream is closed in finally even if compress or
     * flush throws. An IOException only skips that bitmap, so with three bitmaps and one failure
     * the util receives two beans. The list is passed on even when it ends up empty.
     */
    private void SharePicMuiltPic() {

        ShareLocalUtil localUtil = new ShareLocalUtil(getContext());
        List<ShareImgBean> list =new ArrayList<>();
        for(int i=0;i<bitmapArrayList.size();i++){
            try {
                File mPhotoFile = ShareLocalUtil.createStableImageFile(getContext());
                FileOutputStream fileOutputStream = new FileOutputStream(mPhotoFile);
                try {
                    bitmapArrayList.get(i).compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                ShareImgBean shareImgBean=new ShareImgBean();
                shareImgBean.setAddQRCode(true);
                shareImgBean.setFile(mPhotoFile);
                list.add(shareImgBean);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        localUtil.setShareImageWechatBitmap(list);
    }

    /**
     * Builds one UMImage per bitmap, using the same bitmap as its own thumbnail, and sends the
     * whole list in one shareImgS call to the target stored in shareMedia.
     */
    private void SharePic() {

        if (umImageList == null){
            umImageList = new ArrayList<>();
        }
        umImageList.clear();

        for(int i=0;i<bitmapArrayList.size();i++){
            Bitmap myBitmap = bitmapArrayList.get(i);

            UMImage umImage = new UMImage(getContext(), myBitmap);
            UMImage thumbImage = new UMImage(getContext(), myBitmap);
            umImage.setThumb(thumbImage);
            umImageList.add(umImage);
        }

        ShareHelper.shareImgS(getContext(), shareMedia, 6, umImageList);

    }
}
