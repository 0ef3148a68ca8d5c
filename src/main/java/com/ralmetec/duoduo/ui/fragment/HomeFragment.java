/*
 * Builds the home screen: a collapsing header with a banner carousel, a new-user image and
 * shortcut entries, then a tabbed pager of goods lists below it. initView shows or hides the
 * feature entries from the function switches and wires the app-bar and pull-to-refresh listeners.
 * It then requests the tab list and two banner slots (1 for the carousel, 5 for the new-user
 * image). The tab callback builds one child fragment per tab. The field position tracks the
 * selected tab, so refresh and back-to-top act on that tab's fragment. Shortcut clicks either
 * start an activity or build a BannerBean and hand it to BannerClickHelper, the same route
 * carousel clicks take.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseListListener;
import com.lib.common.view.custombanner.CustomBannerView;
import com.lib.common.view.custombanner.CustomBannerViewHolder;
import com.lib.common.view.custombanner.CustomHolderCreator;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.HomeTabPagerAdapter;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.bean.FuncSwitchBean;
import com.ralmetec.duoduo.bean.LinkBean;
import com.ralmetec.duoduo.bean.TabBean;
import com.ralmetec.duoduo.helper.BannerClickHelper;
import com.ralmetec.duoduo.helper.PDDHelper;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.ChannelActivity;
import com.ralmetec.duoduo.ui.activity.CommonActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebTitleActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.activity.MainActivity;
import com.ralmetec.duoduo.ui.activity.SearchActivity;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.ui.view.RoundImageView;
import com.ralmetec.duoduo.ui.viewholder.BannerViewHolder;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view)
    Toolbar view;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.home_tab_layout)
    TabLayout homeTabLayout;
    @BindView(R.id.home_view_pager)
    ViewPager homeViewPager;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.home_banner_view)
    CustomBannerView homeBannerView;
    @BindView(R.id.home_newuser)
    RoundImageView homeNewuser;
    @BindView(R.id.home_newuser_div)
    View homeNewuserDiv;
    @BindView(R.id.backtop_img)
    ImageView backtopImg;
    @BindView(R.id.ll_collection_tlbc)
    LinearLayout llCollectionTlbc;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Child pages in tab order; index 0 is always the GoodsTopFragment for the locally added
     * featured tab, and every later index is a GoodsFragment, which the casts elsewhere rely on.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private  String[] mTitleArray =new String[] {
            "精选", "女装", "母婴", "食品", "美妆", "内衣", "个护", "百货", "女鞋", "护肤", "数码"};

    private HomeTabPagerAdapter tabPagerAdapter;

    /**
     * Set only once the tab request has returned, so refresh and back-to-top on tab 0 need the tab
     * list to have been built first.
     */
    private GoodsTopFragment goodsTopFragment;
    /**
     * Index of the selected tab, updated by the pager's page listener and read by refresh and
     * back-to-top to pick the fragment to act on.
     */
    private int position = 0;
    /**
     * First entry of banner slot 5; the new-user click opens its link, and the click does nothing
     * while this is still null.
     */
    private BannerBean newUserBean;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static HomeFragment newInstance() {

        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Order matters: the bound views must exist before the switches and listeners touch them,
        // and the refresh listener is in place before the network calls whose callbacks end the
        // refresh.
        super.initView();

        initFuncSwitch();

        initAppBarLayout();

        initImmersionBar();

        initRefresh();

        getTabTitle();

        // Slot 1 fills the carousel and slot 5 supplies the new-user image; both requests run at
        // once and finish in any order.
        getBannerData(1);
        getBannerData(5);
    }

    /**
     * 是否展示新用户助力、绿色集采、签到
     */
    private void initFuncSwitch() {
        // Reads the cached switch info once at setup; the new-user entry is shown or hidden again
        // later by the slot 5 banner result.
        FuncSwitchBean funcSwitchBean = FuncSwitchManager.getInstance().getFuncSwitchInfo();

        //新用户助力
        if (funcSwitchBean.isShowNewUserEntrance()) {
            homeNewuser.setVisibility(View.VISIBLE);
            homeNewuserDiv.setVisibility(View.VISIBLE);

        } else {
            homeNewuser.setVisibility(View.GONE);
            homeNewuserDiv.setVisibility(View.GONE);
        }

        //绿色集采
        if (!funcSwitchBean.isShowCollectionTLBC()) {
            llCollectionTlbc.setVisibility(View.GONE);
        } else {
            llCollectionTlbc.setVisibility(View.VISIBLE);
        }

        //签到
        if (!funcSwitchBean.isShowSignIn()) {
            llSign.setVisibility(View.GONE);
        } else {
            llSign.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 下拉刷新
     */
    private void initRefresh() {
        // Only pull-down is used; paging further is left to the child lists.
        smartRefreshLayout.setEnableLoadMore(false);
        ((MaterialHeader)smartRefreshLayout.getRefreshHeader()).setShowBezierWave(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads both banner slots and reloads the current tab from page 1. Each
                // banner callback calls finishRefresh, so the spinner stops when the first of them
                // returns.
                getBannerData(1);
                getBannerData(5);
                if (position == 0) {
                    goodsTopFragment.mCurrPage = 1;
                    goodsTopFragment.onLoadData(goodsTopFragment.mCurrPage, goodsTopFragment.mPageSize);
                } else {
                    // Indexes above 0 hold GoodsFragment instances, so the cast holds for any tab
                    // other than the featured one.
                    GoodsFragment fragment = (GoodsFragment) fragmentList.get(position);
                    fragment.mCurrPage = 1;
                    // The page size is read from the featured fragment even for other tabs, so all
                    // tabs reload with that size.
                    fragment.onLoadData(fragment.mCurrPage, goodsTopFragment.mPageSize);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The parameter is the banner slot id sent as "id" and is unrelated to the tab field of the
     * same name; inside the callback, position refers to this slot id.
     */
    private void getBannerData(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", position);
        RequestUtils.basePostListRequest(map, API.BANNER_LIST_URL, getContext(), BannerBean.class, new ResponseListListener<BannerBean>() {
            @Override
            public void onSuccess(List<BannerBean> bannerBeans, String msg) {
                if (bannerBeans != null && bannerBeans.size() > 0) {
                    // For slot 5 only the first banner is used, and only when the new-user switch
                    // is on; with the switch off the entry keeps the state initFuncSwitch gave it.
                    if (position == 5) {
                        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowNewUserEntrance()) {
                            homeNewuser.setVisibility(View.VISIBLE);
                            homeNewuserDiv.setVisibility(View.VISIBLE);
                            newUserBean = bannerBeans.get(0);
                            setSubBanner(bannerBeans.get(0));
                        }
                    } else {
                        // Any other non-empty slot replaces the carousel pages; an empty result
                        // leaves the carousel as it was.
                        initBannerData(bannerBeans);
                    }
                } else {
                    if (position == 5) {


                        // An empty slot 5 hides the new-user entry even if the switch would show
                        // it.
                        homeNewuser.setVisibility(View.GONE);
                        homeNewuserDiv.setVisibility(View.GONE);

                    }
                }
                // Ends the pull-to-refresh spinner on success as well as on failure, so a failed
                // request never leaves it spinning.
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFail(int code, String msg) {
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    private void setSubBanner(BannerBean bannerBean) {
        GlideUtils.loadImage(getContext(), homeNewuser, bannerBean.getImgUrl());
    }

    private void initBannerData(final List<BannerBean> dataList) {
        // The listener captures this list, so the click index maps to the same list the pages were
        // built from; banners with an empty link URL ignore clicks.
        homeBannerView.setBannerPageClickListener(new CustomBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                BannerBean banner = dataList.get(position);

                if (banner != null && !TextUtils.isEmpty(banner.getLinkUrl())) {
                    // getActivity is cast to MainActivity, so this fragment must be hosted by
                    // MainActivity.
                    BannerClickHelper.bannerClick((MainActivity) getActivity(), banner);
                }
            }
        });

        homeBannerView.setPages(dataList,
                new CustomHolderCreator<CustomBannerViewHolder>() {
                    @Override
                    public CustomBannerViewHolder createViewHolder() {
                        // Each page gets a fresh holder; the argument 1 is passed through to
                        // BannerViewHolder unchanged.
                        return new BannerViewHolder(1);
                    }
                });
        homeBannerView.start();

    }

    private void getTabTitle() {
        // The dialog is stopped in both callbacks so it cannot stay on screen after the tab
        // request ends.
        startProgressDialog(true);

        Map<String, Object> map = new HashMap<>();
        map.put("platformType", 3);

        RequestUtils.basePostListRequest(map, API.GET_ALL_BY_PLATFORM_TYPE, getContext(), TabBean.class, new ResponseListListener<TabBean>() {
            @Override
            public void onSuccess(List<TabBean> tabBeanList, String msg) {
                stopProgressDialog();
                initTabViewPager(tabBeanList);
            }

            @Override
            public void onFail(int code, String msg) {
                stopProgressDialog();
                // On failure the pager is still built with an empty list, which leaves only the
                // local featured tab.
                List<TabBean> tabBeanList = new ArrayList<>();
                initTabViewPager(tabBeanList);
            }
        });
    }

    private void initTabViewPager(List<TabBean> tabBeanList) {
        // A local featured tab is placed first, ahead of the server tabs. For example, three
        // server tabs give four pages: index 0 the featured list and indexes 1 to 3 category
        // lists.
        List<TabBean> tabBeanList1 = new ArrayList<>();
        TabBean tabBean = new TabBean();
        tabBean.setName("精选");
        // The id -10086 marks the local featured tab; the loop below uses it to choose
        // GoodsTopFragment instead of GoodsFragment.
        tabBean.setId(-10086L);
        tabBeanList1.add(tabBean);

        if (tabBeanList != null) {
            tabBeanList1.addAll(tabBeanList);
        }

        for (TabBean item : tabBeanList1) {
            if (item.getId() == -10086L) {
                goodsTopFragment = GoodsTopFragment.newInstance();
                fragmentList.add(goodsTopFragment);
            } else {
                fragmentList.add(GoodsFragment.newInstance(item));
            }
        }

        // Keeping every page alive lets refresh and back-to-top call into any tab's fragment
        // without it having been destroyed.
        homeViewPager.setOffscreenPageLimit(fragmentList.size());
        // Child fragment manager, since the pages are nested inside this fragment.
        tabPagerAdapter = new HomeTabPagerAdapter(getChildFragmentManager(), fragmentList, tabBeanList1);
        homeViewPager.setAdapter(tabPagerAdapter);
        homeTabLayout.setupWithViewPager(homeViewPager);

        homeViewPager.setCurrentItem(0);

        homeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Qualified with HomeFragment.this because the callback parameter of the same name
                // would otherwise shadow the field.
                HomeFragment.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initAppBarLayout() {
        // Pads the toolbar by the status bar height so the header content sits below the status
        // bar.
        ImmersionBar.setTitleBar(this, toolbar);

        // Posted so it runs after layout, when getHeight returns the measured height rather than
        // 0.
        toolbarLayout.post(new Runnable() {
            @Override
            public void run() {
                // How far the header can collapse before only the status bar area remains. For
                // example, a 600 px layout with a 72 px status bar gives 528.
                int offHeight = toolbarLayout.getHeight() - ImmersionBar.getStatusBarHeight(getActivity());

                appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                        // verticalOffset runs from 0 (expanded) down to negative values; with
                        // offHeight 528, an offset of -528 or lower switches the status bar to
                        // dark text.
                        ImmersionBar.with(getActivity()).statusBarDarkFont(Math.abs(verticalOffset) >= offHeight, 0.2f).init();

                        // The back-to-top button appears only at the exact fully collapsed offset
                        // and hides again at any other offset.
                        if (-verticalOffset == offHeight) {
                            backtopImg.setVisibility(View.VISIBLE);
                        } else {
                            backtopImg.setVisibility(View.GONE);
                        }

                    }
                });
            }
        });
    }

    /**
     * A single handler for every shortcut; the switch below routes by view id.
     */
    @OnClick({R.id.home_pinduoduo, R.id.home_eleme, R.id.home_taobao, R.id.home_jingdong, R.id.home_everyday_hot, R.id.home_recharge,
            R.id.home_cash_gua, R.id.super_redpocket, R.id.home_9_sale,R.id.home_newuser, R.id.home_search, R.id.home_search_text, R.id.home_search_img, R.id.ll_sign, R.id.ll_collection_tlbc, R.id.backtop_img })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_pinduoduo://拼多多
                // The number passed to ChannelActivity selects the channel page: 4, 3 and 2 for
                // the three store entries.
                ChannelActivity.startAct(getContext(), 4);
                break;
            case R.id.home_eleme://饿了么
                jumpEleme();
                break;
            case R.id.home_cash_gua://刮刮乐
                jumpCashGua();
                break;
            case R.id.home_9_sale://9块9包邮
                jump9Sale();
                break;
            case R.id.home_taobao://淘宝
                ChannelActivity.startAct(getContext(), 3);
                break;
            case R.id.super_redpocket://大额红包
                jumpRedPocket();
                break;
            case R.id.home_everyday_hot: //每日爆款
                jumpEverydayHot();
                break;
            case R.id.home_jingdong://京东
                ChannelActivity.startAct(getContext(), 2);
                break;
            case R.id.home_recharge://充值中心
                getRechargeUrl();
                break;
            case R.id.home_newuser://新用户助力
                if (MemberManager.getInstance().isLogin()) {
                    // Needs a loaded slot 5 banner whose open type is "WEB"; any other open type
                    // or a missing banner makes the click do nothing.
                    if (newUserBean != null && newUserBean.getOpenType().equals("WEB")) {
                        CommonWebTitleActivity.startAct(getContext(), newUserBean.getLinkUrl());
                    }
                } else {
                    LoginActivity.startAct(getContext());
                }

                break;
            case R.id.home_search://搜索
                // The three search views start the same search screen with the same arguments.
                SearchActivity.startAct(getContext(), 0, "");
                break;
            case R.id.home_search_text:
                SearchActivity.startAct(getContext(), 0, "");
                break;
            case R.id.home_search_img:
                SearchActivity.startAct(getContext(), 0, "");
                break;
            case R.id.ll_sign:
                //签到
                if (MemberManager.getInstance().isHaveInviter()) {
                    TaskHelper.getInstance().onSignInDialog(getContext(), getFragmentManager());
                } else {
                    showBindInviterDialog();
                }
                break;
            case R.id.ll_collection_tlbc:
                //绿色集采
                if (MemberManager.getInstance().isLogin()) {
                    // Logged-in but unverified members are shown a notice and sent to
                    // CommonActivity with 1 instead of the web page.
                    if (MemberManager.getInstance().IsVerified()) {
                        CommonWebActivity.startAct(getContext(),API.COLLECTION_TLBC);
                    } else {
                        ToastUtil.showToast("未实名状态下无法领取绿钻，请先完成实名认证");
                        CommonActivity.startAct(getContext(),1);
                    }
                } else {
                    LoginActivity.startAct(getContext());
                }
                break;
            case R.id.backtop_img://点击回到顶部
                viewBackTop();
                break;
        }
    }

    private void jumpCashGua() {
        // A shortcut is expressed as a synthetic banner (relative link, target "PDD", open type
        // "MIX") so BannerClickHelper opens it the same way as a carousel item.
        BannerBean bannerBean = new BannerBean();
        bannerBean.setLinkUrl("/channel?channel_type=3");
        bannerBean.setTarget("PDD");
        bannerBean.setOpenType("MIX");

        BannerClickHelper.bannerClick((MainActivity) getActivity(), bannerBean);
    }

    private void jump9Sale() {
        BannerBean bannerBean = new BannerBean();
        bannerBean.setLinkUrl("/theme?theme_id_list=7602");
        bannerBean.setTarget("PDD");
        bannerBean.setOpenType("MIX");

        BannerClickHelper.bannerClick((MainActivity) getActivity(), bannerBean);
    }

    private void jumpEverydayHot() { //每日爆款
        BannerBean bannerBean = new BannerBean();
        bannerBean.setLinkUrl("https://mos.m.taobao.com/union/1212shishi2c_2C?pid=YOUR_TAOBAO_PID");
        bannerBean.setTarget("TB");
        bannerBean.setOpenType("MIX");
        BannerClickHelper.bannerClick((MainActivity) getActivity(), bannerBean);
    }

    private void jumpEleme() {
        BannerBean bannerBean = new BannerBean();
        // The member's relation id is read and appended when the button is clicked, so the member
        // data must be loaded by then.
        bannerBean.setLinkUrl("https://s.click.ele.me/t?&e=-s021PNkDJs3TwDMpV9cTZPFtIZSMQMF8AvJ4YRRzUM3h8YISl841stWcbrUYlOTcoQ0hcNMCmFhbuFEfHvaV6fsWAMadlHiphRkAY6RPm1AQpDqDRmBtLDYgq92GT4sXbWo9fxPaogItMpTStiyAeSWrQ5EaLM6RPDpKqGjAEiTYZDYWx9BdFR8k2DaxrjDvmY6mRbXym3gUyP0dwS6GqMHEb2LKRyQ2m9513rjn1DSmbzdpEDfdxDf7tV8TmRNuhq3XqZ7AONQ0CpGlflM4OKka09NqtibLEERyLQDeFTaTEjx8IG8geKamxzxMzmy9NPEOCjnIh21GIgd1BoGjy8Ovk3RVOo7LCElVY4rWhgBsK3lV0JIqO4nUKV2faybBZsNpJGt2HrtZeHKzCZWMXPPVbrhQqxtK4psMLDL&&union_lens=lensId:0b57ab6b_0d6b_17250c9a95b_9da6&relationId=YOUR_RELATION_ID&relationId="+MemberManager.getInstance().getMemberData().getTaobaoRelationId());
        bannerBean.setTarget("TB");
        bannerBean.setOpenType("MIX");

        BannerClickHelper.bannerClick((MainActivity) getActivity(), bannerBean);
    }

    private void jumpRedPocket() {
        BannerBean bannerBean = new BannerBean();
        bannerBean.setLinkUrl("https://s.click.taobao.com/SnJ4Yzu");
        bannerBean.setTarget("TB");
        bannerBean.setOpenType("MIX");
        BannerClickHelper.bannerClick((MainActivity) getActivity(), bannerBean);
    }

    /**
     * Does nothing when the header is already fully expanded (offset 0).
     */
    private void viewBackTop() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                // The behavior offset is reset as well as calling setExpanded, so the header jumps
                // to the top and then animates open.
                appBarLayoutBehavior.setTopAndBottomOffset(0);
                appBar.setExpanded(true, true);

                // The list of the selected tab is scrolled too, so the header and the content both
                // return to the top.
                if (position == 0) {
                    goodsTopFragment.scrollToTop();
                } else {
                    GoodsFragment goodsFragment = (GoodsFragment) fragmentList.get(position);
                    goodsFragment.scrollToTop();
                }
            }
        }
    }

    /**
     * 请求充值中心链接
     */
    private void getRechargeUrl() {
        // Login is checked first, then the inviter; each failed check opens its own screen and
        // sends no request.
        if (!MemberManager.getInstance().isLogin()) {
            LoginActivity.startAct(getContext());
            return;
        }

        if (!MemberManager.getInstance().isHaveInviter()) {
            showBindInviterDialog();
            return;
        }

        startProgressDialog(true);

        Map<String, Object> map = new HashMap<>();
        // The server is told whether the package named in this call is installed, and returns a
        // link to suit.
        map.put("installed",  Tools.checkHasInstalledApp(getContext(), "com.xunmeng.pinduoduo"));

        RequestUtils.basePostRequest(map, API.PDD_RECHARGE_URL, getContext(), LinkBean.class, new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean linkBean, String msg) {
                stopProgressDialog();
                if (linkBean != null) {
                    // A null link body ends the dialog without opening anything.
                    PDDHelper.openPinduoduo(getContext(), linkBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                stopProgressDialog();
                // The server's failure message is shown as is.
                ToastUtil.showToast(msg);
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the status bar setup whenever the fragment is shown again after being hidden.
        if (!hidden) {
            initImmersionBar();
        }
    }

    /**
     * 显示绑定推荐人弹框
     */
    private void showBindInviterDialog() {
        BindInviterDialog dialog = BindInviterDialog.newInstance();
        // Shown on the fragment manager with a fixed tag; the callbacks set below take no action
        // on refresh or cancel.
        dialog.show(getFragmentManager(), "bindInviterDialog");

        dialog.setRefreshCallBack(new BindInviterDialog.RefreshCallBack() {
            @Override
            public void refresh() {

            }

            @Override
            public void cancel() {

            }
        });
    }
}
