/*
 * Shows a centered dialog with a title, a body text and two text buttons, all taken from strings
 * passed in the fragment arguments. A newInstance factory packs the strings, and optionally a
 * cancelable flag, into a Bundle. onCreate unpacks them into fields, initView writes them into the
 * bound views, and onViewCreated and onStart shape the window. Pressing either button reports to
 * the optional onCommonListener and then dismisses the dialog.
 */
package com.ralmetec.duoduo.xjhy;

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
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.util.Tools;

public class CommonTextDialog extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_top)
    TextView btnTop;
    @BindView(R.id.btn_bottom)
    TextView btnBottom;

    private String title;
    private String content;
    private String topBtnString;
    private String bottomBtnString;

    private boolean cancelable;

    private onCommonListener onCommonListener;

    /**
     * Leaves out the cancelable key, so onCreate falls back to true and back presses or outside
     * touches can close the dialog.
     */
    public static CommonTextDialog newInstance(String title, String content, String topBtnString, String bottomBtnString) {
        final Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("topBtnString", topBtnString);
        args.putString("bottomBtnString", bottomBtnString);
        final CommonTextDialog fragment = new CommonTextDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static CommonTextDialog newInstance(String title, String content, String topBtnString, String bottomBtnString, boolean cancelable) {
        final Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("topBtnString", topBtnString);
        args.putString("bottomBtnString", bottomBtnString);
        args.putBoolean("cancelable", cancelable);
        final CommonTextDialog fragment = new CommonTextDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Base);
        // getArguments() is only non-null when the instance came from a newInstance factory, so
        // the plain constructor must not be used to show this dialog.
        title = getArguments().getString("title");
        content = getArguments().getString("content");
        topBtnString = getArguments().getString("topBtnString");
        bottomBtnString = getArguments().getString("bottomBtnString");
        cancelable = getArguments().getBoolean("cancelable", true);
        setCancelable(cancelable);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_common_text;
    }

    @Override
    protected void initView() {
        btnTop.setOnClickListener(this);
        btnBottom.setOnClickListener(this);

        tvTitle.setText(title);
        tvContent.setText(content);
        btnTop.setText(topBtnString);
        btnBottom.setText(bottomBtnString);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the same flag as setCancelable so back presses and outside touches behave alike.
        getDialog().setCanceledOnTouchOutside(cancelable);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Width is 80% of the screen, multiplied before dividing to keep integer precision: a
        // width of 1080 gives 1080 * 8 / 10 = 864.
        params.width = Tools.getScreenWidth() * 8 / 10;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top:
                // The listener runs before dismissal and is optional; with none set, the button
                // only closes the dialog.
                if (onCommonListener != null) onCommonListener.onTopBtn();
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
                // host has saved its state.
                dismissAllowingStateLoss();
                break;
            case R.id.btn_bottom:
                if (onCommonListener != null) onCommonListener.onBottomBtn();
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Held only in this field and not in the arguments, so a dialog recreated by the system has no
     * listener until this is called again.
     */
    public void setOnCommonListener(onCommonListener onCommonListener) {
        this.onCommonListener = onCommonListener;
    }

    /**
     * One callback per button, each run once per click just before the dialog closes.
     */
    public interface onCommonListener {
        void onTopBtn();

        void onBottomBtn();
    }
}
