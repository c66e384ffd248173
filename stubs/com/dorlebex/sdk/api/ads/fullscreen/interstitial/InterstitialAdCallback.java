// Stand-in for the ad network SDK's interstitial listener.
package com.dorlebex.sdk.api.ads.fullscreen.interstitial;

import com.dorlebex.sdk.api.general.DorlebexError;

public interface InterstitialAdCallback {
    void onAdLoaded(InterstitialAd ad);

    void onAdShown(InterstitialAd ad);

    void onAdImpression();

    void onAdClosed(InterstitialAd ad);

    void onAdFailedToLoad(DorlebexError error);

    void onAdFailedToShow(DorlebexError error);
}
