/*
 * Shows a paged list of goods for new users, with a banner header and a share footer, built on the
 * RecyclerActivity base. The base asks this class for its adapter, footer, item click setup and
 * page loads. initComplete inflates the header that holds the banner view. Loading page 1 also
 * fetches banners; these rotate in the header and recolour the list background to match the banner
 * in view. Tapping a goods item opens a detail screen chosen by its platType, and the footer
 * button opens the invite poster screen.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.common.requestcallback.ResponseListListener;
import com.lib.common.view.custombanner.CustomBannerView;
import com.lib.common.view.custombanner.CustomBannerViewHolder;
import com.lib.common.view.custombanner.CustomHolderCreator;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.GoodsNewUserAdapter;
import com.ralmetec.duoduo.base.RecyclerActivity;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.bean.GoodsBean;
import com.ralmetec.duoduo.helper.BannerClickHelper;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.viewholder.NewuserBannerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewUserActivity extends RecyclerActivity<GoodsBean, BaseViewHolder> {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.newuser_bg)
    FrameLayout newuserBg;
    /**
     * Set only when getNewUserHeadView inflates the header; initBannerData uses it, so the header
     * must exist before a banner response arrives.
     */
    private CustomBannerView newuserBannerView;
    private GoodsNewUserAdapter goodsNewUserAdapter;
    /**
     * Replaced on every banner load, so the single page change listener always reads the latest
     * list.
     */
    private List<BannerBean> bannerDataList;
    /**
     * Created and registered once; later banner loads reuse it rather than stacking more listeners
     * on the banner view.
     */
    private ViewPager.OnPageChangeListener bannerPageChangeListener;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, NewUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    @NonNull
    protected BaseQuickAdapter<GoodsBean, BaseViewHolder> createRecyclerAdapter() {
        // Kept in a field because initComplete and onRecyclerItemClick need the concrete adapter
        // to add the header and item listener.
        goodsNewUserAdapter = new GoodsNewUserAdapter();
        return goodsNewUserAdapter;
    }

    @Override
    protected void onLoadData(int curPage, int pageSize) {
        // Banners reload only with the first page, so a refresh fetches them again while paging
        // further does not.
        if (curPage == 1) {
            getBannerData();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", curPage);
        params.put("pageSize", pageSize);
        // Pages are numbered from 1, as the page 1 check above assumes.
        RequestUtils.basePostListRequest(params, API.PDD_GOODS_NEWUSER_URL, this, GoodsBean.class, new ResponseListListener<GoodsBean>() {
            @Override
            public void onSuccess(List<GoodsBean> data, String msg) {
                // The false flag is passed unchanged on both outcomes; its meaning lies in the
                // base class.
                handleListData(data, false);
            }

            @Override
            public void onFail(int code, String msg) {
                // An empty list on failure lets the base class finish this page's loading the same
                // way as for a successful empty result.
                handleListData(new ArrayList<GoodsBean>(), false);
            }
        });
    }

    private void getBannerData() {
        Map<String, Object> params = new HashMap<>();
        // The fixed id picks which banner list the server returns.
        params.put("id", 5);
        RequestUtils.basePostListRequest(params, API.BANNER_LIST_URL, this, BannerBean.class, new ResponseListListener<BannerBean>() {
            @Override
            public void onSuccess(List<BannerBean> data, String msg) {
                // A null or empty result leaves the header as it was, and a failed request below
                // is ignored.
                if (data != null && data.size() > 0) {
                    initBannerData(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void initBannerData(final List<BannerBean> dataList) {
        // The first banner sets the starting background, before any page change event fires.
        BannerBean bannerBean = dataList.get(0);
        if (!TextUtils.isEmpty(bannerBean.getBackgroundColor())) {
            // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for text it cannot parse.
            mRecyclerView.setBackgroundColor(Color.parseColor(bannerBean.getBackgroundColor()));
        }
        //点击事件
        newuserBannerView.setBannerPageClickListener(new CustomBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Reads from the list passed to this call, so position must be an index into that
                // list.
                BannerBean bannerBeanArr = dataList.get(position);
                if (bannerBeanArr != null && !TextUtils.isEmpty(bannerBeanArr.getLinkUrl())) {
                    // Only banners with a non-empty link react to a tap; the rest are ignored.
                    BannerClickHelper.bannerClick(NewUserActivity.this, (BannerBean) bannerBeanArr);
                }
            }
        });
        bannerDataList = dataList;
        // On a second page 1 load the listener already exists; only bannerDataList changes, which
        // it reads on each page change.
        if (bannerPageChangeListener == null) {
        bannerPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the field, not dataList, so it follows whichever list was loaded last.
                BannerBean bannerBeanArr = bannerDataList.get(position);
                if (!TextUtils.isEmpty(bannerBeanArr.getBackgroundColor())) {
                    mRecyclerView.setBackgroundColor(Color.parseColor(bannerBeanArr.getBackgroundColor()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        newuserBannerView.addPageChangeListener(bannerPageChangeListener);
        }
        // Each page is drawn by a fresh NewuserBannerViewHolder built by the creator.
        newuserBannerView.setPages(dataList, new CustomHolderCreator<CustomBannerViewHolder>() {
            @Override
            public CustomBannerViewHolder createViewHolder() {
                return new NewuserBannerViewHolder();
            }
        });
        newuserBannerView.start();
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        // The screen title is fixed text, set after the base class has set up the views.
        titleTextView.setText("新人免单");
    }

    @Override
    public void initComplete() {
        super.initComplete();
        // The header is created here, and this is also where newuserBannerView gets its value.
        View headView = getNewUserHeadView();
        goodsNewUserAdapter.addHeaderView(headView);
    }

    /**
     * 获取顶部
     */
    private View getNewUserHeadView() {
        // Inflated without a parent; the adapter places it as a header row.
        View headView = LayoutInflater.from(this).inflate(R.layout.headview_newuser, null);
        newuserBannerView = (CustomBannerView) headView.findViewById(R.id.newuser_banner_view);
        return headView;
    }

    /**
     * 底部
     */
    @Override
    protected View getFootView() {
        View footView = LayoutInflater.from(this).inflate(R.layout.footview_newuser, null);
        Button newuserShare = (Button) footView.findViewById(R.id.newuser_share);
        newuserShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The footer button opens the invite poster screen and does not touch the list.
                InvitePosterActivity.startAct(NewUserActivity.this);
            }
        });
        return footView;
    }

    @Override
    protected void onRecyclerItemClick() {
        super.onRecyclerItemClick();
        goodsNewUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter's data, so header rows are not counted in
                // it.
                GoodsBean data = (GoodsBean) adapter.getData().get(position);
                if (data != null) {
                    int platType = data.getPlatType();
                    // platType 11 and 1 use getId, 1 also passes the search id, 2 uses
                    // getStrGoodsId, 3 uses getTbGoodsId with a link, and 4 uses getId with false;
                    // any other value does nothing.
                    switch (platType) {
                        case 11:
                            GoodsDetailKLActivity.startAct(NewUserActivity.this, data.getId());
                            break;
                        case 1:
                            GoodsDetailPDDActivity.startAct(NewUserActivity.this, data.getId(), data.getSearchId());
                            break;
                        case 2:
                            GoodsDetailJDActivity.startAct(NewUserActivity.this, data.getStrGoodsId());
                            break;
                        case 3:
                            if (!TextUtils.isEmpty(data.getCouponShareUrl())) {
                                // A link that lacks a leading "https" gets "https:" put in front,
                                // so one beginning with two slashes becomes a full https link; one
                                // already starting with "https" is kept as it is.
                                String tbLinkUrl = data.getCouponShareUrl().startsWith("https") ? data.getCouponShareUrl() : "https:" + data.getCouponShareUrl();
                                GoodsDetailTBActivity.startAct(NewUserActivity.this, data.getTbGoodsId(), "", tbLinkUrl);
                            } else {
                                // Reached only when the link is null or empty, and that value is
                                // passed on unchanged.
                                GoodsDetailTBActivity.startAct(NewUserActivity.this, data.getTbGoodsId(), "", data.getCouponShareUrl());
                            }
                            break;
                        case 4:
                            GoodsDetailVIPActivity.startAct(NewUserActivity.this, data.getId(), false);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_new_user;
    }
}
