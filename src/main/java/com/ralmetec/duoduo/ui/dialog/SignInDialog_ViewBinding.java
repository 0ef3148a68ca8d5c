/*
 * Connects a SignInDialog to its inflated layout. The constructor looks up every required view
 * under the source view by id and stores each in a field on the dialog. It also attaches click
 * listeners that all forward to the dialog's single onViewClicked method. The six clickable views
 * are kept in this object's own fields so unbind can later detach their listeners. The constructor
 * runs on the UI thread once the layout exists, and unbind is meant to be called once afterwards
 * to clear the dialog's view fields and listeners.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.RatioImageView;

/**
 * One binder serves one dialog instance, and target is non-null from construction until unbind;
 * unbind relies on that to detect a second call.
 */
public class SignInDialog_ViewBinding implements Unbinder {
    private SignInDialog target;

    /**
     * These are raw View references to the six clickable views, kept only so unbind can remove the
     * listeners set here; they are separate from the typed fields written onto the dialog.
     */
    private View btnSignClickView;
    private View ivRecommondClickView;
    private View tvShareClickView;
    private View tvDownloadClickView;
    private View rlProductClickView;
    private View ivDismissClickView;

    /**
     * findRequiredView throws IllegalStateException when an id is absent from the source
     * hierarchy, and castView throws when the found view cannot be cast to the requested class.
     * The quoted description in each call names the field in that message.
     */
    @UiThread
    public SignInDialog_ViewBinding(final SignInDialog target, View source) {
        this.target = target;

        // The seven per-day images are only looked up and stored here; nothing about their content
        // or visibility is set by the binding.
        target.ivDay1 = Utils.findRequiredViewAsType(source, R.id.iv_day1, "field 'ivDay1'", ImageView.class);
        target.ivDay2 = Utils.findRequiredViewAsType(source, R.id.iv_day2, "field 'ivDay2'", ImageView.class);
        target.ivDay3 = Utils.findRequiredViewAsType(source, R.id.iv_day3, "field 'ivDay3'", ImageView.class);
        target.ivDay4 = Utils.findRequiredViewAsType(source, R.id.iv_day4, "field 'ivDay4'", ImageView.class);
        target.ivDay5 = Utils.findRequiredViewAsType(source, R.id.iv_day5, "field 'ivDay5'", ImageView.class);
        target.ivDay6 = Utils.findRequiredViewAsType(source, R.id.iv_day6, "field 'ivDay6'", ImageView.class);
        target.ivDay7 = Utils.findRequiredViewAsType(source, R.id.iv_day7, "field 'ivDay7'", ImageView.class);
        View view;
        // Clickable views are fetched untyped first so the same View can be cast into the dialog's
        // field and also kept locally for unbind. The description also names onViewClicked, so a
        // missing id reports the handler as well.
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
        target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
        btnSignClickView = view;
        // The anonymous listener captures the final target parameter, so the view holds a
        // reference to the dialog until unbind clears the listener. The debouncing base class
        // drops rapid repeat clicks, so a fast double tap normally reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same handler and passes itself, so the dialog can
                // tell them apart only by inspecting v, for example by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_recommond, "field 'ivRecommond' and method 'onViewClicked'");
        target.ivRecommond = Utils.castView(view, R.id.iv_recommond, "field 'ivRecommond'", ImageView.class);
        ivRecommondClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRecommondTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommond_title, "field 'tvRecommondTitle'", TextView.class);
        target.llRecommondH5 = Utils.findRequiredViewAsType(source, R.id.ll_recommond_h5, "field 'llRecommondH5'", LinearLayout.class);
        target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.goodsTicket = Utils.findRequiredViewAsType(source, R.id.goods_ticket, "field 'goodsTicket'", TextView.class);
        target.goodsRebate = Utils.findRequiredViewAsType(source, R.id.goods_rebate, "field 'goodsRebate'", TextView.class);
        target.llTicket = Utils.findRequiredViewAsType(source, R.id.ll_ticket, "field 'llTicket'", LinearLayout.class);
        target.goodsActual = Utils.findRequiredViewAsType(source, R.id.goods_actual, "field 'goodsActual'", TextView.class);
        target.goodsOriginPrice = Utils.findRequiredViewAsType(source, R.id.goods_originPrice, "field 'goodsOriginPrice'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        tvDownloadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_product, "field 'rlProduct' and method 'onViewClicked'");
        target.rlProduct = Utils.castView(view, R.id.rl_product, "field 'rlProduct'", RelativeLayout.class);
        rlProductClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dismiss, "field 'ivDismiss' and method 'onViewClicked'");
        target.ivDismiss = Utils.castView(view, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
        ivDismissClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBcg = Utils.findRequiredViewAsType(source, R.id.ll_bcg, "field 'llBcg'", LinearLayout.class);
        target.ivPlatform = Utils.findRequiredViewAsType(source, R.id.iv_platform, "field 'ivPlatform'", ImageView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        // ivGoodPic is bound as RatioImageView, so the layout must declare that class at this id
        // or the typed lookup fails.
        target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", RatioImageView.class);
        target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
        target.llOldPrice = Utils.findRequiredViewAsType(source, R.id.ll_old_price, "field 'llOldPrice'", LinearLayout.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvJuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_juan_price, "field 'tvJuanPrice'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.tvPlatformDes = Utils.findRequiredViewAsType(source, R.id.tv_platform_des, "field 'tvPlatformDes'", TextView.class);
        target.ivFinger = Utils.findRequiredViewAsType(source, R.id.iv_finger, "field 'ivFinger'", ImageView.class);
        target.llRecommendPoster = Utils.findRequiredViewAsType(source, R.id.ll_recommend_poster, "field 'llRecommendPoster'", LinearLayout.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.ll_juan = Utils.findRequiredViewAsType(source, R.id.ll_juan, "field 'll_juan'", LinearLayout.class);
        target.tvSuanli = Utils.findRequiredViewAsType(source, R.id.tv_suanli, "field 'tvSuanli'", TextView.class);
        // The line field is bound with findRequiredView and no cast, so any View type at v_line is
        // accepted; the id and the field name differ.
        target.line = Utils.findRequiredView(source, R.id.v_line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local before nulling the field lets the rest of the method use the
        // dialog. A second call then sees null and throws instead of clearing everything twice.
        SignInDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the dialog's references to the view hierarchy, so the views can
        // be collected even if the dialog object lives on. The dialog must not read these fields
        // after unbind.
        target.ivDay1 = null;
        target.ivDay2 = null;
        target.ivDay3 = null;
        target.ivDay4 = null;
        target.ivDay5 = null;
        target.ivDay6 = null;
        target.ivDay7 = null;
        target.btnSign = null;
        target.ivRecommond = null;
        target.tvRecommondTitle = null;
        target.llRecommondH5 = null;
        target.ivProduct = null;
        target.goodsName = null;
        target.goodsTicket = null;
        target.goodsRebate = null;
        target.llTicket = null;
        target.goodsActual = null;
        target.goodsOriginPrice = null;
        target.tvDescription = null;
        target.tvShare = null;
        target.tvDownload = null;
        target.rlProduct = null;
        target.ivDismiss = null;
        target.llBcg = null;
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
        target.tvDiscount = null;
        target.ll_juan = null;
        target.tvSuanli = null;
        target.line = null;

        // Listeners are removed before the stored views are dropped, because each anonymous
        // listener holds the dialog and would keep it reachable from the views. These calls expect
        // the constructor to have completed, since the stored views are set there and are only
        // nulled here.
        btnSignClickView.setOnClickListener(null);
        btnSignClickView = null;
        ivRecommondClickView.setOnClickListener(null);
        ivRecommondClickView = null;
        tvShareClickView.setOnClickListener(null);
        tvShareClickView = null;
        tvDownloadClickView.setOnClickListener(null);
        tvDownloadClickView = null;
        rlProductClickView.setOnClickListener(null);
        rlProductClickView = null;
        ivDismissClickView.setOnClickListener(null);
        ivDismissClickView = null;
    }
}
