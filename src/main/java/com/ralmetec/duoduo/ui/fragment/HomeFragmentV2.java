/*
 * Shows the home screen: a search bar over a row of tabs, each tab backed by a pager page of
 * goods. On creation it sizes the search bar from the screen width and the feature switches, then
 * asks the server for tab categories and builds the pager from the reply. A fixed first tab is
 * always added before the fetched ones. Each page reports its scroll distance back here, and the
 * shared layout params are recomputed so the search bar rises, narrows and the header image fades
 * as the user scrolls. Header icons open sign-in, collection, search or tutorial screens, checking
 * login first where needed.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lib.common.requestcallback.ResponseListListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.HomeTabPagerAdapter;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.bean.FuncSwitchBean;
import com.ralmetec.duoduo.bean.TabBean;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.CommonActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.activity.NewTeachActivity;
import com.ralmetec.duoduo.ui.activity.SearchActivity;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragmentV2 extends BaseFragment {

    @BindView(R.id.iv_home_ip)
    ImageView ivHomeIp;
    @BindView(R.id.iv_collection_tlbc)
    ImageView ivCollectionTlbc;

    @BindView(R.id.iv_sign)
    ImageView ivSign;

    @BindView(R.id.search_tv_search)
    TextView searchTvSearch;
    @BindView(R.id.search_ll_search)
    LinearLayout ll_search;

    @BindView(R.id.rl_search_top)
    RelativeLayout rlSearchTop;
    @BindView(R.id.home_tab_layout)
    TabLayout homeTabLayout;
    @BindView(R.id.home_view_pager)
    ViewPager homeViewPager;
    @BindView(R.id.backtop_img)
    ImageView backtopImg;

    @BindView(R.id.ll_outside)
    LinearLayout ll_outside;
    /**
     * Held once and changed in place on every scroll callback, then set back on the view so the
     * new margin and width are laid out.
     */
    private ViewGroup.MarginLayoutParams searchLayoutParams;

    private ViewGroup.MarginLayoutParams titleLayoutParams;
    private HomeTabPagerAdapter tabPagerAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Pixel bounds for the scroll animation, all filled by initValue; LL_SEARCH_MIN_WIDTH may then
     * be widened by initFunSwitch.
     */
    private float LL_SEARCH_MIN_TOP_MARGIN;

    private float LL_SEARCH_MAX_TOP_MARGIN;

    private float LL_SEARCH_MAX_WIDTH;

    private float LL_SEARCH_MIN_WIDTH;

    private float TV_TITLE_MAX_TOP_MARGIN;

    /**
     * Index of the page last selected in the pager, written by the page-change listener.
     */
    private int position = 0;
    private BannerBean newUserBean;
    private ChoiceGoodsFragment goodsTopFragment;

    public static HomeFragmentV2 newInstance() {
        Bundle args = new Bundle();
        HomeFragmentV2 fragment = new HomeFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Order matters: initValue must run before initFunSwitch, because initFunSwitch overwrites
        // the minimum search width that initValue sets. If the two were swapped, the 120dp value
        // would win and the search bar would shrink behind hidden icons.
        super.initView();
        setStateBar();
        initValue();
        initFunSwitch();
        initImmersionBar();

        getTabTitle();
    }

    private void setStateBar() {
        int statusBarHeight = Tools.getStatusBarHeight();
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Pushes the whole header down by the status bar height so it is not drawn under the
        // status bar.
        ll_outside.setPadding(0,statusBarHeight,0,0);
    }

    /**
     * Hides or shows the collection and sign-in icons and picks how narrow the search bar may get.
     * With both icons shown, the 120dp margin from initValue stays. With one hidden, the margin is
     * 68dp. With both hidden, the margin is 24dp, equal to the maximum width, so the bar never
     * narrows.
     */
    private void initFunSwitch() {
        FuncSwitchBean funcSwitchInfo = FuncSwitchManager.getInstance().getFuncSwitchInfo();
        if (!funcSwitchInfo.isShowCollectionTLBC()) {
            ivCollectionTlbc.setVisibility(View.GONE);
            LL_SEARCH_MIN_WIDTH = Tools.getScreenWidth() - Tools.dp2px(getContext(), 68);
        } else {
            ivCollectionTlbc.setVisibility(View.VISIBLE);
        }
        if (!funcSwitchInfo.isShowSignIn()) {
            ivSign.setVisibility(View.GONE);
            LL_SEARCH_MIN_WIDTH = Tools.getScreenWidth() - Tools.dp2px(getContext(), 68);
        } else {
            ivSign.setVisibility(View.VISIBLE);
        }

        if (!funcSwitchInfo.isShowCollectionTLBC()&&!funcSwitchInfo.isShowSignIn()){
            LL_SEARCH_MIN_WIDTH = Tools.getScreenWidth() - Tools.dp2px(getContext(), 24);
        }
    }


    /**
     * Converts the fixed dp sizes to pixels once for the current screen. The width bounds are the
     * screen width minus 24dp (maximum) and minus 120dp (minimum).
     */
    private void initValue() {

        searchLayoutParams = (ViewGroup.MarginLayoutParams) ll_search.getLayoutParams();
        titleLayoutParams = (ViewGroup.MarginLayoutParams) ivHomeIp.getLayoutParams();

        LL_SEARCH_MIN_TOP_MARGIN = Tools.dp2px(getContext(), 10);

        LL_SEARCH_MAX_TOP_MARGIN = Tools.dp2px(getContext(), 50);

        LL_SEARCH_MAX_WIDTH = Tools.getScreenWidth() - Tools.dp2px(getContext(), 24);

        LL_SEARCH_MIN_WIDTH = Tools.getScreenWidth() - Tools.dp2px(getContext(), 120);

        TV_TITLE_MAX_TOP_MARGIN = Tools.dp2px(getContext(), 10);

    }

    /**
     * Shows a progress dialog, then requests the tab list for platform type 3. Both outcomes close
     * the dialog and build the pager. A failure passes an empty list, so only the fixed first tab
     * appears.
     */
    private void getTabTitle() {
        startProgressDialog(true);
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("platformType", 3);

        RequestUtils.basePostListRequest(dataMap, API.GET_ALL_BY_PLATFORM_TYPE, getContext(), TabBean.class, new ResponseListListener<TabBean>() {
            @Override
            public void onSuccess(List<TabBean> data, String msg) {
                stopProgressDialog();
                initTabViewPager(data);

            }

            @Override
            public void onFail(int code, String msg) {
                stopProgressDialog();
                initTabViewPager(new ArrayList<TabBean>());

            }
        });

    }

    /**
     * The fixed tab is always at index 0, with the marker id -10086, and the fetched tabs follow
     * in server order. Each tab gets one fragment: the marker id yields the ChoiceGoodsFragment,
     * any other id a GoodsFragment. The adapter receives fragmentList and dataList in the same
     * order, so titles and pages line up.
     */
    private void initTabViewPager(List<TabBean> data) {
        List<TabBean> dataList = new ArrayList<>();

        TabBean allTabBean = new TabBean();
        allTabBean.setName("精选");
        allTabBean.setId(-10086);
        dataList.add(allTabBean);
        if (data != null) {
            dataList.addAll(data);
        }
        for (TabBean tabBean : dataList) {
            if (tabBean.getId() == -10086) {
                goodsTopFragment = ChoiceGoodsFragment.newInstance();
                fragmentList.add(goodsTopFragment);
            } else {
                fragmentList.add(GoodsFragment.newInstance(tabBean));
            }
        }

        // Keeps every page alive off screen, so no page is destroyed while the user swipes between
        // tabs.
        homeViewPager.setOffscreenPageLimit(fragmentList.size());

        tabPagerAdapter = new HomeTabPagerAdapter(getChildFragmentManager(), fragmentList, dataList);
        homeViewPager.setAdapter(tabPagerAdapter);
        homeTabLayout.setupWithViewPager(homeViewPager);
        homeViewPager.setCurrentItem(0);

        // Tab 0 is styled by hand because the selection listener is only registered further down,
        // after tab 0 is already selected. It uses the same bold 16sp style with a visible
        // indicator that onTabSelected applies.
        TabLayout.Tab tabSpecail = homeTabLayout.getTabAt(0);
        tabSpecail.setCustomView(null);
        View tabSpecailLayout = LayoutInflater.from(getContext()).inflate(R.layout.tab_text, null);
        TextView tabSpecailName = tabSpecailLayout.findViewById(R.id.tab_item_name);

        View view = tabSpecailLayout.findViewById(R.id.indicater);
        view.setVisibility(View.VISIBLE);

        tabSpecailName.setText(tabSpecail.getText());
        tabSpecailName.setTextSize(16);
        tabSpecailName.setTextColor(Tools.getColor(R.color.color333333));
        tabSpecailName.getPaint().setFakeBoldText(true);
        tabSpecail.setCustomView(tabSpecailLayout);

        setTopAnimate();
        // Index 0 holds the ChoiceGoodsFragment, which setTopAnimate handles. Every later page is
        // cast to GoodsFragment.
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i!=0){
                setSubAnimate((GoodsFragment) fragmentList.get(i));
            }

        }

        homeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                HomeFragmentV2.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        homeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing the old custom view first, then inflating a fresh one, fully replaces
                // the tab's look. Selected tabs are 16sp bold with the indicator shown.
                tab.setCustomView(null);
                View tabLayout = LayoutInflater.from(getContext()).inflate(R.layout.tab_text, null);
                TextView tabName = tabLayout.findViewById(R.id.tab_item_name);
                View view = tabLayout.findViewById(R.id.indicater);
                view.setVisibility(View.VISIBLE);
                tabName.setText(tab.getText());
                tabName.setTextSize(16);
                tabName.setTextColor(Tools.getColor(R.color.color333333));
                tabName.getPaint().setFakeBoldText(true);
                tab.setCustomView(tabLayout);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected tabs get a fresh view at 14sp, not bold, in the lighter color, with
                // the indicator hidden.
                tab.setCustomView(null);
                View tabLayout = LayoutInflater.from(getContext()).inflate(R.layout.tab_text, null);
                TextView tabName = tabLayout.findViewById(R.id.tab_item_name);
                View view = tabLayout.findViewById(R.id.indicater);
                tabName.setText(tab.getText());
                tabName.setTextSize(14);
                view.setVisibility(View.GONE);
                tabName.setTextColor(Tools.getColor(R.color.color666666));
                tabName.getPaint().setFakeBoldText(false);
                tab.setCustomView(tabLayout);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Maps a page's scroll distance in pixels onto the header. The top margin drops 0.8px per
     * pixel, the width 4px per pixel, and the image's reference margin 0.4px per pixel. Margin and
     * width are clamped at their minimums. Example at 3x density (10dp = 30px): distance 30 gives
     * margin 150 − 24 = 126px and title value 30 − 12 = 18, so alpha is 18 × 255 / 30 = 153. Alpha
     * reaches 0 once distance reaches 75px.
     */
    private void setSubAnimate(GoodsFragment goodsFragment) {

        if (goodsFragment!=null){
            goodsFragment.setOnAnimationScrollListener(new GoodsFragment.OnAnimationScrollChangeListener() {
                @Override
                public void onScrollChanged(float distance) {
                    float marginTop = LL_SEARCH_MAX_TOP_MARGIN - distance * 0.8f;
                    float width = LL_SEARCH_MAX_WIDTH - distance * 0.8f * 5f;
                    float titlemarginTop = (float) (TV_TITLE_MAX_TOP_MARGIN - distance * 0.8f * 0.5);

                    if (width < LL_SEARCH_MIN_WIDTH) {
                        width = LL_SEARCH_MIN_WIDTH;
                    }
                    if (marginTop < LL_SEARCH_MIN_TOP_MARGIN) {
                        marginTop = LL_SEARCH_MIN_TOP_MARGIN;
                    }
                    if (width < LL_SEARCH_MIN_WIDTH) {
                        width = LL_SEARCH_MIN_WIDTH;
                    }
                    // Alpha is clamped only below zero; it is 255 at distance 0 and falls linearly
                    // from there.
                    float alpha = titlemarginTop * 255 / TV_TITLE_MAX_TOP_MARGIN;
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    ivHomeIp.setAlpha((int) (alpha));
                    ivHomeIp.setLayoutParams(titleLayoutParams);
                    searchLayoutParams.topMargin = (int) (marginTop);
                    searchLayoutParams.width = (int) (width);
                    ll_search.setLayoutParams(searchLayoutParams);

                }
            });
        }


    }

    /**
     * Runs the same header mapping as setSubAnimate, but for the fixed first page, whose listener
     * type belongs to ChoiceGoodsFragment. It does nothing if the fixed page was not created.
     */
    private void setTopAnimate() {

        if (goodsTopFragment!=null){

           goodsTopFragment.setOnAnimationScrollListener(new ChoiceGoodsFragment.OnAnimationScrollChangeListener() {
               @Override
               public void onScrollChanged(float distance) {
                   float marginTop = LL_SEARCH_MAX_TOP_MARGIN - distance * 0.8f;
                   float width = LL_SEARCH_MAX_WIDTH - distance * 0.8f * 5f;
                   float titlemarginTop = (float) (TV_TITLE_MAX_TOP_MARGIN - distance * 0.8f * 0.5);

                   if (width < LL_SEARCH_MIN_WIDTH) {
                       width = LL_SEARCH_MIN_WIDTH;
                   }
                   if (marginTop < LL_SEARCH_MIN_TOP_MARGIN) {
                       marginTop = LL_SEARCH_MIN_TOP_MARGIN;
                   }
                   if (width < LL_SEARCH_MIN_WIDTH) {
                       width = LL_SEARCH_MIN_WIDTH;
                   }
                   float alpha = titlemarginTop * 255 / TV_TITLE_MAX_TOP_MARGIN;
                   if (alpha < 0) {
                       alpha = 0;
                   }
                   ivHomeIp.setAlpha((int) (alpha));
                   ivHomeIp.setLayoutParams(titleLayoutParams);
                   searchLayoutParams.topMargin = (int) (marginTop);
                   searchLayoutParams.width = (int) (width);
                   ll_search.setLayoutParams(searchLayoutParams);
               }
           });
        }

    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Runs initImmersionBar again each time the fragment becomes visible; that method has no body
     * in this class.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initImmersionBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({
            R.id.iv_collection_tlbc,
            R.id.iv_home_ip,
            R.id.iv_sign,
            R.id.search_tv_search,
            R.id.backtop_img
    })
    public void onViewClicked(View view) {
        // Sign-in and collection both require login and otherwise open the login screen. Sign-in
        // also requires a bound inviter, or the bind dialog is shown instead. Collection also
        // requires real-name verification, or a toast is shown and CommonActivity opens with 1.
        switch (view.getId()) {
            case R.id.iv_home_ip:
                NewTeachActivity.startAct(getContext(),false);
                break;

            case R.id.iv_sign://签到
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        TaskHelper.getInstance().onSignInDialog(getContext(), getFragmentManager());
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(getContext());
                }
                break;

            case R.id.iv_collection_tlbc://领取绿钻
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().IsVerified()) {
                        CommonWebActivity.startAct(getContext(), API.COLLECTION_TLBC);
                    } else {
                        ToastUtil.showToast("未实名状态下无法领取绿钻，请先完成实名认证");
                        CommonActivity.startAct(getContext(), 1);
                    }

                } else {
                    LoginActivity.startAct(getContext());
                }
                break;

            case R.id.search_tv_search://搜索
                SearchActivity.startAct(getContext(), 0,"");
                break;

        }
    }

    /**
     * Shows the inviter-binding dialog under a fixed tag; both callbacks have empty bodies, so
     * nothing on this screen refreshes after the dialog closes.
     */
    private void showBindInviterDialog() {
        BindInviterDialog fragment = BindInviterDialog.newInstance();
        fragment.show(getFragmentManager(), "bindInviterDialog");
        fragment.setRefreshCallBack(new BindInviterDialog.RefreshCallBack() {
            @Override
            public void cancel() {

            }

            @Override
            public void refresh() {

            }
        });
    }


    /**
     * Layout whose views the binding class looks up by id.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_v2;
    }
}
