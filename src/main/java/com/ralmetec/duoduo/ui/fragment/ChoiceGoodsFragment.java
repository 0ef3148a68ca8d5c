/*
 * Builds a shopping home tab that loads several independent lists from the server and routes taps
 * to product detail screens, web pages or login and inviter prompts. initView wires the scroll
 * listeners, the adapters and the refresh layout first, then fires four requests: menu entries,
 * banners, paged goods and themed activities. Each response appends into a list that its adapter
 * reads, so pull-to-refresh clears those lists and resets the page to 1 before requesting again.
 * Load-more pages through the goods list only. The first request to finish calls finishRefresh and
 * ends the refresh spinner.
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
import com.ralmetec.duoduo.ui.activity.GoodsDetailKLActivity;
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

public class ChoiceGoodsFragment extends BaseFragment {
    @BindView(R.id.home_banner_view)
    CustomBannerView homeBannerView;
    @BindView(R.id.rv_main_tab)
    RecyclerView rvMainTab;
    @BindView(R.id.rv_yanxuan)
    RecyclerView rvYanxuan;
    @BindView(R.id.iv_new_teach)
    ImageView ivNewTeach;
    @BindView(R.id.rv_guess_like)
    RecyclerView rvGuessLike;
    @BindView(R.id.iv_suanli_duobao)
    ImageView suanliDuobao;
    @BindView(R.id.iv_tlbc_duobao)
    ImageView tlbcDuobao;
    @BindView(R.id.ll_duobao)
    LinearLayout llDuobao;
    @BindView(R.id.iv_butie)
    ImageView ivButie;
    @BindView(R.id.iv_jd_fresh)
    ImageView ivJdFresh;
    @BindView(R.id.iv_tmall_market)
    ImageView ivTmallMarket;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.parent_layout)
    View mIndicatorLayout;
    @BindView(R.id.main_line)
    View mIndicatorView;
    @BindView(R.id.sv_home)
    MyScrollView svHome;
    @BindView(R.id.iv_miaosha)
    ImageView ivMiaosha;

    /**
     * Goods page number, starting at 1. getGoodData sends it, load-more raises it, refresh resets
     * it, and a failed load rolls it back.
     */
    public int mCurrPage = 1;
    public int mPageSize = 20;
    private ThemeBuyAdapter themeAdapter;
    private MenuAdapter menuAdapter;
    private GoodsAdapter guessAdapter;


    /**
     * Owned by themeAdapter, which was built on this same list instance. Callers change it in
     * place and then notify the adapter instead of replacing the reference.
     */
    private List<ThemeBuyBean> themeBuylist = new ArrayList<>();
    /**
     * Backing list for menuAdapter, filled in place by getMenuList and emptied on refresh.
     */
    private List<BannerBean> menulist = new ArrayList<>();

    public static ChoiceGoodsFragment newInstance() {
        // The arguments Bundle is empty. The fragment reads nothing from it here.
        Bundle args = new Bundle();
        ChoiceGoodsFragment fragment = new ChoiceGoodsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Receives the header alpha relayed from svHome. It may be null, and it is read only when a
     * scroll event arrives, so it can be set before or after initView.
     */
    private OnAnimationScrollChangeListener listener;


    public void setOnAnimationScrollListener(OnAnimationScrollChangeListener listener) {
        this.listener = listener;
    }


    public interface OnAnimationScrollChangeListener {
        void onScrollChanged(float alpha);
    }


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

    private void initFunSwitch() {
        // Checked once at view creation. A refresh does not re-read the switch, so a change takes
        // effect only when the view is rebuilt.
        boolean isSwitch = FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForceLottery();
        if (isSwitch) {
            llDuobao.setVisibility(View.VISIBLE);
        } else {
            llDuobao.setVisibility(View.GONE);
        }


    }

    private void getMenuList() {
        Map<String, Object> params = new HashMap<>();
        RequestUtils.basePostListRequest(params, API.MENU_LIST, getContext(), BannerBean.class, new ResponseListListener<BannerBean>() {
            @Override
            public void onSuccess(List<BannerBean> list, String msg) {
                // Ten or fewer entries leave no scroll indicator to show. Nothing in this class
                // makes the layout visible again, so once hidden it stays hidden for later
                // refreshes.
                if (list.size() <= 10) {
                    mIndicatorLayout.setVisibility(View.INVISIBLE);
                }
                // Appends rather than replaces, so duplicates are avoided only because onRefresh
                // clears menulist before calling this again.
                menulist.addAll(list);
                menuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
                // Only the failure path ends the refresh here. On success the spinner is left to
                // the banner or goods callbacks.
                smartRefreshLayout.finishRefresh();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void setRecycler() {
        // With a horizontal orientation the span count of 2 means two rows. Items fill column by
        // column, and the strip scrolls sideways.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvMainTab.setLayoutManager(manager);
        menuAdapter = new MenuAdapter(R.layout.item_main_tab, menulist);
        rvMainTab.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BannerBean bean = menuAdapter.getData().get(position);
                // The cast requires the host activity to extend BaseActivity. Otherwise the click
                // throws ClassCastException.
                BannerClickHelper.bannerClick((BaseActivity) getActivity(), bean);
            }
        });

        // The guess-like list is not backed by a field list. Its data lives inside the adapter,
        // and getGoodData clears and fills it through guessAdapter.
        guessAdapter = new GoodsAdapter(1);
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 2);
        rvGuessLike.setLayoutManager(manager1);
        rvGuessLike.setAdapter(guessAdapter);
        guessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean bean = guessAdapter.getData().get(position);
                if (bean == null) {
                    return;
                }
                // Picks the detail screen from the platform type code. Codes 1, 2, 3, 4 and 11
                // each open a different activity with the id form that screen takes, and any other
                // code does nothing.
                switch (bean.getPlatType()) {
                    case 1:
                        GoodsDetailPDDActivity.startAct(getContext(), bean.getId(), bean.getSearchId());
                        break;
                    case 2:
                        GoodsDetailJDActivity.startAct(getContext(), bean.getStrGoodsId());
                        break;
                    case 3:
                        String cpUrl;
                        if (!TextUtils.isEmpty(bean.getCouponShareUrl())) {
                            // A coupon URL without an https prefix gets "https:" added in front.
                            // For example, a protocol-relative value starting with "//" becomes a
                            // full https URL. An empty or null value skips this and is passed
                            // through unchanged.
                            if (bean.getCouponShareUrl().startsWith("https")) {
                                cpUrl = bean.getCouponShareUrl();
                            } else {
                                cpUrl = "https:" + bean.getCouponShareUrl();
                            }
                            GoodsDetailTBActivity.startAct(getContext(), bean.getTbGoodsId(), "", cpUrl, 1);
                        } else {
                            GoodsDetailTBActivity.startAct(getContext(), bean.getTbGoodsId(), "", bean.getCouponShareUrl(), 1);
                        }

                        break;
                    case 4:
                        //唯品会
                        GoodsDetailVIPActivity.startAct(getContext(), bean.getId(), false);
                        break;
                    case 11:
                        GoodsDetailKLActivity.startAct(getContext(), bean.getId());
                        break;
                }


            }
        });
        // Added once, because setRecycler runs only from initView. Calling it again would stack a
        // second spacing decoration.
        rvGuessLike.addItemDecoration(new GridDecoration(Tools.dip2px(10), Tools.dip2px(0)));


        // The adapter receives the fragment manager, so it must be built while the fragment is
        // attached.
        themeAdapter = new ThemeBuyAdapter(R.layout.item_themebuy, themeBuylist, getFragmentManager());

        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        rvYanxuan.setLayoutManager(manager2);
        rvYanxuan.setAdapter(themeAdapter);

    }

    private void setSvScroll() {
        // Moves the indicator line under the menu strip in proportion to how far the strip has
        // scrolled horizontally.
        rvMainTab.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int offset = recyclerView.computeHorizontalScrollExtent();//可见范围宽度
                int range = recyclerView.computeHorizontalScrollRange();//总宽度
                // Scroll offset divided by the scrollable distance (total width minus visible
                // width) gives 0 at the left edge and 1 at the right. For example, with a range of
                // 1500, an extent of 1000 and an offset of 250, the ratio is 250/500 = 0.5.
                float ratio = (float) recyclerView.computeHorizontalScrollOffset() / (float) (range - offset);//指示器移动比例
                int mIndicatorLayoutWidth = mIndicatorLayout.getWidth();
                int mIndicatorLineWidth = mIndicatorView.getWidth();
                int totalMoveX = mIndicatorLayoutWidth - mIndicatorLineWidth;
                float currentMoveX = totalMoveX * ratio;

                mIndicatorView.setTranslationX(currentMoveX);//设置移动


            }
        });
    }

    private void setSearchAnimate() {
        // Relays the alpha computed by MyScrollView to whichever outside listener is registered.
        // The null check covers the time before setOnAnimationScrollListener is called.
        svHome.setOnAnimationScrollListener(new MyScrollView.OnAnimationScrollChangeListener() {
            @Override
            public void onScrollChanged(float alpha) {
                if (listener != null) {
                    listener.onScrollChanged(alpha);
                }

            }
        });
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_choice_goods;
    }

    @Override
    public void initImmersionBar() {

    }

    private void initRefresh() {
        // Load-more stays off until the first goods response reports another page through hasNext.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raises the page before requesting. If that request fails, getGoodData's failure
                // path lowers it again, so the next load-more asks for the same page.
                mCurrPage++;
                getGoodData();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCurrPage = 1;
                // Clearing before refetching is what keeps the appending callbacks from
                // duplicating entries. The adapters are notified right away so they never hold
                // positions beyond the emptied lists. Banners are not cleared, because setPages
                // replaces them.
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

    public void getGoodData() {
        Map<String, Object> params = new HashMap<>();
        // Sort order is fixed at 0. The device IMEI from DeviceManager goes with every page
        // request.
        params.put("orderBy", 0);
        params.put("pageNum", mCurrPage);
        params.put("pageSize", mPageSize);
        params.put("deviceValue", DeviceManager.getInstance().getDeviceBean().getImei());
        RequestUtils.basePostListRequestByPage(params, API.TB_GOODS_CHANNEL_URL, getContext(), GoodsBean.class, new ResponseListPageListener<GoodsBean>() {
            @Override
            public void onSuccess(List<GoodsBean> list, int total, boolean hasNext) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // hasNext alone decides whether further pages can be pulled. The following if only
                // repeats the false case.
                smartRefreshLayout.setEnableLoadMore(hasNext);
                if (!hasNext) {
                    smartRefreshLayout.setEnableLoadMore(false);

                }
                // Page 1 (the initial load or a refresh) replaces the adapter contents, while
                // later pages append. For example, page 1 yields 20 items, and page 2 adds 20 more
                // for a total of 40.
                if (mCurrPage == 1) {
                    guessAdapter.getData().clear();
                    guessAdapter.notifyDataSetChanged();
                }
                guessAdapter.addData(list);
            }

            @Override
            public void onFail(int code, String msg) {
                smartRefreshLayout.finishRefresh();
                // Clears any no-more-data state so the user can try loading again after a failure.
                smartRefreshLayout.setNoMoreData(false);
                smartRefreshLayout.finishLoadMore();
                // Rolls back the increment made in onLoadMore. Page 1 is never lowered, so the
                // value stays at 1 or more.
                if (mCurrPage > 1) {
                    mCurrPage--;
                }
            }
        });
    }


    public void getThemeData() {
        Map<String, Object> params = new HashMap<>();
        RequestUtils.basePostListRequest(params, API.GET_ALL_THEME_ACTIVITY, getContext(), ThemeBuyBean.class, new ResponseListListener<ThemeBuyBean>() {
            @Override
            public void onSuccess(List<ThemeBuyBean> list, String msg) {
                // Appends only. Duplicates are avoided because refresh clears themeBuylist first.
                // This callback does not end the refresh spinner, and a failure is shown only as a
                // toast.
                themeBuylist.addAll(list);
                themeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    @OnClick({2131231623, 2131231621, 2131231667, 2131231619, 2131231577, 2131231678, 2131231656, 2131231666})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_new_teach://新手教学
                // The false flag is passed straight to NewTeachActivity. What it selects is
                // decided there.
                NewTeachActivity.startAct(getContext(),false);

                break;
            case R.id.iv_suanli_duobao://算力夺宝
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        CommonWebActivity.startAct(getContext(),API.SUANLI_DUOBAO);
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(getContext());
                }
                break;
            case R.id.iv_tlbc_duobao:
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        CommonWebActivity.startAct(getContext(),API.TLBC_DUOBAO);
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(getContext());
                }
                break;
            case R.id.iv_butie: //拼多多补贴活动
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        // An extra gate applies on top of login and inviter: if the account is
                        // already bound, the activity banner opens at once. Otherwise
                        // PddAuthHelper runs its authorization flow and opens the same banner from
                        // its callback.
                        if (MemberManager.getInstance().isPddBind()) {
                            // A synthetic BannerBean carrying a link, a target and the open type
                            // "MIX" lets BannerClickHelper handle the opening, the same way as a
                            // server banner.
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
                            }, 1);
                        }
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(getContext());
                    // Returning here has the same effect as the break used by the other cases.
                    // Nothing follows the switch.
                    return;
                }
                break;
            case R.id.iv_jd_fresh: // 京东生鲜活动
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        BannerBean bannerBean = new BannerBean();
                        bannerBean.setLinkUrl("https://u.jd.com/JJVEdS");
                        bannerBean.setTarget("JD");
                        bannerBean.setOpenType("MIX");
                        BannerClickHelper.bannerClick((BaseActivity) getActivity(), bannerBean);
                    } else {
                        showBindInviterDialog();
                    }

                } else {
                    LoginActivity.startAct(getContext());
                }
                break;
            case R.id.iv_tmall_market: //天猫超市活动
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        // Either a relation id or a pid is enough to open the banner. With
                        // neither, TBLoginWebActivity starts with mode 2 so the account can be
                        // linked first, and the banner is not opened afterwards from here.
                        if (MemberManager.getInstance().isHaveTaobaoRelationId() || MemberManager.getInstance().isHaveTaobaoPid()) {
                            BannerBean bannerBean = new BannerBean();
                            bannerBean.setLinkUrl("https://s.click.taobao.com/UQ5p6zu");
                            bannerBean.setTarget("TB");
                            bannerBean.setOpenType("MIX");
                            BannerClickHelper.bannerClick((BaseActivity) getActivity(), bannerBean);
                        } else {
                            TBLoginWebActivity.startAct(getContext(), 2);
                        }
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(getContext());
                }
                break;
            case R.id.iv_miaosha: //拼多多秒杀活动
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        BannerBean bannerBean = new BannerBean();
                        bannerBean.setLinkUrl("resource?resource_type=4");
                        bannerBean.setTarget("PDD");
                        bannerBean.setOpenType("MIX");
                        BannerClickHelper.bannerClick((BaseActivity) getActivity(), bannerBean);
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
     * The id selects which banner group the server returns. This fragment always asks for 1.
     */
    private void getBannerData(int id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        RequestUtils.basePostListRequest(param, API.BANNER_LIST_URL, getContext(), BannerBean.class, new ResponseListListener<BannerBean>() {
            @Override
            public void onSuccess(List<BannerBean> list, String msg) {
                // An empty or null list leaves the banner view with whatever pages it already
                // shows. The spinner is finished either way.
                if (list != null && list.size() > 0) {
                    initBannerData(list);
                }
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFail(int code, String msg) {
                smartRefreshLayout.finishRefresh();
            }
        });
    }


    /**
     * The click handler captures dataList, so positions refer to the list passed in the latest
     * call. Each call replaces both the listener and the pages, then restarts the auto-scroll.
     */
    private void initBannerData(List<BannerBean> dataList) {
        homeBannerView.setBannerPageClickListener(new CustomBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                BannerBean bannerBean = dataList.get(position);
                // Banners without a link URL are not clickable. The cast here requires the host to
                // be MainActivity, which is stricter than the BaseActivity casts elsewhere.
                if (bannerBean != null && !TextUtils.isEmpty(bannerBean.getLinkUrl())) {
                    BannerClickHelper.bannerClick((MainActivity) getActivity(), bannerBean);
                }
            }
        });
        homeBannerView.setPages(dataList, new CustomHolderCreator<CustomBannerViewHolder>() {
            @Override
            public CustomBannerViewHolder createViewHolder() {
                // Each page gets a new BannerViewHolder with style value 1, the same value passed
                // to GoodsAdapter.
                return new BannerViewHolder(1);
            }
        });
        homeBannerView.start();
    }

    private void showBindInviterDialog() {
        final BindInviterDialog dialog = BindInviterDialog.newInstance();

        // The callback is attached after show. Both callback methods are empty, so binding an
        // inviter does not reload this page or retry the tapped entry.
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
