/*
 * Hosts the rebate screen: a three-page ViewPager of RebateFragment instances tied to a TabLayout
 * with custom tab views, and above it a banner whose content depends on the current page. initView
 * reads the starting tab from the intent, builds the pager, maps the tab to a banner zone id and
 * requests banners. After that, each page change updates zoneId and requests again. zoneId is the
 * state shared between the page listener and getBannerData, so it is set before each request. The
 * banner is hidden when a request fails or returns nothing, and its autoplay follows the
 * activity's pause and resume.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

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
import com.ralmetec.duoduo.ui.fragment.RebateFragment;
import com.ralmetec.duoduo.ui.viewholder.RebateBannerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebateActivity extends BaseActivity {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.rebate_banner_view)
    CustomBannerView rebateBannerView;
    @BindView(R.id.rebate_tab_layout)
    TabLayout rebateTabLayout;
    @BindView(R.id.rebate_view_pager)
    ViewPager rebateViewPager;
    private List<Fragment> fragmentList;
    /**
     * Starting tab index, read before the pager is built because initTabViewPager uses it to pick
     * the page and highlight a tab.
     */
    private int tabPosition;

    /**
     * Banner zone sent with each request; it holds 8 until initView maps the starting tab.
     */
    private int zoneId = 8;

    /**
     * tab is the page index: 0, 1 or 2.
     */
    public static void startAct(Context context, int tab) {
        Intent intent = new Intent(context, RebateActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_rebate;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra yields -1.
        tabPosition = getIntent().getIntExtra("tab", -1);
        initImmersionBarWhite();
        titleTextView.setText("超级返");
        initTabViewPager();
        // Sets zoneId for the starting tab before the first request, e.g. tab 1 gives 7.
        zoneId = zoneIdOf(tabPosition);
        getBannerData();
    }

    /**
     * Posts to API.GET_MAIN with a one-element types array holding 2 and a one-element zoneIds
     * array holding the current zoneId, then shows or hides the banner from the reply.
     */
    private void getBannerData() {

        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("types", new int[]{2});
        mapParams.put("zoneIds", new int[]{zoneId});

        RequestUtils.basePostRequest(mapParams, API.GET_MAIN, this, HomeBean.class, new ResponseBeanListener<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data, String msg) {

                if (data != null) {
                    List<BannerBean> bannerData = data.getBannerVo();

                    // The banner is shown only when the list has at least one entry; an empty list
                    // falls through to hide it.
                    if (data != null && data.getBannerVo().size() > 0) {
                        rebateBannerView.setVisibility(View.VISIBLE);
                        initBannerData(bannerData);
                        return;
                    }
                }
                rebateBannerView.setVisibility(View.GONE);

            }

            @Override
            public void onFail(int code, String errMsg) {
                // A failed request hides the banner rather than leaving the previous page's
                // banners in place.
                rebateBannerView.setVisibility(View.GONE);
            }
        });

    }

    private void initBannerData(List<BannerBean> dataList) {
        /**
         * 设置每个tab的轮播图
         */
        rebateBannerView.setBannerPageClickListener(new CustomBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // position indexes the same list handed to setPages below; a banner without a link
                // URL ignores the click.
                BannerBean mBannerBean = dataList.get(position);
                if (mBannerBean != null && !TextUtils.isEmpty(mBannerBean.getLinkUrl())) {
                    BannerClickHelper.bannerClick(RebateActivity.this, mBannerBean);
                }
            }
        });
        rebateBannerView.setPages(dataList, new CustomHolderCreator<CustomBannerViewHolder>() {
            @Override
            public CustomBannerViewHolder createViewHolder() {
                return new RebateBannerViewHolder();
            }
        });
        // Autoplay starts only with two or more banners, so a single banner stays still.
        if (dataList != null && dataList.size() > 1) {
            rebateBannerView.start();
        }
    }

    /** The banner zone of a tab: 8 for Taobao (0, and no tab), 7 for JD (1), 6 for Pinduoduo (2). */
    private static int zoneIdOf(int tab) {
        switch (tab) {
            case 1:
                return 7;
            case 2:
                return 6;
            default:
                return 8;
        }
    }

    /**
     * Builds three pages, connects them to the tabs, selects the starting page and installs a
     * custom view on each tab.
     */
    private void initTabViewPager() {
        fragmentList = new ArrayList<>();
        // The fragment arguments are 1, 2 and 3 for pages 0, 1 and 2; RebateFragment decides what
        // they mean.
        fragmentList.add(RebateFragment.newInstance(1));
        fragmentList.add(RebateFragment.newInstance(2));
        fragmentList.add(RebateFragment.newInstance(3));
        // A limit equal to the page count keeps all three fragments alive while switching, so a
        // swipe never recreates one.
        rebateViewPager.setOffscreenPageLimit(fragmentList.size());
        RebateTabPagerAdapter pagerAdapter = new RebateTabPagerAdapter(getSupportFragmentManager(), fragmentList);
        rebateViewPager.setAdapter(pagerAdapter);
        rebateTabLayout.setupWithViewPager(rebateViewPager);
        // With the default -1, ViewPager clamps the index to page 0.
        rebateViewPager.setCurrentItem(tabPosition);

        // Tabs exist only after setupWithViewPager has filled them from the adapter, and indexes 0
        // to 2 rely on fragmentList holding three pages.
        TabLayout.Tab tab1 = rebateTabLayout.getTabAt(0);
        tab1.setCustomView(R.layout.tab_item);
        // Only the starting tab's text and icon get the selected state here, so its selector
        // drawables show it highlighted on first display.
        if (tabPosition == 0) {
            tab1.getCustomView().findViewById(R.id.tab_text).setSelected(true);
            tab1.getCustomView().findViewById(R.id.tab_img).setSelected(true);
        }
        TextView textView1 = tab1.getCustomView().findViewById(R.id.tab_text);
        ImageView imageView1 = tab1.getCustomView().findViewById(R.id.tab_img);
        textView1.setText("淘宝");
        imageView1.setImageResource(R.drawable.tab_rebate_taobao);

        TabLayout.Tab tab2 = rebateTabLayout.getTabAt(1);
        tab2.setCustomView(R.layout.tab_item);
        TextView textView2 = tab2.getCustomView().findViewById(R.id.tab_text);
        ImageView imageView2 = tab2.getCustomView().findViewById(R.id.tab_img);
        if (tabPosition == 1) {
            tab2.getCustomView().findViewById(R.id.tab_text).setSelected(true);
            tab2.getCustomView().findViewById(R.id.tab_img).setSelected(true);
        }
        textView2.setText("京东");
        imageView2.setImageResource(R.drawable.tab_rebate_jingdong);

        TabLayout.Tab tab3 = rebateTabLayout.getTabAt(2);
        tab3.setCustomView(R.layout.tab_item);
        TextView textView3 = tab3.getCustomView().findViewById(R.id.tab_text);
        ImageView imageView3 = tab3.getCustomView().findViewById(R.id.tab_img);
        if (tabPosition == 2) {
            tab3.getCustomView().findViewById(R.id.tab_text).setSelected(true);
            tab3.getCustomView().findViewById(R.id.tab_img).setSelected(true);
        }
        textView3.setText("拼多多");
        imageView3.setImageResource(R.drawable.tab_rebate_pinduoduo);

        // Registered after setCurrentItem, so the initial selection does not reach onPageSelected;
        // the first request comes from initView with the starting tab's zone id.
        rebateViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page is mapped the same way as the starting tab, e.g. swiping to page 2 sets
                // zone 6 and reloads the banner.
                zoneId = zoneIdOf(position);
                getBannerData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Guards against the bound banner field being null when the activity pauses.
        if (rebateBannerView != null) {
            rebateBannerView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (rebateBannerView != null) {
            // Restarts banner autoplay each time the activity returns to the foreground.
            rebateBannerView.start();
        }
    }
}
