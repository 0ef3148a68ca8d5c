/*
 * Runs a Geetest captcha and then asks the app server to send an SMS. A caller starts it through
 * startAct with a phone number and a login flag, and onCreate builds the SDK config and links it
 * to the on-screen button. A tap on the button makes the listener fetch challenge data from the
 * server (requestAPI1) and hand it to the SDK. When the user solves the captcha, the SDK result
 * goes back to the server (requestAPI2) on a URL chosen by the flag. After the SDK reports
 * success, a JiYanSmsEvent is posted and the activity finishes; a server failure in either request
 * shows a toast and the failure dialog and finishes.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.geetest.sdk.views.GT3GeetestButton;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.JiYanApiBean1;
import com.ralmetec.duoduo.bean.JiYanApiBean2;
import com.ralmetec.duoduo.event.JiYanSmsEvent;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JiYanSmsActivity extends BaseActivity
{
    @BindView(R.id.geetest_button)
    GT3GeetestButton geetestButton;
    /**
     * Created in initJiYanConfig during onCreate and used by the later callbacks,
     * onConfigurationChanged and onDestroy.
     */
    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * Shared config: the listener is set on it before init, and requestAPI1 later stores the
     * server's challenge JSON in it just before getGeetest starts the captcha.
     */
    private GT3ConfigBean gt3ConfigBean;
    private String phone;
    /**
     * Chooses the URL in requestAPI2; when true, the phone is not sent.
     */
    private boolean isLogin;

    /**
     * Both extras are read back in obtainArgs under the same keys, so renaming a key here means
     * renaming it there as well.
     */
    public static void startAct(Context context, String phone, boolean isLogin)
    {
        Intent intent = new Intent(context, JiYanSmsActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("isLogin", isLogin);
        context.startActivity(intent);
    }

    @Override
    public void obtainArgs(@NonNull Intent intent)
    {
        super.obtainArgs(intent);
        phone = getIntent().getStringExtra("phone");
        // A missing isLogin extra defaults to false, which sends requestAPI2 to the not-logged-in
        // URL with the phone added.
        isLogin = getIntent().getBooleanExtra("isLogin", false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // initJiYanConfig dereferences geetestButton, so it relies on super.onCreate having
        // already bound the views.
        initJiYanConfig();
    }

    @Override
    protected void initView()
    {
        super.initView();
        initImmersionBarBase();
    }

    @Override
    protected int getContentViewLayout()
    {
        return R.layout.activity_jiyan;
    }

    private void initJiYanConfig()
    {
        gt3GeetestUtils = new GT3GeetestUtils(this);
//构造配置信息bean
        gt3ConfigBean = new GT3ConfigBean();
//设置验证模式
        gt3ConfigBean.setPattern(2);

//设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);

//设置语言
        gt3ConfigBean.setLang(null);

//设置加载webview超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);

//设置webview请求超时，单位毫秒
        gt3ConfigBean.setWebviewTimeout(10000);

//设置回调监听
        initListener();
//将配置bean加载到验证管理器中
        gt3GeetestUtils.init(gt3ConfigBean);

        // Linking the button lets a tap on it reach the listener's onButtonClick, which starts
        // requestAPI1.
        geetestButton.setGeetestUtils(gt3GeetestUtils);
    }

    private void initListener()
    {
// 设置回调监听
        gt3ConfigBean.setListener(new GT3Listener()
        {

            /**
             * 验证码模块初始化成功
             */
            @Override
            public void onDialogReady(String result)
            {
                Tools.Log("JiYanActivity", "GT3BaseListener-->onDialogReady-->" + result);
            }

            /**
             * 验证码返回数据成功
             */
            @Override
            public void onDialogResult(String result)
            {
                // The result JSON carries geetest_challenge, geetest_seccode and geetest_validate,
                // which requestAPI2 forwards to the server.
                Tools.Log("JiYanActivity", "GT3BaseListener-->onDialogResult-->" + result);
                //调用二次验证
                requestAPI2(result);
            }

            /**
             * GT3GeetestUtils请求二次验证
             */
            @Override
            public void onApi2Result(String result)
            {
                Tools.Log("JiYanActivity", "GT3BaseListener-->onApi2Result-->" + result);
            }

            @Override
            public void onSuccess(String result)
            {
                Tools.Log("JiYanActivity", "GT3BaseListener-->onSuccess-->" + result);
                // The event carries true to tell subscribers that the captcha passed, and the
                // activity then closes itself through AppManager.
                EventBus.getDefault().post(new JiYanSmsEvent(true));
                AppManager.getInstance().finish(JiYanSmsActivity.this);
            }

            @Override
            public void onFailed(GT3ErrorBean errorBean)
            {
                Tools.Log("JiYanActivity", "GT3BaseListener-->onFailed-->" + errorBean.toString());
            }

            /**
             * 请求API1结果
             */
            @Override
            public void onApi1Result(String result)
            {
                Tools.Log("JiYanActivity", "GT3BaseListener-->onApi1Result-->" + result);
            }

            /**
             * 外部点击触发验证回调
             */
            @Override
            public void onButtonClick()
            {
                // A tap does not open the captcha at once; the challenge data is fetched from the
                // server first.
                requestAPI1();
            }

            /**
             * 统计信息
             */
            @Override
            public void onStatistics(String result)
            {
                Tools.Log("JiYanActivity", "GT3BaseListener-->onStatistics-->" + result);
            }

            /**
             * 验证码关闭回调
             */
            @Override
            public void onClosed(int num)
            {
                Tools.Log("JiYanActivity", "GT3BaseListener-->onClosed-->" + num);
            }

        });
    }


    private void requestAPI2(String result)
    {
        // Example: the result
        // {"geetest_challenge":"c","geetest_seccode":"s","geetest_validate":"v"} becomes
        // geetestChallenge=c, geetestSeccode=s and geetestValidate=v in the request body.
        JiYanApiBean2 jiYanApiBean2 = JSON.parseObject(result, JiYanApiBean2.class);
        Map<String, Object> params = new HashMap<>();
        params.put("geetestChallenge", jiYanApiBean2.getGeetest_challenge());
        params.put("geetestSeccode", jiYanApiBean2.getGeetest_seccode());
        params.put("geetestValidate", jiYanApiBean2.getGeetest_validate());
        String url;
        // In the logged-in case only the three captcha fields go to ISLOGIN_SMS_URL; otherwise the
        // phone from the intent is added and SMS_NOT_LOGIN_URL is used.
        if (isLogin)
        {
            url = API.ISLOGIN_SMS_URL;
        }
        else
        {
            url = API.SMS_NOT_LOGIN_URL;
            params.put("phone", phone);
        }
        RequestUtils.basePostRequest(params, url, this, new ResponseNullDataListener()
        {
            @Override
            public void onSuccess(int code, String msg)
            {
                // No event is posted and nothing finishes here; both happen in the listener's
                // onSuccess.
                gt3GeetestUtils.showSuccessDialog();//显示验证成功dialog
            }

            @Override
            public void onFail(int code, String msg)
            {
                ToastUtil.showToast(msg);
                gt3GeetestUtils.showFailedDialog();
                // A server rejection ends the flow: the message is shown as a toast, the SDK shows
                // failure and the activity closes, so no JiYanSmsEvent is posted.
                AppManager.getInstance().finish(JiYanSmsActivity.this);
            }
        });
    }

    private void requestAPI1()
    {
        // The challenge request sends an empty parameter map, and its response is parsed into
        // JiYanApiBean1.
        Map<String, Object> params = new HashMap<>();
        RequestUtils.basePostRequest(params, API.JIYAN_CAPTCHA_URL, this, JiYanApiBean1.class, new ResponseBeanListener<JiYanApiBean1>()
        {
            @Override
            public void onSuccess(JiYanApiBean1 data, String msg)
            {
                JSONObject json = null;
                try
                {
                    // The bean is written out with fastjson and read back as an org.json
                    // JSONObject, because setApi1Json takes that type.
                    json = new JSONObject(JSON.toJSONString(data));
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                gt3ConfigBean.setApi1Json(json);
                // getGeetest must come after setApi1Json so that the SDK starts with this
                // challenge.
                gt3GeetestUtils.getGeetest();//开始请求
            }

            @Override
            public void onFail(int code, String msg)
            {
                ToastUtil.showToast(msg);
                gt3GeetestUtils.showFailedDialog();
                AppManager.getInstance().finish(JiYanSmsActivity.this);
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
//用来实时处理横竖屏切换
        super.onConfigurationChanged(newConfig);
        // Lets the SDK lay out its open dialog again for the new screen configuration.
        gt3GeetestUtils.changeDialogLayout();
    }

    @Override
    public void onDestroy()
    {
//释放资源
        super.onDestroy();
        // Releases the SDK's resources after the activity's own teardown.
        gt3GeetestUtils.destory();
    }
}
