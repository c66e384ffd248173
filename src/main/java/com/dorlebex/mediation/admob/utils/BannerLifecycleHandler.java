/*
 * Wraps a DorlebexBannerView built in the constructor, with this object registered as its
 * listener, and loadAd starts the request. When the load succeeds, the view is shown and success
 * is reported, and the callback returned by that report receives the later shown, impression and
 * close events. Load failures and show failures both go to the load callback.
 */
package com.dorlebex.mediation.admob.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.dorlebex.mediation.admob.adapters.DorlebexAdMobAdapter;
import com.dorlebex.sdk.api.ads.banner.BannerAdCallback;
import com.dorlebex.sdk.api.ads.banner.DorlebexBannerView;
import com.dorlebex.sdk.api.general.DorlebexError;

import d2.e_2;
import d2.j_2;
import d2.k_2;

/**
 * Bridges DorlebexBannerView events to the load callback and, once loading succeeds, to the show
 * callback it returns; this object is the j_2 handed back on success.
 */
public class BannerLifecycleHandler implements BannerAdCallback, j_2 {
    private final e_2<j_2, k_2> admobLoadCallback;
    /**
     * Stays null until onAdLoaded stores what onSuccess returns, so onAdShown, onAdImpression and
     * onAdClosed depend on a successful load having been reported first.
     */
    private k_2 admobShowCallback;

    DorlebexBannerView bannerView;

    public BannerLifecycleHandler(Context context, e_2<j_2, k_2> callback) {
        admobLoadCallback = callback;
        bannerView = new DorlebexBannerView(context);
        bannerView.setLayoutWithoutShowing();
        bannerView.setDorlebexBannerListener(this);
    }

    @Override
    public View getView() {
        return bannerView;
    }

    public void loadAd() {
        bannerView.load();
    }

    //region BannerAdCallback

    @Override
    public void onAdLoaded() {
        Log.d(DorlebexAdMobAdapter.TAG, "Banner onAdLoaded");
        // The view is shown before success is reported, and getView hands this same view back to
        // whoever receives this handler through onSuccess.
        bannerView.show();
        admobShowCallback = admobLoadCallback.onSuccess(BannerLifecycleHandler.this);
    }

    @Override
    public void onAdShown() {
        Log.d(DorlebexAdMobAdapter.TAG, "Banner onAdShown");
        admobShowCallback.onAdOpened();
    }

    @Override
    public void onAdImpression() {
        Log.d(DorlebexAdMobAdapter.TAG, "Banner onAdImpression");
        admobShowCallback.c();
    }

    @Override
    public void onAdClosed() {
        Log.d(DorlebexAdMobAdapter.TAG, "Banner onAdClosed");
        admobShowCallback.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(DorlebexError error) {
        Log.d(DorlebexAdMobAdapter.TAG, "Banner onAdFailedToLoad " + error.toString());
        admobLoadCallback.a(DorlebexAdMobAdapter.getAdError(error));
    }

    @Override
    public void onAdFailedToShow(DorlebexError error) {
        Log.d(DorlebexAdMobAdapter.TAG, "Banner onAdFailedToShow " + error.toString());
        // Show failures also go to the load callback, because the banner's only route for errors
        // is the load callback.
        admobLoadCallback.a(DorlebexAdMobAdapter.getAdError(error));
    }

    //endregion
}
