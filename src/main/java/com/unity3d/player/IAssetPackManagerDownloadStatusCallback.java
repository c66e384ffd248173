/*
 * Receives the pack name, bytes done, total bytes, transfer progress and the store's error code
 * for every state update.
 */
package com.unity3d.player;

/** Implemented by the engine: each state of a pack that it asked to download. */
public interface IAssetPackManagerDownloadStatusCallback {
    void onStatusUpdate(String assetPackName, int status, long totalBytes, long bytesDownloaded,
                        int transferProgress, int errorCode);
}
