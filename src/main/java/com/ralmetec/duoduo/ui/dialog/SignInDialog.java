/*
 * Shows a seven-day sign-in dialog. initView paints the seven day icons and the sign button from
 * the daily-login task in the arguments, then fills a goods card, an image banner or neither from
 * the optional recommendation. A tap on the sign button sends a task-completion request when the
 * member has an inviter, refreshes the task, and opens a reward dialog. Poster and share taps
 * first turn the goods into a platform link through ConvertHelper, then draw a QR poster or open a
 * share dialog. The dialog is registered on the default EventBus from initView until onDestroy, so
 * a PlayAdEvent loads a rewarded video whose reward starts a doubling request, and its result
 * comes back as a DoubleSuanliBean event.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.bean.CompeleteTaskBean;
import com.ralmetec.duoduo.bean.DoubleSuanliBean;
import com.ralmetec.duoduo.bean.SignRecommendBean;
import com.ralmetec.duoduo.bean.TaskBean;
import com.ralmetec.duoduo.circle.utils.ConvertHelper;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.event.PlayAdEvent;
import com.ralmetec.duoduo.event.SignTaskCompleteEvent;
import com.ralmetec.duoduo.helper.ADShowReportHelper;
import com.ralmetec.duoduo.helper.BannerClickHelper;
import com.ralmetec.duoduo.helper.PddAuthHelper;
import com.ralmetec.duoduo.helper.ShotHelper;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.CommonWebTitleActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailDYActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailJDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailKLActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailPDDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailTBActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailVIPActivity;
import com.ralmetec.duoduo.ui.view.RatioImageView;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.QrCodeUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignInDialog extends BaseDialogFragment {

    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.iv_day1)
    ImageView ivDay1;
    @BindView(R.id.iv_day2)
    ImageView ivDay2;
    @BindView(R.id.iv_day3)
    ImageView ivDay3;
    @BindView(R.id.iv_day4)
    ImageView ivDay4;
    @BindView(R.id.iv_day5)
    ImageView ivDay5;
    @BindView(R.id.iv_day6)
    ImageView ivDay6;
    @BindView(R.id.iv_day7)
    ImageView ivDay7;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.rl_product)
    RelativeLayout rlProduct;
    @BindView(R.id.iv_recommond)
    ImageView ivRecommond;
    @BindView(R.id.ll_recommond_h5)
    LinearLayout llRecommondH5;
    @BindView(R.id.tv_recommond_title)
    TextView tvRecommondTitle;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_recommend_poster)
    LinearLayout llRecommendPoster;
    @BindView(R.id.ll_ticket)
    LinearLayout llTicket;
    @BindView(R.id.tv_juan_price)
    TextView tvJuanPrice;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.iv_finger)
    ImageView ivFinger;
    @BindView(R.id.ll_old_price)
    LinearLayout llOldPrice;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.iv_platform)
    ImageView ivPlatform;
    @BindView(R.id.tv_platform_des)
    TextView tvPlatformDes;
    @BindView(R.id.iv_good_pic)
    RatioImageView ivGoodPic;
    @BindView(R.id.ll_juan)
    LinearLayout ll_juan;
    @BindView(R.id.ll_bcg)
    LinearLayout llBcg;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_originPrice)
    TextView goodsOriginPrice;
    @BindView(R.id.goods_ticket)
    TextView goodsTicket;
    @BindView(R.id.v_line)
    View line;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.goods_rebate)
    TextView goodsRebate;
    @BindView(R.id.tv_suanli)
    TextView tvSuanli;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.goods_actual)
    TextView goodsActual;
    /**
     * Read from the arguments in initView and replaced by the refresh in getTaskData.
     */
    private TaskBean.DailyLoginTaskDetailsBean taskBean;
    private SignRecommendBean recommendBean;
    /**
     * The three day-icon states. setDayOne to setDaySeven switch on the literal values 1, 2 and 3,
     * so these numbers must keep matching those cases. Any other value leaves an icon as it is.
     */
    private final int state_cant_check = 1;      //不可签到
    private final int state_can_check = 2;      //可签到
    private final int state_checked = 3;         //已签到
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Belongs to this dialog, so it is released together with it.
     */
    private ATRewardVideoAd mRewardVideoAd;
    /**
     * Reset to false before each ad load and set to true only in onReward. onRewardedVideoAdClosed
     * reads it to choose between the error toast and the doubling request, so a video closed
     * before the reward callback grants nothing.
     */
    private boolean isVideoComplete;
    private TTAdManager ttAdManager;
    private DoubleSuanliBean doubleSuanliBean;//双倍算力

    /**
     * Stores both beans in the Bundle under the keys "taskBean" and "recommendBean", which
     * initView reads back with the same keys, so the two places must stay in step. recommendBean
     * may be null: initView then hides both recommendation panels. taskBean must not be null,
     * because setSign reads its count at once.
     */
    public static SignInDialog newInstance(TaskBean.DailyLoginTaskDetailsBean taskBean, SignRecommendBean recommendBean) {
        Bundle args = new Bundle();
        SignInDialog fragment = new SignInDialog();
        args.putSerializable("taskBean", taskBean);
        args.putSerializable("recommendBean", recommendBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_sign_in;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Expects the arguments written by newInstance. If the fragment is built another way,
        // getArguments returns null and this line throws.
        taskBean = (TaskBean.DailyLoginTaskDetailsBean) getArguments().getSerializable("taskBean");
        recommendBean = (SignRecommendBean) getArguments().getSerializable("recommendBean");
        // Paints the button and the day icons from the bean passed in, before any network refresh.
        // getTaskData repaints later from the server copy.
        setSign(taskBean);
        if (recommendBean == null) {
            llBcg.setBackgroundResource(R.mipmap.bcg_sign_no_recommond);
            llRecommondH5.setVisibility(View.GONE);
            rlProduct.setVisibility(View.GONE);
        } else if (recommendBean.getRecomType() == 1) {
            llBcg.setBackgroundResource(R.mipmap.bcg_sign_dialog);
            llRecommondH5.setVisibility(View.GONE);
            rlProduct.setVisibility(View.VISIBLE);
            // In this branch the goods detail is read without a null check, so a recommendation of
            // type 1 must carry one.
            SignRecommendBean.GoodsDetailBean goodsDetailBean = recommendBean.getGoodsDetail();
            GlideUtils.loadImage(getContext(), ivProduct, goodsDetailBean.getImageUrl());
            // Sets the name text with the source icon of the platform code and hides the fields
            // that code does not use. Code 12 hides the original price, its strike line, the
            // coupon and the discount. Code 11 hides the coupon, the rebate and the discount. Code
            // 4 hides the coupon and the rebate and shows the discount instead. Codes 1 and 2 keep
            // the layout defaults. For any code not listed, the name is never set.
            switch (goodsDetailBean.getPlatType()) {
                case 12://抖音
                    Tools.setDrawableInTxt(goodsName, goodsDetailBean.getName(), Tools.getDrawable(R.mipmap.icon_good_source_douyin), 1);
                    goodsOriginPrice.setVisibility(View.INVISIBLE);
                    line.setVisibility(View.INVISIBLE);
                    goodsTicket.setVisibility(View.GONE);
                    tvDiscount.setVisibility(View.GONE);
                    break;
                case 11://考拉
                    Tools.setDrawableInTxt(goodsName, goodsDetailBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_kaola), 1);
                    goodsTicket.setVisibility(View.GONE);
                    goodsRebate.setVisibility(View.GONE);
                    tvDiscount.setVisibility(View.GONE);
                    break;
                case 2:   //京东
                    Tools.setDrawableInTxt(goodsName, goodsDetailBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_jingdong), 1);
                    break;
                case 3: //淘宝
                    // Seller type 0 and 1 each pick their own source icon. Any other seller type
                    // leaves the name view unset.
                    if (goodsDetailBean.getSellerType() == 0) {
                        Tools.setDrawableInTxt(goodsName, goodsDetailBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_taobao), 1);
                    } else if (goodsDetailBean.getSellerType() == 1) {
                        Tools.setDrawableInTxt(goodsName, goodsDetailBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_tianmao), 1);
                    }
                    break;
                case 4:  //唯品会
                    Tools.setDrawableInTxt(goodsName, goodsDetailBean.getName(), Tools.getDrawable(R.mipmap.icon_good_source_vip), 1);
                    goodsTicket.setVisibility(View.GONE);
                    goodsRebate.setVisibility(View.GONE);
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText(goodsDetailBean.getDiscount() + "折");
                    break;
                case 1:  //拼多多
                    Tools.setDrawableInTxt(goodsName, goodsDetailBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_pinduoduo), 1);
                    break;
            }
            // The amounts go through NumUtil's fen-to-yuan helpers. These four views are written
            // for every platform, including those whose coupon or rebate view was hidden above, so
            // those views hold text but stay out of sight.
            goodsTicket.setText("领券" + NumUtil.fenToYuan(goodsDetailBean.getCouponDiscount()) + "元");
            goodsRebate.setText("返利" + NumUtil.fenToYuan(goodsDetailBean.getRebate()));
            goodsActual.setText(NumUtil.fenToYuanString(goodsDetailBean.getFinalPrice()));
            goodsOriginPrice.setText(NumUtil.fenToYuanString(goodsDetailBean.getOriginPrice()));
            tvDescription.setText(recommendBean.getReason());
            // The function switch decides whether the arithmetic-force line appears. When it is
            // on, the line shows the goods' getArithmeticForceE value after a fixed label.
            if (!FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()) {
                tvSuanli.setVisibility(View.GONE);
            } else {
                tvSuanli.setText("绿钻+" + goodsDetailBean.getArithmeticForceE());
            }
        } else {
            // Covers every recomType other than 1, including values the code does not know. It
            // shows the rounded image and the reason text, and a tap on the image is handled by
            // the iv_recommond case of onViewClicked.
            llBcg.setBackgroundResource(R.mipmap.bcg_sign_theme);
            llRecommondH5.setVisibility(View.VISIBLE);
            rlProduct.setVisibility(View.GONE);
            GlideUtils.loadRoundCornerImage1(getContext(), ivRecommond, recommendBean.getImage());
            tvRecommondTitle.setText(recommendBean.getReason());
        }
    }

    /**
     * Posts the task-list request with channel 1. On success it replaces the taskBean field with
     * the daily-login details and repaints through setSign. When the response has no daily-login
     * details, the old bean and the painted icons stay. The progress dialog started here is
     * stopped on both success and failure.
     */
    private void getTaskData() {
        startProgressDialog(true);
        Map<String, Object> map = new HashMap();
        map.put("channel", 1);
        RequestUtils.basePostRequest(map, API.GET_TASK_LIST, getContext(), TaskBean.class, new ResponseBeanListener<TaskBean>() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onSuccess(TaskBean obj, String msg) {
                stopProgressDialog();
                // getDailyLoginTaskDetails is read from obj without a null check, so a success
                // callback must deliver a non-null TaskBean.
                TaskBean.DailyLoginTaskDetailsBean dialyTaskBean = obj.getDailyLoginTaskDetails();
                if (dialyTaskBean != null) {
                    taskBean = dialyTaskBean;
                    setSign(dialyTaskBean);
                    showSignSuccessDialog();
                }
            }

            @Override
            public void onFail(int code, String message) {
                stopProgressDialog();
            }
        });
    }


    /**
     * Posts COMPLETE_TASK with taskType 2. On success it broadcasts SignTaskCompleteEvent, starts
     * the getTaskData refresh and opens SignSuccessDialog with type 1, the reward from the
     * response and a day-seven flag. Example: a stored count of 6 gives 6 + 1 == 7, so the flag is
     * true, while a count of 3 gives false. On failure only the progress dialog is stopped, so the
     * button stays clickable and the user can tap again.
     */
    private void SignIn() {
        startProgressDialog(true);
        Map<String, Object> map = new HashMap();
        map.put("taskType", 2);
        RequestUtils.basePostRequest(map, API.COMPLETE_TASK, getContext(), CompeleteTaskBean.class, new ResponseBeanListener<CompeleteTaskBean>() {
            @Override
            public void onSuccess(CompeleteTaskBean obj, String msg) {
                // The completion event is posted before the refresh starts, so subscribers hear of
                // the sign-in whether or not the refresh succeeds.
                EventBus.getDefault().post(new SignTaskCompleteEvent());
                getTaskData();
                // getTaskData has not returned yet, so taskBean still holds the count from before
                // this sign-in, which adds one day. The reward value comes from this response.
                SignSuccessDialog.newInstance(1, obj.getArithmeticForce(), taskBean.getCompleteNum() + 1 == 7).show(getFragmentManager(), "sign");
            }

            @Override
            public void onFail(int errorCode, String message) {
                stopProgressDialog();
            }

        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setSign(TaskBean.DailyLoginTaskDetailsBean taskBean) {
        int currentDay = taskBean.getCompleteNum();
        // A signed day greys the button and makes it unclickable. The other branch sets only the
        // text and clickability, not the background or the text colour.
        if (taskBean.isIsComplete()) {
            btnSign.setText("已签到");
            btnSign.setBackgroundResource(R.drawable.round_btn_gray);
            btnSign.setTextColor(Tools.getColor(R.color.base_D0D0D0));
            btnSign.setClickable(false);
        } else {
            btnSign.setText("立即签到");
            btnSign.setClickable(true);
        }
        // Example: count 3 and not complete shows days 1 to 3 checked, day 4 can-check and days 5
        // to 7 can't-check. Count 0 with complete set still marks day 1 checked, so a finished
        // first day shows before the server count has risen.
        switch (currentDay) {
            case 0:
                if (taskBean.isIsComplete()) {
                    setSignAll(state_checked, state_cant_check, state_cant_check, state_cant_check, state_cant_check, state_cant_check, state_cant_check);
                } else {
                    setSignAll(state_can_check, state_cant_check, state_cant_check, state_cant_check, state_cant_check, state_cant_check, state_cant_check);
                }
                break;
            case 1:
                if (taskBean.isIsComplete()) {
                    setSignAll(state_checked, state_cant_check, state_cant_check, state_cant_check, state_cant_check, state_cant_check, state_cant_check);
                } else {
                    setSignAll(state_checked, state_can_check, state_cant_check, state_cant_check, state_cant_check, state_cant_check, state_cant_check);
                }
                break;
            case 2:
                if (taskBean.isIsComplete()) {
                    setSignAll(state_checked, state_checked, state_cant_check, state_cant_check, state_cant_check, state_cant_check, state_cant_check);
                } else {
                    setSignAll(state_checked, state_checked, state_can_check, state_cant_check, state_cant_check, state_cant_check, state_cant_check);
                }
                break;
            case 3:
                if (taskBean.isIsComplete()) {
                    setSignAll(state_checked, state_checked, state_checked, state_cant_check, state_cant_check, state_cant_check, state_cant_check);
                } else {
                    setSignAll(state_checked, state_checked, state_checked, state_can_check, state_cant_check, state_cant_check, state_cant_check);
                }
                break;
            case 4:
                if (taskBean.isIsComplete()) {
                    setSignAll(state_checked, state_checked, state_checked, state_checked, state_cant_check, state_cant_check, state_cant_check);
                } else {
                    setSignAll(state_checked, state_checked, state_checked, state_checked, state_can_check, state_cant_check, state_cant_check);
                }
                break;
            case 5:
                if (taskBean.isIsComplete()) {
                    setSignAll(state_checked, state_checked, state_checked, state_checked, state_checked, state_cant_check, state_cant_check);
                } else {
                    setSignAll(state_checked, state_checked, state_checked, state_checked, state_checked, state_can_check, state_cant_check);
                }
                break;
            case 6:
                if (taskBean.isIsComplete()) {
                    setSignAll(state_checked, state_checked, state_checked, state_checked, state_checked, state_checked, state_cant_check);
                } else {
                    setSignAll(state_checked, state_checked, state_checked, state_checked, state_checked, state_checked, state_can_check);
                }
                break;
            case 7:
                setSignAll(state_checked, state_checked, state_checked, state_checked, state_checked, state_checked, state_checked);
                break;
        }
    }

    /**
     * Passes each of the seven states to the setter for its own day. Each setter touches only one
     * ImageView, so the order of the calls does not matter.
     */
    public void setSignAll(int d1, int d2, int d3, int d4, int d5, int d6, int d7) {
        setDayOne(d1);
        setDayTwo(d2);
        setDayThree(d3);
        setDayFour(d4);
        setDayFive(d5);
        setDaySix(d6);
        setDaySeven(d7);
    }

    /**
     * Touches outside the window no longer close the dialog; the iv_dismiss button closes it. The
     * transparent window background lets the layout's own background image show without the
     * default dialog frame.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Sets the window size again on every start: centred, 90% of the screen width, height wrapping
     * the content. The width multiplies before it divides, so a 1079 px screen gives 1079 * 9 / 10
     * = 971. Dividing first would give 1079 / 10 * 9 = 963, because integer division drops the
     * remainder.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = Tools.getScreenWidth() * 9 / 10;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
    }


    /**
     * ButterKnife sends taps on the six listed ids here, and the switch dispatches on the view id.
     * Signing in needs an inviter: without one, only the bind-inviter dialog opens and no request
     * is sent. The recommendation, product and download cases read recommendBean at once, so those
     * views are only meant to be tappable while a recommendation is shown.
     */
    @OnClick({R.id.iv_dismiss, R.id.btn_sign, R.id.iv_recommond, R.id.rl_product, R.id.tv_share, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss:
                dismissAllowingStateLoss();
                break;
            case R.id.btn_sign:
                if (MemberManager.getInstance().isHaveInviter()) {
                    SignIn();
                } else {
                    showBindInviterDialog();
                }
                break;
            // Logs the click, then opens the link by urlType. Types 1, 2, 3 and 5 wrap the URL in
            // a BannerBean with its platform target and open type "MIX" and pass it to
            // BannerClickHelper. Type 4 opens the URL in the web-title activity. Any other type is
            // only logged. The context is cast to BaseActivity, so the host activity must extend
            // it.
            case R.id.iv_recommond:
                shareLog(recommendBean.getId());
                switch (recommendBean.getUrlType()) {
                    case 1:
                        BannerBean bannerBean = new BannerBean();
                        bannerBean.setLinkUrl(recommendBean.getUrl());
                        bannerBean.setTarget("PDD");
                        bannerBean.setOpenType("MIX");
                        BannerClickHelper.bannerClick((BaseActivity) getContext(), bannerBean);
                        break;
                    case 2:
                        BannerBean bannerBean1 = new BannerBean();
                        bannerBean1.setLinkUrl(recommendBean.getUrl());
                        bannerBean1.setTarget("JD");
                        bannerBean1.setOpenType("MIX");
                        BannerClickHelper.bannerClick((BaseActivity) getContext(), bannerBean1);
                        break;
                    case 3:
                        BannerBean bannerBean2 = new BannerBean();
                        bannerBean2.setLinkUrl(recommendBean.getUrl());
                        bannerBean2.setTarget("TB");
                        bannerBean2.setOpenType("MIX");
                        BannerClickHelper.bannerClick((BaseActivity) getContext(), bannerBean2);
                        break;
                    case 4:
                        CommonWebTitleActivity.startAct(getContext(), recommendBean.getUrl());
                        break;
                    case 5:
                        BannerBean bannerBean3 = new BannerBean();
                        bannerBean3.setLinkUrl(recommendBean.getUrl());
                        bannerBean3.setTarget("VIP");
                        bannerBean3.setOpenType("MIX");
                        BannerClickHelper.bannerClick((BaseActivity) getContext(), bannerBean3);
                        break;
                }
                break;
            // Logs the click, then opens the goods-detail activity of the platform code. Each
            // platform needs a different key: code 1 takes the id and search id, codes 2 and 12
            // take the string goods id, code 3 takes tbGoodsId as text plus 11, code 4 takes the
            // id and false, and code 11 takes the id. Other codes only log.
            case R.id.rl_product:
                shareLog(recommendBean.getId());
                switch (recommendBean.getGoodsDetail().getPlatType()) {
                    case 1:
                        GoodsDetailPDDActivity.startAct(getContext(), recommendBean.getGoodsDetail().getId(), recommendBean.getGoodsDetail().getSearchId());
                        break;
                    case 2:
                        GoodsDetailJDActivity.startAct(getContext(), recommendBean.getGoodsDetail().getStrGoodsId());
                        break;
                    case 3:
                        GoodsDetailTBActivity.startAct(getContext(), String.valueOf(recommendBean.getGoodsDetail().getTbGoodsId()), 11);
                        break;
                    case 4:
                        GoodsDetailVIPActivity.startAct(getContext(), recommendBean.getGoodsDetail().getId(), false);
                        break;
                    case 11:
                        GoodsDetailKLActivity.startAct(getContext(), recommendBean.getGoodsDetail().getId());
                        break;
                    case 12:
                        GoodsDetailDYActivity.startAct(getContext(), recommendBean.getGoodsDetail().getStrGoodsId(), 11);
                        break;
                }
                break;
            // Unlike download, a share tap records no click here.
            case R.id.tv_share:
                sharePoster();
                break;
            // The click is logged right after the poster work starts, whether or not a link is
            // ever obtained.
            case R.id.tv_download:
                downloadPoster();
                shareLog(recommendBean.getId());
                break;
        }
    }

    /**
     * Only opens the binding dialog. The sign-in is not retried afterwards, so the user has to tap
     * the sign button again once an inviter is bound.
     */
    private void showBindInviterDialog() {
        BindInviterDialog.newInstance().show(getFragmentManager(), "bindInviterDialog");

    }

    /**
     * Does nothing unless a goods detail is present. For each handled platform code it asks
     * ConvertHelper for a buy link and passes the returned url to setPoster. Code 1 first goes
     * through PddAuthHelper with mode 1 and converts only inside that callback. Code 2 sends the
     * string id and the coupon link, code 3 the numeric id as text and the recommendation URL, and
     * codes 4 and 11 the destination URL. Code 12 and unknown codes have no case here, so the tap
     * makes no poster.
     */
    private void downloadPoster() {
        if (recommendBean != null && recommendBean.getGoodsDetail() != null) {
            switch (recommendBean.getGoodsDetail().getPlatType()) {
                case 1:
                    PddAuthHelper.isPddAuth(getContext(), new PddAuthHelper.onPddAuth() {
                        @Override
                        public void onPddAuth() {
                            ConvertHelper.getInstants().getPddUrl(getContext(), recommendBean.getGoodsDetail().getId(), recommendBean.getGoodsDetail().getSearchId(), new ConvertHelper.onGetUrlSuccess() {
                                @Override
                                public void onGetSuccess(String url, String desc) {
                                    setPoster(url);
                                }
                            });
                        }
                    }, 1);
                    break;
                case 2:
                    ConvertHelper.getInstants().getJDUrl(getContext(), recommendBean.getGoodsDetail().getStrGoodsId(), recommendBean.getCouponLink(), new ConvertHelper.onGetUrlSuccess() {
                        @Override
                        public void onGetSuccess(String url, String desc) {
                            setPoster(url);
                        }
                    });
                    break;
                case 3:
                    ConvertHelper.getInstants().getTBUrl(getContext(), String.valueOf(recommendBean.getGoodsDetail().getId()), recommendBean.getUrl(), new ConvertHelper.onGetUrlSuccess() {
                        @Override
                        public void onGetSuccess(String url, String desc) {
                            setPoster(url);
                        }
                    });
                    break;
                case 4:
                    ConvertHelper.getInstants().getVIPUrl(getContext(), recommendBean.getGoodsDetail().getDestUrl(), new ConvertHelper.onGetUrlSuccess() {
                        @Override
                        public void onGetSuccess(String url, String desc) {
                            setPoster(url);
                        }
                    });
                    break;
                case 11:
                    ConvertHelper.getInstants().getKaoLaUrl(getContext(), recommendBean.getGoodsDetail().getDestUrl(), new ConvertHelper.onGetUrlSuccess() {
                        @Override
                        public void onGetSuccess(String url, String desc) {
                            setPoster(url);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Draws the QR code of the url into the poster, fills the name and the three prices, and sets
     * the platform icon and the scan instructions. Last, it loads the goods image and captures the
     * poster view. The capture runs only inside onResourceReady, so the saved poster contains the
     * picture. If the image fails to load, no capture happens.
     */
    private void setPoster(String url) {
        Bitmap bitmap = QrCodeUtil.createQRCode(url);
        ivQrcode.setImageBitmap(bitmap);
        tvGoodName.setText(recommendBean.getGoodsDetail().getName());
        tvNowPrice.setText(NumUtil.fenToYuanString(recommendBean.getGoodsDetail().getDiscountedPrice()));
        tvJuanPrice.setText(NumUtil.fenToYuanString(recommendBean.getGoodsDetail().getCouponDiscount()));
        // Shows the original price after a fixed label, while the current price and the coupon
        // carry no label.
        tvOldPrice.setText("原价 ¥" + NumUtil.fenToYuanString(recommendBean.getGoodsDetail().getOriginPrice()));
        // Codes 12 and 3 hide the finger icon and show copy-the-code instructions. The other codes
        // show the plain scan text, and codes 11 and 4 also hide the coupon block, which stays in
        // the layout as INVISIBLE.
        switch (recommendBean.getGoodsDetail().getPlatType()) {
            case 12:
                ivFinger.setVisibility(View.GONE);
                ivPlatform.setImageResource(R.mipmap.icon_good_source_douyin);
                tvPlatformDes.setText("长按识别二维码\n>复制口令>打开抖音\n即可购买");
                break;
            case 11:
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_kaola);
                tvPlatformDes.setText("长按识别二维码进入购买");
                ll_juan.setVisibility(View.INVISIBLE);
                break;
            case 1:
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_pinduoduo);
                tvPlatformDes.setText("长按识别二维码进入购买");
                break;
            case 2:
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_jingdong);
                tvPlatformDes.setText("长按识别二维码进入购买");
                break;
            case 3:
                ivFinger.setVisibility(View.GONE);
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
                tvPlatformDes.setText("长按识别二维码\n>复制淘口令>打开淘宝\n即可购买");
                // The icon set just above is replaced by seller type. Type 1 picks the alternative
                // icon, while 0 and any other value fall back to the default.
                switch (recommendBean.getGoodsDetail().getSellerType()) {
                    case 0:
                        ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
                        break;
                    case 1:
                        ivPlatform.setImageResource(R.mipmap.icon_goods_source_tianmao);
                        break;
                    default:
                        ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
                        break;
                }
                break;
            case 4:
                ivPlatform.setImageResource(R.mipmap.icon_good_source_vip);
                tvPlatformDes.setText("长按识别二维码进入购买");
                ll_juan.setVisibility(View.INVISIBLE);
                break;
        }
        // Asks Glide for a square bitmap the width of the screen. Both listener methods return
        // false, which lets Glide go on to deliver the result to ivGoodPic itself.
        Glide.with(getContext()).load(recommendBean.getGoodsDetail().getImageUrl()).override(Tools.getScreenWidth(), Tools.getScreenWidth()).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                ivGoodPic.setImageDrawable(resource);
                // Only captures once the image is in the view, because an earlier capture would
                // save the poster without the goods picture.
                ShotHelper.shotCirclePoster(llRecommendPoster, getContext(), true);
                return false;
            }
        }).into(ivGoodPic);
    }

    /**
     * Posts RECORD_CLICK with the recommendation id. Both callbacks are empty, so the result is
     * ignored and the navigation that follows in onViewClicked never waits for it.
     */
    public void shareLog(int id) {
        Map<String, Object> map = new HashMap();
        map.put("id", id);
        RequestUtils.basePostRequest(map, API.RECORD_CLICK, getContext(), new ResponseNullDataListener() {
            @Override
            public void onSuccess(int code, String msg) {
            }

            @Override
            public void onFail(int errorCode, String message) {
            }

        });
    }

    /**
     * Resolves the same buy links as downloadPoster but opens RecommendShareDialog with the
     * recommendation instead of drawing a poster. Codes 3 and 12 pass the returned desc to the
     * dialog; the others pass the url. Code 12, missing from downloadPoster, converts here through
     * getDyUrl with the string id and 11. Unknown codes and a missing goods detail do nothing.
     */
    private void sharePoster() {
        if (recommendBean != null && recommendBean.getGoodsDetail() != null) {
            switch (recommendBean.getGoodsDetail().getPlatType()) {
                case 1:
                    // For code 1, getPddUrl is called only from inside the PddAuthHelper callback,
                    // so the share dialog opens only after that step calls back.
                    PddAuthHelper.isPddAuth(getContext(), new PddAuthHelper.onPddAuth() {
                        @Override
                        public void onPddAuth() {
                            ConvertHelper.getInstants().getPddUrl(getContext(), recommendBean.getGoodsDetail().getId(), recommendBean.getGoodsDetail().getSearchId(), new ConvertHelper.onGetUrlSuccess() {
                                @Override
                                public void onGetSuccess(String url, String desc) {
                                    RecommendShareDialog.newInstance(recommendBean, url).show(getFragmentManager(), "recommend");
                                }
                            });
                        }
                    }, 1);
                    break;
                case 2:
                    ConvertHelper.getInstants().getJDUrl(getContext(), recommendBean.getGoodsDetail().getStrGoodsId(), recommendBean.getCouponLink(), new ConvertHelper.onGetUrlSuccess() {
                        @Override
                        public void onGetSuccess(String url, String desc) {
                            RecommendShareDialog.newInstance(recommendBean, url).show(getFragmentManager(), "recommend");
                        }
                    });
                    break;
                case 3:
                    // As in downloadPoster, code 3 here sends the goods id.
                    ConvertHelper.getInstants().getTBUrl(getContext(), String.valueOf(recommendBean.getGoodsDetail().getId()), recommendBean.getUrl(), new ConvertHelper.onGetUrlSuccess() {
                        @Override
                        public void onGetSuccess(String url, String desc) {
                            RecommendShareDialog.newInstance(recommendBean, desc).show(getFragmentManager(), "recommend");
                        }
                    });
                    break;
                case 4:
                    ConvertHelper.getInstants().getVIPUrl(getContext(), recommendBean.getGoodsDetail().getDestUrl(), new ConvertHelper.onGetUrlSuccess() {
                        @Override
                        public void onGetSuccess(String url, String desc) {
                            RecommendShareDialog.newInstance(recommendBean, url).show(getFragmentManager(), "recommend");
                        }
                    });
                    break;
                case 11:
                    ConvertHelper.getInstants().getKaoLaUrl(getContext(), recommendBean.getGoodsDetail().getDestUrl(), new ConvertHelper.onGetUrlSuccess() {
                        @Override
                        public void onGetSuccess(String url, String desc) {
                            RecommendShareDialog.newInstance(recommendBean, url).show(getFragmentManager(), "recommend");
                        }
                    });
                    break;
                case 12:
                    ConvertHelper.getInstants().getDyUrl(getContext(), recommendBean.getGoodsDetail().getStrGoodsId(), 11, new ConvertHelper.onGetUrlSuccess() {
                        @Override
                        public void onGetSuccess(String url, String desc) {
                            RecommendShareDialog.newInstance(recommendBean, desc).show(getFragmentManager(), "recommend");
                        }
                    });
                    break;
            }
        }
    }

    /**
     * State 1 shows the can't-check icon, 2 the can-check icon and 3 the checked icon. Any other
     * value changes nothing. The six setters below follow the same mapping, each for its own day
     * view.
     */
    public void setDayOne(int state) {
        switch (state) {
            case 1:
                ivDay1.setImageResource(R.mipmap.icon_day_one_cant_check);
                break;
            case 2:
                ivDay1.setImageResource(R.mipmap.icon_day_one_can_check);
                break;
            case 3:
                ivDay1.setImageResource(R.mipmap.icon_day_one_checked);
                break;
        }
    }

    public void setDayTwo(int state) {
        switch (state) {
            case 1:
                ivDay2.setImageResource(R.mipmap.icon_day_two_cant_check);
                break;
            case 2:
                ivDay2.setImageResource(R.mipmap.icon_day_tow_can_check);
                break;
            case 3:
                ivDay2.setImageResource(R.mipmap.icon_day_two_checked);
                break;
        }
    }

    public void setDayThree(int state) {
        switch (state) {
            case 1:
                ivDay3.setImageResource(R.mipmap.icon_day_three_cant_check);
                break;
            case 2:
                ivDay3.setImageResource(R.mipmap.icon_day_three_can_check);
                break;
            case 3:
                ivDay3.setImageResource(R.mipmap.icon_day_three_checked);
                break;
        }
    }

    public void setDayFour(int state) {
        switch (state) {
            case 1:
                ivDay4.setImageResource(R.mipmap.icon_day_four_cant_check);
                break;
            case 2:
                ivDay4.setImageResource(R.mipmap.icon_day_four_can_check);
                break;
            case 3:
                ivDay4.setImageResource(R.mipmap.icon_day_four_checked);
                break;
        }
    }

    public void setDayFive(int state) {
        switch (state) {
            case 1:
                ivDay5.setImageResource(R.mipmap.icon_day_five_cant_check);
                break;
            case 2:
                ivDay5.setImageResource(R.mipmap.icon_day_five_can_check);
                break;
            case 3:
                ivDay5.setImageResource(R.mipmap.icon_day_five_checked);
                break;
        }
    }

    public void setDaySix(int state) {
        switch (state) {
            case 1:
                ivDay6.setImageResource(R.mipmap.icon_day_six_cant_check);
                break;
            case 2:
                ivDay6.setImageResource(R.mipmap.icon_day_six_can_check);
                break;
            case 3:
                ivDay6.setImageResource(R.mipmap.icon_day_six_checked);
                break;
        }
    }

    /**
     * The last day uses the same mapping. Only setSign's count-7 case sets it to checked.
     */
    public void setDaySeven(int state) {
        switch (state) {
            case 1:
                ivDay7.setImageResource(R.mipmap.icon_day_seven_cant_check);
                break;
            case 2:
                ivDay7.setImageResource(R.mipmap.icon_day_seven_can_check);
                break;
            case 3:
                ivDay7.setImageResource(R.mipmap.icon_day_seven_checked);
                break;
        }
    }

    /**
     * Runs on the main thread because showing the dialog uses the fragment manager. The reward
     * dialog takes the event's type, reward and day-seven flag. doubleSuanli posts type 2 events,
     * and SignIn opens its type 1 dialog directly, without this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DoubleSuanliBean doubleSuanliBean) {
        this.doubleSuanliBean = doubleSuanliBean;
        SignSuccessDialog.newInstance(doubleSuanliBean.getType(), doubleSuanliBean.getArithmeticForce(), doubleSuanliBean.isDay7()).show(getFragmentManager(), "sign");
    }

    /**
     * Each event sets up the listener and the ad again and then asks for a load. The show step
     * happens later, in onRewardedVideoAdLoaded, so this call returns before any video plays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayAdEvent playAdEvent) {
        loadRewardVideoTopOn();
        mRewardVideoAd.load();
    }

    /**
     * Must run before load() in the PlayAdEvent handler, because it installs the listener that
     * turns a loaded ad into a shown one. The ad object is created with the host activity on the
     * first call and reused by this dialog. The listener is replaced on every call.
     */
    private void loadRewardVideoTopOn() {
        startProgressDialog(true);
        // Clearing the flag for each new load keeps a reward from an earlier video from counting
        // for this one.
        isVideoComplete = false;
        // The ad object is created once, with the host activity, and later events reuse it.
        // setAdListener below still runs every time, so the newest listener always wins.
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(getActivity(), "YOUR_TOPON_PLACEMENT_ID");
        }
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // When the ad is not ready yet, it is loaded again, and the next loaded callback
                // repeats this check until show can run.
                stopProgressDialog();
                if (mRewardVideoAd.isAdReady()) {
                    mRewardVideoAd.show(getActivity());
                    stopProgressDialog();
                } else {
                    mRewardVideoAd.load();
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                stopProgressDialog();
                ToastUtil.showToast("视频获取失败");
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                stopProgressDialog();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                stopProgressDialog();
                ToastUtil.showToast("视频获取失败");
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                if (!isVideoComplete) {
                    ToastUtil.showToast("视频结果回调失败，请检查网络后重试");
                    LauncherApplication.videoClickTime = 0;
                } else {
                    doubleSuanli();
                }
                stopProgressDialog();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                isVideoComplete = true;
                ADShowReportHelper.adReport("toutiao", "encourgae_ad", 1);
                stopProgressDialog();
            }
        });
    }

    /**
     * Posts DAILY_DOUBLE_SUANLI with isContinuous7DailyLogin set from taskBean's count: 7 gives
     * true and 6 gives false. On success it posts a type 2 DoubleSuanliBean with the response's
     * reward and the same flag, which onEvent above turns into the reward dialog. A failure shows
     * nothing to the user.
     */
    private void doubleSuanli() {
        Map<String, Object> map = new HashMap<>();
        // Uses the count last refreshed by getTaskData, which includes today's sign-in.
        map.put("isContinuous7DailyLogin", (taskBean.getCompleteNum() == 7));
        RequestUtils.basePostRequest(map, API.DAILY_DOUBLE_SUANLI, getContext(), CompeleteTaskBean.class, new ResponseBeanListener<CompeleteTaskBean>() {
            @Override
            public void onSuccess(CompeleteTaskBean obj, String msg) {
                EventBus.getDefault().post(new DoubleSuanliBean(2, obj.getArithmeticForce(), taskBean.getCompleteNum() == 7));

            }

            @Override
            public void onFail(int errorCode, String message) {

            }

        });
    }

    /**
     * The body is empty, so the call from getTaskData changes nothing. The reward dialogs are
     * opened in SignIn and in the DoubleSuanliBean handler.
     */
    private void showSignSuccessDialog() {
    }

    /**
     * Pairs with the register call in initView. EventBus holds a reference to each registered
     * subscriber, so without this the handlers would keep firing after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
