/*
 * Builds an earning screen that combines a task list from a third-party task SDK
 * (MokuHelper/ApiDataHelper) with task lists, banners, filters and income totals from the app's
 * own server. initView starts the SDK, applies feature switches to the header icons, sets up both
 * grids and the refresh listener, and fires the network loads. Both grids share one
 * SmartRefreshLayout and the pageNum/pageSize pair. curId picks the live list: id 13 goes to the
 * SDK grid through getMokoData, and any other id goes to the server grid through getTaskList.
 * Click handlers check login, inviter binding and real-name status, in that order, before they
 * open a page.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendasz.moku.planet.entity.ApiDataCallBack;
import com.fendasz.moku.planet.exception.MokuException;
import com.fendasz.moku.planet.helper.ApiDataHelper;
import com.fendasz.moku.planet.helper.MokuHelper;
import com.fendasz.moku.planet.source.bean.ClientSampleTaskData;
import com.fendasz.moku.planet.source.bean.ClientSampleTaskDataList;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.common.SPManager;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseListListener;
import com.lib.common.requestcallback.ResponseListPageListener;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.AllFilterAdapter;
import com.ralmetec.duoduo.adapter.EarnTaskAdapter;
import com.ralmetec.duoduo.adapter.MokuAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.AllFilterBean;
import com.ralmetec.duoduo.bean.EarnClickBean;
import com.ralmetec.duoduo.bean.EarnFilterBean;
import com.ralmetec.duoduo.bean.EarnNavBean;
import com.ralmetec.duoduo.bean.EarnTaskBean;
import com.ralmetec.duoduo.bean.EasyEarnFriendBean;
import com.ralmetec.duoduo.bean.FuncSwitchBean;
import com.ralmetec.duoduo.bean.H5JumpNativeBean;
import com.ralmetec.duoduo.helper.EarnNavClickHelper;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.CommonActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.ui.view.RatioImageView;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class EasyEarnFragment extends BaseFragment {

    /**
     * Grid of SDK tasks. It is shown only while the selected filter id is 13; rvEarnList is hidden
     * at the same time, and the reverse applies for every other id.
     */
    @BindView(R.id.rv_earn_list_moku)
    RecyclerView rv_moku;
    
    @BindView(R.id.iv_home_ip)
    ImageView ivHomeIp;
    @BindView(R.id.iv_collection_tlbc)
    ImageView ivCollectionTlbc;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.iv_pic2)
    RatioImageView ivPic2;
    @BindView(R.id.iv_pic1)
    RatioImageView ivPic1;
    @BindView(R.id.rl_tui_guan)
    LinearLayout rlTuiGuan;
    @BindView(R.id.tv_icon1)
    TextView tvIcon1;
    @BindView(R.id.tv_my_order)
    TextView tvMyOrder;
    @BindView(R.id.rl_order_earn)
    RelativeLayout rlOrderEarn;
    @BindView(R.id.tv_icon)
    TextView tvIcon;
    @BindView(R.id.tv_friend_num)
    TextView tvFriendNum;
    @BindView(R.id.ll_friend_num)
    LinearLayout llFriendNum;
    @BindView(R.id.tv_friend_earn)
    TextView tvFriendEarn;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rl_wait_auth)
    RelativeLayout rlWaitAuth;
    @BindView(R.id.tv_easy_earn)
    TextView tvEasyEarn;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.ll_center_nav)
    LinearLayout llCenterNav;
    @BindView(R.id.ll_friend_earn)
    LinearLayout llFriendEarn;
    @BindView(R.id.ll_head_task)
    LinearLayout llHeadTask;
    @BindView(R.id.earn_tab_layout)
    TabLayout earnTabLayout;
    @BindView(R.id.smr_earn)
    SmartRefreshLayout smrEarn;
    @BindView(R.id.rv_earn_list)
    RecyclerView rvEarnList;

    /**
     * 中间快捷导航栏
     */
    private RatioImageView ivCenter1, ivCenter2, ivCenter3;

    /**
     * Holds the last value passed to onHiddenChanged and is read only there.
     */
    private boolean mHidden;

    /**
     * 分页
     */
    private int pageNum = 1;
    /**
     * Both loaders share pageNum and pageSize. Selecting a tab calls a loader with isLoadMore
     * false, which resets pageNum to 1 before the other list pages on.
     */
    private int pageSize = 20;

    /**
     * adapter
     */
    private EarnTaskAdapter adapter;
    /**
     * Backing list handed to EarnTaskAdapter. It is changed in place and then notified, so the
     * adapter and the item click handler index the same list.
     */
    private List<EarnTaskBean> taskBeanList = new ArrayList<>();

    /**
     * data
     */
    private List<EarnFilterBean> tabList;

    /**
     * 下钻tab
     */
    List<AllFilterBean> AllfilterList = new ArrayList<>();

    /**
     * tabId
     */
    private int curId = -1;

    /**
     * 当前选中的pos
     */
    private int curPos = 0;
    /**
     * Class filter chosen in the drop-down; -1 means none. getTaskList sends classId whenever it
     * is not -1, so it stays on every later request, tab switches included.
     */
    private int classId = -1;

    /**
     * Returns a fragment with an empty argument Bundle; no arguments are read back.
     */
    public static EasyEarnFragment newInstance() {
        Bundle args = new Bundle();
        EasyEarnFragment fragment = new EasyEarnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        // Places the toolbar under a transparent status bar with dark status icons.
        // autoDarkModeEnable flips the icon colour using the 0.2 threshold passed here.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .transparentStatusBar() //透明状态栏
                .statusBarColorTransformEnable(true)
                .autoDarkModeEnable(true, 0.2f) //暗色模式
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initView() {


        /**
         * 莫酷sdk初始化
         */
        MokuHelper.initSdk(getActivity());
        // An oaid stored in preferences picks the startSdk overload that passes it on. When none
        // is stored, the shorter overload starts the SDK with only the member's tlId and app
        // credentials.
        String oaid = SPManager.getValue(getContext(), "oaid");
        try {
            if (TextUtils.isEmpty(oaid)) {
                MokuHelper.startSdk(getContext(), MemberManager.getInstance().getTlId(),
                        "YOUR_MOKU_APP_ID", "YOUR_MOKU_APP_SECRET");
            } else {
                MokuHelper.startSdk(getContext(), MemberManager.getInstance().getTlId(),
                        "YOUR_MOKU_APP_ID", "YOUR_MOKU_APP_SECRET", oaid);
            }
        } catch (MokuException e) {
            // A failed SDK start is only printed, so the rest of initView still loads the
            // server-driven parts of the screen.
            e.printStackTrace();
        }

        // The tutorial icon is only ever hidden here, never made visible, so when its switch is on
        // it keeps its layout visibility. The other two icons are set both ways.
        FuncSwitchBean funcSwitchInfo = FuncSwitchManager.getInstance().getFuncSwitchInfo();

        if (!FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowNoviceTutorial()) {
            ivHomeIp.setVisibility(View.GONE);
        }
        if (!funcSwitchInfo.isShowCollectionTLBC()) {
            ivCollectionTlbc.setVisibility(View.GONE);
        } else {
            ivCollectionTlbc.setVisibility(View.VISIBLE);
        }
        if (!funcSwitchInfo.isShowSignIn()) {
            ivSign.setVisibility(View.GONE);
        } else {
            ivSign.setVisibility(View.VISIBLE);
        }

        // The adapters and the refresh listener are set up before the async requests run, because
        // the getFilter callback fills those adapters and toggles load-more on the shared layout.
        getFriendData();
        setRV();
        setMokuRV();
        getNavData();

        getFilter();

        setRefresh();

        getAllFilter();

    }

    /**
     * Backing list passed to MokuAdapter; getMokoData clears or appends to it and then notifies
     * the adapter.
     */
    List<ClientSampleTaskData> mokuList= new ArrayList<>();
    private void setMokuRV(){
        // Two-column grid, matching the server task grid.
        rv_moku.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mokuAdapter = new MokuAdapter(R.layout.item_earn_task_moku, mokuList);
        rv_moku.setAdapter(mokuAdapter);

        mokuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ClientSampleTaskData> data = adapter.getData();
                ClientSampleTaskData clientSampleTaskData = data.get(position);
                //跳转详情
                try {
                    // Members without an inviter get the bind dialog instead of the SDK detail
                    // page. Errors from the detail call are printed and dropped.
                    if (!MemberManager.getInstance().isHaveInviter()) {
                        showBindInviterDialog();
                    }else{
                        MokuHelper.startMokuDetailActivity(getContext(), clientSampleTaskData.getTaskDataId());
                    }
                }catch (MokuException exception){
                    exception.printStackTrace();
                }

                // The record_ip post is sent on every item tap, whichever branch ran above, and
                // both of its callbacks ignore the result.
                Map<String, Object> m=new HashMap<>();
                RequestUtils.basePostRequest(m, API.record_ip, getContext(), new ResponseNullDataListener() {
                    @Override
                    public void onSuccess(int code, String msg) {

                    }

                    @Override
                    public void onFail(int code, String err) {

                    }
                });

            }
        });
    }
    private MokuAdapter mokuAdapter;
    /**
     * Pages through the SDK task list. A load-more raises pageNum first, and an error undoes it.
     * For example, after page 2 a load-more asks for 3; if that fails pageNum drops back to 2, so
     * the next pull asks for 3 again. This loader never turns load-more off.
     */
    private void getMokoData(boolean isLoadMore) {
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        try {
            // Either a refresh or a load-more can lead here, so both callbacks finish both
            // indicators.
            ApiDataHelper.getInstance(getContext()).getTaskList(getContext(), pageNum, pageSize, new ApiDataCallBack<ClientSampleTaskDataList>() {
                @Override
                public void success(int taskId, ClientSampleTaskDataList data) throws Exception {
                    if (isLoadMore) {
                        // Appends on load-more. A first page clears the list first, so a refresh
                        // does not duplicate entries.
                        mokuList.addAll(data.getList());
                    } else {
                        mokuList.clear();
                        mokuList.addAll(data.getList());
                    }
                    mokuAdapter.notifyDataSetChanged();
                    smrEarn.finishRefresh();
                    smrEarn.finishLoadMore();
                }

                @Override
                public void error(int code, String msg) throws Exception {
                    ToastUtil.showToast(msg);
                    if (isLoadMore) {
                        pageNum--;
                    }
                    smrEarn.finishRefresh();
                    smrEarn.finishLoadMore();
                }
            });
        }catch (MokuException e){
            e.printStackTrace();
        }
    }

    /**
     * Reloads the income totals each time the fragment is shown again through show/hide.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        if (!mHidden) {
            getFriendData();
        }
    }

    /**
     * 获取所有筛选条件
     */
    private void getAllFilter() {
        // Fetches class filters for the drop-down. The list is cleared and a synthetic "全部" entry
        // with id -1 is put first. Picking that entry makes getTaskList send no classId. Failures
        // leave the previous list untouched.
        Map<String, Object> map = new HashMap<>();
        RequestUtils.basePostListRequestByPage(map, API.get_all_filter, getContext(), AllFilterBean.class, new ResponseListPageListener<AllFilterBean>() {
            @Override
            public void onSuccess(List<AllFilterBean> list, int count, boolean hasMore) {
                AllfilterList.clear();

                AllFilterBean allFilterBean = new AllFilterBean();
                allFilterBean.setClassName("全部");
                allFilterBean.setId(-1);
                allFilterBean.setEnabled(true);
                AllfilterList.add(allFilterBean);
                AllfilterList.addAll(list);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Server task grid. Tapping an item opens REGISTER_EARN in the web activity with the task id
     * as the id query parameter.
     */
    private void setRV() {
        rvEarnList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new EarnTaskAdapter(R.layout.item_earn_task, taskBeanList);
        rvEarnList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EarnTaskBean bean = taskBeanList.get(position);
                CommonWebActivity.startAct(getContext(), API.REGISTER_EARN + "?id=" + bean.getId());
            }
        });
    }

    /**
     * Builds the paged request. An id or classId of -1 is left out of the map. Example: id 5, no
     * class filter, load-more after page 1 sends {pageNum:2, pageSize:20, id:5}. The response's
     * hasMore decides whether load-more stays enabled. On failure a load-more attempt gives its
     * page number back.
     */
    private void getTaskList(int id, boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();

        //加载更多请求下一页，否则从第一页开始
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        if (id != -1) {
            map.put("id", id);
        }
        if (classId != -1) {
            map.put("classId", classId);
        }

        RequestUtils.basePostListRequestByPage(map, API.get_earn_task, getContext(), EarnTaskBean.class, new ResponseListPageListener<EarnTaskBean>() {
            @Override
            public void onSuccess(List<EarnTaskBean> list, int count, boolean hasMore) {
                if (isLoadMore) {
                    taskBeanList.addAll(list);
                } else {
                    // A non-load-more result replaces the list, so switching tabs or filters shows
                    // only the new results.
                    taskBeanList.clear();
                    taskBeanList.addAll(list);
                }
                adapter.notifyDataSetChanged();
                //判断是否可以加载更多
                if (!hasMore) {
                    // This loader alone turns load-more off. The SDK path and getFilter turn it
                    // back on.
                    smrEarn.setEnableLoadMore(false);
                } else {
                    smrEarn.setEnableLoadMore(true);
                }
                smrEarn.finishRefresh();
                smrEarn.finishLoadMore();
            }

            @Override
            public void onFail(int code, String msg) {
                if (isLoadMore) {
                    // Undoes the increment so the same page is requested on the next pull.
                    pageNum--;
                }
                smrEarn.finishRefresh();
                smrEarn.finishLoadMore();
            }
        });
    }

    /**
     * 设置tab切换监听
     */
    private void setTabListener() {
        // getFilter rebuilds the tabs on every refresh and calls this each time. Clearing first
        // keeps listeners from piling up and answering a selection several times.
        earnTabLayout.clearOnTabSelectedListeners();
        earnTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // curPos is stored even when tabList is empty, before the guard returns.
                curPos = tab.getPosition();
                if (tabList == null || tabList.size() <= 0) {
                    return;
                }
                // The tab position indexes tabList directly, which relies on tabs being added in
                // list order in getFilter.
                EarnFilterBean earnFilterBean = tabList.get(tab.getPosition());
                curId = earnFilterBean.getId();
                // Id 13 routes to the SDK grid. Load-more is enabled again because a previous
                // server list may have turned it off with hasMore false.
                if(curId==13){//莫酷
                    smrEarn.setEnableLoadMore(true);
                    getMokoData(false);
                    rv_moku.setVisibility(View.VISIBLE);
                    rvEarnList.setVisibility(View.GONE);
                }else {
                    getTaskList(earnFilterBean.getId(), false);
                    rv_moku.setVisibility(View.GONE);
                    rvEarnList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 设置刷新加载更多事件
     */
    private void setRefresh() {
        // Load-more continues whichever list curId selects. Refresh reloads all sections instead
        // of a single list.
        smrEarn.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                if (curId==13){
                    // Keeps paging the SDK grid while id 13 is selected; any other curId,
                    // including -1 after a drop-down choice, pages the server list.
                    getMokoData(true);
                }else{
                    getTaskList(curId, true);
                }

            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The refresh does not reload a list itself. The getFilter callback does that,
                // requesting page 1 of the first filter and finishing the refresh indicator
                // through the loader it calls.
                pageNum = 1;
                getFriendData();
                getNavData();
                getFilter();
                getAllFilter();
            }
        });
    }

    /**
     * 获取tab筛选条件
     */
    private void getFilter() {
        // The response drives the whole lower section: how many filters there are, which decides
        // whether tabs show, and which list gets loaded first.
        RequestUtils.basePostListRequest(new HashMap<>(), API.get_earn_filter, getContext(), EarnFilterBean.class, new ResponseListListener<EarnFilterBean>() {
            @Override
            public void onSuccess(List<EarnFilterBean> list, String msg) {
                // Old tabs are removed before tabList is replaced, so tab positions and list
                // indices stay aligned.
                earnTabLayout.removeAllTabs();
                tabList = list;
                // Re-enabled before loading, since the previous list may have ended with hasMore
                // false.
                smrEarn.setEnableLoadMore(true);
                //只有一条数据则不显示tab
                if (list.size() <= 1) {
                    // With one filter or none the tab bar is hidden. A single filter becomes curId
                    // and its list is loaded directly. An empty list leaves curId and both grids
                    // as they were.
                    earnTabLayout.setVisibility(View.GONE);
                    if (list.size() == 1) {
                        curId = list.get(0).getId();
                        if (list.get(0).getId()==13){
                            getMokoData(false);
                            rv_moku.setVisibility(View.VISIBLE);
                            rvEarnList.setVisibility(View.GONE);
                        }else{
                            getTaskList(list.get(0).getId(), false);
                            rv_moku.setVisibility(View.GONE);
                            rvEarnList.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    earnTabLayout.setVisibility(View.VISIBLE);
                    // The listener is attached before the tabs are added, so it is in place when a
                    // tab gets selected.
                    setTabListener();

                    for (int i = 0; i < list.size(); i++) {
                        earnTabLayout.addTab(earnTabLayout.newTab().setText(list.get(i).getTitle()));
                    }
                    // This branch sets neither curId nor the grids' visibility; only the tab
                    // listener changes those when a tab is selected.
                    if (list.get(0).getId()==13){
                        getMokoData(false);
                    }else{
                        getTaskList(list.get(0).getId(), false);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private PopupWindow popupWindow;

    /**
     * Shows the class drop-down under the given view. Choosing an entry sets classId and resets
     * curId to -1, so the reload filters by class only. For example, an entry with id 7 sends
     * {pageNum:1, pageSize:20, classId:7}. The "全部" entry sends neither key.
     */
    private void showPop(View view) {
        popupWindow = new PopupWindow(getContext());
        if (!popupWindow.isShowing()) {
            View inflate = getLayoutInflater().inflate(R.layout.pop_all_filter, null);
            popupWindow.setContentView(inflate);
            popupWindow.setBackgroundDrawable(null);
            RecyclerView recyclerView = inflate.findViewById(R.id.rv_all);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            AllFilterAdapter allFilterAdapter = new AllFilterAdapter(R.layout.item_all_filter, AllfilterList);
            recyclerView.setAdapter(allFilterAdapter);

            allFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AllFilterBean bean = AllfilterList.get(position);

                    classId = bean.getId();
                    curId = -1;

                    getTaskList(-1, false);
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * 获取快捷导航数据
     */
    private void getNavData() {
        // One response feeds three sections: the top banner block, the middle shortcut row and the
        // pair of banners near the task list.
        RequestUtils.basePostRequest(new HashMap(), API.get_nav_earn, getContext(), EarnNavBean.class, new ResponseBeanListener<EarnNavBean>() {
            @Override
            public void onSuccess(EarnNavBean bean, String msg) {
                EarnNavBean.TopNavBean topNavBean = bean.getTopNav();
                List<EarnClickBean> midNav = bean.getMidNav();
                List<EarnClickBean> waistNav = bean.getWaistNav();

                setTopNav(topNavBean);
                setMidNav(midNav);
                setBottomNav(waistNav);
            }

            @Override
            public void onFail(int code, String err) {

            }
        });
    }

    /**
     * 设置最底部banner
     */
    private void setBottomNav(List<EarnClickBean> waistNav) {
        // At least two entries are needed. Entries after the second are ignored, and a shorter
        // list hides the whole block.
        if (waistNav.size() < 2) {
            llHeadTask.setVisibility(View.GONE);
            return;
        }
        llHeadTask.setVisibility(View.VISIBLE);
        GlideUtils.loadRoundCornerImage(getContext(), ivPic1, waistNav.get(0).getImgUrl(), 10);
        GlideUtils.loadRoundCornerImage(getContext(), ivPic2, waistNav.get(1).getImgUrl(), 10);
        // The listeners capture this waistNav list, so taps use the entries from the latest
        // response that reached this point.
        ivPic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EarnClickBean bean = waistNav.get(0);
                EarnNavClickHelper.NavClick((BaseActivity) getActivity(), bean);
            }
        });

        ivPic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EarnClickBean bean = waistNav.get(1);
                EarnNavClickHelper.NavClick((BaseActivity) getActivity(), bean);
            }
        });
    }

    /**
     * The row is emptied before anything else so that repeated refreshes do not stack inflated
     * layouts. A null list returns right after emptying it and leaves the visibility as it was.
     */
    private void setMidNav(List<EarnClickBean> midNav) {
        llCenterNav.removeAllViews();
        if (midNav == null) {
            return;
        }
        if (midNav.size() <= 0) {
            llCenterNav.setVisibility(View.GONE);
        } else {
            llCenterNav.setVisibility(View.VISIBLE);
        }

        // The entry count picks the layout: 3, 2 or 1 entries use center_nav1, center_nav2 or
        // center_nav3. Any other non-zero count leaves the row visible but empty.
        switch (midNav.size()) {
            case 3:
                View inflate1 = getLayoutInflater().inflate(R.layout.center_nav1, null);
                ivCenter1 = inflate1.findViewById(R.id.iv_center1);
                ivCenter2 = inflate1.findViewById(R.id.iv_center2);
                ivCenter3 = inflate1.findViewById(R.id.iv_center3);

                // Each listener captures its own EarnClickBean, not an index, so later changes to
                // the list do not change what a tap opens.
                EarnClickBean earnClickBean1 = midNav.get(0);
                GlideUtils.loadRoundCornerImage(getContext(), ivCenter1, earnClickBean1.getImgUrl(), 10);
                ivCenter1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EarnNavClickHelper.NavClick((BaseActivity) getActivity(), earnClickBean1);
                    }
                });

                EarnClickBean earnClickBean2 = midNav.get(1);
                GlideUtils.loadRoundCornerImage(getContext(), ivCenter2, earnClickBean2.getImgUrl(), 10);
                ivCenter2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EarnNavClickHelper.NavClick((BaseActivity) getActivity(), earnClickBean2);
                    }
                });

                EarnClickBean earnClickBean3 = midNav.get(2);
                GlideUtils.loadRoundCornerImage(getContext(), ivCenter3, earnClickBean3.getImgUrl(), 10);
                ivCenter3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EarnNavClickHelper.NavClick((BaseActivity) getActivity(), earnClickBean3);
                    }
                });

                llCenterNav.addView(inflate1);
                break;
            case 2:
                EarnClickBean earnClickBean4 = midNav.get(0);
                View inflate2 = getLayoutInflater().inflate(R.layout.center_nav2, null);
                ivCenter1 = inflate2.findViewById(R.id.iv_center1);
                ivCenter2 = inflate2.findViewById(R.id.iv_center2);
                GlideUtils.loadRoundCornerImage(getContext(), ivCenter1, earnClickBean4.getImgUrl(), 10);
                ivCenter1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EarnNavClickHelper.NavClick((BaseActivity) getActivity(), earnClickBean4);
                    }
                });

                EarnClickBean earnClickBean5 = midNav.get(1);
                GlideUtils.loadRoundCornerImage(getContext(), ivCenter2, earnClickBean5.getImgUrl(), 10);
                ivCenter2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EarnNavClickHelper.NavClick((BaseActivity) getActivity(), earnClickBean5);
                    }
                });
                llCenterNav.addView(inflate2);

                break;
            case 1:
                View inflate3 = getLayoutInflater().inflate(R.layout.center_nav3, null);
                ivCenter1 = inflate3.findViewById(R.id.iv_center1);
                EarnClickBean earnClickBean = midNav.get(0);
                GlideUtils.loadRoundCornerImage(getContext(), ivCenter1, earnClickBean.getImgUrl(), 10);
                ivCenter1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EarnNavClickHelper.NavClick((BaseActivity) getActivity(), earnClickBean);
                    }
                });

                llCenterNav.addView(inflate3);
                break;
        }
    }

    /**
     * These fields are kept across calls and never cleared, so after the type changes they can
     * still point at views from a layout inflated earlier; the null checks below test only the
     * field, not whether the view is on screen.
     */
    private RatioImageView iv_pic1, iv_pic2, iv_pic3, iv_pic4;

    /**
     * 设置顶部快捷返点信息
     */
    private void setTopNav(EarnNavBean.TopNavBean topNav) {
        // The container is emptied first, then hidden when the top block is null or has no
        // entries.
        rlTuiGuan.removeAllViews();
        if (topNav == null) {
            rlTuiGuan.setVisibility(View.GONE);
            return;
        }

        List<EarnClickBean> topList = topNav.getTop();
        if (topList.size() <= 0) {
            rlTuiGuan.setVisibility(View.GONE);
            return;
        }
        rlTuiGuan.setVisibility(View.VISIBLE);

        // The type picks the layout and its image slots: 1 uses earn_type4 (one image), 2 uses
        // earn_type3 (two), 3 uses earn_type1 (four), 4 uses earn_type2 (pic1, pic3, pic4) and 5
        // uses earn_type5 (three). Images load only when the list has enough entries for every
        // slot. Any other type adds nothing.
        switch (topNav.getType()) {
            case 1:
                View inflate5 = getLayoutInflater().inflate(R.layout.earn_type4, null);
                iv_pic1 = inflate5.findViewById(R.id.iv_pic1);
                if (topList.size() >= 1) {
                    GlideUtils.loadRoundCornerImage(getContext(), iv_pic1, topList.get(0).getImgUrl(), 10);
                }
                rlTuiGuan.addView(inflate5);
                break;
            case 2:
                View inflate4 = getLayoutInflater().inflate(R.layout.earn_type3, null);
                iv_pic1 = inflate4.findViewById(R.id.iv_pic1);
                iv_pic2 = inflate4.findViewById(R.id.iv_pic2);
                if (topList.size() >= 2) {
                    GlideUtils.loadRoundCornerImage(getContext(), iv_pic1, topList.get(0).getImgUrl(), 10);
                    GlideUtils.loadRoundCornerImage(getContext(), iv_pic2, topList.get(1).getImgUrl(), 10);
                }
                rlTuiGuan.addView(inflate4);

                break;
            case 3:
                View inflate3 = getLayoutInflater().inflate(R.layout.earn_type1, null);
                iv_pic1 = inflate3.findViewById(R.id.iv_pic1);
                iv_pic2 = inflate3.findViewById(R.id.iv_pic2);
                iv_pic3 = inflate3.findViewById(R.id.iv_pic3);
                iv_pic4 = inflate3.findViewById(R.id.iv_pic4);
                if (topList.size() >= 4) {
                    GlideUtils.loadRoundCornerImage(getContext(), iv_pic1, topList.get(0).getImgUrl(), 10);
                    GlideUtils.loadRoundCornerImage(getContext(), iv_pic2, topList.get(1).getImgUrl(), 10);
                    GlideUtils.loadRoundCornerImage(getContext(), iv_pic3, topList.get(2).getImgUrl(), 10);
                    GlideUtils.loadRoundCornerImage(getContext(), iv_pic4, topList.get(3).getImgUrl(), 10);
                }
                rlTuiGuan.addView(inflate3);

                break;
            case 4:
                View inflate2 = getLayoutInflater().inflate(R.layout.earn_type2, null);
                iv_pic1 = inflate2.findViewById(R.id.iv_pic1);
                iv_pic3 = inflate2.findViewById(R.id.iv_pic3);
                iv_pic4 = inflate2.findViewById(R.id.iv_pic4);
                if (topList.size() >= 3) {
                    GlideUtils.loadRoundCornerImage(getContext(), iv_pic1, topList.get(0).getImgUrl(), 10);
                    GlideUtils.loadRoundCornerImage(getContext(), iv_pic3, topList.get(1).getImgUrl(), 10);
                    GlideUtils.loadRoundCornerImage(getContext(), iv_pic4, topList.get(2).getImgUrl(), 10);
                }
                rlTuiGuan.addView(inflate2);
                break;
            case 5:
                View inflate1 = getLayoutInflater().inflate(R.layout.earn_type5, null);
                iv_pic1 = inflate1.findViewById(R.id.iv_pic1);
                iv_pic2 = inflate1.findViewById(R.id.iv_pic2);
                iv_pic3 = inflate1.findViewById(R.id.iv_pic3);
                if (topList.size() >= 3) {
                    GlideUtils.loadRoundCornerImage(getContext(), iv_pic1, topList.get(0).getImgUrl(), 10);
                    GlideUtils.loadRoundCornerImage(getContext(), iv_pic2, topList.get(1).getImgUrl(), 10);
                    GlideUtils.loadRoundCornerImage(getContext(), iv_pic3, topList.get(2).getImgUrl(), 10);
                }
                rlTuiGuan.addView(inflate1);
                break;
        }
        // pic1 always opens entry 0. The other listeners check the list size at tap time, so a
        // slot without a matching entry does nothing.
        if (iv_pic1 != null) {
            iv_pic1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EarnClickBean bean = topList.get(0);
                    EarnNavClickHelper.NavClick((BaseActivity) getActivity(), bean);
                }
            });
        }
        if (iv_pic2 != null) {
            iv_pic2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (topList.size() > 1) {
                        EarnClickBean bean = topList.get(1);
                        EarnNavClickHelper.NavClick((BaseActivity) getActivity(), bean);
                    }
                }
            });
        }

        if (iv_pic3 != null) {
            iv_pic3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The type-4 layout has no pic2, so its pic3 and pic4 map to entries 1 and 2.
                    // For example, type 4 with three entries has pic3 open entry 1 and pic4 open
                    // entry 2, while other types map pic3 to entry 2.
                    if (topNav.getType() == 4 && topList.size() > 1) {
                        EarnClickBean bean = topList.get(1);
                        EarnNavClickHelper.NavClick((BaseActivity) getActivity(), bean);
                    } else if (topList.size() > 2) {
                        EarnClickBean bean = topList.get(2);
                        EarnNavClickHelper.NavClick((BaseActivity) getActivity(), bean);
                    }

                }
            });
        }

        if (iv_pic4 != null) {
            iv_pic4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same shift as above: with type 4, pic4 opens entry 2; with other types it
                    // needs a fourth entry and opens entry 3.
                    if (topNav.getType() == 4 && topList.size() > 2) {
                        EarnClickBean bean = topList.get(2);
                        EarnNavClickHelper.NavClick((BaseActivity) getActivity(), bean);
                    } else if (topList.size() > 3) {
                        EarnClickBean bean = topList.get(3);
                        EarnNavClickHelper.NavClick((BaseActivity) getActivity(), bean);
                    }
                }
            });
        }
    }

    /**
     * 获取收益数据
     */
    private void getFriendData() {

        // Both amounts pass through NumUtil.fenToYuan before display. Accumulated income goes into
        // tvFriendNum and unconfirmed income into tvFriendEarn. A failure shows the server's
        // message as a toast.
        RequestUtils.basePostRequest(new HashMap(), API.get_income, getContext(), EasyEarnFriendBean.class, new ResponseBeanListener<EasyEarnFriendBean>() {
            @Override
            public void onSuccess(EasyEarnFriendBean bean, String msg) {
                tvFriendNum.setText(NumUtil.fenToYuan(bean.getAccumulatedIncome()) + "");
                tvFriendEarn.setText(NumUtil.fenToYuan(bean.getUnconfirmedIncome()) + "");
            }

            @Override
            public void onFail(int code, String err) {
                ToastUtil.showToast(err);
            }
        });
    }

    @Override
    protected int getLayoutRes() {

        // Layout that holds every BindView target above.
        return R.layout.fragment_easy_earn;
    }

    /**
     * Dispatches on view id. An id with no matching case does nothing.
     */
    @OnClick({2131231616, 2131231652, 2131231587, 2131233615, 2131233535, 2131232370, 2131233578, 2131232993, 2131233020})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_home_ip:
                //首页 ip
                CommonWebActivity.startAct(getContext(), API.EARN_NEW);
                break;
            case R.id.iv_collection_tlbc:

                // Login is checked before real-name status. An unverified member sees the notice
                // and is sent to CommonActivity with argument 1, the same page the order-reward
                // entry uses for verification.
                if (!MemberManager.getInstance().isLogin()) {
                    LoginActivity.startAct(getContext());
                    return;
                }
                if (!MemberManager.getInstance().IsVerified()) {
                    ToastUtil.showToast("未实名状态下无法领取绿钻，请先完成实名认证");
                    CommonActivity.startAct(getContext(), 1);
                    return;
                }
                CommonWebActivity.startAct(getContext(), API.COLLECTION_TLBC);

                break;
            case R.id.iv_sign:

                if (!MemberManager.getInstance().isLogin()) {
                    LoginActivity.startAct(getContext());
                    return;
                }
                // Sign-in additionally needs a bound inviter. TaskHelper then shows its dialog on
                // this fragment's manager.
                if (!MemberManager.getInstance().isHaveInviter()) {
                    showBindInviterDialog();
                    return;
                }

                TaskHelper.getInstance().onSignInDialog(getContext(), getFragmentManager());

                break;
            case R.id.tv_my_order:
                if (!MemberManager.getInstance().isLogin()) {
                    LoginActivity.startAct(getContext());
                    return;
                }
                if (!MemberManager.getInstance().isHaveInviter()) {
                    showBindInviterDialog();
                    return;
                }
                CommonWebActivity.startAct(getContext(), API.MY_EARN);

                break;
            case R.id.tv_shop:
                // Navigation is left to whatever EventBus subscriber handles H5JumpNativeBean;
                // this fragment only posts the "shop" key.
                EventBus.getDefault().post(new H5JumpNativeBean("shop"));
                break;

            case R.id.rl_order_earn:
                //提交订单得奖励
                if (!MemberManager.getInstance().isLogin()) {
                    LoginActivity.startAct(getContext());
                    return;
                }
                if (!MemberManager.getInstance().isHaveInviter()) {
                    showBindInviterDialog();
                    return;
                }

                // The full gate order is login, then inviter, then real-name status. Only a member
                // who passes all three reaches WITHDRAW_EARN.
                if (!MemberManager.getInstance().IsVerified()) {
                    //未通过则跳转到填写
                    CommonActivity.startAct(getContext(), 1);
                    return;
                }

                CommonWebActivity.startAct(getContext(), API.WITHDRAW_EARN);

                break;

            case R.id.rl_wait_auth:
                //待认证收益
                if (!MemberManager.getInstance().isLogin()) {
                    LoginActivity.startAct(getContext());
                    return;
                }
                if (!MemberManager.getInstance().isHaveInviter()) {
                    showBindInviterDialog();
                    return;
                }

                // Opens the same page as the order entry, with tab=1 added as a query parameter.
                CommonWebActivity.startAct(getContext(), API.MY_EARN + "?tab=1");
                break;
        }
    }

    /**
     * Used wherever an action needs a bound inviter. Both callbacks are empty, so nothing on this
     * screen is reloaded after binding or cancelling.
     */
    private void showBindInviterDialog() {
        BindInviterDialog newInstance = BindInviterDialog.newInstance();
        newInstance.show(getFragmentManager(), "bindInviterDialog");
        newInstance.setRefreshCallBack(new BindInviterDialog.RefreshCallBack() {
            @Override
            public void refresh() {

            }

            @Override
            public void cancel() {

            }
        });
    }
}
