/*
 * Binds a list of GoodsBean entries into recycled list rows. Each row shows a platform badge
 * beside the name, a rounded product image, and coupon, rebate, price, sales and share-earn
 * figures. getView inflates a row only when none is offered for reuse, caches its child views in a
 * ViewHolder stored as the view tag, and then rebinds every field from the bean at that position.
 * getCount, getItem and getView all read the list handed to the constructor directly.
 */
package com.ralmetec.duoduo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.GoodsBean;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.ui.view.RatioImageView;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {
    private List<GoodsBean> beanList;
    private Context mContext;

    public RecommendAdapter(Context mContext,List<GoodsBean> beanList) {
        this.mContext = mContext;
        this.beanList = beanList;
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id follows its slot, not its item, when
        // entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is free for reuse. A new one is inflated using parent
        // for layout params but left unattached, and its views are looked up once and cached in
        // the tag. A recycled row returns its holder from the tag instead.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_holder_goods, parent, false);
            holder = new ViewHolder();
            holder.goods_img = (RatioImageView) convertView.findViewById(R.id.goods_img);
            holder.goods_name = (TextView) convertView.findViewById(R.id.goods_name);
            holder.goods_ticket = (TextView) convertView.findViewById(R.id.goods_ticket);
            holder.goods_rebate = (TextView) convertView.findViewById(R.id.goods_rebate);
            holder.goods_actual = (TextView) convertView.findViewById(R.id.goods_actual);
            holder.goods_originPrice = (TextView) convertView.findViewById(R.id.goods_originPrice);
            holder.goods_sales = (TextView) convertView.findViewById(R.id.goods_sales);
            holder.goods_share_earn = (TextView) convertView.findViewById(R.id.tv_share_earn);
            holder.goods_suanli = (TextView) convertView.findViewById(R.id.tv_suanli);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsBean goodsBean = beanList.get(position);
        // Reset on every bind because rows are recycled. Platform types 4 and 11 hide the sales
        // line, so without this a row reused from one of them would keep it hidden for other
        // platforms.
        holder.goods_sales.setVisibility(View.VISIBLE);
        // Chooses the badge drawn into the name text by platform type. Type 3 splits further on
        // seller type 0 or 1, and any unlisted platform type falls back to the same badge as type
        // 1.
        switch (goodsBean.getPlatType()) {
            case 1:
                Tools.setDrawableInTxt(holder.goods_name, goodsBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_pinduoduo), 1);
                break;
            case 2:
                Tools.setDrawableInTxt(holder.goods_name, goodsBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_jingdong), 1);
                break;
            case 3://淘宝
                switch (goodsBean.getSellerType()) {
                    case 0:
                        Tools.setDrawableInTxt(holder.goods_name, goodsBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_taobao), 1);
                        break;
                    case 1:
                        Tools.setDrawableInTxt(holder.goods_name, goodsBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_tianmao), 1);
                        break;

                }
                break;
            case 4://唯品会
                Tools.setDrawableInTxt(holder.goods_name, goodsBean.getName(), Tools.getDrawable(R.mipmap.icon_good_source_vip), 1);
                holder.goods_sales.setVisibility(View.INVISIBLE);
                break;
            case 11://考拉
                Tools.setDrawableInTxt(holder.goods_name, goodsBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_kaola), 1);
                holder.goods_sales.setVisibility(View.INVISIBLE);
                break;
            default:
                Tools.setDrawableInTxt(holder.goods_name, goodsBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_pinduoduo), 1);
                break;
        }
        String imageUrl = "";
        if (!TextUtils.isEmpty(goodsBean.getThumbnailUrl())) {
            imageUrl = goodsBean.getThumbnailUrl().startsWith("https:") || goodsBean.getThumbnailUrl().startsWith("http:") ? goodsBean.getThumbnailUrl() : "https:" + goodsBean.getThumbnailUrl();
        } else {
            imageUrl = goodsBean.getImageUrl().startsWith("https:") || goodsBean.getImageUrl().startsWith("http:") ? goodsBean.getImageUrl() : "https:" + goodsBean.getImageUrl();
        }

        //控制显示
        if (!FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()) {
            // Hidden when the global function switch turns the feature off; its text is still
            // filled in below.
            holder.goods_suanli.setVisibility(View.GONE);
        }

        GlideUtils.loadRoundImage(mContext, holder.goods_img, imageUrl, 5, R.mipmap.icon_goods_default);
        holder.goods_suanli.setText("绿钻+" + goodsBean.getArithmeticForceE());
        // Money values go through NumUtil. Coupon and rebate use fenToYuan with added text, while
        // both prices and the share-earn field use fenToYuanString. The same rebate value feeds
        // both goods_rebate and goods_share_earn.
        holder.goods_ticket.setText(NumUtil.fenToYuan(goodsBean.getCouponDiscount()) + "元");
        holder.goods_rebate.setText("返利" + NumUtil.fenToYuan(goodsBean.getRebate()));
        holder.goods_sales.setText(goodsBean.getSalesTip() + "人已购");
        holder.goods_actual.setText(NumUtil.fenToYuanString(goodsBean.getFinalPrice()));
        holder.goods_originPrice.setText(NumUtil.fenToYuanString(goodsBean.getOriginPrice()));
        holder.goods_share_earn.setText(NumUtil.fenToYuanString(goodsBean.getRebate()));
        return convertView;
    }

    /**
     * Keeps a row's child views so that findViewById runs only when the row is first inflated, not
     * on every rebind.
     */
    private class ViewHolder {
        TextView goods_suanli;
        RatioImageView goods_img;
        TextView goods_name;
        TextView goods_ticket;
        TextView goods_rebate;
        TextView goods_actual;
        TextView goods_originPrice;
        TextView goods_sales;
        TextView goods_share_earn;
    }
}
