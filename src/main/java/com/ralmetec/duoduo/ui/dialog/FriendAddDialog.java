/*
 * Shows a push message announcing a newly added partner, using a PushMessageBean passed in through
 * the fragment arguments. newInstance stores the bean, onCreate reads it back, and initView writes
 * its formatted time and a highlighted name-and-phone sentence into two text views. Back press and
 * outside touch are both turned off, so only the button wired to onViewClicked closes the dialog.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class FriendAddDialog extends BaseDialogFragment {

    @BindView(R.id.friend_content)
    TextView friendContent;
    @BindView(R.id.friend_time)
    TextView friendTime;

    private PushMessageBean messageBean;

    public FriendAddDialog() {
    }

    public static FriendAddDialog newInstance(PushMessageBean messageBean) {
        Bundle args = new Bundle();
        // Stored under the same key that onCreate reads. Because it travels in the arguments
        // Bundle, the bean must be Serializable.
        args.putSerializable("messageBean",messageBean);
        FriendAddDialog dialog = new FriendAddDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        setCancelable(false);
        // Precondition: the dialog must be built through newInstance so that the arguments hold
        // the bean that initView reads.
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
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.gravity = Gravity.CENTER;
        // Eight tenths of the screen width. For example, 1080 * 8 / 10 = 864 pixels.
        lp.width = Tools.getScreenWidth() * 8 / 10;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
    }

    @Override
    protected void initView() {
        friendTime.setText(DateUtils.formPreciseDate(messageBean.getTime()));
        // Only the name and phone sit inside the font tag, so Html.fromHtml shows just that span
        // in the given color and the rest of the sentence in the default color.
        friendContent.setText(Html.fromHtml("恭喜<font color='#FE3E54'>"+messageBean.getNickname()+"（"+messageBean.getPhone()+"）</font>成为了您的一级合伙人！"));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_friend_add;
    }

    @OnClick(R.id.hint_right_btn)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }
}
