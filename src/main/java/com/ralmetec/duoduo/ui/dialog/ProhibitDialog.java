/*
 * Shows a blocking risk warning whose title, message and button label are picked by a type code
 * passed to newInstance: emulator detected, root detected, device information unavailable, or a
 * general account or device risk. Neither the back key nor an outside tap closes it; its one
 * button dismisses it and then calls the Listener's onBack. The type is read in onCreate, and
 * initView turns it into text for the three bound views.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.util.Tools;

/**
 * 风险提示弹框
 */
public class ProhibitDialog extends BaseDialogFragment {

    /**
     * Type codes for newInstance; initView has one case for each of these four.
     */
    public static final int prohibit_Emulator = 1;//模拟器
    public static final int prohibit_Root = 2;//Root
    public static final int prohibit_DeviceinfoNull = 3;//获取终端信息为null
    public static final int prohibit_Device_Risk = 4;//风险提示
    private int prohibitType;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.button)
    Button button;

    /**
     * Filled only by initView's switch; they stay null for a code outside 1 to 4.
     */
    private String title;
    private String content;
    private String btnString;

    /**
     * 实例化
     */
    public static ProhibitDialog newInstance(int prohibitType) {
        Bundle args = new Bundle();
        args.putInt("prohibitType", prohibitType);
        ProhibitDialog fragment = new ProhibitDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Base);
        // Not cancelable, so the back key does not close it; onViewCreated also turns off closing
        // on an outside tap.
        setCancelable(false);
        prohibitType = this.getArguments().getInt("prohibitType");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE); //自定义TitleBar时需要隐藏系统TitleBar
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_prohibit;
    }

    @Override
    protected void initView() {
        // For example, type 2 picks the risk title, a message asking to turn off root access, and
        // the same acknowledgement label as types 1 and 3; only type 4 uses a plain confirm label.
        switch (prohibitType) {
            case prohibit_Emulator:
                title = "检测模拟器";
                content = "系统检测到你正在使用模拟器打开陀螺世界，将会导致账号存在风险，请退出应用并使用真实设备打开。";
                btnString = "好的，我知道了";
                break;
            case prohibit_Root:
                title = "风险提示";
                content = "系统检测到你的设备已开启ROOT权限，将会导致账号存在风险，请退出应用并关闭ROOT权限再使用陀螺世界。";
                btnString = "好的，我知道了";
                break;
            case prohibit_DeviceinfoNull:
                title = "风险提示";
                content = "系统检测到您的设备存在风险，请开启相应的权限信息再使用陀螺世界";
                btnString = "好的，我知道了";
                break;
            case prohibit_Device_Risk:
                title = "风险提示";
                content = "该账号或设备存在风险，请稍后再试。";
                btnString = "确定";
                break;
        }
        // For an unmatched code all three values are null, and setText shows empty text.
        dialogTitle.setText(title);
        dialogContent.setText(content);
        button.setText(btnString);
    }

    @OnClick(R.id.button)
    public void onViewClicked() {
        // Dismissal is requested before the callback; since the dialog can't be cancelled, this
        // button is its only exit.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onBack();
        }
    }

    public void setOnHintListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Held only in a field, so a dialog recreated by the system has none, which the click handler
     * checks for.
     */
    private Listener listener;

    public interface Listener {
        void onBack();
    }
}
