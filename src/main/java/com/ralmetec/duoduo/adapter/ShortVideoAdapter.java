/*
 * Supplies ViewPager2 with one ShortVideoFragment page per entry in the given list.
 */
package com.ralmetec.duoduo.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralmetec.duoduo.ui.fragment.ShortVideoFragment;

import java.util.List;

public class ShortVideoAdapter extends FragmentStateAdapter {
    private List<String> dataList;

    public ShortVideoAdapter(@NonNull FragmentActivity fragmentActivity, List<String> dataList) {
        super(fragmentActivity);
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position is ignored, so every page is a new fragment built without arguments; the list
        // only sets how many pages there are.
        return ShortVideoFragment.newInstance();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
