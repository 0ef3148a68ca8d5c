/*
 * Binds BannerBean menu entries to icon tiles. GIF icons load through Glide's GIF path and other
 * icons through GlideUtils. Each tile is then sized so a fixed number fit across the screen. The
 * type chosen at construction sets the tile width and whether the description line shows, and
 * getItemCount caps the list at ten.
 */
package com.ralmetec.duoduo.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.Tools;

import java.util.List;
import java.util.Locale;

public class MenuAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {
    /**
     * A value of 1 selects three wide tiles with a description. Any other value, including the
     * default 0 left by the two-argument constructor, selects five columns.
     */
    private int type;

    public MenuAdapter(int layoutResId, @Nullable List<BannerBean> data) {
        super(layoutResId, data);
    }

    public MenuAdapter(int layoutResId, @Nullable List<BannerBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BannerBean item) {
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            // The extension check is case-insensitive through Locale.ROOT, so ".GIF" also takes
            // the animated path.
            if (item.getImgUrl().toLowerCase(Locale.ROOT).endsWith(".gif")) {

                Glide.with(mContext).asGif().load(item.getImgUrl()).into((ImageView) helper.getView(R.id.iv_home_tab));
            } else {
                GlideUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_home_tab), item.getImgUrl());

            }
        }

        helper.setText(R.id.tv_name, item.getTitle());
        LinearLayout inTab = helper.getView(R.id.home_tab_layout);
        int width;
        if (type == 1) {
            // Three tiles share 80 percent of the screen width minus 24 dp. With a 1080-pixel
            // screen and dip2px(24) returning 72, that is (864 - 72) / 3 = 264 pixels.
            width = (Tools.getScreenWidth()*8/10 - Tools.dip2px(24))/3;
            helper.setGone(R.id.tv_des, true);
            helper.setText(R.id.tv_des, item.getDescription());
        } else {
            // Five tiles share the full width minus 24 dp. With the same numbers, (1080 - 72) / 5
            // = 201 after integer division.
            width = (Tools.getScreenWidth() - Tools.dip2px(24)) / 5;
            helper.setGone(R.id.tv_des, false);
        }
        // The computed width replaces the tile's layout params, and the height wraps its content.
        inTab.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getItemCount() {
        // Reports at most ten items, never more than the data list holds.
        return Math.min(10, getData().size());
    }
}
