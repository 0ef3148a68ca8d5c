/*
 * Shows a two-tab profit screen in which a radio group switches between a personal profit fragment
 * and a channel profit fragment that share one container. initView sets up the fragment manager
 * and the fragment list before the radio listener and the initial check, because both go through
 * getFragment and switchFragment. Each fragment is added to fl_circle the first time it is chosen
 * and afterwards only hidden and shown. tempFragment records the visible fragment.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.common.utils.CountTimer;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.fragment.ChannelProfitFragment;
import com.ralmetec.duoduo.ui.fragment.MyProfitFragment;

import java.util.ArrayList;
import java.util.List;

public class ChannelProfitActivity extends BaseActivity {
    @BindView(R.id.order_radio_group)
    RadioGroup orderRadioGroup;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normal_toolbar_ic_back;
    @BindView(R.id.profit_rule)
    ImageView iv_rule;
    public static boolean isGoPic = true;
    private ImmersionBar bar;
    private int position;
    /**
     * Initial tab index; 0 selects the personal profit tab in initCheck.
     */
    private int curPos = 0;
    private CountTimer timeOutCountTimer;
    private FragmentManager fragmentManager;
    /**
     * Fragment currently shown; switchFragment compares against it so that reselecting the same
     * fragment does nothing.
     */
    private BaseFragment tempFragment;
    private List<BaseFragment> fragmentList;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_channel_profit;
    }

    @Override
    protected void initView() {
        super.initView();
        fragmentManager = getSupportFragmentManager();
        initImmersionBarWhite();
        initFragment();
        initListener();
        initCheck();
        normal_toolbar_ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonWebTitleActivity.startAct(ChannelProfitActivity.this, API.PROFIT_EXPLAIN_URL);
            }
        });
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, ChannelProfitActivity.class);
        context.startActivity(intent);
    }
    private void initListener() {
        orderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // An unrecognised id keeps the previous position, so the current fragment stays.
                switch (i) {
                    case R.id.rb_my_profit:
                        position=0;
                        break;
                    case R.id.rb_channel_profit:
                        position=1;
                        break;
                }
                BaseFragment fragment = getFragment(position);
                switchFragment(tempFragment, fragment);
            }
        });
    }
    private void initFragment() {
        fragmentList = new ArrayList<>();
        fragmentList.add(MyProfitFragment.newInstance());
        fragmentList.add(ChannelProfitFragment.newInstance(API.CHANNEL_PROFIT));
    }

    private void initCheck() {
        // If check changes the selection, the listener switches first, and the switchFragment call
        // that follows finds the same fragment already current and does nothing.
        if (curPos==0){
            position=curPos;
            orderRadioGroup.check(R.id.rb_my_profit);
        }else {
            position=curPos;
            orderRadioGroup.check(R.id.rb_channel_profit);
        }
        BaseFragment fragment = getFragment(position);
        switchFragment(tempFragment, fragment);
    }


    private BaseFragment getFragment(int curPos) {
        // Returns null when the list is missing, empty or too short for the index, e.g. index 2
        // with two fragments.
        if (fragmentList == null|| fragmentList.size()<=0||curPos >= fragmentList.size()) return null;
        return fragmentList.get(curPos);
    }
    private void switchFragment(Fragment from, BaseFragment to) {
        // A null target still becomes tempFragment but runs no transaction, so the old fragment
        // stays on screen.
        if (tempFragment != to) {
            tempFragment = to;
            if (to != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The first selection adds the fragment, and later ones show the existing
                // instance, so each fragment keeps its state across tab switches.
                if (!to.isAdded()) {
                    if (from != null) {
                        transaction.hide(from);
                    }
                    // commitAllowingStateLoss lets a switch go through even after the activity has
                    // saved its state, where commit would throw.
                    transaction.add(R.id.fl_circle, to).commitAllowingStateLoss();
                } else {
                    if (from != null) {
                        transaction.hide(from);
                    }
                    transaction.show(to).commitAllowingStateLoss();
                }

            }
            // Runs the commit at once, so isAdded is already true by the next switch.
            fragmentManager.executePendingTransactions();
        }
    }

}
