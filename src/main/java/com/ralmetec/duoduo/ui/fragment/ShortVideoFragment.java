/*
 * Receives ClearPositionEvent messages on the main thread and resets a stored position to zero
 * when the event asks for it. It registers with the default EventBus in initView() and unregisters
 * in onDestroy(), so events only arrive between those two calls.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.event.ClearPositionEvent;
import com.ralmetec.duoduo.ui.view.likeview.LikeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShortVideoFragment extends BaseFragment {


    @BindView(R.id.likeLayout)
    LikeLayout likeLayout;


    public static ShortVideoFragment newInstance() {
        Bundle bundle = new Bundle();
        ShortVideoFragment shortVideoFragment = new ShortVideoFragment();
        shortVideoFragment.setArguments(bundle);
        return shortVideoFragment;
    }


    @Override
    protected void initView() {
        super.initView();
        // This registration pairs with the unregister in onDestroy(); without that call the bus
        // would keep a reference to this fragment.
        EventBus.getDefault().register(this);

        mCurrentPosition = 0;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    private long mCurrentPosition = 0;

    /**
     * ShortVideoTabFragment posts this event with isClear set to true on every page selection; an
     * event with isClear false leaves the position as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearPositionEvent event) {
        if(event.isClear){
            mCurrentPosition = 0;

        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void initImmersionBar() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_short_video;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
