/*
 * Builds a product home tab from four separate list requests: a two-row horizontal menu grid, a
 * rotating banner, a list of theme activities and a paged two-column goods feed. initView attaches
 * listeners and adapters first and then fires all four requests, which run independently and write
 * into lists the adapters share. Pull-to-refresh clears and refetches every section, while
 * load-more only advances the goods page. Scroll alpha from the outer scroll view is passed on to
 * a registered listener, and the menu grid's horizontal scroll moves an indicator bar. Most
 * shortcut images first check login, then a bound inviter, before they open a link or web page.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.common.recycler.GridDecoration;
import com.lib.common.requestcallback.ResponseListListener;
import com.lib.common.requestcallback.ResponseListPageListener;
import com.lib.common.view.custombanner.CustomBannerView;
import com.lib.common.view.custombanner.CustomBannerViewHolder;
import com.lib.common.view.custombanner.CustomHolderCreator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.GoodsAdapter;
import com.ralmetec.duoduo.adapter.MenuAdapter;
import com.ralmetec.duoduo.adapter.ThemeBuyAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.bean.GoodsBean;
import com.ralmetec.duoduo.bean.ThemeBuyBean;
import com.ralmetec.duoduo.helper.BannerClickHelper;
import com.ralmetec.duoduo.helper.PddAuthHelper;
import com.ralmetec.duoduo.manager.DeviceManager;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailJDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailPDDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailTBActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailVIPActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.activity.MainActivity;
import com.ralmetec.duoduo.ui.activity.NewTeachActivity;
import com.ralmetec.duoduo.ui.activity.TBLoginWebActivity;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.ui.view.MyScrollView;
import com.ralmetec.duoduo.ui.viewholder.BannerViewHolder;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 精选
 */
public class ChoiceGoodsFragmentV2 extends BaseFragment {

    @BindView(R.id.sv_home)
    MyScrollView svHome;
    @BindView(R.id.home_banner_view)
    CustomBannerView homeBannerView;
    @BindView(R.id.rv_main_tab)
    RecyclerView rvMainTab;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    //猜你喜欢
    @BindView(R.id.rv_guess_like)
    RecyclerView rvGuessLike;

    /**
     * Receives the outer scroll view's alpha values. It may stay null, and then setSearchAnimate
     * drops them.
     */
    private OnAnimationScrollChangeListener listener;
    /**
     * 1-based page number sent as pageNum. Refresh resets it to 1, load-more adds one, and a
     * failed request on a page above 1 takes one back off.
     */
    public int mCurrPage = 1;
    public int mPageSize = 20;
    /**
     * Holds the paged goods feed. It is created in setRecycler, which initView runs before
     * getGoodData, because the request callback writes into it.
     */
    private GoodsAdapter guessAdapter;

    private ThemeBuyAdapter themeAdapter;
    /**
     * Backing list shared with themeAdapter. It is changed in place and then notifyDataSetChanged
     * is called, so it must not be replaced by a new list object.
     */
    private List<ThemeBuyBean> themeBuylist = new ArrayList<>();
    @BindView(R.id.rv_yanxuan)
    RecyclerView rvYanxuan;

    @BindView(R.id.iv_new_teach)
    ImageView ivNewTeach;
    @BindView(R.id.iv_butie)
    ImageView ivButie;
    @BindView(R.id.iv_tmall_market)
    ImageView ivTmallMarket;
    @BindView(R.id.iv_jd_fresh)
    ImageView ivJdFresh;
    @BindView(R.id.iv_miaosha)
    ImageView ivMiaosha;
    @BindView(R.id.iv_suanli_duobao)
    ImageView suanliDuobao;
    @BindView(R.id.ll_duobao)
    LinearLayout llDuobao;
    @BindView(R.id.iv_tlbc_duobao)
    ImageView tlbcDuobao;

    /**
     * Attaches an empty argument bundle, so the fragment carries no arguments.
     */
    public static ChoiceGoodsFragmentV2 newInstance() {
        Bundle bundle = new Bundle();
        ChoiceGoodsFragmentV2 fragment = new ChoiceGoodsFragmentV2();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Receives the alpha value from MyScrollView unchanged; this fragment does no math on it.
     */
    public interface OnAnimationScrollChangeListener {
        void onScrollChanged(float alpha);
    }

    public void setOnAnimationScrollListener(OnAnimationScrollChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The order matters: setRecycler creates menuAdapter, guessAdapter and themeAdapter before any
     * request can call back into them. The four requests then run at once and may finish in any
     * order. The banner request always asks for id 1.
     */
    @Override
    protected void initView() {
        super.initView();
        setSearchAnimate();
        setSvScroll();

        initFunSwitch();
        setRecycler();
        initRefresh();
        getMenuList();
        getBannerData(1);

        getGoodData();
        getThemeData();
    }

    /**
     * Shows or hides the container around the lottery shortcuts from the feature-switch flag. GONE
     * removes it from the layout; it is not just hidden.
     */
    private void initFunSwitch() {
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForceLottery()) {
            llDuobao.setVisibility(View.VISIBLE);
        } else {
            llDuobao.setVisibility(View.GONE);
        }
    }

    /**
     * Posts an empty parameter map. Results are appended, not swapped in, so a caller that
     * refetches must clear menulist first, as onRefresh does.
     */
    private void getMenuList() {
        RequestUtils.basePostListRequest(new HashMap<>(), API.MENU_LIST, getContext(), BannerBean.class, new ResponseListListener<BannerBean>() {
            @Override
            public void onSuccess(List<BannerBean> data, String msg) {
                // With 10 or fewer items the indicator track is set INVISIBLE, so it keeps its
                // space. No code here makes it visible again.
                if (data.size() <= 10) {
                    mIndicatorLayout.setVisibility(View.INVISIBLE);
                }
                menulist.addAll(data);
                menuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errCode, String errorMsg) {
                // Ends the pull-to-refresh spinner here so a failed menu request does not leave it
                // running.
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * menulist is the same list object the MenuAdapter renders, so clearing or filling it followed
     * by notifyDataSetChanged updates the grid.
     */
    private MenuAdapter menuAdapter;
    private List<BannerBean> menulist = new ArrayList<>();

    private void setRecycler() {
        // Because the orientation is HORIZONTAL, span count 2 means two rows. Items fill column by
        // column and the grid scrolls sideways.
        GridLayoutManager glm = new GridLayoutManager(getContext(), 2);
        glm.setOrientation(GridLayoutManager.HORIZONTAL);
        rvMainTab.setLayoutManager(glm);
        menuAdapter = new MenuAdapter(R.layout.item_main_tab, menulist);
        rvMainTab.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the bean from the adapter's data, which is menulist, at the tapped
                // position.
                BannerBean bean = menuAdapter.getData().get(position);
                BannerClickHelper.bannerClick((BaseActivity) getActivity(), bean);
            }
        });

        //猜你喜欢
        guessAdapter = new GoodsAdapter(1);
        GridLayoutManager guessManager = new GridLayoutManager(getContext(), 2);
        rvGuessLike.setLayoutManager(guessManager);
        rvGuessLike.setAdapter(guessAdapter);
        guessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean bean = guessAdapter.getData().get(position);
                if (bean != null) {
                    // platType selects the detail screen: 1 opens the PDD screen with id and
                    // searchId, 2 the JD screen with the string goods id, 3 the TB screen and 4
                    // the VIP screen. Any other value does nothing.
                    switch (bean.getPlatType()) {
                        case 1:
                            GoodsDetailPDDActivity.startAct(getContext(), bean.getId(), bean.getSearchId());
                            break;
                        case 2:
                            GoodsDetailJDActivity.startAct(getContext(), bean.getStrGoodsId());
                            break;
                        case 3:
                            if (!TextUtils.isEmpty(bean.getCouponShareUrl())) {
                                // A share URL that does not start with "https" gets "https:" put
                                // in front. For example, a scheme-relative value beginning with
                                // "//" becomes a full https URL, while one already starting with
                                // "https" is passed as it is.
                                String url = bean.getCouponShareUrl().startsWith("https") ? bean.getCouponShareUrl() : "https:" + bean.getCouponShareUrl();
                                GoodsDetailTBActivity.startAct(getContext(), bean.getTbGoodsId(), "", url, 1);

                            } else {
                                // An empty or null share URL skips the prefix step and is passed
                                // on unchanged.
                                GoodsDetailTBActivity.startAct(getContext(), bean.getTbGoodsId(), "", bean.getCouponShareUrl(), 1);
                            }
                            break;
                        case 4:
                            GoodsDetailVIPActivity.startAct(getContext(), bean.getId(), false);
                            break;
                    }
                }
            }
        });
        // Converts 10dp and 0dp to pixels for the grid spacing.
        rvGuessLike.addItemDecoration(new GridDecoration(Tools.dip2px(10), Tools.dip2px(0)));

        // The theme adapter also gets the fragment manager, which it receives along with the
        // shared themeBuylist.
        themeAdapter = new ThemeBuyAdapter(R.layout.item_themebuy, themeBuylist, getFragmentManager());
        LinearLayoutManager linearManager = new LinearLayoutManager(getContext());
        rvYanxuan.setLayoutManager(linearManager);
        rvYanxuan.setAdapter(themeAdapter);
    }

    /**
     * Links the menu grid's horizontal scroll position to the indicator bar inside
     * mIndicatorLayout.
     */
    private void setSvScroll() {
        rvMainTab.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int extent = recyclerView.computeHorizontalScrollExtent();
                int range = recyclerView.computeHorizontalScrollRange();
                int offset = recyclerView.computeHorizontalScrollOffset();
                // Fraction of the scrollable distance covered so far. For example, range 2000,
                // extent 1000 and offset 250 give 250 / 1000 = 0.25.
                float percent = (float) offset / (range - extent);
                // Free travel for the bar. A 200px track with a 50px bar leaves 150px, so 0.25
                // places the bar at 37.5px from the left edge.
                int totalLength = mIndicatorLayout.getWidth() - mIndicatorView.getWidth();
                float startPosition = 0;
                float viewLength = totalLength * percent;
                mIndicatorView.setTranslationX(startPosition + viewLength);
            }
        });
    }

    @BindView(R.id.parent_layout)
    View mIndicatorLayout;
    @BindView(R.id.main_line)
    View mIndicatorView;

    /**
     * Passes every alpha change from svHome to listener, if one is set.
     */
    private void setSearchAnimate() {
        svHome.setOnAnimationScrollListener(new MyScrollView.OnAnimationScrollChangeListener() {
            @Override
            public void onScrollChanged(float alpha) {
                if (listener != null) {
                    listener.onScrollChanged(alpha);
                }
            }
        });
    }

    /**
     * Load-more starts off and is turned on only when a goods page reports hasNext.
     */
    private void initRefresh() {
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page. If that request fails, getGoodData takes the number
                // back.
                mCurrPage = mCurrPage + 1;
                getGoodData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCurrPage = 1;
                // The menu and theme lists are cleared before refetching because their callbacks
                // append. The goods list is not cleared here; getGoodData replaces it when
                // mCurrPage is 1.
                menulist.clear();
                themeBuylist.clear();
                menuAdapter.notifyDataSetChanged();
                themeAdapter.notifyDataSetChanged();

                getMenuList();
                getGoodData();
                getBannerData(1);
                getThemeData();
            }
        });
    }

    /**
     * Requests one page of the goods feed with orderBy 0, the current page and size, and the
     * device IMEI from DeviceManager. Both refresh and load-more use this method.
     */
    public void getGoodData() {
        Map<String, Object> param = new HashMap<>();
        param.put("orderBy", 0);
        param.put("pageNum", mCurrPage);
        param.put("pageSize", mPageSize);
        param.put("deviceValue", DeviceManager.getInstance().getDeviceBean().getImei());

        RequestUtils.basePostListRequestByPage(param, API.TB_GOODS_CHANNEL_URL, getContext(), GoodsBean.class, new ResponseListPageListener<GoodsBean>() {
            @Override
            public void onSuccess(List<GoodsBean> result, int totalNum, boolean hasNext) {
                // Ends both spinners whichever gesture started the request. Load-more is then
                // allowed only while the server says another page exists.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.setEnableLoadMore(hasNext);
                if (!hasNext) {
                    smartRefreshLayout.setEnableLoadMore(false);
                }

                // Page 1 means a first load or a refresh, so the old items are dropped before the
                // new ones are added. Later pages are appended.
                if (mCurrPage == 1) {
                    guessAdapter.getData().clear();
                    guessAdapter.notifyDataSetChanged();
                }
                guessAdapter.addData(result);
            }

            @Override
            public void onFail(int errCode, String errorMsg) {
                smartRefreshLayout.finishRefresh();
                // Clears any no-more-data state on failure so the footer can try again.
                smartRefreshLayout.setNoMoreData(false);
                smartRefreshLayout.finishLoadMore();
                // A failed page is not counted, so the next load-more asks for it again.
                if (mCurrPage > 1) {
                    mCurrPage = mCurrPage - 1;
                }
            }
        });
    }

    /**
     * Posts an empty map and appends the theme activities. On failure it only shows the server
     * message; it does not end the refresh spinner.
     */
    public void getThemeData() {
        RequestUtils.basePostListRequest(new HashMap<>(), API.GET_ALL_THEME_ACTIVITY, getContext(), ThemeBuyBean.class, new ResponseListListener<ThemeBuyBean>() {
            @Override
            public void onSuccess(List<ThemeBuyBean> data, String msg) {
                themeBuylist.addAll(data);
                themeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errCode, String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    /**
     * Left empty, so this fragment sets up no immersion bar of its own.
     */
    @Override
    public void initImmersionBar() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_choice_goods;
    }

    @OnClick({R.id.iv_miaosha, R.id.iv_tmall_market, R.id.iv_jd_fresh, R.id.iv_suanli_duobao, R.id.iv_new_teach, R.id.iv_butie, R.id.iv_tlbc_duobao, 2131231678})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_miaosha:
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        BannerBean bean = new BannerBean();
                        // The MIX open type with target PDD sends this resource path through
                        // BannerClickHelper as if a banner with that link had been tapped.
                        bean.setLinkUrl("resource?resource_type=4");
                        bean.setTarget("PDD");
                        bean.setOpenType("MIX");
                        BannerClickHelper.bannerClick((BaseActivity) getActivity(), bean);
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(getContext());
                }
                break;
            case R.id.iv_tmall_market:
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {

                        // The TB login web page (mode 2) opens only when the member has neither a
                        // relation id nor a pid. Having either one is enough to open the link.
                        if (!MemberManager.getInstance().isHaveTaobaoRelationId() && !MemberManager.getInstance().isHaveTaobaoPid()) {
                            TBLoginWebActivity.startAct(getContext(), 2);
                        } else {
                            BannerBean bean = new BannerBean();
                            bean.setLinkUrl("https://s.click.taobao.com/UQ5p6zu");
                            bean.setTarget("TB");
                            bean.setOpenType("MIX");
                            BannerClickHelper.bannerClick((BaseActivity) getActivity(), bean);
                        }

                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(getContext());
                }
                break;
            case R.id.iv_jd_fresh:
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        BannerBean bean = new BannerBean();
                        bean.setLinkUrl("https://u.jd.com/JJVEdS");
                        bean.setTarget("JD");
                        bean.setOpenType("MIX");
                        BannerClickHelper.bannerClick((BaseActivity) getActivity(), bean);
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(getContext());
                }
                break;
            case R.id.iv_butie:
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        // If PDD is not yet bound, PddAuthHelper runs first, and its callback
                        // builds the same banner bean so the user lands on the same page after
                        // authorising.
                        if (MemberManager.getInstance().isPddBind()) {
                            BannerBean bannerBean = new BannerBean();
                            bannerBean.setLinkUrl("resource?resource_type=39996");
                            bannerBean.setTarget("PDD");
                            bannerBean.setOpenType("MIX");
                            BannerClickHelper.bannerClick((BaseActivity) getActivity(), bannerBean);
                        } else {
                            PddAuthHelper.isPddAuth(getContext(), new PddAuthHelper.onPddAuth() {
                                @Override
                                public void onPddAuth() {
                                    BannerBean bannerBean = new BannerBean();
                                    bannerBean.setLinkUrl("resource?resource_type=39996");
                                    bannerBean.setTarget("PDD");
                                    bannerBean.setOpenType("MIX");
                                    BannerClickHelper.bannerClick((BaseActivity) getActivity(), bannerBean);
                                }
                            },1);
                        }

                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(getContext());
                }
                break;
            case R.id.iv_suanli_duobao:
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        // Opens the web page at API.SUANLI_DUOBAO in CommonWebActivity once login
                        // and inviter checks pass.
                        CommonWebActivity.startAct(getContext(), API.SUANLI_DUOBAO);
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(getContext());
                }
                break;
            case R.id.iv_new_teach:
                // The guide opens with no login or inviter check, and false is passed as its flag.
                NewTeachActivity.startAct(getContext(), false);
                break;
            case R.id.iv_tlbc_duobao:
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        // Same checks as the other lottery shortcut, but it opens the page at
                        // API.TLBC_DUOBAO.
                        CommonWebActivity.startAct(getContext(), API.TLBC_DUOBAO);
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(getContext());
                }
                break;
        }
    }

    /**
     * 获取banner
     *
     * @param codeType
     */
    private void getBannerData(int codeType) {
        // codeType is sent as the "id" parameter; initView and onRefresh always pass 1.
        Map<String, Object> param = new HashMap<>();
        param.put("id", codeType);
        RequestUtils.basePostListRequest(param, API.BANNER_LIST_URL, getContext(), BannerBean.class, new ResponseListListener<BannerBean>() {
            @Override
            public void onSuccess(List<BannerBean> result, String msg) {
                // A null or empty result leaves the banner showing the last pages it had. The
                // spinner is ended on every outcome.
                if (result != null && result.size() > 0) {
                    initBannerData(result);
                }
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFail(int errCode, String errorMsg) {
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    private void initBannerData(List<BannerBean> dataList) {
        // The click listener keeps a reference to this dataList, so positions index the same list
        // passed to setPages. Beans with an empty link are ignored.
        homeBannerView.setBannerPageClickListener(new CustomBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                BannerBean bean = dataList.get(position);
                if (bean != null && !TextUtils.isEmpty(bean.getLinkUrl())) {
                    BannerClickHelper.bannerClick((MainActivity) getActivity(), bean);
                }
            }

        });
        //设置数据，开始轮播图
        homeBannerView.setPages(dataList, new CustomHolderCreator<CustomBannerViewHolder>() {
            @Override
            public CustomBannerViewHolder createViewHolder() {
                return new BannerViewHolder(1);
            }
        });
        homeBannerView.start();
    }

    //邀请码
    private void showBindInviterDialog() {
        // Shows the inviter dialog with tag "bindInviterDialog". Both of its callbacks are empty,
        // so closing or binding does not refetch any data on this page.
        BindInviterDialog dialog = BindInviterDialog.newInstance();
        dialog.show(getFragmentManager(), "bindInviterDialog");
        dialog.setRefreshCallBack(new BindInviterDialog.RefreshCallBack() {
            @Override
            public void cancel() {

            }

            @Override
            public void refresh() {

            }
        });
    }

}
