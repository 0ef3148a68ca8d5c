/*
 * Wraps one full-screen progress dialog, built once in the constructor from a layout and a custom
 * style. Callers then switch it with show and close and can ask isShow whether it is visible.
 */
package com.lib.common;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class LoadDialog {
    Dialog mLoadingDialog;

    public LoadDialog(Context mContext, boolean cancelable) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_progress, null);// 得到加载view
        mLoadingDialog = new Dialog(mContext, R.style.loading_dialog_new);// 创建自定义样式dialog
        mLoadingDialog.setCancelable(cancelable);// 是否可以用“返回键”取消
        // Touches outside never cancel the dialog, even when cancelable is true; only the back key
        // follows that flag.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(v, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
    }

    public void close() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void show() {
        if (null != mLoadingDialog) {
            // Dismissing first means repeated show calls reopen the same dialog instead of leaving
            // anything stacked.
            mLoadingDialog.dismiss();
            mLoadingDialog.show();
        }
    }

    public boolean isShow() {
        return mLoadingDialog.isShowing();
    }
}
