/*
 * Base fragment that shows a paged list in a RecyclerView and loads page 1 only once the view
 * exists and the fragment is visible. onViewCreated builds and attaches the adapter, runs the
 * subclass hooks, then either loads at once or leaves isFirstLoad set so that setUserVisibleHint
 * loads later. The subclass's onLoadData must answer with handleListData on success or
 * requestError on failure.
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
import com.ralmetec.duoduo.R;

import java.util.List;

/**
 *
 * RecyclerView基类,Fragment不带刷新,启用懒加载
 */
public abstract class LazyRecyclerFragment<M, K extends BaseViewHolder> extends BaseFragment {

    protected BaseQuickAdapter<M, K> mRecyclerAdapter;
    protected RecyclerView mRecyclerView;
    /**
     * Starts at 1. handleListData replaces the list when it is 1 and appends for any other value.
     */
    protected int mCurrPage = 1;
    protected int mPageSize = 20;
    protected int mFirstPageItemCount = 3;

    /**
     * True only between view creation and the first load, so page 1 is requested at most once per
     * view, by whichever of onViewCreated or setUserVisibleHint first sees the fragment visible.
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
        isFirstLoad = true;
        //初始化适配器
        initAdapter();
        //初始化Recyclerview
        initRecycler();
        initComplete();
        onRecyclerItemClick();
        //加载数据
        if (getUserVisibleHint()) {
            mCurrPage = 1;
            onLoadData(mCurrPage, mPageSize);
            isFirstLoad = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the view exists. isFirstLoad is still false then,
        // so nothing loads until onViewCreated has set up the adapter.
        if(isFirstLoad && isVisibleToUser){
            mCurrPage = 1;
            onLoadData(mCurrPage, mPageSize);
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
    }

    protected void initComplete() {
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected abstract void onLoadData(int page, int pageSize);

    protected void onRecyclerItemClick() {
    }

    protected void handleListData(List<M> data, boolean haveNext) {
        if (mRecyclerAdapter == null){
            mRecyclerAdapter = createRecyclerAdapter();
        }
        if (mCurrPage == 1) {
            // The header-count check stops a second header being added when initAdapter already
            // attached one.
            if (getHeadView() != null && mRecyclerAdapter.getHeaderLayoutCount() == 0) {
                mRecyclerAdapter.addHeaderView(getHeadView());
            }
            if (data.size() > 0) {
                mRecyclerAdapter.setNewData(data);
            } else {
                // The adapter's list is cleared in place, so notifyDataSetChanged is needed to
                // make the RecyclerView drop the old rows before the empty view is set.
                mRecyclerAdapter.getData().clear();
                mRecyclerAdapter.notifyDataSetChanged();
                if (getEmptyView() != null) {
                    mRecyclerAdapter.setEmptyView(getEmptyView());
                }
            }
        } else {
            mRecyclerAdapter.addData(data);
        }

        // Old footers are removed before adding, so repeated last-page results never stack
        // footers. With more pages, or with no footer view, the footer is simply cleared.
        if (!haveNext && getFootView() != null) {
            mRecyclerAdapter.removeAllFooterView();
            mRecyclerAdapter.addFooterView(getFootView());
        } else {
            mRecyclerAdapter.removeAllFooterView();
        }
    }

    protected void requestError() {
        // Does nothing without an error view or adapter. Otherwise the list is emptied and the
        // error view takes the empty-view slot.
        if (getErrorView() == null || mRecyclerAdapter==null) return;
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that visibility changes after the view is gone start no load. onViewCreated
        // sets it again for a new view.
        isFirstLoad = false;

    }
}
