/*
 * Loads tab definitions for material module 2 from the server and builds one CircleListFragment
 * page per entry. The pages sit in a ViewPager linked to a scrollable TabLayout. initView triggers
 * getData, whose success callback passes a non-null list to setTab; a failure only stops the
 * progress dialog and shows the message as a toast.
 */
package com.ralmetec.duoduo.circle.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lib.common.requestcallback.ResponseListListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.CircleTabBean;
import com.ralmetec.duoduo.circle.adapter.CircleListPageAdapter;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotGoodFragment extends BaseFragment {

    @BindView(R.id.tab_sub_circle)
    TabLayout tabSubCircle;
    @BindView(R.id.vp_sub_circle)
    ViewPager vpSubCircle;




    /**
     * Filled by setTab and never cleared, so each setTab call appends another set of pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private CircleListPageAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_circle_sub;
    }


    public static HotGoodFragment newInstance() {
        Bundle args = new Bundle();
        HotGoodFragment fragment = new HotGoodFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView() {
        super.initView();
        getData();
    }

    @Override
    public void initImmersionBar() {

    }

    private void getData() {
        startProgressDialog(true);
        Map<String, Object> params = new HashMap<>();
        params.put("materialModule", 2);
        // A null list only stops the dialog without building tabs. An empty list builds an adapter
        // with no pages.
        RequestUtils.basePostListRequest(params, API.GET_ALL_BY_MATERIAL_MODULE, getContext(), CircleTabBean.class, new ResponseListListener<CircleTabBean>() {
                    @Override
                    public void onSuccess(List<CircleTabBean> list, String msg) {
                        stopProgressDialog();
                        if (list != null) {
                            setTab(list);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        stopProgressDialog();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    private void setTab(List<CircleTabBean> list) {
        for (CircleTabBean circleTabBean : list) {
            fragmentList.add(CircleListFragment.newInstance(circleTabBean));
        }
        tabSubCircle.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps every page attached. For example, five tabs give a limit of 5, so no page fragment
        // is torn down while swiping.
        vpSubCircle.setOffscreenPageLimit(fragmentList.size());
        adapter = new CircleListPageAdapter(getChildFragmentManager(), fragmentList);
        vpSubCircle.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, which is why getTabAt(i) below
        // finds a tab for every list index.
        tabSubCircle.setupWithViewPager(vpSubCircle);
        vpSubCircle.setCurrentItem(0);
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = tabSubCircle.getTabAt(i);
            // Replaces each tab's default view with view_tab. Only the first text view is marked
            // selected here, matching setCurrentItem(0).
            tab.setCustomView(R.layout.view_tab);
            TextView tabTv = tab.getCustomView().findViewById(R.id.tab_text);
            if (i == 0) {
                tabTv.setSelected(true);
            }
            tabTv.setText(list.get(i).getClassName());
        }
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
    }
}
