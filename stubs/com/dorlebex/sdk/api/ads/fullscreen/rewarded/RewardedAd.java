// Stand-in for the ad network SDK's rewarded ad, with no ad server (see the README).
package com.dorlebex.sdk.api.ads.fullscreen.rewarded;

import android.os.Handler;
import android.os.Looper;

import com.dorlebex.sdk.api.general.DorlebexError;

public class RewardedAd {
    private final RewardedAdCallback callback;
    private boolean shown;

    private RewardedAd(RewardedAdCallback callback) {
        this.callback = callback;
    }

    public static void load(RewardedAdCallback callback) {
        DorlebexError error = DorlebexError.noFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) callback.onAdLoaded(new RewardedAd(callback));
            else callback.onAdFailedToLoad(error);
        });
    }

    public void show() {
        if (shown) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShow(DorlebexError.alreadyShown()));
            return;
        }
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onAdShown(this);
            callback.onAdImpression();
            callback.onRewardReceived();
            callback.onAdClosed(this);
        });
    }
}
