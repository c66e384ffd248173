package com.unity3d.player;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.assetpacks.AssetPackException;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStates;

import java.util.Collections;
import java.util.Map;

import q3.Task;

/**
 * Handles the first state query of a download request: reports packs that need no fetch, and
 * starts fetching the rest.
 */
final class AssetPackDownloadListener implements q3.e_2<AssetPackStates> {
    private Looper looper;
    private String packName;
    private IAssetPackManagerDownloadStatusCallback statusCallback;

    public AssetPackDownloadListener(String name, IAssetPackManagerDownloadStatusCallback callback) {
        statusCallback = callback;
        looper = Looper.myLooper();
        packName = name;
    }

    @Override
    public final void onComplete(Task<AssetPackStates> task) {
        AssetPackStates states;
        try {
            states = task.k();
        } catch (q3.h_2 e) {
            // On failure, one report is posted for the requested pack with zero status and sizes
            // and the extracted error code.
            // Walk the cause chain to the first AssetPackException; if none is found, the code
            // stays -100.
            Throwable error = e;
            int errorCode = -100;
            while (!(error instanceof AssetPackException)) {
                error = error.getCause();
                if (error == null) {
                    break;
                }
            }
            if (error != null) {
                errorCode = ((AssetPackException)error).getErrorCode();
            }

            // Send the platform assetpack registry error code
            new Handler(looper).post(
                    new DownloadStatusRunnable(Collections.singleton(statusCallback),
                            packName, 0, 0, 0, 0, errorCode));
            return;
        }

        Map<String, AssetPackState> packStates = states.packStates();
        // An empty result posts nothing, so the callback is never called.
        if (packStates.size() == 0) return;

        for (AssetPackState packState : packStates.values()) {

            int status = packState.status();
            int errorCode = packState.errorCode();
            String name = packState.name();

            // Packs with an error or with status 4, 5 or 0 are reported at once and not fetched.
            // Only status 4 reports downloaded bytes, equal to the total bytes of the whole
            // result.
            if (0 != errorCode || 4 == status || 5 == status || 0 == status) {
                //Send status info to the download status callback
                new Handler(looper).post(
                    new DownloadStatusRunnable(Collections.singleton(statusCallback),
                        name, status, states.totalBytes(),
                        status == 4 ? states.totalBytes() : 0,
                        0, errorCode));

                continue;
            }

            // If we arrive here, it means that the pack needs to be downloaded
            AssetPackRegistry registry = AssetPackRegistry.getInstance();
            // Locks the registry singleton so that listeners completing at the same time register
            // only one PackStateUpdateListener.
            synchronized (AssetPackRegistry.getInstance()) {
                // Register a single state update listener, or add this callback to the existing one
                PackStateUpdateListener listener = AssetPackRegistry.getStateUpdateListener(registry);
                if (listener == null) {
                    PackStateUpdateListener newListener = new PackStateUpdateListener(registry, statusCallback, looper);
                    AssetPackRegistry.getAssetPackManager(registry).registerListener(newListener);
                    AssetPackRegistry.setStateUpdateListener(registry, newListener);
                } else {
                    listener.addStatusCallback(statusCallback);
                }
                // The pack is marked as downloading before the fetch starts, so the state listener
                // already knows it.
                AssetPackRegistry.getDownloadingPacks(registry).add(name);
                AssetPackRegistry.getAssetPackManager(registry).fetch(Collections.singletonList(name));
            }
        }
    }
}
