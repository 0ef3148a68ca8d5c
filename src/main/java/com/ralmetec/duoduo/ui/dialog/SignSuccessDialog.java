/*
 * Shows a centered, non-cancellable dialog reporting a credited suanli amount after sign-in.
 * newInstance packs type, amount and a day-7 flag into the arguments, and onCreate reads them
 * back. initView then uses type to choose which buttons and which title appear. A close view
 * dismisses the dialog; the double-reward view posts a PlayAdEvent on the default EventBus and
 * then dismisses, leaving what follows to that event's subscribers.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.event.PlayAdEvent;
import com.ralmetec.duoduo.util.Tools;

import org.greenrobot.eventbus.EventBus;

/**
 * 签到成功弹窗
 */
public class SignSuccessDialog extends BaseDialogFragment {
    private static ATRewardVideoAd mRewardVideoAd;

    @BindView(R.id.tv_suanli_num)
    TextView tvSuanliNum;
    @BindView(R.id.tv_close_top)
    TextView tvCloseTop;
    @BindView(R.id.ll_double_suanli)
    LinearLayout llDoubleSuanli;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_type)
    TextView tvType;
    private int type;
    private int suanliNum;
    private boolean isDay7;
    private boolean isVideoComplete;
    private TTRewardVideoAd mttRewardVideoAd;
    private TTAdManager ttAdManager;

    /**
     * The values travel in the arguments Bundle so they survive the fragment being recreated by
     * the system. Creating the dialog any other way leaves getArguments() null, and onCreate then
     * throws.
     */
    public static SignSuccessDialog newInstance(int type, int suanliNum, boolean isDay7) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("suanliNum", suanliNum);
        args.putBoolean("isDay7", isDay7);
        SignSuccessDialog fragment = new SignSuccessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        setCancelable(false);
        type = getArguments().getInt("type");
        suanliNum = getArguments().getInt("suanliNum");
        isDay7 = getArguments().getBoolean("isDay7");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);   // 点击屏幕弹窗不消失
        //透明
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is 80% of the screen, multiplied before dividing so integer math keeps
        // precision: a 1080 px screen gives 1080*8/10 = 864 px, whereas 8/10 alone would evaluate
        // to 0.
        int width = Tools.getScreenWidth() * 8 / 10;
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_sign_success;
    }

    @Override
    protected void initView() {
        // Type 1 is the sign-in case: the double-reward view and the bottom close stay and the top
        // close is hidden. Any other type hides the double-reward view and the bottom close,
        // leaving only the top close. In both branches a suanliNum of 50 shows as "+50", and a
        // negative value such as -5 would show as "+-5".
        if (type == 1) {
            tvSuanliNum.setText("+" + suanliNum);
            tvCloseTop.setVisibility(View.GONE);
            tvType.setText("签到成功");
        } else {
            llDoubleSuanli.setVisibility(View.GONE);
            tvSuanliNum.setText("+" + suanliNum);
            tvType.setText("恭喜你");
            tvClose.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_close_top, R.id.ll_double_suanli, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close_top:
            case R.id.tv_close:
                // dismissAllowingStateLoss avoids the IllegalStateException that plain dismiss
                // throws once the host's state has already been saved.
                dismissAllowingStateLoss();
                break;
            case R.id.ll_double_suanli:
                // The event is posted before dismissing, so subscribers are notified while the
                // dialog is still present.
                EventBus.getDefault().post(new PlayAdEvent());
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

}
