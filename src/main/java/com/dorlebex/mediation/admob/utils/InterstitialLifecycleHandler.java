package com.dorlebex.mediation.admob.utils;

import android.content.Context;
import android.util.Log;

import com.dorlebex.mediation.admob.adapters.DorlebexAdMobAdapter;
import com.dorlebex.sdk.api.ads.fullscreen.interstitial.InterstitialAd;
import com.dorlebex.sdk.api.ads.fullscreen.interstitial.InterstitialAdCallback;
import com.dorlebex.sdk.api.general.DorlebexError;

import d2.e_2;
import d2.p_2;
import d2.q_2;

/**
 * Bridges Dorlebex interstitial events to the load callback and, once loading succeeds, to the show
 * callback it returns; this object is the p_2 handed back on success.
 */
public class InterstitialLifecycleHandler implements InterstitialAdCallback, p_2 {
    private final e_2<p_2, q_2> admobLoadCallback;
    private q_2 admobShowCallback;

    InterstitialAd mAd;

    public InterstitialLifecycleHandler(e_2<p_2, q_2> callback) {
        admobLoadCallback = callback;
    }

    //region p_2

    @Override
    public void showAd(Context context) {
        // mAd is assigned only in onAdLoaded, so null means no ad has loaded yet.
        boolean isReady = mAd != null;

        Log.d(DorlebexAdMobAdapter.TAG, "Interstitial showAd");
        if (isReady) {
            //Simply call to InterstitialAd's show(), which shows the Interstitial ad
            mAd.show();
        } else {
            Log.d(DorlebexAdMobAdapter.TAG, "Interstitial showAd no ad to show");

            //If, for some reason, the ad is not ready, call its Ad Failed to Show callback.
            if (admobShowCallback != null) {
                // The null check covers showAd called before any load succeeded, when there is no
                // show callback to report to.
                admobShowCallback.a(DorlebexAdMobAdapter.getNoAdOnShowError());
            }
        }
    }

    //endregion

    //region InterstitialAdCallback

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        Log.d(DorlebexAdMobAdapter.TAG, "Interstitial onAdLoaded");

        // mAd is stored before onSuccess so that a showAd triggered from inside onSuccess already
        // finds the ad.
        mAd = ad;
        //Call AdMob's Ad load success callback
        admobShowCallback = admobLoadCallback.onSuccess(InterstitialLifecycleHandler.this);
    }

    @Override
    public void onAdShown(InterstitialAd ad) {
        // This and the following show-side events use admobShowCallback unchecked, so they assume
        // onAdLoaded has already run.
        Log.d(DorlebexAdMobAdapter.TAG, "Interstitial onAdShown");

        //Call AdMob's ad open callback
        admobShowCallback.onAdOpened();
    }

    @Override
    public void onAdImpression() {
        Log.d(DorlebexAdMobAdapter.TAG, "Interstitial onAdImpression");

        //Call AdMob's impression notification callback
        admobShowCallback.c();
    }

    @Override
    public void onAdClosed(InterstitialAd ad) {
        Log.d(DorlebexAdMobAdapter.TAG, "Interstitial onAdClosed");

        //Call AdMob's ad close callback
        admobShowCallback.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(DorlebexError error) {
        Log.d(DorlebexAdMobAdapter.TAG, "Interstitial onAdFailedToLoad " + error.toString());

        //Call AdMob's Ad load error callback
        admobLoadCallback.a(DorlebexAdMobAdapter.getAdError(error));
    }

    @Override
    public void onAdFailedToShow(DorlebexError error) {
        // Unlike load failures, show failures go to the show callback returned by onSuccess.
        Log.d(DorlebexAdMobAdapter.TAG, "Interstitial onAdFailedToShow " + error.toString());

        //Call AdMob's Ad show error callback
        admobShowCallback.a(DorlebexAdMobAdapter.getAdError(error));
    }

    //endregion
}
