/*
 * Shows a centered follow-up prompt that cannot be cancelled: an agreement title, a short body,
 * and buttons labelled to exit the app or look again. The layout and wiring match the other hint
 * dialog: getLayoutRes picks the shared layout, and initView sets the texts and registers links
 * for two bracketed agreement titles. Each button reports to the optional OnHintListener and then
 * dismisses. The right button also records agreement through Tools before dismissing.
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

public class ConfirmHint3Dialog extends BaseDialogFragment {
    @BindView(R.id.hint_title)
    TextView hintTitle;
    @BindView(R.id.hint_content)
    TextView hintContent;
    @BindView(R.id.hint_left_btn)
    Button hintLeftBtn;
    @BindView(R.id.hint_right_btn)
    Button hintRightBtn;

    /**
     * Title, body and labels come only from these fields. No constructor argument or setter
     * changes them.
     */
    private String title = "您需要同意本《隐私协议》才能继续使用陀螺多多";
    /**
     * Links registered in initView apply only to bracketed titles that appear in this body text.
     * The title view gets no links.
     */
    private String content = "若您不同意本隐私协议，很遗憾我们无法为您服务";
    private String leftBtnString = "退出应用";
    private String rightBtnString = "再次查看";
    /**
     * If this is still null when a button is tapped, the tap only dismisses the dialog.
     */
    private OnHintListener onHintListener;

    /**
     * The Bundle is empty, so nothing about this dialog survives through its arguments.
     */
    public static ConfirmHint3Dialog newInstance() {
        Bundle args = new Bundle();
        ConfirmHint3Dialog fragment = new ConfirmHint3Dialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        // The back key cannot close the dialog, and onViewCreated also turns off closing on
        // outside taps.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent background leaves only the layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // With a 1085 px screen this gives 8680 / 10 = 868 px. The height follows the content.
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
        // The body text is set before LinkBuilder runs below, because the links are matched
        // against it.
        hintContent.setText(content);
        // Each Link opens its agreement URL in CommonWebTitleActivity when its exact text is
        // tapped, using the fragment's current context.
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
        // Both links are applied to hintContent in one build call.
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
                // A null listener is skipped, but the dialog still closes.
                if(onHintListener != null){
                    onHintListener.onLeftButn();
                }
                // dismissAllowingStateLoss closes the dialog even if the host has already saved
                // its state.
                dismissAllowingStateLoss();
                break;
            case R.id.hint_right_btn:
                // The listener hears the right-button tap before Tools.updateIsConfirmAgreement
                // records agreement.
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
     * These are the button callbacks, named separately from the other dialog's interface, so a
     * caller implements the one nested in this class.
     */
    public interface OnHintListener{
        void onLeftButn();
        void onRightButn();
    }

}
