/*
 * Shows a paged list of profit log entries on top of LazyRecyclerRefreshFragment. The base asks
 * for an adapter, calls onLoadData with a page index and size, and receives the result through
 * handleListData or requestError. The adapter shows an inflated empty view with a "no records"
 * text when the list is empty, and initView sets a fixed hint about when commission can be
 * withdrawn.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.common.requestcallback.ResponseListPageListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.ProfitLogAdapter;
import com.ralmetec.duoduo.base.LazyRecyclerRefreshFragment;
import com.ralmetec.duoduo.bean.ProfitLogBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfitLogFragment extends LazyRecyclerRefreshFragment<ProfitLogBean, BaseViewHolder> {


    @BindView(R.id.wellt_hint_text)
    TextView welltHintText;
    private ProfitLogAdapter profitLogAdapter;

    public static ProfitLogFragment newInstance() {

        Bundle args = new Bundle();


        ProfitLogFragment fragment = new ProfitLogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected BaseQuickAdapter<ProfitLogBean, BaseViewHolder> createRecyclerAdapter() {
        profitLogAdapter = new ProfitLogAdapter();
        // Inflated with a null parent because it is handed to the adapter, not added to a view
        // group here.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        TextView emptyText = emptyView.findViewById(R.id.empty_text);
        emptyText.setText("暂无记录");
        profitLogAdapter.setEmptyView(emptyView);
        return profitLogAdapter;

    }


    @Override
    protected void onLoadData(int pageIndex, int pageSize) {
        Map map = new HashMap();
        // orderBy is always 0; pageNum and pageSize are passed through unchanged, so page
        // numbering follows the base class.
        map.put("orderBy", 0);
        map.put("pageNum", pageIndex);
        map.put("pageSize", pageSize);
        RequestUtils.basePostListRequestByPage(map,
                API.PROFIT_LOG_URL,
                getContext(),
                ProfitLogBean.class,
                new ResponseListPageListener<ProfitLogBean>() {
                    @Override
                    public void onSuccess(List<ProfitLogBean> result, int totalPage, boolean isHasNext) {
                        // isHasNext tells the base whether to allow loading another page;
                        // totalPage is not used.
                        handleListData(result, isHasNext);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Hands the failure to the base, which decides how to show the error
                        // state.
                        requestError();
                    }
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_wellt_log;
    }

    @Override
    protected void initView() {
        super.initView();
        welltHintText.setText("本月确认收货的订单佣金下个月25号后才可以提现哦");
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    protected void onRecyclerItemClick() {
        super.onRecyclerItemClick();
    }

    @Override
    protected View getFootView() {
        // Footer view for the list, inflated without a parent like the empty view.
        return LayoutInflater.from(getContext()).inflate(R.layout.footview_base, null);
    }


}
