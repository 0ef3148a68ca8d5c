/*
 * Pages through invite posters, each drawn as a card with its poster background and a QR code for
 * the share link. It keeps one card-view slot per item, filled when a page is created and cleared
 * when it is destroyed, so getCardViewAt gives null for pages not currently alive. The first card
 * created sets the base elevation used for every card.
 */
package com.ralmetec.duoduo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.InviteposterBean;
import com.ralmetec.duoduo.manager.ShareManager;
import com.ralmetec.duoduo.ui.view.RoundImageView;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.QrCodeUtil;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private List<InviteposterBean> mData;
    private float mBaseElevation;
    private List<CardView> mViews;
    private Context mContext;

    public CardPagerAdapter(Context context) {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
        mContext = context;
    }

    /**
     * Replaces the data with the given list and appends one empty slot per poster for
     * instantiateItem to fill.
     */
    public void addCardItem(List<InviteposterBean> posterBean) {
        mData = posterBean;
        for (InviteposterBean item : posterBean) {
            mViews.add(null);
        }
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated view itself as the page key, so identity is the
        // match.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.viewholder_card, container, false);
        container.addView(view);
        bind(mData.get(position), view);
        CardView cardView = view.findViewById(R.id.cardView);

        // The elevation is captured only while it is still zero, so the first card's elevation
        // becomes the base; with a base of 4, every card's maximum becomes 4 × 8 = 32.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot keeps getCardViewAt from handing out a view that is no longer in the
        // container.
        mViews.set(position, null);
    }

    private void bind(InviteposterBean posterBean, View view) {
        RoundImageView ivPoster = view.findViewById(R.id.banner_bg);
        ImageView ivCode = view.findViewById(R.id.qrcode_img);
        // The code is built from the share URL on every bind, so all cards show the same code with
        // the launcher icon as its logo; only the poster image differs per item.
        Bitmap bitmap = QrCodeUtil.createQRCodeWithLogo(ShareManager.getInstance().getShareUrl(), 500, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
        ivCode.setImageBitmap(bitmap);
        GlideUtils.loadImage(mContext, ivPoster, posterBean.getBannerBg(), R.color.colorCCCCCC);

    }
}
