/*
 * Supplies NineGridView with one ImageView per image URL, loading each with Glide using the
 * caller's request and transition options resized to a square cell. The cell side is computed once
 * in the constructor from the screen width, and getView reuses the view the grid passes in when
 * there is one.
 */
package com.ralmetec.duoduo.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.circle.view.NineGridView;
import com.ralmetec.duoduo.util.ScreenUtils;

import java.util.List;

public class MuiltPicAdapter implements NineGridView.NineGridAdapter<String> {
    private Context mContext;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private List<String> mImageBeans;

    public MuiltPicAdapter(Context context, RequestOptions requestOptions, DrawableTransitionOptions drawableTransitionOptions, List<String> imageBeans) {
        mContext = context;
        mDrawableTransitionOptions = drawableTransitionOptions;
        mImageBeans = imageBeans;
        // The cell side is a third of the screen width after two 4dp gaps and a 54dp margin. For
        // example, if dp2px returns 12 and 162 on a 1080px screen, (1080 - 24 - 162) / 3 = 298px,
        // with integer division dropping any remainder.
        int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(4.0F) * 2 - ScreenUtils.dp2px(54.0F)) / 3 ;

        //将imageview的宽度和高度强制赋值相同
        mRequestOptions = requestOptions.override(width, width);
    }

    @Override
    public int getCount() {
        // A null list counts as an empty grid.
        return mImageBeans == null ? 0 : mImageBeans.size();
    }

    @Override
    public String getItem(int index) {
        // Returns null for a null list or for an index at or past the end.
        return mImageBeans == null || index >= mImageBeans.size() ? null : mImageBeans.get(index);
    }

    @Override
    public View getView(int index, View view) {
        ImageView imageView;
        // New cells get the base_F2F2F2 background colour behind the image; a recycled view is
        // cast back to ImageView.
        if (view == null) {
            imageView = new ImageView(mContext);
            imageView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_F2F2F2));
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

        } else {
            imageView = (ImageView) view;
        }
        // Reads the list directly, so unlike getItem this needs a non-null list and an index below
        // getCount.
        String url = mImageBeans.get(index);
        Glide.with(mContext)
                .load(url)
                .apply(mRequestOptions)
                .transition(mDrawableTransitionOptions)
                .into(imageView);
        return imageView;
    }
}
