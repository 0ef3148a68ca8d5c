/*
 * Finds the fragment's views inside an inflated layout root, stores them in the fragment's fields,
 * and routes eleven clickable views to the fragment's single onViewClicked(View) handler. The
 * constructor does every lookup and registers every listener in one pass, so the fragment can use
 * its fields as soon as the binding exists. The binding keeps the fragment and each clickable view
 * in its own fields so that unbind() can later clear the fragment's view fields and detach every
 * listener. Construction must come before unbind(), and unbind() may run only once per binding.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.MarqueeView;
import com.google.android.material.tabs.TabLayout;
import com.lib.common.view.custombanner.CustomBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.MarqueeTextView;
import com.ralmetec.duoduo.ui.view.MyScrollView;
import com.ralmetec.duoduo.ui.view.RatioImageView;

/**
 * Binds one HomeFragmentV3 instance and is handed out as an Unbinder, so whoever holds it can
 * release the views later through unbind().
 */
public class HomeFragmentV3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null here as the sign that the
   * bindings are already cleared.
   */
  private HomeFragmentV3 target;

  /**
   * Each of these eleven fields holds a view that got a click listener, kept only so unbind() can
   * remove that listener. Five of them (note, tiktok, more, i-know, go-look) are never stored on
   * the fragment, so this binding is their only holder.
   */
  private View viewIvHomeIp;

  private View viewSearchTvSearch;

  private View viewIvSign;

  private View viewIvCollectionTlbc;

  private View viewBacktopImg;

  private View viewTvNext;

  private View viewIvNote;

  private View viewIvTiktok;

  private View viewTvMore;

  private View viewTvIKnow;

  private View viewTvGoLook;

  /**
   * Must run on the main thread, with the fragment and the root view of its inflated layout; every
   * id below is searched inside source. If an id is absent, Utils throws an IllegalStateException
   * whose message includes the quoted field or method description. If a view has a different class
   * than expected, the cast fails as well. A layout change that drops or retypes a view therefore
   * fails here at bind time rather than later.
   */
  @UiThread
  public HomeFragmentV3_ViewBinding(final HomeFragmentV3 target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs a listener, so the view that is found gets
    // cast, cached and wired without a second lookup.
    View view;
    // Views with no click handler are found and cast in a single call.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Clickable views that also have a field take two steps, findRequiredView and then castView,
    // so the listener goes on the exact instance stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_home_ip, "field 'ivHomeIp' and method 'onViewClicked'");
    target.ivHomeIp = Utils.castView(view, R.id.iv_home_ip, "field 'ivHomeIp'", ImageView.class);
    viewIvHomeIp = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending in the same main-thread frame. Two quick taps, or taps on two
    // bound views, therefore lead to one onViewClicked call. The anonymous class captures target,
    // which is why unbind() has to clear the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is passed through, so one handler serves all eleven views and
        // can tell them apart by the view it receives. Adding a clickable view means adding a
        // block like this one and a case in that handler.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv_search, "field 'searchTvSearch' and method 'onViewClicked'");
    target.searchTvSearch = Utils.castView(view, R.id.search_tv_search, "field 'searchTvSearch'", TextView.class);
    viewSearchTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup reads only source and writes one field. No lookup depends on another, so their
    // order carries no meaning beyond where the first missing view makes the constructor throw.
    target.tvRecommendText = Utils.findRequiredViewAsType(source, R.id.tv_recommend_text, "field 'tvRecommendText'", TextView.class);
    target.searchLlSearch = Utils.findRequiredViewAsType(source, R.id.search_ll_search, "field 'searchLlSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
    target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    viewIvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection_tlbc, "field 'ivCollectionTlbc' and method 'onViewClicked'");
    target.ivCollectionTlbc = Utils.castView(view, R.id.iv_collection_tlbc, "field 'ivCollectionTlbc'", ImageView.class);
    viewIvCollectionTlbc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSearchTop = Utils.findRequiredViewAsType(source, R.id.rl_search_top, "field 'rlSearchTop'", RelativeLayout.class);
    target.rvKeyword = Utils.findRequiredViewAsType(source, R.id.rv_keyword, "field 'rvKeyword'", RecyclerView.class);
    target.homeBannerView = Utils.findRequiredViewAsType(source, R.id.home_banner_view, "field 'homeBannerView'", CustomBannerView.class);
    target.ivNewTeach = Utils.findRequiredViewAsType(source, R.id.iv_new_teach, "field 'ivNewTeach'", RatioImageView.class);
    target.ivYanxuan = Utils.findRequiredViewAsType(source, R.id.iv_yanxuan, "field 'ivYanxuan'", ImageView.class);
    target.rvYanxuan = Utils.findRequiredViewAsType(source, R.id.rv_yanxuan, "field 'rvYanxuan'", RecyclerView.class);
    target.rvGuessLike = Utils.findRequiredViewAsType(source, R.id.rv_guess_like, "field 'rvGuessLike'", RecyclerView.class);
    target.svHome = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'svHome'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.backtop_img, "field 'backtopImg' and method 'onViewClicked'");
    target.backtopImg = Utils.castView(view, R.id.backtop_img, "field 'backtopImg'", ImageView.class);
    viewBacktopImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOutside = Utils.findRequiredViewAsType(source, R.id.ll_outside, "field 'llOutside'", RelativeLayout.class);
    target.ivTopPic = Utils.findRequiredViewAsType(source, R.id.iv_top_pic, "field 'ivTopPic'", ImageView.class);
    target.ivSearchBg = Utils.findRequiredViewAsType(source, R.id.iv_search_bg, "field 'ivSearchBg'", ImageView.class);
    target.rl_search_out = Utils.findRequiredViewAsType(source, R.id.rl_search_out, "field 'rl_search_out'", RelativeLayout.class);
    target.rvPopArea = Utils.findRequiredViewAsType(source, R.id.rv_pop_area, "field 'rvPopArea'", RecyclerView.class);
    target.ivNum1 = Utils.findRequiredViewAsType(source, R.id.iv_num1, "field 'ivNum1'", ImageView.class);
    target.ivNum2 = Utils.findRequiredViewAsType(source, R.id.iv_num2, "field 'ivNum2'", ImageView.class);
    target.ivNum3 = Utils.findRequiredViewAsType(source, R.id.iv_num3, "field 'ivNum3'", ImageView.class);
    target.ivNum4 = Utils.findRequiredViewAsType(source, R.id.iv_num4, "field 'ivNum4'", ImageView.class);
    target.ivTlbc = Utils.findRequiredViewAsType(source, R.id.iv_tlbc, "field 'ivTlbc'", ImageView.class);
    target.ivSuanLi = Utils.findRequiredViewAsType(source, R.id.iv_suanli, "field 'ivSuanLi'", ImageView.class);
    target.loopText = Utils.findRequiredViewAsType(source, R.id.loop_text, "field 'loopText'", MarqueeTextView.class);
    target.loopText1 = Utils.findRequiredViewAsType(source, R.id.loop_text1, "field 'loopText1'", MarqueeTextView.class);
    target.llCenterArea = Utils.findRequiredViewAsType(source, R.id.ll_center_area, "field 'llCenterArea'", LinearLayout.class);
    target.llMainTab = Utils.findRequiredViewAsType(source, R.id.ll_main_tab, "field 'llMainTab'", LinearLayout.class);
    target.llDuoBao = Utils.findRequiredViewAsType(source, R.id.ll_duobao, "field 'llDuoBao'", LinearLayout.class);
    target.llFlArea = Utils.findRequiredViewAsType(source, R.id.ll_fl_area, "field 'llFlArea'", LinearLayout.class);
    target.iv_fuli_area_top = Utils.findRequiredViewAsType(source, R.id.iv_fuli_area_top, "field 'iv_fuli_area_top'", ImageView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.tv_by_num = Utils.findRequiredViewAsType(source, R.id.tv_by_num, "field 'tv_by_num'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.iv_pic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'iv_pic1'", ImageView.class);
    target.iv_pic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'iv_pic2'", ImageView.class);
    target.iv_pic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'iv_pic3'", ImageView.class);
    target.iv_pic4 = Utils.findRequiredViewAsType(source, R.id.iv_pic4, "field 'iv_pic4'", ImageView.class);
    target.llTikTok = Utils.findRequiredViewAsType(source, R.id.ll_tiktok, "field 'llTikTok'", LinearLayout.class);
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_step1 = Utils.findRequiredViewAsType(source, R.id.rl_step1, "field 'rl_step1'", RelativeLayout.class);
    target.rl_step2 = Utils.findRequiredViewAsType(source, R.id.rl_step2, "field 'rl_step2'", RelativeLayout.class);
    // The field name and the layout id differ here: guideText is read from R.id.text1, so renaming
    // either side needs this line changed too.
    target.guideText = Utils.findRequiredViewAsType(source, R.id.text1, "field 'guideText'", TextView.class);
    target.tabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tabMain'", TabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.bubbleBanner = Utils.findRequiredViewAsType(source, R.id.bubble_banner, "field 'bubbleBanner'", CustomBannerView.class);
    // From here on, views are only clicked and never stored on the fragment. The description
    // string names just the method, and the found view is kept only in this binding's field.
    view = Utils.findRequiredView(source, R.id.iv_note, "method 'onViewClicked'");
    viewIvNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tiktok, "method 'onViewClicked'");
    viewIvTiktok = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onViewClicked'");
    viewTvIKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_look, "method 'onViewClicked'");
    viewTvGoLook = view;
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
    // Copies the field into a local so the field can be nulled first while the copy is still used
    // for the clearing below.
    HomeFragmentV3 target = this.target;
    // A second call throws instead of quietly doing nothing, so unbinding twice shows up as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before any other work means every later call hits the check above, even if a
    // step below throws.
    this.target = null;

    // Setting each fragment view field to null drops the fragment's references into the old view
    // hierarchy. Any fragment code that reads these fields after unbind() gets null.
    target.smartRefreshLayout = null;
    target.ivHomeIp = null;
    target.searchTvSearch = null;
    target.tvRecommendText = null;
    target.searchLlSearch = null;
    target.ivSign = null;
    target.ivCollectionTlbc = null;
    target.rlSearchTop = null;
    target.rvKeyword = null;
    target.homeBannerView = null;
    target.ivNewTeach = null;
    target.ivYanxuan = null;
    target.rvYanxuan = null;
    target.rvGuessLike = null;
    target.svHome = null;
    target.backtopImg = null;
    target.llOutside = null;
    target.ivTopPic = null;
    target.ivSearchBg = null;
    target.rl_search_out = null;
    target.rvPopArea = null;
    target.ivNum1 = null;
    target.ivNum2 = null;
    target.ivNum3 = null;
    target.ivNum4 = null;
    target.ivTlbc = null;
    target.ivSuanLi = null;
    target.loopText = null;
    target.loopText1 = null;
    target.llCenterArea = null;
    target.llMainTab = null;
    target.llDuoBao = null;
    target.llFlArea = null;
    target.iv_fuli_area_top = null;
    target.rvVideo = null;
    target.tv_by_num = null;
    target.marqueeView = null;
    target.iv_pic1 = null;
    target.iv_pic2 = null;
    target.iv_pic3 = null;
    target.iv_pic4 = null;
    target.llTikTok = null;
    target.rlGuide = null;
    target.tv_next = null;
    target.rl_step1 = null;
    target.rl_step2 = null;
    target.guideText = null;
    target.tabMain = null;
    target.vpMain = null;
    target.bubbleBanner = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the fragment. Leaving it attached would keep the fragment reachable through the view
    // for as long as the view lives.
    viewIvHomeIp.setOnClickListener(null);
    viewIvHomeIp = null;
    viewSearchTvSearch.setOnClickListener(null);
    viewSearchTvSearch = null;
    viewIvSign.setOnClickListener(null);
    viewIvSign = null;
    viewIvCollectionTlbc.setOnClickListener(null);
    viewIvCollectionTlbc = null;
    viewBacktopImg.setOnClickListener(null);
    viewBacktopImg = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewIvNote.setOnClickListener(null);
    viewIvNote = null;
    viewIvTiktok.setOnClickListener(null);
    viewIvTiktok = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewTvIKnow.setOnClickListener(null);
    viewTvIKnow = null;
    // With the last click-only view cleared, the binding holds no view and no fragment reference.
    viewTvGoLook.setOnClickListener(null);
    viewTvGoLook = null;
  }
}
