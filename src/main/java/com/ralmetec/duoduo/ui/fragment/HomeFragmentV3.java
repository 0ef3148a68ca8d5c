/*
 * Builds the app's home screen as a fragment that fills many separate sections from POST requests
 * issued through RequestUtils: banners, icon tabs, shortcut keywords, a bubble grid, center tiles,
 * a multi-floor area, a horizontal video strip, theme lists, a notice marquee and a paged goods
 * grid. initView binds adapters and listeners first and then fires every request, and each
 * response handler updates the views it owns, so responses can arrive in any order.
 * Pull-to-refresh clears the shared backing lists and re-issues most of those requests, while
 * load-more only advances the goods page. Taps that lead to member features first check
 * MemberManager for login and, for most of them, a bound inviter. EventBus carries login,
 * video-favorite and push-message events between this screen and the rest of the app.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.common.recycler.GridDecoration;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseListListener;
import com.lib.common.requestcallback.ResponseListPageListener;
import com.ralmetec.sdk.util.DeviceUtil;
import com.lib.common.view.custombanner.CustomBannerView;
import com.lib.common.view.custombanner.CustomBannerViewHolder;
import com.lib.common.view.custombanner.CustomHolderCreator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.BubbleAdapter;
import com.ralmetec.duoduo.adapter.GoodsAdapter;
import com.ralmetec.duoduo.adapter.HomeVideoListAdapter;
import com.ralmetec.duoduo.adapter.KeyWordAdapter;
import com.ralmetec.duoduo.adapter.MenuAdapter;
import com.ralmetec.duoduo.adapter.RebateTabPagerAdapter;
import com.ralmetec.duoduo.adapter.ThemeBuyAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.bean.FuliAreaBean;
import com.ralmetec.duoduo.bean.FuncSwitchBean;
import com.ralmetec.duoduo.bean.GoodsBean;
import com.ralmetec.duoduo.bean.HomeBean;
import com.ralmetec.duoduo.bean.LotteryBean;
import com.ralmetec.duoduo.bean.NewGuideBean;
import com.ralmetec.duoduo.bean.NewUserBean;
import com.ralmetec.duoduo.bean.NoteTextBean;
import com.ralmetec.duoduo.bean.PushMessageBean;
import com.ralmetec.duoduo.bean.ThemeBuyBean;
import com.ralmetec.duoduo.bean.TlbcDialogBean;
import com.ralmetec.duoduo.bean.TlbcPicBean;
import com.ralmetec.duoduo.bean.TopImgBean;
import com.ralmetec.duoduo.bean.VideoBean;
import com.ralmetec.duoduo.bean.jsreport.LoginSuccessBean;
import com.ralmetec.duoduo.event.CollectVideoEvent;
import com.ralmetec.duoduo.event.PushMessageEvent;
import com.ralmetec.duoduo.event.RefreshEvent;
import com.ralmetec.duoduo.helper.BannerClickHelper;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.manager.DeviceManager;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.manager.NewGuideManager;
import com.ralmetec.duoduo.manager.PushMessageManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.CommonActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailJDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailKLActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailPDDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailTBActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailVIPActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.activity.MainActivity;
import com.ralmetec.duoduo.ui.activity.NewTeachActivity;
import com.ralmetec.duoduo.ui.activity.SearchActivity;
import com.ralmetec.duoduo.ui.activity.ShortVideoActivity;
import com.ralmetec.duoduo.ui.activity.ShortVideoTabActivity;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.ui.dialog.HintDialog;
import com.ralmetec.duoduo.ui.view.GradientTextView;
import com.ralmetec.duoduo.ui.view.MainNoteMF;
import com.ralmetec.duoduo.ui.view.MarqueeTextView;
import com.ralmetec.duoduo.ui.view.MyScrollView;
import com.ralmetec.duoduo.ui.view.RatioImageView;
import com.ralmetec.duoduo.ui.viewholder.BannerViewHolder;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself with EventBus in initView and unregisters in onDestroy, so its subscriber
 * methods run only while the fragment exists. Most sections are filled asynchronously, and their
 * click listeners are attached only once data has arrived.
 */
public class HomeFragmentV3 extends BaseFragment {

    @BindView(R.id.rv_yanxuan)
    RecyclerView rvYanxuan;
    @BindView(R.id.tv_recommend_text)
    TextView tvRecommendText;
    @BindView(R.id.iv_suanli)
    ImageView ivSuanLi;
    @BindView(R.id.iv_tlbc)
    ImageView ivTlbc;
    @BindView(R.id.tv_by_num)
    TextView tv_by_num;
    @BindView(R.id.iv_yanxuan)
    ImageView ivYanxuan;
    @BindView(R.id.iv_collection_tlbc)
    ImageView ivCollectionTlbc;
    @BindView(R.id.sv_home)
    MyScrollView svHome;
    @BindView(R.id.ll_outside)
    RelativeLayout llOutside;
    @BindView(R.id.home_banner_view)
    CustomBannerView homeBannerView;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.tab_main)
    TabLayout tabMain;
    @BindView(R.id.iv_search_bg)
    ImageView ivSearchBg;
    @BindView(R.id.iv_top_pic)
    ImageView ivTopPic;
    @BindView(R.id.backtop_img)
    ImageView backtopImg;
    @BindView(R.id.rv_guess_like)
    RecyclerView rvGuessLike;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_keyword)
    RecyclerView rvKeyword;
    @BindView(R.id.marqueeView)
    MarqueeView<LinearLayout, NoteTextBean.ResultBean> marqueeView;
    @BindView(R.id.rv_pop_area)
    RecyclerView rvPopArea;
    @BindView(R.id.bubble_banner)
    CustomBannerView bubbleBanner;
    @BindView(R.id.search_tv_search)
    TextView searchTvSearch;
    @BindView(R.id.search_ll_search)
    LinearLayout searchLlSearch;
    @BindView(R.id.ll_center_area)
    LinearLayout llCenterArea;
    @BindView(R.id.iv_num1)
    ImageView ivNum1;
    @BindView(R.id.iv_num2)
    ImageView ivNum2;
    @BindView(R.id.iv_num3)
    ImageView ivNum3;
    @BindView(R.id.iv_num4)
    ImageView ivNum4;

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.ll_tiktok)
    LinearLayout llTikTok;
    @BindView(R.id.loop_text)
    MarqueeTextView loopText;
    @BindView(R.id.iv_pic1)
    ImageView iv_pic1;
    @BindView(R.id.iv_pic2)
    ImageView iv_pic2;

    @BindView(R.id.iv_pic3)
    ImageView iv_pic3;

    @BindView(R.id.iv_pic4)
    ImageView iv_pic4;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.rl_step1)
    RelativeLayout rl_step1;
    @BindView(R.id.rl_step2)
    RelativeLayout rl_step2;
    @BindView(R.id.ll_fl_area)
    LinearLayout llFlArea;
    @BindView(R.id.iv_fuli_area_top)
    ImageView iv_fuli_area_top;
    @BindView(R.id.loop_text1)
    MarqueeTextView loopText1;
    @BindView(R.id.ll_duobao)
    LinearLayout llDuoBao;
    @BindView(R.id.iv_home_ip)
    ImageView ivHomeIp;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.text1)
    TextView guideText;

    @BindView(R.id.iv_new_teach)
    RatioImageView ivNewTeach;
    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;

    @BindView(R.id.ll_main_tab)
    LinearLayout llMainTab;

    @BindView(R.id.rl_search_out)
    RelativeLayout rl_search_out;

    @BindView(R.id.rl_search_top)
    RelativeLayout rlSearchTop;

    //首页商品列表adapter
    private GoodsAdapter guessAdapter;

    /**
     * Backing list that themeAdapter holds by reference. getThemeData appends to it and onRefresh
     * clears it, and both then call notifyDataSetChanged, so the list must only be changed
     * together with that call.
     */
    private List<ThemeBuyBean> themeBuylist = new ArrayList<>();
    private ThemeBuyAdapter themeAdapter;

    //首页分类现实fragment
    private List<Fragment> fragmentList;
    private List<String> tabList;
    /**
     * Last video list returned by getVideoList. The CollectVideoEvent handler edits the favorite
     * flags of these same objects in place, and the adapter shows the same objects, so the change
     * is visible after a notify.
     */
    private List<VideoBean> videoBeanList;
    private HomeVideoListAdapter videoListAdapter;

    private List<BannerBean> menulist = new ArrayList<>();
    private MenuAdapter menuAdapter;

    /**
     * Shared with KeyWordAdapter by reference. It is cleared at the start of every successful
     * getAllData and by onRefresh, and setKeyWord refills it, so a reload never appends a second
     * copy of the shortcuts.
     */
    private List<BannerBean> keywordList = new ArrayList<>();
    private KeyWordAdapter keyWordAdapter;

    /**
     * Shared with BubbleAdapter in the same clear-then-refill way as keywordList. setBubble
     * creates a new adapter each time but always wraps this same list instance.
     */
    private List<BannerBean> bubbleList = new ArrayList<>();
    private BubbleAdapter bubbleAdapter;
    private GridLayoutManager bubbleLayoutManager;

    /**
     * Set true only by onRefresh and read once by the next successful getAllData, which skips
     * checkUserNew while it is true and then resets it to false. Loads started by initView or the
     * login event therefore still run the new-user check.
     */
    private boolean isPullRefresh = false;
    /**
     * Counts successful TLBC_DIALOG responses since the last reset. isShowTLBCDialog re-requests
     * only while the count is below 2, and the login event resets it to 0.
     */
    private int postCount = 0;
    private HintDialog hintDialog;


    //商品列表当前页数
    public int mCurrPage = 1;
    public int mPageSize = 10;
    /**
     * Sent as minId in the video request and passed on to ShortVideoActivity with the tapped list.
     */
    private int curPage = 0;
    /**
     * Sum shown in tv_by_num. It is rebuilt from zero on every successful video load.
     */
    private int buyNum = 0;
    /**
     * Bitmap from the first top image. The scroll listener shows it behind the search bar only
     * once the page is scrolled away from the top.
     */
    private Bitmap searchBg;
    private List<BannerBean> shortcutTextVo;

    /**
     * Creates the fragment with an empty argument Bundle. Nothing is read from the arguments in
     * this class.
     */
    public static HomeFragmentV3 newInstance() {
        Bundle args = new Bundle();
        HomeFragmentV3 fragment = new HomeFragmentV3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_v3;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        super.initView();
        // Registering delivers any pending sticky LoginSuccessBean straight to onMessageEvent.
        // That handler already calls getAllData, getTopPic and isShowTLBCDialog during this call.
        EventBus.getDefault().register(this);
        initFunSwitch();
        initImmersionBar();
        setTopHeight();
        setRecycler();
        initRefresh();
        topAnimate();
        getTopPic();
        initTikTok();
        getGoodData();
        // Skips the TLBC check when a sticky login event exists, because registration above has
        // already run isShowTLBCDialog through onMessageEvent. Calling it again here would send a
        // second request in parallel.
        if (EventBus.getDefault().getStickyEvent(LoginSuccessBean.class) == null) {
            isShowTLBCDialog();
        }
        getThemeData();
        getTlbcPic();
        getAllData();
        getLoopText();
        getFuliData();
        initNote();
        setGuide();
    }

    /**
     * Shows the guide overlay only the first time NewGuideManager reports isNewHome. The flag is
     * cleared and saved immediately, so the overlay stays hidden on later creations even if the
     * user never taps through it.
     */
    private void setGuide() {
        guideManager = NewGuideManager.getInstance();
        guideBean = guideManager.getGuideBean();
        if (guideBean.isNewHome()) {
            rlGuide.setVisibility(View.VISIBLE);
            guideBean.setNewHome(false);
            guideManager.saveGuideBean(guideBean);
        } else {
            rlGuide.setVisibility(View.GONE);
        }
    }

    private NewGuideManager guideManager;
    private NewGuideBean guideBean;

    /**
     * Fetches the notice list and attaches the MainNoteMF factory only on success, after which the
     * marquee starts flipping. The item click listener is set right away, and each tap opens
     * NOTE_DETAIL with the tapped item's noteId as a query parameter.
     */
    private void initNote() {
        MainNoteMF mainNoteMF = new MainNoteMF(getContext());
        RequestUtils.basePostRequest(new HashMap<>(), API.GET_NOTE, getContext(), NoteTextBean.class, new ResponseBeanListener<NoteTextBean>() {
            @Override
            public void onSuccess(NoteTextBean baseInfo, String msg) {
                mainNoteMF.setData(baseInfo.getResult());
                marqueeView.setMarqueeFactory(mainNoteMF);
                marqueeView.startFlipping();
            }

            // On failure the marquee never gets a factory, so onVisible's startFlipping has
            // nothing to show.
            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
        marqueeView.setOnItemClickListener(new OnItemClickListener<LinearLayout, NoteTextBean.ResultBean>() {
            @Override
            public void onItemClickListener(LinearLayout view, NoteTextBean.ResultBean data, int position) {
                CommonWebActivity.startAct(getContext(), API.NOTE_DETAIL + "?noteId=" + data.getNoteId());
            }
        });
    }

    /**
     * Starts the video strip request and separately loads up to four avatar URLs into
     * iv_pic1..iv_pic4 in list order. Entries beyond the fourth are ignored. With fewer entries,
     * the remaining image views keep whatever they showed before, for example 2 URLs fill iv_pic1
     * and iv_pic2 only.
     */
    private void initTikTok() {
        getVideoList();

        RequestUtils.basePostListRequest(new HashMap<>(), API.GET_USER_PIC, getContext(), String.class, new ResponseListListener<String>() {
            @Override
            public void onSuccess(List<String> dataList, String msg) {
                if (dataList.size() > 0) {
                    GlideUtils.loadCircleImage(getContext(), iv_pic1, dataList.get(0));
                    if (dataList.size() > 1) {
                        GlideUtils.loadCircleImage(getContext(), iv_pic2, dataList.get(1));
                        if (dataList.size() > 2) {
                            GlideUtils.loadCircleImage(getContext(), iv_pic3, dataList.get(2));

                            if (dataList.size() > 3) {
                                GlideUtils.loadCircleImage(getContext(), iv_pic4, dataList.get(3));
                            }
                        }
                    }

                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Requests category 0 videos starting at curPage. On success it rebuilds the strip: a new
     * adapter, a horizontal layout manager, a footer tile and the click handlers. An empty list
     * leaves the previous adapter and count in place.
     */
    private void getVideoList() {
        Map<String, Object> map = new HashMap<>();
        map.put("catId", 0);
        map.put("minId", curPage);
        RequestUtils.basePostListRequest(map, API.GOOD_VIDEO_LIST, getContext(), VideoBean.class, new ResponseListListener<VideoBean>() {
            @Override
            public void onSuccess(List<VideoBean> dataList, String msg) {
                videoBeanList = dataList;
                // Reset before summing so that a refresh does not add to the previous total.
                buyNum = 0;
                if (dataList.size() > 0) {
                    for (VideoBean data : dataList) {
                        // Each salesTip must be a decimal integer string, because Integer.parseInt
                        // throws NumberFormatException for anything else, including an empty
                        // string. Example: tips "12" and "30" sum to 42, and adding 257001 below
                        // gives 257043.
                        int saleTip = Integer.parseInt(data.getSalesTip());
                        buyNum += saleTip;
                    }
                    buyNum += 257001;

                    // The whole number text is wrapped in one span. Its end index is the digit
                    // count of buyNum, for example 6 for 257043.
                    SpannableString spannableString = new SpannableString(buyNum + "");
                    GradientTextView colorFiltersSpan = new GradientTextView(1);
                    spannableString.setSpan(colorFiltersSpan, 0, (buyNum + "").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_by_num.setText(spannableString);
                    videoListAdapter = new HomeVideoListAdapter(R.layout.item_home_video_list, dataList);
                    // The adapter is new, so removing footers first has no effect here unless the
                    // adapter constructor adds one.
                    videoListAdapter.removeAllFooterView();
                    LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                    rvVideo.setLayoutManager(manager);

                    // The footer is inflated against the RecyclerView's parent only to resolve
                    // layout params. attachToRoot is false, so the adapter alone owns it, and
                    // addFooterView puts it at index 0 with horizontal orientation to match the
                    // strip.
                    RelativeLayout footer_video_list = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.footer_video_list, (ViewGroup) rvVideo.getParent(), false);
                    videoListAdapter.addFooterView(footer_video_list, 0, LinearLayout.HORIZONTAL);
                    rvVideo.setAdapter(videoListAdapter);
                    // The footer only checks login before opening the video tabs. It does not
                    // check for an inviter the way the item click below does.
                    footer_video_list.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (MemberManager.getInstance().isLogin()) {
                                ShortVideoTabActivity.startAct(getContext(), false);
                            } else {
                                LoginActivity.startAct(getContext());
                            }
                        }
                    });
                    // Tapping a video requires login and then a bound inviter. It passes the full
                    // loaded list, the tapped position and curPage to ShortVideoActivity so the
                    // player can page through the same items.
                    videoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (MemberManager.getInstance().isLogin()) {
                                if (MemberManager.getInstance().isHaveInviter()) {
                                    ShortVideoActivity.startAct(getContext(), dataList, position, curPage, "0", false);
                                } else {
                                    showBindInviterDialog();
                                }
                            } else {
                                LoginActivity.startAct(getContext());
                            }
                        }
                    });
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Applies the cached function-switch flags to the collection icon, sign-in icon and video
     * section. The video section is only ever hidden here, never made visible, so its layout
     * default applies when the flag is on.
     */
    private void initFunSwitch() {
        FuncSwitchBean infoBean = FuncSwitchManager.getInstance().getFuncSwitchInfo();
        if (!infoBean.isShowCollectionTLBC()) {
            ivCollectionTlbc.setVisibility(View.GONE);
        } else {
            ivCollectionTlbc.setVisibility(View.VISIBLE);
        }
        if (!infoBean.isShowSignIn()) {
            ivSign.setVisibility(View.GONE);
        } else {
            ivSign.setVisibility(View.VISIBLE);
        }
        if (!infoBean.isShowCollectionTLBC() && !infoBean.isShowSignIn()) {
        }
        if (!infoBean.isShowTiktokGoods()) {
            llTikTok.setVisibility(View.GONE);
        }
    }

    /**
     * Top image handling: an empty or null list falls back to a plain search-bar background.
     * Otherwise entry 0 is downloaded as a Bitmap into searchBg, and only after that download
     * completes is entry 1 loaded into ivTopPic. A blank entry-0 URL therefore also skips entry 1.
     */
    private void getTopPic() {
        RequestUtils.basePostListRequest(new HashMap<>(), API.GET_TOP_IMG, getContext(), TopImgBean.class, new ResponseListListener<TopImgBean>() {
            @Override
            public void onSuccess(List<TopImgBean> dataList, String msg) {
                if (dataList == null || dataList.size() <= 0) {
                    searchLlSearch.setBackground(Tools.getDrawable(R.drawable.shape_search_bcg2));
                } else {
                    if (!TextUtils.isEmpty(dataList.get(0).getImg())) {
                        Glide.with(getContext()).asBitmap().load(dataList.get(0).getImg()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (resource != null) {
                                    searchBg = resource;
                                }
                                if (dataList.size() > 1 && !TextUtils.isEmpty(dataList.get(1).getImg())) {
                                    GlideUtils.loadImage(getContext(), ivTopPic, dataList.get(1).getImg());
                                }
                            }
                        });
                    }


                }

            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
        // The lottery popup request below is only made for logged-in users. The top image request
        // above runs for everyone.
        if (!MemberManager.getInstance().isLogin()) {
            return;
        }
        RequestUtils.basePostRequest(new HashMap<>(), API.LOTTERY_DIALOG, getContext(), LotteryBean.class, new ResponseBeanListener<LotteryBean>() {
            @Override
            public void onSuccess(LotteryBean baseInfo, String msg) {
                // The notice is stored through PushMessageManager as a web popup linking to
                // SUANLI_DUOBAO with bizType 7, and posted so the main screen shows it now.
                if (baseInfo.isIsNotice()) {
                    PushMessageBean bean = new PushMessageBean();
                    bean.setImgUrl(baseInfo.getImgUrl());
                    bean.setLinkUrl(API.SUANLI_DUOBAO);
                    bean.setOpenType("WEB_TITLE");
                    bean.setTarget("H5");
                    bean.setBizType(7);

                    PushMessageManager.getInstance().savePushMessageBean(bean);
                    PushMessageEvent pushMessageEvent = new PushMessageEvent(bean);
                    EventBus.getDefault().post(pushMessageEvent);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }


    /**
     * Asks the server about the TLBC prompt, for logged-in users only. An isSuccess of false shows
     * the HintDialog. An isSuccess of true re-requests while postCount is below 2. Trace from a
     * reset: the first true response makes postCount 1 and triggers one more request, and the
     * second response makes it 2 and stops.
     */
    private void isShowTLBCDialog() {
        if (!MemberManager.getInstance().isLogin()) {
            return;
        }
        RequestUtils.basePostRequest(new HashMap<>(), API.TLBC_DIALOG, getContext(), TlbcDialogBean.class, new ResponseBeanListener<TlbcDialogBean>() {
            @Override
            public void onSuccess(TlbcDialogBean baseInfo, String msg) {
                postCount++;
                if (!baseInfo.isSuccess()) {
                    // Left button only dismisses the dialog. The right button opens the collection
                    // page with novicePage=1 but leaves the dialog open.
                    hintDialog = HintDialog.newInstance("有矿可以挖了哦", "您的第一笔TLBC成功被开采出来啦，赶快去把它们收集起来吧~", "下次再挖", "马上去挖矿");
                    hintDialog.show(getFragmentManager(), "tlbc");
                    hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
                        @Override
                        public void onLeftButn() {
                            hintDialog.dismissAllowingStateLoss();
                        }

                        @Override
                        public void onRightButn() {
                            CommonWebActivity.startAct(getContext(), API.COLLECTION_TLBC + "?novicePage=1");
                        }
                    });
                } else {
                    if (postCount < 2) {
                        isShowTLBCDialog();
                    }

                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Loads the scrolling text into loopText. This uses the RequestUtils overload that takes a
     * leading boolean, here false.
     */
    private void getLoopText() {
        RequestUtils.basePostRequest(false, new HashMap<>(), API.GET_LOOP_TEXT, getContext(), String.class, new ResponseBeanListener<String>() {
            @Override
            public void onSuccess(String baseInfo, String msg) {
                loopText.setText(baseInfo);
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Entry 0 of the response drives ivTlbc and entry 1 drives ivSuanLi. A URL ending in .gif,
     * compared in lower case with Locale.ROOT so device language cannot change the match, is
     * loaded as an animated GIF, and anything else goes through GlideUtils. Click handlers exist
     * only after a successful response.
     */
    private void getTlbcPic() {
        RequestUtils.basePostListRequest(new HashMap<>(), API.GET_TLBC_PIC, getContext(), TlbcPicBean.class, new ResponseListListener<TlbcPicBean>() {
            @Override
            public void onSuccess(List<TlbcPicBean> dataList, String msg) {
                if (dataList.size() > 0) {
                    TlbcPicBean bean = dataList.get(0);
                    if (bean.getImg().toLowerCase(Locale.ROOT).endsWith(".gif")) {
                        Glide.with(getContext()).asGif().load(bean.getImg()).into(ivTlbc);
                    } else {
                        GlideUtils.loadImage(getContext(), ivTlbc, bean.getImg());
                    }

                    // Both TLBC_DUOBAO and SUANLI_DUOBAO entries use the same gate: the login
                    // screen if logged out, the bind-inviter dialog if there is no inviter, and
                    // the web page otherwise.
                    ivTlbc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (MemberManager.getInstance().isLogin()) {
                                if (MemberManager.getInstance().isHaveInviter()) {
                                    CommonWebActivity.startAct(getContext(), API.TLBC_DUOBAO);
                                } else {
                                    showBindInviterDialog();
                                }
                            } else {
                                LoginActivity.startAct(getContext());
                            }
                        }
                    });
                    if (dataList.size() > 1) {
                        TlbcPicBean bean1 = dataList.get(1);
                        if (bean1.getImg().toLowerCase(Locale.ROOT).endsWith(".gif")) {
                            Glide.with(getContext()).asGif().load(bean1.getImg()).into(ivSuanLi);
                        } else {
                            GlideUtils.loadImage(getContext(), ivSuanLi, bean1.getImg());
                        }


                        ivSuanLi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (MemberManager.getInstance().isLogin()) {
                                    if (MemberManager.getInstance().isHaveInviter()) {
                                        CommonWebActivity.startAct(getContext(), API.SUANLI_DUOBAO);
                                    } else {
                                        showBindInviterDialog();
                                    }
                                } else {
                                    LoginActivity.startAct(getContext());
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Single ButterKnife click handler for the listed ids. Member actions follow one pattern:
     * logged out opens LoginActivity, and logged in without an inviter opens BindInviterDialog.
     * The collection entry checks verification instead of an inviter.
     */
    @OnClick(
            {R.id.iv_sign,
                    R.id.tv_i_know,
                    R.id.tv_next,
                    R.id.tv_go_look,
                    R.id.iv_tiktok,
                    R.id.iv_collection_tlbc,
                    R.id.tv_more,
                    R.id.search_tv_search,
                    R.id.backtop_img,
                    R.id.iv_note,
                    R.id.iv_home_ip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Verification gate: an unverified user sees a toast and is sent to CommonActivity
            // with 1 instead of the collection page.
            case R.id.iv_collection_tlbc:
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().IsVerified()) {
                        CommonWebActivity.startAct(getContext(), API.COLLECTION_TLBC);
                    } else {
                        ToastUtil.showToast("未实名状态下无法领取绿钻，请先完成实名认证");
                        CommonActivity.startAct(getContext(), 1);
                    }
                } else {
                    LoginActivity.startAct(getContext());
                }
                break;
            case R.id.iv_sign:
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        TaskHelper.getInstance().onSignInDialog(getContext(), getFragmentManager());
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(getContext());
                }
                break;
            case R.id.iv_tiktok:
            case R.id.tv_more:
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        ShortVideoTabActivity.startAct(getContext(), false);
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(getContext());
                }
                break;
            case R.id.search_tv_search:
                SearchActivity.startAct(getContext(), 0, "");
                break;
            // Dismisses the guide overlay before navigating, so returning to this screen does not
            // show it again.
            case R.id.tv_go_look:
                rlGuide.setVisibility(View.GONE);
                if (MemberManager.getInstance().isLogin()) {
                    if (MemberManager.getInstance().isHaveInviter()) {
                        ShortVideoTabActivity.startAct(getContext(), false);
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(getContext());
                }
                break;
            // Moves the guide from step 1 to step 2 and fills guideText with HTML. The font and
            // small tags give the orange, smaller highlighted amounts.
            case R.id.tv_next:
                rl_step1.setVisibility(View.GONE);
                rl_step2.setVisibility(View.VISIBLE);
                guideText.setText(Html.fromHtml("每天刷<font color='#FF5D00'><small>2分钟</small></font>抖好货视频\n还能获得<font color='#FF5D00'><small>10绿钻</small></font>奖励哦~"));
                break;
            case R.id.tv_i_know:
                rlGuide.setVisibility(View.GONE);
                break;
            case R.id.backtop_img:
                // Scrolls the outer MyScrollView, not the goods RecyclerView, back to the top. The
                // scroll listener then hides the button again.
                svHome.smoothScrollTo(0, 0);
                break;

            case R.id.iv_home_ip:
                NewTeachActivity.startAct(getContext(), false);
                break;
            case R.id.iv_note:
                CommonWebActivity.startAct(getContext(), API.NOTE_LIST);
                break;
        }
    }

    /**
     * Requests section types 1 to 8 for zone 1 in one call. On success the refresh header is
     * closed and the three shared lists are cleared before the setters below refill them. Each
     * setter depends on the corresponding HomeBean list being non-null, since size() is called
     * directly.
     */
    private void getAllData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("types", new int[]{1, 2, 3, 4, 5, 6, 7, 8});
        params.put("zoneIds", new int[]{1});
        RequestUtils.basePostRequest(params, API.GET_MAIN, getContext(), HomeBean.class, new ResponseBeanListener<HomeBean>() {
            @Override
            public void onSuccess(HomeBean baseInfo, String msg) {
                // getGoodData also calls finishRefresh, so the header closes as soon as the first
                // of the two requests succeeds.
                smartRefreshLayout.finishRefresh();
                menulist.clear();
                bubbleList.clear();
                keywordList.clear();
                HomeBean data = baseInfo;
                if (data != null) {
                    if (data.getBannerVo().size() > 0) {
                        homeBannerView.setVisibility(View.VISIBLE);
                        initBannerData(data.getBannerVo());
                    } else {
                        homeBannerView.setVisibility(View.GONE);
                    }
                    // The capsule entry shows only its first item. GIF detection works as in
                    // getTlbcPic, and a tap tags the bean with extent 5 before handing it to
                    // BannerClickHelper.
                    if (data.getCapsule().size() <= 0) {
                        ivNewTeach.setVisibility(View.GONE);
                    } else {
                        ivNewTeach.setVisibility(View.VISIBLE);
                        if (baseInfo.getCapsule().get(0).getImgUrl().toLowerCase(Locale.ROOT).endsWith(".gif")) {
                            Glide.with(getContext()).asGif().load(baseInfo.getCapsule().get(0).getImgUrl()).into(ivNewTeach);
                        } else {
                            GlideUtils.loadImage(getContext(), ivNewTeach, baseInfo.getCapsule().get(0).getImgUrl());
                        }
                        ivNewTeach.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the capsule from baseInfo captured by this callback, so a
                                // tap always uses the data from the load that attached the
                                // listener.
                                BannerBean bean = baseInfo.getCapsule().get(0);
                                bean.setExtent(5);
                                BannerClickHelper.bannerClick((BaseActivity) getActivity(), bean);
                            }
                        });
                    }
                    // Section order matters only for shared state: setBubble installs the adapter
                    // that setBubbleBanner later colours through rvPopArea's background.
                    setMainMenu(data);
                    setKeyWord(data);
                    setBubble(data);
                    setCenter(data);
                    setBubbleBanner(data);

                }
                // New-user popup check runs only for logged-in users and only when this load was
                // not triggered by pull-to-refresh. The flag is reset right after, whether or not
                // data was returned.
                if (data != null && MemberManager.getInstance().isLogin() && !isPullRefresh) {
                    checkUserNew(data.getNewPop());
                }
                isPullRefresh = false;
                if (data == null) {
                    return;
                }
                // The icon background switch changes only padding and background. With the switch
                // off, padding becomes 0 and no background is set. With it on, a rounded
                // translucent background and 5dp bottom padding are applied. Both paths set the
                // same 12dp side and 10dp top margins, converted with Tools.dip2px.
                if (!data.isIconBaseMapSwitch()) {
                    llMainTab.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llMainTab.getLayoutParams();
                    layoutParams.setMargins(Tools.dip2px(12), Tools.dip2px(10), Tools.dip2px(12), 0);
                    llMainTab.setLayoutParams(layoutParams);
                } else {
                    llMainTab.setBackground(Tools.getDrawable(R.drawable.round_white_alpha10));
                    llMainTab.setPadding(0, 0, 0, Tools.dip2px(5));
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llMainTab.getLayoutParams();
                    layoutParams.setMargins(Tools.dip2px(12), Tools.dip2px(10), Tools.dip2px(12), 0);
                    llMainTab.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Shows the bubble banner when the list has entries and hides it otherwise. An empty list
     * leaves the previous banner pages untouched but invisible.
     */
    private void setBubbleBanner(HomeBean data) {
        if (data.getBubbleBanner().size() > 0) {
            bubbleBanner.setVisibility(View.VISIBLE);
            initBubbleBannerData(data.getBubbleBanner());
        } else {
            bubbleBanner.setVisibility(View.GONE);
        }

    }

    /**
     * Sets up the small banner above the bubble grid. rvPopArea's background colour follows the
     * current page's colour string, starting with entry 0. Color.parseColor throws
     * IllegalArgumentException for a colour that is not a valid hex string or known name.
     */
    private void initBubbleBannerData(List<BannerBean> dataList) {
        bubbleBanner.setBannerPageClickListener(new CustomBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {

                BannerBean bean = dataList.get(position);
                bean.setExtent(4);

                if (bean != null && !TextUtils.isEmpty(bean.getLinkUrl())) {

                    BannerClickHelper.bannerClick((MainActivity) getActivity(), bean);

                }
            }
        });

        // The drawable is kept in a field so the page listener can recolour the same instance and
        // reapply it as rvPopArea's background.
        popDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.bcg_pop_area);
        if (dataList.size() > 0) {
            popDrawable.setColor(Color.parseColor(dataList.get(0).getColour()));
            rvPopArea.setBackground(popDrawable);
        }

        // The list is kept in a field, not captured, because the page listener is registered only
        // once. Each reload must replace the list that listener reads.
        bubbleBannerList = dataList;
        // Guard so that reloads do not add another page-change listener on top of the first one,
        // since addPageChangeListener adds rather than replaces.
        if (!bubblePageListenerAdded) {
            bubblePageListenerAdded = true;
            bubbleBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (popDrawable == null) {
                        return;
                    }
                    // Position indexes bubbleBannerList directly, so it assumes the banner reports
                    // real page indexes within the current list's size.
                    popDrawable.setColor(Color.parseColor(bubbleBannerList.get(position).getColour()));
                    if (rvPopArea != null) {
                        rvPopArea.setBackground(popDrawable);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // Holder type 2 distinguishes these pages from the main banner, which uses
        // BannerViewHolder(1).
        bubbleBanner.setPages(dataList, new CustomHolderCreator<CustomBannerViewHolder>() {
            @Override
            public CustomBannerViewHolder createViewHolder() {
                return new BannerViewHolder(2);
            }
        });

        bubbleBanner.start();
    }

    private GradientDrawable popDrawable;
    private List<BannerBean> bubbleBannerList;
    private boolean bubblePageListenerAdded;

    /**
     * 设置首页分类导航
     */
    private void setMainMenu(HomeBean data) {
        if (data.getIconVo().size() > 0) {
            fragmentList = new ArrayList<>();
            tabList = new ArrayList<>();
            fragmentList.clear();
            tabList.clear();
            List<BannerBean> iconVo = data.getIconVo();
            for (int i = 0; i < iconVo.size(); i++) {
                tabList.add(iconVo.get(i).getName());
                fragmentList.add(IconFragment.newInstance(iconVo.get(i).getIconListVo()));
            }
            // Offscreen limit equal to the page count keeps every icon page alive, so switching
            // tabs never recreates an IconFragment.
            vpMain.setOffscreenPageLimit(fragmentList.size());
            RebateTabPagerAdapter adapter = new RebateTabPagerAdapter(getChildFragmentManager(), fragmentList);
            vpMain.setAdapter(adapter);
            // setupWithViewPager recreates the tabs from the adapter, so the tab texts are set
            // explicitly right after from the icon names, and the custom views are applied only
            // after that.
            tabMain.setupWithViewPager(vpMain);
            vpMain.setCurrentItem(0);

            for (int i = 0; i < iconVo.size(); i++) {
                TabLayout.Tab tab = tabMain.getTabAt(i);
                tab.setText(iconVo.get(i).getName());
            }

            // With a single icon group, tab 0 is also the last tab, so the last-tab block below
            // replaces the selected-style view just set here.
            TabLayout.Tab tab0 = tabMain.getTabAt(0);

            // Clearing the custom view first detaches the old one before a freshly inflated view
            // is installed, so each tab holds exactly one tab_icon view.
            tab0.setCustomView(null);

            View tabView_first = LayoutInflater.from(getContext()).inflate(R.layout.tab_icon, null);
            TextView name_f = tabView_first.findViewById(R.id.tab_item_name);
            View indicater_f = tabView_first.findViewById(R.id.indicater);
            indicater_f.setVisibility(View.VISIBLE);
            name_f.setText(tab0.getText());
            name_f.setTextSize(14);
            name_f.setTextColor(Color.parseColor("#FF5D00"));
            name_f.getPaint().setFakeBoldText(true);
            tab0.setCustomView(tabView_first);

            TabLayout.Tab tab_last = tabMain.getTabAt(tabMain.getTabCount() - 1);
            tab_last.setCustomView(null);
            View tabView_last = LayoutInflater.from(getContext()).inflate(R.layout.tab_icon, null);
            TextView name_l = tabView_last.findViewById(R.id.tab_item_name);
            View indicater_l = tabView_last.findViewById(R.id.indicater);
            View v_line = tabView_last.findViewById(R.id.v_line);
            indicater_l.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);

            name_l.setText(tab_last.getText());
            name_l.setTextSize(14);
            indicater_l.setVisibility(View.GONE);
            name_l.setTextColor(Tools.getColor(R.color.colorBlack));
            name_l.getPaint().setFakeBoldText(false);

            tab_last.setCustomView(tabView_last);

            // Only indices strictly between the first and last get the divider style. With two
            // groups this loop does nothing.
            for (int i = 0; i < iconVo.size(); i++) {
                if (i > 0 && i < iconVo.size() - 1) {
                    TabLayout.Tab tab = tabMain.getTabAt(i);
                    tab.setCustomView(null);

                    View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tab_icon, null);
                    TextView name = tabView.findViewById(R.id.tab_item_name);
                    View indicater = tabView.findViewById(R.id.indicater);
                    View v_line1 = tabView.findViewById(R.id.v_line);
                    indicater.setVisibility(View.GONE);
                    v_line1.setVisibility(View.VISIBLE);

                    name.setText(tab.getText());
                    name.setTextSize(14);
                    indicater.setVisibility(View.GONE);
                    name.setTextColor(Tools.getColor(R.color.colorBlack));
                    name.getPaint().setFakeBoldText(false);

                    tab.setCustomView(tabView);
                }
            }

            // Each selection change inflates a new tab_icon view rather than restyling the old
            // one. The selected tab hides its divider only when it is the last tab. Unselected
            // tabs use color999999 text, and their divider keeps the layout's default visibility.
            tabMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    tab.setCustomView(null);
                    View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tab_icon, null);
                    TextView name = tabView.findViewById(R.id.tab_item_name);
                    View indicater = tabView.findViewById(R.id.indicater);
                    View v_line1 = tabView.findViewById(R.id.v_line);
                    indicater.setVisibility(View.VISIBLE);

                    name.setText(tab.getText());
                    name.setTextSize(14);
                    name.setTextColor(Color.parseColor("#FF5D00"));
                    name.getPaint().setFakeBoldText(true);
                    if (tab.getPosition() == tabMain.getTabCount() - 1) {
                        v_line1.setVisibility(View.GONE);
                    } else {
                        v_line1.setVisibility(View.VISIBLE);
                    }
                    tab.setCustomView(tabView);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    tab.setCustomView(null);
                    View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tab_icon, null);
                    TextView name = tabView.findViewById(R.id.tab_item_name);
                    View v_line1 = tabView.findViewById(R.id.v_line);
                    View indicater = tabView.findViewById(R.id.indicater);
                    indicater.setVisibility(View.GONE);


                    name.setText(tab.getText());
                    name.setTextSize(14);
                    name.setTextColor(Tools.getColor(R.color.color999999));
                    name.getPaint().setFakeBoldText(false);
                    tab.setCustomView(tabView);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        } else {
            // An empty icon list hides both the tabs and the pager, leaving any previously built
            // pages in place but invisible.
            tabMain.setVisibility(View.GONE);
            vpMain.setVisibility(View.GONE);
        }
    }


    /**
     * Loads the floor area. Failures are silent and leave the area as it was.
     */
    public void getFuliData() {
        RequestUtils.basePostRequest(new HashMap<>(), API.GET_FULI_AREA, getContext(), FuliAreaBean.class, new ResponseBeanListener<FuliAreaBean>() {
            @Override
            public void onSuccess(FuliAreaBean baseInfo, String msg) {
                setFuliArea(baseInfo);

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Rebuilds the floor container from scratch. removeAllViews also detaches iv_fuli_area_top,
     * which is then re-added as the first child, so repeated loads never stack old floors. The
     * area is hidden only when both floors are empty. The top image is loaded last, after the
     * floors are added.
     */
    private void setFuliArea(FuliAreaBean data) {
        llFlArea.removeAllViews();
        llFlArea.addView(iv_fuli_area_top);
        if (data.getFirstFloor().size() <= 0 && data.getSecondFloor().size() <= 0) {
            llFlArea.setVisibility(View.GONE);
        } else {
            llFlArea.setVisibility(View.VISIBLE);
        }
        if (data.getFirstFloor().size() > 0) {
            addByType(data.getFirstFloorType(), data.getFirstFloor());
        }
        if (data.getSecondFloor().size() > 0) {
            addByType(data.getSecondFloorType(), data.getSecondFloor());
        }
        GlideUtils.loadImage(getContext(), iv_fuli_area_top, data.getTopImg());
    }

    /**
     * Inflates the floor layout chosen by type 1 to 5 and fills its iv_num slots from listBean. An
     * unknown type adds nothing. A list longer than 4 matches no case, so the floor view is added
     * without images or click handlers.
     */
    private void addByType(int type, List<FuliAreaBean.FirstFloorBean> listBean) {
        View view = null;
        switch (type) {
            case 1:
                view = getLayoutInflater().inflate(R.layout.fuli_area_type1, null);
                break;
            case 2:
                view = getLayoutInflater().inflate(R.layout.fuli_area_type2, null);
                break;
            case 3:
                view = getLayoutInflater().inflate(R.layout.fuli_area_type3, null);
                break;
            case 4:
                view = getLayoutInflater().inflate(R.layout.fuli_area_type4, null);
                break;
            case 5:
                view = getLayoutInflater().inflate(R.layout.fuli_area_type5, null);
                break;
        }

        if (view == null) {
            return;
        }

        llFlArea.addView(view);
        ImageView iv_num1 = view.findViewById(R.id.iv_num1);
        ImageView iv_num2 = view.findViewById(R.id.iv_num2);
        ImageView iv_num3 = view.findViewById(R.id.iv_num3);
        ImageView iv_num4 = view.findViewById(R.id.iv_num4);
        switch (listBean.size()) {
            // Every slot's click copies linkUrl, openType and target from its own entry into a new
            // BannerBean with extent 8, and gives it to BannerClickHelper. The cases differ only
            // in how many slots are filled: a list of size n fills iv_num1..iv_numn.
            case 1:
                GlideUtils.loadImage(getContext(), iv_num1, listBean.get(0).getImgUrl());
                iv_num1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FuliAreaBean.FirstFloorBean bannerBean = listBean.get(0);
                        BannerBean bb = new BannerBean();
                        bb.setLinkUrl(bannerBean.getLinkUrl());
                        bb.setOpenType(bannerBean.getOpenType());
                        bb.setTarget(bannerBean.getTarget());
                        bb.setExtent(8);
                        BannerClickHelper.bannerClick((BaseActivity) getActivity(), bb);
                    }
                });
                break;
            // Two-entry floor: entries 0 and 1 go to iv_num1 and iv_num2, and any other slots in
            // the layout stay unbound.
            case 2:
                GlideUtils.loadImage(getContext(), iv_num1, listBean.get(0).getImgUrl());
                GlideUtils.loadImage(getContext(), iv_num2, listBean.get(1).getImgUrl());
                iv_num1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FuliAreaBean.FirstFloorBean bannerBean = listBean.get(0);
                        BannerBean bb = new BannerBean();
                        bb.setLinkUrl(bannerBean.getLinkUrl());
                        bb.setOpenType(bannerBean.getOpenType());
                        bb.setTarget(bannerBean.getTarget());
                        bb.setExtent(8);
                        BannerClickHelper.bannerClick((BaseActivity) getActivity(), bb);
                    }
                });
                iv_num2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FuliAreaBean.FirstFloorBean bannerBean = listBean.get(1);
                        BannerBean bb = new BannerBean();
                        bb.setLinkUrl(bannerBean.getLinkUrl());
                        bb.setOpenType(bannerBean.getOpenType());
                        bb.setTarget(bannerBean.getTarget());
                        bb.setExtent(8);
                        BannerClickHelper.bannerClick((BaseActivity) getActivity(), bb);
                    }
                });
                break;
            // Three-entry floor: entries 0 to 2 fill iv_num1 to iv_num3 with the same click
            // mapping.
            case 3:
                GlideUtils.loadImage(getContext(), iv_num1, listBean.get(0).getImgUrl());
                GlideUtils.loadImage(getContext(), iv_num2, listBean.get(1).getImgUrl());
                GlideUtils.loadImage(getContext(), iv_num3, listBean.get(2).getImgUrl());
                iv_num1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FuliAreaBean.FirstFloorBean bannerBean = listBean.get(0);
                        BannerBean bb = new BannerBean();
                        bb.setLinkUrl(bannerBean.getLinkUrl());
                        bb.setOpenType(bannerBean.getOpenType());
                        bb.setTarget(bannerBean.getTarget());
                        bb.setExtent(8);
                        BannerClickHelper.bannerClick((BaseActivity) getActivity(), bb);
                    }
                });
                iv_num2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FuliAreaBean.FirstFloorBean bannerBean = listBean.get(1);
                        BannerBean bb = new BannerBean();
                        bb.setLinkUrl(bannerBean.getLinkUrl());
                        bb.setOpenType(bannerBean.getOpenType());
                        bb.setTarget(bannerBean.getTarget());
                        bb.setExtent(8);
                        BannerClickHelper.bannerClick((BaseActivity) getActivity(), bb);
                    }
                });
                iv_num3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FuliAreaBean.FirstFloorBean bannerBean = listBean.get(2);
                        BannerBean bb = new BannerBean();
                        bb.setLinkUrl(bannerBean.getLinkUrl());
                        bb.setOpenType(bannerBean.getOpenType());
                        bb.setTarget(bannerBean.getTarget());
                        bb.setExtent(8);
                        BannerClickHelper.bannerClick((BaseActivity) getActivity(), bb);
                    }
                });
                break;
            // Four-entry floor: all four slots are filled in order, index i going to iv_num(i+1).
            case 4:
                GlideUtils.loadImage(getContext(), iv_num1, listBean.get(0).getImgUrl());
                GlideUtils.loadImage(getContext(), iv_num2, listBean.get(1).getImgUrl());
                GlideUtils.loadImage(getContext(), iv_num3, listBean.get(2).getImgUrl());
                GlideUtils.loadImage(getContext(), iv_num4, listBean.get(3).getImgUrl());
                iv_num1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FuliAreaBean.FirstFloorBean bannerBean = listBean.get(0);
                        BannerBean bb = new BannerBean();
                        bb.setLinkUrl(bannerBean.getLinkUrl());
                        bb.setOpenType(bannerBean.getOpenType());
                        bb.setTarget(bannerBean.getTarget());
                        bb.setExtent(8);
                        BannerClickHelper.bannerClick((BaseActivity) getActivity(), bb);
                    }
                });
                iv_num2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FuliAreaBean.FirstFloorBean bannerBean = listBean.get(1);
                        BannerBean bb = new BannerBean();
                        bb.setLinkUrl(bannerBean.getLinkUrl());
                        bb.setOpenType(bannerBean.getOpenType());
                        bb.setTarget(bannerBean.getTarget());
                        bb.setExtent(8);
                        BannerClickHelper.bannerClick((BaseActivity) getActivity(), bb);
                    }
                });
                iv_num3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FuliAreaBean.FirstFloorBean bannerBean = listBean.get(2);
                        BannerBean bb = new BannerBean();
                        bb.setLinkUrl(bannerBean.getLinkUrl());
                        bb.setOpenType(bannerBean.getOpenType());
                        bb.setTarget(bannerBean.getTarget());
                        bb.setExtent(8);
                        BannerClickHelper.bannerClick((BaseActivity) getActivity(), bb);
                    }
                });
                iv_num4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FuliAreaBean.FirstFloorBean bannerBean = listBean.get(3);
                        BannerBean bb = new BannerBean();
                        bb.setLinkUrl(bannerBean.getLinkUrl());
                        bb.setOpenType(bannerBean.getOpenType());
                        bb.setTarget(bannerBean.getTarget());
                        bb.setExtent(8);
                        BannerClickHelper.bannerClick((BaseActivity) getActivity(), bb);
                    }
                });
                break;
        }
    }

    /**
     * Creates a new KeyWordAdapter over the shared keywordList on every load, passing the font,
     * base and bottom colours from the response. The list is filled only when the shortcut switch
     * is on and the server returned entries. In every other case the row is hidden and the list
     * stays as cleared by the caller.
     */
    private void setKeyWord(HomeBean data) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvKeyword.setLayoutManager(linearLayoutManager);
        keyWordAdapter = new KeyWordAdapter(R.layout.keyword_short_cut, keywordList, data.getShortcutTextFontColor(), data.getShortcutTextBaseMapColor(), data.getShortcutTextBottomColor());
        rvKeyword.setAdapter(keyWordAdapter);

        keyWordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's data, which is keywordList, and tagged with
                // extent 12 before being passed to BannerClickHelper.
                BannerBean item = (BannerBean) adapter.getData().get(position);
                item.setExtent(12);
                BannerClickHelper.bannerClick((BaseActivity) getActivity(), item);

            }
        });

        shortcutTextVo = data.getShortcutTextVo();
        if (data.isShortcutTextSwitch()) {
            if (data.getShortcutTextVo().size() <= 0) {
                rvKeyword.setVisibility(View.GONE);
            } else {
                rvKeyword.setVisibility(View.VISIBLE);
                keywordList.addAll(data.getShortcutTextVo());
                keyWordAdapter.notifyDataSetChanged();
            }
        } else {
            rvKeyword.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the device id with activityType 1. When the server answers isSuccess and the popup
     * list is non-empty, the first popup is turned into a PushMessageBean with bizType 7. It is
     * then saved through PushMessageManager and posted as a PushMessageEvent, the same way as the
     * lottery notice in getTopPic.
     */
    private void checkUserNew(List<BannerBean> list) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("device", DeviceUtil.getDeviceId(getContext()));
        map.put("activityType", 1);
        RequestUtils.basePostRequest(map, API.NEW_USER_CHECK, getContext(), NewUserBean.class, new ResponseBeanListener<NewUserBean>() {
            @Override
            public void onSuccess(NewUserBean baseInfo, String msg) {
                if (list != null && list.size() > 0) {
                    if (baseInfo.isIsSuccess()) {


                        BannerBean popBean = list.get(0);
                        PushMessageBean bean = new PushMessageBean();
                        bean.setImgUrl(popBean.getImgUrl());
                        bean.setLinkUrl(popBean.getLinkUrl());
                        bean.setOpenType(popBean.getOpenType());
                        bean.setTarget(popBean.getTarget());
                        bean.setBizType(7);

                        PushMessageManager.getInstance().savePushMessageBean(bean);
                        PushMessageEvent pushMessageEvent = new PushMessageEvent(bean);
                        EventBus.getDefault().post(pushMessageEvent);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    /**
     * Fills up to four center tiles in order with rounded corners of radius 5. Slots beyond the
     * list size are left untouched, so they keep images and listeners from an earlier load. Unlike
     * the other sections, these taps pass the bean without setting an extent.
     */
    private void setCenter(HomeBean data) {
        List<BannerBean> listBean = data.getCenterVo();
        if (listBean.size() > 0) {
            llCenterArea.setVisibility(View.VISIBLE);
            BannerBean bannerBean = listBean.get(0);
            GlideUtils.loadRoundCornerImage(getContext(), ivNum1, bannerBean.getImgUrl(), 5);
            ivNum1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BannerClickHelper.bannerClick((BaseActivity) getActivity(), bannerBean);
                }
            });
            if (listBean.size() > 1) {
                BannerBean bannerBean1 = listBean.get(1);
                GlideUtils.loadRoundCornerImage(getContext(), ivNum2, bannerBean1.getImgUrl(), 5);
                ivNum2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BannerClickHelper.bannerClick((BaseActivity) getActivity(), bannerBean1);
                    }
                });
                if (listBean.size() > 2) {
                    BannerBean bannerBean2 = listBean.get(2);
                    GlideUtils.loadRoundCornerImage(getContext(), ivNum3, bannerBean2.getImgUrl(), 5);
                    ivNum3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BannerClickHelper.bannerClick((BaseActivity) getActivity(), bannerBean2);
                        }
                    });

                    if (listBean.size() > 3) {
                        BannerBean bannerBean3 = listBean.get(3);
                        GlideUtils.loadRoundCornerImage(getContext(), ivNum4, bannerBean3.getImgUrl(), 5);
                        ivNum4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BannerClickHelper.bannerClick((BaseActivity) getActivity(), bannerBean3);
                            }
                        });
                    }
                }
            }
        } else {
            llCenterArea.setVisibility(View.GONE);
        }

    }

    /**
     * A column count of exactly 4 selects a 4-column grid with item_bubble. Any other value,
     * including 0, selects a 2-column grid with item_bubble2. The click listener is attached only
     * when there are bubbles, and each tap tags the item with extent 7.
     */
    private void setBubble(HomeBean data) {
        if (data.getBubble().getCol() == 4) {
            bubbleLayoutManager = new GridLayoutManager(getContext(), 4);
            bubbleAdapter = new BubbleAdapter(R.layout.item_bubble, bubbleList);
        } else {
            bubbleLayoutManager = new GridLayoutManager(getContext(), 2);
            bubbleAdapter = new BubbleAdapter(R.layout.item_bubble2, bubbleList);
        }
        rvPopArea.setLayoutManager(bubbleLayoutManager);
        rvPopArea.setAdapter(bubbleAdapter);

        if (data.getBubble().getBubble().size() > 0) {
            rvPopArea.setVisibility(View.VISIBLE);
            bubbleList.addAll(data.getBubble().getBubble());
            bubbleAdapter.notifyDataSetChanged();
            bubbleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BannerBean item = (BannerBean) adapter.getData().get(position);
                    item.setExtent(7);
                    BannerClickHelper.bannerClick((BaseActivity) getActivity(), item);
                }
            });
        } else {
            rvPopArea.setVisibility(View.GONE);
        }

    }

    /**
     * Links page scrolling to the header visuals. The scroll listener moves ivTopPic's content by
     * the same offset, swaps the search-bar background between searchBg and nothing at the top,
     * and shows the back-to-top button past twice the screen height. For example, with a 2000 px
     * screen it appears once scrollY exceeds 4000.
     */
    private void topAnimate() {
        int screenHeight = Tools.getScreenHeight();
        if (Build.VERSION.SDK_INT >= 23) {
            svHome.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    ivTopPic.scrollTo(scrollX, scrollY);
                    if (scrollY > 0) {
                        if (searchBg != null) {
                            ivSearchBg.setImageBitmap(searchBg);
                        }
                    } else {
                        ivSearchBg.setImageBitmap(null);
                    }
                    if (scrollY > screenHeight * 2) {
                        backtopImg.setVisibility(View.VISIBLE);
                    } else {
                        backtopImg.setVisibility(View.INVISIBLE);
                    }
                }

            });

            // Only onHeaderMoving does anything. The refresh and load-more callbacks here are
            // empty, while the real handlers come from setOnRefreshLoadMoreListener in
            // initRefresh.
            smartRefreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
                @Override
                public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                    //下拉过程中按偏移量调整搜索栏透明度
                    rlSearchTop.setAlpha((float) (1 - offset / (float) headerHeight));
                }

                @Override
                public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

                }

                @Override
                public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

                }

                @Override
                public void onHeaderFinish(RefreshHeader header, boolean success) {

                }

                @Override
                public void onFooterFinish(RefreshFooter footer, boolean success) {

                }

                @Override
                public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

                }

                @Override
                public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

                }

                @Override
                public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                }

                @Override
                public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Stops the marquee whenever the fragment stops. onVisible restarts it.
     */
    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    /**
     * Load-more starts disabled and is switched on only by getGoodData when the server reports
     * more pages. The sign-in icon visibility repeats the rule from initFunSwitch.
     */
    private void initRefresh() {
        smartRefreshLayout.setEnableLoadMore(false);
        FuncSwitchBean infoBean = FuncSwitchManager.getInstance().getFuncSwitchInfo();
        if (!infoBean.isShowSignIn()) {
            ivSign.setVisibility(View.GONE);
        } else {
            ivSign.setVisibility(View.VISIBLE);
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request. getGoodData's failure path
                // decrements it again so the next attempt asks for the same page.
                mCurrPage++;
                getGoodData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets paging and marks the load as a pull refresh, then clears the
                // shared lists and notifies their adapters so stale rows disappear at once. The
                // bubble and keyword adapters are null-checked because they exist only after the
                // first successful getAllData. It then re-runs the section loads, except the
                // notice marquee and the TLBC prompt, and posts RefreshEvent for other
                // subscribers.
                mCurrPage = 1;
                isPullRefresh = true;
                menulist.clear();
                themeBuylist.clear();
                bubbleList.clear();
                keywordList.clear();
                themeAdapter.notifyDataSetChanged();
                if (bubbleAdapter != null) {
                    bubbleAdapter.notifyDataSetChanged();
                }
                if (keyWordAdapter != null) {
                    keyWordAdapter.notifyDataSetChanged();
                }
                initTikTok();
                getGoodData();
                getTlbcPic();
                getAllData();
                getThemeData();
                getLoopText();
                getTopPic();
                getFuliData();
                EventBus.getDefault().post(new RefreshEvent());
            }
        });
    }

    /**
     * Appends the returned themes to themeBuylist. Replacement therefore relies on onRefresh
     * clearing the list before this request.
     */
    public void getThemeData() {
        RequestUtils.basePostListRequest(new HashMap<>(), API.GET_ALL_THEME_ACTIVITY, getContext(), ThemeBuyBean.class, new ResponseListListener<ThemeBuyBean>() {
            @Override
            public void onSuccess(List<ThemeBuyBean> dataList, String msg) {
                themeBuylist.addAll(dataList);
                themeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Click positions index the captured banners list. Each tapped bean gets extent 4 and is
     * opened only when its link URL is non-empty. The page holder type 1 distinguishes these pages
     * from the bubble banner's type 2.
     */
    private void initBannerData(List<BannerBean> banners) {
        homeBannerView.setBannerPageClickListener(new CustomBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {

                BannerBean bean = banners.get(position);
                bean.setExtent(4);

                if (bean != null && !TextUtils.isEmpty(bean.getLinkUrl())) {

                    BannerClickHelper.bannerClick((MainActivity) getActivity(), bean);

                }
            }
        });
        homeBannerView.setPages(banners, new CustomHolderCreator<CustomBannerViewHolder>() {
            @Override
            public CustomBannerViewHolder createViewHolder() {
                return new BannerViewHolder(1);
            }
        });
        homeBannerView.start();
    }

    private void setRecycler() {
        guessAdapter = new GoodsAdapter(1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvGuessLike.setLayoutManager(gridLayoutManager);
        rvGuessLike.setAdapter(guessAdapter);
        guessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean goodsBean = guessAdapter.getData().get(position);
                if (goodsBean != null) {
                    switch (goodsBean.getPlatType()) {
                        case 1:
                            GoodsDetailPDDActivity.startAct(getContext(), goodsBean.getId(), goodsBean.getSearchId());
                            break;
                        case 3:
                            if (!TextUtils.isEmpty(goodsBean.getCouponShareUrl())) {
                                String couponShareUrl = goodsBean.getCouponShareUrl();
                                if (goodsBean.getCouponShareUrl().startsWith("https")) {
                                    couponShareUrl = goodsBean.getCouponShareUrl();
                                } else {
                                    couponShareUrl = "https:" + goodsBean.getCouponShareUrl();
                                }
                                GoodsDetailTBActivity.startAct(getContext(), goodsBean.getTbGoodsId(), "", couponShareUrl, 1);
                            } else {
                                GoodsDetailTBActivity.startAct(getContext(), goodsBean.getTbGoodsId(), "", goodsBean.getCouponShareUrl(), 1);
                            }
                            break;
                        case 2:
                            GoodsDetailJDActivity.startAct(getContext(), goodsBean.getStrGoodsId());
                            break;
                        case 4:
                            GoodsDetailVIPActivity.startAct(getContext(), goodsBean.getId(), false);
                            break;
                        case 11:
                            GoodsDetailKLActivity.startAct(getContext(), goodsBean.getId());
                            break;
                    }

                }
            }
        });
        GridDecoration itemDecoration = new GridDecoration(Tools.dip2px(5), Tools.dip2px(0));
        rvGuessLike.addItemDecoration(itemDecoration);

        themeAdapter = new ThemeBuyAdapter(R.layout.item_themebuy, themeBuylist, getFragmentManager());
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        rvYanxuan.setLayoutManager(linearLayoutManager1);
        rvYanxuan.setAdapter(themeAdapter);
    }

    /**
     * Applies the status-bar settings through ImmersionBar. It is re-run from onVisible,
     * onHiddenChanged and onResume so the styling is restored whenever this fragment comes back to
     * the front.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .statusBarColorTransformEnable(true)
                .autoDarkModeEnable(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
    }

    /**
     * Pairs with onInvisible: the marquee flips only while the fragment is visible, and
     * startFlipping has an effect only after initNote has set a factory.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        initImmersionBar();
        marqueeView.startFlipping();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        marqueeView.stopFlipping();
    }


    /**
     * The size calculation is posted so that it runs after layout, when rl_search_out reports a
     * real height. The search background height becomes the row height plus Tools.px2dip of the
     * status bar plus 10. For example, a row of 120 and a px2dip result of 24 give 154. The same
     * px2dip value plus 10 is used as the header's top padding.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setTopHeight() {
        rl_search_out.post(new Runnable() {
            @Override
            public void run() {
                int statusbarHeight = Tools.getStatusBarHeight();
                int searchHeight = rl_search_out.getHeight();
                ViewGroup.LayoutParams layoutParams = ivSearchBg.getLayoutParams();
                layoutParams.height = (searchHeight + Tools.px2dip(statusbarHeight) + 10);
                ivSearchBg.setLayoutParams(layoutParams);
                rlSearchTop.setPadding(0, (Tools.px2dip(statusbarHeight) + 10), 0, 0);
            }
        });
        FuncSwitchBean infoBean = FuncSwitchManager.getInstance().getFuncSwitchInfo();
        // The lottery block follows the arithmetic-force switch on every view creation. The
        // top-right image is always loaded as an animated GIF from resources.
        if (infoBean.isShowArithmeticForceLottery()) {
            llDuoBao.setVisibility(View.VISIBLE);
        } else {
            llDuoBao.setVisibility(View.GONE);
        }

        Glide.with(getContext()).asGif().load(R.mipmap.pic_home_top_right).into(ivHomeIp);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initImmersionBar();
        }
    }

    /**
     * Re-reads the openRecommend flag on every resume, defaulting to false, so the goods title
     * reflects changes made on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        initImmersionBar();
        if (MMKV.defaultMMKV().getBoolean("openRecommend", false)) {
            tvRecommendText.setText("为你推荐");
        } else {
            tvRecommendText.setText("好物精选");
        }
    }

    /**
     * Requests one page of goods with orderBy 0, the current page, a page size of 10 and the
     * device IMEI. On success both refresh and load-more are finished and load-more is enabled
     * only when hasMore is true. Page 1 replaces the grid's data, and later pages are appended.
     */
    public void getGoodData() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderBy", 0);
        map.put("pageNum", mCurrPage);
        map.put("pageSize", mPageSize);
        map.put("deviceValue", DeviceManager.getInstance().getDeviceBean().getImei());
        RequestUtils.basePostListRequestByPage(map, API.GET_HOME_GOOD, getContext(), GoodsBean.class, new ResponseListPageListener<GoodsBean>() {
            @Override
            public void onSuccess(List<GoodsBean> dataList, int currentPage, boolean hasMore) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.setEnableLoadMore(hasMore);
                if (!hasMore) {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                // Clearing happens in the callback rather than in onRefresh, so the old goods stay
                // visible until the new first page arrives.
                if (mCurrPage == 1) {
                    guessAdapter.getData().clear();
                    guessAdapter.notifyDataSetChanged();
                }
                guessAdapter.addData(dataList);
            }

            @Override
            public void onFail(int code, String msg) {
                // Undoes the increment from onLoadMore so the failed page is retried next time.
                // Page 1 is never decremented.
                if (mCurrPage > 1) {
                    mCurrPage--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.setNoMoreData(false);
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Sticky, so a login posted before this fragment registered is still delivered, at
     * registration time. It reloads the login-dependent sections and resets postCount so the TLBC
     * prompt gets a fresh pair of attempts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onMessageEvent(LoginSuccessBean msg) {
        postCount = 0;
        getAllData();
        getTopPic();
        isShowTLBCDialog();
    }

    /**
     * Mirrors favorite changes made elsewhere onto the matching loaded videos by id and refreshes
     * the strip. Nothing happens before the first video load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectVideoEvent event) {
        if (videoBeanList == null) {
            return;
        }
        for (VideoBean videoBean : videoBeanList) {
            if (videoBean.getId() == event.id) {
                videoBean.setFavorite(event.isCollect);
                videoListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the inviter-binding dialog with empty cancel and refresh callbacks, so binding does
     * not reload anything on this screen.
     */
    private void showBindInviterDialog() {
        BindInviterDialog bindInviterDialog = BindInviterDialog.newInstance();
        bindInviterDialog.show(getFragmentManager(), "bindInviterDialog");
        bindInviterDialog.setRefreshCallBack(new BindInviterDialog.RefreshCallBack() {
            @Override
            public void cancel() {
            }

            @Override
            public void refresh() {

            }
        });
    }

    /**
     * Unregisters in onDestroy to pair with the registration in initView. Events are still
     * received while the fragment is stopped or hidden.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
