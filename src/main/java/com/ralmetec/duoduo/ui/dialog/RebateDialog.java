/*
 * Shows a non-cancelable, centered notice built from a pushed message bean: its time, and an
 * HTML-styled line giving an estimated commission amount. newInstance stores the bean in the
 * arguments, onCreate reads it back into messageBean, and initView formats it into the two bound
 * text views. onViewCreated and onStart shape the window into a transparent, title-less box 80% of
 * the screen wide, and only the right button closes it.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.bean.PushMessageBean;
import com.ralmetec.duoduo.util.DateUtils;
import com.ralmetec.duoduo.util.Tools;

/**
 * 描述: 返利
 */
public class RebateDialog extends BaseDialogFragment {

    @BindView(R.id.rebate_time)
    TextView rebateTime;
    @BindView(R.id.rebate_content)
    TextView rebateContent;

    private PushMessageBean messageBean;

    public static RebateDialog newInstance(PushMessageBean messageBean) {
        Bundle bundle = new Bundle();
        // The "messageBean" key must match the one onCreate reads back, so the two change
        // together.
        bundle.putSerializable("messageBean", messageBean);
        RebateDialog dialog = new RebateDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        // Together with setCanceledOnTouchOutside(false) below, this blocks dismissal by back
        // press and by outside taps.
        setCancelable(false);
        messageBean = (PushMessageBean) getArguments().getSerializable("messageBean");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        // The multiplication runs first, so a 1080-pixel screen gives 1080*8/10 = 864 pixels;
        // dividing first would truncate 8/10 to 0.
        p.width = Tools.getScreenWidth()*8/10;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_rebate;
    }

    @Override
    protected void initView() {

        // Reads messageBean, so it depends on onCreate having filled that field from the
        // arguments.
        rebateTime.setText(DateUtils.formPreciseDate(messageBean.getTime()));
        // Html.fromHtml turns the font tag into a colored span, so only the formatted amount and
        // its unit get that color.
        rebateContent.setText(Html.fromHtml("您有一条新的团队订单，预估佣金<font color='#FE3E54'>"+ Tools.doubleToString2(messageBean.getMoney())+"元</font>"));

    }

    @OnClick(R.id.hint_right_btn)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }

}
