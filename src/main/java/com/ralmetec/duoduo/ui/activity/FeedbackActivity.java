/*
 * Shows a feedback form with three parts: a three-column grid of six fixed category labels where
 * at most one can be checked, a free-text field, and a submit button. Tapping a grid item changes
 * the check flags in the list shared with the adapter so that only that item is checked, and the
 * adapter then redraws from the same list. Submitting reads the trimmed text and the checked
 * label, posts them to the feedback endpoint, and closes the screen only when the request
 * succeeds. A separate button opens a guidance web page.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.FeedbackAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.FeedbackBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends BaseActivity {


    /**
     * No extras are passed, so the screen always opens with an empty form.
     */
    public static void startAct(Context mContext) {
        mContext.startActivity(new Intent(mContext, FeedbackActivity.class));

    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_feedback;
    }

    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normalToolbarIcBack;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.normal_toolbar)
    RelativeLayout normalToolbar;
    @BindView(R.id.rv_feedback)
    RecyclerView rvFeedback;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * The adapter holds this same list, so check flags changed here show up after
     * notifyDataSetChanged. initView fills it with the six categories, all unchecked.
     */
    private List<FeedbackBean> list = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        // Every category starts unchecked, so submitting without tapping one sends an empty type.
        list.add(new FeedbackBean("功能异常", false));
        list.add(new FeedbackBean("产品建议", false));
        list.add(new FeedbackBean("提现问题", false));
        list.add(new FeedbackBean("投诉建议", false));
        list.add(new FeedbackBean("知识产权", false));
        list.add(new FeedbackBean("其他", false));

        titleTextView.setText("意见反馈");
        setRv();
    }

    private void setRv() {

        // Three columns, so the six categories lay out as two rows of three.
        rvFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        final FeedbackAdapter adapter = new FeedbackAdapter(R.layout.item_feedback, list);
        rvFeedback.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 只选中被点击的一项
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(position).setCheck(true);
                    } else {
                        list.get(i).setCheck(false);
                    }
                }
                // A full refresh is used because two cells can change: the newly checked item and
                // the one that was checked before.
                adapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.normal_toolbar_ic_back, R.id.tv_commit,  R.id.tv_tousu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.normal_toolbar_ic_back:
                finish();
                break;
            case R.id.tv_tousu:
                // Opens a titled web page at the feedback guide URL. finish is not called, so this
                // screen stays underneath and is shown again on return.
                CommonWebTitleActivity.startAct(FeedbackActivity.this, API.FEEDBACK_GUIDE);
                break;
            case R.id.tv_commit:
                // Whitespace-only input counts as empty. In that case no request is sent and a
                // toast asks for text.
                if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    ToastUtil.showToast("请填写投诉建议!");
                    return;
                }
                // Stays empty when no category is checked. The item-click handler keeps at most
                // one item checked, so at most one label can match.
                String type = "";
                for (FeedbackBean bean : list) {
                    if (bean.isCheck()) {
                        type = bean.getText();
                    }
                }
                Map<String, Object> map = new HashMap<>();
                map.put("type", type);
                map.put("content", et_content.getText().toString().trim());
                // On failure the server message is shown and the screen stays open with the input
                // kept, so the user can submit again. Only success closes it.
                RequestUtils.basePostRequest(map, API.FEEDBACK_URL, this, new ResponseNullDataListener() {
                    @Override
                    public void onFail(int i, String s) {
                        ToastUtil.showToast(s);
                    }

                    @Override
                    public void onSuccess(int i, String s) {
                        ToastUtil.showToast("提交成功");
                        finish();
                    }
                });
                break;
        }
    }
}
