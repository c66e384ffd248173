/*
 * Starts loads for three ad formats and maps network errors onto the mediation SDK's error type.
 * Banner loads go through the handler's own loadAd, while interstitial and rewarded loads pass
 * their handler to the network's static load call as its callback. Both error helpers use
 * ERROR_DOMAIN, so the host can tell these errors from errors raised elsewhere.
 */
package com.dorlebex.mediation.admob.adapters;

import android.content.Context;

import com.dorlebex.mediation.admob.utils.BannerLifecycleHandler;
import com.dorlebex.mediation.admob.utils.InterstitialLifecycleHandler;
import com.dorlebex.mediation.admob.utils.RewardedLifecycleHandler;
import com.dorlebex.sdk.api.ads.fullscreen.interstitial.InterstitialAd;
import com.dorlebex.sdk.api.ads.fullscreen.rewarded.RewardedAd;
import com.dorlebex.sdk.api.general.DorlebexError;
import com.google.android.gms.ads.AdError;

import d2.e_2;
import d2.j_2;
import d2.k_2;
import d2.p_2;
import d2.q_2;
import d2.v_2;
import d2.w_2;

/**
 * The adapter the mediation SDK calls: each load creates the ad type's lifecycle handler and starts
 * the Dorlebex load with it.
 */
public class DorlebexAdMobAdapter {
    public static final String TAG = "DorlebexAdMobAdapter";
    public static final String ERROR_DOMAIN = "com.dorlebex.mediation.admob";
    public static final int ERROR_NO_AD_ON_SHOW = 101;

    /**
     * Copies the network's code and message unchanged; for example, code 204 with "No fill"
     * becomes an AdError with code 204, "No fill" and ERROR_DOMAIN.
     */
    public static AdError getAdError(DorlebexError error) {
        return new AdError(error.code(), error.message(), ERROR_DOMAIN);
    }

    public static AdError getNoAdOnShowError() {
        return new AdError(ERROR_NO_AD_ON_SHOW, "No ad to show", ERROR_DOMAIN);
    }

    /**
     * Only the banner handler receives the context; the interstitial and rewarded loads never use
     * theirs.
     */
    public void loadBannerAd(Context context, e_2<j_2, k_2> callback) {
        new BannerLifecycleHandler(context, callback).loadAd();
    }

    public void loadInterstitialAd(Context context, e_2<p_2, q_2> callback) {
        InterstitialAd.load(new InterstitialLifecycleHandler(callback));
    }

    public void loadRewardedAd(Context context, e_2<v_2, w_2> callback) {
        RewardedAd.load(new RewardedLifecycleHandler(callback));
    }
}
