/*
 * Shows BannerBean titles as keyword chips. When all three color strings are supplied, it restyles
 * each chip's background shape with a stroke color, fill color and text color. The colors are
 * fixed at construction and apply equally to every item.
 */
package com.ralmetec.duoduo.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.BannerBean;

import java.util.List;

public class KeyWordAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {
    /**
     * All three colors must be non-empty for any styling to apply. Each must be a form
     * Color.parseColor accepts, such as "#RRGGBB", or binding throws IllegalArgumentException.
     */
    private String shortcutTextFontColor;
    private String shortcutTextBaseMapColor;
    private String shortcutTextBottomColor;

    public KeyWordAdapter(int layoutResId, @Nullable List<BannerBean> data, String shortcutTextFontColor, String shortcutTextBaseMapColor, String shortcutTextBottomColor) {
        super(layoutResId, data);
        this.shortcutTextFontColor = shortcutTextFontColor;
        this.shortcutTextBaseMapColor = shortcutTextBaseMapColor;
        this.shortcutTextBottomColor = shortcutTextBottomColor;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BannerBean item) {

        helper.setText(R.id.tv_keyword, item.getTitle());
        TextView tv = helper.getView(R.id.tv_keyword);
        // If any of the three colors is null or empty, the chip keeps the background and text
        // color from its layout.
        if (TextUtils.isEmpty(shortcutTextFontColor) || TextUtils.isEmpty(shortcutTextBaseMapColor) || TextUtils.isEmpty(shortcutTextBottomColor)) {

        } else {
            Drawable background = tv.getBackground();

            // The cast requires tv_keyword's background to be a GradientDrawable, such as a shape
            // drawable; any other background type throws ClassCastException.
            GradientDrawable gd = (GradientDrawable) background;
            // The corner radius of 40 and the stroke width of 1 are pixel values, not dp.
            gd.setCornerRadius(40);
            gd.setStroke(1, Color.parseColor(shortcutTextBottomColor));
            tv.setTextColor(Color.parseColor(shortcutTextFontColor));
            gd.setColor(Color.parseColor(shortcutTextBaseMapColor));
            tv.setBackground(gd);

        }
    }
}
