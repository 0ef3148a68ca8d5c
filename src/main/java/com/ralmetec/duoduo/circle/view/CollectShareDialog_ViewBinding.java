/*
 * Connects CollectShareDialog to its inflated layout by writing each required view into the
 * dialog's fields and sending clicks from five views to onViewClicked. Utils.findRequiredView and
 * findRequiredViewAsType throw if an id is missing or has the wrong type, so the layout must
 * contain every id used here. The clickable views are also kept in this object so that unbind can
 * remove their listeners after nulling the dialog's fields. unbind may run only once; a second
 * call throws.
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

public class CollectShareDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private CollectShareDialog target;

  /**
   * This and the next four fields keep the clickable views, so unbind can detach listeners after
   * the dialog's fields are nulled.
   */
  private View topClickView;

  private View wechatClickView;

  private View momentClickView;

  private View qqClickView;

  private View qqzoneClickView;

  /**
   * Must run on the UI thread with the dialog's inflated root as source, before the dialog reads
   * any bound field.
   */
  @UiThread
  public CollectShareDialog_ViewBinding(CollectShareDialog target, View source) {
    this.target = target;

    target.ivPlatform = Utils.findRequiredViewAsType(source, R.id.iv_platform, "field 'ivPlatform'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", RatioImageView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.llOldPrice = Utils.findRequiredViewAsType(source, R.id.ll_old_price, "field 'llOldPrice'", LinearLayout.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvJuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_juan_price, "field 'tvJuanPrice'", TextView.class);
    target.llJuan = Utils.findRequiredViewAsType(source, R.id.ll_juan, "field 'llJuan'", LinearLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvPlatformDes = Utils.findRequiredViewAsType(source, R.id.tv_platform_des, "field 'tvPlatformDes'", TextView.class);
    target.ivFinger = Utils.findRequiredViewAsType(source, R.id.iv_finger, "field 'ivFinger'", ImageView.class);
    target.llRecommendPoster = Utils.findRequiredViewAsType(source, R.id.ll_recommend_poster, "field 'llRecommendPoster'", LinearLayout.class);
    // Reused for each clickable view: it is found once, then cast into the typed field and kept
    // untyped for listener removal.
    View view;
    view = Utils.findRequiredView(source, R.id.v_top, "field 'vTop' and method 'onViewClicked'");
    target.vTop = view;
    topClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap on a share button
    // starts one share, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "field 'shareWechat' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is stored in the typed field.
    target.shareWechat = Utils.castView(view, R.id.share_wechat, "field 'shareWechat'", TextView.class);
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_moment, "field 'shareMoment' and method 'onViewClicked'");
    target.shareMoment = Utils.castView(view, R.id.share_moment, "field 'shareMoment'", TextView.class);
    momentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // shareWeibo is bound with no click listener, unlike the four other share buttons.
    target.shareWeibo = Utils.findRequiredViewAsType(source, R.id.share_weibo, "field 'shareWeibo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_qq, "field 'shareQq' and method 'onViewClicked'");
    target.shareQq = Utils.castView(view, R.id.share_qq, "field 'shareQq'", TextView.class);
    qqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qqzone, "field 'shareQqzone' and method 'onViewClicked'");
    target.shareQqzone = Utils.castView(view, R.id.share_qqzone, "field 'shareQqzone'", TextView.class);
    qqzoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls every view field on the dialog and detaches the five listeners, so the views no longer
   * point back to the dialog.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the guard above instead of partway
    // through.
    this.target = null;

    target.ivPlatform = null;
    target.tvGoodName = null;
    target.ivGoodPic = null;
    target.tvNowPrice = null;
    target.llOldPrice = null;
    target.tvOldPrice = null;
    target.tvJuanPrice = null;
    target.llJuan = null;
    target.ivQrcode = null;
    target.tvPlatformDes = null;
    target.ivFinger = null;
    target.llRecommendPoster = null;
    target.vTop = null;
    target.shareWechat = null;
    target.shareMoment = null;
    target.shareWeibo = null;
    target.shareQq = null;
    target.shareQqzone = null;

    // Listeners are removed through the stored views because the dialog's own fields were just set
    // to null.
    topClickView.setOnClickListener(null);
    topClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    momentClickView.setOnClickListener(null);
    momentClickView = null;
    qqClickView.setOnClickListener(null);
    qqClickView = null;
    qqzoneClickView.setOnClickListener(null);
    qqzoneClickView = null;
  }
}
