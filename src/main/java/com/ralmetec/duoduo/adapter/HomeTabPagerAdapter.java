package com.ralmetec.duoduo.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralmetec.duoduo.bean.TabBean;

import java.util.List;

/**
 * Fragment pages titled by their TabBean's name.
 */
public class HomeTabPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<TabBean> tabs;

    public HomeTabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<TabBean> tabs) {
        super(fm);
        this.fragments = fragments;
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getName();
    }
}
