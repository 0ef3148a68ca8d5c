/*
 * Confirms and sends the UNBIND_WECHAT request, with no arguments passed in. The left button sends
 * a request with empty parameters. On success it logs out, finishes the host activity and
 * SettingActivity, opens the login screen from the captured activity and closes itself. The right
 * button only closes, and back press or an outside tap cannot dismiss the dialog.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.helper.LoginHelper;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.activity.SettingActivity;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 重新绑定微信
 */
public class RebindWechatDialog extends BaseDialogFragment {


    @BindView(R.id.hint_title)
    TextView hintTitle;
    @BindView(R.id.hint_content)
    TextView hintContent;
    @BindView(R.id.hint_left_btn)
    Button hintLeftBtn;
    @BindView(R.id.hint_right_btn)
    Button hintRightBtn;

    public static RebindWechatDialog newInstance() {
        Bundle bundle = new Bundle();
        RebindWechatDialog dialog = new RebindWechatDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        // Integer math: a 1080-pixel screen gives 864 pixels.
        p.width = Tools.getScreenWidth()*8/10;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_rebind_wechat;
    }

    /**
     * Nothing is filled in here; the title and content come from the layout as it stands.
     */
    @Override
    protected void initView() {

    }

    @OnClick({R.id.hint_left_btn, R.id.hint_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Here the left button runs the request and the right one cancels, the reverse of
            // RebindAlipayDialog, where the left one cancels.
            case R.id.hint_left_btn:
                unBIndWechat();
                break;
            case R.id.hint_right_btn:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * 解绑微信
     * */
    private void unBIndWechat() {
        // The map is sent empty; no account value is read from the dialog.
        Map<String, Object> params = new HashMap<>();
        final Activity activity = getActivity();

        RequestUtils.basePostRequest(params, API.UNBIND_WECHAT, getContext(),new ResponseNullDataListener() {
            @Override
            public void onSuccess(int code, String message) {
                // Logout runs before any screen changes, so the login screen opens with the
                // session already cleared.
                LoginHelper.logout();
                // getActivity() and getContext() return null once the fragment is detached, so
                // the activity is taken when the request starts.
                AppManager.getInstance().finish(activity);
                // Ends the settings screen by class, in addition to the host activity closed
                // above.
                AppManager.getInstance().finishActivity(SettingActivity.class);
                LoginActivity.startAct(activity);
                dismissAllowingStateLoss();
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }



}
