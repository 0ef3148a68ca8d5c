// Stand-in for the Pangle (Bytedance open ad SDK) entry point. No ad network here: a rewarded video
// loads, is cached, shows, plays to the end, rewards and closes, each step posted to the main thread
// in that order, as on a normal run.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative() {
                @Override
                public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
                    final RewardVideo ad = new RewardVideo();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRewardVideoAdLoad(ad);
                            listener.onRewardVideoCached();
                            listener.onRewardVideoCached(ad);
                        }
                    });
                }
            };
        }
    };

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    private static class RewardVideo implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    RewardAdInteractionListener l = listener;
                    if (l == null) {
                        return;
                    }
                    l.onAdShow();
                    l.onVideoComplete();
                    l.onRewardVerify(true, 0, "", 0, "");
                    l.onRewardArrived(true, 0, new Bundle());
                    l.onAdClose();
                }
            });
        }
    }
}
