/*
 * Shows a paged list of rebate goods for one platform, chosen by the rebateType argument given to
 * newInstance. onLoadData picks the endpoint from rebateType, posts the page number and size, and
 * returns results to the LazyRecyclerRefreshFragment base through handleListData or requestError.
 * Item clicks open a goods-detail screen chosen by each item's own plat type. A scroll listener
 * shows a back-to-top button once the list has scrolled far enough, and tapping it calls
 * scrollToTop.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.common.requestcallback.ResponseListPageListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.GoodsChannelAdapter;
import com.ralmetec.duoduo.base.LazyRecyclerRefreshFragment;
import com.ralmetec.duoduo.bean.GoodsBean;
import com.ralmetec.duoduo.manager.DeviceManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.GoodsDetailJDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailKLActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailPDDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailTBActivity;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebateFragment extends LazyRecyclerRefreshFragment<GoodsBean, BaseViewHolder> {

    private final static String REBATE_TYPE = "rebateType";
    /**
     * These rebateType values are a different numbering from the item plat types in onItemClick,
     * where 1 opens the first detail screen type and 3 the TB screen.
     */
    public final static int Rebate_TB = 1;//淘宝
    public final static int Rebate_JD = 2;//京东
    public final static int Rebate_PDD = 3;//拼多多
    @BindView(R.id.backtop_img)
    ImageView backtopImg;
    /**
     * Read from the arguments in obtainArgs; a missing key gives 0.
     */
    private int rebateType;

    private GoodsChannelAdapter channelAdapter;

    public static RebateFragment newInstance(int sortType) {
        Bundle bundle = new Bundle();
        bundle.putInt(REBATE_TYPE, sortType);
        RebateFragment fragment = new RebateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void obtainArgs(@NonNull Bundle args) {
        super.obtainArgs(args);
        // A missing key yields 0, which matches no case in onLoadData, so the list falls back to
        // the PDD endpoint.
        rebateType = getArguments().getInt(REBATE_TYPE);


    }

    @NonNull
    @Override
    protected BaseQuickAdapter<GoodsBean, BaseViewHolder> createRecyclerAdapter() {
        channelAdapter = new GoodsChannelAdapter();
        return channelAdapter;
    }


    @Override
    protected void onLoadData(int pageIndex, int pageSize) {
        Map map = new HashMap();
        map.put("pageNum", pageIndex);
        map.put("pageSize", pageSize);
        // Default endpoint for any rebateType outside 1 to 3.
        String url = API.PDD_REBATE_LIST_URL;
        switch (rebateType) {
            case Rebate_PDD:
                url = API.PDD_REBATE_LIST_URL;
                break;
            case Rebate_JD:
                url = API.JD_REBATE_LIST_URL;
                break;
            case Rebate_TB:
                url = API.TB_REBATE_LIST_URL;
                // Only the TB request also sends the device IMEI held by DeviceManager.
                map.put("deviceValue", DeviceManager.getInstance().getDeviceBean().getImei());
                break;
        }
        RequestUtils.basePostListRequestByPage(map,
                url,
                getContext(),
                GoodsBean.class,
                new ResponseListPageListener<GoodsBean>() {
                    @Override
                    public void onSuccess(List<GoodsBean> result, int totalPage, boolean isHasNext) {
                        // isHasNext drives further paging in the base; totalPage is ignored.
                        handleListData(result, isHasNext);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        requestError();
                    }
                });
    }

    @Override
    protected void initComplete() {
        super.initComplete();

        // setOnScrollListener keeps a single listener, so this replaces any listener set earlier
        // on mRecyclerView.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visibility is updated only when the scroll state changes, not on every
                // onScrolled, using the first attached child's adapter position. For example,
                // position 12 shows the button and 11 hides it; NO_POSITION (-1) also hides it,
                // and any exception is only logged.
                if (mRecyclerView.getChildCount() > 0) {
                    try {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams();
                        int currentPosition = layoutParams.getViewAdapterPosition();
                        Tools.Log("=====currentPosition", currentPosition + "");
                        if (currentPosition >= 12) {
                            backtopImg.setVisibility(View.VISIBLE);
                        } else {
                            backtopImg.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Tools.Log("=====currentPosition", "错误");
                    }

                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recycler_view_backtop;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    protected void onRecyclerItemClick() {
        super.onRecyclerItemClick();
        channelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Plat type 1 passes the numeric id with the search id, 2 the string goods id, 3
                // the TB goods id with a coupon URL, and 11 the numeric id; other types open
                // nothing.
                GoodsBean goodsBean = (GoodsBean) adapter.getData().get(position);
                if (goodsBean != null) {
                    int platType = goodsBean.getPlatType();
                    switch (platType) {
                        case 1:
                            //拼多多
                            GoodsDetailPDDActivity.startAct(getContext(), goodsBean.getId(), goodsBean.getSearchId());
                            break;
                        case 2:
                            //京东
                            GoodsDetailJDActivity.startAct(getContext(), goodsBean.getStrGoodsId());
                            break;
                        case 3:
                            //淘宝/天猫
                            String couponShareUrl = goodsBean.getCouponShareUrl();
                            if (!TextUtils.isEmpty(goodsBean.getCouponShareUrl())) {
                                if (couponShareUrl.startsWith("https")) {
                                    couponShareUrl = goodsBean.getCouponShareUrl();
                                } else {
                                    couponShareUrl = "https:" + goodsBean.getCouponShareUrl();
                                }
                                GoodsDetailTBActivity.startAct(getContext(), goodsBean.getTbGoodsId(), "", couponShareUrl, 1);
                            } else {
                                GoodsDetailTBActivity.startAct(getContext(), goodsBean.getTbGoodsId(), "", goodsBean.getCouponShareUrl(), 1);
                            }
                            break;
                        case 11:
                            //考拉
                            GoodsDetailKLActivity.startAct(getContext(), goodsBean.getId());
                            break;
                    }
                }

            }
        });
    }

    @Override
    protected View getFootView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.footview_base, null);
    }

    @Override
    protected View getErrorView() {
        // Uses the same layout as getEmptyView, so a failed load and an empty result look alike.
        return LayoutInflater.from(getContext()).inflate(R.layout.empty_view_goods, null);
    }

    @Override
    protected View getEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.empty_view_goods, null);
    }

    @OnClick(R.id.backtop_img)
    public void onViewClicked() {
        // scrollToTop comes from the base class; the button's visibility is left to the scroll
        // listener.
        scrollToTop();
    }
}
