/*
 * Called from StatusQueryResultRunnable's run with the total bytes, plus the names, statuses and
 * error codes as arrays.
 */
package com.unity3d.player;

/** Implemented by the engine: the answer to one asset pack state query. */
public interface IAssetPackManagerStatusQueryCallback {
    void onStatusResult(long totalBytes, String[] assetPackNames, int[] assetPackStatuses, int[] assetPackErrorCodes);
}
