/*
 * Wires RecommendShareDialog's fields and click handler to views in its inflated layout. The
 * constructor looks up each id in source, casts it to the field's type and stores it in the
 * dialog, failing when a view is absent. Clickable views get a debouncing listener that forwards
 * to onViewClicked, and a reference to each is kept so unbind can remove its listener. unbind
 * clears the dialog's fields and these listeners; a second call throws.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class RecommendShareDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RecommendShareDialog target;

  /**
   * The click views are kept here only so unbind can detach their listeners afterwards.
   */
  private View viewShareWx;

  private View viewShareCircle;

  private View viewShareMore;

  private View viewShareYunfadan;

  private View viewShareQq;

  private View viewOutside;

  private View viewShareQqzone;

  @UiThread
  public RecommendShareDialog_ViewBinding(RecommendShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given type; the quoted text names the field in that error.
    target.ivPlatform = Utils.findRequiredViewAsType(source, R.id.iv_platform, "field 'ivPlatform'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.llOldPrice = Utils.findRequiredViewAsType(source, R.id.ll_old_price, "field 'llOldPrice'", LinearLayout.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvJuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_juan_price, "field 'tvJuanPrice'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvPlatformDes = Utils.findRequiredViewAsType(source, R.id.tv_platform_des, "field 'tvPlatformDes'", TextView.class);
    // For a clickable field, one lookup feeds three uses: the cast field, the saved reference and
    // the listener. The message names both the field and the method so a failure points at either.
    view = Utils.findRequiredView(source, R.id.ll_share_wx, "field 'llShareWx' and method 'onViewClicked'");
    target.llShareWx = Utils.castView(view, R.id.ll_share_wx, "field 'llShareWx'", LinearLayout.class);
    viewShareWx = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's reset has run
    // on the main thread, so a quick double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_circle, "field 'llShareCircle' and method 'onViewClicked'");
    target.llShareCircle = Utils.castView(view, R.id.ll_share_circle, "field 'llShareCircle'", LinearLayout.class);
    viewShareCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_more, "field 'llShareMore' and method 'onViewClicked'");
    target.llShareMore = Utils.castView(view, R.id.ll_share_more, "field 'llShareMore'", LinearLayout.class);
    viewShareMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFinger = Utils.findRequiredViewAsType(source, R.id.iv_finger, "field 'ivFinger'", ImageView.class);
    target.llRecommendPoster = Utils.findRequiredViewAsType(source, R.id.ll_recommend_poster, "field 'llRecommendPoster'", LinearLayout.class);
    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_outside, "field 'llOutside' and method 'onViewClicked'");
    target.llOutside = Utils.castView(view, R.id.ll_outside, "field 'llOutside'", RelativeLayout.class);
    viewOutside = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_juan = Utils.findRequiredViewAsType(source, R.id.ll_juan, "field 'll_juan'", LinearLayout.class);
    target.tv_yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tv_yuanjia'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_share_yunfadan, "field 'shareYunfadan' and method 'onViewClicked'");
    target.shareYunfadan = Utils.castView(view, R.id.ll_share_yunfadan, "field 'shareYunfadan'", LinearLayout.class);
    viewShareYunfadan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_share_qq has no field in the dialog, so only the listener is wired and the view is kept
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.ll_share_qq, "method 'onViewClicked'");
    viewShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_share_qqzone, like ll_share_qq, is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.ll_share_qqzone, "method 'onViewClicked'");
    viewShareQqzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The target is cleared before anything else, so a second call fails at the guard instead of
   * touching fields that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecommendShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlatform = null;
    target.tvGoodName = null;
    target.tvNowPrice = null;
    target.llOldPrice = null;
    target.tvOldPrice = null;
    target.tvJuanPrice = null;
    target.ivQrcode = null;
    target.tvPlatformDes = null;
    target.llShareWx = null;
    target.llShareCircle = null;
    target.llShareMore = null;
    target.ivFinger = null;
    target.llRecommendPoster = null;
    target.ivGoodPic = null;
    target.llOutside = null;
    target.ll_juan = null;
    target.tv_yuanjia = null;
    target.shareYunfadan = null;

    // Removing each listener stops the views from keeping a path back to the dialog through
    // target.
    viewShareWx.setOnClickListener(null);
    viewShareWx = null;
    viewShareCircle.setOnClickListener(null);
    viewShareCircle = null;
    viewShareMore.setOnClickListener(null);
    viewShareMore = null;
    viewOutside.setOnClickListener(null);
    viewOutside = null;
    viewShareYunfadan.setOnClickListener(null);
    viewShareYunfadan = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewShareQqzone.setOnClickListener(null);
    viewShareQqzone = null;
  }
}
