/*
 * Binds one team order into a reused list row: the order time, number, status and tv_suanli value,
 * a tag row driven by four flags, a platform icon, the partner grade, and an income area. The
 * income area's visibility is set first by the income-status switch and then by the refund check,
 * which runs later and so decides the final state of ll_yugu_profit, iv_question, rl_bottom and
 * v_line. Every bind attaches three listeners that read the bean of that bind. One copies the
 * order number, one opens the tv_suanli explanation page, and one shows a rebate bubble.
 */
package com.ralmetec.duoduo.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.ClipboardDataBean;
import com.ralmetec.duoduo.bean.OrderTeamBean;
import com.ralmetec.duoduo.manager.ClipeBoardManager;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.util.DateUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.List;

public class OrderTeamAdapter extends BaseQuickAdapter<OrderTeamBean, BaseViewHolder> {
    public OrderTeamAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OrderTeamAdapter(int layoutResId, @Nullable List<OrderTeamBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs on each bind of a position, so any view state not set here carries over from the item
     * last shown in the same row.
     */
    @Override
    protected void convert(BaseViewHolder helper, final OrderTeamBean bean) {

        // Each BaseViewHolder setter returns the holder, which allows the chain. Prefixing the
        // tv_suanli value with an empty string makes it text, so the CharSequence overload is
        // chosen rather than the one taking a string resource id.
        helper.setText(R.id.order_time, DateUtils.formPreciseDate(bean.getOrderPayTime()))
                .setText(R.id.order_id, "订单号：" + bean.getOrderSn())
                .setText(R.id.order_status, bean.getOrderStatusDesc())
                .setText(R.id.tv_suanli,""+bean.getArithmeticForceE());
        LinearLayout layout = helper.getView(R.id.order_profit_layout);
        LinearLayout yuguProfitLayout = helper.getView(R.id.ll_yugu_profit);
        ImageView imgques = helper.getView(R.id.iv_question);
        TextView orderprofithint = helper.getView(R.id.order_profit_hint);
        RelativeLayout bottomLayout = helper.getView(R.id.rl_bottom);
        View v_line = helper.getView(R.id.v_line);


        // Only statuses 1 to 4 are handled. Statuses 1 and 2 show the profit layout and the hint,
        // differing only in the label, while 3 and 4 remove the same five views. Any other value
        // changes nothing here and leaves the result to the refund block below.
        switch (bean.getIncomeStatus()) {
            case 1:
                layout.setVisibility(View.VISIBLE);
                orderprofithint.setVisibility(View.VISIBLE);
                orderprofithint.setText("预估收入");
                break;
            case 2:
                layout.setVisibility(View.VISIBLE);
                orderprofithint.setVisibility(View.VISIBLE);
                orderprofithint.setText("收入");
                break;
            case 3:
                yuguProfitLayout.setVisibility(View.GONE);
                imgques.setVisibility(View.GONE);
                orderprofithint.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                v_line.setVisibility(View.GONE);
                break;
            case 4:
                yuguProfitLayout.setVisibility(View.GONE);
                imgques.setVisibility(View.GONE);
                orderprofithint.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                v_line.setVisibility(View.GONE);
                break;
        }


        // ll_tag is shown when at least one of the four flags is set, and each chip then follows
        // its own flag. For example, a new-user pre-sale order shows tv_new and tv_yushou and
        // removes tv_bijia and tv_jianlou. setGone(id, true) makes a view VISIBLE and false makes
        // it GONE.
        if ((bean.getNewUser()) || bean.isPriceCompareStatus() || bean.isPreSale() ||bean.isLeakOrder()) {
            helper.setGone(R.id.ll_tag,true);
            if (bean.getNewUser()) {
                helper.setGone(R.id.tv_new,true);
            } else {
                helper.setGone(R.id.tv_new,false);
            }
            if (bean.isPriceCompareStatus()){
                helper.setGone(R.id.tv_bijia,true);
            }else {
                helper.setGone(R.id.tv_bijia,false);
            }
            if (bean.isPreSale()){
                helper.setGone(R.id.tv_yushou,true);
            }else {
                helper.setGone(R.id.tv_yushou,false);
            }
            if (bean.isLeakOrder()){
                helper.setGone(R.id.tv_jianlou,true);
            }else {
                helper.setGone(R.id.tv_jianlou,false);
            }

        } else {
            // With no flag set only the container is removed; the chips keep their old state,
            // which cannot be seen while ll_tag is GONE.
            helper.setGone(R.id.ll_tag,false);
        }

        // Besides the system clipboard, the order number is also stored in ClipeBoardManager as a
        // ClipboardDataBean with its show flag set to true.
        helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.copyToClipboard(bean.getOrderSn());
                ToastUtil.showToast("复制成功");
                ClipboardDataBean dataBean = new ClipboardDataBean();
                dataBean.setContent(bean.getOrderSn());
                dataBean.setShow(true);
                ClipeBoardManager.getInstance().saveClipboardDataBean(dataBean);
            }
        });

        ImageView sourceType = helper.getView(R.id.iv_source);
        LinearLayout ll_suanli_lay = helper.getView(R.id.ll_suanli);
        int pType = bean.getPlatformType();
        // Platform types without a case show no icon.
        switch (pType) {
            case 1:
                sourceType.setImageResource(R.mipmap.icon_pdd);
                break;
            case 2:
                sourceType.setImageResource(R.mipmap.icon_jd);
                break;
            case 3:
                sourceType.setImageResource(R.mipmap.icon_taobao);
                break;
            case 11:
                sourceType.setImageResource(R.mipmap.icon_kaola);
                break;
            case 4:
                sourceType.setImageResource(R.mipmap.icon_vip);
                break;
            case 5:
                sourceType.setImageResource(R.mipmap.icon_meituan);
                break;
            case 6:
                sourceType.setImageResource(R.mipmap.icon_tuanyou);
                break;
            case 7:
                sourceType.setImageResource(R.mipmap.icon_elenme);
                break;
            // Clearing the drawable keeps a reused row from showing the previous item's icon.
            default:
                sourceType.setImageDrawable(null);
                break;

        }
        ll_suanli_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebActivity.startAct(mContext, API.SUANLI_EXPLAIN);
            }
        });
        // A refund leaves ll_yugu_profit and iv_question INVISIBLE, so they still take up space,
        // and removes rl_bottom and v_line, whatever the status.
        if (bean.isRefundOrder()){
            helper.setVisible(R.id.ll_yugu_profit,false);
            helper.setVisible(R.id.iv_question,false);
            bottomLayout.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
        }else {
            // For a non-refund with any status other than 3 or 4, the views are shown again and
            // order_profit gets the rebate text. For 3 or 4 nothing happens here, so the GONE set
            // by the switch stays.
            if (bean.getIncomeStatus() != 3 && bean.getIncomeStatus() != 4) {
                helper.setVisible(R.id.ll_yugu_profit, true);
                helper.setVisible(R.id.iv_question, true);
                helper.setText(R.id.order_profit, NumUtil.fenToYuanString(bean.getRebate()));
                bottomLayout.setVisibility(View.VISIBLE);
                v_line.setVisibility(View.VISIBLE);
            }
        }
        // Grade 1 gets the first label; every other value, 0 included, gets the second.
        if (bean.getPartnerGrade()==1){
            helper.setText(R.id.team_partner, "一级合伙人");
        }else {
            helper.setText(R.id.team_partner, "二级合伙人");
        }
        // The switch is read from a shared manager, so all rows are treated alike; this check only
        // removes ll_suanli and never shows it.
        if (!FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()) {
            helper.setGone(R.id.ll_suanli,false);
        }

        // Each tap builds a new bubble holding the rebate text. It is anchored to
        // order_profit_hint rather than the tapped ll_yugu_profit, with BOTTOM then TOP given as
        // positions and a Y offset of -10.
        helper.getView(R.id.ll_yugu_profit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BubbleLayout bubbleLayout = new BubbleLayout(mContext);
                bubbleLayout.setBubbleColor(Tools.getColor(R.color.colorF58200));
                // set the color for the shadow
                bubbleLayout.setShadowColor(Color.GRAY);//添加阴影效果
                bubbleLayout.setLookLength(Tools.dip2px(10));//设置凸起的三角形占底边的长度，单位：像素
                bubbleLayout.setLookWidth(Tools.dip2px(10));//设置凸起的三角形底边宽度，单位：像素
                bubbleLayout.setBubbleRadius(Tools.dip2px(15));//背景圆角半径，单位：像素
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_profit_hint, null);
                TextView hint = view.findViewById(R.id.profit_hint);
                hint.setText("佣金¥" + NumUtil.fenToYuanString(bean.getRebate()));
                new BubbleDialog(mContext)
                        .addContentView(view)
                        .setClickedView(helper.getView(R.id.order_profit_hint))
                        .setPosition(BubbleDialog.Position.BOTTOM,BubbleDialog.Position.TOP)
                        .setOffsetY(-10)

                        .setBubbleLayout(bubbleLayout)
                        .show();
            }
        });

    }
}
