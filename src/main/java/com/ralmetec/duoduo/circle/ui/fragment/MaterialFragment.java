/*
 * Shows a scrollable row of category tabs over a ViewPager, with one page for each category the
 * server returns. initView calls getData, which posts a list request while a progress dialog is
 * shown. On success, setTab builds one CircleListFragment for each CircleTabBean and wires the
 * pager to the tabs. It then gives each tab a custom view that carries the category name. On
 * failure the dialog is dismissed and the server message is shown as a toast.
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

public class MaterialFragment extends BaseFragment {

    @BindView(R.id.tab_sub_circle)
    TabLayout tabSubCircle;
    @BindView(R.id.vp_sub_circle)
    ViewPager vpSubCircle;

    /**
     * Pages for the pager in server order, so page i, tab i and entry i of the response list all
     * belong to the same category.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public static MaterialFragment newInstance() {

        Bundle args = new Bundle();

        MaterialFragment fragment = new MaterialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initView() {
        super.initView();
        getData();
    }

    private void getData() {
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("materialModule", 1);
        RequestUtils.basePostListRequest(map, API.GET_ALL_BY_MATERIAL_MODULE, getContext(), CircleTabBean.class, new ResponseListListener<CircleTabBean>() {
            @Override
            public void onSuccess(List<CircleTabBean> cirCleListBean, String extra) {
                stopProgressDialog();
                // A null list leaves the screen without tabs, and an empty list builds no pages.
                if (cirCleListBean != null)
                    setTab(cirCleListBean);
            }

            @Override
            public void onFail(int code, String msg) {
                stopProgressDialog();
                ToastUtil.showToast(msg);
            }
        });
    }

    private void setTab(List<CircleTabBean> lists) {
        for (CircleTabBean circleTabBean : lists) {
            fragmentList.add(CircleListFragment.newInstance(circleTabBean));
        }
        // The limit equals the page count, so the pager keeps every page it has created instead of
        // destroying off-screen ones; with three categories the limit is 3.
        vpSubCircle.setOffscreenPageLimit(fragmentList.size());
        tabSubCircle.setTabMode(TabLayout.MODE_SCROLLABLE);
        CircleListPageAdapter pageAdapter = new CircleListPageAdapter(getChildFragmentManager(), fragmentList);
        vpSubCircle.setAdapter(pageAdapter);
        // Creates the tabs from the adapter's pages, so it must run before the getTabAt loop
        // below, which expects one tab for each list entry.
        tabSubCircle.setupWithViewPager(vpSubCircle);
        vpSubCircle.setCurrentItem(0);
        for (int i = 0; i < lists.size(); i++) {
            TabLayout.Tab alterticket = tabSubCircle.getTabAt(i);
            alterticket.setCustomView(R.layout.view_tab);
            TextView textView = (TextView) alterticket.getCustomView().findViewById(R.id.tab_text);
            // Only the first tab's text is marked selected by hand, matching the page chosen by
            // setCurrentItem(0).
            if (i == 0)
                textView.setSelected(true);
            textView.setText(lists.get(i).getClassName());
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_circle_sub;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
