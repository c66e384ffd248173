/*
 * Keeps one instance per process, built from the first context it is given, so every engine
 * request shares one manager and one set of download records. A state query sends all names in one
 * task, while a download request starts a separate state query for each pack; each task's
 * completion listener receives the names and the engine callback. The static accessors let
 * PackStateUpdateListener read and clear this shared state, which it does while holding this
 * instance's monitor.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The engine's entry to asset packs: holds the store's manager, the packs being downloaded and the one
 * state update listener, and hands each request's listener to the manager's task.
 */
public class AssetPackRegistry {
    private static AssetPackRegistry instance;

    private final AssetPackManager assetPackManager;
    /**
     * A HashSet with no locking of its own; PackStateUpdateListener removes names from it and
     * checks whether it is empty only inside a block synchronized on the registry.
     */
    private final Set<String> downloadingPacks = new HashSet<>();
    private PackStateUpdateListener stateUpdateListener;

    private AssetPackRegistry(Context context) {
        assetPackManager = AssetPackManagerFactory.getInstance(context);
    }

    /**
     * Synchronized on the class, so two concurrent first calls cannot build two registries, each
     * with its own manager.
     */
    public static synchronized AssetPackRegistry getInstance(Context context) {
        if (instance == null) instance = new AssetPackRegistry(context);
        return instance;
    }

    /**
     * Returns null until getInstance(Context) has run at least once.
     */
    static synchronized AssetPackRegistry getInstance() {
        return instance;
    }

    static PackStateUpdateListener getStateUpdateListener(AssetPackRegistry registry) {
        return registry.stateUpdateListener;
    }

    static void setStateUpdateListener(AssetPackRegistry registry, PackStateUpdateListener listener) {
        registry.stateUpdateListener = listener;
    }

    static AssetPackManager getAssetPackManager(AssetPackRegistry registry) {
        return registry.assetPackManager;
    }

    static Set<String> getDownloadingPacks(AssetPackRegistry registry) {
        return registry.downloadingPacks;
    }

    public void getAssetPackStates(String[] assetPackNames, IAssetPackManagerStatusQueryCallback callback) {
        assetPackManager.getPackStates(Arrays.asList(assetPackNames))
                .addOnCompleteListener(new AssetPackStatusQueryListener(assetPackNames, callback));
    }

    /**
     * Each name gets its own task, so a missing pack fails only its own query and the other names
     * are still handled.
     */
    public void downloadAssetPacks(String[] assetPackNames, IAssetPackManagerDownloadStatusCallback callback) {
        for (String name : assetPackNames) {
            assetPackManager.getPackStates(Collections.singletonList(name))
                    .addOnCompleteListener(new AssetPackDownloadListener(name, callback));
        }
    }

    public void requestToUseMobileData(Activity activity, IAssetPackManagerMobileDataConfirmationCallback callback) {
        assetPackManager.showCellularDataConfirmation(activity)
                .addOnSuccessListener(new MobileDataConfirmationListener(callback));
    }
}
