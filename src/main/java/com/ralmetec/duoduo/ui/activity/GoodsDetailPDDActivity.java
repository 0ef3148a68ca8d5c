/*
 * Shows the detail screen for one product from an external shopping platform. A caller starts it
 * through startAct with a product id and, optionally, a searchId and goodsSign, which obtainArgs
 * reads. initView builds the scroll listener and the image adapter before it requests the details,
 * because the response handler needs both. The GoodsDetailBean that comes back is kept in
 * detailBean, which the click handlers, the scroll listener and setFavorite all read. Buy, share
 * and shop actions each pass login, inviter and authorization checks, then request a link and open
 * it.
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
import com.lib.common.view.custombanner.CustomBannerView;
import com.lib.common.view.custombanner.CustomHolderCreator;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.GoodsDetailImgAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.GoodsDetailBean;
import com.ralmetec.duoduo.bean.LinkBean;
import com.ralmetec.duoduo.bean.NewGuideBean;
import com.ralmetec.duoduo.circle.utils.ConvertHelper;
import com.ralmetec.duoduo.helper.CollectHelper;
import com.ralmetec.duoduo.helper.PDDHelper;
import com.ralmetec.duoduo.helper.PddAuthHelper;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.manager.NewGuideManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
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

/**
 * 拼多多商品详情
 */
public class GoodsDetailPDDActivity extends BaseActivity {

    @BindView(R.id.tv_upgrade_now)
    TextView TvUpgradeNow;
    @BindView(R.id.detail_list_view)
    CustomListView detailCustomListView;
    @BindView(R.id.goods_detail_imglist)
    TextView goodsDetailImglist;
    @BindView(R.id.goods_detail_imglist_layout)
    LinearLayout goodsDetailImglistLayout;
    @BindView(R.id.goods_rebate1)
    TextView goodRebate1;
    @BindView(R.id.goods_rebate_tuanzhang)
    TextView goodRebateTuanzhang;
    @BindView(R.id.goods_rebate_update)
    TextView goodsRebateUpdate;
    @BindView(R.id.goods_rebate)
    TextView goodsRebate;
    @BindView(R.id.detail_title_layout)
    RelativeLayout detailTitleLayout;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_actual)
    TextView goodsActual;
    @BindView(R.id.goods_originPrice)
    TextView goodsOriginPrice;
    @BindView(R.id.goods_sales)
    TextView goodsSales;
    @BindView(R.id.home_banner_view)
    CustomBannerView homeBannerView;
    @BindView(R.id.detail_buy_discount)
    TextView detailBuyDiscount;
    @BindView(R.id.detail_buy_layout)
    LinearLayout detailBuyLayout;
    @BindView(R.id.detail_share_profit)
    TextView detailShareProfit;
    @BindView(R.id.detail_share_layout)
    LinearLayout detailShareLayout;
    @BindView(R.id.title_detail)
    TextView titleDetail;
    @BindView(R.id.title_detail_line)
    View titleDetailLine;
    @BindView(R.id.title_recomend)
    TextView titleRecomend;
    @BindView(R.id.title_recomend_line)
    View titleRecomendLine;
    @BindView(R.id.normal_toolbar_back)
    ImageView normalToolbarBack;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normalToolbarIcBack;
    @BindView(R.id.title_goods)
    TextView titleGoods;
    @BindView(R.id.title_goods_line)
    View titleGoodsLine;
    @BindView(R.id.mall_name)
    TextView mallName;
    @BindView(R.id.mall_name_into)
    TextView mallNameInto;
    @BindView(R.id.discount_ticket)
    TextView discountTicket;
    @BindView(R.id.discount_ticket_time)
    TextView discountTicketTime;
    @BindView(R.id.discount_ticket_get)
    TextView discountTicketGet;
    @BindView(R.id.grade_layout)
    LinearLayout gradeLayout;
    @BindView(R.id.grade_goods)
    TextView gradeGoods;
    @BindView(R.id.grade_service)
    TextView gradeService;
    @BindView(R.id.grade_logistics)
    TextView gradeLogistics;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.discount_ticket_layout)
    LinearLayout discountTicketLayout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_guide)
    LinearLayout llGuide;
    @BindView(R.id.ll_pdd_tips)
    LinearLayout llPddTips;
    @BindView(R.id.rl_no_juan)
    RelativeLayout rlNoJuan;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.rl_level_update)
    RelativeLayout rl_level_update;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @BindView(R.id.ll_suanli)
    LinearLayout llSuanli;
    @BindView(R.id.tv_suanli)
    TextView tvSuanli;
    /**
     * Whether the detail image list is expanded. It starts as true to match the up arrow and the
     * close label that initListView sets, and each click on the list header flips it.
     */
    private boolean isOpen = true;
    /**
     * Set to 0 by obtainArgs when the intent has no goodsId extra. It is sent as-is in every
     * request.
     */
    private long goodsId;
    private String searchId;
    private String goodsSign;
    /**
     * Stays null until the first detail response that is not null. Click handlers and the
     * long-click copy check it before using it.
     */
    private GoodsDetailBean detailBean;
    private GoodsDetailImgAdapter goodsDetailAdapter;
    /**
     * The same list instance backs goodsDetailAdapter, so updateView refills it in place rather
     * than replacing it.
     */
    private List<String> imgUrlList;
    private boolean isShowDetailImgList;
    /**
     * Set by the two title tabs just before they scroll. The next scroll callback reads it, clears
     * it and returns early, so that callback cannot recolor the tab the user just picked.
     */
    private boolean isTitleClick;

    @BindView(R.id.tv_good_rebate)
    TextView tvGoodRebate;
    @BindView(R.id.tv_update_des)
    TextView tvUpdateDes;


    /**
     * Starts the screen with only a product id, so obtainArgs leaves searchId and goodsSign null
     * and the requests leave them out.
     */
    public static void startAct(Context context, long goodsId) {
        Intent intent = new Intent(context, GoodsDetailPDDActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    /**
     * Same as the one-id overload, but also passes a searchId, which getGoodsLink and the
     * copy-link action send on.
     */
    public static void startAct(Context context, long goodsId, String searchId) {
        Intent intent = new Intent(context, GoodsDetailPDDActivity.class);
        intent.putExtra("searchId", searchId);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    /**
     * Passes all three extras. A non-empty goodsSign is added to the detail request.
     */
    public static void startAct(Context context, long goodsId, String searchId,String goodsSign) {
        Intent intent = new Intent(context, GoodsDetailPDDActivity.class);
        intent.putExtra("searchId", searchId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodsSign", goodsSign);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_goods_detail_pdd;
    }

    /**
     * Reads the extras from getIntent(). A missing goodsId becomes 0, and missing strings become
     * null, which later TextUtils.isEmpty checks treat as absent.
     */
    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        goodsId = getIntent().getLongExtra("goodsId", 0);
        searchId = getIntent().getStringExtra("searchId");
        goodsSign = getIntent().getStringExtra("goodsSign");
    }

    /**
     * initListView must run before getGoodsDetailData, because the response calls
     * notifyDataSetChanged on the adapter that initListView creates. The upgrade area is only ever
     * made visible here, never hidden.
     */
    @Override
    protected void initView() {
        super.initView();
        // Lets the scroll view take focus only when none of its children want it, and turns
        // drawing on for it.
        scrollView.setFocusable(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        scrollView.setWillNotDraw(false);
        initImmersionBar();
        initListView();
        getGoodsDetailData();
        CopyGoodName();
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowMemberUpgrade()) {
            rlUpdate.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the guide overlay only while the stored guide flag is set. It clears the flag and
     * saves it right away, so later visits hide the overlay even if the user never taps through
     * it.
     */
    private void setGuide() {
        NewGuideBean guideBean = NewGuideManager.getInstance().getGuideBean();
        if (guideBean.isNewGoodDetail()) {
            llGuide.setVisibility(View.VISIBLE);
            guideBean.setNewGoodDetail(false);
            NewGuideManager.getInstance().saveGuideBean(guideBean);
        } else {
            llGuide.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the id, plus goodsSign when it is non-empty, to the detail endpoint. The progress
     * dialog closes on both paths, and a failure shows only the server message, leaving detailBean
     * null.
     */
    private void getGoodsDetailData() {
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("id", goodsId);
        if (!TextUtils.isEmpty(goodsSign)){
            map.put("goodsSign", goodsSign);
        }
        RequestUtils.basePostRequest(map, API.PDD_GOODS_DETAIL_URL, this, GoodsDetailBean.class,
                new ResponseBeanListener<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean data, String msg) {
                stopProgressDialog();

                updateView(data);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                stopProgressDialog();
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    /**
     * Adds the long-press listener before any data exists, so a press before the response returns
     * false and copies nothing. Returning false also leaves the long click unconsumed in the
     * success case.
     */
    private void CopyGoodName() {
        goodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (detailBean == null) {
                    return false;
                }
                Tools.copyToClipboard(detailBean.getName());
                ToastUtil.showToast("已复制到剪贴板");
                return false;
            }
        });
    }

    /**
     * The parameter hides the field, so the method assigns it to this.detailBean first and reads
     * it through the field from then on. A null response is ignored and leaves the screen
     * unchanged.
     */
    private void updateView(GoodsDetailBean detailBean) {
        if (detailBean == null) {
            return;
        }
        this.detailBean = detailBean;
        // Level 3 hides the upgrade prompt and the upgrade amount. Level 2 changes the description
        // text and shrinks it to 10. Every other level only fills in the upgrade rebate amount, so
        // the layout's default description stays.
        if (MemberManager.getInstance().getMemberData().getLevel() == 3) {
            tvUpdateDes.setText("您已是高级团长，享受最高返佣奖励");
            TvUpgradeNow.setVisibility(View.GONE);
            goodRebateTuanzhang.setVisibility(View.GONE);
        } else {
            if (MemberManager.getInstance().getMemberData().getLevel() == 2) {
                tvUpdateDes.setText("升级高级团长，预估返提升到");
                tvUpdateDes.setTextSize(10);
                goodRebateTuanzhang.setText("¥" + NumUtil.fenToYuanString(this.detailBean.getUpgradeRebateAmount()));
            } else {
                goodRebateTuanzhang.setText("¥" + NumUtil.fenToYuanString(this.detailBean.getUpgradeRebateAmount()));
            }
        }
        //商品详情列表
        if (this.detailBean.getGalleryUrls() != null) {
            // The gallery URLs feed both the image list below and the top banner. When they are
            // null, both keep what they had before.
            CollectionUtils.resetList(imgUrlList, this.detailBean.getGalleryUrls());
            goodsDetailAdapter.notifyDataSetChanged();
            initBannerData(this.detailBean.getGalleryUrls());
        }
        if (this.detailBean.isComparePrice()) {
            // The price-comparison tip is only ever shown here and is never hidden again.
            llPddTips.setVisibility(View.VISIBLE);
        }

        // Draws the product name with the platform source icon beside it.
        Tools.setDrawableInTxt(goodsName, this.detailBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_pinduoduo), 1);

        // The same rebate value fills three places: this label, the buy button and the share
        // button.
        tvGoodRebate.setText(NumUtil.fenToYuanString(this.detailBean.getRebate()));
        goodsActual.setText(NumUtil.fenToYuanString(this.detailBean.getDiscountedPrice()));
        goodsOriginPrice.setText("原价" + NumUtil.fenToYuanString(this.detailBean.getOriginPrice()));
        this.detailBean.getSalesTip();
        goodsSales.setText(this.detailBean.getSalesTip() + "人已购");
        mallName.setText(this.detailBean.getMallName());

        // A coupon value above 0 shows the coupon block with its amount and start-to-end date
        // range; 0 or less shows the no-coupon block instead. The same test shifts the tab
        // threshold in the scroll listener.
        if (this.detailBean.getCouponDiscount() > 0) {
            discountTicketLayout.setVisibility(View.VISIBLE);
            rlNoJuan.setVisibility(View.GONE);
            discountTicket.setText(NumUtil.fenToYuanString0(this.detailBean.getCouponDiscount()));
            discountTicketTime.setText(DateUtils.formDate(this.detailBean.getCouponStartTime()) + "~" + DateUtils.formDate(this.detailBean.getCouponEndTime()));
        } else {
            discountTicketLayout.setVisibility(View.GONE);
            rlNoJuan.setVisibility(View.VISIBLE);
        }

        // The feature switch decides whether the extra "+value" badge appears. When the switch is
        // off, the badge is hidden.
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()) {
            llSuanli.setVisibility(View.VISIBLE);
            tvSuanli.setText("+" + detailBean.getArithmeticForceE());
        } else {
            llSuanli.setVisibility(View.GONE);
        }

        // The rating row appears only when all three scores are non-empty. Each score is wrapped
        // in a colored font tag and rendered through Html.fromHtml.
        if (!TextUtils.isEmpty(this.detailBean.getDescScore()) && !TextUtils.isEmpty(this.detailBean.getServiceScore()) && !TextUtils.isEmpty(this.detailBean.getLogisticsScore())) {
            gradeLayout.setVisibility(View.VISIBLE);
            gradeGoods.setText(Html.fromHtml("宝贝描述<font color='#FE3E54'>" + this.detailBean.getDescScore() + "</font>"));
            gradeService.setText(Html.fromHtml("卖家服务<font color='#FE3E54'>" + this.detailBean.getServiceScore() + "</font>"));
            gradeLogistics.setText(Html.fromHtml("物流服务<font color='#FE3E54'>" + this.detailBean.getLogisticsScore() + "</font>"));
        } else {
            gradeLayout.setVisibility(View.GONE);
        }

        detailBuyDiscount.setText(NumUtil.fenToYuanString(this.detailBean.getRebate()));
        detailShareProfit.setText(NumUtil.fenToYuanString(this.detailBean.getRebate()));

        // Brings the collection button's icon and label in line with the favorite flag from the
        // server.
        setFavorite(this.detailBean.isFavorite());

    }


    /**
     * Gives the banner a new view holder for each page and starts it auto-playing. It shows the
     * text page indicator in place of the dot indicator.
     */
    private void initBannerData(List<String> imgList) {
        homeBannerView.setPages(imgList, new CustomHolderCreator<GoodsDetailBannerViewHolder>() {
            @Override
            public GoodsDetailBannerViewHolder createViewHolder() {
                return new GoodsDetailBannerViewHolder();
            }
        });
        homeBannerView.start();
        homeBannerView.setIndicatorVisible(false);
        homeBannerView.setTextIndicatorVisible(true);
    }

    private void initImmersionBar() {
        // Dark status-bar text is requested first, and only where it is supported. The second
        // builder then pads the top_layout title bar, sets the navigation bar to white and turns
        // on automatic dark mode with a 0.2 factor.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }
        ImmersionBar.with(this)
                .titleBar(R.id.top_layout)
                .navigationBarColor(android.R.color.white)
                .autoDarkModeEnable(true, 0.2f)
                .init();
    }

    /**
     * View.setOnScrollChangeListener needs a newer API level, which is why the NewApi lint warning
     * is suppressed.
     */
    @SuppressLint("NewApi")
    private void initListView() {
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Tools.Log("scrollY:" + scrollY);

                // The title bar fades in over a scroll distance of one screen width. For example,
                // with a width of 1080 and scrollY of 540, alpha is 540/1080 = 0.5. The float cast
                // stops integer division from rounding every value below 1 down to 0.
                if (scrollY < Tools.getScreenWidth()) {
                    float alpha = (float) scrollY / Tools.getScreenWidth();
                    detailTitleLayout.setAlpha(alpha);
                } else {
                    detailTitleLayout.setAlpha(1);
                }
                // Skips the tab recolor once after a tab click, because that click already set the
                // colors and started the scroll.
                if (isTitleClick) {
                    isTitleClick = false;
                    return;
                }
                int top = 1840;

                // The tab switch point is 1840 when there is a coupon and moves up by 63dp worth
                // of pixels without one. For example, if 63dp comes to 189px, the threshold is
                // 1651. A null detailBean takes the no-coupon branch.
                if (detailBean != null && detailBean.getCouponDiscount() > 0) {
                    top = 1840;
                } else {
                    top = 1840 - Tools.dip2px(63);
                }

                // At or past the threshold the detail tab is highlighted; above it the goods tab
                // is.
                if (scrollY >= top) {
                    titleGoods.setTextColor(Tools.getColor(R.color.color9b9b9b));
                    titleGoods.setBackgroundResource(R.color.transparent);

                    titleDetail.setTextColor(Tools.getColor(R.color.white));
                    titleDetail.setBackgroundResource(R.drawable.shape_common_tab_selected);
                } else {
                    titleGoods.setTextColor(Tools.getColor(R.color.white));
                    titleGoods.setBackgroundResource(R.drawable.shape_common_tab_selected);

                    titleDetail.setTextColor(Tools.getColor(R.color.color9b9b9b));
                    titleDetail.setBackgroundResource(R.color.transparent);
                }
            }
        });

        // Creates the shared list and its adapter once. The list starts shown with the close label
        // and up arrow, matching isOpen being true.
        imgUrlList = new ArrayList<>();
        goodsDetailAdapter = new GoodsDetailImgAdapter(this, imgUrlList);
        detailCustomListView.setAdapter(goodsDetailAdapter);
        goodsDetailImglist.setText("关闭详情");
        ivArrow.setImageResource(R.mipmap.icon_arrow_up);
    }


    @OnClick({R.id.tv_copy_url, R.id.tv_go_buy, R.id.tv_collection, R.id.iv_collection_list, R.id.mall_name_into, R.id.detail_share_layout, R.id.detail_buy_layout, R.id.title_goods, R.id.title_detail, R.id.goods_detail_imglist, R.id.goods_detail_imglist_layout, R.id.goods_rebate_update, R.id.tv_upgrade_now, R.id.discount_ticket_get, R.id.tv_next, R.id.tv_i_know, R.id.ll_suanli})
    public void onViewClicked(View view) {
        // Every bound id, including the guide buttons and copy link, shows a retry toast and does
        // nothing until detailBean is loaded.
        if (detailBean == null) {
            ToastUtil.showToast("获取商品详情失败，请重试！");
            return;
        }
        switch (view.getId()) {
            case R.id.detail_buy_layout:
            case R.id.discount_ticket_get:
            case R.id.tv_go_buy:
                //立即购买
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        PddAuthHelper.isPddAuth(this, new PddAuthHelper.onPddAuth() {
                            @Override
                            public void onPddAuth() {
                                if (detailBean != null) {
                                    getGoodsLink();
                                } else {
                                    ToastUtil.showToast("获取商品详情失败，请重试！");
                                }
                            }
                        }, 1);
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(this);
                }
                break;
            case R.id.detail_share_layout:
                //分享
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        PddAuthHelper.isPddAuth(this, new PddAuthHelper.onPddAuth() {
                            @Override
                            public void onPddAuth() {
                                if (detailBean != null) {
                                    getGoodsLinkShare();
                                } else {
                                    ToastUtil.showToast("获取商品详情失败，请重试！");
                                }
                            }
                        }, 1);
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(this);
                }
                break;
            case R.id.goods_detail_imglist_layout:
            case R.id.goods_detail_imglist:
                // Flips the image list between hidden and shown, swapping the label and arrow to
                // match. isShowDetailImgList is flipped along with it.
                if (isOpen) {
                    detailCustomListView.setVisibility(View.GONE);
                    goodsDetailImglist.setText("点击查看");
                    ivArrow.setImageResource(R.mipmap.icon_arrow_dowm);
                    isOpen = false;
                } else {
                    detailCustomListView.setVisibility(View.VISIBLE);
                    goodsDetailImglist.setText("关闭详情");
                    ivArrow.setImageResource(R.mipmap.icon_arrow_up);
                    isOpen = true;
                }
                isShowDetailImgList = isShowDetailImgList ? false : true;
                break;
            case R.id.title_goods:
                titleGoods.setTextColor(Tools.getColor(R.color.white));
                titleGoods.setBackgroundResource(R.drawable.shape_common_tab_selected);

                titleDetail.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleDetail.setBackgroundResource(R.color.transparent);
                // The flag is set before fullScroll, so the scroll callback does not recolor the
                // tabs during this jump.
                isTitleClick = true;
                scrollView.fullScroll(View.FOCUS_UP);
                break;
            case R.id.title_detail:
                titleGoods.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleGoods.setBackgroundResource(R.color.transparent);

                titleDetail.setTextColor(Tools.getColor(R.color.white));
                titleDetail.setBackgroundResource(R.drawable.shape_common_tab_selected);

                // Choosing the detail tab always expands the image list and sets isOpen, so the
                // next header click collapses it.
                detailCustomListView.setVisibility(View.VISIBLE);
                goodsDetailImglist.setText("商品详情");
                ivArrow.setImageResource(R.mipmap.icon_arrow_up);
                isShowDetailImgList = true;
                isOpen = true;

                isTitleClick = true;
                // 1830 is below the 1840 threshold used when a coupon exists. Without
                // isTitleClick, the scroll callback would highlight the goods tab again.
                scrollView.scrollTo(0, 1830);
                break;
            case R.id.goods_rebate_update:
                //点击预估返收益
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
            case R.id.tv_upgrade_now:
                CommonWebActivity.startAct(this, API.UPGRADE_DES);
                break;

            case R.id.mall_name_into:
                //进入拼多多店铺
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        PddAuthHelper.isPddAuth(this, new PddAuthHelper.onPddAuth() {
                            @Override
                            public void onPddAuth() {
                                if (detailBean != null) {
                                    getGoodsMallLink();
                                } else {
                                    ToastUtil.showToast("获取商品详情失败，请重试！");
                                }
                            }
                        }, 1);
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(this);
                }
                break;

            case R.id.tv_i_know:
                // Hides the guide and saves the cleared flag, so it does not come back on later
                // visits.
                llGuide.setVisibility(View.GONE);
                NewGuideBean guideBean = NewGuideManager.getInstance().getGuideBean();
                guideBean.setNewGoodDetail(false);
                NewGuideManager.getInstance().saveGuideBean(guideBean);
                break;
            case R.id.tv_next:
                // Moves the guide from its bottom step to its top step.
                rlBottom.setVisibility(View.GONE);
                rlTop.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_collection:
                //收藏
                if (detailBean.isFavorite()) {
                    unCollectionGood();
                } else {
                    collectionGood();
                }
                break;

            case R.id.tv_copy_url:
                // Asks ConvertHelper for the buy link using the field searchId and copies only the
                // first URL it returns to the clipboard. allDataUrl is not used.
                ConvertHelper.getInstants().getPddUrl(this, goodsId, searchId, new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String allDataUrl) {
                        ToastUtil.showToast("购买链接已复制");
                        Tools.copyToClipboard(url);
                    }
                });
                break;

            case R.id.iv_collection_list:
                // Opens the collection list and the explanation page in CommonWebActivity. Both
                // still need detailBean loaded because of the guard above.
                CommonWebActivity.startAct(this, API.COLLECTION_LIST);
                break;
            case R.id.ll_suanli:
                CommonWebActivity.startAct(this, API.SUANLI_EXPLAIN);
                break;
            default:
                break;
        }
    }

    /**
     * Only the collect-success callback is handled, and it updates the button through setFavorite.
     * Failures leave the button unchanged.
     */
    private void collectionGood() {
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
     * Sends the id as a string together with the product's plat type. The button changes only when
     * the uncollect call reports success.
     */
    private void unCollectionGood() {
        CollectHelper.unCollectGoods(this, "" + goodsId, detailBean.getPlatType(), new CollectHelper.onCollectionListener() {
            @Override
            public void onCollectionSuccess() {

            }

            @Override
            public void onUnCollectionSuccess() {
                setFavorite(false);
            }
        });
    }

    /**
     * The drawable bounds must be set by hand because setCompoundDrawables uses the bounds as they
     * are. The method also writes the flag back into detailBean, so it must not be called while
     * detailBean is null.
     */
    public void setFavorite(boolean isCollect) {
        if (isCollect) {
            Drawable drawable = Tools.getDrawable(R.mipmap.icon_details_collection);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollection.setCompoundDrawables(null, drawable, null, null);
            tvCollection.setText("已收藏");
            detailBean.setFavorite(true);
        } else {
            Drawable drawable = Tools.getDrawable(R.mipmap.icon_collection_detail);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollection.setCompoundDrawables(null, drawable, null, null);
            tvCollection.setText("收藏");
            detailBean.setFavorite(false);
        }
    }

    /**
     * Shows the dialog that asks the user to bind an inviter, which the buy, share, shop and
     * upgrade actions require.
     */
    private void showBindInviterDialog() {
        BindInviterDialog bindInviterDialog = BindInviterDialog.newInstance();
        bindInviterDialog.show(getSupportFragmentManager(), "bindInviterDialog");
    }

    /**
     * 获取商品链接
     */
    private void getGoodsLink() {
        // Sends the product id, the searchId when it is non-empty, and whether the package checked
        // below is installed. A result flagged for a mini program opens that program; any other
        // result goes to PDDHelper. A null result is dropped with no message.
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        if (!TextUtils.isEmpty(searchId)) {
            map.put("searchId", searchId);
        }
        map.put("installed", Tools.checkHasInstalledApp(this, "com.xunmeng.pinduoduo"));
        RequestUtils.basePostRequest(map, API.PDD_GOODS_LINK_URL, this, LinkBean.class,
                new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean data, String msg) {
                stopProgressDialog();
                if (data != null) {
                    if (data.isOpenWXApp()) {
                        Tools.openMiniProgram(getApplicationContext(), data.getWeAppInfo().getUserName(), data.getWeAppInfo().getPagePath());
                    } else {
                        PDDHelper.openPinduoduo(GoodsDetailPDDActivity.this, data);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                stopProgressDialog();
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    /**
     * 分享商品链接
     */
    private void getGoodsLinkShare() {
        // Unlike getGoodsLink, this takes searchId from detailBean rather than from the intent,
        // and sends it even when it is null.
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("searchId", detailBean.getSearchId());
        map.put("installed", Tools.checkHasInstalledApp(this, "com.xunmeng.pinduoduo"));
        RequestUtils.basePostRequest(map, API.PDD_GOODS_LINK_URL, this, LinkBean.class,
                new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean data, String msg) {
                stopProgressDialog();
                if (data != null) {
                    // The link is picked in order: short app URL, then app URL, then schema URL.
                    // If all three are empty, shareUrl keeps the empty short-URL value and the
                    // share screen still opens.
                    String shareUrl = data.getAppShortUrl();
                    if (!TextUtils.isEmpty(data.getAppShortUrl())) {
                        shareUrl = data.getAppShortUrl();
                    } else if (!TextUtils.isEmpty(data.getAppUrl())) {
                        shareUrl = data.getAppUrl();
                    } else if (!TextUtils.isEmpty(data.getSchemaUrl())) {
                        shareUrl = data.getSchemaUrl();
                    }
                    GoodsShareActivity.startAct(GoodsDetailPDDActivity.this, detailBean, shareUrl);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                stopProgressDialog();
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    /**
     * 跳转到拼多多店铺
     */
    private void getGoodsMallLink() {
        // Only the mall id from the loaded details is sent.
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("mallId", detailBean.getMallId());
        RequestUtils.basePostRequest(map, API.PDD_MALL_LINK_URL, this, LinkBean.class,
                new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean data, String msg) {
                stopProgressDialog();
                if (data != null) {
                    // Prefers the app URL and falls back to the short URL. If both are empty, the
                    // web screen still opens with the empty app URL value.
                    String url = data.getAppUrl();
                    if (!TextUtils.isEmpty(data.getAppUrl())) {
                        url = data.getAppUrl();
                    } else if (!TextUtils.isEmpty(data.getAppShortUrl())) {
                        url = data.getAppShortUrl();
                    }
                    LinkWebActivity.startAct(GoodsDetailPDDActivity.this, url);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                stopProgressDialog();
                ToastUtil.showToast(errorMsg);
            }
        });
    }


}
