// A small working replacement for the store's asset pack manager: packs are the folders in the folder
// that the system property assetpacks.store names; a fetch copies one into the app's files
// (assetpacks/NAME), reporting each step to the listeners on the main looper.
package com.google.android.play.core.assetpacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import q3.Task;

/**
 * A class with a package-private constructor in this stub; the library's AssetPackManager is an
 * interface whose instance comes from AssetPackManagerFactory.
 */
public class AssetPackManager {
    static final int DOWNLOADING = 2, COMPLETED = 4, FAILED = 5, NOT_INSTALLED = 8;
    static final int PACK_UNAVAILABLE = -2, INTERNAL_ERROR = -100;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AssetPackStateUpdateListener> listeners = new CopyOnWriteArrayList<>();

    AssetPackManager(Context context) {
        this.context = context;
    }

    public Task<AssetPackStates> getPackStates(List<String> packNames) {
        Task<AssetPackStates> task = new Task<>();
        Map<String, AssetPackState> states = new LinkedHashMap<>();
        long totalBytes = 0;
        try {
            for (String name : packNames) {
                if (!storedPack(name).isDirectory()) {
                    throw new AssetPackException(PACK_UNAVAILABLE, "Asset pack unavailable: " + name);
                }
                long size = size(files(storedPack(name)));
                boolean installed = installedPack(name).isDirectory();
                states.put(name, new AssetPackState(name, installed ? COMPLETED : NOT_INSTALLED, 0,
                        installed ? size : 0, size));
                totalBytes += size;
            }
            task.complete(new AssetPackStates(totalBytes, states), null);
        } catch (AssetPackException | IOException e) {
            task.complete(null, e);
        }
        return task;
    }

    /**
     * Returns nothing in this stub and installs each pack through a main-looper post; the
     * library's fetch returns a Task of AssetPackStates.
     */
    public void fetch(List<String> packNames) {
        for (String name : packNames) main.post(() -> install(name));
    }

    public void registerListener(AssetPackStateUpdateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(AssetPackStateUpdateListener listener) {
        listeners.remove(listener);
    }

    public Task<Integer> showCellularDataConfirmation(Activity activity) {
        Task<Integer> task = new Task<>();
        new AlertDialog.Builder(activity)
                .setMessage("Download asset packs over mobile data?")
                .setPositiveButton("Accept", (dialog, which) -> task.complete(Activity.RESULT_OK, null))
                .setNegativeButton("Decline", (dialog, which) -> task.complete(Activity.RESULT_CANCELED, null))
                .setCancelable(false)
                .show();
        return task;
    }

    private void install(String name) {
        File from = storedPack(name);
        File to = installedPack(name);
        File part = new File(to.getPath() + ".part");
        long total = 0;
        try {
            List<Path> files = files(from);
            total = size(files);
            long done = 0;
            report(name, DOWNLOADING, 0, done, total);
            for (Path file : files) {
                Path target = part.toPath().resolve(from.toPath().relativize(file));
                Files.createDirectories(target.getParent());
                Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                done += Files.size(file);
                report(name, DOWNLOADING, 0, done, total);
            }
            Files.createDirectories(part.toPath());
            if (!to.isDirectory()) Files.move(part.toPath(), to.toPath());
            report(name, COMPLETED, 0, total, total);
        } catch (IOException e) {
            report(name, FAILED, INTERNAL_ERROR, 0, total);
        }
    }

    private void report(String name, int status, int errorCode, long done, long total) {
        AssetPackState state = new AssetPackState(name, status, errorCode, done, total);
        for (AssetPackStateUpdateListener listener : listeners) listener.onStateUpdate(state);
    }

    private File storedPack(String name) {
        return new File(System.getProperty("assetpacks.store", ""), name);
    }

    private File installedPack(String name) {
        return new File(context.getFilesDir(), "assetpacks/" + name);
    }

    private static List<Path> files(File pack) throws IOException {
        try (Stream<Path> paths = Files.walk(pack.toPath())) {
            return paths.filter(Files::isRegularFile).collect(Collectors.toList());
        }
    }

    private static long size(List<Path> files) throws IOException {
        long size = 0;
        for (Path file : files) size += Files.size(file);
        return size;
    }
}
