/*
 * Shows a full-screen, swipeable gallery of web images, opened with a JSCallBacnPhoto that carries
 * the image URLs and a starting index. initView relies on obtainArgs having already read that
 * payload. It builds a row of dot indicators, sets a pager adapter that inflates one zoomable
 * PhotoView per URL, and jumps to the start index. When a page is selected the dots are repainted
 * so only the matching dot uses the focus drawable. Tapping a photo finishes the activity through
 * AppManager, and a long press opens PhotoSaveDialog for that image's URL.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hyphenate.helpdesk.easeui.photoview.PhotoView;
import com.hyphenate.helpdesk.easeui.photoview.PhotoViewAttacher;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.JSCallBacnPhoto;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.ui.dialog.PhotoSaveDialog;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class PhotoWebActivity extends BaseActivity {


    @BindView(R.id.photo_view_pager)
    ViewPager photoViewPager;
    @BindView(R.id.photo_point_layout)
    LinearLayout photoPointLayout;
    private JSCallBacnPhoto jsCallBacnPhoto;

    private List<String> imgUrlList;
    private ViewPagerAdapter pageAdapter;

    /**
     * Start index taken from the payload; initPoint also uses it to choose which dot starts
     * focused.
     */
    private int position;

    /**
     * One dot view per image, index-aligned with imgUrlList; it stays empty when there is only one
     * image.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * A single 6dp-square LayoutParams object shared by every dot; initPoint sets its margins
     * again on each pass.
     */
    private LinearLayout.LayoutParams paramsLayout = new LinearLayout.LayoutParams(Tools.dip2px(6), Tools.dip2px(6));

    /**
     * The payload travels as an intent extra and is read back with getSerializableExtra under the
     * same key.
     */
    public static void startAct(Context context, JSCallBacnPhoto jsCallBacnPhoto) {
        Intent intent = new Intent(context, PhotoWebActivity.class);
        intent.putExtra("jsCallBacnPhoto", jsCallBacnPhoto);
        context.startActivity(intent);
    }

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        jsCallBacnPhoto = (JSCallBacnPhoto) getIntent().getSerializableExtra("jsCallBacnPhoto");
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_photo_web;
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarBase();
        imgUrlList = jsCallBacnPhoto.getImgUrlList();
        position = jsCallBacnPhoto.getShowPosition();
        // The adapter and dots are built before the page listener is attached and before the
        // current item is set.
        initViewPagerAdapter();
        photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int pagePosition, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int selected) {
                // With a single image no dots exist, so an empty viewList makes selection a no-op.
                if (viewList.size() == 0 || viewList.get(selected) == null)
                    return;
                for (int i = 0; i < viewList.size(); i++) {
                    if (i == selected) {
                        viewList.get(i).setBackgroundResource(R.drawable.point_focus);
                    } else {
                        viewList.get(i).setBackgroundResource(R.drawable.point_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Jumps only when the index lies inside the list; for example, with 3 URLs and
        // showPosition 3 the pager stays on page 0.
        if (imgUrlList.size() > jsCallBacnPhoto.getShowPosition()) {
            photoViewPager.setCurrentItem(position);
        }
    }

    /**
     * Dots are always rebuilt first; the adapter is created and attached the first time, and only
     * notified on later calls.
     */
    private void initViewPagerAdapter() {
        initPoint();

        if (pageAdapter == null) {
            pageAdapter = new ViewPagerAdapter();
            if (photoViewPager != null) {
                photoViewPager.setAdapter(pageAdapter);
            }
        } else {
            pageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clearing both viewList and the layout keeps them in step when the dots are rebuilt. One
     * image hides the row entirely, and an empty list adds no dots at all.
     */
    private void initPoint() {
        viewList.clear();
        photoPointLayout.removeAllViews();
        if (imgUrlList.size() == 1) {
            photoPointLayout.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < imgUrlList.size(); i++) {
                View pointView = new View(PhotoWebActivity.this);
                // Margins are 5dp left, 2dp top, 0 right and 5dp bottom, set on the shared params
                // before each dot uses them.
                paramsLayout.setMargins(Tools.dip2px(5), Tools.dip2px(2), 0, Tools.dip2px(5));
                pointView.setLayoutParams(paramsLayout);
                if (i == position) {
                    pointView.setBackgroundResource(R.drawable.point_focus);
                } else {
                    pointView.setBackgroundResource(R.drawable.point_normal);
                }
                viewList.add(pointView);
                photoPointLayout.addView(pointView);
            }
        }
    }

    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own inflated view, the one returned from
            // instantiateItem.
            return view == object;
        }

        @Override
        public int getCount() {
            // The count comes from the payload's list on every call rather than from imgUrlList.
            return jsCallBacnPhoto.getImgUrlList().size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Removes the view that instantiateItem added, because the pager keeps only nearby
            // pages attached.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int itemPosition) {
            // A fresh view is inflated each time the pager asks for a page; nothing is reused
            // between pages.
            View view = View.inflate(PhotoWebActivity.this, R.layout.viewholder_photo, null);
            PhotoView photoView = view.findViewById(R.id.photo_view);
            final String imgUrl = imgUrlList.get(itemPosition);
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    AppManager.getInstance().finish(PhotoWebActivity.this);
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPhotoDialog(imgUrl);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            // Shows the placeholder drawable until the image at the URL has loaded.
            GlideUtils.loadImage(PhotoWebActivity.this, photoView, imgUrl, R.drawable.round_gary_5);
            container.addView(view);
            return view;
        }

    }

    /**
     * Shown under a fixed fragment tag through the support fragment manager.
     */
    private void showPhotoDialog(String imgUrl) {
        PhotoSaveDialog.newInstance(imgUrl).show(getSupportFragmentManager(), "photoSaveDialog");
    }
}
