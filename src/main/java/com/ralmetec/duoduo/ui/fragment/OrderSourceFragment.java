/*
 * Shows one child page at a time for an order source, chosen by a radio group with four status
 * buttons. initView must run initFragment, initListener and initCheck in that order. First the
 * page list is built from orderType and orderSource, then radio changes are wired to switch pages,
 * then page 0 is shown. switchFragment hides the previous page and adds or shows the new one. It
 * tags each added page "page" plus its list index so initFragment can find it again after the
 * child fragment manager restores it.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderSourceFragment extends BaseFragment {

    @BindView(R.id.radio_button_all)
    RadioButton radioButtonAll;
    @BindView(R.id.radio_button_prepare)
    RadioButton radioButtonPrepare;
    @BindView(R.id.radio_button_complete)
    RadioButton radioButtonComplete;
    @BindView(R.id.radio_button_invalid)
    RadioButton radioButtonInvalid;
    @BindView(R.id.order_source_radio_group)
    RadioGroup orderSourceRadioGroup;

    /**
     * Read from the arguments; 1 gives user pages and 2 gives team pages, and any other value
     * leaves the page list empty so nothing is shown.
     */
    private int orderType;
    private int orderSource;
    private List<BaseFragment> fragmentList;
    private FragmentManager fragmentManager;
    /**
     * The page now shown, or null before the first switch; it is both the page to hide next and
     * the check that skips a repeated switch.
     */
    private BaseFragment tempFragment;

    /**
     * Index into fragmentList; the code only ever sets it to 0 through 3.
     */
    private int position;

    /**
     * These codes are passed unchanged to the child pages; they are not list or tab positions.
     */
    public static final int Source_ALL = 0;
    public static final int Source_PDD = 1;
    public static final int Source_JD = 2;
    public static final int Source_TB = 3;
    public static final int Source_VIP = 4;
    public static final int Source_MEITUAN = 5;
    public static final int Source_TUANYOU = 6;
    public static final int Source_ELEME = 7;
    public static final int Source_DY = 12;
    public static final int Source_KAOLA = 11;

    public static OrderSourceFragment newInstance(int orderType, int orderSource) {
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        args.putInt("orderSource", orderSource);
        OrderSourceFragment fragment = new OrderSourceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void obtainArgs(@NonNull Bundle bundle) {
        super.obtainArgs(bundle);
        orderType = getArguments().getInt("orderType");
        orderSource = getArguments().getInt("orderSource");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_source;
    }

    @Override
    protected void initView() {
        super.initView();
        fragmentManager = getChildFragmentManager();
        initFragment();
        initListener();
        initCheck();
    }

    private void setEnableBtn() {
        radioButtonAll.setClickable(false);
        radioButtonComplete.setClickable(false);
        radioButtonPrepare.setClickable(false);
        radioButtonInvalid.setClickable(false);
    }

    private void initCheck() {
        position = 0;
        BaseFragment currentFragment = getFragment(position);
        switchFragment(tempFragment, currentFragment);
    }

    private void initListener() {
        orderSourceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Prepare maps to 1, complete to 2 and invalid to 3. An id not listed keeps the
                // previous position, which selects the same page and returns early in
                // switchFragment.
                switch (checkedId) {
                    case R.id.radio_button_all:
                        position = 0;
                        break;
                    case R.id.radio_button_complete:
                        position = 2;
                        break;
                    case R.id.radio_button_invalid:
                        position = 3;
                        break;
                    case R.id.radio_button_prepare:
                        position = 1;
                        break;
                }
                BaseFragment currentFragment = getFragment(position);
                switchFragment(tempFragment, currentFragment);
            }
        });
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        switch (orderType) {
            case 1:
                // The second argument equals the list index, so page i shows status i, matching
                // the positions set in the radio listener.
                fragmentList.add(OrderUserFragment.newInstance(orderSource, 0));
                fragmentList.add(OrderUserFragment.newInstance(orderSource, 1));
                fragmentList.add(OrderUserFragment.newInstance(orderSource, 2));
                fragmentList.add(OrderUserFragment.newInstance(orderSource, 3));
                break;
            case 2:
                fragmentList.add(OrderTeamFragment.newInstance(orderSource, 0));
                fragmentList.add(OrderTeamFragment.newInstance(orderSource, 1));
                fragmentList.add(OrderTeamFragment.newInstance(orderSource, 2));
                fragmentList.add(OrderTeamFragment.newInstance(orderSource, 3));
                break;
        }
        // Pages kept by the child fragment manager are reused and start hidden.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            // This "page" plus index scheme must match the tag switchFragment uses when adding a
            // page; otherwise a restored page would be missed and a second copy added.
            Fragment restored = fragmentManager.findFragmentByTag("page" + i);
            if (restored instanceof BaseFragment) {
                fragmentList.set(i, (BaseFragment) restored);
                // Restored pages are hidden so that initCheck, which runs with no previous page to
                // hide, does not leave several pages visible on top of each other.
                ft.hide(restored);
            }
        }
        ft.commitAllowingStateLoss();
        // Reset so the first switch has no previous page to hide.
        tempFragment = null;
    }


    private BaseFragment getFragment(int position) {
        // Returns null for an empty list or a position past the end, and switchFragment treats
        // that as nothing to show.
        if (fragmentList != null && fragmentList.size() > 0 && position < fragmentList.size()) {
            return fragmentList.get(position);
        }
        return null;
    }

    private void switchFragment(Fragment fromFragment, BaseFragment currentFragment) {
        // Returns before any transaction when the chosen page is already current, e.g. when the
        // same button is checked again.
        if (tempFragment == currentFragment) return;
        tempFragment = currentFragment;
        if (currentFragment != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (!currentFragment.isAdded()) {
                if (fromFragment != null) {
                    ft.hide(fromFragment);
                }
                // The tag uses the page's index in fragmentList; e.g. the complete page at index 2
                // is added as "page2".
                ft.add(R.id.order_source_container, currentFragment,
                        "page" + fragmentList.indexOf(currentFragment)).commitAllowingStateLoss();
            } else {
                if (fromFragment != null) {
                    ft.hide(fromFragment);
                }
                ft.show(currentFragment).commitAllowingStateLoss();
            }
        }
        // Runs the committed transaction now, so isAdded is accurate on the next switch and a
        // quick second switch cannot add the same page twice.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void initImmersionBar() {

    }
}
