/*
 * Binds the goods detail activity's views to its fields, wires their clicks, and undoes all of it
 * on request. The constructor looks up each view by resource id under a source view and stores it
 * in a field of the target activity. For clickable views it also installs a debouncing listener
 * that forwards the click to the target's single onViewClicked handler. It keeps every clickable
 * view in a private field of this binder so unbind can later detach its listener. Construction
 * happens on the UI thread once the layout is in place, and unbind can succeed only once.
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
 * Holds the target activity and the clickable views between construction and unbind; implementing
 * Unbinder lets the activity release every binding through one call.
 */
public class GoodsDetailKLActivity_ViewBinding implements Unbinder
{
	/**
	 * The activity being bound, set by the constructor and nulled by unbind, which treats null as
	 * the sign that it already ran.
	 */
	private GoodsDetailKLActivity	target;
	/**
	 * Each ...Click field keeps the view that received a listener, so unbind can still remove that
	 * listener after the activity's own field for the view has been nulled.
	 */
	private View					 mallNameIntoClick;
	private View					 goodsDetailImglistClick;
	private View					 goodsDetailImglistLayoutClick;
	private View					 titleGoodsClick;
	private View					 titleDetailClick;
	private View					 llSuanliClick;
	private View					 goodsRebateUpdateClick;
	private View					 discountTicketGetClick;
	private View					 detailShareLayoutClick;
	private View					 detailBuyLayoutClick;
	private View					 upgradeNowClick;
	private View					 tvCollectionClick;
	/**
	 * The five fields from here on hold views that only get a click handler; the activity has no
	 * matching field for them, so these fields are the only way unbind reaches them.
	 */
	private View tvCopyUrlClick;
	private View tvGoBuyClick;
	private View ivCollectionListClick;
	private View tvIKnowClick;
	private View tvNextClick;

	/**
	 * Binds an activity whose content is already set, using the window's decor view as the root
	 * for every lookup.
	 */
	@UiThread
	public GoodsDetailKLActivity_ViewBinding(GoodsDetailKLActivity target)
	{
		// This must run after the layout has been inflated into the window; otherwise the decor
		// view holds none of the ids below, and the first required lookup throws.
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Looks up every bound view under source by id. Every lookup is required, so a layout missing
	 * any of these ids, or holding a view of another type, makes construction throw with the
	 * quoted field name in the message. Views bound before the failing lookup stay assigned on the
	 * activity.
	 */
	@UiThread
	public GoodsDetailKLActivity_ViewBinding(final GoodsDetailKLActivity target, View source)
	{
		// Stored first so unbind has a target to clear; the listeners below capture the final
		// parameter rather than this field.
		this.target = target;
		// Reused for each clickable view, carrying it through the lookup, the cast, the save into
		// a ...Click field and the listener setup.
		View view;
		// Plain field binding: find and cast in one step, with the quoted string used only in the
		// error message if the view is missing or of the wrong type.
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'",
				ScrollView.class);
		target.detailTitleLayout = Utils.findRequiredViewAsType(source, R.id.detail_title_layout,
				"field 'detailTitleLayout'", RelativeLayout.class);
		target.detailCustomListView = Utils.findRequiredViewAsType(source, R.id.detail_list_view,
				"field 'detailCustomListView'", CustomListView.class);
		target.homeBannerView = Utils.findRequiredViewAsType(source, R.id.home_banner_view,
				"field 'homeBannerView'", CustomBannerView.class);
		target.goodsActual = Utils.findRequiredViewAsType(source, R.id.goods_actual, "field 'goodsActual'",
				TextView.class);
		target.goodsOriginPrice = Utils.findRequiredViewAsType(source, R.id.goods_originPrice,
				"field 'goodsOriginPrice'", TextView.class);
		target.goodsSales = Utils.findRequiredViewAsType(source, R.id.goods_sales, "field 'goodsSales'",
				TextView.class);
		target.goodsRebate = Utils.findRequiredViewAsType(source, R.id.goods_rebate, "field 'goodsRebate'",
				TextView.class);
		target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'",
				TextView.class);
		target.discountTicket = Utils.findRequiredViewAsType(source, R.id.discount_ticket, "field 'discountTicket'",
				TextView.class);
		target.discountTicketTime = Utils.findRequiredViewAsType(source, R.id.discount_ticket_time,
				"field 'discountTicketTime'", TextView.class);
		target.mallName = Utils.findRequiredViewAsType(source, R.id.mall_name, "field 'mallName'", TextView.class);
		// Clickable views are first found as plain View so one reference can be cast for the
		// activity's field and also kept for unbind. The description names both the field and the
		// method, so a failure reports both bindings.
		view = Utils.findRequiredView(source, R.id.mall_name_into, "field 'mallNameInto' and method 'onViewClicked'");
		target.mallNameInto = Utils.castView(view, R.id.mall_name_into, "field 'mallNameInto'", TextView.class);
		// Saved before the listener is attached so unbind can detach exactly this view's listener
		// later.
		mallNameIntoClick = view;
		// DebouncingOnClickListener calls doClick only for clicks it does not treat as rapid
		// repeats, so a quick double tap does not run the handler twice.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View v)
			{
				// Every clickable view shares this one handler, so the activity can tell them
				// apart only by the view passed in, for example by its id.
				target.onViewClicked(v);
			}
		});
		target.gradeGoods = Utils.findRequiredViewAsType(source, R.id.grade_goods, "field 'gradeGoods'",
				TextView.class);
		target.gradeService = Utils.findRequiredViewAsType(source, R.id.grade_service, "field 'gradeService'",
				TextView.class);
		target.gradeLogistics = Utils.findRequiredViewAsType(source, R.id.grade_logistics, "field 'gradeLogistics'",
				TextView.class);
		target.detailShareProfit = Utils.findRequiredViewAsType(source, R.id.detail_share_profit,
				"field 'detailShareProfit'", TextView.class);
		target.detailBuyDiscount = Utils.findRequiredViewAsType(source, R.id.detail_buy_discount,
				"field 'detailBuyDiscount'", TextView.class);
		// The image-list text and its enclosing layout each get their own listener; both forward
		// to the same handler, which receives whichever of the two views took the tap.
		view = Utils.findRequiredView(source, R.id.goods_detail_imglist,
				"field 'goodsDetailImglist' and method 'onViewClicked'");
		target.goodsDetailImglist = Utils.castView(view, R.id.goods_detail_imglist, "field 'goodsDetailImglist'",
				TextView.class);
		goodsDetailImglistClick = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.goods_detail_imglist_layout,
				"field 'goodsDetailImglistLayout' and method 'onViewClicked'");
		target.goodsDetailImglistLayout = Utils.castView(view, R.id.goods_detail_imglist_layout,
				"field 'goodsDetailImglistLayout'", LinearLayout.class);
		goodsDetailImglistLayoutClick = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		// The goods and detail title tabs are clickable, while their underline views bound just
		// after each one are stored only as fields.
		view = Utils.findRequiredView(source, R.id.title_goods,
				"field 'titleGoods' and method 'onViewClicked'");
		target.titleGoods = Utils.castView(view, R.id.title_goods, "field 'titleGoods'", TextView.class);
		titleGoodsClick = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		// Divider views are bound as plain View, without a type check.
		target.titleGoodsLine = Utils.findRequiredView(source, R.id.title_goods_line,
				"field 'titleGoodsLine'");
		view = Utils.findRequiredView(source, R.id.title_detail,
				"field 'titleDetail' and method 'onViewClicked'");
		target.titleDetail = Utils.castView(view, R.id.title_detail, "field 'titleDetail'", TextView.class);
		titleDetailClick = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		target.titleDetailLine = Utils.findRequiredView(source, R.id.title_detail_line,
				"field 'titleDetailLine'");
		target.gradeLayout = Utils.findRequiredViewAsType(source, R.id.grade_layout, "field 'gradeLayout'",
				LinearLayout.class);
		target.discountTicketLayout = Utils.findRequiredViewAsType(source, R.id.discount_ticket_layout,
				"field 'discountTicketLayout'", LinearLayout.class);
		target.rl_level_update = Utils.findRequiredViewAsType(source, R.id.rl_level_update,
				"field 'rl_level_update'", RelativeLayout.class);
		target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rl_level,
				"field 'rlLevel'", RelativeLayout.class);
		target.goodRebate1 = Utils.findRequiredViewAsType(source, R.id.goods_rebate1,
				"field 'goodRebate1'", TextView.class);
		// This layout is both a stored field and a click source; the TextView bound right after it
		// is field-only and gets no listener.
		view = Utils.findRequiredView(source, R.id.ll_suanli, "field 'llSuanli' and method 'onViewClicked'");
		target.llSuanli = Utils.castView(view, R.id.ll_suanli, "field 'llSuanli'", LinearLayout.class);
		llSuanliClick = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		target.tvSuanli = Utils.findRequiredViewAsType(source, R.id.tv_suanli,
				"field 'tvSuanli'", TextView.class);
		view = Utils.findRequiredView(source, R.id.goods_rebate_update,
				"field 'goodsRebateUpdate' and method 'onViewClicked'");
		target.goodsRebateUpdate = Utils.castView(view, R.id.goods_rebate_update,
				"field 'goodsRebateUpdate'", TextView.class);
		goodsRebateUpdateClick = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.discount_ticket_get,
				"field 'discountTicketGet' and method 'onViewClicked'");
		target.discountTicketGet = Utils.castView(view, R.id.discount_ticket_get,
				"field 'discountTicketGet'", TextView.class);
		discountTicketGetClick = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow,
				"field 'ivArrow'", ImageView.class);
		target.normalToolbarIcBack = Utils.findRequiredViewAsType(source,
				R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack'", ImageView.class);
		target.normalToolbarBack = Utils.findRequiredViewAsType(source,
				R.id.normal_toolbar_back, "field 'normalToolbarBack'", ImageView.class);
		target.titleRecomend = Utils.findRequiredViewAsType(source, R.id.title_recomend,
				"field 'titleRecomend'", TextView.class);
		target.titleRecomendLine = Utils.findRequiredView(source, R.id.title_recomend_line,
				"field 'titleRecomendLine'");
		// The share and buy layouts route to the same handler as every other clickable view here,
		// so what they do is decided entirely in the activity's onViewClicked.
		view = Utils.findRequiredView(source, R.id.detail_share_layout,
				"field 'detailShareLayout' and method 'onViewClicked'");
		target.detailShareLayout = Utils.castView(view, R.id.detail_share_layout,
				"field 'detailShareLayout'", LinearLayout.class);
		detailShareLayoutClick = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.detail_buy_layout,
				"field 'detailBuyLayout' and method 'onViewClicked'");
		target.detailBuyLayout = Utils.castView(view, R.id.detail_buy_layout,
				"field 'detailBuyLayout'", LinearLayout.class);
		detailBuyLayoutClick = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		target.llPddTips = Utils.findRequiredViewAsType(source, R.id.ll_pdd_tips,
				"field 'llPddTips'", LinearLayout.class);
		target.goodRebateTuanzhang = Utils.findRequiredViewAsType(source,
				R.id.goods_rebate_tuanzhang, "field 'goodRebateTuanzhang'", TextView.class);
		target.rlUpdate = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rlUpdate'",
				RelativeLayout.class);
		target.tvGoodRebate = Utils.findRequiredViewAsType(source, R.id.tv_good_rebate,
				"field 'tvGoodRebate'", TextView.class);
		target.tvUpdateDes = Utils.findRequiredViewAsType(source, R.id.tv_update_des,
				"field 'tvUpdateDes'", TextView.class);
		// The description and field use the capitalised name TvUpgradeNow, while the id is
		// tv_upgrade_now and the binder keeps the view in upgradeNowClick.
		view = Utils.findRequiredView(source, R.id.tv_upgrade_now, "field 'TvUpgradeNow' and method 'onViewClicked'");
		target.TvUpgradeNow = Utils.castView(view, R.id.tv_upgrade_now,
				"field 'TvUpgradeNow'", TextView.class);
		upgradeNowClick = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		target.rlNoJuan = Utils.findRequiredViewAsType(source, R.id.rl_no_juan,
				"field 'rlNoJuan'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_collection,
				"field 'tvCollection' and method 'onViewClicked'");
		target.tvCollection = Utils.castView(view, R.id.tv_collection,
				"field 'tvCollection'", TextView.class);
		tvCollectionClick = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		target.llGuide = Utils.findRequiredViewAsType(source, R.id.ll_guide,
				"field 'llGuide'", LinearLayout.class);
		target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom,
				"field 'rlBottom'", RelativeLayout.class);
		target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top,
				"field 'rlTop'", RelativeLayout.class);
		target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name,
				"field 'tvBrandName'", TextView.class);
		// From here on the lookups only attach a click handler: the description names no field,
		// and the found view is kept only in this binder.
		view = Utils.findRequiredView(source, R.id.tv_copy_url, "method 'onViewClicked'");
		tvCopyUrlClick = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_go_buy, "method 'onViewClicked'");
		tvGoBuyClick = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_collection_list, "method 'onViewClicked'");
		ivCollectionListClick = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onViewClicked'");
		tvIKnowClick = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		// This is the last binding. A failing lookup anywhere above throws out of the constructor,
		// so no binder is returned in that case and there is nothing to unbind.
		view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
		tvNextClick = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// Copied to a local so the field can be nulled before the clearing below, while the
		// activity is still reached through the local.
		GoodsDetailKLActivity target = this.target;
		if (target == null)
		{
			// A second call finds the null set just below and fails here instead of clearing
			// twice.
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulled before any other clearing, so even if a later step threw, a repeated call would
		// still be rejected by the check above.
		this.target = null;
		// After these assignments the activity's view fields are null, so activity code that runs
		// after unbind must not touch them.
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
		target.tvBrandName = null;
		// Each listener is removed before its reference is dropped, because the listeners capture
		// the activity; a view that outlived the activity would otherwise keep it reachable
		// through its listener.
		mallNameIntoClick.setOnClickListener(null);
		mallNameIntoClick = null;
		goodsDetailImglistClick.setOnClickListener(null);
		goodsDetailImglistClick = null;
		goodsDetailImglistLayoutClick.setOnClickListener(null);
		goodsDetailImglistLayoutClick = null;
		titleGoodsClick.setOnClickListener(null);
		titleGoodsClick = null;
		titleDetailClick.setOnClickListener(null);
		titleDetailClick = null;
		llSuanliClick.setOnClickListener(null);
		llSuanliClick = null;
		goodsRebateUpdateClick.setOnClickListener(null);
		goodsRebateUpdateClick = null;
		discountTicketGetClick.setOnClickListener(null);
		discountTicketGetClick = null;
		detailShareLayoutClick.setOnClickListener(null);
		detailShareLayoutClick = null;
		detailBuyLayoutClick.setOnClickListener(null);
		detailBuyLayoutClick = null;
		upgradeNowClick.setOnClickListener(null);
		upgradeNowClick = null;
		tvCollectionClick.setOnClickListener(null);
		tvCollectionClick = null;
		// These five views have no activity field, so removing their listeners here is the only
		// cleanup they get.
		tvCopyUrlClick.setOnClickListener(null);
		tvCopyUrlClick = null;
		tvGoBuyClick.setOnClickListener(null);
		tvGoBuyClick = null;
		ivCollectionListClick.setOnClickListener(null);
		ivCollectionListClick = null;
		tvIKnowClick.setOnClickListener(null);
		tvIKnowClick = null;
		// The listener pairs can run in any order, since each one touches only its own view and
		// field.
		tvNextClick.setOnClickListener(null);
		tvNextClick = null;
	}
}
