/*
 * Shows orders under two radio tabs, one OrderFragment each, with a search entry and a scrolling
 * tip text above them. initView builds both fragments, hooks up the radio group, selects the tab
 * named by the launch extra and loads the tip. Each tab switch hides the visible fragment and adds
 * or shows the chosen one inside order_container, with tempFragment tracking which one is visible.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lib.common.requestcallback.ResponseBeanListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.WarmTipsBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.fragment.OrderFragment;
import com.ralmetec.duoduo.ui.view.MarqueeTextView;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.order_radio_group)
    RadioGroup orderRadioGroup;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.team_hint_text)
    MarqueeTextView team_hint_text;

    /**
     * The tab index from the intent: 0 selects the user tab and any other value the team tab.
     */
    private int curPos;

    public static void startAct(Context context, int pos) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("curPos", pos);
        context.startActivity(intent);
    }

    @Override
    public void obtainArgs(@NonNull Intent args) {
        super.obtainArgs(args);
        // Reads the activity's own intent rather than args; a missing extra gives 0, the user tab.
        curPos = getIntent().getIntExtra("curPos", 0);
    }

    private List<BaseFragment> fragmentList;
    private FragmentManager fragmentManager;
    /**
     * The selected tab, 0 or 1, used as an index into fragmentList.
     */
    private int position;
    private BaseFragment tempFragment;//上一个显示的fragment

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        // Must be set before initCheck, because switchFragment uses it for its first transaction.
        fragmentManager = this.getSupportFragmentManager();
        // Fragments are built first and the listener set before initCheck, so the check call there
        // can already switch pages. With curPos 1, checking the team button fires the listener,
        // which shows fragment 1; the later switchFragment call then finds it visible and does
        // nothing.
        initFragment();
        initListener();
        initCheck();
        getTips();
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderSearchActivity.startAct(OrderActivity.this);
            }
        });
    }

    private void getTips() {
        RequestUtils.basePostRequest(new HashMap(), API.GET_WARM_TIP, this, WarmTipsBean.class, new ResponseBeanListener<WarmTipsBean>() {
            @Override
            public void onSuccess(WarmTipsBean data, String msg) {
                if (!TextUtils.isEmpty(data.getWarmPrompt())) {
                    team_hint_text.setText(data.getWarmPrompt());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the tip text keeps its layout default and the server message is shown
                // as a toast.
                ToastUtil.showToast(msg);
            }
        });
    }

    private void initCheck() {
        position = curPos;
        if (position == 0) {
            orderRadioGroup.check(R.id.radio_button_user);
        } else {
            orderRadioGroup.check(R.id.radio_button_team);
        }
        //加载当前选中的页
        BaseFragment baseFragment = getFragment(position);
        switchFragment(tempFragment, baseFragment);
    }

    private void initListener() {
        orderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves position as it was, so the current fragment stays visible.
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

    private void initFragment() {
        fragmentList = new ArrayList<>();
        // Index 0 holds the fragment created with 1 and index 1 the one created with 2, matching
        // the positions set by the radio buttons.
        fragmentList.add(OrderFragment.newInstance(1));
        fragmentList.add(OrderFragment.newInstance(2));
    }

    private BaseFragment getFragment(int position) {
        // An index at or past the list's end gives null, which switchFragment treats as no page to
        // show.
        if (fragmentList != null && fragmentList.size() > 0 && position < fragmentList.size()) {
            return fragmentList.get(position);
        }
        return null;
    }

    /**
     * 去管理显示对应页面
     */
    private void switchFragment(Fragment from, BaseFragment to) {
        // Choosing the visible fragment again does nothing; a null target clears tempFragment and
        // runs no transaction.
        if (tempFragment != to) {
            tempFragment = to;
            if (to != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                //先判断是否被add过
                if (!to.isAdded()) {
                    //隐藏当前的fragment,add下一个到Activity之后顶替
                    if (from != null) {
                        transaction.hide(from);
                    }
                    // The first visit adds the fragment to order_container, later visits only show
                    // it again, so each fragment keeps its state between switches;
                    // commitAllowingStateLoss still commits after the activity has saved its
                    // state.
                    transaction.add(R.id.order_container, to).commitAllowingStateLoss();
                } else {
                    if (from != null) {
                        transaction.hide(from);
                    }
                    transaction.show(to).commitAllowingStateLoss();
                }
            }
            //立即执行已提交的事务
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_order;
    }
}
