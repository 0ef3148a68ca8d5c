/*
 * Binds GoodsBean items to the view_holder_goods_top row layout. convert picks the source badge
 * with Tools.setDrawableInTxt from getPlatType, using getSellerType as well for type 3. It hides
 * the sales count for types 4 and 11, builds the image URL with a thumbnail-first rule, and shows
 * or collapses the coupon tag based on the coupon amount. It uses getFinalPrice as the current
 * price and always writes the raw sales count with a fixed suffix.
 */
package com.ralmetec.duoduo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.GoodsBean;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.Tools;

public class GoodsTopAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsTopAdapter() {
        super(R.layout.view_holder_goods_top);

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // Sales text is restored to VISIBLE first because recycled rows may still carry the
        // INVISIBLE state set for types 4 and 11.
        helper.setVisible(R.id.goods_sales, true);
        switch (item.getPlatType()) {
            case 3:
                switch (item.getSellerType()) {
                    case 0://淘宝店
                        Tools.setDrawableInTxt((TextView) helper.getView(R.id.goods_name), item.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_taobao), 1);
                        break;
                    case 1://天猫店
                        Tools.setDrawableInTxt((TextView) helper.getView(R.id.goods_name), item.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_tianmao), 1);
                        break;
                    default:
                        break;
                }
                break;
            case 2://京东商品
                Tools.setDrawableInTxt((TextView) helper.getView(R.id.goods_name), item.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_jingdong), 1);
                break;
            case 1://拼多多商品
                Tools.setDrawableInTxt((TextView) helper.getView(R.id.goods_name), item.getName(),Tools.getDrawable(R.mipmap.icon_goods_source_pinduoduo),1);
                break;
            case 4://唯品会商品
                Tools.setDrawableInTxt((TextView) helper.getView(R.id.goods_name), item.getName(), Tools.getDrawable(R.mipmap.icon_good_source_vip), 1);
                helper.setVisible(R.id.goods_sales, false);

                break;
            case 11:
                //网易考拉
                Tools.setDrawableInTxt((TextView) helper.getView(R.id.goods_name), item.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_kaola), 1);
                helper.setVisible(R.id.goods_sales, false);
                break;
            // Platform codes other than 1 to 4 and 11 get the same badge as type 1.
            default:
            //拼多多
                Tools.setDrawableInTxt((TextView) helper.getView(R.id.goods_name), item.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_pinduoduo), 1);
                break;
        }

        ImageView imageView = helper.getView(R.id.goods_img);

        // A non-empty thumbnail is preferred, and a value lacking an "http:" or "https:" prefix
        // gets "https:" in front. When the thumbnail is empty, getImageUrl must be non-null.
        String imgUrl = "";
        if (!TextUtils.isEmpty(item.getThumbnailUrl())) {
            if (item.getThumbnailUrl().startsWith("https:") || item.getThumbnailUrl().startsWith("http:")) {
                imgUrl = item.getThumbnailUrl();
            } else {
                imgUrl = "https:" + item.getThumbnailUrl();
            }
        } else {
            if (item.getImageUrl().startsWith("https:") || item.getImageUrl().startsWith("http:")) {
                imgUrl = item.getImageUrl();
            } else {
                imgUrl = "https:" + item.getImageUrl();
            }
        }
        TextView goodRebate = helper.getView(R.id.goods_rebate);
        // Only the coupon tag's visibility depends on a zero coupon amount; its text is still set
        // below.
        if (item.getCouponDiscount() == 0) {
            helper.getView(R.id.goods_ticket).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.goods_ticket).setVisibility(View.VISIBLE);
        }
        GlideUtils.loadRoundImage(mContext, imageView, imgUrl, 5, R.mipmap.icon_goods_default);
        // The sales text is written for every platform, even where the view was made invisible
        // above, so it stays hidden but current.
        helper
                .setText(R.id.goods_ticket, "领券" + NumUtil.fenToYuan(item.getCouponDiscount()) + "元")
                .setText(R.id.goods_rebate, "返利" + NumUtil.fenToYuan(item.getRebate()))
                .setText(R.id.goods_sales, item.getSalesTip() + "人已购")
                .setText(R.id.goods_actual, NumUtil.fenToYuanString(item.getFinalPrice()))
                .setText(R.id.goods_originPrice, NumUtil.fenToYuanString(item.getOriginPrice()))

                .setText(R.id.goods_storyname, item.getMallName());

    }
}
