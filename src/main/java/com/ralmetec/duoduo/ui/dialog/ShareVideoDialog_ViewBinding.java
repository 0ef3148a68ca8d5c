/*
 * Connects ShareVideoDialog's fields to the inflated layout and routes its clicks. The constructor
 * looks up each view by id. Each of the six clickable views is found untyped, cast into the
 * dialog's typed field and kept in a local field, and gets a debouncing listener that forwards to
 * onViewClicked. The four display-only views are fetched already typed. unbind clears every dialog
 * field it set, removes the six listeners, and may be called only once per binding.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class ShareVideoDialog_ViewBinding implements Unbinder {
  private ShareVideoDialog target;

  /**
   * Untyped references to the clickable views, kept so that unbind can still remove their
   * listeners after the dialog's fields are nulled.
   */
  private View vTopView;
  private View shareWechatView;
  private View shareMomentView;
  private View shareWeiboView;
  private View savePicView;
  private View qqZoneView;

  @UiThread
  public ShareVideoDialog_ViewBinding(final ShareVideoDialog target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw an exception naming this description, and castView
    // fails the same way when the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.v_top, "field 'vTop' and method 'onViewClicked'");
    target.vTop = Utils.castView(view, R.id.v_top, "field 'vTop'", RelativeLayout.class);
    vTopView = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until a task
    // it posts to the main thread enables clicks again, so a fast double tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "field 'shareWechat' and method 'onViewClicked'");
    target.shareWechat = Utils.castView(view, R.id.share_wechat, "field 'shareWechat'", TextView.class);
    shareWechatView = view;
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
    view = Utils.findRequiredView(source, R.id.share_weibo, "field 'shareWeibo' and method 'onViewClicked'");
    target.shareWeibo = Utils.castView(view, R.id.share_weibo, "field 'shareWeibo'", TextView.class);
    shareWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_pic, "field 'savePic' and method 'onViewClicked'");
    target.savePic = Utils.castView(view, R.id.save_pic, "field 'savePic'", TextView.class);
    savePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no click handler, so they are fetched already typed and need no stored
    // reference for unbinding.
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.llPoster = Utils.findRequiredViewAsType(source, R.id.ll_poster, "field 'llPoster'", RelativeLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    // qq_zone is bound last. Like the other share buttons, its clicks go to onViewClicked, which
    // picks the branch by view id.
    view = Utils.findRequiredView(source, R.id.qq_zone, "field 'qq_zone' and method 'onViewClicked'");
    target.qq_zone = Utils.castView(view, R.id.qq_zone, "field 'qq_zone'", TextView.class);
    qqZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareVideoDialog target = this.target;
    // this.target is cleared before anything else, so a second unbind throws here rather than
    // running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.vTop = null;
    target.shareWechat = null;
    target.shareMoment = null;
    target.shareWeibo = null;
    target.savePic = null;
    target.more = null;
    target.ivPoster = null;
    target.llPoster = null;
    target.ivQrcode = null;
    target.qq_zone = null;

    // Removing the listeners drops the references to the dialog that the anonymous listener
    // classes hold.
    vTopView.setOnClickListener(null);
    vTopView = null;
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareMomentView.setOnClickListener(null);
    shareMomentView = null;
    shareWeiboView.setOnClickListener(null);
    shareWeiboView = null;
    savePicView.setOnClickListener(null);
    savePicView = null;
    qqZoneView.setOnClickListener(null);
    qqZoneView = null;
  }
}
