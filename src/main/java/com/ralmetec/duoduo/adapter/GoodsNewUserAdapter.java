/*
 * Binds GoodsBean items into a view_holder_goods_newuser row, a smaller card with a source icon in
 * the name, the image, a subsidy amount, a sales count and the final price. platType chooses the
 * icon the same way as in the other goods adapters, and platforms 4 and 11 hide the sales line.
 */
package com.ralmetec.duoduo.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.GoodsBean;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.Tools;

public class GoodsNewUserAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsNewUserAdapter() {
        super(R.layout.view_holder_goods_newuser);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean bean) {

        // Shows the sales line again on every bind, so a recycled row hidden by platform 4 or 11
        // gets it back for other platforms.
        holder.setVisible(R.id.goods_sales,true);
        // sellerType chooses between two icons for platform 3, and an unlisted platType falls back
        // to the platform-1 icon.
        switch (bean.getPlatType()){
            case 1:
                Tools.setDrawableInTxt((TextView) holder.getView(R.id.goods_name), bean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_pinduoduo), 1);
                break;
            case 2:
                Tools.setDrawableInTxt((TextView) holder.getView(R.id.goods_name), bean.getName(),
                        Tools.getDrawable(R.mipmap.icon_goods_source_jingdong), 1);
                break;
            case 3:
                switch (bean.getSellerType()) {
                    case 0:
                        Tools.setDrawableInTxt((TextView) holder.getView(R.id.goods_name), bean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_taobao), 1);
                        break;
                    case 1:
                        Tools.setDrawableInTxt((TextView) holder.getView(R.id.goods_name), bean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_tianmao), 1);
                        break;
                }
                break;
            case 4:
                Tools.setDrawableInTxt((TextView) holder.getView(R.id.goods_name), bean.getName(), Tools.getDrawable(R.mipmap.icon_good_source_vip), 1);
                holder.setVisible(R.id.goods_sales,false);
                break;
            case 11:
                Tools.setDrawableInTxt((TextView) holder.getView(R.id.goods_name), bean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_kaola), 1);
                holder.setVisible(R.id.goods_sales,false);
                break;
            default:
                Tools.setDrawableInTxt((TextView) holder.getView(R.id.goods_name), bean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_pinduoduo), 1);
                break;
        }

        ImageView img = holder.getView(R.id.goods_img);
        // The thumbnail is used when non-empty, otherwise the full image URL. Unlike the other
        // goods adapters, no scheme is added, so the value goes to Glide as stored on the bean,
        // with the same remaining arguments.
        GlideUtils.loadRoundImage(mContext, img, !TextUtils.isEmpty(bean.getThumbnailUrl()) ? bean.getThumbnailUrl() : bean.getImageUrl(), 5, R.mipmap.icon_goods_default);

        // The rebate is shown as a commission subsidy with a ¥ sign. The sales text is set even
        // when platform 4 or 11 has made that line invisible.
        holder.setText(R.id.goods_rebate, "佣金补贴¥" + NumUtil.fenToYuan(bean.getRebate()))
                .setText(R.id.goods_sales, bean.getSalesTip() + "人已购")
                .setText(R.id.goods_actual, NumUtil.fenToYuanString(bean.getFinalPrice()));

    }

}
