/*
 * Shows a tabbed video screen whose tabs come from the server. initView sets the title, reads the
 * isFromTask flag from the launching intent, styles the status bar and requests the tab list for
 * platform type 10. When the request succeeds, initTabViewPager builds one VideoListFragment per
 * returned tab, each carrying isFromTask, hands fragments and tabs to the pager adapter and ties
 * the TabLayout to the ViewPager. The selected tab is drawn with a white, bold, 16sp custom view
 * with its indicator shown, and unselected tabs with a grey, 14sp view with no indicator. A failed
 * request only closes the progress dialog, so the pager stays empty.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lib.common.requestcallback.ResponseListListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.HomeTabPagerAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.TabBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.fragment.VideoListFragment;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortVideoTabActivity extends BaseActivity {

    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normalToolbarIcBack;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.normal_toolbar)
    RelativeLayout normalToolbar;
    @BindView(R.id.home_tab_layout)
    TabLayout homeTabLayout;
    @BindView(R.id.home_view_pager)
    ViewPager homeViewPager;

    private HomeTabPagerAdapter tabPagerAdapter;
    /**
     * Filled in the same loop that walks listTab, so fragment i always belongs to tab i; nothing
     * clears it, so it holds exactly one set of pages per successful tab request.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Read once in initView and handed to every fragment; it is false when the extra is absent.
     */
    private boolean isFromTask;

    /**
     * Stores the flag under "isFromTask", the same key initView reads back; any other key would
     * silently yield false.
     */
    public static void startAct(Context context,boolean isFromTask) {
        Intent intent = new Intent(context, ShortVideoTabActivity.class);
        intent.putExtra("isFromTask",isFromTask);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        titleTextView.setText("抖好货");
        isFromTask = getIntent().getBooleanExtra("isFromTask",false);
        initImmersionBarGray();
        // The request is asynchronous, so the tabs and pager stay empty until onSuccess calls
        // initTabViewPager.
        getTabTitle();
    }

    /**
     * initImmersionBarBase runs first, then the inherited mImmersionBar is set to fit system
     * windows, use light status bar text and the color171A23 background, and init() applies it.
     */
    public void initImmersionBarGray() {
        initImmersionBarBase();
        mImmersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(false, 0.2f)
                .statusBarColor(R.color.color171A23)
                .init();
    }

    private void getTabTitle() {
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("platformType", 10);
        // Posts {platformType: 10} and parses the reply as a list of TabBean; the progress dialog
        // is closed on both the success and the failure path.
        RequestUtils.basePostListRequest(map, API.GET_ALL_BY_PLATFORM_TYPE, this, TabBean.class,
                new ResponseListListener<TabBean>() {
                    @Override
                    public void onSuccess(List<TabBean> list, String msg) {
                        stopProgressDialog();
                        initTabViewPager(list);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        stopProgressDialog();
                    }
                });
    }

    private void initTabViewPager(List<TabBean> tabList) {
        // Copying into a fresh list makes a null reply behave like an empty one: no fragments and
        // no tabs are created.
        List<TabBean> listTab = new ArrayList<>();
        if (tabList != null) {
            listTab.addAll(tabList);
        }
        for (TabBean tab : listTab) {
            Fragment fragment;
            fragment = VideoListFragment.newInstance(tab,isFromTask);
            fragmentList.add(fragment);
        }

        // Keeps every page alive, e.g. 5 tabs give a limit of 5; with zero tabs ViewPager clamps
        // values below 1 to its default of 1.
        homeViewPager.setOffscreenPageLimit(fragmentList.size());
        tabPagerAdapter = new HomeTabPagerAdapter(getSupportFragmentManager(), fragmentList, listTab);
        homeViewPager.setAdapter(tabPagerAdapter);
        // Creates one tab per adapter page, taking each tab's text from the adapter's page titles.
        homeTabLayout.setupWithViewPager(homeViewPager);
        homeViewPager.setCurrentItem(0);

        // The selection listener is only added further down, so it never fires for this first
        // selection; tab 0 is therefore styled here by hand with the same view the listener uses.
        TabLayout.Tab t = homeTabLayout.getTabAt(0);
        // 没有标签时不设置首个标签的样式
        if (t != null) {
            // Clears any existing custom view before the freshly inflated one is set.
            t.setCustomView(null);
            final View view = LayoutInflater.from(this).inflate(R.layout.tab_text, null);
            TextView tv = view.findViewById(R.id.tab_item_name);
            View indicater = view.findViewById(R.id.indicater);
            indicater.setVisibility(View.VISIBLE);
            tv.setText(t.getText());
            tv.setTextSize(16);
            tv.setTextColor(Color.WHITE);
            tv.getPaint().setFakeBoldText(true);
            t.setCustomView(view);
        }
        homeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Must stay identical to the first-tab block above, otherwise tab 0 would look
                // different before and after it is reselected.
                tab.setCustomView(null);
                final View view = LayoutInflater.from(ShortVideoTabActivity.this).inflate(R.layout.tab_text, null);
                TextView tv = view.findViewById(R.id.tab_item_name);
                View indicater = view.findViewById(R.id.indicater);
                indicater.setVisibility(View.VISIBLE);
                tv.setText(tab.getText());
                tv.setTextSize(16);
                tv.setTextColor(Color.WHITE);
                tv.getPaint().setFakeBoldText(true);
                tab.setCustomView(view);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected style: 14sp, color999999, not bold and indicator GONE, which reverses
                // every setting made in onTabSelected.
                tab.setCustomView(null);
                final View view = LayoutInflater.from(ShortVideoTabActivity.this).inflate(R.layout.tab_text, null);
                TextView tv = view.findViewById(R.id.tab_item_name);
                View indicater = view.findViewById(R.id.indicater);
                tv.setText(tab.getText());
                tv.setTextSize(14);
                indicater.setVisibility(View.GONE);
                tv.setTextColor(Tools.getColor(R.color.color999999));
                tv.getPaint().setFakeBoldText(false);
                tab.setCustomView(view);
            }

            // Reselecting keeps the current custom view unchanged.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_short_video_tab;
    }


    /**
     * The toolbar back icon closes the screen; the click is wired through the binding class.
     */
    @OnClick(R.id.normal_toolbar_ic_back)
    public void onViewClicked() {
        finish();
    }
}
