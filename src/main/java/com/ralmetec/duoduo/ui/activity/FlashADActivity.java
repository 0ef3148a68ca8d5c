/*
 * Shows a full-screen splash ad on launch and then moves on to MainActivity. The ad is requested
 * in initView while a five-second timer runs alongside it. Whichever comes first of the timer
 * ending, the ad failing to load, or the ad being dismissed triggers the move, and the
 * isSkipStartAct flag keeps it from happening twice. A shown ad cancels the timer, so from then on
 * only its dismissal leaves the screen. Any extras string from the launching intent is passed on
 * to MainActivity.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.lib.common.utils.CountTimer;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.util.Tools;

/**
 * 闪屏广告
 */
public class FlashADActivity extends BaseActivity {
    @BindView(R.id.ad_container)
    ViewGroup adContainer;

    /**
     * 是否跳转至首页
     **/
    private boolean isSkipStartAct = false;


    private CountTimer timeOutCountTimer;
    private String extras;


    /**
     * In milliseconds. It is used both as the ad load timeout and as the length of the fallback
     * timer, so the screen waits at most about 5 s for an ad to appear.
     */
    private int AD_TIME_OUT = 5000;
    private boolean isNoADLoadTT = true;
    private boolean isNoADLoadGDT = true;
    private boolean isLoadTTDouble = false;

    public static void startAct(Context mContext) {
        mContext.startActivity(new Intent(mContext, FlashADActivity.class));

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so it takes effect ahead of anything the base class does
        // during creation.
        initFullSreen();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_flash_ad;
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarBase();
        fetchSplashTopOn();
        extras = getIntent().getStringExtra("extras");
    }

    private ATSplashAd splashAd;

    private void fetchSplashTopOn() {
        splashAd = new ATSplashAd(this, "YOUR_TOPON_PLACEMENT_ID", new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean flag) {
                // The ad is shown only if it reports ready. If it does not, nothing happens here
                // and the fallback timer still moves on to the main screen.
                if (splashAd.isAdReady()) {
                    splashAd.show(FlashADActivity.this, adContainer);
                }
            }

            @Override
            public void onAdLoadTimeout() {

            }

            @Override
            public void onNoAdError(AdError adError) {
                timeOutCountTimer.cancel();
                if (!isSkipStartAct) {
                    skipStartAct();
                }
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                // Once the ad is visible the timer is stopped so it cannot cut the ad short.
                // Leaving the screen then waits for onAdDismiss.
                timeOutCountTimer.cancel();
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {

            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                Tools.Log("onADDismissed");
                if (!isSkipStartAct) {
                    skipStartAct();
                }
            }
        }, AD_TIME_OUT);

        // The timer is created before loadAd so that the callbacks that cancel it find it already
        // set.
        initTimeOutCountDown();
        splashAd.loadAd();
    }

    /**
     * 跳转至首页
     **/
    private void skipStartAct() {
        // Set first so that a later callback or the timer's finish sees it and does not start
        // MainActivity a second time.
        isSkipStartAct = true;
        // With extras, a plain intent carries them and the activity finishes itself. Without
        // extras, MainActivity's own starter is used and this activity is finished through
        // AppManager.
        if (extras != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("extras", extras);
            startActivity(intent);
            finish();
        } else {
            MainActivity.startAct(this);
            AppManager.getInstance().finish(this);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed so the user cannot leave the splash before the move to the main screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            //do nothing
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer may still be running if the activity is destroyed early. Cancelling it stops
        // onFinish from launching MainActivity afterwards.
        if (timeOutCountTimer != null) {
            timeOutCountTimer.cancel();
        }
    }

    /**
     * 开启倒计时、在超时的时候一律调用skipStartAct跳转至首页
     **/
    private void initTimeOutCountDown() {
        // Cancels any earlier timer so that only one can fire.
        if (timeOutCountTimer != null) {
            timeOutCountTimer.cancel();
        }
        // Ticks every second, but onTick does nothing, so only onFinish has any effect.
        timeOutCountTimer = new CountTimer(AD_TIME_OUT, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (!isSkipStartAct) {
                    skipStartAct();
                }
            }
        };
        timeOutCountTimer.start();
    }


}
