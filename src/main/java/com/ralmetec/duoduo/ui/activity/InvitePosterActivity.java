/*
 * Shows a swipeable set of invitation posters plus the user's invite code, and lets the user copy
 * the share link or the code, or share the selected poster to WeChat chat or Moments. On start it
 * fetches a share URL first, and only in that callback loads the poster image list, which fills
 * bannerList and then the ViewPager. The pager's page-change listener keeps posterPos in step with
 * the visible poster, which doShare reads later. Sharing passes through a storage permission
 * request, fetches the share URL again, then hands the chosen poster to ShotHelper.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lib.common.requestcallback.ResponseListListener;
import com.lib.common.xxpermission.PermissionInterceptor;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.CardPagerAdapter;
import com.ralmetec.duoduo.adapter.ShadowTransformer;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.ClipboardDataBean;
import com.ralmetec.duoduo.bean.InviteposterBean;
import com.ralmetec.duoduo.bean.PostBean;
import com.ralmetec.duoduo.helper.APPSettingHelper;
import com.ralmetec.duoduo.helper.ShareHelper;
import com.ralmetec.duoduo.helper.ShotHelper;
import com.ralmetec.duoduo.manager.ClipeBoardManager;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.manager.ShareManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InvitePosterActivity extends BaseActivity {
    @BindView(R.id.user_invitationcode)
    TextView userInvitationcode;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.invite_view_pager)
    ViewPager inviteViewPager;
    @BindView(R.id.save_check_box)
    CheckBox saveCheckBox;
    /**
     * Image URLs from the poster request; bannerList holds one InviteposterBean per URL in the
     * same order, so an index into one matches the other. Both lists are only ever appended to in
     * this class.
     */
    private List<String> picList = new ArrayList<>();
    private List<InviteposterBean> bannerList = new ArrayList<>();
    /**
     * Index into bannerList of the last selected page; it starts at 0, so the first poster is used
     * until the user swipes.
     */
    private int posterPos;
    /**
     * Set by the click handler before the permission request because the asynchronous grant
     * callback reads it later instead of taking a parameter.
     */
    private SHARE_MEDIA shareMedia;

    /**
     * Adds no intent flags, so it relies on the caller's context being able to start an activity
     * directly.
     */
    public static void startAct(Context context) {
        context.startActivity(new Intent(context, InvitePosterActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();

        titleTextView.setText("邀请好友");
        // The same value the user_invitationcode click later copies to the clipboard.
        userInvitationcode.setText(MemberManager.getInstance().getTlId());
        initViewPager();
        // Opened here and closed in getData's callbacks. The share URL lookup runs first, picked
        // by the SFActiveopen switch, and either branch ends by calling getData.
        startProgressDialog(true);
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isSFActiveopen()) {
            ShareHelper.getShareUrlSuoFen(this, new ShareHelper.ShareUrlCallBack() {
                @Override
                public void share() {
                    getData();
                }
            });
        } else {
            ShareHelper.getShareUrl(this, SHARE_MEDIA.WEIXIN, new ShareHelper.ShareUrlCallBack() {
                @Override
                public void share() {
                    getData();
                }
            });
        }
    }

    /**
     * Posts an empty request body to API.GET_POST and parses the reply as a list of PostBean.
     */
    private void getData() {
        HashMap<String, Object> requestBody = new HashMap<>();
        RequestUtils.basePostListRequest(requestBody, API.GET_POST, this, PostBean.class, new ResponseListListener<PostBean>() {
            @Override
            public void onSuccess(List<PostBean> data, String msg) {
                stopProgressDialog();
                // A null list on success still closes the dialog but leaves the pager without an
                // adapter, and doShare's empty check then blocks any share.
                if (data != null) {
                    for (PostBean bean : data) {
                        picList.add(bean.getImgUrl());
                    }
                    // Example: three PostBean items add three URLs, then three InviteposterBean
                    // entries in the same order.
                    for (int i = 0; i < picList.size(); i++) {
                        InviteposterBean posterBean = new InviteposterBean(picList.get(i));
                        bannerList.add(posterBean);
                    }
                    // The adapter is built only after the data is in place, so the pager gets the
                    // full poster list at once.
                    updateViewPager();
                }
            }

            @Override
            public void onFail(int code, String failMsg) {
                stopProgressDialog();
                ToastUtil.showToast(failMsg);
            }
        });
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_inviteposter;
    }

    private void initViewPager() {
        inviteViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                posterPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.save_poster_layout, R.id.copy_shareurl, R.id.user_invitationcode, R.id.share_wechat, R.id.share_moment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_poster_layout:
                // Tapping anywhere in this layout flips the checkbox, whose state is passed to
                // ShotHelper as the save flag at share time.
                saveCheckBox.setChecked(!saveCheckBox.isChecked());
                break;
            case R.id.copy_shareurl:
                // Copy-link fetches a fresh share URL first; both branches then copy the URL held
                // by ShareManager, so the copy happens only inside the callback.
                startProgressDialog(true);
                if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isSFActiveopen()) {
                    ShareHelper.getShareUrlSuoFen(this, new ShareHelper.ShareUrlCallBack() {
                        @Override
                        public void share() {
                            stopProgressDialog();
                            Tools.copyToClipboard(ShareManager.getInstance().getShareUrl());
                            ClipboardDataBean bean = new ClipboardDataBean();
                            bean.setContent(ShareManager.getInstance().getShareUrl());
                            bean.setShow(true);
                            // Besides the system clipboard, the copied text is recorded in
                            // ClipeBoardManager with show set to true.
                            ClipeBoardManager.getInstance().saveClipboardDataBean(bean);
                            ToastUtil.showToast("复制成功");
                        }
                    });
                } else {
                    ShareHelper.getShareUrl(this, SHARE_MEDIA.WEIXIN, new ShareHelper.ShareUrlCallBack() {
                        @Override
                        public void share() {
                            stopProgressDialog();
                            Tools.copyToClipboard(ShareManager.getInstance().getShareUrl());
                            ClipboardDataBean bean = new ClipboardDataBean();
                            bean.setContent(ShareManager.getInstance().getShareUrl());
                            bean.setShow(true);
                            ClipeBoardManager.getInstance().saveClipboardDataBean(bean);
                            ToastUtil.showToast("复制成功");
                        }
                    });
                }
                break;
            case R.id.user_invitationcode:
                Tools.copyToClipboard(MemberManager.getInstance().getTlId());
                ClipboardDataBean bean = new ClipboardDataBean();
                bean.setContent(MemberManager.getInstance().getTlId());
                bean.setShow(true);
                ClipeBoardManager.getInstance().saveClipboardDataBean(bean);
                ToastUtil.showToast("复制成功");
                break;
            case R.id.share_wechat:
                // WeChat chat and Moments differ only in the platform stored before the permission
                // request.
                shareMedia = SHARE_MEDIA.WEIXIN;
                sharePermission();
                break;
            case R.id.share_moment:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                sharePermission();
                break;
        }
    }

    /**
     * Requests storage read and write, with the interceptor showing the desc_storage text; only
     * onGranted is overridden, so a denial does nothing here.
     */
    private void sharePermission() {
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new PermissionInterceptor(getResources().getString(R.string.desc_storage)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull @NotNull List<String> granted, boolean isAll) {
                        // A partial grant (isAll false) does not share.
                        if (isAll) {
                            doShare(shareMedia);
                        }
                    }
                });
    }

    private void updateViewPager() {
        CardPagerAdapter mCardAdapter;
        mCardAdapter = new CardPagerAdapter(this);
        mCardAdapter.addCardItem(bannerList);
        ShadowTransformer mCardShadowTransformer = new ShadowTransformer(inviteViewPager, mCardAdapter);
        inviteViewPager.setAdapter(mCardAdapter);
        inviteViewPager.setPageTransformer(false, mCardShadowTransformer);
        mCardShadowTransformer.enableScaling(true);
        // The offscreen limit equals the poster count, so every page stays created; for example, 4
        // posters keep all 4 pages alive while swiping. ViewPager treats a value below 1 as its
        // default of 1.
        inviteViewPager.setOffscreenPageLimit(bannerList.size());
    }

    private void doShare(SHARE_MEDIA shareMed) {
        // Nothing happens until posters have loaded, which also keeps bannerList.get(posterPos)
        // within range.
        if (bannerList == null || bannerList.size() == 0) return;
        // The share URL is fetched again before each share; in the SFActiveopen branch the
        // platform goes only to ShotHelper, not to the URL lookup.
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isSFActiveopen()) {
            ShareHelper.getShareUrlSuoFen(this, new ShareHelper.ShareUrlCallBack() {
                @Override
                public void share() {
                    // posterPos and the checkbox are read when the callback runs, not when the
                    // share button was tapped.
                    ShotHelper.shotInviteposter(InvitePosterActivity.this, bannerList.get(posterPos), saveCheckBox.isChecked(), shareMed);
                }
            });
        } else {
            ShareHelper.getShareUrl(this, shareMed, new ShareHelper.ShareUrlCallBack() {
                @Override
                public void share() {
                    ShotHelper.shotInviteposter(InvitePosterActivity.this, bannerList.get(posterPos), saveCheckBox.isChecked(), shareMed);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share SDK so it can finish callbacks for share screens
        // it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown, closing the dialog that APPSettingHelper manages so
        // it is not left showing.
        APPSettingHelper.closeDialog();
    }
}
