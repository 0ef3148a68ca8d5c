/*
 * Hosts two child fragments, HotGoodFragment and MaterialFragment. A radio group switches between
 * them by hiding the current child and then adding or showing the next. It also runs a countdown
 * banner: a sticky EventBus event with task id 10 starts a CountTimer, and when the timer expires
 * it reports task 10 through TaskHelper and shows a completion dialog. The static isGoPic flag
 * decides whether pausing or hiding cancels that countdown.
 */
package com.ralmetec.duoduo.circle.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.common.utils.CountTimer;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.H5JumpNativeBean;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.ui.dialog.CompleteTaskDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleFragment extends BaseFragment {


    @BindView(R.id.order_radio_group)
    RadioGroup orderRadioGroup;

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_timer)
    LinearLayout llTimer;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private FragmentManager fragmentManager;//Fragment管理者


    /**
     * The child currently shown. switchFragment compares against it to skip redundant switches and
     * hides it before showing another child.
     */
    private BaseFragment tempFragment;
    //fragment集合
    private List<BaseFragment> fragmentList;

    /**
     * Public and static. This class only ever sets it to true, in onResume and when the fragment
     * is shown again. The countdown is cancelled on pause or hide only while it is false.
     */
    public static boolean isGoPic = true;

    private int position;

    private ImmersionBar bar;

    private CountTimer timeOutCountTimer;

    private int curPos = 0;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_circle;
    }


    @Override
    protected void initView() {
        super.initView();
        // onEvent is sticky, so registering delivers the last posted H5JumpNativeBean immediately
        // and a pending countdown can start here.
        EventBus.getDefault().register(this);
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        // Pushes the top bar down by the status bar height. The existing layout params are copied
        // so its width and height are kept.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rlTop.getLayoutParams());
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        rlTop.setLayoutParams(layoutParams);
        bar = ImmersionBar.with(this);
        bar.navigationBarColor(R.color.white).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        fragmentManager = this.getChildFragmentManager();//初始化fragment管理者对象

        // Order matters. The list must exist before initCheck looks up a position, and the
        // listener is installed before initCheck checks a button, so that check may already switch
        // fragments. The later direct switch then finds tempFragment equal and does nothing. Since
        // curPos is never changed, the start position is always 0.
        initFragment();
        initListener();
        initCheck();
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onResume() {
        super.onResume();
        isGoPic = true;
    }

    private void initCheck() {
        position = curPos;
        if (position == 0) {
            orderRadioGroup.check(R.id.radio_button_hot);
        } else {
            orderRadioGroup.check(R.id.radio_button_mateiral);
        }
        BaseFragment to = getFragment(position);
        switchFragment(tempFragment, to);
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        fragmentList.add(HotGoodFragment.newInstance());
        fragmentList.add(MaterialFragment.newInstance());

    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown is only cancelled here, and onResume never restarts it, so it stays gone
        // until a new event arrives.
        if (timeOutCountTimer != null && !isGoPic) {
            llTimer.setVisibility(View.GONE);
            timeOutCountTimer.cancel();
        }
    }

    private void initListener() {
        orderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    //热门
                    case R.id.radio_button_hot:
                        position = 0;
                        break;
                    //素材
                    case R.id.radio_button_mateiral:
                        position = 1;

                        break;
                }
                BaseFragment to = getFragment(position);
                switchFragment(tempFragment, to);
            }
        });

    }

    /**
     * @param position 根据位置得到对应的 Fragment
     * @return fragment
     */
    private BaseFragment getFragment(int position) {
        // Returns null for an empty list or for a position past the end. switchFragment accepts
        // null.
        if (fragmentList != null && fragmentList.size() > 0) {
            if (position < fragmentList.size()) {
                BaseFragment baseFragment = fragmentList.get(position);
                return baseFragment;
            }
        }
        return null;
    }


    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if (!isHidden) {//重新显示到最前端中
            isGoPic = true;
            // Resets isGoPic and reapplies the bar styling each time the fragment is shown again.
            bar.navigationBarColor(R.color.white).statusBarDarkFont(true).autoDarkModeEnable(true, 0.2f).init();
        } else {
            if (timeOutCountTimer != null && !isGoPic) {
                llTimer.setVisibility(View.GONE);
                timeOutCountTimer.cancel();
            }
        }
    }

    private void initTimeOutCountDown(H5JumpNativeBean bean) {
        // Cancels any running countdown first, so a repeated event restarts the timer rather than
        // stacking a second one.
        if (timeOutCountTimer != null) {
            timeOutCountTimer.cancel();
        }
        llTimer.setVisibility(View.VISIBLE);
        // The duration is getSecond() in milliseconds, with one tick per second. For example, 15
        // gives 15000 ms, and onTick shows whole seconds by integer division, so 9800 ms reads 9.
        timeOutCountTimer = new CountTimer(bean.getSecond() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText((millisUntilFinished / 1000) + " 秒后完成任务");
            }

            @Override
            public void onFinish() {
                llTimer.setVisibility(View.GONE);
                // Hides the banner, then reports task 10. Only the common success path shows the
                // dialog.
                TaskHelper.getInstance().completeNewTask(getContext(), 10, new TaskHelper.OnCompleteTask() {
                    @Override
                    public void onCommonCompleteSuccess() {
                        CompleteTaskDialog.newInstance("0.2").show(getFragmentManager(), "task");
                    }

                    @Override
                    public void onCompleteSuccess(int totalAmount) {

                    }
                });
            }
        };
        timeOutCountTimer.start();
    }


    /**
     * @param from 正在显示的Fragment
     * @param to   要显示切换过去的Fragment
     */
    private void switchFragment(Fragment from, BaseFragment to) {

        // A no-op when to is already the current child; even executePendingTransactions is
        // skipped.
        if (tempFragment != to) {
            tempFragment = to;
            // When to is null, tempFragment becomes null and no transaction is built, so nothing
            // is hidden.
            if (to != null) {
                // commitAllowingStateLoss lets the switch go through after state is saved.
                // executePendingTransactions then applies it at once, so isAdded is accurate on
                // the next switch.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                //判断是否添加
                if (!to.isAdded()) {//没有添加
                    //隐藏正在显示的Fragment
                    if (from != null) {
                        transaction.hide(from);
                    }
                    //添加Fragment
                    transaction.add(R.id.fl_circle, to).commitAllowingStateLoss();

                } else { //已经添加
                    //隐藏正在显示的Fragment
                    if (from != null) {
                        transaction.hide(from);
                    }
                    //显示要切换的Fragment
                    transaction.show(to).commitAllowingStateLoss();

                }
            }
            //执行挂起的事务
            fragmentManager.executePendingTransactions();
        }
    }

    public static CircleFragment newInstance() {
        Bundle args = new Bundle();
        CircleFragment fragment = new CircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView and stops the countdown, so onFinish cannot
        // fire after destruction.
        EventBus.getDefault().unregister(this);
        if (timeOutCountTimer != null) {
            timeOutCountTimer.cancel();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(H5JumpNativeBean bean) {
        // Only task id 10 starts the countdown; other ids are ignored.
        if (bean.getTaskId() == 10) {
            initTimeOutCountDown(bean);
        }
    }

}
