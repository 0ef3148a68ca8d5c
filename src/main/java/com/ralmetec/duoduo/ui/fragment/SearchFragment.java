/*
 * Shows a paged product search for one shopping platform, chosen by the source code given to
 * newInstance, and lets the user re-sort or filter the results. The base RecyclerFragment calls
 * onLoadData with a page and limit. That method builds a request map from the keyword, orderBy and
 * the coupon checkbox, then picks the platform's endpoint; fetchData hands the response to
 * handleListData or requestError. Click handlers change orderBy and the sort-bar visuals, then
 * scroll to top and call autoRefresh, which reloads through onLoadData. Item clicks open a detail
 * screen chosen by the item's platType, and an AuthRefreshEvent posted on EventBus reloads the
 * Taobao list.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.common.requestcallback.ResponseListPageListener;
import com.ralmetec.sdk.util.DeviceUtil;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.GoodsSearchAdapter;
import com.ralmetec.duoduo.base.RecyclerFragment;
import com.ralmetec.duoduo.bean.GoodsBean;
import com.ralmetec.duoduo.event.AuthRefreshEvent;
import com.ralmetec.duoduo.helper.PddAuthHelper;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.manager.DeviceManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.GoodsDetailDYActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailJDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailKLActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailPDDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailTBActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailVIPActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.activity.TBLoginWebActivity;
import com.ralmetec.duoduo.ui.dialog.HintDialog;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * explain：搜索页面fragment
 */
public class SearchFragment extends RecyclerFragment<GoodsBean, BaseViewHolder> {

    /**
     * Platform codes stored in the arguments by newInstance and matched in onLoadData and in the
     * item-click switch; the values are not contiguous, so 11 and 12 follow 4.
     */
    public static final int Source_TB = 1;
    public static final int Source_JD = 2;
    public static final int Source_PDD = 3;
    public static final int Source_VIP = 4;
    public static final int Source_KAOLA = 11;
    public static final int Source_DY = 12;
    private int source;//来源平台,:1:淘宝;2:京东;3:拼多多；4:唯品会 11:考拉
    private String keyword;

    /**
     * Direction state for the price column. When false, the next price click requests the first
     * order (3, or 1 for VIP) and flips it to true; when true, the next click requests the second
     * order (4, or 2 for VIP). The synthesize, sales and new clicks reset it to false.
     */
    private boolean orderByUp = false;
    /**
     * Same toggle for the discount column: the first click sends 3 and sets it true, the next
     * sends 4 and sets it false; price, synthesize, sales and new clicks reset it.
     */
    private boolean orderByUpDisacount = false;
    /**
     * Sent as the orderBy request field on every page load. Values set in this class are 0
     * synthesize, 1 sales, 2 new, 6 the yongjin_order column, and 3 or 4 for price or discount,
     * except that VIP price uses 1 or 2. Each handler reloads only when the value actually
     * changes.
     */
    private int orderBy = 0;//排序规则

    @BindView(R.id.total_order)
    TextView totalOrder;//综合排序
    @BindView(R.id.yongjin_order)
    TextView yongjinOrder;//佣金比例
    @BindView(R.id.coupon_check_box)
    CheckBox couponCheckBox;
    @BindView(R.id.goods_orderby_synthesize)
    TextView goodsOrderbySynthesize;
    @BindView(R.id.goods_orderby_sales)
    TextView goodsOrderbySales;
    @BindView(R.id.goods_orderby_new)
    TextView goodsOrderbyNew;
    @BindView(R.id.goods_orderby_price)
    TextView goodsOrderbyPrice;
    @BindView(R.id.goods_orderby_discount)
    TextView goodsOrderByDiscount;
    @BindView(R.id.backtop_img)
    ImageView backtopImg;
    @BindView(R.id.ll_sale_name)
    LinearLayout llSaleName;
    @BindView(R.id.ll_without_coupon)
    LinearLayout llWithoutCoupon;
    @BindView(R.id.rl_pop)
    RelativeLayout rl_pop;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_new)
    LinearLayout llNew;
    @BindView(R.id.ll_diacount)
    LinearLayout llDiscount;

    /**
     * Set from outside through setCurrentItem; the Taobao branch of onLoadData fetches only when
     * it is 0 and otherwise just ends the refresh.
     */
    private int currentItem;

    /**
     * Kept so onRecyclerItemClick can attach its listener to the same instance that
     * createRecyclerAdapter handed to the base class.
     */
    private GoodsSearchAdapter goodsAdapter;

    /**
     * Only stores the keyword; results change on the next onLoadData, for example after a refresh.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers for AuthRefreshEvent and is paired with the unregister in onDestroyView;
        // EventBus throws on a second register of the same subscriber, so the two calls must stay
        // balanced.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * The platform code is stored under the "source" key and read back in obtainArgs, so it
     * survives re-creation of the fragment from its arguments.
     */
    public static SearchFragment newInstance(int source) {
        Bundle args = new Bundle();
        args.putInt("source", source);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void obtainArgs(@NonNull Bundle arguments) {
        super.obtainArgs(arguments);
        // Reads from getArguments() rather than the passed bundle. A missing key yields 0, which
        // matches no platform branch in onLoadData, so nothing would be fetched.
        source = getArguments().getInt("source");
    }

    @NonNull
    @Override
    protected BaseQuickAdapter<GoodsBean, BaseViewHolder> createRecyclerAdapter() {
        goodsAdapter = new GoodsSearchAdapter();
        return goodsAdapter;
    }

    /**
     * Endpoint of the latest request; each branch of onLoadData and each dialog callback
     * overwrites it before calling fetchData.
     */
    String url = "";
    /**
     * Together with isNeedShowAuth, these flags limit the Taobao login and authorization prompts
     * to one showing each per fragment instance; after that the search goes ahead without asking.
     */
    private boolean isNeedShowLogin = true;
    private boolean isNeedShowAuth = true;
    private boolean isShowPop = false;

    /**
     * Called by the base class for each page. Platform-specific sort-bar sections are hidden or
     * shown here on every load rather than at view creation.
     */
    @Override
    protected void onLoadData(int page, int limit) {
        //搜索关键字
        if (TextUtils.isEmpty(keyword)) {
            handleListData(new ArrayList<GoodsBean>(), false);
            return;
        }
        // VIP and DY hide the sort arrow; INVISIBLE rather than GONE keeps its space in the
        // layout.
        if (source == Source_VIP || source == Source_DY) {
            ivArrow.setVisibility(View.INVISIBLE);
        }
        // For PDD, the authorization check runs only while the fragment is resumed and visible to
        // the user, so hidden pages of a pager do not trigger it. Its callback is empty, and the
        // search below is sent without waiting for it.
        if (source == Source_PDD && isRealVisible()) {
            PddAuthHelper.isPddAuth(getContext(), () -> {
            }, 1);
        }
        // Base parameters shared by all platforms; withCoupon is read from the checkbox at load
        // time, so toggling it and refreshing changes the results.
        Map<String, Object> map = new HashMap<>();
        map.put("orderBy", orderBy);
        map.put("appSource", "tldd");
        map.put("pageNum", page);
        map.put("keyword", keyword);
        map.put("pageSize", limit);
        map.put("withCoupon", couponCheckBox.isChecked());
        switch (source) {
            case Source_TB:
                // Taobao searches only when currentItem is 0. The refresh indicator is finished
                // before any request is sent, and the login and Taobao-id checks decide whether a
                // one-time prompt appears first.
                if (currentItem == 0) {
                    mSmartRefreshLayout.finishRefresh();
                    if (MemberManager.getInstance().isLogin()) {
                        if (MemberManager.getInstance().isHaveTaobaoRelationId() ||
                                MemberManager.getInstance().isHaveTaobaoPid()) {
                            url = API.TB_GOODS_LIST_URL;
                            // Taobao requests carry the IMEI from DeviceManager as deviceValue.
                            map.put("deviceValue", DeviceManager.getInstance().getDeviceBean().getImei());
                            fetchData(map, url);
                        } else {
                            // Logged in but with neither a Taobao relation id nor a pid: the first
                            // load shows a prompt and sends nothing until the user chooses. The
                            // left button continues with the map captured here; the right button
                            // opens TBLoginWebActivity.
                            if (isNeedShowAuth) {
                                HintDialog tipAuth = HintDialog.newInstance("温馨提示", "淘宝授权后才能查询到商品准确的返佣金额哦",
                                        "继续搜索", "去授权", false);
                                tipAuth.show(getFragmentManager(), "auth");
                                // Cleared right after showing, so every later load, including
                                // further pages, skips the prompt and searches directly.
                                isNeedShowAuth = false;
                                tipAuth.setOnHintListener(new HintDialog.OnHintListener() {
                                    @Override
                                    public void onLeftButn() {
                                        url = API.TB_GOODS_LIST_URL;
                                        map.put("deviceValue", DeviceManager.getInstance().getDeviceBean().getImei());
                                        fetchData(map, url);
                                        tipAuth.dismissAllowingStateLoss();
                                    }

                                    @Override
                                    public void onRightButn() {
                                        TBLoginWebActivity.startAct(getContext(), 2);
                                        tipAuth.dismissAllowingStateLoss();
                                        mSmartRefreshLayout.finishRefresh();
                                    }
                                });
                            } else {
                                url = API.TB_GOODS_LIST_URL;
                                map.put("deviceValue", DeviceManager.getInstance().getDeviceBean().getImei());
                                fetchData(map, url);
                            }
                        }
                    } else {
                        // Not logged in: the same one-time prompt pattern as the authorization
                        // case, with the right button opening LoginActivity instead.
                        if (isNeedShowLogin) {
                            HintDialog tipLogin = HintDialog.newInstance("温馨提示", "登录后才能查询到商品准确的返佣金额哦",
                                    "继续搜索", "去登录", false);
                            tipLogin.show(getFragmentManager(), "login");
                            isNeedShowLogin = false;
                            tipLogin.setOnHintListener(new HintDialog.OnHintListener() {
                                @Override
                                public void onLeftButn() {
                                    url = API.TB_GOODS_LIST_URL;
                                    map.put("deviceValue", DeviceManager.getInstance().getDeviceBean().getImei());
                                    fetchData(map, url);
                                    tipLogin.dismissAllowingStateLoss();
                                }

                                @Override
                                public void onRightButn() {
                                    LoginActivity.startAct(getContext());
                                    tipLogin.dismissAllowingStateLoss();
                                    mSmartRefreshLayout.finishRefresh();
                                }
                            });
                        } else {
                            url = API.TB_GOODS_LIST_URL;
                            map.put("deviceValue", DeviceManager.getInstance().getDeviceBean().getImei());
                            fetchData(map, url);
                        }
                    }
                } else
                    mSmartRefreshLayout.finishRefresh();
                break;
            case Source_JD:
                url = API.JD_GOODS_SEARCH_URL;
                fetchData(map, url);
                break;
            case Source_PDD:
                url = API.PDD_GOODS_LIST_URL;
                fetchData(map, url);
                break;
            case Source_VIP:
                // VIP hides the sales, coupon and new sections and is the only branch here that
                // makes the discount section visible. It sends deviceType UTDID with the device
                // UUID from DeviceUtil instead of the IMEI.
                llSaleName.setVisibility(View.GONE);
                llWithoutCoupon.setVisibility(View.GONE);
                llNew.setVisibility(View.GONE);
                llDiscount.setVisibility(View.VISIBLE);
                url = API.SEARCH_VIP;
                map.put("deviceType", "UTDID");
                map.put("deviceValue", DeviceUtil.getDeviceUUID());
                fetchData(map, url);
                break;
            case Source_KAOLA:
                // Kaola keeps the sales section but hides the coupon, new and discount sections,
                // and sends no device fields.
                llWithoutCoupon.setVisibility(View.GONE);
                llNew.setVisibility(View.GONE);
                llDiscount.setVisibility(View.GONE);
                url = API.KAOLA_SEARCH;
                fetchData(map, url);
                break;
            case Source_DY:
                // DY hides the new and coupon sections and, like Kaola, sends no device fields.
                llNew.setVisibility(View.GONE);
                llWithoutCoupon.setVisibility(View.GONE);
                url = API.DY_SEARCH;
                fetchData(map, url);
                break;

        }

    }

    /**
     * True only when the user-visible hint is set and the fragment is resumed; onLoadData uses it
     * to gate the PDD authorization check.
     */
    public boolean isRealVisible() {
        return getUserVisibleHint() && isResumed();
    }

    /**
     * Sends one page request. On success the list and result flag go to handleListData; on failure
     * requestError is called, and the failure code and message are not passed on.
     */
    private void fetchData(Map<String, Object> map, String url) {
        RequestUtils.basePostListRequestByPage(map, url, getContext(), GoodsBean.class, new ResponseListPageListener<GoodsBean>() {
            @Override
            public void onSuccess(List<GoodsBean> list, int totalPage, boolean result) {
                handleListData(list, result);
            }

            @Override
            public void onFail(int code, String msg) {
                requestError();
            }
        });
    }


    @OnClick({R.id.ll_synthesize, R.id.goods_orderby_sales, R.id.goods_orderby_new,
            R.id.goods_orderby_price, R.id.ll_diacount, R.id.yongjin_order, R.id.total_order, R.id.rl_pop,
            R.id.coupon_check_box_hint})
    public void onViewClicked(View view) {
        // Clicks that Tools.isInvalidClick rejects for this view, given an interval of 1800L, are
        // ignored, so quick repeated taps do not stack reloads.
        if (Tools.isInvalidClick(view, 1800L)) return;
        switch (view.getId()) {
            // Both total_order and yongjin_order close the popup and restore the down arrow. They
            // reload only when orderBy changes, so choosing the current order again just closes
            // the popup.
            case R.id.total_order:
                rl_pop.setVisibility(View.GONE);
                /*容错*/
                ivArrow.setImageDrawable(Tools.getDrawable(R.mipmap.icon_arrow_down_orange));
                if (orderBy != 0) {
                    orderBy = 0;
                    scrollToTop();
                    autoRefresh();
                }
                break;
            case R.id.yongjin_order:
                rl_pop.setVisibility(View.GONE);
                /*容错*/
                ivArrow.setImageDrawable(Tools.getDrawable(R.mipmap.icon_arrow_down_orange));
                if (orderBy != 6) {
                    orderBy = 6;
                    scrollToTop();
                    autoRefresh();
                }
                break;
            case R.id.coupon_check_box_hint:
                // Toggles the real checkbox from its hint label; the checked-change listener set
                // in initView then calls autoRefresh, so no reload is started here.
                couponCheckBox.setChecked(!couponCheckBox.isChecked());
                /*容错*/
                ivArrow.setImageDrawable(Tools.getDrawable(R.mipmap.icon_arrow_dowm));
                break;
            case R.id.ll_synthesize://综合排序
                goodsOrderbySynthesize.setTextColor(Tools.getColor(R.color.common_orange));
                goodsOrderbySales.setTextColor(Tools.getColor(R.color.color222222));
                goodsOrderbyNew.setTextColor(Tools.getColor(R.color.color222222));
                /*价格箭头的处理*/
                goodsOrderbyPrice.setTextColor(Tools.getColor(R.color.color222222));
                Drawable drawable2 = Tools.getDrawable(R.mipmap.icon_goods_orderby);
                // setCompoundDrawables draws nothing unless the drawable already has bounds, so
                // every arrow icon in this method gets setBounds first.
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getIntrinsicHeight());
                goodsOrderbyPrice.setCompoundDrawables(null, null, drawable2, null);
                // Resetting both direction flags means the next price or discount click starts
                // again from its first order.
                orderByUp = false;
                orderByUpDisacount = false;
                // DY and VIP switch straight to order 0. Every other platform only opens or closes
                // rl_pop here, depending on isShowPop, and leaves orderBy unchanged.
                if (source == Source_DY) {
                    if (orderBy != 0) {
                        ivArrow.setImageDrawable(Tools.getDrawable(R.mipmap.icon_arrow_down_orange));
                        orderBy = 0;
                        scrollToTop();
                        autoRefresh();
                    }
                } else if (source == Source_VIP) {
                    if (orderBy != 0) {
                        orderBy = 0;
                        scrollToTop();
                        autoRefresh();
                    }
                } else {
                    if (isShowPop) {
                        rl_pop.setVisibility(View.GONE);
                        /*容错*/
                        ivArrow.setImageDrawable(Tools.getDrawable(R.mipmap.icon_arrow_down_orange));
                    } else {
                        rl_pop.setVisibility(View.VISIBLE);
                        /*容错*/
                        ivArrow.setImageDrawable(Tools.getDrawable(R.mipmap.icon_arrow_up_orange));
                    }
                }
                break;
            case R.id.goods_orderby_price://排序
                orderByUpDisacount = false;
                /*除了价格的处理*/
                goodsOrderbySynthesize.setTextColor(Tools.getColor(R.color.color222222));
                goodsOrderbySales.setTextColor(Tools.getColor(R.color.color222222));
                goodsOrderbyNew.setTextColor(Tools.getColor(R.color.color222222));
                goodsOrderByDiscount.setTextColor(Tools.getColor(R.color.color222222));
                /*价格的处理*/
                goodsOrderbyPrice.setTextColor(Tools.getColor(R.color.common_orange));
                ivArrow.setImageDrawable(Tools.getDrawable(R.mipmap.icon_arrow_dowm));
                Drawable drawable = Tools.getDrawable(R.mipmap.icon_goods_orderby);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
                // The discount arrow goes back to its neutral icon, so only the price column shows
                // a direction.
                goodsOrderByDiscount.setCompoundDrawables(null, null, drawable, null);
                Drawable priceDrawable;
                // Worked example outside VIP: from the reset state the first click sets orderBy 3
                // with the up icon, the second sets 4 with the down icon, and the third sets 3
                // again. VIP walks 1, 2, 1 the same way.
                if (orderByUp) {//升序
                    priceDrawable = Tools.getDrawable(R.mipmap.icon_goods_orderby_down);
                    orderByUp = false;
                    if (source == Source_VIP) {
                        if (orderBy != 2) {
                            orderBy = 2;
                            scrollToTop();
                            autoRefresh();
                        }
                    } else {
                        if (orderBy != 4) {
                            orderBy = 4;
                            scrollToTop();
                            autoRefresh();
                        }
                    }
                } else {//降序
                    priceDrawable = Tools.getDrawable(R.mipmap.icon_goods_orderby_up);
                    orderByUp = true;
                    if (source == Source_VIP) {
                        if (orderBy != 1) {
                            orderBy = 1;
                            scrollToTop();
                            autoRefresh();
                        }
                    } else {
                        if (orderBy != 3) {
                            orderBy = 3;
                            scrollToTop();
                            autoRefresh();
                        }
                    }
                }
                priceDrawable.setBounds(0, 0, priceDrawable.getMinimumWidth(), priceDrawable.getIntrinsicHeight());
                goodsOrderbyPrice.setCompoundDrawables(null, null, priceDrawable, null);
                break;
            case R.id.goods_orderby_sales:
                // Sales sends order 1 and new sends order 2, each reloading only on a change; both
                // then reset the price arrow and both direction flags.
                if (orderBy != 1) {
                    orderBy = 1;
                    scrollToTop();
                    autoRefresh();
                }
                goodsOrderbySynthesize.setTextColor(Tools.getColor(R.color.color222222));
                goodsOrderbySales.setTextColor(Tools.getColor(R.color.common_orange));
                goodsOrderbyNew.setTextColor(Tools.getColor(R.color.color222222));
                /*价格箭头的处理*/
                goodsOrderbyPrice.setTextColor(Tools.getColor(R.color.color222222));
                Drawable drawable1 = Tools.getDrawable(R.mipmap.icon_goods_orderby);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getIntrinsicHeight());
                goodsOrderbyPrice.setCompoundDrawables(null, null, drawable1, null);
                /*容错*/
                ivArrow.setImageDrawable(Tools.getDrawable(R.mipmap.icon_arrow_dowm));
                orderByUp = false;
                orderByUpDisacount = false;
                break;
            case R.id.goods_orderby_new:
                if (orderBy != 2) {
                    orderBy = 2;
                    scrollToTop();
                    autoRefresh();
                }
                goodsOrderbySynthesize.setTextColor(Tools.getColor(R.color.color222222));
                goodsOrderbySales.setTextColor(Tools.getColor(R.color.color222222));
                goodsOrderbyNew.setTextColor(Tools.getColor(R.color.common_orange));
                /*价格箭头的处理*/
                goodsOrderbyPrice.setTextColor(Tools.getColor(R.color.color222222));
                Drawable drawable3 = Tools.getDrawable(R.mipmap.icon_goods_orderby);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getIntrinsicHeight());
                goodsOrderbyPrice.setCompoundDrawables(null, null, drawable3, null);
                /*容错*/
                ivArrow.setImageDrawable(Tools.getDrawable(R.mipmap.icon_arrow_dowm));
                orderByUp = false;
                orderByUpDisacount = false;
                break;
            case R.id.ll_diacount:
                /*除了价格的处理*/
                goodsOrderbySynthesize.setTextColor(Tools.getColor(R.color.color222222));
                goodsOrderbySales.setTextColor(Tools.getColor(R.color.color222222));
                goodsOrderbyNew.setTextColor(Tools.getColor(R.color.color222222));
                goodsOrderbyPrice.setTextColor(Tools.getColor(R.color.color222222));
                /*折扣的处理*/
                goodsOrderByDiscount.setTextColor(Tools.getColor(R.color.common_orange));
                ivArrow.setImageDrawable(Tools.getDrawable(R.mipmap.icon_arrow_dowm));
                /*价格箭头处理*/
                Drawable discountDrawableGone = Tools.getDrawable(R.mipmap.icon_goods_orderby);
                discountDrawableGone.setBounds(0, 0, discountDrawableGone.getMinimumWidth(), discountDrawableGone.getIntrinsicHeight());
                goodsOrderbyPrice.setCompoundDrawables(null, null, discountDrawableGone, null);
                Drawable discountDrawable;
                // Discount cycles 3 then 4 like the price column outside VIP, has no VIP-specific
                // codes, and leaves orderByUp untouched.
                if (orderByUpDisacount) {//升序
                    discountDrawable = Tools.getDrawable(R.mipmap.icon_goods_orderby_down);
                    orderByUpDisacount = false;
                    if (orderBy != 4) {
                        orderBy = 4;
                        scrollToTop();
                        autoRefresh();
                    }
                } else {//降序
                    discountDrawable = Tools.getDrawable(R.mipmap.icon_goods_orderby_up);
                    orderByUpDisacount = true;
                    if (orderBy != 3) {
                        orderBy = 3;
                        scrollToTop();
                        autoRefresh();
                    }
                }
                discountDrawable.setBounds(0, 0, discountDrawable.getMinimumWidth(), discountDrawable.getIntrinsicHeight());
                goodsOrderByDiscount.setCompoundDrawables(null, null, discountDrawable, null);
                break;
            case R.id.rl_pop:
                // Tapping the popup area itself dismisses it.
                rl_pop.setVisibility(View.GONE);
                /*容错*/
                ivArrow.setImageDrawable(Tools.getDrawable(R.mipmap.icon_arrow_down_orange));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRecyclerItemClick() {
        super.onRecyclerItemClick();
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MemberManager.getInstance().isLogin()) {
                    // Task 5 is reported only for logged-in users, before any navigation.
                    TaskHelper.getInstance().completeTask(getContext(), 5);
                }
                // The item is read from the adapter given to the callback; a null entry at that
                // position ends the click without navigation.
                GoodsBean goodsBean = (GoodsBean) adapter.getData().get(position);
                if (goodsBean == null) return;
                // platType uses 1 for Pinduoduo and 3 for Taobao
                switch (goodsBean.getPlatType()) {
                    case 3:
                        if (!TextUtils.isEmpty(goodsBean.getCouponShareUrl())) {
                            String couponurl = "";
                            if (goodsBean.getCouponShareUrl().startsWith("https")) {
                                couponurl = goodsBean.getCouponShareUrl();
                            } else {
                                couponurl = "https:" + goodsBean.getCouponShareUrl();
                            }
                            GoodsDetailTBActivity.startAct(getContext(), goodsBean.getTbGoodsId(), "", couponurl, 1, true);
                        } else {
                            GoodsDetailTBActivity.startAct(getContext(), goodsBean.getTbGoodsId(), "", goodsBean.getCouponShareUrl(), 1, true);
                        }
                        break;
                    case Source_JD:
                        GoodsDetailJDActivity.startAct(getContext(), goodsBean.getStrGoodsId());
                        break;
                    case 1:
                        GoodsDetailPDDActivity.startAct(getContext(), goodsBean.getId(), goodsBean.getSearchId());
                        break;
                    case Source_VIP:
                        GoodsDetailVIPActivity.startAct(getContext(), goodsBean.getId(), false);
                        break;
                    case Source_KAOLA:
                        GoodsDetailKLActivity.startAct(getContext(), goodsBean.getId());
                        break;
                    case Source_DY:
                        GoodsDetailDYActivity.startAct(getContext(), goodsBean.getStrGoodsId());
                        break;
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Any change of check state, whether from the box or from its hint label, reloads with the
        // new withCoupon value.
        couponCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                autoRefresh();
            }
        });
    }

    @Override
    protected View getErrorView() {
        // The error and empty states inflate the same layout, so users see one view for both.
        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_goods, null);
        return errorView;
    }

    @Override
    protected View getEmptyView() {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_goods, null);
        return emptyView;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search;
    }


    /**
     * Left empty, so this fragment does no immersion-bar setup of its own.
     */
    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initComplete() {
        super.initComplete();
        // setOnScrollListener keeps a single listener and replaces any listener set earlier
        // through the same method.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On each scroll-state change, the adapter position of the first attached child
                // decides the back-to-top button. With a threshold of 12, position 15 shows it and
                // position 5 hides it. Exceptions, such as a child without RecyclerView layout
                // params, are logged and leave the button as it was.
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

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    @OnClick(R.id.backtop_img)
    public void onViewClicked() {
        // The button hides itself again only on a later scroll-state change that finds the first
        // child below position 12.
        scrollToTop();
    }

    @Override
    protected View getFootView() {
        // The footer under the list is inflated fresh on each call.
        return LayoutInflater.from(getContext()).inflate(R.layout.footview_base, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters after the base teardown, matching the register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuthRefreshEvent event) {
        // Only a Taobao instance reloads, and only when the event asks for it. This handler calls
        // autoRefresh on the refresh layout directly, unlike the click handlers, which call the
        // fragment's autoRefresh.
        if (event.shouldRefresh && source == Source_TB) {
            mSmartRefreshLayout.autoRefresh();
        }
    }


}
