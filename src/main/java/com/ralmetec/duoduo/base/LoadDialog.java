/*
 * Wraps one Dialog that shows the dialog_progress layout at full size as a loading indicator,
 * which callers can show, close and query repeatedly.
 */
package com.ralmetec.duoduo.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralmetec.duoduo.R;

public class LoadDialog {
    Dialog mLoadingDialog;

    /**
     * canCancel controls only the back key, and touches outside the dialog never dismiss it.
     */
    public LoadDialog(Context context, boolean canCancel) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_progress, null);// 得到加载view
        mLoadingDialog = new Dialog(context, R.style.loading_dialog_new);
        mLoadingDialog.setCancelable(canCancel);// 是否可以用“返回键”取消
        mLoadingDialog.setCanceledOnTouchOutside(false);//触摸外部不退出
        mLoadingDialog.setContentView(v, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }
    public void close(){
        if (mLoadingDialog!=null){
            mLoadingDialog.dismiss();
        }
    }
    /**
     * Calls dismiss first, so show behaves the same whether or not the dialog is already up.
     */
    public void show(){
        if (mLoadingDialog!=null) {
            mLoadingDialog.dismiss();
            mLoadingDialog.show();
        }
    }
    /**
     * Reports the wrapped dialog's current visibility.
     */
    public boolean isShow(){
        return mLoadingDialog.isShowing();
    }
}
