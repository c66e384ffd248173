/*
 * Delivers the user's mobile data answer to the engine callback when run.
 */
package com.unity3d.player;

record ConfirmationResultRunnable(IAssetPackManagerMobileDataConfirmationCallback callback, boolean accepted)
        implements Runnable {
    @Override
    public void run() {
        callback.onMobileDataConfirmationResult(accepted);
    }
}
