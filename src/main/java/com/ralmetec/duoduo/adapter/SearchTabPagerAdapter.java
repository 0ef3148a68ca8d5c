package com.ralmetec.duoduo.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralmetec.duoduo.ui.fragment.SearchFragment;

import java.util.List;

/**
 * One SearchFragment page per platform, titled with the platform name.
 */
public class SearchTabPagerAdapter extends FragmentPagerAdapter {

    private final List<SearchFragment> fragments;
    private final List<String> titles;

    public SearchTabPagerAdapter(FragmentManager fm, List<SearchFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
        return titles.get(position);
    }
}
