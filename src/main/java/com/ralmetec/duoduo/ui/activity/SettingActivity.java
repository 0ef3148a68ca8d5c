/*
 * Drives the settings screen: it shows the member's avatar, nickname, WeChat id and version
 * status, and sends each row tap to a sub-screen, the logout request, the update dialog or the
 * avatar change flow. The avatar flow asks for storage and camera permission. When the feature
 * switch allows NFT avatars, it swaps the member token for an NFT-server token, looks up the
 * member's NFT image and offers it in a dialog. Otherwise it opens the album picker, then the crop
 * screen (request code 200), then onActivityResult, the upload and modifyHeadImg. Several fields
 * are shared across these steps: versionBean is cached in onResume and read by the click handler,
 * imagePathList carries paths from the picker to the crop and back, and nftToken is stored by the
 * exchange and read by the digital-avatar request. EventBus registration in initView is paired
 * with unregistration in onDestroy.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseListListener;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.lib.common.xxpermission.PermissionInterceptor;
import com.tencent.mmkv.MMKV;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.ImageBean;
import com.ralmetec.duoduo.bean.MemberData;
import com.ralmetec.duoduo.bean.NFTImgListBean;
import com.ralmetec.duoduo.bean.NTFExchangeTokenBean;
import com.ralmetec.duoduo.bean.VersionBean;
import com.ralmetec.duoduo.config.Constants;
import com.ralmetec.duoduo.event.MemberDataEvent;
import com.ralmetec.duoduo.helper.LoginHelper;
import com.ralmetec.duoduo.helper.UploadImageHelper;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.manager.VersionManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.dialog.HintDialog;
import com.ralmetec.duoduo.ui.dialog.NumAvatarHintDialog;
import com.ralmetec.duoduo.ui.dialog.UpdateDialog;
import com.ralmetec.duoduo.ui.view.CircleImageView;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.ImageDataUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 设置界面
 *
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.user_avatar)
    CircleImageView userAvatar;

    @BindView(R.id.user_nickname)
    TextView userNickname;

    @BindView(R.id.setting_version)
    TextView settingVersion;

    @BindView(R.id.setting_version_next)
    ImageView settingVersionNext;

    @BindView(R.id.setting_wechat_num)
    TextView settingWechatNum;
    /**
     * Marks a digital avatar. It is shown when avatarType is 1 and otherwise set INVISIBLE, so its
     * layout space is kept.
     */
    @BindView(R.id.iv_nft_logo)
    ImageView ivNftLogo;

    /**
     * 请求码 权限
     */
    private static final int REQ_CODE_PERMISSION = 0x1;
    /**
     * Assigned in initView. onResume and the request callbacks dereference it, so initView must
     * have run before any of them.
     */
    private MemberManager memberManager;

    /**
     * Snapshot of the member data, taken again on every onResume so edits made in sub-screens show
     * up on return.
     */
    private MemberData memberData;

    /**
     * Replaced by every album result; only the paths taken from it are used afterwards.
     */
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();

    /**
     * Holds the picked paths that go into the crop screen, then is replaced by the cropped output
     * paths parsed in onActivityResult.
     */
    private ArrayList<String> imagePathList = new ArrayList<>();
    /**
     * Cached on each onResume. The version row's click handler compares against this copy instead
     * of fetching again, so a tap acts on the state seen at the last resume.
     */
    private VersionBean versionBean;
    /**
     * Cropped paths wrapped as ImageBean for the upload helper. It is cleared before refilling and
     * again once an upload URL is handed to modifyHeadImg.
     */
    private List<ImageBean> mImageBeanList = new ArrayList<>();
    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_setting;
    }

    /**
     * Plain launch with no extras; the screen reads everything it shows from the managers.
     */
    public static void startAct(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so onEvent receives avatar changes only
        // while this activity exists.
        EventBus.getDefault().register(this);
        initImmersionBarWhite();
        titleTextView.setText("设置");

        memberManager = MemberManager.getInstance();
        memberData = memberManager.getMemberData();
        // The avatar and logo are loaded from cached data here; the nickname, version and WeChat
        // rows are filled only in onResume.
        ivNftLogo.setVisibility(memberData.getAvatarType()==1?View.VISIBLE:View.INVISIBLE);
        GlideUtils.loadImage(this, userAvatar, memberData.getAvatar(), R.mipmap.icon_default_avatar);
    }

    @Override
    protected void onResume() {
        // Reads the manager directly rather than the memberData field, so a changed avatar or
        // avatarType shows before the field is refreshed.
        super.onResume();
        ivNftLogo.setVisibility(memberManager.getMemberData().getAvatarType()==1?View.VISIBLE:View.INVISIBLE);
        GlideUtils.loadImage(this, userAvatar, memberManager.getMemberData().getAvatar(), R.mipmap.icon_default_avatar);
        memberData = memberManager.getMemberData();
        userNickname.setText(memberData.getNickname());

        // Example: installed version code 10 and versionSeq 12 give the new-version label with the
        // arrow visible; versionSeq 10 or lower gives the latest label with the version name and a
        // hidden arrow. A null bean counts as up to date.
        versionBean = VersionManager.getInstance().getVersionInfo();
        if (versionBean != null) {
            if (Tools.getAppVersionCode() < versionBean.getVersionSeq()) {
                //检测到新版本
                settingVersion.setText("检测到新版本");
                settingVersionNext.setVisibility(View.VISIBLE);
            } else {
                //正常显示最新版本
                settingVersion.setText("最新版本 V" + Tools.getAppVersionName());
                settingVersionNext.setVisibility(View.INVISIBLE);
            }
        } else {
            //正常显示最新版本
            settingVersion.setText("最新版本 V" + Tools.getAppVersionName());
            settingVersionNext.setVisibility(View.INVISIBLE);
        }

        // TextUtils.isEmpty covers both null and "", and both show the unset label.
        if (!TextUtils.isEmpty(memberManager.getMemberBean().getMember().getWechat())) {
            settingWechatNum.setText(memberManager.getMemberBean().getMember().getWechat());
        } else {
            settingWechatNum.setText("未设置");
        }
    }

    /**
     * Every listed row funnels into this switch; ids not listed here never reach it.
     */
    @OnClick({R.id.setting_accountsafety_layout, R.id.setting_version_layout, R.id.msg_notify, R.id.privacy_police,
            R.id.setting_wechat, R.id.setting_nickname_layout, R.id.setting_avatar_layout, R.id.setting_logout, R.id.setting_about_layout
            , R.id.feedback, R.id.shipping_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_accountsafety_layout:
                // CommonActivity is started with a different integer per row (11 here, 4 for the
                // nickname row).
                CommonActivity.startAct(this, 11);
                break;
            case R.id.setting_version_layout:
                // The row only acts when the cached version is newer; otherwise the tap does
                // nothing.
                if (versionBean != null) {
                    if (Tools.getAppVersionCode() < versionBean.getVersionSeq()) {
                        //更新
                        updateApp();
                    }
                }
                break;
            case R.id.msg_notify:
                MsgNotifyActivity.startAct(this);
                break;
            case R.id.privacy_police:
                CommonWebActivity.startAct(this, API.PRICACY_POLICE);
                break;
            case R.id.setting_wechat:
                SettingWechatActivity.startAct(this, memberManager.getMemberBean().getMember().getWechat());
                break;
            case R.id.feedback:
                FeedbackActivity.startAct(this);
                break;
           case R.id.shipping_address:
               ShippingAddressActivity.startAct(this,0);
               break;
            case R.id.setting_nickname_layout:
                CommonActivity.startAct(this, 4);
                break;
            case R.id.setting_avatar_layout:
                // The flag is written by needsPermission once all permissions were granted. After
                // that, the explanatory dialog is skipped and the permission request starts
                // directly.
                if(MMKV.defaultMMKV().getBoolean("isHavePer",false)){
                    picAnCameraPermission();
                }else {
                    HintDialog dialog = HintDialog.newInstance("示例应用需要获取您的存储权限", "示例应用访问您的照片以便您能正常使用修改头像服务", "取消", "开启");
                    dialog.show(getSupportFragmentManager(), "");
                    // The left button only closes the dialog. The right button starts the
                    // permission request without dismissing the dialog itself.
                    dialog.setOnHintListener(new HintDialog.OnHintListener() {
                        @Override
                        public void onLeftButn() {
                            dialog.dismissAllowingStateLoss();
                        }

                        @Override
                        public void onRightButn() {
                            picAnCameraPermission();
                        }
                    });
                }
                break;
            //退出登录
            case R.id.setting_logout:
                // Logout always goes through a confirmation dialog first.
                showHintDialog();
                break;
            //关于我们
            case R.id.setting_about_layout:
                CommonWebActivity.startAct(this, API.ABOUT_US);
                break;
            default:
                break;
        }
    }

    /**
     * 动态申请权限
     */
    private void picAnCameraPermission() {
        // Requests read and write external storage plus the camera, with an interceptor given the
        // description text. The flow continues only when allGranted is true, so a partial grant
        // leaves the avatar unchanged.
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA")
                .interceptor(new PermissionInterceptor(getResources().getString(R.string.desc_camera_pic)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull @NotNull List<String> permissions, boolean allGranted) {
                        if(allGranted) {
                            needsPermission();
                        }
                    }
                });
    }

    /**
     * 升级更新
     */
    private void updateApp() {
        // Guards callers that run before onResume has cached a version.
        if (versionBean == null) {
            return;
        }
        UpdateDialog dialog = UpdateDialog.newInstance(versionBean);
        dialog.show(getSupportFragmentManager(), "HintDialog");
    }


    /**
     * 显示提示框：退出登录
     */
    private void showHintDialog() {
        // In this dialog the left button is the confirm label, so onLeftButn performs the logout
        // and the right (cancel) button does nothing.
        HintDialog dialog = HintDialog.newInstance("退出登录", "确定要退出登录吗？", "确定", "取消");
        dialog.show(getSupportFragmentManager(), "HintDialog");
        dialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {
                memberLogout();
            }

            @Override
            public void onRightButn() {

            }
        });
    }

    /**
     * 退出登录
     */
    private void memberLogout() {
        // The logout body is an empty map. On success the local login is cleared through
        // LoginHelper and this activity is finished via AppManager. On failure only the progress
        // dialog closes, so the member stays logged in and on this screen.
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        RequestUtils.basePostRequest(map, API.MEMBER_LOGOUT_URL, this, new ResponseNullDataListener() {
            @Override
            public void onSuccess(int code, String msg) {
                stopProgressDialog();
                LoginHelper.logout();
                AppManager.getInstance().finish(SettingActivity.this);
            }

            @Override
            public void onFail(int code, String msg) {
                stopProgressDialog();

            }
        });
    }

    /**
     * Single-choice picker with a camera option in three columns. Only non-empty paths are kept,
     * and imagePathList is cleared first so an earlier selection cannot reach the crop. If no
     * usable path results, or the picker is cancelled, nothing further happens.
     */
    private void selectImage() {
        Album.image(this)
                .singleChoice()
                .camera(true)
                .columnCount(3)
                .widget(
                        Widget.newDarkBuilder(this)
                                .title("选择图片")
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        mAlbumFiles = result;
                        imagePathList.clear();
                        for (AlbumFile file : mAlbumFiles) {
                            if (!TextUtils.isEmpty(file.getPath())) {
                                imagePathList.add(file.getPath());
                            }
                        }
                        if (imagePathList.size() > 0) {
                            startDurban();

                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {

                    }
                })
                .start();
    }

    /**
     * 头像裁剪
     */
    private void startDurban() {
        // Crops each path in imagePathList to a square of at most 500 by 500 at quality 90,
        // written to Constants.CROP_PIC_PATH. Request code 200 is the value onActivityResult
        // matches on.
        Durban.with(this)
                // Title.
                .title("Crop")
                // 状态栏颜色
                .statusBarColor(Tools.getColor(R.color.colorBlack))
                // 图片裁剪界面导航栏颜色
                .toolBarColor(Tools.getColor(R.color.colorBlack))
                .navigationBarColor(Tools.getColor(R.color.colorBlack))
                // Image path list/array.
                .inputImagePaths(imagePathList)
                // Image output directory.
                .outputDirectory(Constants.CROP_PIC_PATH)
                // Image size limit.
                .maxWidthHeight(500, 500)
                // Crop width and height.
                .aspectRatio(1, 1)
                // Output format.
                .compressFormat(0)
                // Output quality, only for JPEG.
                .compressQuality(90)
                // Gesture.
                .gesture(3)
                .controller(
                        Controller.newBuilder()
                                .enable(false) // Enable controller view.
                                .rotation(true) // Enable rotation function.
                                .rotationTitle(true) // Show a line of text on the rotation wheel.
                                .scale(true) // Enable zoom function.
                                .scaleTitle(true) // Display the zoom scale on the zoom bar.
                                .build()) // Builder for custom controller bar.
                .requestCode(200)
                .start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 200 is handled and resultCode is not checked. When data is null the
        // result is dropped without a message.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && mImageBeanList != null) {
            if (data != null) {
                // The cropped paths replace the picker paths, so imagePathList now names the files
                // to upload.
                imagePathList = Durban.parseResult(data);
                mImageBeanList.clear();
                for (String str : imagePathList) {
                    ImageBean bean = new ImageBean();
                    bean.setImagePath(str);
                    mImageBeanList.add(bean);
                }
                // The list is non-empty only when the crop wrote at least one file. Otherwise the
                // crop counts as failed and nothing is uploaded.
                if (mImageBeanList.size() > 0) {
                    uploadImg(mImageBeanList);
                } else {
                    ToastUtil.showToast("裁剪图片失败");
                }
            }
        }
    }

    private void uploadImg(List<ImageBean> imagePathList) {
        // The progress dialog opened here stays up on success until modifyHeadImg's request
        // finishes. The network-error, request-failure and incomplete-upload branches each close
        // it.
        startProgressDialog(true);
        UploadImageHelper uploadImageHelper = new UploadImageHelper.Bulider(imagePathList, this)
                .enableCompress(true)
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
                    public void onNetErrorFail(String errorMsg) {
                        Tools.Log("UploadImage  onNetErrorFail+++" + errorMsg);
                        stopProgressDialog();
                    }

                    @Override
                    public void onRequestFail(String errorMsg, int errorCode) {
                        Tools.Log("UploadImage  onRequestFail+++code+++" + errorCode + "+++++" + errorMsg);
                        stopProgressDialog();
                    }

                    @Override
                    public void onFinish(List<ImageBean> list) {
                        Tools.Log("UploadImage  onFinish");
                        // onFinish switches to the UI thread with runOnUiThread before touching
                        // dialogs, toasts and views.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                boolean isAllImageDataUploaded = ImageDataUtils.isAllImageDataUploaded(list);
                                // Success needs every image marked uploaded and at least one
                                // image. Only the first URL is used, which matches the picker's
                                // single choice, and it is sent as an ordinary avatar (type 0).
                                if (isAllImageDataUploaded && list.size() > 0) {
                                    String imageurl = list.get(0).getImageUrl();
                                    modifyHeadImg(imageurl,0);
                                    mImageBeanList.clear();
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
     * 修改头像
     * @param imageurl 头像地址
     * @param avatarType 0.普通头像  1数字头像
     */
    private void modifyHeadImg(String imageurl, int avatarType) {
         if (avatarType==0){
             Map<String, Object> map = new HashMap<>();
             map.put("avatar", imageurl);
             RequestUtils.basePostRequest(map, API.MODIFY_AVATAR_URL, this, new ResponseNullDataListener() {
                 @Override
                 public void onSuccess(int code, String msg) {
                     stopProgressDialog();
                     memberManager.modifyAvatar(imageurl,avatarType);
                     GlideUtils.loadImage(SettingActivity.this, userAvatar, imageurl);
                     ivNftLogo.setVisibility(avatarType==1?View.VISIBLE:View.INVISIBLE);
                 }

                 @Override
                 public void onFail(int code, String msg) {
                     stopProgressDialog();
                     ToastUtil.showToast(msg);
                 }
             });

         }else if (avatarType == 1){
             Map<String, Object> params = new HashMap<>();
             params.put("digitalAvatar", imageurl);
             startProgressDialog(true);
             Map<String, Object> map = new HashMap<>();
             map.put("avatar", imageurl);
             map.put("avatarType", avatarType);
             // nftToken is stored by ntfExchangeToken. This branch is reached from the dialog that
             // getNtfImg opens only after that token was stored.
             RequestUtils.basePostRequestNFT(nftToken,map, NFT_SERVER + "/member/setAvatar.json", this, new ResponseNullDataListener() {
                 @Override
                 public void onSuccess(int code, String msg) {
                     stopProgressDialog();
                     memberManager.modifyAvatar(imageurl,avatarType);
                     // Posted only for digital avatars. Every subscriber receives it, including
                     // this activity's onEvent.
                     EventBus.getDefault().post(new MemberDataEvent(true));
                     GlideUtils.loadImage(SettingActivity.this, userAvatar, imageurl);
                     ivNftLogo.setVisibility(avatarType==1?View.VISIBLE:View.INVISIBLE);
                 }

                 @Override
                 public void onFail(int code, String msg) {
                     stopProgressDialog();
                     ToastUtil.showToast(msg);
                 }
             });
        }



    }

    private void needsPermission() {
        // Persisting the flag makes later avatar taps skip the explanatory dialog.
        MMKV.defaultMMKV().putBoolean("isHavePer", true);
        // With the NFT-avatar switch on, the token exchange, NFT lookup and dialog come first.
        // Otherwise the album opens directly.
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowNftnAvatar()) {
            ntfExchangeToken();
        } else {
            selectImage();
        }
    }

    /**
     * The NFT server of the calls below: the nft.server setting, by default the address they name.
     */
    private static final String NFT_SERVER = System.getProperty("nft.server", "https://nft-app-api.example");
    /**
     * Null until a token exchange succeeds, and overwritten by every later exchange.
     */
    private String nftToken;
    private void ntfExchangeToken() {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", "YOUR_APP_ID");
        params.put("token", MemberManager.getInstance().getToken());
        // Posts with an empty token because no NFT token exists yet; the member's own token goes
        // in the body instead. A null bean or empty token shows a retry toast and stops the chain.
        RequestUtils.basePostRequestNFT("",params, NFT_SERVER + "/member/exchangeToken.json", this, NTFExchangeTokenBean.class, new ResponseBeanListener<NTFExchangeTokenBean>() {
            @Override
            public void onSuccess(NTFExchangeTokenBean nTFExchangeTokenBean, String msg) {
                if (nTFExchangeTokenBean == null || TextUtils.isEmpty(nTFExchangeTokenBean.getToken())) {
                    ToastUtil.showToast("获取token失败，请重试");
                } else {
                    nftToken = nTFExchangeTokenBean.getToken();
                    getNtfImg(nTFExchangeTokenBean.getToken());
                }
            }

            @Override
            public void onFail(int code, String msg) {

                ToastUtil.showToast(msg);

            }
        });
    }

    private void getNtfImg(String ntfToken) {
        Map<String, Object> map = new HashMap<>();
        map.put("nftId", 285);
        // The query sends a fixed nftId of 285. A null list shows a parse-failure toast, but an
        // empty list still goes on to checkNFTImg.
        RequestUtils.basePostListRequestNFT(ntfToken,map, NFT_SERVER + "/nftSeq/queryMyNftSeq.json", this, NFTImgListBean.class, new ResponseListListener<NFTImgListBean>() {
            @Override
            public void onSuccess(List<NFTImgListBean> obj, String msg) {
                if (obj == null) {
                    ToastUtil.showToast("数据解析失败");
                } else {
                    checkNFTImg(obj);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Takes the first entry whose nft is non-null with nftImageType 1. For example, entries of
     * type 2, then type 1 "a.png", then type 1 "b.png" give "a.png". When none match, the name
     * stays "" and the dialog is still shown.
     */
    private void checkNFTImg(List<NFTImgListBean> nftImgListBeans) {
        String imagename = "";
        for (NFTImgListBean nftImgListBean : nftImgListBeans) {
            if (nftImgListBean.getNft() != null && nftImgListBean.getNft().getNftImageType() == 1) {
                imagename = nftImgListBean.getNft().getNftImage();
                break;
            }
        }

        showNumAvatarHintDialog(imagename);
    }

    /**
     * 显示提示框：升级数字头像
     *
     * @param imgUrl 服务器图片url
     */
    private void showNumAvatarHintDialog(String imgUrl) {
        final NumAvatarHintDialog dialog = NumAvatarHintDialog.newInstance(imgUrl);
        dialog.show(getSupportFragmentManager(), "numAvatarHintDialog");
        // Setting a digital avatar needs a verified member: an unverified one gets the real-name
        // prompt, and a verified one opens the web page. Choosing an owned image calls
        // modifyHeadImg with type 1, and onCamera falls back to the album flow, which ends as a
        // type 0 avatar.
        dialog.setOnHintListener(new NumAvatarHintDialog.OnHintListener() {
            @Override
            public void onSettingNumAvatar() {
                if (!MemberManager.getInstance().getMemberBean().getMember().isIsVerified()) {
                    showAuthHintDialog();
                } else {
                    CommonWebActivity.startAct(SettingActivity.this, "https://nft-app.example/h5/prod/nft/common/index.html#/castHead?appinfo=YOUR_APP_ID_tldd");
                }
            }

            @Override
            public void onNumAvatar(String imageUrl) {
                modifyHeadImg(imageUrl,1);
            }

            @Override
            public void onCamera() {
                selectImage();
            }


        });
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy mirrors the registration in initView and stops
        // events from reaching the finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread. It reloads the avatar from the event's URL and makes the NFT logo
     * visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MemberDataEvent memberDataEvent) {
        Tools.Log("----------------------------------------------------");
        GlideUtils.loadImage(this, userAvatar,memberDataEvent.getImgUrl());
        ivNftLogo.setVisibility(View.VISIBLE);
    }

    /**
     * 显示提示框：实名认证
     */
    private void showAuthHintDialog() {
        final HintDialog hintChatDialog = HintDialog.newInstance("温馨提示", "您需要完成实名认证才能使用该功能", "取消", "实名认证");
        hintChatDialog.show(getSupportFragmentManager(), "hintChatDialog");
        hintChatDialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {
                // The left button only closes the prompt. The right one opens CommonActivity with
                // 1 and leaves the prompt open.
                hintChatDialog.dismissAllowingStateLoss();
            }

            @Override
            public void onRightButn() {
                CommonActivity.startAct(SettingActivity.this, 1);
            }
        });
    }
}
