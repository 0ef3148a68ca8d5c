/*
 * Binds each goods item of a theme to a card showing the platform icon, the green-diamond reward,
 * the image, the rebate, the name and the discounted price. The platformType code picks the icon
 * and also decides which detail activity opens on click. Before any detail page opens, a click
 * checks that the user is logged in and then that an inviter is bound. It routes to LoginActivity
 * or to BindInviterDialog, shown through the FragmentManager handed down by ThemeBuyAdapter, when
 * a check fails.
 */
package com.ralmetec.duoduo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.ThemeBuyBean;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.ui.activity.GoodsDetailDYActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailJDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailKLActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailPDDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailTBActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailVIPActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;

import java.util.List;

public class ThemeGoodsAdapter extends BaseQuickAdapter<ThemeBuyBean.ThemeActivityGoodsListBean, BaseViewHolder> {
    /**
     * Supplied by the parent adapter so the inviter dialog can be shown from a nested list.
     */
    private FragmentManager fragmentManager;
    /**
     * The id of the theme this goods list belongs to, as passed in by ThemeBuyAdapter.
     */
    private int id;

    public ThemeGoodsAdapter(int layoutResId, @Nullable List<ThemeBuyBean.ThemeActivityGoodsListBean> data, FragmentManager fragmentManager, int id) {
        super(layoutResId, data);
        this.fragmentManager = fragmentManager;
        this.id = id;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ThemeBuyBean.ThemeActivityGoodsListBean bean) {
        ImageView ivGoodsSource=holder.getView(R.id.iv_platform_icon);
        // Each known platformType code (1, 2, 3, 4, 11, 12) gets its own source icon. Any other
        // code falls back to the same icon as code 3.
        switch (bean.getPlatformType()){
            case 1:
                ivGoodsSource.setImageResource(R.mipmap.icon_goods_source_pinduoduo);
                break;
            case 2:
                ivGoodsSource.setImageResource(R.mipmap.icon_goods_source_jingdong);
                break;
            case 12:
                ivGoodsSource.setImageResource(R.mipmap.icon_good_source_douyin);
                break;
            case 3:
                ivGoodsSource.setImageResource(R.mipmap.icon_goods_source_taobao);
                break;
            case 4:
                ivGoodsSource.setImageResource(R.mipmap.icon_good_source_vip);
                break;
            case 11:
                ivGoodsSource.setImageResource(R.mipmap.icon_goods_source_kaola);
                break;
            default:
                ivGoodsSource.setImageResource(R.mipmap.icon_goods_source_taobao);
                break;
        }
        // The reward text is always filled in, but the view is shown only when the function switch
        // isShowArithmeticForce is on; otherwise it is GONE and takes no space.
        holder.setText(R.id.tv_suanli, "+" + bean.getArithmeticForceE() + "绿钻");
        TextView suanLiTextView = holder.getView(R.id.tv_suanli);
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()) {
            suanLiTextView.setVisibility(View.VISIBLE);
        } else {
            suanLiTextView.setVisibility(View.GONE);
        }
        ImageView pictureImageView = holder.getView(R.id.iv_pic);
        // The goods image is loaded with a corner radius of 5, and icon_goods_default is passed as
        // the default image.
        GlideUtils.loadRoundImage(mContext, pictureImageView, bean.getImageUrl(), 5, R.mipmap.icon_goods_default);
        // The rebate is formatted with NumUtil.fenToYuan and prefixed with "预估返¥ ", while the
        // price goes through fenToYuanString.
        holder.setText(R.id.tv_profit, "预估返¥ " + NumUtil.fenToYuan(bean.getRebate()))
                .setText(R.id.tv_good_name, bean.getGoodsName())
                .setText(R.id.tv_price, NumUtil.fenToYuanString(bean.getDiscountedPrice()));

        // A click checks login first and then the inviter binding, and only then dispatches on
        // platformType. A code that is not listed in the switch does nothing.
        holder.getView(R.id.ll_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberManager.getInstance().isLogin()) {//登录
                    if (MemberManager.getInstance().isHaveInviter()) {//绑定邀请人
                        // Codes 2, 3 and 12 pass goodsId through unchanged; for 3 it is wrapped in
                        // String.valueOf, and 3 and 12 also pass 9. Codes 4, 11 and 1 convert it
                        // with Long.parseLong, which throws NumberFormatException if the id is not
                        // numeric.
                        switch (bean.getPlatformType()){
                            case 2:
                                GoodsDetailJDActivity.startAct(mContext, bean.getGoodsId());
                                break;
                            case 3:
                                if(!TextUtils.isEmpty(bean.getCouponShareUrl())){
                                    String couponShareUrl = "";
                                    if (bean.getCouponShareUrl().startsWith("https")) {
                                        couponShareUrl = bean.getCouponShareUrl();
                                    } else {
                                        couponShareUrl = "https:" + bean.getCouponShareUrl();
                                    }
                                    GoodsDetailTBActivity.startAct(mContext, String.valueOf(bean.getGoodsId()),9);
                                }else {
                                    GoodsDetailTBActivity.startAct(mContext, String.valueOf(bean.getGoodsId()),9);
                                }
                                break;
                            case 4:
                                // The extra argument false is passed to the detail activity along
                                // with the parsed id.
                                GoodsDetailVIPActivity.startAct(mContext, Long.parseLong(bean.getGoodsId()),false);
                                break;
                            case 11:
                                GoodsDetailKLActivity.startAct(mContext,Long.parseLong(bean.getGoodsId()));
                                break;
                            case 1:
                                // The parsed id is passed together with an empty string as the
                                // third argument.
                                GoodsDetailPDDActivity.startAct(mContext, Long.parseLong(bean.getGoodsId()),"");
                                break;
                            case 12:
                                GoodsDetailDYActivity.startAct(mContext, bean.getGoodsId(),9);
                                break;
                        }
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(mContext);
                }
            }
        });
    }

    /**
     * Shows a new BindInviterDialog under the tag "bindInviterDialog" through the FragmentManager
     * inherited from the parent. Both callbacks are registered after show() and leave this adapter
     * as it is.
     */
    private void showBindInviterDialog() {
        final BindInviterDialog bindInviterDialog = BindInviterDialog.newInstance();
        bindInviterDialog.show(fragmentManager, "bindInviterDialog");
        bindInviterDialog.setRefreshCallBack(new BindInviterDialog.RefreshCallBack() {
            @Override
            public void refresh() {


            }

            @Override
            public void cancel() {

            }
        });
    }
}
