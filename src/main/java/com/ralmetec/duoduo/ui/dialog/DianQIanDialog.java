/*
 * Asks the user whether to open a given URL. newInstance stores the URL in the arguments and
 * initView reads it into a field. The left button closes the dialog; the right button opens the
 * URL in CommonWebTitleActivity while the dialog stays shown.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.ui.activity.CommonWebTitleActivity;

public class DianQIanDialog extends BaseDialogFragment {

    /**
     * 左边按钮
     */
    @BindView(R.id.hint_left_btn)
    Button hintLeftBtn;
    /**
     * 右边按钮
     */
    @BindView(R.id.hint_right_btn)
    Button hintRightBtn;

    private String url;

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_go_dianqian;
    }

    public static DianQIanDialog newInstance(String url) {
        Bundle            bundle            = new Bundle();
        DianQIanDialog previewDialog = new DianQIanDialog();
        previewDialog.setArguments(bundle);
        // The URL is put into the bundle after setArguments; initView reads it back through
        // getArguments() under the same key.
        bundle.putString("url", url);
        return previewDialog;
    }

    @Override
    protected void initView() {
        url = getArguments().getString("url");
    }

    @OnClick( {R.id.hint_left_btn, R.id.hint_right_btn} )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hint_left_btn:
                dismissAllowingStateLoss();
                break;
            case R.id.hint_right_btn:
                // Unlike the left button, this branch does not dismiss the dialog.
                CommonWebTitleActivity.startAct(getContext(), url);
                break;
        }
    }
}
