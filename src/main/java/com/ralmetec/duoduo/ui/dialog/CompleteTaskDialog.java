package com.ralmetec.duoduo.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.util.Tools;

/**
 * 任务完成弹窗: shows the energy value a just-completed task earned, e.g. "0.9".
 */
public class CompleteTaskDialog extends BaseDialogFragment {

    private String num;

    public static CompleteTaskDialog newInstance(String num) {
        Bundle args = new Bundle();
        args.putString("num", num);
        CompleteTaskDialog fragment = new CompleteTaskDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        setCancelable(false);
        num = getArguments().getString("num");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // No ButterKnife binding class exists for this dialog, so the views are looked up here.
        TextView tvNum = view.findViewById(R.id.tv_num);
        tvNum.setText("+" + num + "能量值");
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = Tools.getScreenWidth() * 8 / 10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_complete_task;
    }

    @Override
    protected void initView() {
    }
}
