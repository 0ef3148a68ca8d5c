/*
 * Shows a paged list of team members, requested with isDirectInviter set to 1, and a line of
 * member counts above it. LazyRecyclerRefreshFragment drives paging by calling onLoadData. Each
 * page's result is passed back through handleListData, and a failure goes through requestError. A
 * request for page 1 also fetches the counts, which fill teamHintText through updateCount.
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
import com.ralmetec.duoduo.adapter.TeamAdapter;
import com.ralmetec.duoduo.base.LazyRecyclerRefreshFragment;
import com.ralmetec.duoduo.bean.TeamBean;
import com.ralmetec.duoduo.bean.TeamCountBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamFragment extends LazyRecyclerRefreshFragment<TeamBean, BaseViewHolder> {


    /**
     * Header line filled by updateCount; it is bound by TeamFragment_ViewBinding.
     */
    @BindView(R.id.team_hint_text)
    TextView teamHintText;
    /**
     * Same adapter instance that createRecyclerAdapter hands to the base class; this reference
     * only keeps hold of it.
     */
    private TeamAdapter teamAdapter;

    public static TeamFragment newInstance() {
        Bundle args = new Bundle();
        TeamFragment fragment = new TeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected BaseQuickAdapter<TeamBean, BaseViewHolder> createRecyclerAdapter() {
        teamAdapter = new TeamAdapter();
        return teamAdapter;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void onLoadData(int pageNum, int pageSize) {
        // Counts are fetched only with page 1, so loading later pages does not refetch them and
        // the shown totals stay as they were.
        if (pageNum == 1) {
            getTeamCount();
        }
        Map<String, Object> params = new HashMap<>();
        // isDirectInviter is 1 in both the list and the count requests, so the counts describe the
        // same group as the list.
        params.put("isDirectInviter", 1);
        params.put("orderBy", 0);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // The page list and the isLoadMore flag from the callback go to handleListData; the total
        // count argument is not used here.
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
     * A null result leaves the header text unchanged. A failure only shows a toast and does not
     * call requestError, so the list's own state is unaffected.
     */
    private void getTeamCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("isDirectInviter", 1);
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
        // For example, counts 12, 3 and 5 render as "总人数12人  昨日新增3人  有效5人", with each number
        // coloured #FE3E54 by the font tags.
        teamHintText.setText(Html.fromHtml("总人数" + "<font color='#FE3E54'>" + teamCountBean.getTotalCount() + "</font>" + "人  " +
                "昨日新增" + "<font color='#FE3E54'>" + teamCountBean.getYesterdayCount() + "</font>" + "人  " +
                "有效" + "<font color='#FE3E54'>" + teamCountBean.getEffectiveCount() + "</font>人"));
    }


    @Override
    protected View getErrorView() {
        // Error and empty states inflate the same layout with the same text, so a failed request
        // looks the same as an empty team. A new view is made on each call. With a null parent,
        // the layout's root layout parameters are not applied.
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
        return LayoutInflater.from(getContext()).inflate(R.layout.footview_base, null);
    }

    @Override
    protected int getLayoutRes() {
        // TeamOtherFragment uses the same layout, so both need a view with id team_hint_text.
        return R.layout.fragment_team;
    }

}
