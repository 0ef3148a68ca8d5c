/*
 * Finds each required view in a source view tree by resource id, casts it to the widget type the
 * activity expects and stores it in the activity's fields. Seventeen of these views also get a
 * debouncing click listener, and every one of those listeners forwards to the activity's single
 * onViewClicked(View) handler, so that handler must tell the clicks apart by the view it receives.
 * The constructors must run on the UI thread after the layout exists. unbind() undoes the work
 * once: it clears the activity fields, detaches the listeners and drops the binding's own
 * references.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.common.view.custombanner.CustomBannerView;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.CustomListView;

/**
 * Each instance serves exactly one activity. Its state is the target plus one reference per
 * clickable view, and all of it is released together in unbind().
 */
public class GoodsDetailDYActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs. unbind() treats null as "already cleared".
   */
  private GoodsDetailDYActivity target;

  /**
   * These seventeen fields exist only so unbind() can remove the listeners later. Five of them
   * (tvCopyUrl, tvGoPay, ivCollectionList, tvIKnow, tvNext) have no matching activity field, so
   * this binding is the only place their references are kept.
   */
  private View mallNameIntoView;
  private View goodsDetailImglistView;
  private View goodsDetailImglistLayoutView;
  private View titleGoodsView;
  private View titleDetailView;
  private View llSuanliView;
  private View goodsRebateUpdateView;
  private View discountTicketGetView;
  private View detailShareLayoutView;
  private View detailBuyLayoutView;
  private View TvUpgradeNowView;
  private View tvCollectionView;
  private View tvCopyUrlView;
  private View tvGoPayView;
  private View ivCollectionListView;
  private View tvIKnowView;
  private View tvNextView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise every required lookup below fails.
   */
  @UiThread
  public GoodsDetailDYActivity_ViewBinding(GoodsDetailDYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailDYActivity_ViewBinding(final GoodsDetailDYActivity target, View source) {
    this.target = target;

    // Scratch variable reused by every view that needs both a field and a listener, or a listener
    // alone. Each block overwrites it before use.
    View view;
    // Finds the view and casts it to the given class in one step. The quoted string is used only
    // to build the error message when the lookup or cast fails.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.detailTitleLayout = Utils.findRequiredViewAsType(source, R.id.detail_title_layout, "field 'detailTitleLayout'", RelativeLayout.class);
    target.detailCustomListView = Utils.findRequiredViewAsType(source, R.id.detail_list_view, "field 'detailCustomListView'", CustomListView.class);
    target.homeBannerView = Utils.findRequiredViewAsType(source, R.id.home_banner_view, "field 'homeBannerView'", CustomBannerView.class);
    target.goodsActual = Utils.findRequiredViewAsType(source, R.id.goods_actual, "field 'goodsActual'", TextView.class);
    target.goodsOriginPrice = Utils.findRequiredViewAsType(source, R.id.goods_originPrice, "field 'goodsOriginPrice'", TextView.class);
    target.goodsSales = Utils.findRequiredViewAsType(source, R.id.goods_sales, "field 'goodsSales'", TextView.class);
    target.goodsRebate = Utils.findRequiredViewAsType(source, R.id.goods_rebate, "field 'goodsRebate'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.discountTicket = Utils.findRequiredViewAsType(source, R.id.discount_ticket, "field 'discountTicket'", TextView.class);
    target.discountTicketTime = Utils.findRequiredViewAsType(source, R.id.discount_ticket_time, "field 'discountTicketTime'", TextView.class);
    target.mallName = Utils.findRequiredViewAsType(source, R.id.mall_name, "field 'mallName'", TextView.class);
    // Clickable views are bound in three steps. First the view is found as a plain View, with a
    // description naming both the field and the method. Then it is cast for the activity field.
    // Finally it is saved here so unbind() can reach it without going through the activity.
    view = Utils.findRequiredView(source, R.id.mall_name_into, "field 'mallNameInto' and method 'onViewClicked'");
    target.mallNameInto = Utils.castView(view, R.id.mall_name_into, "field 'mallNameInto'", TextView.class);
    mallNameIntoView = view;
    // The anonymous listener captures the final target parameter. Until unbind() clears it, the
    // view keeps the activity reachable. The debouncing base class drops repeat clicks that arrive
    // before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, which is the only way onViewClicked can tell this click
        // from the other sixteen.
        target.onViewClicked(v);
      }
    });
    target.gradeGoods = Utils.findRequiredViewAsType(source, R.id.grade_goods, "field 'gradeGoods'", TextView.class);
    target.gradeService = Utils.findRequiredViewAsType(source, R.id.grade_service, "field 'gradeService'", TextView.class);
    target.gradeLogistics = Utils.findRequiredViewAsType(source, R.id.grade_logistics, "field 'gradeLogistics'", TextView.class);
    target.detailShareProfit = Utils.findRequiredViewAsType(source, R.id.detail_share_profit, "field 'detailShareProfit'", TextView.class);
    target.detailBuyDiscount = Utils.findRequiredViewAsType(source, R.id.detail_buy_discount, "field 'detailBuyDiscount'", TextView.class);
    // The text view and its enclosing layout (the next block) both forward to the same handler, so
    // a tap on either one reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.goods_detail_imglist, "field 'goodsDetailImglist' and method 'onViewClicked'");
    target.goodsDetailImglist = Utils.castView(view, R.id.goods_detail_imglist, "field 'goodsDetailImglist'", TextView.class);
    goodsDetailImglistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_imglist_layout, "field 'goodsDetailImglistLayout' and method 'onViewClicked'");
    target.goodsDetailImglistLayout = Utils.castView(view, R.id.goods_detail_imglist_layout, "field 'goodsDetailImglistLayout'", LinearLayout.class);
    goodsDetailImglistLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both title entries (goods and detail) are clickable, while their underline views
    // (titleGoodsLine, titleDetailLine) are bound without listeners.
    view = Utils.findRequiredView(source, R.id.title_goods, "field 'titleGoods' and method 'onViewClicked'");
    target.titleGoods = Utils.castView(view, R.id.title_goods, "field 'titleGoods'", TextView.class);
    titleGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so the activity field's declared type must accept a
    // View.
    target.titleGoodsLine = Utils.findRequiredView(source, R.id.title_goods_line, "field 'titleGoodsLine'");
    view = Utils.findRequiredView(source, R.id.title_detail, "field 'titleDetail' and method 'onViewClicked'");
    target.titleDetail = Utils.castView(view, R.id.title_detail, "field 'titleDetail'", TextView.class);
    titleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleDetailLine = Utils.findRequiredView(source, R.id.title_detail_line, "field 'titleDetailLine'");
    target.gradeLayout = Utils.findRequiredViewAsType(source, R.id.grade_layout, "field 'gradeLayout'", LinearLayout.class);
    target.discountTicketLayout = Utils.findRequiredViewAsType(source, R.id.discount_ticket_layout, "field 'discountTicketLayout'", LinearLayout.class);
    // The field name is used exactly as the activity declares it. The string passed here must
    // match that name for the error message to point to the right field.
    target.rl_level_update = Utils.findRequiredViewAsType(source, R.id.rl_level_update, "field 'rl_level_update'", RelativeLayout.class);
    target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rlLevel'", RelativeLayout.class);
    target.goodRebate1 = Utils.findRequiredViewAsType(source, R.id.goods_rebate1, "field 'goodRebate1'", TextView.class);
    // A whole LinearLayout is the click target here, not a text view. It shares the same handler
    // as every other clickable view.
    view = Utils.findRequiredView(source, R.id.ll_suanli, "field 'llSuanli' and method 'onViewClicked'");
    target.llSuanli = Utils.castView(view, R.id.ll_suanli, "field 'llSuanli'", LinearLayout.class);
    llSuanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSuanli = Utils.findRequiredViewAsType(source, R.id.tv_suanli, "field 'tvSuanli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_rebate_update, "field 'goodsRebateUpdate' and method 'onViewClicked'");
    target.goodsRebateUpdate = Utils.castView(view, R.id.goods_rebate_update, "field 'goodsRebateUpdate'", TextView.class);
    goodsRebateUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_ticket_get, "field 'discountTicketGet' and method 'onViewClicked'");
    target.discountTicketGet = Utils.castView(view, R.id.discount_ticket_get, "field 'discountTicketGet'", TextView.class);
    discountTicketGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.normalToolbarIcBack = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack'", ImageView.class);
    target.normalToolbarBack = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_back, "field 'normalToolbarBack'", ImageView.class);
    target.titleRecomend = Utils.findRequiredViewAsType(source, R.id.title_recomend, "field 'titleRecomend'", TextView.class);
    target.titleRecomendLine = Utils.findRequiredView(source, R.id.title_recomend_line, "field 'titleRecomendLine'");
    view = Utils.findRequiredView(source, R.id.detail_share_layout, "field 'detailShareLayout' and method 'onViewClicked'");
    target.detailShareLayout = Utils.castView(view, R.id.detail_share_layout, "field 'detailShareLayout'", LinearLayout.class);
    detailShareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_buy_layout, "field 'detailBuyLayout' and method 'onViewClicked'");
    target.detailBuyLayout = Utils.castView(view, R.id.detail_buy_layout, "field 'detailBuyLayout'", LinearLayout.class);
    detailBuyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPddTips = Utils.findRequiredViewAsType(source, R.id.ll_pdd_tips, "field 'llPddTips'", LinearLayout.class);
    target.goodRebateTuanzhang = Utils.findRequiredViewAsType(source, R.id.goods_rebate_tuanzhang, "field 'goodRebateTuanzhang'", TextView.class);
    target.rlUpdate = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    target.tvGoodRebate = Utils.findRequiredViewAsType(source, R.id.tv_good_rebate, "field 'tvGoodRebate'", TextView.class);
    target.tvUpdateDes = Utils.findRequiredViewAsType(source, R.id.tv_update_des, "field 'tvUpdateDes'", TextView.class);
    // The field name starts with an upper-case letter, and the field holding its listener view
    // follows that spelling. A rename has to change the activity field, this assignment and the
    // unbind() lines together.
    view = Utils.findRequiredView(source, R.id.tv_upgrade_now, "field 'TvUpgradeNow' and method 'onViewClicked'");
    target.TvUpgradeNow = Utils.castView(view, R.id.tv_upgrade_now, "field 'TvUpgradeNow'", TextView.class);
    TvUpgradeNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNoJuan = Utils.findRequiredViewAsType(source, R.id.rl_no_juan, "field 'rlNoJuan'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llGuide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'llGuide'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // Listener-only binding. The description mentions only the method, there is no castView call,
    // and nothing is written to the activity.
    view = Utils.findRequiredView(source, R.id.tv_copy_url, "method 'onViewClicked'");
    tvCopyUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id tv_go_buy is held in tvGoPayView. Code that reads or detaches it must use
    // that field name, not one derived from the id.
    view = Utils.findRequiredView(source, R.id.tv_go_buy, "method 'onViewClicked'");
    tvGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection_list, "method 'onViewClicked'");
    ivCollectionListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onViewClicked'");
    tvIKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything this binding set up. The caller should invoke it once, typically when the
   * activity is being destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so the field can be cleared before the activity's
    // fields are nulled through that local.
    GoodsDetailDYActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException. The assignments
    // below therefore run at most once per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference up front means this binding no longer holds the activity. Any later
    // unbind() call takes the exception path.
    this.target = null;

    // Nulls every activity field the constructor assigned, in the same sequence. The activity must
    // not touch these views after unbinding, or it will hit null references.
    target.scrollView = null;
    target.detailTitleLayout = null;
    target.detailCustomListView = null;
    target.homeBannerView = null;
    target.goodsActual = null;
    target.goodsOriginPrice = null;
    target.goodsSales = null;
    target.goodsRebate = null;
    target.goodsName = null;
    target.discountTicket = null;
    target.discountTicketTime = null;
    target.mallName = null;
    target.mallNameInto = null;
    target.gradeGoods = null;
    target.gradeService = null;
    target.gradeLogistics = null;
    target.detailShareProfit = null;
    target.detailBuyDiscount = null;
    target.goodsDetailImglist = null;
    target.goodsDetailImglistLayout = null;
    target.titleGoods = null;
    target.titleGoodsLine = null;
    target.titleDetail = null;
    target.titleDetailLine = null;
    target.gradeLayout = null;
    target.discountTicketLayout = null;
    target.rl_level_update = null;
    target.rlLevel = null;
    target.goodRebate1 = null;
    target.llSuanli = null;
    target.tvSuanli = null;
    target.goodsRebateUpdate = null;
    target.discountTicketGet = null;
    target.ivArrow = null;
    target.normalToolbarIcBack = null;
    target.normalToolbarBack = null;
    target.titleRecomend = null;
    target.titleRecomendLine = null;
    target.detailShareLayout = null;
    target.detailBuyLayout = null;
    target.llPddTips = null;
    target.goodRebateTuanzhang = null;
    target.rlUpdate = null;
    target.tvGoodRebate = null;
    target.tvUpdateDes = null;
    target.TvUpgradeNow = null;
    target.rlNoJuan = null;
    target.tvCollection = null;
    target.llGuide = null;
    target.rlBottom = null;
    target.rlTop = null;

    // Removing each listener breaks the view-to-listener-to-activity chain formed by the captured
    // target. Each field is then nulled so the binding itself holds no views.
    mallNameIntoView.setOnClickListener(null);
    mallNameIntoView = null;
    goodsDetailImglistView.setOnClickListener(null);
    goodsDetailImglistView = null;
    goodsDetailImglistLayoutView.setOnClickListener(null);
    goodsDetailImglistLayoutView = null;
    titleGoodsView.setOnClickListener(null);
    titleGoodsView = null;
    titleDetailView.setOnClickListener(null);
    titleDetailView = null;
    llSuanliView.setOnClickListener(null);
    llSuanliView = null;
    goodsRebateUpdateView.setOnClickListener(null);
    goodsRebateUpdateView = null;
    discountTicketGetView.setOnClickListener(null);
    discountTicketGetView = null;
    detailShareLayoutView.setOnClickListener(null);
    detailShareLayoutView = null;
    detailBuyLayoutView.setOnClickListener(null);
    detailBuyLayoutView = null;
    TvUpgradeNowView.setOnClickListener(null);
    TvUpgradeNowView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    // The five listener-only views are detached here too. Their references exist only in this
    // binding, so this is the last point at which their listeners can be removed.
    tvCopyUrlView.setOnClickListener(null);
    tvCopyUrlView = null;
    tvGoPayView.setOnClickListener(null);
    tvGoPayView = null;
    ivCollectionListView.setOnClickListener(null);
    ivCollectionListView = null;
    tvIKnowView.setOnClickListener(null);
    tvIKnowView = null;
    // This is the last of the seventeen detach-and-null pairs. After it, the binding holds no
    // references to the activity or any of its views.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
