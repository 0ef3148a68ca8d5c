/*
 * Binds one personal order into a reused list row. The row shows the goods thumbnail and name, the
 * time, the order number, the rebate, the status, the order amount, the tv_suanli value, a tag row
 * and a platform icon. The income views are set in three passes: the income-status switch, then
 * the refund check, then the global arithmetic-force switch, each later pass overriding the
 * earlier one. Two bubble listeners explain the tv_suanli split and the rebate parts, and both
 * return early for new users. A third listener copies the order number.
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
import com.ralmetec.duoduo.bean.OrderUserBean;
import com.ralmetec.duoduo.manager.ClipeBoardManager;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.ui.view.RoundImageView;
import com.ralmetec.duoduo.util.DateUtils;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.List;

public class OrderUserAdapter extends BaseQuickAdapter<OrderUserBean, BaseViewHolder> {
    public OrderUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OrderUserAdapter(int layoutResId, @Nullable List<OrderUserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderUserBean bean) {

        RoundImageView imageView = helper.getView(R.id.goods_img);



        LinearLayout layout = helper.getView(R.id.order_profit_layout);
        LinearLayout ll_suanli_lay = helper.getView(R.id.ll_suanli);
        TextView orderprofithint = helper.getView(R.id.order_profit_hint);

        // The thumbnail goes through GlideUtils with R.mipmap.icon_goods_default passed as the
        // default image.
        GlideUtils.loadImage(mContext, imageView, bean.getGoodsThumbnailUrl(), R.mipmap.icon_goods_default);

        // The rebate text is set on every bind, even for rows whose profit area ends up hidden;
        // both amounts go through NumUtil.fenToYuanString.
        helper.setText(R.id.goods_name, bean.getGoodsName())
                .setText(R.id.order_time,DateUtils.formPreciseDate(bean.getOrderPayTime()))
                .setText(R.id.order_id, "订单号："+bean.getOrderSn())
                .setText(R.id.order_profit, NumUtil.fenToYuanString(bean.getRebate()))
                .setText(R.id.order_status, bean.getOrderStatusDesc())
                .setText(R.id.order_price, NumUtil.fenToYuanString(bean.getOrderAmount()));
        // Both branches set the same text and differ only in size: 13 for an everyday-first order
        // and 16 otherwise. The size has to be set each time, because a reused TextView keeps the
        // last size applied.
        if (bean.isEverydayfirstOrder()){
            helper.setText(R.id.tv_suanli,""+bean.getArithmeticForceE());
            ((TextView)helper.getView(R.id.tv_suanli)).setTextSize(13);
        }else {
            helper.setText(R.id.tv_suanli,""+bean.getArithmeticForceE());
            ((TextView)helper.getView(R.id.tv_suanli)).setTextSize(16);
        }
        // For new users both question icons become INVISIBLE and both areas are marked
        // non-clickable. The two bubble listeners below also check getNewUser and return, so no
        // bubble opens for these rows.
        if (bean.getNewUser()) {
            helper.setVisible(R.id.iv_question,false);
            helper.setVisible(R.id.iv_suanli_question,false);
            ll_suanli_lay.setClickable(false);
            layout.setClickable(false);
        }else {
            helper.setVisible(R.id.iv_question,true);
            helper.setVisible(R.id.iv_suanli_question,true);
            ll_suanli_lay.setClickable(true);
            layout.setClickable(true);
        }
        // ll_tag shows when any of the four flags is set, and each chip follows its own flag. For
        // example, a leak order with no other flag shows only tv_jianlou.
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
            helper.setGone(R.id.ll_tag,false);
        }

        ImageView sourceType = helper.getView(R.id.iv_source);
        RelativeLayout bottomLayout = helper.getView(R.id.rl_bottom);
        View v_line = helper.getView(R.id.v_line);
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
            case 12:
                sourceType.setImageResource(R.mipmap.icon_goods_source_douyin);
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

        // The white bubble splits getArithmeticForceE into two lines: the order part, which is the
        // total minus getActivityAwardNum, and the activity part itself. For a total of 12 with 5
        // from activity, the lines read 7 and 5.
        ll_suanli_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getNewUser())
                    return;
                BubbleLayout bubbleLayout = new BubbleLayout(mContext);
                bubbleLayout.setBubbleColor(Tools.getColor(R.color.white));
                // set the color for the shadow
                bubbleLayout.setShadowColor(Color.TRANSPARENT);//添加阴影效果
                bubbleLayout.setLookLength(Tools.dip2px(10));//设置凸起的三角形占底边的长度，单位：像素
                bubbleLayout.setLookWidth(Tools.dip2px(10));//设置凸起的三角形底边宽度，单位：像素
                bubbleLayout.setBubbleRadius(Tools.dip2px(10));//背景圆角半径，单位：像素
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_profit_hint, null);
                TextView hint = view.findViewById(R.id.profit_hint);
                hint.setTextColor(Color.parseColor("#333333"));
                hint.setText("订单奖励: "+(bean.getArithmeticForceE()-bean.getActivityAwardNum())+"\n活动奖励: "+bean.getActivityAwardNum());
                new BubbleDialog(mContext)
                        .addContentView(view)
                        .setClickedView(helper.getView(R.id.ll_suanli))
                        .setPosition(BubbleDialog.Position.BOTTOM,BubbleDialog.Position.TOP)
                        .setOffsetY(-10)

                        .setBubbleLayout(bubbleLayout)
                        .show();
            }
        });

        // Statuses 3 and 4 share one branch that removes the profit layout, the hint, rl_bottom,
        // v_line and ll_suanli. Statuses 1 and 2 differ only in the hint label, and any other
        // value falls through untouched.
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
            case 4:
                layout.setVisibility(View.GONE);
                orderprofithint.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                v_line.setVisibility(View.GONE);
                ll_suanli_lay.setVisibility(View.GONE);
                break;
        }
        // This block runs after the switch and overrides it: a refund removes the same five views
        // whatever the status. Otherwise, any status other than 3 or 4 shows all five again, so a
        // non-refund row with status 3 or 4 keeps the GONE set above.
        if (bean.isRefundOrder()){
            helper.setVisible(R.id.order_profit_layout,false);
            layout.setVisibility(View.GONE);
            orderprofithint.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
            ll_suanli_lay.setVisibility(View.GONE);
        }else {
            if (bean.getIncomeStatus() != 3 && bean.getIncomeStatus() != 4){
                layout.setVisibility(View.VISIBLE);
                orderprofithint.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                v_line.setVisibility(View.VISIBLE);
                ll_suanli_lay.setVisibility(View.VISIBLE);
            }
        }


        // The order number goes to the system clipboard and is also saved in ClipeBoardManager as
        // a ClipboardDataBean with show set to true.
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
        // This check must stay after the block above, which may have just made ll_suanli VISIBLE.
        // With the switch off, the tv_suanli area ends up GONE on every row.
        if (!FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()) {
            helper.setGone(R.id.ll_suanli,false);
        }
        // The third line, for getOtherRebate, appears only when that value is above 0, so zero or
        // negative values show just the getBaseRebate and getPlatRebate lines. The bubble is
        // anchored to order_profit_hint, not to the tapped layout.
        helper.getView(R.id.order_profit_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getNewUser())
                    return;
                BubbleLayout bubbleLayout = new BubbleLayout(mContext);
                bubbleLayout.setBubbleColor(Tools.getColor(R.color.colorFAE3CA));
                // set the color for the shadow
                bubbleLayout.setShadowColor(Color.GRAY);//添加阴影效果
                bubbleLayout.setLookLength(Tools.dip2px(10));//设置凸起的三角形占底边的长度，单位：像素
                bubbleLayout.setLookWidth(Tools.dip2px(10));//设置凸起的三角形底边宽度，单位：像素
                bubbleLayout.setBubbleRadius(Tools.dip2px(15));//背景圆角半径，单位：像素
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_profit_hint, null);
                TextView hint = view.findViewById(R.id.profit_hint);
                hint.setTextColor(Color.parseColor("#F54500"));
                if (bean.getOtherRebate()>0){
                    hint.setText("基础佣金: ¥"+NumUtil.fenToYuanString(bean.getBaseRebate())+"\n平台补贴: ¥"+NumUtil.fenToYuanString(bean.getPlatRebate())+"\n额外补贴: ¥"+NumUtil.fenToYuanString(bean.getOtherRebate()));
                }else {
                    hint.setText("基础佣金: ¥"+NumUtil.fenToYuanString(bean.getBaseRebate())+"\n平台补贴: ¥"+NumUtil.fenToYuanString(bean.getPlatRebate()));
                }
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
