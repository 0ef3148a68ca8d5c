/*
 * Shows a vertical list of themes, each row holding a banner image and a horizontal, nested list
 * of the theme's goods driven by ThemeGoodsAdapter. A footer view is appended to the nested list.
 * Tapping either the footer or the banner runs one gate in order: a user who is not logged in is
 * sent to LoginActivity, a user without an inviter gets BindInviterDialog, and a user with neither
 * a Taobao relation id nor a pid goes to TBLoginWebActivity. Only when all checks pass does
 * CommonWebActivity open API.ACTIVE_PAGE for the theme id. The FragmentManager is shared with the
 * child adapter so both can show the dialog.
 */
package com.ralmetec.duoduo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.util.DensityUtil;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.ThemeBuyBean;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.activity.TBLoginWebActivity;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.ui.view.RoundedCornersTransform;

import java.util.List;

public class ThemeBuyAdapter extends BaseQuickAdapter<ThemeBuyBean, BaseViewHolder> {
    /**
     * This FragmentManager is required by showBindInviterDialog and is also passed into each
     * nested ThemeGoodsAdapter.
     */
    private FragmentManager fragmentManager;

    public ThemeBuyAdapter(int layoutResId, @Nullable List<ThemeBuyBean> data, FragmentManager fragmentManager) {
        super(layoutResId, data);
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ThemeBuyBean item) {
        //加载图片
        RoundedCornersTransform transformation = new RoundedCornersTransform(mContext, DensityUtil.dip2px(mContext, 10));
        //设置圆角的位置
        transformation.setNeedCorner(true, true, false, false);
        // Glide draws the theme banner with only the corners chosen by setNeedCorner rounded.
        Glide.with(mContext)
                .load(item.getThemeImageUrl())
                .transform(transformation)
                .into((ImageView) helper.getView(R.id.iv_theme_pic));

        List<ThemeBuyBean.ThemeActivityGoodsListBean> data = item.getThemeActivityGoodsList();

        LinearLayoutManager llMannager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        // A new child adapter is created on every bind, and it receives this theme's id and the
        // shared FragmentManager.
        ThemeGoodsAdapter goodsAdapter = new ThemeGoodsAdapter(R.layout.item_theme_buy, data, fragmentManager, item.getId());

        RecyclerView rvGoods = helper.getView(R.id.rv_theme);

        goodsAdapter.removeAllFooterView();
        //添加footerview
        ViewGroup footerView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.footer_video_list, (ViewGroup) rvGoods.getParent(), false);
        // The footer opens the same theme page as the banner and goes through the same login,
        // inviter and Taobao checks.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: login first, then a bound inviter, then Taobao
                // authorization. Either a relation id or a pid is enough to skip authorization;
                // only when both are missing does TBLoginWebActivity open with mode 2. Once every
                // check passes, CommonWebActivity loads API.ACTIVE_PAGE for this theme's id with
                // type 9.
                if (MemberManager.getInstance().isLogin()) {//登录
                    if (MemberManager.getInstance().isHaveInviter()) {//绑定邀请人
                        //判断用户有没有授过淘宝
                        if (!MemberManager.getInstance().isHaveTaobaoRelationId() && !MemberManager.getInstance().isHaveTaobaoPid()) {
                            //去授权
                            TBLoginWebActivity.startAct(mContext, 2);
                        } else {
                            //跳转主题页
                            CommonWebActivity.startAct(mContext,API.ACTIVE_PAGE,item.getId(),9);
                        }
                    } else {
                        showBindInviterDialog();
                    }
                } else {
                    LoginActivity.startAct(mContext);
                }
            }
        });
        // The footer goes in at index 0 with HORIZONTAL orientation so it sits in line after the
        // goods in the horizontally scrolling list.
        goodsAdapter.addFooterView(footerView, 0, LinearLayout.HORIZONTAL);
        // The layout manager is attached before the adapter, so the nested list lays out
        // horizontally from its first pass.
        rvGoods.setLayoutManager(llMannager);
        rvGoods.setAdapter(goodsAdapter);

        // Tapping the banner applies the same three checks as the footer and leads to the same
        // destinations.
        helper.getView(R.id.iv_theme_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberManager.getInstance().isLogin()) {//登录
                    if (MemberManager.getInstance().isHaveInviter()) {//绑定邀请人
                        //判断用户有没有授过淘宝
                        if (!MemberManager.getInstance().isHaveTaobaoRelationId() && !MemberManager.getInstance().isHaveTaobaoPid()) {
                            //去授权
                            TBLoginWebActivity.startAct(mContext, 2);
                        } else {
                            //跳转主题页
                            CommonWebActivity.startAct(mContext,API.ACTIVE_PAGE,item.getId(),9);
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
     * Shows a fresh BindInviterDialog under the tag "bindInviterDialog" through the stored
     * FragmentManager. The refresh callback is attached after show(), and neither refresh nor
     * cancel changes this adapter.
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
