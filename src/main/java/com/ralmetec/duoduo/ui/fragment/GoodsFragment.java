/*
 * Shows one tab's goods in a two-column grid and loads them page by page from the list endpoint,
 * using the tab's class id and the selected sort. A tap on an item opens a detail screen chosen by
 * the item's platType. Four sort labels set orderBy from 0 to 4; when the value changes, the list
 * scrolls to the top and autoRefresh runs, and every later page request sends the new value. A
 * scroll listener added in initComplete reports the running vertical offset to an optional
 * OnAnimationScrollChangeListener. The TabBean comes from the newInstance arguments and is read in
 * obtainArgs, which has to happen before any page is requested.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.common.recycler.GridDecoration;
import com.lib.common.requestcallback.ResponseListPageListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.GoodsAdapter;
import com.ralmetec.duoduo.base.LazyRecyclerRefreshFragment;
import com.ralmetec.duoduo.bean.GoodsBean;
import com.ralmetec.duoduo.bean.TabBean;
import com.ralmetec.duoduo.manager.DeviceManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.GoodsDetailJDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailKLActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailPDDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailTBActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailVIPActivity;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：商品主页列表二级页面
 */
public class GoodsFragment extends LazyRecyclerRefreshFragment<GoodsBean, BaseViewHolder> {


    @BindView(R.id.goods_orderby_synthesize)
    TextView goodsOrderbySynthesize;
    @BindView(R.id.goods_orderby_sales)
    TextView goodsOrderbySales;
    @BindView(R.id.goods_orderby_new)
    TextView goodsOrderbyNew;
    @BindView(R.id.goods_orderby_price)
    TextView goodsOrderbyPrice;


    /**
     * Tab whose class id is sent as classId on every page request; it stays null until obtainArgs
     * runs, and onLoadData would then fail on tabBean.getClassId().
     */
    private TabBean tabBean;

    /**
     * Same instance that createRecyclerAdapter returns, kept so onRecyclerItemClick can attach its
     * item listener to it.
     */
    private GoodsAdapter goodsAdapter;
    /**
     * Price sort direction: true after a price click showed the up icon and chose orderBy 3, false
     * otherwise; the other three labels reset it to false, so the next price click starts again at
     * 3.
     */
    private boolean orderByUp = false;
    /**
     * Sort code sent as orderBy: 0, 1 and 2 for the first three labels, 3 and 4 for the two price
     * directions; it starts at 0 to match the first label.
     */
    private int orderBy = 0;


    // 标识数据是否需要重新刷新
    private boolean isRefresh = false;

    /**
     * Stores the tab as a Serializable under "tabBean", the key obtainArgs reads back.
     */
    public static GoodsFragment newInstance(TabBean tabBean) {
        Bundle args = new Bundle();
        args.putSerializable("tabBean", tabBean);
        GoodsFragment fragment = new GoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void obtainArgs(@NonNull Bundle bundle) {
        super.obtainArgs(bundle);
        // Reads getArguments() with the same key that newInstance uses; a fragment created without
        // those arguments fails here or leaves tabBean null.
        tabBean = (TabBean) getArguments().getSerializable("tabBean");
    }

    /**
     * Optional receiver of the accumulated scroll offset; while it is null, onScrolled leaves
     * mScrollY unchanged.
     */
    private OnAnimationScrollChangeListener listener;

    public void setOnAnimationScrollListener(OnAnimationScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two items per row; the spacing between cells is added in initComplete.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @NonNull
    @Override
    protected BaseQuickAdapter<GoodsBean, BaseViewHolder> createRecyclerAdapter() {
        goodsAdapter = new GoodsAdapter();
        return goodsAdapter;
    }

    @Override
    protected void initComplete() {
        super.initComplete();
        // Adds grid spacing built from 10dp and 0dp converted to pixels, before the scroll
        // listener is attached.
        mRecyclerView.addItemDecoration(new GridDecoration(Tools.dip2px(10), Tools.dip2px(0)));
        setSearchAnimate();
    }

    @Override
    protected void onLoadData(final int pageNum, int pageSize) {
        // classId is sent as a string through the + "" concatenation, while orderBy, pageNum and
        // pageSize go as ints; orderBy is read here, so a sort change affects every request made
        // after it.
        Map<String, Object> params = new HashMap<>();
        params.put("classId", tabBean.getClassId() + "");
        params.put("deviceValue", DeviceManager.getInstance().getDeviceBean().getImei());
        params.put("orderBy", orderBy);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Both callbacks clear isRefresh; on success the page and its last-page flag go to
        // handleListData, and on failure control passes to requestError.
        RequestUtils.basePostListRequestByPage(params, API.TB_GOODS_LIST_URL, getContext(), GoodsBean.class, new ResponseListPageListener<GoodsBean>() {

            @Override
            public void onSuccess(List<GoodsBean> list, int pageNum, boolean isLastPaged) {
                isRefresh = false;
                handleListData(list, isLastPaged);
            }

            @Override
            public void onFail(int code, String msg) {
                isRefresh = false;
                requestError();
            }
        });
    }

    /**
     * Running sum of every dy seen while a listener is set; for dy values of 30 and then -10 it
     * reports 30 and then 20.
     */
    int mScrollY = 0;

    /**
     * 添加滑动监听器
     */
    private void setSearchAnimate() {
        // When the RecyclerView is not available yet, no listener is attached and no offsets are
        // ever reported for this instance.
        if (null != mRecyclerView) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (null != listener) {
                        Tools.Log("" + dy);
                        mScrollY += dy;
                        // The int total is widened to float by the interface signature.
                        listener.onScrollChanged(mScrollY);
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_goods;
    }

    @Override
    public void initImmersionBar() {

    }

    @OnClick({R.id.goods_orderby_synthesize, R.id.goods_orderby_sales, R.id.goods_orderby_new, R.id.goods_orderby_price})
    public void onViewClicked(View view) {
        // Returns without changing the sort or the styling when Tools.isInvalidClick(view, 1800)
        // returns true.
        if (Tools.isInvalidClick(view, 1800)) {
            return;
        }
        switch (view.getId()) {
            case R.id.goods_orderby_synthesize:
                // Reloads only when the sort actually changes; clicking the active label again
                // just reapplies the colours and the neutral price icon.
                if (orderBy != 0) {
                    orderBy = 0;
                    scrollToTop();
                    autoRefresh();
                }
                goodsOrderbySynthesize.setTextColor(Tools.getColor(R.color.common_orange));
                goodsOrderbySales.setTextColor(Tools.getColor(R.color.base_9b9b9b));
                goodsOrderbyNew.setTextColor(Tools.getColor(R.color.base_9b9b9b));
                goodsOrderbyPrice.setTextColor(Tools.getColor(R.color.base_9b9b9b));
                // Puts the neutral icon back on the price label; setCompoundDrawables uses the
                // bounds already set on the drawable, so they are set here from its own size.
                Drawable drawable = Tools.getDrawable(R.mipmap.icon_goods_orderby);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
                goodsOrderbyPrice.setCompoundDrawables(null, null, drawable, null);
                // Resets the direction so that a later price click starts at orderBy 3.
                orderByUp = false;
                break;
            case R.id.goods_orderby_sales:
                if (orderBy != 1) {
                    orderBy = 1;
                    scrollToTop();
                    autoRefresh();
                }
                goodsOrderbySynthesize.setTextColor(Tools.getColor(R.color.base_9b9b9b));
                goodsOrderbySales.setTextColor(Tools.getColor(R.color.common_orange));
                goodsOrderbyNew.setTextColor(Tools.getColor(R.color.base_9b9b9b));
                goodsOrderbyPrice.setTextColor(Tools.getColor(R.color.base_9b9b9b));
                Drawable drawable1 = Tools.getDrawable(R.mipmap.icon_goods_orderby);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getIntrinsicHeight());
                goodsOrderbyPrice.setCompoundDrawables(null, null, drawable1, null);
                orderByUp = false;
                break;
            case R.id.goods_orderby_new:
                if (orderBy != 2) {
                    orderBy = 2;
                    scrollToTop();
                    autoRefresh();
                }
                goodsOrderbySynthesize.setTextColor(Tools.getColor(R.color.base_9b9b9b));
                goodsOrderbySales.setTextColor(Tools.getColor(R.color.base_9b9b9b));
                goodsOrderbyNew.setTextColor(Tools.getColor(R.color.common_orange));
                goodsOrderbyPrice.setTextColor(Tools.getColor(R.color.base_9b9b9b));
                Drawable drawable2 = Tools.getDrawable(R.mipmap.icon_goods_orderby);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getIntrinsicHeight());
                goodsOrderbyPrice.setCompoundDrawables(null, null, drawable2, null);
                orderByUp = false;
                break;
            case R.id.goods_orderby_price:
                goodsOrderbySynthesize.setTextColor(Tools.getColor(R.color.base_9b9b9b));
                goodsOrderbySales.setTextColor(Tools.getColor(R.color.base_9b9b9b));
                goodsOrderbyNew.setTextColor(Tools.getColor(R.color.base_9b9b9b));
                goodsOrderbyPrice.setTextColor(Tools.getColor(R.color.common_orange));
                Drawable drawable3;
                // Alternates on each click: from false it shows the up icon and selects 3, from
                // true it shows the down icon and selects 4. Trace: the first click gives 3, the
                // second 4 and the third 3; a click on another label in between resets the flag,
                // so the next price click gives 3 again.
                if (orderByUp) {
                    drawable3 = Tools.getDrawable(R.mipmap.icon_goods_orderby_down);
                    orderByUp = false;
                    // Guarded like the other labels; because the two directions use different
                    // codes, every price click flips the code and reloads.
                    if (orderBy != 4) {
                        orderBy = 4;
                        scrollToTop();
                        autoRefresh();
                    }
                } else {
                    drawable3 = Tools.getDrawable(R.mipmap.icon_goods_orderby_up);
                    orderByUp = true;
                    if (orderBy != 3) {
                        orderBy = 3;
                        scrollToTop();
                        autoRefresh();
                    }
                }
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getIntrinsicHeight());
                goodsOrderbyPrice.setCompoundDrawables(null, null, drawable3, null);
                break;
        }
    }

    @Override
    protected void onRecyclerItemClick() {
        super.onRecyclerItemClick();
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by position in the adapter's current data, so it reflects
                // the active sort and the pages loaded so far.
                GoodsBean bean = (GoodsBean) adapter.getData().get(position);
                if (null != bean) {
                    // Routes by platType: 1, 2, 3, 4 and 11 each open a different detail activity
                    // with the identifier that activity takes; any other value, or a null bean,
                    // does nothing.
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
        // Inflated with no parent, so layout params on the root of footview_base are not applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.footview_base, null);
    }

    /**
     * Callback registered through setOnAnimationScrollListener; onScrollChanged receives mScrollY
     * after each scroll event.
     */
    public interface OnAnimationScrollChangeListener {

        public abstract void onScrollChanged(float moveY);

    }
}
