/*
 * Shows one shopping zone's goods as a paged list with a banner header, the zone chosen by the
 * bannerType extra passed to startAct. The base RecyclerActivity drives loading through
 * onLoadData, takes the adapter from createRecyclerAdapter and gets the header in initComplete.
 * Page 1 also fetches banners, which are cached in bannerBeanList and pushed into whichever
 * CustomBannerView channelBannerView points at. bannerType picks the title, the list URL, the
 * banner zone and the search mode, while each goods row's platType picks the detail screen a tap
 * opens. The empty and error views reuse the cached banners, so a zone with no goods still shows
 * its banner.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseListPageListener;
import com.lib.common.view.custombanner.CustomBannerView;
import com.lib.common.view.custombanner.CustomBannerViewHolder;
import com.lib.common.view.custombanner.CustomHolderCreator;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.GoodsChannelAdapter;
import com.ralmetec.duoduo.base.RecyclerActivity;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.bean.GoodsBean;
import com.ralmetec.duoduo.bean.HomeBean;
import com.ralmetec.duoduo.helper.BannerClickHelper;
import com.ralmetec.duoduo.manager.DeviceManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.viewholder.ChannelBannerViewHolder;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 渠道商品列表（京东、淘宝、拼多多、考拉专区）
 */

public class ChannelActivity extends RecyclerActivity<GoodsBean, BaseViewHolder> {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.backtop_img)
    ImageView backtopImg;

    /**
     * Zone id from the launching intent, 0 when the extra is missing. Values 2 to 5 name the zones
     * in initView, and the same value is sent as the banner zone id.
     */
    private int bannerType;

    /**
     * Last non-empty banner list from the server. It stays null until a banner request succeeds
     * with data, and later empty or failed responses do not clear it.
     */
    private List<BannerBean> bannerBeanList;//banner数据源

    /**
     * Banner inside the list header, set in getChannelHeadView; initBannerData applies pages to
     * whatever this refers to at the moment it runs.
     */
    private CustomBannerView channelBannerView;
    private GoodsChannelAdapter channelAdapter;

    /**
     * The extra key must match the one read in obtainArgs. Any int is accepted, but only 2 to 5
     * set a title.
     */
    public static void startAct(Context context, int bannerType) {
        Intent intent = new Intent(context, ChannelActivity.class);
        intent.putExtra("bannerType", bannerType);
        context.startActivity(intent);
    }

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        // Reads from getIntent() with default 0, which matches no case in initView, onLoadData or
        // onViewClicked, so the list then uses the initial JD_GOODS_CHANNEL_URL.
        bannerType = getIntent().getIntExtra("bannerType", 0);
    }

    @NonNull
    @Override
    protected BaseQuickAdapter<GoodsBean, BaseViewHolder> createRecyclerAdapter() {
        // Kept in a field because initComplete and onRecyclerItemClick attach the header and click
        // handling to it after the base class has taken the adapter.
        channelAdapter = new GoodsChannelAdapter();
        return channelAdapter;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_channel;
    }

    @Override
    protected void onLoadData(final int page, final int pageSize) {
        // Banners are refetched only for the first page, so a refresh reloads them while loading
        // later pages does not.
        if (page == 1) {
            //banner数据
            getBannerData();
        }
        Map<String, Object> paramsMap = new HashMap<>();
        // Starts at the case-2 URL, so zone 5 or any unlisted bannerType also loads this list.
        String tempApi = API.JD_GOODS_CHANNEL_URL;
        switch (bannerType) {
            case 2://京东商品列表
                tempApi = API.JD_GOODS_CHANNEL_URL;
                break;
            case 3://淘宝专区
                tempApi = API.TB_GOODS_CHANNEL_URL;
                // Only zone 3 sends the device IMEI, read from DeviceManager at request time.
                paramsMap.put("deviceValue", DeviceManager.getInstance().getDeviceBean().getImei());
                break;
            case 4://拼多多商品列表
                tempApi = API.PDD_GOODS_CHANNEL_URL;
                break;
        }
        // Sort order is fixed at 0, and page and pageSize are passed through unchanged from the
        // base class.
        paramsMap.put("orderBy", 0);
        paramsMap.put("pageNum", page);
        paramsMap.put("pageSize", pageSize);
        RequestUtils.basePostListRequestByPage(paramsMap, tempApi, this, GoodsBean.class, new ResponseListPageListener<GoodsBean>() {
            @Override
            public void onSuccess(List<GoodsBean> list, int totalPage, boolean hasNextPage) {
                // Hands the rows and the server's hasNextPage flag to the base class's
                // handleListData.
                handleListData(list, hasNextPage);
            }

            @Override
            public void onFail(int code, String msg) {
                // Every failure, whatever its code, is routed to the base class's requestError.
                requestError();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        // Values other than 2 to 5 leave the title unchanged.
        switch (bannerType) {//2=京东专区，3=淘宝专区，4=拼多多专区，5=考拉专区
            case 2:
                titleTextView.setText("京东专区");
                break;
            case 3:
                titleTextView.setText("淘宝专区");
                break;
            case 4:
                titleTextView.setText("拼多多专区");
                break;
            case 5:
                titleTextView.setText("考拉专区");
                break;
        }
    }

    /**
     * 专区banner数据
     */
    private void getBannerData() {
        Map<String, Object> params = new HashMap<>();
        // Both filters go out as single-element int arrays: banner type 2 and the current zone id.
        params.put("types", new int[]{2});
        params.put("zoneIds", new int[]{bannerType});
        RequestUtils.basePostRequest(params, API.GET_MAIN, this, HomeBean.class, new ResponseBeanListener<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data, String desc) {
                // Null data or an empty list leaves the current banner and the cached list as they
                // were, and onFail does nothing, so a failure has the same effect.
                if (data != null) {
                    List<BannerBean> bannerBeanList = data.getBannerVo();
                    if (bannerBeanList != null && bannerBeanList.size() > 0) {
                        // Cached before applying, so getEmptyView and getErrorView can show the
                        // same banners if they are built later.
                        ChannelActivity.this.bannerBeanList = bannerBeanList;
                        initBannerData(ChannelActivity.this.bannerBeanList);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    protected void initComplete() {
        super.initComplete();
        //向Adapter添加头部View
        channelAdapter.addHeaderView(getChannelHeadView());
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only once the list has children. The adapter position of the first
                // visible child decides whether the back-to-top button shows.
                if(mRecyclerView.getChildCount()>0){
                    try {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams();
                        // Positions include the header row. For example, a first visible position
                        // of 12 shows the button and 11 hides it.
                        int currentPosition = layoutParams.getViewAdapterPosition();
                        Tools.Log("=====currentPosition", currentPosition+"");
                        if(currentPosition>=12){
                            backtopImg.setVisibility(View.VISIBLE);
                        }else{
                            backtopImg.setVisibility(View.GONE);
                        }
                    }catch (Exception e){
                        Tools.Log("=====currentPosition", "错误");
                    }
                }
            }
        });
    }

    /**
     * 添加头部视图
     */
    private View getChannelHeadView() {
        // Inflated without a parent; the adapter takes it as a header in initComplete.
        View headChannelView = LayoutInflater.from(this).inflate(R.layout.headview_channel, null);
        //banner
        channelBannerView =  headChannelView.findViewById(R.id.channel_banner_view);
        return headChannelView;
    }

    /**
     * banner数据刷新
     */
    private void initBannerData(List<BannerBean> dataList) {
        // The listener indexes the same list the pages were built from, so a click maps to the
        // matching banner. Banners with an empty link URL do nothing.
        channelBannerView.setBannerPageClickListener(new CustomBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                //点击事件
                BannerBean bannerBean = dataList.get(position);
                if(bannerBean!=null && !TextUtils.isEmpty(bannerBean.getLinkUrl())){
                    BannerClickHelper.bannerClick(ChannelActivity.this, bannerBean);
                }
            }
        });
        channelBannerView.setPages(dataList, new CustomHolderCreator<CustomBannerViewHolder>() {
                    @Override
                    public CustomBannerViewHolder createViewHolder() {
                        return new ChannelBannerViewHolder();
                    }
                });
        // Autoplay starts only for two or more pages, so a single banner stays still.
        if (dataList != null && dataList.size() > 1) {
            channelBannerView.start();
        }
    }

    @Override
    protected void onRecyclerItemClick() {
        super.onRecyclerItemClick();
        // Rows are looked up in the adapter's current data by the clicked index. platType 1, 2 and
        // 3 open different detail screens with different ids, and any other value opens nothing.
        channelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                GoodsBean goodsBean = (GoodsBean) adapter.getData().get(i);
                if(goodsBean!=null){
                    switch (goodsBean.getPlatType()){
                        case 1://拼多多
                            GoodsDetailPDDActivity.startAct(ChannelActivity.this, goodsBean.getId(), goodsBean.getSearchId());
                            break;
                        case 2://京东
                            GoodsDetailJDActivity.startAct(ChannelActivity.this, goodsBean.getStrGoodsId());
                            break;
                        case 3://淘宝
                            if(!TextUtils.isEmpty(goodsBean.getCouponShareUrl())){
                                String temp = goodsBean.getCouponShareUrl();
                                if(!temp.startsWith("https")){
                                    temp = "https:"+temp;
                                }
                                GoodsDetailTBActivity.startAct(ChannelActivity.this, goodsBean.getTbGoodsId(), "", temp, 1);
                            }else{
                                // An empty or null share URL is passed on unchanged.
                                GoodsDetailTBActivity.startAct(ChannelActivity.this, goodsBean.getTbGoodsId(), "", goodsBean.getCouponShareUrl(), 1);
                            }
                            break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.backtop_img, R.id.channel_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backtop_img://回到顶部
                scrollToTop();
                break;
            case R.id.channel_search://搜索
                // bannerType 2, 3 and 4 map to search modes 1, 0 and 2; zone 5 opens no search.
                switch (bannerType){
                    case 2:
                        SearchActivity.startAct(this, 1 ,"");
                        break;
                    case 3:
                        SearchActivity.startAct(this, 0, "");
                        break;
                    case 4:
                        SearchActivity.startAct(this, 2, "");//拼多多
                        break;
                }
                break;
        }
    }

    /**
     * 请求失败显示的View
     */
    @Override
    protected View getErrorView() {
        // Points channelBannerView at this view's banner only while cached banners are applied,
        // then back to the header, so later banner updates still go to the header. Cached
        // banners are shown only if they were loaded before this view was built.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_goods_channel, null);
        //banner
        CustomBannerView headBannerView = channelBannerView;
        channelBannerView = emptyView.findViewById(R.id.channel_banner_view);
        if (bannerBeanList != null) {
            initBannerData(bannerBeanList);
        }
        channelBannerView = headBannerView;
        return emptyView;
    }

    @Override
    protected View getEmptyView() {//数据为空的空视图
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_goods_channel, null);
        //banner
        CustomBannerView headBannerView = channelBannerView;
        // Same temporary banner swap as in getErrorView, here for the no-data view.
        channelBannerView = emptyView.findViewById(R.id.channel_banner_view);
        if (bannerBeanList != null) {
            initBannerData(bannerBeanList);
        }
        channelBannerView = headBannerView;
        return emptyView;
    }

    @Override
    protected View getFootView() {//底部FootView
        return LayoutInflater.from(this).inflate(R.layout.footview_base, null);
    }
}
