/*
 * Base for a fragment that shows a paged list in a pull-to-refresh layout. onViewCreated finds
 * both views, builds the adapter, wires the refresh and load-more listeners and starts the first
 * load with autoRefresh. Each load calls the subclass's onLoadData with mCurrPage, which refresh
 * resets to 1 and load-more raises by one. The subclass must answer with handleListData or
 * requestError, which stop the refresh and load-more indicators.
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

public abstract class RecyclerFragment<M, K extends BaseViewHolder> extends BaseFragment {
    public SmartRefreshLayout mSmartRefreshLayout;
    public RecyclerView mRecyclerView;
    public BaseQuickAdapter<M, K> mRecyclerAdapter;
    /**
     * Pages count from 1; page 1 replaces the list and higher pages append to it.
     */
    public int mCurrPage = 1;
    public int mPageSize = 20;
    /**
     * With the default 3, setNotDoAnimationCount lets the first three items skip the load
     * animation.
     */
    public int mFirstPageItemCount = 3;

    protected abstract void onLoadData(int pageNum, int pageSize);

    @NonNull
    protected abstract BaseQuickAdapter<M, K> createRecyclerAdapter();

    protected void initComplete() {}

    protected void onRecyclerItemClick() {}

    protected View getHeadView() { return null; }

    protected View getFootView() {return null; }

    protected View getEmptyView() {return null; }

    protected View getErrorView() {return null; }

    public void setPageSize(int pageSize) { mPageSize = pageSize; }

    public int getPageNum() {
        return mCurrPage;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both ids must exist in the layout; a missing one leaves the field null and initRecycler
        // then throws.
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);

        initAdapter();
        initRecycler();
        initComplete();
        onRecyclerItemClick();
    }
    private void initAdapter() {
        // Created only when absent, so an adapter assigned earlier is kept.
        if (mRecyclerAdapter == null) {
            mRecyclerAdapter = createRecyclerAdapter();
        }
        mRecyclerAdapter.openLoadAnimation();
        mRecyclerAdapter.setNotDoAnimationCount(mFirstPageItemCount);
        if (getHeadView() != null) {
            mRecyclerAdapter.addHeaderView(getHeadView());
        }
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(mRecyclerAdapter);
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
                // Raised before the call, so after page 1 the default call is onLoadData(2, 20).
                mCurrPage += 1;
                onLoadData(mCurrPage, mPageSize);
            }
        });
        // Fires the refresh listener above, which makes the first request for page 1.
        mSmartRefreshLayout.autoRefresh();
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    //请求网络后处理数据
    protected void handleListData(List<M> list, boolean hasNext) {
        if (mRecyclerAdapter == null){
            mRecyclerAdapter = createRecyclerAdapter();
        }

        if (mCurrPage == 1) {
            // The count check keeps the header added in initAdapter from being added twice.
            if (getHeadView() != null && mRecyclerAdapter.getHeaderLayoutCount() == 0) {
                mRecyclerAdapter.addHeaderView(getHeadView());
            }
            // list must not be null here; an empty first page clears the old rows and shows the
            // empty view, if there is one.
            if (list.size() > 0) {
                mRecyclerAdapter.setNewData(list);
            } else {
                mRecyclerAdapter.getData().clear();
                mRecyclerAdapter.notifyDataSetChanged();
                if (getEmptyView() != null) {
                    mRecyclerAdapter.setEmptyView(getEmptyView());
                }
            }
        } else {
            mRecyclerAdapter.addData(list);
        }

        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // With hasNext false, load-more stays off until a later call passes true.
        mSmartRefreshLayout.setEnableLoadMore(hasNext);


        // Footers are removed first, so repeated last pages never stack a second footer.
        if (!hasNext && getFootView() != null) {
            mRecyclerAdapter.removeAllFooterView();
            mRecyclerAdapter.addFooterView(getFootView());
        } else {
            mRecyclerAdapter.removeAllFooterView();
        }
    }

    //请求失败
    protected void requestError() {
        // A value above 1 means a load-more failed: a failed page 3 goes back to 2, so the next
        // load-more asks for page 3 again.
        boolean loadMore = mCurrPage > 1;
        if (loadMore) {
            mCurrPage -= 1;
        }
        mSmartRefreshLayout.finishRefresh();
        // Clears any no-more-data state so load-more can be tried again.
        mSmartRefreshLayout.setNoMoreData(false);
        mSmartRefreshLayout.finishLoadMore();


        // Only a first-page failure swaps in the error view; a load-more failure keeps the rows
        // already loaded.
        if (getErrorView() != null && !loadMore) {
            if (mRecyclerAdapter != null) {
                mRecyclerAdapter.getData().clear();
                mRecyclerAdapter.notifyDataSetChanged();
                mRecyclerAdapter.setEmptyView(getErrorView());
            }
        }
    }

    public void autoRefresh(){
        scrollToTop();
        // This is null before onViewCreated, so an early call does nothing.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    public void scrollToTop() {
        if (mRecyclerAdapter != null && mRecyclerAdapter.getData() != null &&
                mRecyclerAdapter.getData().size() > 1) {
            mRecyclerView.scrollToPosition(0);
        }
    }
}
