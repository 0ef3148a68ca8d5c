/*
 * Feeds a ViewPager2 with a ShortVideoAdapter built over a list of video addresses. It posts a
 * ClearPositionEvent whenever a page is selected, so subscribed ShortVideoFragment instances reset
 * their stored position. The list is filled in initView() just before the adapter is built from
 * it.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.ShortVideoAdapter;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.event.ClearPositionEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShortVideoTabFragment extends BaseFragment {


    @BindView(R.id.viewPager)
    ViewPager2 viewPager;

    /**
     * Filled in initView() and then passed to the adapter there.
     */
    List<String> list = new ArrayList<>();

    public static ShortVideoTabFragment newInstance() {
        Bundle bundle = new Bundle();
        ShortVideoTabFragment shortTabFragment = new ShortVideoTabFragment();
        shortTabFragment.setArguments(bundle);
        return shortTabFragment;
    }


    @Override
    protected void initView() {
        super.initView();


        // Adds eight identical entries, so every position in the list refers to the same clip.
        list.add("http://video-haodanku-com.cdn.fudaiapp.com/69a8a318be41101570d568052ec07c22.mp4?attname=1608712985.mp4");
        list.add("http://video-haodanku-com.cdn.fudaiapp.com/69a8a318be41101570d568052ec07c22.mp4?attname=1608712985.mp4");
        list.add("http://video-haodanku-com.cdn.fudaiapp.com/69a8a318be41101570d568052ec07c22.mp4?attname=1608712985.mp4");
        list.add("http://video-haodanku-com.cdn.fudaiapp.com/69a8a318be41101570d568052ec07c22.mp4?attname=1608712985.mp4");
        list.add("http://video-haodanku-com.cdn.fudaiapp.com/69a8a318be41101570d568052ec07c22.mp4?attname=1608712985.mp4");
        list.add("http://video-haodanku-com.cdn.fudaiapp.com/69a8a318be41101570d568052ec07c22.mp4?attname=1608712985.mp4");
        list.add("http://video-haodanku-com.cdn.fudaiapp.com/69a8a318be41101570d568052ec07c22.mp4?attname=1608712985.mp4");
        list.add("http://video-haodanku-com.cdn.fudaiapp.com/69a8a318be41101570d568052ec07c22.mp4?attname=1608712985.mp4");

// 设置Adapter
        ShortVideoAdapter adapter = new ShortVideoAdapter(getActivity(), list);
        // The adapter is built with the host activity and the list filled above, so the list must
        // be complete before this point.
        viewPager.setAdapter(adapter);


        // Registered after setAdapter; the callback runs on each page selection.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {

                // Posted before the super call with isClear set to true, so every registered
                // ShortVideoFragment sets its position back to zero on the main thread.
                EventBus.getDefault().post(new ClearPositionEvent(true));

                super.onPageSelected(position);


            }
        });


    }


    @Override
    public void initImmersionBar() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_short_video_tab;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
