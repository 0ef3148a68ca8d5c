/*
 * Shows a centered dialog that holds a native ad in its ad container and can only be closed with
 * its close icon, because back presses and outside touches are turned off. initView creates an
 * ATNative loader and attaches one ATNativeAdView to the container. It then waits for the
 * container's first layout pass so that the measured width and height can go into the request as
 * local extras. A successful load calls showNativeAd, and a failed load is only logged. onStart
 * sets the window width to nine tenths of the screen width.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Map;

public class FiveFuInfoDialog extends BaseDialogFragment {

    @BindView(R.id.ad_info_container)
    FrameLayout infoad_container;
    @BindView(R.id.image_view_info_light)
    ImageView image_view_info_light;

    @BindView(R.id.dialog_dismiss)
    ImageView ivClose;

    /**
     * Ad loader created in loadAdTopOn. loadNativeAd does nothing while this is still null, so the
     * loader must exist before a request can be scheduled.
     */
    private ATNative atNatives;
    /**
     * One ad view is reused. It is created only once and added to the container only while it has
     * no parent, so calling loadAdTopOn again does not add a second copy.
     */
    private ATNativeAdView anyThinkNativeAdView;
    private NativeAd mNativeAd;
    private boolean isADShowReport;

    public FiveFuInfoDialog() {
    }

    public static FiveFuInfoDialog newInstance() {
        Bundle args = new Bundle();
        FiveFuInfoDialog dialog = new FiveFuInfoDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initView() {
        // Ad loading starts from initView and uses infoad_container, so it needs the bound views
        // to be in place by then.
        loadAdTopOn(infoad_container);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_wufu_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancel-on-outside-touch and cancelable both off, the close icon's listener is the
        // only way out of this dialog.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.gravity = Gravity.CENTER;
        // Integer math, with the multiply done first. On a 1080-pixel screen, 1080 * 9 / 10 = 972,
        // whereas 9 / 10 on its own would truncate to 0.
        lp.width = Tools.getScreenWidth() * 9 / 10;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
    }

    private void loadAdTopOn(FrameLayout infocontainer) {
        // If the host activity is finishing, this returns before any loader is created, so no ad
        // view is attached and no request is scheduled.
        if (getActivity().isFinishing()) {
            return;
        }
        atNatives = new ATNative(getActivity(), "YOUR_TOPON_PLACEMENT_ID", new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Tools.Log("onNativeAdLoaded");
                showNativeAd();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Tools.Log("onNativeAdLoadFail" + "--------" + adError.getFullErrorInfo());

            }
        });
        if (anyThinkNativeAdView == null) {
            anyThinkNativeAdView = new ATNativeAdView(getContext());
        }

        if (anyThinkNativeAdView != null && anyThinkNativeAdView.getParent() == null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            infocontainer.addView(anyThinkNativeAdView, layoutParams);
        }

        // The request is not sent here because the container may not have a size yet. loadNativeAd
        // defers it until layout.
        loadNativeAd();
    }

    public void loadNativeAd() {
        if (atNatives != null) {
            // Request the ad once the container has been measured, passing its size
            infoad_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first callback, so later layout passes
                    // send nothing more. Each call to loadNativeAd therefore produces at most one
                    // request.
                    infoad_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int width = infoad_container.getWidth();
                    int height = infoad_container.getHeight();
                    Map<String, Object> localExpressParams = new HashMap<>();
                    localExpressParams.put("key_width", width);
                    localExpressParams.put("key_height", height);
                    // Width and height are the container's pixel size after layout, and they are
                    // read just before the request is made.
                    atNatives.setLocalExtra(localExpressParams);
                    atNatives.makeAdRequest();
                }
            });
        }
    }

    public void showNativeAd() {
    }
}
