/*
 * Shows the about screen: it sets the title and a version line, and opens the privacy or the
 * service agreement page in a web activity when the matching row is tapped. The two text views and
 * the click handler are wired up by AboutFragment_ViewBinding.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.activity.CommonWebTitleActivity;
import com.ralmetec.duoduo.util.Tools;

public class AboutFragment extends BaseFragment {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.text_version)
    TextView textVersion;

    /**
     * The argument bundle is empty, so this fragment takes no arguments.
     */
    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initView() {
        super.initView();
        titleTextView.setText("关于我们");
        // The version line is a fixed prefix, then "V", then the version name, so a version name
        // of 1.2.0 reads as "... V1.2.0".
        textVersion.setText("版本号  V" + Tools.getAppVersionName());
    }


    /**
     * This override has an empty body and does not call super, so the base implementation does not
     * run for this fragment.
     */
    @Override
    public void initImmersionBar() {
    }

    /**
     * Both agreement rows share this handler. The switch on the view id picks which agreement URL
     * to open, and any other id falls through with no effect.
     */
    @OnClick({R.id.agreement_privacy_layout, R.id.agreement_member_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agreement_privacy_layout:
                CommonWebTitleActivity.startAct(getContext(), API.AGREEMENT_PRIVACY_URL);
                break;
            case R.id.agreement_member_layout:
                CommonWebTitleActivity.startAct(getContext(), API.AGREEMENT_SERVICE_URL);
                break;
        }
    }

}
