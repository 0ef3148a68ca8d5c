/*
 * Lets the user close their account. One button posts an empty request to the Login_Off endpoint.
 * On success the app shows a toast, logs out locally and returns to the home screen.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.helper.LoginHelper;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户注销
 */
public class CloseAccountActivity extends BaseActivity {

    @BindView(R.id.title_text_view)
    TextView tv_title;
    /**
     * Takes no extras, because the screen needs nothing from its caller.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, CloseAccountActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_close_account;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("账户注销");
        initImmersionBarWhite();
    }

    @OnClick(R.id.close_account)
    public void onViewClicked(View view) {
        // The map stays empty, and the request goes out as soon as the button is tapped.
        Map<String, Object> params=new HashMap<>();
        RequestUtils.basePostRequest(params, API.Login_Off, this, new ResponseNullDataListener() {
            @Override
            public void onSuccess(int code, String value) {
                ToastUtil.showToast("注销成功");
                // Local logout runs only after the server confirms, so a failed request keeps the
                // user signed in and only shows the server's message.
                LoginHelper.logout();
                AppManager.getInstance().returnHome();

            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });

    }
}
