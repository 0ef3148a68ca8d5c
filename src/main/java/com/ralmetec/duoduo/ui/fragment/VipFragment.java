/*
 * Lists VIP goods for one of two channels in a paged recycler supplied by
 * LazyRecyclerRefreshFragment. onLoadData receives a page index and size and adds device and
 * channel parameters to the request. The result goes back through handleListData, or through
 * requestError on failure. Taps open a detail screen chosen by the item's platform type. The empty
 * and error states both show the channel layout with its banner.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.ali.auth.third.core.storage.aes.MD5;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.common.requestcallback.ResponseListPageListener;
import com.ralmetec.sdk.util.DeviceUtil;
import com.lib.common.view.custombanner.CustomBannerView;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.GoodsChannelAdapter;
import com.ralmetec.duoduo.base.LazyRecyclerRefreshFragment;
import com.ralmetec.duoduo.bean.GoodsBean;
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

public class VipFragment extends LazyRecyclerRefreshFragment<GoodsBean, BaseViewHolder> {


    /**
     * Type values for newInstance: vip_gaoyong makes the request send channelType 0, and any other
     * type, vip_fanxian included, sends channelType 1.
     */
    public static final int vip_gaoyong = 1;
    public static final int vip_fanxian = 2;

    private GoodsChannelAdapter channelAdapter;
    private CustomBannerView channelBannerView;

    /**
     * Read from the "Type" argument. Bundle.getInt gives 0 when the key is absent, and onLoadData
     * treats that the same as vip_fanxian.
     */
    private int type;

    public static VipFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        VipFragment fragment = new VipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected BaseQuickAdapter<GoodsBean, BaseViewHolder> createRecyclerAdapter() {
        // channelAdapter is assigned only here, so onRecyclerItemClick depends on this method
        // having run first.
        channelAdapter = new GoodsChannelAdapter();
        return channelAdapter;
    }

    @Override
    public void obtainArgs(@NonNull Bundle args) {
        super.obtainArgs(args);
        type = getArguments().getInt("Type");
    }

    @Override
    protected void onLoadData(int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageIndex);
        params.put("pageSize", pageSize);
        params.put("appSource", "tldd");
        params.put("deviceType", "IMEI");
        params.put("orderBy", 0);
        // The device id is sent only as its MD5 hash, under deviceValue.
        String imei =  DeviceUtil.getDeviceId(getContext());
        String md5=  MD5.getMD5(imei);
        params.put("deviceValue", md5);

        // Example: type 1 sends channelType 0; type 2 or 0 sends channelType 1.
        if (type == vip_gaoyong) {
            params.put("channelType", 0);
        } else {
            params.put("channelType", 1);
        }

        RequestUtils.basePostListRequestByPage(params, API.VIP_GOOD_LIST, getContext(), GoodsBean.class, new ResponseListPageListener<GoodsBean>() {
            @Override
            public void onSuccess(List<GoodsBean> beans, int totalCount, boolean hasResult) {
                // Only the items and the hasResult flag are passed on; totalCount is not.
                handleListData(beans, hasResult);
            }

            @Override
            public void onFail(int code, String msg) {
                // The failure code and message are dropped, and the base class's requestError
                // handles the failed page.
                requestError();
            }
        });
    }

    @Override
    protected void onRecyclerItemClick() {
        super.onRecyclerItemClick();

        channelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's adapter is the clicked one, so its data list lines up with
                // position; a null entry is ignored.
                GoodsBean bean = (GoodsBean) adapter.getData().get(position);
                if (bean != null) {
                    // Platform codes 1, 2, 3, 4 and 11 each open their own detail screen with the
                    // id that screen takes; any other code does nothing.
                    switch (bean.getPlatType()) {
                        case 1:
                            GoodsDetailPDDActivity.startAct(getContext(), bean.getId(),bean.getSearchId());
                            break;
                        case 2:
                            GoodsDetailJDActivity.startAct(getContext(), bean.getStrGoodsId());
                            break;
                        case 3:
                            if (!TextUtils.isEmpty(bean.getCouponShareUrl())) {
                                String urlPrefix = bean.getCouponShareUrl().startsWith("https") ? bean.getCouponShareUrl() : "https:" + bean.getCouponShareUrl();
                                GoodsDetailTBActivity.startAct(getContext(), bean.getTbGoodsId(), "", urlPrefix);
                            } else {
                                // An empty or null share URL is passed on unchanged.
                                GoodsDetailTBActivity.startAct(getContext(), bean.getTbGoodsId(), "", bean.getCouponShareUrl());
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

    /**
     * This method and getEmptyView inflate the same layout and both store its banner in
     * channelBannerView, so the field holds the banner from whichever view was built last.
     */
    @Override
    protected View getErrorView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_goods_channel, null);
        channelBannerView = (CustomBannerView) view.findViewById(R.id.channel_banner_view);
        return view;
    }

    @Override
    protected View getEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_goods_channel, null);
        channelBannerView = (CustomBannerView) view.findViewById(R.id.channel_banner_view);
        return view;
    }

    @Override
    protected View getFootView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.footview_base, null);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recycler_view_backtop;
    }

    @Override
    public void initImmersionBar() {

    }
}
