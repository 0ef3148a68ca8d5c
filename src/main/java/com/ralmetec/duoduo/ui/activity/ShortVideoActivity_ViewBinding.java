/*
 * Wires ShortVideoActivity's bound fields and click handler to views in its layout. The
 * constructor looks up each id under the source view and fails if a view is missing or has the
 * wrong type. It gives the three guide buttons debounced listeners that call onViewClicked. unbind
 * clears every field and listener and may be called only once.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmetec.duoduo.R;

public class ShortVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private ShortVideoActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View tvShipView;
  private View tvTryView;
  private View tvIKnowView;

  /**
   * Searches from the window's decor view, so every id must exist in the activity's own layout.
   */
  @UiThread
  public ShortVideoActivity_ViewBinding(ShortVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoActivity_ViewBinding(final ShortVideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoTabLayout = Utils.findRequiredViewAsType(source, R.id.video_tab_layout, "field 'videoTabLayout'", TabLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.smrVideo = Utils.findRequiredViewAsType(source, R.id.smr_video, "field 'smrVideo'", SmartRefreshLayout.class);
    // Fetched as a plain view first so one reference can both carry the listener and be kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_ship, "field 'tvShip' and method 'onViewClicked'");
    target.tvShip = Utils.castView(view, R.id.tv_ship, "field 'tvShip'", TextView.class);
    tvShipView = view;
    // The debounced listener drops a second click that lands before the first is handled, so one
    // tap cannot call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGuideTip = Utils.findRequiredViewAsType(source, R.id.tv_guide_tip, "field 'tvGuideTip'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_try, "field 'tvTry' and method 'onViewClicked'");
    target.tvTry = Utils.castView(view, R.id.tv_try, "field 'tvTry'", TextView.class);
    tvTryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_i_know, "field 'tvIKnow' and method 'onViewClicked'");
    target.tvIKnow = Utils.castView(view, R.id.tv_i_know, "field 'tvIKnow'", TextView.class);
    tvIKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.ll_timer, "field 'llTimer'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  /**
   * Nulling target first makes a second call throw instead of clearing twice; the stored buttons
   * then lose their listeners so they no longer reach the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShortVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoTabLayout = null;
    target.rvVideo = null;
    target.smrVideo = null;
    target.tvShip = null;
    target.tvGuideTip = null;
    target.ivPic = null;
    target.tvTry = null;
    target.tvIKnow = null;
    target.llBottom = null;
    target.rlGuide = null;
    target.llCenter = null;
    target.llTimer = null;
    target.tvTime = null;

    tvShipView.setOnClickListener(null);
    tvShipView = null;
    tvTryView.setOnClickListener(null);
    tvTryView = null;
    tvIKnowView.setOnClickListener(null);
    tvIKnowView = null;
  }
}
