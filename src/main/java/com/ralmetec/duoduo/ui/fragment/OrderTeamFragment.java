/*
 * Lists team orders page by page in a RecyclerFragment. newInstance stores a source and a status
 * in the arguments, and obtainArgs copies them into fields. Each onLoadData call turns those
 * fields into optional filters on a paged POST to API.ORDER_TEAM_URL. Results and failures go back
 * to the base class through handleListData and requestError.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.common.requestcallback.ResponseListPageListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.OrderTeamAdapter;
import com.ralmetec.duoduo.base.RecyclerFragment;
import com.ralmetec.duoduo.bean.OrderTeamBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderTeamFragment extends RecyclerFragment<OrderTeamBean, BaseViewHolder> {

    /**
     * Status values; a non-zero one is sent as incomeStatus, while Order_Status_All leaves the
     * status filter off.
     */
    public static final int Order_Status_All = 0;
    public static final int Order_Status_Prepare = 1;
    public static final int Order_Status_Complete = 2;
    public static final int Order_Status_Invalid = 3;

    /**
     * Zero for orderSource means no platform filter; any other value is sent as platformType.
     */
    private int orderSource;
    private int orderStatus;

    public static OrderTeamFragment newInstance(int orderSource, int orderStatus) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderSource", orderSource);
        bundle.putInt("orderStatus", orderStatus);
        OrderTeamFragment fragment = new OrderTeamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private OrderTeamAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recycler_view_poster;
    }

    @Override
    public void obtainArgs(@NonNull Bundle savedInstanceState) {
        super.obtainArgs(savedInstanceState);
        orderSource = getArguments().getInt("orderSource");
        orderStatus = getArguments().getInt("orderStatus");
    }

    @Override
    public void initImmersionBar() {
    }

    @NonNull
    @Override
    protected BaseQuickAdapter<OrderTeamBean, BaseViewHolder> createRecyclerAdapter() {
        adapter = new OrderTeamAdapter(R.layout.view_holder_order_team);
        return adapter;
    }

    @Override
    protected void onLoadData(int pageNum, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // For example newInstance(2, Order_Status_All) sends pageNum, pageSize and platformType=2
        // but no incomeStatus.
        if (orderSource != 0) {
            map.put("platformType", orderSource);
        }
        if (orderStatus != Order_Status_All) {
            map.put("incomeStatus", orderStatus);
        }
        RequestUtils.basePostListRequestByPage(map, API.ORDER_TEAM_URL, getContext(), OrderTeamBean.class, new ResponseListPageListener<OrderTeamBean>() {
            @Override
            public void onSuccess(List<OrderTeamBean> orderTeamBeans, int pageIndex, boolean isEND) {
                // The page and its isEND flag go to the base class; pageIndex is ignored.
                handleListData(orderTeamBeans, isEND);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // The error code and message are dropped; only requestError() is signalled.
                requestError();
            }
        });
    }

    @Override
    protected View getEmptyView() {
        // Empty and error states inflate the same empty_view layout with no parent.
        return LayoutInflater.from(getContext()).inflate(R.layout.empty_view,null);
    }

    @Override
    protected View getErrorView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.empty_view,null);
    }

    @Override
    protected View getFootView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.footview_base,null);
    }



}
