/*
 * Binds VideoBean items to a layout chosen by the caller, loading the thumbnail with rounded
 * corners and writing the name, discounted price and buyer count. The layout passed to the
 * constructor must contain iv_video_pic, tv_good_name, tv_discount_price and tv_buy_num.
 */
package com.ralmetec.duoduo.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.VideoBean;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;

import java.util.List;

public class HomeVideoListAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {



    public HomeVideoListAdapter(int layoutResId, @Nullable List<VideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoBean item) {
        ImageView img = helper.getView(R.id.iv_video_pic);
        // The thumbnail URL is passed as given, without the "https:" prefixing that the goods
        // adapters apply.
        GlideUtils.loadRoundCornerImage(mContext, img, item.getThumbnailUrl(), 10);
        helper.setText(R.id.tv_good_name, item.getName())
                .setText(R.id.tv_discount_price, NumUtil.fenToYuanString(item.getNewDiscountedPrice()))
                .setText(R.id.tv_buy_num, item.getSalesTip() + "人已买");
    }
}
