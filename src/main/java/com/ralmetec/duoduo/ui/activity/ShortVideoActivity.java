/*
 * Full-screen vertical video pager. It opens on a list and a start position passed in the Intent,
 * then plays one video at a time in a single shared VideoView that moves into whichever page the
 * pager settles on. More videos are paged in from the server as the user nears the end of the
 * list. A tab row fetched from the server picks the category, and choosing a tab or pulling to
 * refresh empties the list and reloads from page 0. When launched in task mode, a two-minute
 * countdown reports task completion when it ends, and a VideoCloseEvent on the EventBus closes the
 * screen.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.tabs.TabLayout;
import com.lib.common.requestcallback.ResponseListListener;
import com.lib.common.utils.CountTimer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.TikTokAdapter;
import com.ralmetec.duoduo.bean.NewGuideBean;
import com.ralmetec.duoduo.bean.TabBean;
import com.ralmetec.duoduo.bean.VideoBean;
import com.ralmetec.duoduo.event.VideoCloseEvent;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.manager.NewGuideManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.view.OnViewPagerListener;
import com.ralmetec.duoduo.ui.view.ViewPagerLayoutManager;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.ralmetec.duoduo.util.render.PreloadManager;
import com.ralmetec.duoduo.util.render.TikTokController;
import com.ralmetec.duoduo.util.render.TikTokRenderViewFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mVideoView, used throughout, comes from the base class; initVideo assigns it before any playback
 * starts.
 */
public class ShortVideoActivity extends BaseVideoActivity<VideoView> {

    @BindView(R.id.video_tab_layout)
    TabLayout videoTabLayout;
    /**
     * Handed to TikTokAdapter when the adapter is built; each clear or addAll on it here is
     * followed by notifyDataSetChanged so the pager redraws.
     */
    private List<VideoBean> mVideoList;
    private TikTokController mController;
    private TikTokAdapter mTikTokAdapter;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.smr_video)
    SmartRefreshLayout smrVideo;

    /**
     * Position to open on, read from the Intent with -1 when absent; it is played once the layout
     * manager reports its first layout, and it is reset to 0 on a tab switch.
     */
    private int mIndex;
    /**
     * Position currently playing. onPageSelected compares against it to skip a re-select, and
     * onPageRelease releases the player only for this page.
     */
    private int mCurPos;
    /**
     * Last page number requested, sent as minId. Reloads set it to -1 so the next getMoreVideo
     * asks for page 0.
     */
    private int curPage;
    /**
     * Category filter sent as catId; when null or empty no filter is sent. A tab selection
     * replaces it.
     */
    private String classId;
    private NewGuideBean guideBean;
    private NewGuideManager manager;
    private static final String KEY_INDEX = "index";

    /**
     * Opens the pager without any account check. The list must really be Serializable at runtime,
     * or the cast throws ClassCastException before the Intent is sent.
     */
    public static void startAct(Context context, List<VideoBean> mVideoList, int position, int curPage, String classId) {
        Intent starter = new Intent(context, ShortVideoActivity.class);
        starter.putExtra("videoList", (Serializable) mVideoList);
        starter.putExtra(KEY_INDEX, position);
        starter.putExtra("curPage", curPage);
        starter.putExtra("classId", classId);
        context.startActivity(starter);
    }

    /**
     * Task-mode entry: when MemberManager reports neither a relation id nor a pid, it opens
     * TBLoginWebActivity with 2 and the pager is not opened; otherwise it also passes isFromTask
     * so the countdown runs.
     */
    public static void startAct(Context context, List<VideoBean> mVideoList, int position, int curPage, String classId, boolean isFromTask) {
        if (!MemberManager.getInstance().isHaveTaobaoRelationId() && !MemberManager.getInstance().isHaveTaobaoPid()) {
            TBLoginWebActivity.startAct(context,2);
            return;
        }
        Intent starter = new Intent(context, ShortVideoActivity.class);
        starter.putExtra("videoList", (Serializable) mVideoList);
        starter.putExtra(KEY_INDEX, position);
        starter.putExtra("curPage", curPage);
        starter.putExtra("classId", classId);
        starter.putExtra("isFromTask", isFromTask);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_short_video;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_short_video;
    }

    /**
     * Set from the Intent in initView; gates both the countdown start in setTask and its cancel in
     * onPause.
     */
    private boolean isFromTask = false;

    @Override
    protected void initView() {
        super.initView();
        isFromTask = getIntent().getBooleanExtra("isFromTask", false);
        // Paired with the unregister in onDestroy so onEvent can close the screen while it exists.
        EventBus.getDefault().register(this);
        setStatusBarTransparent();
        // Extras are read before initVideo because the adapter is built over this list.
        mVideoList = (List<VideoBean>) getIntent().getSerializableExtra("videoList");
        mIndex = getIntent().getIntExtra(KEY_INDEX, -1);
        curPage = getIntent().getIntExtra("curPage", -1);
        classId = getIntent().getStringExtra("classId");
        setGuide();
        setTask();
        // mIndex > size - 2 holds only for the last item: with 10 videos the bound is 8, so only
        // index 9 fetches the next page up front.
        if (mIndex > mVideoList.size() - 2) {
            getMoreVideo(false);
        }
        initRefresh();
        // Builds the player and pager; playback itself waits for onInitComplete from the layout
        // manager.
        initVideo();
        getTabTitle();
    }

    private void setTask() {
        if (isFromTask) {
            initTimeOutCountDown();
        }
    }

    /**
     * Keeps the tutorial overlay hidden when the screen opens.
     */
    private void setGuide() {
        rlGuide.setVisibility(View.GONE);
    }

    /**
     * Only the task-mode countdown is touched; it is cancelled rather than paused, so the
     * 120-second count does not pick up where it stopped.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (timeOutCountTimer != null && isFromTask) {
            llTimer.setVisibility(View.GONE);
            timeOutCountTimer.cancel();
        }
    }

    /**
     * Guide page counter starting at page 1; each tv_try click advances it. Values above 4 match
     * no case in refreshGuide and leave the views as they are.
     */
    private int step = 1;

    @OnClick({R.id.tv_ship, R.id.tv_try, R.id.tv_i_know})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_i_know || id == R.id.tv_ship) {
            rlGuide.setVisibility(View.GONE);
            guideBean.setNewTikTok(false);
            manager.saveGuideBean(guideBean);
        } else if (id == R.id.tv_try) {
            step++;
            refreshGuide(step);
        }
    }

    /**
     * Pages 1 to 3 swap the tip text and arrow image inside the centre block; page 4 hides the
     * centre block and shows the bottom block instead.
     */
    private void refreshGuide(int i) {
        switch (i) {
            case 1:
                tvGuideTip.setText("上下滑动切换视频");
                ivPic.setImageResource(R.mipmap.icon_guide_top);
                llBottom.setVisibility(View.GONE);
                llCenter.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvGuideTip.setText("向左滑动隐藏菜单");
                ivPic.setImageResource(R.mipmap.icon_guide_left);
                llBottom.setVisibility(View.GONE);
                llCenter.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvGuideTip.setText("向右滑动隐藏菜单");
                ivPic.setImageResource(R.mipmap.icon_guide_right);
                llBottom.setVisibility(View.GONE);
                llCenter.setVisibility(View.VISIBLE);
                break;
            case 4:
                llBottom.setVisibility(View.VISIBLE);
                llCenter.setVisibility(View.GONE);
                break;
        }
    }

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_guide_tip)
    TextView tvGuideTip;
    @BindView(R.id.tv_try)
    TextView tvTry;
    @BindView(R.id.tv_i_know)
    TextView tvIKnow;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.tv_ship)
    TextView tvShip;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.ll_timer)
    LinearLayout llTimer;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * 超时倒计时
     */
    private CountTimer timeOutCountTimer;

    /**
     * Any earlier timer is cancelled first so two counts never run together. It counts 120000 ms
     * in 1000 ms ticks and shows whole seconds left, e.g. 119500 ms shows 119. On finish it hides
     * the label and reports completion to TaskHelper with id 9; only the amount-bearing success
     * callback shows a toast.
     */
    private void initTimeOutCountDown() {
        if (timeOutCountTimer != null) {
            timeOutCountTimer.cancel();
        }
        llTimer.setVisibility(View.VISIBLE);
        timeOutCountTimer = new CountTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText((millisUntilFinished / 1000) + " 秒后完成任务");
            }

            @Override
            public void onFinish() {
                llTimer.setVisibility(View.GONE);
                TaskHelper.getInstance().completeTask(ShortVideoActivity.this, 9, new TaskHelper.OnCompleteTask() {
                    @Override
                    public void onCompleteSuccess(int amount) {
                        ToastUtil.showToast("观看抖好货视频任务已完成");
                    }

                    @Override
                    public void onCommonCompleteSuccess() {
                    }
                });
            }
        };
        timeOutCountTimer.start();
    }

    /**
     * Load-more is off because further pages come from onPageSelected. A pull resets curPage to -1
     * and empties the list, so getMoreVideo fetches page 0 and, with refresh true, scrolls back to
     * the top.
     */
    private void initRefresh() {
        smrVideo.setEnableLoadMore(false);
        smrVideo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                curPage = -1;
                mVideoList.clear();
                mTikTokAdapter.notifyDataSetChanged();
                getMoreVideo(true);
            }
        });
    }

    /**
     * One VideoView serves every page; looping keeps the current clip replaying until the page
     * changes.
     */
    private void initVideo() {
        mVideoView = new VideoView(this);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mVideoView.setLooping(true);
        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
        initRecyclerView();
    }


    private void initRecyclerView() {
        mTikTokAdapter = new TikTokAdapter(mVideoList, getSupportFragmentManager());
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        rvVideo.setLayoutManager(layoutManager);
        rvVideo.setAdapter(mTikTokAdapter);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // First layout finished: start the opening position chosen in the Intent.
                startPlay(mIndex);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Releasing an off-screen neighbour leaves playback alone; only the page that was
                // playing stops the player.
                if (mCurPos == position) {
                    mVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // A settle on the page already playing is ignored, so it is not restarted.
                if (mCurPos == position) return;
                startPlay(position);
                // Reaching the second-to-last or last item fetches the next page; with 20 items,
                // that is positions 18 and 19.
                if (position == mVideoList.size() - 2 ||
                        position == mVideoList.size() - 1) {
                    getMoreVideo(false);
                }
            }
        });
        // Jumps straight to the start position; play begins from onInitComplete, not here.
        rvVideo.scrollToPosition(mIndex);
    }

    /**
     * Requests the next page, filtered by classId when one is set, and appends the results through
     * refreshData; refresh only decides whether the list then scrolls to the top.
     */
    private void getMoreVideo(boolean refresh) {
        // The page counter advances before the request. An empty reply leaves it advanced; a failed
        // one steps it back, so that page is asked for again.
        curPage++;
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(classId)) {
            map.put("catId", classId);
        }
        map.put("minId", curPage);
        RequestUtils.basePostListRequest(map, API.GOOD_VIDEO_LIST, this,
                VideoBean.class, new ResponseListListener<VideoBean>() {
                    @Override
                    public void onSuccess(List<VideoBean> dataList, String msg) {
                        // The refresh spinner is closed on every reply, including fetches a pull
                        // did not start.
                        smrVideo.finishRefresh();
                        // An empty page adds nothing and leaves the list and scroll position
                        // unchanged.
                        if (dataList.size() > 0) {
                            refreshData(dataList, refresh);
                        }
                    }

                    @Override
                    public void onFail(int statusCode, String error) {
                        curPage--;
                        smrVideo.finishRefresh();
                        ToastUtil.showToast(error);
                    }
                });
    }

    /**
     * Appends the new page and redraws the adapter; for a reload it scrolls to position 0 so the
     * pager starts on the new first video.
     */
    synchronized private void refreshData(List<VideoBean> values, boolean refresh) {
        mVideoList.addAll(values);
        mTikTokAdapter.notifyDataSetChanged();
        if (refresh) {
            rvVideo.scrollToPosition(0);
        }
    }

    /**
     * Takes the page holder from the tag of the first attached child. It then releases the shared
     * player, detaches it from its old page and points it at the preload manager's URL for this
     * video. Next it binds the page's control view to the controller, inserts the player at child
     * index 0 of the page container and starts it; mCurPos is set last.
     */
    private void startPlay(int position) {
        View itemView = rvVideo.getChildAt(0);
        TikTokAdapter.VideoHolder viewHolder = (TikTokAdapter.VideoHolder) itemView.getTag();
        mVideoView.release();
        removeViewFormParent(mVideoView);
        VideoBean videoBean = mVideoList.get(position);
        String playUrl = PreloadManager.getInstance(this).getPlayUrl(videoBean.getDyVideoUrl());
        Tools.Log("tiktok", "startPlay: " + "position: " + position + "  url: " + playUrl + "name: " + videoBean.getName());
        mVideoView.setUrl(playUrl);
        mController.addControlComponent(viewHolder.mTikTokView, true);
        viewHolder.mPlayerContainer.addView(mVideoView, 0);
        mVideoView.start();
        mCurPos = position;
    }

    /**
     * Detaches v only when its parent is a FrameLayout and ignores null or other parents; addView
     * in startPlay throws if the player still has a parent, so its containers must be
     * FrameLayouts.
     */
    public static void removeViewFormParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    /**
     * Fetches the category tabs for platform type 10; a failure only dismisses the progress
     * dialog, leaving the tab row empty.
     */
    private void getTabTitle() {
        Map<String, Object> map = new HashMap<>();
        map.put("platformType", 10);
        RequestUtils.basePostListRequest(map, API.GET_ALL_BY_PLATFORM_TYPE, this, TabBean.class, new ResponseListListener<TabBean>() {
            @Override
            public void onSuccess(List<TabBean> tabBeans, String msg) {
                initTabViewPager(tabBeans);
            }

            @Override
            public void onFail(int statusCode, String error) {
                stopProgressDialog();
            }
        });
    }

    /**
     * Adds one tab per category, then gives the first tab the selected style: 16sp, bold, white,
     * with its indicator shown. The listener is attached after the tabs are added, so the
     * automatic first selection does not trigger a reload.
     */
    private void initTabViewPager(List<TabBean> dataList) {
        for (TabBean tabBean : dataList) {
            videoTabLayout.addTab(videoTabLayout.newTab().setText(tabBean.getName()));
        }
        TabLayout.Tab tab = videoTabLayout.getTabAt(0);
        // No tabs were returned, so there is nothing to style and no listener is attached.
        if (tab == null) {
            return;
        }
        tab.setCustomView(null);
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_text, null);
        TextView textView = (TextView) tabView.findViewById(R.id.tab_item_name);
        View indicator = tabView.findViewById(R.id.indicater);
        indicator.setVisibility(View.VISIBLE);
        textView.setText(tab.getText());
        textView.setTextSize(16);
        textView.setTextColor(Color.WHITE);
        textView.getPaint().setFakeBoldText(true);
        tab.setCustomView(tabView);
        videoTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                View tabView = LayoutInflater.from(ShortVideoActivity.this).inflate(R.layout.tab_text, null);
                TextView textView = (TextView) tabView.findViewById(R.id.tab_item_name);
                View indicator = tabView.findViewById(R.id.indicater);
                indicator.setVisibility(View.VISIBLE);
                textView.setText(tab.getText());
                textView.setTextSize(16);
                textView.setTextColor(Color.WHITE);
                textView.getPaint().setFakeBoldText(true);
                tab.setCustomView(tabView);
                int position = tab.getPosition();
                // Switching category takes that tab's classId, resets to page 0, empties the list
                // and reloads from the top.
                classId = dataList.get(position).getClassId();
                curPage = -1;
                mVideoList.clear();
                mTikTokAdapter.notifyDataSetChanged();
                mIndex = 0;
                getMoreVideo(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // A tab that loses selection gets the plain style: 14sp, grey, not bold, indicator
                // hidden.
                tab.setCustomView(null);
                View tabView = LayoutInflater.from(ShortVideoActivity.this).inflate(R.layout.tab_text, null);
                TextView textView = (TextView) tabView.findViewById(R.id.tab_item_name);
                View indicator = tabView.findViewById(R.id.indicater);
                textView.setText(tab.getText());
                textView.setTextSize(14);
                indicator.setVisibility(View.GONE);
                textView.setTextColor(Tools.getColor(R.color.color999999));
                textView.getPaint().setFakeBoldText(false);
                tab.setCustomView(tabView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so finish runs there whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoCloseEvent event) {
        finish();
    }
}
