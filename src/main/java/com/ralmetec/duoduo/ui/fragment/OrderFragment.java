/*
 * Shows a row of tabs over a ViewPager, with one OrderSourceFragment page per order source, all
 * sharing the orderType taken from the arguments. newInstance must be used so the arguments hold
 * orderType before obtainArgs reads it. initView then builds the pages in the order of their tab
 * titles and links the tabs to the pager.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.base.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.order_tab_layout)
    TabLayout orderTabLayout;
    @BindView(R.id.order_view_pager)
    ViewPager orderViewPager;
    private List<Fragment> fragmentList;
    /**
     * Titles are matched to pages by index, so this array must keep the same length and order as
     * the pages added in initView: ten entries for ten pages.
     */
    private String mTitleArray[] = {"全部", "淘宝", "京东", "拼多多", "抖音", "唯品会", "饿了么", "美团外卖", "加油订单","考拉"};
    private TabPagerAdapter adapter;
    /**
     * Passed on as orderType; OrderSourceFragment builds user pages for 1 and team pages for 2.
     */
    public static final int Order_User = 1;
    public static final int Order_Team = 2;

    private int orderType;

    public static OrderFragment newInstance(int orderType) {
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void obtainArgs(@NonNull Bundle bundle) {
        super.obtainArgs(bundle);
        orderType = getArguments().getInt("orderType");
    }

    @Override
    protected void initView() {
        super.initView();
        fragmentList = new ArrayList<>();
        // Source codes are not tab positions: Source_TB is 3 but its page is the second tab, so
        // reordering these lines moves pages away from their titles.
        fragmentList.add(OrderSourceFragment.newInstance(orderType, OrderSourceFragment.Source_ALL));
        fragmentList.add(OrderSourceFragment.newInstance(orderType, OrderSourceFragment.Source_TB));
        fragmentList.add(OrderSourceFragment.newInstance(orderType, OrderSourceFragment.Source_JD));
        fragmentList.add(OrderSourceFragment.newInstance(orderType, OrderSourceFragment.Source_PDD));
        fragmentList.add(OrderSourceFragment.newInstance(orderType, OrderSourceFragment.Source_DY));
        fragmentList.add(OrderSourceFragment.newInstance(orderType, OrderSourceFragment.Source_VIP));
        fragmentList.add(OrderSourceFragment.newInstance(orderType, OrderSourceFragment.Source_ELEME));
        fragmentList.add(OrderSourceFragment.newInstance(orderType, OrderSourceFragment.Source_MEITUAN));
        fragmentList.add(OrderSourceFragment.newInstance(orderType, OrderSourceFragment.Source_TUANYOU));
        fragmentList.add(OrderSourceFragment.newInstance(orderType, OrderSourceFragment.Source_KAOLA));

        // A limit equal to the page count, ten here, keeps every page alive once created, so
        // switching tabs does not rebuild a page and lose its state.
        orderViewPager.setOffscreenPageLimit(fragmentList.size());
        adapter = new TabPagerAdapter(getChildFragmentManager(), fragmentList, mTitleArray);
        orderViewPager.setAdapter(adapter);
        orderTabLayout.setupWithViewPager(orderViewPager);
        orderViewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order;
    }

    @Override
    public void initImmersionBar() {

    }
}
