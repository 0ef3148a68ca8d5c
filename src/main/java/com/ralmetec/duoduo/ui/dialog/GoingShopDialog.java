/*
 * Shows a short, non-cancellable notice with the shopping platform that a target code selects,
 * then closes itself. newInstance stores the code, onCreate reads it, and initView picks the icon
 * and label before scheduling the close 1500 later. The close only happens if a
 * DialogCloseCallBack has been set by the time the timer fires. The callback is told first, and
 * the dialog is dismissed after it.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.lib.common.utils.ThreadUtil;
import com.ralmetec.duoduo.util.Tools;

public class GoingShopDialog extends BaseDialogFragment {

    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.shop_name)
    TextView shopName;
    /**
     * Target code read from the arguments. TB, JD, PDD, VIP, KAOLA or DOUYIN each pick an image
     * and label. Any other value leaves the layout's own content.
     */
    private String target;

    private DialogCloseCallBack dialogCloseCallBack;

    public GoingShopDialog() {
    }

    public static GoingShopDialog newInstance(String target) {
        Bundle args = new Bundle();
        args.putString("target", target);
        GoingShopDialog dialog = new GoingShopDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        setCancelable(false);
        target = getArguments().getString("target");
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
        // Eight tenths of the screen width. For example, 720 * 8 / 10 = 576 pixels.
        lp.width = Tools.getScreenWidth() * 8 / 10;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_goingshop;
    }

    @Override
    protected void initView() {
        // A switch on a String needs a non-null target. A code that matches no case skips every
        // branch and changes nothing.
        switch (target) {
            case "TB":
                shopImg.setImageResource(R.mipmap.icon_home_taobao);
                shopName.setText("淘宝");
                break;
            case "JD":
                shopImg.setImageResource(R.mipmap.icon_home_jingdong);
                shopName.setText("京东");
                break;
            case "PDD":
                shopImg.setImageResource(R.mipmap.icon_home_pinduoduo);
                shopName.setText("拼多多");
                break;
            case "VIP":
                shopImg.setImageResource(R.mipmap.icon_home_vip);
                shopName.setText("唯品会");
                break;
            case "KAOLA":
                shopImg.setImageResource(R.mipmap.icon_home_kaola);
                shopName.setText("考拉");
                break;
            case "DOUYIN":
                shopImg.setImageResource(R.mipmap.ic_douyin_circle);
                shopName.setText("抖音");
                break;
        }

        // Close automatically after a short delay, once a callback is registered
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // The callback is checked when the timer fires, not when it is scheduled, so
                // setDialogCloseCallBack may be called after the dialog is shown. Without a
                // callback the dialog stays open, because it is not cancellable and nothing else
                // in this class closes it.
                if (dialogCloseCallBack != null) {
                    // The callback runs before the dismiss, so the caller acts while the dialog is
                    // still attached.
                    dialogCloseCallBack.dismiss();
                    dismissAllowingStateLoss();

                }
            }
        }, 1500);
    }

    public void setDialogCloseCallBack(DialogCloseCallBack dialogCloseCallBack) {
        this.dialogCloseCallBack = dialogCloseCallBack;
    }

    /**
     * Implemented by the caller to learn when the timed close fires.
     */
    public interface DialogCloseCallBack {
        void dismiss();
    }
}
