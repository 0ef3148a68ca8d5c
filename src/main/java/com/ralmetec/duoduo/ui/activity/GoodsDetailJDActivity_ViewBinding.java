/*
 * Connects a goods detail activity to its layout by looking up each required view under a root
 * view and storing it in the activity's fields. It also attaches click listeners that all forward
 * to the activity's single onViewClicked method. The binding keeps the activity and every
 * clickable view in its own fields, and this state is shared by the constructor and unbind.
 * Construction must happen after the activity's views exist. unbind may run only once; afterwards
 * the activity's view fields are null and every listener is detached.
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

public class GoodsDetailJDActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value marks the bindings as
     * already released, so a second unbind call throws.
     */
    private GoodsDetailJDActivity target;

    /**
     * Each of these fields keeps a view that received a click listener, so unbind can reach it
     * again to remove the listener. The listeners capture target, so leaving them attached would
     * keep the activity reachable from its views.
     */
    private View view7f0806c8;
    private View view7f0802c4;
    private View view7f0802c5;
    private View view7f080a80;
    private View view7f080a7e;
    private View view7f080697;
    private View view7f0802d5;
    private View view7f080262;
    private View view7f08025d;
    private View view7f080b7a;
    private View view7f080ad8;
    private View view7f080ae1;
    private View view7f080b06;
    private View view7f080362;
    private View view7f080b0c;
    private View view7f080b2e;

    @UiThread
    public GoodsDetailJDActivity_ViewBinding(GoodsDetailJDActivity target) {
        // Searches from the window's decor view, so any view anywhere in the activity's window can
        // be found. If the content view has not been set yet, the first required lookup fails and
        // construction throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes the activity to fill and the root to search, so a caller can bind against a view other
     * than the decor view. target is final because every anonymous listener below captures it.
     */
    @UiThread
    public GoodsDetailJDActivity_ViewBinding(final GoodsDetailJDActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent under source, and the
        // quoted description names the field or method in that message. A view found with the
        // wrong class makes the cast fail in the same way.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.detailTitleLayout = Utils.findRequiredViewAsType(source, R.id.detail_title_layout, "field 'detailTitleLayout'", RelativeLayout.class);
        target.detailCustomListView = Utils.findRequiredViewAsType(source, R.id.detail_list_view, "field 'detailCustomListView'", CustomListView.class);
        target.homeBannerView = Utils.findRequiredViewAsType(source, R.id.home_banner_view, "field 'homeBannerView'", CustomBannerView.class);
        target.goodsActual = Utils.findRequiredViewAsType(source, R.id.goods_actual, "field 'goodsActual'", TextView.class);
        target.goodsOriginPrice = Utils.findRequiredViewAsType(source, R.id.goods_originPrice, "field 'goodsOriginPrice'", TextView.class);
        target.goodsSales = Utils.findRequiredViewAsType(source, R.id.goods_sales, "field 'goodsSales'", TextView.class);
        target.goodsRebate = Utils.findRequiredViewAsType(source, R.id.goods_rebate, "field 'goodsRebate'", TextView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.mallName = Utils.findRequiredViewAsType(source, R.id.mall_name, "field 'mallName'", TextView.class);
        // Clickable views are first found untyped so the raw View can be kept for listener
        // removal, then cast for the activity's field; both calls use the same id and description.
        view7f0806c8 = Utils.findRequiredView(source, R.id.mall_name_into, "field 'mallNameInto' and method 'onViewClicked'");
        target.mallNameInto = Utils.castView(view7f0806c8, R.id.mall_name_into, "field 'mallNameInto'", TextView.class);
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled in the same frame, so a quick double tap does not run the handler twice.
        // Accepted clicks reach doClick.
        view7f0806c8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to this one method with the clicked view, so the only
                // way to tell the views apart is the view passed in, such as its id. A new
                // clickable view needs a listener here and handling in onViewClicked.
                target.onViewClicked(v);
            }
        });
        target.gradeGoods = Utils.findRequiredViewAsType(source, R.id.grade_goods, "field 'gradeGoods'", TextView.class);
        target.gradeService = Utils.findRequiredViewAsType(source, R.id.grade_service, "field 'gradeService'", TextView.class);
        target.gradeLogistics = Utils.findRequiredViewAsType(source, R.id.grade_logistics, "field 'gradeLogistics'", TextView.class);
        target.detailShareProfit = Utils.findRequiredViewAsType(source, R.id.detail_share_profit, "field 'detailShareProfit'", TextView.class);
        target.detailBuyDiscount = Utils.findRequiredViewAsType(source, R.id.detail_buy_discount, "field 'detailBuyDiscount'", TextView.class);
        view7f0802c4 = Utils.findRequiredView(source, R.id.goods_detail_imglist, "field 'goodsDetailImglist' and method 'onViewClicked'");
        target.goodsDetailImglist = Utils.castView(view7f0802c4, R.id.goods_detail_imglist, "field 'goodsDetailImglist'", TextView.class);
        view7f0802c4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The text and its enclosing layout each get their own listener, so onViewClicked receives
        // whichever of the two views was tapped.
        view7f0802c5 = Utils.findRequiredView(source, R.id.goods_detail_imglist_layout, "field 'goodsDetailImglistLayout' and method 'onViewClicked'");
        target.goodsDetailImglistLayout = Utils.castView(view7f0802c5, R.id.goods_detail_imglist_layout, "field 'goodsDetailImglistLayout'", LinearLayout.class);
        view7f0802c5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f080a80 = Utils.findRequiredView(source, R.id.title_goods, "field 'titleGoods' and method 'onViewClicked'");
        target.titleGoods = Utils.castView(view7f080a80, R.id.title_goods, "field 'titleGoods'", TextView.class);
        view7f080a80.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A plain View lookup with no cast, so whatever widget class the layout uses for this line
        // is accepted.
        target.titleGoodsLine = Utils.findRequiredView(source, R.id.title_goods_line, "field 'titleGoodsLine'");
        view7f080a7e = Utils.findRequiredView(source, R.id.title_detail, "field 'titleDetail' and method 'onViewClicked'");
        target.titleDetail = Utils.castView(view7f080a7e, R.id.title_detail, "field 'titleDetail'", TextView.class);
        view7f080a7e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleDetailLine = Utils.findRequiredView(source, R.id.title_detail_line, "field 'titleDetailLine'");
        target.gradeLayout = Utils.findRequiredViewAsType(source, R.id.grade_layout, "field 'gradeLayout'", LinearLayout.class);
        target.couponListView = Utils.findRequiredViewAsType(source, R.id.coupon_list_view, "field 'couponListView'", CustomListView.class);
        target.rl_level_update = Utils.findRequiredViewAsType(source, R.id.rl_level_update, "field 'rl_level_update'", RelativeLayout.class);
        target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rlLevel'", RelativeLayout.class);
        target.goodRebate1 = Utils.findRequiredViewAsType(source, R.id.goods_rebate1, "field 'goodRebate1'", TextView.class);
        // Same two-step pattern as the other clickable views: the raw View goes into view7f080697
        // for unbind, and the LinearLayout cast goes to the activity.
        view7f080697 = Utils.findRequiredView(source, R.id.ll_suanli, "field 'llSuanli' and method 'onViewClicked'");
        target.llSuanli = Utils.castView(view7f080697, R.id.ll_suanli, "field 'llSuanli'", LinearLayout.class);
        view7f080697.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSuanli = Utils.findRequiredViewAsType(source, R.id.tv_suanli, "field 'tvSuanli'", TextView.class);
        view7f0802d5 = Utils.findRequiredView(source, R.id.goods_rebate_update, "field 'goodsRebateUpdate' and method 'onViewClicked'");
        target.goodsRebateUpdate = Utils.castView(view7f0802d5, R.id.goods_rebate_update, "field 'goodsRebateUpdate'", TextView.class);
        view7f0802d5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are only found and typed, not made clickable, so they have no entry in
        // unbind's listener section.
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.normalToolbarIcBack = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack'", ImageView.class);
        target.normalToolbarBack = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_back, "field 'normalToolbarBack'", ImageView.class);
        target.titleRecomend = Utils.findRequiredViewAsType(source, R.id.title_recomend, "field 'titleRecomend'", TextView.class);
        target.titleRecomendLine = Utils.findRequiredView(source, R.id.title_recomend_line, "field 'titleRecomendLine'");
        view7f080262 = Utils.findRequiredView(source, R.id.detail_share_layout, "field 'detailShareLayout' and method 'onViewClicked'");
        target.detailShareLayout = Utils.castView(view7f080262, R.id.detail_share_layout, "field 'detailShareLayout'", LinearLayout.class);
        view7f080262.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f08025d = Utils.findRequiredView(source, R.id.detail_buy_layout, "field 'detailBuyLayout' and method 'onViewClicked'");
        target.detailBuyLayout = Utils.castView(view7f08025d, R.id.detail_buy_layout, "field 'detailBuyLayout'", LinearLayout.class);
        view7f08025d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.goodRebateTuanzhang = Utils.findRequiredViewAsType(source, R.id.goods_rebate_tuanzhang, "field 'goodRebateTuanzhang'", TextView.class);
        target.rlUpdate = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
        target.tvGoodRebate = Utils.findRequiredViewAsType(source, R.id.tv_good_rebate, "field 'tvGoodRebate'", TextView.class);
        target.tvUpdateDes = Utils.findRequiredViewAsType(source, R.id.tv_update_des, "field 'tvUpdateDes'", TextView.class);
        // The description string repeats the field name TvUpgradeNow exactly as declared, so a
        // missing view is reported under that name.
        view7f080b7a = Utils.findRequiredView(source, R.id.tv_upgrade_now, "field 'TvUpgradeNow' and method 'onViewClicked'");
        target.TvUpgradeNow = Utils.castView(view7f080b7a, R.id.tv_upgrade_now, "field 'TvUpgradeNow'", TextView.class);
        view7f080b7a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlNoJuan = Utils.findRequiredViewAsType(source, R.id.rl_no_juan, "field 'rlNoJuan'", RelativeLayout.class);
        view7f080ad8 = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
        target.tvCollection = Utils.castView(view7f080ad8, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        view7f080ad8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llGuide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'llGuide'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        // From here on the views are bound only for clicks and the activity gets no field for
        // them. The binding's own fields hold them so their listeners can be removed later.
        view7f080ae1 = Utils.findRequiredView(source, R.id.tv_copy_url, "method 'onViewClicked'");
        view7f080ae1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f080b06 = Utils.findRequiredView(source, R.id.tv_go_buy, "method 'onViewClicked'");
        view7f080b06.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The collection list icon is wired like the text views; findRequiredView returns a plain
        // View, so no ImageView cast is needed just to attach a listener.
        view7f080362 = Utils.findRequiredView(source, R.id.iv_collection_list, "method 'onViewClicked'");
        view7f080362.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f080b0c = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onViewClicked'");
        view7f080b0c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last lookup; if any earlier required view is missing, construction stops before
        // reaching here and leaves some fields set and others not.
        view7f080b2e = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        view7f080b2e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailJDActivity target = this.target;
        // A second call, or any call after target was cleared, throws instead of doing nothing,
        // which makes double unbinding visible.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above trips on any later call.
        this.target = null;

        // Nulls every view field the constructor assigned on the activity, including the clickable
        // ones, so the activity no longer holds these views; code that reads the fields afterward
        // gets null.
        target.scrollView = null;
        target.detailTitleLayout = null;
        target.detailCustomListView = null;
        target.homeBannerView = null;
        target.goodsActual = null;
        target.goodsOriginPrice = null;
        target.goodsSales = null;
        target.goodsRebate = null;
        target.goodsName = null;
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
        target.couponListView = null;
        target.rl_level_update = null;
        target.rlLevel = null;
        target.goodRebate1 = null;
        target.llSuanli = null;
        target.tvSuanli = null;
        target.goodsRebateUpdate = null;
        target.ivArrow = null;
        target.normalToolbarIcBack = null;
        target.normalToolbarBack = null;
        target.titleRecomend = null;
        target.titleRecomendLine = null;
        target.detailShareLayout = null;
        target.detailBuyLayout = null;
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

        // Each listener is removed before its reference is dropped, because once the field is null
        // there is no way left to reach that view and detach it. The five click-only views are
        // detached here too, even though the activity never had fields for them.
        view7f0806c8.setOnClickListener(null);
        view7f0806c8 = null;
        view7f0802c4.setOnClickListener(null);
        view7f0802c4 = null;
        view7f0802c5.setOnClickListener(null);
        view7f0802c5 = null;
        view7f080a80.setOnClickListener(null);
        view7f080a80 = null;
        view7f080a7e.setOnClickListener(null);
        view7f080a7e = null;
        view7f080697.setOnClickListener(null);
        view7f080697 = null;
        view7f0802d5.setOnClickListener(null);
        view7f0802d5 = null;
        view7f080262.setOnClickListener(null);
        view7f080262 = null;
        view7f08025d.setOnClickListener(null);
        view7f08025d = null;
        view7f080b7a.setOnClickListener(null);
        view7f080b7a = null;
        view7f080ad8.setOnClickListener(null);
        view7f080ad8 = null;
        // From here the listeners belong to the click-only views; removing them breaks the path
        // from those views to target through the anonymous listeners.
        view7f080ae1.setOnClickListener(null);
        view7f080ae1 = null;
        view7f080b06.setOnClickListener(null);
        view7f080b06 = null;
        view7f080362.setOnClickListener(null);
        view7f080362 = null;
        view7f080b0c.setOnClickListener(null);
        view7f080b0c = null;
        view7f080b2e.setOnClickListener(null);
        view7f080b2e = null;
    }
}
