package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.common.requestcallback.ResponseListPageListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.WithdrawLogAdapter;
import com.ralmetec.duoduo.base.LazyRecyclerRefreshFragment;
import com.ralmetec.duoduo.bean.WithdrawLogBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.WithdrawLogDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list of withdraw records (钱包流水 second tab). Tapping a row opens its detail screen.
 */
public class WithdrawLogFragment extends LazyRecyclerRefreshFragment<WithdrawLogBean, BaseViewHolder> {

    private WithdrawLogAdapter withdrawLogAdapter;

    public static WithdrawLogFragment newInstance() {
        Bundle args = new Bundle();
        WithdrawLogFragment fragment = new WithdrawLogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected BaseQuickAdapter<WithdrawLogBean, BaseViewHolder> createRecyclerAdapter() {
        withdrawLogAdapter = new WithdrawLogAdapter();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        TextView emptyText = emptyView.findViewById(R.id.empty_text);
        emptyText.setText("暂无记录");
        withdrawLogAdapter.setEmptyView(emptyView);
        return withdrawLogAdapter;
    }

    @Override
    protected void onLoadData(int pageIndex, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderBy", 0);
        map.put("pageNum", pageIndex);
        map.put("pageSize", pageSize);
        RequestUtils.basePostListRequestByPage(map, API.WITHDERAW_LOG_URL, getContext(), WithdrawLogBean.class, new ResponseListPageListener<WithdrawLogBean>() {
            @Override
            public void onSuccess(List<WithdrawLogBean> list, int total, boolean hasMore) {
                handleListData(list, hasMore);
            }

            @Override
            public void onFail(int code, String msg) {
                requestError();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // The shared log layout's hint line has no text for withdrawals.
        getView().findViewById(R.id.wellt_hint_text).setVisibility(View.GONE);
    }

    @Override
    protected void onRecyclerItemClick() {
        super.onRecyclerItemClick();
        withdrawLogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WithdrawLogBean data = withdrawLogAdapter.getData().get(position);
                if (data != null) {
                    WithdrawLogDetailActivity.startAct(getContext(), data);
                }
            }
        });
    }

    @Override
    protected View getFootView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.footview_base, null);
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_wellt_log;
    }
}
