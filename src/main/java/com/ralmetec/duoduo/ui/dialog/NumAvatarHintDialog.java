/*
 * Lets the user choose how to set a digital avatar: given an image URL it shows either that image
 * or an empty placeholder, plus a camera option and a close button. Choices go out through
 * OnHintListener: tapping the shown image asks for confirmation in a nested HintDialog and then
 * reports onNumAvatar, tapping the placeholder reports onSettingNumAvatar, and the camera reports
 * onCamera. nftImg travels in the arguments from newInstance to onCreate, and initView picks the
 * layout from it.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.utils.NoDoubleClickUtils;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.ui.view.CircleImageView;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.Tools;

public class NumAvatarHintDialog extends BaseDialogFragment {

    @BindView(R.id.num_img_avatar_layout)
    FrameLayout num_img_avatar_layout;
    @BindView(R.id.num_img_avatar)
    CircleImageView num_img_avatar;
    @BindView(R.id.num_img_avatar_null_layout)
    FrameLayout num_img_avatar_null_layout;

    /**
     * Null or empty selects the placeholder layout in initView.
     */
    private String nftImg;

    /**
     * 实例化
     */
    public static NumAvatarHintDialog newInstance(String nftImg) {
        Bundle args = new Bundle();
        NumAvatarHintDialog fragment = new NumAvatarHintDialog();
        args.putString("nftImg", nftImg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Base);
        setCancelable(true);

        // Relies on newInstance having set the arguments; a null nftImg passed there comes back
        // null here.
        nftImg = this.getArguments().getString("nftImg");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE); //自定义TitleBar时需要隐藏系统TitleBar
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_num_avatar_hint;
    }

    @Override
    protected void initView() {
        // INVISIBLE keeps each layout's space, so the dialog keeps its size in both cases; since
        // hidden views get no taps, only the shown layout's click case can run.
        if (TextUtils.isEmpty(nftImg)) {
            num_img_avatar_layout.setVisibility(View.INVISIBLE);
            num_img_avatar_null_layout.setVisibility(View.VISIBLE);
        } else {
            num_img_avatar_layout.setVisibility(View.VISIBLE);
            num_img_avatar_null_layout.setVisibility(View.INVISIBLE);
            GlideUtils.loadImage(getContext(), num_img_avatar, nftImg, R.mipmap.icon_default_avatar);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = Tools.getScreenWidth() * 8 / 10;// 宽度
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        window.setAttributes(windowParams);
    }

    @OnClick({R.id.dialog_dismiss, R.id.num_img_avatar_layout, R.id.num_img_avatar_null_layout, R.id.num_img_camera})
    public void onViewClicked(View view) {
        // Drops a tap that NoDoubleClickUtils judges too soon after the previous one, on top of
        // the binding's debouncing.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.dialog_dismiss:
                dismissAllowingStateLoss();
                break;
            case R.id.num_img_avatar_layout:
                // The dialog stays open here; the confirm step in showHintDialog closes it.
                showHintDialog();
                break;
            case R.id.num_img_avatar_null_layout:
                // The listener lives only in a field, not in the arguments, so a dialog recreated
                // by the system has none; hence each call checks for null.
                if (onHintListener != null) {
                    onHintListener.onSettingNumAvatar();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.num_img_camera:
                if (onHintListener != null) {
                    onHintListener.onCamera();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * 数字头像设置提示
     */
    private void showHintDialog() {
        // Shown through the child fragment manager so the confirmation belongs to this dialog; its
        // listener is set right after show, before the user can tap it.
        HintDialog hintChatDialog = HintDialog.newInstance("温馨提示", "是否将头像设置为数字头像？", "取消", "确认保存");
        hintChatDialog.show(getChildFragmentManager(), "hintChatDialog");
        hintChatDialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {
            }

            @Override
            public void onRightButn() {
                if (onHintListener != null) {
                    // Only reachable from the visible image layout, so nftImg is non-empty here.
                    onHintListener.onNumAvatar(nftImg);
                }
                dismissAllowingStateLoss();
            }
        });
    }

    private OnHintListener onHintListener;

    public interface OnHintListener {
        void onNumAvatar(String nftImg);

        void onSettingNumAvatar();

        void onCamera();
    }

    public void setOnHintListener(OnHintListener onHintListener) {
        this.onHintListener = onHintListener;
    }
}
