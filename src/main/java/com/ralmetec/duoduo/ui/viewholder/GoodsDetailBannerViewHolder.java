package com.ralmetec.duoduo.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lib.common.view.custombanner.CustomBannerViewHolder;
import com.ralmetec.duoduo.util.GlideUtils;

/**
 * Goods detail gallery page: one goods picture (by URL), edge to edge.
 */
public class GoodsDetailBannerViewHolder implements CustomBannerViewHolder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        GlideUtils.loadImage(context, imageView, data);
    }
}
