/*
 * Shows a centered, cancellable prompt with a single save action for an image URL given to
 * newInstance. The URL goes through the arguments and is read in onCreate; tapping the save text
 * shows a start-download toast, hands the URL to GlideUtils.loadImgSaveLocal and closes the
 * dialog.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.OnClick;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

public class PhotoSaveDialog extends BaseDialogFragment {

    /**
     * Null if newInstance got null; it is passed on unchanged.
     */
    private String imgUrl;

    /**
     * 实例化
     */
    public static PhotoSaveDialog newInstance(String imgUrl) {
        Bundle args = new Bundle();
        args.putString("imgUrl", imgUrl);
        PhotoSaveDialog fragment = new PhotoSaveDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Base);
        setCancelable(true);
        // Relies on newInstance always having set the arguments.
        imgUrl = this.getArguments().getString("imgUrl");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE); //自定义TitleBar时需要隐藏系统TitleBar
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_photo_save;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        // 80% of the screen width, e.g. 1080 gives 864; the height follows the content.
        windowParams.width = Tools.getScreenWidth() * 8 / 10;// 宽度
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        window.setAttributes(windowParams);
    }

    @OnClick(R.id.save_text)
    public void onViewClicked() {
        // The toast appears at once; the saving itself is left to GlideUtils.
        ToastUtil.showToast("开始下载");
        // Runs before dismissal, while the shown fragment is attached, so getContext() is not null
        // here.
        GlideUtils.loadImgSaveLocal(getContext(), imgUrl);
        dismissAllowingStateLoss();
    }
}
