/*
 * Shows a consent dialog that cannot be cancelled, with a fixed title, a long agreement text and
 * two buttons, and turns two bracketed titles inside that text into links that open web pages.
 * Settings are applied in lifecycle order: onCreate fixes the style and cancelability,
 * onViewCreated turns off outside-touch dismissal and the window background, onStart sizes the
 * window, and initView fills the views bound by the companion binding class. Button taps go to
 * onViewClicked, which notifies the optional OnHintListener, calls the agreement update only for
 * the right button, then dismisses.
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

public class ConfirmHintDialog extends BaseDialogFragment {

    /**
     * 弹窗标题
     */
    @BindView( R.id.hint_title )
    TextView hintTitle;
    /**
     * 弹窗内容
     */
    @BindView( R.id.hint_content )
    TextView hintContent;
    /**
     * 左边按钮
     */
    @BindView( R.id.hint_left_btn )
    Button   hintLeftBtn;
    /**
     * 右边按钮
     */
    @BindView( R.id.hint_right_btn )
    Button   hintRightBtn;
    /**
     * 弹窗的标题
     */
    private String title = "用户注册协议和隐私政策";
    /**
     * Both link phrases used in initView must appear in this text exactly as written, since the
     * links are attached by matching that text.
     */
    private String content = "感谢您对示例应用的信任！我们依据监管要求更新《示例应用隐私政策》，设置《个人信息收集清单》，并据此使用和保护您的信息。\n" +
            "1.基于您的授权及服务必要，我们会获取位置信息（用户展示附近的商品）、设备信息（保护您账号与交易安全）等信息，您有权拒绝或取消授权。\n" +
            "2.未经您明确同意或法定情形允许，我们不会从第三方处获取、共享或提供您的信息，如经您允许，第三方SDK（阿里百川、腾讯X5浏览器、环信SDK、优量汇、创蓝、巨量引擎、友盟SD、阿里云、sigMob、极光、阿里巴巴、京东联盟、拼多多SDK、天翼认证、topon、极验）为提供更好的用户体验及安全验证可能会获取应用安装列表，详见《第三方SDK或相关技术获取用户信息情况披露》。\n" +
            "3.您可以访问、更正、删除您的个人信息，改变授权范围，以及注销您的账户。\n" +
            "4.原则上我们不向未成年人提供服务，但我们会重视和特别保护未成年人的信息。\n" +
            "点击“同意”即代表您已阅读并同意上述内容及《示例应用隐私政策》、《用户服务协议及权益保障告知书》\n";
    /**
     * 左边按钮字符串
     */
    private String leftBtnString  = "拒绝";
    /**
     * 右边的按钮字符串
     */
    private String rightBtnString = "同意";

    /**
     * Optional; if setOnHintListener is never called it stays null, and taps still dismiss the
     * dialog but notify no one.
     */
    private OnHintListener onHintListener;


    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_hint2;
    }

    /**
     * 得到弹窗实体
     *
     * @return DialogFragment
     */
    public static ConfirmHintDialog newInstance() {
        // No arguments are stored; the bundle stays empty and every text comes from the field
        // defaults above.
        Bundle            bundle            = new Bundle();
        ConfirmHintDialog previewDialog = new ConfirmHintDialog();
        previewDialog.setArguments(bundle);
        return previewDialog;
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setStyle( STYLE_NO_TITLE, R.style.Dialog_Base );
        // With setCancelable(false) the back key does not close the dialog, so the user has to
        // pick one of the two buttons.
        setCancelable( false );
    }

    @Override
    public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        getDialog().setCanceledOnTouchOutside( false );
        getDialog().getWindow().requestFeature( Window.FEATURE_NO_TITLE );
        // A colour of 0 has zero alpha, so the window background is fully transparent and only the
        // layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable( new ColorDrawable( 0x0000000 ) );
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Width is 80% of the screen, multiplied before dividing to keep integer precision: a
        // 1080-pixel screen gives 1080 * 8 / 10 = 864.
        attributes.width = Tools.getScreenWidth() * 8 / 10;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes( attributes );
    }

    @Override
    protected void initView() {
        hintTitle.setText(title);
        hintLeftBtn.setText(this.leftBtnString);
        hintRightBtn.setText(this.rightBtnString);
        hintContent.setText(this.content);
        Link link = new Link("《示例应用隐私政策》").setUnderlined(true).setTextColor(Color.BLUE).setBold(true)
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(@NotNull String clickedText) {
                        CommonWebTitleActivity.startAct(getContext(), API.AGREEMENT_PRIVACY_URL);
                    }
                });
        Link link1 = new Link("《用户服务协议及权益保障告知书》").setUnderlined(true).setTextColor(Color.BLUE).setBold(true)
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(@NotNull String clickedText) {
                        CommonWebTitleActivity.startAct(getContext(), API.AGREEMENT_SERVICE_URL);
                    }
                });
        // Runs after setText above, so both links are applied to the agreement text that is
        // already in hintContent.
        LinkBuilder.on(hintContent).addLink(link).addLink(link1).build();
    }

    @OnClick( {R.id.hint_left_btn, R.id.hint_right_btn} )
    public void onViewClicked( View view ) {
        // A tap reported as a double click returns before any callback or dismissal, so the
        // listener is not notified twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.hint_left_btn:
                if (onHintListener != null) {
                    onHintListener.onLeftButn();
                }
                // dismissAllowingStateLoss lets the dialog close even if the host has already
                // saved its state.
                dismissAllowingStateLoss();
                break;
            case R.id.hint_right_btn:
                // The listener runs before Tools.updateIsConfirmAgreement and the dismissal, and
                // only this branch makes that update, so a refusal records nothing through it.
                if (onHintListener != null) {
                    onHintListener.onRightButn();
                }
                Tools.updateIsConfirmAgreement();
                dismissAllowingStateLoss();
                break;
        }
    }

    public void setOnHintListener(OnHintListener onHintListener ) {
        this.onHintListener = onHintListener;
    }

    public interface OnHintListener {
        /**
         * 当点击左边按钮
         */
        void onLeftButn();

        /**
         * 当点击右边按钮
         */
        void onRightButn();
    }


}
