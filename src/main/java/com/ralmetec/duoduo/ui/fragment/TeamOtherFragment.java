/*
 * Shows the paged team list requested with isDirectInviter set to 2, with a row of counts for the
 * same group above it. LazyRecyclerRefreshFragment calls onLoadData for each page. Results go to
 * handleListData and failures go to requestError. A page 1 request also fetches the counts through
 * getTeamCount and writes them into teamHintText. Apart from the isDirectInviter value and the
 * TeamOtherAdapter used for rows, the flow matches TeamFragment.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseListPageListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.TeamOtherAdapter;
import com.ralmetec.duoduo.base.LazyRecyclerRefreshFragment;
import com.ralmetec.duoduo.bean.TeamBean;
import com.ralmetec.duoduo.bean.TeamCountBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamOtherFragment extends LazyRecyclerRefreshFragment<TeamBean, BaseViewHolder> {

    @BindView(R.id.team_hint_text)
    TextView teamHintText;
    /**
     * Adapter instance that is also returned to the base class from createRecyclerAdapter.
     */
    private TeamOtherAdapter teamOtherAdapter;

    public static TeamOtherFragment newInstance() {
        Bundle args = new Bundle();
        TeamOtherFragment fragment = new TeamOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected BaseQuickAdapter<TeamBean, BaseViewHolder> createRecyclerAdapter() {
        teamOtherAdapter = new TeamOtherAdapter();
        return teamOtherAdapter;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void onLoadData(int pageNum, int pageSize) {
        // Counts are fetched only on page 1; later pages keep the totals already shown.
        if (pageNum == 1) {
            getTeamCount();
        }
        Map<String, Object> params = new HashMap<>();
        // The value 2 here and in getTeamCount must stay in step, or the header counts would not
        // describe the listed members.
        params.put("isDirectInviter", 2);
        params.put("orderBy", 0);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Passes the page and the isLoadMore flag to handleListData and ignores the count
        // argument; any failure goes to requestError.
        RequestUtils.basePostListRequestByPage(params, API.TEAM_LIST_URL, getContext(), TeamBean.class, new ResponseListPageListener<TeamBean>() {
            @Override
            public void onSuccess(List<TeamBean> dataList, int count, boolean isLoadMore) {
                handleListData(dataList, isLoadMore);
            }

            @Override
            public void onFail(int showStyle, String message) {
                requestError();
            }
        });
    }

    /**
     * A null result is ignored and the old text stays. A failure shows the server's message as a
     * toast without touching the list state.
     */
    private void getTeamCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("isDirectInviter", 2);
        RequestUtils.basePostRequest(params, API.TEAM_COUNT_URL, getContext(), TeamCountBean.class, new ResponseBeanListener<TeamCountBean>() {
            @Override
            public void onSuccess(TeamCountBean teamCountBean, String hint) {
                if (teamCountBean != null) {
                    updateCount(teamCountBean);
                }
            }

            @Override
            public void onFail(int showStyle, String message) {
                ToastUtil.showToast(message);
            }
        });
    }


    private void updateCount(TeamCountBean teamCountBean) {
        // For example, counts 40, 0 and 7 show "总人数40人  昨日新增0人  有效7人", with the three numbers in
        // #FE3E54.
        teamHintText.setText(Html.fromHtml("总人数" + "<font color='#FE3E54'>" + teamCountBean.getTotalCount() + "</font>" + "人  " +
                "昨日新增" + "<font color='#FE3E54'>" + teamCountBean.getYesterdayCount() + "</font>" + "人  " +
                "有效" + "<font color='#FE3E54'>" + teamCountBean.getEffectiveCount() + "</font>人"));
    }

    @Override
    protected View getErrorView() {
        // Builds a new view on each call, with the same layout and text as the empty view, so an
        // error cannot be told apart from an empty result.
        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_team, null);
        TextView textView = errorView.findViewById(R.id.empty_text);
        textView.setText("空无一人");
        return errorView;
    }

    @Override
    protected View getEmptyView() {
        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_team, null);
        TextView textView = errorView.findViewById(R.id.empty_text);
        textView.setText("空无一人");
        return errorView;
    }

    @Override
    protected View getFootView() {
        // Footer view handed to the base class; it is inflated without a parent, so its root
        // layout parameters are ignored.
        return LayoutInflater.from(getContext()).inflate(R.layout.footview_base, null);
    }

    @Override
    protected int getLayoutRes() {
        // Shares fragment_team with TeamFragment, including the team_hint_text view bound above.
        return R.layout.fragment_team;
    }
}
