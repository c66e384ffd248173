/*
 * The fields are copied from one pack state at posting time, so each run reports those fixed
 * values.
 */
package com.unity3d.player;

import java.util.Set;

/** Reports one pack state to each of the given download callbacks. */
record DownloadStatusRunnable(Set<IAssetPackManagerDownloadStatusCallback> callbacks, String name, int status,
                              long totalBytes, long bytesDownloaded, int transferProgress, int errorCode)
        implements Runnable {
    @Override
    public void run() {
        // The set is iterated as it stands at run time, so a callback added after posting still
        // receives this update.
        for (IAssetPackManagerDownloadStatusCallback callback : callbacks) {
            callback.onStatusUpdate(name, status, totalBytes, bytesDownloaded, transferProgress, errorCode);
        }
    }
}
