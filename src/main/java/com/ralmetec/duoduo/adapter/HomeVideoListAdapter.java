package com.ralmetec.duoduo.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R.ViewIds;
import com.ralmetec.duoduo.bean.VideoBean;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;

import java.util.List;

/**
 * Binds a video card. The caller supplies the layout, which must contain the three view ids used
 * here.
 */
public class HomeVideoListAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {



    public HomeVideoListAdapter(int layoutResId, @Nullable List<VideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoBean item) {
        ImageView img = helper.getView(ViewIds.iv_video_pic);
        // Corner radius 10 for the rounded cover.
        GlideUtils.loadRoundCornerImage(mContext, img, item.getThumbnailUrl(), 10);
        helper.setText(ViewIds.tv_good_name, item.getName())
                .setText(ViewIds.tv_discount_price, NumUtil.fenToYuanString(item.getNewDiscountedPrice()))
                .setText(ViewIds.tv_buy_num, item.getSalesTip() + "人已买");
    }
}
