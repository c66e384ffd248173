/*
 * Keeps its lines in arrival order in one public list, which tests compare whole and may clear
 * between rounds.
 */
package com.unity3d.player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The engine's side for tests and the example: records each callback with its values. */
public class RecordingEngine implements IAssetPackManagerStatusQueryCallback, IAssetPackManagerDownloadStatusCallback,
        IAssetPackManagerMobileDataConfirmationCallback {
    public final List<String> events = new ArrayList<>();

    @Override
    public void onStatusResult(long totalBytes, String[] names, int[] statuses, int[] errorCodes) {
        // Arrays print through Arrays.toString, for example "states 10 [intro, levels] [8, 8] [0,
        // 0]".
        events.add("states " + totalBytes + " " + Arrays.toString(names) + " " + Arrays.toString(statuses) + " "
                + Arrays.toString(errorCodes));
    }

    @Override
    public void onStatusUpdate(String name, int status, long totalBytes, long bytesDownloaded, int transferProgress,
                               int errorCode) {
        // The line gives the name, status, done/total, percent and error code; for example, "intro
        // 2 3/3 100% 0" means all 3 bytes copied while the pack is still downloading.
        events.add(name + " " + status + " " + bytesDownloaded + "/" + totalBytes + " " + transferProgress + "% "
                + errorCode);
    }

    @Override
    public void onMobileDataConfirmationResult(boolean accepted) {
        events.add("mobile data " + accepted);
    }
}
