/*
 * Shows feedback options as selectable rows, styling a checked option with an orange border and
 * text and the others with a black border and text.
 */
package com.ralmetec.duoduo.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.FeedbackBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FeedbackAdapter extends BaseQuickAdapter<FeedbackBean, BaseViewHolder> {
    public FeedbackAdapter(int layoutResId, @Nullable @org.jetbrains.annotations.Nullable List<FeedbackBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder baseViewHolder, FeedbackBean bean) {
        // Both branches set the background and the text color, so a recycled row never keeps the
        // styling of the option it showed before.
        if (bean.isCheck()) {
            baseViewHolder.setBackgroundRes(R.id.rl_feed, R.drawable.bcg_orange_stoke);
            baseViewHolder.setTextColor(R.id.tv_name, Color.parseColor("#FE9B15"));
        } else {
            baseViewHolder.setBackgroundRes(R.id.rl_feed, R.drawable.bcg_black_stoke);
            baseViewHolder.setTextColor(R.id.tv_name, Color.parseColor("#000000"));
        }
        baseViewHolder.setText(R.id.tv_name, bean.getText());

    }
}
