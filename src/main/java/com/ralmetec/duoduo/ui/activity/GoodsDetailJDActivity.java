/*
 * Shows one product's detail screen. startAct puts a goods id in the Intent, obtainArgs reads it
 * back, and initView wires the scroll listener, the image list and the coupon list before posting
 * the detail request. When that request succeeds, updateView stores the response in detailBean and
 * fills in prices, sales, banner, coupons, scores and the favorite state; onViewClicked returns
 * with a toast while detailBean is still null. Buying, sharing and coupon taps go through the same
 * login and inviter checks, then post a link request whose result either opens the store through
 * JDHepler or starts GoodsShareActivity. The scroll listener and the two title tabs share
 * isTitleClick so that the tab highlight stays in step with the scroll position.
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
import com.ralmetec.duoduo.adapter.CouponJDAdapter;
import com.ralmetec.duoduo.adapter.GoodsDetailImgAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.CouponJDBean;
import com.ralmetec.duoduo.bean.FirstOrderBean;
import com.ralmetec.duoduo.bean.GoodsDetailBean;
import com.ralmetec.duoduo.bean.LinkBean;
import com.ralmetec.duoduo.bean.NewGuideBean;
import com.ralmetec.duoduo.circle.utils.ConvertHelper;
import com.ralmetec.duoduo.helper.CollectHelper;
import com.ralmetec.duoduo.helper.JDHepler;
import com.ralmetec.duoduo.manager.FirstOrderManager;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.manager.NewGuideManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.ui.dialog.HintDialog;
import com.ralmetec.duoduo.ui.view.CustomListView;
import com.ralmetec.duoduo.ui.viewholder.GoodsDetailBannerViewHolder;
import com.ralmetec.duoduo.util.CollectionUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 京东商品详情
 */
public class GoodsDetailJDActivity extends BaseActivity {

    @BindView(R.id.normal_toolbar_back)
    ImageView normalToolbarBack;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normalToolbarIcBack;
    @BindView(R.id.detail_title_layout)
    RelativeLayout detailTitleLayout;
    @BindView(R.id.home_banner_view)
    CustomBannerView homeBannerView;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_actual)
    TextView goodsActual;
    @BindView(R.id.goods_originPrice)
    TextView goodsOriginPrice;
    @BindView(R.id.goods_sales)
    TextView goodsSales;
    @BindView(R.id.detail_list_view)
    CustomListView detailCustomListView;
    @BindView(R.id.detail_share_profit)
    TextView detailShareProfit;
    @BindView(R.id.detail_share_layout)
    LinearLayout detailShareLayout;
    @BindView(R.id.detail_buy_discount)
    TextView detailBuyDiscount;
    @BindView(R.id.detail_buy_layout)
    LinearLayout detailBuyLayout;

    @BindView(R.id.coupon_list_view)
    CustomListView couponListView;
    /**
     * couponJDAdapter is built with this list object, and updateView passes the same object to
     * CollectionUtils.resetList before notifying the adapter. Reassign this field only together
     * with a new adapter.
     */
    private List<CouponJDBean> couponJDBeanList;
    private CouponJDAdapter couponJDAdapter;


    @BindView(R.id.grade_goods)
    TextView gradeGoods;
    @BindView(R.id.grade_service)
    TextView gradeService;
    @BindView(R.id.grade_logistics)
    TextView gradeLogistics;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Latest detail response, null until getGoodsDetailData succeeds. onViewClicked, the name
     * long-press and the scroll listener check it before use, and setFavorite writes the favorite
     * flag back into it so the collect toggle reads the current state.
     */
    private GoodsDetailBean detailBean;

    @BindView(R.id.goods_detail_imglist)
    TextView goodsDetailImglist;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.goods_detail_imglist_layout)
    LinearLayout goodsDetailImglistLayout;

    @BindView(R.id.mall_name)
    TextView mallName;
    @BindView(R.id.mall_name_into)
    TextView mallNameInto;
    @BindView(R.id.title_goods)
    TextView titleGoods;
    @BindView(R.id.title_detail_line)
    View titleDetailLine;
    @BindView(R.id.title_recomend)
    TextView titleRecomend;
    @BindView(R.id.title_recomend_line)
    View titleRecomendLine;
    @BindView(R.id.title_detail)
    TextView titleDetail;
    @BindView(R.id.title_goods_line)
    View titleGoodsLine;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;
    private GoodsDetailImgAdapter goodsDetailAdapter;
    private List<String> imgUrlList;
    /**
     * True while the detail image list is expanded. initListView shows the up arrow to match this
     * initial true value, and each tap on the image-list header flips it.
     */
    private boolean isOpen = true;
    /**
     * Toggled together with isOpen by the header and forced to true by the detail tab.
     */
    private boolean isShowDetailImgList;
    @BindView(R.id.goods_rebate_tuanzhang)
    TextView goodRebateTuanzhang;

    @BindView(R.id.goods_rebate_update)
    TextView goodsRebateUpdate;

    @BindView(R.id.tv_upgrade_now)
    TextView TvUpgradeNow;

    @BindView(R.id.goods_rebate1)
    TextView goodRebate1;

    @BindView(R.id.goods_rebate)
    TextView goodsRebate;

    @BindView(R.id.tv_good_rebate)
    TextView tvGoodRebate; //折后返利

    @BindView(R.id.tv_update_des)
    TextView tvUpdateDes; // 升级描述

    @BindView(R.id.rl_level)
    RelativeLayout rlLevel; // 升级描述条目

    @BindView(R.id.rl_no_juan)
    RelativeLayout rlNoJuan; //无优惠券水印布局

    @BindView(R.id.grade_layout)
    LinearLayout gradeLayout;

    /**
     * Goods id from the launching Intent. It is sent as strGoodsId in the detail and link requests
     * and is passed to ConvertHelper when the buy URL is copied.
     */
    private String strGoodsId;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_level_update)
    RelativeLayout rl_level_update;

    @BindView(R.id.ll_guide)
    LinearLayout llGuide;

    @BindView(R.id.ll_suanli)
    LinearLayout llSuanli;

    @BindView(R.id.tv_suanli)
    TextView tvSuanli;

    /**
     * Callers must use this method, or the same "strGoodsId" extra key that obtainArgs reads back.
     */
    public static void startAct(Context context, String strGoodsId) {
        Intent intent = new Intent(context, GoodsDetailJDActivity.class);
        intent.putExtra("strGoodsId", strGoodsId);
        context.startActivity(intent);
    }

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        // A missing extra leaves strGoodsId null, and that null is then put into every request map
        // as it is.
        strGoodsId = getIntent().getStringExtra("strGoodsId");
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_goods_detail_jd;
    }

    @Override
    protected void initView() {
        super.initView();
        // Makes the scroll view focusable but lets its descendants take focus first.
        // setWillNotDraw(false) keeps the view's own drawing enabled.
        scrollView.setFocusable(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        scrollView.setWillNotDraw(false);
        // Both adapters must exist before getGoodsDetailData runs, because updateView, called from
        // the response callback, calls notifyDataSetChanged on goodsDetailAdapter and
        // couponJDAdapter.
        initImmersionBar();
        initListView();
        initCouponListView();
        getGoodsDetailData();
        CopyGoodName();

        // The upgrade row starts with its layout visibility. This class only ever switches it to
        // visible, and only when the function switch allows it.
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowMemberUpgrade()) {
            rlUpdate.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the first-visit guide once. If the saved guide bean still marks the goods-detail guide
     * as new, the guide is shown and the flag is cleared and saved, so later visits take the GONE
     * branch. The tv_i_know click clears the same flag.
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
     * 获取商品详情信息 JD
     */
    private void getGoodsDetailData() {
        // Both callbacks close the progress dialog. On failure only the server message is shown
        // and detailBean stays null, so later clicks get the retry toast.
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("strGoodsId", strGoodsId);
        RequestUtils.basePostRequest(map, API.JD_GOODS_DETAIL_URL, this, GoodsDetailBean.class, new ResponseBeanListener<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean body, String message) {
                stopProgressDialog();
                updateView(body);
            }

            @Override
            public void onFail(int code, String message) {
                stopProgressDialog();
                ToastUtil.showToast(message);
            }
        });
    }


    /**
     * 拷贝商品名
     */
    private void CopyGoodName() {

        // Before the detail has loaded, a long-press does nothing. Both branches return false, so
        // the long-click is not reported as consumed.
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
     * 更新UI
     */
    private void updateView(GoodsDetailBean body) {
        // The response is stored first, because setFavorite at the end writes into detailBean.
        detailBean = body;

        // Level 3 shows a fixed message and hides both the upgrade button and the upgraded-rebate
        // amount. Level 2 shrinks the description to text size 10 and shows the upgrade rebate.
        // Any other level shows the rebate with the layout's own description. getMemberData is
        // fetched again for each comparison.
        if (MemberManager.getInstance().getMemberData().getLevel() == 3) {

            tvUpdateDes.setText("您已是高级团长，享受最高返佣奖励");
            TvUpgradeNow.setVisibility(View.GONE);
            goodRebateTuanzhang.setVisibility(View.GONE);

        } else if (MemberManager.getInstance().getMemberData().getLevel() == 2) {
            tvUpdateDes.setText("升级高级团长，预估返提升到");
            tvUpdateDes.setTextSize(10);
            // The empty strings add nothing. If fenToYuanString returns "12.50", the label reads
            // "¥12.50".
            goodRebateTuanzhang.setText("" + "¥" + NumUtil.fenToYuanString(detailBean.getUpgradeRebateAmount()) + "");
        } else {
            goodRebateTuanzhang.setText("" + "¥" + NumUtil.fenToYuanString(detailBean.getUpgradeRebateAmount()) + "");
        }

        // Gallery URLs feed both the detail image list, through imgUrlList, and the banner. A null
        // list leaves both unchanged, while an empty list still goes through resetList and gives
        // the banner no pages.
        if (detailBean.getGalleryUrls() != null) {
            CollectionUtils.resetList(imgUrlList, detailBean.getGalleryUrls());
            goodsDetailAdapter.notifyDataSetChanged();
            initBannerData(detailBean.getGalleryUrls());
        }
        Tools.setDrawableInTxt(this.goodsName, detailBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_jingdong), 1);
        tvGoodRebate.setText(NumUtil.fenToYuanString(detailBean.getRebate()));  //折后
        goodsActual.setText(NumUtil.fenToYuanString(detailBean.getDiscountedPrice()));
        goodsOriginPrice.setText("原价" + NumUtil.fenToYuanString(detailBean.getOriginPrice()));
        // salesTip must hold plain integer text, or Integer.parseInt throws NumberFormatException
        // here. Above 10000 the count switches to the 万 unit: 25000 gives 2.5, which is passed to
        // Tools.doubleToString2. Exactly 10000 is not greater and shows as "10000人已购".
        int parseInt = Integer.parseInt(detailBean.getSalesTip());
        if (parseInt > 10000) {
            double amount = parseInt / 10000.0;
            goodsSales.setText(Tools.doubleToString2(amount) + "万人已购");
        } else {
            goodsSales.setText(parseInt + "人已购");
        }

        mallName.setText(detailBean.getMallName());
        // An empty mall name hides the label with INVISIBLE rather than GONE, so the label keeps
        // its space in the layout.
        if (TextUtils.isEmpty(detailBean.getMallName())) {
            mallName.setVisibility(View.INVISIBLE);
        } else {
            mallName.setVisibility(View.VISIBLE);
        }

        // A null coupon list changes nothing, so the coupon list and the no-coupon watermark keep
        // their layout state. An empty list shows the watermark; otherwise the list is refilled
        // and shown.
        if (detailBean.getCouponInfo() != null) {
            if (detailBean.getCouponInfo().size() > 0) {
                CollectionUtils.resetList(couponJDBeanList, detailBean.getCouponInfo());
                couponJDAdapter.notifyDataSetChanged();
                couponListView.setVisibility(View.VISIBLE);
                rlNoJuan.setVisibility(View.GONE);
            } else {
                couponListView.setVisibility(View.GONE);
                rlNoJuan.setVisibility(View.VISIBLE);
            }

        }

        // Shown only when the function switch is on. The text is "+" followed by
        // getArithmeticForceE exactly as returned.
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()) {
            llSuanli.setVisibility(View.VISIBLE);
            tvSuanli.setText("+" + detailBean.getArithmeticForceE());
        } else {
            llSuanli.setVisibility(View.GONE);
        }

        // The score row appears only when all three scores are non-empty. Each score is wrapped in
        // a red font tag and rendered with Html.fromHtml, so the score text is parsed as HTML.
        if (TextUtils.isEmpty(detailBean.getDescScore()) || TextUtils.isEmpty(detailBean.getServiceScore()) || TextUtils.isEmpty(detailBean.getLogisticsScore())) {
            gradeLayout.setVisibility(View.GONE);
        } else {
            gradeLayout.setVisibility(View.VISIBLE);
            gradeGoods.setText(Html.fromHtml("宝贝描述<font color='#FE3E54'>" + detailBean.getDescScore() + "</font>"));
            gradeService.setText(Html.fromHtml("卖家服务<font color='#FE3E54'>" + detailBean.getServiceScore() + "</font>"));
            gradeLogistics.setText(Html.fromHtml("物流服务<font color='#FE3E54'>" + detailBean.getLogisticsScore() + "</font>"));
        }
        // The buy and share buttons show the same rebate value as tvGoodRebate.
        detailBuyDiscount.setText(NumUtil.fenToYuanString(detailBean.getRebate()));
        detailShareProfit.setText(NumUtil.fenToYuanString(detailBean.getRebate()));

        // Syncs the collect button to the server's favorite flag.
        setFavorite(detailBean.isFavorite());


    }


    /**
     * 加载商品轮播图
     */
    private void initBannerData(List<String> recommendBeans) {
        // Each banner page is built by a new GoodsDetailBannerViewHolder. The banner starts
        // turning and shows a text indicator instead of the dot indicator.
        homeBannerView.setPages(recommendBeans, new CustomHolderCreator<GoodsDetailBannerViewHolder>() {
            @Override
            public GoodsDetailBannerViewHolder createViewHolder() {
                return new GoodsDetailBannerViewHolder();
            }
        });
        homeBannerView.start();
        homeBannerView.setIndicatorVisible(false);
        homeBannerView.setTextIndicatorVisible(true);
    }

    /**
     * 设置状态栏颜色
     */
    private void initImmersionBar() {
        // The dark status-bar font is set first, and only on devices that support it. The second
        // ImmersionBar chain then pads the top_layout title bar, makes the navigation bar white
        // and enables auto dark mode with the 0.2f value as given.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        }
        ImmersionBar.with(this)
                .titleBar(R.id.top_layout)
                .navigationBarColor(android.R.color.white)
                .autoDarkModeEnable(true, 0.2f)
                .init();

    }

    /**
     * Set by the two title tabs just before they scroll. The next scroll callback then updates
     * only the title alpha and skips the tab highlight that the click already set.
     */
    private boolean isTitleClick;  // 是否点击标题

    /**
     * Set to 0 when the image list collapses and to 1840 plus the list's measured height when it
     * expands.
     */
    private int webHeight;

    /**
     * 加载详情信息
     */
    @SuppressLint("NewApi")
    private void initListView() {
        // Runs on every scroll change. View.setOnScrollChangeListener needs API 23, which is what
        // the NewApi suppression covers.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Tools.Log("scrollY:" + scrollY);

                // Fades the title bar in over the first screen-width of scrolling. With a 1080 px
                // screen width, scrollY 540 gives alpha 0.5, and from 1080 on the bar stays fully
                // opaque.
                if (scrollY < Tools.getScreenWidth()) {
                    float alpha = scrollY / (float) Tools.getScreenWidth();
                    detailTitleLayout.setAlpha(alpha);
                } else {
                    detailTitleLayout.setAlpha(1);
                }
                // Consumes the one-shot flag, so the highlight chosen by a tab click is not
                // overwritten by the scroll that the click started.
                if (isTitleClick) {
                    isTitleClick = false;
                    return;
                }

                // 没有优惠券折扣时，标题切换的位置上移
                int titleTop = 0;
                // The switch point is a fixed 1840 px. It moves up by 63 dp, converted with
                // Tools.dip2px, when no detail is loaded yet or getCouponDiscount is zero or less.
                if (detailBean == null || detailBean.getCouponDiscount() <= 0) {
                    titleTop = 1840 - Tools.dip2px(63);
                } else {
                    titleTop = 1840;
                }

                // At or past the switch point the detail tab is highlighted; otherwise the goods
                // tab is. The return changes nothing, since no code follows the if-else.
                if (scrollY >= titleTop) {
                    titleGoods.setTextColor(Tools.getColor(R.color.color9b9b9b));
                    titleGoods.setBackgroundResource(R.color.transparent);
                    titleDetail.setTextColor(Tools.getColor(R.color.white));
                    titleDetail.setBackgroundResource(R.drawable.shape_common_tab_selected);
                    return;
                } else {
                    titleGoods.setTextColor(Tools.getColor(R.color.white));
                    titleGoods.setBackgroundResource(R.drawable.shape_common_tab_selected);
                    titleDetail.setTextColor(Tools.getColor(R.color.color9b9b9b));
                    titleDetail.setBackgroundResource(R.color.transparent);
                }

            }
        });

        //加载商详
        imgUrlList = new ArrayList<>();
        // The adapter holds imgUrlList, which updateView refills from the gallery URLs. The list
        // starts expanded, matching isOpen = true and the up arrow.
        goodsDetailAdapter = new GoodsDetailImgAdapter(this, imgUrlList);
        detailCustomListView.setAdapter(goodsDetailAdapter);

        goodsDetailImglist.setText("商品详情");
        ivArrow.setImageResource(R.mipmap.icon_arrow_up);

    }

    /**
     * 加载商品优惠券
     */
    private void initCouponListView() {
        couponJDBeanList = new ArrayList<>();
        // A coupon tap needs login first and then a bound inviter. Only then is the tapped
        // coupon's own link passed to getGoodsLink, whereas the buy button always uses the first
        // coupon.
        couponJDAdapter = new CouponJDAdapter(this, couponJDBeanList, new CouponJDAdapter.TicketGetCallBack() {
            @Override
            public void onCallBack(int position) {
                if (MemberManager.getInstance().isLogin()) {
                    if (!MemberManager.getInstance().isHaveInviter()) {
                        showBindInviterDialog();
                    } else {
                        getGoodsLink(couponJDBeanList.get(position).getLink());
                    }
                } else {
                    LoginActivity.startAct(GoodsDetailJDActivity.this);
                }
            }
        });
        couponListView.setAdapter(couponJDAdapter);
    }

    /**
     * ButterKnife routes each listed view id here. Every action, including the guide and upgrade
     * buttons that need no detail data, is blocked with a retry toast until detailBean is loaded.
     */
    @OnClick({R.id.detail_buy_layout, R.id.detail_share_layout, R.id.goods_detail_imglist,
            R.id.goods_detail_imglist_layout, R.id.mall_name_into, R.id.title_goods, R.id.title_detail, R.id.tv_collection
            , R.id.iv_collection_list, R.id.tv_i_know, R.id.tv_go_buy, R.id.tv_next, R.id.goods_rebate_update
            , R.id.tv_upgrade_now, R.id.tv_copy_url, R.id.ll_suanli
    })
    public void onViewClicked(View view) {
        if (detailBean == null) {
            ToastUtil.showToast("获取商品详情失败，请重试！");
            return;
        }

        switch (view.getId()) {
            // The upgrade details open only after login and a bound inviter. tv_upgrade_now below
            // opens the same page without those checks.
            case R.id.goods_rebate_update:
                if (!MemberManager.getInstance().isLogin()) {
                    LoginActivity.startAct(GoodsDetailJDActivity.this);
                    return;
                }
                if (!MemberManager.getInstance().isHaveInviter()) {
                    showBindInviterDialog();
                    return;
                }

                CommonWebActivity.startAct(this, API.UPGRADE_DES);
                break;

            // Uses the first coupon's link when any coupon exists, otherwise an empty string.
            // ConvertHelper resolves the final URL, and its success callback copies the long url,
            // not shorturl.
            case R.id.tv_copy_url:
                String couponLinkurl = "";
                if (detailBean.getCouponInfo() != null) {
                    if (detailBean.getCouponInfo().size() > 0) {
                        couponLinkurl = detailBean.getCouponInfo().get(0).getLink();
                    }
                }
                ConvertHelper.getInstants().getJDUrl(this, strGoodsId, couponLinkurl, new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String shorturl) {
                        ToastUtil.showToast("购买链接已复制");
                        Tools.copyToClipboard(url);
                    }
                });
                break;

            // The buy flow checks login, then inviter binding, then picks the first coupon's link
            // or an empty string. While FirstOrderManager still asks for the first-order prompt,
            // verified users buy directly and unverified users get HintDialog. The dialog is shown
            // once, because a FirstOrderBean marking the first order as done is saved before it
            // appears.
            case R.id.tv_go_buy:
            case R.id.detail_buy_layout://如果优惠券为空，则使用商品链接下单，否则使用优惠券链接下单
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        if (detailBean != null) {
                            String link = "";

                            if (detailBean.getCouponInfo() != null) {
                                if (detailBean.getCouponInfo().size() > 0) {
                                    link = detailBean.getCouponInfo().get(0).getLink();
                                }
                            }
                            if (FirstOrderManager.getInstance().isShowFirstDialog()) {
                                if (MemberManager.getInstance().IsVerified()) {
                                    getGoodsLink(link);
                                } else {
                                    HintDialog hintDialog = HintDialog.newInstance("温馨提示"
                                            , "完成实名认证后再下单，您还可以额外获得110绿钻奖励哦~绿钻不仅可以产生TLBC，还可以用来夺宝哦~"
                                            , "继续购物", "马上实名", false);
                                    FirstOrderBean bean = new FirstOrderBean();
                                    bean.setFirstOrder(false);
                                    FirstOrderManager.getInstance().saveFirstOrderBean(bean);
                                    hintDialog.show(getSupportFragmentManager(), "tip");

                                    // link is reassigned above, so it is copied into an
                                    // effectively final variable that the anonymous listener can
                                    // capture.
                                    String finalLink = link;
                                    hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
                                        @Override
                                        public void onLeftButn() {
                                            // The left button continues buying with the same link;
                                            // the right button opens CommonActivity with 1.
                                            getGoodsLink(finalLink);
                                        }

                                        @Override
                                        public void onRightButn() {
                                            CommonActivity.startAct(GoodsDetailJDActivity.this, 1);
                                        }
                                    });

                                }


                            } else {
                                getGoodsLink(link);
                            }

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
            // Follows the buy flow with the same login and inviter checks and the same
            // first-coupon link, but calls getGoodsLinkShare and skips the first-order prompt.
            case R.id.detail_share_layout://如果优惠券为空，则使用商品链接分享，否则使用优惠券链接分享
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        if (detailBean != null) {
                            String link = "";
                            if (detailBean.getCouponInfo() != null) {
                                if (detailBean.getCouponInfo().size() > 0) {
                                    link = detailBean.getCouponInfo().get(0).getLink();
                                }
                            }
                            getGoodsLinkShare(link);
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
                // Collapsing hides the image list and zeroes webHeight. Expanding shows it and
                // sets webHeight to 1840 plus its measured height, so a list measured at 3000 px
                // gives 4840. The label text stays the same and only the arrow icon changes.
                if (isOpen) {
                    detailCustomListView.setVisibility(View.GONE);
                    goodsDetailImglist.setText("商品详情");
                    ivArrow.setImageResource(R.mipmap.icon_arrow_dowm);
                    isOpen = false;
                    webHeight = 0;
                } else {
                    detailCustomListView.setVisibility(View.VISIBLE);
                    goodsDetailImglist.setText("商品详情");
                    ivArrow.setImageResource(R.mipmap.icon_arrow_up);
                    isOpen = true;
                    webHeight = 1840 + detailCustomListView.getMeasuredHeight();
                }
                isShowDetailImgList = !isShowDetailImgList;
                break;
            case R.id.mall_name_into:
                if (detailBean != null) {
                    JDHepler.openJingdongBySDK(GoodsDetailJDActivity.this, detailBean.getMallUrl());
                }
                break;

            case R.id.title_goods:
                // The goods tab sets its own highlight and raises isTitleClick so the scroll
                // listener keeps that highlight, then jumps to the top.
                titleGoods.setTextColor(Tools.getColor(R.color.white));
                titleGoods.setBackgroundResource(R.drawable.shape_common_tab_selected);
                titleDetail.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleDetail.setBackgroundResource(R.color.transparent);
                isTitleClick = true;
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.title_detail:
                titleGoods.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleGoods.setBackgroundResource(R.color.transparent);
                titleDetail.setTextColor(Tools.getColor(R.color.white));
                titleDetail.setBackgroundResource(R.drawable.shape_common_tab_selected);
                detailCustomListView.setVisibility(View.VISIBLE);
                goodsDetailImglist.setText("商品详情");
                ivArrow.setImageResource(R.mipmap.icon_arrow_up);
                isShowDetailImgList = true;
                // The title_detail tab also reopens the image list and sets isOpen. It then jumps
                // to a fixed offset of 1830 px.
                isOpen = true;
                isTitleClick = true;
                scrollView.scrollTo(0, 1830);
                break;
            case R.id.tv_collection:
                // Toggles based on the locally held favorite flag. The button changes only in the
                // matching success callback.
                if (detailBean.isFavorite()) {
                    unCollectionGood();
                } else {
                    collectionGood();
                }
                break;
            case R.id.iv_collection_list://收藏列表
                CommonWebActivity.startAct(this, API.COLLECTION_LIST);
                break;
            case R.id.tv_i_know:
                // Dismissing the guide clears and saves the same new-guide flag that setGuide
                // checks.
                llGuide.setVisibility(View.GONE);
                NewGuideBean guideBean = NewGuideManager.getInstance().getGuideBean();
                guideBean.setNewGoodDetail(false);
                NewGuideManager.getInstance().saveGuideBean(guideBean);
                break;
            case R.id.tv_upgrade_now:
                CommonWebActivity.startAct(this, API.UPGRADE_DES);
                break;
            case R.id.tv_next:
                // Hides rlBottom and shows rlTop in its place.
                rlBottom.setVisibility(View.GONE);
                rlTop.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_suanli:
                CommonWebActivity.startAct(this, API.SUANLI_EXPLAIN);
                break;
        }
    }


    /**
     * Swaps the collect icon and label and writes the flag into detailBean, so it may be called
     * only after detailBean is set. setCompoundDrawables draws with bounds that are already set,
     * which is why setBounds is given the drawable's minimum size first.
     */
    public void setFavorite(boolean favorite) {
        if (favorite) {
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
     * Only onCollectionSuccess updates the button; the uncollect callback does nothing here.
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

    private void unCollectionGood() {
        // Removal sends the goods id as a string together with its plat type, and only
        // onUnCollectionSuccess updates the button.
        CollectHelper.unCollectGoods(this, detailBean.getGoodsId() + "", detailBean.getPlatType(), new CollectHelper.onCollectionListener() {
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
     * Shown when a logged-in user without an inviter tries to buy, share, claim a coupon or open
     * the upgrade details from the rebate label.
     */
    private void showBindInviterDialog() {
        BindInviterDialog.newInstance().show(getSupportFragmentManager(), "bindInviterDialog");
    }

    /**
     * 获取分享链接
     */
    private void getGoodsLinkShare(String link) {
        // Posts to the same link endpoint as getGoodsLink but prefers the short app URL and falls
        // back to the full one. If both are empty, url keeps the short URL's value and the share
        // screen still opens. A null body only closes the dialog.
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("strGoodsId", strGoodsId);
        map.put("couponUrl", link);
        RequestUtils.basePostRequest(map, API.JD_GOODS_LINK_URL, this, LinkBean.class, new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean body, String message) {
                stopProgressDialog();
                if (body != null) {
                    String url = body.getAppShortUrl();
                    if (!TextUtils.isEmpty(body.getAppShortUrl())) {
                        url = body.getAppShortUrl();
                    } else if (!TextUtils.isEmpty(body.getAppUrl())) {
                        url = body.getAppUrl();
                    }
                    GoodsShareActivity.startAct(GoodsDetailJDActivity.this, detailBean, url);
                }
            }

            @Override
            public void onFail(int code, String message) {
                stopProgressDialog();
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * 获取商品购买链接
     */
    private void getGoodsLink(String link) {
        // Prefers the full app URL, then the short one, and passes the result to
        // JDHepler.openJingdongBySDK. An empty couponUrl is sent when no coupon was chosen.
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("strGoodsId", strGoodsId);
        map.put("couponUrl", link);
        RequestUtils.basePostRequest(map, API.JD_GOODS_LINK_URL, this, LinkBean.class, new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean body, String message) {
                stopProgressDialog();
                if (body != null) {
                    String url = body.getAppUrl();

                    if (!TextUtils.isEmpty(body.getAppUrl())) {
                        url = body.getAppUrl();
                    } else if (!TextUtils.isEmpty(body.getAppShortUrl())) {
                        url = body.getAppShortUrl();
                    }
                    JDHepler.openJingdongBySDK(GoodsDetailJDActivity.this, url);
                }
            }

            @Override
            public void onFail(int code, String message) {
                stopProgressDialog();
                ToastUtil.showToast(message);
            }
        });
    }
}
