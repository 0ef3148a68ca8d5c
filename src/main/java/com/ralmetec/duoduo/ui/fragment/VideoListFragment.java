/*
 * Shows one tab's videos in a two-column staggered grid and pages them in from API.GOOD_VIDEO_LIST
 * with pull-to-refresh and load-more. Both gestures set curPage and then call getVideoList. Its
 * callback replaces the list on page 0 and appends on later pages, and its failure path steps the
 * page back. A tap opens ShortVideoActivity with the loaded list, unless the member has no
 * inviter. While registered on EventBus, from initView to onDestroy, a CollectVideoEvent updates
 * the favorite flag of matching items.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.common.requestcallback.ResponseListListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.VideoListAdapter;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.TabBean;
import com.ralmetec.duoduo.bean.VideoBean;
import com.ralmetec.duoduo.event.CollectVideoEvent;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.ShortVideoActivity;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListFragment extends BaseFragment {

    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    @BindView(R.id.smr_video_list)
    SmartRefreshLayout smrVideoList;

    /**
     * Sent to the server as minId. It is -1 until the first refresh sets it to 0, and each
     * load-more adds one, so after a refresh and two load-mores it is 2.
     */
    private int curPage = -1;

    private List<VideoBean> dataList;
    private VideoListAdapter adapter;
    private TabBean tabBean;
    private boolean isFromTask;

    /**
     * Stores both values under the keys that obtainArgs reads back. The tab must not be null,
     * because getVideoList and the item click call getClassId on it.
     */
    public static VideoListFragment newInstance(TabBean tabBean,boolean isFromTask) {
        Bundle args = new Bundle();
        args.putSerializable("tabBean", tabBean);
        args.putBoolean("isFromTask", isFromTask);
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void obtainArgs(@NonNull Bundle args) {
        super.obtainArgs(args);
        tabBean = (TabBean) getArguments().getSerializable("tabBean");
        isFromTask = getArguments().getBoolean("isFromTask");
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        initRefresh();
        initList();
        // Runs after initRefresh so the listener is already attached; the refresh it starts goes
        // through onRefresh and loads page 0.
        smrVideoList.autoRefresh();
    }

    private void initList() {
        dataList = new ArrayList<>();
        adapter = new VideoListAdapter(R.layout.item_video_list, dataList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without an inviter the video is not opened, and only the bind dialog appears.
                if(!MemberManager.getInstance().isHaveInviter()){
                    showBindInviterDialog();
                    return;
                }
                // Hands over the whole loaded list together with the tapped index, the current
                // page and the tab's class id.
                ShortVideoActivity.startAct(getContext(),dataList,position,curPage,tabBean.getClassId(),isFromTask);
            }
        });
        // Two vertical columns; each item keeps its own height instead of lining up in rows.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvVideoList.setLayoutManager(staggeredGridLayoutManager);
        rvVideoList.setAdapter(adapter);
    }

    private void showBindInviterDialog() {
        BindInviterDialog dialog = BindInviterDialog.newInstance();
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

    private void initRefresh() {
        smrVideoList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. onFail steps it back.
                curPage++;
                getVideoList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from 0, and onSuccess uses that value as its cue to
                // drop the old items.
                curPage = 0;
                getVideoList();
            }
        });
    }

    /**
     * 获取视频列表
     */
    private void getVideoList() {
        Map<String, Object> params = new HashMap<>();
        params.put("catId", tabBean.getClassId());
        params.put("minId", curPage);
        RequestUtils.basePostListRequest(params, API.GOOD_VIDEO_LIST, getContext(), VideoBean.class, new ResponseListListener<VideoBean>() {
            @Override
            public void onSuccess(List<VideoBean> beans, String msg) {
                // ButterKnife's unbind sets this field to null when the view is torn down, so a
                // response that arrives after that is ignored.
                if (smrVideoList == null) {
                    return;
                }
                smrVideoList.finishRefresh();
                smrVideoList.finishLoadMore();
                // 刷新时替换旧数据，避免重复
                if (curPage == 0) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                }
                // An empty page appends nothing, but both spinners are already stopped and curPage
                // stays advanced.
                if (beans.size() > 0) {
                    dataList.addAll(beans);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // The page is stepped back before the view check, so it stays right even if the
                // view is gone. A failed load-more from 2 to 3 returns it to 2, and a failed
                // refresh leaves it at 0.
                if (curPage > 0) {
                    curPage--;
                }
                if (smrVideoList == null) {
                    return;
                }
                smrVideoList.finishRefresh();
                smrVideoList.finishLoadMore();
                ToastUtil.showToast(msg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectVideoEvent event) {
        // Every item whose id matches the event gets the new flag, and the list is redrawn once
        // per match.
        for (VideoBean bean :dataList){
            if(bean.getId()==event.id){
                bean.setFavorite(event.isCollect);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_video_list;
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Unregistering here pairs with the register call in initView; without it EventBus would keep
     * a reference to the destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
