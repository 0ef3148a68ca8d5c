/*
 * Shows a fixed-width confirmation dialog that the user cannot cancel, displaying a string passed
 * in through its arguments. onCreate reads the string and initView puts it in the text view. The
 * left button dismisses the dialog and calls SearchActivity.startAct with that string, and the
 * right button only dismisses it. Both buttons, and onDestroy as well, call
 * LauncherApplication.setSearchDialogShow(false), so the flag is cleared however the dialog ends.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.utils.NoDoubleClickUtils;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.ui.activity.SearchActivity;
import com.ralmetec.duoduo.util.Tools;

public class SearchDialog extends BaseDialogFragment {

    @BindView(R.id.hint_content)
    TextView hintContent;

    private String content;

    /**
     * The string is kept under the "content" key in the arguments bundle, and onCreate reads it
     * back from there. Instances must be built through this method, or getArguments() in onCreate
     * returns null.
     */
    public static SearchDialog newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("content", content);
        SearchDialog fragment = new SearchDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        content = getArguments().getString("content");
        // With cancel turned off, and outside touches also disabled in onViewCreated, the back key
        // does not close the dialog, so the two buttons are the way out.
        setCancelable(false);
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
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // The width is 80% of the screen, multiplied before dividing so integer math loses little.
        // For example, a 1080 px screen gives 1080 * 8 / 10 = 864 px.
        layoutParams.width = Tools.getScreenWidth() * 8 / 10;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_search;
    }

    @Override
    protected void initView() {
        hintContent.setText(content);
    }

    @OnClick({R.id.hint_left_btn, R.id.hint_right_btn})
    public void onViewClicked(View view) {
        // Taps that NoDoubleClickUtils reports as repeats are ignored, so a quick second tap does
        // not dismiss the dialog or start the search screen again.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.hint_left_btn:
                dismissAllowingStateLoss();
                SearchActivity.startAct(getContext(), 0, content, true);
                LauncherApplication.setSearchDialogShow(false);
                break;
            case R.id.hint_right_btn:
                dismissAllowingStateLoss();
                LauncherApplication.setSearchDialogShow(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is cleared here too, so it is reset even when the dialog is torn down without
        // either button being pressed.
        LauncherApplication.setSearchDialogShow(false);
    }
}
