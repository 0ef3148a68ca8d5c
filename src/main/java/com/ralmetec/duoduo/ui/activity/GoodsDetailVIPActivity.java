/*
 * Shows one item's detail page. On creation it reads the goods id and new-user flag from the
 * intent, wires the scroll listener and both adapters, and then fires a detail request and a
 * recommendation request. When the detail arrives, updateView stores it in detailBean, which the
 * buy, share, favorite, copy-link and shop actions read later; most of those actions show a toast
 * instead while it is still null. Buying, sharing, opening the shop and the rebate-upgrade button
 * first require login and a bound inviter. The scroll position and the three title tabs are kept
 * in step through the shared fields isTitleClick, isOpen and webHeight.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.auth.third.core.storage.aes.MD5;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.common.recycler.GridDecoration;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseBeanVIPListener;
import com.lib.common.requestcallback.ResponseListPageListener;
import com.ralmetec.sdk.util.DeviceUtil;
import com.lib.common.view.custombanner.CustomBannerView;
import com.lib.common.view.custombanner.CustomHolderCreator;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.GoodsAdapter;
import com.ralmetec.duoduo.adapter.GoodsDetailImgAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.FirstOrderBean;
import com.ralmetec.duoduo.bean.GoodsBean;
import com.ralmetec.duoduo.bean.GoodsDetailBean;
import com.ralmetec.duoduo.bean.LinkBean;
import com.ralmetec.duoduo.bean.NewGuideBean;
import com.ralmetec.duoduo.circle.utils.ConvertHelper;
import com.ralmetec.duoduo.helper.CollectHelper;
import com.ralmetec.duoduo.helper.VIPHelper;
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
import com.ralmetec.duoduo.util.DateUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity hosting the detail page; every view field below is injected by ButterKnife from
 * activity_goods_detail_vip before initView runs.
 */
public class GoodsDetailVIPActivity extends BaseActivity {
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @BindView(R.id.tv_update_des)
    TextView tvUpdateDes;
    @BindView(R.id.tv_upgrade_now)
    TextView TvUpgradeNow;
    @BindView(R.id.rl_level_update)
    RelativeLayout rl_level_update;
    @BindView(R.id.rv_good_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.detail_list_view)
    CustomListView detailCustomListView;
    @BindView(R.id.brand_name)
    TextView tvBrandName;
    @BindView(R.id.detail_title_layout)
    RelativeLayout detailTitleLayout;
    /**
     * Whether the detail image list is expanded; each click on the image-list header flips it, and
     * the detail tab forces it to true.
     */
    private boolean isShowDetailImgList;
    @BindView(R.id.home_banner_view)
    CustomBannerView homeBannerView;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.tv_good_rebate)
    TextView tvGoodRebate;
    @BindView(R.id.tv_suanli)
    TextView tvSuanli;
    @BindView(R.id.ll_suanli)
    LinearLayout llSuanli;
    @BindView(R.id.discount_ticket)
    TextView discountTicket;
    @BindView(R.id.discount_ticket_time)
    TextView discountTicketTime;
    @BindView(R.id.discount_ticket_layout)
    LinearLayout discountTicketLayout;
    @BindView(R.id.grade_goods)
    TextView gradeGoods;
    @BindView(R.id.grade_service)
    TextView gradeService;
    @BindView(R.id.grade_logistics)
    TextView gradeLogistics;
    @BindView(R.id.grade_layout)
    LinearLayout gradeLayout;
    @BindView(R.id.goods_originPrice)
    TextView goodsOriginPrice;
    @BindView(R.id.goods_rebate)
    TextView goodsRebate;
    @BindView(R.id.goods_actual)
    TextView goodsActual;
    @BindView(R.id.detail_share_profit)
    TextView detailShareProfit;
    @BindView(R.id.detail_buy_discount)
    TextView detailBuyDiscount;
    @BindView(R.id.title_goods)
    TextView titleGoods;
    @BindView(R.id.title_goods_line)
    View titleGoodsLine;
    @BindView(R.id.title_detail)
    TextView titleDetail;
    @BindView(R.id.title_detail_line)
    View titleDetailLine;
    @BindView(R.id.title_recomend)
    TextView titleRecommend;
    @BindView(R.id.goods_detail_imglist_layout)
    LinearLayout goodsDetailImglistLayout;
    @BindView(R.id.goods_detail_imglist)
    TextView goodsDetailImglist;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.mall_name)
    TextView mallName;
    @BindView(R.id.mall_name_into)
    TextView mallNameInto;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.goods_rebate1)
    TextView goodRebate1;
    @BindView(R.id.goods_rebate_tuanzhang)
    TextView goodRebateTuanzhang;
    /**
     * Read from the intent, 0 when absent; sent as "id" to the detail request, as "goodsId" to the
     * recommendation request and as a string when removing the favorite.
     */
    private long goodsId;
    /**
     * isTitleClick is set by a tab click so the scroll callback it causes skips tab recolouring
     * once; isOpen says whether the image list's height counts in the scroll thresholds and starts
     * true.
     */
    private boolean isTitleClick, isOpen = true;

    /**
     * Pixel offset used for the recommend zone; some paths store the list height plus 1840 here
     * and others store the bare height, with the scroll listener adding 1840 itself.
     */
    private int webHeight;

    /**
     * Null until the detail request succeeds with a non-null bean; click handlers check it before
     * touching its fields.
     */
    private GoodsDetailBean detailBean;
    private GoodsAdapter adapter;
    private GoodsDetailImgAdapter goodsDetailAdapter;
    /**
     * Created once in initListView and handed to goodsDetailAdapter; updateView refills it through
     * CollectionUtils.resetList and then notifies the adapter.
     */
    private List<String> imgUrlList;
    /**
     * Forwarded unchanged as the "isNewUser" parameter of the detail request.
     */
    private boolean isNewUser;
    @BindView(R.id.ll_guide)
    LinearLayout llGuide;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;

    /**
     * Also used by recommended-item clicks, which open a fresh detail page for that item with
     * isNewUser set to false.
     */
    public static void startAct(Context context, long goodsId, boolean isNewUser) {
        Intent intent = new Intent(context, GoodsDetailVIPActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("isNewUser", isNewUser);
        context.startActivity(intent);
    }

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        // Reads getIntent() rather than the passed intent; both extras fall back to 0 and false
        // when missing.
        goodsId = getIntent().getLongExtra("goodsId", 0);
        isNewUser = getIntent().getBooleanExtra("isNewUser", false);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_goods_detail_vip;
    }

    @Override
    protected void initView() {
        super.initView();
        scrollView.setFocusable(true);
        // FOCUS_AFTER_DESCENDANTS lets child views take focus first, so the scroll view only gets
        // focus when no child wants it.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        scrollView.setWillNotDraw(false);
        initImmersionBar();
        // Must run before the two requests because both success callbacks use adapters that
        // initListView creates.
        initListView();
        getGoodsDetailData();
        getRecommondGood();
        CopyGoodName();
        // Seeds the recommend offset as the list's measured height plus the fixed 1840 used by the
        // scroll thresholds.
        webHeight = detailCustomListView.getMeasuredHeight() + 1840;
        // The upgrade banner is only made visible here; when the switch is off, it keeps whatever
        // visibility the layout gives it.
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowMemberUpgrade()) {
            rlUpdate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the guide overlay only while the saved guide flag is set, and clears and saves that
     * flag at once so the overlay appears a single time.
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
     * Asks for the first page of 20 recommendations for this goods id, sending an MD5 digest of
     * the device id; page and nextPage from the response are not used, so no later pages are
     * loaded.
     */
    private void getRecommondGood() {
        Map<String, Object> params = new HashMap<>();
        params.put("appSource", "tldd");
        params.put("deviceType", "IMEI");
        params.put("deviceValue", MD5.getMD5(DeviceUtil.getDeviceId(this)));
        params.put("goodsId", goodsId);
        params.put("orderBy", 1);
        params.put("pageNum", 1);
        params.put("pageSize", 20);
        RequestUtils.basePostListRequestByPage(params, API.RECOMMEND_LIST, this, GoodsBean.class, new ResponseListPageListener<GoodsBean>() {
            @Override
            public void onSuccess(List<GoodsBean> list, int page, boolean nextPage) {
                // setNewData replaces the grid's whole data set with this page.
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed recommendation request only shows the server message; the grid stays
                // empty.
                ToastUtil.showToast(msg);

            }
        });
    }

    /**
     * The progress dialog opened here is closed in both callbacks, so a failure does not leave it
     * on screen.
     */
    private void getGoodsDetailData() {
        startProgressDialog(true);
        Map<String, Object> params = new HashMap<>();
        params.put("id", goodsId);
        params.put("appSource", "tldd");
        params.put("isNewUser", isNewUser);
        RequestUtils.basePostRequest(params, API.VIP_DETAIL, this, GoodsDetailBean.class, new ResponseBeanListener<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean bean, String message) {
                stopProgressDialog();
                // updateView ignores a null bean, so in that case the dialog closes but detailBean
                // stays null and the page keeps its layout defaults.
                updateView(bean);

            }

            @Override
            public void onFail(int code, String message) {
                stopProgressDialog();
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Long-pressing the name copies it once the detail has loaded; returning false leaves the long
     * click unconsumed.
     */
    private void CopyGoodName() {
        goodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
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
     * Copies every detail field into the views; it must finish before the action handlers can use
     * detailBean.
     */
    private void updateView(GoodsDetailBean bean) {
        if (bean == null) {
            return;
        }
        detailBean = bean;
        // The member level picks the upgrade text. Level 3 hides the upgrade button and the
        // upgrade rebate. Level 2 sets its own description at 10sp and shows the upgrade rebate.
        // Any other level only fills the upgrade rebate and keeps the layout's description.
        if (MemberManager.getInstance().getMemberData().getLevel() == 3) {
            tvUpdateDes.setText("您已是高级团长，享受最高返佣奖励");
            TvUpgradeNow.setVisibility(View.GONE);
            goodRebateTuanzhang.setVisibility(View.GONE);
        } else {
            if (MemberManager.getInstance().getMemberData().getLevel() == 2) {
                tvUpdateDes.setText("升级高级团长，预估返提升到");
                tvUpdateDes.setTextSize(10f);
                goodRebateTuanzhang.setText("¥" + NumUtil.fenToYuanString(detailBean.getUpgradeRebateAmount()));
            } else {
                goodRebateTuanzhang.setText("¥" + NumUtil.fenToYuanString(detailBean.getUpgradeRebateAmount()));
            }
        }
        //配置商品详情图
        if (detailBean.getGalleryUrls() != null) {
            // Gallery URLs feed both the detail image list and the banner; when they are null,
            // both keep their previous contents.
            CollectionUtils.resetList(imgUrlList, detailBean.getGalleryUrls());
            goodsDetailAdapter.notifyDataSetChanged();
            //配置/轮播图片
            initBannerData(detailBean.getGalleryUrls());
        }
        // Shows the name with the VIP source icon drawn inside the text by Tools.setDrawableInTxt.
        Tools.setDrawableInTxt(goodsName, detailBean.getName(), Tools.getDrawable(R.mipmap.icon_good_source_vip), 1);
        // The same rebate value is also written to the buy and share buttons further down.
        tvGoodRebate.setText(NumUtil.fenToYuanString(detailBean.getRebate()));
        goodsActual.setText(NumUtil.fenToYuanString(detailBean.getDiscountedPrice()));
        goodsOriginPrice.setText("原价" + NumUtil.fenToYuanString(detailBean.getOriginPrice()));
        // The discount is shown exactly as returned, followed by the suffix, with no formatting.
        tvDiscount.setText(detailBean.getDiscount() + "折");
        mallName.setText(detailBean.getMallName());
        tvBrandName.setText("品牌: " + detailBean.getBrandName());
        // The score text is set even when it is hidden next; INVISIBLE keeps its space in the
        // layout, unlike GONE.
        mallNameInto.setText("店铺评分: " + detailBean.getStoreScore());
        if (TextUtils.isEmpty(detailBean.getMallName())) {
            mallNameInto.setVisibility(View.INVISIBLE);
        } else {
            mallNameInto.setVisibility(View.VISIBLE);
        }
        // The extra row is controlled by a remote function switch, not by the item; when shown it
        // displays the item's value with a plus sign.
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()) {
            llSuanli.setVisibility(View.VISIBLE);
            tvSuanli.setText("+" + bean.getArithmeticForceE());
        } else {
            llSuanli.setVisibility(View.GONE);
        }
        // The coupon block appears only for a positive discount; zero or a negative value hides
        // it. It uses the fenToYuanString0 variant and shows the start and end times joined by a
        // tilde.
        if (detailBean.getCouponDiscount() > 0) {
            discountTicketLayout.setVisibility(View.VISIBLE);
            discountTicket.setText(NumUtil.fenToYuanString0(detailBean.getCouponDiscount()));
            discountTicketTime.setText(DateUtils.formDate(detailBean.getCouponStartTime()) + "~" + DateUtils.formDate(detailBean.getCouponEndTime()));
        } else {
            discountTicketLayout.setVisibility(View.GONE);
        }

        // The three score rows appear only together. If any one score is empty the whole block is
        // hidden. Html.fromHtml renders the font tag so each score shows in red after its label.
        if (TextUtils.isEmpty(detailBean.getDescScore()) || TextUtils.isEmpty(detailBean.getServiceScore()) || TextUtils.isEmpty(detailBean.getLogisticsScore())) {
            gradeLayout.setVisibility(View.GONE);
        } else {
            gradeLayout.setVisibility(View.VISIBLE);
            gradeGoods.setText(Html.fromHtml("宝贝描述<font color='#FE3E54'>" + detailBean.getDescScore() + "</font>"));
            gradeService.setText(Html.fromHtml("卖家服务<font color='#FE3E54'>" + detailBean.getServiceScore() + "</font>"));
            gradeLogistics.setText(Html.fromHtml("物流服务<font color='#FE3E54'>" + detailBean.getLogisticsScore() + "</font>"));
        }
        detailBuyDiscount.setText(NumUtil.fenToYuanString(detailBean.getRebate()));
        detailShareProfit.setText(NumUtil.fenToYuanString(detailBean.getRebate()));
        // setFavorite also writes the flag back into detailBean, which the favorite click reads to
        // choose between adding and removing.
        setFavorite(detailBean.isFavorite());
    }

    /**
     * Fills the banner with one holder per gallery URL, starts it, and swaps dot indicators for a
     * text indicator.
     */
    private void initBannerData(List<String> galleryUrls) {
        //设置广告栏数据
        homeBannerView.setPages(galleryUrls, new CustomHolderCreator<GoodsDetailBannerViewHolder>() {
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
     * Dark status-bar icons are requested only where the library reports support. A second init
     * then pads the title bar, paints the navigation bar white and turns on auto dark mode at 0.2.
     */
    private void initImmersionBar() {
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        }
        ImmersionBar.with(this).
                titleBar(R.id.top_layout).navigationBarColor(android.R.color.white).autoDarkModeEnable(true, 0.2f).init();
    }

    /**
     * View.setOnScrollChangeListener needs API 23, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    private void initListView() {
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Tools.Log("scrollY:" + scrollY);

                // The title bar fades in over one screen width of scrolling; for example, with a
                // width of 1080 and scrollY 540 the alpha is 0.5, and from 1080 on it stays at 1.
                if (scrollY < Tools.getScreenWidth()) {
                    float alpha = (float) scrollY / (float) Tools.getScreenWidth();
                    detailTitleLayout.setAlpha(alpha);
                } else {
                    detailTitleLayout.setAlpha(1);
                }

                // A scroll caused by a tab click still updates the alpha above, but skips
                // recolouring once, so the tab the user chose stays selected; the flag is then
                // cleared for later scrolls.
                if (isTitleClick) {
                    isTitleClick = false;
                    return;
                }

                // Here webHeight holds the bare list height, or 0 when the list is collapsed,
                // because the test below adds 1840 itself.
                if (isOpen) {
                    webHeight = detailCustomListView.getMeasuredHeight();
                } else {
                    webHeight = 0;
                }

                // Three zones. With the list open and measured at 3000, scrollY above 4840 selects
                // the recommend tab, below 1840 selects goods, and anything between selects
                // detail. With the list collapsed the bound is 1840 itself, so only exactly 1840
                // selects detail.
                if (scrollY > webHeight + 1840) {
                    //说明是推荐的位置
                    titleGoods.setTextColor(Tools.getColor(R.color.color9b9b9b));
                    titleGoods.setBackgroundResource(R.color.transparent);
                    titleDetail.setTextColor(Tools.getColor(R.color.color9b9b9b));
                    titleDetail.setBackgroundResource(R.color.transparent);
                    titleRecommend.setTextColor(Tools.getColor(R.color.white));
                    titleRecommend.setBackgroundResource(R.drawable.shape_common_tab_selected);
                } else if (scrollY < 1840) {
                    //说明是在商品详情上面
                    titleGoods.setTextColor(Tools.getColor(R.color.white));
                    titleGoods.setBackgroundResource(R.drawable.shape_common_tab_selected);
                    titleDetail.setTextColor(Tools.getColor(R.color.color9b9b9b));
                    titleDetail.setBackgroundResource(R.color.transparent);
                    titleRecommend.setTextColor(Tools.getColor(R.color.color9b9b9b));
                    titleRecommend.setBackgroundResource(R.color.transparent);
                } else {
                    //说明是在详情商品的下面
                    titleGoods.setTextColor(Tools.getColor(R.color.color9b9b9b));
                    titleGoods.setBackgroundResource(R.color.transparent);
                    titleDetail.setTextColor(Tools.getColor(R.color.white));
                    titleDetail.setBackgroundResource(R.drawable.shape_common_tab_selected);
                    titleRecommend.setTextColor(Tools.getColor(R.color.color9b9b9b));
                    titleRecommend.setBackgroundResource(R.color.transparent);
                }
            }
        });

        // The list reference is kept in imgUrlList so updateView can refill the same instance the
        // adapter holds.
        imgUrlList = new ArrayList<>();
        goodsDetailAdapter = new GoodsDetailImgAdapter(this, imgUrlList);
        detailCustomListView.setAdapter(goodsDetailAdapter);

        // Recommendations use a two-column grid with a 10dp horizontal and 0 vertical gap.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        adapter = new GoodsAdapter(4);
        rvRecommend.setLayoutManager(gridLayoutManager);
        rvRecommend.setAdapter(adapter);
        rvRecommend.addItemDecoration(new GridDecoration(Tools.dip2px(10), Tools.dip2px(0)));
        // The lambda's adapter parameter shadows the field; the clicked item's id opens another
        // detail page on top of this one.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsBean bean = (GoodsBean) adapter.getData().get(position);
            startAct(this, bean.getId(), false);
        });
    }

    /**
     * One handler for every clickable view, dispatched by id; several branches return early to
     * show login or inviter prompts.
     */
    @OnClick({R.id.detail_buy_layout, R.id.detail_share_layout, R.id.goods_detail_imglist, R.id.goods_detail_imglist_layout, R.id.title_goods, R.id.title_detail, R.id.title_recomend, R.id.mall_name_into, R.id.iv_collection_list, R.id.tv_copy_url, R.id.tv_collection, R.id.ll_suanli, R.id.discount_ticket_get, R.id.tv_i_know, R.id.tv_next, R.id.goods_rebate_update, R.id.tv_upgrade_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_buy_layout:
            case R.id.discount_ticket_get:
                // Buying and taking the coupon share one path, checked in order: logged in,
                // inviter bound, detail loaded.
                if (!MemberManager.getInstance().isLogin()) {
                    LoginActivity.startAct(GoodsDetailVIPActivity.this);
                    return;
                }
                if (!MemberManager.getInstance().isHaveInviter()) {
                    showBindInviterDialog();
                    return;
                }
                if (detailBean != null) {
                    // When the first-order prompt is enabled and the member is not verified, a
                    // hint dialog is shown. A FirstOrderBean with firstOrder false is saved before
                    // the dialog appears, whichever button is then pressed. The left button
                    // continues to the purchase link and the right one opens CommonActivity with
                    // 1.
                    if (FirstOrderManager.getInstance().isShowFirstDialog()) {
                        if (!MemberManager.getInstance().IsVerified()) {
                            HintDialog hintDialog = HintDialog.newInstance("温馨提示", "完成实名认证后再下单，您还可以额外获得110绿钻奖励哦~绿钻不仅可以产生TLBC，还可以用来夺宝哦~", "继续购物", "马上实名", false);
                            FirstOrderBean bean = new FirstOrderBean();
                            bean.setFirstOrder(false);
                            FirstOrderManager.getInstance().saveFirstOrderBean(bean);
                            hintDialog.show(getSupportFragmentManager(), "tip");
                            hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
                                @Override
                                public void onLeftButn() {
                                    getGoodsLink();
                                }

                                @Override
                                public void onRightButn() {
                                    CommonActivity.startAct(GoodsDetailVIPActivity.this, 1);
                                }
                            });
                        } else {
                            getGoodsLink();
                        }
                    } else {
                        getGoodsLink();
                    }
                } else {
                    ToastUtil.showToast("获取商品详情失败，请重试！");
                }
                break;
            // Sharing uses the same login and inviter checks and then fetches a link for the share
            // page.
            case R.id.detail_share_layout:
                if (!MemberManager.getInstance().isLogin()) {
                    LoginActivity.startAct(GoodsDetailVIPActivity.this);
                    return;
                }
                if (!MemberManager.getInstance().isHaveInviter()) {
                    showBindInviterDialog();
                    return;
                }
                if (detailBean != null) {
                    getGoodsLinkShare();
                } else {
                    ToastUtil.showToast("获取商品详情失败，请重试！");
                }

                break;
            case R.id.goods_detail_imglist:
            case R.id.goods_detail_imglist_layout:

                // Collapsing sets isOpen false and webHeight 0, so the scroll listener treats the
                // list as absent. Expanding restores the height plus 1840. The label text is the
                // same either way; only the arrow changes.
                if (isShowDetailImgList) {
                    detailCustomListView.setVisibility(View.GONE);
                    goodsDetailImglist.setText("商品详情");
                    iv_arrow.setImageResource(R.mipmap.icon_arrow_dowm);
                    isOpen = false;
                    webHeight = 0;
                } else {
                    detailCustomListView.setVisibility(View.VISIBLE);
                    goodsDetailImglist.setText("商品详情");
                    iv_arrow.setImageResource(R.mipmap.icon_arrow_up);
                    isOpen = true;
                    webHeight = detailCustomListView.getMeasuredHeight() + 1840;
                }
                isShowDetailImgList = !isShowDetailImgList;
                break;
            // Opens the upgrade page only after login and inviter checks; the tv_upgrade_now
            // branch below opens the same page with no checks.
            case R.id.goods_rebate_update:
                if (!MemberManager.getInstance().isLogin()) {
                    LoginActivity.startAct(GoodsDetailVIPActivity.this);
                    return;
                }
                if (!MemberManager.getInstance().isHaveInviter()) {
                    showBindInviterDialog();
                    return;
                }
                //点击升级高级团长
                CommonWebActivity.startAct(this, API.UPGRADE_DES);
                break;
            case R.id.title_goods:
                titleGoods.setTextColor(Tools.getColor(R.color.white));
                titleGoods.setBackgroundResource(R.drawable.shape_common_tab_selected);
                titleDetail.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleDetail.setBackgroundResource(R.color.transparent);
                titleRecommend.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleRecommend.setBackgroundResource(R.color.transparent);
                // Marks the next scroll event as tab-driven so the listener does not recolour the
                // tabs after fullScroll moves to the top.
                isTitleClick = true;

                scrollView.fullScroll(View.FOCUS_UP);
                break;
            case R.id.title_detail:
                titleGoods.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleGoods.setBackgroundResource(R.color.transparent);
                titleDetail.setTextColor(Tools.getColor(R.color.white));
                titleDetail.setBackgroundResource(R.drawable.shape_common_tab_selected);
                titleRecommend.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleRecommend.setBackgroundResource(R.color.transparent);

                // The detail tab always expands the list and sets both isShowDetailImgList and
                // isOpen, so the header toggle and the thresholds agree with it.
                detailCustomListView.setVisibility(View.VISIBLE);
                goodsDetailImglist.setText("商品详情");
                iv_arrow.setImageResource(R.mipmap.icon_arrow_up);
                isShowDetailImgList = true;
                isOpen = true;
                isTitleClick = true;
                // Jumps to the fixed y of 1830; isTitleClick stops the resulting scroll callback
                // from changing the tabs just set.
                scrollView.scrollTo(0, 1830);
                break;
            case R.id.title_recomend:
                titleGoods.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleGoods.setBackgroundResource(R.color.transparent);
                titleDetail.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleDetail.setBackgroundResource(R.color.transparent);
                titleRecommend.setTextColor(Tools.getColor(R.color.white));
                titleRecommend.setBackgroundResource(R.drawable.shape_common_tab_selected);
                isTitleClick = true;
                // Recomputes the offset from the current list height, so with a measured height of
                // 3000 the page scrolls to 4840.
                webHeight = detailCustomListView.getMeasuredHeight() + 1840;
                scrollView.scrollTo(0, webHeight);
                break;
            case R.id.tv_collection:
                if (detailBean == null) {
                    ToastUtil.showToast("获取商品详情失败，请重试！");
                    break;
                }
                // Chooses add or remove from the current flag; the icon and flag change only in
                // the success callbacks of CollectHelper.
                if (detailBean.isFavorite()) {
                    unCollectionGood();
                } else {
                    collectionGood();
                }
                break;
            case R.id.iv_collection_list:
                //跳转收藏列表
                CommonWebActivity.startAct(this, API.COLLECTION_LIST);
                break;
            case R.id.tv_copy_url:
                if (detailBean == null) {
                    ToastUtil.showToast("获取商品详情失败，请重试！");
                    break;
                }
                // Converts the item's destUrl through ConvertHelper and copies the returned
                // content, not the short URL, to the clipboard.
                ConvertHelper.getInstants().getVIPUrl(this, detailBean.getDestUrl(), new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String content, String shortUrl) {
                        ToastUtil.showToast("购买链接已复制");
                        Tools.copyToClipboard(content);
                    }
                });
                break;
            case R.id.ll_suanli:
                CommonWebActivity.startAct(this, API.SUANLI_EXPLAIN);
                break;
            case R.id.mall_name_into:
                if (!MemberManager.getInstance().isLogin()) {
                    LoginActivity.startAct(GoodsDetailVIPActivity.this);
                    return;
                }
                if (!MemberManager.getInstance().isHaveInviter()) {
                    showBindInviterDialog();
                    return;
                }
                // The shop link is requested only after the login and inviter checks and once the
                // detail has loaded.
                if (detailBean != null) {
                    getGoodsMallLink();
                } else {
                    ToastUtil.showToast("获取商品详情失败，请重试！");

                }
                break;
            case R.id.tv_i_know:
                // Dismissing the guide also saves the flag as false, matching what setGuide does
                // after showing it.
                llGuide.setVisibility(View.GONE);
                NewGuideBean guideBean = NewGuideManager.getInstance().getGuideBean();
                guideBean.setNewGoodDetail(false);
                NewGuideManager.getInstance().saveGuideBean(guideBean);
                break;
            case R.id.tv_next:
                // Steps the guide from the bottom panel to the top panel; the guide overlay itself
                // stays visible.
                rlBottom.setVisibility(View.GONE);
                rlTop.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_upgrade_now:
                CommonWebActivity.startAct(this, API.UPGRADE_DES);

                break;
        }
    }

    /**
     * Sends the whole loaded bean to CollectHelper; only the add callback matters here, and it
     * marks the item as a favorite.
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
        // Removes the favorite by the intent's goods id as a string, plus the bean's platform
        // type.
        CollectHelper.unCollectGoods(this, "" + goodsId, detailBean.getPlatType(), new CollectHelper.onCollectionListener() {

            @Override
            public void onUnCollectionSuccess() {
                setFavorite(false);
            }

            @Override
            public void onCollectionSuccess() {
            }
        });
    }

    /**
     * Swaps the top drawable and label and mirrors the flag into detailBean, so detailBean must be
     * non-null when this is called. setBounds is needed because setCompoundDrawables uses the
     * drawable's own bounds rather than its intrinsic size.
     */
    public void setFavorite(boolean isFavorite) {
        if (isFavorite) {
            Drawable drawableUp = Tools.getDrawable(R.mipmap.icon_details_collection);
            drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
            //第0个代表左边
            tvCollection.setCompoundDrawables(null, drawableUp, null, null);
            tvCollection.setText("已收藏");
            detailBean.setFavorite(true);
        } else {
            Drawable drawableUp = Tools.getDrawable(R.mipmap.icon_collection_detail);
            drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
            //第0个代表左边
            tvCollection.setCompoundDrawables(null, drawableUp, null, null);
            tvCollection.setText("收藏");

            detailBean.setFavorite(false);
        }
    }

    private void showBindInviterDialog() {
        BindInviterDialog.newInstance().show(getSupportFragmentManager(), "bindInviterDialog");
    }

    /**
     * Posts the item's destUrl for conversion. Code 0 opens the returned link through VIPHelper.
     * Code 1000 saves the openId and then starts authorization. Any other code, or a null bean,
     * only closes the dialog.
     */
    private void getGoodsLink() {
        startProgressDialog(true);
        Map<String, Object> params = new HashMap<>();
        params.put("appSource", "tldd");
        params.put("destUrl", detailBean.getDestUrl());
        RequestUtils.basePostRequestVIP(params, API.CONVERT_VIP_URL, this, LinkBean.class, new ResponseBeanVIPListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean bean, int code, String msg) {
                stopProgressDialog();
                if (bean != null) {
                    if (code == 0) {
                        VIPHelper.openVIP(GoodsDetailVIPActivity.this, bean);
                    } else if (code == 1000) {
                        //先要保持openId
                        VIPHelper.updateOpenId(bean.getOpenId());
                        //再进行授权
                        VIPHelper.checkAuthorize();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                stopProgressDialog();
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Same conversion request as getGoodsLink, but a success with code 0 opens the share page
     * instead of the link.
     */
    private void getGoodsLinkShare() {
        startProgressDialog(true);
        Map<String, Object> params = new HashMap<>();
        params.put("appSource", "tldd");
        params.put("destUrl", detailBean.getDestUrl());
        RequestUtils.basePostRequestVIP(params, API.CONVERT_VIP_URL, this, LinkBean.class, new ResponseBeanVIPListener<LinkBean>() {

            @Override
            public void onSuccess(LinkBean bean, int code, String msg) {
                stopProgressDialog();
                if (bean != null) {
                    if (code == 0) {
                        // Takes the first non-empty link in the order appShortUrl, appUrl,
                        // schemaUrl. For example, an empty short URL with a set appUrl shares
                        // appUrl. If all three are empty, the original appShortUrl value is still
                        // passed on.
                        String shortUrl = bean.getAppShortUrl();
                        if (!TextUtils.isEmpty(bean.getAppShortUrl())) {
                            shortUrl = bean.getAppShortUrl();
                        } else if (!TextUtils.isEmpty(bean.getAppUrl())) {
                            shortUrl = bean.getAppUrl();
                        } else if (!TextUtils.isEmpty(bean.getSchemaUrl())) {
                            shortUrl = bean.getSchemaUrl();
                        }
                        GoodsShareActivity.startAct(GoodsDetailVIPActivity.this, detailBean, shortUrl);
                    } else if (code == 1000) {
                        //先要保持openId
                        VIPHelper.updateOpenId(bean.getOpenId());
                        //再进行授权
                        VIPHelper.checkAuthorize();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                stopProgressDialog();
                ToastUtil.showToast(msg);
            }
        });

    }

    /**
     * Requests the shop link by mallId through the plain request helper, which has no code-1000
     * authorization branch.
     */
    private void getGoodsMallLink() {
        startProgressDialog(true);
        Map<String, Object> params = new HashMap<>();
        params.put("mallId", detailBean.getMallId());
        RequestUtils.basePostRequest(params, API.PDD_MALL_LINK_URL, this, LinkBean.class, new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean bean, String message) {
                stopProgressDialog();
                if (bean != null) {
                    // Prefers appUrl and falls back to appShortUrl; if both are empty, appUrl's
                    // value is still passed to LinkWebActivity.
                    String linkUrl = bean.getAppUrl();
                    if (!TextUtils.isEmpty(bean.getAppUrl())) {
                        linkUrl = bean.getAppUrl();
                    } else if (!TextUtils.isEmpty(bean.getAppShortUrl())) {
                        linkUrl = bean.getAppShortUrl();
                    }
                    LinkWebActivity.startAct(GoodsDetailVIPActivity.this, linkUrl);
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
