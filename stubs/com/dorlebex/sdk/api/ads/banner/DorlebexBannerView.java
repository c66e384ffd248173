// Stand-in for the ad network SDK's banner view, with no ad server (see the README).
package com.dorlebex.sdk.api.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dorlebex.sdk.api.general.DorlebexError;

public class DorlebexBannerView extends View {
    private final Handler main = new Handler(Looper.getMainLooper());
    private BannerAdCallback listener;
    private boolean shown;

    public DorlebexBannerView(Context context) {
        super(context);
    }

    public void setLayoutWithoutShowing() {
        setVisibility(GONE);
    }

    public void setDorlebexBannerListener(BannerAdCallback listener) {
        this.listener = listener;
    }

    public void load() {
        DorlebexError error = DorlebexError.noFill();
        main.post(() -> {
            if (error == null) listener.onAdLoaded();
            else listener.onAdFailedToLoad(error);
        });
    }

    public void show() {
        if (shown) {
            main.post(() -> listener.onAdFailedToShow(DorlebexError.alreadyShown()));
            return;
        }
        shown = true;
        setVisibility(VISIBLE);
        main.post(() -> {
            listener.onAdShown();
            listener.onAdImpression();
            listener.onAdClosed();
        });
    }
}
