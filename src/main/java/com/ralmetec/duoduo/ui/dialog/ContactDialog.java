/*
 * Shows a cancelable dialog with a contact ID passed in at creation and a copy action. newInstance
 * puts the ID into the arguments under "wechat", onCreate reads it back into a field, and initView
 * displays it. Tapping the copy control copies the ID to the clipboard, saves it as a
 * ClipboardDataBean marked to show in the ClipeBoardManager singleton, shows a success toast and
 * closes the dialog.
 */
package com.ralmetec.duoduo.ui.dialog;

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

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.bean.ClipboardDataBean;
import com.ralmetec.duoduo.manager.ClipeBoardManager;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

public class ContactDialog extends BaseDialogFragment {

    @BindView( R.id.wechat_text )
    TextView  wechatText;
    private String wechat;

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_contact;
    }

    /**
     * 得到弹窗实体
     *
     * @return DialogFragment
     */
    public static ContactDialog newInstance(String wechatId) {
        Bundle            bundle            = new Bundle();
        bundle.putString("wechat", wechatId);
        ContactDialog previewDialog = new ContactDialog();
        previewDialog.setArguments(bundle);
        return previewDialog;
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setStyle( STYLE_NO_TITLE, R.style.Dialog_Base );
        // getArguments() is used without a null check, so the dialog must be built through
        // newInstance, which always sets the bundle.
        wechat = getArguments().getString("wechat");
        // Unlike the consent dialog, both the back key and an outside tap (enabled in
        // onViewCreated) close this one.
        setCancelable( true );
    }

    @Override
    public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        getDialog().setCanceledOnTouchOutside( true );
        getDialog().getWindow().requestFeature( Window.FEATURE_NO_TITLE );
        getDialog().getWindow().setBackgroundDrawable( new ColorDrawable( 0x0000000 ) );
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Same sizing as the consent dialog: 80% of screen width, with the height following the
        // content.
        attributes.width = Tools.getScreenWidth() * 8 / 10;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes( attributes );
    }

    @Override
    protected void initView() {
        wechatText.setText(wechat);
    }

    @OnClick(R.id.wechat_copy)
    public void onViewClicked() {
        // Writes the ID to the clipboard, then records the same content through ClipeBoardManager
        // with show set to true, before the toast and the dismissal.
        Tools.copyToClipboard(wechat);
        ClipboardDataBean clipboardDataBean = new ClipboardDataBean();
        clipboardDataBean.setContent(wechat);
        clipboardDataBean.setShow(true);
        ClipeBoardManager.getInstance().saveClipboardDataBean(clipboardDataBean);
        ToastUtil.showToast("复制成功");
        dismissAllowingStateLoss();
    }
}
