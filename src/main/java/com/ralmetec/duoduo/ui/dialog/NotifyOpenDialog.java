/*
 * Shows a centered, cancellable prompt whose main button opens the system app-details settings
 * screen for this app's own package and then closes the prompt; a second button only closes it.
 * The dialog is built with newInstance, styled in onCreate, given a transparent window in
 * onViewCreated and sized in onStart. Its ViewBinding companion wires the clicks to onViewClicked.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.util.Tools;

public class NotifyOpenDialog extends BaseDialogFragment {

    /**
     * 实例化
     */
    public static NotifyOpenDialog newInstance() {
        Bundle args = new Bundle();
        NotifyOpenDialog fragment = new NotifyOpenDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Base);
        // Cancelable lets the back key close the dialog; onViewCreated adds closing on an outside
        // tap.
        setCancelable(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE); //自定义TitleBar时需要隐藏系统TitleBar
        // Replaces the window's default background with a transparent one, so only the layout's
        // own drawing is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_notify;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Done after super.onStart so these values replace the window's defaults each time the
        // dialog starts.
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        // Multiplying before dividing keeps integer precision: a screen width of 1080 gives 1080 *
        // 8 / 10 = 864.
        windowParams.width = Tools.getScreenWidth() * 8 / 10;// 宽度
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        window.setAttributes(windowParams);
    }

    @OnClick({R.id.btn_go_open, R.id.dialog_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_open:
                Intent localIntent = new Intent();
                // The action plus a package-scheme URI built from this app's package name picks
                // the details page of this app rather than another one.
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", LauncherApplication.getInstance().getApplicationContext().getPackageName(), null));

                startActivity(localIntent);
                // Allows dismissal even if the host's state has already been saved, which can
                // happen as the settings screen comes to the front.
                dismissAllowingStateLoss();
                break;
            case R.id.dialog_dismiss:
                dismissAllowingStateLoss();
                break;
        }
    }
}
