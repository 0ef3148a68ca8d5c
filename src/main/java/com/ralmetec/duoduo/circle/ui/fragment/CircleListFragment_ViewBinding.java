/*
 * Butter Knife binding for CircleListFragment. The constructor assigns fourteen view fields from
 * the given root, and unbind clears exactly the same fourteen. A field added to one side must
 * therefore be added to the other.
 */
package com.ralmetec.duoduo.circle.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.RatioImageView;

public class CircleListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind. unbind uses it to detect a repeated call.
     */
    private CircleListFragment target;

    @UiThread
    public CircleListFragment_ViewBinding(CircleListFragment target, View source) {
        this.target = target;

        // Each lookup is by id with the declared class. findRequiredViewAsType throws
        // IllegalStateException naming the field when the id is missing or its view is of another
        // class.
        target.ivPlatform = Utils.findRequiredViewAsType(source, R.id.iv_platform, "field 'ivPlatform'", ImageView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        // Bound as the project's RatioImageView, so the layout must declare that class for this
        // id.
        target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", RatioImageView.class);
        target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
        target.llOldPrice = Utils.findRequiredViewAsType(source, R.id.ll_old_price, "field 'llOldPrice'", LinearLayout.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvJuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_juan_price, "field 'tvJuanPrice'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.tvPlatformDes = Utils.findRequiredViewAsType(source, R.id.tv_platform_des, "field 'tvPlatformDes'", TextView.class);
        target.ivFinger = Utils.findRequiredViewAsType(source, R.id.iv_finger, "field 'ivFinger'", ImageView.class);
        target.llRecommendPoster = Utils.findRequiredViewAsType(source, R.id.ll_recommend_poster, "field 'llRecommendPoster'", LinearLayout.class);
        // Both come from the same source root as the fields above, so they must live in the layout
        // passed in.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

        // The field name ll_juan appears in the error text exactly as written.
        target.ll_juan = Utils.findRequiredViewAsType(source, R.id.ll_juan, "field 'll_juan'", LinearLayout.class);

    }



    @Override
    @CallSuper
    public void unbind() {
        CircleListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a later call throws instead of clearing again.
        this.target = null;

        // Dropping these references lets the views be collected while the fragment object itself
        // lives on.
        target.ivPlatform = null;
        target.tvGoodName = null;
        target.ivGoodPic = null;
        target.tvNowPrice = null;
        target.llOldPrice = null;
        target.tvOldPrice = null;
        target.tvJuanPrice = null;
        target.ivQrcode = null;
        target.tvPlatformDes = null;
        target.ivFinger = null;
        target.llRecommendPoster = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.ll_juan = null;
    }
}
