/*
 * Shows how far the logged-in member is from the next level and what each level grants. initView
 * sets up two tabs that swap between two pairs of privilege layouts and fills the header from
 * locally held member data. It then posts a request whose UpgradeBean drives three progress rows:
 * direct invitations, direct plus indirect invitations, and rebate. One click opens a contact
 * dialog with the inviter's WeChat ID. The other opens the invitation poster or the bind-inviter
 * dialog, depending on whether an inviter is bound.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.ParentBean;
import com.ralmetec.duoduo.bean.UpgradeBean;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.ui.dialog.ContactDialog;
import com.ralmetec.duoduo.ui.view.CircleImageView;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;

/**
 * 升级说明界面
 */
public class UpgradeExplainActivity extends BaseActivity {
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.user_avatar)
    CircleImageView userAvatar;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.user_partner)
    TextView userPartner;
    @BindView(R.id.direct_count)
    TextView directCount;
    @BindView(R.id.direct_progress_bar)
    ProgressBar directProgressBar;
    @BindView(R.id.direct_progress)
    TextView directProgress;
    @BindView(R.id.allinvite_count)
    TextView allinviteCount;
    @BindView(R.id.allinvite_progress_bar)
    ProgressBar allinviteProgressBar;
    @BindView(R.id.allinvite_progress)
    TextView allinviteProgress;
    @BindView(R.id.profit_rebate)
    TextView profitRebate;
    @BindView(R.id.profit_progress_bar)
    ProgressBar profitProgressBar;
    @BindView(R.id.profit_progress)
    TextView profitProgress;
    @BindView(R.id.upgrade_tab_layout)
    TabLayout upgradeTabLayout;
    @BindView(R.id.layout_now1)
    LinearLayout layoutNow1;
    @BindView(R.id.layout_now2)
    LinearLayout layoutNow2;
    @BindView(R.id.layout_team1)
    LinearLayout layoutTeam1;
    @BindView(R.id.layout_team2)
    LinearLayout layoutTeam2;

    /**
     * Labels for the two tabs. Index 0 is the tab shown at start, and in onTabSelected it maps to
     * the layoutNow pair.
     */
    private String[] mTitleArray = {"当前特权", "团长特权"};
    /**
     * Holds the inviter read on the latest contact tap. It is re-read on every tap before it is
     * checked.
     */
    private ParentBean parentBean;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_upgrate_explain;
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        titleTextView.setText("升级说明");
        // Tabs and header come from local state and show at once; the progress rows are filled
        // later, only when the request returns.
        initTabViewPager();
        updateParentView();
        getUpgradeData();
    }

    private void updateParentView() {
        // Avatar, nickname and level name all come from MemberManager's member data; the mipmap
        // resource is the default avatar passed to the image loader.
        GlideUtils.loadImage(this, userAvatar, MemberManager.getInstance().getMemberData().getAvatar(), R.mipmap.icon_default_avatar);
        userNickname.setText(MemberManager.getInstance().getMemberData().getNickname());
        userPartner.setText(MemberManager.getInstance().getMemberData().getLevelName());
    }


    private void getUpgradeData() {
        // Both callbacks stop the progress dialog, so it closes whether the request succeeds or
        // fails.
        startProgressDialog(true);
        // The parameter map is empty, so the endpoint is called with no request fields.
        HashMap map = new HashMap<>();
        RequestUtils.basePostRequest(map, API.UPGRADE_DATA_URL, this, UpgradeBean.class, new ResponseBeanListener<UpgradeBean>() {
            @Override
            public void onSuccess(UpgradeBean bean, String message) {
                stopProgressDialog();
                // A null bean leaves the progress rows at their layout defaults.
                if (bean != null) {
                    updateView(bean);
                }
            }

            @Override
            public void onFail(int code, String message) {
                // The server's message is shown to the user unchanged.
                ToastUtil.showToast(message);
                stopProgressDialog();
            }
        });
    }

    /**
     * All three rows follow one pattern: a count text, then either a fixed 100% when the value
     * meets or passes its target, or the ratio times 100. The clamp keeps the text and the bar
     * from going past 100%. A zero target with a non-negative value takes the 100% branch, so the
     * else-branch division never sees that zero.
     */
    private void updateView(UpgradeBean upgradeBean) {
        directCount.setText(upgradeBean.getDirectInvitation() + "人/目标" + upgradeBean.getDirectInvitationLimit() + "人");
        if (upgradeBean.getDirectInvitation() >= upgradeBean.getDirectInvitationLimit()) {
            directProgress.setText("100%");
            directProgressBar.setProgress(100);
        } else {
            // Multiplying by 1.0 makes the division floating point. For example, 3 invited against
            // a target of 8 gives 3 / 8.0 * 100 = 37.5; Tools.doubleToString2 formats the text,
            // and the bar gets the truncated 37.
            double limit = upgradeBean.getDirectInvitationLimit()*1.0;
            directProgress.setText(Tools.doubleToString2(upgradeBean.getDirectInvitation() / limit * 100) + "%");
            directProgressBar.setProgress((int) (upgradeBean.getDirectInvitation() / limit * 100));
        }

        // The total row uses direct plus indirect invitations; for example, 3 direct and 5
        // indirect against a target of 20 give 8 / 20.0 * 100 = 40.
        allinviteCount.setText((upgradeBean.getDirectInvitation()+upgradeBean.getIndirectInvitation()) + "人/目标" + upgradeBean.getAllInvitationLimit() + "人");
        if ((upgradeBean.getDirectInvitation()+upgradeBean.getIndirectInvitation()) >= upgradeBean.getAllInvitationLimit()) {
            allinviteProgress.setText("100%");
            allinviteProgressBar.setProgress(100);
        } else {
            double limit = upgradeBean.getAllInvitationLimit()*1.0;
            allinviteProgress.setText(Tools.doubleToString2((upgradeBean.getDirectInvitation()+upgradeBean.getIndirectInvitation()) / limit * 100) + "%");
            allinviteProgressBar.setProgress((int) ((upgradeBean.getDirectInvitation()+upgradeBean.getIndirectInvitation()) / limit * 100));
        }

        // The current rebate is formatted by NumUtil.fenToYuanString, while the target is divided
        // by 100.0 and formatted with Tools.doubleToString0 before the yuan suffix.
        profitRebate.setText(NumUtil.fenToYuanString(upgradeBean.getRebate()) + "元/目标" + Tools.doubleToString0(upgradeBean.getRebateLimit() / 100.0) + "元");
        if (upgradeBean.getRebate() >= upgradeBean.getRebateLimit()) {
            profitProgress.setText("100%");
            profitProgressBar.setProgress(100);
        } else {
            profitProgress.setText(Tools.doubleToString2(upgradeBean.getRebate() / upgradeBean.getRebateLimit() * 100.0) + "%");
            profitProgressBar.setProgress((int) (upgradeBean.getRebate() / upgradeBean.getRebateLimit() * 100.0));
        }
    }


    /**
     * Builds two plain tabs with no pager; selecting a tab only changes which layout pair is
     * visible.
     */
    private void initTabViewPager() {
        upgradeTabLayout.addTab(upgradeTabLayout.newTab().setText(mTitleArray[0]));
        upgradeTabLayout.addTab(upgradeTabLayout.newTab().setText(mTitleArray[1]));
        // The listener is attached after both tabs are added, so the automatic selection of the
        // first added tab never reaches it.
        upgradeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Position 0 shows the layoutNow pair and position 1 the layoutTeam pair. Each
                // branch sets all four views, so no pair is left half-visible.
                switch (position) {
                    case 0:
                        layoutNow1.setVisibility(View.VISIBLE);
                        layoutNow2.setVisibility(View.VISIBLE);
                        layoutTeam1.setVisibility(View.GONE);
                        layoutTeam2.setVisibility(View.GONE);
                        break;
                    case 1:
                        layoutNow1.setVisibility(View.GONE);
                        layoutNow2.setVisibility(View.GONE);
                        layoutTeam1.setVisibility(View.VISIBLE);
                        layoutTeam2.setVisibility(View.VISIBLE);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Sets the starting state by hand, matching case 0, because the listener never fired for
        // the first tab's automatic selection.
        layoutNow1.setVisibility(View.VISIBLE);
        layoutNow2.setVisibility(View.VISIBLE);
        layoutTeam1.setVisibility(View.GONE);
        layoutTeam2.setVisibility(View.GONE);
    }

    @OnClick({R.id.parent_contact, R.id.btn_invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.parent_contact:
                // The inviter is read fresh on each tap; a missing inviter and an empty WeChat ID
                // both fall back to the toast.
                parentBean = MemberManager.getInstance().getMemberData().getMyInviter();
                if (parentBean != null && !TextUtils.isEmpty(parentBean.getWechat())) {
                    showContactDialog(parentBean.getWechat());
                } else {
                    ToastUtil.showToast("您的导师暂未填写微信号");
                }

                break;

            case R.id.btn_invitation:
                // Inviting others needs a bound inviter first; without one, the bind dialog opens
                // instead of the poster.
                if (MemberManager.getInstance().isHaveInviter()) {
                    InvitePosterActivity.startAct(this);
                } else {
                    showBindInviterDialog();
                }
                break;
            default:
                break;
        }
    }

    private void showContactDialog(String wechat) {
        ContactDialog contactDialog = ContactDialog.newInstance(wechat);
        contactDialog.show(getSupportFragmentManager(), "contactDialog");
    }

    private void showBindInviterDialog() {
        // No refresh callback is set here, so binding an inviter from this screen does not update
        // its views.
        BindInviterDialog bindInviterDialog = BindInviterDialog.newInstance();
        bindInviterDialog.show(getSupportFragmentManager(), "bindInviterDialog");
    }


    /**
     * Launches with no extras; all data comes from MemberManager and the upgrade request.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, UpgradeExplainActivity.class);
        context.startActivity(intent);
    }
}
