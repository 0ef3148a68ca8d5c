/*
 * Connects EasyEarnFragment to its layout: the constructor finds every required view by id, stores
 * it in the fragment's fields and, for nine of them, attaches a click listener that forwards to
 * the fragment's single onClick. unbind then nulls all the fragment fields, removes those nine
 * listeners and drops its own references, and may run only once.
 */
package com.ralmetec.duoduo.ui.fragment;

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
import com.ralmetec.duoduo.ui.view.RatioImageView;

public class EasyEarnFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is null, a further unbind throws.
   */
  private EasyEarnFragment target;

  /**
   * Each clickable view is kept in its own field so that unbind can remove its listener after the
   * fragment's fields have already been cleared.
   */
  private View viewIvSign;

  private View viewTvShop;

  private View viewIvCollectionTlbc;

  private View viewTvFriendNum;

  private View viewLlFriendNum;

  private View viewTvMyOrder;

  private View viewRlOrderEarn;

  private View viewRlWaitAuth;

  private View viewIvHomeIp;

  /**
   * Views that receive a listener are found with findRequiredView and then cast, so the same View
   * object is both stored in the fragment and given the listener. Views with no listener use
   * findRequiredViewAsType in a single step.
   */
  @UiThread
  public EasyEarnFragment_ViewBinding(final EasyEarnFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onClick'");
    target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    viewIvSign = view;
    // The listener captures target, so the view holds a reference to the fragment until unbind
    // removes the listener. DebouncingOnClickListener lets only the first of several clicks that
    // arrive together reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same target.onClick(v), so that method has to tell the
        // views apart by their id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onClick'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    viewTvShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a listener; the lookup fails when the id is absent or the view is not a
    // TextView.
    target.tvEasyEarn = Utils.findRequiredViewAsType(source, R.id.tv_easy_earn, "field 'tvEasyEarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection_tlbc, "field 'ivCollectionTlbc' and method 'onClick'");
    target.ivCollectionTlbc = Utils.castView(view, R.id.iv_collection_tlbc, "field 'ivCollectionTlbc'", ImageView.class);
    viewIvCollectionTlbc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // Both the friend-count text view and the layout that holds it are clickable, and both end up
    // in the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_friend_num, "field 'tvFriendNum' and method 'onClick'");
    target.tvFriendNum = Utils.castView(view, R.id.tv_friend_num, "field 'tvFriendNum'", TextView.class);
    viewTvFriendNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend_num, "field 'llFriendNum' and method 'onClick'");
    target.llFriendNum = Utils.castView(view, R.id.ll_friend_num, "field 'llFriendNum'", LinearLayout.class);
    viewLlFriendNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIcon1 = Utils.findRequiredViewAsType(source, R.id.tv_icon1, "field 'tvIcon1'", TextView.class);
    target.tvFriendEarn = Utils.findRequiredViewAsType(source, R.id.tv_friend_earn, "field 'tvFriendEarn'", TextView.class);
    target.llFriendEarn = Utils.findRequiredViewAsType(source, R.id.ll_friend_earn, "field 'llFriendEarn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_my_order, "field 'tvMyOrder' and method 'onClick'");
    target.tvMyOrder = Utils.castView(view, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
    viewTvMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTuiGuan = Utils.findRequiredViewAsType(source, R.id.rl_tui_guan, "field 'rlTuiGuan'", LinearLayout.class);
    target.earnTabLayout = Utils.findRequiredViewAsType(source, R.id.earn_tab_layout, "field 'earnTabLayout'", TabLayout.class);
    target.rvEarnList = Utils.findRequiredViewAsType(source, R.id.rv_earn_list, "field 'rvEarnList'", RecyclerView.class);
    target.smrEarn = Utils.findRequiredViewAsType(source, R.id.smr_earn, "field 'smrEarn'", SmartRefreshLayout.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_earn, "field 'rlOrderEarn' and method 'onClick'");
    target.rlOrderEarn = Utils.castView(view, R.id.rl_order_earn, "field 'rlOrderEarn'", RelativeLayout.class);
    viewRlOrderEarn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_auth, "field 'rlWaitAuth' and method 'onClick'");
    target.rlWaitAuth = Utils.castView(view, R.id.rl_wait_auth, "field 'rlWaitAuth'", RelativeLayout.class);
    viewRlWaitAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both pictures are bound as RatioImageView, so the layout must declare that exact type or the
    // cast fails.
    target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", RatioImageView.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", RatioImageView.class);
    target.llHeadTask = Utils.findRequiredViewAsType(source, R.id.ll_head_task, "field 'llHeadTask'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_ip, "field 'ivHomeIp' and method 'onClick'");
    target.ivHomeIp = Utils.castView(view, R.id.iv_home_ip, "field 'ivHomeIp'", ImageView.class);
    viewIvHomeIp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCenterNav = Utils.findRequiredViewAsType(source, R.id.ll_center_nav, "field 'llCenterNav'", LinearLayout.class);
    // The field name rv_moku does not match its id rv_earn_list_moku; a search for the id will not
    // find the field name.
    target.rv_moku = Utils.findRequiredViewAsType(source, R.id.rv_earn_list_moku, "field 'rv_moku'", RecyclerView.class);
  }

  /**
   * Must be called only once per binding; afterwards the fragment's view fields are null and can
   * no longer be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    EasyEarnFragment target = this.target;
    // Reads target into a local first so the field can be cleared before any other work happens.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-four fragment fields are nulled, including the nine clickable views, whose own
    // View references are kept below.
    target.ivSign = null;
    target.tvShop = null;
    target.tvEasyEarn = null;
    target.ivCollectionTlbc = null;
    target.llTitle = null;
    target.tvFriendNum = null;
    target.llFriendNum = null;
    target.tvIcon1 = null;
    target.tvFriendEarn = null;
    target.llFriendEarn = null;
    target.tvMyOrder = null;
    target.rlTuiGuan = null;
    target.earnTabLayout = null;
    target.rvEarnList = null;
    target.smrEarn = null;
    target.tvIcon = null;
    target.rlOrderEarn = null;
    target.rlWaitAuth = null;
    target.ivPic1 = null;
    target.ivPic2 = null;
    target.llHeadTask = null;
    target.ivHomeIp = null;
    target.llCenterNav = null;
    target.rv_moku = null;

    // Listeners are removed before the references are dropped, so none of these views keeps the
    // fragment alive through the captured target.
    viewIvSign.setOnClickListener(null);
    viewIvSign = null;
    viewTvShop.setOnClickListener(null);
    viewTvShop = null;
    viewIvCollectionTlbc.setOnClickListener(null);
    viewIvCollectionTlbc = null;
    viewTvFriendNum.setOnClickListener(null);
    viewTvFriendNum = null;
    viewLlFriendNum.setOnClickListener(null);
    viewLlFriendNum = null;
    viewTvMyOrder.setOnClickListener(null);
    viewTvMyOrder = null;
    viewRlOrderEarn.setOnClickListener(null);
    viewRlOrderEarn = null;
    viewRlWaitAuth.setOnClickListener(null);
    viewRlWaitAuth = null;
    viewIvHomeIp.setOnClickListener(null);
    viewIvHomeIp = null;
  }
}
