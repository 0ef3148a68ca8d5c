/*
 * Fills each filter row with the entry's class name; layout, clicks and list updates come from the
 * base quick adapter.
 */
package com.ralmetec.duoduo.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.AllFilterBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AllFilterAdapter extends BaseQuickAdapter<AllFilterBean, BaseViewHolder> {
    public AllFilterAdapter(int layoutResId, @Nullable @org.jetbrains.annotations.Nullable List<AllFilterBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder baseViewHolder, AllFilterBean bean) {
        // No other field of the entry is shown, so a row reflects only its class name.
        baseViewHolder.setText(R.id.tv_all_text, bean.getClassName());
    }
}
