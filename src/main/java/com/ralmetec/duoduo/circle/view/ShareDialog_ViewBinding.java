/*
 * Binds the views of a ShareDialog's layout to the dialog's fields and sends clicks on the share
 * targets, the save-picture, more and top views to the dialog's single onViewClicked handler. The
 * constructor looks up each id in the source view and stores the typed views on the target. It
 * also keeps each clickable view in a private field so that unbind can detach its listener later.
 * unbind must run once after construction: it clears the target's fields, removes the listeners
 * and drops this binding's references.
 */
package com.ralmetec.duoduo.circle.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.RatioImageView;

public class ShareDialog_ViewBinding implements Unbinder {
  /**
   * This is the dialog whose fields get filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private ShareDialog target;

  /**
   * The clickable views are kept only so unbind can remove their click listeners. Several of them
   * are the same objects stored in the target's fields.
   */
  private View shareWechatView;

  private View shareMomentView;

  private View savePicView;

  private View moreView;

  private View vTopView;
  private View shareYunfadan;

  private View shareQqzoneView;

  private View shareQqView;

  /**
   * Each lookup throws an exception that names the field or method if the id is absent from
   * source. castView also throws if the view is not of the given class, so the layout must contain
   * every id used here.
   */
  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share_wechat, "field 'shareWechat' and method 'onViewClicked'");
    target.shareWechat = Utils.castView(view, R.id.share_wechat, "field 'shareWechat'", TextView.class);
    shareWechatView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked only
    // once. Every clickable view forwards to this same method, which has to tell them apart by v's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_moment, "field 'shareMoment' and method 'onViewClicked'");
    target.shareMoment = Utils.castView(view, R.id.share_moment, "field 'shareMoment'", TextView.class);
    shareMomentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // shareWeibo is bound as a field only, and this binding attaches no click listener to it.
    target.shareWeibo = Utils.findRequiredViewAsType(source, R.id.share_weibo, "field 'shareWeibo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_pic, "field 'savePic' and method 'onViewClicked'");
    target.savePic = Utils.castView(view, R.id.save_pic, "field 'savePic'", TextView.class);
    savePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_top, "field 'vTop' and method 'onViewClicked'");
    // vTop is stored as a plain View, so no castView type check is made.
    target.vTop = view;
    vTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    target.ll_juan = Utils.findRequiredViewAsType(source, R.id.ll_juan, "field 'll_juan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_yunfadan, "field 'shareYunfadan' and method 'onViewClicked'");
    target.shareYunfadan = Utils.castView(view, R.id.share_yunfadan, "field 'shareYunfadan'", TextView.class);
    shareYunfadan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The QQ zone and QQ views have no dialog field. They are looked up only to attach the click
    // listener, and the private field is this binding's only reference to them.
    view = Utils.findRequiredView(source, R.id.share_qqzone, "method 'onViewClicked'");
    shareQqzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onViewClicked'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * unbind may be called only once, because a second call finds target null and throws. The local
   * copy lets the fields be cleared after this.target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareWechat = null;
    target.shareMoment = null;
    target.shareWeibo = null;
    target.savePic = null;
    target.more = null;
    target.vTop = null;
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
    target.ll_juan = null;
    target.shareYunfadan = null;

    // Removing the listeners matters because the anonymous listeners capture target. Without this
    // step the views would keep the dialog reachable after unbinding.
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareMomentView.setOnClickListener(null);
    shareMomentView = null;
    savePicView.setOnClickListener(null);
    savePicView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    vTopView.setOnClickListener(null);
    vTopView = null;
    shareYunfadan.setOnClickListener(null);
    shareYunfadan = null;
    shareQqzoneView.setOnClickListener(null);
    shareQqzoneView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
  }
}
