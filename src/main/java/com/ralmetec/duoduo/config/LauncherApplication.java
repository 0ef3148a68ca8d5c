package com.ralmetec.duoduo.config;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.anythink.core.api.ATSDK;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.fm.openinstall.OpenInstall;
import com.hyphenate.chat.ChatClient;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.ralmetec.duoduo.bean.NewTaskDetailBean;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.util.Tools;
import com.ralmetec.dy.DuoyouUtil;
import com.ralmetec.sdk.TLSDK;
import com.ralmetec.sdk.util.DeviceUtil;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.union.sdk.UnionSdk;

import cn.jpush.android.api.JPushInterface;

public class LauncherApplication extends Application {

    private static final String TAG = "LauncherApplication";

    private static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";

    /**
     * 登录后查询夺宝活动状态的间隔
     */
    private static final long LOTTERY_INTERVAL = 60 * 1000;

    private static LauncherApplication instance;

    public static boolean isFromTask;
    public static boolean isFromTaskCircle;
    public static NewTaskDetailBean newTaskDetailBean;
    public static int shareType;
    public static long videoClickTime;
    private static boolean searchDialogShow;

    public String blideCode;
    public long getCLipBoardTime;

    private final Handler lotteryHandler = new Handler(Looper.getMainLooper());

    /**
     * Asks for the lottery status while a member is logged in; TaskHelper posts a result to the
     * BaseActivity subscribers. Logging out ends the loop at its next turn.
     */
    private final Runnable lotteryTask = new Runnable() {
        @Override
        public void run() {
            if (MemberManager.getInstance().isLogin()) {
                TaskHelper.getInstance().getLotteryStatus(LauncherApplication.this);
                lotteryHandler.postDelayed(this, LOTTERY_INTERVAL);
            }
        }
    };

    public static LauncherApplication getInstance() {
        return instance;
    }

    public static boolean isSearchDialogShow() {
        return searchDialogShow;
    }

    public static void setSearchDialogShow(boolean show) {
        searchDialogShow = show;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        ExceptionHandler.init(this);
        TLSDK.init(this, "YOUR_APP_ID", Tools.getChannelName(), Tools.DEBUG);
        UMConfigure.preInit(this, UMENG_APPKEY, Tools.getChannelName());
        // SplashActivity runs these only on the consent click; once consent is stored they run
        // here (it still calls initOpenInstall and initJingDong itself).
        if (MMKV.defaultMMKV().decodeBool("agreeProfit", false)) {
            initTopOn();
            initOAID();
            initJPush();
            initUmeng();
            initShanyan();
            initKefu();
            initTaoBao();
            initVIP();
            if (MemberManager.getInstance().isLogin()) {
                BeginLotteryTask();
            }
        }
    }

    /**
     * 开始夺宝活动提醒轮询（登录成功后调用），重复调用只保留一个轮询
     */
    public void BeginLotteryTask() {
        lotteryHandler.removeCallbacks(lotteryTask);
        lotteryHandler.post(lotteryTask);
    }

    public void initOpenInstall() {
        OpenInstall.init(this);
    }

    public void initJingDong() {
        KeplerApiManager.asyncInitSdk(this, Constants.JD_APPKEY, Constants.JD_KEYSECRET, new AsyncInitListener() {
            @Override
            public void onSuccess() {
                Tools.Log(TAG, "Kepler init success");
            }

            @Override
            public void onFailure() {
                Tools.Log(TAG, "Kepler init failure");
            }
        });
    }

    public void initTopOn() {
        ATSDK.init(this, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");
    }

    /**
     * 设备标识（含OAID）：埋点SDK存入 TL_SDK，多游存入 dy_webview_config
     */
    public void initOAID() {
        DeviceUtil.initDevice(this);
        DuoyouUtil.init(this);
    }

    public void initJPush() {
        JPushInterface.init(this);
    }

    public void initUmeng() {
        UMConfigure.init(this, UMENG_APPKEY, Tools.getChannelName(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public void initShanyan() {
        OneKeyLoginManager.getInstance().init(this, Constants.Shanyan_APP_ID, new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                Tools.Log(TAG, "Shanyan init " + code + " " + result);
            }
        });
    }

    public void initKefu() {
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey(Constants.Huanxin_APPKEY);
        options.setTenantId(Constants.Huanxin_TenantId);
        ChatClient.getInstance().init(this, options);
    }

    public void initTaoBao() {
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                Tools.Log(TAG, "Baichuan init success");
            }

            @Override
            public void onFailure(int code, String msg) {
                Tools.Log(TAG, "Baichuan init failure " + code + " " + msg);
            }
        });
    }

    public void initVIP() {
        UnionSdk.init(this);
    }
}
