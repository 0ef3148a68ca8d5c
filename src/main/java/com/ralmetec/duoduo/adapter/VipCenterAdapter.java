/*
 * Binds BannerBean entries to list items, each showing the bean's title and an image that Glide
 * loads from its imgUrl into icon_pic. The item layout is whatever resource id the caller passes
 * to the constructor.
 */
package com.ralmetec.duoduo.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.BannerBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VipCenterAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {
    public VipCenterAdapter(int layoutResId, @Nullable @org.jetbrains.annotations.Nullable List<BannerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, BannerBean item) {
        ImageView icon_pic = holder.getView(R.id.icon_pic);
        Glide.with(mContext).load(item.getImgUrl()).into(icon_pic);
        holder.setText(R.id.icon_name,item.getTitle());
    }
}
