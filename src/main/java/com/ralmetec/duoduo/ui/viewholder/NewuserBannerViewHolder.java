package com.ralmetec.duoduo.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lib.common.view.custombanner.CustomBannerViewHolder;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.util.GlideUtils;

/**
 * New-user page header banner: the banner image edge to edge (the page behind takes its colour).
 */
public class NewuserBannerViewHolder implements CustomBannerViewHolder<BannerBean> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, BannerBean data) {
        GlideUtils.loadImage(context, imageView, data.getImgUrl());
    }
}
