/*
 * Loads all three ad formats with separate recording hosts, shows the interstitial and the
 * rewarded ad, and then drives the asset pack registry through a state query, downloads and an
 * accepted mobile data prompt. Every result travels through posts to the main looper, which
 * Robolectric holds until idle() runs it. Each idle() must therefore come before the results it
 * delivers are read.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.dorlebex.mediation.admob.adapters.DorlebexAdMobAdapter;
import com.dorlebex.mediation.admob.adapters.RecordingHost;
import com.unity3d.player.AssetPackRegistry;
import com.unity3d.player.RecordingEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import d2.p_2;
import d2.v_2;

/** The README's example: does the mediation SDK's and the engine's part, and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        DorlebexAdMobAdapter adapter = new DorlebexAdMobAdapter();
        RecordingHost banner = new RecordingHost(), interstitial = new RecordingHost(), rewarded = new RecordingHost();
        adapter.loadBannerAd(context, banner.loadCallback());
        adapter.loadInterstitialAd(context, interstitial.loadCallback());
        adapter.loadRewardedAd(context, rewarded.loadCallback());
        // The ad objects are set only when the posted load results run, so the show calls below
        // must come after this idle.
        idle();
        ((p_2) interstitial.ad).showAd(context);
        ((v_2) rewarded.ad).showAd(context);
        idle();
        System.out.println("banner: " + banner.events + "\ninterstitial: " + interstitial.events
                + "\nrewarded: " + rewarded.events);

        // Requires the system property packs, a comma-separated list of pack names; without it,
        // getProperty returns null and split throws.
        String[] packs = System.getProperty("packs").split(",");
        AssetPackRegistry registry = AssetPackRegistry.getInstance(context);
        RecordingEngine engine = new RecordingEngine();
        registry.getAssetPackStates(packs, engine);
        registry.downloadAssetPacks(packs, engine);
        idle();
        registry.requestToUseMobileData(Robolectric.buildActivity(Activity.class).setup().get(), engine);
        // Presses the positive button of the dialog that requestToUseMobileData opened; the answer
        // reaches the engine only at the next idle.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        engine.events.forEach(event -> System.out.println("engine: " + event));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
