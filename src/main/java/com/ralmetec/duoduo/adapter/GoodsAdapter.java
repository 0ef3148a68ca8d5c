/*
 * Binds each GoodsBean into a view_holder_goods row; BaseQuickAdapter calls convert once per item
 * as the row is shown. The bean's platType chooses the icon drawn inside the name text and whether
 * the sales line is shown. The type passed at construction then adjusts the row: 4 hides the
 * discount block, and 1 adds a scheme to image URLs. The coupon amount, a global feature switch
 * and the bean's price fields set the rest of the row.
 */
package com.ralmetec.duoduo.adapter;

import android.text.TextUtils;
import android.view.View;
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

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * Layout variant chosen by the caller. The no-argument constructor leaves it at 2, which
     * matches neither special case in convert, so those rows keep the discount block and get the
     * image URL unchanged.
     */
    private int type=2;

    public GoodsAdapter() {
        super(R.layout.view_holder_goods);
    }

    public GoodsAdapter(int type) {
        super(R.layout.view_holder_goods);
        this.type=type;
    }

    /**
     * Rows are recycled, so each call overwrites only the views it touches; views that the chosen
     * branch leaves alone keep what an earlier item set.
     */
    @Override
    protected void convert(BaseViewHolder holder, GoodsBean bean) {
//        sellerType int 店铺类型(0 淘宝 1 天猫)

        switch (bean.getPlatType()){
            // Platform 1 shows its sales count as the raw tip plus a purchase suffix, while
            // platforms 2 and 3 format the tip through Tools.salesText.
            case 1:
                Tools.setDrawableInTxt((TextView) holder.getView(R.id.goods_name), bean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_pinduoduo), 1);
                holder.setText(R.id.goods_sales,bean.getSalesTip() + "人已购");
                holder.setVisible(R.id.goods_sales,true);
                break;
            case 2:
                Tools.setDrawableInTxt((TextView) holder.getView(R.id.goods_name), bean.getName(),
                        Tools.getDrawable(R.mipmap.icon_goods_source_jingdong), 1);
                holder.setVisible(R.id.goods_sales,true);
                holder.setText(R.id.goods_sales, Tools.salesText(bean.getSalesTip()));
                break;
            // For platform 3, sellerType chooses between two icons, as the comment above
            // describes.
            case 3:
                holder.setVisible(R.id.goods_sales,true);
                holder.setText(R.id.goods_sales, Tools.salesText(bean.getSalesTip()));
                switch (bean.getSellerType()) {
                    case 0:
                        Tools.setDrawableInTxt((TextView) holder.getView(R.id.goods_name), bean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_taobao), 1);
                        break;
                    case 1:
                        Tools.setDrawableInTxt((TextView) holder.getView(R.id.goods_name), bean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_tianmao), 1);
                        break;
                }
                break;
            // Platforms 4 and 11 hide the sales line with INVISIBLE, so it still takes up its
            // space in the layout.
            case 4:
                Tools.setDrawableInTxt((TextView) holder.getView(R.id.goods_name), bean.getName(), Tools.getDrawable(R.mipmap.icon_good_source_vip), 1);
                holder.setVisible(R.id.goods_sales,false);
                break;
            case 11:
                Tools.setDrawableInTxt((TextView) holder.getView(R.id.goods_name), bean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_kaola), 1);
                holder.setVisible(R.id.goods_sales,false);
                break;
            // The default branch reuses the platform-1 icon but does not change the sales line's
            // visibility or text.
            default:
                Tools.setDrawableInTxt((TextView) holder.getView(R.id.goods_name), bean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_pinduoduo), 1);
                break;
        }
        // setGone with false makes the discount block GONE. type is private and set only in the
        // constructor, so every row of a type-4 adapter has this block hidden.
        if(type==4){
            holder.setGone(R.id.ll_discount,false);
        }
        TextView rebateTV = (TextView) holder.getView(R.id.goods_rebate);
        // A zero coupon hides the coupon block with INVISIBLE and sets the rebate's left margin to
        // 0. Any other value, including a negative one, shows the block and sets an 8-pixel left
        // margin, since setMargins takes pixels. New LinearLayout.LayoutParams replace the rebate
        // view's XML params on every bind, which assumes its parent is a LinearLayout.
        if (bean.getCouponDiscount() == 0) {
            holder.getView(R.id.ll_juan_price).setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            rebateTV.setLayoutParams(layoutParams);
        } else {
            holder.getView(R.id.ll_juan_price).setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(8, 0, 0, 0);
            rebateTV.setLayoutParams(layoutParams);
        }
        // The switch is read from the FuncSwitchManager singleton on every bind and can only hide
        // the reward label.
        if(!FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()){
            holder.setGone(R.id.tv_suanli,false);
        }
        ImageView img = holder.getView(R.id.goods_img);
        String url=null;
        // For type 1, a URL that does not start with http: or https: gets "https:" prepended, so a
        // value starting with two slashes becomes an https address. The thumbnail is used when
        // non-empty; otherwise the full image URL is used, and it must not be null here.
        if(type==1){
            if (!TextUtils.isEmpty(bean.getThumbnailUrl()))
                url = (bean.getThumbnailUrl().startsWith("https:")|| bean.getThumbnailUrl().startsWith("http:"))?bean.getThumbnailUrl():"https:" + bean.getThumbnailUrl();
            else
                url = (bean.getImageUrl().startsWith("https:")|| bean.getImageUrl().startsWith("http:"))?bean.getImageUrl() : "https:" + bean.getImageUrl();
            GlideUtils.loadRoundImage(mContext, img, url, 5, R.mipmap.icon_goods_default);
        }else {
            // Other types pass the chosen URL to Glide unchanged, whatever its scheme.
            if (!TextUtils.isEmpty(bean.getThumbnailUrl()))
                url = bean.getThumbnailUrl();
            else
                url = bean.getImageUrl();
            GlideUtils.loadRoundImage(mContext, img, url, 5, R.mipmap.icon_goods_default);
        }
        // The bean's integer amounts are formatted by NumUtil. The rebate appears twice, in the
        // rebate label and in the share-earn label.
        holder.setText(R.id.goods_ticket, NumUtil.fenToYuan(bean.getCouponDiscount()) + "元")
                .setText(R.id.goods_rebate, "返利" + NumUtil.fenToYuan(bean.getRebate()))
                .setText(R.id.goods_actual, NumUtil.fenToYuanString(bean.getNewDiscountedPrice()))
                .setText(R.id.goods_originPrice, "¥" + NumUtil.fenToYuanString(bean.getOriginPrice()))
                .setText(R.id.tv_share_earn, NumUtil.fenToYuanString(bean.getRebate()))
                .setText(R.id.tv_suanli, "绿钻+"+bean.getArithmeticForceE());
    }

}
