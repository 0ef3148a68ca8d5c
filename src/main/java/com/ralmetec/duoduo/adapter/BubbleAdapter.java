/*
 * Shows one image per banner entry, loading animated GIFs through Glide's GIF path and everything
 * else through the shared image helper.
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
import com.ralmetec.duoduo.util.GlideUtils;

import java.util.List;

public class BubbleAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {
    public BubbleAdapter(int layoutResId, @Nullable List<BannerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BannerBean item) {
        // The suffix test is case-sensitive and covers only ".gif" and ".Gif"; a URL ending in
        // ".GIF" goes to the plain loader instead.
        if (item.getImgUrl().endsWith(".gif") || item.getImgUrl().endsWith(".Gif")) {
            Glide.with(mContext)
                    .asGif()
                    .load(item.getImgUrl())
                    .into((ImageView) helper.getView(R.id.iv_pic));
        } else {
            GlideUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_pic), item.getImgUrl());
        }
    }
}
