/*
 * Carries one state query answer so it can be posted to a looper and delivered to the engine
 * callback there.
 */
package com.unity3d.player;

record StatusQueryResultRunnable(IAssetPackManagerStatusQueryCallback callback, long totalBytes, String[] names,
                                 int[] statuses, int[] errorCodes) implements Runnable {
    @Override
    public void run() {
        callback.onStatusResult(totalBytes, names, statuses, errorCodes);
    }
}
