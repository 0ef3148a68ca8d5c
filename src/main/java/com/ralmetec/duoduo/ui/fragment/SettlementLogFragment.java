/*
 * Shows a paged list of settlement records and opens a detail screen for a tapped record. It
 * overrides hooks of LazyRecyclerRefreshFragment: createRecyclerAdapter() supplies the adapter
 * that onRecyclerItemClick() later wires up. onLoadData(pageIndex, pageSize) posts a request to
 * the settlement log endpoint and hands the results to handleListData() or requestError().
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
import com.ralmetec.duoduo.adapter.SettlementLogAdapter;
import com.ralmetec.duoduo.base.LazyRecyclerRefreshFragment;
import com.ralmetec.duoduo.bean.SettlementLogBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.SettlementLogDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettlementLogFragment extends LazyRecyclerRefreshFragment<SettlementLogBean, BaseViewHolder> {

    /**
     * The arguments are an empty Bundle; nothing in this class reads them back.
     */
    public static SettlementLogFragment newInstance() {
        Bundle bundle = new Bundle();
        SettlementLogFragment welltLogFragment = new SettlementLogFragment();
        welltLogFragment.setArguments(bundle);
        return welltLogFragment;
    }


    @BindView(R.id.wellt_hint_text)
    TextView welltHintText;


    private SettlementLogAdapter settlementLogAdapter;

    @NonNull
    @Override
    protected BaseQuickAdapter<SettlementLogBean, BaseViewHolder> createRecyclerAdapter() {
        // The adapter is also kept in a field because onRecyclerItemClick() reads it, so that
        // method relies on this one having run first.
        settlementLogAdapter = new SettlementLogAdapter();
        return settlementLogAdapter;
    }

    @Override
    protected void onLoadData(int pageIndex, int pageSize) {

        Map<String, Object> map = new HashMap<>();
        // orderBy is fixed at 0; pageNum and pageSize come straight from the caller.
        map.put("orderBy", 0);
        map.put("pageNum", pageIndex);
        map.put("pageSize", pageSize);

        RequestUtils.basePostListRequestByPage(map, API.SETTLEMENT_LOG_URL, getContext(), SettlementLogBean.class, new ResponseListPageListener<SettlementLogBean>() {
            @Override
            public void onSuccess(List<SettlementLogBean> list, int total, boolean hasMore) {
                // total is ignored; handleListData receives the page and the hasMore flag.
                SettlementLogFragment.this.handleListData(list, hasMore);
            }

            @Override
            public void onFail(int code, String msg) {
                // code and msg are dropped, so the base class only learns that the request failed.
                SettlementLogFragment.this.requestError();
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        // A fixed notice that only orders confirmed as received, with no after-sales dispute, can
        // be settled.
        welltHintText.setText("确认收货后且没有发生售后维权的订单才可以成功结算哦");

    }

    @Override
    protected void onRecyclerItemClick() {
        super.onRecyclerItemClick();
        settlementLogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, and null entries are skipped
                // instead of opening the detail screen.
                SettlementLogBean data = settlementLogAdapter.getData().get(position);
                if (data != null) {
                    SettlementLogDetailActivity.startAct(getContext(), data);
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
