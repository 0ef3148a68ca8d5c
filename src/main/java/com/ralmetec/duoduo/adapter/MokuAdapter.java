/*
 * Binds ClientSampleTaskData tasks into rows showing the reward amount, the name of its unit, the
 * task title and the remaining count.
 */
package com.ralmetec.duoduo.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendasz.moku.planet.source.bean.ClientSampleTaskData;
import com.ralmetec.duoduo.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MokuAdapter extends BaseQuickAdapter<ClientSampleTaskData, BaseViewHolder> {

    public MokuAdapter(int layoutResId, @Nullable @org.jetbrains.annotations.Nullable List<ClientSampleTaskData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, ClientSampleTaskData item) {
        // getShowMoney must not return null, since toString is called on its result directly.
        helper.setText(R.id.tv_money_num, item.getShowMoney().toString());
        helper.setText(R.id.tv_danwei1,item.getCybermoneyName());
        helper.setText(R.id.tv_ad_title,item.getShowName());
        // The remaining count is appended to a fixed label, so a count of 5 shows as "剩余数量 5".
        helper.setText(R.id.tv_user_num,"剩余数量 "+item.getSurplusNum());
    }
}
