package com.ralmetec.duoduo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralmetec.duoduo.util.GlideUtils;

import java.util.List;

/**
 * Goods detail pictures, one full-width image per row at its own aspect ratio. Reads the caller's
 * list, so a refill of that list shows after notifyDataSetChanged().
 */
public class GoodsDetailImgAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> urls;

    public GoodsDetailImgAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public String getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        GlideUtils.loadImageNoPlaceholder(context, imageView, getItem(position));
        return imageView;
    }
}
