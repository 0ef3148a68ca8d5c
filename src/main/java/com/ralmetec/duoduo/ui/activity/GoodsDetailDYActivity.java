/*
 * Shows one product's detail screen. It takes a goods id and an optional extent from the launching
 * intent, posts them to the detail endpoint, and on success fills the banner, price, sales,
 * coupon, score and rebate views from the returned GoodsDetailBean. That bean, held in detailBean,
 * is the shared state that every click handler reads; until it arrives, any tap on a handled view
 * only shows a retry toast. A scroll listener fades the title bar in and switches the goods/detail
 * tabs at a fixed scroll offset, while tab taps scroll the page and set a flag so that listener
 * skips one tab update. Buy, share, shop and rebate-upgrade actions first check login and then an
 * inviter, and otherwise open login or the bind-inviter dialog.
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
import com.ralmetec.duoduo.bean.DouYinUrlBean;
import com.ralmetec.duoduo.bean.GoodsDetailBean;
import com.ralmetec.duoduo.bean.LinkBean;
import com.ralmetec.duoduo.bean.NewGuideBean;
import com.ralmetec.duoduo.circle.utils.ConvertHelper;
import com.ralmetec.duoduo.helper.CollectHelper;
import com.ralmetec.duoduo.helper.DouYinHelper;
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
 * 商品详情页
 */
public class GoodsDetailDYActivity extends BaseActivity {


    /**
     * Banner at the top of the page, filled by initBannerData with the same gallery URLs that feed
     * the detail image list.
     */
    @BindView(R.id.home_banner_view)
    CustomBannerView homeBannerView;
    /**
     * titleGoods and titleDetail work as a two-tab header: one at a time gets white text on
     * shape_common_tab_selected, chosen either by the scroll listener or by tapping a tab.
     */
    @BindView(R.id.title_goods)
    TextView titleGoods;
    @BindView(R.id.title_goods_line)
    View titleGoodsLine;
    @BindView(R.id.title_detail)
    TextView titleDetail;
    @BindView(R.id.title_detail_line)
    View titleDetailLine;
    @BindView(R.id.title_recomend)
    TextView titleRecomend;
    @BindView(R.id.title_recomend_line)
    View titleRecomendLine;
    /**
     * Header whose alpha the scroll listener drives from 0 at the top of the page to 1 once the
     * scroll reaches one screen width.
     */
    @BindView(R.id.detail_title_layout)
    RelativeLayout detailTitleLayout;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.tv_good_rebate)
    TextView tvGoodRebate;
    @BindView(R.id.goods_rebate)
    TextView goodsRebate;
    @BindView(R.id.goods_rebate1)
    TextView goodRebate1;
    @BindView(R.id.goods_actual)
    TextView goodsActual;
    @BindView(R.id.goods_originPrice)
    TextView goodsOriginPrice;
    @BindView(R.id.goods_sales)
    TextView goodsSales;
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
    @BindView(R.id.grade_goods)
    TextView gradeGoods;
    @BindView(R.id.grade_service)
    TextView gradeService;
    @BindView(R.id.grade_logistics)
    TextView gradeLogistics;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.goods_detail_imglist)
    TextView goodsDetailImglist;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * Shows the gallery images through goodsDetailAdapter; the goods_detail_imglist toggle hides
     * and shows it, and the title_detail tab forces it visible.
     */
    @BindView(R.id.detail_list_view)
    CustomListView detailCustomListView;
    @BindView(R.id.detail_buy_layout)
    LinearLayout detailBuyLayout;
    @BindView(R.id.detail_share_layout)
    LinearLayout detailShareLayout;

    @BindView(R.id.discount_ticket_layout)
    LinearLayout discountTicketLayout;
    @BindView(R.id.grade_layout)
    LinearLayout gradeLayout;
    @BindView(R.id.detail_buy_discount)
    TextView detailBuyDiscount;
    @BindView(R.id.detail_share_profit)
    TextView detailShareProfit;

    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normalToolbarIcBack;
    @BindView(R.id.normal_toolbar_back)
    ImageView normalToolbarBack;
    @BindView(R.id.ll_pdd_tips)
    LinearLayout llPddTips;
    @BindView(R.id.goods_detail_imglist_layout)
    LinearLayout goodsDetailImglistLayout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Upgrade banner, revealed in initView only when the function switch allows member upgrades;
     * updateView adjusts its text and button by member level.
     */
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @BindView(R.id.tv_upgrade_now)
    TextView TvUpgradeNow;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.tv_update_des)
    TextView tvUpdateDes;
    @BindView(R.id.goods_rebate_tuanzhang)
    TextView goodRebateTuanzhang;
    @BindView(R.id.goods_rebate_update)
    TextView goodsRebateUpdate;
    @BindView(R.id.rl_level_update)
    RelativeLayout rl_level_update;
    @BindView(R.id.ll_guide)
    LinearLayout llGuide;
    /**
     * Shown in place of discountTicketLayout when the product has no positive coupon amount.
     */
    @BindView(R.id.rl_no_juan)
    RelativeLayout rlNoJuan;
    @BindView(R.id.ll_suanli)
    LinearLayout llSuanli;
    @BindView(R.id.tv_suanli)
    TextView tvSuanli;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    /**
     * Built in initListView over imgUrlList, so that list object must not be replaced; updateView
     * refills it through CollectionUtils.resetList and then calls notifyDataSetChanged.
     */
    private GoodsDetailImgAdapter goodsDetailAdapter;
    private List<String> imgUrlList;
    /**
     * Flipped by each image-list toggle and set to true by the title_detail tab.
     */
    private boolean isShowDetailImgList;
    private String goodsId;
    private String goodsSign;
    /**
     * getGoodsLink sends this only when it is non-empty; getGoodsLinkShare sends the bean's search
     * id instead.
     */
    private String searchId; // 搜索ID （列表页跳转）
    /**
     * Null until the detail request succeeds. onViewClicked refuses every action while it is null,
     * and setFavorite writes into it, so setFavorite needs it loaded.
     */
    private GoodsDetailBean detailBean;
    /**
     * Set to 0 when the image list is closed and to 1840 plus the list's measured height when it
     * is opened.
     */
    private int webHeight;
    /**
     * Tracks whether the detail image list is shown. It starts true to match initListView, which
     * leaves the list visible with the 关闭详情 label.
     */
    private boolean isOpen = true;
    /**
     * Sent with the goods id in the detail and share-convert requests; it is 1 when the launching
     * intent has no extent extra.
     */
    private int extent = 1;
    /**
     * Set by a title-tab tap just before the page is scrolled in code, so the next scroll callback
     * keeps the tab colours the tap chose.
     */
    private boolean isTitleClick;


    /**
     * Opens the page for a goods id without an extent extra, so obtainArgs falls back to extent 1.
     */
    public static void startAct(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailDYActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    /**
     * Same as the one-argument launcher, but it also carries extent, which is forwarded to the
     * detail and share-convert requests.
     */
    public static void startAct(Context context, String goodsId, int extent) {
        Intent intent = new Intent(context, GoodsDetailDYActivity.class);
        intent.putExtra("extent", extent);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_goods_detail_dy;
    }

    /**
     * Reads goodsId and extent from the activity's intent; a missing extent becomes 1, and a
     * missing goodsId stays null.
     */
    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);

        goodsId = getIntent().getStringExtra("goodsId");
        extent = getIntent().getIntExtra("extent", 1);
    }

    @Override
    protected void initView() {
        super.initView();
        // 防止widget获得焦点
        scrollView.setFocusable(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        scrollView.setWillNotDraw(false);

        initImmersionBar();
        // initListView has to run before the detail response arrives, because updateView writes
        // into imgUrlList and goodsDetailAdapter, which are created there.
        initListView();
        getGoodsDetailData();
        // Registers the long-press copy on the name view; it does nothing until detailBean is
        // loaded.
        CopyGoodName();

        // Only reveals rlUpdate. Nothing here hides it, so when the switch is off it keeps the
        // visibility set in the layout.
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowMemberUpgrade())
            rlUpdate.setVisibility(View.VISIBLE);
    }

    /**
     * 获取商品详情
     */
    private void getGoodsDetailData() {
        // The progress dialog is stopped on both success and failure, so each callback path must
        // keep its stopProgressDialog call.
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        // The product is sent under the dyGoodsId key, with extent passed on exactly as read from
        // the intent.
        map.put("dyGoodsId", goodsId);
        map.put("extent", extent);
        RequestUtils.basePostRequest(map, API.DY_GOODS_DETAIL_URL, this,
                GoodsDetailBean.class, new ResponseBeanListener<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(GoodsDetailBean data, String message) {
                        stopProgressDialog();
                        // updateView returns early on a null body, which leaves detailBean null
                        // and every click handler blocked.
                        updateView(data);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        stopProgressDialog();
                        ToastUtil.showToast(message);
                    }
                });
    }

    private void CopyGoodName() {
        // Long-pressing the name copies the loaded product name and shows a toast; before the
        // detail arrives the press is ignored.
        goodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (detailBean == null)
                    return false;
                Tools.copyToClipboard(detailBean.getName());
                ToastUtil.showToast("已复制到剪贴板");
                // Returning false reports the long click as not consumed, so other long-click
                // handling on the view can still run.
                return false;
            }
        });

    }


    /**
     * Fills every detail view from the response and stores it as detailBean, which the click
     * handlers, the scroll listener and setFavorite read afterwards.
     */
    private void updateView(GoodsDetailBean goodsData) {
        if (goodsData == null)
            return;

        // Stored first because the rest of this method, and setFavorite at its end, read
        // detailBean rather than goodsData.
        this.detailBean = goodsData;

        // Level 3 hides the upgrade button and the upgraded amount. Level 2 shrinks the
        // description to 10 sp and shows the upgraded rebate. Any other level only sets the
        // upgraded rebate text.
        if (MemberManager.getInstance().getMemberData().getLevel() == 3) {
            tvUpdateDes.setText("您已是高级团长，享受最高返佣奖励");
            TvUpgradeNow.setVisibility(View.GONE);
            goodRebateTuanzhang.setVisibility(View.GONE);

        } else if (MemberManager.getInstance().getMemberData().getLevel() == 2) {
            tvUpdateDes.setText("升级高级团长，预估返提升到");
            tvUpdateDes.setTextSize(10);
            goodRebateTuanzhang.setText("¥" + NumUtil.fenToYuanString(detailBean.getUpgradeRebateAmount()));
        } else {
            goodRebateTuanzhang.setText("¥" + NumUtil.fenToYuanString(detailBean.getUpgradeRebateAmount()));
        }


        // A null gallery list leaves the banner empty and imgUrlList unchanged; otherwise the
        // detail list and the banner get the same URLs.
        if (detailBean.getGalleryUrls() != null) {
            CollectionUtils.resetList(imgUrlList, detailBean.getGalleryUrls());
            goodsDetailAdapter.notifyDataSetChanged();
            initBannerData(detailBean.getGalleryUrls());
        }
        // 比价标签
        if (detailBean.isComparePrice()) {
            // Only ever made visible here; a later response without the flag does not hide it
            // again.
            llPddTips.setVisibility(View.VISIBLE);
        }

        // The name is drawn with the source icon attached through Tools.setDrawableInTxt.
        Tools.setDrawableInTxt(goodsName,this.detailBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_douyin), 1);
        tvGoodRebate.setText(NumUtil.fenToYuanString(detailBean.getRebate()));
        goodsActual.setText(NumUtil.fenToYuanString(detailBean.getDiscountedPrice()));
        goodsOriginPrice.setText("原价" + NumUtil.fenToYuanString(detailBean.getOriginPrice()));
        // A null value, the literal text "null" and an empty string all show 0 buyers. Any other
        // value must parse as an int, because Integer.parseInt throws otherwise.
        if (detailBean.getSalesTip() != null && !detailBean.getSalesTip().equals("null") && !TextUtils.isEmpty(detailBean.getSalesTip())) {
            int sales = Integer.parseInt(detailBean.getSalesTip());
            // Counts strictly above 10000 are shown in units of ten thousand: 25300 becomes 2.53
            // before Tools.doubleToString2 formats it and 万人已购 is appended. Exactly 10000 stays
            // 10000人已购.
            if (sales > 10000) {
                goodsSales.setText(Tools.doubleToString2(sales / 10000.0) + "万人已购");
            } else {
                goodsSales.setText(sales + "人已购");
            }
        } else {
            goodsSales.setText("0人已购");
        }

        mallName.setText(detailBean.getMallName());

        // 优惠券
        if (detailBean.getCouponDiscount() > 0) {
            discountTicketLayout.setVisibility(View.VISIBLE);
            rlNoJuan.setVisibility(View.GONE);
            discountTicket.setText(NumUtil.fenToYuanString0(detailBean.getCouponDiscount()));
            discountTicketTime.setText(DateUtils.formDate(detailBean.getCouponStartTime()) + "~" + DateUtils.formDate(detailBean.getCouponEndTime()));

        } else {
            discountTicketLayout.setVisibility(View.GONE);
            rlNoJuan.setVisibility(View.VISIBLE);
        }

        //算力
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()) {
            // Shows the server's arithmeticForceE value with a leading plus sign; the whole row is
            // hidden when the switch is off.
            llSuanli.setVisibility(View.VISIBLE);
            tvSuanli.setText("+" + goodsData.getArithmeticForceE());
        } else {
            llSuanli.setVisibility(View.GONE);
        }

        // gradeLayout is shown only when all three scores are present.
        if (!TextUtils.isEmpty(detailBean.getDescScore()) && !TextUtils.isEmpty(detailBean.getServiceScore()) && !TextUtils.isEmpty(detailBean.getLogisticsScore())) {
            gradeLayout.setVisibility(View.VISIBLE);
            // Each score is wrapped in a font tag and parsed with Html.fromHtml, so only the
            // number is coloured.
            gradeGoods.setText(Html.fromHtml("宝贝描述<font color='#FE3E54'>" + detailBean.getDescScore() + "</font>"));
            gradeService.setText(Html.fromHtml("卖家服务<font color='#FE3E54'>" + detailBean.getServiceScore() + "</font>"));
            gradeLogistics.setText(Html.fromHtml("物流服务<font color='#FE3E54'>" + detailBean.getLogisticsScore() + "</font>"));
        } else {
            gradeLayout.setVisibility(View.GONE);
        }

        // The buy and share buttons show the same rebate amount as tvGoodRebate.
        detailBuyDiscount.setText(NumUtil.fenToYuanString(this.detailBean.getRebate()));
        detailShareProfit.setText(NumUtil.fenToYuanString(this.detailBean.getRebate()));

        // Brings the collect button in line with the server's favorite flag.
        setFavorite(detailBean.isFavorite());
    }

    private void initBannerData(List<String> bannerBean) {
        // Gives the URLs to the banner with a creator that makes a new GoodsDetailBannerViewHolder
        // for each page, starts it, and swaps the dot indicator for the text indicator.
        homeBannerView.setPages(bannerBean, new CustomHolderCreator<GoodsDetailBannerViewHolder>() {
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
        // The first builder runs only where dark status-bar text is supported. The second always
        // runs: it pads top_layout for the status bar, makes the navigation bar white and enables
        // automatic dark mode.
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
     * 初始化详情列表
     */
    @SuppressLint("NewApi")
    private void initListView() {
        // NewApi is suppressed because View.setOnScrollChangeListener exists only from API 23.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滑动渐变toolbar
                Tools.Log("scrollY:" + scrollY);
                // alpha is scrollY divided by the screen width: on a 1080-pixel-wide screen,
                // scrollY 540 gives 0.5, and anything from 1080 up gives 1.
                if (scrollY < Tools.getScreenWidth()) {
                    float alpha = ((float) scrollY / (float) Tools.getScreenWidth());
                    detailTitleLayout.setAlpha(alpha);
                } else {
                    detailTitleLayout.setAlpha(1f);
                }



                // After a title tap, only the alpha update runs for the next scroll event, and the
                // flag is then cleared. If the tap does not move the page, the flag stays set, and
                // the following user scroll skips its tab update instead.
                if (isTitleClick) {
                    isTitleClick = false;
                    return;
                }
                // 滚动切换分类
                if (scrollY >= (detailBean != null && detailBean.getCouponDiscount() > 0 ? (1840) : (1840 - Tools.dip2px(63f)))) {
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

        // The list and adapter are created once, here, and updateView later fills them in place.
        imgUrlList = new ArrayList<>();
        goodsDetailAdapter = new GoodsDetailImgAdapter(this, imgUrlList);
        detailCustomListView.setAdapter(goodsDetailAdapter);

        // Starts in the open state to match isOpen being true.
        goodsDetailImglist.setText("关闭详情");
        ivArrow.setImageResource(R.mipmap.icon_arrow_up);
    }


    @OnClick({R.id.tv_collection, R.id.detail_buy_layout, R.id.detail_share_layout, R.id.discount_ticket_get, R.id.goods_detail_imglist, R.id.goods_detail_imglist_layout, R.id.mall_name_into, R.id.title_goods, R.id.title_detail, R.id.tv_go_buy, R.id.goods_rebate_update, R.id.iv_collection_list, R.id.ll_suanli, R.id.tv_copy_url,R.id.tv_i_know,R.id.tv_upgrade_now,
            R.id.tv_next})
    public void onViewClicked(View view) {
        // Every handled tap, the guide buttons included, first requires detailBean; while it is
        // null the tap only shows the retry toast.
        if (null == detailBean) {
            ToastUtil.showToast("获取商品详情失败，请重试！");
            return;
        }

        switch (view.getId()) {
            case R.id.tv_upgrade_now:
                // Opens the upgrade description without the login and inviter checks that
                // goods_rebate_update applies.
                CommonWebActivity.startAct(this, API.UPGRADE_DES);
                break;
            case R.id.tv_collection:
                // detailBean's favorite flag, kept current by setFavorite, decides whether this
                // tap removes or adds the favorite.
                if (detailBean.isFavorite()) {
                    unCollectionGood();
                } else {
                    collectionGood();
                }
                break;
            case R.id.detail_share_layout: // 分享
                // Share requires login and then an inviter. The convert request returns a share
                // command that is handed to GoodsShareActivity along with the loaded bean; no
                // progress dialog is shown, and a null body does nothing.
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("dyGoodsId", detailBean.getStrGoodsId());
                        map1.put("extent", extent);
                        map1.put("appId", "tldd");
                        RequestUtils.basePostRequest(map1, API.DY_CONVERT_URL, GoodsDetailDYActivity.this,
                                DouYinUrlBean.class, new ResponseBeanListener<DouYinUrlBean>() {
                                    @Override
                                    public void onSuccess(DouYinUrlBean data, String message) {
                                        if (data != null)
                                            GoodsShareActivity.startAct(GoodsDetailDYActivity.this, detailBean, data.getShareCommand());
                                    }

                                    @Override
                                    public void onFail(int code, String message) {
                                        ToastUtil.showToast(message);
                                    }
                                });
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(this);
                }
                break;
            // detail_buy_layout has no body and falls through, so buying, taking the coupon and
            // tv_go_buy all run the same login, inviter and DouYinHelper.GetDouyinUrl path.
            case R.id.detail_buy_layout: // 购买

            case R.id.discount_ticket_get: // 领劵
            case R.id.tv_go_buy:
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        DouYinHelper.GetDouyinUrl(GoodsDetailDYActivity.this, detailBean.getStrGoodsId() + "", 1);

                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(this);
                }
                break;
            case R.id.goods_rebate_update:
                // Opens the upgrade description only after the login and inviter checks, unlike
                // tv_upgrade_now.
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
            // The layout and its label fall through to one toggle, so tapping either one flips the
            // detail list.
            case R.id.goods_detail_imglist_layout:


            case R.id.goods_detail_imglist:
                // isOpen decides which way this toggles. isShowDetailImgList is flipped separately
                // here, and the title_detail case sets both to true.
                if (isOpen) {
                    detailCustomListView.setVisibility(View.GONE);
                    goodsDetailImglist.setText("点击查看");
                    ivArrow.setImageResource(R.mipmap.icon_arrow_dowm);
                    isOpen = false;
                    webHeight = 0;
                } else {
                    detailCustomListView.setVisibility(View.VISIBLE);
                    goodsDetailImglist.setText("关闭详情");
                    ivArrow.setImageResource(R.mipmap.icon_arrow_up);
                    isOpen = true;
                    // Opening records 1840 plus the list's last measured height; closing resets
                    // webHeight to 0.
                    webHeight = 1840 + detailCustomListView.getMeasuredHeight();
                }
                isShowDetailImgList = !isShowDetailImgList;
                break;
            case R.id.title_goods:
                // Selects the goods tab itself, then sets isTitleClick before scrolling to the top
                // so the scroll callback keeps this choice.
                titleGoods.setTextColor(Tools.getColor(R.color.white));
                titleGoods.setBackgroundResource(R.drawable.shape_common_tab_selected);
                titleDetail.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleDetail.setBackgroundResource(R.color.transparent);

                isTitleClick = true;
                scrollView.fullScroll(View.FOCUS_UP);

                break;
            case R.id.title_detail:
                // Selects the detail tab, forces the image list open and sets isOpen to match,
                // then scrolls to 1830. That is below the 1840 switch point used when there is a
                // coupon, so without isTitleClick the scroll callback would move the selection
                // back to the goods tab.
                titleGoods.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleGoods.setBackgroundResource(R.color.transparent);
                titleDetail.setTextColor(Tools.getColor(R.color.white));
                titleDetail.setBackgroundResource(R.drawable.shape_common_tab_selected);
                detailCustomListView.setVisibility(View.VISIBLE);
                goodsDetailImglist.setText("商品详情");
                ivArrow.setImageResource(R.mipmap.icon_arrow_up);
                isShowDetailImgList = true;
                isOpen = true;

                isTitleClick = true;
                scrollView.scrollTo(0, 1830);  // 基准分辨率，
                break;
            case R.id.mall_name_into:
                // After the login and inviter checks, PddAuthHelper.isPddAuth runs its callback,
                // which checks detailBean again before requesting the shop link.
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        PddAuthHelper.isPddAuth(GoodsDetailDYActivity.this, new PddAuthHelper.onPddAuth() {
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
            case R.id.iv_collection_list:
                CommonWebActivity.startAct(this, API.COLLECTION_LIST);
                break;
            case R.id.ll_suanli:
                CommonWebActivity.startAct(this, API.SUANLI_EXPLAIN);
                break;

            case R.id.tv_copy_url: {
                // Uses the goodsId from the intent rather than the bean's id, and copies the url
                // argument, not cmd, to the clipboard.
                ConvertHelper.getInstants().getDyUrl(GoodsDetailDYActivity.this, goodsId, 1, new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String cmd, String url) {
                        ToastUtil.showToast("抖音商品口令已复制");
                        Tools.copyToClipboard(url);
                    }
                });
            }
            break;
            case R.id.tv_i_know:
                // Hides the guide and saves the guide bean through NewGuideManager with its
                // new-goods-detail flag cleared.
                llGuide.setVisibility(View.GONE);
                NewGuideBean guideBean = NewGuideManager.getInstance().getGuideBean();
                guideBean.setNewGoodDetail(false);
                NewGuideManager.getInstance().saveGuideBean(guideBean);
                break;
            case R.id.tv_next:
                // Swaps the bottom guide panel for the top one.
                rlBottom.setVisibility(View.GONE);
                rlTop.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 收藏商品
     */
    private void collectionGood() {
        // Only the collect callback acts, switching the button to the collected state; the
        // uncollect callback has no body.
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
        // Sends goodsId as text along with the bean's platform type; only the uncollect callback
        // updates the button.
        CollectHelper.unCollectGoods(this, goodsId + "", detailBean.getPlatType(), new CollectHelper.onCollectionListener() {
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
     * Sets the icon and label for the given state and writes the same value back into detailBean,
     * so detailBean must be loaded. Bounds come from the drawable's minimum size because
     * setCompoundDrawables draws with the drawable's own bounds.
     */
    public void setFavorite(boolean isFavorite) {
        if (isFavorite) {
            Drawable normalImg = Tools.getDrawable(R.mipmap.icon_details_collection);
            normalImg.setBounds(0, 0, normalImg.getMinimumWidth(), normalImg.getMinimumHeight());
            tvCollection.setCompoundDrawables(null, normalImg, null, null);
            tvCollection.setText("已收藏");
            detailBean.setFavorite(true);
        } else {
            Drawable normalImg = Tools.getDrawable(R.mipmap.icon_collection_detail);
            normalImg.setBounds(0, 0, normalImg.getMinimumWidth(), normalImg.getMinimumHeight());
            tvCollection.setCompoundDrawables(null, normalImg, null, null);
            tvCollection.setText("收藏");
            detailBean.setFavorite(false);
        }
    }

    private void showBindInviterDialog() {
        // Creates a new dialog on each call and shows it under the tag bindInviterDialog.
        BindInviterDialog bindInviterDialog = BindInviterDialog.newInstance();
        bindInviterDialog.show(this.getSupportFragmentManager(), "bindInviterDialog");
    }

    /**
     * 获取商品购买链接
     */
    private void getGoodsLink() {
        // Requests a buy link for goodsId, adding searchId only when set and an installed flag
        // from Tools.checkHasInstalledApp. On success it calls Tools.openMiniProgram with the
        // bean's user name and page path when isOpenWXApp is true, and otherwise passes the link
        // bean to PDDHelper.
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        if (!TextUtils.isEmpty(searchId))      // 列表页需传搜索id
            map.put("searchId", searchId);
        map.put("installed", Tools.checkHasInstalledApp(this, "com.xunmeng.pinduoduo"));
        RequestUtils.basePostRequest(map, API.PDD_GOODS_LINK_URL, this,
                LinkBean.class, new ResponseBeanListener<LinkBean>() {
                    @Override
                    public void onSuccess(LinkBean data, String message) {
                        stopProgressDialog();
                        if (data != null) {
                            if (data.isOpenWXApp()) {
                                Tools.openMiniProgram(getApplicationContext(),
                                        data.getWeAppInfo().getUserName(), data.getWeAppInfo().getPagePath());
                            } else
                                PDDHelper.openPinduoduo(GoodsDetailDYActivity.this, data);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        stopProgressDialog();
                        ToastUtil.showToast(message);
                    }
                });
    }


    private void getGoodsLinkShare() {
        // Uses the same link endpoint with the bean's search id and picks the share link in the
        // order appShortUrl, appUrl, schemaUrl. If all three are empty, link keeps the appShortUrl
        // value it started with.
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("searchId", detailBean.getSearchId());
        map.put("installed", Tools.checkHasInstalledApp(this, "com.xunmeng.pinduoduo"));
        RequestUtils.basePostRequest(map, API.PDD_GOODS_LINK_URL, this,
                LinkBean.class, new ResponseBeanListener<LinkBean>() {
                    @Override
                    public void onSuccess(LinkBean data, String message) {
                        stopProgressDialog();
                        if (data != null) {
                            String link = data.getAppShortUrl();
                            if (!TextUtils.isEmpty(data.getAppShortUrl())) {
                                link = data.getAppShortUrl();
                            } else if (!TextUtils.isEmpty(data.getAppUrl())) {
                                link = data.getAppUrl();
                            } else if (!TextUtils.isEmpty(data.getSchemaUrl())) {
                                link = data.getSchemaUrl();
                            }
                            GoodsShareActivity.startAct(GoodsDetailDYActivity.this, detailBean, link);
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
     * 获取店铺链接
     */
    private void getGoodsMallLink() {
        // Requests the shop link for the bean's mallId, prefers appUrl over appShortUrl, and opens
        // the result in LinkWebActivity; callers must have loaded detailBean first.
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("mallId", detailBean.getMallId());
        RequestUtils.basePostRequest(map, API.PDD_MALL_LINK_URL, this,
                LinkBean.class, new ResponseBeanListener<LinkBean>() {
                    @Override
                    public void onSuccess(LinkBean data, String message) {
                        stopProgressDialog();
                        if (data != null) {
                            String link = data.getAppUrl();
                            if (!TextUtils.isEmpty(data.getAppUrl())) {
                                link = data.getAppUrl();
                            } else if (!TextUtils.isEmpty(data.getAppShortUrl())) {
                                link = data.getAppShortUrl();
                            }
                            LinkWebActivity.startAct(GoodsDetailDYActivity.this, link);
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
