/*
 * Connects the views of GoodsDetailPDDActivity's layout to the activity's fields and routes clicks
 * on seventeen of them to one handler, target.onViewClicked. The constructor looks up each view by
 * resource id under a root view and stores it in the activity, cast to the field's declared type.
 * Each clickable view gets a debouncing listener, and the view is also kept in a private field of
 * this class. unbind() then clears the activity fields and detaches those listeners. The binding
 * must be built on the UI thread after the layout is inflated, and unbind may run only once.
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
 * Acts as the Unbinder for the activity, so the activity can drop its view references and click
 * listeners through one call to unbind().
 */
public class GoodsDetailPDDActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. unbind() sets it to null, and that null is the
     * only record that the bindings were already cleared.
     */
    private GoodsDetailPDDActivity target;

    /**
     * Each view that got a click listener is kept here so unbind can remove the listener. This
     * includes the five clickable ids that have no activity field (tv_copy_url through tv_next);
     * this class holds their only reference.
     */
    private View mallNameIntoClickView;
    private View goodsDetailImglistClickView;
    private View goodsDetailImglistLayoutClickView;
    private View titleGoodsClickView;
    private View titleDetailClickView;
    private View llSuanliClickView;
    private View goodsRebateUpdateClickView;
    private View discountTicketGetClickView;
    private View detailShareLayoutClickView;
    private View detailBuyLayoutClickView;
    private View tvUpgradeNowClickView;
    private View tvCollectionClickView;
    private View tvCopyUrlClickView;
    private View tvGoBuyClickView;
    private View ivCollectionListClickView;
    private View tvIKnowClickView;
    private View tvNextClickView;

    /**
     * Convenience constructor that searches the whole window, using the decor view as the root.
     * The activity's content view must already be set. Otherwise the first required lookup fails
     * and the constructor throws.
     */
    @UiThread
    public GoodsDetailPDDActivity_ViewBinding(GoodsDetailPDDActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main constructor. The source can be any view whose subtree holds every id below. Lookups run
     * top to bottom, and the first missing or mistyped view throws. Any listeners attached before
     * that point stay attached, and later fields stay unset.
     */
    @UiThread
    public GoodsDetailPDDActivity_ViewBinding(final GoodsDetailPDDActivity target, View source) {
        this.target = target;

        // One scratch variable is reused by every clickable view for its find, cast, store and
        // listen steps, then it is overwritten by the next one.
        View view;
        // findRequiredViewAsType finds the view and casts it in one step. If the id is absent or
        // the view has the wrong class, it throws IllegalStateException with the quoted text in
        // the message. The activity field is never left null by a successful construction.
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
        // Clickable views are found as a plain View first and cast separately, because the uncast
        // reference is also needed for the listener and for the field that unbind uses. The quoted
        // text names both the field and the method so an error points at either.
        view = Utils.findRequiredView(source, R.id.mall_name_into, "field 'mallNameInto' and method 'onViewClicked'");
        target.mallNameInto = Utils.castView(view, R.id.mall_name_into, "field 'mallNameInto'", TextView.class);
        mallNameIntoClickView = view;
        // The debouncing listener drops taps that arrive in quick succession, so a double tap
        // calls the handler once instead of twice. Every listener in this class forwards to the
        // same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All clickable views share onViewClicked, so the handler must tell them apart
                // from the passed view, for example by its id. The anonymous class captures
                // target, which keeps the activity reachable from this view until unbind removes
                // the listener.
                target.onViewClicked(v);
            }
        });
        target.gradeGoods = Utils.findRequiredViewAsType(source, R.id.grade_goods, "field 'gradeGoods'", TextView.class);
        target.gradeService = Utils.findRequiredViewAsType(source, R.id.grade_service, "field 'gradeService'", TextView.class);
        target.gradeLogistics = Utils.findRequiredViewAsType(source, R.id.grade_logistics, "field 'gradeLogistics'", TextView.class);
        target.detailShareProfit = Utils.findRequiredViewAsType(source, R.id.detail_share_profit, "field 'detailShareProfit'", TextView.class);
        target.detailBuyDiscount = Utils.findRequiredViewAsType(source, R.id.detail_buy_discount, "field 'detailBuyDiscount'", TextView.class);
        // Both the text view goods_detail_imglist and its enclosing layout
        // goods_detail_imglist_layout are clickable. A tap on either reaches onViewClicked with a
        // different view, so the handler needs a case for each id.
        view = Utils.findRequiredView(source, R.id.goods_detail_imglist, "field 'goodsDetailImglist' and method 'onViewClicked'");
        target.goodsDetailImglist = Utils.castView(view, R.id.goods_detail_imglist, "field 'goodsDetailImglist'", TextView.class);
        goodsDetailImglistClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_detail_imglist_layout, "field 'goodsDetailImglistLayout' and method 'onViewClicked'");
        target.goodsDetailImglistLayout = Utils.castView(view, R.id.goods_detail_imglist_layout, "field 'goodsDetailImglistLayout'", LinearLayout.class);
        goodsDetailImglistLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // title_goods and title_detail are clickable, but their companion line views, bound next
        // to them, are plain Views with no listener.
        view = Utils.findRequiredView(source, R.id.title_goods, "field 'titleGoods' and method 'onViewClicked'");
        target.titleGoods = Utils.castView(view, R.id.title_goods, "field 'titleGoods'", TextView.class);
        titleGoodsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound with findRequiredView and no cast, so any View subclass at this id is accepted.
        // The field only needs to be a View.
        target.titleGoodsLine = Utils.findRequiredView(source, R.id.title_goods_line, "field 'titleGoodsLine'");
        view = Utils.findRequiredView(source, R.id.title_detail, "field 'titleDetail' and method 'onViewClicked'");
        target.titleDetail = Utils.castView(view, R.id.title_detail, "field 'titleDetail'", TextView.class);
        titleDetailClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleDetailLine = Utils.findRequiredView(source, R.id.title_detail_line, "field 'titleDetailLine'");
        target.gradeLayout = Utils.findRequiredViewAsType(source, R.id.grade_layout, "field 'gradeLayout'", LinearLayout.class);
        target.discountTicketLayout = Utils.findRequiredViewAsType(source, R.id.discount_ticket_layout, "field 'discountTicketLayout'", LinearLayout.class);
        // The quoted field name matches the snake_case field rl_level_update exactly, because the
        // error message reports the field by the name the activity declares.
        target.rl_level_update = Utils.findRequiredViewAsType(source, R.id.rl_level_update, "field 'rl_level_update'", RelativeLayout.class);
        target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rlLevel'", RelativeLayout.class);
        target.goodRebate1 = Utils.findRequiredViewAsType(source, R.id.goods_rebate1, "field 'goodRebate1'", TextView.class);
        // ll_suanli is a LinearLayout. The cast targets LinearLayout, and a different layout class
        // at this id would throw at construction.
        view = Utils.findRequiredView(source, R.id.ll_suanli, "field 'llSuanli' and method 'onViewClicked'");
        target.llSuanli = Utils.castView(view, R.id.ll_suanli, "field 'llSuanli'", LinearLayout.class);
        llSuanliClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSuanli = Utils.findRequiredViewAsType(source, R.id.tv_suanli, "field 'tvSuanli'", TextView.class);
        view = Utils.findRequiredView(source, R.id.goods_rebate_update, "field 'goodsRebateUpdate' and method 'onViewClicked'");
        target.goodsRebateUpdate = Utils.castView(view, R.id.goods_rebate_update, "field 'goodsRebateUpdate'", TextView.class);
        goodsRebateUpdateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.discount_ticket_get, "field 'discountTicketGet' and method 'onViewClicked'");
        target.discountTicketGet = Utils.castView(view, R.id.discount_ticket_get, "field 'discountTicketGet'", TextView.class);
        discountTicketGetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are bound without listeners. Any click behavior they have must come from
        // code elsewhere in the activity.
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.normalToolbarIcBack = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack'", ImageView.class);
        target.normalToolbarBack = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_back, "field 'normalToolbarBack'", ImageView.class);
        target.titleRecomend = Utils.findRequiredViewAsType(source, R.id.title_recomend, "field 'titleRecomend'", TextView.class);
        target.titleRecomendLine = Utils.findRequiredView(source, R.id.title_recomend_line, "field 'titleRecomendLine'");
        view = Utils.findRequiredView(source, R.id.detail_share_layout, "field 'detailShareLayout' and method 'onViewClicked'");
        target.detailShareLayout = Utils.castView(view, R.id.detail_share_layout, "field 'detailShareLayout'", LinearLayout.class);
        detailShareLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_buy_layout, "field 'detailBuyLayout' and method 'onViewClicked'");
        target.detailBuyLayout = Utils.castView(view, R.id.detail_buy_layout, "field 'detailBuyLayout'", LinearLayout.class);
        detailBuyLayoutClickView = view;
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
        // The field name TvUpgradeNow starts with a capital letter, and the description string
        // repeats it so the error message matches the declared field.
        view = Utils.findRequiredView(source, R.id.tv_upgrade_now, "field 'TvUpgradeNow' and method 'onViewClicked'");
        target.TvUpgradeNow = Utils.castView(view, R.id.tv_upgrade_now, "field 'TvUpgradeNow'", TextView.class);
        tvUpgradeNowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_no_juan is only read into a field here. Its visibility or content is decided by the
        // activity, not by this binding.
        target.rlNoJuan = Utils.findRequiredViewAsType(source, R.id.rl_no_juan, "field 'rlNoJuan'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
        target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        tvCollectionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llGuide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'llGuide'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        // tv_copy_url has no activity field, and its description mentions only the method. The
        // view is reachable only through tvCopyUrlClickView, which is why unbind can still detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.tv_copy_url, "method 'onViewClicked'");
        tvCopyUrlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_buy, "method 'onViewClicked'");
        tvGoBuyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_collection_list is an image view, but it is found as a plain View because no typed
        // field needs it; only its listener matters.
        view = Utils.findRequiredView(source, R.id.iv_collection_list, "method 'onViewClicked'");
        ivCollectionListClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onViewClicked'");
        tvIKnowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_next is the last lookup. Reaching this line without an exception means every earlier
        // required view existed with the right type.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        tvNextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    /**
     * Releases the bindings in two phases: first the activity's view fields, then the listeners on
     * the clickable views. CallSuper requires an overriding subclass to call this method too.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local first so the field can be cleared right away while the rest of
        // the method still reaches the activity.
        GoodsDetailPDDActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // silently doing nothing. Callers must unbind exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field loop marks the binding as released even if a later step
        // throws. A retry then fails at the guard instead of repeating the work.
        this.target = null;

        // After this block, activity code that reads any of these fields gets null. Code that can
        // run after unbind, such as delayed callbacks, must check for null first.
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
        // The mixed-case field TvUpgradeNow is cleared under the same name the constructor
        // assigned.
        target.TvUpgradeNow = null;
        target.rlNoJuan = null;
        target.tvCollection = null;
        target.llGuide = null;
        target.rlBottom = null;
        target.rlTop = null;

        // Removing the listener drops the anonymous object that captured target. Without this
        // step, a view that outlives the activity would still hold it through the listener. The
        // field is nulled afterward so this binding releases the view as well.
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
        llSuanliClickView.setOnClickListener(null);
        llSuanliClickView = null;
        goodsRebateUpdateClickView.setOnClickListener(null);
        goodsRebateUpdateClickView = null;
        discountTicketGetClickView.setOnClickListener(null);
        discountTicketGetClickView = null;
        detailShareLayoutClickView.setOnClickListener(null);
        detailShareLayoutClickView = null;
        detailBuyLayoutClickView.setOnClickListener(null);
        detailBuyLayoutClickView = null;
        tvUpgradeNowClickView.setOnClickListener(null);
        tvUpgradeNowClickView = null;
        tvCollectionClickView.setOnClickListener(null);
        tvCollectionClickView = null;
        // The five views without activity fields, tv_copy_url through tv_next, are released only
        // here. Skipping these lines would leave their listeners, and so the activity, attached.
        tvCopyUrlClickView.setOnClickListener(null);
        tvCopyUrlClickView = null;
        tvGoBuyClickView.setOnClickListener(null);
        tvGoBuyClickView = null;
        ivCollectionListClickView.setOnClickListener(null);
        ivCollectionListClickView = null;
        tvIKnowClickView.setOnClickListener(null);
        tvIKnowClickView = null;
        // tv_next is detached last, matching the order the constructor attached it. After this
        // line the binding holds no views and no activity.
        tvNextClickView.setOnClickListener(null);
        tvNextClickView = null;
    }
}
