/*
 * Looks up the views of the goods detail screen inside a root view, stores them in the activity's
 * fields, and attaches click listeners that all forward to the activity's single onViewClicked
 * handler. The constructor does every lookup and listener setup in one pass, so the activity's
 * fields are usable as soon as it returns. unbind reverses that work by nulling those fields and
 * detaching each listener. Between the two calls the binding holds the activity and every
 * clickable view in its own fields. unbind may run only once, because it checks and clears the
 * stored activity first.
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
import com.ralmetec.duoduo.ui.view.CustomGridView;
import com.ralmetec.duoduo.ui.view.CustomListView;

/**
 * Holds what is needed to undo the bindings later: the activity it wrote into, and one reference
 * for each view that was given a click listener.
 */
public class GoodsDetailTBActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private GoodsDetailTBActivity target;

  /**
   * Eighteen clickable views are kept so unbind can remove their listeners. Nine are also stored
   * in activity fields; the other nine are looked up only for their click handling.
   */
  private View boundMallNameIntoView;
  private View boundGoodsDetailImglistView;
  private View boundGoodsDetailImglistLayoutView;
  private View boundTitleGoodsView;
  private View boundTitleDetailView;
  private View boundTitleRecommendView;
  private View boundLlSuanliView;
  private View boundTvUpgradeNowView;
  private View boundTvCollectionView;
  private View boundGoodsRebateUpdateView;
  private View boundDiscountTicketGetView;
  private View boundDetailShareLayoutView;
  private View boundDetailBuyLayoutView;
  private View boundTvCopyUrlView;
  private View boundTvGoBuyView;
  private View boundIvCollectionListView;
  private View boundTvIKnowView;
  private View boundTvNextView;

  /**
   * Uses the window's decor view as the search root, so the lookups can reach views set as the
   * activity's content. The layout must already be set before this runs, or the first required
   * lookup throws.
   */
  @UiThread
  public GoodsDetailTBActivity_ViewBinding(GoodsDetailTBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same bindings can be applied to a view other than the decor
   * view. target is final because each anonymous listener below captures it.
   */
  @UiThread
  public GoodsDetailTBActivity_ViewBinding(final GoodsDetailTBActivity target, View source) {
    this.target = target;

    // Scratch reference, reused for every view that needs a listener, whether or not it also gets
    // an activity field.
    View view;
    // A required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent from source. The typed variant also fails when the view is not of the given class, so
    // a layout that drops or retypes a view fails here at bind time rather than later.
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
    target.mallImg = Utils.findRequiredViewAsType(source, R.id.mall_img, "field 'mallImg'", ImageView.class);
    // Clickable views are fetched untyped first and then cast for the field, because the same View
    // object is also stored in a bound field and given the listener.
    view = Utils.findRequiredView(source, R.id.mall_name_into, "field 'mallNameInto' and method 'onViewClicked'");
    target.mallNameInto = Utils.castView(view, R.id.mall_name_into, "field 'mallNameInto'", TextView.class);
    boundMallNameIntoView = view;
    // The debouncing listener ignores clicks that arrive before a task it posts to the main thread
    // has re-enabled clicking, so a rapid double tap produces one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same handler, and the clicked view is the
        // only argument that tells the cases apart.
        target.onViewClicked(v);
      }
    });
    target.gradeGoods = Utils.findRequiredViewAsType(source, R.id.grade_goods, "field 'gradeGoods'", TextView.class);
    target.gradeService = Utils.findRequiredViewAsType(source, R.id.grade_service, "field 'gradeService'", TextView.class);
    target.gradeLogistics = Utils.findRequiredViewAsType(source, R.id.grade_logistics, "field 'gradeLogistics'", TextView.class);
    target.detailShareProfit = Utils.findRequiredViewAsType(source, R.id.detail_share_profit, "field 'detailShareProfit'", TextView.class);
    target.detailBuyDiscount = Utils.findRequiredViewAsType(source, R.id.detail_buy_discount, "field 'detailBuyDiscount'", TextView.class);
    // The quoted description appears only in the error message; the view itself is stored in
    // detailImglist.
    view = Utils.findRequiredView(source, R.id.goods_detail_imglist, "field 'goodsDetailImglist' and method 'onViewClicked'");
    target.detailImglist = Utils.castView(view, R.id.goods_detail_imglist, "field 'goodsDetailImglist'", TextView.class);
    boundGoodsDetailImglistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both this container and the goods_detail_imglist text view call onViewClicked, so a tap on
    // either reaches the handler with that view's own id.
    view = Utils.findRequiredView(source, R.id.goods_detail_imglist_layout, "field 'goodsDetailImglistLayout' and method 'onViewClicked'");
    target.detailImglistLayout = Utils.castView(view, R.id.goods_detail_imglist_layout, "field 'goodsDetailImglistLayout'", LinearLayout.class);
    boundGoodsDetailImglistLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three title tabs for goods, detail and recommend are each followed by a line view. The
    // tabs get listeners; the lines do not.
    view = Utils.findRequiredView(source, R.id.title_goods, "field 'titleGoods' and method 'onViewClicked'");
    target.titleGoods = Utils.castView(view, R.id.title_goods, "field 'titleGoods'", TextView.class);
    boundTitleGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any view type in the layout satisfies this field.
    target.titleGoodsLine = Utils.findRequiredView(source, R.id.title_goods_line, "field 'titleGoodsLine'");
    view = Utils.findRequiredView(source, R.id.title_detail, "field 'titleDetail' and method 'onViewClicked'");
    target.titleDetail = Utils.castView(view, R.id.title_detail, "field 'titleDetail'", TextView.class);
    boundTitleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleDetailLine = Utils.findRequiredView(source, R.id.title_detail_line, "field 'titleDetailLine'");
    // The lookup uses the id title_recomend exactly as it is spelled in R; only the id, not the
    // field name, decides which view is found.
    view = Utils.findRequiredView(source, R.id.title_recomend, "field 'titleRecommend' and method 'onViewClicked'");
    target.titleRecommend = Utils.castView(view, R.id.title_recomend, "field 'titleRecommend'", TextView.class);
    boundTitleRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleRecommendLine = Utils.findRequiredView(source, R.id.title_recomend_line, "field 'titleRecommendLine'");
    // The containers and text views in this run are only stored, with no listener, so unbind
    // clears them from the activity but has nothing to detach for them.
    target.gradeLayout = Utils.findRequiredViewAsType(source, R.id.grade_layout, "field 'gradeLayout'", LinearLayout.class);
    target.discountTicketLayout = Utils.findRequiredViewAsType(source, R.id.discount_ticket_layout, "field 'discountTicketLayout'", LinearLayout.class);
    target.goodsRecommendTitle = Utils.findRequiredViewAsType(source, R.id.goods_recommend_title, "field 'goodsRecommendTitle'", LinearLayout.class);
    target.recommendGridView = Utils.findRequiredViewAsType(source, R.id.recommend_grid_view, "field 'recommendGridView'", CustomGridView.class);
    target.rl_level_update = Utils.findRequiredViewAsType(source, R.id.rl_level_update, "field 'rl_level_update'", RelativeLayout.class);
    target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rlLevel'", RelativeLayout.class);
    target.goodRebate1 = Utils.findRequiredViewAsType(source, R.id.goods_rebate1, "field 'goodRebate1'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // ll_suanli is a clickable container, while tv_suanli below is a separate text view with no
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_suanli, "field 'llSuanli' and method 'onViewClicked'");
    target.llSuanli = Utils.castView(view, R.id.ll_suanli, "field 'llSuanli'", LinearLayout.class);
    boundLlSuanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSuanli = Utils.findRequiredViewAsType(source, R.id.tv_suanli, "field 'tvSuanli'", TextView.class);
    target.goodsRebateTuanzhang = Utils.findRequiredViewAsType(source, R.id.goods_rebate_tuanzhang, "field 'goodRebateTuanzhang'", TextView.class);
    target.rlUpdate = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    target.tvGoodRebate = Utils.findRequiredViewAsType(source, R.id.tv_good_rebate, "field 'tvGoodRebate'", TextView.class);
    target.tvUpdateDes = Utils.findRequiredViewAsType(source, R.id.tv_update_des, "field 'tvUpdateDes'", TextView.class);
    // The field is named TvUpgradeNow with a capital T; the quoted description and the unbind
    // assignment use that exact name.
    view = Utils.findRequiredView(source, R.id.tv_upgrade_now, "field 'TvUpgradeNow' and method 'onViewClicked'");
    target.TvUpgradeNow = Utils.castView(view, R.id.tv_upgrade_now, "field 'TvUpgradeNow'", TextView.class);
    boundTvUpgradeNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNoJuan = Utils.findRequiredViewAsType(source, R.id.rl_no_juan, "field 'rlNoJuan'", RelativeLayout.class);
    // tv_collection is both stored and clickable, unlike the guide and top/bottom containers bound
    // right after it.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    boundTvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llGuide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'llGuide'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // From here to the end, views are looked up only for their clicks. No activity field receives
    // them, so the bound fields are the only references unbind has for detaching their listeners.
    view = Utils.findRequiredView(source, R.id.goods_rebate_update, "method 'onViewClicked'");
    boundGoodsRebateUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_ticket_get, "method 'onViewClicked'");
    boundDiscountTicketGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_share_layout, "method 'onViewClicked'");
    boundDetailShareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Share and buy layouts follow the same click-only pattern as the views around them.
    view = Utils.findRequiredView(source, R.id.detail_buy_layout, "method 'onViewClicked'");
    boundDetailBuyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_url, "method 'onViewClicked'");
    boundTvCopyUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_buy, "method 'onViewClicked'");
    boundTvGoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection_list, "method 'onViewClicked'");
    boundIvCollectionListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // If any lookup in this sequence throws, the listeners already set on earlier views stay
    // attached, and the later ones are never set.
    view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onViewClicked'");
    boundTvIKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    boundTvNextView = view;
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
    // Copying the activity to a local before nulling the field lets the rest of the method keep
    // using it after the binding is marked cleared.
    GoodsDetailTBActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned, so the activity no longer points at
    // views of the released layout. Reading any of these fields after unbind gives null.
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
    target.mallImg = null;
    target.mallNameInto = null;
    target.gradeGoods = null;
    target.gradeService = null;
    target.gradeLogistics = null;
    target.detailShareProfit = null;
    target.detailBuyDiscount = null;
    target.detailImglist = null;
    target.detailImglistLayout = null;
    target.titleGoods = null;
    target.titleGoodsLine = null;
    target.titleDetail = null;
    target.titleDetailLine = null;
    target.titleRecommend = null;
    target.titleRecommendLine = null;
    target.gradeLayout = null;
    target.discountTicketLayout = null;
    target.goodsRecommendTitle = null;
    target.recommendGridView = null;
    target.rl_level_update = null;
    target.rlLevel = null;
    target.goodRebate1 = null;
    target.ivArrow = null;
    target.llSuanli = null;
    target.tvSuanli = null;
    target.goodsRebateTuanzhang = null;
    target.rlUpdate = null;
    target.tvGoodRebate = null;
    target.tvUpdateDes = null;
    target.TvUpgradeNow = null;
    target.rlNoJuan = null;
    target.tvCollection = null;
    target.llGuide = null;
    target.rlBottom = null;
    target.rlTop = null;

    // Clearing a listener removes the view's reference to the anonymous listener, which holds the
    // activity captured in the constructor.
    boundMallNameIntoView.setOnClickListener(null);
    boundMallNameIntoView = null;
    boundGoodsDetailImglistView.setOnClickListener(null);
    boundGoodsDetailImglistView = null;
    boundGoodsDetailImglistLayoutView.setOnClickListener(null);
    boundGoodsDetailImglistLayoutView = null;
    boundTitleGoodsView.setOnClickListener(null);
    boundTitleGoodsView = null;
    boundTitleDetailView.setOnClickListener(null);
    boundTitleDetailView = null;
    boundTitleRecommendView.setOnClickListener(null);
    boundTitleRecommendView = null;
    boundLlSuanliView.setOnClickListener(null);
    boundLlSuanliView = null;
    boundTvUpgradeNowView.setOnClickListener(null);
    boundTvUpgradeNowView = null;
    boundTvCollectionView.setOnClickListener(null);
    boundTvCollectionView = null;
    boundGoodsRebateUpdateView.setOnClickListener(null);
    boundGoodsRebateUpdateView = null;
    boundDiscountTicketGetView.setOnClickListener(null);
    boundDiscountTicketGetView = null;
    boundDetailShareLayoutView.setOnClickListener(null);
    boundDetailShareLayoutView = null;
    boundDetailBuyLayoutView.setOnClickListener(null);
    boundDetailBuyLayoutView = null;
    boundTvCopyUrlView.setOnClickListener(null);
    boundTvCopyUrlView = null;
    boundTvGoBuyView.setOnClickListener(null);
    boundTvGoBuyView = null;
    boundIvCollectionListView.setOnClickListener(null);
    boundIvCollectionListView = null;
    boundTvIKnowView.setOnClickListener(null);
    boundTvIKnowView = null;
    // These calls expect every bound view to be non-null, which holds whenever the constructor
    // finished without throwing.
    boundTvNextView.setOnClickListener(null);
    boundTvNextView = null;
  }
}
