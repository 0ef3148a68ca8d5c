/*
 * Feeds a ViewPager2 from a fragment list supplied by the first constructor. The page count is the
 * list size, and createFragment hands back the stored instance for each position.
 */
package com.ralmetec.duoduo.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class VideoTabAdapter extends FragmentStateAdapter {

    private List<Fragment> fragmentList;
    private String[] mTitleArray;

    public VideoTabAdapter(@NonNull FragmentActivity fragmentActivity,List<Fragment> fragmentList,String[] mTitleArray) {
        super(fragmentActivity);
        this.fragmentList = fragmentList;
        this.mTitleArray = mTitleArray;
    }

    public VideoTabAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public VideoTabAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The same fragment object is returned each time the pager asks for this position; no new
        // instance is created.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
