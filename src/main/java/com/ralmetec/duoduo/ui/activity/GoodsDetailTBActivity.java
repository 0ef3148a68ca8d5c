/*
 * Shows one product's detail page. The launching Intent supplies a goods id and optional coupon
 * data, and initView wires the scroll, grid and list views before firing two POST requests: one
 * for the detail and one for twenty recommendations. The detail response is stored in detailBean,
 * which updateView renders and which the click handler, the long-click, the scroll listener and
 * the favourite toggle all read afterwards; until it arrives, clicks only show a retry toast.
 * Buying and sharing both pass login, inviter and account checks before requesting a promotion
 * link. A successful TaobaoRelationEvent on the default EventBus, registered in initView and
 * unregistered in onDestroy, reruns the share-link request.
 */
package com.ralmetec.duoduo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseListPageListener;
import com.lib.common.view.custombanner.CustomBannerView;
import com.lib.common.view.custombanner.CustomHolderCreator;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.GoodsDetailImgAdapter;
import com.ralmetec.duoduo.adapter.RecommendAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.FirstOrderBean;
import com.ralmetec.duoduo.bean.GoodsBean;
import com.ralmetec.duoduo.bean.GoodsDetailBean;
import com.ralmetec.duoduo.bean.LinkBean;
import com.ralmetec.duoduo.bean.NewGuideBean;
import com.ralmetec.duoduo.circle.utils.ConvertHelper;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.event.TaobaoRelationEvent;
import com.ralmetec.duoduo.helper.CollectHelper;
import com.ralmetec.duoduo.helper.TBHelper;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.manager.DeviceManager;
import com.ralmetec.duoduo.manager.FirstOrderManager;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.manager.NewGuideManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.ui.dialog.HintDialog;
import com.ralmetec.duoduo.ui.view.CustomGridView;
import com.ralmetec.duoduo.ui.view.CustomListView;
import com.ralmetec.duoduo.ui.viewholder.GoodsDetailBannerViewHolder;
import com.ralmetec.duoduo.util.CollectionUtils;
import com.ralmetec.duoduo.util.DateUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc: 淘宝商品详情page
 */

public class GoodsDetailTBActivity extends BaseActivity {

    /**
     * Product identifier from the "goodsId" extra. It is sent as searchId for the detail, as
     * tbGoodsId for recommendations and links, and used as the key when removing the favourite.
     */
    private String goodsId;
    /**
     * Optional coupon inputs from the Intent; each is added to the detail request only when
     * non-empty.
     */
    private String couponId;
    private String couponShareUrl;

    /**
     * isShowDetailImgList starts true and records whether the detail image list is expanded; it
     * drives imgListHeight in the scroll listener. isFromSearch, together with
     * LauncherApplication.isFromTask, decides whether a buy click reports a task.
     */
    private boolean isShowDetailImgList = true, isFromSearch = false;
    /**
     * Both adapters wrap list instances created once in initImgList and initGridView. Responses
     * refill those same lists in place, so the adapters see the new rows after
     * notifyDataSetChanged.
     */
    private GoodsDetailImgAdapter goodsDetailAdapter;
    private RecommendAdapter recommendAdapter;

    /**
     * Views below are injected by ButterKnife from the layout returned by getContentViewLayout.
     */
    @BindView(R.id.goods_detail_imglist_layout)
    LinearLayout detailImglistLayout;
    @BindView(R.id.goods_detail_imglist)
    TextView detailImglist;
    @BindView(R.id.discount_ticket)
    TextView discountTicket;
    @BindView(R.id.discount_ticket_time)
    TextView discountTicketTime;
    @BindView(R.id.title_detail)
    TextView titleDetail;
    @BindView(R.id.title_goods)
    TextView titleGoods;
    @BindView(R.id.title_recomend)
    TextView titleRecommend;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.detail_buy_discount)
    TextView detailBuyDiscount;
    @BindView(R.id.detail_share_profit)
    TextView detailShareProfit;
    @BindView(R.id.goods_originPrice)
    TextView goodsOriginPrice;
    @BindView(R.id.goods_rebate)
    TextView goodsRebate;
    @BindView(R.id.goods_rebate1)
    TextView goodRebate1;
    @BindView(R.id.goods_sales)
    TextView goodsSales;
    @BindView(R.id.mall_name)
    TextView mallName;
    @BindView(R.id.mall_name_into)
    TextView mallNameInto;
    @BindView(R.id.mall_img)
    ImageView mallImg;
    @BindView(R.id.grade_goods)
    TextView gradeGoods;
    @BindView(R.id.grade_service)
    TextView gradeService;
    @BindView(R.id.grade_logistics)
    TextView gradeLogistics;
    @BindView(R.id.detail_title_layout)
    RelativeLayout detailTitleLayout;
    @BindView(R.id.detail_list_view)
    CustomListView detailCustomListView;
    @BindView(R.id.goods_recommend_title)
    LinearLayout goodsRecommendTitle;
    @BindView(R.id.recommend_grid_view)
    CustomGridView recommendGridView;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.home_banner_view)
    CustomBannerView homeBannerView;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.discount_ticket_layout)
    LinearLayout discountTicketLayout;
    @BindView(R.id.rl_no_juan)
    RelativeLayout rlNoJuan;
    @BindView(R.id.grade_layout)
    LinearLayout gradeLayout;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_upgrade_now)
    TextView TvUpgradeNow;
    @BindView(R.id.tv_update_des)
    TextView tvUpdateDes;
    @BindView(R.id.goods_rebate_tuanzhang)
    TextView goodsRebateTuanzhang;
    @BindView(R.id.tv_good_rebate)
    TextView tvGoodRebate;
    @BindView(R.id.goods_actual)
    TextView goodsActual;
    @BindView(R.id.rl_level_update)
    RelativeLayout rl_level_update;
    @BindView(R.id.title_detail_line)
    View titleDetailLine;
    @BindView(R.id.title_goods_line)
    View titleGoodsLine;
    @BindView(R.id.title_recomend_line)
    View titleRecommendLine;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @BindView(R.id.tv_suanli)
    TextView tvSuanli;
    @BindView(R.id.ll_suanli)
    LinearLayout llSuanli;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_guide)
    LinearLayout llGuide;

    /**
     * Last successful detail response; it stays null until then, which is why the click handler,
     * long-click and scroll listener check it first. setFavorite writes the favourite flag back
     * into it.
     */
    private GoodsDetailBean detailBean;

    /**
     * Backing list of goodsDetailAdapter, replaced in place with the gallery URLs.
     */
    private List<String> imgUrlList;

    /**
     * Estimated pixel height of the expanded image list: gallery count times screen width, or 0
     * when collapsed. With 4 images on a 1080-pixel-wide screen it is 4320, so the recommendation
     * tab starts past 4320 + 1180 = 5500.
     */
    private int imgListHeight;

    /**
     * Backing list of recommendAdapter. The grid click handler also reads it by position, so it
     * must stay in step with what the adapter shows.
     */
    private List<GoodsBean> recommendList;

    /**
     * Data-source flag from the Intent, default 0; getGoodsDetailData sends 1 only when it equals
     * 1, otherwise 0.
     */
    private int source;

    /**
     * Sent unchanged as the extent parameter of the detail request; it defaults to 1 both here and
     * in obtainArgs.
     */
    private int extent = 1;

    /**
     * 跳转到淘宝商品详情页面
     *
     * @param activity
     * @param goodsId  淘宝商品id
     */
    public static void startAct(Context activity, String goodsId) {
        // Every overload puts extras under the same keys that obtainArgs reads. An omitted extra
        // falls back to that method's default: null strings, extent 1, source 0 and isFromSearch
        // false.
        Intent intent = new Intent(activity, GoodsDetailTBActivity.class);
        intent.putExtra("goodsId", goodsId);
        activity.startActivity(intent);
    }

    /**
     * 跳转到淘宝商品详情页面
     *
     * @param activity
     * @param goodsId  淘宝商品id
     */
    public static void startAct(Context activity, String goodsId, int extent) {
        // Only goodsId and extent are set, so couponId and couponShareUrl stay null and are left
        // out of the detail request.
        Intent intent = new Intent(activity, GoodsDetailTBActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("extent", extent);
        activity.startActivity(intent);
    }

    /**
     * 跳转到淘宝商品详情页面
     *
     * @param activity
     * @param goodsId  淘宝商品id
     * @param couponId 优惠卷id
     */
    public static void startAct(Context activity, String goodsId, String couponId) {
        // couponShareUrl is absent here, so only couponId is forwarded to the detail request.
        Intent intent = new Intent(activity, GoodsDetailTBActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("couponId", couponId);
        activity.startActivity(intent);
    }

    /**
     * 跳转到淘宝商品详情页面
     *
     * @param activity
     * @param goodsId  淘宝商品id
     * @param couponId 优惠卷id
     */
    public static void startAct(Context activity, String goodsId, String couponId, String couponShareUrl) {
        Intent intent = new Intent(activity, GoodsDetailTBActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("couponId", couponId);
        intent.putExtra("couponShareUrl", couponShareUrl);
        activity.startActivity(intent);
    }

    /**
     * 跳转到淘宝商品详情页面
     *
     * @param activity
     * @param goodsId  淘宝商品id
     * @param couponId 优惠卷id
     * @param source   数据来源
     */
    public static void startAct(Context activity, String goodsId, String couponId, String couponShareUrl, int source) {
        // Passing source 1 makes the detail request carry source 1. The grid click handler uses
        // this overload with an empty couponId, which getGoodsDetailData then drops.
        Intent intent = new Intent(activity, GoodsDetailTBActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("couponId", couponId);
        intent.putExtra("couponShareUrl", couponShareUrl);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    /**
     * 跳转到淘宝商品详情页面
     *
     * @param activity
     * @param goodsId     淘宝商品id
     * @param couponId    优惠卷id
     * @param source      数据来源
     * @param isFromSearch 是否是搜索跳转
     */
    public static void startAct(Context activity, String goodsId, String couponId, String couponShareUrl, int source, boolean isFromSearch) {
        // Only this overload sets isFromSearch, which the buy click checks before calling
        // TaskHelper.
        Intent intent = new Intent(activity, GoodsDetailTBActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("couponId", couponId);
        intent.putExtra("couponShareUrl", couponShareUrl);
        intent.putExtra("source", source);
        intent.putExtra("isFromSearch", isFromSearch);
        activity.startActivity(intent);
    }


    @Override
    protected int getContentViewLayout() {
        // Layout handed to BaseActivity for this screen; every @BindView and @OnClick id in this
        // class must exist in it.
        return R.layout.activity_goods_detail_tb;
    }

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        // Values are read from getIntent() into fields. getGoodsDetailData and getGoodsRecommoend
        // build their requests from these fields, so they must be filled before initView issues
        // those requests.
        goodsId = getIntent().getStringExtra("goodsId");
        couponId = getIntent().getStringExtra("couponId");
        extent = getIntent().getIntExtra("extent", 1);
        couponShareUrl = getIntent().getStringExtra("couponShareUrl");
        source = getIntent().getIntExtra("source", 0);
        isFromSearch = getIntent().getBooleanExtra("isFromSearch", false);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registration is paired with unregister in onDestroy; onMessageEvent receives
        // TaobaoRelationEvent only while registered.
        EventBus.getDefault().register(this);
        scrollView.setFocusable(true);
        // FOCUS_AFTER_DESCENDANTS lets the scroll view take focus only when none of its children
        // wants it.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        scrollView.setWillNotDraw(false);


        initImmersionBar();
        initListView();
        initGridView();
        // Both requests are asynchronous. Their callbacks fill imgUrlList through
        // goodsDetailAdapter and recommendList through recommendAdapter, so initImgList and
        // initGridView must have created those objects by the time a response is delivered.
        getGoodsDetailData();
        getGoodsRecommoend();
        initImgList();
        CopyGoodName();
        // The upgrade row is only ever made visible here; when the switch is off it keeps whatever
        // visibility the layout gives it.
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowMemberUpgrade()) {
            rlUpdate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化商品详情图列表
     */
    private void initImgList() {
        // The adapter keeps this list reference; updateView refills it instead of assigning a new
        // list.
        imgUrlList = new ArrayList<>();
        goodsDetailAdapter = new GoodsDetailImgAdapter(this, imgUrlList);
        detailCustomListView.setAdapter(goodsDetailAdapter);
    }

    private void setGuide() {
        NewGuideBean bean = NewGuideManager.getInstance().getGuideBean();
        if (bean.isNewGoodDetail()) {
            llGuide.setVisibility(View.VISIBLE);
            bean.setNewGoodDetail(false);
            NewGuideManager.getInstance().saveGuideBean(bean);
        } else {
            llGuide.setVisibility(View.GONE);
        }
    }

    /**
     * Installs a long-click on the name that copies detailBean's name to the clipboard and shows a
     * toast; before the detail loads, the press does nothing.
     */
    private void CopyGoodName() {
        //长按复制商品名称
        goodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (detailBean == null) {
                    return false;
                }
                Tools.copyToClipboard(detailBean.getName());
                ToastUtil.showToast("已复制到剪贴板");
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
    }


    /**
     * 获取相关推荐的数据
     */
    private void getGoodsRecommoend() {
        // Always asks for the first page of 20 items and never requests further pages. The device
        // IMEI from DeviceManager is sent as deviceValue.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        map.put("tbGoodsId", goodsId);
        map.put("deviceValue", DeviceManager.getInstance().getDeviceBean().getImei());
        ResponseListPageListener<GoodsBean> listener = new ResponseListPageListener<GoodsBean>() {
            @Override
            public void onSuccess(List<GoodsBean> list, int totalPage, boolean isNewData) {
                // A null list keeps the previous rows. Otherwise resetList replaces the contents
                // of recommendList in place before the adapter is notified.
                if (list != null) {
                    CollectionUtils.resetList(recommendList, list);
                    recommendAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                // Failures only toast the server message; the grid stays as it was.
                ToastUtil.showToast(errorMsg);
            }
        };
        RequestUtils.basePostListRequestByPage(map, API.TB_GOODS_RECOMMEND_URL_V2, this, GoodsBean.class, listener);
    }

    /**
     * 获取商品详情的数据
     */
    private void getGoodsDetailData() {
        // The progress dialog opened here is closed in both onSuccess and onFail, so each outcome
        // must keep its stopProgressDialog call.
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("searchId", goodsId);
        map.put("appId", "tldd");
        map.put("extent", extent);
        // Any source other than 1, including the default 0, is sent as 0.
        if (source == 1) {
            map.put("source", 1);
        } else {
            map.put("source", 0);
        }
        // Optional parameters are omitted entirely when null or empty, as happens with the empty
        // couponId passed by the grid click handler.
        if (!TextUtils.isEmpty(couponId)) {
            map.put("couponId", couponId);
        }
        if (!TextUtils.isEmpty(couponShareUrl)) {
            map.put("couponShareUrl", couponShareUrl);
        }
        ResponseBeanListener<GoodsDetailBean> listener = new ResponseBeanListener<GoodsDetailBean>() {

            @Override
            public void onSuccess(GoodsDetailBean detailBean, String msg) {
                stopProgressDialog();
                // The callback parameter shadows the field; updateView assigns it to
                // this.detailBean.
                updateView(detailBean);
            }

            @Override
            public void onFail(int code, String errorMsg) {
                stopProgressDialog();
                ToastUtil.showToast(errorMsg);
            }
        };
        RequestUtils.basePostRequest(map, API.TB_GOODS_DETAIL_URL, this, GoodsDetailBean.class, listener);
    }


    /**
     * 更新控件的数据
     *
     * @param detailBean
     */
    private void updateView(GoodsDetailBean detailBean) {
        // A null body is ignored. This keeps any earlier detail, and on the first load it leaves
        // detailBean null, so clicks keep showing the retry toast.
        if (detailBean == null) {
            return;
        }
        this.detailBean = detailBean;

        // Member level 3 hides the upgrade button and the upgrade rebate. Level 2 shrinks the hint
        // text to 10 and shows the upgrade rebate. Any other level shows the rebate with the
        // layout's default hint text.
        if (MemberManager.getInstance().getMemberData().getLevel() == 3) {
            tvUpdateDes.setText("您已是高级团长，享受最高返佣奖励");
            TvUpgradeNow.setVisibility(View.GONE);
            goodsRebateTuanzhang.setVisibility(View.GONE);

        } else if (MemberManager.getInstance().getMemberData().getLevel() == 2) {
            tvUpdateDes.setText("升级高级团长，预估返提升到");
            tvUpdateDes.setTextSize(10);
            goodsRebateTuanzhang.setText("¥" + NumUtil.fenToYuanString(detailBean.getUpgradeRebateAmount()));
        } else {
            goodsRebateTuanzhang.setText("¥" + NumUtil.fenToYuanString(detailBean.getUpgradeRebateAmount()));
        }

        // Gallery URLs feed both the detail image list and the banner. When the list is null,
        // neither is touched and the scroll listener treats the image list height as 0.
        if (this.detailBean.getGalleryUrls() != null) {
            CollectionUtils.resetList(imgUrlList, this.detailBean.getGalleryUrls());
            goodsDetailAdapter.notifyDataSetChanged();
            //设置轮播图
            initBannerData(this.detailBean.getGalleryUrls());
        }
        //商品来源（ 0 淘宝 1 天猫）
        switch (this.detailBean.getSellerType()) {
            // sellerType 0 and 1 each choose a source icon, drawn inline before the name and shown
            // as the mall image. Any other value leaves goodsName and mallImg as they were.
            case 0:
                Tools.setDrawableInTxt(goodsName, this.detailBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_taobao), 1);
                mallImg.setImageResource(R.mipmap.icon_goods_source_taobao);
                break;
            case 1:
                Tools.setDrawableInTxt(goodsName, this.detailBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_tianmao), 1);
                mallImg.setImageResource(R.mipmap.icon_goods_source_tianmao);
                break;
        }
        tvGoodRebate.setText(NumUtil.fenToYuanString(this.detailBean.getRebate()));
        goodsActual.setText(NumUtil.fenToYuanString(this.detailBean.getDiscountedPrice()));
        goodsOriginPrice.setText("原价" + NumUtil.fenToYuanString(this.detailBean.getOriginPrice()));
        // A null, empty or literal "null" tip shows zero buyers. Otherwise the tip is parsed as an
        // int. For example, 25000 is over 10000, so it becomes 2.5 formatted by doubleToString2
        // followed by 万人已购. Exactly 10000 stays as 10000人已购 because the test is strictly greater.
        if (this.detailBean.getSalesTip() == null || this.detailBean.getSalesTip().equals("null") || TextUtils.isEmpty(this.detailBean.getSalesTip())) {
            goodsSales.setText("0人已购");
        } else {
            int salesStr = Integer.parseInt(this.detailBean.getSalesTip());
            if (salesStr > 10000) {    //显示10000单位为万
                goodsSales.setText(Tools.doubleToString2(salesStr / 10000.0) + "万人已购");
            } else {
                goodsSales.setText(salesStr + "人已购");
            }
        }
        mallName.setText(this.detailBean.getMallName());
        // The shop entry is made INVISIBLE rather than GONE when there is no mall URL, so the row
        // keeps its space and the hidden entry cannot be tapped.
        if (TextUtils.isEmpty(this.detailBean.getMallUrl())) {
            mallNameInto.setVisibility(View.INVISIBLE);
        } else {
            mallNameInto.setVisibility(View.VISIBLE);
        }
        // The arithmetic-force row follows the FuncSwitchManager switch and shows the value with a
        // leading plus sign, e.g. +5.
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()) {
            llSuanli.setVisibility(View.VISIBLE);
            tvSuanli.setText("+" + detailBean.getArithmeticForceE());
        } else {
            llSuanli.setVisibility(View.GONE);
        }

        // A coupon discount above 0 shows the coupon block with its value and a start~end range
        // formatted by DateUtils.formDate. A value of 0 or below shows the no-coupon block
        // instead; the two blocks are always toggled together.
        if (this.detailBean.getCouponDiscount() > 0) {
            discountTicketLayout.setVisibility(View.VISIBLE);
            rlNoJuan.setVisibility(View.GONE);
            discountTicket.setText(NumUtil.fenToYuanString0(this.detailBean.getCouponDiscount()));
            discountTicketTime.setText(DateUtils.formDate(this.detailBean.getCouponStartTime()) + "~" + DateUtils.formDate(
                    this.detailBean.getCouponEndTime()));
        } else {
            discountTicketLayout.setVisibility(View.GONE);
            rlNoJuan.setVisibility(View.VISIBLE);
        }

        // All three scores must be non-empty for the rating row to show. Each score is inserted
        // into an HTML font tag so the number is coloured inside its label.
        if (!TextUtils.isEmpty(this.detailBean.getDescScore()) && !TextUtils.isEmpty(this.detailBean.getServiceScore()) && !TextUtils.isEmpty(
                this.detailBean.getLogisticsScore())) {
            gradeLayout.setVisibility(View.VISIBLE);
            gradeGoods.setText(Html.fromHtml("宝贝描述<font color='#FE3E54'>" + this.detailBean.getDescScore() + "</font>"));
            gradeService.setText(Html.fromHtml("卖家服务<font color='#FE3E54'>" + this.detailBean.getServiceScore() + "</font>"));
            gradeLogistics.setText(Html.fromHtml("物流服务<font color='#FE3E54'>" + this.detailBean.getLogisticsScore() + "</font>"));
        } else {
            gradeLayout.setVisibility(View.GONE);
        }
        // The same rebate value fills the price row and both bottom buttons.
        detailBuyDiscount.setText(NumUtil.fenToYuanString(this.detailBean.getRebate()));
        detailShareProfit.setText(NumUtil.fenToYuanString(this.detailBean.getRebate()));


        // Called last because setFavorite writes back into this.detailBean, which must already be
        // assigned.
        setFavorite(this.detailBean.isFavorite());

    }

    /**
     * Swaps the collection button's top icon and text and mirrors the state into detailBean, so
     * the next tv_collection click reads it to choose between collect and uncollect. detailBean
     * must be non-null here.
     */
    public void setFavorite(boolean isFavorite) {
        if (isFavorite) {
            Drawable drawableCollectioned = Tools.getDrawable(R.mipmap.icon_details_collection);
            // setCompoundDrawables draws with the drawable's own bounds, which start empty, so
            // they are set to its minimum size first; without this the icon would not appear.
            drawableCollectioned.setBounds(0, 0, drawableCollectioned.getMinimumWidth(), drawableCollectioned.getMinimumHeight());
            tvCollection.setCompoundDrawables(null, drawableCollectioned, null, null);
            tvCollection.setText("已收藏");
            detailBean.setFavorite(true);
        } else {
            Drawable drawableCollection = Tools.getDrawable(R.mipmap.icon_collection_detail);
            drawableCollection.setBounds(0, 0, drawableCollection.getMinimumWidth(), drawableCollection.getMinimumHeight());
            tvCollection.setCompoundDrawables(null, drawableCollection, null, null);
            tvCollection.setText("收藏");
            detailBean.setFavorite(false);
        }
    }

    /**
     * 初始化轮播图
     */
    private void initBannerData(List<String> banners) {
        // Each page is rendered by a new GoodsDetailBannerViewHolder. updateView calls this on
        // every successful load, resetting the pages to the gallery.
        homeBannerView.setPages(banners, new CustomHolderCreator<GoodsDetailBannerViewHolder>() {
            @Override
            public GoodsDetailBannerViewHolder createViewHolder() {
                return new GoodsDetailBannerViewHolder();
            }
        });
        homeBannerView.start();
        // Dot indicators are turned off in favour of the text indicator.
        homeBannerView.setIndicatorVisible(false);
        homeBannerView.setTextIndicatorVisible(true);
    }

    /**
     * 初始化状态栏
     */
    private void initImmersionBar() {
        //初始化状态栏
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            // Dark status-bar icons are requested only where supported. The second chain always
            // runs and applies titleBar to top_layout, a white navigation bar and automatic dark
            // mode with 0.2f.
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }
        ImmersionBar.with(this).titleBar(R.id.top_layout).navigationBarColor(android.R.color.white)
                .autoDarkModeEnable(true, 0.2f)
                .init();
    }

    /**
     * 初始化相关推荐列表
     */
    private void initGridView() {
        recommendList = new ArrayList<>();
        recommendAdapter = new RecommendAdapter(this, recommendList);
        recommendGridView.setAdapter(recommendAdapter);
        recommendGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Rows are looked up in recommendList by position, so the adapter must display
                // that same list in the same order.
                GoodsBean bean = recommendList.get(position);
                if (bean != null) {
                    //原始平台类型 1=拼多多,2=京东,3=淘宝,4=唯品会,11=考拉
                    switch (bean.getPlatType()) {
                        // platType picks the detail screen, and values not listed here are
                        // ignored. Cases 1, 4 and 11 pass getId, case 2 passes getStrGoodsId, and
                        // case 3 reopens this same activity with getTbGoodsId.
                        case 1:
                            GoodsDetailPDDActivity.startAct(GoodsDetailTBActivity.this, bean.getId());
                            break;
                        case 2:
                            GoodsDetailJDActivity.startAct(GoodsDetailTBActivity.this, bean.getStrGoodsId());
                            break;
                        case 3:
                            String shareUrl = "";
                            if (!TextUtils.isEmpty(bean.getCouponShareUrl())) {
                                if (bean.getCouponShareUrl().startsWith("https")) {
                                    shareUrl = bean.getCouponShareUrl();
                                } else {
                                    shareUrl = "https:" + bean.getCouponShareUrl();
                                }
                                GoodsDetailTBActivity.startAct(GoodsDetailTBActivity.this, bean.getTbGoodsId(), "", shareUrl, 1);
                            } else {
                                GoodsDetailTBActivity.startAct(GoodsDetailTBActivity.this, bean.getTbGoodsId(), "", bean.getCouponShareUrl(), 1);
                            }
                            break;
                        case 4:
                            GoodsDetailVIPActivity.startAct(GoodsDetailTBActivity.this, bean.getId(), false);
                            break;
                        case 11:
                            /**考拉详情页*/
                            GoodsDetailKLActivity.startAct(GoodsDetailTBActivity.this, bean.getId());
                            break;
                    }
                }
            }
        });
    }

    /**
     * 监听滚动，切换标题栏透明度和选中的标签
     */
    @SuppressLint("NewApi")
    private void initListView() {
        // Runs on every scroll change. It first updates the title bar fade, then, unless the
        // scroll came from a title click, picks the highlighted tab from the position.
        // View.setOnScrollChangeListener needs API 23, hence the NewApi suppression.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Tools.Log("scrollY:" + scrollY);
                // Alpha grows linearly over one screen width. On a 1080-pixel screen, scrollY 540
                // gives 0.5, and from 1080 on the bar is fully opaque.
                if (scrollY < Tools.getScreenWidth()) {
                    float alpha = (float) scrollY / (float) Tools.getScreenWidth();
                    detailTitleLayout.setAlpha(alpha);
                } else {
                    detailTitleLayout.setAlpha(1);
                }

                // A title click sets this flag before scrolling programmatically. The first scroll
                // callback afterwards clears it and keeps the tab the click chose instead of
                // recomputing, while the fade above still applies.
                if (isTitleClick) {
                    isTitleClick = false;
                    return;
                }

                if (detailBean == null) {
                    return;
                }

                // Recomputed each time from the current expanded state, so toggling the image list
                // takes effect on the next scroll.
                if (isShowDetailImgList && detailBean.getGalleryUrls() != null) {
                    imgListHeight = detailBean.getGalleryUrls().size() * Tools.getScreenWidth();
                } else {
                    imgListHeight = 0;
                }

                // Tabs by scrollY: above imgListHeight + 1180 selects recommendations, 1180 up to
                // that selects details, and below 1180 selects goods. With 2 images at width 1080,
                // imgListHeight is 2160, so scrollY 3400 picks recommendations and 2000 picks
                // details. When the list is collapsed, the two thresholds meet at 1180.
                if (scrollY > (imgListHeight + 1180)) {
                    //相关推荐
                    titleGoods.setTextColor(Tools.getColor(R.color.color9b9b9b));
                    titleGoods.setBackgroundResource(R.color.transparent);
                    titleDetail.setTextColor(Tools.getColor(R.color.color9b9b9b));
                    titleDetail.setBackgroundResource(R.color.transparent);
                    titleRecommend.setTextColor(Tools.getColor(R.color.white));
                    titleRecommend.setBackgroundResource(R.drawable.shape_common_tab_selected);

                } else if (scrollY >= 1180) {
                    //商品详情
                    titleGoods.setTextColor(Tools.getColor(R.color.color9b9b9b));
                    titleGoods.setBackgroundResource(R.color.transparent);
                    titleDetail.setTextColor(Tools.getColor(R.color.white));
                    titleDetail.setBackgroundResource(R.drawable.shape_common_tab_selected);
                    titleRecommend.setTextColor(Tools.getColor(R.color.color9b9b9b));
                    titleRecommend.setBackgroundResource(R.color.transparent);
                } else {
                    //商品
                    titleGoods.setTextColor(Tools.getColor(R.color.white));
                    titleGoods.setBackgroundResource(R.drawable.shape_common_tab_selected);
                    titleDetail.setTextColor(Tools.getColor(R.color.color9b9b9b));
                    titleDetail.setBackgroundResource(R.color.transparent);
                    titleRecommend.setTextColor(Tools.getColor(R.color.color9b9b9b));
                    titleRecommend.setBackgroundResource(R.color.transparent);
                }
            }
        });
    }

    /**
     * True between a title-tab click and the next scroll callback, which consumes it.
     */
    private boolean isTitleClick = false;

    @OnClick({
            R.id.detail_buy_layout,
            R.id.detail_share_layout,
            R.id.goods_detail_imglist,
            R.id.tv_collection,
            R.id.iv_collection_list,
            R.id.title_goods,
            R.id.title_detail,
            R.id.title_recomend,
            R.id.goods_detail_imglist_layout,
            R.id.tv_copy_url,
            R.id.mall_name_into,
            R.id.tv_go_buy,
            R.id.discount_ticket_get,
            R.id.tv_upgrade_now,
            R.id.goods_rebate_update,
            R.id.tv_i_know,
            R.id.tv_next,
            R.id.ll_suanli
    })
    public void onViewClicked(View view) {
        // Every listed id, including the guide and upgrade buttons, is blocked until the detail
        // has loaded.
        if (detailBean == null) {
            ToastUtil.showToast("获取商品详情失败，请重试！");
            return;
        }
        switch (view.getId()) {
            case R.id.detail_buy_layout:
            case R.id.discount_ticket_get:
            case R.id.tv_go_buy:
                // Reports task 11 to TaskHelper only when the app-level isFromTask flag is set and
                // this page was opened from search. The report comes before the login check, so it
                // runs for logged-out users too.
                if (LauncherApplication.isFromTask && isFromSearch) {
                    TaskHelper.getInstance().completeNewTask(GoodsDetailTBActivity.this, 11);
                }
                // Gate order: a logged-out user is sent to login, a logged-in user without an
                // inviter gets the bind dialog, and everyone else continues to the link flow.
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        if (detailBean != null) {
                            checkTaobaoPidAndOpenTaobao();
                        } else {
                            ToastUtil.showToast("获取商品详情失败，请重试！");
                        }
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(this);
                }
                break;
            case R.id.detail_share_layout:
                //点击分享
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        if (detailBean != null) {
                            checkTaobaoTaobaoRelationId();
                        } else {
                            ToastUtil.showToast("获取商品详情失败，请重试！");
                        }
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(this);
                }
                break;
            case R.id.goods_detail_imglist:
            case R.id.goods_detail_imglist_layout:
                //商品图显示是否
                if (isShowDetailImgList) {
                    detailCustomListView.setVisibility(View.GONE);
                    detailImglist.setText("商品详情");
                    ivArrow.setImageResource(R.mipmap.icon_arrow_dowm);
                    imgListHeight = 0;
                } else {
                    detailCustomListView.setVisibility(View.VISIBLE);
                    detailImglist.setText("商品详情");
                    ivArrow.setImageResource(R.mipmap.icon_arrow_up);
                    imgListHeight = detailBean.getGalleryUrls() == null ? 0 : detailBean.getGalleryUrls().size() * Tools.getScreenWidth();
                }
                isShowDetailImgList = !isShowDetailImgList;
                break;
            case R.id.tv_collection:
                // Uses the favourite flag mirrored by setFavorite to choose the request; the
                // button changes only in the success callback.
                if (detailBean.isFavorite()) {
                    unCollectionGood();
                } else {
                    collectionGood();
                }
                break;
            case R.id.iv_collection_list: //收藏列表
                CommonWebActivity.startAct(this, API.COLLECTION_LIST);
                break;
            case R.id.title_goods: //点击商品
                //商品
                titleGoods.setTextColor(Tools.getColor(R.color.white));
                titleGoods.setBackgroundResource(R.drawable.shape_common_tab_selected);
                titleDetail.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleDetail.setBackgroundResource(R.color.transparent);
                titleRecommend.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleRecommend.setBackgroundResource(R.color.transparent);
                // The flag is set before scrolling so the resulting scroll callback keeps this tab
                // selected.
                isTitleClick = true;
                scrollView.fullScroll(View.FOCUS_UP);
                break;
            case R.id.title_detail: //点击详情
                //商品详情
                titleGoods.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleGoods.setBackgroundResource(R.color.transparent);

                titleDetail.setTextColor(Tools.getColor(R.color.white));
                titleDetail.setBackgroundResource(R.drawable.shape_common_tab_selected);

                titleRecommend.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleRecommend.setBackgroundResource(R.color.transparent);

                // Expands the image list before scrolling to the fixed 1180 offset, so the detail
                // tab and the list state agree.
                detailCustomListView.setVisibility(View.VISIBLE);
                detailImglist.setText("商品详情");
                ivArrow.setImageResource(R.mipmap.icon_arrow_up);
                isShowDetailImgList = true;
                isTitleClick = true;
                scrollView.scrollTo(0, 1180);
                break;
            case R.id.title_recomend:  //点击猜你喜欢
                //相关推荐
                titleGoods.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleGoods.setBackgroundResource(R.color.transparent);
                titleDetail.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleDetail.setBackgroundResource(R.color.transparent);
                titleRecommend.setTextColor(Tools.getColor(R.color.white));
                titleRecommend.setBackgroundResource(R.drawable.shape_common_tab_selected);

                isTitleClick = true;
                // Uses the last stored imgListHeight. Before any scroll or toggle has set it, the
                // value is 0 and the target is simply 1180.
                scrollView.scrollTo(0, imgListHeight + 1180);
                break;
            case R.id.tv_copy_url://复制淘口令
                // The copied text comes from ConvertHelper's asynchronous callback, built from
                // goodsId and the detail's coupon share URL.
                ConvertHelper.getInstants().getTBUrl(this, goodsId, detailBean.getCouponShareUrl(), new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String copyText) {
                        Tools.copyToClipboard(copyText);
                        ToastUtil.showToast("淘口令已复制");
                    }
                });
                break;
            case R.id.mall_name_into://商铺进入
                if (detailBean != null) {
                    // Receives the mall name and URL; when the URL is empty, updateView has
                    // already made this entry invisible.
                    TBShopWebActivity.startAct(this, detailBean.getMallName(), detailBean.getMallUrl());
                }
                break;
            case R.id.tv_upgrade_now:
                CommonWebActivity.startAct(this, API.UPGRADE_DES);
                break;
            case R.id.goods_rebate_update:
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        CommonWebActivity.startAct(this, API.UPGRADE_DES);
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(this);
                }
                break;
            case R.id.tv_i_know:
                // Hides the guide and saves newGoodDetail as false in the stored guide state.
                llGuide.setVisibility(View.GONE);
                NewGuideBean bean = NewGuideManager.getInstance().getGuideBean();
                bean.setNewGoodDetail(false);
                NewGuideManager.getInstance().saveGuideBean(bean);
                break;
            case R.id.tv_next:
                // Moves the guide from its bottom step to its top step.
                rlBottom.setVisibility(View.GONE);
                rlTop.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_suanli:
                CommonWebActivity.startAct(this, API.SUANLI_EXPLAIN);
                break;
        }
    }


    /**
     * 收藏商品
     */
    private void collectionGood() {
        // Only onCollectionSuccess matters here; setFavorite(true) updates the button and
        // detailBean.
        CollectHelper.collectGoods(this, detailBean, new CollectHelper.onCollectionListener() {
            @Override
            public void onCollectionSuccess() {
                setFavorite(true);
            }

            @Override
            public void onUnCollectionSuccess() {

            }
        });
    }


    /**
     * 取消收藏商品
     */
    private void unCollectionGood() {
        // Removal is keyed by goodsId and the detail's platType; only onUnCollectionSuccess
        // updates the button.
        CollectHelper.unCollectGoods(this, goodsId, detailBean.getPlatType(), new CollectHelper.onCollectionListener() {
            @Override
            public void onCollectionSuccess() {

            }

            @Override
            public void onUnCollectionSuccess() {
                setFavorite(false);
            }
        });
    }


    private void showBindInviterDialog() {
        // A new dialog instance is shown under the fragment tag bindInviterDialog on each call.
        BindInviterDialog bindInviterDialog = BindInviterDialog.newInstance();
        bindInviterDialog.show(getSupportFragmentManager(), "bindInviterDialog");
    }

    /**
     * 获取商品推广链接并打开淘宝
     */
    private void getGoodsLink() {
        // Same endpoint and parameters as getGoodsLinkShare, but here the result opens the product
        // instead of the share screen.
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("tbGoodsId", goodsId);
        map.put("couponId", detailBean.getCouponId());
        map.put("goodsImageUrl", detailBean.getImageUrl());
        ResponseBeanListener<LinkBean> listener = new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean linkBean, String msg) {
                stopProgressDialog();
                if (linkBean != null) {
                    String url;
                    // URL choice: appUrl when non-empty, else appShortUrl. If both are empty the
                    // app URL is used again, and a null value there ends the flow.
                    if (!TextUtils.isEmpty(linkBean.getAppUrl())) {
                        url = linkBean.getAppUrl();
                    } else if (!TextUtils.isEmpty(linkBean.getAppShortUrl())) {
                        url = linkBean.getAppShortUrl();
                    } else {
                        url = linkBean.getAppUrl();
                    }
                    if (url == null) {
                        return;
                    }
                    if (!url.startsWith("https:") && !url.startsWith("http:")) {
                        url = "https:" + url;
                    }
                    // Opens the URL through TBHelper when the app package checked here is
                    // installed, otherwise inside LinkWebActivity.
                    if (Tools.checkHasInstalledApp(GoodsDetailTBActivity.this, "com.taobao.taobao")) {
                        TBHelper.openTaobaoByUrl(GoodsDetailTBActivity.this, url);
                    } else {
                        LinkWebActivity.startAct(GoodsDetailTBActivity.this, url);
                    }
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                stopProgressDialog();
                ToastUtil.showToast(errorMsg);
            }
        };
        RequestUtils.basePostRequest(map, API.TB_GOODS_LINK_URL, this, LinkBean.class, listener);
    }

    private void checkTaobaoPidAndOpenTaobao() {
        // Both account values must be present. Otherwise TBLoginWebActivity starts with 1 here,
        // while the share path passes 2.
        if (MemberManager.getInstance().isHaveTaobaoRelationId() && MemberManager.getInstance().isHaveTaobaoPid()) {
            // When FirstOrderManager asks for the first-order dialog, verified members go straight
            // to the link. Unverified members see a hint, and the first-order flag is saved as
            // false before it shows. Without the dialog request, the link is fetched directly.
            if (FirstOrderManager.getInstance().isShowFirstDialog()) {
                if (MemberManager.getInstance().IsVerified()) {
                    getGoodsLink();
                } else {
                    HintDialog dialog = HintDialog.newInstance("温馨提示", "完成实名认证后再下单，您还可以额外获得110绿钻奖励哦~绿钻不仅可以产生" +
                            "TLBC，还可以用来夺宝哦~", "继续购物", "马上实名", false);
                    FirstOrderBean bean = new FirstOrderBean();
                    bean.setFirstOrder(false);
                    FirstOrderManager.getInstance().saveFirstOrderBean(bean);
                    dialog.show(getSupportFragmentManager(), "tip");
                    dialog.setOnHintListener(new HintDialog.OnHintListener() {
                        @Override
                        public void onLeftButn() {
                            // The left button continues to the purchase link; the right button
                            // opens CommonActivity with 1 instead.
                            getGoodsLink();
                        }

                        @Override
                        public void onRightButn() {
                            CommonActivity.startAct(GoodsDetailTBActivity.this, 1);
                        }
                    });
                }
            } else {
                getGoodsLink();
            }
        } else {
            TBLoginWebActivity.startAct(this, 1);
        }
    }

    /**
     * 获取商品分享的数据
     */
    private void getGoodsLinkShare() {
        // Needs detailBean non-null. Both the share click and onMessageEvent lead here.
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("tbGoodsId", goodsId);
        map.put("couponId", detailBean.getCouponId());
        map.put("goodsImageUrl", detailBean.getImageUrl());
        ResponseBeanListener<LinkBean> listener = new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean linkBean, String msg) {
                stopProgressDialog();
                if (linkBean != null) {
                    String shortUrl = linkBean.getAppShortUrl();
                    // promotionUrl is passed for both link arguments of GoodsShareActivity, along
                    // with the full detailBean.
                    GoodsShareActivity.startAct(GoodsDetailTBActivity.this, detailBean, linkBean.getPromotionUrl(), linkBean.getPromotionUrl());
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                stopProgressDialog();
                ToastUtil.showToast(errorMsg);
            }
        };
        RequestUtils.basePostRequest(map, API.TB_GOODS_LINK_URL, this, LinkBean.class, listener);
    }

    private void checkTaobaoTaobaoRelationId() {
        // Same account check as the buy path. When it fails, TBLoginWebActivity starts with 2, and
        // a later successful TaobaoRelationEvent reruns getGoodsLinkShare through onMessageEvent.
        if (MemberManager.getInstance().isHaveTaobaoRelationId() && MemberManager.getInstance().isHaveTaobaoPid()) {
            getGoodsLinkShare();
        } else {
            TBLoginWebActivity.startAct(this, 2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscriber added in initView so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaobaoRelationEvent event) {
        // Only a non-null event reporting success triggers the share request. ThreadMode.MAIN
        // delivers it on the UI thread, where the progress dialog and views can be touched.
        if (event != null && event.isSuc()) {
            getGoodsLinkShare();
        }
    }


    private WebViewClient mClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {

        }

    };
}
