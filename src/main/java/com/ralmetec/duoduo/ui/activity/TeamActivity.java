/*
 * Shows the member's team screen: a two-page tab pager of team lists above a header that describes
 * the member's inviter. initView builds the pager once, then fills the header from the inviter
 * held by MemberManager. Tapping the add control opens a bind-inviter dialog for logged-in
 * members. Its refresh callback re-runs updateView, so the header switches from the prompt to the
 * inviter's details. Members who are not logged in are sent to LoginActivity instead.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.base.TabPagerAdapter;
import com.ralmetec.duoduo.bean.ParentBean;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.ui.fragment.TeamFragment;
import com.ralmetec.duoduo.ui.fragment.TeamOtherFragment;

import java.util.ArrayList;
import java.util.List;

public class TeamActivity extends BaseActivity {
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.myinvite_hint)
    TextView myinviteHint;
    @BindView(R.id.myinvite_add)
    TextView myinviteAdd;
    @BindView(R.id.myinvite_info)
    TextView myinviteInfo;

    /**
     * Filled only by initTabViewPager and never cleared, so a second call would append duplicate
     * pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles are handed to TabPagerAdapter in the same order as fragmentList, so index 0 goes
     * with TeamFragment and index 1 with TeamOtherFragment.
     */
    private String[] mTitleArray = {"直邀", "其他"};
    private TabPagerAdapter tabPagerAdapter;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_team;
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        titleTextView.setText("团队");
        initTabViewPager();
        updateView();
    }

    /**
     * Switches the header between two states. With no inviter, the prompt and the add control show
     * and the info view is gone. With an inviter, the add control is hidden and the info view
     * shows the nickname, with the phone added in parentheses only when it is non-empty; nickname
     * nick and phone 12345 give nick(12345). Each branch sets every view it touches, so repeated
     * calls from the dialog callback leave a consistent header.
     */
    private void updateView() {
        ParentBean parentBean = MemberManager.getInstance().getMemberData().getMyInviter();
        if (parentBean == null) {
            myinviteHint.setText("您还未填写邀请人");
            myinviteAdd.setVisibility(View.VISIBLE);
            myinviteInfo.setVisibility(View.GONE);
        } else {
            myinviteHint.setText("我的邀请人");
            if (TextUtils.isEmpty(parentBean.getPhone())) {
                myinviteInfo.setText(parentBean.getNickname());
            } else {
                myinviteInfo.setText(parentBean.getNickname() + "(" + parentBean.getPhone() + ")");
            }
            myinviteAdd.setVisibility(View.GONE);
            myinviteInfo.setVisibility(View.VISIBLE);
        }
    }


    private void initTabViewPager() {
        fragmentList.add(TeamFragment.newInstance());
        fragmentList.add(TeamOtherFragment.newInstance());
        // A limit equal to the page count (2) keeps both fragments alive instead of destroying the
        // off-screen one on a swipe.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList, mTitleArray);
        viewPager.setAdapter(tabPagerAdapter);
        // TabLayout builds its tabs from the adapter's page titles, so the adapter must be set
        // before this call.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }


    @OnClick(R.id.myinvite_add)
    public void onViewClicked() {
        // Binding an inviter needs a logged-in member; otherwise the login screen opens and the
        // header stays as it is.
        if (MemberManager.getInstance().isLogin()) {
            BindInviterDialog bindInviterDialog = BindInviterDialog.newInstance();
            bindInviterDialog.show(getSupportFragmentManager(), "bindInviterDialog");
            // refresh re-reads the inviter so the header shows the new binding; cancel leaves the
            // view untouched.
            bindInviterDialog.setRefreshCallBack(new BindInviterDialog.RefreshCallBack() {
                @Override
                public void refresh() {
                    updateView();
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            LoginActivity.startAct(this);
        }
    }


    /**
     * Launches the screen with no extras; what it shows comes from MemberManager and the two
     * fragments.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, TeamActivity.class);
        context.startActivity(intent);
    }
}
