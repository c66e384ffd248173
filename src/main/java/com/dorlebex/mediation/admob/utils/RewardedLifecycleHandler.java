package com.dorlebex.mediation.admob.utils;

import android.content.Context;
import android.util.Log;

import com.dorlebex.mediation.admob.adapters.DorlebexAdMobAdapter;
import com.dorlebex.sdk.api.ads.fullscreen.rewarded.RewardedAd;
import com.dorlebex.sdk.api.ads.fullscreen.rewarded.RewardedAdCallback;
import com.dorlebex.sdk.api.general.DorlebexError;

import d2.e_2;
import d2.v_2;
import d2.w_2;

import k2.b_2;

/**
 * Bridges Dorlebex rewarded events to the load callback and, once loading succeeds, to the show
 * callback it returns; this object is the v_2 handed back on success.
 */
public class RewardedLifecycleHandler implements v_2, RewardedAdCallback {
    private final e_2<v_2, w_2> admobLoadCallback;
    private w_2 admobShowCallback;

    RewardedAd mAd;

    public RewardedLifecycleHandler(e_2<v_2, w_2> callback) {
        admobLoadCallback = callback;
    }

    //region v_2

    @Override
    public void showAd(Context context) {
        // mAd is assigned only in onAdLoaded, so null means no ad has loaded yet.
        boolean isReady = mAd != null;

        Log.d(DorlebexAdMobAdapter.TAG, "Rewarded showAd");
        if (isReady) {
            //Simply call to RewardedAd's show(), which shows the Reward ad
            mAd.show();
        } else {
            Log.d(DorlebexAdMobAdapter.TAG, "Rewarded showAd no ad to show");

            //If, for some reason, the ad is not ready, call its Ad Failed to Show callback.
            if (admobShowCallback != null) {
                // The null check covers showAd called before any load succeeded, when there is no
                // show callback to report to.
                admobShowCallback.a(DorlebexAdMobAdapter.getNoAdOnShowError());
            }
        }
    }

    //endregion

    //region RewardedAdCallback

    @Override
    public void onAdLoaded(RewardedAd ad) {
        Log.d(DorlebexAdMobAdapter.TAG, "Rewarded onAdLoaded");

        // mAd is stored before onSuccess so that a showAd triggered from inside onSuccess already
        // finds the ad.
        mAd = ad;
        //Call AdMob's Ad load success callback
        admobShowCallback = admobLoadCallback.onSuccess(RewardedLifecycleHandler.this);
    }

    @Override
    public void onAdShown(RewardedAd ad) {
        // Show-side events use admobShowCallback unchecked and assume onAdLoaded already ran.
        Log.d(DorlebexAdMobAdapter.TAG, "Rewarded onAdShown");

        //Call AdMob's ad open callback
        admobShowCallback.onAdOpened();
    }

    @Override
    public void onAdImpression() {
        Log.d(DorlebexAdMobAdapter.TAG, "Rewarded onAdImpression");

        //Call AdMob's impression notification callback
        admobShowCallback.c();
    }

    @Override
    public void onAdClosed(RewardedAd ad) {
        Log.d(DorlebexAdMobAdapter.TAG, "Rewarded onAdClosed");

        //Call AdMob's ad close callback
        admobShowCallback.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(DorlebexError error) {
        Log.d(DorlebexAdMobAdapter.TAG, "Rewarded onAdFailedToLoad " + error.toString());

        //Call AdMob's Ad load error callback
        admobLoadCallback.a(DorlebexAdMobAdapter.getAdError(error));
    }

    @Override
    public void onAdFailedToShow(DorlebexError error) {
        // Show failures go to the show callback, load failures to the load callback.
        Log.d(DorlebexAdMobAdapter.TAG, "Rewarded onAdFailedToShow " + error.toString());

        //Call AdMob's Ad show error callback
        admobShowCallback.a(DorlebexAdMobAdapter.getAdError(error));
    }

    @Override
    public void onRewardReceived() {
        // The reward passed is always b_2.a; nothing from the Dorlebex event is forwarded.
        Log.d(DorlebexAdMobAdapter.TAG, "Rewarded onRewardReceived");

        //Call AdMob's user's reward callback
        admobShowCallback.onUserEarnedReward(b_2.a);
    }

    //endregion
}
