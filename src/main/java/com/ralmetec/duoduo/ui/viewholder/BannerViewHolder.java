package com.ralmetec.duoduo.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lib.common.view.custombanner.CustomBannerViewHolder;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.Tools;

/**
 * Home page banner page. Style 1 is the top banner (10dp rounded corners), style 2 the smaller
 * bubble banner (5dp rounded corners).
 */
public class BannerViewHolder implements CustomBannerViewHolder<BannerBean> {

    private final int style;
    private ImageView imageView;

    public BannerViewHolder(int style) {
        this.style = style;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, BannerBean data) {
        int radius = style == 2 ? Tools.dip2px(5) : Tools.dip2px(10);
        GlideUtils.loadBannerRoundCornerImage(context, imageView, data.getImgUrl(), radius);
    }
}
