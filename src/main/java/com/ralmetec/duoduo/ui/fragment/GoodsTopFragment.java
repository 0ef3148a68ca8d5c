/*
 * Lists goods from the channel endpoint page by page, always with orderBy 0 and no class id. A tap
 * on an item opens the detail activity chosen by the item's platType, with the same routing as
 * GoodsFragment. It builds on RecyclerFragment, takes no arguments, and uses the poster recycler
 * layout with the shared footer.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.common.requestcallback.ResponseListPageListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.GoodsTopAdapter;
import com.ralmetec.duoduo.base.RecyclerFragment;
import com.ralmetec.duoduo.bean.GoodsBean;
import com.ralmetec.duoduo.manager.DeviceManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.GoodsDetailJDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailKLActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailPDDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailTBActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailVIPActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsTopFragment extends RecyclerFragment<GoodsBean, BaseViewHolder> {

    /**
     * Created in createRecyclerAdapter and reused by onRecyclerItemClick to attach the click
     * listener, so it must exist before that method runs.
     */
    private GoodsTopAdapter goodsTopAdapter;


    public static GoodsTopFragment newInstance() {
        Bundle args = new Bundle();
        // Sets an empty bundle so getArguments() is non-null, although nothing is read from it.
        GoodsTopFragment fragment = new GoodsTopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected BaseQuickAdapter<GoodsBean, BaseViewHolder> createRecyclerAdapter() {
        goodsTopAdapter = new GoodsTopAdapter();
        return goodsTopAdapter;
    }

    @Override
    protected void onLoadData(int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // The sort is fixed at 0, so every page comes in the same order; deviceValue comes from
        // DeviceManager's device bean.
        params.put("orderBy", 0);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("deviceValue", DeviceManager.getInstance().getDeviceBean().getImei());

        // No refresh flag is tracked here: on success the page and its last-page flag go to
        // handleListData, and on failure requestError is called.
        RequestUtils.basePostListRequestByPage(params, API.TB_GOODS_CHANNEL_URL, getContext(), GoodsBean.class, new ResponseListPageListener<GoodsBean>() {

            @Override
            public void onSuccess(List<GoodsBean> list, int pageNum, boolean isLastPaged) {
                handleListData(list, isLastPaged);
            }

            @Override
            public void onFail(int code, String msg) {
                requestError();
            }
        });
    }

    @Override
    protected void onRecyclerItemClick() {
        super.onRecyclerItemClick();
        goodsTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // platType 1, 2, 3, 4 or 11 selects the detail activity, and any other value or a
                // null bean does nothing.
                GoodsBean bean = (GoodsBean) adapter.getData().get(position);
                if (null != bean) {
                    switch (bean.getPlatType()) {
                        case 1:
                            GoodsDetailPDDActivity.startAct(getContext(), bean.getId(), bean.getSearchId());
                            break;
                        case 2:
                            GoodsDetailJDActivity.startAct(getContext(), bean.getStrGoodsId());
                            break;
                        case 3:
                            if (!TextUtils.isEmpty(bean.getCouponShareUrl())) {
                                String url;
                                if (bean.getCouponShareUrl().startsWith("https")) {
                                    url = bean.getCouponShareUrl();
                                } else {
                                    url = "https:" + bean.getCouponShareUrl();
                                }
                                GoodsDetailTBActivity.startAct(getContext(), bean.getTbGoodsId(), "", url, 1);
                            } else {
                                GoodsDetailTBActivity.startAct(getContext(), bean.getTbGoodsId(), "", bean.getCouponShareUrl(), 1);
                            }

                            break;
                        case 4:
                            GoodsDetailVIPActivity.startAct(getContext(), bean.getId(), false);
                            break;
                        case 11:
                            GoodsDetailKLActivity.startAct(getContext(), bean.getId());
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected View getFootView() {
        // Inflated with a null parent, so the layout params on the footer's root are not applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.footview_base, null);
    }

    @Override
    protected int getLayoutRes() {
        // Uses the poster recycler layout rather than the goods layout with sort labels, so there
        // are no sort views to bind.
        return R.layout.fragment_recycler_view_poster;
    }

    @Override
    public void initImmersionBar() {

    }

}
