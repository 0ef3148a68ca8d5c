/*
 * Shows one product's details and offers buy, share, favorite and store actions for it. On
 * creation the goods id is read from the intent, the views are prepared, and a POST to
 * API.KAOLA_DETAIL fetches a GoodsDetailBean that updateView copies into the labels, banner and
 * image list and keeps in detailBean. That field is the shared state: onViewClicked and the
 * long-click copy first require it to be loaded, and setFavorite writes the favorite flag back
 * into it. A scroll listener fades the title bar and switches the two title tabs by scroll offset,
 * while tab taps scroll the page themselves and set a flag so that listener skips one update.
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
import com.kaola.api.KaolaLaunchHelper;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.view.custombanner.CustomBannerView;
import com.lib.common.view.custombanner.CustomHolderCreator;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.GoodsDetailImgAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.FirstOrderBean;
import com.ralmetec.duoduo.bean.GoodsDetailBean;
import com.ralmetec.duoduo.bean.LinkBean;
import com.ralmetec.duoduo.bean.NewGuideBean;
import com.ralmetec.duoduo.helper.CollectHelper;
import com.ralmetec.duoduo.helper.PddAuthHelper;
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

public class GoodsDetailKLActivity  extends BaseActivity {

    /**
     * Null until a detail response delivers a non-null bean; a failed or empty response leaves it
     * null, so every button keeps showing the retry toast.
     */
    private GoodsDetailBean detailBean;
    @BindView(R.id.ll_suanli)
    LinearLayout llSuanli;
    @BindView(R.id.tv_suanli)
    TextView tvSuanli;

    /**
     * Launches with only the goodsId extra, so obtainArgs reads searchId as null.
     */
    public static void startAct(Context context, long goodsId) {
        Intent intent = new Intent(context, GoodsDetailKLActivity.class);
        intent.putExtra("goodsId",goodsId);
        context.startActivity(intent);
    }

    /**
     * Same launch, with the searchId extra added alongside goodsId.
     */
    public static void startAct(Context context, long goodsId, String searchId) {
        Intent intent = new Intent(context, GoodsDetailKLActivity.class);
        intent.putExtra("searchId", searchId);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.detail_buy_layout)
    LinearLayout detailBuyLayout;
    @BindView(R.id.detail_share_layout)
    LinearLayout detailShareLayout;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normalToolbarIcBack;
    @BindView(R.id.normal_toolbar_back)
    ImageView normalToolbarBack;
    @BindView(R.id.detail_title_layout)
    RelativeLayout detailTitleLayout;
    @BindView(R.id.home_banner_view)
    CustomBannerView homeBannerView;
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
    @BindView(R.id.discount_ticket)
    TextView discountTicket;
    @BindView(R.id.discount_ticket_time)
    TextView discountTicketTime;
    @BindView(R.id.discount_ticket_get)
    TextView discountTicketGet;
    @BindView(R.id.discount_ticket_layout)
    LinearLayout discountTicketLayout;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.tv_good_rebate)
    TextView tvGoodRebate;
    @BindView(R.id.goods_actual)
    TextView goodsActual;
    @BindView(R.id.goods_originPrice)
    TextView goodsOriginPrice;
    @BindView(R.id.grade_layout)
    LinearLayout gradeLayout;
    @BindView(R.id.grade_goods)
    TextView gradeGoods;
    @BindView(R.id.grade_service)
    TextView gradeService;
    @BindView(R.id.grade_logistics)
    TextView gradeLogistics;
    @BindView(R.id.goods_sales)
    TextView goodsSales;
    @BindView(R.id.mall_name)
    TextView mallName;
    @BindView(R.id.mall_name_into)
    TextView mallNameInto;
    @BindView(R.id.goods_rebate)
    TextView goodsRebate;
    @BindView(R.id.goods_rebate1)
    TextView goodRebate1;
    @BindView(R.id.goods_rebate_tuanzhang)
    TextView goodRebateTuanzhang;
    @BindView(R.id.goods_rebate_update)
    TextView goodsRebateUpdate;
    @BindView(R.id.detail_list_view)
    CustomListView detailCustomListView;
    @BindView(R.id.goods_detail_imglist)
    TextView goodsDetailImglist;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.goods_detail_imglist_layout)
    LinearLayout goodsDetailImglistLayout;
    @BindView(R.id.detail_share_profit)
    TextView detailShareProfit;
    @BindView(R.id.detail_buy_discount)
    TextView detailBuyDiscount;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @BindView(R.id.tv_update_des)
    TextView tvUpdateDes;
    @BindView(R.id.tv_upgrade_now)
    TextView TvUpgradeNow;
    @BindView(R.id.ll_guide)
    LinearLayout llGuide;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.rl_no_juan)
    RelativeLayout rlNoJuan;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_pdd_tips)
    LinearLayout llPddTips;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.rl_level_update)
    RelativeLayout rl_level_update;

    /**
     * Flipped on each image-list toggle and forced true by the detail tab.
     */
    private boolean isShowDetailImgList;//商详页是否显示

    /**
     * Set true by a tab tap and reset by the very next scroll callback, which it makes skip the
     * tab recoloring.
     */
    private boolean isTitleClick;//是否是手动点击切换的

    /*初始高度*/
    private int webHeight;
    /**
     * 是否展开
     */
    private boolean isOpen = true;
    /**
     * Null when the activity was started through the overload without a search id.
     */
    private String searchId;
    /**
     * Built in initListView on the same imgUrlList instance that updateView later refills, so
     * notifyDataSetChanged is enough to show new images.
     */
    private GoodsDetailImgAdapter goodsDetailAdapter;
    /**
     * banner图片
     */
    private List<String> imgUrlList;
    /**
     * Defaults to 0 when the extra is missing; sent as the detail request parameter and, as a
     * string, to unCollectGoods.
     */
    private long goodsId;

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        // getLongExtra falls back to 0 if no goodsId extra was put.
        goodsId = getIntent().getLongExtra("goodsId",0);
        searchId = getIntent().getStringExtra("searchId");
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_goods_detail_kl;
    }

    @Override
    protected void initView() {
        super.initView();
        scrollView.setFocusable(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        scrollView.setWillNotDraw(false);
        initImmersionBar();
        // initListView has to run before getGoodsDetailData, since updateView writes into
        // imgUrlList and notifies goodsDetailAdapter, and both are created there.
        initListView();
        getGoodsDetailData();
        CopyGoodName();
        // This code only turns the upgrade bar on when the switch allows it; it never hides it.
        FuncSwitchManager funcSwitchManager = FuncSwitchManager.getInstance();
        boolean showMemberUpgrade = funcSwitchManager.getFuncSwitchInfo().isShowMemberUpgrade();
        if (showMemberUpgrade) {
            rlUpdate.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the guide overlay once: on the first call it flips the saved flag to false and
     * persists it, so later calls hide the overlay. The tv_i_know button persists the same flag.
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
     * 获得商品详情数据
     */
    private void getGoodsDetailData() {
        // Both callbacks close this dialog before doing anything else, so it never stays open
        // after a response or failure.
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        // goodsId may be 0 here if the activity was launched without the extra.
        map.put("goodsId", goodsId);
        RequestUtils.basePostRequest(map, API.KAOLA_DETAIL, this, GoodsDetailBean.class, new ResponseBeanListener<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean bean, String info) {
                stopProgressDialog();
                // updateView ignores a null bean, leaving the screen and detailBean unchanged.
                updateView(bean);
            }

            @Override
            public void onFail(int code, String info) {
                stopProgressDialog();
                ToastUtil.showToast(info);
            }
        });
    }

    /**
     * 复制商品标题
     */
    private void CopyGoodName() {
        // Long-pressing the title copies the product name; it does nothing until the details have
        // loaded.
        goodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (detailBean == null) {
                    return false;
                }
                Tools.copyToClipboard(detailBean.getName());
                ToastUtil.showToast("已复制到剪贴板");
                // Returning false leaves the long click unconsumed, so other long-click handling
                // on the view still runs.
                return false;
            }
        });
    }

    /**
     * Copies a loaded bean into the screen and keeps it as the shared detailBean; a null bean
     * returns before anything changes.
     */
    private void updateView(GoodsDetailBean detailBean) {
        if (detailBean == null) {
            return;
        }
        this.detailBean = detailBean;
        // Level 3 hides the upgrade button and the upgrade rebate; level 2 changes the prompt text
        // and shrinks it to size 10; any other level only fills in the upgrade rebate amount.
        if (MemberManager.getInstance().getMemberData().getLevel() == 3) {
            tvUpdateDes.setText("您已是高级团长，享受最高返佣奖励");
            TvUpgradeNow.setVisibility(View.GONE);
            goodRebateTuanzhang.setVisibility(View.GONE);
        } else if (MemberManager.getInstance().getMemberData().getLevel() == 2) {
            tvUpdateDes.setText("升级高级团长，预估返提升到");
            tvUpdateDes.setTextSize(10);
            // The upgrade rebate amount is formatted by NumUtil.fenToYuanString and prefixed with
            // the yuan sign.
            goodRebateTuanzhang.setText("¥" + NumUtil.fenToYuanString(this.detailBean.getUpgradeRebateAmount()));
        } else {
            goodRebateTuanzhang.setText("¥" + NumUtil.fenToYuanString(this.detailBean.getUpgradeRebateAmount()));
        }

        // Without gallery URLs both the image list and the banner keep their previous content;
        // otherwise the same URLs feed both.
        if (this.detailBean.getGalleryUrls() != null) {
            CollectionUtils.resetList(imgUrlList, this.detailBean.getGalleryUrls());
            goodsDetailAdapter.notifyDataSetChanged();
            initBannerData(this.detailBean.getGalleryUrls());
        }
        // The compare-price tips are only ever made visible here, never hidden again.
        if (this.detailBean.isComparePrice()) {
            llPddTips.setVisibility(View.VISIBLE);
        }
        tvBrandName.setText(detailBean.getBrandName());
        // The name is drawn with the source icon attached through Tools.setDrawableInTxt.
        Tools.setDrawableInTxt(goodsName, this.detailBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_kaola), 1);
        tvGoodRebate.setText(NumUtil.fenToYuanString(this.detailBean.getRebate()));
        goodsActual.setText(NumUtil.fenToYuanString(this.detailBean.getDiscountedPrice()));
        goodsOriginPrice.setText("原价" + NumUtil.fenToYuanString(this.detailBean.getOriginPrice()));
        mallName.setText(this.detailBean.getMallName());
        FuncSwitchManager funcSwitchManager = FuncSwitchManager.getInstance();
        boolean showArithmeticForce = funcSwitchManager.getFuncSwitchInfo().isShowArithmeticForce();
        // Visibility is set both ways here, so the view follows the current switch on every
        // update.
        if (showArithmeticForce) {
            llSuanli.setVisibility(View.VISIBLE);
            tvSuanli.setText("+" + detailBean.getArithmeticForceE());
        } else {
            llSuanli.setVisibility(View.GONE);
        }
        // All three scores must be non-empty to show the score row; if any one is missing the
        // whole row is hidden.
        if (!TextUtils.isEmpty(this.detailBean.getDescScore()) && !TextUtils.isEmpty(this.detailBean.getServiceScore()) && !TextUtils.isEmpty(this.detailBean.getLogisticsScore())) {
            gradeLayout.setVisibility(View.VISIBLE);
            // Html.fromHtml renders the font tag, so only the score number appears in the red
            // color after its label.
            gradeGoods.setText(Html.fromHtml("宝贝描述<font color='#FE3E54'>" + this.detailBean.getDescScore() + "</font>"));
            gradeService.setText(Html.fromHtml("卖家服务<font color='#FE3E54'>" + this.detailBean.getServiceScore() + "</font>"));
            gradeLogistics.setText(Html.fromHtml("物流服务<font color='#FE3E54'>" + this.detailBean.getLogisticsScore() + "</font>"));
        } else {
            gradeLayout.setVisibility(View.GONE);
        }
        // The same rebate value fills the bottom buy and share buttons as well as the rebate label
        // above.
        detailBuyDiscount.setText(NumUtil.fenToYuanString(this.detailBean.getRebate()));
        detailShareProfit.setText(NumUtil.fenToYuanString(this.detailBean.getRebate()));

        // Runs last because setFavorite writes into detailBean, which must already be set.
        setFavorite(this.detailBean.isFavorite());
    }

    /**
     * 设置banner的视图数据
     */
    private void initBannerData(List<String> list) {
        // The holder creator builds one GoodsDetailBannerViewHolder per page; the pages come
        // straight from the gallery URL list.
        homeBannerView.setPages(list, new CustomHolderCreator<GoodsDetailBannerViewHolder>() {
            @Override
            public GoodsDetailBannerViewHolder createViewHolder() {
                return new GoodsDetailBannerViewHolder();
            }
        });
        homeBannerView.start();
        // Hides the dot indicator and shows the text indicator instead.
        homeBannerView.setIndicatorVisible(false);
        homeBannerView.setTextIndicatorVisible(true);
    }

    /**
     * 初始化沉浸式状态栏
     */
    private void initImmersionBar() {
        // Dark status-bar text is requested only where ImmersionBar reports support for it.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }
        // Pads the view top_layout for the status bar, makes the navigation bar white and turns on
        // automatic dark mode with a 0.2f value.
        ImmersionBar.with(this).titleBar(R.id.top_layout).navigationBarColor(android.R.color.white).autoDarkModeEnable(true, 0.2f).init();
    }

    /**
     * 初始化listview
     */
    @SuppressLint("NewApi")
    private void initListView() {
        // Scroll callback: fades the title bar in, then chooses which title tab looks selected
        // from the scroll offset.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Tools.Log("scrollY:" + scrollY);
                // Alpha grows linearly over one screen width of scrolling; for example scrollY 540
                // on a 1080-pixel-wide screen gives 0.5, and anything from 1080 on stays fully
                // opaque.
                if (scrollY < Tools.getScreenWidth()) {
                    float changeAlpha = ((float) scrollY / Tools.getScreenWidth());
                    detailTitleLayout.setAlpha(changeAlpha);
                } else {
                    detailTitleLayout.setAlpha(1);
                }
                // A tab tap has already recolored the tabs, so the scroll it causes is ignored
                // once and the flag is cleared.
                if (isTitleClick) {
                    isTitleClick = false;
                    return;
                }
                // Fixed pixel threshold for switching tabs; once details are loaded and show no
                // coupon discount it is lowered by 63dp converted to pixels.
                int max = 1840;
                if (detailBean != null && detailBean.getCouponDiscount() <= 0) {
                    max = 1840 - Tools.dip2px(63);
                }


                // At or past the threshold the detail tab is highlighted, otherwise the goods tab
                // is.
                if (scrollY >= max) {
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
        // The adapter and the list share this instance, so updateView must refill it instead of
        // replacing it.
        imgUrlList = new ArrayList<>();
        goodsDetailAdapter = new GoodsDetailImgAdapter(GoodsDetailKLActivity.this,imgUrlList);
        detailCustomListView.setAdapter(goodsDetailAdapter);
        // The image list starts open, matching isOpen being true at construction.
        goodsDetailImglist.setText("关闭详情");
        ivArrow.setImageResource(R.mipmap.icon_arrow_up);
    }



    @OnClick({R.id.detail_buy_layout, R.id.detail_share_layout, R.id.discount_ticket_get, R.id.goods_detail_imglist_layout, R.id.tv_copy_url, R.id.mall_name_into, R.id.tv_go_buy, R.id.goods_rebate_update, R.id.goods_detail_imglist, R.id.title_goods, R.id.title_detail,R.id.ll_suanli,R.id.tv_collection,R.id.tv_next,R.id.tv_i_know,R.id.iv_collection_list,R.id.tv_upgrade_now})
    public void onViewClicked(View view) {
        // Every button needs loaded details, including the guide buttons, so nothing responds
        // until the detail request succeeds.
        if (detailBean == null) {
            ToastUtil.showToast("获取商品详情失败，请重试！");
            return;
        }
        switch (view.getId()) {
            case R.id.ll_suanli:
                CommonWebActivity.startAct(this, API.SUANLI_EXPLAIN);
                break;
            case R.id.tv_i_know:
                llGuide.setVisibility(View.GONE);
                // Persists the same guide flag setGuide clears, so the overlay stays hidden next
                // time.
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
                // Chooses collect or uncollect from the favorite flag kept in detailBean;
                // setFavorite updates that flag after the request succeeds.
                if (detailBean.isFavorite()) {
                    unCollectionGood();
                } else {
                    collectionGood();
                }
                break;
            case R.id.detail_buy_layout://我要购买
            case R.id.discount_ticket_get:
            case R.id.tv_go_buy:
                // Buying passes three gates in order: a logged-in user, then a bound inviter, then
                // the first-order check; failing the first opens login and failing the second
                // opens the bind-inviter dialog.
                if(MemberManager.getInstance().isLogin()){
                    if(MemberManager.getInstance().isHaveInviter()){
                        if (detailBean != null) {
                            FirstOrderManager firstOrderManager = FirstOrderManager.getInstance();
                                // When the first-order dialog is due and the user is verified, the
                                // link opens directly; unverified users get a hint dialog instead.
                                if(firstOrderManager.isShowFirstDialog()){
                                    if(MemberManager.getInstance().IsVerified()){
                                        getGoodsLink();
                                    }else {
                                        HintDialog hintDialog = HintDialog.newInstance(
                                                "温馨提示",
                                                "完成实名认证后再下单，您还可以额外获得110绿钻奖励哦~绿钻不仅可以产生TLBC，还可以用来夺宝哦~",
                                                "继续购物",
                                                "马上实名",false);
                                        // Stores a FirstOrderBean with firstOrder false before the
                                        // dialog is shown, whichever button is then pressed.
                                        FirstOrderBean firseBean = new FirstOrderBean();
                                        firseBean.setFirstOrder(false);
                                        firstOrderManager.saveFirstOrderBean(firseBean);
                                        hintDialog.show(getSupportFragmentManager(),"tip");
                                        // The left button continues to the purchase link; the
                                        // right one starts CommonActivity with 1 instead of
                                        // buying.
                                        hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
                                            @Override
                                            public void onLeftButn() {
                                                getGoodsLink();
                                            }

                                            @Override
                                            public void onRightButn() {
                                                CommonActivity.startAct(GoodsDetailKLActivity.this, 1);
                                            }
                                        });
                                    }
                                }else {
                                    getGoodsLink();
                                }
                        } else {
                            ToastUtil.showToast("获取商品详情失败，请重试！");
                        }
                    }else{
                        showBindInviterDialog();
                    }
                }else{
                    LoginActivity.startAct(this);
                }
                break;
            // Sharing passes the same login and inviter gates as buying, then opens the share
            // screen.
            case R.id.detail_share_layout:
                if(MemberManager.getInstance().isLogin()){
                    if(MemberManager.getInstance().isHaveInviter()){
                        if (detailBean != null) {
                            getGoodsLinkShare();
                        } else {
                            ToastUtil.showToast("获取商品详情失败，请重试！");
                        }
                    }else{
                        showBindInviterDialog();
                    }
                }else{
                    LoginActivity.startAct(this);
                }

                break;
            case R.id.iv_collection_list:
                CommonWebActivity.startAct(this, API.COLLECTION_LIST);
                break;
            // Copies the destination URL without any login or inviter check.
            case R.id.tv_copy_url://复制链接购买
                Tools.copyToClipboard(detailBean.getDestUrl());
                ToastUtil.showToast("购买链接已复制");
                break;
            case R.id.mall_name_into:
                if(MemberManager.getInstance().isLogin()){
                    if(MemberManager.getInstance().isHaveInviter()){
                        // The store link is only requested inside the PddAuthHelper callback,
                        // called with 1, after the login and inviter gates.
                        PddAuthHelper.isPddAuth(this, new PddAuthHelper.onPddAuth() {
                            @Override
                            public void onPddAuth() {
                                if (detailBean != null) {
                                    getGoodsMallLink();
                                } else {
                                    ToastUtil.showToast("获取商品详情失败，请重试！");
                                }
                            }
                        },1);
                    }else{
                        showBindInviterDialog();
                    }
                }else{
                    LoginActivity.startAct(this);
                }

                break;
            case R.id.goods_detail_imglist:
            case R.id.goods_detail_imglist_layout:
                // Toggles the image list; closing hides it and resets webHeight to 0, opening
                // shows it again.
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
                    // The stored height is 1840 plus the list's last measured height.
                    webHeight = 1840 + detailCustomListView.getMeasuredHeight();
                }
                // Kept in step with isOpen by this toggle, while the detail tab sets both to true
                // directly.
                isShowDetailImgList = !isShowDetailImgList;

                break;
            case R.id.goods_rebate_update:
                if(MemberManager.getInstance().isLogin()){
                    if(MemberManager.getInstance().isHaveInviter()){
                        CommonWebActivity.startAct(this,API.UPGRADE_DES);
                    }else{
                        showBindInviterDialog();
                    }
                }else{
                    LoginActivity.startAct(this);
                }

                break;
            case R.id.title_goods:

                titleGoods.setTextColor(Tools.getColor(R.color.white));
                titleGoods.setBackgroundResource(R.drawable.shape_common_tab_selected);

                titleDetail.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleDetail.setBackgroundResource(R.color.transparent);

                // Set before scrolling so the resulting scroll callback does not recolor the tabs
                // again.
                isTitleClick = true;
                scrollView.fullScroll(ScrollView.FOCUS_UP);

                break;
            // Forces the image list visible before jumping, so there is content at the target
            // offset, and marks it open.
            case R.id.title_detail:

                titleGoods.setTextColor(Tools.getColor(R.color.color9b9b9b));
                titleGoods.setBackgroundResource(R.color.transparent);

                titleDetail.setTextColor(Tools.getColor(R.color.white));
                titleDetail.setBackgroundResource(R.drawable.shape_common_tab_selected);

                detailCustomListView.setVisibility(View.VISIBLE);
                goodsDetailImglist.setText("商品详情");
                ivArrow.setImageResource(R.mipmap.icon_arrow_up);
                isShowDetailImgList = true;
                isOpen = true;
                // Like the goods tab, this stops the scroll callback caused by scrollTo from
                // overriding the tab colors just set.
                isTitleClick = true;
                scrollView.scrollTo(0, 1830);
                break;
            case R.id.tv_upgrade_now:
                CommonWebActivity.startAct(this, API.UPGRADE_DES);
                break;
            default:
                break;
        }
    }

    /**
     * 收藏商品
     */
    private void collectionGood() {
        // Only a successful collect updates the screen and detailBean; the uncollect callback is
        // left empty here.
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
     * 取消收藏
     */
    private void unCollectionGood() {
        // The goods id goes out as a string together with the bean's platform type; only the
        // uncollect success callback acts.
        CollectHelper.unCollectGoods(this, goodsId + "", detailBean.getPlatType(), new CollectHelper.onCollectionListener() {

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
     * 收藏状态
     */
    public void setFavorite(boolean favorite) {
        // Swaps the icon and label of the favorite button and writes the flag into detailBean, so
        // it needs detailBean to be non-null.
        if (favorite) {
            Drawable drawable = Tools.getDrawable(R.mipmap.icon_details_collection);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first or the icon would not show at a size.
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
     * Opens the inviter-binding dialog, which every gated action shows when the user has no
     * inviter.
     */
    private void showBindInviterDialog(){
        BindInviterDialog.newInstance().show(getSupportFragmentManager(),"bindInviterDialog");
    }
    /**
     * 直接打开考拉app并跳转
     */
    private void getGoodsLink() {
        // Hands the bean's destination URL to KaolaLaunchHelper.launchKaola; called after the buy
        // gates have passed.
        KaolaLaunchHelper.launchKaola(GoodsDetailKLActivity.this,detailBean.getDestUrl());
    }    /**
     * 打开分享页面
     */
    private void getGoodsLinkShare() {
        // Passes both the whole bean and its destination URL to the share screen.
        GoodsShareActivity.startAct(GoodsDetailKLActivity.this,detailBean,detailBean.getDestUrl());

    }


    /**
     * 获取拼多多店铺链接
     */
    private void getGoodsMallLink() {
        // Requests a store link for the bean's mall id, with a progress dialog closed in both
        // callbacks.
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("mallId",detailBean.getMallId());
        RequestUtils.basePostRequest(map, API.PDD_MALL_LINK_URL, this, LinkBean.class, new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean bean, String info) {
                stopProgressDialog();
                if (bean != null) {
                    // url starts as appUrl and falls back to appShortUrl only when appUrl is
                    // empty; if both are empty, appUrl's value is passed on as it is.
                    String url = bean.getAppUrl();
                    if (!TextUtils.isEmpty(bean.getAppUrl())) {
                        url = bean.getAppUrl();
                    } else if (!TextUtils.isEmpty(bean.getAppShortUrl())) {
                        url = bean.getAppShortUrl();
                    }
                    // A null response bean opens nothing, though the progress dialog is still
                    // closed.
                    LinkWebActivity.startAct(GoodsDetailKLActivity.this,url);
                }
            }

            @Override
            public void onFail(int code, String info) {
                // On failure the server's message is shown and no page opens.
                stopProgressDialog();
                ToastUtil.showToast(info);
            }
        });
    }



}
