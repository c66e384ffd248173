// Stand-in for the ad network SDK's rewarded listener.
package com.dorlebex.sdk.api.ads.fullscreen.rewarded;

import com.dorlebex.sdk.api.general.DorlebexError;

public interface RewardedAdCallback {
    void onAdLoaded(RewardedAd ad);

    void onAdShown(RewardedAd ad);

    void onAdImpression();

    void onAdClosed(RewardedAd ad);

    void onAdFailedToLoad(DorlebexError error);

    void onAdFailedToShow(DorlebexError error);

    void onRewardReceived();
}
