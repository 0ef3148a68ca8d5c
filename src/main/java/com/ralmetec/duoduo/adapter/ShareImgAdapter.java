/*
 * Shows share images, each with a check icon that mirrors the bean's isCheck flag. The QR-code
 * view appears only on the item at position 0.
 */
package com.ralmetec.duoduo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.ShareImgBean;
import com.ralmetec.duoduo.ui.view.RoundImageView;
import com.ralmetec.duoduo.util.GlideUtils;

public class ShareImgAdapter extends BaseQuickAdapter<ShareImgBean, BaseViewHolder> {
    public ShareImgAdapter() {
        super(R.layout.view_holder_share_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareImgBean item) {
        ImageView checkImg = helper.getView(R.id.detail_check);
        RoundImageView img = helper.getView(R.id.detail_img);
        GlideUtils.loadImage(mContext, img, item.getImgUrl(), R.mipmap.icon_goods_default);
        if (item.isCheck()) {
            checkImg.setImageResource(R.mipmap.icon_check);
        } else {
            checkImg.setImageResource(R.mipmap.icon_uncheck);
        }
        // Registering these three child views sends their taps to the item-child click listener
        // set on this adapter.
        helper.addOnClickListener(R.id.detail_check, R.id.detail_img, R.id.detail_qrcode);

        // Both branches are needed because holders are recycled. Setting only VISIBLE for position
        // 0 would let a reused holder keep showing the QR code at other positions.
        if (helper.getPosition() == 0) {
            helper.getView(R.id.detail_qrcode).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.detail_qrcode).setVisibility(View.GONE);
        }
    }
}
