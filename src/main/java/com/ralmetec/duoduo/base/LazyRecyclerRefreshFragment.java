/*
 * Base fragment for a paged RecyclerView list wrapped in a SmartRefreshLayout, with the first load
 * deferred until the fragment is visible. Pull-to-refresh resets mCurrPage to 1 and load-more
 * increments it, and both call the subclass's onLoadData. onLoadData must answer with
 * handleListData or requestError so the refresh and load-more indicators are finished. The first
 * load goes through autoRefresh and so runs the same refresh listener as a user pull, which is why
 * initRecycler has to install the listeners before onViewCreated triggers it.
 */
package com.ralmetec.duoduo.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralmetec.duoduo.R;

import java.util.List;

/**
 * RecyclerView基类,Fragment带刷新
 */
public abstract class LazyRecyclerRefreshFragment<M, K extends BaseViewHolder> extends BaseFragment {

    protected BaseQuickAdapter<M, K> mRecyclerAdapter;
    protected RecyclerView mRecyclerView;
    /**
     * Public and 1-based. Page 1 replaces the list, later pages append, and requestError rolls the
     * counter back after a failed load-more.
     */
    public int mCurrPage = 1;
    public int mPageSize = 20;
    public int mFirstPageItemCount = 3;

    protected SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Set in onViewCreated and cleared after the first autoRefresh or in onDestroyView. At most
     * one automatic refresh happens per view, and none happens after the layout is gone.
     */
    private boolean isFirstLoad = false;

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public int getPageNum() {
        return mCurrPage;
    }
    @Override
    public void onViewCreated(View view ,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        isFirstLoad = true;
        //初始化适配器
        initAdapter();
        //初始化Recyclerview
        initRecycler();
        initComplete();
        onRecyclerItemClick();
        //加载数据
        if (getUserVisibleHint()) {
            // autoRefresh fires the refresh listener, which resets mCurrPage to 1 and calls
            // onLoadData.
            mSmartRefreshLayout.autoRefresh();
            isFirstLoad = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isFirstLoad && isVisibleToUser){
            mSmartRefreshLayout.autoRefresh();
            isFirstLoad = false;
        }
    }

    @NonNull
    protected abstract BaseQuickAdapter<M, K> createRecyclerAdapter();

    private void initAdapter() {
        if (mRecyclerAdapter == null) {
            mRecyclerAdapter = createRecyclerAdapter();
        }
        mRecyclerAdapter.openLoadAnimation();// 展示动画
        mRecyclerAdapter.setNotDoAnimationCount(mFirstPageItemCount); // 跳过指定item进入动画效果
        if (getHeadView() != null) {
            mRecyclerAdapter.addHeaderView(getHeadView());
        }
    }

    private void initRecycler(){
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Auto load-more requests the next page when the list reaches its end. handleListData
        // switches load-more off once haveNext is false.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableAutoLoadMore(true);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCurrPage = 1;
                onLoadData(mCurrPage, mPageSize);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. If the request fails, requestError takes it back
                // so the same page is asked for again.
                mCurrPage ++;
                onLoadData(mCurrPage, mPageSize);
            }
        });
    }

    protected void initComplete() {
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected abstract void onLoadData(int page, int pageSize);

    protected void onRecyclerItemClick() {
    }

    /**
     * Hook run on each non-empty batch before the batch reaches the adapter, so a subclass can
     * adjust the items first. It does nothing here.
     */
    public void setItemType(List<M> data){

    }

    protected void handleListData(List<M> data, boolean haveNext) {
        if (mRecyclerAdapter == null){
            mRecyclerAdapter = createRecyclerAdapter();
        }
        if (mCurrPage == 1) {
            if (getHeadView() != null && mRecyclerAdapter.getHeaderLayoutCount() == 0) {
                mRecyclerAdapter.addHeaderView(getHeadView());
            }
            if (data.size() > 0) {
                setItemType(data);
                mRecyclerAdapter.setNewData(data);
            } else {
                mRecyclerAdapter.getData().clear();
                mRecyclerAdapter.notifyDataSetChanged();
                if (getEmptyView() != null) {
                    mRecyclerAdapter.setEmptyView(getEmptyView());
                }
            }
        } else {
            setItemType(data);
            mRecyclerAdapter.addData(data);
        }
        // Both indicators are finished whichever action started the load.
        // setEnableLoadMore(haveNext) stops further load-more calls after the last page.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.setEnableLoadMore(haveNext);

        if (!haveNext && getFootView() != null) {
            mRecyclerAdapter.removeAllFooterView();
            mRecyclerAdapter.addFooterView(getFootView());
        } else {
            mRecyclerAdapter.removeAllFooterView();
        }

    }

    protected void requestError() {
        // Example: page 3 fails, mCurrPage goes back to 2, and the next load-more asks for page 3
        // again. Failures past page 1 keep the loaded rows, and only a failed first page swaps in
        // the error view.
        boolean loadMore = mCurrPage > 1;
        if (loadMore) {
            mCurrPage--;
        }
        mSmartRefreshLayout.finishRefresh();
        // Clears any no-more-data state so load-more can be tried again.
        mSmartRefreshLayout.setNoMoreData(false);
        mSmartRefreshLayout.finishLoadMore();
        if (loadMore || getErrorView() == null || mRecyclerAdapter==null) return;
        mRecyclerAdapter.getData().clear();
        mRecyclerAdapter.notifyDataSetChanged();
        mRecyclerAdapter.setEmptyView(getErrorView());
    }

    protected View getHeadView() {
        return null;
    }

    protected View getFootView() {
        return null;
    }

    protected View getEmptyView() {
        return null;
    }

    protected View getErrorView() {
        return null;
    }

    /**
     * Scrolls first, then shows the refresh header and reloads page 1. The null check covers calls
     * made before the view is created.
     */
    public void autoRefresh(){
        scrollToTop();
        if(mSmartRefreshLayout != null) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstLoad = false;
    }

    public void scrollToTop() {
        // Only scrolls when the list holds more than one item.
        if (mRecyclerAdapter != null && mRecyclerAdapter.getData() != null && mRecyclerAdapter.getData().size() > 1)
            mRecyclerView.scrollToPosition(0);
    }
}
