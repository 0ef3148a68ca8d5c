/*
 * Shows a centered, non-cancellable dialog built from a PushMessageBean, displaying its title and
 * content. A bizType of 9 hides the right-hand button so only the close icon remains. Otherwise
 * that button opens CommonWebActivity at API.TEACHER_POWER and then dismisses the dialog. The bean
 * travels in the arguments as a Serializable and is read back in onCreate before initView uses it.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.bean.PushMessageBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.util.Tools;

/**
 * 达人资格认证
 */
public class TeacherQualificationDialog extends BaseDialogFragment {


    private PushMessageBean messageBean;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.hint_right_btn)
    Button hintRightBtn;
    @BindView(R.id.ic_close)
    ImageView icClose;

    /**
     * The bean goes into the arguments through putSerializable. A null bean cannot be used here,
     * because initView dereferences it.
     */
    public static TeacherQualificationDialog newInstance(PushMessageBean messageBean) {
        Bundle args = new Bundle();
        args.putSerializable("messageBean", messageBean);
        TeacherQualificationDialog fragment = new TeacherQualificationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        setCancelable(false);
        // The cast expects the key to hold a PushMessageBean; any other stored type throws
        // ClassCastException.
        messageBean = (PushMessageBean) getArguments().getSerializable("messageBean");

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
        // This is eighty percent of the screen width in integer pixels: for a 720 px screen that
        // is 720*8/10 = 576.
        int width = Tools.getScreenWidth() * 8 / 10;
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_teacher_qualification;
    }

    @Override
    protected void initView() {
        // Only bizType 9 hides the button; every other value, including 0, keeps it visible and
        // clickable.
        if (messageBean.getBizType() == 9) {
            hintRightBtn.setVisibility(View.GONE);
        }
        title.setText(messageBean.getTitle());
        content.setText(messageBean.getContent());
    }

    @OnClick({R.id.hint_right_btn, R.id.ic_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hint_right_btn:
                // The page is opened before the dialog is dismissed, while the fragment's context
                // is still in use by the shown dialog.
                CommonWebActivity.startAct(getContext(), API.TEACHER_POWER);
                dismissAllowingStateLoss();
                break;
            case R.id.ic_close:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

}
