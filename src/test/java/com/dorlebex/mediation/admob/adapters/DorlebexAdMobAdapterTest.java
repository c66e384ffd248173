/*
 * Checks, under Robolectric, the event sequence each ad format reports to the host: load, open,
 * impression and close, the rewarded ad's reward, and load and show failures with the network's
 * code and message. Each test uses one RecordingHost and compares its whole events list after
 * running the main looper.
 */
package com.dorlebex.mediation.admob.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.dorlebex.mediation.admob.utils.InterstitialLifecycleHandler;
import com.dorlebex.mediation.admob.utils.RewardedLifecycleHandler;
import com.dorlebex.sdk.api.ads.banner.DorlebexBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import d2.j_2;
import d2.p_2;
import d2.v_2;

@RunWith(RobolectricTestRunner.class)
public class DorlebexAdMobAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DorlebexAdMobAdapter adapter = new DorlebexAdMobAdapter();
    /**
     * JUnit builds a new test instance for each test method, so every test starts with an empty
     * host.
     */
    private final RecordingHost host = new RecordingHost();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerIsShownAndHandedOverWithItsEvents() {
        adapter.loadBannerAd(context, host.loadCallback());
        idle();
        assertEquals(View.VISIBLE, ((j_2) host.ad).getView().getVisibility());
        // The test makes no show call, so the banner handler must show the view by itself once the
        // ad loads.
        assertEquals(List.of("loaded", "opened", "impression", "closed"), host.events);
    }

    @Test
    public void interstitialShowReachesTheShowCallback() {
        adapter.loadInterstitialAd(context, host.loadCallback());
        idle();
        ((p_2) host.ad).showAd(context);
        idle();
        assertEquals(List.of("loaded", "opened", "impression", "closed"), host.events);
    }

    @Test
    public void rewardedShowAlsoGivesTheDefaultReward() {
        adapter.loadRewardedAd(context, host.loadCallback());
        idle();
        ((v_2) host.ad).showAd(context);
        idle();
        assertEquals(List.of("loaded", "opened", "impression", "default reward", "closed"), host.events);
    }

    @Test
    public void failuresReachTheHostWithTheNetworkCodeAndMessage() {
        // The banner shows itself on load; calling show again on its view fails with 409, and the
        // expected list records this as a load error, so banner show failures reach the load
        // callback.
        adapter.loadBannerAd(context, host.loadCallback());
        idle();
        ((DorlebexBannerView) ((j_2) host.ad).getView()).show();
        idle();
        adapter.loadRewardedAd(context, host.loadCallback());
        idle();
        ((v_2) host.ad).showAd(context);
        ((v_2) host.ad).showAd(context);
        // Both show results were posted in order, so the second show's 409 error comes after the
        // first show's closed event.
        idle();
        // The no-fill setting is read when the load starts, so clearing it before idle still
        // produces the 204 failure.
        System.setProperty("dorlebex.noFill", "true");
        adapter.loadInterstitialAd(context, host.loadCallback());
        System.clearProperty("dorlebex.noFill");
        idle();
        assertEquals(List.of("loaded", "opened", "impression", "closed", "load error 409 Ad already shown",
                "loaded", "opened", "impression", "default reward", "closed", "show error 409 Ad already shown",
                "load error 204 No fill"), host.events);
    }

    @Test
    public void showAdBeforeAnyLoadShowsNothing() {
        new InterstitialLifecycleHandler(host.loadCallback()).showAd(context);
        new RewardedLifecycleHandler(host.loadCallback()).showAd(context);
        idle();
        // A handler that never loaded ignores showAd and reports no show error at all.
        assertEquals(List.of(), host.events);
    }
}
