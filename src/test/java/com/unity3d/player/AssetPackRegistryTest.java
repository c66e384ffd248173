/*
 * Tests the registry against a temporary pack store named through the assetpacks.store property.
 * The store holds two folders: intro, with one 3-byte file, and levels, with a 7-byte file in a
 * subfolder. Each test resets the singleton, sends requests with a RecordingEngine, runs the main
 * looper and compares the engine's recorded lines.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AssetPackRegistryTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final RecordingEngine engine = new RecordingEngine();
    private AssetPackRegistry registry;

    @Before
    public void newAppWithAStore() throws Exception {
        // Each test is a new app process, so it gets its own registry.
        Field instance = AssetPackRegistry.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static field with a null receiver makes the next getInstance build a fresh
        // registry and manager.
        instance.set(null, null);
        registry = AssetPackRegistry.getInstance(context);

        Files.write(store.newFolder("intro").toPath().resolve("data.bin"), "abc".getBytes());
        Files.write(store.newFolder("levels", "1").toPath().resolve("map.txt"), "level 1".getBytes());
        // Setting this after the registry is built works because the manager reads the property on
        // each request.
        System.setProperty("assetpacks.store", store.getRoot().getPath());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stateQueryReportsEachPackOrTheMissingOne() {
        registry.getAssetPackStates(new String[]{"intro", "levels"}, engine);
        registry.getAssetPackStates(new String[]{"intro", "missing"}, engine);
        idle();
        // The total of 10 is 3 + 7 bytes, and status 8 means not installed. A query that includes
        // a missing pack reports only that pack, with total 0, status 0 and error -2, and leaves
        // intro out.
        assertEquals(List.of("states 10 [intro, levels] [8, 8] [0, 0]", "states 0 [missing] [0] [-2]"), engine.events);
    }

    @Test
    public void downloadInstallsPacksReportingEveryState() throws Exception {
        registry.downloadAssetPacks(new String[]{"intro", "levels"}, engine);
        idle();
        // Each pack reports status 2 at 0 bytes, status 2 at full size after its one file is
        // copied, then status 4; intro finishes before levels starts.
        assertEquals(List.of("intro 2 0/3 0% 0", "intro 2 3/3 100% 0", "intro 4 3/3 100% 0",
                "levels 2 0/7 0% 0", "levels 2 7/7 100% 0", "levels 4 7/7 100% 0"), engine.events);
        assertEquals("level 1", Files.readString(new File(context.getFilesDir(), "assetpacks/levels/1/map.txt").toPath()));
        // Both packs reached a final state, so the registry no longer holds an update listener.
        assertNull(AssetPackRegistry.getStateUpdateListener(registry));

        engine.events.clear();
        registry.downloadAssetPacks(new String[]{"intro", "missing"}, engine);
        idle();
        // Intro, already installed, is reported once with status 4 and no download steps; missing
        // gives status 0 and error -2.
        assertEquals(List.of("intro 4 3/3 0% 0", "missing 0 0/0 0% -2"), engine.events);
    }

    @Test
    public void mobileDataIsAllowedOnlyWhenTheUserAccepts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            // Each round opens a new dialog, so the latest dialog always belongs to the current
            // request.
            registry.requestToUseMobileData(activity, engine);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
            idle();
        }
        assertEquals(List.of("mobile data true", "mobile data false"), engine.events);
    }
}
