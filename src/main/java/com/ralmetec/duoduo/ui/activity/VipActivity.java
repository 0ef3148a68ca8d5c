/*
 * A screen with a collapsing header that holds a banner carousel above two tabbed pages of
 * VipFragment. initView sets the title, builds the tabs and pager, then asks the server for banner
 * data. The tabs are built right away. The banner only gets its pages later, in initBannerData,
 * and only when the response carries a non-empty banner list. fragmentList backs the pager
 * adapter. The banner click handler reads the same list that was passed to setPages.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.view.custombanner.CustomBannerView;
import com.lib.common.view.custombanner.CustomBannerViewHolder;
import com.lib.common.view.custombanner.CustomHolderCreator;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.RebateTabPagerAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.bean.HomeBean;
import com.ralmetec.duoduo.helper.BannerClickHelper;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.fragment.VipFragment;
import com.ralmetec.duoduo.ui.viewholder.ChannelBannerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 唯品会
 */
public class VipActivity extends BaseActivity {

    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normalToolbarIcBack;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.normal_toolbar)
    RelativeLayout normalToolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.vip_tab_layout)
    TabLayout vipTabLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.vip_view_pager)
    ViewPager vipViewPager;
    @BindView(R.id.channel_banner_view)
    CustomBannerView channelBannerView;

    private List<Fragment> fragmentList;
    private List<BannerBean> bannerBeanList;

    /**
     * Opens the screen with a plain intent that carries no extras, so the page content does not
     * depend on the caller.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, VipActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        titleTextView.setText("唯品会");
        initTabViewPager();
        getBannerData();
    }


    /**
     * Posts a request to API.GET_MAIN and, on success, hands the returned banner list to
     * initBannerData.
     */
    private void getBannerData() {
        Map<String, Object> params = new HashMap<>();
        // The server takes each filter as an array, so the single type and the single zone are
        // each wrapped in a one-element int array.
        int[] types = new int[1];
        types[0] = 2;
        int[] zones = new int[1];
        zones[0] = 10;
        params.put("types", types);
        params.put("zoneIds", zones);

        // The response is parsed into a HomeBean. The callback receives the result together with
        // the server message.
        RequestUtils.basePostRequest(params, API.GET_MAIN, this, HomeBean.class, new ResponseBeanListener<HomeBean>() {
            @Override
            public void onSuccess(HomeBean result, String msg) {
                // A null result, or a null or empty banner list, leaves the banner view untouched;
                // setPages is never called in those cases.
                if (result != null){
                    List<BannerBean> channelAdList = result.getBannerVo();
                    if (channelAdList != null && channelAdList.size() > 0){
                        initBannerData(channelAdList);
                    }
                }
            }

            // Failures are ignored. Nothing is shown to the user and the request is not retried.
            @Override
            public void onFail(int errcode, String msg) {

            }
        });
    }

    /**
     * 初始化广告位
     */
    private void initBannerData(List<BannerBean> dataList) {
        /**广告位点击事件*/
        channelBannerView.setBannerPageClickListener(new CustomBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // The click position indexes the same list given to setPages, so each page maps to
                // its own BannerBean. Only banners with a non-empty link URL are passed to
                // BannerClickHelper.
                BannerBean banner = dataList.get(position);
                if (banner != null && !TextUtils.isEmpty(banner.getLinkUrl())){
                    BannerClickHelper.bannerClick(VipActivity.this, banner);
                }
            }
        });
        // Every page is rendered by a new ChannelBannerViewHolder that the creator returns.
        channelBannerView.setPages(dataList, new CustomHolderCreator<CustomBannerViewHolder>() {
            @Override
            public CustomBannerViewHolder createViewHolder() {
                return new ChannelBannerViewHolder();
            }
        });
        // Auto-scrolling starts only when there are at least two banners. A single banner stays
        // still.
        if (dataList != null && dataList.size() > 1){
            channelBannerView.start();
        }
    }

    private void initTabViewPager(){
        fragmentList = new ArrayList<>();
        // Page order decides which tab each fragment sits under: argument 1 goes to tab 0,
        // labelled 高佣返现, and argument 2 goes to tab 1, labelled 爆款推荐.
        fragmentList.add(VipFragment.newInstance(1));
        fragmentList.add(VipFragment.newInstance(2));
        //设置缓存个数
        vipViewPager.setOffscreenPageLimit(fragmentList.size());
        RebateTabPagerAdapter mRebateRankingAdapter = new RebateTabPagerAdapter(getSupportFragmentManager(), fragmentList);
        vipViewPager.setAdapter(mRebateRankingAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, one tab per page. The custom
        // views below must therefore be set after this call, because anything set earlier would be
        // replaced.
        vipTabLayout.setupWithViewPager(vipViewPager);
        vipViewPager.setCurrentItem(0);
        TabLayout.Tab rebate = vipTabLayout.getTabAt(0);
        rebate.setCustomView(R.layout.tab_item);
        // Page 0 is shown first, so the first tab's text is marked selected by hand to match it.
        // The second tab's text is left unselected.
        rebate.getCustomView().findViewById(R.id.tab_text).setSelected(true);//第一个tab被选中
        ((TextView) rebate.getCustomView().findViewById(R.id.tab_text)).setText("高佣返现");
        TabLayout.Tab quickly = vipTabLayout.getTabAt(1);
        quickly.setCustomView(R.layout.tab_item);
        ((TextView) quickly.getCustomView().findViewById(R.id.tab_text)).setText("爆款推荐");
    }




}
