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
 * Channel / VIP page banner: the banner image with 8dp rounded corners.
 */
public class ChannelBannerViewHolder implements CustomBannerViewHolder<BannerBean> {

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
        GlideUtils.loadBannerRoundCornerImage(context, imageView, data.getImgUrl(), Tools.dip2px(8));
    }
}
