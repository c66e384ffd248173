// Stand-in for the ad network SDK's banner listener.
package com.dorlebex.sdk.api.ads.banner;

import com.dorlebex.sdk.api.general.DorlebexError;

public interface BannerAdCallback {
    void onAdLoaded();

    void onAdShown();

    void onAdImpression();

    void onAdClosed();

    void onAdFailedToLoad(DorlebexError error);

    void onAdFailedToShow(DorlebexError error);
}
