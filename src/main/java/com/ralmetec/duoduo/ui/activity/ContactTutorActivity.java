/*
 * Shows a screen with the current member's inviter (avatar, nickname, phone, WeChat) above a list
 * of tutor entries loaded from the server. initView first creates the empty list and its adapter
 * and then starts the request, because the request callback fills that same list and notifies that
 * adapter. The inviter section is filled once from MemberManager and left blank when there is no
 * inviter. Tapping the phone or WeChat text copies it to the clipboard and also saves it through
 * ClipeBoardManager, flagged to be shown.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.requestcallback.ResponseListListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.TutorAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.ClipboardDataBean;
import com.ralmetec.duoduo.bean.ParentBean;
import com.ralmetec.duoduo.bean.TutorBean;
import com.ralmetec.duoduo.manager.ClipeBoardManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.view.CircleImageView;
import com.ralmetec.duoduo.ui.view.CustomListView;
import com.ralmetec.duoduo.util.CollectionUtils;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactTutorActivity extends BaseActivity {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.tutor_list_view)
    CustomListView tutorListView;
    @BindView(R.id.parent_avatar)
    CircleImageView parentAvatar;
    @BindView(R.id.parent_nickname)
    TextView parentNickname;
    @BindView(R.id.parent_phone)
    TextView parentPhone;
    @BindView(R.id.parent_wechat)
    TextView parentWechat;

    /**
     * Built in initListView; getTutorData's success callback notifies it after refilling beanList.
     */
    private TutorAdapter tutorAdapter;
    /**
     * The adapter holds this same list instance, so new rows only appear if the list itself is
     * refilled, never reassigned.
     */
    private List<TutorBean> beanList;
    /**
     * Null when the member has no inviter; the click handler checks it before copying anything.
     */
    private ParentBean parentBean;

    /**
     * Opens this screen with no extras; all its data comes from MemberManager and the tutor
     * request.
     */
    public static void startAct(Context context) {
        context.startActivity(new Intent(context, ContactTutorActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        // Order matters: initListView must create beanList and tutorAdapter before getTutorData's
        // callback can use them.
        initImmersionBarWhite();
        titleTextView.setText("关注我们");
        initListView();
        getTutorData();
        initParten();
    }

    private void initParten() {
        // getMemberData() is dereferenced with no check, so member data must already be loaded
        // when this screen opens.
        parentBean = MemberManager.getInstance().getMemberData().getMyInviter();
        if (parentBean == null) {
            return;
        }
        parentNickname.setText(parentBean.getNickname());
        GlideUtils.loadImage(this, parentAvatar, parentBean.getAvatar(),
                R.mipmap.icon_default_avatar);
        // The phone view becomes INVISIBLE and keeps its space when empty, while the WeChat view
        // below becomes GONE and collapses.
        parentPhone.setVisibility(TextUtils.isEmpty(parentBean.getPhone()) ? View.INVISIBLE : View.VISIBLE);
        parentPhone.setText(parentBean.getPhone());
        if (TextUtils.isEmpty(parentBean.getWechat())) {
            parentWechat.setVisibility(View.GONE);
        } else {
            parentWechat.setVisibility(View.VISIBLE);
            parentWechat.setText(parentBean.getWechat());
        }
    }

    private void getTutorData() {
        // Each callback below dismisses this dialog, whether the request succeeds or fails.
        startProgressDialog(true);
        // The map is sent empty; the endpoint takes no parameters here.
        Map<String, Object> reqMap = new HashMap<>();
        RequestUtils.basePostListRequest(reqMap, API.QRCODE_LIST_URL, this,
                TutorBean.class, new ResponseListListener<TutorBean>() {
                    @Override
                    public void onSuccess(List<TutorBean> data, String msg) {
                        stopProgressDialog();
                        // A null list leaves the current rows as they are; otherwise the rows are
                        // replaced with the server's list and the view refreshed.
                        if (data != null) {
                            CollectionUtils.resetList(beanList, data);
                            tutorAdapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onFail(int errorCode, String msg) {
                        stopProgressDialog();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Must run before getTutorData so the adapter exists when data arrives.
     */
    private void initListView() {
        beanList = new ArrayList<>();
        tutorAdapter = new TutorAdapter(this, beanList);
        tutorListView.setAdapter(tutorAdapter);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_contacttutor;
    }

    /**
     * Both views share one handler; the branches differ only in which field of parentBean is
     * copied.
     */
    @OnClick({R.id.parent_phone, R.id.parent_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.parent_phone: {
                // With no inviter the tap does nothing, not even the toast.
                if (parentBean != null) {
                    Tools.copyToClipboard(parentBean.getPhone());
                    ClipboardDataBean dataBean = new ClipboardDataBean();
                    dataBean.setContent(parentBean.getPhone());
                    dataBean.setShow(true);
                    // Saving with show set to true records the copied text with the clipboard
                    // manager as well as placing it on the system clipboard.
                    ClipeBoardManager.getInstance().saveClipboardDataBean(dataBean);
                    ToastUtil.showToast("复制成功");
                }
                break;
            }
            case R.id.parent_wechat: {
                if (parentBean != null) {
                    Tools.copyToClipboard(parentBean.getWechat());
                    ClipboardDataBean dataBean = new ClipboardDataBean();
                    dataBean.setContent(parentBean.getWechat());
                    dataBean.setShow(true);
                    ClipeBoardManager.getInstance().saveClipboardDataBean(dataBean);
                    ToastUtil.showToast("复制成功");
                }
                break;
            }
            default:
                break;
        }
    }
}
