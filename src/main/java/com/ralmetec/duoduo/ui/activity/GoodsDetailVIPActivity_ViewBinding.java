/*
 * Looks up the views of a goods detail screen by resource id, stores them in the fields of a
 * GoodsDetailVIPActivity, and sends clicks on 17 of those views to the activity's single
 * onViewClicked handler. The two-argument constructor does all the binding from a root view, and
 * unbind undoes it. unbind nulls the activity's view fields, detaches every listener the
 * constructor attached and drops the binding's own references. The constructor must run before the
 * activity reads any bound field, and unbind may run only once per binding, since a second call
 * throws.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.common.view.custombanner.CustomBannerView;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.CustomListView;

public class GoodsDetailVIPActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set by the constructor and cleared by unbind, where a
   * null value marks the binding as already released.
   */
  private GoodsDetailVIPActivity target;

  /**
   * Each of the 17 click-view fields keeps the view that received a listener, so unbind can remove
   * it later. For the last seven, which have no matching activity field, these fields are the
   * binding's only references to those views.
   */
  private View mallNameIntoClickView;

  private View goodsDetailImglistClickView;

  private View goodsDetailImglistLayoutClickView;

  private View titleGoodsClickView;

  private View titleDetailClickView;

  private View titleRecommendClickView;

  private View llSuanliClickView;

  private View tvUpgradeNowClickView;

  private View tvCollectionClickView;

  private View goodsRebateUpdateClickView;

  private View discountTicketGetClickView;

  private View detailShareLayoutClickView;

  private View detailBuyLayoutClickView;

  private View tvCopyUrlClickView;

  private View ivCollectionListClickView;

  private View tvIKnowClickView;

  private View tvNextClickView;

  /**
   * Binds against the activity's window decor view, so the activity's content must already be in
   * that view tree. Otherwise every required lookup below fails.
   */
  @UiThread
  public GoodsDetailVIPActivity_ViewBinding(GoodsDetailVIPActivity target) {
    // Delegates to the two-argument constructor, which does all the lookups and listener setup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailVIPActivity_ViewBinding(final GoodsDetailVIPActivity target, View source) {
    this.target = target;

    // Scratch reference reused by every lookup that also attaches a click listener, so one found
    // view can be both cast into a field and remembered for unbind.
    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted description only names the
    // field in the error raised when the view is absent or of another type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.detailTitleLayout = Utils.findRequiredViewAsType(source, R.id.detail_title_layout, "field 'detailTitleLayout'", RelativeLayout.class);
    target.detailCustomListView = Utils.findRequiredViewAsType(source, R.id.detail_list_view, "field 'detailCustomListView'", CustomListView.class);
    target.homeBannerView = Utils.findRequiredViewAsType(source, R.id.home_banner_view, "field 'homeBannerView'", CustomBannerView.class);
    target.goodsActual = Utils.findRequiredViewAsType(source, R.id.goods_actual, "field 'goodsActual'", TextView.class);
    target.goodsOriginPrice = Utils.findRequiredViewAsType(source, R.id.goods_originPrice, "field 'goodsOriginPrice'", TextView.class);
    target.goodsRebate = Utils.findRequiredViewAsType(source, R.id.goods_rebate, "field 'goodsRebate'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.discountTicket = Utils.findRequiredViewAsType(source, R.id.discount_ticket, "field 'discountTicket'", TextView.class);
    target.discountTicketTime = Utils.findRequiredViewAsType(source, R.id.discount_ticket_time, "field 'discountTicketTime'", TextView.class);
    target.mallName = Utils.findRequiredViewAsType(source, R.id.mall_name, "field 'mallName'", TextView.class);
    // Views that are both a field and a click target take four steps: find once, cast into the
    // activity field, remember the view here, then attach the listener. The description names the
    // field and the method, so a failure message points to both bindings.
    view = Utils.findRequiredView(source, R.id.mall_name_into, "field 'mallNameInto' and method 'onViewClicked'");
    target.mallNameInto = Utils.castView(view, R.id.mall_name_into, "field 'mallNameInto'", TextView.class);
    mallNameIntoClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before clicks are
    // re-enabled on the main thread after an earlier one. A fast double tap therefore reaches the
    // handler once, even across different bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener forwards the clicked view to the same handler. That handler must tell the
        // views apart by id, so a new click target needs a matching case there.
        target.onViewClicked(clickedView);
      }
    });
    // These three grade views, like the other plain lookups, get no listener and so need no saved
    // click-view field.
    target.gradeGoods = Utils.findRequiredViewAsType(source, R.id.grade_goods, "field 'gradeGoods'", TextView.class);
    target.gradeService = Utils.findRequiredViewAsType(source, R.id.grade_service, "field 'gradeService'", TextView.class);
    target.gradeLogistics = Utils.findRequiredViewAsType(source, R.id.grade_logistics, "field 'gradeLogistics'", TextView.class);
    target.detailShareProfit = Utils.findRequiredViewAsType(source, R.id.detail_share_profit, "field 'detailShareProfit'", TextView.class);
    target.detailBuyDiscount = Utils.findRequiredViewAsType(source, R.id.detail_buy_discount, "field 'detailBuyDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_detail_imglist, "field 'goodsDetailImglist' and method 'onViewClicked'");
    target.goodsDetailImglist = Utils.castView(view, R.id.goods_detail_imglist, "field 'goodsDetailImglist'", TextView.class);
    goodsDetailImglistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_imglist_layout, "field 'goodsDetailImglistLayout' and method 'onViewClicked'");
    target.goodsDetailImglistLayout = Utils.castView(view, R.id.goods_detail_imglist_layout, "field 'goodsDetailImglistLayout'", LinearLayout.class);
    goodsDetailImglistLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_goods, "field 'titleGoods' and method 'onViewClicked'");
    target.titleGoods = Utils.castView(view, R.id.title_goods, "field 'titleGoods'", TextView.class);
    titleGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a plain View with no cast, so this field can hold a view of any class from the
    // layout.
    target.titleGoodsLine = Utils.findRequiredView(source, R.id.title_goods_line, "field 'titleGoodsLine'");
    view = Utils.findRequiredView(source, R.id.title_detail, "field 'titleDetail' and method 'onViewClicked'");
    target.titleDetail = Utils.castView(view, R.id.title_detail, "field 'titleDetail'", TextView.class);
    titleDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A plain View like titleGoodsLine, with no listener attached.
    target.titleDetailLine = Utils.findRequiredView(source, R.id.title_detail_line, "field 'titleDetailLine'");
    // Layout containers are bound so the activity can work on whole sections at once. The shown
    // code binds these lookups and does not touch their visibility.
    target.gradeLayout = Utils.findRequiredViewAsType(source, R.id.grade_layout, "field 'gradeLayout'", LinearLayout.class);
    target.discountTicketLayout = Utils.findRequiredViewAsType(source, R.id.discount_ticket_layout, "field 'discountTicketLayout'", LinearLayout.class);
    target.rl_level_update = Utils.findRequiredViewAsType(source, R.id.rl_level_update, "field 'rl_level_update'", RelativeLayout.class);
    target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rlLevel'", RelativeLayout.class);
    target.goodRebate1 = Utils.findRequiredViewAsType(source, R.id.goods_rebate1, "field 'goodRebate1'", TextView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'tvBrandName'", TextView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_good_recommend, "field 'rvRecommend'", RecyclerView.class);
    // The resource id name and the field name are spelled differently here. Each must keep
    // matching its own declaration, the id in the layout and the field in the activity, or the
    // lookup or assignment breaks.
    view = Utils.findRequiredView(source, R.id.title_recomend, "field 'titleRecommend' and method 'onViewClicked'");
    target.titleRecommend = Utils.castView(view, R.id.title_recomend, "field 'titleRecommend'", TextView.class);
    titleRecommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // The field name keeps its underscore form, so code in the activity refers to it exactly as
    // iv_arrow.
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_suanli, "field 'llSuanli' and method 'onViewClicked'");
    target.llSuanli = Utils.castView(view, R.id.ll_suanli, "field 'llSuanli'", LinearLayout.class);
    llSuanliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSuanli = Utils.findRequiredViewAsType(source, R.id.tv_suanli, "field 'tvSuanli'", TextView.class);
    target.goodRebateTuanzhang = Utils.findRequiredViewAsType(source, R.id.goods_rebate_tuanzhang, "field 'goodRebateTuanzhang'", TextView.class);
    target.rlUpdate = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    target.tvGoodRebate = Utils.findRequiredViewAsType(source, R.id.tv_good_rebate, "field 'tvGoodRebate'", TextView.class);
    target.tvUpdateDes = Utils.findRequiredViewAsType(source, R.id.tv_update_des, "field 'tvUpdateDes'", TextView.class);
    // The activity field is spelled TvUpgradeNow with a capital T. The cast and the reset in
    // unbind use that exact name.
    view = Utils.findRequiredView(source, R.id.tv_upgrade_now, "field 'TvUpgradeNow' and method 'onViewClicked'");
    target.TvUpgradeNow = Utils.castView(view, R.id.tv_upgrade_now, "field 'TvUpgradeNow'", TextView.class);
    tvUpgradeNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    tvCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Guide, bottom and top containers are bound as typed layouts with no click handling.
    target.llGuide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'llGuide'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // From here on, views are bound only for clicks. Nothing is written to the activity, so its
    // code cannot reach these views through a field, and the saved click-view field is what unbind
    // later uses.
    view = Utils.findRequiredView(source, R.id.goods_rebate_update, "method 'onViewClicked'");
    goodsRebateUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same click-only pattern as the rebate update view: find, remember, attach a debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.discount_ticket_get, "method 'onViewClicked'");
    discountTicketGetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_share_layout, "method 'onViewClicked'");
    detailShareLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_buy_layout, "method 'onViewClicked'");
    detailBuyLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_url, "method 'onViewClicked'");
    tvCopyUrlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection_list, "method 'onViewClicked'");
    ivCollectionListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last two click-only bindings follow the same steps and go to the same handler as all the
    // others.
    view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onViewClicked'");
    tvIKnowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local first, so the field can be cleared before the per-view work
    // while the activity is still reachable for nulling its fields.
    GoodsDetailVIPActivity target = this.target;
    // Guards against a second unbind. The field was nulled on the first call, so repeated calls
    // fail fast rather than touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound activity field to null lets the activity drop its references to the view
    // tree. Any activity code that reads these fields after unbind gets null.
    target.scrollView = null;
    target.detailTitleLayout = null;
    target.detailCustomListView = null;
    target.homeBannerView = null;
    target.goodsActual = null;
    target.goodsOriginPrice = null;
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
    target.tvBrandName = null;
    target.rvRecommend = null;
    target.titleRecommend = null;
    target.tvDiscount = null;
    target.iv_arrow = null;
    target.llSuanli = null;
    target.tvSuanli = null;
    target.goodRebateTuanzhang = null;
    target.rlUpdate = null;
    target.tvGoodRebate = null;
    target.tvUpdateDes = null;
    target.TvUpgradeNow = null;
    target.tvCollection = null;
    target.llGuide = null;
    target.rlBottom = null;
    target.rlTop = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // the final target from the constructor, so a view that outlives the binding would otherwise
    // keep the activity reachable and could still call onViewClicked.
    mallNameIntoClickView.setOnClickListener(null);
    mallNameIntoClickView = null;
    goodsDetailImglistClickView.setOnClickListener(null);
    goodsDetailImglistClickView = null;
    goodsDetailImglistLayoutClickView.setOnClickListener(null);
    goodsDetailImglistLayoutClickView = null;
    titleGoodsClickView.setOnClickListener(null);
    titleGoodsClickView = null;
    titleDetailClickView.setOnClickListener(null);
    titleDetailClickView = null;
    titleRecommendClickView.setOnClickListener(null);
    titleRecommendClickView = null;
    llSuanliClickView.setOnClickListener(null);
    llSuanliClickView = null;
    tvUpgradeNowClickView.setOnClickListener(null);
    tvUpgradeNowClickView = null;
    tvCollectionClickView.setOnClickListener(null);
    tvCollectionClickView = null;
    goodsRebateUpdateClickView.setOnClickListener(null);
    goodsRebateUpdateClickView = null;
    discountTicketGetClickView.setOnClickListener(null);
    discountTicketGetClickView = null;
    detailShareLayoutClickView.setOnClickListener(null);
    detailShareLayoutClickView = null;
    detailBuyLayoutClickView.setOnClickListener(null);
    detailBuyLayoutClickView = null;
    tvCopyUrlClickView.setOnClickListener(null);
    tvCopyUrlClickView = null;
    ivCollectionListClickView.setOnClickListener(null);
    ivCollectionListClickView = null;
    tvIKnowClickView.setOnClickListener(null);
    tvIKnowClickView = null;
    // The last saved click view is released, leaving no view references in the binding.
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
