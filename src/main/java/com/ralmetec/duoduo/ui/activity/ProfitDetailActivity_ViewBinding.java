/*
 * Binds the views of the profit detail screen to the matching fields of a ProfitDetailActivity and
 * releases them again. A constructor looks up each view by resource id under a root view and
 * assigns it to the activity's field, and unbind sets every one of those fields back to null. The
 * single-argument constructor searches the whole window, so the activity's layout must already be
 * inflated when it runs. Utils.findRequiredViewAsType fails with an exception naming the field if
 * an id is missing from the layout or the found view is not the requested class, so the layout and
 * this class must change together.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

/**
 * The instance is tied to one activity. The target field is set while bindings are live and null
 * once unbind has run, and unbind uses that to reject a second call.
 */
public class ProfitDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the same activity whose fields the constructor filled. It is
     * cleared first thing in unbind.
     */
    private ProfitDetailActivity target;

    /**
     * Uses the window's decor view as the search root. That view contains the whole content
     * layout, so every id below can be found once setContentView has run. Calling it earlier
     * leaves the ids absent and the first lookup throws.
     */
    @UiThread
    public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every view is required: there is no optional lookup, so each id must exist under source and
     * have the expected class. The description string passed with each lookup is what appears in
     * the exception message, so it names the activity field being filled.
     */
    @UiThread
    public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target, View source) {
        // The target is stored before any lookup. If a later lookup throws, this binding object is
        // never returned to its caller, so unbind cannot be called on a partly filled activity.
        this.target = target;

        // Header views: the title, the time text and the two day totals, one for profit and one
        // for count.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        target.profitTime = Utils.findRequiredViewAsType(source, R.id.profit_time, "field 'profitTime'", TextView.class);
        target.profitTodayTotal = Utils.findRequiredViewAsType(source, R.id.profit_today_total, "field 'profitTodayTotal'", TextView.class);
        target.countTodayTotal = Utils.findRequiredViewAsType(source, R.id.count_today_total, "field 'countTodayTotal'", TextView.class);
        // Per-platform profit and count pairs, first for the order section and then for the team
        // section. All of them are TextView, so the activity sets their text directly.
        target.orderTaobaoProfit = Utils.findRequiredViewAsType(source, R.id.order_taobao_profit, "field 'orderTaobaoProfit'", TextView.class);
        target.orderTaobaoCount = Utils.findRequiredViewAsType(source, R.id.order_taobao_count, "field 'orderTaobaoCount'", TextView.class);
        target.orderJingdongProfit = Utils.findRequiredViewAsType(source, R.id.order_jingdong_profit, "field 'orderJingdongProfit'", TextView.class);
        target.orderJingdongCount = Utils.findRequiredViewAsType(source, R.id.order_jingdong_count, "field 'orderJingdongCount'", TextView.class);
        target.orderPinduduoProfit = Utils.findRequiredViewAsType(source, R.id.order_pinduduo_profit, "field 'orderPinduduoProfit'", TextView.class);
        target.orderPinduduoCount = Utils.findRequiredViewAsType(source, R.id.order_pinduduo_count, "field 'orderPinduduoCount'", TextView.class);
        target.teamTaobaoProfit = Utils.findRequiredViewAsType(source, R.id.team_taobao_profit, "field 'teamTaobaoProfit'", TextView.class);
        target.teamTaobaoCount = Utils.findRequiredViewAsType(source, R.id.team_taobao_count, "field 'teamTaobaoCount'", TextView.class);
        target.teamJingdongProfit = Utils.findRequiredViewAsType(source, R.id.team_jingdong_profit, "field 'teamJingdongProfit'", TextView.class);
        target.teamJingdongCount = Utils.findRequiredViewAsType(source, R.id.team_jingdong_count, "field 'teamJingdongCount'", TextView.class);
        target.teamPinduduoProfit = Utils.findRequiredViewAsType(source, R.id.team_pinduduo_profit, "field 'teamPinduduoProfit'", TextView.class);
        target.teamPinduduoCount = Utils.findRequiredViewAsType(source, R.id.team_pinduduo_count, "field 'teamPinduduoCount'", TextView.class);
        // Toolbar back icon, toolbar container and the llYugu block. Their classes here are
        // ImageView, RelativeLayout and LinearLayout, and a different view type at that id in the
        // layout makes the lookup throw.
        target.normalToolbarIcBack = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack'", ImageView.class);
        target.normalToolbar = Utils.findRequiredViewAsType(source, R.id.normal_toolbar, "field 'normalToolbar'", RelativeLayout.class);
        target.llYugu = Utils.findRequiredViewAsType(source, R.id.ll_yugu, "field 'llYugu'", LinearLayout.class);
        // The order section's labels and rows. Fields whose names end in ProfitLayout or
        // ProfitCount are looked up as LinearLayout containers, not text, so their visibility can
        // be toggled while the TextView fields beside them hold the numbers.
        target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
        target.orderProfit = Utils.findRequiredViewAsType(source, R.id.order_profit, "field 'orderProfit'", TextView.class);
        target.orderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'orderCount'", TextView.class);
        target.orderTaobao = Utils.findRequiredViewAsType(source, R.id.order_taobao, "field 'orderTaobao'", TextView.class);
        target.orderTaobaoProfitLayout = Utils.findRequiredViewAsType(source, R.id.order_taobao_profit_layout, "field 'orderTaobaoProfitLayout'", LinearLayout.class);
        target.orderJingdong = Utils.findRequiredViewAsType(source, R.id.order_jingdong, "field 'orderJingdong'", TextView.class);
        target.orderJingdongProfitLayout = Utils.findRequiredViewAsType(source, R.id.order_jingdong_profit_layout, "field 'orderJingdongProfitLayout'", LinearLayout.class);
        target.orderPinduduo = Utils.findRequiredViewAsType(source, R.id.order_pinduduo, "field 'orderPinduduo'", TextView.class);
        // The field name and the id name differ here (orderPddProfitLayout against
        // order_pdd_profit_layout). A rename must keep the field name in the activity, this
        // assignment and the matching line in unbind in step.
        target.orderPddProfitLayout = Utils.findRequiredViewAsType(source, R.id.order_pdd_profit_layout, "field 'orderPddProfitLayout'", LinearLayout.class);
        target.orderVip = Utils.findRequiredViewAsType(source, R.id.order_vip, "field 'orderVip'", TextView.class);
        target.orderVipProfit = Utils.findRequiredViewAsType(source, R.id.order_vip_profit, "field 'orderVipProfit'", TextView.class);
        target.orderVipProfitCount = Utils.findRequiredViewAsType(source, R.id.order_vip_profit_count, "field 'orderVipProfitCount'", LinearLayout.class);
        target.orderVipCount = Utils.findRequiredViewAsType(source, R.id.order_vip_count, "field 'orderVipCount'", TextView.class);
        target.orderEleme = Utils.findRequiredViewAsType(source, R.id.order_eleme, "field 'orderEleme'", TextView.class);
        target.orderElemeProfit = Utils.findRequiredViewAsType(source, R.id.order_eleme_profit, "field 'orderElemeProfit'", TextView.class);
        target.orderElemeProfitCount = Utils.findRequiredViewAsType(source, R.id.order_eleme_profit_count, "field 'orderElemeProfitCount'", LinearLayout.class);
        target.orderElemeCount = Utils.findRequiredViewAsType(source, R.id.order_eleme_count, "field 'orderElemeCount'", TextView.class);
        target.orderMeituan = Utils.findRequiredViewAsType(source, R.id.order_meituan, "field 'orderMeituan'", TextView.class);
        target.orderMeituanProfit = Utils.findRequiredViewAsType(source, R.id.order_meituan_profit, "field 'orderMeituanProfit'", TextView.class);
        target.orderMeituanProfitCount = Utils.findRequiredViewAsType(source, R.id.order_meituan_profit_count, "field 'orderMeituanProfitCount'", LinearLayout.class);
        target.orderMeituanCount = Utils.findRequiredViewAsType(source, R.id.order_meituan_count, "field 'orderMeituanCount'", TextView.class);
        target.orderOil = Utils.findRequiredViewAsType(source, R.id.order_oil, "field 'orderOil'", TextView.class);
        target.orderOilProfit = Utils.findRequiredViewAsType(source, R.id.order_oil_profit, "field 'orderOilProfit'", TextView.class);
        target.orderOilProfitCount = Utils.findRequiredViewAsType(source, R.id.order_oil_profit_count, "field 'orderOilProfitCount'", LinearLayout.class);
        target.orderOilCount = Utils.findRequiredViewAsType(source, R.id.order_oil_count, "field 'orderOilCount'", TextView.class);
        // The team section repeats the order section's pattern: a type, profit and count header,
        // then one label, value, container and count per platform.
        target.teamType = Utils.findRequiredViewAsType(source, R.id.team_type, "field 'teamType'", TextView.class);
        target.teamProfit = Utils.findRequiredViewAsType(source, R.id.team_profit, "field 'teamProfit'", TextView.class);
        target.teamCount = Utils.findRequiredViewAsType(source, R.id.team_count, "field 'teamCount'", TextView.class);
        target.teamTaobao = Utils.findRequiredViewAsType(source, R.id.team_taobao, "field 'teamTaobao'", TextView.class);
        target.teamTaobaoProfitLayout = Utils.findRequiredViewAsType(source, R.id.team_taobao_profit_layout, "field 'teamTaobaoProfitLayout'", LinearLayout.class);
        target.teamJingdong = Utils.findRequiredViewAsType(source, R.id.team_jingdong, "field 'teamJingdong'", TextView.class);
        target.teamJingdongProfitLayout = Utils.findRequiredViewAsType(source, R.id.team_jingdong_profit_layout, "field 'teamJingdongProfitLayout'", LinearLayout.class);
        target.teamPinduduo = Utils.findRequiredViewAsType(source, R.id.team_pinduduo, "field 'teamPinduduo'", TextView.class);
        // The field teamPinduoduoProfitLayout sits beside teamPinduduo. Both spellings are used as
        // they stand in the activity and in the layout ids.
        target.teamPinduoduoProfitLayout = Utils.findRequiredViewAsType(source, R.id.team_pinduoduo_profit_layout, "field 'teamPinduoduoProfitLayout'", LinearLayout.class);
        target.teamVip = Utils.findRequiredViewAsType(source, R.id.team_vip, "field 'teamVip'", TextView.class);
        target.teamVipProfit = Utils.findRequiredViewAsType(source, R.id.team_vip_profit, "field 'teamVipProfit'", TextView.class);
        target.teamVipProfitLayout = Utils.findRequiredViewAsType(source, R.id.team_vip_profit_layout, "field 'teamVipProfitLayout'", LinearLayout.class);
        target.teamVipCount = Utils.findRequiredViewAsType(source, R.id.team_vip_count, "field 'teamVipCount'", TextView.class);
        target.teamEleme = Utils.findRequiredViewAsType(source, R.id.team_eleme, "field 'teamEleme'", TextView.class);
        target.teamElemeProfit = Utils.findRequiredViewAsType(source, R.id.team_eleme_profit, "field 'teamElemeProfit'", TextView.class);
        target.teamElemeProfitLayout = Utils.findRequiredViewAsType(source, R.id.team_eleme_profit_layout, "field 'teamElemeProfitLayout'", LinearLayout.class);
        target.teamElemeCount = Utils.findRequiredViewAsType(source, R.id.team_eleme_count, "field 'teamElemeCount'", TextView.class);
        target.teamMeituan = Utils.findRequiredViewAsType(source, R.id.team_meituan, "field 'teamMeituan'", TextView.class);
        target.teamMeituanProfit = Utils.findRequiredViewAsType(source, R.id.team_meituan_profit, "field 'teamMeituanProfit'", TextView.class);
        target.teamMeituanProfitLayout = Utils.findRequiredViewAsType(source, R.id.team_meituan_profit_layout, "field 'teamMeituanProfitLayout'", LinearLayout.class);
        target.teamMeituanCount = Utils.findRequiredViewAsType(source, R.id.team_meituan_count, "field 'teamMeituanCount'", TextView.class);
        target.teamOil = Utils.findRequiredViewAsType(source, R.id.team_oil, "field 'teamOil'", TextView.class);
        target.teamOilProfit = Utils.findRequiredViewAsType(source, R.id.team_oil_profit, "field 'teamOilProfit'", TextView.class);
        target.teamOilProfitLayout = Utils.findRequiredViewAsType(source, R.id.team_oil_profit_layout, "field 'teamOilProfitLayout'", LinearLayout.class);
        target.teamOilCount = Utils.findRequiredViewAsType(source, R.id.team_oil_count, "field 'teamOilCount'", TextView.class);
        // orderLaola is bound to R.id.order_laola. The next three order fields in this group and
        // the team group after them use kaola ids.
        target.orderLaola = Utils.findRequiredViewAsType(source, R.id.order_laola, "field 'orderLaola'", TextView.class);
        target.orderKaolaProfit = Utils.findRequiredViewAsType(source, R.id.order_kaola_profit, "field 'orderKaolaProfit'", TextView.class);
        target.orderKaolaProfitCount = Utils.findRequiredViewAsType(source, R.id.order_kaola_profit_count, "field 'orderKaolaProfitCount'", LinearLayout.class);
        target.orderKaolaCount = Utils.findRequiredViewAsType(source, R.id.order_kaola_count, "field 'orderKaolaCount'", TextView.class);
        target.teamKaola = Utils.findRequiredViewAsType(source, R.id.team_kaola, "field 'teamKaola'", TextView.class);
        target.teamKaolaProfit = Utils.findRequiredViewAsType(source, R.id.team_kaola_profit, "field 'teamKaolaProfit'", TextView.class);
        target.teamKaolaProfitLayout = Utils.findRequiredViewAsType(source, R.id.team_kaola_profit_layout, "field 'teamKaolaProfitLayout'", LinearLayout.class);
        target.teamKaolaCount = Utils.findRequiredViewAsType(source, R.id.team_kaola_count, "field 'teamKaolaCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local because the field is nulled next. The clearing below
        // then works on the local.
        ProfitDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the field before the view fields marks the binding as finished. Any later unbind
        // fails at the check above instead of clearing again.
        this.target = null;

        // Each of the 77 fields assigned in the constructor is set to null here, in the same
        // order. The activity then holds no view references, and code that reads these fields
        // after unbind gets null.
        target.titleTextView = null;
        target.profitTime = null;
        target.profitTodayTotal = null;
        target.countTodayTotal = null;
        target.orderTaobaoProfit = null;
        target.orderTaobaoCount = null;
        target.orderJingdongProfit = null;
        target.orderJingdongCount = null;
        target.orderPinduduoProfit = null;
        target.orderPinduduoCount = null;
        target.teamTaobaoProfit = null;
        target.teamTaobaoCount = null;
        target.teamJingdongProfit = null;
        target.teamJingdongCount = null;
        target.teamPinduduoProfit = null;
        target.teamPinduduoCount = null;
        target.normalToolbarIcBack = null;
        target.normalToolbar = null;
        target.llYugu = null;
        target.orderType = null;
        target.orderProfit = null;
        target.orderCount = null;
        target.orderTaobao = null;
        target.orderTaobaoProfitLayout = null;
        target.orderJingdong = null;
        target.orderJingdongProfitLayout = null;
        target.orderPinduduo = null;
        target.orderPddProfitLayout = null;
        target.orderVip = null;
        target.orderVipProfit = null;
        target.orderVipProfitCount = null;
        target.orderVipCount = null;
        target.orderEleme = null;
        target.orderElemeProfit = null;
        target.orderElemeProfitCount = null;
        target.orderElemeCount = null;
        target.orderMeituan = null;
        target.orderMeituanProfit = null;
        target.orderMeituanProfitCount = null;
        target.orderMeituanCount = null;
        target.orderOil = null;
        target.orderOilProfit = null;
        target.orderOilProfitCount = null;
        target.orderOilCount = null;
        target.teamType = null;
        target.teamProfit = null;
        target.teamCount = null;
        target.teamTaobao = null;
        target.teamTaobaoProfitLayout = null;
        target.teamJingdong = null;
        target.teamJingdongProfitLayout = null;
        target.teamPinduduo = null;
        target.teamPinduoduoProfitLayout = null;
        target.teamVip = null;
        target.teamVipProfit = null;
        target.teamVipProfitLayout = null;
        target.teamVipCount = null;
        target.teamEleme = null;
        target.teamElemeProfit = null;
        target.teamElemeProfitLayout = null;
        target.teamElemeCount = null;
        target.teamMeituan = null;
        target.teamMeituanProfit = null;
        target.teamMeituanProfitLayout = null;
        target.teamMeituanCount = null;
        target.teamOil = null;
        target.teamOilProfit = null;
        target.teamOilProfitLayout = null;
        target.teamOilCount = null;
        target.orderLaola = null;
        target.orderKaolaProfit = null;
        target.orderKaolaProfitCount = null;
        target.orderKaolaCount = null;
        target.teamKaola = null;
        target.teamKaolaProfit = null;
        target.teamKaolaProfitLayout = null;
        target.teamKaolaCount = null;
    }
}
