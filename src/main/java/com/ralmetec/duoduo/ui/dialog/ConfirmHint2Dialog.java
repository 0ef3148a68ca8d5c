/*
 * Shows a centered agreement prompt that cannot be cancelled, with two agreement titles in the
 * body that can be tapped to open in-app web pages. getLayoutRes supplies the shared hint layout,
 * and initView fills it from the text fields below and attaches the links. Each button first
 * passes the choice to the optional OnHintListener and then dismisses the dialog. The right button
 * also records agreement through Tools between those two steps. The listener must be set before
 * the first click for the caller to hear it.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.lib.common.utils.NoDoubleClickUtils;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.activity.CommonWebTitleActivity;
import com.ralmetec.duoduo.util.Tools;

import org.jetbrains.annotations.NotNull;

public class ConfirmHint2Dialog extends BaseDialogFragment {
    @BindView(R.id.hint_title)
    TextView hintTitle;
    @BindView(R.id.hint_content)
    TextView hintContent;
    @BindView(R.id.hint_left_btn)
    Button hintLeftBtn;
    @BindView(R.id.hint_right_btn)
    Button hintRightBtn;

    /**
     * The texts are plain fields, not arguments, and nothing shown changes them, so every instance
     * shows the same title, body and labels.
     */
    private String title = "温馨提示";
    /**
     * The body must contain the exact bracketed titles used by the two Link objects in initView,
     * because LinkBuilder only styles and wires text that matches them.
     */
    private String content = "亲，您的信任对我们非常重要。\n 我们深知个人信息对您的重要性，我们将按照法律法规要求，采取相应安全保护措施，尽力保护您的个人信息安全可控。在使用陀螺多多各项产品或服务前，请您务必同意《隐私协议》和《用户注册协议》，若您仍不同意本隐私权政策，很遗憾我们将无法为您提供服务";
    private String leftBtnString = "仍不同意";
    private String rightBtnString = "同意并继续使用";
    /**
     * This stays null until setOnHintListener is called. Clicks still dismiss the dialog without
     * it.
     */
    private OnHintListener onHintListener;

    /**
     * The argument Bundle is empty and nothing reads it.
     */
    public static ConfirmHint2Dialog newInstance() {
        Bundle args = new Bundle();
        ConfirmHint2Dialog fragment = new ConfirmHint2Dialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style removes the title bar, and setCancelable(false) blocks the back key.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Together with setCancelable(false), this leaves the two buttons as the only way to close
        // the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Color 0 is fully transparent, so only the layout's own background is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Multiplying before dividing keeps precision in integer math: a 1085 px screen gives 8680
        // / 10 = 868 px, where dividing first would give 108 * 8 = 864.
        params.width = Tools.getScreenWidth() * 8 / 10;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_hint;
    }

    @Override
    protected void initView() {
        hintTitle.setText(title);
        hintLeftBtn.setText(leftBtnString);
        hintRightBtn.setText(rightBtnString);
        // Only the right button is shrunk. TextView.setTextSize(float) reads 12 as scaled pixels.
        hintRightBtn.setTextSize(12);
        hintContent.setText(content);
        // Each Link matches its literal text in hintContent and draws it underlined in the shared
        // color. On tap it opens the matching agreement URL in CommonWebTitleActivity with the
        // fragment's current context.
        Link link = new Link("《隐私协议》").setUnderlined(true).setTextColor(getResources().getColor(R.color.color1492E6)).setHighlightAlpha(.8f)
                .setOnClickListener(new Link.OnClickListener()
                {
                    @Override
                    public void onClick(@NotNull String clickedText)
                    {
                        CommonWebTitleActivity.startAct(getContext(), API.AGREEMENT_PRIVACY_URL);
                    }
                });
        Link link1 = new Link("《用户注册协议》").setUnderlined(true).setTextColor(getResources().getColor(R.color.color1492E6)).setHighlightAlpha(.8f)
                .setOnClickListener(new Link.OnClickListener()
                {
                    @Override
                    public void onClick(@NotNull String clickedText)
                    {
                        CommonWebTitleActivity.startAct(getContext(), API.AGREEMENT_SERVICE_URL);
                    }
                });
        // This runs after hintContent.setText, so the spans are applied to the body text that is
        // already set.
        LinkBuilder.on(hintContent).addLink(link).addLink(link1).build();
    }

    @OnClick({R.id.hint_left_btn, R.id.hint_right_btn})
    public void onViewClicked(View view) {
        //不允许重复点击
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()){
            case R.id.hint_left_btn:
                // The listener is called before dismissal, while the dialog is still attached.
                if(onHintListener != null){
                    onHintListener.onLeftButn();
                }
                // The state-loss variant lets the dialog close even after the host has saved its
                // instance state.
                dismissAllowingStateLoss();
                break;
            case R.id.hint_right_btn:
                // onRightButn runs before Tools.updateIsConfirmAgreement, so the agreement is
                // recorded only after the listener returns.
                if(onHintListener != null){
                    onHintListener.onRightButn();
                }
                //更新用户已经同意了协议
                Tools.updateIsConfirmAgreement();
                dismissAllowingStateLoss();
                break;
        }
    }

    public void setOnHintListener(OnHintListener onHintListener) {
        this.onHintListener = onHintListener;
    }

    /**
     * These are the callbacks for the two buttons: onLeftButn for the left one and onRightButn for
     * the right one. Neither takes arguments.
     */
    public interface OnHintListener{
        void onLeftButn();
        void onRightButn();
    }

}
