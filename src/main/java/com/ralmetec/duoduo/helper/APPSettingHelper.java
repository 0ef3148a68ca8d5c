/*
 * Shows permission prompt dialogs that offer to open the app's system settings page through
 * Tools.startSetting. Five of the methods store their dialog in the shared static hintDialog, so
 * closeDialog can dismiss the latest of them. The two camera prompts and the chat prompt keep
 * their dialogs in locals and are out of its reach. Each method shows its dialog before attaching
 * the listener. Most left buttons do nothing in this code; the splash prompt exits the app, the ad
 * prompt calls back to its caller, and showSettingCameraHint1 dismisses its own dialog.
 */
package com.ralmetec.duoduo.helper;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.ui.dialog.HintDialog;
import com.ralmetec.duoduo.util.Tools;

/**
 *@description APP设置界面 帮助类
 */
public class APPSettingHelper {

    /**
     * Only the most recently shown tracked dialog is kept, and a new prompt overwrites the
     * reference without dismissing the old one. Being static, the field keeps that dialog alive,
     * together with the Activity its listener captures, until closeDialog clears it.
     */
    private static HintDialog hintDialog;

    /**
     * 引导到权限开启界面
     * 取消则退出APP
     */
    public static void showSettingMustHintSplash(FragmentManager manager, Activity activity){
        hintDialog = HintDialog.newInstance("温馨提示", "为了确认您的账户安全，实现安全风控，启动APP需要获取您的设备信息权限" +
                "\n是否前往应用授权页面？", "退出应用","立即前往",false);
        hintDialog.show(manager,"hintDialog");
        hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {
                // The current activity is finished first, then AppManager is asked to exit the
                // whole app.
                activity.finish();
                AppManager.getInstance().exit();
            }

            @Override
            public void onRightButn() {
                // Only this prompt checks isFinishing before starting the settings screen; the
                // others open it unconditionally.
                if (activity.isFinishing()){
                    return;
                }
                Tools.startSetting(activity);
            }
        });
    }

    public static void showSettingShareHint(FragmentManager manager, Activity activity){
        hintDialog = HintDialog.newInstance("温馨提示", "使用分享功能您需要授予一下权限：\n" +
                "1.存储权限\n\n" +
                " 是否前往应用授权页面？", "取消","立即前往",false);
        hintDialog.show(manager,"hintDialog");
        hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {

            }

            @Override
            public void onRightButn() {
                Tools.startSetting(activity);
            }
        });
    }

    public static void showSettingDownload(FragmentManager manager, Activity activity){
        hintDialog = HintDialog.newInstance("温馨提示", "使用下载功能您需要授予一下权限：\n" +
                "1.存储权限\n\n" +
                " 是否前往应用授权页面？", "取消","立即前往",false);
        hintDialog.show(manager,"hintDialog");
        hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {

            }

            @Override
            public void onRightButn() {
                Tools.startSetting(activity);
            }
        });
    }

    /**
     * callBack must be non-null, because the left button calls onCancel on it without a check; the
     * right button never calls it.
     */
    public static void showSettingADHint(FragmentManager manager, Activity activity, SettingHintCallBack callBack){
        hintDialog = HintDialog.newInstance("温馨提示", "使用该功能您需要授予一下权限：\n" +
                "1.设备信息权限\n" +
                "2.位置权限\n"+
                "3.存储权限\n\n" +
                " 是否前往应用授权页面？", "退出应用","立即前往",false);
        hintDialog.show(manager,"hintDialog");
        hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {
                callBack.onCancel();
            }

            @Override
            public void onRightButn() {
                Tools.startSetting(activity);
            }
        });
    }

    /**
     * Lets the caller of showSettingADHint decide what happens when the left button is pressed.
     */
    public interface SettingHintCallBack{
        void onCancel();
    }

    public static void showSettingCameraHint(FragmentManager manager, Activity activity){
        // This local shadows the static field, so closeDialog cannot dismiss this prompt; it also
        // uses the four-argument newInstance.
        HintDialog hintDialog = HintDialog.newInstance("应用权限", "使用该功能您需要授予一下权限：\n" +
                "1.相机权限\n\n" +
                " 是否前往应用授权页面？", "取消","立即前往");
        hintDialog.show(manager,"hintDialog");
        hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {

            }

            @Override
            public void onRightButn() {
                Tools.startSetting(activity);
            }
        });
    }

    /**
     * Uses an empty fragment tag and a local dialog; unlike the other prompts, its left button
     * dismisses the dialog itself.
     */
    public static void showSettingCameraHint1(FragmentManager manager, Activity activity) {
        HintDialog dialog = HintDialog.newInstance("陀螺多多需要获取您的存储权限", "陀螺多多访问您的照片以便您能正常使用修改头像服务", "取消", "开启");
        dialog.show(manager, "");
        dialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onRightButn() {
                Tools.startSetting(activity);

            }
        });
    }

    public static void showSettingChatHint(FragmentManager manager, Activity activity){
        // Also held in a local, so closeDialog does not reach this prompt.
        HintDialog hintDialog = HintDialog.newInstance("应用权限", "使用该功能您需要授予一下权限：\n" +
                "1.设备信息权限\n" +
                "2.存储权限\n\n" +
                " 是否前往应用授权页面？", "取消","立即前往");
        hintDialog.show(manager,"hintDialog");
        hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {

            }

            @Override
            public void onRightButn() {
                Tools.startSetting(activity);
            }
        });
    }

    /**
     * Tracked in the static field, like the splash, share, download and ad prompts, so closeDialog
     * can dismiss it.
     */
    public static void showSettingInstantHint(FragmentManager manager, Activity activity){
        hintDialog = HintDialog.newInstance("温馨提示", "使用安装应用功能您需要授予一下权限：\n" +
                "1.安装未知应用权限\n\n" +
                " 是否前往应用授权页面？", "取消","立即前往",false);
        hintDialog.show(manager,"hintDialog");
        hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {

            }

            @Override
            public void onRightButn() {
                Tools.startSetting(activity);
            }
        });
    }

    /**
     * Does nothing if no tracked dialog was ever shown. dismissAllowingStateLoss avoids a crash
     * when the state is already saved. The reference is dropped, so repeat calls do nothing.
     */
    public static void closeDialog(){
        if (hintDialog != null){
            hintDialog.dismissAllowingStateLoss();
            hintDialog = null;
        }
    }
}
