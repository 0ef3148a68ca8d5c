package com.ralmetec.duoduo.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.bean.PushMessageBean;
import com.ralmetec.duoduo.helper.BannerClickHelper;
import com.ralmetec.duoduo.manager.PushMessageManager;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 活动弹框: shows the newest stored push message of bizType 7 (image, optional title). Tapping the
 * image opens its target through BannerClickHelper. Either way out removes all stored bizType 7
 * messages, so MainActivity does not show them again on the next resume.
 */
public class ActionDialog extends BaseDialogFragment implements View.OnClickListener {

    private PushMessageBean pushMessageBean;

    public static ActionDialog newInstance() {
        Bundle args = new Bundle();
        ActionDialog fragment = new ActionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // No ButterKnife binding class exists for this dialog, so the views are looked up here.
        ImageView ivAction = view.findViewById(R.id.iv_action);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ivAction.setOnClickListener(this);
        view.findViewById(R.id.iv_cancel).setOnClickListener(this);

        List<PushMessageBean> beanList = new ArrayList<>();
        for (PushMessageBean message : PushMessageManager.getInstance().getPushMessageList()) {
            if (message.getBizType() == 7) {
                beanList.add(message);
            }
        }
        if (beanList.isEmpty()) {
            dismissAllowingStateLoss();
            return;
        }
        Collections.sort(beanList, new PushMessageBean.MapComparator());
        pushMessageBean = beanList.get(0);
        if (TextUtils.isEmpty(pushMessageBean.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(pushMessageBean.getTitle());
        }
        GlideUtils.loadImage(getContext(), ivAction, pushMessageBean.getImgUrl());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = Tools.getScreenWidth() * 8 / 10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_action;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onClick(View view) {
        PushMessageManager.getInstance().delAllPushMessageBeanAction();
        switch (view.getId()) {
            case R.id.iv_action:
                // BannerClickHelper switches on the target, so a message without one only closes.
                if (pushMessageBean != null && !TextUtils.isEmpty(pushMessageBean.getTarget())
                        && getActivity() instanceof BaseActivity) {
                    BannerBean bannerBean = new BannerBean();
                    bannerBean.setTarget(pushMessageBean.getTarget());
                    bannerBean.setOpenType(pushMessageBean.getOpenType());
                    bannerBean.setLinkUrl(pushMessageBean.getLinkUrl());
                    BannerClickHelper.bannerClick((BaseActivity) getActivity(), bannerBean);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.iv_cancel:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }
}
