/*
 * Decides where the app goes at launch, after optional user consent. onCreate ignores launches
 * that only bring an existing task forward; otherwise it reads intent extras and deep-link query
 * parameters, posting a sticky BannerBean on EventBus when a complete link is present. If consent
 * ("agreeProfit") is not stored, a chain of up to three dialogs runs; once it is stored, SDK
 * initialisation and a 5-second countdown start. Meanwhile it requests open-screen data and
 * function switches. When the countdown ends, or the switch request fails after consent, a CLOSE
 * message runs openApp, which starts MainActivity, SelfAdActivity or FlashADActivity according to
 * openType and then finishes the splash.
 */
package com.ralmetec.duoduo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.utils.CountTimer;
import com.lzy.okgo.OkGo;
import com.tencent.mmkv.MMKV;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.bean.BlindBoxCodeBean;
import com.ralmetec.duoduo.bean.FuncSwitchBean;
import com.ralmetec.duoduo.bean.HomeBean;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.helper.APPSettingHelper;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.dialog.ConfirmHint2Dialog;
import com.ralmetec.duoduo.ui.dialog.ConfirmHint3Dialog;
import com.ralmetec.duoduo.ui.dialog.ConfirmHintDialog;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 开屏界面
 */
public class SplashActivity extends AppCompatActivity {

    private static final int CLOSE = 100;
    /**
     * Created while the activity is being constructed on the main thread, so its messages and
     * delayed runnables run on the main looper.
     */
    private final MyHandler mHandler = new MyHandler(this);
    /**
     * Zero, so CLOSE is delivered as soon as the looper reaches it.
     */
    private static final long SPLASH_HOLD_TIME = 0;
    private CountTimer mCountTimer;

    /**
     * 1 opens MainActivity, 2 (set when open-screen data exists) opens SelfAdActivity, and 3 (set
     * in openApp by the flash-ad switch) opens FlashADActivity.
     */
    private int openType = 1;
    private String banner_json;
    /**
     * Null when launched without extras; openApp then uses each target's plain startAct instead of
     * forwarding banner_json.
     */
    private Bundle extras;

    /**
     * Set to true only when a complete deep link was found and its BannerBean posted.
     */
    private boolean otherJump = false;

    /**
     * 倒计时
     */
    private void initCountDown() {
        // Runs for 5000 ms with 1000 ms ticks; ticks do nothing, and onFinish queues CLOSE, so
        // openApp runs about five seconds after start.
        mCountTimer = new CountTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                mHandler.sendEmptyMessageDelayed(CLOSE, SPLASH_HOLD_TIME);
            }
        };
        mCountTimer.start();
    }

    /**
     * 处理Handler传过来的消息
     */
    protected void processHandlerMsg(Message message, AppCompatActivity activity) {
        // Only CLOSE is handled; any other message code is ignored.
        switch (message.what) {
            case CLOSE:
                openApp(activity);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断是否是从桌面图标打开APP
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            getIntentData();

            // Without stored consent, the first dialog appears after 1 s and the countdown waits
            // for agreement; with consent, two SDKs initialise and the countdown starts at once.
            if (!MMKV.defaultMMKV().decodeBool("agreeProfit", false)) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getUserProfit();
                    }
                }, 1000);
            } else {
                LauncherApplication.getInstance().initOpenInstall();
                LauncherApplication.getInstance().initJingDong();
                initCountDown();
            }
            getWindow().setBackgroundDrawable(null);
            // Both requests run whether or not consent is stored.
            getSelfData();
            getFuncSwitch();
        }
    }

    /**
     * Left button goes on to the second dialog; right button stores consent, runs every SDK init,
     * repeats the switch request and starts the countdown.
     */
    private void getUserProfit() {
        ConfirmHintDialog confirmHint = ConfirmHintDialog.newInstance();
        confirmHint.show(getSupportFragmentManager(), "profit");
        confirmHint.setOnHintListener(new ConfirmHintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {

                showSecondDialog();
            }

            @Override
            public void onRightButn() {
                // Stored first, so the next launch skips the dialogs and so getFuncSwitch's
                // failure path can now schedule CLOSE.
                MMKV.defaultMMKV().encode("agreeProfit", true);
                LauncherApplication.getInstance().initOpenInstall();
                LauncherApplication.getInstance().initJingDong();
                LauncherApplication.getInstance().initTopOn();
                LauncherApplication.getInstance().initOAID();
                LauncherApplication.getInstance().initJPush();
                LauncherApplication.getInstance().initUmeng();
                LauncherApplication.getInstance().initShanyan();
                LauncherApplication.getInstance().initKefu();
                LauncherApplication.getInstance().initTaoBao();
                LauncherApplication.getInstance().initVIP();
                // Repeated because the first request's onFail does nothing while consent is
                // missing; this call can still trigger CLOSE on failure.
                getFuncSwitch();
                initCountDown();
            }
        });
    }

    /**
     * Left button leads to the third dialog; the right button's agreement block mirrors
     * getUserProfit's and must be kept in step with it.
     */
    private void showSecondDialog() {
        ConfirmHint2Dialog confirmHint2Dialog = ConfirmHint2Dialog.newInstance();
        confirmHint2Dialog.show(getSupportFragmentManager(), "hint");
        confirmHint2Dialog.setOnHintListener(new ConfirmHint2Dialog.OnHintListener() {
            @Override
            public void onLeftButn() {
                showDialog3();
            }

            @Override
            public void onRightButn() {
                MMKV.defaultMMKV().encode("agreeProfit", true);
                LauncherApplication.getInstance().initOpenInstall();
                LauncherApplication.getInstance().initJingDong();
                LauncherApplication.getInstance().initTopOn();
                LauncherApplication.getInstance().initOAID();
                LauncherApplication.getInstance().initJPush();
                LauncherApplication.getInstance().initUmeng();
                LauncherApplication.getInstance().initShanyan();
                LauncherApplication.getInstance().initKefu();
                LauncherApplication.getInstance().initTaoBao();
                LauncherApplication.getInstance().initVIP();
                getFuncSwitch();
                initCountDown();
            }
        });
    }

    /**
     * Left button exits the app; right button reopens the first dialog, so the chain repeats until
     * the user agrees or exits.
     */
    private void showDialog3() {
        ConfirmHint3Dialog confirmHint2Dialog = ConfirmHint3Dialog.newInstance();
        confirmHint2Dialog.show(getSupportFragmentManager(), "hint");
        confirmHint2Dialog.setOnHintListener(new ConfirmHint3Dialog.OnHintListener() {
            @Override
            public void onLeftButn() {
                AppManager.getInstance().finish(SplashActivity.this);
                AppManager.getInstance().exit();
            }

            @Override
            public void onRightButn() {
                getUserProfit();
            }
        });
    }


    //扩展返回键功能
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming Back means the splash can be left only through openApp or the exit button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 获取开机图状态信息
     */
    private void getSelfData() {
        // Requests main data with types [7] and zoneIds [1]; only the size of openScreen in the
        // reply is used.
        HashMap<String, Object> map = new HashMap<>();
        map.put("types", new int[]{7});
        map.put("zoneIds", new int[]{1});
        RequestUtils.basePostRequest(map, API.GET_MAIN, this, HomeBean.class, new ResponseBeanListener<HomeBean>() {
            @Override
            public void onSuccess(HomeBean homeBean, String msg) {
                if (homeBean.getOpenScreen() != null && homeBean.getOpenScreen().size() > 0) {
                    // A reply that arrives after openApp has run has no effect, and the flash-ad
                    // switch still overrides this value to 3.
                    openType = 2;
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure a toast is shown and openType stays 1.
                ToastUtil.showToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dropping pending messages and cancelling the timer keep openApp from running after the
        // splash is gone; requests tagged with this activity are cancelled too.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
        APPSettingHelper.closeDialog();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 窗口是弱引用，解决handler避免内存泄漏
     */
    private class MyHandler extends Handler {
        /**
         * Messages for a collected activity are simply dropped in handleMessage.
         */
        private final WeakReference<SplashActivity> mActivity;

        public MyHandler(SplashActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SplashActivity activity = mActivity.get();
            if (activity != null) {
                processHandlerMsg(msg, activity);
            }
        }
    }

    private void getIntentData() {
        // Nothing below runs without extras, even when the intent carries link data.
        extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // Forwarded unchanged as "extras" to the next screen in openApp; it stays null if the key
        // is absent.
        banner_json = extras.getString("Banner_json");
        Tools.Log("接收到参数 banner_json  ", banner_json + "");

        //从链接参数中读取跳转信息
        if (getIntent().getData() != null) {
            BannerBean data = new BannerBean();
            int extent;
            // Missing, empty, literal "null" or non-numeric values all give 0: "12" yields 12,
            // "abc" yields 0.
            if (TextUtils.isEmpty(getIntent().getData().getQueryParameter("extent"))
                    || getIntent().getData().getQueryParameter("extent").equals("null")) {
                extent = 0;
            } else {
                try {
                    extent = Integer.parseInt(getIntent().getData().getQueryParameter("extent"));
                } catch (NumberFormatException e) {
                    extent = 0;
                }
            }
            String linkUrl = getIntent().getData().getQueryParameter("linkUrl");
            String openType = getIntent().getData().getQueryParameter("openType");
            String target = getIntent().getData().getQueryParameter("target");
            Tools.Log("接收到参数 extent  ", extent + "");
            Tools.Log("接收到参数 linkUrl  ", linkUrl + "");
            Tools.Log("接收到参数 openType  ", openType + "");
            Tools.Log("接收到参数 target  ", target + "");
            // All three parameters are required; otherwise no BannerBean is posted and otherJump
            // stays false.
            if (linkUrl != null && openType != null && target != null) {
               linkUrl = replaceUrl(linkUrl);

                data.setExtent(extent);
                data.setLinkUrl(linkUrl);
                data.setOpenType(openType);
                data.setTarget(target);

                otherJump = true;
                // Sticky, so a subscriber that registers later, for example in the screen opened
                // next, still receives it.
                EventBus.getDefault().postSticky(data);
            }
        }
    }

    /**
     * 替换字符串中的特殊字符
     */
    private String replaceUrl(String linkUrl) {
        // Restores URL characters from tokens, in this order: "pagetl33idtl447tl55ktl442" becomes
        // "page?id=7&k=2".
        linkUrl =  linkUrl.replace("tl33","?").replace("tl44","=").replace("tl55","&").replace("tl66","#");
        return linkUrl;
    }

    /**
     * 获取功能开关接口
     */
    private void getFuncSwitch() {
        // The same empty body is sent by both requests below.
        HashMap<String, Object> map = new HashMap<>();
        RequestUtils.basePostRequest(map, API.FUNC_SWITCH_URL, this, FuncSwitchBean.class, new ResponseBeanListener<FuncSwitchBean>() {
            @Override
            public void onSuccess(FuncSwitchBean bean, String msg) {
                if (bean != null) {
                    // Saved so openApp can read the flash-ad switch.
                    FuncSwitchManager.getInstance().saveFuncSwitchInfo(bean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // After consent a failure sends CLOSE at once, so openApp runs without waiting for
                // the countdown; before consent nothing happens.
                if (MMKV.defaultMMKV().decodeBool("agreeProfit", false)) {
                    mHandler.sendEmptyMessageDelayed(CLOSE, SPLASH_HOLD_TIME);
                }
            }
        });
        RequestUtils.basePostRequest(map, API.GET_MY_CODE, this, BlindBoxCodeBean.class, new ResponseBeanListener<BlindBoxCodeBean>() {
            @Override
            public void onSuccess(BlindBoxCodeBean bean, String msg) {
                // Stores the returned code on the application instance; a failure leaves it
                // untouched.
                LauncherApplication.getInstance().blideCode = bean.getBlindBoxCode();
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    private void openApp(Activity activity) {
        // The switch overrides whatever openType the open-screen request set.
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowFlashAD()) {
            openType = 3;
        }
        switch (openType) {
            case 1:
                // Each case forwards banner_json under "extras" when the splash had extras, and
                // otherwise uses the target screen's own startAct.
                if (extras != null) {
                    Intent in = new Intent(this, MainActivity.class);
                    in.putExtra("extras", banner_json);
                    startActivity(in);
                } else {
                    MainActivity.startAct(activity);
                }
                break;
            case 2:
                if (extras != null) {
                    Intent in = new Intent(this, SelfAdActivity.class);
                    in.putExtra("extras", banner_json);
                    startActivity(in);
                } else {
                    SelfAdActivity.startAct(activity);
                }
                break;
            case 3:
                if (extras != null) {
                    Intent i = new Intent(this, FlashADActivity.class);
                    i.putExtra("extras", banner_json);
                    startActivity(i);
                } else {
                    FlashADActivity.startAct(activity);
                }
                break;
        }
        // The activity passed in is this splash, so it always closes after choosing the next
        // screen.
        activity.finish();
    }
}
