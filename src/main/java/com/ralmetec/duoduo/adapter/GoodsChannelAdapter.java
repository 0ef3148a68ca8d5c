/*
 * Binds GoodsBean items into a view_holder_goods_channel row. Each bind first resets several views
 * to a fixed baseline, then platType overrides them. Platforms 4 and 11 turn the row from the
 * coupon/rebate layout into a share-earnings layout with a self-operated label. All other
 * platforms keep the sales, rebate and coupon labels. Every image URL gets an http or https
 * scheme, and the coupon label's visibility is set from the coupon amount after the platform
 * branch.
 */
package com.ralmetec.duoduo.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.GoodsBean;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.Tools;

public class GoodsChannelAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsChannelAdapter() {
        super(R.layout.view_holder_goods_channel);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean bean) {
        // The baseline runs on every bind because rows are recycled: sales and rebate shown, the
        // self-operated label gone and the discount badge invisible. A row that last held platform
        // 4 or 11 is therefore restored before the switch.
        holder.setVisible(R.id.goods_sales,true);
        holder.setGone(R.id.goods_rebate,true);
        holder.setGone(R.id.tv_vip_ziying,false);
        holder.setVisible(R.id.tv_discount,false);
        // Icons are drawn with Tools.setDrawableInTxt1 here, whereas the other goods adapters use
        // setDrawableInTxt.
        switch (bean.getPlatType()){
            case 1:
                Tools.setDrawableInTxt1((TextView) holder.getView(R.id.goods_name), bean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_pinduoduo), 1);
                break;
            case 2:
                Tools.setDrawableInTxt1((TextView) holder.getView(R.id.goods_name), bean.getName(),
                        Tools.getDrawable(R.mipmap.icon_goods_source_jingdong), 1);
                break;
            case 3:
                switch (bean.getSellerType()) {
                    case 0:
                        Tools.setDrawableInTxt1((TextView) holder.getView(R.id.goods_name), bean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_taobao), 1);
                        break;
                    case 1:
                        Tools.setDrawableInTxt1((TextView) holder.getView(R.id.goods_name), bean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_tianmao), 1);
                        break;
                }
                break;
            // Platform 4 hides sales, coupon and rebate, and shows the self-operated label and the
            // discount badge. It also uses goods_buy to show a share-earnings amount with a ¥
            // sign.
            case 4:
                Tools.setDrawableInTxt1((TextView) holder.getView(R.id.goods_name), bean.getName(), Tools.getDrawable(R.mipmap.icon_good_source_vip), 1);
                holder.setVisible(R.id.goods_sales,false);
                holder.setGone(R.id.goods_ticket,false);
                holder.setGone(R.id.goods_rebate,false);
                holder.setGone(R.id.tv_vip_ziying,true);
                holder.setVisible(R.id.tv_discount,true);
                holder.setText(R.id.tv_discount, bean.getDiscount() + "折");
                holder.setText(R.id.goods_buy, "分享赚："+"¥"+ NumUtil.fenToYuanString(bean.getRebate()));
                break;
            // Platform 11 matches platform 4, except that the discount badge stays invisible even
            // though its text is set.
            case 11:
                Tools.setDrawableInTxt1((TextView) holder.getView(R.id.goods_name), bean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_kaola), 1);
                holder.setVisible(R.id.goods_sales,false);
                holder.setGone(R.id.goods_ticket,false);
                holder.setGone(R.id.goods_rebate,false);
                holder.setGone(R.id.tv_vip_ziying,true);
                holder.setVisible(R.id.tv_discount,false);
                holder.setText(R.id.tv_discount, bean.getDiscount() + "折");
                holder.setText(R.id.goods_buy, "分享赚："+"¥"+ NumUtil.fenToYuanString(bean.getRebate()));
                break;
            default:
                Tools.setDrawableInTxt1((TextView) holder.getView(R.id.goods_name), bean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_pinduoduo), 1);
                break;
        }

        // Hides the reward label when the global feature switch is off; this adapter never shows
        // it again.
        if(!FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()){
            holder.setGone(R.id.tv_suanli,false);
        }

        ImageView img = holder.getView(R.id.goods_img);
        String url = null;
        // A URL that does not start with http: or https: gets "https:" prepended, so a value
        // starting with two slashes becomes an https address. The thumbnail is preferred when
        // non-empty; otherwise the full image URL is used.
        if (!TextUtils.isEmpty(bean.getThumbnailUrl()))
            url = (bean.getThumbnailUrl().startsWith("https:")|| bean.getThumbnailUrl().startsWith("http:"))?bean.getThumbnailUrl():"https:" + bean.getThumbnailUrl();
        else
            url = (bean.getImageUrl().startsWith("https:")|| bean.getImageUrl().startsWith("http:"))?bean.getImageUrl() : "https:" + bean.getImageUrl();
        // This runs after the switch, so for platforms 4 and 11 a positive coupon shows the coupon
        // label again after the branch hid it. A zero or negative coupon hides it on every
        // platform.
        if(bean.getCouponDiscount()<=0){
            holder.setGone(R.id.goods_ticket,false);
        }else {
            holder.setGone(R.id.goods_ticket,true);
        }
        GlideUtils.loadRoundImage(mContext,img,url,5,R.mipmap.icon_goods_default);

        // goods_actual uses finalPrice here, while GoodsAdapter uses newDiscountedPrice. The
        // rebate and sales texts are set even when their views are hidden or invisible.
        holder.setText(R.id.goods_ticket, "领券" +NumUtil.fenToYuan(bean.getCouponDiscount()) + "元")
                .setText(R.id.goods_rebate, "返" +NumUtil.fenToYuan(bean.getRebate()))
                .setText(R.id.goods_sales,bean.getSalesTip() + "人已购")

                .setText(R.id.goods_actual, NumUtil.fenToYuanString(bean.getFinalPrice()))
                .setText(R.id.goods_originPrice, "¥" +NumUtil.fenToYuanString(bean.getOriginPrice()))
                .setText(R.id.tv_suanli, "绿钻+"+bean.getArithmeticForceE());
    }

}
