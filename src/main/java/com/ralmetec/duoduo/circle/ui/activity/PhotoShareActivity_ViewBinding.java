/*
 * Connects PhotoShareActivity's @BindView fields and its click handler to the views of its layout,
 * in the form Butter Knife generates. The constructor looks up each view by id in the given root,
 * checks its type and stores it in the activity. The save button also gets a debounced listener
 * that calls onViewClicked. unbind reverses this by clearing every field and the listener, and it
 * may run only once.
 */
package com.ralmetec.duoduo.circle.ui.activity;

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

public class PhotoShareActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private PhotoShareActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity reference is cleared.
   */
  private View photoSaveView;

  @UiThread
  public PhotoShareActivity_ViewBinding(PhotoShareActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoShareActivity_ViewBinding(final PhotoShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type, and the quoted text names the field in that message.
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
    View view;
    // The save button is fetched once and used for both the field and the listener, so its
    // description names both.
    view = Utils.findRequiredView(source, R.id.photo_save, "field 'photoSave' and method 'onViewClicked'");
    target.photoSave = Utils.castView(view, R.id.photo_save, "field 'photoSave'", ImageView.class);
    photoSaveView = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap does not start two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.ll_juan = Utils.findRequiredViewAsType(source, R.id.ll_juan, "field 'll_juan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoShareActivity target = this.target;
    // A second call throws instead of silently doing nothing.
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

    // Removing the listener stops a later click from calling into the released activity.
    photoSaveView.setOnClickListener(null);
    photoSaveView = null;
  }
}
