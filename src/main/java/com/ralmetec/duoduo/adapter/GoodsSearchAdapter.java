/*
 * Binds one GoodsBean per search-result row. convert first resets the views that the platform
 * branches toggle. It then picks the source badge, sales text and discount views from getPlatType,
 * and from getSellerType for type 3. Next it builds the image URL and fills the price, coupon,
 * rebate and store texts. The coupon check runs after the platform switch, so it sets the final
 * visibility of goods_ticket for every row, and the tv_suanli label depends on a global flag read
 * from FuncSwitchManager on each bind.
 */
package com.ralmetec.duoduo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.GoodsBean;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.Tools;

public class GoodsSearchAdapter extends BaseQuickAdapter<GoodsBean,BaseViewHolder> {

    /**
     * Every row uses the single layout view_holder_goods_search; there is no multi-type view
     * handling.
     */
    public GoodsSearchAdapter() {
        super(R.layout.view_holder_goods_search);

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // Rows are recycled, so restore the views that individual platforms hide or show.
        helper.setGone(R.id.ll_pdd_tips, false);
        // In this library setGone(id, false) sets GONE while setVisible(id, false) sets INVISIBLE,
        // so hidden sales text keeps its space while collapsed discount views do not.
        helper.setVisible(R.id.goods_sales, true);
        helper.setGone(R.id.tv_discount, false);
        // The discount label and original price are shown by default; only platform type 12
        // collapses them below.
        helper.setGone(R.id.tv_discount_name, true);
        helper.setGone(R.id.goods_originPrice, true);
        switch (item.getPlatType()) {
            case 3://淘宝/天猫商品
                // Types 3, 2 and 12 format the sales count through Tools.salesText, while type 1
                // appends the raw count to a fixed suffix.
                helper.setText(R.id.goods_sales, Tools.salesText(item.getSalesTip()));
                switch (item.getSellerType()) {
                    case 0://淘宝店
                        Tools.setDrawableInTxt1((TextView) helper.getView(R.id.goods_name), item.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_taobao), 1);
                        break;
                    case 1://天猫店
                        Tools.setDrawableInTxt1((TextView) helper.getView(R.id.goods_name), item.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_tianmao), 1);
                        break;
                    default:
                        break;
                }
                break;
            case 2://京东商品
                Tools.setDrawableInTxt1((TextView) helper.getView(R.id.goods_name), item.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_jingdong), 1);
                helper.setText(R.id.goods_sales, Tools.salesText(item.getSalesTip()));
                break;
            case 1://拼多多商品
                Tools.setDrawableInTxt1((TextView) helper.getView(R.id.goods_name), item.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_pinduoduo), 1);
                helper.setText(R.id.goods_sales, item.getSalesTip() + "人已购");
                // The compare-price tips row appears only for type 1 items flagged by
                // isComparePrice; the reset above keeps it hidden on every other row.
                if (item.isComparePrice()) {
                    helper.setVisible(R.id.ll_pdd_tips, true);
                }
                break;
            case 4://唯品会商品
                Tools.setDrawableInTxt1((TextView) helper.getView(R.id.goods_name), item.getName(), Tools.getDrawable(R.mipmap.icon_good_source_vip), 1);
                // Type 4 swaps the sales count for the discount value followed by 折, and the sales
                // view stays INVISIBLE rather than GONE.
                helper.setVisible(R.id.goods_sales, false);
                helper.setVisible(R.id.tv_discount, true);
                helper.setVisible(R.id.goods_ticket, false);
                helper.setText(R.id.tv_discount, item.getDiscount() + "折");

                break;
            case 11:
                //网易考拉
                Tools.setDrawableInTxt1((TextView) helper.getView(R.id.goods_name), item.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_kaola), 1);
                // Type 11 keeps both the sales text and the discount text out of view.
                helper.setVisible(R.id.goods_sales, false);
                helper.setGone(R.id.tv_discount, false);
                helper.setVisible(R.id.goods_ticket, false);
                helper.setText(R.id.tv_discount, item.getDiscount() + "折");
                break;
            case 12://抖音
                Tools.setDrawableInTxt1((TextView) helper.getView(R.id.goods_name), item.getName(), Tools.getDrawable(R.mipmap.icon_good_source_douyin), 1);
                helper.setGone(R.id.tv_discount_name, false);
                helper.setGone(R.id.goods_originPrice, false);
                helper.setText(R.id.goods_sales, Tools.salesText(item.getSalesTip()));

                break;
            default:
                //拼多多
                Tools.setDrawableInTxt1((TextView) helper.getView(R.id.goods_name), item.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_pinduoduo), 1);
                break;
        }
        ImageView imageView = helper.getView(R.id.goods_img);

        // A non-empty thumbnail is preferred over the full image. Whichever is used gets "https:"
        // prepended unless it already starts with "http:" or "https:", so a value beginning with
        // two slashes gains the https scheme.
        String imgUrl = "";
        if (!TextUtils.isEmpty(item.getThumbnailUrl())) {
            if (item.getThumbnailUrl().startsWith("https:") || item.getThumbnailUrl().startsWith("http:")) {
                imgUrl = item.getThumbnailUrl();
            } else {
                imgUrl = "https:" + item.getThumbnailUrl();
            }
        } else {
            // This branch runs when the thumbnail is null or empty, so getImageUrl must then
            // return non-null because startsWith is called on it directly.
            if (item.getImageUrl().startsWith("https:") || item.getImageUrl().startsWith("http:")) {
                imgUrl = item.getImageUrl();
            } else {
                imgUrl = "https:" + item.getImageUrl();
            }
        }
        // tv_suanli is collapsed only when the global switch's isShowArithmeticForce flag is
        // false; its text is still set below either way.
        if (!FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()) {
            helper.setGone(R.id.tv_suanli, false);
        }
        GlideUtils.loadRoundImage(mContext, imageView, imgUrl, 5, R.mipmap.icon_goods_default);
        TextView goodRebate = helper.getView(R.id.goods_rebate);
        // A zero coupon collapses the coupon tag and gives the rebate text no left margin. Any
        // other amount shows the tag and offsets the rebate by 8 pixels. The new LayoutParams
        // replace whatever the layout file set on goods_rebate.
        if (item.getCouponDiscount() == 0) {
            helper.getView(R.id.goods_ticket).setVisibility(View.GONE);
            LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParam.setMargins(0, 0, 0, 0);
            goodRebate.setLayoutParams(mParam);
        } else {
            helper.getView(R.id.goods_ticket).setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParam.setMargins(8, 0, 0, 0);
            goodRebate.setLayoutParams(mParam);
        }
        // Coupon and rebate amounts go through NumUtil.fenToYuan, while the current and original
        // prices go through fenToYuanString.
        helper.setText(R.id.goods_ticket, "券 ¥" + NumUtil.fenToYuan(item.getCouponDiscount()) + "元")
                .setText(R.id.goods_rebate, "返" + NumUtil.fenToYuan(item.getRebate()))
                .setText(R.id.goods_actual, NumUtil.fenToYuanString(item.getNewDiscountedPrice()))
                .setText(R.id.goods_originPrice, "¥" + NumUtil.fenToYuanString(item.getOriginPrice()))
                .setText(R.id.goods_storyname, item.getMallName())
                .setText(R.id.tv_suanli, "绿钻+" + item.getArithmeticForceE());
        // This runs after the chain, so for type 11 the brand name overwrites the mall name just
        // written to goods_storyname.
        if (item.getPlatType() == 11) {
            helper.setText(R.id.goods_storyname, item.getBrandName());
        }
    }
}
