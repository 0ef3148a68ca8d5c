/*
 * Base activity for a paged RecyclerView list inside a SmartRefreshLayout. onCreate looks up both
 * views, builds the adapter through createRecyclerAdapter, and wires pull-to-refresh (page 1) and
 * load-more (next page) to the subclass's onLoadData. By default it also starts a refresh at once.
 * onLoadData must answer with handleListData or requestError, which finish the indicators and
 * decide whether load-more stays on.
 */
package com.ralmetec.duoduo.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.util.MyLinearLayoutManager;

import java.util.List;

/**
 * RecyclerView基类
 */
public abstract class RecyclerActivity<M, K extends BaseViewHolder> extends BaseActivity {

    protected BaseQuickAdapter<M, K> mRecyclerAdapter;
    protected RecyclerView mRecyclerView;
    protected int mCurrPage = 1;
    protected int mPageSize = 20;
    protected int mFirstPageItemCount = 3;
    protected SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Read only inside initRecycler during onCreate, so setCanAutoRefresh must be called before
     * that point, for instance before super.onCreate in a subclass.
     */
    private boolean canAutoRefresh = true;

    public void setCanAutoRefresh(boolean canAutoRefresh) {
        this.canAutoRefresh = canAutoRefresh;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public int getPageNum() {
        return mCurrPage;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The lookups below need the layout to be set by the time super.onCreate returns.
        // Otherwise they return null and initRecycler fails.
        super.onCreate(savedInstanceState);

        mRecyclerView = findViewById(R.id.recycler_view);
        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);

        //初始化适配器
        initAdapter();
        //初始化Recyclerview
        initRecycler();
        initComplete();
        onRecyclerItemClick();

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

    private void initRecycler() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);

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
                // Incremented before the request. requestError steps it back if that page fails.
                mCurrPage++;
                onLoadData(mCurrPage, mPageSize);
            }
        });

        // Triggers the refresh listener above, so page 1 is requested during onCreate unless
        // auto-refresh is disabled.
        if (canAutoRefresh)
            mSmartRefreshLayout.autoRefresh();
    }

    protected void initComplete() {
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new MyLinearLayoutManager(this);
    }

    protected abstract void onLoadData(int page, int pageSize);

    protected void onRecyclerItemClick() {
    }

    protected void handleListData(List<M> data, boolean haveNext) {
        if (mRecyclerAdapter == null) {
            mRecyclerAdapter = createRecyclerAdapter();
        }
        // Page 1 replaces the list or, when empty, clears it and shows the empty view. Later pages
        // are appended. No header is added here, only in initAdapter.
        if (mCurrPage == 1) {
            if (data.size() > 0) {
                mRecyclerAdapter.setNewData(data);
            } else {
                mRecyclerAdapter.getData().clear();
                mRecyclerAdapter.notifyDataSetChanged();
                if (getEmptyView() != null) {
                    mRecyclerAdapter.setEmptyView(getEmptyView());
                }
            }
        } else {
            mRecyclerAdapter.addData(data);
        }
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // Turns load-more off after the last page so the auto load-more listener stops firing.
        mSmartRefreshLayout.setEnableLoadMore(haveNext);

        // Footers are removed before adding, so repeated last-page results never stack them.
        if (!haveNext && getFootView() != null) {
            mRecyclerAdapter.removeAllFooterView();
            mRecyclerAdapter.addFooterView(getFootView());
        } else {
            mRecyclerAdapter.removeAllFooterView();
        }
    }

    /**
     * For subclasses that change the adapter's list directly. It does nothing before the adapter
     * exists.
     */
    protected void notifyDataSetChanged() {
        if (mRecyclerAdapter != null) {
            mRecyclerAdapter.notifyDataSetChanged();
        }
    }

    protected void requestError() {
        // Captured before the page counter changes. Example: if page 1 fails, load-more is
        // disabled and the error view, if any, replaces the list. If page 4 fails, mCurrPage
        // returns to 3 and the loaded rows stay.
        boolean loadMore = mCurrPage > 1;
        mSmartRefreshLayout.finishRefresh();
        // Clears any no-more-data state so load-more can be tried again on later pages.
        mSmartRefreshLayout.setNoMoreData(false);
        mSmartRefreshLayout.finishLoadMore();
        if (mCurrPage == 1) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            mCurrPage -= 1;
        }
        if (getErrorView() != null && !loadMore) {
            mRecyclerAdapter.getData().clear();
            mRecyclerAdapter.notifyDataSetChanged();
            mRecyclerAdapter.setEmptyView(getErrorView());
        }
    }

    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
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

}
