/*
 * Looks up the views that PhotoActivity needs inside a root view, stores each one in the
 * activity's fields, and wires a debounced click on the save button to the activity's
 * onViewClicked. Binding happens as soon as the object is constructed. unbind reverses it exactly
 * once: it nulls the activity's fields, detaches the click listener and drops its own reference to
 * the button. A second unbind throws IllegalStateException because target is already null by then.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.RatioImageView;

public class PhotoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null here is the signal that the bindings were
     * already cleared.
     */
    private PhotoActivity target;

    /**
     * Kept only so unbind can remove the click listener without looking the view up again.
     */
    private View viewPhotoSave;

    @UiThread
    public PhotoActivity_ViewBinding(PhotoActivity target) {
        // Searches the whole window through its decor view, so the activity's content view must
        // already be set or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is absent or the view has another type; the quoted text
        // names the field in that error message.
        target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.photo_view_pager, "field 'photoViewPager'", ViewPager.class);
        target.photoText = Utils.findRequiredViewAsType(source, R.id.photo_text, "field 'photoText'", TextView.class);
        target.ivPlatform = Utils.findRequiredViewAsType(source, R.id.iv_platform, "field 'ivPlatform'", ImageView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", RatioImageView.class);
        target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
        target.llOldPrice = Utils.findRequiredViewAsType(source, R.id.ll_old_price, "field 'llOldPrice'", LinearLayout.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvJuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_juan_price, "field 'tvJuanPrice'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.tvPlatformDes = Utils.findRequiredViewAsType(source, R.id.tv_platform_des, "field 'tvPlatformDes'", TextView.class);
        target.ivFinger = Utils.findRequiredViewAsType(source, R.id.iv_finger, "field 'ivFinger'", ImageView.class);
        target.llRecommendPoster = Utils.findRequiredViewAsType(source, R.id.ll_recommend_poster, "field 'llRecommendPoster'", LinearLayout.class);
        target.normalToolbarIcBack = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack'", ImageView.class);
        // The save button is found once and then cast, because the same view both fills a field
        // and receives the listener.
        view = Utils.findRequiredView(source, R.id.photo_save, "field 'photoSave' and method 'onViewClicked'");
        target.photoSave = Utils.castView(view, R.id.photo_save, "field 'photoSave'", ImageView.class);
        viewPhotoSave = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.ll_juan = Utils.findRequiredViewAsType(source, R.id.ll_juan, "field 'll_juan'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is nulled, so the activity's fields can still be
        // cleared below.
        PhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoViewPager = null;
        target.photoText = null;
        target.ivPlatform = null;
        target.tvGoodName = null;
        target.ivGoodPic = null;
        target.tvNowPrice = null;
        target.llOldPrice = null;
        target.tvOldPrice = null;
        target.tvJuanPrice = null;
        target.ivQrcode = null;
        target.tvPlatformDes = null;
        target.ivFinger = null;
        target.llRecommendPoster = null;
        target.normalToolbarIcBack = null;
        target.photoSave = null;
        target.ll_juan = null;

        // Removing the listener stops the view from holding the anonymous class, which captures
        // the activity.
        viewPhotoSave.setOnClickListener(null);
        viewPhotoSave = null;
    }
}
