/*
 * Wires the views of a GoodsShareActivity layout into the activity's fields and routes the clicks
 * of nine views to the activity's onViewClicked method, using ButterKnife's lookup helpers. The
 * constructor does every lookup in one pass over a given root view and keeps each clicked view in
 * a private field of this object. unbind later clears both sides: it nulls every view field it set
 * on the activity and detaches the click listeners through those stored references. An instance
 * works once: after unbind the target is gone and a second call throws.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.RatioImageView;

public class GoodsShareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeated call.
   */
  private GoodsShareActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for each View
   * field below.
   */
  private View linkCopyView;

  private View invitecodeCheckBoxHintView;

  private View shareWechatView;

  private View shareMomentView;

  private View shareWeiboView;

  private View shareQqView;

  private View shareQqzoneView;

  private View shareYunfadanView;

  /**
   * Bound for its click alone: no activity field receives this view, unlike the other eight
   * clickable views.
   */
  private View linkCopyTitleView;

  @UiThread
  public GoodsShareActivity_ViewBinding(GoodsShareActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // attached to the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view missing from source, or of a class that does not fit its field, makes ButterKnife throw
   * IllegalStateException, so the layout must contain every id used here with a compatible type.
   */
  @UiThread
  public GoodsShareActivity_ViewBinding(final GoodsShareActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message when a lookup fails; it does not change
    // which view is found.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recycler_view, "field 'imgRecyclerView'", RecyclerView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsOriginPrice = Utils.findRequiredViewAsType(source, R.id.goods_originPrice, "field 'goodsOriginPrice'", TextView.class);
    target.goodsActualPrice = Utils.findRequiredViewAsType(source, R.id.goods_actualPrice, "field 'goodsActualPrice'", TextView.class);
    target.goodsLink = Utils.findRequiredViewAsType(source, R.id.goods_link, "field 'goodsLink'", TextView.class);
    target.goodsLink1 = Utils.findRequiredViewAsType(source, R.id.goods_link1, "field 'goodsLink1'", TextView.class);
    target.userInvitecode = Utils.findRequiredViewAsType(source, R.id.user_invitecode, "field 'userInvitecode'", TextView.class);
    target.userDownload = Utils.findRequiredViewAsType(source, R.id.user_download, "field 'userDownload'", TextView.class);
    target.invitecodeCheckBox = Utils.findRequiredViewAsType(source, R.id.invitecode_check_box, "field 'invitecodeCheckBox'", CheckBox.class);
    target.ivPlatform = Utils.findRequiredViewAsType(source, R.id.iv_platform, "field 'ivPlatform'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    // The layout must hold a RatioImageView here; a plain ImageView at this id fails the type
    // check.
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
    target.normalToolbar = Utils.findRequiredViewAsType(source, R.id.normal_toolbar, "field 'normalToolbar'", RelativeLayout.class);
    // Clickable views are first found as plain View and then cast, so a missing id and a wrong
    // type give separate errors naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.link_copy, "field 'linkCopy' and method 'onViewClicked'");
    target.linkCopy = Utils.castView(view, R.id.link_copy, "field 'linkCopy'", TextView.class);
    linkCopyView = view;
    // Each listener captures the final target and passes the clicked view on, so onViewClicked
    // must tell the buttons apart by view id. The debouncing base class drops further clicks on
    // any debouncing listener until a re-enable it posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitecode_check_box_hint, "field 'invitecodeCheckBoxHint' and method 'onViewClicked'");
    target.invitecodeCheckBoxHint = Utils.castView(view, R.id.invitecode_check_box_hint, "field 'invitecodeCheckBoxHint'", TextView.class);
    invitecodeCheckBoxHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "field 'shareWechat' and method 'onViewClicked'");
    target.shareWechat = Utils.castView(view, R.id.share_wechat, "field 'shareWechat'", TextView.class);
    shareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_moment, "field 'shareMoment' and method 'onViewClicked'");
    target.shareMoment = Utils.castView(view, R.id.share_moment, "field 'shareMoment'", TextView.class);
    shareMomentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weibo, "field 'shareWeibo' and method 'onViewClicked'");
    target.shareWeibo = Utils.castView(view, R.id.share_weibo, "field 'shareWeibo'", TextView.class);
    shareWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "field 'shareQq' and method 'onViewClicked'");
    target.shareQq = Utils.castView(view, R.id.share_qq, "field 'shareQq'", TextView.class);
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qqzone, "field 'shareQqzone' and method 'onViewClicked'");
    target.shareQqzone = Utils.castView(view, R.id.share_qqzone, "field 'shareQqzone'", TextView.class);
    shareQqzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Has no click handler, so unlike its neighbours it gets no stored View reference and no
    // listener to clear in unbind.
    target.ll_juan = Utils.findRequiredViewAsType(source, R.id.ll_juan, "field 'll_juan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_yunfadan, "field 'shareYunfadan' and method 'onViewClicked'");
    target.shareYunfadan = Utils.castView(view, R.id.share_yunfadan, "field 'shareYunfadan'", TextView.class);
    shareYunfadanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The description names only the method because the activity has no field for this view; its
    // one reference lives in linkCopyTitleView.
    view = Utils.findRequiredView(source, R.id.link_copy_title, "method 'onViewClicked'");
    linkCopyTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsShareActivity target = this.target;
    // A second call fails fast here instead of dereferencing the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the binding no longer reaches the activity even if a later step
    // throws.
    this.target = null;

    // Nulls every field set in the constructor, including the clickable views' fields, so the
    // activity holds no view references after unbinding.
    target.titleTextView = null;
    target.imgRecyclerView = null;
    target.goodsName = null;
    target.goodsOriginPrice = null;
    target.goodsActualPrice = null;
    target.goodsLink = null;
    target.goodsLink1 = null;
    target.userInvitecode = null;
    target.userDownload = null;
    target.invitecodeCheckBox = null;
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
    target.normalToolbar = null;
    target.linkCopy = null;
    target.invitecodeCheckBoxHint = null;
    target.shareWechat = null;
    target.shareMoment = null;
    target.shareWeibo = null;
    target.shareQq = null;
    target.shareQqzone = null;
    target.ll_juan = null;
    target.shareYunfadan = null;

    // Each anonymous listener holds the activity, so leaving it attached would let any view that
    // outlives the binding keep the activity reachable.
    linkCopyView.setOnClickListener(null);
    linkCopyView = null;
    invitecodeCheckBoxHintView.setOnClickListener(null);
    invitecodeCheckBoxHintView = null;
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareMomentView.setOnClickListener(null);
    shareMomentView = null;
    shareWeiboView.setOnClickListener(null);
    shareWeiboView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareQqzoneView.setOnClickListener(null);
    shareQqzoneView = null;
    shareYunfadanView.setOnClickListener(null);
    shareYunfadanView = null;
    linkCopyTitleView.setOnClickListener(null);
    linkCopyTitleView = null;
  }
}
