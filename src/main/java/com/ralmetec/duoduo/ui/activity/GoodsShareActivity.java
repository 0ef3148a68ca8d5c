/*
 * Builds the goods-sharing screen: it shows the product's name, prices and a purchase link or
 * command code, plus a horizontal list of gallery images the user ticks for sharing. A share
 * button checks the selection, stores the chosen target in shareMedia, asks for storage
 * permission, and then needsPermission copies the text and calls setPoster. setPoster fills a
 * poster layout with a QR code and product details, waits for Glide to load the main image,
 * captures the layout as a bitmap and sends it out by the target's route. The route is a share
 * through ShareHelper, a local file share, or a gallery save followed by uploadImg and
 * yunfadanRequest. For platform type 3 the QR URL and command code come from pwdCreateBean, which
 * an extra or the pwdCreate request fills.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.lib.common.xxpermission.PermissionInterceptor;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.ShareImgAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.ClipboardDataBean;
import com.ralmetec.duoduo.bean.GoodsDetailBean;
import com.ralmetec.duoduo.bean.ImageBean;
import com.ralmetec.duoduo.bean.PWDCreateBean;
import com.ralmetec.duoduo.bean.ShareImgBean;
import com.ralmetec.duoduo.helper.ShareHelper;
import com.ralmetec.duoduo.helper.ShotHelper;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.helper.UploadImageHelper;
import com.ralmetec.duoduo.manager.ClipeBoardManager;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class GoodsShareActivity extends BaseActivity {
    @BindView(R.id.link_copy)
    TextView linkCopy;
    @BindView(R.id.share_wechat)
    TextView shareWechat;
    @BindView(R.id.share_moment)
    TextView shareMoment;
    @BindView(R.id.share_qq)
    TextView shareQq;
    @BindView(R.id.share_qqzone)
    TextView shareQqzone;
    @BindView(R.id.share_weibo)
    TextView shareWeibo;
    @BindView(R.id.share_yunfadan)
    TextView shareYunfadan;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normalToolbarIcBack;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.normal_toolbar)
    RelativeLayout normalToolbar;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_originPrice)
    TextView goodsOriginPrice;
    @BindView(R.id.goods_actualPrice)
    TextView goodsActualPrice;
    @BindView(R.id.img_recycler_view)
    RecyclerView imgRecyclerView;
    @BindView(R.id.goods_link)
    TextView goodsLink;
    @BindView(R.id.goods_link1)
    TextView goodsLink1;
    /**
     * Product passed in the launching Intent; initView, initListView and the poster code all
     * dereference it without a null check, so it must be present.
     */
    private GoodsDetailBean detailBean;
    private ShareImgAdapter shareImgAdapter;
    /**
     * Stays null until a platform-type-3 command code is known, either built from the commandCode
     * extra in initView or returned by pwdCreate; the preview and poster paths for that type check
     * it and toast if it is still null.
     */
    private PWDCreateBean pwdCreateBean;
    @BindView(R.id.invitecode_check_box)
    CheckBox invitecodeCheckBox;
    @BindView(R.id.invitecode_check_box_hint)
    TextView invitecodeCheckBoxHint;
    @BindView(R.id.user_invitecode)
    TextView userInvitecode;
    @BindView(R.id.user_download)
    TextView userDownload;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_juan_price)
    TextView tvJuanPrice;
    @BindView(R.id.iv_good_pic)
    RatioImageView ivGoodPic;
    @BindView(R.id.tv_platform_des)
    TextView tvPlatformDes;
    @BindView(R.id.ll_old_price)
    LinearLayout llOldPrice;
    @BindView(R.id.ll_juan)
    LinearLayout ll_juan;
    @BindView(R.id.ll_recommend_poster)
    LinearLayout llRecommendPoster;
    @BindView(R.id.iv_platform)
    ImageView ivPlatform;
    @BindView(R.id.iv_finger)
    ImageView ivFinger;
    /**
     * Purchase link from the caller; for every platform type except 3 it is the text shown in
     * goodsLink, the URL encoded in the poster QR code and the link sent to yunfadanRequest.
     */
    private String qrCodeUrl;
    /**
     * Filled from the extra, or by pwdCreate when the extra is empty; yunfadanRequest sends it as
     * the link for platform type 3.
     */
    private String commandCode;
    private HintDialog hintDialog;
    /**
     * Gallery paths of saved posters that wait for upload; entries are appended before each upload
     * and the list is cleared only after a successful upload hands its first URL on.
     */
    private List<ImageBean> mImageBeanList = new ArrayList<>();
    /**
     * Share target chosen in onViewClicked and read later in the asynchronous permission and Glide
     * callbacks, so it must be set before sharePermission is called.
     */
    private SHARE_MEDIA shareMedia;

    /**
     * Launches without a command code, so for platform type 3 initView has to fetch one through
     * pwdCreate.
     */
    public static void startAct(Context context, GoodsDetailBean detailBean, String qrcodeUrl) {
        Intent intent = new Intent(context, GoodsShareActivity.class);
        intent.putExtra("detailBean", detailBean);
        intent.putExtra("qrCodeUrl", qrcodeUrl);
        context.startActivity(intent);
    }

    /**
     * Passes a ready command code so that initView can skip the pwdCreate request for platform
     * type 3.
     */
    public static void startAct(Context context, GoodsDetailBean detailBean, String qrcodeUrl, String commandCode) {
        Intent intent = new Intent(context, GoodsShareActivity.class);
        intent.putExtra("detailBean", detailBean);
        intent.putExtra("qrCodeUrl", qrcodeUrl);
        intent.putExtra("commandCode", commandCode);
        context.startActivity(intent);
    }

    /**
     * Reads the three extras from getIntent(); commandCode is null when the first startAct
     * overload was used, which TextUtils.isEmpty in initView treats as empty.
     */
    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        detailBean = (GoodsDetailBean) getIntent().getSerializableExtra("detailBean");
        qrCodeUrl = getIntent().getStringExtra("qrCodeUrl");
        commandCode = getIntent().getStringExtra("commandCode");
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_goods_share;
    }

    /**
     * initListView runs before the text is filled, so the adapter already holds the gallery items
     * before any click can reach getCheckImgList.
     */
    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        initListView();
        titleTextView.setText("分享商品");
        goodsName.setText(detailBean.getName());
        goodsOriginPrice.setText("【原价】" + NumUtil.fenToYuanString(detailBean.getOriginPrice()) + "元");
        goodsActualPrice.setText("【券后价】" + NumUtil.fenToYuanString(detailBean.getDiscountedPrice()) + "元");
        userInvitecode.setText(String.format(Tools.getString(R.string.share_invitercode), MemberManager.getInstance().getTlId()));
        // The checkbox state also decides, in link_copy and needsPermission, whether the download
        // line and invite code are appended to the copied text.
        invitecodeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                userInvitecode.setVisibility(b ? View.VISIBLE : View.GONE);
                userDownload.setVisibility(!b ? View.GONE : View.VISIBLE);
            }
        });
        // The default labels set above are overwritten per platform type; a type that matches no
        // case keeps them, and goodsLink keeps its layout text.
        switch (detailBean.getPlatType()) {
            case 1:
            case 2:
                goodsLink.setText("【抢购链接】" + qrCodeUrl);
                goodsOriginPrice.setVisibility(View.GONE);
                goodsActualPrice.setText("【折后价】" + NumUtil.fenToYuanString(detailBean.getDiscountedPrice()) + "元");
                break;
            // With no commandCode extra the code is fetched from the server; otherwise a local
            // PWDCreateBean is built with the given QR URL so later paths find the same fields
            // either way.
            case 3:
                if (TextUtils.isEmpty(commandCode)) {
                    pwdCreate();
                } else {
                    pwdCreateBean = new PWDCreateBean();
                    pwdCreateBean.setQrUrl(qrCodeUrl);
                    goodsLink.setPadding(Tools.dip2px(5), 0, 0, 0);
                    pwdCreateBean.setCommandCode(commandCode);
                    goodsLink.setText(commandCode);
                }
                break;
            case 4:
            case 11:
                goodsLink.setText("【抢购链接】" + qrCodeUrl);
                goodsOriginPrice.setVisibility(View.GONE);
                goodsActualPrice.setText("【折后价】" + NumUtil.fenToYuanString(detailBean.getDiscountedPrice()) + "元");
                break;
            // Type 12 alone shows goodsLink1, and link_copy_title adds that line to the copied
            // text only for this type.
            case 12:
                goodsLink.setText("【抢购链接】" + qrCodeUrl);
                goodsOriginPrice.setVisibility(View.GONE);
                goodsActualPrice.setText("【折扣价】" + NumUtil.fenToYuanString(detailBean.getDiscountedPrice()) + "元");
                goodsLink1.setVisibility(View.VISIBLE);
                goodsLink1.setText("【抢购链接】" + qrCodeUrl);
                break;
        }
        // The robot share button is shown only when the feature switch reports it enabled;
        // onViewClicked does not check the switch again.
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowWetchatRobot()) {
            shareYunfadan.setVisibility(View.VISIBLE);
        } else {
            shareYunfadan.setVisibility(View.GONE);
        }
    }

    /**
     * Posts qrCodeUrl to the command-code endpoint with a progress dialog; on success it stores
     * the bean and shows the command code, and on failure it shows the server message and leaves
     * pwdCreateBean null.
     */
    private void pwdCreate() {
        startProgressDialog(true);
        Map<String, Object> requestBodyParams = new HashMap<>();
        requestBodyParams.put("url", qrCodeUrl);
        RequestUtils.basePostRequest(requestBodyParams, API.TB_PWD_CREATE_URL, this, PWDCreateBean.class, new ResponseBeanListener<PWDCreateBean>() {
            @Override
            public void onSuccess(PWDCreateBean resultDatas, String showMsg) {
                stopProgressDialog();
                if (resultDatas != null) {
                    pwdCreateBean = resultDatas;
                    if (!TextUtils.isEmpty(pwdCreateBean.getQrUrl()) && pwdCreateBean.getQrUrl().contains("http")) {
                        pwdCreateBean.setQrUrl(pwdCreateBean.getQrUrl() +
                                "&goodsId=" + detailBean.getTbGoodsId() +
                                "&mId=" + MemberManager.getInstance().getMemberData().getId() +
                                "&tId=" + MemberManager.getInstance().getMemberData().getTlId());
                    }
                    goodsLink.setPadding(Tools.dip2px(5), 0, 0, 0);
                    // Also stored in the field because yunfadanRequest reads commandCode, not
                    // pwdCreateBean, for platform type 3.
                    commandCode = resultDatas.getCommandCode();
                    goodsLink.setText(commandCode);
                }
            }

            @Override
            public void onFail(int serviceCode, String showMsg) {
                stopProgressDialog();
                ToastUtil.showToast(showMsg);
            }
        });
    }

    /**
     * Sets up a horizontal image list whose check flags decide what getCheckImgList returns and so
     * which images each share sends.
     */
    private void initListView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imgRecyclerView.setLayoutManager(linearLayoutManager);
        shareImgAdapter = new ShareImgAdapter();
        imgRecyclerView.setAdapter(shareImgAdapter);
        shareImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the check mark flips that item's flag; notifyDataSetChanged redraws
                // every row, not only the tapped one.
                switch (view.getId()) {
                    case R.id.detail_check:
                        shareImgAdapter.getData().get(position).setCheck(!shareImgAdapter.getData().get(position).isCheck());
                        shareImgAdapter.notifyDataSetChanged();
                        break;
                    // Both the image and its QR overlay open the full-screen preview at the tapped
                    // position, with the link that matches the platform type.
                    case R.id.detail_img:
                    case R.id.detail_qrcode:
                        switch (detailBean.getPlatType()) {
                            case 1:
                            case 2:
                            case 4:
                            case 11:
                            case 12:
                                PhotoActivity.startAct(GoodsShareActivity.this, detailBean, position, qrCodeUrl);
                                break;
                            case 3:
                                // Before pwdCreate has answered, or after it failed, there is no
                                // QR URL yet, so the preview is refused with a toast.
                                if (pwdCreateBean != null && !TextUtils.isEmpty(pwdCreateBean.getQrUrl())) {
                                    PhotoActivity.startAct(GoodsShareActivity.this, detailBean, position, pwdCreateBean.getQrUrl());
                                } else {
                                    ToastUtil.showToast("获取淘宝口令失败");
                                }
                                break;
                        }
                        break;
                }
            }
        });
        // Example: three gallery URLs give [checked with QR, unchecked, unchecked]; an empty
        // gallery gives an empty list, and every button that requires a ticked image then stops
        // with a toast.
        List<ShareImgBean> shareList = new ArrayList<>();
        for (int i = 0; i < detailBean.getGalleryUrls().size(); i++) {
            ShareImgBean shareImgBean = new ShareImgBean();
            shareImgBean.setImgUrl(detailBean.getGalleryUrls().get(i));
            // Only the first item carries the platform type and the QR flag; setPoster uses it as
            // the poster item and the QZONE/SINA branch tests isAddQRCode on it.
            if (i == 0) {
                shareImgBean.setCheck(true);
                shareImgBean.setPlatType(detailBean.getPlatType());
                shareImgBean.setAddQRCode(true);
            } else {
                shareImgBean.setCheck(false);
                shareImgBean.setAddQRCode(false);
            }
            shareList.add(shareImgBean);
        }
        shareImgAdapter.setNewData(shareList);
    }

    /**
     * Each share button checks the selection first, then sets shareMedia and calls
     * sharePermission; the actual share starts only after storage permission is granted.
     */
    @OnClick({R.id.link_copy, R.id.share_wechat, R.id.share_moment, R.id.share_qq, R.id.share_qqzone, R.id.share_weibo, R.id.link_copy_title
            , R.id.share_yunfadan, R.id.invitecode_check_box_hint
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_wechat:
                // WEIXIN accepts several images, so only an empty selection is rejected here.
                if (getCheckImgList().size() == 0) {
                    ToastUtil.showToast("请勾选要分享的图片");
                    return;
                }
                shareMedia = SHARE_MEDIA.WEIXIN;
                sharePermission();
                TaskHelper.getInstance().completeTask(this, 4);
                break;
            // Copies the shown link or command code, plus the download line and invite code when
            // the checkbox is ticked, and records the text in ClipeBoardManager with show set to
            // true.
            case R.id.link_copy:
                String myCopy1 = goodsLink.getText().toString();
                if (invitecodeCheckBox.isChecked()) {
                    myCopy1 += "\n" + userDownload.getText().toString().trim() +
                            "\n" + userInvitecode.getText().toString();
                }
                Tools.copyToClipboard(myCopy1);
                ToastUtil.showToast("复制成功");
                //自己加入ClipboardDataBean
                ClipboardDataBean bean1 = new ClipboardDataBean();
                bean1.setContent(myCopy1);
                bean1.setShow(true);
                ClipeBoardManager.getInstance().saveClipboardDataBean(bean1);
                break;
            case R.id.invitecode_check_box_hint:
                invitecodeCheckBox.setChecked(!invitecodeCheckBox.isChecked());
                break;
            // The text comes from the TextViews even when they are hidden; for platform types
            // where initView hid goodsOriginPrice, its text is still included.
            case R.id.link_copy_title:
                String myCopy2;
                // The other platform types end the copied text with a trailing newline and no link
                // line.
                if (detailBean.getPlatType() == 12) {
                    myCopy2 = goodsName.getText().toString() + "\n"
                            + goodsOriginPrice.getText().toString() + "\n"
                            + goodsActualPrice.getText().toString() + "\n"
                            + goodsLink1.getText().toString();
                } else {
                    myCopy2 = goodsName.getText().toString() + "\n"
                            + goodsOriginPrice.getText().toString() + "\n"
                            + goodsActualPrice.getText().toString() + "\n";
                }
                Tools.copyToClipboard(myCopy2);
                ToastUtil.showToast("复制成功");
                //自己加入ClipboardDataBean
                ClipboardDataBean bean2 = new ClipboardDataBean();
                bean2.setContent(myCopy2);
                bean2.setShow(true);
                ClipeBoardManager.getInstance().saveClipboardDataBean(bean2);
                break;
            // Moments and QQ require exactly one ticked image: zero and two or more are both
            // rejected before any permission request.
            case R.id.share_moment:
                if (getCheckImgList().size() == 0) {
                    ToastUtil.showToast("请勾选要分享的图片");
                    return;
                }
                if (getCheckImgList().size() > 1) {
                    ToastUtil.showToast("微信朋友圈仅支持分享一张图片");
                    return;
                }
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                sharePermission();
                TaskHelper.getInstance().completeTask(this, 4);
                break;
            case R.id.share_qq:
                if (getCheckImgList().size() == 0) {
                    ToastUtil.showToast("请勾选要分享的图片");
                    return;
                }
                if (getCheckImgList().size() > 1) {
                    ToastUtil.showToast("QQ仅支持分享一张图片");
                    return;
                }
                shareMedia = SHARE_MEDIA.QQ;
                sharePermission();
                TaskHelper.getInstance().completeTask(this, 4);
                break;
            case R.id.share_qqzone:
                if (getCheckImgList().size() == 0) {
                    ToastUtil.showToast("请勾选要分享的图片");
                    return;
                }
                // Unlike the other buttons, completeTask runs here before sharePermission; for
                // SINA it is not called at all.
                shareMedia = SHARE_MEDIA.QZONE;
                TaskHelper.getInstance().completeTask(this, 4);
                sharePermission();
                break;
            case R.id.share_weibo:
                if (getCheckImgList().size() == 0) {
                    ToastUtil.showToast("请勾选要分享的图片");
                    return;
                }
                shareMedia = SHARE_MEDIA.SINA;
                sharePermission();
                break;
            // The robot share does not check the selection count here; the poster is built
            // regardless and the count is read only inside setPoster.
            case R.id.share_yunfadan:
                shareMedia = SHARE_MEDIA.MORE;
                sharePermission();
                TaskHelper.getInstance().completeTask(this, 4);
                break;
        }
    }

    /**
     * Requests storage read and write through XXPermissions with an explanatory interceptor; the
     * poster and gallery steps that follow need storage access.
     */
    private void sharePermission() {
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new PermissionInterceptor(getResources().getString(R.string.desc_storage)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull @NotNull List<String> permissions, boolean all) {
                        // Continues only when every requested permission is granted; a partial
                        // grant reaches onGranted with all false and nothing happens.
                        if (all) {
                            needsPermission();
                        }
                    }
                });
    }

    /**
     * Returns a new list of the ticked items in adapter order; removing from it leaves the
     * adapter's data unchanged, though the items themselves are shared.
     */
    private List<ShareImgBean> getCheckImgList() {
        List<ShareImgBean> selectShareimgs = new ArrayList<>();
        for (int i = 0; i < shareImgAdapter.getData().size(); i++) {
            if (shareImgAdapter.getData().get(i).isCheck()) {
                selectShareimgs.add(shareImgAdapter.getData().get(i));
            }
        }
        return selectShareimgs;
    }

    /**
     * Copies the name, price lines and optional invite text to the clipboard, then chooses the
     * poster mode: 1 for the direct share targets and 4 for MORE, which goes through gallery save
     * and upload.
     */
    private void needsPermission() {
        String myCopy = goodsName.getText().toString() + "\n"
                + goodsOriginPrice.getText().toString() + "\n"
                + goodsActualPrice.getText().toString() + "\n";
        if (invitecodeCheckBox.isChecked()) {
            myCopy += "\n" + userDownload.getText().toString().trim() +
                    "\n" + userInvitecode.getText().toString();
        }
        Tools.copyToClipboard(myCopy);
        ToastUtil.showToast("已复制商品链接至剪切板");
        // A platform type not listed under the chosen target reaches no setPoster call, so nothing
        // is shared after the clipboard copy.
        switch (shareMedia) {
            case QZONE:
            case SINA:
            case WEIXIN:
            case QQ:
            case WEIXIN_CIRCLE:
                switch (detailBean.getPlatType()) {
                    case 1:
                    case 2:
                    case 4:
                    case 11:
                    case 12:
                        setPoster(qrCodeUrl, 1);
                        break;
                    case 3:
                        if (pwdCreateBean != null) {
                            setPoster(pwdCreateBean.getQrUrl(), 1);
                        } else {
                            ToastUtil.showToast("获取淘宝口令失败");
                        }
                        break;
                }
                break;
            // Mode 4 saves the poster to the gallery and uploads it instead of handing it to a
            // share SDK.
            case MORE:
                switch (detailBean.getPlatType()) {
                    case 1:
                    case 2:
                    case 4:
                    case 11:
                        setPoster(qrCodeUrl, 4);
                        break;
                    case 3:
                        if (pwdCreateBean != null) {
                            setPoster(pwdCreateBean.getQrUrl(), 4);
                        } else {
                            ToastUtil.showToast("获取淘宝口令失败");
                        }
                        break;
                }
                break;
        }
    }

    //设置海报
    private void setPoster(String url, int type) {
        // Draws the QR code for the given URL into the poster layout, which is later captured as
        // one bitmap together with the name and price fields below.
        Bitmap qrCodeBitmap = QrCodeUtil.createQRCode(url);
        ivQrcode.setImageBitmap(qrCodeBitmap);
        tvGoodName.setText(detailBean.getName());
        tvNowPrice.setText(NumUtil.fenToYuanString(detailBean.getDiscountedPrice()));
        tvJuanPrice.setText(NumUtil.fenToYuanString(detailBean.getCouponDiscount()));
        tvOldPrice.setText("原价 ¥" + NumUtil.fenToYuanString(detailBean.getOriginPrice()));
        // The platform type picks the source icon and the caption under the QR code; types 4, 11
        // and 12 make the coupon row INVISIBLE, which keeps its space so the poster layout does
        // not shift.
        switch (detailBean.getPlatType()) {
            case 1:
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_pinduoduo);
                tvPlatformDes.setText("长按识别二维码进入购买");
                break;
            case 2:
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_jingdong);
                tvPlatformDes.setText("长按识别二维码进入购买");
                break;
            // For type 3 the icon depends on sellerType: 1 selects the second icon and any other
            // value keeps the first; the finger hint is hidden.
            case 3:
                ivFinger.setVisibility(View.GONE);
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
                if (detailBean.getSellerType() != 1) {
                    ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
                } else {
                    ivPlatform.setImageResource(R.mipmap.icon_goods_source_tianmao);
                }
                tvPlatformDes.setText("长按识别二维码\n>复制淘口令>打开淘宝\n即可购买");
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
                tvPlatformDes.setText("长按识别二维码进入购买");
                ll_juan.setVisibility(View.INVISIBLE);
                break;
        }
        // The image is loaded at screen width square; the capture happens in onResourceReady,
        // because the poster must contain the product image before it is drawn to a bitmap.
        Glide.with(this)
                .load(detailBean.getImageUrl())
                .override(Tools.getScreenWidth(), Tools.getScreenWidth())
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Set by hand here because Glide puts the drawable into the view only
                        // after this listener returns, and the capture on the next line would
                        // otherwise miss it.
                        ivGoodPic.setImageDrawable(resource);
                        Bitmap bitmap = ShotHelper.shotCirclePoster(llRecommendPoster, GoodsShareActivity.this, false);
                        if (bitmap == null) {
                            ToastUtil.showToast("生成图片失败！");
                        } else {
                            // With one ticked image, mode 4 goes to upload; otherwise the poster
                            // bitmap is shared when that image is the first adapter item (the QR
                            // item), and the raw image URL is shared when it is any other item.
                            if (getCheckImgList().size() == 1) {
                                if (type == 4) {
                                    String path = Tools.saveBmp2GalleryName(bitmap, "圈子海报" + System.currentTimeMillis());
                                    if (!TextUtils.isEmpty(path)) {
                                        ImageBean imageBean = new ImageBean();
                                        imageBean.setImagePath(path);
                                        mImageBeanList.add(imageBean);
                                        if (mImageBeanList.size() > 0) {
                                            uploadImg(mImageBeanList, url);
                                        } else {
                                            ToastUtil.showToast("裁剪图片失败");
                                        }
                                    }
                                } else {
                                    // Items are matched by image URL, so another gallery entry
                                    // with the same URL as the first is also treated as the QR
                                    // item.
                                    if (shareImgAdapter.getData().get(0).getImgUrl().equals(getCheckImgList().get(0).getImgUrl())) {
                                        ShareHelper.shareImg(GoodsShareActivity.this, bitmap, shareMedia, 6);
                                    } else {
                                        ShareHelper.shareImgUrl(GoodsShareActivity.this, getCheckImgList().get(0).getImgUrl(), shareMedia, 6);
                                    }
                                }
                            } else {
                                // Two or more images are ticked; each target has its own
                                // multi-image route.
                                switch (shareMedia) {
                                    case QZONE:
                                    case SINA:
                                        List<ShareImgBean> shareList = getCheckImgList();
                                        List<UMImage> thumbBitmaps = new ArrayList<>();
                                        // The poster goes first and the remaining ticked URLs
                                        // follow; when the first ticked item is not the QR item,
                                        // the list stays empty and shareImgS receives no images.
                                        if (shareList.get(0).isAddQRCode()) {
                                            UMImage bmpImage = new UMImage(GoodsShareActivity.this, bitmap);
                                            bmpImage.setThumb(new UMImage(GoodsShareActivity.this, bitmap));
                                            thumbBitmaps.add(bmpImage);
                                            // Removes the poster item from the local copy only, so
                                            // the loop adds just the other ticked URLs.
                                            shareList.remove(0);
                                            for (ShareImgBean shareImgBean : shareList) {
                                                UMImage urlImage = new UMImage(GoodsShareActivity.this, shareImgBean.getImgUrl());
                                                urlImage.setThumb(new UMImage(GoodsShareActivity.this, shareImgBean.getImgUrl()));
                                                thumbBitmaps.add(urlImage);
                                            }
                                        }
                                        ShareHelper.shareImgS(GoodsShareActivity.this, shareMedia, 6, thumbBitmaps);
                                        break;
                                    case WEIXIN:
                                        // Writes the poster to a PNG file so it can be shared as a
                                        // local file alongside the remote images.
                                        ShareLocalUtil shareLocalUtil = new ShareLocalUtil(GoodsShareActivity.this);
                                        try {
                                            //创建一个图片文件
                                            File tempFile = ShareLocalUtil.createStableImageFile(GoodsShareActivity.this);
                                            FileOutputStream out = new FileOutputStream(tempFile);
                                            // PNG is lossless, so the quality value 100 has no
                                            // effect; the finally block closes the stream even if
                                            // compress or flush throws.
                                            try {
                                                //压缩图片
                                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                                out.flush();
                                            } finally {
                                                out.close();
                                            }
                                            // Slot 0 always holds the poster file and slots 1 and
                                            // up take the URLs of the ticked items at the same
                                            // positions; for example, ticked items B and C give
                                            // [poster file, URL of C], so B is not included.
                                            List<ShareImgBean> list = new ArrayList<>();
                                            for (int i = 0; i < getCheckImgList().size(); i++) {
                                                ShareImgBean shareImgBean = new ShareImgBean();
                                                if (i == 0) {
                                                    shareImgBean.setAddQRCode(true);
                                                    shareImgBean.setFile(tempFile);
                                                } else {
                                                    shareImgBean.setImgUrl(getCheckImgList().get(i).getImgUrl());
                                                }
                                                list.add(shareImgBean);
                                            }
                                            // needsPermission passes only mode 1 here, so the
                                            // WEIXIN route goes to setShareImageWechatBitmap.
                                            if (type == 1) {
                                                shareLocalUtil.setShareImageWechatBitmap(list);
                                            } else if (type == 2) {
                                                shareLocalUtil.setShareImageSystem(list);
                                            } else if (type == 3) {
                                                Tools.saveBmp2Gallery(bitmap, "圈子海报" + System.currentTimeMillis());
                                                GlideUtils.saveImageAndPath(GoodsShareActivity.this, bitmap);
                                                for (int i = 0; i < list.size(); i++) {
                                                    GlideUtils.loadImgSaveLocal1(GoodsShareActivity.this, list.get(i).getImgUrl());
                                                }
                                            } else {
                                                String path = Tools.saveBmp2GalleryName(bitmap, "圈子海报" + System.currentTimeMillis());
                                                if (!TextUtils.isEmpty(path)) {
                                                    ImageBean imageBean = new ImageBean();
                                                    imageBean.setImagePath(path);
                                                    mImageBeanList.add(imageBean);
                                                    if (mImageBeanList.size() > 0) {
                                                        if (detailBean.getPlatType() == 3) {
                                                            uploadImg(mImageBeanList, url);
                                                        }

                                                    } else {
                                                        ToastUtil.showToast("裁剪图片失败");
                                                    }
                                                }
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            ToastUtil.showToast("获取图片失败！");
                                        }
                                        break;
                                    case WEIXIN_CIRCLE:
                                        ShareHelper.shareImg(GoodsShareActivity.this, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE, 6);
                                        break;
                                    // The robot share with two or more ticked images saves and
                                    // uploads only the poster; the extra ticked images are not
                                    // sent.
                                    case MORE:
                                        String path = Tools.saveBmp2GalleryName(bitmap, "圈子海报" + System.currentTimeMillis());
                                        if (!TextUtils.isEmpty(path)) {
                                            ImageBean imageBean = new ImageBean();
                                            imageBean.setImagePath(path);
                                            mImageBeanList.add(imageBean);
                                            if (mImageBeanList.size() > 0) {
                                                uploadImg(mImageBeanList, url);
                                            } else {
                                                ToastUtil.showToast("裁剪图片失败");
                                            }
                                        }
                                        break;
                                }
                            }
                        }
                        // Returning false lets Glide go on and deliver the drawable to ivGoodPic
                        // as well.
                        return false;
                    }
                })
                .into(ivGoodPic);
    }

    /**
     * Uploads the saved poster files without compression under scene 1; the progress dialog
     * started here is stopped on every failure callback or by yunfadanRequest.
     */
    private void uploadImg(List<ImageBean> imageBeanList, String url) {
        startProgressDialog(true);
        UploadImageHelper uploadImageHelper = new UploadImageHelper.Bulider(imageBeanList, this)
                .enableCompress(false)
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
                        Tools.Log("UploadImage  onRequestFail+++" + "code+++" + code + "+++++" + msg);
                        stopProgressDialog();
                    }

                    @Override
                    public void onFinish(final List<ImageBean> bean) {
                        Tools.Log("UploadImage  onFinish");
                        // Result handling is posted to the UI thread because it shows toasts,
                        // changes the dialog and starts the next request.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ImageDataUtils.isAllImageDataUploaded(bean)) {
                                    if (bean.size() > 0) {
                                        // Only the first uploaded URL is sent, which matches the
                                        // single poster saved per share.
                                        yunfadanRequest(bean.get(0).getImageUrl(), url);
                                        // Cleared after success so the next share starts with only
                                        // its own poster path.
                                        mImageBeanList.clear();
                                    } else {
                                        stopProgressDialog();
                                        ToastUtil.showToast(Tools.getString(R.string.str_upload_img_fail));
                                    }
                                } else {
                                    stopProgressDialog();
                                    ToastUtil.showToast(Tools.getString(R.string.str_upload_img_fail));
                                }
                            }
                        });
                    }
                })
                .build();
        uploadImageHelper.start();
    }

    /**
     * Sends the uploaded poster URL, the name and price text, and a link to the robot share
     * endpoint; service codes 100008 and 100009 open explanatory dialogs instead of a toast.
     */
    private void yunfadanRequest(String image, String url) {
        Map<String, Object> param = new HashMap<>();
        param.put("image", image);
        param.put("content", "1" + goodsName.getText().toString() + "\n" +
                goodsOriginPrice.getText().toString() + "\n" +
                goodsActualPrice.getText().toString() + "\n");
        // Platform type 3 sends the command code rather than qrCodeUrl, matching what goodsLink
        // shows for that type.
        if (detailBean.getPlatType() != 3) {
            param.put("link", "【抢购链接】" + qrCodeUrl);
        } else {
            param.put("link", "【抢购链接】" + commandCode);
        }
        RequestUtils.basePostRequest(param, API.YunFaDan, this, new ResponseNullDataListener() {
            @Override
            public void onFail(int serviceCode, String showMsg) {
                stopProgressDialog();
                switch (serviceCode) {
                    case 100008:
                        errNotSupport();
                        break;
                    case 100009:
                        errNotRegister();
                        break;
                    default:
                        ToastUtil.showToast(showMsg);
                        break;
                }
            }

            @Override
            public void onSuccess(int serviceCode, String showMsg) {
                stopProgressDialog();
                ToastUtil.showToast(showMsg);
            }
        });
    }

    /**
     * Replaces hintDialog before showing it; the listener reads the field, so the left button
     * dismisses the dialog most recently created.
     */
    private void errNotRegister() {//未登录弹窗
        hintDialog = HintDialog.newInstance("无法使用云发单功能", "您的微信处于离线状态，无法完成云\n发单分享", "取消", "立即登录");
        hintDialog.show(getSupportFragmentManager(), "tip");
        hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {
                hintDialog.dismissAllowingStateLoss();
            }

            @Override
            public void onRightButn() {
                // Opens the robot-share web page without dismissing the dialog, so it is still
                // showing when the user comes back.
                CommonWebActivity.startAct(GoodsShareActivity.this, API.getYunFaDan);
            }
        });
    }

    /**
     * Same dialog flow as errNotRegister with different text; dismissAllowingStateLoss lets the
     * left button close it even after the activity state has been saved.
     */
    private void errNotSupport() {//未开通弹窗
        hintDialog = HintDialog.newInstance("无法使用云发单功能", "您还未开通云发单功能，如需使用，\n请先前往开通", "取消", "立即前往");
        hintDialog.show(getSupportFragmentManager(), "tip");
        hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {
                hintDialog.dismissAllowingStateLoss();
            }

            @Override
            public void onRightButn() {
                CommonWebActivity.startAct(GoodsShareActivity.this, API.getYunFaDan);
            }
        });
    }
}
