/*
 * Lists user orders page by page and opens a goods detail screen when a row is tapped. Arguments
 * from newInstance become source and status fields in obtainArgs. onLoadData turns those fields
 * into optional filters on a paged POST to API.ORDER_USER_URL, and results go back through
 * handleListData or requestError. The row click handler reads the tapped bean's platformType to
 * pick which detail activity to start.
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
import com.ralmetec.duoduo.adapter.OrderUserAdapter;
import com.ralmetec.duoduo.base.RecyclerFragment;
import com.ralmetec.duoduo.bean.OrderUserBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.GoodsDetailDYActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailJDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailKLActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailPDDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailTBActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailVIPActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderUserFragment extends RecyclerFragment<OrderUserBean, BaseViewHolder> {

    /**
     * Status values; any non-zero one becomes incomeStatus, while Order_Status_All sends no status
     * filter.
     */
    public static final int Order_Status_All = 0;
    public static final int Order_Status_Prepare = 1;
    public static final int Order_Status_Complete = 2;
    public static final int Order_Status_Invalid = 3;

    private int orderSource;
    private int orderStatus;

    public static OrderUserFragment newInstance(int orderSource, int orderStatus) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderSource", orderSource);
        bundle.putInt("orderStatus", orderStatus);
        OrderUserFragment fragment = new OrderUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private OrderUserAdapter orderUserAdapter;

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
    protected BaseQuickAdapter<OrderUserBean, BaseViewHolder> createRecyclerAdapter() {
        orderUserAdapter = new OrderUserAdapter(R.layout.view_holder_order_user);
        return orderUserAdapter;
    }

    @Override
    protected void onLoadData(int pageNum, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // An orderSource of 0 sends no platformType, so all platforms are listed; for example (1,
        // 2) adds platformType=1 and incomeStatus=2.
        if (orderSource != 0) {
            map.put("platformType", orderSource);
        }
        if (orderStatus != Order_Status_All) {
            map.put("incomeStatus", orderStatus);
        }
        RequestUtils.basePostListRequestByPage(map, API.ORDER_USER_URL, getContext(), OrderUserBean.class, new ResponseListPageListener<OrderUserBean>() {
            @Override
            public void onSuccess(List<OrderUserBean> homeOrderBeans, int pageIndex, boolean isEND) {
                handleListData(homeOrderBeans, isEND);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Error details are discarded; the base class only learns that the request failed.
                requestError();
            }
        });
    }

    @Override
    protected View getEmptyView() {
        // Empty and error states share the empty_view layout, inflated from the host activity
        // without a parent.
        return LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
    }

    @Override
    protected View getErrorView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
    }

    @Override
    protected void onRecyclerItemClick() {
        super.onRecyclerItemClick();
        orderUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read from the adapter's current data by position; a null entry ends
                // the handler.
                OrderUserBean orderUserBean = orderUserAdapter.getData().get(position);
                if (orderUserBean == null) {
                    return;
                }
                int type = orderUserBean.getPlatformType();
                // Each listed platformType starts a different detail activity with the id form
                // that activity takes; any other value does nothing.
                switch (type) {
                    //淘宝
                    case 3:
                        // Prefers the string tbGoodsId; when it is empty, the numeric goodsId is
                        // converted to a string instead.
                        if (!orderUserBean.getTbGoodsId().isEmpty()) {
                            GoodsDetailTBActivity.startAct(getContext(), orderUserBean.getTbGoodsId());
                        } else {
                            GoodsDetailTBActivity.startAct(getContext(), String.valueOf(orderUserBean.getGoodsId()));
                        }
                        break;
                    case 2:
                        // This branch and the 12 branch pass the string goods id; the other
                        // branches pass getGoodsId().
                        GoodsDetailJDActivity.startAct(getContext(), orderUserBean.getStrGoodsId());
                        break;
                    case 1:
                        GoodsDetailPDDActivity.startAct(getContext(), orderUserBean.getGoodsId());
                        break;
                    case 4:
                        // The extra false is passed through to GoodsDetailVIPActivity as is.
                        GoodsDetailVIPActivity.startAct(getContext(), orderUserBean.getGoodsId(), false);
                        break;
                    case 11:
                        GoodsDetailKLActivity.startAct(getContext(), orderUserBean.getGoodsId());
                        break;
                    case 12:
                        GoodsDetailDYActivity.startAct(getContext(), orderUserBean.getStrGoodsId());
                        break;
                }
            }
        });
    }

    @Override
    protected View getFootView() {
        // The footer inflates footview_base with no parent.
        return LayoutInflater.from(getContext()).inflate(R.layout.footview_base,null);
    }

}
