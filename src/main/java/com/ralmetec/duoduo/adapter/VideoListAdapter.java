/*
 * Binds VideoBean goods cards: it picks an image URL, loads it with rounded corners, and fills in
 * the name, prices, rebate and coupon text. The card at adapter position 0 is handled differently
 * from the rest, both in the flag passed for ll_bottom and in how its image is rounded.
 */
package com.ralmetec.duoduo.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.util.DensityUtil;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.VideoBean;
import com.ralmetec.duoduo.ui.view.RoundedCornersTransform;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    public VideoListAdapter(int layoutResId, @Nullable List<VideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoBean item) {

        // 5 dp is converted to pixels for the current screen density before it is handed to the
        // transform.
        int radius = DensityUtil.dip2px(mContext, 5.0F);             // 圆角值
        RoundedCornersTransform transformation = new RoundedCornersTransform(mContext, radius);   //自定义圆角类
        // Only the first two of the four corner flags are on, so the other two corners stay
        // square.
        transformation.setNeedCorner(true, true, false, false);         //是否需要某个角为圆角
        ImageView goods_img = holder.getView(R.id.goods_img);

        String url ;
        if (!TextUtils.isEmpty(item.getThumbnailUrl())){
            url = item.getThumbnailUrl().startsWith("https:")||item.getThumbnailUrl().startsWith("http:")?
                    item.getThumbnailUrl():"https:"+item.getThumbnailUrl();
        }else {
            url = item.getImageUrl().startsWith("https:")||item.getImageUrl().startsWith("http:")?
                    item.getImageUrl():"https:"+item.getImageUrl();
        }
        if (holder.getAdapterPosition()==0){
            holder.setGone(R.id.ll_bottom, false);
            // The first card goes through GlideUtils.loadRoundImage with radius 5 and the default
            // goods icon instead of the corner-selective transform.
            GlideUtils.loadRoundImage(mContext,goods_img,url,5,R.mipmap.icon_goods_default);
        }else {
            holder.setGone(R.id.ll_bottom, true);
            Glide.with(mContext).load(url).transform(transformation).into(goods_img);
        }

        holder.setText(R.id.goods_name,item.getName())
                .setText(R.id.goods_actual, NumUtil.fenToYuanString(item.getNewDiscountedPrice()))
                .setText(R.id.goods_rebate,"返利"+NumUtil.fenToYuan(item.getRebate()))
                .setText(R.id.goods_originPrice,"\u00A5" + NumUtil.fenToYuanString(item.getOriginPrice()))
                .setText(R.id.goods_ticket, NumUtil.fenToYuan(item.getCouponDiscount())+"元");
    }
}
