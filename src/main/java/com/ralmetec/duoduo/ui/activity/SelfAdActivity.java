/*
 * Shows a splash ad from the main API, then moves on to MainActivity in one of three ways: the
 * five-second countdown ends, the user taps the skip label, or a logged-in user taps a loaded ad.
 * initView starts the image request and the countdown together. The request fills openScreen,
 * which the ad click reads. The timer field is shared by the click handler and onDestroy so it can
 * be cancelled before leaving. An "extras" string from the launching intent is passed to
 * MainActivity on skip or timeout, but not on an ad click.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.utils.CountTimer;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.bean.HomeBean;
import com.ralmetec.duoduo.helper.BannerClickHelper;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * @Description: 开屏广告页
 */

public class SelfAdActivity extends BaseActivity {


    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_ship)
    TextView tvShip;

    /**
     * Forwards to MainActivity when it finishes. It is cancelled on skip, ad click and destroy so
     * it cannot start MainActivity again after the page has left.
     */
    private CountTimer timeOutCountTimer;
    /**
     * Optional string from the launching intent; it is null when started through startAct, which
     * sets no extras.
     */
    private String extras;
    /**
     * Open-screen banners from the request; null until it succeeds, so ad taps before then do
     * nothing.
     */
    private List<BannerBean> openScreen;

    /**
     * Puts no "extras" on the intent, so skip and timeout take the MainActivity.startAct branch.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, SelfAdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBar();
        // Read before the timer starts because onFinish and the skip path choose their target by
        // whether this is null.
        extras = getIntent().getStringExtra("extras");
        getPic();
        initTimeOutCountDown();
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .autoDarkModeEnable(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
    }

    private void getPic(){
        HashMap<String, Object> params = new HashMap<>();
        // Asks for type 7 in zone 1 only; each value is sent as a one-element int array.
        params.put("types", new int[]{7});
        params.put("zoneIds", new int[]{1});
        RequestUtils.basePostRequest(params, API.GET_MAIN, this, HomeBean.class, new ResponseBeanListener<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data, String msg) {
                // Only the first banner is shown; a missing or empty list leaves the image
                // unloaded and the ad tap inert.
                if (data.getOpenScreen() != null) {
                    openScreen = data.getOpenScreen();
                    if (openScreen.size() > 0) {
                        GlideUtils.loadImage(SelfAdActivity.this, ivAd, openScreen.get(0).getImgUrl());
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // The countdown keeps running, so a failed request only shows the message and the
                // page still closes after five seconds.
                ToastUtil.showToast(msg);
            }
        });
    }

    @OnClick({R.id.iv_ad, R.id.tv_ship})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                // The tap is ignored unless the user is logged in and a banner exists; the
                // countdown then continues.
                if(MemberManager.getInstance().isLogin()){
                    if (openScreen != null && openScreen.size()>0) {
                        // Opens MainActivity first, then hands the first banner to
                        // BannerClickHelper; extras are not passed on this path.
                        MainActivity.startAct(SelfAdActivity.this);
                        BannerClickHelper.bannerClick(SelfAdActivity.this, openScreen.get(0));
                        if (timeOutCountTimer != null) {
                            timeOutCountTimer.cancel();
                        }
                        finish();
                    }

                }

                break;
            case R.id.tv_ship:
                if (timeOutCountTimer != null) {
                    timeOutCountTimer.cancel();
                }

                // Same target choice as onFinish, made after cancelling the timer so the two
                // cannot both start MainActivity.
                if (extras != null) {
                    Intent intent = new Intent(SelfAdActivity.this, MainActivity.class);
                    intent.putExtra("extras", extras);
                    startActivity(intent);
                    finish();
                } else {
                    MainActivity.startAct(SelfAdActivity.this);
                    finish();
                }

                break;
        }
    }

    private void initTimeOutCountDown() {
        // Drops any earlier timer so repeated calls never leave two countdowns running.
        if (timeOutCountTimer != null) timeOutCountTimer.cancel();
        // 5000 ms total with 1000 ms ticks; onTick shows whole seconds by integer division, e.g.
        // 4999 / 1000 gives "4秒后关闭".
        timeOutCountTimer = new CountTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvShip.setText((millisUntilFinished / 1000) + "秒后关闭");

            }

            @Override
            public void onFinish() {
                if (extras != null) {
                    Intent intent = new Intent(SelfAdActivity.this, MainActivity.class);
                    intent.putExtra("extras", extras);
                    startActivity(intent);
                    finish();
                } else {
                    MainActivity.startAct(SelfAdActivity.this);
                    finish();
                }
            }
        };
        timeOutCountTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so onFinish cannot start MainActivity or call finish after the page is
        // gone.
        if (timeOutCountTimer != null) {
            timeOutCountTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_self_ad;
    }


}
