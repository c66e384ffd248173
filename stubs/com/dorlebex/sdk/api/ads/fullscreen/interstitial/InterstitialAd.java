// Stand-in for the ad network SDK's interstitial, with no ad server (see the README).
package com.dorlebex.sdk.api.ads.fullscreen.interstitial;

import android.os.Handler;
import android.os.Looper;

import com.dorlebex.sdk.api.general.DorlebexError;

public class InterstitialAd {
    private final InterstitialAdCallback callback;
    private boolean shown;

    private InterstitialAd(InterstitialAdCallback callback) {
        this.callback = callback;
    }

    public static void load(InterstitialAdCallback callback) {
        DorlebexError error = DorlebexError.noFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) callback.onAdLoaded(new InterstitialAd(callback));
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
            callback.onAdClosed(this);
        });
    }
}
