/*
 * Copies each update into a DownloadStatusRunnable and posts it to the looper given at
 * construction, so engine callbacks run on that looper. The constructor supplies the first
 * callback, and addStatusCallback adds later ones. When a pack reaches a final state, its name
 * leaves the registry's downloading set; once the set is empty, the registry no longer holds a
 * listener.
 */
package com.unity3d.player;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The registry's one state update listener while downloads run: reports each update to every download
 * callback, and unregisters itself once no download is left.
 */
final class PackStateUpdateListener implements AssetPackStateUpdateListener {
    private final AssetPackRegistry registry;
    private final Looper looper;
    /**
     * Copy-on-write, so callbacks can be added while a posted runnable is iterating the set.
     */
    private final Set<IAssetPackManagerDownloadStatusCallback> statusCallbacks = new CopyOnWriteArraySet<>();

    PackStateUpdateListener(AssetPackRegistry registry, IAssetPackManagerDownloadStatusCallback callback, Looper looper) {
        this.registry = registry;
        this.looper = looper;
        statusCallbacks.add(callback);
    }

    void addStatusCallback(IAssetPackManagerDownloadStatusCallback callback) {
        statusCallbacks.add(callback);
    }

    @Override
    public void onStateUpdate(AssetPackState state) {
        // The update is posted before the final-state check, so the last pack's last update still
        // reaches the callbacks after the listener unregisters.
        new Handler(looper).post(new DownloadStatusRunnable(statusCallbacks, state.name(), state.status(),
                state.totalBytesToDownload(), state.bytesDownloaded(), state.transferProgressPercentage(),
                state.errorCode()));

        // A download ends as completed (4), failed (5) or canceled (6).
        int status = state.status();
        if (status != 4 && status != 5 && status != 6) return;
        synchronized (registry) {
            Set<String> downloading = AssetPackRegistry.getDownloadingPacks(registry);
            downloading.remove(state.name());
            // The removal and the empty check sit in one synchronized block, so nothing else
            // holding the registry's monitor can see the set between them.
            if (downloading.isEmpty()) {
                AssetPackRegistry.getAssetPackManager(registry).unregisterListener(this);
                AssetPackRegistry.setStateUpdateListener(registry, null);
            }
        }
    }
}
