/*
 * Shows one image in a PhotoView, taken from a PhotoBean passed through the arguments. newInstance
 * stores the bean as Serializable, obtainArgs reads it back, and initView shows it.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.hyphenate.helpdesk.easeui.photoview.PhotoView;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.PhotoBean;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.Tools;

public class PhotoFragment extends BaseFragment {


    @BindView(R.id.photo_view)
    PhotoView photoView;
    private PhotoBean photoBean;

    public static PhotoFragment newInstance(PhotoBean photoBean) {
        Bundle args = new Bundle();
        args.putSerializable("photoBean", photoBean);
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void obtainArgs(@NonNull Bundle savedInstanceState) {
        super.obtainArgs(savedInstanceState);
        // photoBean is used in initView without a null check, so the fragment must come from
        // newInstance with a bean.
        photoBean = (PhotoBean) getArguments().getSerializable("photoBean");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_photo;
    }

    @Override
    protected void initView() {
        super.initView();
        // The bean decides the source: either raw bytes decoded to a bitmap, or its URL loaded
        // through GlideUtils with icon_goods_default passed along.
        if (photoBean.isUseBitmap()) {
            photoView.setImageBitmap(Tools.byte2Bitmap(photoBean.getBitmapByte()));
        } else {
            GlideUtils.loadImage(getContext(), photoView, photoBean.getImgUrl(), R.mipmap.icon_goods_default);
        }
    }

}
