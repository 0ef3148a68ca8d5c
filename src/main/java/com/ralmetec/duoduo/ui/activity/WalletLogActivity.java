/*
 * Shows the wallet history, with one fragment for profit records and one for withdrawal records,
 * swapped inside log_container by a two-button RadioGroup. initView builds the fragment list
 * first, then registers the listener, then runs initCheck. Both the listener and initCheck resolve
 * an index through getFragment and call switchFragment. tempFragment holds whichever fragment is
 * currently shown, so switchFragment can hide it before adding or showing the next one.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.ui.fragment.ProfitLogFragment;
import com.ralmetec.duoduo.ui.fragment.WithdrawLogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包流水
 */
public class WalletLogActivity extends BaseActivity {

    @BindView(R.id.order_radio_group)
    RadioGroup orderRadioGroup;
    @BindView(R.id.log_container)
    FrameLayout logContainer;

    private FragmentManager fragmentManager;
    /**
     * Index 0 holds the profit log and index 1 the withdrawal log, matching the positions set by
     * the radio listener.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private BaseFragment tempFragment;

    /**
     * The index selected when the screen opens.
     */
    private int curPos = 0;
    private int position;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, WalletLogActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_wallet_log;
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        fragmentManager = getSupportFragmentManager();
        // 设置初始选中的按钮
        initFragment();
        initListener();
        initCheck();
    }

    /**
     * If check changes the selection, the listener has already switched fragments. The
     * switchFragment call that follows then finds tempFragment equal to the target and does
     * nothing. If check changes nothing, the call that follows performs the first switch.
     */
    private void initCheck(){
        position = curPos;
        if (position == 0){
            orderRadioGroup.check(R.id.radio_button_user);
        }else {
            orderRadioGroup.check(R.id.radio_button_team);
        }
        BaseFragment baseFragment = getFragment(position);
        switchFragment(tempFragment, baseFragment);
    }

    private void initFragment(){
        fragmentList.add(ProfitLogFragment.newInstance());
        fragmentList.add(WithdrawLogFragment.newInstance());
    }

    private void initListener(){
        orderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the two buttons leaves position unchanged. The same fragment
                // is then requested again and switchFragment does nothing.
                switch (checkedId) {
                    case R.id.radio_button_user:
                        position = 0;
                        break;
                    case R.id.radio_button_team:
                        position = 1;
                        break;
                }
                BaseFragment baseFragment = getFragment(position);
                switchFragment(tempFragment, baseFragment);
            }
        });
    }


    private BaseFragment getFragment(int position) {
        // An index at or past the end of the list gives null. Entries are cast to BaseFragment, so
        // every fragment added to the list must extend it.
        if (fragmentList != null && fragmentList.size() > 0 && position < fragmentList.size()) {
            return (BaseFragment) fragmentList.get(position);
        }
        return null;
    }


    private void switchFragment(Fragment lastFragment, BaseFragment targetFragment) {
        // tempFragment is updated before the null check, so it ends up null when the target is
        // null.
        if (tempFragment != targetFragment) {
            tempFragment = targetFragment;
            if (targetFragment != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The first visit adds the fragment. Later visits only show it, so hidden
                // fragments keep their views and state. For example, selecting 0, then 1, then 0
                // adds profit, then hides profit and adds withdraw, then hides withdraw and shows
                // profit.
                if (!targetFragment.isAdded()) {
                    // 隐藏当前的fragment，add下一个到Activity中
                    if (lastFragment != null) {
                        transaction.hide(lastFragment);
                    }
                    transaction.add(R.id.log_container, targetFragment).commitAllowingStateLoss();
                } else {
                    // 隐藏当前的fragment，显示下一个
                    if (lastFragment != null) {
                        transaction.hide(lastFragment);
                    }
                    transaction.show(targetFragment).commitAllowingStateLoss();
                }
            }
            // Running the commit right away makes isAdded accurate for the next switch, even if
            // the user taps quickly.
            fragmentManager.executePendingTransactions();
        }
    }
}
