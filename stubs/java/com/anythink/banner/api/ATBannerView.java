// Stand-in for the AnyThink (TopOn) banner view. loadAd fills it with a plain coloured 50dp strip
// and reports loaded and shown on the main thread, as a served banner would.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public ATBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                View ad = new View(getContext());
                ad.setBackgroundColor(Color.rgb(0, 150, 136));
                int height = (int) (50 * getResources().getDisplayMetrics().density);
                addView(ad, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                if (listener != null) {
                    ATAdInfo info = new ATAdInfo(placementId);
                    listener.onBannerLoaded();
                    listener.onBannerShow(info);
                }
            }
        });
    }
}
