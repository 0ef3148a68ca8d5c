/*
 * Shows one of two pairs of layouts, chosen by the upgradeType passed in through the fragment's
 * arguments. newInstance stores the value in the arguments bundle. obtainArgs reads it back into a
 * field, and initView then makes one pair visible and hides the other. initView depends on
 * obtainArgs having run first; a value other than 1 or 2 changes no visibility, leaving the
 * layout's own settings.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseFragment;

public class UpgradeFragment extends BaseFragment {
    @BindView(R.id.layout_now1)
    LinearLayout layoutNow1;
    @BindView(R.id.layout_team1)
    LinearLayout layoutTeam1;
    @BindView(R.id.layout_now2)
    LinearLayout layoutNow2;
    @BindView(R.id.layout_team2)
    LinearLayout layoutTeam2;

    /**
     * Set only by obtainArgs; it reads as 0 when the bundle has no "upgradeType" entry.
     */
    private int upgradeType;

    public static UpgradeFragment newInstance(int upgradeType) {
        Bundle bundle = new Bundle();
        bundle.putInt("upgradeType", upgradeType);
        UpgradeFragment fragment = new UpgradeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void obtainArgs(@NonNull Bundle bundle) {
        super.obtainArgs(bundle);
        upgradeType = getArguments().getInt("upgradeType");
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initView() {
        super.initView();
        // 1 shows layoutNow1 and layoutNow2 and hides the team pair; 2 does the reverse.
        if (upgradeType == 1) {
            layoutNow1.setVisibility(View.VISIBLE);
            layoutNow2.setVisibility(View.VISIBLE);
            layoutTeam1.setVisibility(View.GONE);
            layoutTeam2.setVisibility(View.GONE);
        } else if (upgradeType == 2) {
            layoutNow1.setVisibility(View.GONE);
            layoutNow2.setVisibility(View.GONE);
            layoutTeam1.setVisibility(View.VISIBLE);
            layoutTeam2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_upgrade;
    }

}
