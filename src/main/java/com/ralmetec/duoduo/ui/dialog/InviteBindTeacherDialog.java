/*
 * Shows a non-cancelable, centered dialog with an avatar, a greeting built from the current
 * member's nickname, and a description that ends with an account ID passed in through the fragment
 * arguments. newInstance stores the ID and picture URL in the Bundle, and initView reads them
 * back, keeping the ID in wx for the click handler. The left button posts a request to
 * API.SET_SHOWED and closes the dialog. The right button copies the ID and opens the messaging app
 * when it is installed. The close icon just dismisses.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.view.CircleImageView;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.IsInstall;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请绑定弹框
 */

public class InviteBindTeacherDialog extends BaseDialogFragment {

    @BindView(R.id.iv_user_pic)
    CircleImageView ivUserPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.hint_left_btn)
    Button hintLeftBtn;
    @BindView(R.id.hint_right_btn)
    Button hintRightBtn;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    /**
     * Account ID read from the arguments in initView; the right button copies it to the clipboard,
     * so it has to be set before any click is handled.
     */
    private String wx;

    /**
     * Values go through the arguments Bundle so they survive the system recreating the fragment;
     * initView reads them back under the same "wx" and "pic" keys.
     */
    public static InviteBindTeacherDialog newInstance(String wx,String pic) {
        Bundle args = new Bundle();
        InviteBindTeacherDialog fragment = new InviteBindTeacherDialog();
        args.putString("wx", wx);
        args.putString("pic", pic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_invite_bind_teacher;
    }

    @Override
    protected void initView() {
        // Requires the dialog to have been built through newInstance, which is what sets the
        // arguments Bundle.
        wx = getArguments().getString("wx");
        String pic = getArguments().getString("pic");
        GlideUtils.loadImage(getContext(), ivUserPic, pic, R.mipmap.icon_default_avatar);
        // Assumes MemberManager already holds member data; the greeting is the fixed prefix plus
        // the nickname.
        tvName.setText("Hi~" + MemberManager.getInstance().getMemberData().getNickname());
        tvDescription.setText("我是你的专属导师【示例商城官方】，将一对一带你玩转示例App，快来加我微信：" + wx);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With setCancelable(false) the back key cannot dismiss the dialog, so it closes only
        // through the three click targets.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Outside touches are ignored too, which matches the non-cancelable setting from onCreate.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is 80% of the screen, multiplied before dividing so integer math loses little:
        // a width of 1080 gives 1080*8/10 = 864.
        lp.width = Tools.getScreenWidth() * 8 / 10;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * One handler serves all three views and switches on the clicked view's id.
     */
    @OnClick({R.id.hint_left_btn, R.id.hint_right_btn,R.id.iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // setShowed runs first, so its getContext() call happens while the dialog is still
            // showing.
            case R.id.hint_left_btn:setShowed();
                //关闭弹框
                dismissAllowingStateLoss();
                break;
            case R.id.hint_right_btn:
                //是否安装了微信app
                if (IsInstall.isWeixinAvilible(getContext())){
                    //微信号复制到剪切板中
                    Tools.copyToClipboard(wx);
                    // The ID is copied before the app is launched, so it is ready to paste there;
                    // in this branch the dialog stays open.
                    ToastUtil.showToast("微信号已复制");
                    // 拉起微信
                    Tools.openPackage(getContext(), "com.tencent.mm");
                }else {
                    // Without the app installed, the dialog closes right after the toast.
                    ToastUtil.showToast("您还没安装微信");
                    //关闭弹框
                    dismissAllowingStateLoss();
                }                break;
            case R.id.iv_cancel:
                //关闭弹框
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * Posts an empty parameter map to API.SET_SHOWED; the caller dismisses the dialog right after
     * without waiting for the response.
     */
    private void setShowed() {
        Map<String, Object> params = new HashMap<>();
        RequestUtils.basePostRequest(params, API.SET_SHOWED, getContext(),
                new ResponseNullDataListener() {
                    @Override
                    public void onSuccess(int code, String message) {

                    }

                    @Override
                    public void onFail(int code, String message) {


                    }
                });
    }

}
